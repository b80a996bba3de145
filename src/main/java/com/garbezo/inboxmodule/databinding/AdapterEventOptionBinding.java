/*
 * Wraps R.layout.adapter_event_option, whose top view is itself a MaterialButton, in an object
 * that holds that button. Both inflate overloads end in bind, which casts the given view, so
 * rootView and option always refer to the same button.
 */
package com.garbezo.inboxmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.garbezo.inboxmodule.R;

public final class AdapterEventOptionBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton option;

  private AdapterEventOptionBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton option) {
    this.rootView = rootView;
    this.option = option;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEventOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEventOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Passing attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_event_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEventOptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the button is the root itself. A root of any other type
    // throws ClassCastException here.
    MaterialButton option = (MaterialButton) rootView;

    return new AdapterEventOptionBinding((MaterialButton) rootView, option);
  }
}
