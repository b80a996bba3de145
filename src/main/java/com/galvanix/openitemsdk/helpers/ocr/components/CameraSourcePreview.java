/*
 * Starts the camera source only once a start was requested and the surface exists; whichever of
 * start and surfaceCreated comes second does the start, then clears the overlay and the request.
 * The surface view is the only child the constructor adds, and onLayout stretches every child over
 * the whole view.
 */
package com.galvanix.openitemsdk.helpers.ocr.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

/** The preview of the OCR camera: a surface the camera source shows on, under the graphics overlay. */
public class CameraSourcePreview extends ViewGroup {
    private static final String TAG = "CameraSourcePreview";
    private final SurfaceView mSurfaceView;
    private boolean mSurfaceAvailable;
    private boolean mStartRequested;
    private CameraSource mCameraSource;
    private GraphicOverlay<?> mOverlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceAvailable = true;
                try {
                    // The callback can't throw IOException, so a failed start is only logged and
                    // the request stays set for the next surfaceCreated.
                    startIfReady();
                } catch (IOException e) {
                    Log.e(TAG, "Could not start camera source.", e);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Only the flag is cleared; the camera keeps running until stop or release.
                mSurfaceAvailable = false;
            }
        });
        addView(mSurfaceView);
    }

    /** Starts the camera on this preview once its surface exists; the request type is the OCR kind. */
    public void start(CameraSource cameraSource, GraphicOverlay<?> overlay, int requestType) throws IOException {
        mOverlay = overlay;
        // A null source stops the previous one, and with no source left nothing is requested.
        if (cameraSource == null) {
            stop();
        }
        mCameraSource = cameraSource;
        if (mCameraSource != null) {
            mStartRequested = true;
            startIfReady();
        }
    }

    private void startIfReady() throws IOException {
        if (mStartRequested && mSurfaceAvailable) {
            mCameraSource.start(mSurfaceView.getHolder());
            if (mOverlay != null) mOverlay.clear();
            mStartRequested = false;
        }
    }

    public void stop() {
        if (mCameraSource != null) {
            mCameraSource.stop();
        }
    }

    /**
     * Releases the camera and the detector and drops the source, so a later start needs a new one.
     */
    public void release() {
        if (mCameraSource != null) {
            mCameraSource.release();
            mCameraSource = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }
}
