/*
 * Runs the front camera through CameraX and looks for a single face in each analysed frame.
 * ImageAnalyzer hands frames to processImageProxy because this activity serves as its
 * VisionImageProcessor. Each frame goes to the ML Kit face detector and is also turned into an
 * upright bitmap. When the detector reports exactly one face, that bitmap and the face box go to
 * OpenItemFacialEnrollmentSDK.saveFace, and the saved image's Uri is returned. Otherwise the
 * instruction text tells the user why, and the next frame is tried.
 */
package com.garbezo.openitem_facial_enrollment_sdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.galvanix.openitemsdk.R;
import com.garbezo.openitem_facial_enrollment_sdk.lib.ImageAnalyzer;
import com.garbezo.openitem_facial_enrollment_sdk.lib.VisionImageProcessor;
import com.garbezo.openitem_facial_enrollment_sdk.lib.ui.GraphicOverlay;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The enrolment camera: the front camera's frames are searched for a face (ImageAnalyzer, one frame a
 * second); the first frame with exactly one face is saved and returned as EXTRA_IMAGE_URI.
 */
public class FacialEnrollmentActivity extends AppCompatActivity implements VisionImageProcessor {
    private ExecutorService mExecutor;
    private FaceDetector mDetector;
    private TextView mInstruction;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facial_enrollment);
        mInstruction = findViewById(R.id.tvInstruction);
        mInstruction.setText(R.string.facial_look_at_camera);
        GraphicOverlay overlay = findViewById(R.id.graphicOverlay);
        // Default detector options; only the face count and the bounding box are used below.
        mDetector = FaceDetection.getClient(new FaceDetectorOptions.Builder().build());
        // A single analysis thread, so frames reach processImageProxy one at a time; it is shut
        // down in onDestroy.
        mExecutor = Executors.newSingleThreadExecutor();
        ImageAnalyzer analyzer = new ImageAnalyzer(overlay, this, CameraSelector.LENS_FACING_FRONT);
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        // Binding waits until the provider is ready. The listener runs on the main executor, where
        // CameraX expects bindToLifecycle to be called.
        future.addListener(() -> {
            try {
                // KEEP_ONLY_LATEST drops frames that arrive while one is still open, so analysis
                // never queues up behind the camera.
                ImageAnalysis analysis = new ImageAnalysis.Builder()
                        .setTargetResolution(analyzer.getDefaultTargetResolution())
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build();
                analysis.setAnalyzer(mExecutor, analyzer);
                ProcessCameraProvider provider = future.get();
                // Removes any earlier bindings before binding the front camera to this activity.
                provider.unbindAll();
                provider.bindToLifecycle(this, CameraSelector.DEFAULT_FRONT_CAMERA, analysis);
            } catch (Exception e) {
                // Any failure to start the camera ends the screen as cancelled.
                setResult(RESULT_CANCELED);
                finish();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    @Override
    public void processImageProxy(ImageProxy frame, GraphicOverlay graphicOverlay) {
        // A frame without an image is closed at once, because an open ImageProxy holds back
        // further frames.
        if (frame.getImage() == null) {
            frame.close();
            return;
        }
        InputImage image = InputImage.fromMediaImage(frame.getImage(), frame.getImageInfo().getRotationDegrees());
        Matrix matrix = new Matrix();
        // Rotating by the frame's rotation makes the bitmap upright like the InputImage, so the
        // detector's box lines up with the saved pixels.
        matrix.postRotate(frame.getImageInfo().getRotationDegrees());
        Bitmap raw = frame.toBitmap();
        Bitmap bitmap = Bitmap.createBitmap(raw, 0, 0, raw.getWidth(), raw.getHeight(), matrix, true);
        // The frame is closed only when detection completes, on success or failure, so at most one
        // frame is in flight.
        mDetector.process(image)
                .addOnSuccessListener(ContextCompat.getMainExecutor(this), faces -> {
                    // With zero faces or several, the message changes and this frame is dropped;
                    // the activity stays open for the next one.
                    if (faces.size() != 1 || bitmap == null) {
                        mInstruction.setText(faces.isEmpty() ? R.string.facial_no_face : R.string.facial_one_face_only);
                        return;
                    }
                    try {
                        setResult(RESULT_OK, new Intent().putExtra(OpenItemFacialEnrollmentSDK.EXTRA_IMAGE_URI,
                                OpenItemFacialEnrollmentSDK.saveFace(this, bitmap, faces.get(0).getBoundingBox())));
                        finish();
                    } catch (Exception e) {
                        // A save failure still returns RESULT_OK, carrying the exception under
                        // EXTRA_ERROR instead of a Uri, so callers must check which extra is
                        // present.
                        setResult(RESULT_OK, new Intent().putExtra(OpenItemFacialEnrollmentSDK.EXTRA_ERROR, e));
                        finish();
                    }
                })
                .addOnFailureListener(ContextCompat.getMainExecutor(this), e -> mInstruction.setText(e.getMessage()))
                .addOnCompleteListener(task -> frame.close());
    }

    @Override
    public void stop() {
        mDetector.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the detector, then lets the analysis thread end after any work already queued.
        stop();
        mExecutor.shutdown();
    }
}
