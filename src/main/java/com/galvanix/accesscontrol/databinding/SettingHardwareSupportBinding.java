/*
 * Binds a layout with a LinearLayout root and a single required child, tv_hardware_support.
 * inflate hands the inflated root to bind, which returns a binding or throws a
 * NullPointerException naming that ID.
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
* ViewBinding class for the setting_hardware_support layout.
* 
* <p>This class contains static methods to inflate the layout and bind all views to the corresponding view objects.</p>
* 
* @see R.layout.setting_hardware_support
*/
public final class SettingHardwareSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHardwareSupport;

  private SettingHardwareSupportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHardwareSupport) {
    this.rootView = rootView;
    this.tvHardwareSupport = tvHardwareSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without a container's layout params and is left
   * unattached.
   */
  @NonNull
  public static SettingHardwareSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since attaching is done by parent.addView.
   */
  @NonNull
  public static SettingHardwareSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_hardware_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, id on the error path can only be R.id.tv_hardware_support. The
   * LinearLayout cast happens only after that lookup succeeds.
   */
  @NonNull
  public static SettingHardwareSupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_hardware_support;
      TextView tvHardwareSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareSupport == null) {
        break missingId;
      }

      return new SettingHardwareSupportBinding((LinearLayout) rootView, tvHardwareSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
