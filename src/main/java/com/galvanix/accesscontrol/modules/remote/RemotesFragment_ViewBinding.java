/*
 * Binds RemotesFragment's views from a root view at construction and routes clicks on three
 * buttons to fragment methods, then undoes all of it in unbind. Each field is assigned through
 * Utils.findRequiredView or findRequiredViewAsType, which fail if an id is missing or its view has
 * the wrong type, so the layout must contain every listed id. The clicked views are kept in
 * private fields so unbind can remove their listeners, and unbind may run only once.
 */
package com.galvanix.accesscontrol.modules.remote;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.huawei.hms.maps.MapView;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.ui.SearchBoxWidget;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;

public class RemotesFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value is how a second unbind is detected.
   */
  private RemotesFragment target;

  /**
   * Clicked views are held here because btnReset and btnRefresh have no fragment field to reach
   * them through.
   */
  private View btnManualView;

  private View btnResetView;

  private View btnRefreshView;

  public RemotesFragment_ViewBinding(final RemotesFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener.
    View view;
    target.mMapContainer = Utils.findRequiredViewAsType(source, R.id.frame_map_container, "field 'mMapContainer'", FrameLayout.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
    target.tvUserGuide = Utils.findRequiredViewAsType(source, R.id.tv_user_guide, "field 'tvUserGuide'", TextView.class);
    // Bound as a plain View, with no type check.
    target.vRoot = Utils.findRequiredView(source, R.id.root, "field 'vRoot'");
    target.tvCooldownTicker = Utils.findRequiredViewAsType(source, R.id.tvCooldownTicker, "field 'tvCooldownTicker'", TextView.class);
    target.lAutoTriggerAnchor = Utils.findRequiredViewAsType(source, R.id.autoTriggerBanner, "field 'lAutoTriggerAnchor'", ConstraintLayout.class);
    target.Banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'Banner'", LinearLayout.class);
    target.lAutoTriggerEnableDisable = Utils.findRequiredViewAsType(source, R.id.lAutoTriggerEnableDisable, "field 'lAutoTriggerEnableDisable'", ConstraintLayout.class);
    target.scanningBanner = Utils.findRequiredViewAsType(source, R.id.scanning, "field 'scanningBanner'", ConstraintLayout.class);
    target.tvAutoTriggerEnableDisable = Utils.findRequiredViewAsType(source, R.id.tvAutoTriggerEnableDisable, "field 'tvAutoTriggerEnableDisable'", TextView.class);
    target.swAutoTrigger = Utils.findRequiredViewAsType(source, R.id.swAutoTrigger, "field 'swAutoTrigger'", SwitchMaterial.class);
    target.chkHideOOR = Utils.findRequiredViewAsType(source, R.id.chkHideOOR, "field 'chkHideOOR'", Switch.class);
    target.etSearchRemotes = Utils.findRequiredViewAsType(source, R.id.et_search_remotes, "field 'etSearchRemotes'", SearchBoxWidget.class);
    target.lHideAccessPoints = Utils.findRequiredViewAsType(source, R.id.lHideAccessPoints, "field 'lHideAccessPoints'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btnManual, "field 'btnManual' and method 'onManual'");
    // btnManual is both a field and a click target: it is found once as a View, then castView
    // checks that it is a Button before storing it.
    target.btnManual = Utils.castView(view, R.id.btnManual, "field 'btnManual'", Button.class);
    btnManualView = view;
    // DebouncingOnClickListener guards against a rapid second click, so a quick double tap does
    // not call onManual twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManual();
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.Remotes = Utils.findRequiredViewAsType(source, R.id.remotes, "field 'Remotes'", SwipeRefreshLayout.class);
    target.tvAccessPoints = Utils.findRequiredViewAsType(source, R.id.access_points, "field 'tvAccessPoints'", MaterialButton.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'tvRefresh'", TextView.class);
    // btnReset has no fragment field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'onAutoTriggerReset'");
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAutoTriggerReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRefresh, "method 'onRefresh'");
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefresh();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fragment's fields be cleared after this.target has been nulled.
    RemotesFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be collected while the fragment itself
    // lives on.
    target.mMapContainer = null;
    target.tvAccuracy = null;
    target.tvUserGuide = null;
    target.vRoot = null;
    target.tvCooldownTicker = null;
    target.lAutoTriggerAnchor = null;
    target.Banner = null;
    target.lAutoTriggerEnableDisable = null;
    target.scanningBanner = null;
    target.tvAutoTriggerEnableDisable = null;
    target.swAutoTrigger = null;
    target.chkHideOOR = null;
    target.etSearchRemotes = null;
    target.lHideAccessPoints = null;
    target.btnManual = null;
    target.mMapView = null;
    target.Remotes = null;
    target.tvAccessPoints = null;
    target.tvRefresh = null;

    // The anonymous listeners hold the fragment, so they are detached from the views before the
    // references are dropped.
    btnManualView.setOnClickListener(null);
    btnManualView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
