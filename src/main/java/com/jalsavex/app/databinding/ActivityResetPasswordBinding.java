/*
 * Binds the activity_reset_password layout, a LinearLayout holding three EditTexts, a button and
 * two TextViews. inflate produces the view tree and bind checks six ids in order. The private
 * constructor keeps the views in final fields, so a returned binding always has all six. A missing
 * id makes bind throw instead of returning.
 */
package com.jalsavex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.jalsavex.app.R;

public final class ActivityResetPasswordBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCambiarPassword;

  @NonNull
  public final TextView btnVolverLoginReset;

  /**
   * inputActual, inputConfirmar and inputNueva share the EditText type, so they are told apart
   * only by the id each was found with, which matches the field name.
   */
  @NonNull
  public final EditText inputActual;

  @NonNull
  public final EditText inputConfirmar;

  @NonNull
  public final EditText inputNueva;

  @NonNull
  public final TextView txtTituloReset;

  /**
   * The three EditText parameters sit next to each other, so a swapped argument in bind's call
   * would compile and cross-wire the fields.
   */
  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCambiarPassword, @NonNull TextView btnVolverLoginReset,
      @NonNull EditText inputActual, @NonNull EditText inputConfirmar,
      @NonNull EditText inputNueva, @NonNull TextView txtTituloReset) {
    this.rootView = rootView;
    this.btnCambiarPassword = btnCambiarPassword;
    this.btnVolverLoginReset = btnVolverLoginReset;
    this.inputActual = inputActual;
    this.inputConfirmar = inputConfirmar;
    this.inputNueva = inputNueva;
    this.txtTituloReset = txtTituloReset;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; passing true would return parent,
    // which bind would then search instead.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    // Example: if inputConfirmar is absent, the first three lookups succeed, id is
    // R.id.inputConfirmar at the break, and inputNueva and txtTituloReset are never searched.
    missingId: {
      id = R.id.btnCambiarPassword;
      Button btnCambiarPassword = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCambiarPassword == null) {
        break missingId;
      }

      id = R.id.btnVolverLoginReset;
      TextView btnVolverLoginReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnVolverLoginReset == null) {
        break missingId;
      }

      id = R.id.inputActual;
      EditText inputActual = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputActual == null) {
        break missingId;
      }

      id = R.id.inputConfirmar;
      EditText inputConfirmar = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmar == null) {
        break missingId;
      }

      id = R.id.inputNueva;
      EditText inputNueva = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputNueva == null) {
        break missingId;
      }

      id = R.id.txtTituloReset;
      TextView txtTituloReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTituloReset == null) {
        break missingId;
      }

      return new ActivityResetPasswordBinding((LinearLayout) rootView, btnCambiarPassword,
          btnVolverLoginReset, inputActual, inputConfirmar, inputNueva, txtTituloReset);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
