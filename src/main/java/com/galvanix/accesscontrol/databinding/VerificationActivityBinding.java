/*
 * Wraps the verification_activity layout, a ScrollView holding eleven required views: two buttons,
 * a PinEntryView and eight text views. The inflate overloads inflate the layout without letting
 * the inflater attach it, add it to the parent when asked, and pass it to bind. bind looks the
 * eleven children up by id in a fixed order and casts the root to ScrollView last. The private
 * constructor therefore only ever receives a complete set. If any child is absent, bind throws an
 * exception naming the first one missing, and no binding is returned.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;
import com.garbezo.pinentryview.PinEntryView;

public final class VerificationActivityBinding implements ViewBinding {
  /**
   * The ScrollView handed to bind; it is not exposed as a separate field and is reached only
   * through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnActionBarNext;

  @NonNull
  public final Button buttonSupport;

  /**
   * Found under the et_otp id and typed as the PinEntryView from the pinentryview library; a view
   * of another class under that id fails with ClassCastException in bind.
   */
  @NonNull
  public final PinEntryView etOtp;

  @NonNull
  public final TextView tvActionBarTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEstateName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSmsSent;

  @NonNull
  public final TextView tvSmsTimer;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only source of instances, and every argument it passes has already
   * passed a null check.
   */
  private VerificationActivityBinding(@NonNull ScrollView rootView,
      @NonNull Button btnActionBarNext, @NonNull Button buttonSupport, @NonNull PinEntryView etOtp,
      @NonNull TextView tvActionBarTitle, @NonNull TextView tvDescription,
      @NonNull TextView tvEstateName, @NonNull TextView tvLocation,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvSmsSent, @NonNull TextView tvSmsTimer,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnActionBarNext = btnActionBarNext;
    this.buttonSupport = buttonSupport;
    this.etOtp = etOtp;
    this.tvActionBarTitle = tvActionBarTitle;
    this.tvDescription = tvDescription;
    this.tvEstateName = tvEstateName;
    this.tvLocation = tvLocation;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSmsSent = tvSmsSent;
    this.tvSmsTimer = tvSmsTimer;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a container, so the
    // caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachment is requested, so root is the ScrollView rather than the
    // parent, and bind searches and casts the right view.
    View root = inflater.inflate(R.layout.verification_activity, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, so a parent is
    // required whenever attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Before each search, id is set to the child being looked for. Leaving by break therefore
    // keeps the id of the first absent child, while success returns from inside the block.
    missingId: {
      id = R.id.btn_action_bar_next;
      // findChildViewById yields null when no descendant has the id, and the result is cast to the
      // declared type on assignment.
      Button btnActionBarNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActionBarNext == null) {
        break missingId;
      }

      id = R.id.button_support;
      Button buttonSupport = ViewBindings.findChildViewById(rootView, id);
      if (buttonSupport == null) {
        break missingId;
      }

      id = R.id.et_otp;
      PinEntryView etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.tv_action_bar_title;
      TextView tvActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_estate_name;
      TextView tvEstateName = ViewBindings.findChildViewById(rootView, id);
      if (tvEstateName == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_sms_sent;
      TextView tvSmsSent = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsSent == null) {
        break missingId;
      }

      id = R.id.tv_sms_timer;
      TextView tvSmsTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTimer == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all eleven lookups succeed, so a wrong root class
      // surfaces as ClassCastException and never as the missing-view error.
      return new VerificationActivityBinding((ScrollView) rootView, btnActionBarNext, buttonSupport,
          etOtp, tvActionBarTitle, tvDescription, tvEstateName, tvLocation, tvPhoneNumber,
          tvSmsSent, tvSmsTimer, tvVersion);
    }
    // Example: if every view up to tv_phone_number is found but tv_sms_sent is not, id is
    // R.id.tv_sms_sent, and getResourceName supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException with the id name appended, and nothing after
    // the first missing child is checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
