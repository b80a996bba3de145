/*
 * Turns the notification settings layout into typed fields: a back MaterialButton, a RecyclerView
 * and a heading TextView under a LinearLayout root. Both inflate methods pass the root to bind,
 * which finds each view by ID and either returns a binding with all three set or throws naming the
 * first absent one.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

public final class SettingNotificationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final RecyclerView preferences;

  @NonNull
  public final TextView tvPageHeading;

  private SettingNotificationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull RecyclerView preferences,
      @NonNull TextView tvPageHeading) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.preferences = preferences;
    this.tvPageHeading = tvPageHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned view is unattached, and with no parent its root layout_* attributes give no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only shapes LayoutParams; addView attaches, throwing
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.setting_notification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingNotificationFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message below.
    int id;
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.preferences;
      // Only the lookup happens here; no adapter or layout manager is set, and the RecyclerView
      // shows no items until the caller sets both.
      RecyclerView preferences = ViewBindings.findChildViewById(rootView, id);
      if (preferences == null) {
        break missingId;
      }

      id = R.id.tvPageHeading;
      TextView tvPageHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPageHeading == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new SettingNotificationFragmentBinding((LinearLayout) rootView, btnBack, preferences,
          tvPageHeading);
    }
    // The message carries the full name of the failing ID, e.g. one ending in id/preferences.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
