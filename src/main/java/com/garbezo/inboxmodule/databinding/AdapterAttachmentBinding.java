/*
 * Wraps the adapter_attachment layout, whose root is itself a MaterialButton and the only view
 * exposed. bind does no id lookup; it checks for null and casts, so listItemAttachment and
 * getRoot() return the same instance.
 */
package com.garbezo.inboxmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.garbezo.inboxmodule.R;

public final class AdapterAttachmentBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton listItemAttachment;

  private AdapterAttachmentBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton listItemAttachment) {
    this.rootView = rootView;
    this.listItemAttachment = listItemAttachment;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAttachmentBinding bind(@NonNull View rootView) {
    // Apart from the casts, this is the only failure path, and it throws a NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Taken from the root rather than looked up, since findChildViewById searches children only
    // and the button is the root itself.
    MaterialButton listItemAttachment = (MaterialButton) rootView;

    return new AdapterAttachmentBinding((MaterialButton) rootView, listItemAttachment);
  }
}
