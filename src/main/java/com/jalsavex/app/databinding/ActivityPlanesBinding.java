/*
 * Wraps the activity_planes layout, whose root is a LinearLayout, in an object exposing two
 * buttons and eight text views. Both inflate methods end in bind, which resolves the ten ids in a
 * fixed order. It either builds the binding through the private constructor or throws, naming the
 * first id it could not find. Because the fields are final and set only there, a binding that
 * exists has every view present.
 */
package com.jalsavex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.jalsavex.app.R;

public final class ActivityPlanesBinding {
  /**
   * The root is not looked up by id; it is the view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnElegirPlan;

  @NonNull
  public final Button btnRegresarPlanes;

  /**
   * Cast as TextView, so the layout may declare any TextView subclass here, a Button included,
   * without bind failing.
   */
  @NonNull
  public final TextView tabAnual;

  @NonNull
  public final TextView tabMensual;

  @NonNull
  public final TextView txtDetalle1;

  @NonNull
  public final TextView txtDetalle2;

  @NonNull
  public final TextView txtDetalle3;

  @NonNull
  public final TextView txtDetalle4;

  @NonNull
  public final TextView txtPrecio;

  @NonNull
  public final TextView txtTituloPlan;

  /**
   * Eight of these parameters share the TextView type, so a swapped argument in bind's call would
   * still compile and would silently wire the wrong view to a field.
   */
  private ActivityPlanesBinding(@NonNull LinearLayout rootView, @NonNull Button btnElegirPlan,
      @NonNull Button btnRegresarPlanes, @NonNull TextView tabAnual, @NonNull TextView tabMensual,
      @NonNull TextView txtDetalle1, @NonNull TextView txtDetalle2, @NonNull TextView txtDetalle3,
      @NonNull TextView txtDetalle4, @NonNull TextView txtPrecio, @NonNull TextView txtTituloPlan) {
    this.rootView = rootView;
    this.btnElegirPlan = btnElegirPlan;
    this.btnRegresarPlanes = btnRegresarPlanes;
    this.tabAnual = tabAnual;
    this.tabMensual = tabMensual;
    this.txtDetalle1 = txtDetalle1;
    this.txtDetalle2 = txtDetalle2;
    this.txtDetalle3 = txtDetalle3;
    this.txtDetalle4 = txtDetalle4;
    this.txtPrecio = txtPrecio;
    this.txtTituloPlan = txtTituloPlan;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent, nothing attached.
   */
  @NonNull
  public static ActivityPlanesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root rather than parent; parent
    // is still used to build layout params.
    View root = inflater.inflate(R.layout.activity_planes, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    // Example: if txtDetalle3 is absent, the lookups for btnElegirPlan through txtDetalle2
    // succeed, id is left at R.id.txtDetalle3, and the break skips the return, so txtPrecio and
    // txtTituloPlan are never checked.
    missingId: {
      id = R.id.btnElegirPlan;
      Button btnElegirPlan = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnElegirPlan == null) {
        break missingId;
      }

      id = R.id.btnRegresarPlanes;
      Button btnRegresarPlanes = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRegresarPlanes == null) {
        break missingId;
      }

      id = R.id.tabAnual;
      TextView tabAnual = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabAnual == null) {
        break missingId;
      }

      id = R.id.tabMensual;
      TextView tabMensual = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabMensual == null) {
        break missingId;
      }

      id = R.id.txtDetalle1;
      TextView txtDetalle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDetalle1 == null) {
        break missingId;
      }

      id = R.id.txtDetalle2;
      TextView txtDetalle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDetalle2 == null) {
        break missingId;
      }

      id = R.id.txtDetalle3;
      TextView txtDetalle3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDetalle3 == null) {
        break missingId;
      }

      id = R.id.txtDetalle4;
      TextView txtDetalle4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDetalle4 == null) {
        break missingId;
      }

      id = R.id.txtPrecio;
      TextView txtPrecio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPrecio == null) {
        break missingId;
      }

      id = R.id.txtTituloPlan;
      TextView txtTituloPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTituloPlan == null) {
        break missingId;
      }

      // The cast succeeds only if rootView really is a LinearLayout; otherwise ClassCastException
      // is thrown even though all ten children were found.
      return new ActivityPlanesBinding((LinearLayout) rootView, btnElegirPlan, btnRegresarPlanes,
          tabAnual, tabMensual, txtDetalle1, txtDetalle2, txtDetalle3, txtDetalle4, txtPrecio,
          txtTituloPlan);
    }
    // The message carries the full resource name, e.g. "com.jalsavex.app:id/txtPrecio".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
