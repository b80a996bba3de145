/*
 * Binds the date_event_action_sheet layout, a LinearLayout root holding four required Buttons.
 * Both inflate overloads create the view tree and hand it to bind. bind resolves each button by ID
 * in turn and returns a binding only when all four exist. Otherwise it throws naming the first
 * absent ID, and no partly filled binding is ever created.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

public final class DateEventActionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDateEventActionSheetCancel;

  @NonNull
  public final Button btnDateEventActionSheetCopyEvent;

  @NonNull
  public final Button btnDateEventActionSheetCreateEvent;

  @NonNull
  public final Button btnDateEventActionSheetShowCalender;

  /**
   * The constructor is private. The only path to an instance is bind, which has already checked
   * that each button is non-null.
   */
  private DateEventActionSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDateEventActionSheetCancel,
      @NonNull Button btnDateEventActionSheetCopyEvent,
      @NonNull Button btnDateEventActionSheetCreateEvent,
      @NonNull Button btnDateEventActionSheetShowCalender) {
    this.rootView = rootView;
    this.btnDateEventActionSheetCancel = btnDateEventActionSheetCancel;
    this.btnDateEventActionSheetCopyEvent = btnDateEventActionSheetCopyEvent;
    this.btnDateEventActionSheetCreateEvent = btnDateEventActionSheetCreateEvent;
    this.btnDateEventActionSheetShowCalender = btnDateEventActionSheetShowCalender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateEventActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the sheet is inflated detached and with no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateEventActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false applies its layout parameters without adding the view.
    // Attaching is left to addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.date_event_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateEventActionSheetBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The buttons are checked in declaration order. A layout lacking both the cancel and copy
      // buttons reports only btnDateEventActionSheetCancel.
      id = R.id.btnDateEventActionSheetCancel;
      Button btnDateEventActionSheetCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDateEventActionSheetCancel == null) {
        break missingId;
      }

      id = R.id.btnDateEventActionSheetCopyEvent;
      Button btnDateEventActionSheetCopyEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnDateEventActionSheetCopyEvent == null) {
        break missingId;
      }

      id = R.id.btnDateEventActionSheetCreateEvent;
      Button btnDateEventActionSheetCreateEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnDateEventActionSheetCreateEvent == null) {
        break missingId;
      }

      id = R.id.btnDateEventActionSheetShowCalender;
      // ViewBindings searches the whole subtree under rootView, so a button nested inside another
      // group inside the LinearLayout is still found.
      Button btnDateEventActionSheetShowCalender = ViewBindings.findChildViewById(rootView, id);
      if (btnDateEventActionSheetShowCalender == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Another type throws ClassCastException here, after all
      // four buttons were found.
      return new DateEventActionSheetBinding((LinearLayout) rootView,
          btnDateEventActionSheetCancel, btnDateEventActionSheetCopyEvent,
          btnDateEventActionSheetCreateEvent, btnDateEventActionSheetShowCalender);
    }
    // The failed ID is turned into its resource name, so the exception identifies the missing
    // button rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
