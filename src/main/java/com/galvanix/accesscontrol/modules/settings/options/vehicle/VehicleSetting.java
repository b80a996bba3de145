/*
 * Adds a Vehicles row to the settings list. onRegister offers the row based on the user's role,
 * the stored contact result and an app flag. A tap opens VehicleSettingFragment through the child
 * fragment manager. TAG serves as both the row title and the fragment tag.
 */
package com.galvanix.accesscontrol.modules.settings.options.vehicle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.utils.Crashlytics;

import org.json.JSONObject;

public class VehicleSetting extends Setting {

    public static final String TAG = "Vehicles";

    public VehicleSetting(Fragment containerFragment) {
        super(containerFragment);
    }

    @Override
    public String getTitle() {
        return VehicleSetting.TAG;
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.setting_vehicle, parent, false);
        return new VehicleViewHolder(v);
    }

    @Override
    public void onClick(View v) {
        // Without a child fragment manager nothing opens; a log line and a synthetic exception go
        // to Crashlytics instead.
        if (getChildFragmentManager() != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            VehicleSettingFragment vehicleSettingFragment = new VehicleSettingFragment();

            vehicleSettingFragment.show(transaction, TAG);
        } else {
            Crashlytics.getInstance().log("On Vehicle Settings Click...");
            Crashlytics.getInstance().recordException(
                    new Exception("Setting Module: Fragment Manager " +
                            "nullPointerException"));
        }
    }

    @Override
    public boolean onRegister(AppData userData) {
        try {
            JSONObject jsonObject = userData.getContactByDeviceTokenResult();
            // All three conditions must hold: the user is not a guard or has compliance, a contact
            // result is stored, and vehicle maintenance is enabled. For example, a guard with
            // compliance is offered the row when the other two hold, while a guard without
            // compliance never is.
            return (!userData.isGuard() || userData.isCompliance()) && jsonObject != null && AppData.getInstance().getMobileAppMaintainVehicles();
        } catch (Exception ex) {
            // Any exception while reading these values is reported, and the row is then hidden by
            // returning false.
            Crashlytics.getInstance().log("Attempting to Access Vehicle Properties");
            Crashlytics.getInstance().recordException(ex);
        }
        return false;
    }
}
