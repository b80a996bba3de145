/*
 * Screen that shows one row per listed Realm model class with its stored-object count, and opens
 * ModelDetailActivity for the tapped model. The adapter's click callback passes the model's simple
 * class name as MODEL_NAME. Every class added here comes from the openitemsdk communication
 * package, which is where ModelDetailActivity looks the name up with Class.forName. All row counts
 * are taken while the view is being created.
 */
package com.galvanix.accesscontrol.modules.settings.options.realm;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.RegularContract;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;

public class RealmBrowserFragment extends Fragment {


    private static final String TAG = "RealmBrowser";

    /**
     * Set in onCreateView from the inflated layout; it stays null if no view was produced.
     */
    public RecyclerView rvRealmModel;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (container == null) {
            // Without a container there is nothing to inflate into
            view = super.onCreateView(inflater, null, savedInstanceState);
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            view = inflater.inflate(R.layout.realm_browser, container, false);
        }
        if (view != null) {
            rvRealmModel = view.findViewById(R.id.recycler_models);
        }

        // Any failure to start the activity is logged and swallowed, so a tap does not crash the
        // browser.
        RealmAdapter adapter = new RealmAdapter(modelName -> {
            try {
                Intent intent = new Intent(getActivity(), ModelDetailActivity.class);
                intent.putExtra("MODEL_NAME", modelName);
                startActivity(intent);
            } catch (Exception ex) {
                Log.e(TAG, "Error: " + ex.getMessage());
            }
        });
        // Rows appear in this order; each addModel opens a Realm, counts that class and closes it
        // again, so building the list runs ten separate count queries on the main thread.
        adapter.addModel(UserContract.class)
               .addModel(CustomerContract.class)
               .addModel(ContactContract.class)
               .addModel(VisitorRealmContract.class)
               .addModel(VehicleContract.class)
               .addModel(CaseContract.class)
               .addModel(AccessEventContract.class)
               .addModel(RegularContract.class)
               .addModel(LookupItemContract.class)
               .addModel(CheckPointContract.class);

        // A vertical linear layout stacks the model rows.
        rvRealmModel.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRealmModel.setAdapter(adapter);
        // Logs how many rows were actually added; a class whose count failed has no row.
        Log.d(TAG, "Models: " + adapter.getItemCount());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
