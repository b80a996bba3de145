/*
 * Gives Realm typed access to a customer contact's dates, GUIDs, names, IDs, address and sequence;
 * each name puts a $ between realmGet or realmSet and the field name.
 */
package io.realm;

import java.util.Date;

/**
 * Realm accessor contract for CustomerContactContract: one getter and setter per stored field, named
 * after it.
 */
public interface com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface {
    public Date realmGet$CreationDate();
    public void realmSet$CreationDate(Date value);
    public Date realmGet$LastEditDate();
    public void realmSet$LastEditDate(Date value);
    public String realmGet$ContactGuid();
    public void realmSet$ContactGuid(String value);
    public String realmGet$ContactName();
    public void realmSet$ContactName(String value);
    /**
     * ClientID and CustomerContactID are primitive ints and can never be null.
     */
    public int realmGet$ClientID();
    public void realmSet$ClientID(int value);
    public String realmGet$CustomersContactGuid();
    public void realmSet$CustomersContactGuid(String value);
    public int realmGet$CustomerContactID();
    public void realmSet$CustomerContactID(int value);
    public String realmGet$PrincipalID();
    public void realmSet$PrincipalID(String value);
    public String realmGet$CustomerName();
    public void realmSet$CustomerName(String value);
    /**
     * CustomerID and PrincipalID are Strings, unlike the int IDs.
     */
    public String realmGet$CustomerID();
    public void realmSet$CustomerID(String value);
    public String realmGet$CustomerAddress();
    public void realmSet$CustomerAddress(String value);
    /**
     * Sequence is a boxed Integer, so a record may hold no sequence at all; unboxing a null into
     * an int throws NullPointerException.
     */
    public Integer realmGet$Sequence();
    public void realmSet$Sequence(Integer value);
}
