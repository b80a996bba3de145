/*
 * Settings entry for access points. Its row shows how many access points AppData's access tags
 * yield and, on devices without the NFC feature, a notice in the exception colour. Tapping the row
 * opens AccessPointFragment through the parent fragment's child manager, and onRegister decides
 * whether the entry is listed at all.
 */
package com.galvanix.accesscontrol.modules.settings.options.accesspoints;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingAccessPointsBinding;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.modules.nfc.AccessPointHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class AccessPointsSetting extends Setting {
    public static final String TAG = "Access Points";

    public AccessPointsSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_access_points, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends SettingViewHolder
    {
        SettingAccessPointsBinding binding;
        public ViewHolder(View itemView) {
            super(itemView);
            binding = SettingAccessPointsBinding.bind(itemView);
        }

        @Override
        public void bind(Setting setting) {
            // The setting itself is the click listener, so a tap anywhere on the row reaches
            // onClick below.
            binding.getRoot().setOnClickListener(setting);

            // The count is recomputed from the current tags each time the row is bound, so a
            // rebind picks up changes.
            binding.tvNoOfAccessPoints.setText(String.valueOf(AccessPointHelper.getAccessPointsAsArraylist(AppData.getInstance().getAccessTags()).size()));

            // AccessPointsSetting.this reaches the outer setting's weakly held fragment; with no
            // context the details keep the layout's text.
            if (AccessPointsSetting.this.getContext() != null) {
                if (!AccessPointsSetting.this.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC)) {
                    binding.tvDetails.setTextColor(AccessPointsSetting.this.getContext().getResources().getColor(R.color.colorException));
                    binding.tvDetails.setText("NFC not supported on device.");
                }
            }
        }
    }

    @Override
    public String getTitle() {
        return TAG;
    }

    @Override
    public void onClick(View view) {
        // Replaces whatever fills R.id.container and records the change on the back stack, so Back
        // returns to the settings. commitAllowingStateLoss lets the commit run even after state
        // has been saved, at the cost that it may be lost on restore. Without a manager the tap
        // only logs and records an exception.
        if (getChildFragmentManager() != null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, new AccessPointFragment())
                    .addToBackStack("AccessPoints")
                    .commitAllowingStateLoss();
        } else {
            Crashlytics.getInstance().log("On Access Control Settings Click...");
            Crashlytics.getInstance().recordException(new Exception("Setting Module: Fragment Manager nullPointerException"));
        }
    }

    @Override
    public boolean onRegister(AppData appData) {
        return appData.getMobileAppNFC() && !(appData.isGuard() && !appData.isCompliance());
    }
}
