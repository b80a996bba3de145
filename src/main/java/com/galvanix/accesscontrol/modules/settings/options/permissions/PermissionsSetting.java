/*
 * Settings row, registered only for guards, that opens PermissionSettingFragment as a dialog when
 * tapped. Its private view holder makes the whole row forward clicks to the setting. The dialog is
 * shown through the child fragment manager. If that manager is null, the click is logged and an
 * exception is recorded to Crashlytics, and nothing opens.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingPermissionsBinding;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class PermissionsSetting extends Setting {

    public PermissionsSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_permissions, parent, false);
        return new PermissionViewHolder(view);
    }

    @Override
    public String getTitle() {
        return "Permissions";
    }

    @Override
    public void onClick(View view) {
        // The null check sends the click to Crashlytics logging instead of opening the dialog.
        if(this.getChildFragmentManager() != null) {
            FragmentTransaction fragmentTransaction = this.getChildFragmentManager().beginTransaction();

            // Create and show the dialog.
            PermissionSettingFragment newFragment = new PermissionSettingFragment();

            // show() adds the dialog under this tag and commits the transaction, so no separate
            // commit is needed.
            newFragment.show(fragmentTransaction, PermissionSettingFragment.TAG);
        } else {
            Crashlytics.getInstance().log("On Permission Settings Click...");
            Crashlytics.getInstance().recordException(new Exception("Setting Module: Fragment Manager nullPointerException"));
        }
    }

    @Override
    public boolean onRegister(AppData appData) {
        return appData.isGuard();
    }

    /**
     * Not the package-level PermissionViewHolder used by PermissionAdapter; inside this file the
     * name refers to this inner class.
     */
    private class PermissionViewHolder extends SettingViewHolder {

        SettingPermissionsBinding binding;

        public PermissionViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = SettingPermissionsBinding.bind(itemView);
        }

        @Override
        public void bind(Setting setting) {
            // The setting is itself the click listener, so a tap anywhere on the row runs onClick
            // above.
            this.binding.getRoot().setOnClickListener(setting);
        }

    }
}
