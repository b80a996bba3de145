/*
 * Binds the support_detail_ticket layout's views to typed final fields for the code that drives
 * that screen. The two inflate overloads inflate without attaching, optionally add the root to a
 * parent, and then hand the root to bind. bind checks that the root is a CoordinatorLayout, then
 * searches for each required child id one after another. It constructs the binding only if all of
 * them exist, and otherwise throws with the resource name of the first one missing. Because the
 * root doubles as the anchor field, getRoot() and anchor return the same object.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SupportDetailTicketBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout anchor;

  @NonNull
  public final LinearLayout bInfoBar;

  @NonNull
  public final LinearLayout bReplyBar;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnReply;

  @NonNull
  public final MaterialButton btnReport;

  @NonNull
  public final MaterialButton btnViewTicket;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final ImageButton imgBtnAttachment;

  @NonNull
  public final TextInputLayout itStatusType;

  /**
   * Plain ImageView, unlike ivThumbnail, which must be a CircleImageView. Each field's declared
   * class must match the class of the view the layout holds under that id.
   */
  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final CircleImageView ivThumbnail;

  @NonNull
  public final ConstraintLayout lAttachment;

  @NonNull
  public final LinearLayout lTicketComments;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final ProgressBar pbTicketDetails;

  @NonNull
  public final RecyclerView rvTicketHistory;

  @NonNull
  public final AutoCompleteTextView sStatusTypeSpinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvCreationDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDetailsError;

  @NonNull
  public final TextView tvPageHeading;

  @NonNull
  public final TextView tvQueryType;

  @NonNull
  public final TextView tvTicketReply;

  /**
   * Private constructor. Its only caller is bind, which passes every argument non-null after
   * checking each lookup result.
   */
  private SupportDetailTicketBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout anchor, @NonNull LinearLayout bInfoBar,
      @NonNull LinearLayout bReplyBar, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnReply, @NonNull MaterialButton btnReport,
      @NonNull MaterialButton btnViewTicket, @NonNull NestedScrollView content,
      @NonNull EditText etReply, @NonNull ImageButton imgBtnAttachment,
      @NonNull TextInputLayout itStatusType, @NonNull ImageView ivAttachment,
      @NonNull CircleImageView ivThumbnail, @NonNull ConstraintLayout lAttachment,
      @NonNull LinearLayout lTicketComments, @NonNull LinearLayout linearLayout8,
      @NonNull ProgressBar pbTicketDetails, @NonNull RecyclerView rvTicketHistory,
      @NonNull AutoCompleteTextView sStatusTypeSpinner,
      @NonNull SwipeRefreshLayout swipeRefreshContainer, @NonNull TextView tvContactName,
      @NonNull TextView tvCreationDate, @NonNull TextView tvDescription,
      @NonNull TextView tvDetailsError, @NonNull TextView tvPageHeading,
      @NonNull TextView tvQueryType, @NonNull TextView tvTicketReply) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.bInfoBar = bInfoBar;
    this.bReplyBar = bReplyBar;
    this.btnBack = btnBack;
    this.btnReply = btnReply;
    this.btnReport = btnReport;
    this.btnViewTicket = btnViewTicket;
    this.content = content;
    this.etReply = etReply;
    this.imgBtnAttachment = imgBtnAttachment;
    this.itStatusType = itStatusType;
    this.ivAttachment = ivAttachment;
    this.ivThumbnail = ivThumbnail;
    this.lAttachment = lAttachment;
    this.lTicketComments = lTicketComments;
    this.linearLayout8 = linearLayout8;
    this.pbTicketDetails = pbTicketDetails;
    this.rvTicketHistory = rvTicketHistory;
    this.sStatusTypeSpinner = sStatusTypeSpinner;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.tvContactName = tvContactName;
    this.tvCreationDate = tvCreationDate;
    this.tvDescription = tvDescription;
    this.tvDetailsError = tvDetailsError;
    this.tvPageHeading = tvPageHeading;
    this.tvQueryType = tvQueryType;
    this.tvTicketReply = tvTicketReply;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportDetailTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and no attach means the root is laid out with its own defaults until a
    // caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportDetailTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the returned view is the layout's
    // root, which bind requires. The parent only contributes layout params here.
    View root = inflater.inflate(R.layout.support_detail_ticket, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    // The attach step comes before bind, so if a required view is missing, the exception is raised
    // after the root has already joined the parent.
    return bind(root);
  }

  @NonNull
  public static SupportDetailTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // No break can occur before id is first assigned, because the anchor step below never breaks.
    // Every break path therefore leaves id set to the id whose search just failed.
    missingId: {
      // Runs first and uses no id. A root that is not a CoordinatorLayout throws
      // ClassCastException here, before any child search, instead of the missing-view exception.
      CoordinatorLayout anchor = (CoordinatorLayout) rootView;

      id = R.id.bInfoBar;
      // findChildViewById returns a generic result that is cast to the local's type. A view found
      // under this id but of a different class therefore throws ClassCastException rather than
      // breaking out as missing.
      LinearLayout bInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (bInfoBar == null) {
        break missingId;
      }

      id = R.id.bReplyBar;
      LinearLayout bReplyBar = ViewBindings.findChildViewById(rootView, id);
      if (bReplyBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnReply;
      MaterialButton btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.btnReport;
      MaterialButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnViewTicket;
      MaterialButton btnViewTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnViewTicket == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.etReply;
      EditText etReply = ViewBindings.findChildViewById(rootView, id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.imgBtnAttachment;
      ImageButton imgBtnAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnAttachment == null) {
        break missingId;
      }

      id = R.id.itStatusType;
      TextInputLayout itStatusType = ViewBindings.findChildViewById(rootView, id);
      if (itStatusType == null) {
        break missingId;
      }

      id = R.id.ivAttachment;
      ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      CircleImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.lAttachment;
      ConstraintLayout lAttachment = ViewBindings.findChildViewById(rootView, id);
      if (lAttachment == null) {
        break missingId;
      }

      id = R.id.lTicketComments;
      LinearLayout lTicketComments = ViewBindings.findChildViewById(rootView, id);
      if (lTicketComments == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      // Required like every other id. If this and later views were all absent, the message would
      // name linearLayout8, because lookups stop at the first failure.
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.pbTicketDetails;
      ProgressBar pbTicketDetails = ViewBindings.findChildViewById(rootView, id);
      if (pbTicketDetails == null) {
        break missingId;
      }

      id = R.id.rvTicketHistory;
      RecyclerView rvTicketHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTicketHistory == null) {
        break missingId;
      }

      id = R.id.sStatusTypeSpinner;
      AutoCompleteTextView sStatusTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sStatusTypeSpinner == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_container;
      SwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvCreationDate;
      TextView tvCreationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDetailsError;
      TextView tvDetailsError = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsError == null) {
        break missingId;
      }

      id = R.id.tvPageHeading;
      TextView tvPageHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPageHeading == null) {
        break missingId;
      }

      id = R.id.tvQueryType;
      TextView tvQueryType = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryType == null) {
        break missingId;
      }

      id = R.id.tvTicketReply;
      TextView tvTicketReply = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketReply == null) {
        break missingId;
      }

      // Reached only when all twenty-seven child searches succeeded. The root is cast a second
      // time for rootView, giving the same instance already held in anchor.
      return new SupportDetailTicketBinding((CoordinatorLayout) rootView, anchor, bInfoBar,
          bReplyBar, btnBack, btnReply, btnReport, btnViewTicket, content, etReply,
          imgBtnAttachment, itStatusType, ivAttachment, ivThumbnail, lAttachment, lTicketComments,
          linearLayout8, pbTicketDetails, rvTicketHistory, sStatusTypeSpinner, swipeRefreshContainer,
          tvContactName, tvCreationDate, tvDescription, tvDetailsError, tvPageHeading, tvQueryType,
          tvTicketReply);
    }
    // Converts the numeric id into its resource name. For example, if btnReport is absent, the
    // searches for bInfoBar through btnReply succeed, id is left as R.id.btnReport, and the name
    // ends in "id/btnReport".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view always ends here as a NullPointerException carrying that resource
    // name, so no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
