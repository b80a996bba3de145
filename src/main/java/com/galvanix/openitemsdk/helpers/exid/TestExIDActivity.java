/*
 * Provides a test screen for the ExID licence and SADL barcode decoding: it shows whether the
 * licence is authenticated, offers a password-guarded forced licence download, decodes a built-in
 * test barcode, and decodes barcodes from a hardware scanner. Licence status reaches setExIdStatus
 * both from onCreate and as the callback given to SADLHelper, and setExidSuccess or
 * setExidUnsuccessful then update the views on the UI thread. Scanner events pass from
 * onBarcodeEvent through barcodeHandler into BarcodeProcessGeneric, which decodes, shows the
 * result, rebuilds the scanner and starts the next scan.
 */
package com.galvanix.openitemsdk.helpers.exid;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.MemoryHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.sadl.EXIDSADLCard;
import com.galvanix.openitemsdk.helpers.sadl.SADLHelper;
import com.galvanix.openitemsdk.helpers.scanners.NfcStatusCallback;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBaseEventArgs;
import com.galvanix.openitemsdk.helpers.scanners.ScannerEventListener;
import com.galvanix.openitemsdk.utils.Crashlytics;

import za.co.dorretix.exidlicense.ExIdLicense;
import za.co.dorretix.exidlicense.SADLCardInfo;

