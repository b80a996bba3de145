/*
 * Wraps the upload_image_action_sheet layout: a FrameLayout root, exposed both through getRoot and
 * as addCertificateBottomSheet, plus a button and a RecyclerView. inflate builds the view and
 * passes it to bind. bind casts the root first, then looks up btn_dimiss and share_via in that
 * order, and creates the binding only if both exist. A missing child stops bind with an exception
 * carrying its id.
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

public final class UploadImageActionSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root FrameLayout itself, not a looked-up child, so it matches getRoot.
   */
  @NonNull
  public final FrameLayout addCertificateBottomSheet;

  @NonNull
  public final MaterialButton btnDimiss;

  /**
   * Found under the share_via id; the binding only exposes it, and any adapter or layout manager
   * must be set by the caller.
   */
  @NonNull
  public final RecyclerView shareVia;

  private UploadImageActionSheetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addCertificateBottomSheet, @NonNull MaterialButton btnDimiss,
      @NonNull RecyclerView shareVia) {
    this.rootView = rootView;
    this.addCertificateBottomSheet = addCertificateBottomSheet;
    this.btnDimiss = btnDimiss;
    this.shareVia = shareVia;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadImageActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the sheet has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadImageActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the FrameLayout that bind casts. Attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.upload_image_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadImageActionSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of another class throws ClassCastException
      // before any child is checked.
      FrameLayout addCertificateBottomSheet = (FrameLayout) rootView;

      // The field btnDimiss is filled from the btn_dimiss id. The id is stored first, so a break
      // reports it.
      id = R.id.btn_dimiss;
      MaterialButton btnDimiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDimiss == null) {
        break missingId;
      }

      id = R.id.share_via;
      RecyclerView shareVia = ViewBindings.findChildViewById(rootView, id);
      if (shareVia == null) {
        break missingId;
      }

      return new UploadImageActionSheetBinding((FrameLayout) rootView, addCertificateBottomSheet,
          btnDimiss, shareVia);
    }
    // Example: if btn_dimiss is found but share_via is not, id is R.id.share_via, and its resource
    // name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
