/*
 * Holds direct references to the views of the dialog_action_additional layout, so callers can use
 * them without doing their own id lookups. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind looks up sixteen views beneath the root in a fixed
 * order and, only when all of them are found, wraps them with the root in a new instance. A
 * missing view ends binding with a NullPointerException naming its resource id, so a caller gets
 * either a complete object or none. Every field is final and set once, so the object never changes
 * after bind returns.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

public final class DialogActionAdditionalBinding implements ViewBinding {
  /**
   * The inflated root is kept private and handed out only through getRoot. bind casts it to
   * LinearLayout, so the layout's top-level element must be one.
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
  public final MaterialButton btnActionDialogTertiaryAction;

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
  public final LinearLayout linearLayout6;

  @NonNull
  public final MaterialButton mock;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvActionDialogMessage;

  @NonNull
  public final TextView tvActionDialogTitle;

  @NonNull
  public final VideoView vvContainer;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after all
   * sixteen lookups have returned non-null views.
   */
  private DialogActionAdditionalBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnActionDialogCancel,
      @NonNull MaterialButton btnActionDialogPrimaryAction,
      @NonNull MaterialButton btnActionDialogSecondaryAction,
      @NonNull MaterialButton btnActionDialogTertiaryAction, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout header, @NonNull ImageView ivContainer,
      @NonNull ImageView ivDrawable, @NonNull ImageView ivDrawableAlt,
      @NonNull ImageView ivPlayPlaceholder, @NonNull LinearLayout linearLayout6,
      @NonNull MaterialButton mock, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvActionDialogMessage, @NonNull TextView tvActionDialogTitle,
      @NonNull VideoView vvContainer) {
    this.rootView = rootView;
    this.btnActionDialogCancel = btnActionDialogCancel;
    this.btnActionDialogPrimaryAction = btnActionDialogPrimaryAction;
    this.btnActionDialogSecondaryAction = btnActionDialogSecondaryAction;
    this.btnActionDialogTertiaryAction = btnActionDialogTertiaryAction;
    this.frameLayout = frameLayout;
    this.header = header;
    this.ivContainer = ivContainer;
    this.ivDrawable = ivDrawable;
    this.ivDrawableAlt = ivDrawableAlt;
    this.ivPlayPlaceholder = ivPlayPlaceholder;
    this.linearLayout6 = linearLayout6;
    this.mock = mock;
    this.rlContainer = rlContainer;
    this.tvActionDialogMessage = tvActionDialogMessage;
    this.tvActionDialogTitle = tvActionDialogTitle;
    this.vvContainer = vvContainer;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowed from the View type that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. LayoutInflater then has no container to build layout params from, so the
   * root gets none from its XML layout attributes until a container assigns them later.
   */
  @NonNull
  public static DialogActionAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it directly.
   */
  @NonNull
  public static DialogActionAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params that suit parent while
    // still returning the inflated root. With true, LayoutInflater would return parent instead,
    // and bind would receive parent rather than the layout's root.
    View root = inflater.inflate(R.layout.dialog_action_additional, parent, false);
    // The root is added to parent before bind runs. If bind then throws for a missing view, the
    // incomplete view is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a root inflated elsewhere, as long as it is a LinearLayout with every
   * required id beneath it. ViewBindings.findChildViewById searches the root's children and their
   * descendants, not the root itself.
   */
  @NonNull
  public static DialogActionAdditionalBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing, keeping its id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so when several views are absent
      // only the earliest is reported. For example, if header and vvContainer are both missing,
      // the five lookups from btnActionDialogCancel through frameLayout succeed, id becomes
      // R.id.header, and the error names header.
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

      id = R.id.btnActionDialogTertiaryAction;
      MaterialButton btnActionDialogTertiaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnActionDialogTertiaryAction == null) {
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

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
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

      // Reached only after all sixteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout, so a wrong root type surfaces only once every child id has
      // been found.
      return new DialogActionAdditionalBinding((LinearLayout) rootView, btnActionDialogCancel,
          btnActionDialogPrimaryAction, btnActionDialogSecondaryAction, btnActionDialogTertiaryAction,
          frameLayout, header, ivContainer, ivDrawable, ivDrawableAlt, ivPlayPlaceholder,
          linearLayout6, mock, rlContainer, tvActionDialogMessage, tvActionDialogTitle, vvContainer);
    }
    // id still holds the value from the failed lookup, because break skips every later assignment.
    // getResourceName turns it into a name of the form package:id/entry, for example one ending in
    // id/ivDrawableAlt, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing rather than by returning null, so callers of bind and
    // inflate never need a null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
