/*
 * Represents one event registration shown as an IDisplayItem. Its id is prefixed with the
 * EventSpace constant, and its display text is a multi-line summary of the event, name, attendance
 * and email. isValidCaseContract compares its token with a case contract's token.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.helpers.StringHelper;

public class TheReceptionistDelegateContract implements IDisplayItem {
    public static final String c_EventSpace = "EventSpace";

    public long id;
    public String token;
    public String lastname;
    public String name;
    public long event_id;
    public String event;
    public String email;
    public String attendance;
    public String seat_number;
    public String time_registered;
    public String digest_key;

    /**
     * For example, id 42 gives "EventSpace42".
     */
    @Override
    public String _id() {
        return c_EventSpace + id;
    }

    @Override
    public String _category() {
        return null;
    }

    @Override
    public String _type() {
        return null;
    }

    @Override
    public String _display() {
        return _displaySelect();
    }

    @Override
    public String _code() {
        return null;
    }

    @Override
    public String _description() {
        return null;
    }

    /**
     * Both tokens null counts as a match. A null token here against a non-null one does not.
     * Otherwise the match ignores case, and it is false when the case token is null. caseContract
     * itself must not be null.
     */
    public boolean isValidCaseContract(CaseContract caseContract) {
        if(caseContract.realmGet$Token() == null && token == null) {
            return true;
        }
        else if(token == null){
            return false;
        }
        else {
            return token.equalsIgnoreCase(caseContract.realmGet$Token());

        }
    }

    /**
     * For example, event "Expo", name "Ann", lastname "Lee", with no attendance or email, gives
     * "event:Expo\r\n\r\nAnn Lee\r\n". A null name or lastname is printed as "null".
     */
    @Override
    public String _displaySelect() {
        String display = "";
        if(!StringHelper.isNullOrEmpty(event)) {
            display+=String.format("event:%s\r\n\r\n", event);
        }
        display+=String.format("%s %s\r\n", name, lastname);
        if(!StringHelper.isNullOrEmpty(attendance)) {
            display+=String.format("attendance:%s\r\n", attendance);
        }
        if(!StringHelper.isNullOrEmpty(email)) {
            display+=String.format("email:%s\r\n", email);
        }
        return display;
    }

    @Override
    public void _set_display(String value) {

    }

    /**
     * Every pair compares as equal, so a stable sort such as Collections.sort keeps these items in
     * their input order.
     */
    @Override
    public int compareTo(IDisplayItem otherDisplayItem) {
        return 0;
    }
}
