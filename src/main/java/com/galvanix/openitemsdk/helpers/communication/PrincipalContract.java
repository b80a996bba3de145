package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-persisted principal exposed as a selectable display item keyed by PrincipalID. Coordinates
 * and color are kept as raw strings.
 */
public class PrincipalContract extends RealmObject implements IDisplayItem {

    @PrimaryKey
    public String PrincipalID;
    public String PrincipalName;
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
     * Editing the display text renames the principal. On a managed Realm object this must happen
     * inside a write transaction.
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
     * Always 0, so any sort keeps insertion order.
     */
    @Override
    public int compareTo(IDisplayItem iDisplayItem) {
        return 0;
    }
}
