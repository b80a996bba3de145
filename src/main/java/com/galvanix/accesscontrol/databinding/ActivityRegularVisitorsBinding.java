/*
 * Binds a layout whose only bound view is its root. The root FrameLayout serves as both rootView
 * and the regulars field, so bind looks nothing up and cannot report a missing id.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvanix.accesscontrol.R;

/**
 * Holds the views of the activity_regular_visitors layout.
 */
public final class ActivityRegularVisitorsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout regulars;

  private ActivityRegularVisitorsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout regulars) {
    this.rootView = rootView;
    this.regulars = regulars;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegularVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegularVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added with addView only when asked; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_regular_visitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegularVisitorsBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts and be stored, because casting null does
    // not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // This is the same object as rootView; a root that is not a FrameLayout fails this cast with a
    // ClassCastException.
    FrameLayout regulars = (FrameLayout) rootView;
    return new ActivityRegularVisitorsBinding((FrameLayout) rootView, regulars);
  }
}
