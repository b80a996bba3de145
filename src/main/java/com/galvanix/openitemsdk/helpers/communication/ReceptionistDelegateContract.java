/*
 * Wraps a receptionist delegate id and an event id as a display item. Its id is that id, and both
 * display methods return "id: " plus the id and a newline.
 */
package com.galvanix.openitemsdk.helpers.communication;

public class ReceptionistDelegateContract implements IDisplayItem {
    public static final String c_Receptionist = "Receptionist";

    public String id;
    public long event_id;

    public String _id() {
        return id;
    }

    public String _category() {
        return null;
    }

    public String _description() {
        return null;
    }

    public String _display() {
        return _displaySelect();
    }

    public String _displaySelect() {
        // For id "R7" the text is "id: R7\n"; a null id appears as "id: null\n".
        String text = "";
        text += "id: " + id + "\n";
        return text;
    }

    public void _set_display(String display) {
    }

    public String _type() {
        return null;
    }

    public String _code() {
        return null;
    }

    @Override
    public int compareTo(IDisplayItem iDisplayItem) {
        return 0;
    }
}
