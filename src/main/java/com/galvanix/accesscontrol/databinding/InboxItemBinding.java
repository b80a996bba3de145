/*
 * Binds one inbox list row. inflate loads R.layout.inbox_item, and bind resolves nine required
 * children under a RelativeLayout root, returning a binding or throwing with the first missing id.
 * The root also serves as the public inboxMessage field, so getRoot and inboxMessage return the
 * same view. Each field is final and set once, so the binding stays fixed to the tree it was made
 * from.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

public final class InboxItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child lookup: bind stores the root itself here.
   */
  @NonNull
  public final RelativeLayout inboxMessage;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDisclosure;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconSmall;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLinkifydate;

  @NonNull
  public final TextView tvSubject;

  private InboxItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout inboxMessage,
      @NonNull ImageView ivDelete, @NonNull ImageView ivDisclosure, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIconSmall, @NonNull ImageView ivUnread, @NonNull TextView tvBody,
      @NonNull TextView tvDate, @NonNull TextView tvLinkifydate, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.inboxMessage = inboxMessage;
    this.ivDelete = ivDelete;
    this.ivDisclosure = ivDisclosure;
    this.ivIcon = ivIcon;
    this.ivIconSmall = ivIconSmall;
    this.ivUnread = ivUnread;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvLinkifydate = tvLinkifydate;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is returned detached and without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root's layout params come from it. Attaching is left to the
    // explicit addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.inbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before any child is
      // searched.
      RelativeLayout inboxMessage = (RelativeLayout) rootView;

      id = R.id.iv_delete;
      // Each lookup sets id before searching, so whichever lookup returns null leaves its own id
      // for the error message.
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_disclosure;
      ImageView ivDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (ivDisclosure == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_small;
      ImageView ivIconSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSmall == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_linkifydate;
      TextView tvLinkifydate = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkifydate == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // Only reached after all nine lookups found a view, so no field of the result is null.
      return new InboxItemBinding((RelativeLayout) rootView, inboxMessage, ivDelete, ivDisclosure,
          ivIcon, ivIconSmall, ivUnread, tvBody, tvDate, tvLinkifydate, tvSubject);
    }
    // For example, a row layout whose earlier ids all exist but which lacks iv_unread stops at
    // that check and throws a message ending in id/iv_unread.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
