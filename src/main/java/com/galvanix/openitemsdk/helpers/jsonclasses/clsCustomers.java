package com.galvanix.openitemsdk.helpers.jsonclasses;

import com.galvanix.openitemsdk.helpers.communication.CustomerContract;

/** The customer list as the server pages it: the rows and how many there are in all. */
public class clsCustomers {
    public CustomerContract[] data;
    /**
     * total counts every customer, so it can be larger than data.length on one page.
     */
    public int total;
}
