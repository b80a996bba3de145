/*
 * Gives typed references to the views of the fragment_regular_visitors layout, so callers do not
 * need repeated findViewById calls. Either inflate overload creates the tree and hands it to bind.
 * bind looks up sixteen child views by resource id and passes them, with the CoordinatorLayout
 * root, to the private constructor. Every field is final and set once, so a binding stays tied to
 * the one view tree it was built from. If any listed id is absent below the root, bind throws
 * instead of returning a partial binding.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.ui.SearchBoxWidget;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;

public final class FragmentRegularVisitorsBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. bind casts the given view to CoordinatorLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is non-null once construction succeeds, because bind refuses to build
   * the binding when any lookup returns null.
   */
  @NonNull
  public final FloatingActionButton btnAddRegular;

  @NonNull
  public final MaterialButton btnAddRegularEmpty;

  @NonNull
  public final MaterialButton btnAddToolbar;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final ConstraintLayout lLoadingError;

  @NonNull
  public final ConstraintLayout lNoRegulars;

  @NonNull
  public final LinearLayout lRegulars;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final LinearProgressIndicator refresh;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final RecyclerView regulars;

  @NonNull
  public final SearchBoxWidget search;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private, so an instance can only come from inflate or bind, which check every argument before
   * calling it.
   */
  private FragmentRegularVisitorsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnAddRegular, @NonNull MaterialButton btnAddRegularEmpty,
      @NonNull MaterialButton btnAddToolbar, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnRetry,
      @NonNull CircularProgressIndicator circularProgressIndicator,
      @NonNull ConstraintLayout lLoadingError, @NonNull ConstraintLayout lNoRegulars,
      @NonNull LinearLayout lRegulars, @NonNull ConstraintLayout loading,
      @NonNull LinearProgressIndicator refresh, @NonNull SwipeRefreshLayout refresher,
      @NonNull RecyclerView regulars, @NonNull SearchBoxWidget search,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnAddRegular = btnAddRegular;
    this.btnAddRegularEmpty = btnAddRegularEmpty;
    this.btnAddToolbar = btnAddToolbar;
    this.btnBack = btnBack;
    this.btnRetry = btnRetry;
    this.circularProgressIndicator = circularProgressIndicator;
    this.lLoadingError = lLoadingError;
    this.lNoRegulars = lNoRegulars;
    this.lRegulars = lRegulars;
    this.loading = loading;
    this.refresh = refresh;
    this.refresher = refresher;
    this.regulars = regulars;
    this.search = search;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root gets no layout parameters from a container and is left unattached.
   */
  @NonNull
  public static FragmentRegularVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegularVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. The parent then only supplies layout parameters,
    // and inflate returns the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_regular_visitors, parent, false);
    // Attaches by hand when asked. parent must then be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, provided it has these ids with these view types; a
   * view of another type fails its assignment with ClassCastException.
   */
  @NonNull
  public static FragmentRegularVisitorsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each lookup exit on the first null. id is set before every lookup,
    // so after the break it still names the view that was not found, and later lookups are
    // skipped.
    missingId: {
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when no view has this id.
      id = R.id.btn_add_regular;
      FloatingActionButton btnAddRegular = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRegular == null) {
        break missingId;
      }

      id = R.id.btn_add_regular_empty;
      MaterialButton btnAddRegularEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRegularEmpty == null) {
        break missingId;
      }

      id = R.id.btn_add_toolbar;
      MaterialButton btnAddToolbar = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToolbar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.circularProgressIndicator;
      CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      id = R.id.l_loading_error;
      ConstraintLayout lLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (lLoadingError == null) {
        break missingId;
      }

      id = R.id.l_no_regulars;
      ConstraintLayout lNoRegulars = ViewBindings.findChildViewById(rootView, id);
      if (lNoRegulars == null) {
        break missingId;
      }

      id = R.id.l_regulars;
      LinearLayout lRegulars = ViewBindings.findChildViewById(rootView, id);
      if (lRegulars == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.refresh;
      LinearProgressIndicator refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.regulars;
      RecyclerView regulars = ViewBindings.findChildViewById(rootView, id);
      if (regulars == null) {
        break missingId;
      }

      id = R.id.search;
      SearchBoxWidget search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentRegularVisitorsBinding((CoordinatorLayout) rootView, btnAddRegular,
          btnAddRegularEmpty, btnAddToolbar, btnBack, btnRetry, circularProgressIndicator,
          lLoadingError, lNoRegulars, lRegulars, loading, refresh, refresher, regulars, search,
          toolbar, tvHeader);
    }
    // Example: if the tree lacks the refresh view, the break leaves id equal to R.id.refresh.
    // getResourceName yields the full name ending in id/refresh, and the message is "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
