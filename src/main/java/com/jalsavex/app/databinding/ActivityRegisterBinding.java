/*
 * Gives typed access to the activity_register layout: four EditTexts, two RadioButtons with their
 * RadioGroup, a button and three TextViews under a LinearLayout root. inflate expands the layout,
 * bind resolves eleven ids in a fixed order, and the private constructor stores the results in
 * final fields. A binding is returned only when every id is found, so its fields never need null
 * checks. The first absent id instead ends bind with a NullPointerException that carries that id's
 * resource name.
 */
package com.jalsavex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.jalsavex.app.R;

public final class ActivityRegisterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegistrar;

  /**
   * Bound as a TextView, so any TextView subclass with this id passes the cast.
   */
  @NonNull
  public final TextView btnVolverLogin;

  @NonNull
  public final EditText inputAlias;

  @NonNull
  public final EditText inputCorreoReg;

  @NonNull
  public final EditText inputNombre;

  @NonNull
  public final EditText inputPasswordReg;

  /**
   * radioEmisor, radioReceptor and radioRolGroup are each found on their own from the root, not
   * through the group, so each needs its own id in the layout.
   */
  @NonNull
  public final RadioButton radioEmisor;

  @NonNull
  public final RadioButton radioReceptor;

  @NonNull
  public final RadioGroup radioRolGroup;

  @NonNull
  public final TextView txtSeleccionRol;

  @NonNull
  public final TextView txtTituloRegistro;

  /**
   * Twelve parameters, four of them EditText in a row; same-typed arguments can be swapped without
   * a compile error, so the call in bind must keep this order.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegistrar,
      @NonNull TextView btnVolverLogin, @NonNull EditText inputAlias,
      @NonNull EditText inputCorreoReg, @NonNull EditText inputNombre,
      @NonNull EditText inputPasswordReg, @NonNull RadioButton radioEmisor,
      @NonNull RadioButton radioReceptor, @NonNull RadioGroup radioRolGroup,
      @NonNull TextView txtSeleccionRol, @NonNull TextView txtTituloRegistro) {
    this.rootView = rootView;
    this.btnRegistrar = btnRegistrar;
    this.btnVolverLogin = btnVolverLogin;
    this.inputAlias = inputAlias;
    this.inputCorreoReg = inputCorreoReg;
    this.inputNombre = inputNombre;
    this.inputPasswordReg = inputPasswordReg;
    this.radioEmisor = radioEmisor;
    this.radioReceptor = radioReceptor;
    this.radioRolGroup = radioRolGroup;
    this.txtSeleccionRol = txtSeleccionRol;
    this.txtTituloRegistro = txtTituloRegistro;
  }

  /**
   * Returns the same LinearLayout that bind received, the parent under which every field's view
   * was found.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so that the returned view is the
    // layout root rather than parent; parent is still used for layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    // Example: with radioReceptor absent, the seven lookups from btnRegistrar through radioEmisor
    // succeed, id holds R.id.radioReceptor, and the last three lookups never run.
    missingId: {
      id = R.id.btnRegistrar;
      Button btnRegistrar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrar == null) {
        break missingId;
      }

      id = R.id.btnVolverLogin;
      TextView btnVolverLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnVolverLogin == null) {
        break missingId;
      }

      id = R.id.inputAlias;
      EditText inputAlias = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputAlias == null) {
        break missingId;
      }

      id = R.id.inputCorreoReg;
      EditText inputCorreoReg = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputCorreoReg == null) {
        break missingId;
      }

      id = R.id.inputNombre;
      EditText inputNombre = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputNombre == null) {
        break missingId;
      }

      id = R.id.inputPasswordReg;
      EditText inputPasswordReg = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordReg == null) {
        break missingId;
      }

      id = R.id.radioEmisor;
      RadioButton radioEmisor = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioEmisor == null) {
        break missingId;
      }

      id = R.id.radioReceptor;
      RadioButton radioReceptor = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioReceptor == null) {
        break missingId;
      }

      id = R.id.radioRolGroup;
      // Cast to RadioGroup, so a plain LinearLayout with this id would throw ClassCastException
      // rather than a missing-view error.
      RadioGroup radioRolGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioRolGroup == null) {
        break missingId;
      }

      id = R.id.txtSeleccionRol;
      TextView txtSeleccionRol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSeleccionRol == null) {
        break missingId;
      }

      id = R.id.txtTituloRegistro;
      TextView txtTituloRegistro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTituloRegistro == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; casting the root can still fail if it is
      // not a LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnRegistrar, btnVolverLogin,
          inputAlias, inputCorreoReg, inputNombre, inputPasswordReg, radioEmisor, radioReceptor,
          radioRolGroup, txtSeleccionRol, txtTituloRegistro);
    }
    // The message holds the full resource name, e.g. "com.jalsavex.app:id/inputNombre".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
