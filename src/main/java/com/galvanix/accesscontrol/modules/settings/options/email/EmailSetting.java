/*
 * Supplies the email-notification row of the settings list and opens EmailSettingsFragment when it
 * is tapped. The view holder shows the stored contact email with an enabled or disabled word, read
 * from the AppData singleton once when the holder is built, so the text reflects the values at
 * creation time. onRegister decides from the contact profile JSON in AppData whether the row
 * appears. Navigation goes through the child fragment manager, with a Crashlytics report when none
 * is available.
 */
package com.galvanix.accesscontrol.modules.settings.options.email;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingEmailBinding;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailSetting extends Setting {
    private static final String TAG = "EmailSetting";

    public EmailSetting(Fragment parent) {
        super(parent);
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SettingEmailBinding binding = SettingEmailBinding.inflate(LayoutInflater.from(parent.getContext()));
        // The holder's view is inflated with attachToRoot false; EmailViewHolder binds
        // SettingEmailBinding to this view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_email, parent, false);
        return new EmailViewHolder(v);
    }

    @Override
    public String getTitle() {
        return "EmailSetting";
    }

    public class EmailViewHolder extends SettingViewHolder {
        /**
         * These raw words are appended after a stored address; the localized strings are used only
         * when no address is stored.
         */
        private static final String DISABLED = "disabled";
        private static final String ENABLED = "enabled";
        private static final String PROPERTY_EMAIL_ADDRESS = "EmailAddress";

        private SettingEmailBinding binding;

        public EmailViewHolder(View view) {
            super(view);

            binding = SettingEmailBinding.bind(view);

            boolean hasEmailNotification = AppData.getInstance().getEmailNotificationPreference();
            String _email = AppData.getInstance().getContactNotificationEmail();
            String ENABLED_TEXT = binding.getRoot().getContext().getString(R.string.setting_email_notifications_enabled);
            String DISABLED_TEXT = binding.getRoot().getContext().getString(R.string.setting_email_notifications_disabled);

            // Four outcomes: notifications on with an address gives "<address> : enabled", on
            // without an address gives the localized enabled string, and the disabled branch
            // mirrors these with "disabled" and the localized disabled string.
            if (hasEmailNotification) {
                if (!StringHelper.isNullOrEmpty(_email)) {
                    binding.tvEnabled.setText(String.format("%s : %s", _email, ENABLED));
                } else {
                    binding.tvEnabled.setText(ENABLED_TEXT);
                }
            } else {
                if (!StringHelper.isNullOrEmpty(_email)) {
                    binding.tvEnabled.setText(String.format("%s : %s", _email, DISABLED));
                } else {
                    binding.tvEnabled.setText(DISABLED_TEXT);
                }
            }
        }

        @Override
        public void bind(@NonNull Setting item) {
            // The whole row is clickable and forwards the tap to the Setting's onClick.
            binding.getRoot().setOnClickListener(item);
        }
    }

    @Override
    public void onClick(View view) {
        // Replaces R.id.container with a new EmailSettingsFragment and pushes it on the back stack
        // as "EmailPreferences", so Back returns to the list; commitAllowingStateLoss lets the
        // commit run even after state was saved, at the risk of losing it on restore.
        if (getChildFragmentManager() != null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new EmailSettingsFragment())
                    .addToBackStack("EmailPreferences")
                    .commitAllowingStateLoss();
        } else {
            // Without a fragment manager nothing opens; the click is only logged and recorded as a
            // non-fatal exception.
            Crashlytics.getInstance().log("On Email Notifications Settings Click...");
            Crashlytics.getInstance().recordException(new Exception("Setting Module: Fragment Manager nullPointerException"));
        }
    }

    @Override
    public boolean onRegister(AppData appData) {
        // With no profile the method falls through and returns false, even for a guard.
        JSONObject profile = appData.getContactByDeviceTokenResult();

        if (profile != null) {
            boolean hasEmailProperty = profile.has("EmailPreferences");
            String emailAddress = null;

            // If reading the value fails, the error is logged and emailAddress stays null.
            try {
                if (hasEmailProperty)
                    emailAddress = profile.getString("EmailPreferences");
            } catch (JSONException exception) {
                Log.e(TAG, exception.toString());
            }

            // Traced: property absent gives false; value "disabled" gives false; value null, empty
            // or anything else, such as an address, gives true.
            boolean hasEmailNotifications = hasEmailProperty && (StringHelper.isNullOrEmpty(emailAddress) || !emailAddress.equals("disabled"));

            // Once a profile exists, guards always get the row, even without the EmailPreferences
            // property.
            if (appData.isGuard() || hasEmailNotifications) {
                return true;
            }
        }

        return false;
    }
}