public class TestExIDActivity extends AppCompatActivity implements
        ScannerEventListener.BarcodeScannedListener, NfcStatusCallback {
    protected String TAG;
    protected Activity _activity = this;
    Button btnExid;
    Button btnExIDScan;
    Button btnScanTest;
    Button btnBack;
    TextView tvExID;
    TextView tvScanID;
    TextView tvScanName;
    /**
     * Null until initHardwareScanner obtains a scanner, and null again after the back button or
     * reInitHardwareScanner releases it; BarcodeProcessGeneric restarts scanning only while it is
     * set.
     */
    ScannerBase hwScanner = null;
    /**
     * Cached SADLHelper, fetched lazily by the first test decode or scanned barcode and reused
     * after that; it stays null if getInstance throws, so the next attempt tries again.
     */
    SADLHelper sadl = null;
    /**
     * Counts every barcode passed to BarcodeProcessGeneric, including ones that fail to decode,
     * and is shown next to the decoded name.
     */
    long scanCounter = 0;

    /**
     * The no-argument Handler constructor binds it to the Looper of the thread that constructs the
     * activity, which is the main thread, so messages posted from onBarcodeEvent are handled where
     * views may be changed. The RAW and STR keys must match the ones onBarcodeEvent writes.
     */
    protected Handler barcodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            if (data == null) {
                return;
            }
            byte[] barcodeRaw = data.getByteArray("RAW");
            String barcodeData = data.getString("STR");
            BarcodeProcessGeneric(barcodeRaw, barcodeData);
        }
    };
    /**
     * Last licence seen by setExIdStatus; onCreate reuses it instead of fetching the singleton
     * when it is already set.
     */
    private ExIdLicense _exIdLicense;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAG = "TestExIDActivity";
        // setContentView and super.onCreate are wrapped separately, so a failure in either is
        // logged and shown in a dialog and setup still carries on with the view lookups below.
        try {
            setContentView(R.layout.activity_test_exid);
        } catch (Exception ex) {
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in onCreate. setContentView");
        }
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception ex) {
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in super.onCreate.");
        }

        tvExID = findViewById(R.id.tv_exid);
        tvScanID = findViewById(R.id.tv_scan_id);
        tvScanName = findViewById(R.id.tv_scan_name);
        btnExid = findViewById(R.id.button_exid);
        btnExIDScan = findViewById(R.id.button_exid_test);
        btnScanTest = findViewById(R.id.button_scan_test);
        btnBack = findViewById(R.id.button_back);
        if (btnBack != null) {
            // Before leaving, the shared scanner instance in ScanHelper is reset and this activity
            // drops its reference to it.
            btnBack.setOnClickListener((view) -> {

                if (ScanHelper.isHardwareScanner()) {
                    if (hwScanner != null) {
                        ScanHelper.resetScanInstance();
                        hwScanner = null;
                    }
                }

                onBackPressed();
            });
        }

        try {
            // The visibility check stops this test decode from running until setExidSuccess has
            // made the button visible, that is until a licence is authenticated.
            btnExIDScan.setOnClickListener(view -> {
                //-----------------------------------
                // Show scan results
                //-----------------------------------
                if (btnExIDScan.getVisibility() == View.VISIBLE) {
                    tvScanID.setVisibility(View.VISIBLE);
                    tvScanName.setVisibility(View.VISIBLE);

                    // Initialize this and cache it here.
                    if (sadl == null) {
                        try {
                            sadl = SADLHelper.getInstance(OpenItemSDK.getMainActivity(),
                                    this::setExIdStatus);
                        } catch (Exception ex) {
                            Crashlytics.getInstance().log(Log.ERROR, "ScanHelper", "SADLHelper.decodeOSODLOffline error: " + ex.getMessage());
                            Crashlytics.getInstance().recordException(ex);
                            DialogHelper.showLongToast(_activity, "SADLHelper.decodeOSODLOffline error: " + ex.getMessage());
                        }

                    }
                    // Decoding needs an active helper; a missing or inactive one only produces a
                    // toast. The result is cast to EXIDSADLCard to reach the card info, and a null
                    // card info is reported in both text views.
                    if ((sadl != null) && (sadl.isActive())) {
                        byte[] raw = ExIdLicense.getInstance().testSadlBarcodeBytes();
                        EXIDSADLCard exidsadlCard = (EXIDSADLCard) sadl.decodeBarcode(raw);
                        SADLCardInfo sadlCardInfo = exidsadlCard.getExidCard();
                        if (sadlCardInfo == null) {
                            tvScanName.setText("SADLCardInfo is null");
                            tvScanID.setText("SADLCardInfo is null");
                        } else {
                            tvScanName.setText("Name: " + sadlCardInfo.Initials() + " " + sadlCardInfo.LastName());
                            tvScanID.setText(String.format("ID: %s", sadlCardInfo.IDNo()));
                        }
                    } else {
                        DialogHelper.showLongToast(_activity, "EXID is not Active");
                    }
                }
            });

            // The acquire button is wired only when offline ExID is enabled in OpenItemData;
            // otherwise it is relabelled and disabled so it cannot start an acquire.
            if (OpenItemData.getInstance().getMobileAppOfflineExID())
            //EXID Test
            {
                btnExid.setOnClickListener(view -> {
                    {
                        //Forces a exIdLicense Acquire
                        if (btnExid.getVisibility() == View.VISIBLE) {
                            sadlLicenseAcquire();
                        }
                    }
                });
            } else {
                btnExid.setText("MobileAppOfflineExID disabled");
                btnExid.setEnabled(false);
            }

            // Sets the initial status: an inactive helper means unsuccessful; otherwise, including
            // when the helper is null, a cached licence is reused, or else the ExIdLicense
            // singleton is fetched and shown, falling back to unsuccessful if fetching throws or
            // returns null.
            SADLHelper sadlHelper = SADLHelper.getInstance(TestExIDActivity.this._activity,
                    this::setExIdStatus);
            if (sadlHelper != null && !sadlHelper.isActive()) {
                setExidUnsuccessful();
            } else if (_exIdLicense == null) {
                ExIdLicense exIdLicense = null;
                try {
                    exIdLicense = ExIdLicense.getInstance();
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }
                if (exIdLicense != null) {
                    setExIdStatus(exIdLicense);
                } else {
                    setExidUnsuccessful();
                }
            } else {
                setExIdStatus(_exIdLicense);
            }

            // The hardware scanner is set up only when ScanHelper reports one; on other devices
            // the scan test button just shows an alert.
            if (ScanHelper.isHardwareScanner()) {
                ScanHelper.BeepResource = R.raw.scanner_beep;
                ScanHelper.BeepFailedResource = R.raw.serror;
                initHardwareScanner();
            }
            // Starts one hardware scan whose result comes back through onBarcodeEvent; any
            // exception thrown here is passed to ExceptionHelper.
            btnScanTest.setOnClickListener(view -> {
                try {
                    if (ScanHelper.isHardwareScanner()) {
                        hwScanner.scanBarcode();
                    } else {
                        DialogHelper.showAlertDialog(_activity, "Not isHardwareScanner()");
                    }
                } catch (Exception ex) {
                    ExceptionHelper.handleException(_activity, ex);
                }
            });

        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, this.TAG, "SADLHelper error: " + ex.getMessage());
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Discards the current scanner through ScanHelper and builds a new one; the reset is needed
     * because initHardwareScanner only creates a scanner when hwScanner is null.
     */
    protected void reInitHardwareScanner() {
        if (ScanHelper.isHardwareScanner() && hwScanner != null) {
            ScanHelper.resetScanInstance();
            hwScanner = null;
        }
        initHardwareScanner();
    }

    private void initHardwareScanner() {
        if (ScanHelper.isHardwareScanner()) {
            ScanHelper.BeepResource = R.raw.scanner_beep;
            ScanHelper.BeepFailedResource = R.raw.serror;

            //-----------------------------------
            // Init the hardware scanner here.
            //-----------------------------------
            if (hwScanner == null) {
                // A scanner is requested only when none is held; setBarcodeScannedListener then
                // registers this activity so scans reach onBarcodeEvent.
                hwScanner = ScanHelper.getHardwareScanner(this, _activity, _activity, true, ScannerBase.RFIDType.NONE,
                        ScannerBase.NfcType.NONE, null, false, this);
            }
            if (hwScanner != null) {
                hwScanner.setBarcodeScannedListener(this);
            }
        }
    }

    private void setExidUnsuccessful() {
        // Posts to the UI thread so it works from whichever thread calls it, including the
        // SADLHelper status callback; it marks the status red and shows the acquire button.
        this._activity.runOnUiThread(() -> {
            tvExID.setText("ExID not setup");
            tvExID.setTextColor(0xFFFF0000); //RED
            btnExid.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Stores the licence for reuse by onCreate, falling back to the ExIdLicense singleton when
     * given null; only an authenticated licence shows success with its version and expiry, while a
     * null or unauthenticated one shows the unsuccessful state.
     */
    private void setExIdStatus(ExIdLicense exIdLicense) {

        if (exIdLicense == null) {
            _exIdLicense = ExIdLicense.getInstance();
        } else {
            _exIdLicense = exIdLicense;
        }

        if (_exIdLicense == null) {
            setExidUnsuccessful();
        } else {
            if(_exIdLicense.IsAuthenticated()) {
                setExidSuccess(_exIdLicense.Version(), _exIdLicense.LicenseExpiry());
            } else {
                setExidUnsuccessful();
            }
        }
    }

    private void setExidSuccess(String version, String expires) {

        // Builds a three-line status text in which a null or empty expiry shows as None, hides the
        // acquire button, and reveals the test decode and scan test buttons, which is what lets
        // the test decode listener act.
        this._activity.runOnUiThread(() -> {
            try {
                String exIDStatus = "ExID active\n" +
                        " SDK Version: " + version + "\n" +
                        "Expiry:" + (StringHelper.isNullOrEmpty(expires) ? "None" : expires);
                btnExid.setVisibility(View.GONE);
                tvExID.setText(exIDStatus);
                tvExID.setTextColor(getResources().getColor(R.color.success));
                btnExIDScan.setVisibility(View.VISIBLE);
                btnScanTest.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "SADLHelper error: " + ex.getMessage());
                Crashlytics.getInstance().recordException(ex);
            }

        });
    }

    //Forces a exIdLicense Acquire
    private void sadlLicenseAcquire() {
        // This local shadows the field with the same activity, so the dialog and its callbacks use
        // it directly.
        Activity _activity = TestExIDActivity.this._activity;

        final EditText edittext = new EditText(_activity);
        SADLHelper sadlHelper = SADLHelper.getInstance(OpenItemSDK.getMainActivity(), null);

        if (sadlHelper == null) {
            DialogHelper.showAlertDialog(_activity, "Could not get ExId Instance: MobileAppOfflineExID: "
                    + OpenItemData.getInstance().getMobileAppOfflineExID());
            return;
        }

        // When the helper is already active, no password is asked for and the success view shows
        // placeholder text in place of the version and expiry.
        if (sadlHelper.isActive()) {
            setExidSuccess("Acquire But Active", "Acquire But Active");
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(_activity);
            alert.setTitle("Enter Password");
            alert.setMessage("Please enter the password required to download a License.");
            alert.setView(edittext);
            // The entered text is compared case-insensitively with a fixed password; empty or
            // non-matching input just closes the dialog.
            alert.setPositiveButton("OK", (dialog, whichButton) -> {
                String password = edittext.getText().toString();
                if (!password.isEmpty()) {
                    if (password.equalsIgnoreCase("3X1D")) {
                        // Only an authenticated result updates the screen; an acquire that does
                        // not authenticate leaves the status shown before unchanged.
                        SADLHelper.getInstance(_activity, null).ForceLicenseAcquire((el) -> {
                            // Callback invoked once the acquire has finished.
                            if (el.IsAuthenticated()) {
                                setExidSuccess(el.Version(), el.LicenseExpiry());
                            }
                        });
                    }
                }
            });

            alert.setNegativeButton("Cancel", (dialog, whichButton) -> {
                // Canceled. DONT DO ANYTHING
            });

            alert.show();
        }
    }

    /**
     * Runs on the handler's thread for each scanned barcode, decodes the raw bytes with the cached
     * helper, shows name, scan count, ID and memory usage, then restarts scanning.
     */
    protected void BarcodeProcessGeneric(byte[] barcodeRaw, String barcodeData) {
        try {
            // The counter rises before decoding, so failed scans still count: after three scans
            // where the second failed, a successful third shows Scan Count: 3.
            scanCounter++;
            tvScanID.setVisibility(View.VISIBLE);
            tvScanName.setVisibility(View.VISIBLE);

            // Initialize this and cache it here.
            if (sadl == null) {
                try {
                    sadl = SADLHelper.getInstance(OpenItemSDK.getMainActivity(), this::setExIdStatus);
                } catch (Exception ex) {
                    Crashlytics.getInstance().log(Log.ERROR, "ScanHelper", "SADLHelper.decodeOSODLOffline error: " + ex.getMessage());
                    Crashlytics.getInstance().recordException(ex);
                    DialogHelper.showLongToast(_activity, "SADLHelper.decodeOSODLOffline error: " + ex.getMessage());
                }
            }
            if ((sadl != null) && (sadl.isActive())) {

                EXIDSADLCard exidsadlCard = (EXIDSADLCard) sadl.decodeBarcode(barcodeRaw);

                SADLCardInfo sadlCardInfo = exidsadlCard.getExidCard();
                if (sadlCardInfo == null) {
                    tvScanName.setText("SADLCardInfo is null");
                    tvScanID.setText("SADLCardInfo is null");
                } else {
                    tvScanName.setText("Name: " + sadlCardInfo.Initials() + " " + sadlCardInfo.LastName() + "\n" + "Scan Count: " + scanCounter);
                    String result = String.format("ID: %s", sadlCardInfo.IDNo());
                    result += MemoryHelper.getMemoryUsageString();
                    tvScanID.setText(result);
                }
            } else {
                // Returning here skips the scanner restart, so no further scan is started while
                // ExID is inactive.
                DialogHelper.showLongToast(_activity, "EXID is not Active");
                return;
            }
            DialogHelper.showShortToast(_activity, tvScanName.getText().toString());
            // The scanner is rebuilt and a new scan started after every decoded barcode, so each
            // result leads straight into the next read.
            if (hwScanner != null) {
                reInitHardwareScanner();

                hwScanner.scanBarcode();
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(_activity, ex);
        }
    }

    @Override
    public void onBarcodeEvent(ScannerBaseEventArgs eventArgs) {

        // Copies the raw bytes and text into a Bundle under the keys barcodeHandler reads and
        // posts it, so decoding and view updates run on the handler's thread whichever thread the
        // scanner calls from.
        Bundle data = new Bundle();
        data.putByteArray("RAW", eventArgs.BarcodeRaw);
        data.putString("STR", eventArgs.BarcodeData);
        Message msg = new Message();
        msg.setData(data);
        this.barcodeHandler.sendMessage(msg);
    }

    @Override
    public void onNfcDisabled() {
        // The dialog is posted with runOnUiThread so it appears on the UI thread whichever thread
        // reports NFC as disabled.
        runOnUiThread(() -> DialogHelper.showNFCDisabledDialog(this));
    }

}
