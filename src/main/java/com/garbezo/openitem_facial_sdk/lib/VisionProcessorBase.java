/*
 * Base for camera-frame analysers. A subclass supplies detectInImage and the success and failure
 * handlers, and processImageProxy drives them one frame at a time. A timeout posted on the main
 * thread at construction calls finishWithError unless stop runs first. finishWithError writes the
 * message into the shared FacialVerificationResult and returns that result from the screen that
 * owns the processor.
 */
package com.garbezo.openitem_facial_sdk.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.ImageProxy;

import com.garbezo.openitem_facial_sdk.OpenItemFacialSDK;
import com.garbezo.openitem_facial_sdk.lib.ui.GraphicOverlay;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

/**
 * Runs a detector on camera frames, one at a time, and hands its results on. When nothing has
 * finished the screen within the timeout, the screen ends with a result that says so.
 */
public abstract class VisionProcessorBase<T> {
    private final Context mContext;
    private final FacialVerificationResult mResult;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimeout;
    /**
     * True while a detection is in flight; frames that arrive in the meantime are closed without
     * analysis.
     */
    private boolean mBusy;
    /**
     * Set by stop; after that no further frames are analysed.
     */
    private boolean mStopped;

    protected VisionProcessorBase(Context context, FacialVerificationResult result, int timeoutInSeconds) {
        mContext = context;
        mResult = result;
        mTimeout = () -> finishWithError("Timeout: no matching face within " + timeoutInSeconds + " seconds");
        // Zero or a negative value disables the timeout; 30 becomes a delay of 30000 ms.
        if (timeoutInSeconds > 0) {
            mHandler.postDelayed(mTimeout, timeoutInSeconds * 1000L);
        }
    }

    protected abstract Task<T> detectInImage(InputImage image);

    protected abstract void onSuccess(Bitmap image, T results, GraphicOverlay graphicOverlay);

    protected abstract void onFailure(Exception e);

    /** Analyses one frame unless the last one is still being analysed; closes the frame when done. */
    public void processImageProxy(ImageProxy frame, GraphicOverlay graphicOverlay) {
        if (mBusy || mStopped || frame.getImage() == null) {
            frame.close();
            return;
        }
        mBusy = true;
        InputImage image = InputImage.fromMediaImage(frame.getImage(), frame.getImageInfo().getRotationDegrees());
        Matrix matrix = new Matrix();
        matrix.postRotate(frame.getImageInfo().getRotationDegrees());
        Bitmap raw = frame.toBitmap();
        // Rotated the same way as the InputImage, so detector results map onto this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(raw, 0, 0, raw.getWidth(), raw.getHeight(), matrix, true);
        detectInImage(image)
                .addOnSuccessListener(results -> {
                    // Removes the previous frame's graphics before the subclass draws new ones.
                    graphicOverlay.clear();
                    onSuccess(bitmap, results, graphicOverlay);
                })
                .addOnFailureListener(this::onFailure)
                .addOnCompleteListener(task -> {
                    // Runs after success or failure: it frees the way for the next frame and
                    // releases this one to the camera.
                    mBusy = false;
                    frame.close();
                });
    }

    /** Ends the screen with the result carrying the error. */
    public void finishWithError(String error) {
        mResult.setError(error);
        // Only an Activity that is not already finishing gets a result, so a result set elsewhere
        // is not overwritten; stop runs in every case.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            Intent data = new Intent();
            data.putExtra(OpenItemFacialSDK.EXTRA_FACIAL_VERIFICATION_RESULT, mResult);
            ((Activity) mContext).setResult(Activity.RESULT_OK, data);
            ((Activity) mContext).finish();
        }
        stop();
    }

    public void stop() {
        mStopped = true;
        // Cancels a pending timeout so it cannot finish the screen later.
        mHandler.removeCallbacks(mTimeout);
    }
}
