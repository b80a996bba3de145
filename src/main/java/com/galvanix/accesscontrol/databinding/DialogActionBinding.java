/*
 * Gives typed access to the views of the dialog_action layout: the title, message, three buttons,
 * the header, the image, video and placeholder views, a scroll view and their containers. Either
 * inflate overload creates that layout and passes the root to bind. bind looks up fifteen views by
 * id, one after another, and builds the instance only if every one exists. Otherwise it throws a
 * NullPointerException naming the first id it could not find. Nothing is mutable after
 * construction, so the object can be kept for the dialog's lifetime.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

public final class DialogActionBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The cast in bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnActionDialogCancel;

  @NonNull
  public final MaterialButton btnActionDialogPrimaryAction;

  @NonNull
  public final MaterialButton btnActionDialogSecondaryAction;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivContainer;

  @NonNull
  public final ImageView ivDrawable;

  @NonNull
  public final ImageView ivDrawableAlt;

  @NonNull
  public final ImageView ivPlayPlaceholder;

  @NonNull
  public final MaterialButton mock;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvActionDialogMessage;

  @NonNull
  public final TextView tvActionDialogTitle;

  @NonNull
  public final VideoView vvContainer;

  /**
   * Only bind calls this, and only with fifteen views that were each checked for null, so every
   * public field is guaranteed non-null.
   */
  private DialogActionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnActionDialogCancel,
      @NonNull MaterialButton btnActionDialogPrimaryAction,
      @NonNull MaterialButton btnActionDialogSecondaryAction, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout header, @NonNull ImageView ivContainer,
      @NonNull ImageView ivDrawable, @NonNull ImageView ivDrawableAlt,
      @NonNull ImageView ivPlayPlaceholder, @NonNull MaterialButton mock,
      @NonNull RelativeLayout rlContainer, @NonNull ScrollView scrollView,
      @NonNull TextView tvActionDialogMessage, @NonNull TextView tvActionDialogTitle,
      @NonNull VideoView vvContainer) {
    this.rootView = rootView;
    this.btnActionDialogCancel = btnActionDialogCancel;
    this.btnActionDialogPrimaryAction = btnActionDialogPrimaryAction;
    this.btnActionDialogSecondaryAction = btnActionDialogSecondaryAction;
    this.frameLayout = frameLayout;
    this.header = header;
    this.ivContainer = ivContainer;
    this.ivDrawable = ivDrawable;
    this.ivDrawableAlt = ivDrawableAlt;
    this.ivPlayPlaceholder = ivPlayPlaceholder;
    this.mock = mock;
    this.rlContainer = rlContainer;
    this.scrollView = scrollView;
    this.tvActionDialogMessage = tvActionDialogMessage;
    this.tvActionDialogTitle = tvActionDialogTitle;
    this.vvContainer = vvContainer;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, which is the object bind stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root: no parent is supplied, so the root gets no layout params from
   * its XML attributes.
   */
  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand makes the inflater return the layout's own root,
    // which bind needs. Supplying parent still lets it build matching layout params.
    View root = inflater.inflate(R.layout.dialog_action, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any root that is a LinearLayout containing all fifteen ids among its descendants,
   * not only one produced by inflate.
   */
  @NonNull
  public static DialogActionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing, keeping its id.
    int id;
    missingId: {
      // Because each step exits on its first null, the reported id depends on this order. For
      // example, if scrollView is absent, the eleven lookups from btnActionDialogCancel through
      // rlContainer pass, id is set to R.id.scrollView, and the exception names that id even if
      // later views are also missing.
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

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivContainer;
      ImageView ivContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivContainer == null) {
        break missingId;
      }

      id = R.id.ivDrawable;
      ImageView ivDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawable == null) {
        break missingId;
      }

      id = R.id.ivDrawableAlt;
      ImageView ivDrawableAlt = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawableAlt == null) {
        break missingId;
      }

      id = R.id.ivPlayPlaceholder;
      ImageView ivPlayPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPlaceholder == null) {
        break missingId;
      }

      id = R.id.mock;
      MaterialButton mock = ViewBindings.findChildViewById(rootView, id);
      if (mock == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.vvContainer;
      VideoView vvContainer = ViewBindings.findChildViewById(rootView, id);
      if (vvContainer == null) {
        break missingId;
      }

      // Runs only when no lookup broke out of the block. A root that is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-view message.
      return new DialogActionBinding((LinearLayout) rootView, btnActionDialogCancel,
          btnActionDialogPrimaryAction, btnActionDialogSecondaryAction, frameLayout, header,
          ivContainer, ivDrawable, ivDrawableAlt, ivPlayPlaceholder, mock, rlContainer, scrollView,
          tvActionDialogMessage, tvActionDialogTitle, vvContainer);
    }
    // break leaves id at the value of the lookup that failed. getResourceName expands it to a name
    // of the form package:id/entry, for example ending in id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
