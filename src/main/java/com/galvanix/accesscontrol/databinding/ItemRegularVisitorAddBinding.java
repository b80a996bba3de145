/*
 * Binds the list item for adding a regular visitor: one ImageView and three TextViews under a
 * LinearLayout root. Both inflate methods inflate the layout and pass the root to bind. bind finds
 * the four children in turn, breaking to a NullPointerException that names the first one missing,
 * and otherwise builds the instance through the private constructor.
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

/**
 * Holds the views of the item_regular_visitor_add layout.
 */
public final class ItemRegularVisitorAddBinding implements ViewBinding {
  /**
   * Root of the item; getRoot returns it typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVisitor;

  @NonNull
  public final TextView tvVisitor;

  @NonNull
  public final TextView tvVisitorIdentity;

  @NonNull
  public final TextView tvVisitorNumber;

  /**
   * Only bind calls this. It stores references and does no lookup, so every argument must already
   * be non-null.
   */
  private ItemRegularVisitorAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVisitor, @NonNull TextView tvVisitor, @NonNull TextView tvVisitorIdentity, @NonNull TextView tvVisitorNumber) {
    this.rootView = rootView;
    this.ivVisitor = ivVisitor;
    this.tvVisitor = tvVisitor;
    this.tvVisitorIdentity = tvVisitorIdentity;
    this.tvVisitorNumber = tvVisitorNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegularVisitorAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegularVisitorAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for LayoutParams while
    // still returning the item root. Attaching happens by hand just below, and only when asked.
    View root = inflater.inflate(R.layout.item_regular_visitor_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup records its id before searching, so when a view is missing, the break leaves id
   * naming that view. A root without one of the four ids throws instead of returning a partial
   * binding.
   */
  @NonNull
  public static ItemRegularVisitorAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivVisitor;
      ImageView ivVisitor = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitor == null) {
        break missingId;
      }

      id = R.id.tvVisitor;
      TextView tvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitor == null) {
        break missingId;
      }

      id = R.id.tvVisitorIdentity;
      TextView tvVisitorIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorIdentity == null) {
        break missingId;
      }

      id = R.id.tvVisitorNumber;
      TextView tvVisitorNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorNumber == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new ItemRegularVisitorAddBinding((LinearLayout) rootView, ivVisitor, tvVisitor, tvVisitorIdentity, tvVisitorNumber);
    }
    // If tvVisitorIdentity is absent, id is still R.id.tvVisitorIdentity at the break, so the
    // message ends with that view's resource name, of the form package:id/tvVisitorIdentity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
