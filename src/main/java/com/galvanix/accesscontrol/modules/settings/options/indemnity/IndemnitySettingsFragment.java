/*
 * Shows the indemnity URL inside a WebView with JavaScript enabled and offers a row that hands the
 * same URL to another app through an ACTION_VIEW intent. The URL is read once from AppData when
 * the view is created and captured by the click handler, so a later change is picked up only when
 * the view is created again.
 */
package com.galvanix.accesscontrol.modules.settings.options.indemnity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.utils.Crashlytics;

/**
 * Fragment handler for the indemnity settings.
 */
public class IndemnitySettingsFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, null, savedInstanceState);

        View rootView = inflater.inflate(R.layout.setting_indemnity_fragment, container, false);
        if (rootView != null) {
            final String biometricAccessIndemnityUrl = AppData.getInstance().getBiometricAccessIndemnityUrl();

            // The web view and the click row are set up in separate try blocks, so a failure in
            // one (for example a view missing from the layout) still lets the other be configured;
            // errors are only recorded in Crashlytics.
            try {
                // Initialize web view
                WebView webView = rootView.findViewById(R.id.web_view);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.loadUrl(biometricAccessIndemnityUrl);
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }

            try {
                // Handle click
                RelativeLayout rlOpenExternalBrowser = rootView.findViewById(R.id.rl_open_in_external_browser);
                rlOpenExternalBrowser.setOnClickListener((view) -> {
                    // startActivity throws when no installed app can handle the intent; catching
                    // the exception here keeps a tap from crashing the fragment.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(biometricAccessIndemnityUrl)));
                    } catch (Exception e) {
                        Crashlytics.getInstance().recordException(e);
                    }
                });
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
