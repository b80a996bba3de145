/*
 * Holds one entry of a ticket's history, built either from a server log object or from a bare
 * comment used as the reply text.
 */
package com.galvanix.accesscontrol.modules.support.model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketHistory {
    public static final String TAG = "TicketHistory";
    public int SupportTicketLogID;
    public int SupportTicketID;
    public String ResolutionComments;
    public String SupervisorComments;
    public int SupportTicketStatusID;
    public String SupportTicketStatusName;
    public String SupportTicketStatusColor;
    public String Reply;

    public String PhotoGuid;
    public String CreationDate;
    public String SystemUserName;


    public TicketHistory(JSONObject obj) {
        try {
            // The keys are read in order inside one try, so the first missing or mistyped key
            // stops parsing; for example, a missing SupervisorComments leaves Reply, PhotoGuid and
            // CreationDate null.
            SupportTicketLogID = obj.getInt("SupportTicketLogID");
            SupportTicketID = obj.getInt("SupportTicketID");
            ResolutionComments = obj.getString("ResolutionComments");
            SupervisorComments = obj.getString("SupervisorComments");
            Reply = obj.getString("Reply");
            PhotoGuid = obj.getString("PhotoGuid");
            CreationDate = obj.getString("CreationDate");
        } catch (JSONException er) {
            Log.d(TAG, er.toString());
        }
    }

    /**
     * Only Reply is set; the ids stay 0 and the other strings stay null.
     */
    public TicketHistory(String initial_comment) {
        Reply = initial_comment;
    }

}
