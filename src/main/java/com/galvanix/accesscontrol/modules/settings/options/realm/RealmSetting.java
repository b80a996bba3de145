/*
 * Settings row, offered only to registered guards, that opens the Realm browser screen. Its holder
 * wires the whole row to the setting, and onClick swaps a new RealmBrowserFragment into the
 * container view through the child fragment manager.
 */
package com.galvanix.accesscontrol.modules.settings.options.realm;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingRealmBinding;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class RealmSetting extends Setting {
    public final static String TAG = "RealmSetting";

    public RealmSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public String getTitle() {
        return "Realm Browser";
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.setting_realm, viewGroup, false);
        return new RealmViewHolder(v);
    }

    @Override
    public void onClick(View view) {
        // When no child fragment manager is available, the click only leaves a breadcrumb and a
        // recorded exception for crash reporting.
        if (getChildFragmentManager() != null) {
            Log.d(TAG, "Open Realm Browser...");
            // replace removes whatever fragment currently sits in R.id.container, and
            // addToBackStack with TAG lets Back return to the settings list.
            // commitAllowingStateLoss lets the commit go through even after state was saved, at
            // the cost of the change possibly not being restored.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, new RealmBrowserFragment())
                    .addToBackStack(TAG)
                    .commitAllowingStateLoss();
        } else {
            Crashlytics.getInstance().log("On Realm Settings Click...");
            Crashlytics.getInstance().recordException(new Exception("Setting Module: Fragment Manager nullPointerException"));
        }
    }

    @Override
    public boolean onRegister(AppData appData) {
        // Both conditions must hold, so a guard who is not registered does not see the row.
        return appData.isGuard() && appData.getIsRegistered();
    }

    public class RealmViewHolder extends SettingViewHolder {
        SettingRealmBinding binding;

        public RealmViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = SettingRealmBinding.bind(itemView);
        }

        @Override
        public void bind(Setting setting) {
            // The Setting is the click listener, so a tap runs onClick above.
            binding.getRoot().setOnClickListener(setting);
        }
    }
}
