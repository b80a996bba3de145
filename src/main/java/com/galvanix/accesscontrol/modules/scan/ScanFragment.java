/*
 * Shows a tappable list of three ways to capture a vehicle: scanning a PDF417 barcode, typing a
 * registration number, or taking a photo. A tap on a row opens the matching flow. The
 * typed-registration and barcode flows both end by launching ScanResultActivity with the
 * registration, the decoded text and the raw barcode bytes as extras. Barcode and photo results
 * come back through onActivityResult and are matched by request code. A screen-dim wake lock is
 * held while the external scanner runs and is released when any result arrives, when launching
 * fails, or when the fragment is destroyed.
 */
package com.galvanix.accesscontrol.modules.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.microblink.activity.Pdf417ScanActivity;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.RecognitionResults;
import com.microblink.recognizers.blinkbarcode.pdf417.Pdf417RecognizerSettings;
import com.microblink.recognizers.blinkbarcode.pdf417.Pdf417ScanResult;
import com.microblink.recognizers.settings.RecognitionSettings;
import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.results.barcode.BarcodeDetailedData;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;
import com.galvanix.openitemsdk.helpers.ImageHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.location.LocationResult;
import com.galvanix.openitemsdk.scan.ScanAdapter;
import com.galvanix.openitemsdk.scan.ScanResultActivity;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("Convert2Lambda")
public class ScanFragment extends Fragment {

    private static final String TAG = "Scan";
    /**
     * Request code for the barcode scanner activity; onActivityResult matches on it to pick out
     * PDF417 results.
     */
    public static final int REQUEST_CODE_SCAN_VEHICLE = 9001;

    private RecyclerView mScannerRecycler;
    private ScanAdapter mAdapter;
    public SwipeRefreshLayout swipeContainer;
    private PhotoHelper photoHelper;
    /**
     * Host activity captured in onCreateView and used afterwards as the context for dialogs,
     * intents and system services.
     */
    FragmentActivity _activity;
    /**
     * Wake lock created anew by each startScanner call; null until the first scan starts.
     */
    PowerManager.WakeLock wl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = null;

        if (container == null) {
            view = super.onCreateView(inflater, null, savedInstanceState);
        } else {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself; the container only supplies layout parameters.
            view = inflater.inflate(R.layout.scan, container, false);
        }

        _activity = getActivity();

        //Initialise the Photo Helper
        photoHelper = new PhotoHelper(_activity, this);

