/*
 * Holds one facial screen's outcome and carries it between components as a Parcelable. The
 * threshold is fixed at construction, the screen fills the other fields through the setters, and
 * writeToParcel and the Parcel constructor move all seven fields in one fixed order so that the
 * receiving side rebuilds the same values.
 */
package com.garbezo.openitem_facial_sdk.lib;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The outcome of a facial verification, identification or detection screen: resultCode 1 when a
 * face matched (identifier, distance, confidence), the face seen as Base64, or the error that ended it.
 */
public class FacialVerificationResult implements Parcelable {
    /**
     * The distance limit handed in by the screen that made the result; only the public constructor
     * and unparcelling set it, and no setter changes it.
     */
    private float distanceThreshold;
    private float distance;
    private float confidence;
    private int resultCode;
    private String identifier;
    private String verificationImage;
    private String error;

    /**
     * Until the setters run, distance and confidence stay 0, resultCode stays 0 and identifier,
     * verificationImage and error stay null.
     */
    public FacialVerificationResult(float distanceThreshold) {
        this.distanceThreshold = distanceThreshold;
    }

    /**
     * Reads in exactly the order writeToParcel writes: three floats, one int, then three strings.
     * Reordering either side without the other shifts every later field into the wrong member.
     */
    protected FacialVerificationResult(Parcel in) {
        distanceThreshold = in.readFloat();
        distance = in.readFloat();
        confidence = in.readFloat();
        resultCode = in.readInt();
        identifier = in.readString();
        verificationImage = in.readString();
        error = in.readString();
    }

    public float getDistanceThreshold() {
        return distanceThreshold;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getConfidence() {
        return confidence;
    }

    public void setConfidence(float confidence) {
        this.confidence = confidence;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getVerificationImage() {
        return verificationImage;
    }

    public void setVerificationImage(String verificationImage) {
        this.verificationImage = verificationImage;
    }

    /** Why no face was matched, or null. */
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads; identifier, verificationImage and error may
        // be null, and writeString carries a null through to readString.
        dest.writeFloat(distanceThreshold);
        dest.writeFloat(distance);
        dest.writeFloat(confidence);
        dest.writeInt(resultCode);
        dest.writeString(identifier);
        dest.writeString(verificationImage);
        dest.writeString(error);
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields holds a file descriptor.
        return 0;
    }

    /**
     * Lets the platform rebuild instances from a Parcel; newArray only sizes the array, and its
     * slots start null.
     */
    public static final Creator<FacialVerificationResult> CREATOR = new Creator<FacialVerificationResult>() {
        @Override
        public FacialVerificationResult createFromParcel(Parcel in) {
            return new FacialVerificationResult(in);
        }

        @Override
        public FacialVerificationResult[] newArray(int size) {
            return new FacialVerificationResult[size];
        }
    };
}
