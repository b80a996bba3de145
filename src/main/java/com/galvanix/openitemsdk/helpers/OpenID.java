/*
 * Builds a map describing an identity document and serializes it to JSON with Gson. Username,
 * email and id number are Base64-encoded without line breaks and left out when null or empty. The
 * encoded username is stored under both "username" and "phone".
 */
package com.galvanix.openitemsdk.helpers;

import android.util.Base64;

import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.HashMap;
import java.util.Map;

public class OpenID {
    private static final String TAG = "OpenID";

    public static final String OPENID_DESCRIPTION = "OpenID";
    public static final String OPENID_DOCUMENT_TYPE = "OIID";

    Map<String, Object> mID;

    public OpenID(String full_name, String user_name, String email_address, String id_number) {
        mID = new HashMap<>();

        mID.put("description", OPENID_DESCRIPTION);
        mID.put("document_type", OPENID_DOCUMENT_TYPE);
        // full_name is stored unencoded, with no empty check.
        mID.put("full_name", full_name);
        try {
            if (!StringHelper.isNullOrEmpty(user_name)) {
                // getBytes uses the platform default charset.
                String username = Base64.encodeToString(user_name.getBytes(), Base64.NO_WRAP);
                mID.put("username", username);
                mID.put("phone", username);
            }
            if (!StringHelper.isNullOrEmpty(email_address)) {
                String id_email_address = Base64.encodeToString(email_address.getBytes(), Base64.NO_WRAP);
                mID.put("email_address", id_email_address);
            }
            if (!StringHelper.isNullOrEmpty(id_number)) {
                String id_num = Base64.encodeToString(id_number.getBytes(), Base64.NO_WRAP);
                mID.put("person_identifier", id_num);
            }
        }
        catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    public String toJSON() {
        // false selects the plain Gson path with HTML escaping off.
        return JSONHelper.toJSONString(mID, false);
    }
}
