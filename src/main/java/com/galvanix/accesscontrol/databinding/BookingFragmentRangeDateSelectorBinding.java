/*
 * Binds the date range screen: start and end TextViews, a FrameLayout named calendar and a done
 * button under a LinearLayout root. bind looks them up in that order and throws an error naming
 * the first absent id. Both inflate overloads inflate detached and end in bind.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvanix.accesscontrol.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the booking_fragment_range_date_selector layout.
 */
public final class BookingFragmentRangeDateSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the FrameLayout container is bound here; this binding does not reach any views inside it.
   */
  @NonNull
  public final FrameLayout calendar;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView startDate;

  /**
   * Parameters follow field-name order (calendar, done, endDate, startDate), not the start, end,
   * calendar, done order that bind uses for its lookups.
   */
  private BookingFragmentRangeDateSelectorBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout calendar, @NonNull MaterialButton done, @NonNull TextView endDate, @NonNull TextView startDate) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.done = done;
    this.endDate = endDate;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingFragmentRangeDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingFragmentRangeDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.booking_fragment_range_date_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingFragmentRangeDateSelectorBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error can name it.
    int id;
    missingId: {
      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.calendar;
      FrameLayout calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.done;
      MaterialButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException unless the layout root is a LinearLayout.
      return new BookingFragmentRangeDateSelectorBinding((LinearLayout) rootView, calendar, done, endDate, startDate);
    }
    // getResourceName gives, for example, a name ending in id/end_date when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
