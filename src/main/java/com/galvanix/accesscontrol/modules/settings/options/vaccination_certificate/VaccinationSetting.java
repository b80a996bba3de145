/*
 * Adds a vaccination certificate row to the settings list. onRegister decides from an app data
 * flag whether the row is offered, and onCreateViewHolder inflates its layout. The nested holder
 * makes this setting the row's click listener and fills the subtitle, and onClick opens
 * VaccinationCertificateFragment through the child fragment manager. When no child fragment
 * manager is available, the tap is reported to Crashlytics and nothing opens.
 */
package com.galvanix.accesscontrol.modules.settings.options.vaccination_certificate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingVaccinePassportBinding;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.StringHelper;

public class VaccinationSetting extends Setting {
    public VaccinationSetting(Fragment containerFragment) {
        super(containerFragment);
    }

    @Override
    public String getTitle() {
        return "Vaccination Certificate";
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.setting_vaccine_passport, parent, false);
        return new VaccinePassportViewHolder(view);
    }

    /**
     * Runs when the row is tapped, because bind registers this setting as the row's click
     * listener. The fragment is shown under the tag "VaccinationCertificate". Without a child
     * fragment manager, a log line and a synthetic exception go to Crashlytics instead.
     */
    @Override
    public void onClick(View v) {
        if (getChildFragmentManager() != null) {
            VaccinationCertificateFragment settingFragment = new VaccinationCertificateFragment();
            FragmentManager fragmentManager = getChildFragmentManager();
            if (fragmentManager == null) return;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            settingFragment.show(transaction, "VaccinationCertificate");
        } else {
            Crashlytics.getInstance().log("VaccinationCertificate Settings Click...");
            Crashlytics.getInstance().recordException(
                    new Exception("Setting Module: Fragment Manager " +
                            "nullPointerException"));
        }
    }

    @Override
    public boolean onRegister(AppData userData) {
        // The row is offered only when this app data flag is true.
        return userData.getMobileAppVaccinationCertificate();
    }

    public class VaccinePassportViewHolder extends SettingViewHolder {
        private final SettingVaccinePassportBinding binding;

        public VaccinePassportViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = SettingVaccinePassportBinding.bind(itemView);
        }

        @Override
        public void bind(Setting item) {
            binding.getRoot().setOnClickListener(item);
            String displayName = AppData.getInstance().getVaccinationCertificateDisplay();
            // With a null or empty display name the subtitle is left untouched. It then keeps the
            // text from the layout or from an earlier bind of this recycled view.
            if (StringHelper.isNullOrEmpty(displayName)) return;
            binding.tvSubtitle.setText(displayName);
        }
    }
}
