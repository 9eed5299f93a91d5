/*
 * Binds the dialog_historial_alertas layout, a LinearLayout root with two TextViews. inflate
 * expands the layout and bind looks up the two children. bind returns a binding holding both, or
 * throws a NullPointerException naming whichever id was missing first.
 */
package com.jalsavex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.jalsavex.app.R;

public final class DialogHistorialAlertasBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHistorialTexto;

  @NonNull
  public final TextView tvHistorialTitulo;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogHistorialAlertasBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHistorialTexto, @NonNull TextView tvHistorialTitulo) {
    this.rootView = rootView;
    this.tvHistorialTexto = tvHistorialTexto;
    this.tvHistorialTitulo = tvHistorialTitulo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistorialAlertasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistorialAlertasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes the returned view the layout root; parent, if given, still shapes
    // the layout params, and attaching with a null parent would throw in addView below.
    View root = inflater.inflate(R.layout.dialog_historial_alertas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistorialAlertasBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.tvHistorialTexto;
      TextView tvHistorialTexto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHistorialTexto == null) {
        break missingId;
      }

      id = R.id.tvHistorialTitulo;
      TextView tvHistorialTitulo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHistorialTitulo == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast throws ClassCastException if the layout root is not
      // a LinearLayout.
      return new DialogHistorialAlertasBinding((LinearLayout) rootView, tvHistorialTexto,
          tvHistorialTitulo);
    }
    // Reports the first missing id by full name, e.g. "com.jalsavex.app:id/tvHistorialTexto", checked
    // before tvHistorialTitulo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
