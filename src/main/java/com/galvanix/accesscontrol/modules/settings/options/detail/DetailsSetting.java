/*
 * A settings row with a header and one button. The header text is the title given to the
 * constructor, and the button text is the optional detail set through setDetail. A tap on the
 * button opens the system settings screen.
 */
package com.galvanix.accesscontrol.modules.settings.options.detail;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingDetailBinding;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.utils.Crashlytics;

/**
 * A titled row with one action, which opens the device's settings.
 */
public class DetailsSetting extends Setting {
    private final String mTitle;
    /**
     * Empty until setDetail is called, so by default the button shows no text.
     */
    private String mDetail = "";

    public DetailsSetting(Fragment fragment, String title) {
        super(fragment);
        mTitle = title;
    }

    /**
     * Returns this so it can be chained straight after the constructor.
     */
    public DetailsSetting setDetail(String detail) {
        mDetail = detail;
        return this;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SettingDetailBinding binding = SettingDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SettingViewHolder(binding.getRoot()) {
            @Override
            public void bind(Setting setting) {
                binding.tvSettingsHeader.setText(mTitle);
                binding.materialButton.setText(mDetail);
                binding.materialButton.setOnClickListener(setting);
                // Only one action exists, so the layout's second button is hidden.
                binding.materialButton2.setVisibility(View.GONE);
            }
        };
    }

    @Override
    public void onClick(View view) {
        try {
            view.getContext().startActivity(new Intent(Settings.ACTION_SETTINGS));
        } catch (ActivityNotFoundException e) {
            // When no activity handles the settings intent, the failure is only recorded and the
            // tap does nothing.
            Crashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public boolean onRegister(AppData appData) {
        return true;
    }
}
