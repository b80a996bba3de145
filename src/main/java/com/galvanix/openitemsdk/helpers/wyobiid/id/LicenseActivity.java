/*
 * Activates and checks the Rosetta license for this device, then decodes scanned card barcodes
 * into a name, licence number and birth date. onCreate binds the views and initialises Rosetta
 * when the build supports it. It then passes the reported state to _setState, which switches the
 * visible panels, colours and buttons. In the inactive state the activate button runs an
 * asynchronous activation whose result is turned back into a state. Hardware scanner events reach
 * onBarcodeEvent, are posted as a Message to barcodeHandler, and end in BarcodeProcessGeneric,
 * which decodes the bytes and moves the screen to VERIFIED.
 */
package com.galvanix.openitemsdk.helpers.wyobiid.id;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BinUtils;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.scanners.NfcStatusCallback;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBaseEventArgs;
import com.galvanix.openitemsdk.helpers.scanners.ScannerEventListener;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;
import com.garbezo.rosetta.Rosetta;
import com.garbezo.rosetta.lib.decoders.sadl.SADLCardInfo;
import com.garbezo.rosetta.lib.exceptions.InitializationException;
import com.garbezo.rosetta.lib.license.LicenseManager;
import com.garbezo.rosetta.lib.utils.DataConverter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.text.SimpleDateFormat;

public class LicenseActivity extends AppCompatActivity implements ScannerEventListener.BarcodeScannedListener, NfcStatusCallback
{
    /**
     * Hex text that the verify button converts to bytes with DataConverter.hexStringToByteArray
     * and hands to the Rosetta decoder.
     */
    public static final String TESTDLLicense = "019B09450000322E33703E4A61A9BF536939E2FA99257554830CBA3CD9CC9B17E7E20DB0B458574A627264C143F7CD084761689DA1493492397C0F28463733665373065ADDEB3A1E7E25A5AEDDD4FE7A03C085B3777C4E0B2F67A68A18312DD9F539ED90C145BE312BBFE9F971894CBB107FC89844AF1586A2AA995AD1AC49B284256F87CB68174DD78841699A9B5DF4B78F59C4EE7A454296C942FDD741D421BF27EB9D2E37943CA6B3E86EF9F770EB6ABD91F510BADF648F03E9EC44AAA99877346BAF78918F9CF9A82D7A2744EB4396EDA8761490E904F4053217F7534BC5ABCDEC6F0B242CEF4FA1843861215754878BC3E9453719E7285566C7C21604456BD0EC00924D3039A78233E01D0C58D5F77BA0D9D4DB98D78E0F4B73EA9E2781D32C6B297032E9C31731A6E21F550BA4C467B311D13B5B32F9E23876E3C2CA3AFB289C826BDB64BD9DE4E730A1A367EDE28C16B87D498E1E1F9C59DBF166EC968E73554A1666BA92E128CA4FAFE72531067F0380E818F59323E58E6731EBD1021586F3F781127FF5A44E72AE70E1395501B4D085E938A3CA745C73ADAFDE2A27675F0E4A5C4078BA2D08B2A51F7EE08C07DEE69BE6FB1E0332C33E3D112748CBDDD278EB465956AAD37F9D486982125963DE343F8BE98BBD1C7BC40080ED11931B56B4CB821B7FFA3D4E40BD3DD84C6B541A6A7660ED159FB7E4FD62E3F881C7AF626E33346A161F16EC9AE1B751485F449C701AB5CFB7B0864AF3868C60C1C413DFED174577E646E0417743C2549E56CC2E493E113B6220E74A916BCA9721391EFCD91795D855770754A42EAC18DE76CCCEE3C965609F27BCA2F2230B50E3603A54E38A7C9BDDA05CA75B420949DA5EAE4F34F54BCFC9AD6D2C8EE58412B05991134B2A5FB3622FBACC5E287330738B9D9F185FBB566B4E4A36F388A91EFA6200C799044C08C806902AF95F5487F6FADD6576B06B3E08531D02D4CD67CB81611D84B468612A35B39E483C8BC548A47B";

    private static final String TAG = "LicenseActivity";
    private static final int Exception = 1;
    private static final int Success = 2;

    /**
     * Progress dialog titled in onCreate; it is shown when an activation subscription starts and
     * dismissed when that subscription ends, whatever the outcome.
     */
    ProgressDialog mDownloadFile;

    /** Garbezo ID License Config (init) */
    LicenseManager mLicenseManager;

    /** Compound Disposable for RxJava */
    private CompositeDisposable disposable;

