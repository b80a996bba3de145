/*
 * Gives typed access to the views of the checkpoint_access_item layout, a ConstraintLayout root
 * with four required TextViews. inflate builds the tree and defers to bind. bind casts the root,
 * checks each child in turn, and throws with the resource name of the first absent one. The root
 * doubles as the accessPoint field, so the two references name one view.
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

public final class CheckpointAccessItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the same instance as rootView, set from the same cast in bind.
   */
  @NonNull
  public final ConstraintLayout accessPoint;

  @NonNull
  public final TextView icAccess;

  @NonNull
  public final TextView tvCheckPointAccess;

  @NonNull
  public final TextView tvCheckPointId;

  @NonNull
  public final TextView tvCheckPointName;

  private CheckpointAccessItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accessPoint, @NonNull TextView icAccess,
      @NonNull TextView tvCheckPointAccess, @NonNull TextView tvCheckPointId,
      @NonNull TextView tvCheckPointName) {
    this.rootView = rootView;
    this.accessPoint = accessPoint;
    this.icAccess = icAccess;
    this.tvCheckPointAccess = tvCheckPointAccess;
    this.tvCheckPointId = tvCheckPointId;
    this.tvCheckPointName = tvCheckPointName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckpointAccessItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor measured against a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckpointAccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root receives that parent's layout parameters but is not attached.
    // Attaching happens only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.checkpoint_access_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckpointAccessItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout fails here with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout accessPoint = (ConstraintLayout) rootView;

      // Lookup order decides which ID is reported. If ic_access and tv_check_point_name are both
      // absent, the message names ic_access.
      id = R.id.ic_access;
      TextView icAccess = ViewBindings.findChildViewById(rootView, id);
      if (icAccess == null) {
        break missingId;
      }

      id = R.id.tv_check_point_access;
      TextView tvCheckPointAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPointAccess == null) {
        break missingId;
      }

      id = R.id.tv_check_point_id;
      TextView tvCheckPointId = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPointId == null) {
        break missingId;
      }

      id = R.id.tv_check_point_name;
      TextView tvCheckPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPointName == null) {
        break missingId;
      }

      // This is reached only after all four TextViews resolved.
      return new CheckpointAccessItemBinding((ConstraintLayout) rootView, accessPoint, icAccess,
          tvCheckPointAccess, tvCheckPointId, tvCheckPointName);
    }
    // id holds the ID of the check that broke out of the block, and it is converted to a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
