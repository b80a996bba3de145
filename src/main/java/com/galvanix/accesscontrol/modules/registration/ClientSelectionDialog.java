/*
 * Shows a full-screen dialog listing Client objects, with a search box that filters them, and
 * reports the user's choice through an RxJava SingleEmitter. The Builder creates one instance up
 * front and passes the clients (sorted by name, case-insensitive), the emitter and the phone
 * number through setters before the dialog is shown. Tapping a row calls onSuccess with the client
 * and dismisses the dialog. Pressing back dismisses it and calls onError with
 * UnspecifiedEstateException, and a failed lookup also calls onError. onCreate dismisses a dialog
 * that has no clients, and onStart stretches the window to fill the screen.
 */
package com.galvanix.accesscontrol.modules.registration;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.registration.adapters.ClientAdapter;
import com.galvanix.accesscontrol.modules.registration.lib.client.Client;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.garbezo.openitemcore.lib.exceptions.registration.UnspecifiedEstateException;

import io.reactivex.SingleEmitter;

import java.util.Collections;
import java.util.List;

public class ClientSelectionDialog extends DialogFragment {
    private static final String TAG = "ClientSelectionDialog";

    private RecyclerView mClientsRecycler;
    private TextView tvDescription;
    private ClientAdapter mAdapter;
    private EditText etSearchBox;
    private SingleEmitter<Client> mClientSelectionEmitter;
    private List<Client> mClients;
    private String phoneNumber;

    /**
     * Each setter writes straight into the one instance created here, so build returns that same
     * object every time it is called.
     */
    public static class Builder {
        private final ClientSelectionDialog mInstance = new ClientSelectionDialog();

        public Builder setClientSelectionListener(SingleEmitter<Client> clientSelectionEmitter) {
            mInstance.setClientSelectionListener(clientSelectionEmitter);
            return this;
        }

        public Builder setClients(List<Client> clients) {
            try {
                // Collections.sort sorts the caller's list in place. A null list, a null client
                // name or an unmodifiable list throws here; the exception is logged and the list
                // is passed on unsorted. A null list then makes onCreate dismiss the dialog.
                Collections.sort(clients, (e1, e2) -> e1.getClientName().compareToIgnoreCase(e2.getClientName()));
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e);
            }

            mInstance.setClients(clients);
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            mInstance.setPhoneNumber(phoneNumber);
            return this;
        }

        public ClientSelectionDialog build() {
            return mInstance;
        }
    }

    private void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before onCreateDialog builds the Dialog with
        // getTheme(), or the full-screen theme would not apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenActivityThemeVariant);
        // Rebuilt by the system without its clients and emitter, whose request ended with the old
        // activity: it closes, and the number can be sent again.
        if (mClients == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Dialog is subclassed so that pressing back can also end the pending request, not
        // just close the window.
        return new Dialog(requireActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                Log.d(TAG, "On Back Pressed");
                ClientSelectionDialog.this.dismiss();
                // With no emitter set, pressing back only closes the dialog and no one is told.
                if (mClientSelectionEmitter != null) {
                    mClientSelectionEmitter.onError(new UnspecifiedEstateException());
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate and set the layout for the dialog
        super.onCreateView(inflater, container, savedInstanceState);

        // Reuses the estate activity's layout, so the recycler, description and search box share
        // their ids with that screen.
        final View v = inflater.inflate(R.layout.choose_estate_activity, container, false);
        Log.d(TAG, "Layout: " + v);

        mClientsRecycler = v.findViewById(R.id.recycler_estates);
        mClientsRecycler.setHasFixedSize(false);

        // Use a linear layout manager
        final LinearLayoutManager lm = new LinearLayoutManager(getContext());
        mClientsRecycler.setLayoutManager(lm);

        // Fall back to an empty list when no clients were set
        if (mClients == null) {
            mClients = Collections.emptyList();
        }
        mAdapter = new ClientAdapter(mClients);

        tvDescription = v.findViewById(R.id.tv_description);

        etSearchBox = v.findViewById(R.id.et_search_box);
        // Clicking the box clears it, and the watcher below then filters with the empty text.
        etSearchBox.setOnClickListener(view -> etSearchBox.setText(""));
        etSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { mAdapter.filter(s); }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });
        mClientsRecycler.setAdapter(mAdapter);

        mClientsRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            final GestureDetector mGestureDetector = new GestureDetector(getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            return true;
                        }

                        @Override
                        public void onLongPress(MotionEvent e) {
                            View child = mClientsRecycler.findChildViewUnder(e.getX(), e.getY());
                            if (child != null) {
                                Log.d(TAG,"Long press at position: " + mClientsRecycler.getChildAdapterPosition(child));
                            }
                        }
                    });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                // Only a tap over a row counts; any other touch returns false so scrolling keeps
                // working.
                if (child != null && mGestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(child);
                    if (e.getAction() == MotionEvent.ACTION_SCROLL) {
                        // Need to double check the context is valid
                        if (!UIHelper.isFinishingOrNull(requireContext())) {
                            UIHelper.setDeselectedBackground(child);
                        }
                    }
                    if (e.getAction() == MotionEvent.ACTION_UP) {
                        // Need to double check the context is valid
                        if (!UIHelper.isFinishingOrNull(requireContext())) {
                            UIHelper.setSelectedBackground(child);
                        }
                    }

                    try {
                        // The position indexes the filtered list, not mClients. A NO_POSITION (-1)
                        // value throws here and goes to onError, and dismiss is skipped, so the
                        // dialog stays open.
                        Client client = mAdapter.mFilteredClients.get(position);
                        Log.d(TAG, "Selected estate: " + client.getClientName());

                        if (mClientSelectionEmitter != null) {
                            // The client is emitted before the dialog is dismissed, so the
                            // subscriber gets it even while the dialog is closing.
                            mClientSelectionEmitter.onSuccess(client);
                        }

                        dismiss();
                    } catch (Exception e1) {
                        if (mClientSelectionEmitter != null) {
                            mClientSelectionEmitter.onError(e1);
                        }
                    }
                    // Returning true consumes the tap so the RecyclerView does not handle it as
                    // well.
                    return true;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {}

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
        });

        try {
            // With a null or empty number, the layout's own description text is left as it is. If
            // tvDescription is null, setText throws; the exception is caught and logged, and the
            // view is still returned.
            if (!StringHelper.isNullOrEmpty(phoneNumber)) {
                // TODO - Put into a string resource for localisation
                final String descriptionText = "Your mobile number (" + phoneNumber + ") is associated with multiple sites. " +
                        "Please select a site from the list below.";
                tvDescription.setText(descriptionText);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error getting phone number", e);
        }

        return v;
    }

    /**
     * Public, so callers can also set these directly, outside the Builder.
     */
    public void setClientSelectionListener(SingleEmitter<Client> mClientSelectionEmitter) {
        this.mClientSelectionEmitter = mClientSelectionEmitter;
    }

    public void setClients(List<Client> clients) {
        // Setting clients directly skips the Builder's name sort, so the rows keep the caller's
        // order.
        this.mClients = clients;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null, for example when the fragment is not shown as a dialog, so the
        // layout is only changed when both the dialog and its window exist.
        Dialog dialog = getDialog();

        // safety check
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // MATCH_PARENT in both directions makes the dialog window fill the screen,
                // overriding the default dialog size.
                final int width = ViewGroup.LayoutParams.MATCH_PARENT;
                final int height = ViewGroup.LayoutParams.MATCH_PARENT;
                dialogWindow.setLayout(width, height);
            }
        }
    }
}
