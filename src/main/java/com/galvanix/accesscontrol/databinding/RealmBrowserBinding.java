/*
 * Wraps the realm_browser layout. inflate builds the view tree and hands its root to bind, which
 * casts the root to CoordinatorLayout and looks up the RecyclerView and heading TextView by id. A
 * binding object exists only when every required view was found, so callers read the public fields
 * without null checks. A missing view stops construction with a NullPointerException naming its
 * resource.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

public final class RealmBrowserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout fragmentRegisteredVehicles;

  @NonNull
  public final RecyclerView recyclerModels;

  @NonNull
  public final TextView tvPageHeading;

  private RealmBrowserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout fragmentRegisteredVehicles,
      @NonNull RecyclerView recyclerModels, @NonNull TextView tvPageHeading) {
    this.rootView = rootView;
    this.fragmentRegisteredVehicles = fragmentRegisteredVehicles;
    this.recyclerModels = recyclerModels;
    this.tvPageHeading = tvPageHeading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealmBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealmBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from the parent, while
    // the attach step stays in this method.
    View root = inflater.inflate(R.layout.realm_browser, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealmBrowserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root itself serves as fragmentRegisteredVehicles, so this field and getRoot return one
      // object; a root of another class throws ClassCastException here, before any id lookup.
      CoordinatorLayout fragmentRegisteredVehicles = (CoordinatorLayout) rootView;

      id = R.id.recycler_models;
      RecyclerView recyclerModels = ViewBindings.findChildViewById(rootView, id);
      if (recyclerModels == null) {
        break missingId;
      }

      id = R.id.tvPageHeading;
      TextView tvPageHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPageHeading == null) {
        break missingId;
      }

      return new RealmBrowserBinding((CoordinatorLayout) rootView, fragmentRegisteredVehicles,
          recyclerModels, tvPageHeading);
    }
    // Example: if tvPageHeading is absent, id still holds R.id.tvPageHeading and the message ends
    // with its full name, com.galvanix.accesscontrol:id/tvPageHeading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
