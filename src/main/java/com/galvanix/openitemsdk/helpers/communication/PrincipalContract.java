/*
 * Holds a principal record as a Realm object keyed by PrincipalID and lets it appear in display
 * lists through IDisplayItem. The list id is PrincipalID, and both _display and _displaySelect
 * return PrincipalName. _set_display overwrites that name, so editing the display text edits the
 * stored name. Category, description, type and code are always null, and compareTo treats every
 * pair as equal. The remaining fields carry contact, registration, region, location and color
 * details with no logic attached.
 */
package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface;

public class PrincipalContract extends RealmObject implements IDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface {

    /**
     * Realm enforces uniqueness of this id among stored principals; _id returns the same value.
     */
    @PrimaryKey
    public String PrincipalID;
    public String PrincipalName;
    /**
     * A primitive int, so a principal built without a client id reads as 0.
     */
    public int ClientID ;
    public String VersionNumber ;
    public String VatNumber;
    public String RegistrationNumber  ;
    public String ContactName ;
    public String RegionID ;
    public String PrincipalTelNo;
    public String Email  ;
    public String Address  ;
    public String Website;
    /**
     * Coordinates are kept as text, so any numeric use has to parse them; nothing here checks
     * their format.
     */
    public String Latitude;
    public String Longitude;
    public String Color;

    @Override
    public String _id() {
        return PrincipalID;
    }

    @Override
    public String _category() {
        return null;
    }

    @Override
    public String _description() {
        return null;
    }

    @Override
    public String _display() {
        return PrincipalName;
    }

    @Override
    public String _displaySelect() {
        return PrincipalName;
    }

    /**
     * This is the only display-interface method here that changes state. After it runs, _display,
     * _displaySelect and realmGet$PrincipalName all return the new text, including null if null is
     * passed.
     */
    @Override
    public void _set_display(String display) {

        PrincipalName = display;

    }

    @Override
    public String _type() {
        return null;
    }

    @Override
    public String _code() {
        return null;
    }

    /**
     * Returning 0 for every argument makes all principals compare equal, so a stable sort such as
     * Collections.sort leaves them in their given order.
     */
    @Override
    public int compareTo(IDisplayItem iDisplayItem) {
        return 0;
    }

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public String realmGet$PrincipalID() {
        return this.PrincipalID;
    }

    @Override
    public void realmSet$PrincipalID(String value) {
        this.PrincipalID = value;
    }

    @Override
    public String realmGet$PrincipalName() {
        return this.PrincipalName;
    }

    /**
     * Writes the same field as _set_display, so either path changes the displayed name.
     */
    @Override
    public void realmSet$PrincipalName(String value) {
        this.PrincipalName = value;
    }

    /**
     * ClientID is the only field here whose accessors pass an int.
     */
    @Override
    public int realmGet$ClientID() {
        return this.ClientID;
    }

    @Override
    public void realmSet$ClientID(int value) {
        this.ClientID = value;
    }

    @Override
    public String realmGet$VersionNumber() {
        return this.VersionNumber;
    }

    @Override
    public void realmSet$VersionNumber(String value) {
        this.VersionNumber = value;
    }

    @Override
    public String realmGet$VatNumber() {
        return this.VatNumber;
    }

    @Override
    public void realmSet$VatNumber(String value) {
        this.VatNumber = value;
    }

    @Override
    public String realmGet$RegistrationNumber() {
        return this.RegistrationNumber;
    }

    @Override
    public void realmSet$RegistrationNumber(String value) {
        this.RegistrationNumber = value;
    }

    @Override
    public String realmGet$ContactName() {
        return this.ContactName;
    }

    @Override
    public void realmSet$ContactName(String value) {
        this.ContactName = value;
    }

    @Override
    public String realmGet$RegionID() {
        return this.RegionID;
    }

    @Override
    public void realmSet$RegionID(String value) {
        this.RegionID = value;
    }

    @Override
    public String realmGet$PrincipalTelNo() {
        return this.PrincipalTelNo;
    }

    @Override
    public void realmSet$PrincipalTelNo(String value) {
        this.PrincipalTelNo = value;
    }

    @Override
    public String realmGet$Email() {
        return this.Email;
    }

    @Override
    public void realmSet$Email(String value) {
        this.Email = value;
    }

    @Override
    public String realmGet$Address() {
        return this.Address;
    }

    @Override
    public void realmSet$Address(String value) {
        this.Address = value;
    }

    @Override
    public String realmGet$Website() {
        return this.Website;
    }

    @Override
    public void realmSet$Website(String value) {
        this.Website = value;
    }

    @Override
    public String realmGet$Latitude() {
        return this.Latitude;
    }

    @Override
    public void realmSet$Latitude(String value) {
        this.Latitude = value;
    }

    @Override
    public String realmGet$Longitude() {
        return this.Longitude;
    }

    @Override
    public void realmSet$Longitude(String value) {
        this.Longitude = value;
    }

    @Override
    public String realmGet$Color() {
        return this.Color;
    }

    @Override
    public void realmSet$Color(String value) {
        this.Color = value;
    }
}
