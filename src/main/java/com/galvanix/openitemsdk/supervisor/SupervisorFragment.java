/*
 * Builds a two-level list in one RecyclerView. When the view is created, loadResidents copies each
 * contact marked for voice clearance into a Resident. The shared mContactMode flag then decides
 * whether a tap narrows the adapter to one customer's contacts or starts SupervisorActivity with
 * the tapped Resident. The search box filters the adapter on every change, and the host screen
 * must pass back presses to onBackPressed to leave contact mode.
 */
package com.galvanix.openitemsdk.supervisor;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;

import java.util.ArrayList;

import io.realm.Realm;

/**
 * The Supervisor tab: the residences and their contacts (from the synced contacts). A residence
 * opens its contacts; a contact opens SupervisorActivity to call them for access and send the PIN.
 */
public class SupervisorFragment extends Fragment {
    private SupervisorAdapter mAdapter;
    private TextView mEmpty;
    /**
     * False while residences are listed; open sets it on the first tap and onBackPressed clears
     * it.
     */
    private boolean mContactMode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supervisor, container, false);
        RecyclerView recycler = view.findViewById(R.id.recycler_residents);
        SearchView search = view.findViewById(R.id.sv_results);
        mEmpty = view.findViewById(R.id.tv_empty);
        mAdapter = new SupervisorAdapter(loadResidents());
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(mAdapter);
        // Set only here, from the full loaded list, so later filtering or a change of mode does
        // not show or hide the empty text.
        mEmpty.setVisibility(mAdapter.original.isEmpty() ? View.VISIBLE : View.GONE);
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                mAdapter.getFilter().filter(text);
                return true;
            }
        });
        // Used only to tell a single tap from a scroll; returning true from onSingleTapUp makes
        // onTouchEvent report the tap.
        GestureDetector tap = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        recycler.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                // Acts only when a row lies under the finger and the detector reports a completed
                // tap, so drags still scroll the list.
                if (child != null && tap.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(child);
                    // The position can be RecyclerView.NO_POSITION (-1) for a row being removed,
                    // and the shown list can shrink after filtering; the check skips such taps.
                    if (position >= 0 && position < mAdapter.residents.size()) {
                        open(mAdapter.residents.get(position));
                    }
                    // The tap is consumed even when its position was out of range.
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Each matching Realm row is copied into a Resident while the Realm is open, and the finally
     * block closes it even if the query throws, so nothing read from Realm is used after close.
     */
    private ArrayList<Resident> loadResidents() {
        ArrayList<Resident> residents = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        try {
            for (ContactContract contact : realm.where(ContactContract.class).findAll()) {
                if (contact.shouldShowInVoiceClearance()) {
                    residents.add(new Resident(contact));
                }
            }
        } finally {
            realm.close();
        }
        return residents;
    }

    /**
     * In residence mode a tap switches the same adapter to the tapped resident's customerID; only
     * in contact mode does a tap leave the fragment.
     */
    private void open(Resident resident) {
        if (!mContactMode) {
            // a residence: show its contacts
            mContactMode = true;
            mAdapter.refreshWithContactMode(true, resident.customerID);
            return;
        }
        // The supervisor request state is set to pending before SupervisorActivity starts.
        OpenItemData.getInstance().setSupervisorRequestState(SupervisorActivity.REQUEST_STATE_PENDING);
        Intent intent = new Intent(getActivity(), SupervisorActivity.class);
        // Resident is Parcelable, so the whole object goes through the intent under
        // "RESIDENT_EXTRA".
        intent.putExtra("RESIDENT_EXTRA", resident);
        startActivity(intent);
    }

    /** Back from a residence's contacts returns to the residences; true when it did. */
    public boolean onBackPressed() {
        if (!mContactMode) return false;
        // Clearing the flag first means the next tap is again treated as choosing a residence.
        mContactMode = false;
        mAdapter.refreshWithContactMode(false, null);
        return true;
    }
}
