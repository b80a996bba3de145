/*
 * Wraps the activity_inbox_message layout, exposing twenty-seven views under a CoordinatorLayout
 * root as final fields. They include buttons, text and image views, containers, a progress
 * indicator, a RecyclerView and a WebView. bind resolves them in declaration order, stops at the
 * first absent id and throws a NullPointerException with its resource name, so callers get either
 * every view or none. anchor is the one field not looked up, because it is the root itself. The
 * inflate overloads only produce the view tree and delegate to bind.
 */
package com.garbezo.inboxmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.garbezo.inboxmodule.R;

public final class ActivityInboxMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same object in anchor.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  /**
   * Not a separate child: bind assigns the root CoordinatorLayout here, so anchor and getRoot()
   * are the same instance and a change made through one is seen through the other.
   */
  @NonNull
  public final CoordinatorLayout anchor;

  @NonNull
  public final RecyclerView attachments;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnDeleteMessage;

  @NonNull
  public final MaterialButton btnExternalLink;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnShareMessage;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final ScrollView content;

  /**
   * A ConstraintLayout found under R.id.exception, not a Java exception type.
   */
  @NonNull
  public final ConstraintLayout exception;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final LinearLayout message;

  @NonNull
  public final TextView messageType;

  @NonNull
  public final LinearProgressIndicator progressLoading;

  /**
   * responseButtons and responseSelected are two separate ConstraintLayouts; bind requires both,
   * so a layout that keeps only one of them fails to bind.
   */
  @NonNull
  public final ConstraintLayout responseButtons;

  @NonNull
  public final ConstraintLayout responseSelected;

  @NonNull
  public final TextView subject;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLinkifydate;

  @NonNull
  public final TextView tvLoading;

  /**
   * Declared as a MaterialButton; bind finds it under R.id.tv_response_selected.
   */
  @NonNull
  public final MaterialButton tvResponseSelected;

  @NonNull
  public final ImageView watermark;

  /**
   * Bound from R.id.webView, the last id bind checks, so it is reported missing only when every
   * earlier view was found.
   */
  @NonNull
  public final WebView webView;

  /**
   * Takes the root and the twenty-seven views in the order bind passes them; anchor arrives as the
   * root itself, so the first argument and anchor refer to the same object.
   */
  private ActivityInboxMessageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull CoordinatorLayout anchor,
      @NonNull RecyclerView attachments, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnDeleteMessage, @NonNull MaterialButton btnExternalLink,
      @NonNull MaterialButton btnNo, @NonNull MaterialButton btnShareMessage,
      @NonNull MaterialButton btnYes, @NonNull ScrollView content, @NonNull ConstraintLayout exception,
      @NonNull ImageView ivBanner, @NonNull ConstraintLayout loading, @NonNull LinearLayout message,
      @NonNull TextView messageType, @NonNull LinearProgressIndicator progressLoading,
      @NonNull ConstraintLayout responseButtons, @NonNull ConstraintLayout responseSelected,
      @NonNull TextView subject, @NonNull ImageView thumbnail, @NonNull TextView tvBody,
      @NonNull TextView tvDate, @NonNull TextView tvLinkifydate, @NonNull TextView tvLoading,
      @NonNull MaterialButton tvResponseSelected, @NonNull ImageView watermark,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.anchor = anchor;
    this.attachments = attachments;
    this.btnBack = btnBack;
    this.btnDeleteMessage = btnDeleteMessage;
    this.btnExternalLink = btnExternalLink;
    this.btnNo = btnNo;
    this.btnShareMessage = btnShareMessage;
    this.btnYes = btnYes;
    this.content = content;
    this.exception = exception;
    this.ivBanner = ivBanner;
    this.loading = loading;
    this.message = message;
    this.messageType = messageType;
    this.progressLoading = progressLoading;
    this.responseButtons = responseButtons;
    this.responseSelected = responseSelected;
    this.subject = subject;
    this.thumbnail = thumbnail;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvLinkifydate = tvLinkifydate;
    this.tvLoading = tvLoading;
    this.tvResponseSelected = tvResponseSelected;
    this.watermark = watermark;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params derived from a parent, and nothing is attached.
   */
  @NonNull
  public static ActivityInboxMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; addView below does the attaching, and only
    // when requested.
    View root = inflater.inflate(R.layout.activity_inbox_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxMessageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view when the block is left.
    int id;
    // Twenty-six lookups run in field order from action_bar to webView; a layout lacking both
    // btn_no and thumbnail fails at btn_no, the earlier check.
    missingId: {
      id = R.id.action_bar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // anchor is taken from rootView by a cast rather than by an id lookup, since
      // findChildViewById searches only below rootView. No null check is made here, and id keeps
      // the value R.id.action_bar.
      CoordinatorLayout anchor = (CoordinatorLayout) rootView;

      id = R.id.attachments;
      RecyclerView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete_message;
      MaterialButton btnDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteMessage == null) {
        break missingId;
      }

      id = R.id.btn_external_link;
      MaterialButton btnExternalLink = ViewBindings.findChildViewById(rootView, id);
      if (btnExternalLink == null) {
        break missingId;
      }

      id = R.id.btn_no;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_share_message;
      MaterialButton btnShareMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnShareMessage == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.exception;
      ConstraintLayout exception = ViewBindings.findChildViewById(rootView, id);
      if (exception == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.message;
      LinearLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_type;
      TextView messageType = ViewBindings.findChildViewById(rootView, id);
      if (messageType == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      // The looked-up view is cast to the declared type on assignment, so a progress_loading view
      // of another class throws ClassCastException rather than the missing-view error.
      LinearProgressIndicator progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.response_buttons;
      ConstraintLayout responseButtons = ViewBindings.findChildViewById(rootView, id);
      if (responseButtons == null) {
        break missingId;
      }

      id = R.id.response_selected;
      ConstraintLayout responseSelected = ViewBindings.findChildViewById(rootView, id);
      if (responseSelected == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_linkifydate;
      TextView tvLinkifydate = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkifydate == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_response_selected;
      MaterialButton tvResponseSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseSelected == null) {
        break missingId;
      }

      id = R.id.watermark;
      ImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      id = R.id.webView;
      // The final lookup; once it passes, all twenty-six ids have been found and the return below
      // is reached.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order field by field, with rootView and anchor
      // both being the root. A swap between neighbours of the same type, such as btnNo and
      // btnShareMessage, would still compile and bind the wrong views.
      return new ActivityInboxMessageBinding((CoordinatorLayout) rootView, actionBar, anchor,
          attachments, btnBack, btnDeleteMessage, btnExternalLink, btnNo, btnShareMessage, btnYes,
          content, exception, ivBanner, loading, message, messageType, progressLoading,
          responseButtons, responseSelected, subject, thumbnail, tvBody, tvDate, tvLinkifydate,
          tvLoading, tvResponseSelected, watermark, webView);
    }
    // id names the last lookup attempted, which is the one that returned null; a miss at
    // R.id.subject yields a message ending in id/subject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
