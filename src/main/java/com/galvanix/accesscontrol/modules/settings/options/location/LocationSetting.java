/*
 * Settings entry for the active location. It is registered only for non-guard users whose data
 * enables location upkeep, and its row shows the saved active location. A tap opens the map
 * fragment that fits the device's services: Google Play Services first, then Huawei. When neither
 * is available the tap only records an exception.
 */
package com.galvanix.accesscontrol.modules.settings.options.location;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

/**
 * View handler for the location setting.
 */
public class LocationSetting extends Setting {
    public static final String TAG = "LocationSetting";

    /**
     * Create a new view handler
     *
     * @param fragment
     */
    public LocationSetting(Fragment fragment) {
        super(fragment);
    }

    /**
     * Create the view holder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.setting_location, parent, false);

        return new LocationViewHolder(view);
    }

    /**
     * Get the title
     *
     * @return
     */
    @Override
    public String getTitle() {
        return TAG;
    }

    /**
     * Handle when the view is clicked
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        Fragment f = null;
        // Google Play Services is checked first, so a device with both gets
        // LocationSettingFragment; a device with neither leaves f null.
        if (BuildHelper.isGooglePlayServicesSupported(this.getFragment().requireContext())) {
            f = new LocationSettingFragment();
        } else if (BuildHelper.isHuaweiOSDevice(this.getFragment().requireContext())) {
            f = new HuaweiLocationSettingFragment();
        }
        // A null fragment and a missing fragment manager both reach the same Crashlytics log,
        // whose message names only the fragment manager.
        if (getChildFragmentManager() != null && f != null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, f)
                    .addToBackStack("Location")
                    .commitAllowingStateLoss();
        } else {
            Crashlytics.getInstance().log("On Location Settings Click...");
            Crashlytics.getInstance().recordException(new Exception("Setting Module: Fragment Manager nullPointerException"));
        }
    }

    /**
     * Check if the settings should be enabled.
     *
     * @param data
     * @return
     */
    @Override
    public boolean onRegister(AppData data) {
        // A null data object or a guard account always hides the entry before the flag is read.
        if (data == null || data.isGuard()) {
            return false;
        }
        Log.d(TAG, "Location: " + data.getMobileAppMaintainLocation());
        return data.getMobileAppMaintainLocation();
    }

    // region LocationViewHolder

    /**
     * View handler for the location view holder.
     */
    public static class LocationViewHolder extends SettingViewHolder {
        LinearLayout lContainer;
        TextView tvLocation;

        /**
         * Create a new view holder
         *
         * @param itemView
         */
        public LocationViewHolder(View itemView) {
            super(itemView);
            tvLocation = itemView.findViewById(R.id.tv_location_desc);
            lContainer = itemView.findViewById(R.id.container);
        }

        /**
         * Bind the setting and the view
         *
         * @param setting
         */
        @Override
        public void bind(final Setting setting) {
            // The saved value is a "lat,lng" string, such as the one HuaweiLocationSettingFragment
            // writes after a successful save; when it is null or empty, the layout's own text
            // stays.
            if (!StringHelper.isNullOrEmpty(AppData.getInstance().getActiveLocation())) {
                tvLocation.setText(AppData.getInstance().getActiveLocation());
            }
            // The whole container forwards taps to the setting's onClick.
            lContainer.setOnClickListener(setting);
        }
    }

    // endregion
}
