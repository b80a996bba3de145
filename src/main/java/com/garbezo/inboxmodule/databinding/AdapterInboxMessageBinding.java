/*
 * Binds R.layout.adapter_inbox_message, a ConstraintLayout holding date, subject and preview
 * texts, three ShapeableImageViews and a LinearLayout. inflate creates the view tree and passes it
 * to bind, which looks up all seven children by ID before building the object, so a returned
 * binding never has a null field. If the layout lacks any of these IDs, bind throws a
 * NullPointerException naming the first one that is missing.
 */
package com.garbezo.inboxmodule.databinding;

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

import com.google.android.material.imageview.ShapeableImageView;
import com.garbezo.inboxmodule.R;

public final class AdapterInboxMessageBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ShapeableImageView messageType;

  @NonNull
  public final TextView preview;

  @NonNull
  public final TextView subject;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final ShapeableImageView unread;

  private AdapterInboxMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout linearLayout, @NonNull ShapeableImageView messageType,
      @NonNull TextView preview, @NonNull TextView subject, @NonNull ShapeableImageView thumbnail,
      @NonNull ShapeableImageView unread) {
    this.rootView = rootView;
    this.date = date;
    this.linearLayout = linearLayout;
    this.messageType = messageType;
    this.preview = preview;
    this.subject = subject;
    this.thumbnail = thumbnail;
    this.unread = unread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInboxMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInboxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false even when a parent is given, so the parent only lends
    // layout parameters and addView below does the attaching. A null parent with attachToParent
    // true throws there.
    View root = inflater.inflate(R.layout.adapter_inbox_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInboxMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.message_type;
      ShapeableImageView messageType = ViewBindings.findChildViewById(rootView, id);
      if (messageType == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.unread;
      ShapeableImageView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeed, and the return skips the error
      // code after the block. A root that is not a ConstraintLayout throws ClassCastException
      // here, after the lookups.
      return new AdapterInboxMessageBinding((ConstraintLayout) rootView, date, linearLayout,
          messageType, preview, subject, thumbnail, unread);
    }
    // Turns the numeric ID into its resource name. For example, a layout lacking the preview view
    // yields a message ending with the name of R.id.preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
