/*
 * Shows the page named by the "TARGET_URL" intent extra in a WebView, with a progress spinner and
 * a done button that leaves the screen. onCreate reads the URL, sets up the WebView and installs a
 * client that handles link clicks, and onStart then loads the URL, so onStart relies on onCreate
 * having set targetUrl and webview. tel: and mailto: links are handed to other activities, and any
 * other link loads in place with the spinner shown until onPageFinished hides it.
 */
package com.galvanix.accesscontrol.controls.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.VoiceClearanceActivity;

public class WebActivity extends AppCompatActivity {

    private ProgressBar loading;
    private WebView webview;
    private String targetUrl;
    private static final String TAG = "WebActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity);

        // Null when the extra is absent, in which case onStart loads nothing and the WebView stays
        // blank.
        targetUrl = getIntent().getStringExtra("TARGET_URL");

        Button btnDone = findViewById(R.id.btn_done);
        if (btnDone != null)  btnDone.setOnClickListener(view -> {
            WebActivity.this.onBackPressed();
        });


        loading = findViewById(R.id.progress_loading);
        webview = findViewById(R.id.webview);

        // With overview mode and wide viewport below, a scale of 1 starts the page zoomed out to
        // fit the screen width.
        webview.setInitialScale(1);
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        // Compatibility mode lets some http subresources load inside an https page instead of all
        // being blocked.
        webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setWebViewClient(new WebViewClient() {
            // Returning true tells the WebView the URL was handled here and must not be loaded;
            // false lets the WebView load it.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.d(TAG, "Processing webview url click: " + url);
                try {
                    if (url.startsWith("tel:")) {
                        // The guard check comes first, so a guard is sent to
                        // VoiceClearanceActivity whatever the SIP setting is; only a user who is
                        // neither a guard nor SIP-enabled gets ACTION_VIEW, which opens the system
                        // dialer.
                        if (AppData.getInstance().isGuard()) {
                            Intent intent =
                                    new Intent(WebActivity.this, VoiceClearanceActivity.class);
                            intent.setAction("com.garbezo.openitemcore.ACTION_CALL");
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } else if (AppData.getInstance().isSIPEnabled()) {
                            Intent intent =
                                    new Intent(WebActivity.this, VoiceClearanceActivity.class);
                            intent.setAction("com.garbezo.openitemcore.ACTION_CALL");
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        }
                        return true;
                    } else if (url.startsWith("mailto:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else {
                        // Shown before the WebView starts loading; onPageFinished hides it again.
                        loading.setVisibility(View.VISIBLE);
                        return false;
                    }
                } catch (Exception e) {
                    // After logging, control falls through to return false, so the WebView tries
                    // to load the URL itself.
                    Logger.e(TAG, "shouldOverrideUrlLoading", e, true);
                }
                return false;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Finished loading URL: " + url);
                loading.setVisibility(View.GONE);
            }

        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible again, so the page is reloaded from
        // targetUrl on every return.
        if (targetUrl != null) {
            // loadUrl does not go through shouldOverrideUrlLoading, so the spinner stays hidden
            // for this first load.
            loading.setVisibility(View.GONE);
            if (webview != null) webview.loadUrl(targetUrl);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
