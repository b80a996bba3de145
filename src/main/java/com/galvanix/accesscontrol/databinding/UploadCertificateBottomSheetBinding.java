/*
 * Wraps the upload_certificate_bottom_sheet layout, whose FrameLayout root is exposed both through
 * getRoot and as addCertificateBottomSheet, together with three required buttons. inflate creates
 * the view without letting the inflater attach it and passes it to bind. bind casts the root first
 * and then finds btnDimiss, btnScan and btnUploadPDF in that order. Only a complete set reaches
 * the private constructor, and a missing button raises an exception naming its id.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

public final class UploadCertificateBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root FrameLayout itself, not a separate child, so it is the same object as getRoot.
   */
  @NonNull
  public final FrameLayout addCertificateBottomSheet;

  @NonNull
  public final MaterialButton btnDimiss;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final MaterialButton btnUploadPDF;

  private UploadCertificateBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addCertificateBottomSheet, @NonNull MaterialButton btnDimiss,
      @NonNull MaterialButton btnScan, @NonNull MaterialButton btnUploadPDF) {
    this.rootView = rootView;
    this.addCertificateBottomSheet = addCertificateBottomSheet;
    this.btnDimiss = btnDimiss;
    this.btnScan = btnScan;
    this.btnUploadPDF = btnUploadPDF;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadCertificateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the sheet is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadCertificateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the sheet's own FrameLayout for bind to cast. attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.upload_certificate_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadCertificateBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any button is checked. No break can happen before id is first
      // set below.
      FrameLayout addCertificateBottomSheet = (FrameLayout) rootView;

      // From here on, each id is stored before its search, so a break leaves id naming the first
      // absent button.
      id = R.id.btnDimiss;
      MaterialButton btnDimiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDimiss == null) {
        break missingId;
      }

      id = R.id.btnScan;
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnUploadPDF;
      MaterialButton btnUploadPDF = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadPDF == null) {
        break missingId;
      }

      // The root is cast again here; the rootView and addCertificateBottomSheet arguments are the
      // same object.
      return new UploadCertificateBottomSheetBinding((FrameLayout) rootView,
          addCertificateBottomSheet, btnDimiss, btnScan, btnUploadPDF);
    }
    // Example: with btnDimiss and btnScan present but btnUploadPDF absent, id is
    // R.id.btnUploadPDF, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
