/*
 * Binds the two views of the activity_historial_audio layout, a Button and a RecyclerView, under a
 * LinearLayout root. inflate builds the layout, adds it to a parent on request, then calls bind,
 * which throws if either view is missing.
 */
package com.jalsavex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jalsavex.app.R;

public final class ActivityHistorialAudioBinding {
    private final LinearLayout rootView;
    public final Button btnBorrarHistorialAudios;
    public final RecyclerView recyclerAudios;

    private ActivityHistorialAudioBinding(LinearLayout linearLayout, Button button, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.btnBorrarHistorialAudios = button;
        this.recyclerAudios = recyclerView;
    }

    /**
     * Looks up the button first, then the recycler; if both are absent only the button's id is
     * reported, because the search stops at the first null.
     */
    public static ActivityHistorialAudioBinding bind(View view) {
        int id = R.id.btnBorrarHistorialAudios;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.recyclerAudios;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                // view must itself be a LinearLayout, or this cast throws ClassCastException.
                return new ActivityHistorialAudioBinding((LinearLayout) view, button, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityHistorialAudioBinding inflate(LayoutInflater layoutInflater) {
        return ActivityHistorialAudioBinding.inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when attachToParent is true; the view is added before bind runs.
     */
    public static ActivityHistorialAudioBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_historial_audio, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ActivityHistorialAudioBinding.bind(view);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
