/*
 * Binds the views of the activity_main layout: inflate expands the layout, and bind finds each
 * required child by id and either returns one object holding all of them or throws. The public
 * final fields are set once, in the private constructor, so after a successful bind every one of
 * them is non-null. getRoot hands back the ConstraintLayout the children were found under.
 */
package com.jalsavex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.jalsavex.app.R;

public final class ActivityMainBinding {
  /**
   * Held privately and typed as ConstraintLayout because bind casts the inflated root to that
   * class; a layout whose root is any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is filled from the id of the same name, so renaming an id in the layout must
   * be matched here or bind will throw.
   */
  @NonNull
  public final LinearLayout btnLlamar911;

  @NonNull
  public final LinearLayout btnLlamarContacto;

  @NonNull
  public final Button btnSOS;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final LinearLayout layoutLlamadas;

  @NonNull
  public final TextView txtAliasHome;

  @NonNull
  public final TextView txtNombreHome;

  @NonNull
  public final TextView txtSinInternet;

  /**
   * Private so that instances come only from bind, which passes a view for every parameter after
   * checking that none is null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnLlamar911,
      @NonNull LinearLayout btnLlamarContacto, @NonNull Button btnSOS,
      @NonNull ImageView btnSettings, @NonNull LinearLayout layoutLlamadas,
      @NonNull TextView txtAliasHome, @NonNull TextView txtNombreHome,
      @NonNull TextView txtSinInternet) {
    this.rootView = rootView;
    this.btnLlamar911 = btnLlamar911;
    this.btnLlamarContacto = btnLlamarContacto;
    this.btnSOS = btnSOS;
    this.btnSettings = btnSettings;
    this.layoutLlamadas = layoutLlamadas;
    this.txtAliasHome = txtAliasHome;
    this.txtNombreHome = txtNombreHome;
    this.txtSinInternet = txtSinInternet;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent, so the root gets no layout params from a
   * parent and is left unattached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout's own root view, while parent
    // still supplies layout params; passing true would return parent instead, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.btnLlamar911;
      // findChildViewById searches below rootView; an absent id shows up as a null result, not as
      // an exception.
      LinearLayout btnLlamar911 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnLlamar911 == null) {
        break missingId;
      }

      id = R.id.btnLlamarContacto;
      LinearLayout btnLlamarContacto = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnLlamarContacto == null) {
        break missingId;
      }

      id = R.id.btnSOS;
      Button btnSOS = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSOS == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageView btnSettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.layoutLlamadas;
      LinearLayout layoutLlamadas = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLlamadas == null) {
        break missingId;
      }

      id = R.id.txtAliasHome;
      TextView txtAliasHome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAliasHome == null) {
        break missingId;
      }

      id = R.id.txtNombreHome;
      TextView txtNombreHome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNombreHome == null) {
        break missingId;
      }

      id = R.id.txtSinInternet;
      TextView txtSinInternet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSinInternet == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnLlamar911,
          btnLlamarContacto, btnSOS, btnSettings, layoutLlamadas, txtAliasHome, txtNombreHome,
          txtSinInternet);
    }
    // getResourceName gives the full name, e.g. "com.jalsavex.app:id/btnSOS", which reads better in a
    // crash log than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
