/*
 * Holds the booking wizard layout's CoordinatorLayout root and three of its descendants as typed
 * fields, so callers skip repeated lookups. Both inflate overloads build the view tree and hand it
 * to bind. bind finds each required child by ID, casts the root and calls the private constructor.
 * If a child is missing, bind stops with an exception that names it. Fields are final, so a
 * binding always points at the same views.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

public final class BookingActivityBookingWizardBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot, which returns it as a CoordinatorLayout rather
   * than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView tvTitle;

  private BookingActivityBookingWizardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull ConstraintLayout header,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.header = header;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingActivityBookingWizardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no layout parameters from a container, and attachToParent false leaves
    // the caller to add the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingActivityBookingWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the view is still inflated unattached so the parent can supply layout
    // parameters; it is added below. If attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.booking_activity_booking_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingActivityBookingWizardBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID when leaving the block.
    int id;
    // Lookups run btnBack, header, tvTitle, and the first miss decides the message; with header
    // and tvTitle both absent, the exception names header.
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view message.
      return new BookingActivityBookingWizardBinding((CoordinatorLayout) rootView, btnBack, header,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
