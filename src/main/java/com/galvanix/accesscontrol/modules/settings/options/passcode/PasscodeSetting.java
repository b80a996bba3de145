/*
 * Settings row with a switch that turns the passcode on or off, registered only when both the
 * pre-booking and mandatory-passcode flags in AppData are true. When the view holder is bound, it
 * reads the saved switch state from the AppData singleton. On each click it writes the switch's
 * checked state back to that singleton. Clicking the row itself does nothing, because the switch
 * is the control.
 */
package com.galvanix.accesscontrol.modules.settings.options.passcode;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingPasscodeBinding;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;

public class PasscodeSetting extends Setting {

    /**
     * The view holder never reads this flag; the switch state it shows and saves lives in AppData.
     */
    private Boolean toggled = false;

    public PasscodeSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public String getTitle() {
        return "Passcode";
    }

    @Override
    public void onClick(View view) {
        // the switch in the view holder handles its own clicks
    }

    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_passcode, parent, false);
        return new PasscodeViewHolder(view);
    }

    /**
     * Flips the flag and returns the new value; starting from false, one call returns true and the
     * next returns false.
     */
    public Boolean toggle() {
        this.toggled = !this.toggled;
        return this.toggled;
    }


    @Override
    public boolean onRegister(AppData appData) {
        // Both flags must be true; if either is false the row is left out of the settings list.
        return appData.getMobileAppPreBook() && appData.getMobileAppPasscodeMandatory();
    }

    public class PasscodeViewHolder extends SettingViewHolder {

        private final SettingPasscodeBinding binding;

        public PasscodeViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = SettingPasscodeBinding.bind(itemView);
        }

        @Override
        public void bind(Setting setting) {
            // setChecked does not fire the click listener, so restoring the saved state here saves
            // nothing back.
            binding.switchPasscode.setChecked(AppData.getInstance().getPasscodeSwitch());
            binding.switchPasscode.setOnClickListener(v -> passcodeSwitch());
        }

        public void passcodeSwitch() {
            // A click listener runs after the switch has already flipped, so isChecked() holds the
            // new state to store.
            boolean toggled = binding.switchPasscode.isChecked();

            AppData.getInstance().setPasscodeSwitch(toggled);
        }
    }
}
