/*
 * Binds the group delegate screen's layout: a CoordinatorLayout root with a header, back button,
 * title, contact list, content area and a permission panel. A view tree is inflated or passed in,
 * then bind checks each of the six required descendants in a fixed order before anything is built.
 * The resulting object only holds final references. Code that shows or hides the permission panel,
 * or fills the contact RecyclerView, reaches those views here. It still needs its own adapter and
 * state; none is kept in this class.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

public final class BookingActivityGroupDelegateBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CoordinatorLayout, the type bind casts it to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  /**
   * Only the RecyclerView widget is bound here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView contacts;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout permissionsRequired;

  @NonNull
  public final TextView tvTitle;

  private BookingActivityGroupDelegateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull RecyclerView contacts,
      @NonNull LinearLayout content, @NonNull ConstraintLayout header,
      @NonNull ConstraintLayout permissionsRequired, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.contacts = contacts;
    this.content = content;
    this.header = header;
    this.permissionsRequired = permissionsRequired;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingActivityGroupDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until one
    // is assigned.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingActivityGroupDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape layout parameters while attachment is
    // handled in the next step. A true attachToParent with a null parent ends in a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.booking_activity_group_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingActivityGroupDelegateBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID when leaving the block.
    int id;
    // Six lookups run in declaration order; one missing view stops the block at once, so later
    // views are never searched.
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.contacts;
      RecyclerView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The lookup uses the underscored resource ID permissions_required, while the field is named
      // permissionsRequired.
      id = R.id.permissions_required;
      ConstraintLayout permissionsRequired = ViewBindings.findChildViewById(rootView, id);
      if (permissionsRequired == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws a ClassCastException here, after every child
      // was found.
      return new BookingActivityGroupDelegateBinding((CoordinatorLayout) rootView, btnBack,
          contacts, content, header, permissionsRequired, tvTitle);
    }
    // getResourceName turns the int ID into a readable resource name, so the exception shows the
    // ID's name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
