/*
 * Declares the Realm getter and setter pairs for a stored access-event record, covering its event
 * time, the person and customer it names, validity windows, flags and counters. Each pair is how
 * Realm reads or writes that column: on the database row for a managed object, or on the Java
 * field for an unmanaged one.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface {
    public Date realmGet$EventTime();
    public void realmSet$EventTime(Date value);
    public String realmGet$EventName();
    public void realmSet$EventName(String value);
    public String realmGet$CustomerID();
    public void realmSet$CustomerID(String value);
    public String realmGet$Comments();
    public void realmSet$Comments(String value);
    public String realmGet$ContactTel();
    public void realmSet$ContactTel(String value);
    public String realmGet$DisplayName();
    public void realmSet$DisplayName(String value);
    public String realmGet$DisplayNameWithUserName();
    public void realmSet$DisplayNameWithUserName(String value);
    public String realmGet$PersonIdentifier();
    public void realmSet$PersonIdentifier(String value);
    public String realmGet$PrincipalID();
    public void realmSet$PrincipalID(String value);
    /**
     * The principal and customer start and end times are four separate nullable Dates, and nothing
     * in this interface requires a start to come before its end.
     */
    public Date realmGet$PrincipalStartTime();
    public void realmSet$PrincipalStartTime(Date value);
    public Date realmGet$PrincipalEndTime();
    public void realmSet$PrincipalEndTime(Date value);
    public Date realmGet$CustomerStartTime();
    public void realmSet$CustomerStartTime(Date value);
    public Date realmGet$CustomerEndTime();
    public void realmSet$CustomerEndTime(Date value);
    public boolean realmGet$Blocked();
    public void realmSet$Blocked(boolean value);
    public String realmGet$UserGuid();
    public void realmSet$UserGuid(String value);
    public String realmGet$UserName();
    public void realmSet$UserName(String value);
    public String realmGet$SerialNumber();
    public void realmSet$SerialNumber(String value);
    public String realmGet$UserGroups();
    public void realmSet$UserGroups(String value);
    public Date realmGet$LastEditDate();
    public void realmSet$LastEditDate(Date value);
    public int realmGet$UserTypeID();
    public void realmSet$UserTypeID(int value);
    public boolean realmGet$Undesired();
    public void realmSet$Undesired(boolean value);
    /**
     * NumberOfGuests and Attended are primitive ints, so they default to zero and can never be
     * null.
     */
    public int realmGet$NumberOfGuests();
    public void realmSet$NumberOfGuests(int value);
    public int realmGet$Attended();
    public void realmSet$Attended(int value);
    public String realmGet$AccessEventGuid();
    public void realmSet$AccessEventGuid(String value);
    /**
     * isLocalDate is its own boolean column beside the Date fields, since a java.util.Date itself
     * carries no time-zone marker.
     */
    public boolean realmGet$isLocalDate();
    public void realmSet$isLocalDate(boolean value);
}
