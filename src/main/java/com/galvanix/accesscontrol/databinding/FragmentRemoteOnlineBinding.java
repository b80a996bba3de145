/*
 * Binds the fragment_remote_online layout, a LinearLayout root, to a MaterialCardView, two
 * MaterialButtons, a ConstraintLayout and a RecyclerView inside it. inflate creates the tree and
 * passes it to bind. bind looks the five views up by id and returns the binding only when all are
 * found, otherwise throwing with the missing id's name.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galvanix.accesscontrol.R;

public final class FragmentRemoteOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView disabled;

  /**
   * A MaterialButton here, though FragmentRemoteBleBinding types its disabled_reason view as
   * TextView. Each binding follows its own layout, so the two fields are not interchangeable.
   */
  @NonNull
  public final MaterialButton disabledReason;

  @NonNull
  public final MaterialButton enable;

  @NonNull
  public final ConstraintLayout linearLayout12;

  @NonNull
  public final RecyclerView rvOnlineRemotes;

  private FragmentRemoteOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView disabled, @NonNull MaterialButton disabledReason,
      @NonNull MaterialButton enable, @NonNull ConstraintLayout linearLayout12,
      @NonNull RecyclerView rvOnlineRemotes) {
    this.rootView = rootView;
    this.disabled = disabled;
    this.disabledReason = disabledReason;
    this.enable = enable;
    this.linearLayout12 = linearLayout12;
    this.rvOnlineRemotes = rvOnlineRemotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoteOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the LinearLayout root. Attaching, if requested,
    // happens on the next lines and needs a parent that is not null.
    View root = inflater.inflate(R.layout.fragment_remote_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteOnlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null result breaks out with id set to that view's id, and the lookups after it are
    // not attempted.
    missingId: {
      id = R.id.disabled;
      MaterialCardView disabled = ViewBindings.findChildViewById(rootView, id);
      if (disabled == null) {
        break missingId;
      }

      id = R.id.disabled_reason;
      MaterialButton disabledReason = ViewBindings.findChildViewById(rootView, id);
      if (disabledReason == null) {
        break missingId;
      }

      id = R.id.enable;
      MaterialButton enable = ViewBindings.findChildViewById(rootView, id);
      if (enable == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      ConstraintLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.rvOnlineRemotes;
      RecyclerView rvOnlineRemotes = ViewBindings.findChildViewById(rootView, id);
      if (rvOnlineRemotes == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentRemoteOnlineBinding((LinearLayout) rootView, disabled, disabledReason,
          enable, linearLayout12, rvOnlineRemotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
