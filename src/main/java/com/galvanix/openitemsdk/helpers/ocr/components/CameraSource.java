/*
 * Drives a camera for text detection through the android.hardware.Camera API. The Builder writes
 * its settings straight into one instance. start opens the camera, applies the nearest preview
 * size, NV21 and any supported flash and focus mode, then routes each preview frame to detect,
 * which passes one frame at a time to the detector on a new thread. takePicture, setFlashMode and
 * doZoom act only on an open camera; stop closes it so start can reopen it.
 */
package com.galvanix.openitemsdk.helpers.ocr.components;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * The camera of the OCR screen: shows its preview on a surface, hands preview frames to a detector
 * (one at a time, newest first) and takes the picture.
 */
@SuppressWarnings("deprecation")
public class CameraSource {
    public interface ShutterCallback {
        void onShutter();
    }

    public interface PictureCallback {
        /**
         * Wired as the JPEG callback of Camera.takePicture, so data holds the compressed picture.
         */
        void onPictureTaken(byte[] data);
    }

    private final Detector<?> mDetector;
    /**
     * Camera id passed to Camera.open; 0 unless the builder sets another.
     */
    private int mFacing;
    private int mWidth = 1280;
    private int mHeight = 1024;
    private float mFps = 2.0f;
    private String mFlashMode;
    private String mFocusMode;
    private Camera mCamera;
    /**
     * True while a frame is with the detector; detect skips new frames until the detector thread
     * resets it.
     */
    private boolean mDetecting;
    /**
     * Counts up from 0 for frames handed on; skipped frames take no id.
     */
    private int mFrameId;

    private CameraSource(Detector<?> detector) {
        mDetector = detector;
    }

    /** Opens the camera and shows its preview on the surface; frames go to the detector. */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        // A second start on an open camera does nothing, even with another holder.
        if (mCamera != null) return this;
        mCamera = Camera.open(mFacing);
        if (mCamera == null) throw new IOException("No camera");
        Camera.Parameters parameters = mCamera.getParameters();
        Camera.Size best = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // Nearness is the sum of the width and height gaps: with 1280x1024 requested,
                // 1280x960 scores 64 and 1280x720 scores 304, so 1280x960 wins; on a tie the
                // earlier size stays.
                if (best == null || Math.abs(size.width - mWidth) + Math.abs(size.height - mHeight)
                        < Math.abs(best.width - mWidth) + Math.abs(best.height - mHeight)) {
                    best = size;
                }
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
        // Matches the format detect declares when it wraps each frame.
        parameters.setPreviewFormat(ImageFormat.NV21);
        setMode(parameters, mFlashMode, parameters.getSupportedFlashModes(), true);
        setMode(parameters, mFocusMode, parameters.getSupportedFocusModes(), false);
        mCamera.setParameters(parameters);
        mCamera.setPreviewDisplay(holder);
        mCamera.setPreviewCallback((data, camera) -> detect(data, camera.getParameters().getPreviewSize()));
        mCamera.startPreview();
        return this;
    }

    private static void setMode(Camera.Parameters parameters, String mode, List<String> supported, boolean flash) {
        // A null mode, a device listing no modes or an unsupported mode leaves the parameters
        // unchanged, so such a value never reaches setParameters.
        if (mode == null || supported == null || !supported.contains(mode)) return;
        if (flash) parameters.setFlashMode(mode);
        else parameters.setFocusMode(mode);
    }

    private void detect(byte[] data, Camera.Size size) {
        // Frames arriving while the detector is busy are dropped, not queued.
        if (mDetecting || data == null || size == null) return;
        mDetecting = true;
        Frame frame = new Frame.Builder()
                .setImageData(ByteBuffer.wrap(data), size.width, size.height, ImageFormat.NV21)
                .setId(mFrameId++)
                .setTimestampMillis(System.currentTimeMillis())
                .build();
        // The detector runs off the preview thread so the preview keeps flowing; the finally
        // clears the busy flag even when the detector throws, or no later frame would be detected.
        new Thread(() -> {
            try {
                mDetector.receiveFrame(frame);
            } finally {
                mDetecting = false;
            }
        }, "OCR detector").start();
    }

    public void stop() {
        if (mCamera != null) {
            // Clearing the callback first stops frames reaching detect before the camera is
            // released.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void release() {
        stop();
        // The detector is released too, so this source can't detect afterwards.
        mDetector.release();
    }

    public void takePicture(ShutterCallback shutter, PictureCallback picture) {
        if (mCamera == null) return;
        // The raw callback is left null; picture must not be null, shutter may be.
        mCamera.takePicture(shutter == null ? null : shutter::onShutter, null, (data, camera) -> picture.onPictureTaken(data));
    }

    public void setFlashMode(String mode) {
        // Kept for the next start even when no camera is open now.
        mFlashMode = mode;
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            setMode(parameters, mode, parameters.getSupportedFlashModes(), true);
            mCamera.setParameters(parameters);
        }
    }

    /** Zooms in (scale above 1) or out, one step of the camera's zoom. */
    public void doZoom(float scale) {
        if (mCamera == null) return;
        Camera.Parameters parameters = mCamera.getParameters();
        if (!parameters.isZoomSupported()) return;
        // Each call moves one step whatever the scale: at zoom 5 of max 10, 1.5 gives 6, 0.5 gives
        // 4 and exactly 1 keeps 5; the clamp holds 0 and max at the ends.
        int zoom = parameters.getZoom() + (scale > 1 ? 1 : scale < 1 ? -1 : 0);
        parameters.setZoom(Math.max(0, Math.min(parameters.getMaxZoom(), zoom)));
        mCamera.setParameters(parameters);
    }

    public static class Builder {
        /**
         * The one instance every setter writes into; build returns it, so setters called after
         * build still change it.
         */
        private final CameraSource mSource;

        public Builder(Context context, Detector<?> detector) {
            mSource = new CameraSource(detector);
        }

        public Builder setFacing(int facing) {
            mSource.mFacing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            mSource.mWidth = width;
            mSource.mHeight = height;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            mSource.mFps = fps;
            return this;
        }

        public Builder setFlashMode(String mode) {
            mSource.mFlashMode = mode;
            return this;
        }

        public Builder setFocusMode(String mode) {
            mSource.mFocusMode = mode;
            return this;
        }

        public CameraSource build() {
            return mSource;
        }
    }
}
