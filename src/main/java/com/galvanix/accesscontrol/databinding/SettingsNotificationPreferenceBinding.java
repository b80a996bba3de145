/*
 * Binds one settings_notification_preference row: a ConstraintLayout root holding a SwitchMaterial
 * and a TextView. bind looks up the switch and the text by id and exposes the root twice, as
 * getRoot and as containerPreference. A missing child id ends in a NullPointerException naming
 * that id.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galvanix.accesscontrol.R;

public final class SettingsNotificationPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial chkPreference;

  /**
   * Always the same object as rootView, because bind assigns it from the root rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout containerPreference;

  @NonNull
  public final TextView tvPreference;

  private SettingsNotificationPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial chkPreference, @NonNull ConstraintLayout containerPreference,
      @NonNull TextView tvPreference) {
    this.rootView = rootView;
    this.chkPreference = chkPreference;
    this.containerPreference = containerPreference;
    this.tvPreference = tvPreference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsNotificationPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsNotificationPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_notification_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsNotificationPreferenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.chk_preference;
      SwitchMaterial chkPreference = ViewBindings.findChildViewById(rootView, id);
      if (chkPreference == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById skips the view it is called on, so a
      // lookup of the root's own id would return null and fail binding. This cast also means a
      // root that is not a ConstraintLayout fails with a ClassCastException after only the switch
      // was checked.
      ConstraintLayout containerPreference = (ConstraintLayout) rootView;

      id = R.id.tv_preference;
      TextView tvPreference = ViewBindings.findChildViewById(rootView, id);
      if (tvPreference == null) {
        break missingId;
      }

      return new SettingsNotificationPreferenceBinding((ConstraintLayout) rootView, chkPreference,
          containerPreference, tvPreference);
    }
    // Only the switch or text lookup can reach this point, so the message names chk_preference or
    // tv_preference, whichever was checked first and missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
