/*
 * Turns the medical scheme fragment layout into typed fields: buttons, three
 * AutoCompleteTextViews, image views, nested layouts, two TextViews and a LinearProgressIndicator
 * under a CoordinatorLayout root. Both inflate methods pass the root to bind, which looks up each
 * view by ID in a fixed order and builds the binding only once every lookup succeeds. The lAnchor
 * field is not looked up; it is the root itself, so lAnchor and getRoot() return the same object.
 * The first absent ID aborts bind with a NullPointerException naming that ID, so no partly filled
 * binding ever exists.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.galvanix.accesscontrol.R;

public final class SettingMedicalSchemeFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout addCardLayout;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnTakePhoto;

  @NonNull
  public final AutoCompleteTextView etBeneficiaries;

  @NonNull
  public final AutoCompleteTextView etSchemeName;

  @NonNull
  public final AutoCompleteTextView etSchemeNumber;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivEditIcon;

  @NonNull
  public final FrameLayout ivWrapper;

  /**
   * Holds the same CoordinatorLayout as rootView; the two fields are interchangeable references to
   * the layout root.
   */
  @NonNull
  public final CoordinatorLayout lAnchor;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout llSchemeName;

  @NonNull
  public final ConstraintLayout noDocumentsLayout;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvPageHeading;

  @NonNull
  public final LinearProgressIndicator upload;

  /**
   * Many parameters share a type (three AutoCompleteTextViews, three ImageViews, three
   * LinearLayouts, two ConstraintLayouts, three MaterialButtons), so swapping two of the same type
   * still compiles but wires each field to the wrong view; the order must match the call in bind.
   */
  private SettingMedicalSchemeFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout addCardLayout, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnSave, @NonNull MaterialButton btnTakePhoto,
      @NonNull AutoCompleteTextView etBeneficiaries, @NonNull AutoCompleteTextView etSchemeName,
      @NonNull AutoCompleteTextView etSchemeNumber, @NonNull ImageView imageView2,
      @NonNull ImageView ivCard, @NonNull ImageView ivEditIcon, @NonNull FrameLayout ivWrapper,
      @NonNull CoordinatorLayout lAnchor, @NonNull LinearLayout linearLayout15,
      @NonNull LinearLayout linearLayout16, @NonNull LinearLayout llSchemeName,
      @NonNull ConstraintLayout noDocumentsLayout, @NonNull TextView textView9,
      @NonNull TextView tvPageHeading, @NonNull LinearProgressIndicator upload) {
    this.rootView = rootView;
    this.addCardLayout = addCardLayout;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.btnTakePhoto = btnTakePhoto;
    this.etBeneficiaries = etBeneficiaries;
    this.etSchemeName = etSchemeName;
    this.etSchemeNumber = etSchemeNumber;
    this.imageView2 = imageView2;
    this.ivCard = ivCard;
    this.ivEditIcon = ivEditIcon;
    this.ivWrapper = ivWrapper;
    this.lAnchor = lAnchor;
    this.linearLayout15 = linearLayout15;
    this.linearLayout16 = linearLayout16;
    this.llSchemeName = llSchemeName;
    this.noDocumentsLayout = noDocumentsLayout;
    this.textView9 = textView9;
    this.tvPageHeading = tvPageHeading;
    this.upload = upload;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMedicalSchemeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes yield no LayoutParams, and the returned
    // view is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMedicalSchemeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching LayoutParams while attach stays false; addView
    // below attaches, and attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.setting_medical_scheme_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMedicalSchemeFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message below.
    int id;
    missingId: {
      // Each lookup first stores its ID so a break leaves the failing ID behind; a layout with
      // both add_card_layout and upload missing reports add_card_layout, the earlier one.
      id = R.id.add_card_layout;
      ConstraintLayout addCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCardLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      MaterialButton btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.etBeneficiaries;
      // findChildViewById returns the view cast to the assigned type, so an element of another
      // class under this ID throws ClassCastException here rather than taking the break.
      AutoCompleteTextView etBeneficiaries = ViewBindings.findChildViewById(rootView, id);
      if (etBeneficiaries == null) {
        break missingId;
      }

      id = R.id.etSchemeName;
      AutoCompleteTextView etSchemeName = ViewBindings.findChildViewById(rootView, id);
      if (etSchemeName == null) {
        break missingId;
      }

      id = R.id.etSchemeNumber;
      AutoCompleteTextView etSchemeNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSchemeNumber == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivEditIcon;
      ImageView ivEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEditIcon == null) {
        break missingId;
      }

      id = R.id.ivWrapper;
      FrameLayout ivWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ivWrapper == null) {
        break missingId;
      }

      // The root needs no lookup, so id is not reassigned here; it still holds R.id.ivWrapper, but
      // nothing can break at this step, so that value is never reported. A root that is not a
      // CoordinatorLayout throws ClassCastException instead.
      CoordinatorLayout lAnchor = (CoordinatorLayout) rootView;

      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.ll_scheme_name;
      LinearLayout llSchemeName = ViewBindings.findChildViewById(rootView, id);
      if (llSchemeName == null) {
        break missingId;
      }

      id = R.id.no_documents_layout;
      ConstraintLayout noDocumentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDocumentsLayout == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvPageHeading;
      TextView tvPageHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPageHeading == null) {
        break missingId;
      }

      id = R.id.upload;
      // As with the other typed lookups, an element under R.id.upload that is not a
      // LinearProgressIndicator fails with ClassCastException, not with the missing-view message.
      LinearProgressIndicator upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // rootView and lAnchor are the same object, once cast for the root field and once as the
      // named field.
      return new SettingMedicalSchemeFragmentBinding((CoordinatorLayout) rootView, addCardLayout,
          btnBack, btnSave, btnTakePhoto, etBeneficiaries, etSchemeName, etSchemeNumber, imageView2,
          ivCard, ivEditIcon, ivWrapper, lAnchor, linearLayout15, linearLayout16, llSchemeName,
          noDocumentsLayout, textView9, tvPageHeading, upload);
    }
    // getResourceName expands the int ID into its full resource name, so a missing etSchemeNumber
    // gives a message ending in id/etSchemeNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
