/*
 * Shows a camera check-in screen. A tap on the card starts a barcode scan, and the result is
 * turned into a URI and a base64 image and handed to the fragment's own view model. That view
 * model's check-in event is then forwarded to the activity-scoped RemotesViewModel as a trigger.
 * Camera permission is checked on each resume to switch between the scan card and a prompt whose
 * button asks the parent view model for the permission. Scan taps are debounced through a static
 * timestamp.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.checkin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.button.MaterialButton;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.barcode.BarcodeScanner;
import com.galvanix.accesscontrol.modules.remote.model.RemotesViewModel;
import com.galvanix.accesscontrol.modules.remote.remotes.checkin.model.CheckInRemoteViewModel;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

public class CheckInRemoteFragment extends Fragment {
    private static final String TAG = "CheckInRemoteFragment";

    private static final long DEBOUNCE_MS = 500;
    /**
     * Static, so the debounce window is shared by every instance and starts at class load; a tap
     * within 500 ms of class load is ignored.
     */
    private static long mDebounce = new Date().getTime();

    private RemotesViewModel mParentViewModel;
    private CheckInRemoteViewModel mViewModel;

    View vRoot;
    CardView mContainer;
    MaterialButton btnRequestPermissions;
    LinearLayout lPermissionRequest;
    // The chevron that CheckInRemoteFragment_ViewBinding binds; this layout has none, so it stays null.
    TextView tvChevron;

    public void onRequestPermissions(){
        if(permissionRequired()) {
            requestPermissions();
        }
    }

    /**
     * Starts a scan only if at least DEBOUNCE_MS has passed since the last accepted tap. With the
     * last one at 1000 ms, a tap at 1300 is dropped and one at 1600 scans and becomes the new
     * reference. Scan failures are recorded, not thrown.
     */
    public void onCheckIn(){
        long timer = new Date().getTime();
        if(timer - mDebounce >= DEBOUNCE_MS) {
            mDebounce = timer;
            try {
                BarcodeScanner.Scan(this);
            }catch (Exception ex){
                Crashlytics.getInstance().recordException(TAG, ex);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check-in view model is constructed directly and belongs to this fragment instance,
        // whereas RemotesViewModel is obtained from the activity's scope.
        mViewModel = new CheckInRemoteViewModel();
        mParentViewModel = ViewModelProviders.of(requireActivity()).get(RemotesViewModel.class);
        // Only non-null events not yet marked handled reach doTrigger.
        mViewModel.onCheckIn().observe(this, checkin -> {
            if(checkin != null && !checkin.isHandled()) {
                Remote remote = checkin.getEvent();
                Log.d(TAG, "Do Check In");
                mParentViewModel.doTrigger( remote);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        
        View view = inflater.inflate(R.layout.fragment_remote_checkin, container, false);
        if(view != null){
            mContainer = view.findViewById(R.id.cardCheckInScan);
            mContainer.setOnClickListener(v -> {
                onCheckIn();
            });
            btnRequestPermissions = view.findViewById(R.id.btnRequestPermissions);
            btnRequestPermissions.setOnClickListener(v -> {
                onRequestPermissions();
            });
            lPermissionRequest = view.findViewById(R.id.lPermissionRequest);
        }

        // requireActivity throws when the fragment is not attached, so this lookup needs the host
        // activity present during view creation.
        vRoot = requireActivity().findViewById(R.id.root);

        ProgressDialog dlg = new ProgressDialog(getActivity());
        dlg.setTitle("Check In");
        dlg.setMessage("Visitor Checkin. Please Stand By...");

        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Only successful results are parsed, so a cancelled scan returns without notifying the
        // view model. The barcode image path is converted to base64 before both values are passed
        // on.
        if(resultCode == Activity.RESULT_OK) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, resultData);
            if (scanResult != null) {
                String URI = scanResult.getContents();
                String imageBase64 = ImageHelper.convertToBase64(scanResult.getBarcodeImagePath(), 480.0f);
                mViewModel.onCheckIn(URI, imageBase64);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A disposed CompositeDisposable cannot be reused, so a fresh one replaces the one onPause
        // disposed.
        if (mDisposable == null || mDisposable.isDisposed()) mDisposable = new CompositeDisposable();

        // Re-checked on every resume, so the layout follows a permission granted or revoked while
        // the fragment was paused.
        if (permissionRequired()) {
            lPermissionRequest.setVisibility(View.VISIBLE);
            mContainer.setVisibility(View.GONE);
        } else {
            lPermissionRequest.setVisibility(View.GONE);
            mContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mDisposable != null && !mDisposable.isDisposed()) mDisposable.dispose();
    }


    private CompositeDisposable mDisposable;

    private void requestPermissions() {
        mParentViewModel.requestPermission(new String[]{Manifest.permission.CAMERA});
    }


    /**
     * Returns true when no activity is attached, so a detached fragment is treated as lacking
     * camera permission.
     */
    private boolean permissionRequired(){
        return getActivity() == null ||
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED;
    }
}
