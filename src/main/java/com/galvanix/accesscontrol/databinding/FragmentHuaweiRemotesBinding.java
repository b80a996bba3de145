/*
 * Wraps the views of the fragment_huawei_remotes layout so callers can use typed fields instead of
 * repeated id lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up each required child by id in a fixed order and passes them all to the private
 * constructor. The first child that cannot be found stops the lookups, and bind throws a
 * NullPointerException naming that id. A finished binding therefore never holds a null field.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.huawei.hms.maps.MapView;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.ui.SearchBoxWidget;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;

public final class FragmentHuaweiRemotesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton accessPoints;

  @NonNull
  public final ConstraintLayout autoTriggerBanner;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final MaterialButton btnManual;

  @NonNull
  public final FloatingActionButton btnRefresh;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final SwitchMaterial chkHideOOR;

  @NonNull
  public final SearchBoxWidget etSearchRemotes;

  @NonNull
  public final FrameLayout frameMapContainer;

  @NonNull
  public final ConstraintLayout lAutoTriggerEnableDisable;

  @NonNull
  public final ConstraintLayout lHideAccessPoints;

  @NonNull
  public final LinearLayout lRemotes;

  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final SwipeRefreshLayout remotes;

  @NonNull
  public final FrameLayout rlAdminSignin;

  @NonNull
  public final FrameLayout rlBarcode;

  @NonNull
  public final FrameLayout rlBle;

  @NonNull
  public final FrameLayout rlOnline;

  @NonNull
  public final FrameLayout rlVisitorCheckin;

  /**
   * Not looked up by id: bind casts the inflated view itself, so this is the same instance as
   * rootView and as the value getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ConstraintLayout scanning;

  @NonNull
  public final SwitchMaterial swAutoTrigger;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvAutoTriggerEnableDisable;

  @NonNull
  public final TextView tvCooldownTicker;

  private FragmentHuaweiRemotesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton accessPoints, @NonNull ConstraintLayout autoTriggerBanner,
      @NonNull LinearLayout banner, @NonNull MaterialButton btnManual,
      @NonNull FloatingActionButton btnRefresh, @NonNull MaterialButton btnReset,
      @NonNull SwitchMaterial chkHideOOR, @NonNull SearchBoxWidget etSearchRemotes,
      @NonNull FrameLayout frameMapContainer, @NonNull ConstraintLayout lAutoTriggerEnableDisable,
      @NonNull ConstraintLayout lHideAccessPoints, @NonNull LinearLayout lRemotes,
      @NonNull LinearProgressIndicator linearProgressIndicator, @NonNull MapView mapView,
      @NonNull TextView refresh, @NonNull SwipeRefreshLayout remotes,
      @NonNull FrameLayout rlAdminSignin, @NonNull FrameLayout rlBarcode,
      @NonNull FrameLayout rlBle, @NonNull FrameLayout rlOnline,
      @NonNull FrameLayout rlVisitorCheckin, @NonNull CoordinatorLayout root,
      @NonNull ConstraintLayout scanning, @NonNull SwitchMaterial swAutoTrigger,
      @NonNull TextView textView8, @NonNull TextView tvAccuracy,
      @NonNull TextView tvAutoTriggerEnableDisable, @NonNull TextView tvCooldownTicker) {
    this.rootView = rootView;
    this.accessPoints = accessPoints;
    this.autoTriggerBanner = autoTriggerBanner;
    this.banner = banner;
    this.btnManual = btnManual;
    this.btnRefresh = btnRefresh;
    this.btnReset = btnReset;
    this.chkHideOOR = chkHideOOR;
    this.etSearchRemotes = etSearchRemotes;
    this.frameMapContainer = frameMapContainer;
    this.lAutoTriggerEnableDisable = lAutoTriggerEnableDisable;
    this.lHideAccessPoints = lHideAccessPoints;
    this.lRemotes = lRemotes;
    this.linearProgressIndicator = linearProgressIndicator;
    this.mapView = mapView;
    this.refresh = refresh;
    this.remotes = remotes;
    this.rlAdminSignin = rlAdminSignin;
    this.rlBarcode = rlBarcode;
    this.rlBle = rlBle;
    this.rlOnline = rlOnline;
    this.rlVisitorCheckin = rlVisitorCheckin;
    this.root = root;
    this.scanning = scanning;
    this.swAutoTrigger = swAutoTrigger;
    this.textView8 = textView8;
    this.tvAccuracy = tvAccuracy;
    this.tvAutoTriggerEnableDisable = tvAutoTriggerEnableDisable;
    this.tvCooldownTicker = tvCooldownTicker;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHuaweiRemotesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes have no container to build
    // LayoutParams from. Whoever adds the returned root to a hierarchy later must supply its own
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHuaweiRemotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the result is the layout's own root, not the parent. The
    // parent, when given, is still used to build the root's LayoutParams. If true were passed
    // here, inflate would return the parent and bind would look for children and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_huawei_remotes, parent, false);
    if (attachToParent) {
      // Attaches only after inflation, reusing the LayoutParams already built from parent.
      // Attachment is requested without a parent for this step.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHuaweiRemotesBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id, which is reported below.
    int id;
    // Each lookup first stores its id in id and then tests the result. On a null result, break
    // leaves the block with id still naming the view that was not found. Falling out of the block
    // therefore always means exactly one id, the first missing one, gets reported.
    missingId: {
      id = R.id.access_points;
      // Looks among rootView's descendants for a view with this id and returns null when none
      // exists. The result is assigned without a cast check to the declared type.
      MaterialButton accessPoints = ViewBindings.findChildViewById(rootView, id);
      if (accessPoints == null) {
        break missingId;
      }

      id = R.id.autoTriggerBanner;
      ConstraintLayout autoTriggerBanner = ViewBindings.findChildViewById(rootView, id);
      if (autoTriggerBanner == null) {
        break missingId;
      }

      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnManual;
      MaterialButton btnManual = ViewBindings.findChildViewById(rootView, id);
      if (btnManual == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      FloatingActionButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnReset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.chkHideOOR;
      SwitchMaterial chkHideOOR = ViewBindings.findChildViewById(rootView, id);
      if (chkHideOOR == null) {
        break missingId;
      }

      id = R.id.et_search_remotes;
      SearchBoxWidget etSearchRemotes = ViewBindings.findChildViewById(rootView, id);
      if (etSearchRemotes == null) {
        break missingId;
      }

      id = R.id.frame_map_container;
      FrameLayout frameMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameMapContainer == null) {
        break missingId;
      }

      id = R.id.lAutoTriggerEnableDisable;
      ConstraintLayout lAutoTriggerEnableDisable = ViewBindings.findChildViewById(rootView, id);
      if (lAutoTriggerEnableDisable == null) {
        break missingId;
      }

      id = R.id.lHideAccessPoints;
      ConstraintLayout lHideAccessPoints = ViewBindings.findChildViewById(rootView, id);
      if (lHideAccessPoints == null) {
        break missingId;
      }

      id = R.id.lRemotes;
      LinearLayout lRemotes = ViewBindings.findChildViewById(rootView, id);
      if (lRemotes == null) {
        break missingId;
      }

      id = R.id.linearProgressIndicator;
      LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.remotes;
      SwipeRefreshLayout remotes = ViewBindings.findChildViewById(rootView, id);
      if (remotes == null) {
        break missingId;
      }

      id = R.id.rl_admin_signin;
      FrameLayout rlAdminSignin = ViewBindings.findChildViewById(rootView, id);
      if (rlAdminSignin == null) {
        break missingId;
      }

      id = R.id.rl_barcode;
      FrameLayout rlBarcode = ViewBindings.findChildViewById(rootView, id);
      if (rlBarcode == null) {
        break missingId;
      }

      id = R.id.rl_ble;
      FrameLayout rlBle = ViewBindings.findChildViewById(rootView, id);
      if (rlBle == null) {
        break missingId;
      }

      id = R.id.rl_online;
      FrameLayout rlOnline = ViewBindings.findChildViewById(rootView, id);
      if (rlOnline == null) {
        break missingId;
      }

      id = R.id.rl_visitor_checkin;
      FrameLayout rlVisitorCheckin = ViewBindings.findChildViewById(rootView, id);
      if (rlVisitorCheckin == null) {
        break missingId;
      }

      // A cast rather than a search, so a layout whose root is not a CoordinatorLayout fails here
      // with a ClassCastException, not the missing-view exception. Because it sits at this point
      // in the sequence, any of the earlier ids that are missing are reported first.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.scanning;
      ConstraintLayout scanning = ViewBindings.findChildViewById(rootView, id);
      if (scanning == null) {
        break missingId;
      }

      id = R.id.swAutoTrigger;
      SwitchMaterial swAutoTrigger = ViewBindings.findChildViewById(rootView, id);
      if (swAutoTrigger == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tvAutoTriggerEnableDisable;
      TextView tvAutoTriggerEnableDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoTriggerEnableDisable == null) {
        break missingId;
      }

      id = R.id.tvCooldownTicker;
      TextView tvCooldownTicker = ViewBindings.findChildViewById(rootView, id);
      if (tvCooldownTicker == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. rootView is passed twice, once as the
      // private root and once as the public root field, so both refer to one view.
      return new FragmentHuaweiRemotesBinding((CoordinatorLayout) rootView, accessPoints,
          autoTriggerBanner, banner, btnManual, btnRefresh, btnReset, chkHideOOR, etSearchRemotes,
          frameMapContainer, lAutoTriggerEnableDisable, lHideAccessPoints, lRemotes,
          linearProgressIndicator, mapView, refresh, remotes, rlAdminSignin, rlBarcode, rlBle,
          rlOnline, rlVisitorCheckin, root, scanning, swAutoTrigger, textView8, tvAccuracy,
          tvAutoTriggerEnableDisable, tvCooldownTicker);
    }
    // Turns the numeric id into its full resource name in the form package:id/entry. For example,
    // if btnReset were absent, the checks through btnRefresh pass, id holds R.id.btnReset, and the
    // message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view appears in the message, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
