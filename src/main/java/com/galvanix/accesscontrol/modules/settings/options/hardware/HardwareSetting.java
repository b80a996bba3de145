/*
 * A guard-only settings row that lists the device and its built-in hardware. getHardwareSupport
 * builds the text from BuildHelper each time a row is bound, so it describes the device rather
 * than any stored setting.
 */
package com.galvanix.accesscontrol.modules.settings.options.hardware;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingHardwareSupportBinding;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.BuildHelper;

/**
 * Shows the guard's device and the built-in hardware the app uses on it (printer, temperature
 * sensor).
 */
public class HardwareSetting extends Setting {

    public HardwareSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public String getTitle() {
        return "Hardware";
    }

    /**
     * Starts with the manufacturer and model and adds one line per supported feature. For maker
     * "Maker" and model "T1" with only a printer, it yields "Device: Maker T1\nBuilt-in printer".
     */
    public String getHardwareSupport() {
        StringBuilder support = new StringBuilder("Device: ")
                .append(BuildHelper.getDeviceManufacturer()).append(" ").append(BuildHelper.getDeviceModel());
        if (BuildHelper.isHardwarePrinter()) support.append("\nBuilt-in printer");
        if (BuildHelper.isTemperatureSupported()) support.append("\nTemperature sensor");
        return support.toString();
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SettingHardwareSupportBinding binding = SettingHardwareSupportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SettingViewHolder(binding.getRoot()) {
            @Override
            public void bind(Setting setting) {
                // The cast assumes this holder is only ever bound to a HardwareSetting.
                binding.tvHardwareSupport.setText(((HardwareSetting) setting).getHardwareSupport());
            }
        };
    }

    /**
     * The row only shows information, so taps are ignored.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onRegister(AppData appData) {
        // Residents never see this row.
        return appData.isGuard();
    }
}
