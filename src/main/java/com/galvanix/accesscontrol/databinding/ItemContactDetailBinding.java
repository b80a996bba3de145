/*
 * Binds a row with two text views, a type label and a value, under a LinearLayout root. inflate
 * loads R.layout.item_contact_detail, and bind resolves both views by id or throws, naming the
 * first one missing. Both fields are final and set once in the private constructor.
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

public final class ItemContactDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactDetailType;

  @NonNull
  public final TextView contactDetailValue;

  private ItemContactDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactDetailType, @NonNull TextView contactDetailValue) {
    this.rootView = rootView;
    this.contactDetailType = contactDetailType;
    this.contactDetailValue = contactDetailValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching the root. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // contactDetailType is checked first, so if both views are missing the message names only
      // it.
      id = R.id.contactDetailType;
      TextView contactDetailType = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailType == null) {
        break missingId;
      }

      id = R.id.contactDetailValue;
      TextView contactDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailValue == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens here, after both lookups succeed, and fails if the
      // layout root is another type.
      return new ItemContactDetailBinding((LinearLayout) rootView, contactDetailType,
          contactDetailValue);
    }
    // id holds whichever of the two ids failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
