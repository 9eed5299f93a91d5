/*
 * Holds typed references to the 27 views of the activity_ajustes layout plus its ScrollView root.
 * inflate builds the layout from R.layout.activity_ajustes, adds it to a parent on request, and
 * hands the view to bind; bind is public and can also be called on a view that is already
 * inflated. bind looks up every id in a fixed order and builds the object only when all are found;
 * otherwise it throws, naming the first id it could not find. Every field is final and is set once
 * in the private constructor.
 */
package com.jalsavex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalsavex.app.R;

/**
 * Instances come only from bind or inflate, because the constructor is private.
 */
public final class ActivityAjustesBinding {
    /**
     * The view passed to bind, cast to ScrollView; getRoot returns it.
     */
    private final ScrollView rootView;
    /**
     * Twelve buttons follow, ordered by id name; constructor parameters button through button12
     * map to them in this same order.
     */
    public final Button btnAyudaSoporte;
    public final Button btnBorrarContacto;
    public final Button btnBorrarHistorial;
    public final Button btnCambiarPlan;
    public final Button btnCerrarSesion;
    public final Button btnEliminarCuenta;
    public final Button btnGuardarContacto;
    public final Button btnGuardarTelefonoContacto;
    public final Button btnReproducirAudioSOS;
    public final Button btnVerFotosSOS;
    public final Button btnVerHistorial;
    public final Button btnVolverLogin;
    /**
     * etTelefonoContacto and inputNuevoContacto are both bound as EditText, so bind casts each
     * found view to that type.
     */
    public final EditText etTelefonoContacto;
    public final EditText inputNuevoContacto;
    /**
     * Bound as LinearLayout; the view with this id must be that type or a subclass, or the cast in
     * bind fails.
     */
    public final LinearLayout layoutTelefonoContacto;
    /**
     * Four of the five switches are SwitchMaterial; switchShake alone is bound as SwitchCompat.
     */
    public final SwitchMaterial switchFloatingEnabled;
    public final SwitchMaterial switchFloatingPro;
    public final SwitchMaterial switchFloatingPulse;
    public final SwitchCompat switchShake;
    public final SwitchMaterial switchWidgetPro;
    /**
     * Seven TextViews, again ordered by id name, filled from textView through textView7.
     */
    public final TextView txtAlias;
    public final TextView txtContactoActual;
    public final TextView txtEstado;
    public final TextView txtNombre;
    public final TextView txtPlan;
    public final TextView txtSuscripcion;
    public final TextView txtTituloTelefonoContacto;

    /**
     * Parameters are positional and many share a type, so swapping two Buttons or two TextViews
     * here would compile yet bind the wrong views; the order must match the call in bind.
     */
    private ActivityAjustesBinding(ScrollView scrollView, Button button, Button button2, Button button3, Button button4, Button button5, Button button6, Button button7, Button button8, Button button9, Button button10, Button button11, Button button12, EditText editText, EditText editText2, LinearLayout linearLayout, SwitchMaterial switchMaterial, SwitchMaterial switchMaterial2, SwitchMaterial switchMaterial3, SwitchCompat switchCompat, SwitchMaterial switchMaterial4, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        this.rootView = scrollView;
        this.btnAyudaSoporte = button;
        this.btnBorrarContacto = button2;
        this.btnBorrarHistorial = button3;
        this.btnCambiarPlan = button4;
        this.btnCerrarSesion = button5;
        this.btnEliminarCuenta = button6;
        this.btnGuardarContacto = button7;
        this.btnGuardarTelefonoContacto = button8;
        this.btnReproducirAudioSOS = button9;
        this.btnVerFotosSOS = button10;
        this.btnVerHistorial = button11;
        this.btnVolverLogin = button12;
        this.etTelefonoContacto = editText;
        this.inputNuevoContacto = editText2;
        this.layoutTelefonoContacto = linearLayout;
        this.switchFloatingEnabled = switchMaterial;
        this.switchFloatingPro = switchMaterial2;
        this.switchFloatingPulse = switchMaterial3;
        this.switchShake = switchCompat;
        this.switchWidgetPro = switchMaterial4;
        this.txtAlias = textView;
        this.txtContactoActual = textView2;
        this.txtEstado = textView3;
        this.txtNombre = textView4;
        this.txtPlan = textView5;
        this.txtSuscripcion = textView6;
        this.txtTituloTelefonoContacto = textView7;
    }

