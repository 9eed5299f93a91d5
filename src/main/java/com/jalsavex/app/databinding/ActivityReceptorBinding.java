/*
 * Binds the activity_receptor layout: a RelativeLayout root holding a button, a nested
 * RelativeLayout and a text view. inflate expands the layout and passes its root to bind. bind
 * looks the three children up in order and returns a binding only if all are found; otherwise it
 * throws, naming the first missing id.
 */
package com.jalsavex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.jalsavex.app.R;

public final class ActivityReceptorBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAbrirMapas;

  /**
   * Looked up with R.id.franja_roja, so an error for this view reports the name franja_roja rather
   * than the field name.
   */
  @NonNull
  public final RelativeLayout franjaRoja;

  @NonNull
  public final TextView txtNombre;

  /**
   * Only bind calls this, after every view has been confirmed non-null.
   */
  private ActivityReceptorBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAbrirMapas,
      @NonNull RelativeLayout franjaRoja, @NonNull TextView txtNombre) {
    this.rootView = rootView;
    this.btnAbrirMapas = btnAbrirMapas;
    this.franjaRoja = franjaRoja;
    this.txtNombre = txtNombre;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceptorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceptorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout root; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_receptor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceptorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.btnAbrirMapas;
      Button btnAbrirMapas = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAbrirMapas == null) {
        break missingId;
      }

      id = R.id.franja_roja;
      RelativeLayout franjaRoja = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (franjaRoja == null) {
        break missingId;
      }

      id = R.id.txtNombre;
      TextView txtNombre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNombre == null) {
        break missingId;
      }

      return new ActivityReceptorBinding((RelativeLayout) rootView, btnAbrirMapas, franjaRoja,
          txtNombre);
    }
    // id still holds the id of the failing lookup, since each step assigns it before searching;
    // for example, a missing txtNombre leaves R.id.txtNombre.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
