/*
 * Turns the indemnity settings layout into typed view fields. Both inflate methods load the layout
 * and pass its root to bind, which finds a RelativeLayout, two TextViews and a WebView by ID and
 * keeps them with the LinearLayout root. Objects are only built inside bind, so any instance that
 * exists holds all four views; a layout missing one of them makes bind throw instead of returning.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

public final class SettingIndemnityFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlOpenInExternalBrowser;

  @NonNull
  public final TextView tvOpenInExternalBrowser;

  @NonNull
  public final TextView tvSettingsHeader;

  @NonNull
  public final WebView webView;

  private SettingIndemnityFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlOpenInExternalBrowser,
      @NonNull TextView tvOpenInExternalBrowser, @NonNull TextView tvSettingsHeader,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.rlOpenInExternalBrowser = rlOpenInExternalBrowser;
    this.tvOpenInExternalBrowser = tvOpenInExternalBrowser;
    this.tvSettingsHeader = tvSettingsHeader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingIndemnityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_* attributes get no parent to build LayoutParams
    // from, and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingIndemnityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds LayoutParams that suit it, while attaching
    // stays manual; attachToParent true with a null parent therefore throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.setting_indemnity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingIndemnityFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message below.
    int id;
    missingId: {
      id = R.id.rl_open_in_external_browser;
      RelativeLayout rlOpenInExternalBrowser = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenInExternalBrowser == null) {
        break missingId;
      }

      id = R.id.tv_open_in_external_browser;
      TextView tvOpenInExternalBrowser = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenInExternalBrowser == null) {
        break missingId;
      }

      id = R.id.tv_settings_header;
      TextView tvSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsHeader == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new SettingIndemnityFragmentBinding((LinearLayout) rootView, rlOpenInExternalBrowser,
          tvOpenInExternalBrowser, tvSettingsHeader, webView);
    }
    // Lookups run in declared order, so when several views are absent the message names the first,
    // e.g. tv_settings_header ahead of web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
