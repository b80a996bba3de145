/*
 * Binds the inbox screen layout. inflate loads R.layout.inbox and passes the root to bind, which
 * looks up nine required children by id. bind either returns a binding holding all of them or
 * throws, naming the first id it could not find. The root must be a LinearLayout, and it is stored
 * both as the private root and as the public anchor field, so those two refer to the same view.
 * Every field is final and set once in the private constructor, so a binding stays tied to the
 * view tree it was built from.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.ui.SearchBoxWidget;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;

public final class InboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind puts the root itself here instead of finding
   * a child.
   */
  @NonNull
  public final LinearLayout anchor;

  @NonNull
  public final SearchBoxWidget etSearchInbox;

  @NonNull
  public final ConstraintLayout inboxActionBar;

  @NonNull
  public final RadioGroup inboxFilterBar;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recycleFilter;

  @NonNull
  public final RecyclerView recyclerInbox;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMarkAsRead;

  private InboxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout anchor,
      @NonNull SearchBoxWidget etSearchInbox, @NonNull ConstraintLayout inboxActionBar,
      @NonNull RadioGroup inboxFilterBar, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView recycleFilter, @NonNull RecyclerView recyclerInbox,
      @NonNull SwipeRefreshLayout swipeRefreshContainer, @NonNull TextView tvDelete,
      @NonNull TextView tvMarkAsRead) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.etSearchInbox = etSearchInbox;
    this.inboxActionBar = inboxActionBar;
    this.inboxFilterBar = inboxFilterBar;
    this.progressLoading = progressLoading;
    this.recycleFilter = recycleFilter;
    this.recyclerInbox = recyclerInbox;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.tvDelete = tvDelete;
    this.tvMarkAsRead = tvMarkAsRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to the constructor, which is also the anchor field.
    return rootView;
  }

  @NonNull
  public static InboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from a container, and the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent type, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.inbox, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static InboxBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout anchor = (LinearLayout) rootView;

      id = R.id.et_search_inbox;
      // findChildViewById searches below the root and returns null when the id is absent. Because
      // ids are checked in this fixed order, the first missing one is the one reported.
      SearchBoxWidget etSearchInbox = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInbox == null) {
        break missingId;
      }

      id = R.id.inbox_action_bar;
      ConstraintLayout inboxActionBar = ViewBindings.findChildViewById(rootView, id);
      if (inboxActionBar == null) {
        break missingId;
      }

      id = R.id.inbox_filter_bar;
      RadioGroup inboxFilterBar = ViewBindings.findChildViewById(rootView, id);
      if (inboxFilterBar == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recycle_filter;
      RecyclerView recycleFilter = ViewBindings.findChildViewById(rootView, id);
      if (recycleFilter == null) {
        break missingId;
      }

      id = R.id.recycler_inbox;
      RecyclerView recyclerInbox = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInbox == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_container;
      SwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_mark_as_read;
      TextView tvMarkAsRead = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkAsRead == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root cast here repeats the one already
      // made for anchor.
      return new InboxBinding((LinearLayout) rootView, anchor, etSearchInbox, inboxActionBar,
          inboxFilterBar, progressLoading, recycleFilter, recyclerInbox, swipeRefreshContainer,
          tvDelete, tvMarkAsRead);
    }
    // id still holds the last id tried, whose lookup returned null. getResourceName turns it into
    // a readable name, such as package:id/tv_delete, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
