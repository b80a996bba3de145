/*
 * Holds typed references to the views of the settings layout so callers can reach them without
 * their own lookups. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated root to bind. Both routes end in bind, which looks up twenty required
 * child views by id and then calls the private constructor. A missing view stops binding with a
 * NullPointerException naming the first absent id, so a returned instance always has every field
 * set. The object keeps no other state, and its fields are fixed for its lifetime.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can get the layout root through getRoot without knowing
 * the concrete layout type.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ProgressBar ivAvatarProgress;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final CircleImageView ivCustomBorder;

  @NonNull
  public final CircleImageView ivStatus;

  @NonNull
  public final LinearLayout lCustomer;

  @NonNull
  public final LinearLayout lPrincipal;

  @NonNull
  public final LinearLayout lUserContact;

  /**
   * The green, grey and red border progress bars are three distinct views, and bind requires each
   * of them, so the layout must contain all three ids.
   */
  @NonNull
  public final ProgressBar profilePictureBorderGreen;

  @NonNull
  public final ProgressBar profilePictureBorderGrey;

  @NonNull
  public final ProgressBar profilePictureBorderRed;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final RecyclerView settings;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvPrincipal;

  @NonNull
  public final TextView tvReachability;

  @NonNull
  public final TextView tvUserIdentifier;

  @NonNull
  public final TextView tvUserName;

  private SettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull CircleImageView ivAvatar,
      @NonNull ProgressBar ivAvatarProgress, @NonNull ImageView ivBackground,
      @NonNull CircleImageView ivCustomBorder, @NonNull CircleImageView ivStatus,
      @NonNull LinearLayout lCustomer, @NonNull LinearLayout lPrincipal,
      @NonNull LinearLayout lUserContact, @NonNull ProgressBar profilePictureBorderGreen,
      @NonNull ProgressBar profilePictureBorderGrey, @NonNull ProgressBar profilePictureBorderRed,
      @NonNull NestedScrollView scroll, @NonNull RecyclerView settings,
      @NonNull TextView tvContactNumber, @NonNull TextView tvCustomerName,
      @NonNull TextView tvPrincipal, @NonNull TextView tvReachability,
      @NonNull TextView tvUserIdentifier, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.ivAvatar = ivAvatar;
    this.ivAvatarProgress = ivAvatarProgress;
    this.ivBackground = ivBackground;
    this.ivCustomBorder = ivCustomBorder;
    this.ivStatus = ivStatus;
    this.lCustomer = lCustomer;
    this.lPrincipal = lPrincipal;
    this.lUserContact = lUserContact;
    this.profilePictureBorderGreen = profilePictureBorderGreen;
    this.profilePictureBorderGrey = profilePictureBorderGrey;
    this.profilePictureBorderRed = profilePictureBorderRed;
    this.scroll = scroll;
    this.settings = settings;
    this.tvContactNumber = tvContactNumber;
    this.tvCustomerName = tvCustomerName;
    this.tvPrincipal = tvPrincipal;
    this.tvReachability = tvReachability;
    this.tvUserIdentifier = tvUserIdentifier;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view that was inflated or passed to bind, so adding it to a hierarchy or
    // removing it acts directly on the bound views.
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout parameters from the XML are not applied
    // and the root stays detached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root from the
    // parent while leaving attachment to this method; the inflated root must still be a
    // CoordinatorLayout for bind's cast to succeed.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly;
      // attaching happens before bind, so if bind then throws for a missing id the root is already
      // in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives one shared exit for every failed lookup: each break skips the
    // constructor call and falls through to the exception code below the block.
    missingId: {
      // id is updated before each lookup so that, at a break, it still holds the id that was just
      // not found; the lookups run in this fixed order, so with both iv_avatar and tv_user_name
      // absent the error names iv_avatar.
      id = R.id.constraintLayout3;
      // findChildViewById searches the descendants of rootView but not rootView itself, so none of
      // these twenty ids may belong to the root.
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The result is cast to the declared type on assignment, so a view with this id but of a
      // different class fails with a ClassCastException instead of taking the missing-id path.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_progress;
      ProgressBar ivAvatarProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarProgress == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_customBorder;
      CircleImageView ivCustomBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomBorder == null) {
        break missingId;
      }

      id = R.id.iv_status;
      CircleImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.l_customer;
      LinearLayout lCustomer = ViewBindings.findChildViewById(rootView, id);
      if (lCustomer == null) {
        break missingId;
      }

      id = R.id.l_principal;
      LinearLayout lPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (lPrincipal == null) {
        break missingId;
      }

      id = R.id.l_user_contact;
      LinearLayout lUserContact = ViewBindings.findChildViewById(rootView, id);
      if (lUserContact == null) {
        break missingId;
      }

      id = R.id.profile_picture_border_green;
      ProgressBar profilePictureBorderGreen = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureBorderGreen == null) {
        break missingId;
      }

      id = R.id.profile_picture_border_grey;
      ProgressBar profilePictureBorderGrey = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureBorderGrey == null) {
        break missingId;
      }

      id = R.id.profile_picture_border_red;
      ProgressBar profilePictureBorderRed = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureBorderRed == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.settings;
      RecyclerView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tv_contact_number;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_principal;
      TextView tvPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (tvPrincipal == null) {
        break missingId;
      }

      id = R.id.tv_reachability;
      TextView tvReachability = ViewBindings.findChildViewById(rootView, id);
      if (tvReachability == null) {
        break missingId;
      }

      id = R.id.tv_user_identifier;
      TextView tvUserIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdentifier == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views; the root is cast here, after the
      // child checks, so a missing child is reported before a wrong root type.
      return new SettingsBinding((CoordinatorLayout) rootView, constraintLayout3, ivAvatar,
          ivAvatarProgress, ivBackground, ivCustomBorder, ivStatus, lCustomer, lPrincipal,
          lUserContact, profilePictureBorderGreen, profilePictureBorderGrey,
          profilePictureBorderRed, scroll, settings, tvContactNumber, tvCustomerName, tvPrincipal,
          tvReachability, tvUserIdentifier, tvUserName);
    }
    // getResourceName turns the numeric id back into its full name of the form package:id/entry,
    // for example one ending in id/iv_avatar, so the message names the view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches this exception here, so it propagates out of bind and out of either inflate
    // method to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
