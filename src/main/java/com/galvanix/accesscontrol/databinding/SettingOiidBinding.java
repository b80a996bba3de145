/*
 * Turns the oiid settings layout into typed fields under a MaterialCardView root: an ImageView and
 * a TextView found by ID, plus cardSettingsOption, which is the root itself. Both inflate methods
 * go through bind, which returns a full binding or throws naming the missing ID.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galvanix.accesscontrol.R;

public final class SettingOiidBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView btnScanBarcode;

  @NonNull
  public final MaterialCardView cardSettingsOption;

  @NonNull
  public final TextView lblBarcodeScan;

  private SettingOiidBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView btnScanBarcode, @NonNull MaterialCardView cardSettingsOption,
      @NonNull TextView lblBarcodeScan) {
    this.rootView = rootView;
    this.btnScanBarcode = btnScanBarcode;
    this.cardSettingsOption = cardSettingsOption;
    this.lblBarcodeScan = lblBarcodeScan;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingOiidBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no LayoutParams from its layout_* attributes and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingOiidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams; attaching is done by addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.setting_oiid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingOiidBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message below.
    int id;
    missingId: {
      id = R.id.btnScanBarcode;
      ImageView btnScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanBarcode == null) {
        break missingId;
      }

      // This alias sets no ID and cannot break out; a root that is not a MaterialCardView throws
      // ClassCastException here.
      MaterialCardView cardSettingsOption = (MaterialCardView) rootView;

      id = R.id.lblBarcodeScan;
      TextView lblBarcodeScan = ViewBindings.findChildViewById(rootView, id);
      if (lblBarcodeScan == null) {
        break missingId;
      }

      // The same root reference fills both rootView and cardSettingsOption, so getRoot() and
      // cardSettingsOption are one object.
      return new SettingOiidBinding((MaterialCardView) rootView, btnScanBarcode,
          cardSettingsOption, lblBarcodeScan);
    }
    // A missing btnScanBarcode, checked first, is reported ahead of lblBarcodeScan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
