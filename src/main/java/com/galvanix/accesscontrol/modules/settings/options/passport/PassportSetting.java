/*
 * Settings row, registered only for development testers, that starts passport OCR scanning when
 * tapped. The view holder makes the whole row forward its clicks to the setting. The setting's
 * onClick asks the OCR helper for an intent and starts it for a result from the host activity. Any
 * exception while building or starting the intent is recorded to Crashlytics and shown as a long
 * toast, so it does not propagate.
 */
package com.galvanix.accesscontrol.modules.settings.options.passport;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.passport.PassportOCRHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class PassportSetting extends Setting {

    /**
     * Also serves as the row title returned by getTitle().
     */
    public static final String TAG = "Passport";

    public PassportSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public String getTitle() {
        return PassportSetting.TAG;
    }

    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_passport, parent, false);
        return new RatingViewHolder(view);
    }

    @Override
    public void onClick(View view) {
        // With no attached activity there is nothing to start the scan from, so the click is
        // ignored.
        if(getActivity() == null) return;

        try {
            // The same request code goes to the helper and to startActivityForResult; the activity
            // gets that code back with the scan result.
            Intent intent = PassportOCRHelper.getPassportOCRIntent(getActivity(), 22225);
            getActivity().startActivityForResult(intent, 22225);
        }catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
            Toast.makeText(getActivity(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onRegister(AppData appData) {
        return appData.isDevelopmentTester();
    }


    /**
     * Keeps the row view only so bind can attach the setting as its click listener; a null setting
     * leaves the row with no listener.
     */
    public static class RatingViewHolder extends SettingViewHolder {

        View v;

        public RatingViewHolder(@NonNull View itemView) {
            super(itemView);
            this.v = itemView;
        }

        @Override
        public void bind(Setting setting) {
            if(setting != null) {
                v.setOnClickListener(setting);
            }
        }
    }
}
