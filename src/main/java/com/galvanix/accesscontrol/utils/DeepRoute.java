/*
 * Pairs a tag string with a detail map. Both are stored as passed, so a caller's later edits to
 * that map show through getDetails.
 */
package com.galvanix.accesscontrol.utils;

import java.util.Map;

public class DeepRoute {
    private final String mTAG;
    private final Map<String, Object> mDetail;

    public DeepRoute(String TAG, Map<String, Object> detail){
        mTAG = TAG;
        mDetail = detail;
    }

    public String getTag() {
        return mTAG;
    }

    public Map<String, Object> getDetails() {
        return mDetail;
    }
}
