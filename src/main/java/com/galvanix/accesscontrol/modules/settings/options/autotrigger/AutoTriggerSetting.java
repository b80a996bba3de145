/*
 * Provides the auto-trigger row of the settings list: a switch whose checked state is read from
 * and written straight back to the AppData singleton. The row is offered only to non-guard users,
 * and only when the local Realm store holds at least one AccessContracts record with a usable
 * auto-trigger threshold. The view holder reads the stored flag on every bind, so a recycled row
 * shows the saved value rather than whatever state its widget last had.
 */
package com.galvanix.accesscontrol.modules.settings.options.autotrigger;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingAutotriggerBinding;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import io.realm.Realm;
import io.realm.RealmResults;

public class AutoTriggerSetting extends Setting {

    private Boolean toggled = false;

    public AutoTriggerSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public String getTitle() {
        return "Passcode";
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_autotrigger, parent, false);
        return new AutoTriggerViewHolder(view);
    }

    public class AutoTriggerViewHolder extends SettingViewHolder {

        SettingAutotriggerBinding binding;

        public AutoTriggerViewHolder(View view) {
            super(view);
            binding = SettingAutotriggerBinding.bind(view);
        }

        @Override
        public void bind(Setting item) {
            boolean isAutoTriggered = AppData.getInstance().getAutoTriggerSwitch();
            binding.switchAutoTrigger.setChecked(isAutoTriggered);

            // A click listener is used rather than a checked-change listener, so the setChecked
            // call above does not write back to AppData during bind; by the time the click
            // listener runs the switch has already flipped, so isChecked gives the new state.
            binding.switchAutoTrigger.setOnClickListener(v -> autoTriggerSwitch());
        }

        public void autoTriggerSwitch() {
            boolean switchOn = binding.switchAutoTrigger.isChecked();
            AppData.getInstance().setAutoTriggerSwitch(switchOn);
        }
    }

    public Boolean toggle() {
        toggled = !toggled;
        return toggled;
    }

    @Override
    public boolean onRegister(AppData appData) {
        if (!appData.isGuard()) {
            Realm realm = Realm.getDefaultInstance();
            // Thresholds of 0 and anything at or below -100 are left out; for example 5 and -50
            // count, while 0 and -100 do not.
            RealmResults<AccessContracts> allContracts = realm.where(AccessContracts.class).greaterThan("AutoTriggerThreshold", -100).and()
                    .notEqualTo("AutoTriggerThreshold", Integer.valueOf(0)).findAll();
            int contractCount = allContracts.size();
            // The count is taken before closing, because RealmResults can no longer be read once
            // their Realm is closed.
            realm.close();
            // One matching contract is enough to show the row; an empty result hides it.
            if (contractCount >= 1 ) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
