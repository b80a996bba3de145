/*
 * Wraps the adapter_action layout, whose one bound child is the MaterialButton btnAction inside a
 * LinearLayout root. With a single required view, bind skips the labelled block used for several
 * lookups and throws directly when the lookup fails.
 */
package com.garbezo.inboxmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garbezo.inboxmodule.R;

public final class AdapterActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  private AdapterActionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAction) {
    this.rootView = rootView;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here; attaching happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterActionBinding bind(@NonNull View rootView) {
    int id = R.id.btn_action;
    MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
    // A null result means no child under rootView carries btn_action, and the exception message
    // gives that id's resource name.
    if (btnAction == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new AdapterActionBinding((LinearLayout) rootView, btnAction);
  }
}
