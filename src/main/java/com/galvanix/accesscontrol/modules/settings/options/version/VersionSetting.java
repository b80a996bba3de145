/*
 * A settings entry that shows the installed app's version name. The constructor reads the name
 * once from the PackageManager, and the inflated setting_version row displays it in tv_version
 * when bound.
 */
package com.galvanix.accesscontrol.modules.settings.options.version;

import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class VersionSetting extends Setting {

    public static final String TAG = "Version";

    /**
     * Stays null when there is no activity or the package lookup fails; the bound TextView is then
     * given null text.
     */
    private String version;

    public VersionSetting(Fragment fragment) {
        super(fragment);

        try {
            if (getActivity() != null) {
                PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                // The label already includes the word "Version", so the view holder shows the
                // string unchanged.
                this.version = "Version " + packageInfo.versionName;
            }
        }
        catch (Exception ex) {
            // Lookup failures are logged and reported rather than thrown, so constructing this
            // setting does not fail.
            Crashlytics.getInstance().log("Exception whilst getting app version.");
            Crashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public boolean onRegister(AppData appData) {
        // Registers regardless of appData.
        return true;
    }

    @Override
    public String getTitle() {
        return "Version";
    }

    public String getVersion() {
        return this.version;
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_version, parent, false);

        return new VersionViewHolder(view);
    }

    @Override
    public void onClick(View view) {

    }

    public class VersionViewHolder extends SettingViewHolder {

        private final TextView tvVersion;

        public VersionViewHolder(View view) {
            super(view);

            tvVersion = view.findViewById(R.id.tv_version);
        }

        @Override
        public void bind(Setting setting) {
            // The cast holds because onCreateViewHolder creates this holder only for a
            // VersionSetting.
            VersionSetting item = (VersionSetting) setting;

            tvVersion.setText(item.getVersion());
        }
    }
}
