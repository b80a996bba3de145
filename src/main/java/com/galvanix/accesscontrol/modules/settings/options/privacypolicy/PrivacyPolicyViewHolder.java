/*
 * Makes the whole privacy-policy row clickable and passes taps to the bound Setting, whose onClick
 * decides how the policy is opened.
 */
package com.galvanix.accesscontrol.modules.settings.options.privacypolicy;

import android.view.View;

import androidx.annotation.NonNull;

import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;

/**
 * The privacy policy row; a tap opens the policy.
 */
public class PrivacyPolicyViewHolder extends SettingViewHolder {
    public PrivacyPolicyViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Setting setting) {
        // Setting the listener on every bind means a recycled row always calls the setting it
        // currently shows.
        itemView.setOnClickListener(setting);
    }
}
