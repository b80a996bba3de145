/*
 * Offers a settings entry for the indemnity form. The entry is registered only when the stored
 * indemnity URL is non-empty. Its view holder labels the entry as either viewing a signed form or
 * completing one. A click either downloads the document or opens IndemnitySettingsFragment in the
 * parent's container. The label and the click share one test (indemnity flag set or URL ending in
 * ".pdf", plus download support), the click also needs download permission, and all state is read
 * from the AppData singleton when it is used.
 */
package com.galvanix.accesscontrol.modules.settings.options.indemnity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingIndemnityBinding;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.DownloadHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

/**
 * View handler for the indemnity setting.
 */
public class IndemnitySetting extends Setting {
    private static final String TAG = "IndemnitySetting";

    /**
     * Create a new view handler
     *
     * @param fragment
     */
    public IndemnitySetting(Fragment fragment) {
        super(fragment);
    }

    /**
     * Get the title
     *
     * @return
     */
    @Override
    public String getTitle() {
        return TAG;
    }

    /**
     * Create the view holder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.setting_indemnity, parent, false);

        return new IndemnityViewHolder(view);
    }

    /**
     * Handle when the view is clicked
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Without a child fragment manager nothing is opened; the else branch only logs the event
        // and records an exception so the missing manager appears in crash reports.
        if (getChildFragmentManager() != null) {
            String biometricAccessIndemnityUrl = AppData.getInstance().getBiometricAccessIndemnityUrl();

            // Because && short-circuits, the permission check runs only when the flag-or-pdf test
            // and download support already hold. If any part fails, including permission, the web
            // form fragment opens instead. endsWith needs a non-null URL, and onRegister returns
            // false when the URL is null or empty.
            if ((AppData.getInstance().getIndemnity() || biometricAccessIndemnityUrl.endsWith(".pdf"))
                    && DownloadHelper.isDownloadSupported(biometricAccessIndemnityUrl) && DownloadHelper.checkDownloadPermission(getContext(), getActivity())) {
                // guessFileName takes the name from the URL's last path segment, so a URL ending
                // in "/forms/indemnity.pdf" yields "indemnity.pdf", and that same name is passed
                // to the download.
                Log.d(TAG, URLUtil.guessFileName(biometricAccessIndemnityUrl, null, null));
                DownloadHelper.downloadFileFromURL(getContext(), biometricAccessIndemnityUrl, URLUtil.guessFileName(biometricAccessIndemnityUrl, null, null));
            } else {
                // addToBackStack lets the back button leave the form view, and
                // commitAllowingStateLoss lets the commit proceed even after the host's state has
                // been saved.
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, new IndemnitySettingsFragment())
                        .addToBackStack("IndemnityPreferences")
                        .commitAllowingStateLoss();
            }
        } else {
            Crashlytics.getInstance().log("On Indemnity Notifications Settings Click...");
            Crashlytics.getInstance().recordException(new Exception("Setting Module: Fragment Manager nullPointerException"));
        }
    }

    /**
     * Check if the settings should be enabled.
     *
     * @param data
     * @return
     */
    @Override
    public boolean onRegister(AppData data) {
        // The data argument is ignored and the singleton's URL decides, so a null or empty URL
        // hides the entry.
        return !StringHelper.isNullOrEmpty(AppData.getInstance().getBiometricAccessIndemnityUrl());
    }

    // region IndemnityViewHolder

    /**
     * View handler for the indemnity view holder.
     */
    public static class IndemnityViewHolder extends SettingViewHolder {
        private final SettingIndemnityBinding binding;

        public IndemnityViewHolder(View itemView) {
            super(itemView);
            binding = SettingIndemnityBinding.bind(itemView);
            String biometricAccessIndemnityUrl = AppData.getInstance().getBiometricAccessIndemnityUrl();
            // This is the same test as onClick without the permission check, so the label can
            // promise the signed form while a click without download permission opens the web form
            // instead.
            if ((AppData.getInstance().getIndemnity() || biometricAccessIndemnityUrl.endsWith(".pdf"))
                    && DownloadHelper.isDownloadSupported(biometricAccessIndemnityUrl)) {
                binding.tvEnabled.setText(R.string.view_your_signed_indemnity_form);
            } else {
                binding.tvEnabled.setText(R.string.please_click_here_to_complete_your_indemnity_form);
            }
        }

        @Override
        public void bind(final Setting setting) {
            // The setting itself is the click listener, so taps anywhere on the row reach onClick
            // above.
            binding.getRoot().setOnClickListener(setting);
        }
    }

    // endregion
}