        if (view != null) {
            try {
                // Keeps the display awake while this view is shown, separately from the wake lock
                // held during scanning.
                view.setKeepScreenOn(true);
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
        }

        // The shared location manager is set only if none exists yet, so later views reuse the
        // first one.
        if (AppData.getInstance().getLocationManager() == null)
            AppData.getInstance().setLocationManager((LocationManager)requireActivity().getSystemService(Context.LOCATION_SERVICE));

        if (view != null) {
            mScannerRecycler = view.findViewById(R.id.recycler);
        }

        // Declares that changes to the adapter's content never resize the RecyclerView itself.
        mScannerRecycler.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(_activity);
        mScannerRecycler.setLayoutManager(mLayoutManager);

        if (view != null) {
            swipeContainer = view.findViewById(R.id.swipe_refresh_container);
        }

        // Setup refresh colours and a listener that just stops the refresh indicator
        swipeContainer.setColorSchemeColors(getResources().getColor(R.color.white), getResources().getColor(R.color.lightblue), getResources().getColor(R.color.white), getResources().getColor(R.color.lightblue));
        // Pull-to-refresh has nothing to reload here, so the listener only hides the spinner.
        swipeContainer.setOnRefreshListener(() -> swipeContainer.setRefreshing(false));

        //Setup on scroll listener to disable swipe when not at top.
        mScannerRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is true while content lies above the top edge, so
                // swipe-to-refresh is enabled only when the list is scrolled fully up.
                swipeContainer.setEnabled(!recyclerView.canScrollVertically(-1));
            }
        });

        // The row labels double as option keys: a tap is dispatched by comparing the tapped row's
        // label with these same strings.
        ArrayList<String> scanners = new ArrayList<>();
        scanners.add(getString(R.string.scan_vehicle_drivers_license));
        scanners.add(getString(R.string.enter_vehicle_registration));
        scanners.add(getString(R.string.take_photo));
        mAdapter = new ScanAdapter(scanners);

        mScannerRecycler.setAdapter(mAdapter);

        // Calls this on tap and long press
        mScannerRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // React to gestures
            private final GestureDetector mGestureDetector = new GestureDetector(_activity, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(final MotionEvent event) {
                    return true;
                }

                @Override
                public void onLongPress(final MotionEvent event) {

                    // Position stays 0 when no row lies under the finger, and the log below is
                    // skipped in that case.
                    int position = 0;

                    final View v = mScannerRecycler.findChildViewUnder(event.getX(), event.getY());
                    if (v != null) {
                        position = mScannerRecycler.getChildAdapterPosition(v);
                    }

                    if (v != null) {
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Long press at position: " + position);
                    }
                }
            });

       /* Delegate our touch-handling to the `GestureDetector`. We
         * will be notified (by `GestureDetector.SimpleOnGestureListener`) when gestures
         * occur, i.e. a tap or a long-press.*/
            @Override
            public boolean onInterceptTouchEvent(final RecyclerView rv, final MotionEvent e) {

                // Starts at 0 and is replaced by the adapter position of the row under the touch,
                // if there is one.
                int position = 0;

                final View v = rv.findChildViewUnder(e.getX(), e.getY());
                if (v != null) {
                    position = rv.getChildAdapterPosition(v);
                }

                // Because of the short-circuit, the detector only sees events that land on a row.
                // When it reports a single tap, the tap is handled and true is returned, which
                // intercepts the event so the row itself never receives it.
                if (v != null && mGestureDetector.onTouchEvent(e)) {

                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "Single tap at position: " + position);

                    //Open the Scanner recognition activity
                    try {

                        // getChildAdapterPosition can return NO_POSITION (-1) for a row being
                        // removed; get then throws, and the catch below logs the error.
                        String selectedScannerOption = mAdapter.scanners.get(position);
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Opening scanner: " + selectedScannerOption);

                        if (selectedScannerOption.equalsIgnoreCase(getString(R.string.enter_vehicle_registration))) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
                            builder.setTitle(getString(R.string.enter_vehicel_registration));

                            // Set up the input
                            final EditText input = new EditText(_activity);

                            // Specify the type of input expected
                            input.setInputType(InputType.TYPE_CLASS_TEXT);
                            builder.setView(input);

                            // Set up the buttons
                            builder.setPositiveButton(getString(R.string.ok_string), (dialog, which) -> {
                                String regNo = input.getText().toString();
                                // An empty entry closes the dialog without a lookup; a
                                // registration goes on with empty barcode text and no raw bytes.
                                if (!regNo.isEmpty())
                                    startScanResultActivity(regNo, "", null);
                            });
                            builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.cancel());
                            builder.show();
                        } else if (selectedScannerOption.equalsIgnoreCase(getString(R.string.scan_vehicle_drivers_license))) {
                            startScanner();
                        } else if (selectedScannerOption.equalsIgnoreCase(getString(R.string.take_photo))) {

                            // The name follows yyyyMMdd_HH_mm_ss.jpg with one-second resolution,
                            // so two photos started within the same second get the same name.
                            String timeStamp = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.getDefault()).format(new Date()) + ".jpg";
                            // The request code must match the check in onActivityResult, or the
                            // photo is never processed.
                            photoHelper.takePhoto(timeStamp, PhotoHelper.REQUEST_CODE_TAKE_PHOTO);
                        }
                    } catch (Exception e1) {
                        // Any failure while opening a flow is only logged, and the tap is still
                        // reported as handled.
                        Log.e(TAG, "Error opening scanner.", e1);
                    }

                    return true;
                }

                // Touches that are not a completed tap on a row go on to the RecyclerView
                // unchanged, so scrolling still works.
                return false;
            }

            // do nothing
            @Override
            public void onTouchEvent(final RecyclerView rv, final MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(final boolean disallowIntercept) {

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the crash-report key always names the tab in front most
        // recently.
        Crashlytics.getInstance().log(Log.INFO, TAG, "Setting screen name: " + TAG + "Fragment");
        Crashlytics.getInstance().setCustomKey("CurrentSelectedTab",TAG + "Fragment");
    }

    @Override
    public void onStart() {
        super.onStart();

        // A location is requested each time the fragment starts, and the callback stores it
        // application-wide.
        new LocationResult().getLocation(location -> {
            AccessControlApplication.setLocation(location);
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Received location update > lat: " + location.getLatitude() + " lon:" + location.getLongitude() + " accuracy: " + location.getAccuracy());
        });
    }

    @Override
    public void onDestroy() {
        // Releases a lock that is still held when the fragment is destroyed while the scanner is
        // open.
        if (wl != null && wl.isHeld())
            wl.release();
        super.onDestroy();
    }

    /**
     * Returns the barcode's raw bytes, or an empty array when the result has no raw data, so a
     * scanned barcode never sends null bytes.
     */
    private static byte[] getBytes(Pdf417ScanResult result){
        byte[] bytes = new byte[0];

        BarcodeDetailedData rawData = result.getRawData();
        if (rawData != null) {
            bytes = rawData.getAllData();
        }

        return bytes;
    }

    private RecognizerSettings[] setupSettingsArray() {
        // One PDF417 recognizer: normal contrast only, uncertain decoding allowed, and barcodes
        // without a quiet zone accepted.
        final Pdf417RecognizerSettings localrs = new Pdf417RecognizerSettings();
        localrs.setInverseScanning(false);
        localrs.setUncertainScanning(true);
        localrs.setNullQuietZoneAllowed(true);
        return new RecognizerSettings[]{localrs};
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Any returning activity releases the lock, not only the scanner; the try keeps a release
        // failure from blocking result handling.
        try
        {
            if (wl != null && wl.isHeld())
                wl.release();
        }
        catch (Exception e)
        {
            Log.e(TAG, "Error releasing Wakelock", e);
        }

        // REQUEST CODE for PDF scanners
        if (requestCode == REQUEST_CODE_SCAN_VEHICLE) {
            if (resultCode == Activity.RESULT_OK && data != null) {

                // The scanner returns its results as a parcelable under the extras key that its
                // activity defines.
                final RecognitionResults scanResults = data.getParcelableExtra("EXTRAS_RECOGNITION_RESULTS");

                // Starts as an empty array, so a missing parcelable leads to no iterations instead
                // of a null loop.
                BaseRecognitionResult[] results = new BaseRecognitionResult[0];

                if (scanResults != null) {
                    results = scanResults.getRecognitionResults();
                }

                if (results != null) {
                    // Each PDF417 result starts its own ScanResultActivity, so one scan that
                    // yields several barcodes opens several result screens.
                    for (final BaseRecognitionResult bRes : results) {

                        if (bRes instanceof Pdf417ScanResult) {
                            final Pdf417ScanResult r = (Pdf417ScanResult) bRes;

                            String scanResult = r.getStringData();
                            byte[] rawScanResult = getBytes(r);

                            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Vehicle Scan results: " + scanResult);

                            startScanResultActivity("", scanResult, rawScanResult);
                        }
                    }
                }
            }
        }

        // Independent of the scanner branch above; it runs only for the photo request code with
        // RESULT_OK.
        if (requestCode == PhotoHelper.REQUEST_CODE_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            final Uri photo = photoHelper.getImageUri();
            // Tells content observers that the image at the helper's URI has changed.
            _activity.getContentResolver().notifyChange(photo, null);

            Crashlytics.getInstance().log(Log.DEBUG, "Scan", "Got photo: " + photo.getPath());

            //Lets compress and encode the photo
            photoHelper.compressImageFromFile(photo,  ImageHelper.getDefaultWidth(), ImageHelper.getDefaultHeight(), ImageHelper.getDefaultCompressionQuality(), (oldPhoto, newPhoto) -> {

                final Uri newPhotoUri = oldPhoto;
                final File newPhotoFile = newPhoto;

                AccessControlApplication.getAppContext().getContentResolver().notifyChange(newPhotoUri, null);
                // The compressed file is read and encoded before the photos folder is cleared,
                // since encoding needs the file's bytes.
                final String image = Base64.encodeToString(PhotoHelper.readFileToBytes(newPhotoFile), Base64.DEFAULT);

                //Delete the photo files
                (new OpenItemSDK.DeleteFilesTask()).execute("photos");

                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Encoded image: " + image);
            });
        }
    }

    /**
     * Registration lookups pass empty barcode text and null raw bytes, while barcode lookups pass
     * an empty registration.
     */
    private void startScanResultActivity(String regNo, String details, byte[] rawDetails) {
        Intent intent = new Intent(_activity, ScanResultActivity.class);
        intent.putExtra("SCAN_RESULT_EXTRA_REGNO", regNo);
        intent.putExtra("SCAN_RESULT_EXTRA_BARCODE", details);
        intent.putExtra("SCAN_RESULT_EXTRA_BARCODE_RAW", rawDetails);
        // Method must be used to start up the new activity
        startActivityForResult(intent, 803);
    }

    private void startScanner() {
        Intent intent = new Intent(_activity, Pdf417ScanActivity.class);

        // The scanner activity needs a license key, which is read from the app's stored settings.
        intent.putExtra("EXTRAS_LICENSE_KEY", AppData.getInstance().getPDF417APIKey());

        // needed only if you want to change scanner default (BlinkBarcode) behavior
        final RecognitionSettings settings = new RecognitionSettings();

        // settings array must be set
        settings.setRecognizerSettingsArray(setupSettingsArray());

        // include settings into intent
        intent.putExtra("EXTRAS_RECOGNITION_SETTINGS", settings);
        // Turns off the scanner's own result dialog, so control returns here as soon as a barcode
        // is read.
        intent.putExtra("EXTRAS_SHOW_DIALOG_AFTER_SCAN", false);


        PowerManager pm = (PowerManager) _activity.getSystemService(Context.POWER_SERVICE);
        // Keeps the screen on while the external scanner runs; acquired without a timeout, so it is
        // released in onActivityResult, on a failed start, or when the fragment is destroyed.
        wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "scanner");
        wl.acquire();

        // Method must be used to start up the new activity
        try {
            // If launching throws, the lock acquired just above is released before rethrowing, and
            // the tap handler's catch then logs the error.
            startActivityForResult(intent, REQUEST_CODE_SCAN_VEHICLE);
        } catch (RuntimeException e) {
            if (wl.isHeld())
                wl.release();
            throw e;
        }
    }
}
