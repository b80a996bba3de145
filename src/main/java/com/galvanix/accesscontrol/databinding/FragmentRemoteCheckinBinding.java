/*
 * Binds the fragment_remote_checkin layout, a LinearLayout root, to five typed child views: a
 * MaterialButton, an ImageView, a MaterialCardView, a LinearLayout and a TextView. Both inflate
 * overloads end in bind. bind looks the children up by id in declaration order and either builds
 * the instance or throws naming the first missing id.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galvanix.accesscontrol.R;

public final class FragmentRemoteCheckinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRequestPermissions;

  @NonNull
  public final ImageView btnScanCheckIn;

  @NonNull
  public final MaterialCardView cardCheckInScan;

  @NonNull
  public final LinearLayout lPermissionRequest;

  @NonNull
  public final TextView lblCheckInScan;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private FragmentRemoteCheckinBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRequestPermissions, @NonNull ImageView btnScanCheckIn,
      @NonNull MaterialCardView cardCheckInScan, @NonNull LinearLayout lPermissionRequest,
      @NonNull TextView lblCheckInScan) {
    this.rootView = rootView;
    this.btnRequestPermissions = btnRequestPermissions;
    this.btnScanCheckIn = btnScanCheckIn;
    this.cardCheckInScan = cardCheckInScan;
    this.lPermissionRequest = lPermissionRequest;
    this.lblCheckInScan = lblCheckInScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoteCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the LinearLayout itself comes back. When attachToParent is true,
    // it is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_remote_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteCheckinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so on a break it identifies exactly the view that
    // could not be found.
    missingId: {
      id = R.id.btnRequestPermissions;
      MaterialButton btnRequestPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermissions == null) {
        break missingId;
      }

      id = R.id.btnScanCheckIn;
      ImageView btnScanCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnScanCheckIn == null) {
        break missingId;
      }

      id = R.id.cardCheckInScan;
      MaterialCardView cardCheckInScan = ViewBindings.findChildViewById(rootView, id);
      if (cardCheckInScan == null) {
        break missingId;
      }

      id = R.id.lPermissionRequest;
      LinearLayout lPermissionRequest = ViewBindings.findChildViewById(rootView, id);
      if (lPermissionRequest == null) {
        break missingId;
      }

      id = R.id.lblCheckInScan;
      TextView lblCheckInScan = ViewBindings.findChildViewById(rootView, id);
      if (lblCheckInScan == null) {
        break missingId;
      }

      // Reached only if all five lookups found a view. A root that is not a LinearLayout causes
      // ClassCastException here.
      return new FragmentRemoteCheckinBinding((LinearLayout) rootView, btnRequestPermissions,
          btnScanCheckIn, cardCheckInScan, lPermissionRequest, lblCheckInScan);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/lblCheckInScan when that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
