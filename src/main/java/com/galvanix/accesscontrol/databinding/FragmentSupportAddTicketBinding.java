/*
 * Binds the fragment_support_add_ticket layout to typed, final references for a fixed set of its
 * views with ids, so a fragment can reach its buttons, dropdown inputs, text fields and loading or
 * overlay views without repeated lookups. Control enters through either inflate overload, which
 * builds the view tree and hands its root to bind. bind looks up every id in a fixed order and
 * either returns an instance holding all references or throws, naming the first id it could not
 * find. Each instance is tied to the one view tree it was bound to and never changes afterwards.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.accesscontrol.R;

/**
 * Holds one reference per required view. Because bind refuses to build an instance while any
 * lookup fails, code holding a binding can use every public field without a null check.
 */
public final class FragmentSupportAddTicketBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and reached through getRoot. bind casts the given root
   * to CoordinatorLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final MaterialButton btnCreateAdd;

  @NonNull
  public final MaterialButton btnRequestPermissions;

  /**
   * Typed as LinearLayout, so it offers no text of its own; the editable description field is
   * etDescription.
   */
  @NonNull
  public final LinearLayout description;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final LinearLayout footer;

  /**
   * Typed as TextInputLayout, which is a container with no getText of its own, so reading or
   * setting text goes through the AutoCompleteTextView fields further down.
   */
  @NonNull
  public final TextInputLayout itQueryCustomerID;

  @NonNull
  public final TextInputLayout itQueryFeedbackType;

  @NonNull
  public final TextInputLayout itQueryGroup;

  @NonNull
  public final TextInputLayout itQueryType;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPhotoPlaceholder;

  @NonNull
  public final ConstraintLayout lAddAttachment;

  @NonNull
  public final LinearLayout lPermissions;

  @NonNull
  public final LinearLayout lQueryCustomerID;

  @NonNull
  public final LinearLayout lQueryFeedbackType;

  @NonNull
  public final LinearLayout lQueryGroup;

  @NonNull
  public final LinearLayout lQueryType;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final LinearProgressIndicator progressLoading;

  @NonNull
  public final AutoCompleteTextView queryCustomerIds;

  @NonNull
  public final AutoCompleteTextView queryFeedbackTypes;

  @NonNull
  public final AutoCompleteTextView queryGroups;

  @NonNull
  public final AutoCompleteTextView queryTypes;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvInvalidForm;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvPermissions;

  @NonNull
  public final TextView tvQueryCustomerID;

  @NonNull
  public final TextView tvQueryFeedbackType;

  @NonNull
  public final TextView tvQueryGroup;

  @NonNull
  public final TextView tvQueryType;

  @NonNull
  public final ConstraintLayout vOverlay;

  private FragmentSupportAddTicketBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnCreate,
      @NonNull MaterialButton btnCreateAdd, @NonNull MaterialButton btnRequestPermissions,
      @NonNull LinearLayout description, @NonNull EditText etDescription,
      @NonNull LinearLayout footer, @NonNull TextInputLayout itQueryCustomerID,
      @NonNull TextInputLayout itQueryFeedbackType, @NonNull TextInputLayout itQueryGroup,
      @NonNull TextInputLayout itQueryType, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivPhotoPlaceholder, @NonNull ConstraintLayout lAddAttachment,
      @NonNull LinearLayout lPermissions, @NonNull LinearLayout lQueryCustomerID,
      @NonNull LinearLayout lQueryFeedbackType, @NonNull LinearLayout lQueryGroup,
      @NonNull LinearLayout lQueryType, @NonNull ConstraintLayout loading,
      @NonNull LinearProgressIndicator progressLoading,
      @NonNull AutoCompleteTextView queryCustomerIds,
      @NonNull AutoCompleteTextView queryFeedbackTypes, @NonNull AutoCompleteTextView queryGroups,
      @NonNull AutoCompleteTextView queryTypes, @NonNull ScrollView scrollView,
      @NonNull TextView tvCount, @NonNull TextView tvHeader, @NonNull TextView tvInvalidForm,
      @NonNull TextView tvLoading, @NonNull TextView tvPermissions,
      @NonNull TextView tvQueryCustomerID, @NonNull TextView tvQueryFeedbackType,
      @NonNull TextView tvQueryGroup, @NonNull TextView tvQueryType,
      @NonNull ConstraintLayout vOverlay) {
    // Plain one-to-one copies. The fields are final, so nothing can reassign a view after
    // construction or point the binding at another tree.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCreate = btnCreate;
    this.btnCreateAdd = btnCreateAdd;
    this.btnRequestPermissions = btnRequestPermissions;
    this.description = description;
    this.etDescription = etDescription;
    this.footer = footer;
    this.itQueryCustomerID = itQueryCustomerID;
    this.itQueryFeedbackType = itQueryFeedbackType;
    this.itQueryGroup = itQueryGroup;
    this.itQueryType = itQueryType;
    this.ivPhoto = ivPhoto;
    this.ivPhotoPlaceholder = ivPhotoPlaceholder;
    this.lAddAttachment = lAddAttachment;
    this.lPermissions = lPermissions;
    this.lQueryCustomerID = lQueryCustomerID;
    this.lQueryFeedbackType = lQueryFeedbackType;
    this.lQueryGroup = lQueryGroup;
    this.lQueryType = lQueryType;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.queryCustomerIds = queryCustomerIds;
    this.queryFeedbackTypes = queryFeedbackTypes;
    this.queryGroups = queryGroups;
    this.queryTypes = queryTypes;
    this.scrollView = scrollView;
    this.tvCount = tvCount;
    this.tvHeader = tvHeader;
    this.tvInvalidForm = tvInvalidForm;
    this.tvLoading = tvLoading;
    this.tvPermissions = tvPermissions;
    this.tvQueryCustomerID = tvQueryCustomerID;
    this.tvQueryFeedbackType = tvQueryFeedbackType;
    this.tvQueryGroup = tvQueryGroup;
    this.tvQueryType = tvQueryType;
    this.vOverlay = vOverlay;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers get the coordinator
   * type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned unattached and the inflater has no parent
   * type to build layout parameters from.
   */
  @NonNull
  public static FragmentSupportAddTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent ends in a NullPointerException at addView,
   * after the layout has already been inflated.
   */
  @NonNull
  public static FragmentSupportAddTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than parent.
    // Passing parent still lets the inflater create layout parameters suited to it.
    View root = inflater.inflate(R.layout.fragment_support_add_ticket, parent, false);
    if (attachToParent) {
      // Attaching only after inflation keeps root pointing at the layout's top view, which is what
      // bind needs.
      parent.addView(root);
    }
    // Any missing id or a root of the wrong type fails here, so an inflated tree that does not fit
    // the layout never produces a binding.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each id. Each found view is assigned to a declared
   * type, so an id present with an unexpected view class fails with a ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public static FragmentSupportAddTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every id is stored before its lookup, so a break leaves it naming the failed view. For
    // example, if btn_create is absent, id holds R.id.btn_create when control leaves the block,
    // and the lookups after it never run.
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_create;
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_create_add;
      MaterialButton btnCreateAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAdd == null) {
        break missingId;
      }

      id = R.id.btnRequestPermissions;
      MaterialButton btnRequestPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermissions == null) {
        break missingId;
      }

      id = R.id.description;
      LinearLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.itQueryCustomerID;
      TextInputLayout itQueryCustomerID = ViewBindings.findChildViewById(rootView, id);
      if (itQueryCustomerID == null) {
        break missingId;
      }

      id = R.id.itQueryFeedbackType;
      TextInputLayout itQueryFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (itQueryFeedbackType == null) {
        break missingId;
      }

      id = R.id.itQueryGroup;
      TextInputLayout itQueryGroup = ViewBindings.findChildViewById(rootView, id);
      if (itQueryGroup == null) {
        break missingId;
      }

      id = R.id.itQueryType;
      TextInputLayout itQueryType = ViewBindings.findChildViewById(rootView, id);
      if (itQueryType == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivPhotoPlaceholder;
      ImageView ivPhotoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoPlaceholder == null) {
        break missingId;
      }

      id = R.id.lAddAttachment;
      ConstraintLayout lAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (lAddAttachment == null) {
        break missingId;
      }

      id = R.id.lPermissions;
      LinearLayout lPermissions = ViewBindings.findChildViewById(rootView, id);
      if (lPermissions == null) {
        break missingId;
      }

      id = R.id.lQueryCustomerID;
      LinearLayout lQueryCustomerID = ViewBindings.findChildViewById(rootView, id);
      if (lQueryCustomerID == null) {
        break missingId;
      }

      id = R.id.lQueryFeedbackType;
      LinearLayout lQueryFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (lQueryFeedbackType == null) {
        break missingId;
      }

      id = R.id.lQueryGroup;
      LinearLayout lQueryGroup = ViewBindings.findChildViewById(rootView, id);
      if (lQueryGroup == null) {
        break missingId;
      }

      id = R.id.lQueryType;
      LinearLayout lQueryType = ViewBindings.findChildViewById(rootView, id);
      if (lQueryType == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Ids mix snake_case (progress_loading, tv_header, tv_loading) with camelCase; each must
      // match the layout's id exactly, while the Java field names are camelCase throughout.
      id = R.id.progress_loading;
      LinearProgressIndicator progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.query_customer_ids;
      AutoCompleteTextView queryCustomerIds = ViewBindings.findChildViewById(rootView, id);
      if (queryCustomerIds == null) {
        break missingId;
      }

      id = R.id.query_feedback_types;
      AutoCompleteTextView queryFeedbackTypes = ViewBindings.findChildViewById(rootView, id);
      if (queryFeedbackTypes == null) {
        break missingId;
      }

      id = R.id.query_groups;
      AutoCompleteTextView queryGroups = ViewBindings.findChildViewById(rootView, id);
      if (queryGroups == null) {
        break missingId;
      }

      id = R.id.query_types;
      AutoCompleteTextView queryTypes = ViewBindings.findChildViewById(rootView, id);
      if (queryTypes == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvInvalidForm;
      TextView tvInvalidForm = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidForm == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvPermissions;
      TextView tvPermissions = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissions == null) {
        break missingId;
      }

      id = R.id.tvQueryCustomerID;
      TextView tvQueryCustomerID = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryCustomerID == null) {
        break missingId;
      }

      id = R.id.tvQueryFeedbackType;
      TextView tvQueryFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryFeedbackType == null) {
        break missingId;
      }

      id = R.id.tvQueryGroup;
      TextView tvQueryGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryGroup == null) {
        break missingId;
      }

      id = R.id.tvQueryType;
      TextView tvQueryType = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryType == null) {
        break missingId;
      }

      // Last of the required lookups; reaching the return below means every view was found.
      id = R.id.vOverlay;
      ConstraintLayout vOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vOverlay == null) {
        break missingId;
      }

      // The cast assumes rootView is a CoordinatorLayout. A different root type throws
      // ClassCastException here, and only after every lookup has passed.
      return new FragmentSupportAddTicketBinding((CoordinatorLayout) rootView, btnBack, btnCreate,
          btnCreateAdd, btnRequestPermissions, description, etDescription, footer,
          itQueryCustomerID, itQueryFeedbackType, itQueryGroup, itQueryType, ivPhoto,
          ivPhotoPlaceholder, lAddAttachment, lPermissions, lQueryCustomerID, lQueryFeedbackType,
          lQueryGroup, lQueryType, loading, progressLoading, queryCustomerIds, queryFeedbackTypes,
          queryGroups, queryTypes, scrollView, tvCount, tvHeader, tvInvalidForm, tvLoading,
          tvPermissions, tvQueryCustomerID, tvQueryFeedbackType, tvQueryGroup, tvQueryType,
          vOverlay);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException carrying the id's name, so callers get this
    // exception instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
