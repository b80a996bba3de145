/*
 * Adds a Print Setting row to the settings list and opens PrintFragment when the row is tapped.
 * onRegister decides whether the row appears: only guard users get it, and only when there is a
 * hardware printer, network printing or development testing is enabled, or the client config key
 * matches one of two listed keys. The view holder makes this setting the click listener of the
 * row's root view, so taps reach onClick.
 */
package com.galvanix.accesscontrol.modules.settings.options.print;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingPrintBinding;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class PrintSetting extends Setting {
    public PrintSetting(Fragment context) {
        super(context);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_print, parent, false);
        return new PrintViewHolder(v);
    }

    @Override
    public String getTitle() {
        return "Print Setting";
    }

    @Override
    public void onClick(View v) {
        if (getChildFragmentManager() != null) {
            // Adding to the back stack under the name Print lets the back button in PrintFragment
            // return to the previous screen.
            getChildFragmentManager().beginTransaction().replace(R.id.container, new PrintFragment()).addToBackStack("Print").commitAllowingStateLoss();
        }else {
            Crashlytics.getInstance().log("On Print Settings Click...");
            Crashlytics.getInstance().recordException(new Exception("Setting Module: Fragment Manager nullPointerException"));
        }
    }

    @Override
    public boolean onRegister(AppData appData) {
        // Key matches ignore case. A non-guard user never sees the row, whatever else is set.
        if( appData.isGuard() &&
                ( BuildHelper.isHardwarePrinter() ||
                  "canyoncoal433".equalsIgnoreCase(appData.getClientConfigKey()) ||
                  "OzaHoldings647".equalsIgnoreCase(appData.getClientConfigKey()) ||
                  appData.isNetworkPrintingEnabled() || appData.isDevelopmentTester())) {
            return true;
        } else {
            return false;
        }
    }

    public static class PrintViewHolder extends SettingViewHolder {
        SettingPrintBinding binding;

        public PrintViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds to the inflated setting_print layout so that bind can reach its root view.
            binding = SettingPrintBinding.bind(itemView);
        }

        @Override
        public void bind(Setting setting) {
            binding.getRoot().setOnClickListener(setting);
        }
    }

}
