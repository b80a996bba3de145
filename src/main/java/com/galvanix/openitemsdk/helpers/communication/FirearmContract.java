/*
 * A Realm-stored firearm record with its license, purchase, ownership and status details, offered
 * to list and photo display code as an IPhotoDisplayItem. Identity and text come from Barcode
 * first: _id falls back to the primary key FirearmGuid, and _display falls back from DisplayName
 * to text composed from barcode, type, make, caliber, model and serial. Sorting compares that
 * display text. The photo is reached only through a URL built from PhotoGuid, since this class
 * keeps no image bytes.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FirearmContract extends RealmObject implements IPhotoDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface {
    /**
     * The primary key of the stored record, and also the _id used when Barcode is empty.
     */
    @PrimaryKey
    public String FirearmGuid;
    public boolean Active;
    public String Barcode;
    public String BackOfLicenseNumber;
    public String Caliber;
    public String Description;
    public String DisplayName;
    public int FirearmTypeID;
    public String FirearmTypeName;
    public Date LicenseExpiryDate;
    public Date LicenseIssueDate;
    public String LicenseNumber;
    public Date PurchaseDate;
    /**
     * Boxed, so it may be null, whereas the primitive fields default to 0 or false; the same holds
     * for LastFirearmStatusID.
     */
    public Double PurchasePrice;
    public String SerialNumber;
    public String UserDisplayName;
    public String Make;
    public String Model;
    public Date CreationDate;
    public Date LastEditDate;
    public boolean PrivateFirearm;
    public String Type;
    public String PrincipalID;
    public String CustomerID;
    public String RFID;
    public Integer   LastFirearmStatusID;
    public String Location;
    public String  Condition;
    public String CustomerName;
    public String PhotoGuid;
    public String PhotoBase64;

    public FirearmContract() {
        super();
    }

    @Override
    public String _id() {
        // Barcode wins over the guid, so two records that share a barcode share an _id even though
        // their primary keys differ.
        if (!StringHelper.isNullOrEmpty(this.Barcode)) return this.Barcode;
        return this.FirearmGuid;
    }

    @Override
    public String _display() {
        // A non-empty DisplayName is used as it is. Otherwise, with Barcode B1, Make M, Caliber
        // 9mm, Model X and SerialNumber S, the result is B1, a newline, "M - 9mm - X", another
        // newline, then S. Caliber and Model are joined with dashes even when Make is empty. A
        // null Barcode with other fields set starts the text with "null", and with nothing set at
        // all the result is null.
        if (!StringHelper.isNullOrEmpty(this.DisplayName)) return this.DisplayName;
        String displayString = this.Barcode;
        if (!StringHelper.isNullOrEmpty(this.FirearmTypeName)) displayString += "\n" + this.FirearmTypeName;
        if (!StringHelper.isNullOrEmpty(this.Make)) displayString += "\n" + this.Make;
        if (!StringHelper.isNullOrEmpty(this.Caliber)) displayString += " - " + this.Caliber;
        if (!StringHelper.isNullOrEmpty(this.Model)) displayString += " - " + this.Model;
        if (!StringHelper.isNullOrEmpty(this.SerialNumber)) displayString += "\n" + this.SerialNumber;
        return displayString;
    }

    @Override
    public String _displaySelect() {
        return this._display();
    }

    @Override
    public int compareTo(IDisplayItem otherDisplayItem) {
        // Plain case-sensitive String order on the display text. Both texts must be non-null: ours
        // is null only when Barcode is null and DisplayName and every composed field are empty.
        return this._displaySelect().compareTo(otherDisplayItem._displaySelect());
    }

    @Override
    public String _description() {
        return null;
    }

    @Override
    public String _code() {
        return null;
    }

    @Override
    public String _type() {
        return null;
    }

    @Override
    public String _category() {
        return null;
    }
    @Override
    public void _set_display(String _display) {
        // Any non-empty value replaces the composed text from then on, and an empty value brings
        // the composed text back.
        this.DisplayName = _display;
    }

    @Override
    public String getPhotoUrl() {
        String URL = "";
        // With no PhotoGuid the URL stays empty. The edit date is added only when it is set, and
        // it is formatted in the device's default time zone.
        if ( !StringHelper.isNullOrEmpty(this.PhotoGuid) ) {
            URL = OpenItemData.getInstance().getBaseUrl() + "Photos/Image?DrawImageType=Photo&PhotoGuid=" + this.PhotoGuid;
            if (this.LastEditDate != null) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHss");

                URL += "&LastEditDate=" + formatter.format(this.LastEditDate);
            }
        }
        return URL;
    }
    @Override
    public boolean hasImage() { return !StringHelper.isNullOrEmpty(this.PhotoGuid); }
    @Override
    public byte[] getImage() { return new byte[0];  }
    @Override
    public void setImage(byte[] imageData) {

    }

    /**
     * Ignores its argument, so PhotoBase64 changes only through its realm accessor or through the
     * field itself.
     */
    @Override
    public void setImageBase64(String imageString) {
    }

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public String realmGet$FirearmGuid() {
        return this.FirearmGuid;
    }

    /**
     * Changing FirearmGuid changes the record's primary key and, when Barcode is empty, also its
     * _id.
     */
    @Override
    public void realmSet$FirearmGuid(String value) {
        this.FirearmGuid = value;
    }

    /**
     * Primitive, so an unset flag reads as false rather than as unknown; PrivateFirearm behaves
     * the same way.
     */
    @Override
    public boolean realmGet$Active() {
        return this.Active;
    }

    @Override
    public void realmSet$Active(boolean value) {
        this.Active = value;
    }

    @Override
    public String realmGet$Barcode() {
        return this.Barcode;
    }

    /**
     * Barcode feeds both _id and the first line of the composed display text.
     */
    @Override
    public void realmSet$Barcode(String value) {
        this.Barcode = value;
    }

    @Override
    public String realmGet$BackOfLicenseNumber() {
        return this.BackOfLicenseNumber;
    }

    @Override
    public void realmSet$BackOfLicenseNumber(String value) {
        this.BackOfLicenseNumber = value;
    }

    @Override
    public String realmGet$Caliber() {
        return this.Caliber;
    }

    @Override
    public void realmSet$Caliber(String value) {
        this.Caliber = value;
    }

    @Override
    public String realmGet$Description() {
        return this.Description;
    }

    @Override
    public void realmSet$Description(String value) {
        this.Description = value;
    }

    @Override
    public String realmGet$DisplayName() {
        return this.DisplayName;
    }

    /**
     * A non-empty DisplayName overrides the composed display text; _set_display writes this same
     * field.
     */
    @Override
    public void realmSet$DisplayName(String value) {
        this.DisplayName = value;
    }

    @Override
    public int realmGet$FirearmTypeID() {
        return this.FirearmTypeID;
    }

    @Override
    public void realmSet$FirearmTypeID(int value) {
        this.FirearmTypeID = value;
    }

    @Override
    public String realmGet$FirearmTypeName() {
        return this.FirearmTypeName;
    }

    /**
     * When set, FirearmTypeName becomes the second line of the composed text.
     */
    @Override
    public void realmSet$FirearmTypeName(String value) {
        this.FirearmTypeName = value;
    }

    @Override
    public Date realmGet$LicenseExpiryDate() {
        return this.LicenseExpiryDate;
    }

    @Override
    public void realmSet$LicenseExpiryDate(Date value) {
        this.LicenseExpiryDate = value;
    }

    @Override
    public Date realmGet$LicenseIssueDate() {
        return this.LicenseIssueDate;
    }

    @Override
    public void realmSet$LicenseIssueDate(Date value) {
        this.LicenseIssueDate = value;
    }

    @Override
    public String realmGet$LicenseNumber() {
        return this.LicenseNumber;
    }

    @Override
    public void realmSet$LicenseNumber(String value) {
        this.LicenseNumber = value;
    }

    @Override
    public Date realmGet$PurchaseDate() {
        return this.PurchaseDate;
    }

    @Override
    public void realmSet$PurchaseDate(Date value) {
        this.PurchaseDate = value;
    }

    /**
     * May return null, and unboxing a null into a double throws NullPointerException.
     */
    @Override
    public Double realmGet$PurchasePrice() {
        return this.PurchasePrice;
    }

    @Override
    public void realmSet$PurchasePrice(Double value) {
        this.PurchasePrice = value;
    }

    @Override
    public String realmGet$SerialNumber() {
        return this.SerialNumber;
    }

    /**
     * SerialNumber ends the composed text on its own line.
     */
    @Override
    public void realmSet$SerialNumber(String value) {
        this.SerialNumber = value;
    }

    @Override
    public String realmGet$UserDisplayName() {
        return this.UserDisplayName;
    }

    @Override
    public void realmSet$UserDisplayName(String value) {
        this.UserDisplayName = value;
    }

    @Override
    public String realmGet$Make() {
        return this.Make;
    }

    /**
     * Make starts the line that Caliber and Model are then joined onto with dashes.
     */
    @Override
    public void realmSet$Make(String value) {
        this.Make = value;
    }

    @Override
    public String realmGet$Model() {
        return this.Model;
    }

    @Override
    public void realmSet$Model(String value) {
        this.Model = value;
    }

    @Override
    public Date realmGet$CreationDate() {
        return this.CreationDate;
    }

    @Override
    public void realmSet$CreationDate(Date value) {
        this.CreationDate = value;
    }

    @Override
    public Date realmGet$LastEditDate() {
        return this.LastEditDate;
    }

    /**
     * LastEditDate is appended to the photo URL when it is set.
     */
    @Override
    public void realmSet$LastEditDate(Date value) {
        this.LastEditDate = value;
    }

    @Override
    public boolean realmGet$PrivateFirearm() {
        return this.PrivateFirearm;
    }

    @Override
    public void realmSet$PrivateFirearm(boolean value) {
        this.PrivateFirearm = value;
    }

    @Override
    public String realmGet$Type() {
        return this.Type;
    }

    @Override
    public void realmSet$Type(String value) {
        this.Type = value;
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
    public String realmGet$CustomerID() {
        return this.CustomerID;
    }

    @Override
    public void realmSet$CustomerID(String value) {
        this.CustomerID = value;
    }

    @Override
    public String realmGet$RFID() {
        return this.RFID;
    }

    @Override
    public void realmSet$RFID(String value) {
        this.RFID = value;
    }

    /**
     * Boxed, so a null value stays distinct from a status of 0.
     */
    @Override
    public Integer realmGet$LastFirearmStatusID() {
        return this.LastFirearmStatusID;
    }

    @Override
    public void realmSet$LastFirearmStatusID(Integer value) {
        this.LastFirearmStatusID = value;
    }

    @Override
    public String realmGet$Location() {
        return this.Location;
    }

    @Override
    public void realmSet$Location(String value) {
        this.Location = value;
    }

    @Override
    public String realmGet$Condition() {
        return this.Condition;
    }

    @Override
    public void realmSet$Condition(String value) {
        this.Condition = value;
    }

    @Override
    public String realmGet$CustomerName() {
        return this.CustomerName;
    }

    @Override
    public void realmSet$CustomerName(String value) {
        this.CustomerName = value;
    }

    @Override
    public String realmGet$PhotoGuid() {
        return this.PhotoGuid;
    }

    /**
     * PhotoGuid decides both hasImage and whether getPhotoUrl returns anything.
     */
    @Override
    public void realmSet$PhotoGuid(String value) {
        this.PhotoGuid = value;
    }

    @Override
    public String realmGet$PhotoBase64() {
        return this.PhotoBase64;
    }

    /**
     * In this class, only these accessors touch PhotoBase64; no display method reads it.
     */
    @Override
    public void realmSet$PhotoBase64(String value) {
        this.PhotoBase64 = value;
    }
}
