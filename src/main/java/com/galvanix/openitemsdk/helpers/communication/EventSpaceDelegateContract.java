/*
 * Holds one delegate's registration for an event, shows it in lists through IDisplayItem, and
 * checks whether a case contract carries the same token.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.helpers.StringHelper;

public class EventSpaceDelegateContract implements IDisplayItem  {
    public long id;
    public long event_id;
    public String event;
    public String name;
    public String lastname;
    public String email;
    public String attendance;
    public String seat_number;
    public String digest_key;
    public String token;
    public String time_registered;

    public static final String c_EventSpace = "EventSpace";
    @Override
    public String _description() {
        return null;
    }

    @Override
    public String _code() {
        return null;
    }

    @Override
    public String _type() {
        return null;
    }
    @Override
    public String _category() {
        return null;
    }
    @Override
    public String _id() {
        // The prefix keeps the key distinct from a bare number: an id of 42 gives "EventSpace42".
        return c_EventSpace + id;
    }

    @Override
    public String _display() {
        return _displaySelect();
    }

    @Override
    public String _displaySelect() {
        // Each line ends in CRLF. The event line is followed by a blank line, and empty optional
        // fields are skipped. The name line is always written, so with name Ann and a null
        // lastname it reads "Ann null".
        StringBuilder sb = new StringBuilder();
        if (!StringHelper.isNullOrEmpty(event)) {
            sb.append("event:" + event + "\r\n\r\n");
        }
        sb.append(name + " " +lastname + "\r\n");
        if (!StringHelper.isNullOrEmpty(attendance)) {
            sb.append(("attendance:" + attendance + "\r\n"));
        }
        if (!StringHelper.isNullOrEmpty(email)) {
            sb.append(("email:" + email + "\r\n"));
        }
        return sb.toString();
    }

    @Override
    public int compareTo(IDisplayItem other) {
        return 0;
    }

    @Override
    public void _set_display(String se) {

    }

    /**
     * Two null tokens count as a match, while a null token here alone does not. Otherwise the
     * compare ignores case, and a null token in the argument fails it. The argument itself must
     * not be null.
     */
    public boolean isValidCaseContract(CaseContract caseContractToEvaluate) {
        if (caseContractToEvaluate.Token == null && this.token == null) {
            return true;
        }
        if (this.token == null) {
            return false;
        }
        return this.token.equalsIgnoreCase(caseContractToEvaluate.Token);
    }
}
