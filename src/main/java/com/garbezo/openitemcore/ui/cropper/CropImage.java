/*
 * Builds the Intent that opens CropImageActivity and reads its result back. ActivityBuilder
 * collects the crop shape and the fixed-aspect flag and writes them as extras, storing the shape
 * by its enum name. start then launches the activity from the fragment with
 * CROP_IMAGE_ACTIVITY_REQUEST_CODE. getActivityResult turns the returned intent's URI and error
 * extras into an ActivityResult.
 */
package com.garbezo.openitemcore.ui.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Starts the image cropper: CropImage.activity()...start(context, fragment) lets the user pick an
 * image and crop it; the fragment gets onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE and
 * RESULT_OK (getActivityResult(data).getUri() is the cropped image) or
 * CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE (getError()).
 */
public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    /**
     * Package-private keys for the extras of the launch and result intents; any reader of those
     * intents must use these same constants.
     */
    static final String EXTRA_CROP_SHAPE = "CROP_IMAGE_EXTRA_SHAPE";
    static final String EXTRA_FIX_ASPECT_RATIO = "CROP_IMAGE_EXTRA_FIX_ASPECT_RATIO";
    static final String EXTRA_RESULT_URI = "CROP_IMAGE_EXTRA_RESULT_URI";
    static final String EXTRA_RESULT_ERROR = "CROP_IMAGE_EXTRA_RESULT_ERROR";

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** The result of the cropper, or null when data holds none. */
    public static ActivityResult getActivityResult(Intent data) {
        // A null intent, or one carrying neither extra, yields null, so callers must check for
        // null before calling getUri or getError.
        if (data == null || !(data.hasExtra(EXTRA_RESULT_URI) || data.hasExtra(EXTRA_RESULT_ERROR))) {
            return null;
        }
        // Whichever extra is absent comes back null in the result. The cast requires the
        // serialized error to be an Exception.
        return new ActivityResult(data.getParcelableExtra(EXTRA_RESULT_URI),
                (Exception) data.getSerializableExtra(EXTRA_RESULT_ERROR));
    }

    public static final class ActivityBuilder {
        /**
         * The defaults are a rectangle shape and a free aspect ratio.
         */
        private CropImageView.CropShape mShape = CropImageView.CropShape.RECTANGLE;
        private boolean mFixAspectRatio;

        public ActivityBuilder setCropShape(CropImageView.CropShape shape) {
            mShape = shape;
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fix) {
            mFixAspectRatio = fix;
            return this;
        }

        public Intent getIntent(Context context) {
            return new Intent(context, CropImageActivity.class)
                    .putExtra(EXTRA_CROP_SHAPE, mShape.name())
                    .putExtra(EXTRA_FIX_ASPECT_RATIO, mFixAspectRatio);
        }

        /**
         * Launching through the fragment delivers the result to that fragment's onActivityResult
         * rather than only to its activity.
         */
        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(getIntent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri mUri;
        private final Exception mError;

        ActivityResult(Uri uri, Exception error) {
            mUri = uri;
            mError = error;
        }

        public Uri getUri() {
            return mUri;
        }

        public Exception getError() {
            return mError;
        }
    }
}
