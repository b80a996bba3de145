/*
 * Adds a settings row that, when tapped, opens a barcode scanning screen and keeps the screen
 * awake while it runs. onCreateViewHolder inflates the row, and RatingViewHolder.bind routes the
 * row's clicks back to this setting. onClick then builds the scanner intent, using recognizer
 * settings from setupSettingsArray. Scan results go to the host activity under request code 22224,
 * so the activity handles them rather than this class. startAlternativeQRScanner opens a
 * ZXing-based capture screen instead. The row registers only when AppData reports a development
 * tester.
 */
package com.galvanix.accesscontrol.modules.settings.options.scanWithCamera;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.microblink.activity.Pdf417ScanActivity;
import com.microblink.recognizers.blinkbarcode.pdf417.Pdf417RecognizerSettings;
import com.microblink.recognizers.blinkbarcode.zxing.ZXingRecognizerSettings;
import com.microblink.recognizers.settings.RecognitionSettings;
import com.microblink.recognizers.settings.RecognizerSettings;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemBarcodeScanActivity;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ScanWithCameraSetting extends Setting {

    public static final String TAG = "Passport";

    /**
     * Assigned a new dim-screen lock on each click; a later click replaces the reference kept
     * here.
     */
    protected PowerManager.WakeLock wakeLock;

    public ScanWithCameraSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public String getTitle() {
        return TAG;
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.setting_scan_with_camera, parent, false);

        return new ScanWithCameraSetting.RatingViewHolder(view);
    }

    @Override
    public void onClick(View view) {
        // Without an attached activity there is no context for the intent, the power service or
        // the toast, so the tap is ignored.
        if (getActivity() != null) {
            try {

                Intent scanIntent = new Intent(getActivity(), Pdf417ScanActivity.class);

                scanIntent.putExtra("EXTRAS_LICENSE_KEY", OpenItemData.getInstance().getPDF417APIKey());

                // Both recognizers go to the scanner in one RecognitionSettings bundle, PDF417
                // first and ZXing second.
                RecognitionSettings settings = new RecognitionSettings();
                settings.setRecognizerSettingsArray(setupSettingsArray());
                scanIntent.putExtra("EXTRAS_RECOGNITION_SETTINGS", settings);

                scanIntent.putExtra("EXTRAS_OPTIMIZE_CAMERA_FOR_NEAR_SCANNING", true);
                scanIntent.putExtra("EXTRAS_BEEP_RESOURCE", R.raw.scanner_beep);
                scanIntent.putExtra("EXTRAS_SHOW_DIALOG_AFTER_SCAN", false);

                PowerManager powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
                wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "scanner:wakeLock");

                // The timeout releases the lock after 600,000 ms (10 × 60 × 1000) even if nothing
                // releases it sooner.
                wakeLock.acquire((10 * 60 * 1000L /*10 minutes*/));

                // The scan is started from the activity, not the fragment, so the result reaches
                // the activity's onActivityResult.
                getActivity().startActivityForResult(scanIntent, 22224);


            } catch (Exception e) {
                // A failure while building the intent or taking the lock is recorded and shown as
                // a long toast, so the tap does not crash the app.
                Crashlytics.getInstance().recordException(e);
                Toast.makeText(getActivity(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * PDF417 is set to be tolerant: uncertain scanning and a missing quiet zone are both accepted.
     * The ZXing recognizer covers QR, Aztec, Code 39, Code 128, EAN-8, EAN-13 and Data Matrix.
     * Neither recognizer reads inverted codes.
     */
    private RecognizerSettings[] setupSettingsArray() {
        Pdf417RecognizerSettings sett = new Pdf417RecognizerSettings();
        sett.setInverseScanning(false);
        sett.setUncertainScanning(true);
        sett.setNullQuietZoneAllowed(true);
        ZXingRecognizerSettings zxingSettings = new ZXingRecognizerSettings();
        zxingSettings.setInverseScanning(false);

        zxingSettings.setScanQRCode(true);
        zxingSettings.setScanAztecCode(true);
        zxingSettings.setScanCode39(true);
        zxingSettings.setScanCode128(true);
        zxingSettings.setScanEAN8Code(true);
        zxingSettings.setScanEAN13Code(true);
        zxingSettings.setScanDataMatrixCode(true);

        return new RecognizerSettings[]{sett, zxingSettings};
    }

    /**
     * Opens a ZXing capture screen with OpenItemBarcodeScanActivity as its UI. It accepts every
     * code format, beeps, keeps the barcode image and allows rotation. The result comes back to
     * the activity under IntentIntegrator's own request code.
     */
    protected void startAlternativeQRScanner() {
        try {
            IntentIntegrator integrator = new IntentIntegrator(getActivity());
            integrator.setCaptureActivity(OpenItemBarcodeScanActivity.class);
            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
            integrator.setPrompt("Scan a QR code");
            integrator.setBeepEnabled(true);
            integrator.setBarcodeImageEnabled(true);
            integrator.setOrientationLocked(false);

            integrator.initiateScan();

        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
            // Unlike onClick, this rethrows the failure after recording it, so callers must handle
            // it.
            throw e;
        }
    }

    @Override
    public boolean onRegister(AppData appInfo) {
        return appInfo.isDevelopmentTester();
    }

    public static class RatingViewHolder extends SettingViewHolder {
        View rootView;

        public RatingViewHolder(View view) {
            super(view);
            this.rootView = view;
        }

        @Override
        public void bind(Setting setting) {
            // A null setting leaves any listener from an earlier bind in place on the recycled
            // row.
            if (setting != null) {
                rootView.setOnClickListener(setting);
            }
        }
    }
}
