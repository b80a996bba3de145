/*
 * Binds the wizard screen: a back button, a title TextView and a ViewPager2 under a LinearLayout
 * root. bind looks up btnBack, tvTitle and pager in that order, breaks at the first absent one and
 * throws an error naming it. Both inflate overloads inflate detached and end in bind.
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
import androidx.viewpager2.widget.ViewPager2;
import com.galvanix.accesscontrol.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the booking_wizard_activity layout.
 */
public final class BookingWizardActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  /**
   * ViewPager2 needs an adapter set by the caller before any page shows.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after every view has been found non-null.
   */
  private BookingWizardActivityBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBack, @NonNull ViewPager2 pager, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pager = pager;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingWizardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingWizardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so parent only supplies layout params. addView follows
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.booking_wizard_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingWizardActivityBinding bind(@NonNull View rootView) {
    // After a break, id is the lookup that failed.
    int id;
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // A ClassCastException here means the layout root is not a LinearLayout.
      return new BookingWizardActivityBinding((LinearLayout) rootView, btnBack, pager, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name, for example one ending in id/pager, marks a
    // layout that is missing that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
