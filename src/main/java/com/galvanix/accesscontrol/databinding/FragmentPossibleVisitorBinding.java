/*
 * Gives typed access to the views of the fragment_possible_visitor layout. Both inflate overloads
 * build the layout and pass its root to bind. bind resolves each child by id in sequence and hands
 * the results to the private constructor. The first id that cannot be found ends the lookups and
 * causes a NullPointerException naming it, so a returned binding has every field set.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.ui.SearchBoxWidget;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;

public final class FragmentPossibleVisitorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not a separate child: bind assigns the root view itself here, so anchor, rootView and
   * getRoot() all return one instance.
   */
  @NonNull
  public final CoordinatorLayout anchor;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final SearchBoxWidget etSearch;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final ConstraintLayout loadingError;

  @NonNull
  public final ConstraintLayout noPossibleRegulars;

  @NonNull
  public final LinearProgressIndicator refresh;

  @NonNull
  public final LinearLayout regulars;

  @NonNull
  public final RecyclerView rvVisitors;

  @NonNull
  public final SwipeRefreshLayout srVisitors;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvTitle;

  private FragmentPossibleVisitorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout anchor, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnRetry,
      @NonNull CircularProgressIndicator circularProgressIndicator,
      @NonNull SearchBoxWidget etSearch, @NonNull ConstraintLayout loading,
      @NonNull ConstraintLayout loadingError, @NonNull ConstraintLayout noPossibleRegulars,
      @NonNull LinearProgressIndicator refresh, @NonNull LinearLayout regulars,
      @NonNull RecyclerView rvVisitors, @NonNull SwipeRefreshLayout srVisitors,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnRetry = btnRetry;
    this.circularProgressIndicator = circularProgressIndicator;
    this.etSearch = etSearch;
    this.loading = loading;
    this.loadingError = loadingError;
    this.noPossibleRegulars = noPossibleRegulars;
    this.refresh = refresh;
    this.regulars = regulars;
    this.rvVisitors = rvVisitors;
    this.srVisitors = srVisitors;
    this.tvDisclaimer = tvDisclaimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPossibleVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams. The caller
    // supplies them when it attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPossibleVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind expects to cast to
    // CoordinatorLayout. The parent only contributes LayoutParams, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_possible_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPossibleVisitorBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id, which is reported below.
    int id;
    // Each step records its id before searching. A null result breaks out with id naming the first
    // view not found, and the code after the block reports it.
    missingId: {
      // Done before any search, so a layout whose root is not a CoordinatorLayout fails at once
      // with a ClassCastException rather than a missing-id report.
      CoordinatorLayout anchor = (CoordinatorLayout) rootView;

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      id = R.id.etSearch;
      SearchBoxWidget etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_error;
      ConstraintLayout loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }

      id = R.id.no_possible_regulars;
      ConstraintLayout noPossibleRegulars = ViewBindings.findChildViewById(rootView, id);
      if (noPossibleRegulars == null) {
        break missingId;
      }

      id = R.id.refresh;
      LinearProgressIndicator refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.regulars;
      LinearLayout regulars = ViewBindings.findChildViewById(rootView, id);
      if (regulars == null) {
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

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen searches succeed. rootView is cast again for the private
      // field, the same object already held in anchor.
      return new FragmentPossibleVisitorBinding((CoordinatorLayout) rootView, anchor, btnBack,
          btnCancel, btnRetry, circularProgressIndicator, etSearch, loading, loadingError,
          noPossibleRegulars, refresh, regulars, rvVisitors, srVisitors, tvDisclaimer, tvTitle);
    }
    // Resolves the stored numeric id to its package:id/entry name for the message. For example, a
    // missing tvTitle passes every earlier check, leaves id as R.id.tvTitle, and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
