/*
 * Holds references to seven views of an email-preference layout whose root is a LinearLayout. Both
 * inflate overloads inflate the layout and pass its root to bind, and bind can also be called on a
 * view already inflated from that layout. bind looks each child up by ID and either returns a
 * binding whose child fields are all non-null or throws.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galvanix.accesscontrol.R;

/**
* ViewBinding class for the setting_email_preference_fragment layout.
* 
* <p>This class contains static methods to inflate the layout and bind all views to the corresponding view objects.</p>
* 
* @see R.layout.setting_email_preference_fragment
*/
public final class SettingEmailPreferenceFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final AutoCompleteTextView etEmailPreference;

  @NonNull
  public final SwitchMaterial swEmailNotifications;

  @NonNull
  public final ConstraintLayout swVisitor;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSettingsHeader;

  @NonNull
  public final TextView tvSwitchLabel;

  /**
   * Private, so instances come only from bind, after its null checks.
   */
  private SettingEmailPreferenceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull AutoCompleteTextView etEmailPreference,
      @NonNull SwitchMaterial swEmailNotifications, @NonNull ConstraintLayout swVisitor,
      @NonNull TextView tvLabel, @NonNull TextView tvSettingsHeader, @NonNull TextView tvSwitchLabel) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etEmailPreference = etEmailPreference;
    this.swEmailNotifications = swEmailNotifications;
    this.swVisitor = swVisitor;
    this.tvLabel = tvLabel;
    this.tvSettingsHeader = tvSettingsHeader;
    this.tvSwitchLabel = tvSwitchLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingEmailPreferenceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise parent.addView throws
   * a NullPointerException. A non-null parent still gives the root its layout params even when the
   * root is not attached.
   */
  @NonNull
  public static SettingEmailPreferenceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.setting_email_preference_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first missing view ends them. For example, if btn_save is
   * present and et_email_preference is absent, the block exits with id equal to
   * R.id.et_email_preference, and that ID is the one named in the exception.
   */
  @NonNull
  public static SettingEmailPreferenceFragmentBinding bind(@NonNull View rootView) {
    // Unassigned here; every break follows an assignment to id, so it is definitely assigned on
    // the error path.
    int id;
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_email_preference;
      AutoCompleteTextView etEmailPreference = ViewBindings.findChildViewById(rootView, id);
      if (etEmailPreference == null) {
        break missingId;
      }

      id = R.id.sw_email_notifications;
      SwitchMaterial swEmailNotifications = ViewBindings.findChildViewById(rootView, id);
      if (swEmailNotifications == null) {
        break missingId;
      }

      id = R.id.swVisitor;
      ConstraintLayout swVisitor = ViewBindings.findChildViewById(rootView, id);
      if (swVisitor == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_settings_header;
      TextView tvSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsHeader == null) {
        break missingId;
      }

      id = R.id.tv_switch_label;
      TextView tvSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLabel == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a missing child is reported before
      // a root that is not a LinearLayout can cause a ClassCastException.
      return new SettingEmailPreferenceFragmentBinding((LinearLayout) rootView, btnSave,
          etEmailPreference, swEmailNotifications, swVisitor, tvLabel, tvSettingsHeader,
          tvSwitchLabel);
    }
    // getResourceName yields the package:type/entry form, for example a name ending in
    // id/et_email_preference, instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
