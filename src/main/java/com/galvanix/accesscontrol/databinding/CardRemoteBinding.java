/*
 * Gives typed access to the views of the card_remote layout so callers don't repeat ID lookups.
 * Both inflate overloads build the view tree and pass it to bind. bind casts the root, finds each
 * required child by ID, and throws with the resource name of the first missing child. The root is
 * a MaterialCardView that also serves as the card field.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galvanix.accesscontrol.R;

public final class CardRemoteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialButton chevronRight;

  @NonNull
  public final MaterialButton icRemoteType;

  @NonNull
  public final ImageView ivRemoteType;

  @NonNull
  public final TextView lblRemoteTitle;

  @NonNull
  public final MaterialButton tvDetails;

  private CardRemoteBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull MaterialButton chevronRight, @NonNull MaterialButton icRemoteType,
      @NonNull ImageView ivRemoteType, @NonNull TextView lblRemoteTitle,
      @NonNull MaterialButton tvDetails) {
    this.rootView = rootView;
    this.card = card;
    this.chevronRight = chevronRight;
    this.icRemoteType = icRemoteType;
    this.ivRemoteType = ivRemoteType;
    this.lblRemoteTitle = lblRemoteTitle;
    this.tvDetails = tvDetails;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the inflated root gets no parent-derived layout parameters
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The parent can then supply layout parameters,
    // while attaching is left to the explicit addView below. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.card_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRemoteBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The root is cast rather than looked up by ID. A root of any other type throws
      // ClassCastException before any child lookup runs.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.chevron_right;
      MaterialButton chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.icRemoteType;
      MaterialButton icRemoteType = ViewBindings.findChildViewById(rootView, id);
      if (icRemoteType == null) {
        break missingId;
      }

      id = R.id.ivRemoteType;
      ImageView ivRemoteType = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteType == null) {
        break missingId;
      }

      id = R.id.lblRemoteTitle;
      TextView lblRemoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblRemoteTitle == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      MaterialButton tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      // This line is reached only when all five lookups returned non-null views, which is why
      // every field can be marked non-null.
      return new CardRemoteBinding((MaterialCardView) rootView, card, chevronRight, icRemoteType,
          ivRemoteType, lblRemoteTitle, tvDetails);
    }
    // id still holds the last ID tried, which is the missing one. A layout without tvDetails, for
    // example, gives a message ending in that ID's full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
