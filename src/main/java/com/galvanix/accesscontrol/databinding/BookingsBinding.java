/*
 * Binds the bookings screen: a banner image, a toolbar LinearLayout, a user manual TextView, a
 * view-all TextView, two RecyclerViews named pins and channels, and a SwipeRefreshLayout from
 * openitemsdk, all under a LinearLayout root. bind looks them up in the order banner, toolbar,
 * user manual, view all, pins, refresher, channels. It throws an error naming the first absent id.
 * Both inflate overloads inflate detached and end in bind.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;

/**
 * Holds the views of the bookings layout.
 */
public final class BookingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * pins and channels are separate RecyclerViews, each needing its own layout manager and adapter.
   */
  @NonNull
  public final RecyclerView channels;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final RecyclerView pins;

  /**
   * This is the openitemsdk SwipeRefreshLayout, not the androidx one. The layout element must be
   * that class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvUserManual;

  @NonNull
  public final TextView txViewAll;

  /**
   * Parameters run in field-name order, which differs from the lookup order in bind.
   */
  private BookingsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView channels, @NonNull ImageView ivBanner, @NonNull RecyclerView pins, @NonNull SwipeRefreshLayout refresher, @NonNull LinearLayout toolbar, @NonNull TextView tvUserManual, @NonNull TextView txViewAll) {
    this.rootView = rootView;
    this.channels = channels;
    this.ivBanner = ivBanner;
    this.pins = pins;
    this.refresher = refresher;
    this.toolbar = toolbar;
    this.tvUserManual = tvUserManual;
    this.txViewAll = txViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingsBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so the throw can name it.
    int id;
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvUserManual;
      TextView tvUserManual = ViewBindings.findChildViewById(rootView, id);
      if (tvUserManual == null) {
        break missingId;
      }

      id = R.id.txViewAll;
      TextView txViewAll = ViewBindings.findChildViewById(rootView, id);
      if (txViewAll == null) {
        break missingId;
      }

      id = R.id.pins;
      RecyclerView pins = ViewBindings.findChildViewById(rootView, id);
      if (pins == null) {
        break missingId;
      }

      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.channels;
      RecyclerView channels = ViewBindings.findChildViewById(rootView, id);
      if (channels == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the arguments follow the constructor's order, not the
      // order of the lookups.
      return new BookingsBinding((LinearLayout) rootView, channels, ivBanner, pins, refresher, toolbar, tvUserManual, txViewAll);
    }
    // For example, a layout without the refresher gives a name ending in id/refresher.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for a missing view, not for a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
