/*
 * Binds a layout whose root is a single ImageView. bind does no id lookups and stores the same
 * view as both the root and imageViewPhoto, so it succeeds for any ImageView root and fails only
 * on null or a view of another type.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvanix.accesscontrol.R;

public final class ItemPhotoGalleryBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageViewPhoto;

  private ItemPhotoGalleryBinding(@NonNull ImageView rootView, @NonNull ImageView imageViewPhoto) {
    this.rootView = rootView;
    this.imageViewPhoto = imageViewPhoto;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoGalleryBinding bind(@NonNull View rootView) {
    // Without this guard, a null root would pass the casts below, which accept null, and be stored
    // in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The photo view is the root itself, so getRoot and imageViewPhoto return the same object.
    ImageView imageViewPhoto = (ImageView) rootView;

    return new ItemPhotoGalleryBinding((ImageView) rootView, imageViewPhoto);
  }
}
