/*
 * Binds a settings card layout whose root is a MaterialCardView, exposing the root under two names
 * plus three descendants. inflate passes the inflated root to bind. bind casts the root first,
 * then looks up container, tv_settings_header and tvState, and throws a NullPointerException
 * naming the first ID it does not find.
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

import com.google.android.material.card.MaterialCardView;
import com.galvanix.accesscontrol.R;

/**
* ViewBinding class for the setting_file layout.
* 
* <p>This class contains static methods to inflate the layout and bind all views to the corresponding view objects.</p>
* 
* @see R.layout.setting_file
*/
public final class SettingFileBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; bind assigns it from the cast root rather than from a lookup.
   */
  @NonNull
  public final MaterialCardView cardSettingsOption;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvSettingsHeader;

  @NonNull
  public final TextView tvState;

  private SettingFileBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardSettingsOption, @NonNull ConstraintLayout container,
      @NonNull TextView tvSettingsHeader, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.cardSettingsOption = cardSettingsOption;
    this.container = container;
    this.tvSettingsHeader = tvSettingsHeader;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The inflater itself never attaches, so the
   * layout root is what bind receives.
   */
  @NonNull
  public static SettingFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before a missing child can be reported. id is not set yet, but no break can happen before
      // its first assignment.
      MaterialCardView cardSettingsOption = (MaterialCardView) rootView;

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_settings_header;
      TextView tvSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsHeader == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new SettingFileBinding((MaterialCardView) rootView, cardSettingsOption, container,
          tvSettingsHeader, tvState);
    }
    // Each lookup stores its id first, so the last id set is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
