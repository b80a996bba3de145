/*
 * Lets the user sign in without a password by scanning a barcode. A debounced click on either scan
 * control shows an optional disclaimer and starts the scanner; onActivityResult passes the scanned
 * text and a Base64 image to AuthRemoteViewModel, whose sign-in event is checked here and either
 * rejected with a rescan dialog or handed to doPasswordLessAuthentication. That method subscribes
 * to the sign-in Single, showing a success snackbar on the parent fragment or forwarding failures
 * to the activity-wide RemotesViewModel, which also receives this fragment's view-model
 * exceptions. Sign-in subscriptions live in an RxJava 2 container cleared on pause, click
 * subscriptions in an RxJava 3 container cleared on destroy.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jakewharton.rxbinding4.view.RxView;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.FragmentRemoteAuthBinding;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.lib.barcode.BarcodeScanner;
import com.galvanix.accesscontrol.modules.remote.model.RemotesViewModel;
import com.galvanix.accesscontrol.modules.remote.remotes.auth.model.AuthRemoteViewModel;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemAlertDialog;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AuthRemoteFragment extends Fragment {

    private static final String TAG = "AuthRemoteFragment";

    //view model
    private RemotesViewModel mParentViewModel;
    /**
     * Created directly with new, so it is not retained across configuration changes and lives only
     * as long as this fragment instance.
     */
    private AuthRemoteViewModel mViewModel;

    private FragmentRemoteAuthBinding binding;

    /**
     * Holds pending sign-in requests; disposed in onPause, so a sign-in still running when the
     * fragment pauses is cancelled and its result never reaches the observer.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Fully qualified because rxbinding4 click streams are RxJava 3 types, while the sign-in
     * container above uses RxJava 2.
     */
    private io.reactivex.rxjava3.disposables.CompositeDisposable mUIDisposables;

    public AuthRemoteFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new AuthRemoteViewModel();

        mUIDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

        // get the parent view model to control the refresh
        mParentViewModel = ViewModelProviders.of(requireActivity()).get(RemotesViewModel.class);

        // Fires after onActivityResult hands a scan to the view model; with the fragment as owner,
        // events arrive only while it is at least started.
        mViewModel.onPasswordLessSignIn().observe(this, event -> {
            if (event == null) return;
            if (!event.isHandled()) {
                Remote remote = event.getEvent();
                // Rejects IDs containing a dot, containing "pulse" in any case, or accepted by
                // StringHelper.isValidUrl: "gate.1" and "MyPULSE" are refused, while "A1B2" passes
                // unless isValidUrl accepts it. A null remote skips this check and is reported by
                // doPasswordLessAuthentication.
                if (remote != null && !StringHelper.isNullOrEmpty(remote.getRemoteID()) && (remote.getRemoteID().contains(".") || remote.getRemoteID().toLowerCase(Locale.getDefault()).contains("pulse") || StringHelper.isValidUrl(remote.getRemoteID()))) {
                    Crashlytics.getInstance().recordException(new Exception("Invalid passwordless Remote ID: " + remote.getRemoteID() + "contains invalid characters"));
                    new OpenItemAlertDialog.Builder(getActivity())
                            .setTitle("Invalid")
                            .setMessage("Not a valid authentication barcode")
                            .setPrimaryAction(new OpenItemActionButton("Scan Again", (fragment, view) -> {
                                // Restarts the scanner from this fragment so the result comes back
                                // to onActivityResult.
                                BarcodeScanner.Scan(this);
                                fragment.dismiss();
                            }))
                            .setSecondaryAction(new OpenItemActionButton("Cancel", (fragment, view) -> {
                                fragment.dismiss();
                            }))
                            .create().show();
                    return;
                }
                doPasswordLessAuthentication(event, remote);
            }
        });

        // Forwards each unhandled view-model error to the activity-wide model's shared exception
        // stream.
        mViewModel.onException().observe(this, event -> {
            if (event == null) return;
            if (!event.isHandled()) {
                if (mParentViewModel != null) {
                    mParentViewModel.onException(event.getEvent());
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRemoteAuthBinding.inflate(inflater, container, false);
        // Click subscriptions are added each time the view is created.
        bind();
        return binding.getRoot();
    }

    private void bind() {
        // Each click stream below emits only after 500 ms with no further click, so a burst of
        // taps opens the dialog once; debounce delivers on a background scheduler, hence the hop
        // back to the UI thread. Errors from either stream are ignored.
        if (binding == null) return;
        // listen for the left panel button to be clicked
        mUIDisposables.add(
                RxView.clicks(binding.llPasswordlessAuthScan)
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .subscribe(unit -> requireActivity().runOnUiThread(this::showPasswordLessAuthDialog), throwable -> {
                        })
        );
        // listen for the right panel button to be clicked
        mUIDisposables.add(
                RxView.clicks(binding.btnScanPasswordlessAuth)
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .subscribe(unit -> requireActivity().runOnUiThread(this::showPasswordLessAuthDialog), throwable -> {
                        })
        );
    }

    //show a dialog with disclaimer to the user before proceeding with the barcode scan
    private void showPasswordLessAuthDialog() {
        String disclaimer = AppData.getInstance().getMobileAppRemoteAuthDisclaimer();
        // With no disclaimer configured, null or empty, the scanner starts at once; otherwise it
        // starts only after the user taps Continue.
        if (!StringHelper.isNullOrEmpty(disclaimer)) {
            new OpenItemAlertDialog.Builder(getActivity())
                    .setTitle("Disclaimer")
                    .setMessage(disclaimer)
                    .setPrimaryAction(new OpenItemActionButton("Continue", (fragment, view) -> {
                        BarcodeScanner.Scan(AuthRemoteFragment.this);
                        fragment.dismiss();
                    }))
                    .setSecondaryAction(new OpenItemActionButton("Cancel", (fragment, view) -> {
                        fragment.dismiss();
                    }))
                    .create().show();
        } else {
            BarcodeScanner.Scan(this);
        }
    }

    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed scans are ignored; parseActivityResult returns null for a request
        // code that does not belong to the barcode integrator.
        if (resultCode == Activity.RESULT_OK) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult != null) {
                //get the contents of the scanned barcode
                String fingerPrintId = scanResult.getContents();
                // Converts the saved barcode image to Base64 so it is sent along with the scanned
                // text.
                String base64Img = ImageHelper.convertToBase64(scanResult.getBarcodeImagePath(), 480.0F);
                //then start the passwordless sign in
                mViewModel.onPasswordLessSignIn(fingerPrintId, base64Img);
            }
        }
    }

    private void doPasswordLessAuthentication(Event<Remote> event, Remote remote) {

        // Takes the remote from the event if it still reports unhandled, and otherwise falls back
        // to the remote argument, which the observer has already read from the same event.
        Remote eventRemote = null;
        if (event != null && !event.isHandled()) {
            eventRemote = event.getEvent();
        }

        if (eventRemote != null) {
            remote = eventRemote;
        }

        if (remote == null) {
            Crashlytics.getInstance().recordException(new Exception("Remote is null"));
            return;
        }

        Log.d(TAG, "Preforming 2 Factor Authentication");
        // Re-created here because onPause may have disposed it; adding to a disposed container
        // would dispose the new subscription at once.
        if (mDisposable == null || mDisposable.isDisposed())
            mDisposable = new CompositeDisposable();


        mDisposable.add(mViewModel.doPasswordLessSignIn(remote).subscribeWith(new DisposableSingleObserver<RemoteTriggerResult>() {
            @Override
            public void onSuccess(@NonNull RemoteTriggerResult result) {
                if (result.getResult() == RemoteTriggerResult.Result.RESULT_OK) {
                    try {
                        View rootView = null;
                        // The snackbar goes on the parent fragment's view with id root; with no
                        // parent nothing is shown, and a missing parent view is recorded rather
                        // than thrown.
                        if (getParentFragment() != null) {
                            rootView = getParentFragment().requireView().findViewById(R.id.root);
                        }
                        if (rootView != null) {
                            SnackBarHelper.showSuccessSnackBar(rootView, result.getMessage(), -1);
                        }
                    }catch(Exception ex){
                        Crashlytics.getInstance().recordException(ex);
                    }

                } else {
                    // A non-OK result hands its exception to the parent model, the same path
                    // onError uses.
                    mParentViewModel.onException(result.getException());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mParentViewModel.onException(e);
            }
        }));
    }

    private void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores a live container after onPause disposed it, before new sign-ins are added.
        if (mDisposable == null || mDisposable.isDisposed())
            mDisposable = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null)
            binding = null;

        // Ends the click subscriptions started in bind.
        if (mUIDisposables != null && !mUIDisposables.isDisposed()) {
            mUIDisposables.dispose();
            mUIDisposables = null;
        }
    }
}
