/*
 * Declares the read and write pair that Realm uses for each stored field of an access-contract
 * record: realmGet$ returns the field and realmSet$ replaces it. Both the model class and its
 * Realm proxy implement these methods. On a managed object the proxy sends each call to the
 * database row, so setters must run inside a write transaction. On an unmanaged object the calls
 * reach the plain Java field. Method names and types here must match the model's fields exactly,
 * or Realm cannot pair them.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface {
    public String realmGet$ShortName();
    public void realmSet$ShortName(String value);
    public String realmGet$CheckpointName();
    public void realmSet$CheckpointName(String value);
    public String realmGet$Direction();
    public void realmSet$Direction(String value);
    /**
     * Date, like String, is a nullable Realm type, so a start or end date that was never set reads
     * back as null rather than a default value.
     */
    public Date realmGet$StartDate();
    public void realmSet$StartDate(Date value);
    public Date realmGet$EndDate();
    public void realmSet$EndDate(Date value);
    public String realmGet$MondayTimeCode();
    public void realmSet$MondayTimeCode(String value);
    public String realmGet$TuesdayTimeCode();
    public void realmSet$TuesdayTimeCode(String value);
    public String realmGet$WednesdayTimeCode();
    public void realmSet$WednesdayTimeCode(String value);
    public String realmGet$ThursdayTimeCode();
    public void realmSet$ThursdayTimeCode(String value);
    public String realmGet$FridayTimeCode();
    public void realmSet$FridayTimeCode(String value);
    public String realmGet$SaturdayTimeCode();
    public void realmSet$SaturdayTimeCode(String value);
    public String realmGet$SundayTimeCode();
    public void realmSet$SundayTimeCode(String value);
    public String realmGet$CheckpointID();
    public void realmSet$CheckpointID(String value);
    public String realmGet$CheckpointType();
    public void realmSet$CheckpointType(String value);
    public String realmGet$Description();
    public void realmSet$Description(String value);
    public String realmGet$Image();
    public void realmSet$Image(String value);
    /**
     * Primitive boolean, int, double and long fields cannot hold null in Realm, so an unset one
     * reads as false or zero.
     */
    public boolean realmGet$Visible();
    public void realmSet$Visible(boolean value);
    public double realmGet$Latitude();
    public void realmSet$Latitude(double value);
    public double realmGet$Longitude();
    public void realmSet$Longitude(double value);
    public int realmGet$ToleranceInMeters();
    public void realmSet$ToleranceInMeters(int value);
    public String realmGet$Barcode();
    public void realmSet$Barcode(String value);
    public String realmGet$BarcodeHash();
    public void realmSet$BarcodeHash(String value);
    public boolean realmGet$Strict();
    public void realmSet$Strict(boolean value);
    public int realmGet$AutoTriggerThreshold();
    public void realmSet$AutoTriggerThreshold(int value);
    public boolean realmGet$Active();
    public void realmSet$Active(boolean value);
    public String realmGet$Address();
    public void realmSet$Address(String value);
    public int realmGet$SignalThreshold();
    public void realmSet$SignalThreshold(int value);
    public int realmGet$RSSI();
    public void realmSet$RSSI(int value);
    /**
     * LastSeen is a long rather than a Date, so it holds a raw number whose unit this interface
     * does not fix.
     */
    public long realmGet$LastSeen();
    public void realmSet$LastSeen(long value);
    public String realmGet$ExtraData();
    public void realmSet$ExtraData(String value);
}
