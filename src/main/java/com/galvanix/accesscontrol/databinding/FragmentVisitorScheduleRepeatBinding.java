/*
 * Binds the fragment_visitor_schedule_repeat layout, whose root is a ConstraintLayout, to seven
 * CheckBox references, one per weekday name, plus the LinearLayout viewScheduleDays. inflate
 * builds the tree and hands the root to bind, which either finds every id and returns the binding
 * or throws, naming the first id it missed.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

public final class FragmentVisitorScheduleRepeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Capitalised to match the id R.id.ScheduleFriday used in bind. Despite the capital, each
   * Schedule name is an instance field, not a type.
   */
  @NonNull
  public final CheckBox ScheduleFriday;

  @NonNull
  public final CheckBox ScheduleMonday;

  @NonNull
  public final CheckBox ScheduleSaturday;

  @NonNull
  public final CheckBox ScheduleSunday;

  @NonNull
  public final CheckBox ScheduleThursday;

  @NonNull
  public final CheckBox ScheduleTuesday;

  @NonNull
  public final CheckBox ScheduleWednesday;

  @NonNull
  public final LinearLayout viewScheduleDays;

  /**
   * Only bind calls this, after all eight lookups have returned non-null views.
   */
  private FragmentVisitorScheduleRepeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox ScheduleFriday, @NonNull CheckBox ScheduleMonday,
      @NonNull CheckBox ScheduleSaturday, @NonNull CheckBox ScheduleSunday,
      @NonNull CheckBox ScheduleThursday, @NonNull CheckBox ScheduleTuesday,
      @NonNull CheckBox ScheduleWednesday, @NonNull LinearLayout viewScheduleDays) {
    this.rootView = rootView;
    this.ScheduleFriday = ScheduleFriday;
    this.ScheduleMonday = ScheduleMonday;
    this.ScheduleSaturday = ScheduleSaturday;
    this.ScheduleSunday = ScheduleSunday;
    this.ScheduleThursday = ScheduleThursday;
    this.ScheduleTuesday = ScheduleTuesday;
    this.ScheduleWednesday = ScheduleWednesday;
    this.viewScheduleDays = viewScheduleDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitorScheduleRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorScheduleRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself; addView does it afterwards so that bind still gets
    // the layout root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_visitor_schedule_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitorScheduleRepeatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the day names, not calendar order. If both Sunday and
      // Friday are missing, the break happens at ScheduleFriday, and that is the id reported.
      id = R.id.ScheduleFriday;
      CheckBox ScheduleFriday = ViewBindings.findChildViewById(rootView, id);
      if (ScheduleFriday == null) {
        break missingId;
      }

      id = R.id.ScheduleMonday;
      CheckBox ScheduleMonday = ViewBindings.findChildViewById(rootView, id);
      if (ScheduleMonday == null) {
        break missingId;
      }

      id = R.id.ScheduleSaturday;
      CheckBox ScheduleSaturday = ViewBindings.findChildViewById(rootView, id);
      if (ScheduleSaturday == null) {
        break missingId;
      }

      id = R.id.ScheduleSunday;
      CheckBox ScheduleSunday = ViewBindings.findChildViewById(rootView, id);
      if (ScheduleSunday == null) {
        break missingId;
      }

      id = R.id.ScheduleThursday;
      CheckBox ScheduleThursday = ViewBindings.findChildViewById(rootView, id);
      if (ScheduleThursday == null) {
        break missingId;
      }

      id = R.id.ScheduleTuesday;
      CheckBox ScheduleTuesday = ViewBindings.findChildViewById(rootView, id);
      if (ScheduleTuesday == null) {
        break missingId;
      }

      id = R.id.ScheduleWednesday;
      CheckBox ScheduleWednesday = ViewBindings.findChildViewById(rootView, id);
      if (ScheduleWednesday == null) {
        break missingId;
      }

      id = R.id.viewScheduleDays;
      LinearLayout viewScheduleDays = ViewBindings.findChildViewById(rootView, id);
      if (viewScheduleDays == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout whose top element has another type fails
      // here with ClassCastException.
      return new FragmentVisitorScheduleRepeatBinding((ConstraintLayout) rootView, ScheduleFriday,
          ScheduleMonday, ScheduleSaturday, ScheduleSunday, ScheduleThursday, ScheduleTuesday,
          ScheduleWednesday, viewScheduleDays);
    }
    // The failing id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
