/*
 * Shows the device serial as a settings row, registered when AppData reports a guard. The
 * constructor reads the serial once through BuildHelper and caches it as "Serial <value>".
 * VersionViewHolder later displays that cached text. Tapping the row does nothing.
 */
package com.galvanix.accesscontrol.modules.settings.options.serial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class SerialSetting extends Setting {

    public static final String TAG = "Serial";

    /**
     * Stays null if the fragment had no activity at construction or if the serial lookup threw.
     */
    private String serial;

    public SerialSetting(Fragment fragment) {
        super(fragment);
        // Example: a serial of ABC123 is stored as "Serial ABC123". If the lookup fails, the error
        // is logged and recorded and serial stays null.
        try {
            if (getActivity() != null) {
                serial = TAG + " " + BuildHelper.getDeviceSerial();
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log("Exception whilst getting app version.");
            Crashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public String getTitle() {
        return TAG;
    }

    public String getSerial() {
        return serial;
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.setting_serial, parent, false);

        return new VersionViewHolder(view);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onRegister(AppData appInfo) {
        return AppData.getInstance().isGuard();
    }

    public class VersionViewHolder extends SettingViewHolder {
        private final TextView tvSerial;


        public VersionViewHolder(View view) {
            super(view);

            tvSerial = view.findViewById(R.id.tv_serial);
        }

        @Override
        public void bind(Setting data) {
            // The cast requires bind to receive a SerialSetting; any other Setting throws
            // ClassCastException.
            SerialSetting setting = (SerialSetting) data;

            // A null serial leaves the row's text empty.
            tvSerial.setText(setting.getSerial());
        }
    }
}
