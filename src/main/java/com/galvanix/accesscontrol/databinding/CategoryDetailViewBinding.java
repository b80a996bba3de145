/*
 * Gives typed access to the six required views of the category_detail_view layout, whose root is a
 * LinearLayout. inflate builds the tree and delegates to bind. bind looks up the children in a
 * fixed order and fails on the first one that is absent, so callers get either a fully populated
 * binding or an exception. The binding keeps references only and adds no behaviour to the views.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

public final class CategoryDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final RecyclerView recyclerViewContacts;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textViewCategoryTitle;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private CategoryDetailViewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnAdd,
      @NonNull ImageButton btnBack, @NonNull ProgressBar loadingProgressBar,
      @NonNull RecyclerView recyclerViewContacts, @NonNull SearchView searchView,
      @NonNull TextView textViewCategoryTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.loadingProgressBar = loadingProgressBar;
    this.recyclerViewContacts = recyclerViewContacts;
    this.searchView = searchView;
    this.textViewCategoryTitle = textViewCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout parameters from the layout file are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. Adding the view to the parent happens separately, and only on
    // request, so the resulting binding is the same in both cases. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.category_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryDetailViewBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Children are checked in declaration order. If both btn_add and btn_back are absent, only
      // btn_add is named in the exception.
      id = R.id.btn_add;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewContacts;
      // findChildViewById searches the root's descendants, so these views may sit at any depth
      // inside the LinearLayout, not only as direct children.
      RecyclerView recyclerViewContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContacts == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textViewCategoryTitle;
      TextView textViewCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryTitle == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout. Any other root type
      // throws ClassCastException even though every child was found.
      return new CategoryDetailViewBinding((LinearLayout) rootView, btnAdd, btnBack,
          loadingProgressBar, recyclerViewContacts, searchView, textViewCategoryTitle);
    }
    // The numeric ID from the failed check is turned into its resource name so the message points
    // to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
