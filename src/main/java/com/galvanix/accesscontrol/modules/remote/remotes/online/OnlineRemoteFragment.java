/*
 * Lists the online remotes and lets the user fire one, passing the result to the shared parent
 * view model. A tap on a list item is debounced and, for ordinary gates, confirmed in a dialog;
 * the checkpoint's barcode then goes to this fragment's own view model. The fragment observes that
 * view model's authenticate, trigger and exception events: authenticate runs the device passcode
 * check when the config requires it, trigger hands the remote to the parent's doTrigger, and
 * exceptions go to the parent's onException. Filter text from the parent re-queries the list. On
 * each resume a connectivity check swaps the list for an offline card when there is no connection.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.online;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.exceptions.AuthenticationException;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.remote.adapters.RemotesAdapter;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.model.RemotesViewModel;
import com.galvanix.accesscontrol.modules.remote.remotes.online.model.OnlineRemotesViewModel;
import com.galvanix.accesscontrol.modules.support.utils.RecyclerTouchListener;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.helpers.AuthHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.auth.AuthManager;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * Fragment to host the Online Remotes Fragment
 */
public class OnlineRemoteFragment extends Fragment {
    /**
     * The constant TAG.
     */
    private static final String TAG = "RemoteOnline";

    /*
     *  Declaring View's objects
     */
    /**
     * The Disabled.
     */
    MaterialCardView disabled;
    /**
     * The Enable.
     */
    MaterialButton btnEnable;

    /**
     * The Rv online remotes.
     */
    RecyclerView rvOnlineRemotes;
    /*
     * ENDOF: Declaring View's objects
     */

    /**
     * View Model for interactions with the online remotes
     */
    private OnlineRemotesViewModel mViewModel;
    /**
     * View Model containing remotes relevant objects
     */
    private RemotesViewModel mParentViewModel;

    /**
     * The Realm.
     */
    private Realm mRealm;
    /**
     * The Composite disposable.
     */
    private CompositeDisposable mDisposable;

    /**
     * The Remote adapter.
     */
    private RemotesAdapter mRemoteAdapter;
    /**
     * The Progress dialog.
     */
    private ProgressDialog mProgressDialog;

    /**
     * The Connectivity listener.
     */
    private Disposable mConnectivity;


