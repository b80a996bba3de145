package com.galvanix.openitemsdk.helpers.communication.json;

import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;

import org.json.JSONObject;

/**
 * Parses a visitor sent by the server, as VisitorRealmContract.parseJSON does.
 */
public class JSONVisitor {

    public static VisitorRealmContract Parse(JSONObject json) {
        // Gives the same result and the same failures as parseJSON; nothing is added here.
        return VisitorRealmContract.parseJSON(json);
    }
}
