/*
 * Declares the Realm accessor pairs for a stored booking-pin record: its pin string, visitor
 * details, status, message, case reference and three Dates around the booking.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface {
    public Date realmGet$BookingDateTime();
    public void realmSet$BookingDateTime(Date value);
    public String realmGet$BookingPin();
    public void realmSet$BookingPin(String value);
    public String realmGet$StatusCode();
    public void realmSet$StatusCode(String value);
    public String realmGet$VisitorName();
    public void realmSet$VisitorName(String value);
    public String realmGet$VisitorPhoneNumber();
    public void realmSet$VisitorPhoneNumber(String value);
    public String realmGet$Message();
    public void realmSet$Message(String value);
    /**
     * isMarkedForDelete is a primitive boolean on the row itself, so setting it changes only the
     * flag and leaves the object in Realm.
     */
    public boolean realmGet$isMarkedForDelete();
    public void realmSet$isMarkedForDelete(boolean value);
    public String realmGet$CaseID();
    public void realmSet$CaseID(String value);
    public String realmGet$PurposeOfVisit();
    public void realmSet$PurposeOfVisit(String value);
    public String realmGet$Symptom();
    public void realmSet$Symptom(String value);
    public Date realmGet$BookingStartDateTime();
    public void realmSet$BookingStartDateTime(Date value);
    public Date realmGet$BookingEndDateTime();
    public void realmSet$BookingEndDateTime(Date value);
}
