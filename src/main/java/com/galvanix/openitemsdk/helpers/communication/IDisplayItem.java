/*
 * Contract for serializable items shown and picked in lists: an id, display text that can be set,
 * descriptor strings, and a pairwise order declared here rather than through Comparable.
 */
package com.galvanix.openitemsdk.helpers.communication;

import java.io.Serializable;

public interface IDisplayItem extends Serializable {
    public String _description();
    public String _code();
    public String _type();
    public String _category();
    public String _id();
    public String _display();
    void _set_display(String se);
    public String _displaySelect();
    int compareTo(IDisplayItem arg0);
}
