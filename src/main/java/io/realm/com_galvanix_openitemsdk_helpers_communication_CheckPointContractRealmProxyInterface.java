/*
 * Gives Realm typed access to a checkpoint's ID, names, type, direction, barcode and its hash, URL
 * and last edit date; every setter takes the type its getter returns.
 */
package io.realm;

import java.util.Date;

/**
 * Realm accessor contract for CheckPointContract: one getter and setter per stored field, named
 * after it.
 */
public interface com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface {
    /**
     * A primitive int, so this ID can never be null, unlike the String fields.
     */
    public int realmGet$CheckpointID();
    public void realmSet$CheckpointID(int value);
    public String realmGet$CheckpointName();
    public void realmSet$CheckpointName(String value);
    public String realmGet$CheckpointType();
    public void realmSet$CheckpointType(String value);
    public String realmGet$Direction();
    public void realmSet$Direction(String value);
    /**
     * Held as a java.util.Date, not as text.
     */
    public Date realmGet$LastEditDate();
    public void realmSet$LastEditDate(Date value);
    public String realmGet$Barcode();
    public void realmSet$Barcode(String value);
    public String realmGet$BarcodeHash();
    public void realmSet$BarcodeHash(String value);
    public String realmGet$Url();
    public void realmSet$Url(String value);
    public String realmGet$ShortName();
    public void realmSet$ShortName(String value);
}
