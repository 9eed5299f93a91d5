/*
 * Handles two kinds of click on the photo grid through one listener class. Action 0 goes to the
 * single-photo handler, and any other action to the select-all handler. The shared LinkedHashSet
 * is passed to both, and the meaning of the other fields depends on the action.
 */
package com.jalsavex.app;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;

public final class FotosButtonClickListener implements View.OnClickListener {
    public final int action;
    public final LinkedHashSet items;
    /**
     * For action 0, first is the FotosActivity and second the File. For any other action, first is
     * a List and second a Button.
     */
    public final Object first;
    public final Object second;
    /**
     * For action 0, this is passed as the first argument next to the clicked view. Otherwise it is
     * cast to GridLayout.
     */
    public final View view;

    public FotosButtonClickListener(LinkedHashSet items, Object first, Object second, View view, int action) {
        this.action = action;
        this.items = items;
        this.first = first;
        this.second = second;
        this.view = view;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (this.action) {
            case 0:
                FotosActivity.onPhotoClick(this.view, clickedView, (FotosActivity) this.first, (File) this.second, this.items);
                return;
            default:
                FotosActivity.onSelectAllClick(this.items, (List) this.first, (Button) this.second, (GridLayout) this.view, clickedView);
                return;
        }
    }
}
