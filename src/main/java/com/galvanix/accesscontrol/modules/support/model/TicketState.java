package com.galvanix.accesscontrol.modules.support.model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One state a ticket may be moved to, as the ticket details list them: its label (Text) and its
 * numeric id as a string (Value).
 */
public class TicketState {
    public static final String TAG = "TicketState";
    public String Text;
    public String Value;

    public TicketState(JSONObject obj) {
        // A missing "Text" leaves both fields null; a missing "Value" keeps Text. Either way it is
        // only logged.
        try {
            Text = obj.getString("Text");
            Value = obj.getString("Value");
        } catch (JSONException er) {
            Log.d(TAG, er.toString());
        }
    }
}
