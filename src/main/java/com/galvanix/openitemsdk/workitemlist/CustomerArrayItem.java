package com.galvanix.openitemsdk.workitemlist;

/** A residence (customer) a work item can be for, as the server lists them. */
public class CustomerArrayItem {
    public String CustomerID;
    public String CustomerDisplayName;

    /**
     * An ArrayAdapter shows this text, so lists show the display name, which is null when the
     * server sent none.
     */
    @Override
    public String toString() {
        return CustomerDisplayName;
    }
}
