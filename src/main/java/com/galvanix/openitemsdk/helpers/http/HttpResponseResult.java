/*
 * Holds the outcome of one request: error, raw text, content type and any parsed JSON object or
 * array. The accessors read the ReturnCode, Content and Message keys from the parsed object only,
 * never from an array.
 */
package com.galvanix.openitemsdk.helpers.http;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpResponseResult {

    public Throwable Error;
    public String StringResult;
    public JSONObject JSONObjectResult;
    public JSONArray JSONArrayResult;
    public String ContentType;

    /**
     * Returns 0 when there is no JSON object or no ReturnCode key, and 500 when the value cannot
     * be read as an int, for example "abc".
     */
    public int getReturnCode() {
        int rcode;
        try {
            rcode = 0;
            if (JSONObjectResult != null && JSONObjectResult.has("ReturnCode"))
                rcode = JSONObjectResult.getInt("ReturnCode");
        } catch (Exception e) {
            rcode = 500;
        }
        return rcode;
    }

    /**
     * Returns "" when there is no parsed object, the key is absent, or reading it fails;
     * getMessage below follows the same rule.
     */
    public String getContent() {
        String content = "";
        try {
            if (JSONObjectResult != null && JSONObjectResult.has("Content"))
                content = JSONObjectResult.getString("Content");
        } catch (Exception e) {
        }

        return content;
    }

    public String getMessage() {
        String content = "";
        try {
            if (JSONObjectResult != null && JSONObjectResult.has("Message"))
                content = JSONObjectResult.getString("Message");
        } catch (Exception e) {
        }

        return content;
    }

}
