package com.galvanix.accesscontrol.modules.regulars.data.model;

import com.galvanix.openitemsdk.models.RegularVisitorContract;

/**
 * Outcome of looking up one regular by its GUID: the regular (null when none is stored), the GUID
 * that was looked up, and any error met on the way.
 */
public class RegularVisitorSearchResult {
    private String mVisitorGUID;
    private RegularVisitorContract mRegular;
    private Throwable mException;

    public RegularVisitorSearchResult(String visitorGUID) {
        mVisitorGUID = visitorGUID;
    }

    /**
     * With a null regular, the GUID stays null as well.
     */
    public RegularVisitorSearchResult(RegularVisitorContract regular) {
        mRegular = regular;
        if (regular != null) mVisitorGUID = regular.realmGet$VisitorGuid();
    }

    public RegularVisitorSearchResult(Throwable exception) {
        mException = exception;
    }

    /**
     * The only setter, so an error can be added to a result that already holds a GUID or a
     * regular.
     */
    public void setException(Throwable exception) {
        mException = exception;
    }

    public Throwable getException() {
        return mException;
    }

    public RegularVisitorContract getRegular() {
        return mRegular;
    }

    public String getVisitorGUID() {
        return mVisitorGUID;
    }
}
