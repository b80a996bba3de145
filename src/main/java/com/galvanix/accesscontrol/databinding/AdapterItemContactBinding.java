/*
 * Binds a contact row. bind finds the name and number TextViews under the root by id, stops at the
 * first one that is absent and throws an error naming it. Otherwise it builds the binding around
 * the root LinearLayout. Both inflate overloads inflate detached and end in bind.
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

/**
 * Holds the views of the adapter_item_contact layout.
 */
public final class AdapterItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNumber;

  private AdapterItemContactBinding(@NonNull LinearLayout rootView, @NonNull TextView contactName, @NonNull TextView contactNumber) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.contactNumber = contactNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemContactBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so the throw below reports the first missing view.
    // With both views absent, only contact_name is named.
    missingId: {
      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_number;
      TextView contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new AdapterItemContactBinding((LinearLayout) rootView, contactName, contactNumber);
    }
    // For example, a missing number view gives a name ending in id/contact_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
