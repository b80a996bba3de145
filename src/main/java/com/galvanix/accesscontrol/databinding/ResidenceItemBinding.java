/*
 * Holds the residence_item layout's single text view, residenceName, beside its LinearLayout root.
 * Either inflate overload passes the new view to bind. bind finds residenceName by id and, when it
 * is absent, throws a NullPointerException carrying the resource name, so a returned binding
 * always has both fields set.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

public final class ResidenceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView residenceName;

  private ResidenceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView residenceName) {
    this.rootView = rootView;
    this.residenceName = residenceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResidenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResidenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately puts the attach step under the
    // attachToParent flag. parent may be null only when that flag is false.
    View root = inflater.inflate(R.layout.residence_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResidenceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.residence_name;
      TextView residenceName = ViewBindings.findChildViewById(rootView, id);
      if (residenceName == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds, so a root of another type throws
      // ClassCastException here.
      return new ResidenceItemBinding((LinearLayout) rootView, residenceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
