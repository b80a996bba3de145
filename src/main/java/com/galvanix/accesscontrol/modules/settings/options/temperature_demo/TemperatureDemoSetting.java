/*
 * Adds a settings entry that, when tapped, starts a separately installed temperature demo app. The
 * entry is shown only to guard users on builds where BuildHelper reports temperature support.
 * onRegister decides whether the entry appears and onCreateViewHolder inflates its row.
 * RatingViewHolder passes row clicks back to this Setting's onClick, which looks up the package's
 * launch intent and starts it.
 */
package com.galvanix.accesscontrol.modules.settings.options.temperature_demo;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingTemperatureDemoBinding;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class TemperatureDemoSetting extends Setting {
    public static final String TAG = "DemoSetting";
    public TemperatureDemoSetting(Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public String getTitle() {
        // The title is the log tag value, "DemoSetting".
        return TAG;
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SettingTemperatureDemoBinding  binding = SettingTemperatureDemoBinding .inflate(
                LayoutInflater.from(parent.getContext()));
        return new RatingViewHolder(binding);
    }

    @Override
    public void onClick(View v) {
        // With no context or package manager the tap is silently ignored.
        if (getContext() != null && getContext().getPackageManager() != null) {

            try {
                //check for installed package or not
                Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.rscja.temperatur");
                // The package manager returns a null intent when the package is not installed or
                // has no launcher activity, so in that case the tap does nothing.
                if (intent != null) {

                    getContext().startActivity(intent);
                }

            } catch (Exception e) {
                // Launch failures are logged and reported instead of crashing the settings screen.
                Crashlytics.getInstance().log(Log.ERROR, TAG, "Launching Temperature Demo");
                Crashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public boolean onRegister(AppData appData) {
        try {
            // Both checks must pass, and any exception while checking hides the entry rather than
            // failing registration.
            return appData.isGuard() && BuildHelper.isTemperatureSupported();

        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
            return false;
        }
    }

    public class RatingViewHolder extends SettingViewHolder {
        private final SettingTemperatureDemoBinding binding;
        public RatingViewHolder(@NonNull SettingTemperatureDemoBinding binding) {
            super((binding.getRoot()));
            this.binding = binding;

        }

        @Override
        public void bind(Setting setting) {
            // A null setting leaves the row without a click listener.
            if (setting != null) {
                binding.getRoot().setOnClickListener(setting);
            }
        }
    }
}
