/*
 * Wraps the text_with_color_attribute layout, a LinearLayout holding a text view and a second view
 * under the item_colour id. inflate passes the new view to bind, which requires both children and
 * then casts the root. A missing child raises an exception that names its id instead of returning
 * a partly filled binding.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

public final class TextWithColorAttributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoCompleteItem;

  /**
   * Typed only as View, so bind accepts any view class under the item_colour id, and callers get
   * only the plain View methods.
   */
  @NonNull
  public final View itemColour;

  private TextWithColorAttributeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView autoCompleteItem, @NonNull View itemColour) {
    this.rootView = rootView;
    this.autoCompleteItem = autoCompleteItem;
    this.itemColour = itemColour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextWithColorAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextWithColorAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the row itself. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.text_with_color_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextWithColorAttributeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so after a break, id names whichever of the two
    // children is missing.
    missingId: {
      id = R.id.autoCompleteItem;
      TextView autoCompleteItem = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteItem == null) {
        break missingId;
      }

      id = R.id.item_colour;
      View itemColour = ViewBindings.findChildViewById(rootView, id);
      if (itemColour == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the row's root is not a LinearLayout; it runs only
      // once both children exist.
      return new TextWithColorAttributeBinding((LinearLayout) rootView, autoCompleteItem,
          itemColour);
    }
    // If autoCompleteItem is found but item_colour is not, id is R.id.item_colour, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
