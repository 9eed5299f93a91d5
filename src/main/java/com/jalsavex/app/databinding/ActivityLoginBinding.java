/*
 * Binds nine views of the activity_login layout under a ConstraintLayout root and exposes them as
 * final fields. inflate builds the layout, adds it to a parent on request, and calls bind. bind
 * checks each id in field order and builds the object only when all nine are found. A missing id
 * ends in a NullPointerException that names that id.
 */
package com.jalsavex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.jalsavex.app.R;

public final class ActivityLoginBinding {
    private final ConstraintLayout rootView;
    /**
     * Bound as TextView rather than Button, as is btnRecuperar, so the layout needs only a
     * TextView or subclass for these ids.
     */
    public final TextView btnIrRegistro;
    public final Button btnLogin;
    public final TextView btnRecuperar;
    public final CheckBox checkRecordar;
    public final LinearLayout contenedorCentral;
    public final ImageView iconEye;
    public final EditText inputCorreo;
    public final EditText inputPassword;
    public final TextView txtTitulo;

    /**
     * Positional parameters: swapping textView, textView2 or textView3, or the two EditTexts,
     * would compile and bind the wrong views.
     */
    private ActivityLoginBinding(ConstraintLayout constraintLayout, TextView textView, Button button, TextView textView2, CheckBox checkBox, LinearLayout linearLayout, ImageView imageView, EditText editText, EditText editText2, TextView textView3) {
        this.rootView = constraintLayout;
        this.btnIrRegistro = textView;
        this.btnLogin = button;
        this.btnRecuperar = textView2;
        this.checkRecordar = checkBox;
        this.contenedorCentral = linearLayout;
        this.iconEye = imageView;
        this.inputCorreo = editText;
        this.inputPassword = editText2;
        this.txtTitulo = textView3;
    }

    /**
     * Each lookup is nested in the previous one's null check, and id is updated before each lookup
     * so the throw reports the one that failed. Example: if iconEye is missing, five lookups have
     * succeeded, id holds R.id.iconEye, and the message names it.
     */
    public static ActivityLoginBinding bind(View view) {
        int id = R.id.btnIrRegistro;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.btnLogin;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = R.id.btnRecuperar;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.checkRecordar;
                    CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
                    if (checkBox != null) {
                        id = R.id.contenedorCentral;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = R.id.iconEye;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView != null) {
                                id = R.id.inputCorreo;
                                EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                                if (editText != null) {
                                    id = R.id.inputPassword;
                                    EditText editText2 = (EditText) ViewBindings.findChildViewById(view, id);
                                    if (editText2 != null) {
                                        id = R.id.txtTitulo;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView3 != null) {
                                            // All nine views were found; view must be a
                                            // ConstraintLayout for this cast to succeed.
                                            return new ActivityLoginBinding((ConstraintLayout) view, textView, button, textView2, checkBox, linearLayout, imageView, editText, editText2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityLoginBinding inflate(LayoutInflater layoutInflater) {
        // Same as passing a null parent and false, so the root is not attached anywhere.
        return ActivityLoginBinding.inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true requires a non-null viewGroup; the parent is passed to inflate only for
     * layout params, and addView runs before bind.
     */
    public static ActivityLoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_login, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ActivityLoginBinding.bind(view);
    }

    /**
     * Returns the same root view that was passed to bind, on every call.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
