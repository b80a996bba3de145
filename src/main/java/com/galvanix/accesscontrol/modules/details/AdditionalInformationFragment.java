/*
 * Loads the client's additional information link, with the API helper's default parameters
 * appended, into a web view with JavaScript and DOM storage on. It hides the loading spinner when
 * a page finishes.
 */
package com.galvanix.accesscontrol.modules.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.controls.web.OpenItemWebViewClient;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

/**
 * The additional information tab: the client's additional information page in a web view.
 */
public class AdditionalInformationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.information, container, false);
        ProgressBar loading = view.findViewById(R.id.progress_loading);
        WebView webview = view.findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // The spinner is hidden on every finished page, including later pages opened inside the
        // view.
        webview.setWebViewClient(new OpenItemWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loading.setVisibility(View.GONE);
            }
        });
        String link = AppData.getInstance().getMobileAppAdditionalInformationLink();
        // With no link set nothing loads, so onPageFinished never runs and the spinner stays over
        // an empty view.
        if (!StringHelper.isNullOrEmpty(link)) {
            webview.loadUrl(APIHelper.appendDefaultParameters(link));
        }
        return view;
    }
}
