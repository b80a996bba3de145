/*
 * Binds the setting_access_points_fragment layout, whose ConstraintLayout root contains an info
 * dialog container, two icon text views, a RecyclerView, a LinearLayout and three text views. No
 * public field aliases the root: every field comes from an id lookup under it, and only getRoot
 * returns the root. bind resolves eight ids one after another and exits the labeled block at the
 * first null. It then throws with that id's resource name, so the constructor runs only after all
 * eight are non-null.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

public final class SettingAccessPointsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by R.id.dialog_info, distinct from the root ConstraintLayout
   * held in rootView.
   */
  @NonNull
  public final ConstraintLayout dialogInfo;

  @NonNull
  public final TextView icInfo;

  @NonNull
  public final TextView icToggle;

  /**
   * The RecyclerView is only located here; this class sets neither its adapter nor its layout
   * manager.
   */
  @NonNull
  public final RecyclerView lAccessPoints;

  @NonNull
  public final LinearLayout lcAccessPoints;

  @NonNull
  public final TextView tvInfoDesc;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvSettingsHeader;

  private SettingAccessPointsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogInfo, @NonNull TextView icInfo, @NonNull TextView icToggle,
      @NonNull RecyclerView lAccessPoints, @NonNull LinearLayout lcAccessPoints,
      @NonNull TextView tvInfoDesc, @NonNull TextView tvInfoTitle,
      @NonNull TextView tvSettingsHeader) {
    this.rootView = rootView;
    this.dialogInfo = dialogInfo;
    this.icInfo = icInfo;
    this.icToggle = icToggle;
    this.lAccessPoints = lAccessPoints;
    this.lcAccessPoints = lcAccessPoints;
    this.tvInfoDesc = tvInfoDesc;
    this.tvInfoTitle = tvInfoTitle;
    this.tvSettingsHeader = tvSettingsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAccessPointsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAccessPointsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when a parent is given, so parent only
    // supplies layout params. Attaching happens in the next statement and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.setting_access_points_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAccessPointsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the message names the earliest
      // one. For example, dialog_info is reported before tv_settings_header.
      id = R.id.dialog_info;
      ConstraintLayout dialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfo == null) {
        break missingId;
      }

      id = R.id.ic_info;
      TextView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      id = R.id.ic_toggle;
      TextView icToggle = ViewBindings.findChildViewById(rootView, id);
      if (icToggle == null) {
        break missingId;
      }

      id = R.id.l_access_points;
      RecyclerView lAccessPoints = ViewBindings.findChildViewById(rootView, id);
      if (lAccessPoints == null) {
        break missingId;
      }

      id = R.id.lc_access_points;
      LinearLayout lcAccessPoints = ViewBindings.findChildViewById(rootView, id);
      if (lcAccessPoints == null) {
        break missingId;
      }

      id = R.id.tv_info_desc;
      TextView tvInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDesc == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_settings_header;
      TextView tvSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsHeader == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens last, so a root of another type passes
      // every lookup check and then fails with ClassCastException.
      return new SettingAccessPointsFragmentBinding((ConstraintLayout) rootView, dialogInfo, icInfo,
          icToggle, lAccessPoints, lcAccessPoints, tvInfoDesc, tvInfoTitle, tvSettingsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
