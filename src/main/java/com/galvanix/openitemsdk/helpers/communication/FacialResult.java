package com.galvanix.openitemsdk.helpers.communication;

/**
 * The outcome of a facial enrolment or verification of the current work item: the request and
 * result codes, the face captured (base64), the match distance and the confidence derived from it,
 * and how long recognition took.
 */
public class FacialResult {
    public int RequestCode;
    public int ResultCode;
    public String FacialBase64;
    public float Distance;
    /**
     * This is derived from Distance, so change the two together.
     */
    public int ConfidenceLevel;
    public long RecognitionTime;
}
