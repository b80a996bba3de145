/*
 * Binds the active regular-visitor list item: an ImageView, five TextViews, a ProgressBar, a
 * SwitchMaterial, a LinearLayout and seven CheckBoxes. inflate builds the tree and passes its root
 * to bind. bind resolves all sixteen children and stops at the first missing id with a
 * NullPointerException that names it. The fields are declared alphabetically, but bind looks the
 * views up in a different order, so which missing view is reported first follows bind, not the
 * field list.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvanix.accesscontrol.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds the views of the item_regular_visitor_active layout.
 */
public final class ItemRegularVisitorActiveBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot. bind casts the supplied view to LinearLayout only after
   * all child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven CheckBox fields are separate lookups. The class keeps no collection of them, so code
   * that treats them as a set must name each field.
   */
  @NonNull
  public final CheckBox fri;

  @NonNull
  public final ImageView ivVisitor;

  /**
   * Bound exactly as inflated; nothing in this class changes its visibility or progress.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final CheckBox mon;

  @NonNull
  public final LinearLayout repeat;

  @NonNull
  public final CheckBox sat;

  @NonNull
  public final CheckBox sun;

  @NonNull
  public final SwitchMaterial swActivateVisitor;

  @NonNull
  public final CheckBox thurs;

  @NonNull
  public final CheckBox tues;

  @NonNull
  public final TextView tvValidFrom;

  @NonNull
  public final TextView tvValidTo;

  @NonNull
  public final TextView tvVisitor;

  @NonNull
  public final TextView tvVisitorIdentity;

  @NonNull
  public final TextView tvVisitorNumber;

  @NonNull
  public final CheckBox wed;

  /**
   * Private, so only bind creates instances. The parameters are in alphabetical field order, which
   * the argument list of bind's return statement must follow exactly.
   */
  private ItemRegularVisitorActiveBinding(@NonNull LinearLayout rootView, @NonNull CheckBox fri, @NonNull ImageView ivVisitor, @NonNull ProgressBar loading, @NonNull CheckBox mon, @NonNull LinearLayout repeat, @NonNull CheckBox sat, @NonNull CheckBox sun, @NonNull SwitchMaterial swActivateVisitor, @NonNull CheckBox thurs, @NonNull CheckBox tues, @NonNull TextView tvValidFrom, @NonNull TextView tvValidTo, @NonNull TextView tvVisitor, @NonNull TextView tvVisitorIdentity, @NonNull TextView tvVisitorNumber, @NonNull CheckBox wed) {
    this.rootView = rootView;
    this.fri = fri;
    this.ivVisitor = ivVisitor;
    this.loading = loading;
    this.mon = mon;
    this.repeat = repeat;
    this.sat = sat;
    this.sun = sun;
    this.swActivateVisitor = swActivateVisitor;
    this.thurs = thurs;
    this.tues = tues;
    this.tvValidFrom = tvValidFrom;
    this.tvValidTo = tvValidTo;
    this.tvVisitor = tvVisitor;
    this.tvVisitorIdentity = tvVisitorIdentity;
    this.tvVisitorNumber = tvVisitorNumber;
    this.wed = wed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegularVisitorActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegularVisitorActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the item's own root is returned. parent is used only for
    // LayoutParams, and the root is added to it just below when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_regular_visitor_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so a null result breaks out of the labelled block with id naming
   * the missing view. Execution then skips the return and reaches the throw.
   */
  @NonNull
  public static ItemRegularVisitorActiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // From here the lookup order runs through the image, the text views, the switch and the
      // LinearLayout, then the check boxes from mon to sun. This order decides which id is
      // reported when more than one is missing.
      id = R.id.ivVisitor;
      ImageView ivVisitor = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitor == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tvVisitor;
      TextView tvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitor == null) {
        break missingId;
      }

      id = R.id.tvVisitorIdentity;
      TextView tvVisitorIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorIdentity == null) {
        break missingId;
      }

      id = R.id.tvVisitorNumber;
      TextView tvVisitorNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorNumber == null) {
        break missingId;
      }

      id = R.id.tvValidFrom;
      TextView tvValidFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvValidFrom == null) {
        break missingId;
      }

      id = R.id.tvValidTo;
      TextView tvValidTo = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTo == null) {
        break missingId;
      }

      id = R.id.swActivateVisitor;
      SwitchMaterial swActivateVisitor = ViewBindings.findChildViewById(rootView, id);
      if (swActivateVisitor == null) {
        break missingId;
      }

      id = R.id.repeat;
      LinearLayout repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.mon;
      CheckBox mon = ViewBindings.findChildViewById(rootView, id);
      if (mon == null) {
        break missingId;
      }

      id = R.id.tues;
      CheckBox tues = ViewBindings.findChildViewById(rootView, id);
      if (tues == null) {
        break missingId;
      }

      id = R.id.wed;
      CheckBox wed = ViewBindings.findChildViewById(rootView, id);
      if (wed == null) {
        break missingId;
      }

      id = R.id.thurs;
      CheckBox thurs = ViewBindings.findChildViewById(rootView, id);
      if (thurs == null) {
        break missingId;
      }

      id = R.id.fri;
      CheckBox fri = ViewBindings.findChildViewById(rootView, id);
      if (fri == null) {
        break missingId;
      }

      id = R.id.sat;
      CheckBox sat = ViewBindings.findChildViewById(rootView, id);
      if (sat == null) {
        break missingId;
      }

      id = R.id.sun;
      CheckBox sun = ViewBindings.findChildViewById(rootView, id);
      if (sun == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded. Note that the arguments are in
      // constructor order, which differs from the lookup order above.
      return new ItemRegularVisitorActiveBinding((LinearLayout) rootView, fri, ivVisitor, loading, mon, repeat, sat, sun, swActivateVisitor, thurs, tues, tvValidFrom, tvValidTo, tvVisitor, tvVisitorIdentity, tvVisitorNumber, wed);
    }
    // For example, if both tues and sat are missing, the tues lookup runs first and breaks, so the
    // exception names tues and sat is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
