/*
 * Row holder for the User Manual entry: it binds the generated view binding to an already inflated
 * row and, on bind, makes the whole row forward taps to the given Setting's onClick.
 */
package com.galvanix.accesscontrol.modules.settings.options.usermanual;

import android.view.View;

import androidx.annotation.NonNull;

import com.galvanix.accesscontrol.databinding.SettingUserManualBinding;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;

public class UserManualViewHolder extends SettingViewHolder {
    private final SettingUserManualBinding binding;

    public UserManualViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = SettingUserManualBinding.bind(itemView);
    }

    @Override
    public void bind(Setting setting) {
        binding.getRoot().setOnClickListener(setting);
    }
}
