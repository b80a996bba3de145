/*
 * Wraps the upload_via_action_sheet layout: a FrameLayout root that is also exposed as
 * addCertificateBottomSheet, two buttons and a RecyclerView. inflate creates the view, attaches it
 * only if asked, and hands it to bind. bind casts the root and then checks btn_dimiss,
 * btn_privacy_policy and upload_via in that order. It calls the private constructor only when all
 * three are present, and otherwise throws with the missing id.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

public final class UploadViaActionSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root FrameLayout itself, not a child found by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout addCertificateBottomSheet;

  @NonNull
  public final MaterialButton btnDimiss;

  @NonNull
  public final MaterialButton btnPrivacyPolicy;

  /**
   * Taken from the upload_via id; the binding only holds the reference, and the caller sets up its
   * adapter.
   */
  @NonNull
  public final RecyclerView uploadVia;

  private UploadViaActionSheetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addCertificateBottomSheet, @NonNull MaterialButton btnDimiss,
      @NonNull MaterialButton btnPrivacyPolicy, @NonNull RecyclerView uploadVia) {
    this.rootView = rootView;
    this.addCertificateBottomSheet = addCertificateBottomSheet;
    this.btnDimiss = btnDimiss;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.uploadVia = uploadVia;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadViaActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the sheet is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadViaActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that root stays the sheet's FrameLayout. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.upload_via_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadViaActionSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // before the missing-view checks.
      FrameLayout addCertificateBottomSheet = (FrameLayout) rootView;

      // id is assigned before each search, so on a break it names the first of the three children
      // that is absent.
      id = R.id.btn_dimiss;
      MaterialButton btnDimiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDimiss == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      MaterialButton btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.upload_via;
      RecyclerView uploadVia = ViewBindings.findChildViewById(rootView, id);
      if (uploadVia == null) {
        break missingId;
      }

      // rootView and addCertificateBottomSheet receive the same cast root.
      return new UploadViaActionSheetBinding((FrameLayout) rootView, addCertificateBottomSheet,
          btnDimiss, btnPrivacyPolicy, uploadVia);
    }
    // Example: a layout with both buttons but no upload_via breaks with id equal to
    // R.id.upload_via, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
