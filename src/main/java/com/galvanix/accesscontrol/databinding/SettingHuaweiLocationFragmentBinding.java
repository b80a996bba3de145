/*
 * Binds a location-settings layout with a LinearLayout root that holds a button, a FrameLayout, a
 * Huawei maps MapView and a header. bind finds the four views by ID in that order and returns them
 * in a new binding. Only references are held, so setting up and driving the map is left to whoever
 * uses the binding.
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

import com.huawei.hms.maps.MapView;
import com.galvanix.accesscontrol.R;

/**
* ViewBinding class for the setting_huawei_location_fragment layout.
* 
* <p>This class contains static methods to inflate the layout and bind all views to the corresponding view objects.</p>
* 
* @see R.layout.setting_huawei_location_fragment
*/
public final class SettingHuaweiLocationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnActiveLocation;

  @NonNull
  public final FrameLayout frameMapContainer;

  /**
   * Typed as the Huawei maps MapView. If the view found under R.id.mapView is another class, the
   * implicit cast from the generic lookup throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvSettingsHeader;

  private SettingHuaweiLocationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnActiveLocation, @NonNull FrameLayout frameMapContainer,
      @NonNull MapView mapView, @NonNull TextView tvSettingsHeader) {
    this.rootView = rootView;
    this.btnActiveLocation = btnActiveLocation;
    this.frameMapContainer = frameMapContainer;
    this.mapView = mapView;
    this.tvSettingsHeader = tvSettingsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingHuaweiLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Attaching happens through addView after
   * inflation, so the returned binding wraps the layout root and not the parent.
   */
  @NonNull
  public static SettingHuaweiLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_huawei_location_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if frame_map_container is absent, the lookups stop after btn_active_location,
   * mapView and tv_settings_header are never searched, and the exception names
   * frame_map_container.
   */
  @NonNull
  public static SettingHuaweiLocationFragmentBinding bind(@NonNull View rootView) {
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

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_settings_header;
      TextView tvSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsHeader == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four lookups succeed.
      return new SettingHuaweiLocationFragmentBinding((LinearLayout) rootView, btnActiveLocation,
          frameMapContainer, mapView, tvSettingsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
