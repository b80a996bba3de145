/*
 * Turns the location fragment layout into typed fields: a Button, a FrameLayout and a TextView
 * found under a LinearLayout root. Both inflate methods go through bind, so every path runs the
 * same ID checks. Each call either returns a binding with all three views set or throws.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

public final class SettingLocationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnActiveLocation;

  @NonNull
  public final FrameLayout frameMapContainer;

  @NonNull
  public final TextView tvSettingsHeader;

  private SettingLocationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnActiveLocation, @NonNull FrameLayout frameMapContainer,
      @NonNull TextView tvSettingsHeader) {
    this.rootView = rootView;
    this.btnActiveLocation = btnActiveLocation;
    this.frameMapContainer = frameMapContainer;
    this.tvSettingsHeader = tvSettingsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back unattached, and without a parent its root layout_* attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater only uses the parent to build LayoutParams; addView
    // attaches the view, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.setting_location_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLocationFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message below.
    int id;
    missingId: {
      id = R.id.btn_active_location;
      Button btnActiveLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveLocation == null) {
        break missingId;
      }

      id = R.id.frame_map_container;
      FrameLayout frameMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameMapContainer == null) {
        break missingId;
      }

      id = R.id.tv_settings_header;
      TextView tvSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsHeader == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException instead of returning.
      return new SettingLocationFragmentBinding((LinearLayout) rootView, btnActiveLocation,
          frameMapContainer, tvSettingsHeader);
    }
    // Because lookups run in order, the message names the first absent view, e.g.
    // btn_active_location before tv_settings_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
