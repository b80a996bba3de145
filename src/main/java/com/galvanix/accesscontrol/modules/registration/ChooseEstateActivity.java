/*
 * Lets the user pick one estate from a list of names passed in the launching intent, with a search
 * box that filters the list as the user types. The same intent carries a phone number, which is
 * shown in the description and sent back with the choice. An item touch listener runs each touch
 * through a gesture detector. When a row is tapped, it reads the estate from the adapter's
 * filtered list, sets it as an OK result together with the phone number, and finishes the
 * activity.
 */
package com.galvanix.accesscontrol.modules.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.registration.adapters.EstateAdapter;
import com.galvanix.openitemsdk.helpers.UIHelper;

import java.util.ArrayList;

public class ChooseEstateActivity extends AppCompatActivity {
    private static final String TAG = "ChooseEstateActivity";

    /**
     * Intent extra keys; PHONE_NUMBER_REGISTRATION is read from the launching intent and written
     * again into the result intent.
     */
    private static final String LIST_OF_ESTATES = "LIST_OF_ESTATES";
    private static final String PHONE_NUMBER_REGISTRATION = "PHONE_NUMBER_REGISTRATION";

    /** Context for the {@link ChooseEstateActivity}. */
    private final Activity _activity = this;

    // Recycler
    private RecyclerView mEstateRecycler;
    private TextView tvDescription;
    private EstateAdapter mAdapter;
    private EditText etSearchBox;
    private String mPhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.choose_estate_activity);

        mEstateRecycler = findViewById(R.id.recycler_estates);
        mEstateRecycler.setHasFixedSize(false);

        // Use a linear layout manager
        final LinearLayoutManager lm = new LinearLayoutManager(_activity);
        mEstateRecycler.setLayoutManager(lm);

        tvDescription = findViewById(R.id.tv_description);

        ArrayList<String> estates = getIntent().getStringArrayListExtra(LIST_OF_ESTATES);

        // A missing list becomes an empty one so the adapter can still be built; the screen then
        // shows no rows.
        if (estates == null) {
            Log.e(TAG, "No estates sent from registration.");
            estates = new ArrayList<>();
        }

        mPhoneNumber = getIntent().getStringExtra(PHONE_NUMBER_REGISTRATION);
        // Replacing null with an empty string means neither the description nor the result intent
        // ever carries a null number.
        if (mPhoneNumber == null) {
            Log.e(TAG, "Phone number not sent from registration.");
            mPhoneNumber = "";
        }

        // findViewById returns null when the layout has no such view, so the description is only
        // set when the view exists.
        if (mPhoneNumber != null && tvDescription != null) {
            // TODO - Put into a string resource for localisation
            final String descriptionText = "Your mobile number (" + mPhoneNumber + ") is associated with multiple sites. " +
                    "Please select a site from the list below.";
            tvDescription.setText(descriptionText);
        }

        // Specify the adapter
        mAdapter = new EstateAdapter(estates);

        etSearchBox = findViewById(R.id.et_search_box);
        // Tapping the box clears it, and the text watcher below then calls filter with the empty
        // text.
        etSearchBox.setOnClickListener(v -> etSearchBox.setText(""));
        etSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { mAdapter.filter(s); }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        mEstateRecycler.setAdapter(mAdapter);

        mEstateRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returning true makes onTouchEvent report true for the up event of a
            // tap, and that is the signal used below to treat a touch as a selection.
            final GestureDetector mGestureDetector = new GestureDetector(_activity,
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            return true;
                        }

                        @Override
                        public void onLongPress(MotionEvent e) {
                            // A long press only logs the row position; it selects nothing.
                            View child = mEstateRecycler.findChildViewUnder(e.getX(), e.getY());
                            if (child != null) {
                                Log.d(TAG,"Long press at position: " + mEstateRecycler.getChildAdapterPosition(child));
                            }
                        }
                    });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                // Touches that are not over a row, or that the detector does not report as a tap,
                // return false so the RecyclerView keeps scrolling normally.
                if (child != null && mGestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(child);
                    if (e.getAction() == MotionEvent.ACTION_SCROLL) {
                        UIHelper.setDeselectedBackground(child);
                    }
                    if (e.getAction() == MotionEvent.ACTION_UP) {
                        UIHelper.setSelectedBackground(child);
                    }

                    Log.d(TAG,"Single tap at position: " + position);

                    try {
                        // The adapter position indexes the filtered list. For example, if the
                        // filter leaves 2 of 10 estates, a tap on the second row reads index 1. A
                        // position of RecyclerView.NO_POSITION (-1) throws here; the catch logs it
                        // and the activity stays open.
                        String estate = mAdapter.mFilteredDataset.get(position);
                        Log.d(TAG, "Selected estate: " + estate);

                        Intent result = new Intent();
                        // The caller reads the chosen estate under the key "SELECTED_ESTATE".
                        result.putExtra("SELECTED_ESTATE", estate);

                        // Pass the Phone Number back to the calling activity
                        result.putExtra(PHONE_NUMBER_REGISTRATION, mPhoneNumber);

                        setResult(RESULT_OK, result);
                        finish();
                    } catch (Exception exception) {
                        Log.e(TAG, "Error opening message.", exception);
                    }
                    // Returning true consumes the tap so the RecyclerView does not also handle it.
                    return true;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {}

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume only logs the screen name; it changes no state.
        String screenName = TAG;

        Log.i(TAG, "Setting screen name: " + screenName);
    }
}
