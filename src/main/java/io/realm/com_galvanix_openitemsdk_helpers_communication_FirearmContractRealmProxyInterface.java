/*
 * Gives Realm typed access to a firearm record, covering licence dates, purchase details, type,
 * ownership, status, location and photo fields. Every setter takes the type its getter returns, so
 * code that copies a record moves each field through its matching pair.
 */
package io.realm;

import java.util.Date;

/**
 * Realm accessor contract for FirearmContract: one getter and setter per stored field, named
 * after it.
 */
public interface com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface {
    public String realmGet$FirearmGuid();
    public void realmSet$FirearmGuid(String value);
    /**
     * Active and PrivateFirearm are primitive booleans and always hold true or false.
     */
    public boolean realmGet$Active();
    public void realmSet$Active(boolean value);
    public String realmGet$Barcode();
    public void realmSet$Barcode(String value);
    public String realmGet$BackOfLicenseNumber();
    public void realmSet$BackOfLicenseNumber(String value);
    public String realmGet$Caliber();
    public void realmSet$Caliber(String value);
    public String realmGet$Description();
    public void realmSet$Description(String value);
    public String realmGet$DisplayName();
    public void realmSet$DisplayName(String value);
    /**
     * The type is held both as an int ID and as its name, matching the two fields of
     * FirearmTypeContract.
     */
    public int realmGet$FirearmTypeID();
    public void realmSet$FirearmTypeID(int value);
    public String realmGet$FirearmTypeName();
    public void realmSet$FirearmTypeName(String value);
    /**
     * Expiry, issue, purchase, creation and last edit are all java.util.Date values.
     */
    public Date realmGet$LicenseExpiryDate();
    public void realmSet$LicenseExpiryDate(Date value);
    public Date realmGet$LicenseIssueDate();
    public void realmSet$LicenseIssueDate(Date value);
    public String realmGet$LicenseNumber();
    public void realmSet$LicenseNumber(String value);
    public Date realmGet$PurchaseDate();
    public void realmSet$PurchaseDate(Date value);
    /**
     * PurchasePrice is a boxed Double, so a price may be absent; unboxing a null throws
     * NullPointerException.
     */
    public Double realmGet$PurchasePrice();
    public void realmSet$PurchasePrice(Double value);
    public String realmGet$SerialNumber();
    public void realmSet$SerialNumber(String value);
    public String realmGet$UserDisplayName();
    public void realmSet$UserDisplayName(String value);
    public String realmGet$Make();
    public void realmSet$Make(String value);
    public String realmGet$Model();
    public void realmSet$Model(String value);
    public Date realmGet$CreationDate();
    public void realmSet$CreationDate(Date value);
    public Date realmGet$LastEditDate();
    public void realmSet$LastEditDate(Date value);
    public boolean realmGet$PrivateFirearm();
    public void realmSet$PrivateFirearm(boolean value);
    /**
     * Type is a String kept separately from FirearmTypeID and FirearmTypeName.
     */
    public String realmGet$Type();
    public void realmSet$Type(String value);
    public String realmGet$PrincipalID();
    public void realmSet$PrincipalID(String value);
    /**
     * PrincipalID and CustomerID are Strings, as in CustomerContract.
     */
    public String realmGet$CustomerID();
    public void realmSet$CustomerID(String value);
    public String realmGet$RFID();
    public void realmSet$RFID(String value);
    /**
     * A boxed Integer that may be null, unlike the int FirearmTypeID.
     */
    public Integer realmGet$LastFirearmStatusID();
    public void realmSet$LastFirearmStatusID(Integer value);
    public String realmGet$Location();
    public void realmSet$Location(String value);
    public String realmGet$Condition();
    public void realmSet$Condition(String value);
    public String realmGet$CustomerName();
    public void realmSet$CustomerName(String value);
    /**
     * The photo can be held as a GUID reference, as Base64 text, or both; nothing here ties the
     * two together.
     */
    public String realmGet$PhotoGuid();
    public void realmSet$PhotoGuid(String value);
    public String realmGet$PhotoBase64();
    public void realmSet$PhotoBase64(String value);
}
