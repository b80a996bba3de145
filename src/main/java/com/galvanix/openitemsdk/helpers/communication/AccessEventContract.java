/*
 * Holds one access-event record as a Realm-stored object whose public fields are filled from XML
 * attributes by Simple XML, and shows it in list and photo views through the display-item
 * interfaces. Display text comes from DisplayNameWithUserName, then DisplayName, then UserName,
 * and the same chain drives searching and ordering in compareTo. The photo URL is built from the
 * base URL held by OpenItemData, using UserGuid when it is set and otherwise PersonIdentifier with
 * the formatted LastEditDate. The realmGet$/realmSet$ pairs give Realm direct access to each
 * stored field, including the private isLocalDate flag, which has no XML attribute.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface;

import java.util.Date;

import org.simpleframework.xml.Attribute;

public class AccessEventContract extends RealmObject implements IPhotoDisplayItem, IDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface {

    /**
     * Indexed bounds of the principal's time window; both are optional in the XML and stay null
     * when the attribute is absent.
     */
    @Index
    @Attribute(required = false)
    public Date PrincipalStartTime;

    @Index
    @Attribute(required = false)
    public Date PrincipalEndTime;

    @Attribute(required = false)
    public boolean Undesired; //Does not want this user

    @Attribute(required = false)
    public boolean Blocked;

    /**
     * Base for both caps: getSoftcap returns it as is and getHardcap adds two; it is 0 when the
     * attribute is missing.
     */
    @Attribute(required = false)
    public int NumberOfGuests;

    /**
     * The only attribute here without required = false, so Simple XML rejects input that lacks it;
     * it is also the Realm primary key, so records with the same value map to one stored row.
     */
    @PrimaryKey
    @Attribute
    public String AccessEventGuid;

    //Customer Information
    @Attribute(required = false)
    public String CustomerID;

    @Attribute(required = false)
    public Date CustomerStartTime;

    @Attribute(required = false)
    public Date CustomerEndTime;

    @Index
    @Attribute(required = false)
    public String UserName;

    @Attribute(required = false)
    public String DisplayName;

    @Attribute(required = false)
    public String UserGroups;

    @Attribute(required = false)
    public String Comments;

    @Attribute(required = false)
    public String EventName;

    @Attribute(required = false)
    public String DisplayNameWithUserName;

    public int getSoftcap() {
        return NumberOfGuests;
    }
    /**
     * Allows two places beyond the soft cap, for example 5 guests gives a hard cap of 7; plain int
     * addition, so Integer.MAX_VALUE wraps to a negative number.
     */
    public int getHardcap() {
        return this.NumberOfGuests + 2;
    }

    /**
     * Identity comes from UserGuid, not the primary key AccessEventGuid, so a record without
     * UserGuid has a null id.
     */
    @Override
    public String _id() {
        return UserGuid;
    }
    /**
     * Category, description, code and type are all null for this item.
     */
    @Override
    public String _category() {return null;}
    @Override
    public String _display() {
        // StringHelper.isNullOrEmpty skips both null and empty names, falling back to UserName,
        // which may itself be null.
        if(!StringHelper.isNullOrEmpty(DisplayName)) {
            return DisplayName;
        }
        return UserName;
    }

    @Override
    public String _displaySelect() {
        // Falls back to _display, so _displaySelect is null only when all three name fields give
        // nothing.
        if(!StringHelper.isNullOrEmpty(DisplayNameWithUserName)) {
            return DisplayNameWithUserName;
        }
        return _display();
    }

    /**
     * Writes DisplayName only, which changes _display and, when DisplayNameWithUserName is empty,
     * _displaySelect too.
     */
    @Override
    public void _set_display(String _display) {this.DisplayName = _display;}
    @Override
    public String _description() {return null;}
    @Override
    public String _code() {return null;}

    @Override
    public String _type() {return null;}

    /**
     * Reports an image even though getImage returns no bytes; the picture is reached through
     * getPhotoUrl instead.
     */
    @Override
    public boolean hasImage() {return true;}

    /**
     * Searches match on the select text, UserGuid and PersonIdentifier, and any of the three
     * entries can be null.
     */
    public String[] _searchables() {
        return new String[] { _displaySelect(), _id(), PersonIdentifier };
    }

    /**
     * Indexed, and it identifies the user in the photo URL when UserGuid is empty.
     */
    @Index
    @Attribute(required = false)
    public String PersonIdentifier;

    /**
     * Picks the photo endpoint in getPhotoUrl and is the value _id returns.
     */
    @Attribute(required = false)
    public String UserGuid;

    @Attribute(required = false)
    public String SerialNumber;

    @Attribute(required = false)
    public String PrincipalID;

    @Attribute(required = false)
    public String ContactTel;

    @Attribute(required = false)
    public int UserTypeID; //TODO: use UserType object

    @Attribute(required = false)
    public Date EventTime;

    @Attribute(required = false)
    public int Attended;

    /**
     * Part of the photo URL when UserGuid is empty, so a new value yields a different URL.
     */
    @Attribute(required = false)
    public Date LastEditDate;

    private boolean isLocalDate;


    public AccessEventContract() {
        this.isLocalDate = false;
    }

    //IPhotoDisplayItem
    @Override
    public String getPhotoUrl() {

        // An empty or null UserGuid takes the Photos/Image path with PersonIdentifier and
        // LastEditDate; a UserGuid "abc" gives the base URL followed by "User/FacialImageRaw/abc".
        if (StringHelper.isNullOrEmpty(UserGuid)) {

            String result = OpenItemData.getInstance().getBaseUrl() + "Photos/Image?DrawImageType=UserFacialPhoto&userid=";
            result += PersonIdentifier;
            result += "&LastEditDate=";
            result += DateHelper.getDateTimeFileNameFormatted(LastEditDate);

            return result;
        }
        else {
            return OpenItemData.getInstance().getBaseUrl() + "User/FacialImageRaw/" + UserGuid;
        }

    }

    @Override
    public byte[] getImage() {
        // Always an empty array, never null, so callers can check length without a null test.
        return new byte[0];
    }
    /**
     * Image bytes are not stored on this item, so both setters ignore their input.
     */
    @Override
    public void setImage(byte[] image) {
        //Not Allowed
    }
    @Override
    public void setImageBase64(String base64image) {
        //Not Allowed
    }

    public void setIsLocalDate(boolean isLocalDate) {
        this.isLocalDate = isLocalDate;
    }

    public boolean getIsLocalDate() {
        return isLocalDate;
    }

    @Override
    public int compareTo(IDisplayItem o) {
        // When either side lacks select text, both sides are compared by _display, so the two
        // sides always use the same kind of text.
        if (this._displaySelect() == null || o._displaySelect() == null) {
            String mine = this._display();
            String theirs = o._display();
            if (mine == null || theirs == null) {
                // Null names sort first: null against "Ann" gives -1, "Ann" against null gives 1,
                // two nulls give 0.
                return mine == null ? (theirs == null ? 0 : -1) : 1;
            }
            return mine.compareToIgnoreCase(theirs);
        }
        else {
            // Case-insensitive, so "ann" and "Ann" compare as equal.
            return this._displaySelect().compareToIgnoreCase(o._displaySelect());
        }
    }

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public Date realmGet$EventTime() {
        return this.EventTime;
    }

    @Override
    public void realmSet$EventTime(Date value) {
        this.EventTime = value;
    }

    @Override
    public String realmGet$EventName() {
        return this.EventName;
    }

    @Override
    public void realmSet$EventName(String value) {
        this.EventName = value;
    }

    @Override
    public String realmGet$CustomerID() {
        return this.CustomerID;
    }

    @Override
    public void realmSet$CustomerID(String value) {
        this.CustomerID = value;
    }

    @Override
    public String realmGet$Comments() {
        return this.Comments;
    }

    @Override
    public void realmSet$Comments(String value) {
        this.Comments = value;
    }

    @Override
    public String realmGet$ContactTel() {
        return this.ContactTel;
    }

    @Override
    public void realmSet$ContactTel(String value) {
        this.ContactTel = value;
    }

    @Override
    public String realmGet$DisplayName() {
        return this.DisplayName;
    }

    @Override
    public void realmSet$DisplayName(String value) {
        this.DisplayName = value;
    }

    @Override
    public String realmGet$DisplayNameWithUserName() {
        return this.DisplayNameWithUserName;
    }

    @Override
    public void realmSet$DisplayNameWithUserName(String value) {
        this.DisplayNameWithUserName = value;
    }

    @Override
    public String realmGet$PersonIdentifier() {
        return this.PersonIdentifier;
    }

    @Override
    public void realmSet$PersonIdentifier(String value) {
        this.PersonIdentifier = value;
    }

    @Override
    public String realmGet$PrincipalID() {
        return this.PrincipalID;
    }

    @Override
    public void realmSet$PrincipalID(String value) {
        this.PrincipalID = value;
    }

    @Override
    public Date realmGet$PrincipalStartTime() {
        return this.PrincipalStartTime;
    }

    @Override
    public void realmSet$PrincipalStartTime(Date value) {
        this.PrincipalStartTime = value;
    }

    @Override
    public Date realmGet$PrincipalEndTime() {
        return this.PrincipalEndTime;
    }

    @Override
    public void realmSet$PrincipalEndTime(Date value) {
        this.PrincipalEndTime = value;
    }

    @Override
    public Date realmGet$CustomerStartTime() {
        return this.CustomerStartTime;
    }

    @Override
    public void realmSet$CustomerStartTime(Date value) {
        this.CustomerStartTime = value;
    }

    @Override
    public Date realmGet$CustomerEndTime() {
        return this.CustomerEndTime;
    }

    @Override
    public void realmSet$CustomerEndTime(Date value) {
        this.CustomerEndTime = value;
    }

    @Override
    public boolean realmGet$Blocked() {
        return this.Blocked;
    }

    @Override
    public void realmSet$Blocked(boolean value) {
        this.Blocked = value;
    }

    @Override
    public String realmGet$UserGuid() {
        return this.UserGuid;
    }

    @Override
    public void realmSet$UserGuid(String value) {
        this.UserGuid = value;
    }

    @Override
    public String realmGet$UserName() {
        return this.UserName;
    }

    @Override
    public void realmSet$UserName(String value) {
        this.UserName = value;
    }

    @Override
    public String realmGet$SerialNumber() {
        return this.SerialNumber;
    }

    @Override
    public void realmSet$SerialNumber(String value) {
        this.SerialNumber = value;
    }

    @Override
    public String realmGet$UserGroups() {
        return this.UserGroups;
    }

    @Override
    public void realmSet$UserGroups(String value) {
        this.UserGroups = value;
    }

    @Override
    public Date realmGet$LastEditDate() {
        return this.LastEditDate;
    }

    @Override
    public void realmSet$LastEditDate(Date value) {
        this.LastEditDate = value;
    }

    @Override
    public int realmGet$UserTypeID() {
        return this.UserTypeID;
    }

    @Override
    public void realmSet$UserTypeID(int value) {
        this.UserTypeID = value;
    }

    @Override
    public boolean realmGet$Undesired() {
        return this.Undesired;
    }

    @Override
    public void realmSet$Undesired(boolean value) {
        this.Undesired = value;
    }

    @Override
    public int realmGet$NumberOfGuests() {
        return this.NumberOfGuests;
    }

    @Override
    public void realmSet$NumberOfGuests(int value) {
        this.NumberOfGuests = value;
    }

    @Override
    public int realmGet$Attended() {
        return this.Attended;
    }

    @Override
    public void realmSet$Attended(int value) {
        this.Attended = value;
    }

    /**
     * Primary key accessors; Realm uses this value to find the stored row.
     */
    @Override
    public String realmGet$AccessEventGuid() {
        return this.AccessEventGuid;
    }

    @Override
    public void realmSet$AccessEventGuid(String value) {
        this.AccessEventGuid = value;
    }

    /**
     * The one accessor pair for a private field, so isLocalDate is kept in Realm while XML never
     * carries it.
     */
    @Override
    public boolean realmGet$isLocalDate() {
        return this.isLocalDate;
    }

    @Override
    public void realmSet$isLocalDate(boolean value) {
        this.isLocalDate = value;
    }
}
