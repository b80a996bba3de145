/*
 * Wraps the action_sheet_progress layout: two TextViews and a nested LinearLayout located below a
 * LinearLayout root. The inflate overloads build the tree from that layout and pass it to bind.
 * bind resolves the three ids in order and throws a NullPointerException with the first missing
 * id's resource name rather than return a partly filled binding.
 */
package com.garbezo.inboxmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbezo.inboxmodule.R;

public final class ActionSheetProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filename;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView title;

  private ActionSheetProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView filename,
      @NonNull LinearLayout linearLayout2, @NonNull TextView title) {
    this.rootView = rootView;
    this.filename = filename;
    this.linearLayout2 = linearLayout2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params; the view joins parent through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.action_sheet_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetProgressBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view when the block is left.
    int id;
    // The order is filename, linearLayout2, title; with only linearLayout2 missing, filename
    // passes and the error names linearLayout2.
    missingId: {
      id = R.id.filename;
      TextView filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout, matching the type getRoot declares.
      return new ActionSheetProgressBinding((LinearLayout) rootView, filename, linearLayout2,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
