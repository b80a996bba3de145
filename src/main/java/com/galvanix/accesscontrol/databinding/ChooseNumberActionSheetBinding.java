/*
 * Gives typed access to the choose_number_action_sheet layout, a FrameLayout root with three
 * MaterialButtons and two TextViews. inflate builds the tree and passes it to bind. bind casts the
 * root and looks up each required child in turn, throwing with the first missing ID's resource
 * name. The root is also exposed as actionSheetBottomSheet, so both refer to one view.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

public final class ChooseNumberActionSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is identical to rootView, because bind passes the same cast root twice.
   */
  @NonNull
  public final FrameLayout actionSheetBottomSheet;

  @NonNull
  public final MaterialButton btnDismiss;

  @NonNull
  public final MaterialButton enterNumber;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton selectContacts;

  @NonNull
  public final TextView title;

  private ChooseNumberActionSheetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actionSheetBottomSheet, @NonNull MaterialButton btnDismiss,
      @NonNull MaterialButton enterNumber, @NonNull TextView message,
      @NonNull MaterialButton selectContacts, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionSheetBottomSheet = actionSheetBottomSheet;
    this.btnDismiss = btnDismiss;
    this.enterNumber = enterNumber;
    this.message = message;
    this.selectContacts = selectContacts;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseNumberActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseNumberActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_number_action_sheet, parent, false);
    // addView is used only when attachToParent is true, and then parent must be non-null. The
    // earlier inflate call never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseNumberActionSheetBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a non-FrameLayout root throws ClassCastException
      // before any missing child can be reported.
      FrameLayout actionSheetBottomSheet = (FrameLayout) rootView;

      // The check order sets which ID is named. If btn_dismiss and title are both absent,
      // btn_dismiss is reported.
      id = R.id.btn_dismiss;
      MaterialButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.enter_number;
      MaterialButton enterNumber = ViewBindings.findChildViewById(rootView, id);
      if (enterNumber == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.select_contacts;
      MaterialButton selectContacts = ViewBindings.findChildViewById(rootView, id);
      if (selectContacts == null) {
        break missingId;
      }

      // This is the last of five checks. Passing it means every required child exists.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and actionSheetBottomSheet receive the same FrameLayout, so getRoot() and the
      // field stay interchangeable.
      return new ChooseNumberActionSheetBinding((FrameLayout) rootView, actionSheetBottomSheet,
          btnDismiss, enterNumber, message, selectContacts, title);
    }
    // id still holds the value set before the failed lookup, and that value is named in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
