/*
 * Binds an indemnity settings layout whose LinearLayout root is exposed both through getRoot and
 * as lcontainer. It also exposes a nested container, two MaterialButtons and two text views. bind
 * does five ID lookups, takes lcontainer from the root by cast, and throws a NullPointerException
 * naming the first ID it cannot find.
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

/**
* ViewBinding class for the setting_indemnity layout.
* 
* <p>This class contains static methods to inflate the layout and bind all views to the corresponding view objects.</p>
* 
* @see R.layout.setting_indemnity
*/
public final class SettingIndemnityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by looking up R.id.container below the root, unlike lcontainer, which is the root
   * itself.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Same object as rootView, assigned by a cast in bind.
   */
  @NonNull
  public final LinearLayout lcontainer;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final MaterialButton materialButton2;

  @NonNull
  public final TextView tvEnabled;

  @NonNull
  public final TextView tvSettingsHeader;

  private SettingIndemnityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout lcontainer, @NonNull MaterialButton materialButton,
      @NonNull MaterialButton materialButton2, @NonNull TextView tvEnabled,
      @NonNull TextView tvSettingsHeader) {
    this.rootView = rootView;
    this.container = container;
    this.lcontainer = lcontainer;
    this.materialButton = materialButton;
    this.materialButton2 = materialButton2;
    this.tvEnabled = tvEnabled;
    this.tvSettingsHeader = tvSettingsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingIndemnityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since attaching is done by parent.addView
   * after inflation.
   */
  @NonNull
  public static SettingIndemnityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_indemnity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingIndemnityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Runs after the container lookup, so a missing container is reported first. Otherwise, a
      // root that is not a LinearLayout throws ClassCastException here, before the button and text
      // lookups.
      LinearLayout lcontainer = (LinearLayout) rootView;

      id = R.id.materialButton;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      // Example: if container and materialButton are present but materialButton2 is missing, id is
      // R.id.materialButton2 when the break happens, tv_enabled and tv_settings_header are not
      // searched, and the message names materialButton2.
      id = R.id.materialButton2;
      MaterialButton materialButton2 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton2 == null) {
        break missingId;
      }

      id = R.id.tv_enabled;
      TextView tvEnabled = ViewBindings.findChildViewById(rootView, id);
      if (tvEnabled == null) {
        break missingId;
      }

      id = R.id.tv_settings_header;
      TextView tvSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsHeader == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter; both casts apply to the same
      // object.
      return new SettingIndemnityBinding((LinearLayout) rootView, container, lcontainer,
          materialButton, materialButton2, tvEnabled, tvSettingsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
