/*
 * Immutable outcome of a facial verification or enrollment. It pairs a result code with the face
 * image, the match distance, the confidence and any exception, and the constructor sets every
 * field once.
 */
package com.garbezo.openitemcore.lib.coms.biometrics.facial;

/**
 * The outcome of a facial verification or enrollment.
 */
public class BiometricFacialResult {
    public enum ResultCode {
        VERIFICATION_SUCCESSFUL,
        ENROLLMENT_SUCCESSFUL,
        TIMEOUT,
        CANCELLED,
        FAILED,
        NOT_ENROLLED
    }

    private final String mTag;
    private final ResultCode mResultCode;
    private final String mResult;
    private final float mDistance;
    /**
     * Confidence is held as a double, while distance stays a float.
     */
    private final double mConfidence;
    private final Exception mException;

    /**
     * No argument is checked; a null result, code or exception is kept as given.
     */
    public BiometricFacialResult(String tag, ResultCode resultCode, String result, float distance, double confidence, Exception exception) {
        mTag = tag;
        mResultCode = resultCode;
        mResult = result;
        mDistance = distance;
        mConfidence = confidence;
        mException = exception;
    }

    public String getTAG() {
        return mTag;
    }

    public ResultCode getResultCode() {
        return mResultCode;
    }

    /**
     * The face image (Base64).
     */
    public String getResult() {
        return mResult;
    }

    public float getDistance() {
        return mDistance;
    }

    public double getConfidence() {
        return mConfidence;
    }

    public Exception getException() {
        return mException;
    }
}
