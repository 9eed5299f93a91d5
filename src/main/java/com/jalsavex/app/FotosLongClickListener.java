/*
 * Long-press listener for a photo. It passes the captured view, the pressed view, the activity,
 * the photo's file and the shared set to FotosActivity.onPhotoLongClick.
 */
package com.jalsavex.app;

import android.view.View;

import java.io.File;
import java.util.LinkedHashSet;

public final class FotosLongClickListener implements View.OnLongClickListener {
    public final FotosActivity activity;
    public final File file;
    public final LinkedHashSet items;
    public final View view;

    public FotosLongClickListener(FotosActivity fotosActivity, File file, LinkedHashSet items, View view) {
        this.activity = fotosActivity;
        this.file = file;
        this.items = items;
        this.view = view;
    }

    @Override
    public final boolean onLongClick(View clickedView) {
        // Android treats a true result as consumed and then does not fire the view's click
        // listener for that press.
        return FotosActivity.onPhotoLongClick(this.view, clickedView, this.activity, this.file, this.items);
    }
}
