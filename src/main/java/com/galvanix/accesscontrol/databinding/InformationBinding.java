/*
 * Binds a layout holding a progress bar, an icon text view and a WebView. inflate loads
 * R.layout.information, and bind looks up the three children by id, returning a binding or
 * throwing with the first id not found. The root must be a RelativeLayout, but that cast happens
 * only when the binding is built, after the lookups.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joanzapata.iconify.widget.IconTextView;
import com.galvanix.accesscontrol.R;

public final class InformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final IconTextView tvViewFile;

  @NonNull
  public final WebView webview;

  private InformationBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressLoading, @NonNull IconTextView tvViewFile,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
    this.tvViewFile = tvViewFile;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent. A
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order progress_loading, tv_view_file, webview, so when two are missing
      // only the earlier one is named.
      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tv_view_file;
      IconTextView tvViewFile = ViewBindings.findChildViewById(rootView, id);
      if (tvViewFile == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a wrong root type shows up as ClassCastException only
      // when every child was found.
      return new InformationBinding((RelativeLayout) rootView, progressLoading, tvViewFile,
          webview);
    }
    // id is the id of the lookup that failed, and its resource name completes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
