/*
 * Builds one support contact from a JSON object by reading its code, name and active flag.
 */
package com.galvanix.accesscontrol.modules.support.model;

import android.util.Log;

import org.json.JSONObject;

public class SupportContact {
    public String mContactNumber;
    public String mContactName;
    public Boolean mActive;
    public static final String JSON_FIELD_CONTACT = "Code";
    public static final String JSON_FIELD_NAME = "Name";
    public static final String JSON_FIELD_ACTIVE = "Active";
    public static final String TAG = "SupportContact";
    public SupportContact(JSONObject jsonObject)
    {
        // Each field is read in its own try, so a missing or mistyped key leaves only that field
        // unset (null) and the others still parse.
        try {
            mContactNumber = jsonObject.getString(JSON_FIELD_CONTACT);
        } catch (Exception er)
        {
            Log.e(TAG, er.toString());
        }

        try {
            mContactName = jsonObject.getString(JSON_FIELD_NAME);
        } catch (Exception er)
        {
            Log.e(TAG, er.toString());
        }

        try {
            mActive = jsonObject.getBoolean(JSON_FIELD_ACTIVE);
        } catch (Exception er)
        {
            Log.e(TAG, er.toString());
        }
    }
}
