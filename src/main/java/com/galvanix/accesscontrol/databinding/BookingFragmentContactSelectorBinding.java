/*
 * Binds the contact selector fragment's layout: a CoordinatorLayout root with a content area, a
 * permission request panel and its allow button. A view tree is inflated or passed in, and bind
 * checks all three children before building the object. The final fields let fragment code toggle
 * the panel and content, or attach a listener to the button. The binding itself keeps no
 * permission state.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

public final class BookingFragmentContactSelectorBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so getRoot returns that type, matching the cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton allowPermissions;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout requestPermission;

  private BookingFragmentContactSelectorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton allowPermissions, @NonNull ConstraintLayout content,
      @NonNull LinearLayout requestPermission) {
    this.rootView = rootView;
    this.allowPermissions = allowPermissions;
    this.content = content;
    this.requestPermission = requestPermission;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingFragmentContactSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout parameters are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingFragmentContactSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the view is added here by hand, and parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.booking_fragment_contact_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingFragmentContactSelectorBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID when leaving the block.
    int id;
    // allow_permissions is checked first, then content, then request_permission. A layout missing
    // both panels reports content, the earlier of the two.
    missingId: {
      id = R.id.allow_permissions;
      MaterialButton allowPermissions = ViewBindings.findChildViewById(rootView, id);
      if (allowPermissions == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.request_permission;
      LinearLayout requestPermission = ViewBindings.findChildViewById(rootView, id);
      if (requestPermission == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or the cast throws a ClassCastException even though
      // all three children were found.
      return new BookingFragmentContactSelectorBinding((CoordinatorLayout) rootView,
          allowPermissions, content, requestPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
