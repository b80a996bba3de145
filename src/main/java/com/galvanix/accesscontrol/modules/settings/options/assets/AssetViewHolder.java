/*
 * Fills a settings row that summarises how many assets of one major category the contact has
 * registered. It reads the cached contact result from AppData and makes no request of its own.
 * bind sets the title, filters the cached Assets array by exact MajorCategory match, and picks one
 * of three detail texts by the filtered count. It then lets the row's Setting handle taps. Any
 * exception while reading the JSON is recorded to Crashlytics along with the cached result.
 */
package com.galvanix.accesscontrol.modules.settings.options.assets;

import android.util.Log;
import android.view.View;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingAssetBinding;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import org.json.JSONArray;
import org.json.JSONObject;

public class AssetViewHolder extends SettingViewHolder {

    private final SettingAssetBinding binding;
    /**
     * Raw category key matched against each asset's MajorCategory; only its friendly form is shown
     * to the user.
     */
    private final String majorCategory;

    public AssetViewHolder(View itemView, String majorCategory) {
        super(itemView);
        binding = SettingAssetBinding.bind(itemView);
        this.majorCategory = majorCategory;
    }

    @Override
    public void bind(Setting setting) {
        try {
            String sMajorCategory = StringHelper.camelCaseToFriendlyString(majorCategory);
            String sTitle = "Registered " + sMajorCategory + "s";
            binding.tvTitle.setText(sTitle);

            // Cached contact result; when it is null only the title and the click listener are
            // set.
            JSONObject getContactByDeviceTokenResult = AppData.getInstance().getContactByDeviceTokenResult();

            // The count block is skipped when Assets is missing, JSON null or an empty string,
            // which leaves the detail and count views as they were.
            if (getContactByDeviceTokenResult != null && getContactByDeviceTokenResult.has("Assets") && (!StringHelper.isNullOrEmpty(getContactByDeviceTokenResult.getString("Assets")) && !getContactByDeviceTokenResult.isNull("Assets"))) {
                JSONArray assets = getContactByDeviceTokenResult.getJSONArray("Assets");
                JSONArray filteredAssets = new JSONArray();
                for (int i = 0; i < assets.length(); i++) {
                    JSONObject filterAsset = assets.getJSONObject(i);
                    // The match is exact and case-sensitive against the raw key, so for key Pet,
                    // entries with categories Pet, Boat and Pet give a count of 2.
                    if (filterAsset.has("MajorCategory") && filterAsset.getString("MajorCategory").equals(majorCategory)){
                        filteredAssets.put(filterAsset);
                    }
                }

                if (filteredAssets.length() == 1) {
                    String tvArrayLengthText = filteredAssets.length()+"";
                    String sDetails = "One " + sMajorCategory + " registered";
                    binding.tvDetail.setText(sDetails);
                    binding.tvNoOfAssets.setText(tvArrayLengthText);
                } else if (filteredAssets.length() > 1) {
                    String tvArrayLengthText = filteredAssets.length()+"";
                    String sDetails = "Multiple registered " + sMajorCategory + "s";
                    binding.tvDetail.setText(sDetails);
                    binding.tvNoOfAssets.setText(tvArrayLengthText);
                }
                else {
                    // Zero matches, including an empty Assets array, also hide the count view.
                    String sDetails = "No " + sMajorCategory + "s registered";
                    binding.tvDetail.setText(sDetails);
                    binding.tvNoOfAssets.setText("0");
                    binding.tvNoOfAssets.setVisibility(View.GONE);
                }
            }

            // An exception thrown before this point leaves the row without a click listener.
            binding.getRoot().setOnClickListener(setting);

        } catch (Exception ex) {
            if (AppData.getInstance().getContactByDeviceTokenResult() != null) {
                Crashlytics.getInstance().log(AppData.getInstance().getContactByDeviceTokenResult().toString());
            }

            Crashlytics.getInstance().recordException(ex);
            Log.e("VehicleViewHolder", ex.toString());
        }
    }
}
