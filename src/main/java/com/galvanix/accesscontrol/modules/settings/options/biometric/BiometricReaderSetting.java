/*
 * Adds a guard-only row that opens the biometric reader configuration. A tap on the row reaches
 * onClick through the listener set in bind. It replaces the container view with a new
 * BiometricReaderSettingsFragment and records the change on the back stack under the tag, so going
 * back returns to the settings list. When no child fragment manager is available, the tap is
 * logged and reported to Crashlytics and no navigation happens.
 */
package com.galvanix.accesscontrol.modules.settings.options.biometric;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingBiometricReaderBinding;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class BiometricReaderSetting extends Setting {
    private static final String TAG = "BiometricReaderSetting";

    public BiometricReaderSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_biometric_reader, parent, false);
        return new BiometricReaderViewHolder(view);
    }

    @Override
    public String getTitle() {
        return "Biometric Reader Configuration";
    }

    @Override
    public void onClick(View v) {
        if (getChildFragmentManager() != null) {
            // commitAllowingStateLoss lets the switch go ahead even after the host has saved its
            // state; the change may then be lost if that state is restored.
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new BiometricReaderSettingsFragment())
                    .addToBackStack(TAG)
                    .commitAllowingStateLoss();
        } else {
            Crashlytics.getInstance().log("On $TAG Settings Click...");
            Crashlytics.getInstance().recordException(new Exception("Setting Module: Fragment Manager nullPointerException"));
        }
    }

    @Override
    public boolean onRegister(AppData appData) {
        // Non-guard users never see this row.
        return appData.isGuard();
    }

    public class BiometricReaderViewHolder extends SettingViewHolder {
        SettingBiometricReaderBinding binding;

        public BiometricReaderViewHolder(View view) {
            super(view);
            binding = SettingBiometricReaderBinding.bind(view);
        }

        @Override
        public void bind(Setting item) {
            // Row taps are routed to the setting's onClick, which does the navigation.
            binding.getRoot().setOnClickListener(item);
        }
    }
}
