/*
 * Binds one booking row layout whose RelativeLayout root holds six TextViews: PIN, phone number
 * and its icon, time and its icon, and visitor name. A caller inflates the row, with or without a
 * parent, or passes an existing one to bind. bind finds each label, casts the root and returns an
 * object whose final fields let the caller set text without further lookups. All six labels are
 * required; the first one missing stops binding with an exception that names it.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

public final class BookingArrayItemBinding implements ViewBinding {
  /**
   * The row's root; getRoot returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblBookingsBookingPin;

  @NonNull
  public final TextView lblBookingsPhoneNumber;

  /**
   * The icon labels are TextViews, not ImageViews, so the binding only offers TextView methods for
   * them.
   */
  @NonNull
  public final TextView lblBookingsPhoneNumberIcon;

  @NonNull
  public final TextView lblBookingsTime;

  @NonNull
  public final TextView lblBookingsTimeIcon;

  @NonNull
  public final TextView lblBookingsVisitorName;

  private BookingArrayItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lblBookingsBookingPin, @NonNull TextView lblBookingsPhoneNumber,
      @NonNull TextView lblBookingsPhoneNumberIcon, @NonNull TextView lblBookingsTime,
      @NonNull TextView lblBookingsTimeIcon, @NonNull TextView lblBookingsVisitorName) {
    this.rootView = rootView;
    this.lblBookingsBookingPin = lblBookingsBookingPin;
    this.lblBookingsPhoneNumber = lblBookingsPhoneNumber;
    this.lblBookingsPhoneNumberIcon = lblBookingsPhoneNumberIcon;
    this.lblBookingsTime = lblBookingsTime;
    this.lblBookingsTimeIcon = lblBookingsTimeIcon;
    this.lblBookingsVisitorName = lblBookingsVisitorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingArrayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row has no layout parameters from a container; when rows are placed in
    // a list, the three-argument overload with the list as parent lets it supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingArrayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed through. When it is true, parent
    // must be non-null, or parent.addView throws a NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.booking_array_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingArrayItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID when leaving the block.
    int id;
    // If only lblBookingsTime is missing, the block breaks with id equal to R.id.lblBookingsTime.
    // The message then ends in that resource's name, in the form package:id/lblBookingsTime, and
    // the two lookups after it never run.
    missingId: {
      id = R.id.lblBookingsBookingPin;
      TextView lblBookingsBookingPin = ViewBindings.findChildViewById(rootView, id);
      if (lblBookingsBookingPin == null) {
        break missingId;
      }

      id = R.id.lblBookingsPhoneNumber;
      TextView lblBookingsPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblBookingsPhoneNumber == null) {
        break missingId;
      }

      id = R.id.lblBookingsPhoneNumberIcon;
      TextView lblBookingsPhoneNumberIcon = ViewBindings.findChildViewById(rootView, id);
      if (lblBookingsPhoneNumberIcon == null) {
        break missingId;
      }

      id = R.id.lblBookingsTime;
      TextView lblBookingsTime = ViewBindings.findChildViewById(rootView, id);
      if (lblBookingsTime == null) {
        break missingId;
      }

      id = R.id.lblBookingsTimeIcon;
      TextView lblBookingsTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (lblBookingsTimeIcon == null) {
        break missingId;
      }

      // The last label checked; once it is found, every required view is known to be present.
      id = R.id.lblBookingsVisitorName;
      TextView lblBookingsVisitorName = ViewBindings.findChildViewById(rootView, id);
      if (lblBookingsVisitorName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws a ClassCastException; the
      // missing-view check does not cover the root's type.
      return new BookingArrayItemBinding((RelativeLayout) rootView, lblBookingsBookingPin,
          lblBookingsPhoneNumber, lblBookingsPhoneNumberIcon, lblBookingsTime, lblBookingsTimeIcon,
          lblBookingsVisitorName);
    }
    // The name comes from the root's Resources, so it lists the ID as defined in this layout's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
