/*
 * Binds one inflated setting_asset layout. inflate builds the view tree and passes its root to
 * bind, which finds each required child by id and gives them, together with the root, to the
 * private constructor. The root LinearLayout is held twice: as rootView, returned by getRoot, and
 * as the public cardSettingsOption field. If any child lookup returns null, bind throws a
 * NullPointerException naming that id and no instance is made.
 */
package com.galvanix.accesscontrol.databinding;

import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

/**
 * ViewBinding for the layout <b>setting_asset.xml</b>.
 */
public final class SettingAssetBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Filled from the root cast to LinearLayout, not from an id lookup, so it is the same object
   * that getRoot returns.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout cardSettingsOption;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton materialButton;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton materialButton2;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvDetail;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton tvNoOfAssets;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTitle;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout vehicleContainer;

  /**
   * Private and called only by bind after every lookup has succeeded. It only stores references.
   */
  private SettingAssetBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.LinearLayout cardSettingsOption,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton materialButton,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton materialButton2,
      @androidx.annotation.NonNull android.widget.TextView tvDetail,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton tvNoOfAssets,
      @androidx.annotation.NonNull android.widget.TextView tvTitle,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout vehicleContainer) {
    this.rootView = rootView;
    this.cardSettingsOption = cardSettingsOption;
    this.materialButton = materialButton;
    this.materialButton2 = materialButton2;
    this.tvDetail = tvDetail;
    this.tvNoOfAssets = tvNoOfAssets;
    this.tvTitle = tvTitle;
    this.vehicleContainer = vehicleContainer;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must place the returned root and
   * give it layout parameters.
   */
  @androidx.annotation.NonNull
  public static SettingAssetBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters. The inflater is never asked to attach, so
   * root is the layout's own top view. addView attaches it afterwards when requested, and that
   * call throws NullPointerException if parent is null.
   */
  @androidx.annotation.NonNull
  public static SettingAssetBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.setting_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SettingAssetBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The root is cast before any lookup. A ViewGroup that is not a LinearLayout therefore fails
    // at once with ClassCastException, and a non-ViewGroup root fails at that same cast before any
    // child is checked.
    missingId: {
      android.widget.LinearLayout cardSettingsOption = (android.widget.LinearLayout) rootView;

      // Any break jumps to the throw below, with id set to the lookup that failed. The first
      // missing view in this order is the one reported.
      id = R.id.materialButton;
      com.google.android.material.button.MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.materialButton2;
      com.google.android.material.button.MaterialButton materialButton2 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton2 == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      android.widget.TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // Declared as MaterialButton, so the view under this id must be a MaterialButton or a
      // subclass; otherwise the assignment throws ClassCastException.
      id = R.id.tvNoOfAssets;
      com.google.android.material.button.MaterialButton tvNoOfAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfAssets == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_container;
      androidx.constraintlayout.widget.ConstraintLayout vehicleContainer = ViewBindings.findChildViewById(rootView, id);
      if (vehicleContainer == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and cardSettingsOption hold the same
      // LinearLayout.
      return new SettingAssetBinding((android.widget.LinearLayout) rootView, cardSettingsOption, materialButton,
          materialButton2, tvDetail, tvNoOfAssets, tvTitle, vehicleContainer);
    }
    // Reached only through a break. For example, a missing tv_title gives a message ending in
    // :id/tv_title, prefixed by the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
