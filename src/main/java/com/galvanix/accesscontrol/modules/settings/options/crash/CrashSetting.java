/*
 * Provides a developer-only settings row titled "Test Crash Services" that, when tapped, only
 * writes a debug log entry and triggers nothing else. onRegister decides whether the row is
 * offered. The view holder makes the Setting itself the click listener of its container, so a tap
 * reaches onClick.
 */
package com.galvanix.accesscontrol.modules.settings.options.crash;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.BuildHelper;

public class CrashSetting extends Setting {
    private static final String TAG = "CrashSetting";

    public CrashSetting(Fragment parent) {
        super(parent);
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the parent's layout params apply without
        // adding the row to it; the caller attaches the returned holder's view.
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
    }

    @Override
    public boolean onRegister(AppData appData) {
        // All three checks must pass: the passed AppData marks a development tester, the AppData
        // singleton is not in guard mode, and BuildHelper reports a Huawei OS device. Guard is
        // read from AppData.getInstance(), not from the appData argument.
        return appData.isDevelopmentTester() && !AppData.getInstance().isGuard() && BuildHelper.isHuaweiOSDevice(getContext());
    }

    public static class BasicViewHolder extends SettingViewHolder {
        ConstraintLayout lContainer;

        public BasicViewHolder(@NonNull View itemView) {
            super(itemView);

            // The container is looked up once here so bind only has to attach the listener.
            lContainer = itemView.findViewById(R.id.container);
        }

        @Override
        public void bind(@NonNull Setting item) {
            // The Setting is the listener, so a tap anywhere in the container runs the Setting's
            // onClick.
            lContainer.setOnClickListener(item);
        }
    }
}
