/*
 * Binds the fragment_remote_ble layout, a LinearLayout root, to typed references for nine views
 * inside it: two MaterialCardViews, two ConstraintLayouts, three TextViews, a MaterialButton and a
 * RecyclerView. Callers either use an inflate overload, which inflates the layout and delegates to
 * bind, or call bind directly on a tree they already have. bind checks the ids in a fixed order.
 * It either returns a fully populated instance or throws naming the first missing id, so no field
 * is ever null.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galvanix.accesscontrol.R;

public final class FragmentRemoteBleBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind fills it by casting the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRefreshThrottled;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final MaterialCardView disabled;

  @NonNull
  public final ConstraintLayout disabledBanner;

  @NonNull
  public final TextView disabledReason;

  /**
   * Typed as TextView here, while the field of the same name in FragmentRemoteOnlineBinding is a
   * MaterialButton. A change of view type in the layout must match the field type, or bind's
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final TextView enable;

  @NonNull
  public final RecyclerView remotes;

  @NonNull
  public final MaterialCardView throttled;

  @NonNull
  public final TextView throttledReason;

  private FragmentRemoteBleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRefreshThrottled, @NonNull ConstraintLayout constraintLayout2,
      @NonNull MaterialCardView disabled, @NonNull ConstraintLayout disabledBanner,
      @NonNull TextView disabledReason, @NonNull TextView enable, @NonNull RecyclerView remotes,
      @NonNull MaterialCardView throttled, @NonNull TextView throttledReason) {
    this.rootView = rootView;
    this.btnRefreshThrottled = btnRefreshThrottled;
    this.constraintLayout2 = constraintLayout2;
    this.disabled = disabled;
    this.disabledBanner = disabledBanner;
    this.disabledReason = disabledReason;
    this.enable = enable;
    this.remotes = remotes;
    this.throttled = throttled;
    this.throttledReason = throttledReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoteBleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters come only from the layout itself and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated LinearLayout even when a parent is given;
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_remote_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteBleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup jumps past the return to the exception code, with id still set to the
    // failing view's id.
    missingId: {
      id = R.id.btnRefreshThrottled;
      MaterialButton btnRefreshThrottled = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshThrottled == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.disabled;
      MaterialCardView disabled = ViewBindings.findChildViewById(rootView, id);
      if (disabled == null) {
        break missingId;
      }

      id = R.id.disabled_banner;
      ConstraintLayout disabledBanner = ViewBindings.findChildViewById(rootView, id);
      if (disabledBanner == null) {
        break missingId;
      }

      id = R.id.disabled_reason;
      TextView disabledReason = ViewBindings.findChildViewById(rootView, id);
      if (disabledReason == null) {
        break missingId;
      }

      id = R.id.enable;
      TextView enable = ViewBindings.findChildViewById(rootView, id);
      if (enable == null) {
        break missingId;
      }

      id = R.id.remotes;
      RecyclerView remotes = ViewBindings.findChildViewById(rootView, id);
      if (remotes == null) {
        break missingId;
      }

      id = R.id.throttled;
      MaterialCardView throttled = ViewBindings.findChildViewById(rootView, id);
      if (throttled == null) {
        break missingId;
      }

      id = R.id.throttled_reason;
      TextView throttledReason = ViewBindings.findChildViewById(rootView, id);
      if (throttledReason == null) {
        break missingId;
      }

      // The cast succeeds only if the tree's root is a LinearLayout. Otherwise ClassCastException
      // is thrown rather than the missing-view exception.
      return new FragmentRemoteBleBinding((LinearLayout) rootView, btnRefreshThrottled,
          constraintLayout2, disabled, disabledBanner, disabledReason, enable, remotes, throttled,
          throttledReason);
    }
    // Example: a tree without throttled_reason passes the first eight lookups and breaks with id
    // equal to R.id.throttled_reason. The message then ends with the resource name for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
