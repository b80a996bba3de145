/*
 * Binds one inflated setting_asset_fragment layout, so callers can reach its views through typed
 * final fields. Either inflate overload inflates the layout and passes the root to bind. bind
 * finds each required child by id in a fixed order and hands them to the private constructor. The
 * root CoordinatorLayout is stored both as rootView, returned by getRoot, and as
 * fragmentRegisteredAssets. If a child id is not found, bind throws a NullPointerException naming
 * it, and no binding is created.
 */
package com.galvanix.accesscontrol.databinding;

import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

/**
 * ViewBinding for the layout <b>setting_asset_fragment.xml</b>.
 */
public final class SettingAssetFragmentBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton btnCancel;

  @androidx.annotation.NonNull
  public final android.widget.Button btnRetry;

  @androidx.annotation.NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButton;

  /**
   * The root itself, not an id lookup, so it is the same object that getRoot returns.
   */
  @androidx.annotation.NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout fragmentRegisteredAssets;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lNoAssets;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lRequestException;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerAssets;

  @androidx.annotation.NonNull
  public final com.galvanix.openitemsdk.controls.SwipeRefreshLayout swipeRefreshContainer;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvPageHeading;

  /**
   * Private, so instances come only from bind, which passes non-null views for every parameter.
   */
  private SettingAssetFragmentBinding(
      @androidx.annotation.NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton btnCancel,
      @androidx.annotation.NonNull android.widget.Button btnRetry,
      @androidx.annotation.NonNull com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButton,
      @androidx.annotation.NonNull androidx.coordinatorlayout.widget.CoordinatorLayout fragmentRegisteredAssets,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout lNoAssets,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout lRequestException,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerAssets,
      @androidx.annotation.NonNull com.galvanix.openitemsdk.controls.SwipeRefreshLayout swipeRefreshContainer,
      @androidx.annotation.NonNull android.widget.TextView tvPageHeading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRetry = btnRetry;
    this.floatingActionButton = floatingActionButton;
    this.fragmentRegisteredAssets = fragmentRegisteredAssets;
    this.lNoAssets = lNoAssets;
    this.lRequestException = lRequestException;
    this.recyclerAssets = recyclerAssets;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.tvPageHeading = tvPageHeading;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, leaving placement and layout parameters to the
   * caller.
   */
  @androidx.annotation.NonNull
  public static SettingAssetFragmentBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters. Attaching is done explicitly with
   * addView, so the inflater returns the layout's root instead of the parent.
   */
  @androidx.annotation.NonNull
  public static SettingAssetFragmentBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.setting_asset_fragment, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root that is a ViewGroup containing every required id. A non-ViewGroup root makes
   * the first lookup return null, so btnCancel is reported as missing.
   */
  @androidx.annotation.NonNull
  public static SettingAssetFragmentBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break skips the return and lands on the throw, with id holding the last id tried; that id
    // is the first missing view in this order.
    missingId: {
      id = R.id.btnCancel;
      com.google.android.material.button.MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      android.widget.Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.floating_action_button;
      com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      // The root is reused, with no lookup and no id update. If the root is not a
      // CoordinatorLayout, this cast throws ClassCastException instead of the missing-view
      // exception.
      androidx.coordinatorlayout.widget.CoordinatorLayout fragmentRegisteredAssets = (androidx.coordinatorlayout.widget.CoordinatorLayout) rootView;

      id = R.id.lNoAssets;
      androidx.constraintlayout.widget.ConstraintLayout lNoAssets = ViewBindings.findChildViewById(rootView, id);
      if (lNoAssets == null) {
        break missingId;
      }

      id = R.id.lRequestException;
      androidx.constraintlayout.widget.ConstraintLayout lRequestException = ViewBindings.findChildViewById(rootView, id);
      if (lRequestException == null) {
        break missingId;
      }

      id = R.id.recycler_assets;
      androidx.recyclerview.widget.RecyclerView recyclerAssets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAssets == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_container;
      com.galvanix.openitemsdk.controls.SwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      id = R.id.tvPageHeading;
      android.widget.TextView tvPageHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPageHeading == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The root appears twice, once as
      // rootView and once as fragmentRegisteredAssets.
      return new SettingAssetFragmentBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, btnCancel,
          btnRetry, floatingActionButton, fragmentRegisteredAssets, lNoAssets, lRequestException, recyclerAssets,
          swipeRefreshContainer, tvPageHeading);
    }
    // For example, a missing recycler_assets leaves id as R.id.recycler_assets, and the message
    // ends with :id/recycler_assets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
