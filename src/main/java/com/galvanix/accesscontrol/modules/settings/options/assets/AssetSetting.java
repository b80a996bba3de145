/*
 * Settings entry for a single asset category, passed in as majorCategory, such as "GolfCart" or
 * "Pet". Its title is the category turned from camel case into friendly words, and its row's
 * button shows that category's icon. A tap shows AssetsSettingFragment for the category as a
 * dialog in the parent fragment's child manager, and onRegister decides whether the entry is
 * listed.
 */
package com.galvanix.accesscontrol.modules.settings.options.assets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import org.json.JSONObject;

public class AssetSetting extends Setting {
    public static final String TAG = "Assets";

    public AssetSetting(Fragment fragment, String majorCategory) {
        super(fragment);
        this.majorCategory = majorCategory;
    }

    public String majorCategory;

    @Override
    public String getTitle() {
        return StringHelper.camelCaseToFriendlyString(majorCategory);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_asset, parent, false);
        // Only an exact "GolfCart" or "Pet" sets an icon; any other category keeps the layout's
        // button as it is.
        MaterialButton materialButton = view.findViewById(R.id.materialButton);
        if (materialButton != null) {
            if ("GolfCart".equals(majorCategory)) {
                materialButton.setIcon(AppCompatResources.getDrawable(getFragment().requireContext(), R.drawable.golf_cart_solid));
            } else if ("Pet".equals(majorCategory)) {
                materialButton.setIcon(AppCompatResources.getDrawable(getFragment().requireContext(), R.drawable.paw_solid));
            }
        }

        return new AssetViewHolder(view, majorCategory);
    }
    
    @Override
    public void onClick(View view) {
        // show(transaction, TAG) adds the dialog under the tag "Assets" and commits the
        // transaction itself; no back-stack entry is added here.
        if (getChildFragmentManager() != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            new AssetsSettingFragment(majorCategory).show(transaction, TAG);
        } else {
            Crashlytics.getInstance().log("On Asset Settings Click...");
            Crashlytics.getInstance().recordException(new Exception("Setting Module: Fragment Manager nullPointerException"));
        }
    }

    /**
     * Guards without compliance are refused first. Otherwise the entry is listed only when AppData
     * holds a non-null contact-by-device-token result. Any exception is recorded and leaves show
     * false, which hides the entry.
     */
    @Override
    public boolean onRegister(AppData appData) {

        boolean show = false;
        try {
            JSONObject contactByDeviceTokenResult = appData.getContactByDeviceTokenResult();

            boolean isGuardNotCompliance = appData.isGuard() && !appData.isCompliance();
            if (isGuardNotCompliance)
                return false;
            if (contactByDeviceTokenResult != null) {
                show = true;
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log("Attempting to Access Asset Properties");
            Crashlytics.getInstance().recordException(e);
        }
        return show;
    }
}
