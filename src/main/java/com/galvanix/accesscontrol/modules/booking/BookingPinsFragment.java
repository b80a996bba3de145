/*
 * Shows, in a full-screen dialog, the stored booking pins not marked for deletion, newest
 * BookingDateTime first. A Realm instance is opened in onCreate and closed in onDestroy. The
 * adapter is built from its query results in onCreate and attached in onCreateView, so the list
 * depends on that Realm staying open while the view lives.
 */
package com.galvanix.accesscontrol.modules.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.booking.adapters.BookingPinsAdapter;
import com.galvanix.openitemsdk.helpers.communication.BookingPin;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class BookingPinsFragment extends DialogFragment {

    public final static String TAG = "BookingPinsFragment";

    MaterialButton btnBack;

    public RecyclerView rvActivePins;

    Realm realm;

    private BookingPinsAdapter mBookingPinsAdapter;

    public BookingPinsFragment() {}

    public void onBack() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);

        // Realm results stay usable only while this instance is open. That is why closing it waits
        // until onDestroy.
        realm = RealmController.getInstance().getDefaultInstance(false);

        // If there is no Realm or no activity, the adapter stays null and onCreateView leaves the
        // list without an adapter.
        if(realm != null && getActivity() != null) {

            RealmResults<BookingPin> pins = realm
                    .where(BookingPin.class)
                    .equalTo("isMarkedForDelete", false)
                    .findAll()
                    .sort("BookingDateTime", Sort.DESCENDING);

            mBookingPinsAdapter = new BookingPinsAdapter(getActivity(), pins);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.bookings_pin, container, false);

        if(v != null) {

            rvActivePins = v.findViewById(R.id.rv_active_pins);

            btnBack = v.findViewById(R.id.btnBack);
            btnBack.setOnClickListener(view -> onBack());

            // Depends on onCreate having run first to build the adapter.
            if(mBookingPinsAdapter != null && getActivity() != null) {
                rvActivePins.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvActivePins.setAdapter(mBookingPinsAdapter);
            }
        }

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the Realm here invalidates the query results held by the adapter.
        if(realm != null) {
            realm.close();
        }
    }
}
