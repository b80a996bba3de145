/*
 * Binds the fragment_remote_auth layout, whose root is a MaterialCardView, to typed fields for an
 * ImageView, a TextView and a LinearLayout found below it. The inflate overloads create the tree
 * and pass it to bind, which resolves the three children by id and throws if any is absent.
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

import com.google.android.material.card.MaterialCardView;
import com.galvanix.accesscontrol.R;

public final class FragmentRemoteAuthBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView btnScanPasswordlessAuth;

  @NonNull
  public final TextView lblPasswordlessAuthScan;

  @NonNull
  public final LinearLayout llPasswordlessAuthScan;

  /**
   * Same object as rootView. bind assigns it from the root instead of looking it up, so the card
   * is reachable both here and through getRoot.
   */
  @NonNull
  public final MaterialCardView scanAuthQr;

  private FragmentRemoteAuthBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView btnScanPasswordlessAuth, @NonNull TextView lblPasswordlessAuthScan,
      @NonNull LinearLayout llPasswordlessAuthScan, @NonNull MaterialCardView scanAuthQr) {
    this.rootView = rootView;
    this.btnScanPasswordlessAuth = btnScanPasswordlessAuth;
    this.lblPasswordlessAuthScan = lblPasswordlessAuthScan;
    this.llPasswordlessAuthScan = llPasswordlessAuthScan;
    this.scanAuthQr = scanAuthQr;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoteAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the card itself, which bind requires.
    // Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_remote_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup, the break leaves id holding that view's id, which becomes the
    // exception message.
    missingId: {
      id = R.id.btnScanPasswordlessAuth;
      ImageView btnScanPasswordlessAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnScanPasswordlessAuth == null) {
        break missingId;
      }

      id = R.id.lblPasswordlessAuthScan;
      TextView lblPasswordlessAuthScan = ViewBindings.findChildViewById(rootView, id);
      if (lblPasswordlessAuthScan == null) {
        break missingId;
      }

      id = R.id.llPasswordlessAuthScan;
      LinearLayout llPasswordlessAuthScan = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordlessAuthScan == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById only searches below rootView and this view is
      // the root. A root that is not a MaterialCardView fails with ClassCastException.
      MaterialCardView scanAuthQr = (MaterialCardView) rootView;

      return new FragmentRemoteAuthBinding((MaterialCardView) rootView, btnScanPasswordlessAuth,
          lblPasswordlessAuthScan, llPasswordlessAuthScan, scanAuthQr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
