/*
 * Binds R.layout.fragment_exception, a ConstraintLayout holding a banner LinearLayout, an inner
 * ConstraintLayout named exception and a retry button. bind looks up the three children in the
 * order banner, exception, retry, and throws a NullPointerException naming the first ID not found.
 * container is not looked up: it is the root cast to ConstraintLayout, so container and getRoot()
 * return the same view.
 */
package com.garbezo.inboxmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garbezo.inboxmodule.R;

public final class FragmentExceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout exception;

  @NonNull
  public final MaterialButton retry;

  private FragmentExceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout banner, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout exception, @NonNull MaterialButton retry) {
    this.rootView = rootView;
    this.banner = banner;
    this.container = container;
    this.exception = exception;
    this.retry = retry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only. With attachToParent true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExceptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is updated before each lookup so that the error after the block names the view that was
      // missing.
      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // container is taken from the root rather than searched for, so it can never be missing. It
      // is the same object as rootView.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.exception;
      ConstraintLayout exception = ViewBindings.findChildViewById(rootView, id);
      if (exception == null) {
        break missingId;
      }

      id = R.id.retry;
      MaterialButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      return new FragmentExceptionBinding((ConstraintLayout) rootView, banner, container, exception,
          retry);
    }
    // This code is reached only by a break. For example, if retry is absent, id holds R.id.retry
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
