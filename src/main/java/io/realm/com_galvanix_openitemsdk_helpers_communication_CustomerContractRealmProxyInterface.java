/*
 * Gives Realm typed access to a customer record: display and contact names, location, IDs,
 * address, contact number, photo GUID, two people limits, principal and last edit date; every
 * setter takes the type its getter returns.
 */
package io.realm;

import java.util.Date;

/**
 * Realm accessor contract for CustomerContract: one getter and setter per stored field, named
 * after it.
 */
public interface com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface {
    /**
     * The leading underscore is part of the field name and must be kept in both accessors.
     */
    public String realmGet$_displaySelect();
    public void realmSet$_displaySelect(String value);
    public String realmGet$ContactName();
    public void realmSet$ContactName(String value);
    public String realmGet$Location();
    public void realmSet$Location(String value);
    /**
     * CustomerID and CustomerTypeID are Strings, not numbers.
     */
    public String realmGet$CustomerID();
    public void realmSet$CustomerID(String value);
    public String realmGet$CustomerTypeID();
    public void realmSet$CustomerTypeID(String value);
    public String realmGet$CustomerName();
    public void realmSet$CustomerName(String value);
    public String realmGet$CustomerDisplayName();
    public void realmSet$CustomerDisplayName(String value);
    public String realmGet$Address();
    public void realmSet$Address(String value);
    public String realmGet$ContactNumber();
    public void realmSet$ContactNumber(String value);
    public String realmGet$PhotoGuid();
    public void realmSet$PhotoGuid(String value);
    /**
     * Both limits are primitive ints and so can never be null.
     */
    public int realmGet$MaxNumberOfPeople();
    public void realmSet$MaxNumberOfPeople(int value);
    public int realmGet$MaxNumberOfMinors();
    public void realmSet$MaxNumberOfMinors(int value);
    public String realmGet$PrincipalID();
    public void realmSet$PrincipalID(String value);
    /**
     * The only date field in this contract.
     */
    public Date realmGet$LastEditDate();
    public void realmSet$LastEditDate(Date value);
}
