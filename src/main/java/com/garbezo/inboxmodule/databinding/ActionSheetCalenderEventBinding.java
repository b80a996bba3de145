/*
 * Wraps the action_sheet_calender_event layout so callers reach its two MaterialButtons, its
 * RecyclerView and its two TextViews through final fields instead of repeated lookups. Both
 * inflate overloads lead into bind. bind resolves each child by id in a fixed order and throws a
 * NullPointerException naming the first absent id, so a returned binding never holds a null view.
 */
package com.garbezo.inboxmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garbezo.inboxmodule.R;

public final class ActionSheetCalenderEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton dismiss;

  @NonNull
  public final MaterialButton mock;

  @NonNull
  public final RecyclerView options;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView title;

  private ActionSheetCalenderEventBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton dismiss, @NonNull MaterialButton mock,
      @NonNull RecyclerView options, @NonNull TextView privacyPolicy, @NonNull TextView title) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.mock = mock;
    this.options = options;
    this.privacyPolicy = privacyPolicy;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetCalenderEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetCalenderEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build the root's layout params from
    // parent. The view is then added explicitly, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.action_sheet_calender_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetCalenderEventBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view when the block is left.
    int id;
    // Lookups run top to bottom and the first miss leaves the block, so if dismiss and title were
    // both absent, the exception would name only dismiss.
    missingId: {
      id = R.id.dismiss;
      MaterialButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.mock;
      MaterialButton mock = ViewBindings.findChildViewById(rootView, id);
      if (mock == null) {
        break missingId;
      }

      id = R.id.options;
      RecyclerView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the layout root; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActionSheetCalenderEventBinding((LinearLayout) rootView, dismiss, mock, options,
          privacyPolicy, title);
    }
    // getResourceName turns the numeric id left in id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
