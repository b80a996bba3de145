/*
 * View binding for the access point list item layout, holding typed references to the root
 * ConstraintLayout and its four TextViews. Callers either inflate the layout through one of the
 * inflate overloads or bind an already inflated view, and both paths end in bind. bind looks up
 * each required child by ID and throws NullPointerException naming the first one it cannot find,
 * so a returned binding never holds a null field.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

public final class AccessPointItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout accessPoint;

  @NonNull
  public final TextView icAccess;

  @NonNull
  public final TextView tvAccessPointDirection;

  @NonNull
  public final TextView tvAccessPointId;

  @NonNull
  public final TextView tvAccessPointName;

  private AccessPointItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accessPoint, @NonNull TextView icAccess,
      @NonNull TextView tvAccessPointDirection, @NonNull TextView tvAccessPointId,
      @NonNull TextView tvAccessPointName) {
    this.rootView = rootView;
    this.accessPoint = accessPoint;
    this.icAccess = icAccess;
    this.tvAccessPointDirection = tvAccessPointDirection;
    this.tvAccessPointId = tvAccessPointId;
    this.tvAccessPointName = tvAccessPointName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the new root rather than the parent,
    // which bind needs; the parent is still passed so the root gets matching layout parameters.
    View root = inflater.inflate(R.layout.access_point_item, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessPointItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and only a complete set of
    // views reaches the return.
    missingId: {
      // The cast is unchecked, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child lookup runs.
      ConstraintLayout accessPoint = (ConstraintLayout) rootView;

      id = R.id.ic_access;
      TextView icAccess = ViewBindings.findChildViewById(rootView, id);
      if (icAccess == null) {
        break missingId;
      }

      id = R.id.tv_access_point_direction;
      TextView tvAccessPointDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessPointDirection == null) {
        break missingId;
      }

      id = R.id.tv_access_point_id;
      TextView tvAccessPointId = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessPointId == null) {
        break missingId;
      }

      id = R.id.tv_access_point_name;
      TextView tvAccessPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessPointName == null) {
        break missingId;
      }

      return new AccessPointItemBinding((ConstraintLayout) rootView, accessPoint, icAccess,
          tvAccessPointDirection, tvAccessPointId, tvAccessPointName);
    }
    // getResourceName returns the package:type/entry form, for example a missing id name becomes
    // "Missing required view with ID: com.galvanix.accesscontrol:id/tv_access_point_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