    /** Scanner Base */
    ScannerBase hwScanner = null;

    /* Views */
    TextView tvActiveIndicator;

    ConstraintLayout lEnabledContainer;
    LinearLayout lDisabledContainer;
    TextView tvDisabledDetails;

    LinearLayout lLicenseInactive;
    LinearLayout lLicenseActive;

    /**
     * Card holding the decoded holder details; hidden in the inactive state and shown once a
     * barcode decodes.
     */
    CardView lLicense;

    Button btnActivate;
    Button btnVerify;

    ImageButton btnScan;

    /**
     * Border image whose drawable is tinted green in the verified state.
     */
    ImageView ivBorder;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garbezo_license);

        // Created before any listener is set, so the activation click can always add its
        // subscription to it.
        disposable = new CompositeDisposable();

        try
        {
            // Setup
            tvActiveIndicator = findViewById(R.id.tvActiveIndicator);

            lEnabledContainer = findViewById(R.id.lEnabledContainer);
            lDisabledContainer = findViewById(R.id.lDisabledContainer);
            tvDisabledDetails = findViewById(R.id.tvDisabledDetails);

            btnActivate = findViewById(R.id.btnActivateLicense);
            btnVerify = findViewById(R.id.btnVerify);

            lLicenseInactive = findViewById(R.id.lLicenseInactive);
            lLicenseActive = findViewById(R.id.lLicenseActive);

            lLicense = findViewById(R.id.lLicense);

            btnScan = findViewById(R.id.btnHardwareScan);

            ivBorder = findViewById(R.id.ivBorder);

            // Does nothing until initHardwareScanner has produced a scanner, so on devices without
            // one the button is inert; _setState also hides it outside the verified and active
            // states.
            btnScan.setOnClickListener((view) ->
            {
                if (this.hwScanner != null)
                {
                    Log.d(TAG, "Attempting to Scan via Hardware");
                    this.hwScanner.scanBarcode();
                }
            });

            btnVerify.setOnClickListener((view) ->
            {
                try
                {
                    // The call only has to return without an InitializationException for the
                    // screen to report success and switch to VERIFIED; the decoded value is not
                    // read.
                    Rosetta.getInstance().decode(DataConverter.hexStringToByteArray(TESTDLLicense));
                    SnackBarHelper.showSuccessSnackBar(findViewById(R.id.lLicenseActivity), "Verification Successful");
                    this._setState(Rosetta.State.VERIFIED);
                } catch (InitializationException e)
                {
                    Log.d(TAG, "Verification Exception: " + e.toString());
                    SnackBarHelper.showExceptionSnackBar(findViewById(R.id.lLicenseActivity), "Verification Exception");
                }
            });

            // Setup Progress Dialog
            mDownloadFile = new ProgressDialog(this);
            // Only the title is set here; showing and dismissing are driven by the activation
            // stream in _setState.
            mDownloadFile.setTitle("Activating License");

            // Check if Supported
            if (BuildHelper.isGarbezoIDSupported())
            {
                // Rosetta is initialised with the client config key and device identifier before
                // the state is read with the same key; on an unsupported build it is never
                // initialised and the screen goes straight to NOT_SUPPORTED.
                Rosetta.init(this, OpenItemData.getInstance().getClientConfigKey(), BuildHelper.getDeviceIdentifer());
                mLicenseManager = LicenseManager.getInstance();

                // Set State
                this._setState(Rosetta.getState(this, OpenItemData.getInstance().getClientConfigKey()));

                // Check if we have hardware Scanner
                if(ScanHelper.isHardwareScanner())
                {
                    ScanHelper.BeepResource = R.raw.scanner_beep;
                    ScanHelper.BeepFailedResource = R.raw.serror;
                    this.initHardwareScanner();
                }
            } else
            {
                this._setState(Rosetta.State.NOT_SUPPORTED);
            }

        } catch (Exception e)
        {
            // Any setup failure, including one from Rosetta.init or getState, is only logged, so
            // the screen keeps the inflated layout with whatever views were bound so far.
            Log.d(TAG, "Initlization Exception: " + e.toString());
        }
    }

    /**
     * Drops the current scanner so the next init builds a fresh one: when a hardware scanner
     * exists and one is held, the shared ScanHelper instance is reset and the field cleared;
     * otherwise it just calls initHardwareScanner, which keeps any scanner still held.
     */
    protected void reinitHardwareScanner()
    {
        // Check if hardware
        if(ScanHelper.isHardwareScanner() && this.hwScanner != null)
        {
            ScanHelper.resetScanInstance();
            this.hwScanner = null;
        }

        // Init Hardware Scanner
        this.initHardwareScanner();
    }

    /**
     * Builds the hardware scanner lazily and registers this activity as its barcode listener; does
     * nothing when ScanHelper reports no hardware scanner.
     */
    private void initHardwareScanner()
    {
        if(ScanHelper.isHardwareScanner())
        {
            ScanHelper.BeepResource = R.raw.scanner_beep;
            ScanHelper.BeepFailedResource = R.raw.serror;

            if (this.hwScanner == null)
            {
                // This activity is passed in several argument positions, and RFID and NFC are both
                // set to NONE, so only barcode scanning is configured here.
                this.hwScanner = ScanHelper.getHardwareScanner(
                        this, this, this, true,
                        ScannerBase.RFIDType.NONE,
                        ScannerBase.NfcType.NONE,
                        null, false, this);
            }
            // getHardwareScanner may leave the field null, so the listener is set only on a real
            // scanner; it is set again on each call, even when an existing scanner is kept.
            if(this.hwScanner != null)
            {
                this.hwScanner.setBarcodeScannedListener(this);
            }
        }
    }

    /**
     * Applies one license state to the UI. The scan button is hidden first and only the VERIFIED
     * and ACTIVE branches show it again, so every other state ends with it hidden. The views bound
     * in onCreate must exist before this runs.
     */
    private void _setState(Rosetta.State state)
    {
        // Hide Scan
        btnScan.setVisibility(View.GONE);

        switch (state)
        {
            case VERIFIED:
            {
                // Show Active Indicator
                tvActiveIndicator.setText("Verified");
                // Same green as the border tint below, where the string adds a full ff alpha
                // prefix.
                tvActiveIndicator.setTextColor(Color.parseColor("#589f22"));

                // Change Border Colour
                Drawable drawable = ivBorder.getDrawable();
                // SRC_IN keeps the drawable's shape and replaces its colour with the green, so the
                // border outline turns green.
                drawable.setColorFilter(Color.parseColor("#ff589f22"), PorterDuff.Mode.SRC_IN);
                ivBorder.setImageDrawable(drawable);

                // Show Scan
                btnScan.setVisibility(View.VISIBLE);
                break;
            }
            case ACTIVE:
            {
                Log.d(TAG, "License Active");

                // Show Active Indicator
                tvActiveIndicator.setText("Active");
                tvActiveIndicator.setTextColor(Color.parseColor("#589f22"));

                this.lLicenseActive.setVisibility(View.VISIBLE);
                this.lLicenseInactive.setVisibility(View.GONE);

                // Show Scan
                btnScan.setVisibility(View.VISIBLE);
                break;
            }
            case INACTIVE:
            {
                Log.d(TAG, "License Inactive");
                // Update UI
                // Show Active Indicator
                tvActiveIndicator.setText("In Active");
                tvActiveIndicator.setTextColor(Color.parseColor("#8d0000"));
                this.lLicenseActive.setVisibility(View.GONE);
                this.lLicenseInactive.setVisibility(View.VISIBLE);

                // The holder card stays hidden until a barcode decodes, which also re-enters
                // VERIFIED.
                this.lLicense.setVisibility(View.GONE);

                // The activation listener is attached only here, so the activate button does
                // nothing until the screen has passed through INACTIVE.
                btnActivate.setOnClickListener((view) ->
                {
                    try
                    {
                        // activate returns a Single of Boolean; the dialog is shown on subscribe
                        // and doFinally dismisses it after success, error or disposal, while the
                        // subscription is kept in the composite disposable.
                        this.disposable.add(
                        Rosetta.getInstance().activate(this,
                                BuildHelper.getDeviceIdentifer(),
                                OpenItemData.getInstance().getClientConfigKey(),
                                OpenItemData.getInstance().getGarbezoIDLicenseKey())
                                .doOnSubscribe(disposable -> mDownloadFile.show())
                                .doFinally(() -> mDownloadFile.dismiss())
                                .subscribeWith(new DisposableSingleObserver<Boolean>()
                                {
                                    @Override
                                    public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull Boolean aBoolean)
                                    {
                                        try
                                        {
                                            // Both outcomes re-read the state from Rosetta, so the
                                            // screen shows what the library now reports; for
                                            // example, a true result that leaves the state ACTIVE
                                            // shows the active panel. A false result is also
                                            // logged.
                                            if (aBoolean)
                                            {
                                                _setState(Rosetta.getState(LicenseActivity.this, OpenItemData.getInstance().getClientConfigKey()));
                                            } else
                                            {
                                                _setState(Rosetta.getState(LicenseActivity.this, OpenItemData.getInstance().getClientConfigKey()));
                                                Log.d(TAG, "Failed to License");
                                            }
                                        } catch (Exception e)
                                        {
                                            Log.e(TAG, "Exception: " + e.toString());
                                        }
                                    }

                                    // An activation error leaves the UI as it was; doFinally still
                                    // dismisses the dialog.
                                    @Override
                                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) { }
                                }));
                    } catch (InitializationException e)
                    {
                        Log.d(TAG, "Exception: " + e.toString());
                    }
                });
                break;
            }
            case NOT_SUPPORTED:
            {
                Log.d(TAG, "Not Supported");

                // Update UI
                this.lEnabledContainer.setVisibility(View.GONE);
                this.lDisabledContainer.setVisibility(View.VISIBLE);

                this.tvDisabledDetails.setText("Garbezo ID is not supported on this device. Please contact support.");
                break;
            }
            case DISABLED:
            {
                Log.d(TAG, "Disabled");
                this.lEnabledContainer.setVisibility(View.GONE);
                this.lDisabledContainer.setVisibility(View.VISIBLE);

                this.tvDisabledDetails.setText("Garbezo ID is disabled on device please contact support.");
                break;
            }
        }
    }

    /**
     * Decodes a scanned barcode's raw bytes with Rosetta and shows the holder details. blockingGet
     * waits for the decode result on the calling thread, here the handler's thread. A decode error
     * or a result that is not SADLCardInfo ends in the catch, which only logs, so the card and
     * state stay as they were.
     */
    protected void BarcodeProcessGeneric(byte[] raw, String data)
    {
        try
        {
            Log.d(TAG, "" + BinUtils.byteArrayToHexString(raw));
            // Decode
            SADLCardInfo sadlCardCacheData = (SADLCardInfo) Rosetta.getInstance().decode(raw).blockingGet();

            // The card is shown before its fields are filled. The name is the initials, a space,
            // then the last name, so "AB" and "Smith" give "AB Smith", and a birth date of 5 March
            // 1990 prints as "Birth: 05/03/1990".
            this.lLicense.setVisibility(View.VISIBLE);

            ((TextView)this.findViewById(R.id.tvName)).setText(sadlCardCacheData.Initials() + " " + sadlCardCacheData.LastName());
            ((TextView)this.findViewById(R.id.tvLicneseNumber)).setText("License Number: " + sadlCardCacheData.LicenceNo());
            ((TextView)this.findViewById(R.id.tvBirth)).setText("Birth: " + (new SimpleDateFormat("dd/MM/yyyy").format(sadlCardCacheData.BirthDate())));

            // Reached only when decoding and all three field updates succeeded.
            SnackBarHelper.showSuccessSnackBar(findViewById(R.id.lLicenseActivity), "Decoded: " + sadlCardCacheData.Initials());
            this._setState(Rosetta.State.VERIFIED);

        } catch (Exception e)
        {
            Log.d(TAG, "" + e.toString());
        }
    }

    @Override
    public void onBarcodeEvent(ScannerBaseEventArgs args)
    {
        // The raw bytes and text are copied into a Bundle under the keys RAW and STR, which
        // handleMessage reads back. The Bundle is sent through barcodeHandler, so processing runs
        // on the handler's thread rather than inside the scanner callback.
        Bundle data = new Bundle();
        data.putByteArray("RAW", args.BarcodeRaw);
        data.putString("STR", args.BarcodeData);

        Message msg = new Message();
        msg.setData(data);

        barcodeHandler.sendMessage(msg);
    }

    /**
     * The no-argument Handler constructor binds it to the Looper of the thread that builds the
     * activity, which is the main thread, so the UI updates in BarcodeProcessGeneric run there.
     */
    protected Handler barcodeHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            Bundle data = msg.getData();

            // Guards only a message with no data Bundle; missing keys instead yield null values
            // that reach BarcodeProcessGeneric.
            if(data == null)
                return;

            byte[] rawData = data.getByteArray("RAW");
            String str_data = data.getString("STR");
            BarcodeProcessGeneric(rawData, str_data);
        }
    };

    @Override
    public void onNfcDisabled()
    {
        // NFC is configured as NONE for the scanner, so this callback only logs.
        Log.d(TAG, "NFC Disabled");
    }
}
