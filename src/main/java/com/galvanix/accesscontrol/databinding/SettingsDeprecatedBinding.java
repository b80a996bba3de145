/*
 * Gives typed access to the twenty required views of the settings_deprecated layout, whose root is
 * a LinearLayout. Both inflate overloads inflate that layout and hand the root to bind, and bind
 * may also be called directly on a root inflated elsewhere. bind checks the views in a fixed
 * order, stops at the first absent id and throws a NullPointerException carrying that id's
 * resource name. Otherwise it builds the instance through the private constructor. Instances hold
 * only these final references, so they point at the views found at bind time.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

/**
 * The class is final and its constructor private, so bind is the single place that decides which
 * views an instance holds.
 */
public final class SettingsDeprecatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the id's leading capital letter, so callers reference it as
   * binding.PasscodeSwitch.
   */
  @NonNull
  public final Switch PasscodeSwitch;

  @NonNull
  public final Button btnSettingsGetOTP;

  @NonNull
  public final Button btnSettingsManageDeviceSettings;

  @NonNull
  public final Button btnSettingsStand;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final RelativeLayout layoutPasscode;

  @NonNull
  public final TextView lblPasscode;

  @NonNull
  public final TextView lblSettingsAddress;

  @NonNull
  public final TextView lblSettingsMemberName;

  @NonNull
  public final TextView lblSettingsMessage;

  @NonNull
  public final TextView lblSettingsStand;

  @NonNull
  public final TextView lblSettingsTitle;

  @NonNull
  public final TextView lblpasscodeDescription;

  @NonNull
  public final LinearLayout linNotificationPrefs;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNotificationPrefsTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Holds the view object itself, so its current text is read through getText at the time of use
   * rather than captured when binding.
   */
  @NonNull
  public final EditText txtSettingsCellphoneNumber;

  @NonNull
  public final EditText txtSettingsKey;

  @NonNull
  public final EditText txtSettingsOTP;

  /**
   * Receives every view already checked for null by bind, in the same order as the lookups there.
   */
  private SettingsDeprecatedBinding(@NonNull LinearLayout rootView,
      @NonNull Switch PasscodeSwitch, @NonNull Button btnSettingsGetOTP,
      @NonNull Button btnSettingsManageDeviceSettings, @NonNull Button btnSettingsStand,
      @NonNull ImageView ivBanner, @NonNull RelativeLayout layoutPasscode,
      @NonNull TextView lblPasscode, @NonNull TextView lblSettingsAddress,
      @NonNull TextView lblSettingsMemberName, @NonNull TextView lblSettingsMessage,
      @NonNull TextView lblSettingsStand, @NonNull TextView lblSettingsTitle,
      @NonNull TextView lblpasscodeDescription, @NonNull LinearLayout linNotificationPrefs,
      @NonNull TextView tvLocation, @NonNull TextView tvNotificationPrefsTitle,
      @NonNull TextView tvVersion, @NonNull EditText txtSettingsCellphoneNumber,
      @NonNull EditText txtSettingsKey, @NonNull EditText txtSettingsOTP) {
    this.rootView = rootView;
    this.PasscodeSwitch = PasscodeSwitch;
    this.btnSettingsGetOTP = btnSettingsGetOTP;
    this.btnSettingsManageDeviceSettings = btnSettingsManageDeviceSettings;
    this.btnSettingsStand = btnSettingsStand;
    this.ivBanner = ivBanner;
    this.layoutPasscode = layoutPasscode;
    this.lblPasscode = lblPasscode;
    this.lblSettingsAddress = lblSettingsAddress;
    this.lblSettingsMemberName = lblSettingsMemberName;
    this.lblSettingsMessage = lblSettingsMessage;
    this.lblSettingsStand = lblSettingsStand;
    this.lblSettingsTitle = lblSettingsTitle;
    this.lblpasscodeDescription = lblpasscodeDescription;
    this.linNotificationPrefs = linNotificationPrefs;
    this.tvLocation = tvLocation;
    this.tvNotificationPrefsTitle = tvNotificationPrefsTitle;
    this.tvVersion = tvVersion;
    this.txtSettingsCellphoneNumber = txtSettingsCellphoneNumber;
    this.txtSettingsKey = txtSettingsKey;
    this.txtSettingsOTP = txtSettingsOTP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout produced by bind's cast; this is the view a caller adds to a
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static SettingsDeprecatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent from which to derive layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so attachment can follow as a separate step; with
    // attachToParent true and a null parent, the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.settings_deprecated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path through inflate goes through bind, so inflate fails the same way bind does when
    // the layout lacks a required id.
    return bind(root);
  }

  @NonNull
  public static SettingsDeprecatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any check below leaves the block with id still set to the failed lookup's id;
    // the return inside the block is the only way to skip the throw.
    missingId: {
      // This is the first id checked; if the layout lacked both PasscodeSwitch and txtSettingsOTP,
      // the message would name PasscodeSwitch, because checking stops at the first absence.
      id = R.id.PasscodeSwitch;
      Switch PasscodeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (PasscodeSwitch == null) {
        break missingId;
      }

      id = R.id.btnSettingsGetOTP;
      Button btnSettingsGetOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsGetOTP == null) {
        break missingId;
      }

      id = R.id.btnSettingsManageDeviceSettings;
      Button btnSettingsManageDeviceSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsManageDeviceSettings == null) {
        break missingId;
      }

      id = R.id.btnSettingsStand;
      Button btnSettingsStand = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsStand == null) {
        break missingId;
      }

      // Underscore ids such as iv_banner and lin_notification_prefs are mixed with camelCase ids
      // here, while every field name is camelCase, so for these the Java name differs from the id
      // name.
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.layoutPasscode;
      // Assigning the lookup to RelativeLayout checks the class at run time; a view with this id
      // of another class fails with a ClassCastException instead of taking the missing-id path.
      RelativeLayout layoutPasscode = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasscode == null) {
        break missingId;
      }

      id = R.id.lblPasscode;
      TextView lblPasscode = ViewBindings.findChildViewById(rootView, id);
      if (lblPasscode == null) {
        break missingId;
      }

      id = R.id.lblSettingsAddress;
      TextView lblSettingsAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblSettingsAddress == null) {
        break missingId;
      }

      id = R.id.lblSettingsMemberName;
      TextView lblSettingsMemberName = ViewBindings.findChildViewById(rootView, id);
      if (lblSettingsMemberName == null) {
        break missingId;
      }

      id = R.id.lblSettingsMessage;
      TextView lblSettingsMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblSettingsMessage == null) {
        break missingId;
      }

      id = R.id.lblSettingsStand;
      TextView lblSettingsStand = ViewBindings.findChildViewById(rootView, id);
      if (lblSettingsStand == null) {
        break missingId;
      }

      id = R.id.lblSettingsTitle;
      TextView lblSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSettingsTitle == null) {
        break missingId;
      }

      id = R.id.lblpasscodeDescription;
      TextView lblpasscodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblpasscodeDescription == null) {
        break missingId;
      }

      id = R.id.lin_notification_prefs;
      LinearLayout linNotificationPrefs = ViewBindings.findChildViewById(rootView, id);
      if (linNotificationPrefs == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_notification_prefs_title;
      TextView tvNotificationPrefsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationPrefsTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.txtSettingsCellphoneNumber;
      EditText txtSettingsCellphoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingsCellphoneNumber == null) {
        break missingId;
      }

      id = R.id.txtSettingsKey;
      EditText txtSettingsKey = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingsKey == null) {
        break missingId;
      }

      id = R.id.txtSettingsOTP;
      EditText txtSettingsOTP = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingsOTP == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded; the root is cast to LinearLayout here, so
      // a root of another class fails only after every child was found.
      return new SettingsDeprecatedBinding((LinearLayout) rootView, PasscodeSwitch,
          btnSettingsGetOTP, btnSettingsManageDeviceSettings, btnSettingsStand, ivBanner,
          layoutPasscode, lblPasscode, lblSettingsAddress, lblSettingsMemberName, lblSettingsMessage,
          lblSettingsStand, lblSettingsTitle, lblpasscodeDescription, linNotificationPrefs,
          tvLocation, tvNotificationPrefsTitle, tvVersion, txtSettingsCellphoneNumber, txtSettingsKey,
          txtSettingsOTP);
    }
    // getResourceName converts the int id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
