/*
 * Fills the vehicles row of the settings list from the cached contact JSON in AppData. It shows
 * the first vehicle's make, model and registration number together with the vehicle count, and
 * makes the row clickable through the setting. A JSONException does not propagate: the cached JSON
 * and the exception are recorded in Crashlytics and logged to Logcat.
 */
package com.galvanix.accesscontrol.modules.settings.options.vehicle;

import android.util.Log;
import android.view.View;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingVehicleBinding;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VehicleViewHolder extends SettingViewHolder {
    private final SettingVehicleBinding binding;

    public VehicleViewHolder(View itemView) {
        super(itemView);

        // The binding is created once per holder and reused by each bind call.
        binding = SettingVehicleBinding.bind(itemView);
    }

    @Override
    public void bind(final Setting setting) {
        try {
            // Update display data
            JSONObject contactByDeviceTokenResult = AppData.getInstance().getContactByDeviceTokenResult();
            if (contactByDeviceTokenResult != null) {
                if (contactByDeviceTokenResult.has("Vehicles")) {
                    // The check passes if either the string value is non-empty or the value is not
                    // JSON null.
                    if (!StringHelper.isNullOrEmpty(contactByDeviceTokenResult.getString("Vehicles")) || !contactByDeviceTokenResult.isNull("Vehicles")) {
                        JSONArray vehicles = contactByDeviceTokenResult.getJSONArray("Vehicles");

                        // With an empty array, only the count is hidden; tvDetail is left as it
                        // was and the click listener is still attached.
                        if (vehicles.length() > 0) {
                            JSONObject vehicle = vehicles.getJSONObject(0);
                            String deets = vehicle.getString("Make") + " " + vehicle.getString("Model") + ", " + vehicle.getString("VehicleRegNo");
                            // The count is the array length as text. For example, three vehicles
                            // display "3".
                            String number = vehicles.length() + "";
                            binding.tvDetail.setText(deets);
                            binding.tvNoOfVehicles.setText(number);
                        } else {
                            binding.tvNoOfVehicles.setVisibility(View.GONE);
                        }
                        // The row only becomes clickable when "Vehicles" is present and passes the
                        // check above.
                        binding.getRoot().setOnClickListener(setting);
                    }
                }
            }
        } catch (JSONException e) {
            if (AppData.getInstance().getContactByDeviceTokenResult() != null) {
                // The whole cached JSON is logged before the exception is recorded, so the crash
                // report shows the data that failed to parse.
                Crashlytics.getInstance().log(AppData.getInstance().getContactByDeviceTokenResult().toString());
            }
            Crashlytics.getInstance().recordException(e);
            Log.e("VehicleViewHolder", e.toString());
        }
    }
}
