/*
 * Binds R.layout.fragment_inbox, rooted in a CoordinatorLayout, exposing its action bar and
 * buttons, search field, filter ChipGroup and RecyclerViews, refresh and progress views, banner,
 * retry button and two nested layouts. inflate creates the tree, and bind resolves every field by
 * ID in a fixed order, stopping at the first missing one. The views under R.id.inbox_empty and
 * R.id.search are not exposed directly; they are wrapped in FragmentEmptyBinding and
 * FragmentLoadingBinding, so their own children are reached through those objects. A returned
 * binding has all eighteen public fields set.
 */
package com.garbezo.inboxmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.garbezo.inboxmodule.R;

public final class FragmentInboxBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final MaterialButton actionClearSelection;

  @NonNull
  public final MaterialButton actionDelete;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ConstraintLayout exception;

  @NonNull
  public final ChipGroup filterContainer;

  @NonNull
  public final RecyclerView filters;

  @NonNull
  public final RecyclerView inbox;

  /**
   * This is a nested binding rather than a View. Its getRoot() and its content field are both the
   * view found under R.id.inbox_empty.
   */
  @NonNull
  public final FragmentEmptyBinding inboxEmpty;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final LinearProgressIndicator refreshing;

  @NonNull
  public final MaterialButton retry;

  /**
   * A nested FragmentLoadingBinding built from the view with ID R.id.search. Its container is that
   * view, and its loader is a CircularProgressIndicator found inside it.
   */
  @NonNull
  public final FragmentLoadingBinding search;

  @NonNull
  public final AutoCompleteTextView searchBar;

  @NonNull
  public final TextInputLayout searchBarContainer;

  @NonNull
  public final TextView selected;

  /**
   * The constructor is private, so instances come only from bind, which checks every argument for
   * null first.
   */
  private FragmentInboxBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull MaterialButton actionClearSelection,
      @NonNull MaterialButton actionDelete, @NonNull LinearLayout actions,
      @NonNull LinearLayout banner, @NonNull LinearLayout content,
      @NonNull ConstraintLayout exception, @NonNull ChipGroup filterContainer,
      @NonNull RecyclerView filters, @NonNull RecyclerView inbox,
      @NonNull FragmentEmptyBinding inboxEmpty, @NonNull SwipeRefreshLayout refresh,
      @NonNull LinearProgressIndicator refreshing, @NonNull MaterialButton retry,
      @NonNull FragmentLoadingBinding search, @NonNull AutoCompleteTextView searchBar,
      @NonNull TextInputLayout searchBarContainer, @NonNull TextView selected) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionClearSelection = actionClearSelection;
    this.actionDelete = actionDelete;
    this.actions = actions;
    this.banner = banner;
    this.content = content;
    this.exception = exception;
    this.filterContainer = filterContainer;
    this.filters = filters;
    this.inbox = inbox;
    this.inboxEmpty = inboxEmpty;
    this.refresh = refresh;
    this.refreshing = refreshing;
    this.retry = retry;
    this.search = search;
    this.searchBar = searchBar;
    this.searchBarContainer = searchBarContainer;
    this.selected = selected;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters. Attaching, when asked, is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the view that was not
      // found. Because the checks run in this fixed order, only the first missing ID is reported
      // when several are absent.
      id = R.id.action_bar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.action_clear_selection;
      MaterialButton actionClearSelection = ViewBindings.findChildViewById(rootView, id);
      if (actionClearSelection == null) {
        break missingId;
      }

      id = R.id.action_delete;
      MaterialButton actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.exception;
      ConstraintLayout exception = ViewBindings.findChildViewById(rootView, id);
      if (exception == null) {
        break missingId;
      }

      id = R.id.filter_container;
      ChipGroup filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filters;
      RecyclerView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.inbox;
      RecyclerView inbox = ViewBindings.findChildViewById(rootView, id);
      if (inbox == null) {
        break missingId;
      }

      id = R.id.inbox_empty;
      // This is looked up as a plain View because it is a nested layout. It is then handed to
      // FragmentEmptyBinding.bind, which casts it to ConstraintLayout.
      View inboxEmpty = ViewBindings.findChildViewById(rootView, id);
      if (inboxEmpty == null) {
        break missingId;
      }
      // FragmentEmptyBinding.bind does no child lookups, so the only new failure here is a
      // ClassCastException if the view is not a ConstraintLayout.
      FragmentEmptyBinding binding_inboxEmpty = FragmentEmptyBinding.bind(inboxEmpty);

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refreshing;
      LinearProgressIndicator refreshing = ViewBindings.findChildViewById(rootView, id);
      if (refreshing == null) {
        break missingId;
      }

      id = R.id.retry;
      MaterialButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.search;
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      // FragmentLoadingBinding.bind searches inside this view for R.id.loader. If loader is
      // missing, it throws its own NullPointerException whose message names loader, not search,
      // and the rest of this method never runs.
      FragmentLoadingBinding binding_search = FragmentLoadingBinding.bind(search);

      id = R.id.search_bar;
      AutoCompleteTextView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_container;
      TextInputLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.selected;
      TextView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // This line is reached only after all eighteen lookups succeed, and the return skips the
      // error code below. The root is cast to CoordinatorLayout, so a root of another type throws
      // ClassCastException even though every child was found.
      return new FragmentInboxBinding((CoordinatorLayout) rootView, actionBar, actionClearSelection,
          actionDelete, actions, banner, content, exception, filterContainer, filters, inbox,
          binding_inboxEmpty, refresh, refreshing, retry, binding_search, searchBar,
          searchBarContainer, selected);
    }
    // Converts the last assigned ID into its resource name. For example, if the layout lacks
    // search_bar, id is R.id.search_bar and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
