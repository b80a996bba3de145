/*
 * Screen that runs one enrollment on the scanner held in the static currentScanner. onCreate picks
 * the template type from the scanner's class and wires a retry button. onStart registers the
 * activity as listener and starts enrollment. onFingerprintScanned updates the instruction text
 * and image. On FINGER_ENROLLED it packs the event, template type, finger type and base64 data
 * into a result Intent, sets RESULT_OK and finishes; other events show feedback that reverts after
 * one second.
 */
package com.galvanix.openitemsdk.helpers.fingerprints;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class FingerprintEnrollActivity extends AppCompatActivity implements FingerprintScannerEventListener.FingerprintScannedListener {
    /**
     * Static, so it must be assigned, for example through SetScanner, before the activity starts.
     * onStart skips enrollment when it is null.
     */
    public static IFingerprintScanner currentScanner;
    private static final String TAG = FingerprintEnrollActivity.class.getSimpleName();
    private TextView tvInstruction = null;
    private ImageView imgView = null;
    /**
     * Stays NONE when the scanner is neither of the two recognised classes.
     */
    private FingerTemplateType fingerprintType = FingerTemplateType.NONE;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void SetScanner(IFingerprintScanner scanner) {
        currentScanner = scanner;
    }

    public void SetFingerprintType(FingerTemplateType fpType) {
        this.fingerprintType = fpType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (currentScanner instanceof ChainwayTLK1NCScanner) {
                SetFingerprintType(FingerTemplateType.TLK1NC);
            } else if (currentScanner instanceof ChainwayMorphoScanner) {
                SetFingerprintType(FingerTemplateType.Morpho_PkCompV2);
            }
            setContentView(R.layout.activity_fingerprint_enroll);
            this.imgView = findViewById(R.id.imgView);
            final FingerprintEnrollActivity activity = this;
            ((Button) findViewById(R.id.btnRetry)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Retry starts a new enrollment with the same fixed user ID. It relies on
                        // onStart having already registered this activity as listener.
                        FingerprintEnrollActivity.currentScanner.enrollFingerprint("Enroll", FingerprintEnrollActivity.this.fingerprintType);
                    } catch (Exception ex) {
                        ExceptionHelper.handleException(activity, ex);
                    }
                }
            });
            this.tvInstruction = findViewById(R.id.tvInstruction);
        } catch (Exception e) {
            ExceptionHelper.handleException(this, e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            IFingerprintScanner iFingerprintScanner = currentScanner;
            if (iFingerprintScanner != null) {
                // The listener must be registered before enrolling, because the scanner's enroll
                // task captures the listener reference when it is created.
                iFingerprintScanner.setFingerEventListener(this);
                currentScanner.enrollFingerprint("Enroll", this.fingerprintType);
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFingerprintScanned(FingerEventType fingerevent, FingerprintTemplate template) {
        // Cancels any pending display reset from an earlier event, so a stale delayed callback
        // cannot overwrite the state shown for this one.
        this.handler.removeCallbacksAndMessages(null);
        if (fingerevent == FingerEventType.NO_FINGER) {
            this.tvInstruction.setText("No Finger Detected");
            this.imgView.setImageResource(R.drawable.fingerprint_red);
        } else if (fingerevent == FingerEventType.FINGER_ENROLLED) {
            TextView textView = this.tvInstruction;
            if (textView != null) {
                textView.setText("Finger Enrolled");
            }
            ImageView imageView = this.imgView;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.fingerprint);
            }
            Intent resultIntent = new Intent();
            // Enums are passed as their swigValue numbers, so the caller must map them back.
            resultIntent.putExtra("eventType", fingerevent.swigValue());
            if (template != null) {
                resultIntent.putExtra("templateType", template.getFingerTemplateType().swigValue());
                resultIntent.putExtra("fingerType", template.getFingerType().swigValue());
                resultIntent.putExtra("templateDataBase64", template.getFingerDataBase64());
            }
            // -1 is the value of Activity.RESULT_OK.
            setResult(-1, resultIntent);
            finish();
        } else {
            // Any other event, such as FINGER_VALIDATED or INVALID_FINGER, shows "Finger
            // Detected." and then resets the prompt after 1000 ms, unless a newer event cancels
            // the reset first.
            this.tvInstruction.setText("Finger Detected.");
            this.imgView.setImageResource(R.drawable.fingerprint);
            this.handler.postDelayed(() -> {
                this.imgView.setImageResource(R.drawable.fingerprint_black);
                this.tvInstruction.setText("Please place finger.");
            }, 1000L);
        }
    }

    @Override
    public void onFingerprintMessage(String msg) {
        try {
            this.tvInstruction.setText(msg);
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }
}
