/*
 * Shares one OnClickListener class across three click handlers, and the action code picks which
 * one runs. The three stored objects are kept untyped and cast in onClick to the types that the
 * chosen handler expects.
 */
package com.jalsavex.app;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.LinkedHashSet;
import java.util.List;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback callback;
    /**
     * What these fields hold depends on the action. For 0 and 1, callback is a FotosActivity,
     * first a LinkedHashSet and second a List. For any other value, callback is an EditText, first
     * an AjustesActivity and second SharedPreferences.
     */
    public final Object first;
    public final Object second;

    public ActivityClickListener(KeyEvent.Callback callback, Object first, Object second, int action) {
        this.action = action;
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // If the objects given to the constructor don't match the action, these casts throw
        // ClassCastException on the click, not at construction.
        switch (this.action) {
            case 0:
                FotosActivity.onDeletePhotosClick((FotosActivity) this.callback, (LinkedHashSet) this.first, (List) this.second, view);
                return;
            case 1:
                FotosActivity.onSharePhotosClick((FotosActivity) this.callback, (LinkedHashSet) this.first, (List) this.second, view);
                return;
            default:
                AjustesActivity.onSaveMessageClick((EditText) this.callback, (AjustesActivity) this.first, (SharedPreferences) this.second, view);
                return;
        }
    }
}
