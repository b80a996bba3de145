/*
 * Binds one permission row: its icon, its label and a switch that both shows the permission and
 * requests it. A granted permission gets a checked, disabled switch with no listener. A missing
 * one gets an unchecked, enabled switch that asks for the permission when turned on. Rows are
 * recycled, so each branch resets the enabled state, the checked state and the listener left by an
 * earlier binding.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.databinding.SettingPermissionBinding;
import com.galvanix.accesscontrol.modules.settings.options.permissions.permission.Permission;
import com.galvanix.openitemsdk.helpers.UIHelper;

public class PermissionViewHolder extends RecyclerView.ViewHolder {

    private final SettingPermissionBinding binding;

    public PermissionViewHolder(@NonNull View itemView) {
        super(itemView);
        this.binding = SettingPermissionBinding.bind(itemView);
    }

    public void bind(Permission permission) {
        Context context = binding.getRoot().getContext();

        // The icon is set only when UIHelper.isFinishingOrNull reports false for the row's
        // context.
        if(!UIHelper.isFinishingOrNull(context)) {
            binding.permission.setIcon(permission.getIcon(context));
        }

        if(permission != null) {
            binding.tvPermission.setText(permission.getLabel());

            if(permission.isPermissionGranted()) {
                binding.swPermission.setEnabled(false);
                // Clearing the listener before setChecked(true) stops a listener left by a
                // recycled row from firing on this change.
                binding.swPermission.setOnCheckedChangeListener(null);
                binding.swPermission.setChecked(true);
            } else {
                binding.swPermission.setEnabled(true);
                // The reset to unchecked happens before the new listener is attached, so it never
                // triggers a request.
                binding.swPermission.setChecked(false);
                // Only the not-granted branch sets a listener; the granted branch clears any
                // listener left from a previous permission.
                binding.swPermission.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // Turning the switch off does nothing; the row changes only when the adapter
                    // rebinds it after a result.
                    if (isChecked) {
                        permission.requestPermission();
                    }
                });
            }
        }
    }
}
