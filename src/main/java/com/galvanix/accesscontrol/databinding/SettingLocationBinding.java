/*
 * Turns the location settings layout into typed fields. Both inflate methods load it and pass the
 * root to bind, which looks up a container, two MaterialButtons and two TextViews by ID. The
 * cardSettingsOption field is the LinearLayout root itself rather than a child, so it and
 * getRoot() return the same object. Any absent ID makes bind throw, so a built binding never holds
 * a null view.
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

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

public final class SettingLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardSettingsOption;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final MaterialButton materialButton2;

  @NonNull
  public final TextView tvLocationDesc;

  @NonNull
  public final TextView tvSettingsHeader;

  private SettingLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardSettingsOption, @NonNull LinearLayout container,
      @NonNull MaterialButton materialButton, @NonNull MaterialButton materialButton2,
      @NonNull TextView tvLocationDesc, @NonNull TextView tvSettingsHeader) {
    this.rootView = rootView;
    this.cardSettingsOption = cardSettingsOption;
    this.container = container;
    this.materialButton = materialButton;
    this.materialButton2 = materialButton2;
    this.tvLocationDesc = tvLocationDesc;
    this.tvSettingsHeader = tvSettingsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutParams are not built from the root's layout_* attributes, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false gives LayoutParams that match the parent
    // without adding the view; addView below does the attaching, and it throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.setting_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLocationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message below.
    int id;
    missingId: {
      // This alias needs no lookup and sets no ID because it cannot fail with a break; if the root
      // is not a LinearLayout the cast throws ClassCastException before any child is searched.
      LinearLayout cardSettingsOption = (LinearLayout) rootView;

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.materialButton;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.materialButton2;
      MaterialButton materialButton2 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton2 == null) {
        break missingId;
      }

      id = R.id.tv_location_desc;
      TextView tvLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDesc == null) {
        break missingId;
      }

      id = R.id.tv_settings_header;
      TextView tvSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsHeader == null) {
        break missingId;
      }

      return new SettingLocationBinding((LinearLayout) rootView, cardSettingsOption, container,
          materialButton, materialButton2, tvLocationDesc, tvSettingsHeader);
    }
    // getResourceName turns the int ID into its full resource name, so a missing tv_location_desc
    // gives a message ending in id/tv_location_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
