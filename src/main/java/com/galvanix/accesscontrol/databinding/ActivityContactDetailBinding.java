/*
 * View binding for the contact detail screen, whose root is a ScrollView holding a back button, a
 * directions button, a circular logo, a map, two lists, three text views and a toolbar. The
 * inflate overloads create the layout and pass it to bind, which can also wrap a view inflated
 * elsewhere. bind looks up each of the ten children by ID in field order and throws
 * NullPointerException naming the first one that is missing, so a returned binding has every field
 * set. The binding only stores these references and calls no methods on them.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.galvanix.accesscontrol.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityContactDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button buttonGetDirections;

  @NonNull
  public final CircleImageView imageViewLogo;

  /**
   * Only the reference is held; the binding does not call any MapView method, lifecycle methods
   * included.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView photoGalleryRecyclerView;

  @NonNull
  public final RecyclerView recyclerViewDetails;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  /**
   * The root ScrollView has no public field of its own and is reached only through getRoot.
   */
  private ActivityContactDetailBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnBack,
      @NonNull Button buttonGetDirections, @NonNull CircleImageView imageViewLogo,
      @NonNull MapView mapView, @NonNull RecyclerView photoGalleryRecyclerView,
      @NonNull RecyclerView recyclerViewDetails, @NonNull TextView textViewName,
      @NonNull TextView textViewSubTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.buttonGetDirections = buttonGetDirections;
    this.imageViewLogo = imageViewLogo;
    this.mapView = mapView;
    this.photoGalleryRecyclerView = photoGalleryRecyclerView;
    this.recyclerViewDetails = recyclerViewDetails;
    this.textViewName = textViewName;
    this.textViewSubTitle = textViewSubTitle;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the ScrollView root rather than the parent;
    // attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Labeled block: the first null lookup breaks to the throw, so later IDs are never looked up
    // once one is missing.
    missingId: {
      // Unlike the other bindings, no field is the root itself, so all ten views must be
      // descendants of rootView.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.buttonGetDirections;
      Button buttonGetDirections = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetDirections == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      CircleImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.photoGalleryRecyclerView;
      RecyclerView photoGalleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoGalleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewDetails;
      RecyclerView recyclerViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDetails == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewSubTitle;
      TextView textViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is assigned to the androidx Toolbar type, so a view with this ID of another
      // class throws ClassCastException rather than the missing-view exception.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all ten lookups succeed, so a root of the wrong
      // type fails here with ClassCastException.
      return new ActivityContactDetailBinding((ScrollView) rootView, btnBack, buttonGetDirections,
          imageViewLogo, mapView, photoGalleryRecyclerView, recyclerViewDetails, textViewName,
          textViewSubTitle, toolbar, tvDescription);
    }
    // If the toolbar were missing, the message would read "Missing required view with ID:
    // com.galvanix.accesscontrol:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
