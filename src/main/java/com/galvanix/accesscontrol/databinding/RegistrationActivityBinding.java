/*
 * Binds the registration_activity layout, whose root is a ScrollView, to fourteen typed view
 * references: two buttons, a country code picker, a phone-number EditText, the root, two
 * LinearLayout containers and seven TextViews. Either inflate variant inflates the layout and
 * delegates to bind. bind resolves each of thirteen child ids in turn and returns a binding only
 * when all of them succeed; the root fills lContainer. The constructor is private, so bind is the
 * sole way to get an instance, and every public field is final and non-null once a binding exists.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;
import com.garbezo.countrycodepicker.CountryCodePicker;

public final class RegistrationActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnActionBarNext;

  @NonNull
  public final MaterialButton btnSupport;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * lContainer is the root ScrollView itself, not a child found by id, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ScrollView lContainer;

  @NonNull
  public final LinearLayout linPhoneNumberContainer;

  @NonNull
  public final LinearLayout linRegistrationContainer;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind calls this, after all lookups succeeded; it stores the references without checking
   * them.
   */
  private RegistrationActivityBinding(@NonNull ScrollView rootView,
      @NonNull Button btnActionBarNext, @NonNull MaterialButton btnSupport,
      @NonNull CountryCodePicker countryCodePicker, @NonNull EditText etPhoneNumber,
      @NonNull ScrollView lContainer, @NonNull LinearLayout linPhoneNumberContainer,
      @NonNull LinearLayout linRegistrationContainer, @NonNull TextView tvAppName,
      @NonNull TextView tvDescription, @NonNull TextView tvLabel, @NonNull TextView tvLocation,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnActionBarNext = btnActionBarNext;
    this.btnSupport = btnSupport;
    this.countryCodePicker = countryCodePicker;
    this.etPhoneNumber = etPhoneNumber;
    this.lContainer = lContainer;
    this.linPhoneNumberContainer = linPhoneNumberContainer;
    this.linRegistrationContainer = linRegistrationContainer;
    this.tvAppName = tvAppName;
    this.tvDescription = tvDescription;
    this.tvLabel = tvLabel;
    this.tvLocation = tvLocation;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when attaching is requested. With true the
    // inflater would return the parent, so attaching is done by addView below and bind always
    // receives this layout's own root.
    View root = inflater.inflate(R.layout.registration_activity, parent, false);
    // Requesting attach with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups follow field order; each failure breaks out at once, so later ids are not searched
      // and the message names only the first missing view.
      id = R.id.btn_action_bar_next;
      Button btnActionBarNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActionBarNext == null) {
        break missingId;
      }

      id = R.id.btn_support;
      MaterialButton btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a ScrollView throws
      // ClassCastException only after the four ids above are found.
      ScrollView lContainer = (ScrollView) rootView;

      id = R.id.lin_phone_number_container;
      LinearLayout linPhoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (linPhoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.lin_registration_container;
      LinearLayout linRegistrationContainer = ViewBindings.findChildViewById(rootView, id);
      if (linRegistrationContainer == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is passed twice, as rootView for getRoot and as lContainer.
      return new RegistrationActivityBinding((ScrollView) rootView, btnActionBarNext, btnSupport,
          countryCodePicker, etPhoneNumber, lContainer, linPhoneNumberContainer,
          linRegistrationContainer, tvAppName, tvDescription, tvLabel, tvLocation, tvPrivacyPolicy,
          tvTitle, tvVersion);
    }
    // Reached only through a break. For example, a layout without tv_version passes twelve checks
    // and leaves id at R.id.tv_version, so the exception ends with that id's full name in
    // package:id/tv_version form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
