/*
 * Settings screen for the Pelnofen Marshall 5 reader that launches fingerprint enrollment and logs
 * the outcome. The scanner is detected once when the view is created; a button click stores it in
 * FingerprintEnrollActivity.currentScanner and starts that activity with request code 6000.
 * onActivityResult routes that code to onFingerprintResult, which decodes the event type, template
 * type and Base64 template from the extras and logs only the encoded template length. Exceptions
 * raised while parsing the result are reported to Crashlytics.
 */
package com.galvanix.accesscontrol.modules.settings.options.biometric.readers.pelnofen_marshall_5;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerEventType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerTemplateType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintEnrollActivity;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintTemplate;
import com.galvanix.openitemsdk.helpers.fingerprints.IFingerprintScanner;
import com.galvanix.openitemsdk.helpers.fingerprints.ScannerHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;

public class PelnofenMarshall5SettingsFragment extends Fragment {
    private static final String TAG = "Pelnofen FP Setting";
    private View mRootView;
    private CompositeDisposable mDisposables;
    private Button mReadFingerprintBtn;

    public PelnofenMarshall5SettingsFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Recreated on each resume because onPause disposes and nulls it.
        mDisposables = new CompositeDisposable();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mDisposables != null && !mDisposables.isDisposed()) {
            mDisposables.dispose();
            mDisposables = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.reader_pelnofen_marshall_5, container, false);
        mReadFingerprintBtn = mRootView.findViewById(R.id.read_fingerprint_btn);

        // Captured by the click listener; if detection returns null, clicks do nothing until the
        // view is recreated.
        final IFingerprintScanner scanner = ScannerHelper.detectScanner(getActivity(), ScannerBase.FingerprintType.DEFAULT);

        if(mReadFingerprintBtn != null) {
            mReadFingerprintBtn.setOnClickListener(view -> {
                if(scanner != null) {
                    // The enrollment intent has no extras, so the scanner is handed over only
                    // through this static field, which must be set before the launch.
                    FingerprintEnrollActivity.currentScanner = scanner;
                    Bundle bundle = new Bundle();
                    try {
                        // Navigate to Finger Print enrollment activity
                        Intent enrollIntent = new Intent(getContext(), FingerprintEnrollActivity.class);
                        startActivityForResult(enrollIntent, 6000);
                    } catch (Exception e) {
                    }
                }
            });
        }

        return mRootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "(onActivityResult) ResultCode: " + resultCode + " Request Code: " + requestCode);

        // Only the enrollment request code is handled; other results are just logged.
        if (requestCode == 6000) {
            onFingerprintResult(requestCode, resultCode, data);
        }
    }

    /**
     * The result code is not checked, so a cancelled activity is judged only by its extras. A null
     * intent makes hasExtra throw, which lands in the catch and is recorded.
     */
    protected void onFingerprintResult(int requestCode, int resultCode, Intent data) {
        try {
            FingerEventType fingerEventType = FingerEventType.NO_FINGER;
            if (data.hasExtra("eventType")) {
                int fingerEventTypeValue = data.getIntExtra("eventType", 0);
                fingerEventType = FingerEventType.swigToEnum(fingerEventTypeValue);
            }
            // A missing eventType leaves NO_FINGER, which skips everything; of the remaining types
            // only FINGER_ENROLLED is acted on.
            if (fingerEventType != FingerEventType.NO_FINGER) {
                if (fingerEventType == FingerEventType.INVALID_FINGER) {
                    // Finger invalid, nothing to do
                } else if (fingerEventType == FingerEventType.FINGER_ENROLLED) {
                    // Finger Enrollment done.
                    // Get the template information
                    FingerTemplateType templateType = FingerTemplateType.NONE;
                    if (data.hasExtra("templateType")) {
                        int templateTypeValue = data.getIntExtra("templateType", 0);
                        templateType = FingerTemplateType.swigToEnum(templateTypeValue);
                    }

                    // Null when the extra is missing or null; malformed Base64 makes decode throw,
                    // and that exception is recorded.
                    byte[] fingerprintTemplateData = null;
                    if (data.hasExtra("templateDataBase64")) {
                        String templateDataBase64 = data.getStringExtra("templateDataBase64");
                        if (templateDataBase64 != null) {
                            fingerprintTemplateData = Base64.decode(templateDataBase64, Base64.DEFAULT);
                        }
                    }
                    // Built with a fixed name and UNKNOWN_FINGER; the template is rebuilt only to
                    // log its Base64 length, 0 when that string is null.
                    FingerprintTemplate template = new FingerprintTemplate("Enroll", fingerprintTemplateData,
                            FingerType.UNKNOWN_FINGER, templateType);
                    String templateData = template.getFingerDataBase64();
                    Log.d(TAG, "Fingerprint Enrollment Successful: "
                            + (templateData != null ? templateData.length() : 0) + " chars");
                }
            }
        } catch (Exception ex) {
            // Every exception from parsing the result is recorded here instead of rethrown, so a
            // bad result does not propagate out of onActivityResult.
            Crashlytics.getInstance().recordException(ex);
        }
    }

}
