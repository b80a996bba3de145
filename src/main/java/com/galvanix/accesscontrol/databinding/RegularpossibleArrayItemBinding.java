/*
 * Binds regularpossible_array_item, a RelativeLayout row with a CheckBox, an ImageView and two
 * TextViews. inflate creates the row and passes its root to bind. bind finds the four children by
 * id in field order and casts the root only when building the binding. The first absent child ends
 * the search with a NullPointerException naming its id.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

public final class RegularpossibleArrayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbRegularsSelected;

  @NonNull
  public final ImageView imgRegularsFacial;

  @NonNull
  public final TextView lblRegularPersonIdentifier;

  @NonNull
  public final TextView lblRegularsVisitorName;

  private RegularpossibleArrayItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbRegularsSelected, @NonNull ImageView imgRegularsFacial,
      @NonNull TextView lblRegularPersonIdentifier, @NonNull TextView lblRegularsVisitorName) {
    this.rootView = rootView;
    this.cbRegularsSelected = cbRegularsSelected;
    this.imgRegularsFacial = imgRegularsFacial;
    this.lblRegularPersonIdentifier = lblRegularPersonIdentifier;
    this.lblRegularsVisitorName = lblRegularsVisitorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegularpossibleArrayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout params from that parent
   * without adding the row to it.
   */
  @NonNull
  public static RegularpossibleArrayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.regularpossible_array_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegularpossibleArrayItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // findChildViewById returns null for an absent id, which breaks to the error path; a view of
      // a different class under this id throws ClassCastException at the assignment instead.
      id = R.id.cbRegularsSelected;
      CheckBox cbRegularsSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbRegularsSelected == null) {
        break missingId;
      }

      id = R.id.imgRegularsFacial;
      ImageView imgRegularsFacial = ViewBindings.findChildViewById(rootView, id);
      if (imgRegularsFacial == null) {
        break missingId;
      }

      id = R.id.lblRegularPersonIdentifier;
      TextView lblRegularPersonIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (lblRegularPersonIdentifier == null) {
        break missingId;
      }

      id = R.id.lblRegularsVisitorName;
      TextView lblRegularsVisitorName = ViewBindings.findChildViewById(rootView, id);
      if (lblRegularsVisitorName == null) {
        break missingId;
      }

      // The root cast comes last here, so a root that is not a RelativeLayout fails with
      // ClassCastException only after all four children are found.
      return new RegularpossibleArrayItemBinding((RelativeLayout) rootView, cbRegularsSelected,
          imgRegularsFacial, lblRegularPersonIdentifier, lblRegularsVisitorName);
    }
    // Example: without lblRegularsVisitorName, three lookups pass and the message names that id in
    // package:id/lblRegularsVisitorName form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
