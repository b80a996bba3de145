/*
 * Binds R.layout.adapter_inbox_filter, whose root view is a single Chip. inflate builds the view
 * and hands it to bind, which casts it, so getRoot() and filter return the same Chip.
 */
package com.garbezo.inboxmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.garbezo.inboxmodule.R;

public final class AdapterInboxFilterBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip filter;

  private AdapterInboxFilterBinding(@NonNull Chip rootView, @NonNull Chip filter) {
    this.rootView = rootView;
    this.filter = filter;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInboxFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInboxFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the attach step below stays optional. The
    // one-argument inflate passes null and false.
    View root = inflater.inflate(R.layout.adapter_inbox_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInboxFilterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The Chip is the root itself, and any other view type throws ClassCastException.
    Chip filter = (Chip) rootView;

    return new AdapterInboxFilterBinding((Chip) rootView, filter);
  }
}
