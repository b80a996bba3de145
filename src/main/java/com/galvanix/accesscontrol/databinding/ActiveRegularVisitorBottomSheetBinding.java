/*
 * View binding for the regular visitor bottom sheet layout, holding its root FrameLayout and its
 * dismiss and share buttons. The inflate overloads create the layout and hand the result to bind,
 * which can also be called directly on an existing view. bind finds each button by ID and throws
 * NullPointerException naming the first missing one, so a returned binding has no null fields.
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

public final class ActiveRegularVisitorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final FrameLayout addCertificateBottomSheet;

  @NonNull
  public final MaterialButton btnDimiss;

  @NonNull
  public final MaterialButton btnShare;

  private ActiveRegularVisitorBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addCertificateBottomSheet, @NonNull MaterialButton btnDimiss,
      @NonNull MaterialButton btnShare) {
    this.rootView = rootView;
    this.addCertificateBottomSheet = addCertificateBottomSheet;
    this.btnDimiss = btnDimiss;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveRegularVisitorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveRegularVisitorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the sheet's own root; when attachToParent is
    // true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.active_regular_visitor_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveRegularVisitorBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw; reaching the return means both
    // buttons were found.
    missingId: {
      FrameLayout addCertificateBottomSheet = (FrameLayout) rootView;

      // btnDimiss is checked before btnShare, so if both are missing the exception names
      // btnDimiss.
      id = R.id.btnDimiss;
      MaterialButton btnDimiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDimiss == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      return new ActiveRegularVisitorBottomSheetBinding((FrameLayout) rootView,
          addCertificateBottomSheet, btnDimiss, btnShare);
    }
    // For a missing share button the message reads "Missing required view with ID:
    // com.galvanix.accesscontrol:id/btn_share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
