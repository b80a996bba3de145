/*
 * Wraps the support_ticket layout so callers reach its views through typed fields instead of
 * repeated id lookups. Callers either use one of the two inflate overloads, which both end in
 * bind, or pass an already inflated view straight to bind. bind looks up each required child by id
 * in a fixed order and treats the root itself as a ConstraintLayout. Only after every lookup
 * succeeds does it call the private constructor, so each instance holds a full set of non-null
 * views. If any child is absent, the whole bind fails with an exception naming that child's id.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class SupportTicketBinding implements ViewBinding {
  /**
   * The same object as supportTicket; it is kept private and exposed through getRoot so the class
   * meets the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final LinearLayout lPersonIdentifier;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final MaterialRatingBar ratingBar;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * one and the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout supportTicket;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvCreationDate;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSummary;

  /**
   * Private, so bind is the only way to build an instance, and bind checks every argument for null
   * before calling this.
   */
  private SupportTicketBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView ivIcon,
      @NonNull LinearLayout lPersonIdentifier, @NonNull LinearLayout linearLayout13,
      @NonNull LinearLayout linearLayout14, @NonNull MaterialRatingBar ratingBar,
      @NonNull ConstraintLayout supportTicket, @NonNull TextView tvContactName,
      @NonNull TextView tvCreationDate, @NonNull TextView tvDetails, @NonNull TextView tvState,
      @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.lPersonIdentifier = lPersonIdentifier;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.ratingBar = ratingBar;
    this.supportTicket = supportTicket;
    this.tvContactName = tvContactName;
    this.tvCreationDate = tvCreationDate;
    this.tvDetails = tvDetails;
    this.tvState = tvState;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere,
    // so the caller must add getRoot to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false even when the caller asks for attachment, so the returned view
    // is the layout's own root rather than the parent. That root is what bind must search. The
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.support_ticket, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView, so
    // callers that ask to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first child not
    // found. A complete pass returns from inside the block and never reaches the code after it.
    missingId: {
      id = R.id.ivIcon;
      // findChildViewById returns null when no descendant carries the id. The result is cast to
      // the declared type on assignment, so a child of a different class fails with
      // ClassCastException instead of the missing-view error.
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lPersonIdentifier;
      LinearLayout lPersonIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (lPersonIdentifier == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException, and only after
      // the first five children have been found.
      ConstraintLayout supportTicket = (ConstraintLayout) rootView;

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvCreationDate;
      TextView tvCreationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationDate == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      return new SupportTicketBinding((ConstraintLayout) rootView, ivIcon, lPersonIdentifier,
          linearLayout13, linearLayout14, ratingBar, supportTicket, tvContactName, tvCreationDate,
          tvDetails, tvState, tvSummary);
    }
    // Example: if ivIcon is found but lPersonIdentifier is not, id still holds
    // R.id.lPersonIdentifier. getResourceName then turns it into the full package:type/entry name
    // that goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException, so a caller that catches only other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
