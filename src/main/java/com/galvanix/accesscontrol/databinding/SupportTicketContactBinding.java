/*
 * Wraps the support_ticket_contact layout, whose root is a LinearLayout, and exposes four required
 * child views as typed fields. The inflate overloads inflate the layout without letting the
 * inflater attach it, add it to the parent themselves when asked, and hand the result to bind.
 * bind finds ivIcon, tvContact, tvDetails and tvIcon in that order and builds the instance only if
 * all four exist, so no field holds null.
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

import com.galvanix.accesscontrol.R;

public final class SupportTicketContactBinding implements ViewBinding {
  /**
   * Not one of the looked-up children: this is whatever view was handed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvIcon;

  private SupportTicketContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvContact, @NonNull TextView tvDetails, @NonNull TextView tvIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContact = tvContact;
    this.tvDetails = tvDetails;
    this.tvIcon = tvIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportTicketContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportTicketContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attachToParent is true, so root is the layout's own root
    // and not the parent. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.support_ticket_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportTicketContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each search, so leaving the block by break keeps the id of the first
    // child that is absent.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, which can
      // only happen after all four children have been found.
      return new SupportTicketContactBinding((LinearLayout) rootView, ivIcon, tvContact, tvDetails,
          tvIcon);
    }
    // For example, a layout lacking tvDetails breaks out with id equal to R.id.tvDetails, and the
    // exception message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
