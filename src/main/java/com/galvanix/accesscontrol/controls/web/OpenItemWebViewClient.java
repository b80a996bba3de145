package com.galvanix.accesscontrol.controls.web;

import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvanix.openitemsdk.utils.Crashlytics;

/**
 * The app's web view client: a page that fails to load is logged with its address and reason.
 */
public class OpenItemWebViewClient extends WebViewClient {
    private static final String TAG = "OpenItemWebViewClient";

    /**
     * This overload is called for subresources as well as the main page, so one page load can log
     * several warnings.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Crashlytics.getInstance().log(Log.WARN, TAG, "Failed to load " + request.getUrl() + ": " + error.getDescription());
    }
}
