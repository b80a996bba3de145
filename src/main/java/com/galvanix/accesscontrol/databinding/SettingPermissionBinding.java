/*
 * Binds a settings row with a MaterialButton, a SwitchCompat and a TextView under a LinearLayout
 * root. The inflate methods create the row and hand it to bind. bind looks up the three ids in
 * turn and throws a NullPointerException naming the first one missing. Otherwise it passes all
 * three views to the private constructor.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the setting_permission row: a permission's icon and name and the switch that asks for it.
 */
public final class SettingPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a MaterialButton, so its icon and click handling use that class's API.
   */
  @NonNull
  public final MaterialButton permission;

  @NonNull
  public final SwitchCompat swPermission;

  @NonNull
  public final TextView tvPermission;

  /**
   * Private, so instances come only from bind. It stores the three references as given, with no
   * lookup or validation of its own.
   */
  private SettingPermissionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton permission, @NonNull SwitchCompat swPermission, @NonNull TextView tvPermission) {
    this.rootView = rootView;
    this.permission = permission;
    this.swPermission = swPermission;
    this.tvPermission = tvPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row root is returned, not parent. parent is used only for
    // LayoutParams and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is permission, swPermission, then tvPermission. If permission is absent, the
   * error names it even when the other two are also missing.
   */
  @NonNull
  public static SettingPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.permission;
      MaterialButton permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.swPermission;
      SwitchCompat swPermission = ViewBindings.findChildViewById(rootView, id);
      if (swPermission == null) {
        break missingId;
      }

      id = R.id.tvPermission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      // Reached only after all three lookups have succeeded. The cast requires the row root to be
      // a LinearLayout.
      return new SettingPermissionBinding((LinearLayout) rootView, permission, swPermission, tvPermission);
    }
    // Builds the message from the id of the failed lookup, giving a name of the form
    // package:id/swPermission when the switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
