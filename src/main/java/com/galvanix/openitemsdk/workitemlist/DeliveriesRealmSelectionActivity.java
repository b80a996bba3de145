/*
 * Lets the user pick one delivery case from the active pins, optionally narrowed to certain
 * purposes of visit named in the launching intent. onCreate runs the base setup and then asks
 * RealmHelper to load active pins from the default Realm. When the base requests an adapter, the
 * comma-separated purpose extra is split into purposeOfVisitFilter and handed, together with the
 * base's keyFilter, to DeliveriesRealmSelectionAdapter. A tapped position is looked up in that
 * adapter's current list and sent back through returnIntentForDisplayItem.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.os.Bundle;
import android.util.Log;

import com.galvanix.openitemsdk.GenericRealmSelectionTemplateActivity;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.IContactDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeliveriesRealmSelectionActivity extends GenericRealmSelectionTemplateActivity<DeliveriesRealmSelectionAdapter> {

    public static final String TAG = DeliveriesRealmSelectionActivity.class.getName();

    /**
     * The extra's value is split on commas without trimming, so "Delivery,Null" gives two entries,
     * but "Delivery, Null" gives " Null" with its leading space kept.
     */
    public static String PROPERTY_PURPOSE_OF_VISIT_FILTER = "PROPERTY_PURPOSE_OF_VISIT_FILTER";

    /**
     * An empty list means no purpose filtering in the adapter.
     */
    private List<String> purposeOfVisitFilter = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // An exception from the base setup or the pin load is recorded with Crashlytics and
            // handed to ExceptionHelper instead of propagating.
            super.onCreate(savedInstanceState);

            loadActivePins();
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
            ExceptionHelper.handleException(this, ex);
        }
    }

    @Override
    public DeliveriesRealmSelectionAdapter onAdapterRequired(ArrayList<IDisplayItem> objects, String selectionListKey) {
        // If building the adapter throws, the handler reports it and null is returned to the base
        // activity.
        DeliveriesRealmSelectionAdapter result = null;

        try{
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                String purposeFilter = extras.getString(PROPERTY_PURPOSE_OF_VISIT_FILTER);
                if (!StringHelper.isNullOrEmpty(purposeFilter)) {
                    String[] filters = purposeFilter.split(",");
                    purposeOfVisitFilter = Arrays.asList(filters);

                    Log.d(TAG, "Filters: " + purposeOfVisitFilter);
                }
            }


            result = new DeliveriesRealmSelectionAdapter(objects, selectionListKey, this.keyFilter, purposeOfVisitFilter);
        }
        catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onListItemSelected(int position) {
        // A position of -1 means no row, so nothing is returned.
        if (position != -1) {
            try {
                // mActivePins holds the list currently shown, including after a search, so the
                // position indexes the row the user actually tapped.
                IContactDisplayItem caseWorkItem = mAdapter.mActivePins.get(position);

                returnIntentForDisplayItem(caseWorkItem);
            } catch (Exception ex) {
                Log.e(TAG, "Error accessing resident.", ex);
            }
        }
    }

    private void loadActivePins() {
        Realm realm = Realm.getDefaultInstance();
        // The callback only logs.
        RealmHelper.loadActivePINS(realm, this, () -> {
            Log.i(TAG, "loadActivePins: loaded active pins");
        });
    }


    @Override
    protected boolean shouldConfirmRefreshRealmData() {
        return true;
    }
}
