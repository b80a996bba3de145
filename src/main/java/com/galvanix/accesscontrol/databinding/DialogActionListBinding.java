/*
 * Gives typed access to the views of the dialog_action_list layout: a title, message, error text,
 * a reason input with its layout, a list and two action controls. inflate creates the layout and
 * passes its root to bind. bind resolves eight ids in order and constructs the binding only when
 * all are present, otherwise it throws a NullPointerException naming the first absent id. The
 * fields are final and never reassigned.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.layout.AutoResizeTextView;

public final class DialogActionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnActionDialogCancel;

  @NonNull
  public final Button btnActionDialogPrimaryAction;

  @NonNull
  public final TextInputEditText etReason;

  @NonNull
  public final TextInputLayout lReason;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final TextView tvActionDialogErrorMessage;

  @NonNull
  public final TextView tvActionDialogMessage;

  @NonNull
  public final AutoResizeTextView tvActionDialogTitle;

  /**
   * Reached only from bind after all eight views were found, so no field can be null.
   */
  private DialogActionListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnActionDialogCancel, @NonNull Button btnActionDialogPrimaryAction,
      @NonNull TextInputEditText etReason, @NonNull TextInputLayout lReason, @NonNull ListView lvItems,
      @NonNull TextView tvActionDialogErrorMessage, @NonNull TextView tvActionDialogMessage,
      @NonNull AutoResizeTextView tvActionDialogTitle) {
    this.rootView = rootView;
    this.btnActionDialogCancel = btnActionDialogCancel;
    this.btnActionDialogPrimaryAction = btnActionDialogPrimaryAction;
    this.etReason = etReason;
    this.lReason = lReason;
    this.lvItems = lvItems;
    this.tvActionDialogErrorMessage = tvActionDialogErrorMessage;
    this.tvActionDialogMessage = tvActionDialogMessage;
    this.tvActionDialogTitle = tvActionDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root view gets no layout params from its XML attributes until a
   * container assigns them.
   */
  @NonNull
  public static DialogActionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the layout's root rather than parent, while parent
    // still shapes the generated layout params.
    View root = inflater.inflate(R.layout.dialog_action_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any LinearLayout root whose descendants carry all eight ids, whether or not inflate
   * produced it.
   */
  @NonNull
  public static DialogActionListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing, keeping its id.
    int id;
    missingId: {
      // Order decides which id is reported when several are missing. For example, if etReason and
      // lvItems are both absent, the first two lookups succeed, the block exits at R.id.etReason,
      // and only etReason appears in the message.
      id = R.id.btnActionDialogCancel;
      TextView btnActionDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnActionDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnActionDialogPrimaryAction;
      Button btnActionDialogPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnActionDialogPrimaryAction == null) {
        break missingId;
      }

      id = R.id.etReason;
      TextInputEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.lReason;
      TextInputLayout lReason = ViewBindings.findChildViewById(rootView, id);
      if (lReason == null) {
        break missingId;
      }

      id = R.id.lvItems;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.tvActionDialogErrorMessage;
      TextView tvActionDialogErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDialogErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvActionDialogMessage;
      TextView tvActionDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvActionDialogTitle;
      // The generic lookup returns the type named on the left, so a view with this id that is not
      // an AutoResizeTextView causes a ClassCastException at this assignment instead of the
      // missing-view error.
      AutoResizeTextView tvActionDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDialogTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout is detected only after every
      // child was found.
      return new DialogActionListBinding((LinearLayout) rootView, btnActionDialogCancel,
          btnActionDialogPrimaryAction, etReason, lReason, lvItems, tvActionDialogErrorMessage,
          tvActionDialogMessage, tvActionDialogTitle);
    }
    // id keeps the failed lookup's value because break skips all later assignments.
    // getResourceName renders it as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
