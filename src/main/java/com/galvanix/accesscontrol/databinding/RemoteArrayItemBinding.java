/*
 * Binds remote_array_item, a ConstraintLayout holding a TextView stored as buttonDelete, an
 * ImageView and a second TextView. inflate builds the tree and hands the root to bind, which
 * resolves button_delete, icon and text in that order and returns a binding only when all three
 * exist.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

public final class RemoteArrayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView although its id is button_delete, so only TextView and View methods, such as
   * setting a click listener, are available without a cast.
   */
  @NonNull
  public final TextView buttonDelete;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private RemoteArrayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonDelete, @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteArrayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteArrayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remote_array_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteArrayItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_delete;
      TextView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast only at construction, so a root of another class throws
      // ClassCastException after all three lookups succeed.
      return new RemoteArrayItemBinding((ConstraintLayout) rootView, buttonDelete, icon, text);
    }
    // Example: a layout missing icon stops after button_delete passes, with id left at R.id.icon,
    // so the message ends with package:id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
