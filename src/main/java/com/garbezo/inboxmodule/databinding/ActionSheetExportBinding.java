/*
 * Wraps the action_sheet_export layout: a MaterialButton, two TextViews and a nested LinearLayout,
 * all found under a LinearLayout root. bind performs the four id lookups in sequence. It either
 * builds the binding with all of them or throws a NullPointerException naming the id it stopped
 * at. The inflate overloads only create the view tree and hand it to bind.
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

import com.google.android.material.button.MaterialButton;
import com.garbezo.inboxmodule.R;

public final class ActionSheetExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton exporting;

  @NonNull
  public final TextView filename;

  /**
   * A LinearLayout found by id inside the root, a different object from rootView even though both
   * have the same type.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView title;

  private ActionSheetExportBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton exporting, @NonNull TextView filename,
      @NonNull LinearLayout linearLayout2, @NonNull TextView title) {
    this.rootView = rootView;
    this.exporting = exporting;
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
  public static ActionSheetExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false; attaching is done by the addView call
    // below, and only on request.
    View root = inflater.inflate(R.layout.action_sheet_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetExportBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view when the block is left.
    int id;
    // exporting is checked first and title last, so the id in the error is the earliest absent
    // view in that order.
    missingId: {
      id = R.id.exporting;
      MaterialButton exporting = ViewBindings.findChildViewById(rootView, id);
      if (exporting == null) {
        break missingId;
      }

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

      return new ActionSheetExportBinding((LinearLayout) rootView, exporting, filename,
          linearLayout2, title);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts
    // that value for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
