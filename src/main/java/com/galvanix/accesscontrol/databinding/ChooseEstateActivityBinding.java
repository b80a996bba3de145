/*
 * Binds the choose_estate_activity layout, whose root is a ScrollView, to four typed fields: a
 * search EditText, an estate RecyclerView and two TextViews. inflate creates the tree and passes
 * it to bind. bind finds each child by ID and either returns a complete binding or throws, naming
 * the first child it could not find.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

public final class ChooseEstateActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etSearchBox;

  @NonNull
  public final RecyclerView recyclerEstates;

  @NonNull
  public final TextView tvActionBarTitle;

  @NonNull
  public final TextView tvDescription;

  private ChooseEstateActivityBinding(@NonNull ScrollView rootView, @NonNull EditText etSearchBox,
      @NonNull RecyclerView recyclerEstates, @NonNull TextView tvActionBarTitle,
      @NonNull TextView tvDescription) {
    // Every field is set once here and never reassigned, so callers share the same view references
    // for the binding's lifetime.
    this.rootView = rootView;
    this.etSearchBox = etSearchBox;
    this.recyclerEstates = recyclerEstates;
    this.tvActionBarTitle = tvActionBarTitle;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseEstateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching. It suits a root that the caller places
    // itself, such as an activity content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseEstateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even with a parent, so the parent only contributes layout parameters.
    // addView below is the single place attachment happens, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_estate_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseEstateActivityBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The four IDs are tried in the order declared. Later IDs are not looked up once an earlier
      // one is missing.
      id = R.id.et_search_box;
      EditText etSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBox == null) {
        break missingId;
      }

      id = R.id.recycler_estates;
      RecyclerView recyclerEstates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEstates == null) {
        break missingId;
      }

      id = R.id.tv_action_bar_title;
      TextView tvActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root must be a ScrollView. Any other root type throws ClassCastException at this cast
      // after the children were found.
      return new ChooseEstateActivityBinding((ScrollView) rootView, etSearchBox, recyclerEstates,
          tvActionBarTitle, tvDescription);
    }
    // Converting id to its resource name makes the exception say which layout entry is absent,
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
