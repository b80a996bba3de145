/*
 * Settings screen for the Chainway C71 Morpho reader that launches fingerprint enrollment and logs
 * the outcome. onCreateView detects the scanner once, and a button click hands it to
 * FingerprintEnrollActivity through its static currentScanner field before starting that activity
 * with request code 6000. onActivityResult filters on that code and passes the result to
 * onFingerprintResult, which reads the event type, template type and Base64 template data from the
 * intent extras. A successful enrollment ends with the template's encoded length in the log;
 * nothing else is kept.
 */
package com.galvanix.accesscontrol.modules.settings.options.biometric.readers.chainway_c71_morpho;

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

import io.reactivex.disposables.CompositeDisposable;

public class ChainwayC71MorphoSettingsFragment extends Fragment {
    private static final String TAG = "ChainwayC71Morpho";
    private View mRootView;
    private CompositeDisposable mDisposables;
    private Button mReadFingerprintBtn;

    public ChainwayC71MorphoSettingsFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A new container is created on every resume because onPause disposes and nulls the
        // previous one, so between a pause and the next resume this field is null.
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
        mRootView = inflater.inflate(R.layout.reader_chainway_c71_morpho, container, false);
        mReadFingerprintBtn = mRootView.findViewById(R.id.read_fingerprint_btn);

        // Detected once per view creation and captured by the click listener, so a scanner
        // attached later is not seen until the view is rebuilt; a null result makes the button do
        // nothing.
        final IFingerprintScanner scanner = ScannerHelper.detectScanner(getActivity(), ScannerBase.FingerprintType.DEFAULT);

        if(mReadFingerprintBtn != null) {
            mReadFingerprintBtn.setOnClickListener(view -> {
                if(scanner != null) {
                    // The launch intent carries no extras, so this static field is how the scanner
                    // reaches the enrollment activity; it has to be set before
                    // startActivityForResult.
                    FingerprintEnrollActivity.currentScanner = scanner;
                    Bundle bundle = new Bundle();
                    try {
                        // Navigate to Finger Print enrollment activity
                        Intent enrollIntent = new Intent(getContext(), FingerprintEnrollActivity.class);
                        startActivityForResult(enrollIntent, 6000);
                    } catch (Exception ignore) {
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

        // 6000 matches the code used when launching enrollment; results for other requests are
        // only logged.
        if (requestCode == 6000) {
            onFingerprintResult(requestCode, resultCode, data);
        }
    }

    /**
     * The result code is ignored. Unlike the Pelnofen fragment, any exception here, including a null
     * intent or bad Base64, is caught and dropped without being recorded.
     */
    protected void onFingerprintResult(int requestCode, int resultCode, Intent data) {
        try {
            // An intent without an eventType extra counts as NO_FINGER, and the whole result is
            // then skipped.
            FingerEventType fingerEventType = FingerEventType.NO_FINGER;
            if (data.hasExtra("eventType")) {
                int fingerEventTypeValue = data.getIntExtra("eventType", 0);
                fingerEventType = FingerEventType.swigToEnum(fingerEventTypeValue);
            }
            // Only FINGER_ENROLLED does any work; INVALID_FINGER and every other event type fall
            // through without effect.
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

                    // Stays null when the extra is absent or null; Base64.decode throws on
                    // malformed text, which ends the method in the catch below.
                    byte[] fingerprintTemplateData = null;
                    if (data.hasExtra("templateDataBase64")) {
                        String templateDataBase64 = data.getStringExtra("templateDataBase64");
                        if (templateDataBase64 != null) {
                            fingerprintTemplateData = Base64.decode(templateDataBase64, Base64.DEFAULT);
                        }
                    }
                    // The template is built with a fixed name and UNKNOWN_FINGER; re-encoding it
                    // gives a string whose length is logged, 0 when that string is null.
                    FingerprintTemplate template = new FingerprintTemplate("Enroll", fingerprintTemplateData,
                            FingerType.UNKNOWN_FINGER, templateType);
                    String templateData = template.getFingerDataBase64();
                    Log.d(TAG, "Fingerprint Enrollment Successful: "
                            + (templateData != null ? templateData.length() : 0) + " chars");
                }
            }
        } catch (Exception ex) {
        }
    }

}
