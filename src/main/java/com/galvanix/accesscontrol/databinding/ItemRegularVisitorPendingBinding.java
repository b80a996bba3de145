/*
 * Binds the pending regular-visitor list item, which has only an ImageView and a TextView under a
 * LinearLayout root. inflate builds the tree and calls bind, which looks up both ids and throws a
 * NullPointerException naming the first one missing. Otherwise it returns an instance holding the
 * root and both views.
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
 * Holds the views of the item_regular_visitor_pending layout.
 */
public final class ItemRegularVisitorPendingBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot and cast from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVisitor;

  @NonNull
  public final TextView tvVisitor;

  /**
   * Private and used only by bind, with arguments already checked for null.
   */
  private ItemRegularVisitorPendingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVisitor, @NonNull TextView tvVisitor) {
    this.rootView = rootView;
    this.ivVisitor = ivVisitor;
    this.tvVisitor = tvVisitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegularVisitorPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegularVisitorPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the item root, not parent. parent only shapes
    // LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_regular_visitor_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ivVisitor is checked before tvVisitor, so when both are absent, the exception names ivVisitor.
   */
  @NonNull
  public static ItemRegularVisitorPendingBinding bind(@NonNull View rootView) {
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

      // The cast requires the root to be a LinearLayout and runs only after both lookups have
      // succeeded.
      return new ItemRegularVisitorPendingBinding((LinearLayout) rootView, ivVisitor, tvVisitor);
    }
    // Builds the message from the id of the failed lookup, for example a name of the form
    // package:id/tvVisitor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
