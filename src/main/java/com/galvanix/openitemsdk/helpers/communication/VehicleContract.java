/*
 * Holds one vehicle record that Realm stores under its VehicleGuid primary key, and presents it
 * through IDisplayItem for lists and pickers. The map constructor fills the fields from string
 * pairs, then calls ensureVehicleContract to derive ValidUntilDate, Valid and DisplayName from the
 * raw fields. The display methods (_displayFull, _displaySelect, _display, compareTo) build on
 * each other and fall back to the registration number or VIN when fields are empty. Every field
 * read and write in the logic goes through the realmGet$/realmSet$ accessors required by the proxy
 * interface, so a managed RealmObjectProxy instance can supply its own values in their place.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

/**
 * Vehicle contract
 * Contains the base details for a vehicle.
 */
public class VehicleContract  extends RealmObject implements IDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface {

    public boolean Active;
    public String Barcode;
    public boolean Blocked;
    /**
     * Boxed numeric and Boolean fields such as this one can be null, which means "not supplied",
     * while the primitive fields default to false or 0.
     */
    public Double Capacity;
    public int ClientID;
    public String Color;
    public String Comments;
    public String ConsumptionStandardID;
    public String DisplayName;
    public Date LastEditDate;
    public Double LoadCapacity;
    public String Make;
    public String MinClassCode;
    public String Model;
    public int OdometerReading;
    public String PrincipalID;
    public String RFID;
    public String RFID1;
    public String RFID2;
    public String SIM;
    public String TempVehicleRegNo;
    public String TransporterID;
    public String TransporterName;
    public Boolean Undesired;
    public String VIN;
    public Boolean Valid;
    public String ValidUntil;
    /**
     * Parsed form of ValidUntil, set only by ensureVehicleContract; getValidUntilFormattedDate
     * prefers it over the raw string.
     */
    public Date ValidUntilDate;
    public String VehicleDescription;
    /**
     * Realm identifies the stored row by this value, so two contracts with the same guid refer to
     * the same record.
     */
    @PrimaryKey
    public String VehicleGuid;
    public String VehicleRegNo;
    public Integer VehicleTypeID;

    /**
     * Kept in memory only: Realm skips this field when it stores or loads the object.
     */
    @Ignore
    public VisitorScheduleContract VisitorSchedule;

