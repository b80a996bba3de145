/*
 * Wraps the remote_bottom_action_sheet layout so callers can reach its progress indicator and text
 * view through typed fields instead of repeated id lookups. Both inflate overloads end in bind,
 * which resolves every required child once and then either builds the holder or throws an
 * exception naming the first id it could not find. The root FrameLayout is exposed twice, through
 * getRoot and through addCertificateBottomSheet, and both refer to the same view object.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.galvanix.accesscontrol.R;

public final class RemoteBottomActionSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind takes this view from the root itself, not from an id lookup.
   */
  @NonNull
  public final FrameLayout addCertificateBottomSheet;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator2;

  @NonNull
  public final TextView textView14;

  private RemoteBottomActionSheetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addCertificateBottomSheet,
      @NonNull CircularProgressIndicator circularProgressIndicator2,
      @NonNull TextView textView14) {
    this.rootView = rootView;
    this.addCertificateBottomSheet = addCertificateBottomSheet;
    this.circularProgressIndicator2 = circularProgressIndicator2;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteBottomActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteBottomActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so parent only supplies layout params and attaching is done
    // explicitly below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.remote_bottom_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteBottomActionSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than with the missing-view message.
      FrameLayout addCertificateBottomSheet = (FrameLayout) rootView;

      id = R.id.circularProgressIndicator2;
      CircularProgressIndicator circularProgressIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator2 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      return new RemoteBottomActionSheetBinding((FrameLayout) rootView, addCertificateBottomSheet,
          circularProgressIndicator2, textView14);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
