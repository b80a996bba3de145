/*
 * Binds a detail view holding an icon, a text area, a progress bar, a VideoView and two WebViews
 * under a LinearLayout root. inflate loads R.layout.item_detail and passes the root to bind. bind
 * resolves seven children by id in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. When all are found, the private constructor stores them in final
 * fields.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayout linearLayoutDetail;

  /**
   * Separate from webView below: each is looked up by its own id, so the layout must contain both
   * WebViews.
   */
  @NonNull
  public final WebView pdfWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewDetail;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final WebView webView;

  private ItemDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewIcon,
      @NonNull LinearLayout linearLayoutDetail, @NonNull WebView pdfWebView,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewDetail,
      @NonNull VideoView videoView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.linearLayoutDetail = linearLayoutDetail;
    this.pdfWebView = pdfWebView;
    this.progressBar = progressBar;
    this.textViewDetail = textViewDetail;
    this.videoView = videoView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      // Found by id below the root, so this is a nested LinearLayout distinct from the root, even
      // though both share a type.
      id = R.id.linearLayoutDetail;
      LinearLayout linearLayoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDetail == null) {
        break missingId;
      }

      id = R.id.pdfWebView;
      WebView pdfWebView = ViewBindings.findChildViewById(rootView, id);
      if (pdfWebView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewDetail;
      TextView textViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetail == null) {
        break missingId;
      }

      // The generic lookup is cast to VideoView on assignment, so another view class under this id
      // throws ClassCastException instead of reaching the null check.
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ItemDetailBinding((LinearLayout) rootView, imageViewIcon, linearLayoutDetail,
          pdfWebView, progressBar, textViewDetail, videoView, webView);
    }
    // For example, a layout that has the five earlier ids but no videoView throws a message ending
    // in id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