    /**
     * Looks up each of the 27 ids under view in field order, nesting one null check per view. The
     * first null result skips every remaining if and falls through to the throw below. A view that
     * is found but has the wrong class throws ClassCastException at its cast instead. Nothing is
     * cached, so each call repeats every lookup.
     */
    public static ActivityAjustesBinding bind(View view) {
        // id is reassigned before each lookup, so on failure it still holds the id that was not
        // found.
        int id = R.id.btnAyudaSoporte;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        // Each later lookup runs only after the earlier ones have succeeded.
        if (button != null) {
            id = R.id.btnBorrarContacto;
            // Example: if btnBorrarContacto is absent, this returns null, id stays
            // R.id.btnBorrarContacto, and the message names that resource.
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.btnBorrarHistorial;
                Button button3 = (Button) ViewBindings.findChildViewById(view, id);
                if (button3 != null) {
                    id = R.id.btnCambiarPlan;
                    Button button4 = (Button) ViewBindings.findChildViewById(view, id);
                    if (button4 != null) {
                        id = R.id.btnCerrarSesion;
                        Button button5 = (Button) ViewBindings.findChildViewById(view, id);
                        if (button5 != null) {
                            id = R.id.btnEliminarCuenta;
                            Button button6 = (Button) ViewBindings.findChildViewById(view, id);
                            if (button6 != null) {
                                id = R.id.btnGuardarContacto;
                                Button button7 = (Button) ViewBindings.findChildViewById(view, id);
                                if (button7 != null) {
                                    id = R.id.btnGuardarTelefonoContacto;
                                    Button button8 = (Button) ViewBindings.findChildViewById(view, id);
                                    if (button8 != null) {
                                        id = R.id.btnReproducirAudioSOS;
                                        Button button9 = (Button) ViewBindings.findChildViewById(view, id);
                                        if (button9 != null) {
                                            id = R.id.btnVerFotosSOS;
                                            Button button10 = (Button) ViewBindings.findChildViewById(view, id);
                                            if (button10 != null) {
                                                id = R.id.btnVerHistorial;
                                                Button button11 = (Button) ViewBindings.findChildViewById(view, id);
                                                if (button11 != null) {
                                                    id = R.id.btnVolverLogin;
                                                    Button button12 = (Button) ViewBindings.findChildViewById(view, id);
                                                    if (button12 != null) {
                                                        id = R.id.etTelefonoContacto;
                                                        EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                                                        if (editText != null) {
                                                            id = R.id.inputNuevoContacto;
                                                            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, id);
                                                            if (editText2 != null) {
                                                                id = R.id.layoutTelefonoContacto;
                                                                // This view is required like all the others; no view
                                                                // in this binding is optional.
                                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (linearLayout != null) {
                                                                    id = R.id.switchFloatingEnabled;
                                                                    SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
                                                                    if (switchMaterial != null) {
                                                                        id = R.id.switchFloatingPro;
                                                                        SwitchMaterial switchMaterial2 = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
                                                                        if (switchMaterial2 != null) {
                                                                            id = R.id.switchFloatingPulse;
                                                                            SwitchMaterial switchMaterial3 = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
                                                                            if (switchMaterial3 != null) {
                                                                                id = R.id.switchShake;
                                                                                // Cast to SwitchCompat here, unlike the
                                                                                // SwitchMaterial casts around it.
                                                                                SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, id);
                                                                                if (switchCompat != null) {
                                                                                    id = R.id.switchWidgetPro;
                                                                                    SwitchMaterial switchMaterial4 = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
                                                                                    if (switchMaterial4 != null) {
                                                                                        id = R.id.txtAlias;
                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (textView != null) {
                                                                                            id = R.id.txtContactoActual;
                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (textView2 != null) {
                                                                                                id = R.id.txtEstado;
                                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (textView3 != null) {
                                                                                                    id = R.id.txtNombre;
                                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView4 != null) {
                                                                                                        id = R.id.txtPlan;
                                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (textView5 != null) {
                                                                                                            id = R.id.txtSuscripcion;
                                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (textView6 != null) {
                                                                                                                // Last lookup; when several ids are missing, the
                                                                                                                // order of these checks decides which one is
                                                                                                                // reported.
                                                                                                                id = R.id.txtTituloTelefonoContacto;
                                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (textView7 != null) {
                                                                                                                    // Reached only when all 27 lookups succeeded; view
                                                                                                                    // itself must be a ScrollView, or this cast throws.
                                                                                                                    return new ActivityAjustesBinding((ScrollView) view, button, button2, button3, button4, button5, button6, button7, button8, button9, button10, button11, button12, editText, editText2, linearLayout, switchMaterial, switchMaterial2, switchMaterial3, switchCompat, switchMaterial4, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns id into its full resource name
        // for the message and throws Resources.NotFoundException if the id has no name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and without attaching; the caller places getRoot where it is needed.
     */
    public static ActivityAjustesBinding inflate(LayoutInflater layoutInflater) {
        // Passing null and false means the three-argument version never reaches addView.
        return ActivityAjustesBinding.inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true needs a non-null viewGroup, or addView throws NullPointerException.
     */
    public static ActivityAjustesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Never attaches during inflation; viewGroup only supplies layout params, and attaching is
        // done separately below.
        View view = layoutInflater.inflate(R.layout.activity_ajustes, viewGroup, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind throws, the view is already in
            // viewGroup.
            viewGroup.addView(view);
        }
        // Binds after any attaching, so the returned object refers to the same view tree that was
        // added.
        return ActivityAjustesBinding.bind(view);
    }

    /**
     * Returns the same ScrollView instance on every call.
     */
    public ScrollView getRoot() {
        return this.rootView;
    }
}
