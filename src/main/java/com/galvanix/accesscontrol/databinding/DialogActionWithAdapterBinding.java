/*
 * Gives typed access to the views of the dialog_action_with_adapter layout: a header, title,
 * message, a ListView and four MaterialButtons. inflate builds the layout and passes its root to
 * bind. bind fetches eight views by id in sequence and creates the binding only when none is
 * missing, throwing a NullPointerException that names the first missing id otherwise. All
 * references are final, so one instance stays valid for as long as its views do.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

public final class DialogActionWithAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnActionDialogCancel;

  @NonNull
  public final MaterialButton btnActionDialogPrimaryAction;

  @NonNull
  public final MaterialButton btnActionDialogSecondaryAction;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ListView listEstates;

  @NonNull
  public final MaterialButton mock;

  @NonNull
  public final TextView tvActionDialogMessage;

  @NonNull
  public final TextView tvActionDialogTitle;

  /**
   * Called only by bind after all eight lookups succeeded, so each public field is non-null.
   */
  private DialogActionWithAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnActionDialogCancel,
      @NonNull MaterialButton btnActionDialogPrimaryAction,
      @NonNull MaterialButton btnActionDialogSecondaryAction, @NonNull ConstraintLayout header,
      @NonNull ListView listEstates, @NonNull MaterialButton mock,
      @NonNull TextView tvActionDialogMessage, @NonNull TextView tvActionDialogTitle) {
    this.rootView = rootView;
    this.btnActionDialogCancel = btnActionDialogCancel;
    this.btnActionDialogPrimaryAction = btnActionDialogPrimaryAction;
    this.btnActionDialogSecondaryAction = btnActionDialogSecondaryAction;
    this.header = header;
    this.listEstates = listEstates;
    this.mock = mock;
    this.tvActionDialogMessage = tvActionDialogMessage;
    this.tvActionDialogTitle = tvActionDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root receives no layout params from its XML attributes until a
   * container provides them.
   */
  @NonNull
  public static DialogActionWithAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionWithAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false makes the inflater return the layout's root instead of parent. bind needs that
    // root to search for the child ids, while parent still determines the layout params.
    View root = inflater.inflate(R.layout.dialog_action_with_adapter, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind any LinearLayout whose descendants hold all eight ids; it is not limited to roots
   * that inflate produced.
   */
  @NonNull
  public static DialogActionWithAdapterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing, keeping its id.
    int id;
    missingId: {
      // The first missing id in this sequence is the one reported. For example, with listEstates
      // absent, the four lookups from btnActionDialogCancel through header pass, id becomes
      // R.id.listEstates, and later views are never searched.
      id = R.id.btnActionDialogCancel;
      MaterialButton btnActionDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnActionDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnActionDialogPrimaryAction;
      MaterialButton btnActionDialogPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnActionDialogPrimaryAction == null) {
        break missingId;
      }

      id = R.id.btnActionDialogSecondaryAction;
      MaterialButton btnActionDialogSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnActionDialogSecondaryAction == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.listEstates;
      ListView listEstates = ViewBindings.findChildViewById(rootView, id);
      if (listEstates == null) {
        break missingId;
      }

      id = R.id.mock;
      MaterialButton mock = ViewBindings.findChildViewById(rootView, id);
      if (mock == null) {
        break missingId;
      }

      id = R.id.tvActionDialogMessage;
      TextView tvActionDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvActionDialogTitle;
      TextView tvActionDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDialogTitle == null) {
        break missingId;
      }

      // Only reached when every lookup found its view. A root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new DialogActionWithAdapterBinding((LinearLayout) rootView, btnActionDialogCancel,
          btnActionDialogPrimaryAction, btnActionDialogSecondaryAction, header, listEstates, mock,
          tvActionDialogMessage, tvActionDialogTitle);
    }
    // id still holds the failed lookup's value, because break skips the remaining assignments.
    // getResourceName formats it as package:id/entry, for example ending in id/listEstates.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
