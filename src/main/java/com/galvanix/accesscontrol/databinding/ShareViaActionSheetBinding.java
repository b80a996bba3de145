/*
 * Binds the share_via_action_sheet layout: a FrameLayout root, two MaterialButton views and a
 * RecyclerView. bind takes the root as addCertificateBottomSheet without a lookup, then checks
 * btn_dimiss, btn_privacy_policy and share_via in that order. It throws a NullPointerException for
 * the first one missing; otherwise the private constructor stores all five references.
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

public final class ShareViaActionSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout addCertificateBottomSheet;

  @NonNull
  public final MaterialButton btnDimiss;

  @NonNull
  public final MaterialButton btnPrivacyPolicy;

  @NonNull
  public final RecyclerView shareVia;

  private ShareViaActionSheetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addCertificateBottomSheet, @NonNull MaterialButton btnDimiss,
      @NonNull MaterialButton btnPrivacyPolicy, @NonNull RecyclerView shareVia) {
    this.rootView = rootView;
    this.addCertificateBottomSheet = addCertificateBottomSheet;
    this.btnDimiss = btnDimiss;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.shareVia = shareVia;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareViaActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareViaActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_via_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareViaActionSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize compiled bytecode for size and performance.
    int id;
    missingId: {
      // Cast first and outside any check, because findChildViewById never returns the view it
      // starts from, so the root's own id cannot be looked up; a root that is not a FrameLayout
      // throws a ClassCastException here, before any child is checked.
      FrameLayout addCertificateBottomSheet = (FrameLayout) rootView;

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

      id = R.id.share_via;
      RecyclerView shareVia = ViewBindings.findChildViewById(rootView, id);
      if (shareVia == null) {
        break missingId;
      }

      return new ShareViaActionSheetBinding((FrameLayout) rootView, addCertificateBottomSheet,
          btnDimiss, btnPrivacyPolicy, shareVia);
    }
    // id still holds the failed lookup's id, so the message names it; for example, it ends in
    // id/share_via when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
