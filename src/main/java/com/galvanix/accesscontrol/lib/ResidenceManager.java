package com.galvanix.accesscontrol.lib;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The residences the member may book for: their own (the primary residence) and those linked to
 * them (the LinkedToCustomers of their contact). The active residence is the one last chosen
 * (AppData's CustomerIDOnly), else the primary one.
 */
public final class ResidenceManager {
    private ResidenceManager() {
    }

    /**
     * Parses the linked residences afresh on every call. If reading or parsing fails, the error is
     * recorded and the residences parsed so far are returned, down to an empty list.
     */
    public static List<CustomerContract> getLinkedResidences() {
        List<CustomerContract> residences = new ArrayList<>();
        try {
            JSONArray links = AppData.getInstance().getLinkedToCustomers();
            for (int i = 0; i < links.length(); i++) {
                residences.add(new CustomerContract(links.getJSONObject(i)));
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
        return residences;
    }

    public static boolean hasLinkedResidences() {
        return !getLinkedResidences().isEmpty();
    }

    /**
     * Each row shows the residence's toString().
     */
    public static ArrayAdapter<CustomerContract> getAdapter(Context context) {
        return new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, getLinkedResidences());
    }

    /** The member's own residence. */
    public static CustomerContract getPrimaryResidence() {
        // Built from AppData's own customer ID and name. A failed put is only recorded, so a
        // residence is always returned.
        JSONObject own = new JSONObject();
        try {
            own.put("CustomerID", AppData.getInstance().getCustomerID());
            own.put("CustomerName", AppData.getInstance().getCustomerName());
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
        return new CustomerContract(own);
    }

    /** The residence last chosen among the linked ones, else the primary residence. */
    public static CustomerContract getActiveResidence() {
        String chosen = AppData.getInstance().getCustomerIDOnly();
        // A blank choice falls back to the primary residence.
        if (chosen != null && !chosen.isEmpty()) {
            for (CustomerContract residence : getLinkedResidences()) {
                // The IDs must match exactly, including case. A choice that is no longer among the
                // linked residences falls back to the primary one.
                if (chosen.equals(residence.realmGet$CustomerID())) {
                    return residence;
                }
            }
        }
        return getPrimaryResidence();
    }
}
