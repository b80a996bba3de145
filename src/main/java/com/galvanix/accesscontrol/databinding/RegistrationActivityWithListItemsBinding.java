/*
 * Binds registration_activity_with_list_items, whose root is a SwipeRefreshLayout, to twenty-one
 * typed views: the registration form's buttons, country code picker and phone field, plus a
 * GridView and a search row. inflate always ends in bind, which searches twenty ids in field order
 * and takes the root itself for swipeRefreshLayout. A binding is constructed only when every
 * lookup returns a view. Unlike RegistrationActivityBinding, lContainer here is a ScrollView found
 * by id below the root, not the root.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;
import com.garbezo.countrycodepicker.CountryCodePicker;

public final class RegistrationActivityWithListItemsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnActionBarCustomSignIn;

  @NonNull
  public final Button btnActionBarNext;

  @NonNull
  public final MaterialButton btnSupport;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageButton ibSearch;

  /**
   * A ScrollView child looked up by R.id.lContainer; getRoot returns the SwipeRefreshLayout, not
   * this.
   */
  @NonNull
  public final ScrollView lContainer;

  @NonNull
  public final LinearLayout linAppNameContainer;

  @NonNull
  public final LinearLayout linPhoneNumberContainer;

  @NonNull
  public final LinearLayout linRegistrationContainer;

  @NonNull
  public final LinearLayout searchView;

  /**
   * Same object as rootView and getRoot's result, exposed under its own name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLocation2;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Takes the root and twenty-one views in field order; swipeRefreshLayout receives the same
   * object as rootView.
   */
  private RegistrationActivityWithListItemsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnActionBarCustomSignIn, @NonNull Button btnActionBarNext,
      @NonNull MaterialButton btnSupport, @NonNull CountryCodePicker countryCodePicker,
      @NonNull EditText etPhoneNumber, @NonNull GridView gridView, @NonNull ImageButton ibSearch,
      @NonNull ScrollView lContainer, @NonNull LinearLayout linAppNameContainer,
      @NonNull LinearLayout linPhoneNumberContainer, @NonNull LinearLayout linRegistrationContainer,
      @NonNull LinearLayout searchView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvAppName, @NonNull TextView tvDescription, @NonNull TextView tvLabel,
      @NonNull TextView tvLocation2, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvSearch,
      @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnActionBarCustomSignIn = btnActionBarCustomSignIn;
    this.btnActionBarNext = btnActionBarNext;
    this.btnSupport = btnSupport;
    this.countryCodePicker = countryCodePicker;
    this.etPhoneNumber = etPhoneNumber;
    this.gridView = gridView;
    this.ibSearch = ibSearch;
    this.lContainer = lContainer;
    this.linAppNameContainer = linAppNameContainer;
    this.linPhoneNumberContainer = linPhoneNumberContainer;
    this.linRegistrationContainer = linRegistrationContainer;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAppName = tvAppName;
    this.tvDescription = tvDescription;
    this.tvLabel = tvLabel;
    this.tvLocation2 = tvLocation2;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationActivityWithListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationActivityWithListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when requested: with true the inflater would return the parent,
    // and bind would then search the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.registration_activity_with_list_items, parent, false);
    // A null parent with attachToParent true throws at addView; the one-argument inflate never
    // reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationActivityWithListItemsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each lookup stores its id first, so on failure id names exactly the absent view.
      // findChildViewById returns null for that case, while a view of the wrong class under a
      // matching id throws ClassCastException at the assignment instead.
      id = R.id.btn_action_bar_custom_sign_in;
      Button btnActionBarCustomSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnActionBarCustomSignIn == null) {
        break missingId;
      }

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

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ibSearch;
      ImageButton ibSearch = ViewBindings.findChildViewById(rootView, id);
      if (ibSearch == null) {
        break missingId;
      }

      id = R.id.lContainer;
      // The ScrollView is found by id below the root, so a binding can exist only if the layout
      // nests this ScrollView under the SwipeRefreshLayout.
      ScrollView lContainer = ViewBindings.findChildViewById(rootView, id);
      if (lContainer == null) {
        break missingId;
      }

      id = R.id.lin_app_name_container;
      LinearLayout linAppNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (linAppNameContainer == null) {
        break missingId;
      }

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

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root is cast after twelve lookups, so a root that is not a SwipeRefreshLayout throws
      // ClassCastException only once those ids are found; the constructor then receives this same
      // object again as rootView.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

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

      // The id is tv_location2, not the tv_location that RegistrationActivityBinding uses, so code
      // shared between the two bindings cannot read the same field name.
      id = R.id.tv_location2;
      TextView tvLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation2 == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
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

      // Argument order must match the constructor's parameter list, since many parameters share
      // the TextView and LinearLayout types and a swap would still compile.
      return new RegistrationActivityWithListItemsBinding((SwipeRefreshLayout) rootView,
          btnActionBarCustomSignIn, btnActionBarNext, btnSupport, countryCodePicker, etPhoneNumber,
          gridView, ibSearch, lContainer, linAppNameContainer, linPhoneNumberContainer,
          linRegistrationContainer, searchView, swipeRefreshLayout, tvAppName, tvDescription,
          tvLabel, tvLocation2, tvPrivacyPolicy, tvSearch, tvTitle, tvVersion);
    }
    // Worked case: if the layout lacks tvSearch, seventeen lookups pass and id stays
    // R.id.tvSearch, so the message ends with that resource's full name in package:id/tvSearch
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
