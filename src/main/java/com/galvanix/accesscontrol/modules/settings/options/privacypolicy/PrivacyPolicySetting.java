/*
 * Opens the address held in the string resource R.string.privacy_policy in whatever app handles
 * ACTION_VIEW for it. It is offered as a settings row only when the current user is not a guard.
 * onRegister decides whether the row is shown, onCreateViewHolder builds the row, and onClick
 * launches the intent through the owning fragment.
 */
package com.galvanix.accesscontrol.modules.settings.options.privacypolicy;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class PrivacyPolicySetting extends Setting {
    public PrivacyPolicySetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void onClick(View view) {
        // This is the same resource that getPrivacyPolicy returns; the scheme in that text decides
        // which apps can handle the view intent.
        String url = getContext().getString(R.string.privacy_policy);
        Intent webIntent = new Intent(Intent.ACTION_VIEW);
        webIntent.setData(Uri.parse(url));
        // A missing handler gets a toast for the user, and any other launch failure is only
        // recorded for crash reporting, so a click never throws out of this method.
        try {
            getFragment().startActivity(webIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getContext(), "No browser found", Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public boolean onRegister(AppData appData) {
        // Reads the guard flag from AppData.getInstance(); the row is registered only when that
        // flag is false.
        return !AppData.getInstance().isGuard();
    }

    @Override
    public String getTitle() {
        return "Privacy Policy";
    }

    public String getPrivacyPolicy() {
        return getContext().getString(R.string.privacy_policy);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Returns null when inflating the layout or building the holder throws; the error is
        // logged and not rethrown.
        try {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.setting_privacy_policy, viewGroup, false);
            return new PrivacyPolicyViewHolder(v);
        } catch (Exception e) {
            Logger.e("RegistrationSetting", "error in onCreateViewHolder", e);
        }
        return null;
    }


}
