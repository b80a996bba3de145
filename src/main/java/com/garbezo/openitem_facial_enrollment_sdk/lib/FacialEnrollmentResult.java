package com.garbezo.openitem_facial_enrollment_sdk.lib;

import android.net.Uri;

/** A face ready to enrol (the saved image), or why there is none. */
public class FacialEnrollmentResult {
    private final Uri mUri;
    private final Exception mError;

    public FacialEnrollmentResult(Uri uri) {
        mUri = uri;
        mError = null;
    }

    public FacialEnrollmentResult(Exception error) {
        mUri = null;
        mError = error;
    }

    public Uri getUri() {
        return mUri;
    }

    public Exception getError() {
        return mError;
    }
}