    public VehicleContract() {
        // A managed proxy subclass needs its object context attached before any accessor runs, so
        // this check comes first in both constructors.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public VehicleContract(HashMap<String, String> map)
    {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        try
        {
            // Copies the map's values into matching fields; a "RegNo" key is then used only when
            // no VehicleRegNo was filled, so an explicit VehicleRegNo wins.
            JSONHelper.updateFromStringMap(this, map);
            if (map.containsKey("RegNo") && StringHelper.isNullOrEmpty(realmGet$VehicleRegNo()))
                realmSet$VehicleRegNo(map.get("RegNo"));

            // Must run after the fields are filled, because it reads ValidUntil and the
            // registration, make, model and color to derive the other fields.
            ensureVehicleContract();
        }
        catch(Exception e)
        {
            // Any failure is recorded and swallowed, so the caller still gets an object, possibly
            // with only some fields set and no derived values.
            Crashlytics.getInstance().recordException(e);
        }
    }

    /** ensureVehicleContract
     * Derives ValidUntilDate and Valid from ValidUntil and refreshes the display name
     */
    public void ensureVehicleContract()
    {
        // With a null or empty ValidUntil, the earlier ValidUntilDate and Valid stay as they were;
        // DisplayName is rebuilt in every case.
        if (!StringHelper.isNullOrEmpty(realmGet$ValidUntil()))
        {
            realmSet$ValidUntilDate(StringHelper.parseDate(realmGet$ValidUntil()));
            realmSet$Valid(StringHelper.isLicenseDateValid(realmGet$ValidUntilDate(), 0));
        }
        realmSet$DisplayName(_displayFull());
    }

    /** getValidUntilFormattedDate
     * Returns the formatted ValidUntilDate
     * @return Formatted string
     */
    public String getValidUntilFormattedDate()
    {
        // Falls back in order: the parsed date formatted as date only, then the raw ValidUntil
        // text, then an empty string, so the result is never null.
        if (realmGet$ValidUntilDate() !=null) return DateHelper.getDateOnlyFormatted(realmGet$ValidUntilDate());
        if (realmGet$ValidUntil() == null) return "";
        return realmGet$ValidUntil();
    }

    /** isTrailer
     * Returns true if the vehicle is marked as trailer
     */
    public Boolean isTrailer() {
        // The null check comes first so that a missing type id yields false instead of failing on
        // unboxing; only the exact value 50 counts.
        return realmGet$VehicleTypeID() !=null && realmGet$VehicleTypeID()==50;
    }

    /** getValidColor
     * Returns the color resource matching the Valid flag
     */
    public int getValidColor()
    {
        // Three states map to three colors: null (never derived) gives grey, true gives success
        // and false gives warning.
        if (realmGet$Valid() == null) return R.color.defaultgrey;
        if (realmGet$Valid()) return R.color.success;
        return R.color.warning;
    }

    /** isLicenseValid
     * Returns if the license is valid
     * @return bool
     */
    public Boolean isLicenseValid()
    {
        // Returns the boxed flag as is, so callers get null when validity was never derived.
        return realmGet$Valid();
    }

    /** _id
     * Returns the id of the item
     * @return string
     */
    @Override
    public String _id() {
        // Prefers the registration number; with none, the VIN is used, which itself may be null.
        if (StringHelper.isNullOrEmpty(realmGet$VehicleRegNo()))
            return realmGet$VIN();
        return realmGet$VehicleRegNo();
    }

    /** Returns true if this instance of VehicleContract is a fleet barcode */
    public Boolean isFleet() {
        // True when a barcode exists and differs from the registration number. The comparison is
        // case-sensitive here, while _displayFull compares ignoring case, so barcode "abc1" with
        // registration "ABC1" counts as fleet yet is hidden in the full display.
        return !StringHelper.isNullOrEmpty(realmGet$Barcode()) && !Objects.equals(realmGet$Barcode(), realmGet$VehicleRegNo());
    }

    /** _category
     * Returns the category
     * @return string
     */
    @Override
    public String _category() {
        return null;
    }

    /** _code
     * Returns the item code
     * @return string
     */
    @Override
    public String _code() {
        return null;
    }

    /** _type
     * Returns the item type
     * @return string
     */
    @Override
    public String _type() {
        return null;
    }

    /** _display
     * Returns the display name, or the id if the display name is empty
     * @return string
     */
    @Override
    public String _display() {
        if (StringHelper.isNullOrEmpty(realmGet$DisplayName()))
            return _id();
        return realmGet$DisplayName();
    }

    /** _displayFull
     * Returns extended display details for item
     * @return string
     */
    public String _displayFull() {

        // Each non-empty part ends with CRLF, so the result has a trailing line break or is ""
        // when all parts are empty. Example: registration "ABC1", barcode "abc1", make "Ford"
        // gives "ABC1\r\nFord\r\n", because the barcode matches ignoring case.
        String r = "";
        if (!StringHelper.isNullOrEmpty(realmGet$VehicleRegNo())) r = r + realmGet$VehicleRegNo()  + "\r\n";

        if (!StringHelper.isNullOrEmpty(realmGet$Barcode()) && !realmGet$Barcode().equalsIgnoreCase(realmGet$VehicleRegNo())) r = r + realmGet$Barcode()  + "\r\n";

        if (!StringHelper.isNullOrEmpty(realmGet$Make())) r = r + realmGet$Make() + "\r\n";
        if (!StringHelper.isNullOrEmpty(realmGet$Model())) r = r + realmGet$Model() + "\r\n";
        if (!StringHelper.isNullOrEmpty(realmGet$Color())) r = r + realmGet$Color() + "\r\n";

        return r;
    }

    @Override
    public String _description() {
        return null;
    }

    /** _displaySelect
     * Returns extended display details for item
     * @return string
     */
    @Override
    public String _displaySelect() {
        // When DisplayName is empty or is just the registration number, the multi-line full
        // description is shown instead, so a picker row carries make, model and color.
        if (StringHelper.isNullOrEmpty(realmGet$DisplayName()) || realmGet$DisplayName().equalsIgnoreCase(realmGet$VehicleRegNo())) {
            return _displayFull();
        }
        return realmGet$DisplayName();
    }

    @Override
    public void _set_display(String val) {
        realmSet$DisplayName(val);
    }

    @Override
    public int compareTo(IDisplayItem isc) {
        // Sorts by the picker text ignoring case; when either side has none, the shorter _display
        // text is compared instead.
        if (_displaySelect() == null || isc._displaySelect() == null) return _display().compareToIgnoreCase(isc._display());
        return _displaySelect().compareToIgnoreCase(isc._displaySelect());
    }

    /**
     * The getters and setters below read and write the public fields directly; a managed proxy
     * instance overrides them.
     */
    @Override
    public boolean realmGet$Active() {
        return this.Active;
    }

    @Override
    public String realmGet$Barcode() {
        return this.Barcode;
    }

    @Override
    public boolean realmGet$Blocked() {
        return this.Blocked;
    }

    @Override
    public Double realmGet$Capacity() {
        return this.Capacity;
    }

    @Override
    public int realmGet$ClientID() {
        return this.ClientID;
    }

    @Override
    public String realmGet$Color() {
        return this.Color;
    }

    @Override
    public String realmGet$Comments() {
        return this.Comments;
    }

    @Override
    public String realmGet$ConsumptionStandardID() {
        return this.ConsumptionStandardID;
    }

    @Override
    public String realmGet$DisplayName() {
        return this.DisplayName;
    }

    @Override
    public Date realmGet$LastEditDate() {
        return this.LastEditDate;
    }

    @Override
    public Double realmGet$LoadCapacity() {
        return this.LoadCapacity;
    }

    @Override
    public String realmGet$Make() {
        return this.Make;
    }

    @Override
    public String realmGet$MinClassCode() {
        return this.MinClassCode;
    }

    @Override
    public String realmGet$Model() {
        return this.Model;
    }

    @Override
    public int realmGet$OdometerReading() {
        return this.OdometerReading;
    }

    @Override
    public String realmGet$PrincipalID() {
        return this.PrincipalID;
    }

    @Override
    public String realmGet$RFID() {
        return this.RFID;
    }

    @Override
    public String realmGet$RFID1() {
        return this.RFID1;
    }

    @Override
    public String realmGet$RFID2() {
        return this.RFID2;
    }

    @Override
    public String realmGet$SIM() {
        return this.SIM;
    }

    @Override
    public String realmGet$TempVehicleRegNo() {
        return this.TempVehicleRegNo;
    }

    @Override
    public String realmGet$TransporterID() {
        return this.TransporterID;
    }

    @Override
    public String realmGet$TransporterName() {
        return this.TransporterName;
    }

    @Override
    public Boolean realmGet$Undesired() {
        return this.Undesired;
    }

    @Override
    public String realmGet$VIN() {
        return this.VIN;
    }

    @Override
    public Boolean realmGet$Valid() {
        return this.Valid;
    }

    @Override
    public String realmGet$ValidUntil() {
        return this.ValidUntil;
    }

    @Override
    public Date realmGet$ValidUntilDate() {
        return this.ValidUntilDate;
    }

    @Override
    public String realmGet$VehicleDescription() {
        return this.VehicleDescription;
    }

    @Override
    public String realmGet$VehicleGuid() {
        return this.VehicleGuid;
    }

    @Override
    public String realmGet$VehicleRegNo() {
        return this.VehicleRegNo;
    }

    @Override
    public Integer realmGet$VehicleTypeID() {
        return this.VehicleTypeID;
    }

    @Override
    public void realmSet$Active(boolean value) {
        this.Active = value;
    }

    @Override
    public void realmSet$Barcode(String value) {
        this.Barcode = value;
    }

    @Override
    public void realmSet$Blocked(boolean value) {
        this.Blocked = value;
    }

    @Override
    public void realmSet$Capacity(Double value) {
        this.Capacity = value;
    }

    @Override
    public void realmSet$ClientID(int value) {
        this.ClientID = value;
    }

    @Override
    public void realmSet$Color(String value) {
        this.Color = value;
    }

    @Override
    public void realmSet$Comments(String value) {
        this.Comments = value;
    }

    @Override
    public void realmSet$ConsumptionStandardID(String value) {
        this.ConsumptionStandardID = value;
    }

    @Override
    public void realmSet$DisplayName(String value) {
        this.DisplayName = value;
    }

    @Override
    public void realmSet$LastEditDate(Date value) {
        this.LastEditDate = value;
    }

    @Override
    public void realmSet$LoadCapacity(Double value) {
        this.LoadCapacity = value;
    }

    @Override
    public void realmSet$Make(String value) {
        this.Make = value;
    }

    @Override
    public void realmSet$MinClassCode(String value) {
        this.MinClassCode = value;
    }

    @Override
    public void realmSet$Model(String value) {
        this.Model = value;
    }

    @Override
    public void realmSet$OdometerReading(int value) {
        this.OdometerReading = value;
    }

    @Override
    public void realmSet$PrincipalID(String value) {
        this.PrincipalID = value;
    }

    @Override
    public void realmSet$RFID(String value) {
        this.RFID = value;
    }

    @Override
    public void realmSet$RFID1(String value) {
        this.RFID1 = value;
    }

    @Override
    public void realmSet$RFID2(String value) {
        this.RFID2 = value;
    }

    @Override
    public void realmSet$SIM(String value) {
        this.SIM = value;
    }

    @Override
    public void realmSet$TempVehicleRegNo(String value) {
        this.TempVehicleRegNo = value;
    }

    @Override
    public void realmSet$TransporterID(String value) {
        this.TransporterID = value;
    }

    @Override
    public void realmSet$TransporterName(String value) {
        this.TransporterName = value;
    }

    @Override
    public void realmSet$Undesired(Boolean value) {
        this.Undesired = value;
    }

    @Override
    public void realmSet$VIN(String value) {
        this.VIN = value;
    }

    /**
     * ensureVehicleContract writes the derived validity through this setter, which also drives
     * getValidColor and isLicenseValid.
     */
    @Override
    public void realmSet$Valid(Boolean value) {
        this.Valid = value;
    }

    @Override
    public void realmSet$ValidUntil(String value) {
        this.ValidUntil = value;
    }

    /**
     * Written by ensureVehicleContract from the parsed ValidUntil; setting it directly leaves
     * ValidUntil and Valid unchanged.
     */
    @Override
    public void realmSet$ValidUntilDate(Date value) {
        this.ValidUntilDate = value;
    }

    @Override
    public void realmSet$VehicleDescription(String value) {
        this.VehicleDescription = value;
    }

    @Override
    public void realmSet$VehicleGuid(String value) {
        this.VehicleGuid = value;
    }

    /**
     * The map constructor uses this setter for the "RegNo" fallback; _id, _displayFull and isFleet
     * all read the value it stores.
     */
    @Override
    public void realmSet$VehicleRegNo(String value) {
        this.VehicleRegNo = value;
    }

    /**
     * Compared against 50 by isTrailer; null leaves the vehicle counted as not a trailer.
     */
    @Override
    public void realmSet$VehicleTypeID(Integer value) {
        this.VehicleTypeID = value;
    }
}
