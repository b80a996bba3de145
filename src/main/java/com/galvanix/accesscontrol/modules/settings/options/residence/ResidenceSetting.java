/*
 * A resident-only settings row that lists linked residences. getResidences reads the linked
 * customers from AppData on every bind and turns each one into its display name, one per line. The
 * row is registered only for non-guards with at least one linked customer.
 */
package com.galvanix.accesscontrol.modules.settings.options.residence;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import org.json.JSONArray;

/**
 * Lists the residences (customers) the resident is linked to.
 */
public class ResidenceSetting extends Setting {

    public ResidenceSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public String getTitle() {
        return "Residences";
    }

    /**
     * One residence name a line.
     */
    public String getResidences() {
        StringBuilder names = new StringBuilder();
        try {
            JSONArray customers = AppData.getInstance().getLinkedToCustomers();
            for (int i = 0; i < customers.length(); i++) {
                // A newline goes only between names, so customers "A" and "B" give "A\nB" with no
                // trailing break; an empty array gives "".
                if (names.length() > 0) names.append("\n");
                names.append(new CustomerContract(customers.getJSONObject(i)).getCustomerDisplayName());
            }
        } catch (Exception e) {
            // Any failure, such as a malformed customer entry, is recorded, and the names read up
            // to that point are returned.
            Crashlytics.getInstance().recordException(e);
        }
        return names.toString();
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_residence, parent, false);
        // The views are looked up once when the row is created and captured by the holder, not on
        // every bind.
        TextView title = view.findViewById(R.id.tv_settings_header);
        TextView detail = view.findViewById(R.id.tv_detail);
        return new SettingViewHolder(view) {
            @Override
            public void bind(Setting setting) {
                // The title is taken from the setting passed to bind, not from this instance.
                title.setText(setting.getTitle());
                detail.setText(((ResidenceSetting) setting).getResidences());
            }
        };
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onRegister(AppData appData) {
        return !appData.isGuard() && appData.getLinkedToCustomers().length() > 0;
    }
}
