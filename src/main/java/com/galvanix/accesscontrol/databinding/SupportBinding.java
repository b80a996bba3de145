/*
 * Binds the support layout's views to typed final fields, so callers can reach them without doing
 * their own id lookups. Both inflate overloads end in bind, and a caller can also pass an already
 * inflated root straight to bind. bind searches for each required child id in a fixed order and
 * builds the binding only when every search succeeds. Otherwise it throws, naming the first id it
 * could not find. The root must be a CoordinatorLayout, and that one object is exposed both
 * through getRoot and through the lAnchor field.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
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
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.ui.SearchBoxWidget;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;

public final class SupportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final MaterialButton btnExpand;

  @NonNull
  public final MaterialButton btnManual;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final SearchBoxWidget etSearchTickets;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  /**
   * Never looked up by id: bind sets it to the root view itself, so it always equals getRoot() and
   * never refers to a separate child.
   */
  @NonNull
  public final CoordinatorLayout lAnchor;

  @NonNull
  public final LinearLayout lContactError;

  @NonNull
  public final LinearLayout lContacts;

  @NonNull
  public final LinearLayout lDivider;

  @NonNull
  public final ConstraintLayout lFooter;

  @NonNull
  public final LinearLayout lHeader;

  @NonNull
  public final ConstraintLayout lMain;

  @NonNull
  public final RecyclerView recyclerTickets;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final ProgressBar ticketsLoading;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvImportantNumbers;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvNetworkErrorContacts;

  /**
   * Private, so instances come only from bind, which has already found every argument as non-null
   * before any field is assigned here.
   */
  private SupportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull MaterialButton btnExpand,
      @NonNull MaterialButton btnManual, @NonNull Button btnRefresh,
      @NonNull SearchBoxWidget etSearchTickets, @NonNull FloatingActionButton floatingActionButton,
      @NonNull CoordinatorLayout lAnchor, @NonNull LinearLayout lContactError,
      @NonNull LinearLayout lContacts, @NonNull LinearLayout lDivider,
      @NonNull ConstraintLayout lFooter, @NonNull LinearLayout lHeader,
      @NonNull ConstraintLayout lMain, @NonNull RecyclerView recyclerTickets,
      @NonNull RecyclerView rvContacts, @NonNull ScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefreshContainer, @NonNull ProgressBar ticketsLoading,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvImportantNumbers,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvNetworkErrorContacts) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnExpand = btnExpand;
    this.btnManual = btnManual;
    this.btnRefresh = btnRefresh;
    this.etSearchTickets = etSearchTickets;
    this.floatingActionButton = floatingActionButton;
    this.lAnchor = lAnchor;
    this.lContactError = lContactError;
    this.lContacts = lContacts;
    this.lDivider = lDivider;
    this.lFooter = lFooter;
    this.lHeader = lHeader;
    this.lMain = lMain;
    this.recyclerTickets = recyclerTickets;
    this.rvContacts = rvContacts;
    this.scrollView = scrollView;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.ticketsLoading = ticketsLoading;
    this.tvDisclaimer = tvDisclaimer;
    this.tvImportantNumbers = tvImportantNumbers;
    this.tvInfoTitle = tvInfoTitle;
    this.tvNetworkErrorContacts = tvNetworkErrorContacts;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. The parent, if given, still supplies the root's layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.support, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing, the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static SupportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each search, so whichever check breaks, id still holds the id that was
    // just searched for. Checks follow this fixed order, so if both btnManual and lHeader were
    // absent, the message would name btnManual only.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btnExpand;
      MaterialButton btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.btnManual;
      MaterialButton btnManual = ViewBindings.findChildViewById(rootView, id);
      if (btnManual == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.et_search_tickets;
      SearchBoxWidget etSearchTickets = ViewBindings.findChildViewById(rootView, id);
      if (etSearchTickets == null) {
        break missingId;
      }

      id = R.id.floating_action_button;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException rather than the missing-view NullPointerException when
      // the root is not a CoordinatorLayout. No id is involved, so no break can start here.
      CoordinatorLayout lAnchor = (CoordinatorLayout) rootView;

      id = R.id.lContactError;
      LinearLayout lContactError = ViewBindings.findChildViewById(rootView, id);
      if (lContactError == null) {
        break missingId;
      }

      id = R.id.lContacts;
      LinearLayout lContacts = ViewBindings.findChildViewById(rootView, id);
      if (lContacts == null) {
        break missingId;
      }

      id = R.id.lDivider;
      LinearLayout lDivider = ViewBindings.findChildViewById(rootView, id);
      if (lDivider == null) {
        break missingId;
      }

      id = R.id.lFooter;
      ConstraintLayout lFooter = ViewBindings.findChildViewById(rootView, id);
      if (lFooter == null) {
        break missingId;
      }

      id = R.id.lHeader;
      LinearLayout lHeader = ViewBindings.findChildViewById(rootView, id);
      if (lHeader == null) {
        break missingId;
      }

      id = R.id.lMain;
      ConstraintLayout lMain = ViewBindings.findChildViewById(rootView, id);
      if (lMain == null) {
        break missingId;
      }

      id = R.id.recycler_tickets;
      RecyclerView recyclerTickets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTickets == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_container;
      SwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      id = R.id.tickets_loading;
      ProgressBar ticketsLoading = ViewBindings.findChildViewById(rootView, id);
      if (ticketsLoading == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvImportantNumbers;
      TextView tvImportantNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvImportantNumbers == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvNetworkErrorContacts;
      TextView tvNetworkErrorContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkErrorContacts == null) {
        break missingId;
      }

      // Reached only after all twenty-one searches returned non-null. The root is cast again for
      // the rootView argument, so rootView and lAnchor are one object.
      return new SupportBinding((CoordinatorLayout) rootView, bottomSheet, btnExpand, btnManual,
          btnRefresh, etSearchTickets, floatingActionButton, lAnchor, lContactError, lContacts,
          lDivider, lFooter, lHeader, lMain, recyclerTickets, rvContacts, scrollView,
          swipeRefreshContainer, ticketsLoading, tvDisclaimer, tvImportantNumbers, tvInfoTitle,
          tvNetworkErrorContacts);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing
    // tickets_loading gives a message ending in "id/tickets_loading". The call throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a layout that lacks any required view as this NullPointerException, never as a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
