/*
 * Binds the fragment_visitors layout to typed references: an add button, a search box, a floating
 * action button, an empty-state layout, loading views, the visitors RecyclerView and its
 * SwipeRefreshLayout. inflate creates the tree and passes the root to bind, which looks up each id
 * in turn and throws, naming the first one absent. The root CoordinatorLayout is also exposed as
 * the public field container, so getRoot and container return the same object.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.ui.SearchBoxWidget;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;

public final class FragmentVisitorsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAddRegular;

  /**
   * Not found by id; bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout container;

  /**
   * Typed as the project's SearchBoxWidget rather than an EditText, despite the et prefix.
   */
  @NonNull
  public final SearchBoxWidget etSearch;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout lEmptyRegulars;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final LinearProgressIndicator progressLoading;

  @NonNull
  public final RecyclerView rvVisitors;

  /**
   * This SwipeRefreshLayout is the class imported from com.galvanix.openitemsdk.controls, not the
   * AndroidX class of the same simple name.
   */
  @NonNull
  public final SwipeRefreshLayout srVisitors;

  @NonNull
  public final TextView tvLoading;

  /**
   * Private; bind passes the root view both as rootView and as container.
   */
  private FragmentVisitorsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAddRegular, @NonNull CoordinatorLayout container,
      @NonNull SearchBoxWidget etSearch, @NonNull FloatingActionButton fab,
      @NonNull LinearLayout lEmptyRegulars, @NonNull ConstraintLayout loading,
      @NonNull LinearProgressIndicator progressLoading, @NonNull RecyclerView rvVisitors,
      @NonNull SwipeRefreshLayout srVisitors, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.btnAddRegular = btnAddRegular;
    this.container = container;
    this.etSearch = etSearch;
    this.fab = fab;
    this.lEmptyRegulars = lEmptyRegulars;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.rvVisitors = rvVisitors;
    this.srVisitors = srVisitors;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to inflate is always false. When attachToParent is set, the root is
    // added afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_visitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitorsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnAddRegular;
      MaterialButton btnAddRegular = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRegular == null) {
        break missingId;
      }

      // Taken from the root with a cast instead of a lookup, so it never triggers the missing-id
      // path. A root that is not a CoordinatorLayout throws ClassCastException here, before the
      // remaining lookups run.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.etSearch;
      SearchBoxWidget etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.lEmptyRegulars;
      LinearLayout lEmptyRegulars = ViewBindings.findChildViewById(rootView, id);
      if (lEmptyRegulars == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      LinearProgressIndicator progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rvVisitors;
      RecyclerView rvVisitors = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitors == null) {
        break missingId;
      }

      id = R.id.srVisitors;
      SwipeRefreshLayout srVisitors = ViewBindings.findChildViewById(rootView, id);
      if (srVisitors == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; it is the same object already held in
      // container.
      return new FragmentVisitorsBinding((CoordinatorLayout) rootView, btnAddRegular, container,
          etSearch, fab, lEmptyRegulars, loading, progressLoading, rvVisitors, srVisitors,
          tvLoading);
    }
    // Only failed lookups by id reach this; a failed container cast ends in its own exception
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
