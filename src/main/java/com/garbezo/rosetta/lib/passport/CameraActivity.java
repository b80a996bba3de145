/*
 * Binds CameraX image analysis on the back camera to ML Kit text recognition. Frames are analysed
 * on one background thread, and the recognised text comes back on the main thread, where
 * FuzzyMRZFormatFactory turns it into a candidate MRZ. A candidate that reads is drawn on the
 * overlay and marked by whether its check digits hold; the first one that holds ends the activity
 * with RESULT_OK. onCreate creates the executor and recognizer, and onDestroy releases them. If
 * the camera fails to start, the activity ends with RESULT_CANCELED.
 */
package com.garbezo.rosetta.lib.passport;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.garbezo.rosetta.Rosetta;
import com.garbezo.rosetta.databinding.ActivityCameraBinding;
import com.garbezo.rosetta.lib.mrz.FuzzyMRZFormatFactory;
import com.garbezo.rosetta.lib.mrz.FuzzyMRZRecord;
import com.garbezo.rosetta.lib.mrz.MrzRecord;
import com.garbezo.rosetta.lib.mrz.records.MRP;
import com.garbezo.rosetta.lib.mrz.records.MrtdTd1;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the machine readable zone of a passport or identity card from the back camera: each frame's
 * recognised text is matched to an MRZ layout, and the first record whose check digits hold is
 * returned to the caller in the Rosetta EXTRA_* extras. The request code Rosetta stored says whether
 * identity card layouts only are looked for.
 */
public class CameraActivity extends AppCompatActivity {
    private static final String TAG = "CameraActivity";

    private ActivityCameraBinding mBinding;
    private ExecutorService mAnalysisExecutor;
    private TextRecognizer mRecognizer;
    private int mRequestCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Read from the "requestcode" preferences, defaulting to 0, and passed unchanged to the
        // factory for every frame.
        mRequestCode = getSharedPreferences("requestcode", 0).getInt("requestcode", 0);
        // A single thread, so frames are analysed in order and never two at once.
        mAnalysisExecutor = Executors.newSingleThreadExecutor();
        mRecognizer = TextRecognition.getClient();
        startCamera();
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        future.addListener(() -> {
            try {
                // KEEP_ONLY_LATEST drops frames that arrive while one is still open, so
                // recognition never builds a backlog.
                ImageAnalysis analysis = new ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build();
                analysis.setAnalyzer(mAnalysisExecutor, this::analyze);
                ProcessCameraProvider provider = future.get();
                // Any earlier use cases are unbound before analysis is bound to this activity's
                // lifecycle, so the camera stops with the activity.
                provider.unbindAll();
                provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, analysis);
            } catch (Exception e) {
                Log.e(TAG, "Camera could not start: " + e);
                setResult(RESULT_CANCELED);
                finish();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void analyze(ImageProxy frame) {
        // A frame without an image is closed at once, because CameraX delivers no further frames
        // until the current one is closed.
        if (frame.getImage() == null) {
            frame.close();
            return;
        }
        InputImage image = InputImage.fromMediaImage(frame.getImage(), frame.getImageInfo().getRotationDegrees());
        // The frame is closed only when recognition completes, whether it succeeded or failed, so
        // the next frame waits until then.
        mRecognizer.process(image)
                .addOnSuccessListener(ContextCompat.getMainExecutor(this), this::onTextRecognized)
                .addOnFailureListener(e -> Log.d(TAG, "Text recognition failed: " + e))
                .addOnCompleteListener(task -> frame.close());
    }

    /** Returns the first MRZ whose check digits hold; shows the others as they are read. */
    void onTextRecognized(Text text) {
        FuzzyMRZRecord fuzzy = FuzzyMRZFormatFactory.getFuzzyRecord(text, mRequestCode);
        MrzRecord record = fuzzy == null ? null : fuzzy.getMrzRecord();
        if (record == null) {
            return;
        }
        mBinding.graphicOverlay.showMrz(fuzzy.mrz, record.isValid());
        // A record that reads but fails a check digit is shown on the overlay but not returned,
        // and the next frame tries again.
        if (!record.isValid()) {
            return;
        }
        Intent result = new Intent();
        result.putExtra(Rosetta.EXTRA_PASSPORT_RESULT, fuzzy.mrz);
        result.putExtra(Rosetta.EXTRA_PASSPORT_RAW_DATA, text.getText());
        result.putExtra(Rosetta.EXTRA_DOCUMENT_NUMBER, record.documentNumber);
        result.putExtra(Rosetta.EXTRA_NATIONALITY, record.nationality);
        // Dates go out as their six YYMMDD characters and sex as its single MRZ character. Each is
        // null when the layout lacks the field, such as the expiry of a French card.
        result.putExtra(Rosetta.EXTRA_DATE_OF_BIRTH, record.dateOfBirth == null ? null : record.dateOfBirth.mrz);
        result.putExtra(Rosetta.EXTRA_SEX, record.sex == null ? null : String.valueOf(record.sex.mrz));
        result.putExtra(Rosetta.EXTRA_EXPIRATION_DATE, record.expirationDate == null ? null : record.expirationDate.mrz);
        result.putExtra(Rosetta.EXTRA_SURNAME, record.surname);
        result.putExtra(Rosetta.EXTRA_GIVEN_NAMES, record.givenNames);
        // The person identifier is the passport's personal number, or the second optional field
        // for TD1 cards. Other layouts add no identifier extra.
        if (record instanceof MRP) {
            result.putExtra(Rosetta.EXTRA_PERSON_IDENTIFIER, ((MRP) record).personalNumber);
        } else if (record instanceof MrtdTd1) {
            result.putExtra(Rosetta.EXTRA_PERSON_IDENTIFIER, ((MrtdTd1) record).optional2);
        }
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAnalysisExecutor.shutdown();
        mRecognizer.close();
    }
}
