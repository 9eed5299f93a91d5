/*
 * Binds the activity_recover layout to typed fields: a button, an EditText and two TextViews under
 * a LinearLayout root. Both inflate overloads lead into bind, which checks the four ids one by
 * one. It either returns a fully populated binding or throws a NullPointerException naming the
 * first id it could not find.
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

public final class ActivityRecoverBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnviarRecuperar;

  /**
   * Typed as TextView although named as a button; bind casts to TextView, so a Button in the
   * layout would also satisfy it.
   */
  @NonNull
  public final TextView btnVolverLoginRec;

  @NonNull
  public final EditText inputCorreoRecuperar;

  @NonNull
  public final TextView txtTituloRecover;

  private ActivityRecoverBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEnviarRecuperar, @NonNull TextView btnVolverLoginRec,
      @NonNull EditText inputCorreoRecuperar, @NonNull TextView txtTituloRecover) {
    this.rootView = rootView;
    this.btnEnviarRecuperar = btnEnviarRecuperar;
    this.btnVolverLoginRec = btnVolverLoginRec;
    this.inputCorreoRecuperar = inputCorreoRecuperar;
    this.txtTituloRecover = txtTituloRecover;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityRecoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent while returning
    // the layout's own root instead of parent.
    View root = inflater.inflate(R.layout.activity_recover, parent, false);
    // parent must be non-null here, since addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoverBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.btnEnviarRecuperar;
      Button btnEnviarRecuperar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEnviarRecuperar == null) {
        break missingId;
      }

      id = R.id.btnVolverLoginRec;
      TextView btnVolverLoginRec = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnVolverLoginRec == null) {
        break missingId;
      }

      id = R.id.inputCorreoRecuperar;
      EditText inputCorreoRecuperar = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputCorreoRecuperar == null) {
        break missingId;
      }

      id = R.id.txtTituloRecover;
      TextView txtTituloRecover = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTituloRecover == null) {
        break missingId;
      }

      // All four lookups passed; the root cast to LinearLayout can still throw ClassCastException
      // if the layout's root is another type.
      return new ActivityRecoverBinding((LinearLayout) rootView, btnEnviarRecuperar,
          btnVolverLoginRec, inputCorreoRecuperar, txtTituloRecover);
    }
    // getResourceName gives e.g. "com.jalsavex.app:id/inputCorreoRecuperar" for the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
