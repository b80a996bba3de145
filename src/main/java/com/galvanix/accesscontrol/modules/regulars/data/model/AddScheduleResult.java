package com.galvanix.accesscontrol.modules.regulars.data.model;

/**
 * Outcome of giving a regular a schedule (PreBookFavorite): the visitor, the server's message and
 * content, or the error.
 */
public class AddScheduleResult {
    private final String mVisitorGUID;
    private String mMessage;
    private String mContent;
    private Throwable mError;

    public AddScheduleResult(String visitorGUID, String message, String content) {
        mVisitorGUID = visitorGUID;
        mMessage = message;
        mContent = content;
    }

    /**
     * The visitor GUID is kept on failure too, so the caller knows which visitor failed. The
     * message and content stay null.
     */
    public AddScheduleResult(String visitorGUID, Throwable error) {
        mVisitorGUID = visitorGUID;
        mError = error;
    }

    public String getVisitorGUID() {
        return mVisitorGUID;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getContent() {
        return mContent;
    }

    public Throwable getError() {
        return mError;
    }
}
