/*
 * Finds and holds every view of the setting_vaccine_passport_fragment layout, a ScrollView whose
 * children include the certificate card, the empty-state layout, buttons and an upload progress
 * bar. Inflating, or binding an already inflated root, runs bind, which looks up each child id in
 * a fixed order and only builds the binding once all of them are found. A layout that lacks any
 * one id fails at bind with a NullPointerException naming that id, so every public field is
 * non-null afterwards. Screens choose which of lCertificate and noDocumentsLayout to show; this
 * class only holds the references.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the setting_vaccine_passport_fragment layout: the vaccination certificate (photo, person, doses) or a note that there is none, with scan and add buttons.
 */
public final class SettingVaccinePassportFragmentBinding implements ViewBinding {
  /**
   * The layout root, which bind casts to ScrollView; getRoot returns it for setContentView or
   * fragment inflation.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnAddCertificate;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final View dDob;

  @NonNull
  public final ImageView ivCertificate;

  @NonNull
  public final LinearLayout lCertificate;

  @NonNull
  public final TextView ldob;

  @NonNull
  public final LinearLayout noDocumentsLayout;

  @NonNull
  public final MaterialButton pillVaccination1;

  @NonNull
  public final MaterialButton pillVaccination2;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvVaccinationDate;

  @NonNull
  public final TextView tvVaccinationType;

  @NonNull
  public final ProgressBar upload;

  /**
   * Reached only from bind, after every lookup has succeeded, so no argument is null.
   */
  private SettingVaccinePassportFragmentBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnAddCertificate, @NonNull ImageButton btnBack, @NonNull MaterialButton btnScan, @NonNull View dDob, @NonNull ImageView ivCertificate, @NonNull LinearLayout lCertificate, @NonNull TextView ldob, @NonNull LinearLayout noDocumentsLayout, @NonNull MaterialButton pillVaccination1, @NonNull MaterialButton pillVaccination2, @NonNull TextView tvCountry, @NonNull TextView tvDob, @NonNull TextView tvPersonName, @NonNull TextView tvVaccinationDate, @NonNull TextView tvVaccinationType, @NonNull ProgressBar upload) {
    this.rootView = rootView;
    this.btnAddCertificate = btnAddCertificate;
    this.btnBack = btnBack;
    this.btnScan = btnScan;
    this.dDob = dDob;
    this.ivCertificate = ivCertificate;
    this.lCertificate = lCertificate;
    this.ldob = ldob;
    this.noDocumentsLayout = noDocumentsLayout;
    this.pillVaccination1 = pillVaccination1;
    this.pillVaccination2 = pillVaccination2;
    this.tvCountry = tvCountry;
    this.tvDob = tvDob;
    this.tvPersonName = tvPersonName;
    this.tvVaccinationDate = tvVaccinationDate;
    this.tvVaccinationType = tvVaccinationType;
    this.upload = upload;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingVaccinePassportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingVaccinePassportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attaching afterwards needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.setting_vaccine_passport_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingVaccinePassportFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it still knows which id was being
    // looked up when a break left the block.
    int id;
    // Each lookup breaks out of this block on its first missing view, skipping the constructor;
    // only that first missing id is reported, even if later ones are also absent.
    missingId: {
      id = R.id.btnAddCertificate;
      // Searches the views below rootView for the id; a view whose class doesn't match the
      // declared type throws ClassCastException rather than breaking.
      MaterialButton btnAddCertificate = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCertificate == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnScan;
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.dDob;
      View dDob = ViewBindings.findChildViewById(rootView, id);
      if (dDob == null) {
        break missingId;
      }

      id = R.id.ivCertificate;
      ImageView ivCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.lCertificate;
      LinearLayout lCertificate = ViewBindings.findChildViewById(rootView, id);
      if (lCertificate == null) {
        break missingId;
      }

      id = R.id.ldob;
      TextView ldob = ViewBindings.findChildViewById(rootView, id);
      if (ldob == null) {
        break missingId;
      }

      id = R.id.noDocumentsLayout;
      LinearLayout noDocumentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDocumentsLayout == null) {
        break missingId;
      }

      id = R.id.pillVaccination1;
      MaterialButton pillVaccination1 = ViewBindings.findChildViewById(rootView, id);
      if (pillVaccination1 == null) {
        break missingId;
      }

      id = R.id.pillVaccination2;
      MaterialButton pillVaccination2 = ViewBindings.findChildViewById(rootView, id);
      if (pillVaccination2 == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvDob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tvPersonName;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tvVaccinationDate;
      TextView tvVaccinationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVaccinationDate == null) {
        break missingId;
      }

      id = R.id.tvVaccinationType;
      TextView tvVaccinationType = ViewBindings.findChildViewById(rootView, id);
      if (tvVaccinationType == null) {
        break missingId;
      }

      id = R.id.upload;
      ProgressBar upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the root must be a ScrollView or this
      // cast throws.
      return new SettingVaccinePassportFragmentBinding((ScrollView) rootView, btnAddCertificate, btnBack, btnScan, dDob, ivCertificate, lCertificate, ldob, noDocumentsLayout, pillVaccination1, pillVaccination2, tvCountry, tvDob, tvPersonName, tvVaccinationDate, tvVaccinationType, upload);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/name, such as something ending in id/upload when the progress bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
