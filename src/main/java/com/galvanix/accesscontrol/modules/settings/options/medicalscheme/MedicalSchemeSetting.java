/*
 * Adds the medical-scheme row to the settings list. The row shows the certificate text from
 * AppData as its subtitle. A click opens MedicalSchemeCertificateFragment as a dialog through the
 * child fragment manager.
 */
package com.galvanix.accesscontrol.modules.settings.options.medicalscheme;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingMedicalSchemeBinding;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.StringHelper;

public class MedicalSchemeSetting extends Setting {

    public MedicalSchemeSetting(Fragment fragment){
        super(fragment);
    }


    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parentItemView, int viewType) {
        //Inflate the layout, initialize the View Holder
        View view = LayoutInflater.from(parentItemView.getContext()).inflate(R.layout.setting_medical_scheme, parentItemView, false);

        // The holder is the inner MedicalSchemeViewHolder, which binds the setting_medical_scheme
        // layout.
        return new MedicalSchemeSetting.MedicalSchemeViewHolder(view);
    }

    @Override
    public String getTitle() {
        return "Medical Scheme";
    }

    @Override
    public void onClick(View v) {
        // If the child fragment manager is null, no dialog is shown, and a log line and an
        // exception are recorded in Crashlytics instead.
        if(getChildFragmentManager() != null) {
            MedicalSchemeCertificateFragment fragment = new MedicalSchemeCertificateFragment();
            FragmentManager manager = getChildFragmentManager();
            if(manager != null){
                fragment.show(manager.beginTransaction(), "MedicalSchemeSetting");
            }
        }else{
            Crashlytics.getInstance().log("MedicalSchemeSetting Settings Click...");
            Crashlytics.getInstance().recordException(new Exception("Setting Module: Fragment Manager nullPointerException"));
        }
    }

    @Override
    public boolean onRegister(AppData appData) {
        // The result is AppData's medical-scheme flag, passed back unchanged through onRegister.
        return appData.getMobileAppMedicalScheme();
    }

    public class MedicalSchemeViewHolder extends SettingViewHolder {


        private final SettingMedicalSchemeBinding binding ;


        /**
         * The constructor for your view holder
         * @param rowView - The first view passed up from the on create viewholder
         */
        public MedicalSchemeViewHolder(View rowView) {
            super(rowView);
            binding = SettingMedicalSchemeBinding.bind(rowView);
        }

        @Override
        public void bind(Setting placeHolder) {
            // The row's root view calls this setting's onClick when tapped.
            binding.getRoot().setOnClickListener(placeHolder);

            String certNumber = AppData.getInstance().getMedicalAidCertificateDisplay();

            // A null or empty certificate string leaves the subtitle text as it already is.
            if (!StringHelper.isNullOrEmpty(certNumber)) {
                binding.tvSubtitle.setText(certNumber);
            }
        }

    }
}