    /**
     * Opens the system wireless settings from the offline card's enable button. It is skipped when
     * the fragment has no context, because starting an activity needs an attached host.
     */
    public void onEnableInternet() {
        if (getContext() != null) {
            // Navigate to the Settings
            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }

    /**
     * On trigger.
     *
     * @param event The Event of the Remote to trigger
     */
    private void onTrigger(Event<Remote> event) {
        // A null event is ignored. An event already marked handled is skipped, so a value that
        // LiveData re-delivers to a new observer does not fire the same access point twice.
        if (event != null) {
            if (event.isHandled()) return;

            final Remote remote = event.getEvent();

            Log.d(TAG, "[Trigger] Do Trigger... ");
            // Triggering is delegated to the activity-scoped parent view model; if that view model
            // is missing, the remote is dropped.
            if (mParentViewModel != null) {
                mParentViewModel.doTrigger(remote);
            }
        }
    }

    /**
     * On authenticate.
     *
     * @param event the event the authentication was initiated for
     */
    private void onAuthenticate(Event<Remote> event) {
        if (event != null) {
            // Skip events that were already handled
            if (event.isHandled()) return;

            // When the app config makes a passcode mandatory for remote scans, the device
            // authentication flow must succeed before the view model is told the user is
            // authenticated. Otherwise the else branch authenticates at once.
            if (AppData.getInstance().getRemoteScanPasscodeMandatory()) {
                try {
                    AuthHelper.launchAuthenticationProcess(this, new AuthHelper.AuthenticationCallbacks() {
                        @Override
                        public void onAuthenticationComplete(boolean success) {
                            if (success) {
                                mViewModel.onAuthenticated();
                            } else {
                                // The failure message records the SDK level and whether user
                                // authentication is available on the device. This lets the
                                // reported exception separate a device without a lock method from
                                // a failed attempt.
                                String message = "Failed to Authenticate the User the authentication process was not successful. (SDK: " + Build.VERSION.SDK_INT + ")(User Authentication Available: " + AuthHelper.isUserAuthenticationAvailable(OnlineRemoteFragment.this) + " )";
                                mViewModel.onException(new AuthenticationException(message));
                            }
                        }

                        @Override
                        public void onAuthenticationError(Exception exception) {
                            if (mViewModel != null)
                                mViewModel.onException(new AuthenticationException("UserAuthenticationException: (SDK: " + Build.VERSION.SDK_INT + ")" + exception.toString()));
                        }
                    });
                } catch (Exception exception) {
                    // An exception thrown while launching the flow is reported the same way as a
                    // callback error: it is wrapped in an AuthenticationException that carries the
                    // SDK level.
                    if (mViewModel != null)
                        mViewModel.onException(new AuthenticationException("UserAuthenticationException: (SDK: " + Build.VERSION.SDK_INT + ")" + exception));
                }
            } else {
                // With no passcode required, the user counts as authenticated straight away.
                mViewModel.onAuthenticated();
            }
        }
    }


    /**
     * On Exception.
     *
     * @param event The Event abstracting the exception thrown that caused certain behaviour in the app experience
     */
    private void onException(Event<Throwable> event) {
        if (event != null) {
            // Skip events that were already handled
            if (event.isHandled()) return;

            Throwable exception = event.getEvent();
            // A null throwable is dropped. Any other is logged and forwarded to the parent view
            // model, so errors from this tab reach the shared handler.
            if (exception != null) {
                Log.d(TAG, "Exception: " + exception);
                mParentViewModel.onException(exception);
            }
        }
    }

    /**
     * On Filter.
     *
     * @param search The Text containing what to search for in the existing Remotes
     */
    private void onFilter(String search) {
        // An empty or null search restores the full remote list.
        if (!StringHelper.isNullOrEmpty(search)) {
            Log.d(TAG, "Search: " + search);
        }
        // The adapter's data is replaced with the view model's result for the search. Nothing
        // happens until both the view model and the adapter exist.
        if (mViewModel != null && mRemoteAdapter != null)
            mRemoteAdapter.updateData(mViewModel.requestRemotes(StringHelper.isNullOrEmpty(search) ? "" : search));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Instantiate the ViewModel for this Fragment
        mViewModel = new ViewModelProvider(this).get(OnlineRemotesViewModel.class);

        // Instantiate Shared ViewModel to communicate with parent
        mParentViewModel = ViewModelProviders.of(requireActivity()).get(RemotesViewModel.class);

        // The client name becomes an analytics user property. The member number, client key,
        // client name and the remote type "online" become default parameters that Firebase
        // attaches to later events logged through this instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity());
        mFirebaseAnalytics.setUserProperty("client", AppData.getInstance().getClientName());
        Bundle params = new Bundle();
        params.putString("user", AppData.getInstance().getMemberNumber());
        params.putString("clientkey", AppData.getInstance().getClientConfigKey());
        params.putString("clientName", AppData.getInstance().getClientName());
        params.putString("remote", "online");
        mFirebaseAnalytics.setDefaultEventParameters(params);

        // Listen for Trigger
        mViewModel.onTrigger().observe(this, this::onTrigger);
        // Each observer is bound to this fragment's lifecycle. It receives values only while the
        // fragment is at least started and is removed when the fragment is destroyed.
        mViewModel.onAuthenticate().observe(this, this::onAuthenticate);

        // Listen to Exceptions
        mViewModel.onException().observe(this, this::onException);

        // Search for Remotes
        mParentViewModel.onFilter().observe(this, this::onFilter);

        // The adapter starts with the unfiltered list. The empty string is the same query onFilter
        // sends for a cleared search.
        this.mRemoteAdapter = new RemotesAdapter(mViewModel.requestRemotes(""));

        // Create ProgressDialog
        this.mProgressDialog = new ProgressDialog(getActivity());
        this.mProgressDialog.setTitle("Online Trigger");
        this.mProgressDialog.setMessage("Please wait while we trigger Access Point");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Realm is reopened on resume if it was never opened or has been closed. It is closed only
        // in onDestroy.
        if (mRealm == null || mRealm.isClosed()) {
            mRealm = Realm.getDefaultInstance();
        }

        // The connectivity Single is subscribed on the IO scheduler and observed on the main
        // thread, so the callback can change views directly. It receives Single's result pair:
        // connected on success, thr on failure.
        Log.d(TAG, "onResume");
        // Listen to connectivity changes
        this.mConnectivity = mViewModel.isInternetConnected(new WeakReference<>(getContext())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((connected, thr) -> {
                    Log.d(TAG, "Internet: " + connected);
                    // On error the visibility of the list and the offline card is left as it was.
                    if (thr != null) {
                        Log.d(TAG, "Exception: " + thr);
                        return;
                    }
                    // When connected, the remote list is shown and the offline card hidden; when
                    // not, the reverse. Exactly one of the two is visible afterwards.
                    if (connected) {
                        // Paint UI
                        disabled.setVisibility(View.GONE);
                        rvOnlineRemotes.setVisibility(View.VISIBLE);
                    } else {
                        disabled.setVisibility(View.VISIBLE);
                        rvOnlineRemotes.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Any progress dialog is dismissed before the fragment leaves the foreground.
        dismissDialog();

        // mDisposable is disposed and set to null, so the next pause sees null and skips it.
        if (this.mDisposable != null && !this.mDisposable.isDisposed()) {
            this.mDisposable.dispose();
            this.mDisposable = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_remote_online, container, false);

        if (view != null) {
            // Bind Objects
            rvOnlineRemotes = view.findViewById(R.id.rvOnlineRemotes);
            disabled = view.findViewById(R.id.disabled);
            btnEnable = view.findViewById(R.id.enable);

            // Set Listener to enable connectivity
            btnEnable.setOnClickListener(v -> onEnableInternet());
        }

        // If the host activity is missing or finishing, the view is returned without a layout
        // manager, adapter or item listener.
        if (getActivity() == null || getActivity().isFinishing()) return view;

        // Creating LayoutManager for Recycler View
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvOnlineRemotes.setLayoutManager(mLayoutManager);

        // Assign Adapter to Recycler View
        rvOnlineRemotes.setAdapter(mRemoteAdapter);

        // Disable Scrolling
        rvOnlineRemotes.setNestedScrollingEnabled(false);

        // Lister: List Item Click
        rvOnlineRemotes.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rvOnlineRemotes, new RecyclerTouchListener.ClickListener() {
            // Time of the last accepted click, in milliseconds. It starts at 0, so the first click
            // is never debounced.
            private long lastTimeClicked;

            @Override
            public void onClick(View view, final int position) {
                long currentTimeMillis = new Date().getTime();
                // A click within 500 ms of the last accepted click is ignored, and lastTimeClicked
                // moves only on accepted clicks. For example, with a click accepted at 1000, a tap
                // at 1300 is dropped (300 < 500) and a tap at 1600 is accepted (600).
                if (lastTimeClicked != -1 && (currentTimeMillis - lastTimeClicked) < 500) {
                    // Click is De-bounced
                    Log.d(TAG, "Debounced...");
                    return;
                }
                lastTimeClicked = currentTimeMillis;

                AccessContracts accessContract = mRemoteAdapter.getItem(position);
                // A position with no contract ends the click without any action.
                if (accessContract != null) {
                    // Clock in / out points authenticate directly, other gates ask for confirmation first
                    if ("ClockIn".equals(accessContract.getCheckpointType()) || "ClockOut".equals(accessContract.getCheckpointType())) {
                        // Clock-in and clock-out checkpoints skip the confirmation dialog; their
                        // barcode goes straight into the authentication request.
                        mViewModel.onAuthenticate(accessContract.getBarcode());
                    } else {
                        // The confirmation dialog is shown only while the activity exists and is
                        // not finishing; otherwise the tap does nothing.
                        if (!UIHelper.isFinishingOrNull(getActivity())) {
                            new OpenItemActionDialog.Builder(getActivity())
                                    .setTitle("Open Gate")
                                    .setMessage("Are you sure you want to Open Gate: " + accessContract.getCheckpointName())
                                    .setPrimaryAction(new OpenItemActionButton("Yes", (dialog, which) -> {
                                        // Yes dismisses the dialog before starting authentication
                                        // for the chosen gate; Cancel only dismisses it.
                                        dialog.dismiss();
                                        mViewModel.onAuthenticate(accessContract.getBarcode());
                                    }))
                                    .setSecondaryAction(new OpenItemActionButton("Cancel", (dialog, which) -> dialog.dismiss()))
                                    .create()
                                    .show();
                        }
                    }
                }
            }

            @Override
            public void onLongClick(View view, int position) {
                // Do Nothing
            }
        }));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The connectivity subscription is disposed so its callback cannot touch views after the
        // fragment is destroyed. Realm is closed and set to null, so a later onResume opens a new
        // instance.
        if (mConnectivity != null && !mConnectivity.isDisposed()) {
            mConnectivity.dispose();
        }

        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the Pin / Pattern based authentication
        if (requestCode == 252) {
            // Results for request code 252 are treated as the pin or pattern authentication. The
            // outcome goes both to the view model and to AuthManager, as completion or as an
            // error.
            if (mViewModel != null) {
                // RESULT_OK counts as success. Any other result code, including a cancel, becomes
                // an AuthenticationException.
                if (resultCode == Activity.RESULT_OK) {
                    mViewModel.onAuthenticated();
                    AuthManager.getInstance().onAuthenticationComplete(true);
                } else {
                    AuthenticationException authenticationException = new AuthenticationException("UserAuthenticationException: (SDK: " + Build.VERSION.SDK_INT + ") Pin / Pattern Based Authentication Failure");
                    mViewModel.onException(authenticationException);
                    AuthManager.getInstance().onAuthenticationError(authenticationException);
                }
            }
        }
    }

    /**
     * Dismiss dialog.
     */
    private void dismissDialog() {
        // Does nothing when the progress dialog was never created.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
