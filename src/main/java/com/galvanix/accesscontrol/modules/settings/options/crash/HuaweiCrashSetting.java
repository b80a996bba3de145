/*
 * Provides a developer-only settings row that, when tapped, asks the AGConnectCrash SDK to run its
 * test crash via testIt. It uses the same layout, title and three-part registration check as
 * CrashSetting. The view holder makes the Setting the click listener of its container, so onClick
 * runs on tap. Both the registration and the click are limited to devices BuildHelper reports as
 * Huawei OS.
 */
package com.galvanix.accesscontrol.modules.settings.options.crash;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.huawei.agconnect.crash.AGConnectCrash;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.BuildHelper;

public class HuaweiCrashSetting extends Setting {
    /**
     * The tag matches CrashSetting's, so log lines from both rows show up under the same filter.
     */
    private static final String TAG = "CrashSetting";

    public HuaweiCrashSetting(Fragment parent) {
        super(parent);
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_crash, parent, false);
        return new BasicViewHolder(v);
    }

    @Override
    public String getTitle() {
        return "Test Crash Services";
    }

    @Override
    public void onClick(View view) {
        Log.d(TAG, "[onClick] Attempting Crash...");

        // The device check is repeated at click time, so testIt is called only on a Huawei OS
        // device even if the row is shown some other way.
        if (BuildHelper.isHuaweiOSDevice(getContext())) {
            AGConnectCrash.getInstance().testIt(getContext());
        }
    }

    @Override
    public boolean onRegister(AppData appData) {
        // True only when the passed AppData marks a development tester, the AppData singleton is
        // not a guard, and the device is Huawei OS; a false result from any one hides the row.
        return appData.isDevelopmentTester() && !AppData.getInstance().isGuard() && BuildHelper.isHuaweiOSDevice(getContext());
    }

    public static class BasicViewHolder extends SettingViewHolder {
        ConstraintLayout lContainer;

        public BasicViewHolder(@NonNull View itemView) {
            super(itemView);

            lContainer = itemView.findViewById(R.id.container);
        }

        @Override
        public void bind(@NonNull Setting item) {
            // Handing over the Setting as listener routes container taps to onClick above.
            lContainer.setOnClickListener(item);
        }
    }
}
