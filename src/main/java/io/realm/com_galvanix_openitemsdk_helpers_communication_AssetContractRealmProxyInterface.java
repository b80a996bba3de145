/*
 * Declares the Realm read and write pairs for a stored asset record: identifiers, price and
 * purchase data, photo fields, categories, vehicle and owner details, and several dates. Each
 * realmGet$ and realmSet$ pair maps to one column. On a managed object Realm serves the call from
 * the database, and setters need an open write transaction.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface {
    public String realmGet$AssetDescription();
    public void realmSet$AssetDescription(String value);
    public String realmGet$PrincipalID();
    public void realmSet$PrincipalID(String value);
    public String realmGet$Barcode();
    public void realmSet$Barcode(String value);
    public String realmGet$RFID();
    public void realmSet$RFID(String value);
    /**
     * PurchasePrice is a boxed Double, so, unlike the primitive fields, it can be stored and read
     * as null.
     */
    public Double realmGet$PurchasePrice();
    public void realmSet$PurchasePrice(Double value);
    public Date realmGet$PurchaseDate();
    public void realmSet$PurchaseDate(Date value);
    public String realmGet$Condition();
    public void realmSet$Condition(String value);
    public String realmGet$ServiceCode();
    public void realmSet$ServiceCode(String value);
    public String realmGet$PhotoGuid();
    public void realmSet$PhotoGuid(String value);
    /**
     * PhotoData is a String held beside the separate PhotoGuid string, and this interface links
     * the two in no way.
     */
    public String realmGet$PhotoData();
    public void realmSet$PhotoData(String value);
    public Date realmGet$LastEditDate();
    public void realmSet$LastEditDate(Date value);
    public boolean realmGet$Active();
    public void realmSet$Active(boolean value);
    public String realmGet$MinorCategory();
    public void realmSet$MinorCategory(String value);
    public String realmGet$CustomerID();
    public void realmSet$CustomerID(String value);
    public String realmGet$UserGuid();
    public void realmSet$UserGuid(String value);
    /**
     * Quantity is a primitive int that defaults to zero, and Active is a primitive boolean that
     * defaults to false, so neither is ever null.
     */
    public int realmGet$Quantity();
    public void realmSet$Quantity(int value);
    public String realmGet$Type();
    public void realmSet$Type(String value);
    public String realmGet$AssetName();
    public void realmSet$AssetName(String value);
    public String realmGet$VehicleGuid();
    public void realmSet$VehicleGuid(String value);
    public String realmGet$AssetGuid();
    public void realmSet$AssetGuid(String value);
    public String realmGet$ReasonCode();
    public void realmSet$ReasonCode(String value);
    /**
     * ReturnedDate, PurchaseDate, CreationDate and RegistrationDate are nullable Dates, so null is
     * a legal value for each, and callers must check before using one.
     */
    public Date realmGet$ReturnedDate();
    public void realmSet$ReturnedDate(Date value);
    public String realmGet$Colour();
    public void realmSet$Colour(String value);
    public String realmGet$Location();
    public void realmSet$Location(String value);
    public String realmGet$Make();
    public void realmSet$Make(String value);
    public Date realmGet$CreationDate();
    public void realmSet$CreationDate(Date value);
    public Date realmGet$RegistrationDate();
    public void realmSet$RegistrationDate(Date value);
    public String realmGet$SerialNumber();
    public void realmSet$SerialNumber(String value);
    public String realmGet$Model();
    public void realmSet$Model(String value);
    public String realmGet$UserDisplayName();
    public void realmSet$UserDisplayName(String value);
    public String realmGet$DisplayName();
    public void realmSet$DisplayName(String value);
    public String realmGet$DriverContract();
    public void realmSet$DriverContract(String value);
    public String realmGet$ContactNumber();
    public void realmSet$ContactNumber(String value);
    public String realmGet$MajorCategory();
    public void realmSet$MajorCategory(String value);
}
