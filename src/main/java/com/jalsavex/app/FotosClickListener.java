/*
 * Forwards clicks, with the activity and the captured list, to FotosActivity's select-mode handler
 * for action 0 or its upload handler otherwise.
 */
package com.jalsavex.app;

import android.view.View;

import java.util.List;

public final class FotosClickListener implements View.OnClickListener {
    public final int action;
    public final FotosActivity activity;
    public final List list;

    public FotosClickListener(FotosActivity fotosActivity, List list, int action) {
        this.action = action;
        this.activity = fotosActivity;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        // Any action other than 0 starts onUploadClick, so an unexpected code triggers an upload.
        switch (this.action) {
            case 0:
                FotosActivity.onSelectModeClick(this.activity, this.list, view);
                return;
            default:
                FotosActivity.onUploadClick(this.activity, this.list, view);
                return;
        }
    }
}
