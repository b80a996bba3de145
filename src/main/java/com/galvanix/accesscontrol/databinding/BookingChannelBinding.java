/*
 * Binds a booking channel layout: a LinearLayout root holding an image, a button and two text
 * views. A view tree is inflated or passed in, and bind checks the four required children by ID,
 * in declaration order. Then it casts the root and builds an object whose final fields give direct
 * typed access. If one child is missing, the first one in the check order is named in a
 * NullPointerException.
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
import com.galvanix.accesscontrol.R;

public final class BookingChannelBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout so getRoot can return that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBookingChannel;

  /**
   * The field name follows the resource ID materialButton2 as it stands; renaming that ID in the
   * layout changes the name used in the lookup below.
   */
  @NonNull
  public final MaterialButton materialButton2;

  @NonNull
  public final TextView tvBookingChannel;

  @NonNull
  public final TextView tvChannelDesc;

  private BookingChannelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBookingChannel, @NonNull MaterialButton materialButton2,
      @NonNull TextView tvBookingChannel, @NonNull TextView tvChannelDesc) {
    this.rootView = rootView;
    this.ivBookingChannel = ivBookingChannel;
    this.materialButton2 = materialButton2;
    this.tvBookingChannel = tvBookingChannel;
    this.tvChannelDesc = tvChannelDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attachment depends on attachToParent below,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.booking_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingChannelBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID when leaving the block.
    int id;
    // Underscored IDs such as iv_booking_channel and tv_channel_desc map to camelCase fields,
    // while materialButton2 is used unchanged.
    missingId: {
      id = R.id.iv_booking_channel;
      ImageView ivBookingChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivBookingChannel == null) {
        break missingId;
      }

      id = R.id.materialButton2;
      MaterialButton materialButton2 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton2 == null) {
        break missingId;
      }

      id = R.id.tv_booking_channel;
      TextView tvBookingChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingChannel == null) {
        break missingId;
      }

      id = R.id.tv_channel_desc;
      TextView tvChannelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelDesc == null) {
        break missingId;
      }

      // This cast fails with a ClassCastException if the root view is not a LinearLayout.
      return new BookingChannelBinding((LinearLayout) rootView, ivBookingChannel, materialButton2,
          tvBookingChannel, tvChannelDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
