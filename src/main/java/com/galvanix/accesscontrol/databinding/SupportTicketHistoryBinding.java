/*
 * Wraps the support_ticket_history layout, whose root is a MaterialCardView, and exposes its image
 * and two text views as typed fields. inflate produces the view and optionally attaches it to a
 * parent. bind then checks ivImage, tvComment and tvDate in that order and builds the instance
 * only if all three are present. A missing child ends bind with an exception naming it, so a
 * returned binding never has null fields.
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

import com.google.android.material.card.MaterialCardView;
import com.galvanix.accesscontrol.R;

public final class SupportTicketHistoryBinding implements ViewBinding {
  /**
   * The card passed to bind, cast rather than looked up by id.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  private SupportTicketHistoryBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvComment, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportTicketHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the card is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportTicketHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so that root is the card itself, which bind can cast.
    // Attaching happens separately, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.support_ticket_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportTicketHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup records its id first, so a break carries the id of the first absent child to
    // the code after the block.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // If the root is not a MaterialCardView, this throws ClassCastException, checked only after
      // all three children are found.
      return new SupportTicketHistoryBinding((MaterialCardView) rootView, ivImage, tvComment,
          tvDate);
    }
    // Example: a layout with ivImage but no tvComment stops at the second lookup, so the message
    // names R.id.tvComment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
