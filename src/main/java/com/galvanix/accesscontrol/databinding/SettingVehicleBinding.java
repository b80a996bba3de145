/*
 * Holds the setting_vehicle row: a LinearLayout root with two text views, one for the detail text
 * and one for the vehicle count. Inflating through this class, or binding a view inflated
 * elsewhere, runs bind, which requires both ids to be present before building the binding.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

/**
 * Holds the setting_vehicle row: the vehicles setting's detail and the number of vehicles.
 */
public final class SettingVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvNoOfVehicles;

  private SettingVehicleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDetail, @NonNull TextView tvNoOfVehicles) {
    this.rootView = rootView;
    this.tvDetail = tvDetail;
    this.tvNoOfVehicles = tvNoOfVehicles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached only on request; a null parent with attachToParent true
    // throws in addView.
    View root = inflater.inflate(R.layout.setting_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingVehicleBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break from the block below reports the right one.
    int id;
    missingId: {
      // tvDetail is checked first, so if both views are missing the error names tvDetail.
      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvNoOfVehicles;
      TextView tvNoOfVehicles = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfVehicles == null) {
        break missingId;
      }

      // Reached only when both text views were found; the root has to be a LinearLayout or the
      // cast throws.
      return new SettingVehicleBinding((LinearLayout) rootView, tvDetail, tvNoOfVehicles);
    }
    // Builds the message from the resource name of the missing id, for example one ending in
    // id/tvNoOfVehicles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
