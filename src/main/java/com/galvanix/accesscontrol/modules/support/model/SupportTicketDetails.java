/*
 * Parses a ticket-details JSON response into status fields, the list of selectable states and a
 * display history. The history starts with the ticket's resolution comment when there is one,
 * followed by log entries that have a reply or a photo, with their dates reformatted for display.
 * getStates and getState then expose the selectable states by their text.
 */
package com.galvanix.accesscontrol.modules.support.model;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SupportTicketDetails {
    public static final String TAG = "SupportTicketDetails";
    public int SupportTicketID;
    public int SupportTicketStatusID;
    public String SupportTicketStatusName;
    public String SupportTicketStatusColor;
    public List<TicketState> SupportTicketStates;
    public List<TicketHistory> SupportTicketHistory;
    public String FileURL;
    public String latestReply;
    public String Description;
    public String CustomerID;
    public String PhotoGuid;
    public String ContactGuid;
    public String ContactNumber;

    public SupportTicketDetails(JSONObject obj) {
        try {
            // Absent keys leave the int fields at 0 and the strings at null.
            if (obj.has("SupportTicketStatusID")) {
                SupportTicketStatusID = obj.getInt("SupportTicketStatusID");
            }
            // The lists are created before any array is parsed, so a failure in the nested parsing
            // below leaves them empty rather than null.
            SupportTicketStates = new ArrayList<>();
            SupportTicketHistory = new ArrayList<>();
            if (obj.has("SupportTicketStates")) {
                try {
                    JSONArray arr = obj.getJSONArray("SupportTicketStates");
                    if (arr != null && arr.length() > 0) {
                        for (int i = 0; i < arr.length(); i++) {
                            TicketState ts = new TicketState((JSONObject) arr.get(i));
                            SupportTicketStates.add(ts);
                        }
                    }
                } catch (JSONException er) {
                    Crashlytics.getInstance().recordException(er);
                }
            }
            if (obj.has("Ticket")) {
                try {
                    JSONObject ticket = obj.getJSONObject("Ticket");
                    try {
                        // FileURL becomes an empty string, not null, when the key is absent.
                        FileURL = ticket.has("FileUrl") ? ticket.getString("FileUrl") : "";
                    } catch (Exception e1) {
                        Crashlytics.getInstance().recordException(e1);
                    }
                    if (ticket.has("SupportTicketID")) {
                        SupportTicketID = ticket.getInt("SupportTicketID");
                    }

                    if (ticket.has("SupportTicketStatusName")) {
                        SupportTicketStatusName = ticket.getString("SupportTicketStatusName");
                    }

                    if (ticket.has("SupportTicketStatusColor")) {
                        SupportTicketStatusColor = ticket.getString("SupportTicketStatusColor");
                    }

                    if (ticket.has("ResolutionComments")) {
                        // A resolution comment that is empty or contains the text "null" is
                        // skipped; otherwise it becomes the first history entry, with only Reply
                        // set.
                        if (!StringHelper.isNullOrEmpty(ticket.getString("ResolutionComments")) && !ticket.getString("ResolutionComments").contains("null")) {
                            TicketHistory th = new TicketHistory(ticket.getString("ResolutionComments"));
                            if (SupportTicketHistory != null)
                                SupportTicketHistory.add(th);
                        }
                    }

                    if (ticket.has("SupportTicketLogs")) {
                        try {
                            JSONArray arr = ticket.getJSONArray("SupportTicketLogs");
                            if (arr != null && arr.length() > 0) {
                                // Walks the logs from last to index 1, so entries are added
                                // newest-index first and index 0 is not visited; for 3 logs it
                                // visits indices 2 and 1.
                                for (int i = arr.length() - 1; i > 0; i--) {
                                    TicketHistory th = new TicketHistory((JSONObject) arr.get(i));
                                    // Turns the raw JSON date into the default display format
                                    // before the entry is kept.
                                    th.CreationDate = DateHelper.getDefaultDateTimeFormatted(DateHelper.parseJSONDate(th.CreationDate));
                                    // An entry with a reply is kept as is; one without a usable
                                    // reply is kept only if it has a photo, and an empty reply is
                                    // then shown as "Uploaded Image".
                                    if (!StringHelper.isNullOrEmpty(th.Reply) && !th.Reply.contains("null")) {
                                        SupportTicketHistory.add(th);
                                    } else if (!StringHelper.isNullOrEmpty(th.PhotoGuid) && !th.PhotoGuid.contains("null")) {
                                        if (StringHelper.isNullOrEmpty(th.Reply))
                                            th.Reply = "Uploaded Image";
                                        SupportTicketHistory.add(th);
                                    }
                                }
                            }
                        } catch (JSONException er) {
                            Crashlytics.getInstance().recordException(er);
                        }
                    }
                } catch (JSONException e1) {
                    Crashlytics.getInstance().recordException(e1);
                }
            }

        } catch (JSONException er) {
            Log.d(TAG, er.toString());
            Crashlytics.getInstance().recordException(er);
        }
    }

    /**
     * Returns the state texts in server order; SupportTicketStates must be non-null.
     */
    public List<String> getStates() {
        List<String> states = new ArrayList<>();
        for (TicketState ts : SupportTicketStates) {
            states.add(ts.Text);
        }
        return states;
    }

    /**
     * Returns the Value of the first state whose Text matches, parsed as an int; returns null when
     * nothing matches, the list is null or the Value is not numeric.
     */
    public Integer getState(String text) {
        try {
            if (SupportTicketStates != null) {
                for (TicketState ts : SupportTicketStates) {
                    if (ts.Text.equals(text))
                        return Integer.parseInt(ts.Value);
                }
            }
        } catch (Exception er) {
            Log.e(TAG, er.toString());
        }
        return null;
    }
}
