/*
 * Holds one visitor's recurring access schedule as a Realm object and adapts it to the contact and
 * photo display interfaces and to the other contract types. Persisted fields are read and written
 * only through the realmGet$/realmSet$ pairs, so a managed Realm proxy can override them to reach
 * the database while an unmanaged instance uses the plain fields. The display methods expose the
 * visitor name, schedule GUID and facial photo. The static converters copy fields into a
 * VisitorRealmContract, a VisitorScheduleContract, or a VisitorContract that wraps exactly one
 * schedule. The in-memory facial-verification flag is copied into both the realm and schedule
 * results.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RegularContract extends RealmObject implements IContactDisplayItem, IPhotoDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface {

    /**
     * Primary key of the stored row; _id returns it, and convertToVisitorSchedule copies it so the
     * schedule keeps the same identity.
     */
    @PrimaryKey
    public String VisitorScheduleGuid;
    public String VisitorName;
    public String VisitorGuid;
    public String ContactGuid;
    /**
     * CreationDate is stored but no method here reads it; LastEditDate, by contrast, is embedded
     * in the photo URL.
     */
    public Date CreationDate;
    public Date LastEditDate;
    public String CustomerID;
    public String CustomerName;
    public String CustomerDisplayName;
    public Date StartDate;
    public Date EndDate;
    /**
     * Boxed Booleans, so each weekday flag can be null as well as true or false; the converters
     * copy them unchanged, null included.
     */
    public Boolean Monday;
    public Boolean Tuesday;
    public Boolean Wednesday;
    public Boolean Thursday;
    public Boolean Friday;
    public Boolean Saturday;
    public Boolean Sunday;
    /**
     * Per-day time codes, passed through to the schedule untouched; nothing here parses or checks
     * them.
     */
    public String MondayTimeCode;
    public String TuesdayTimeCode;
    public String WednesdayTimeCode;
    public String ThursdayTimeCode;
    public String FridayTimeCode;
    public String SaturdayTimeCode;
    public String SundayTimeCode;
    public String VehicleRegNo;
    public String VehicleMake;
    /**
     * Status, Approved, the approval dates and the vehicle fields are stored only; no converter
     * carries them over.
     */
    public String Status;
    public Boolean Repeat;
    public Boolean Approved;
    public String Amenities;
    public Boolean AfterHours;
    public String ContactName;
    public String ContactNumber;
    public String ResidentContactNumber;
    public String DateApproved;
    public String DateRejected;
    public String TotalDays;
    public Integer MaxEntriesPerDay;
    public String FacialTemplatePhotoGuid;
    public String PersonIdentifier;
    public String ProductCode;
    public String ReferenceNumber;
    public Integer PhotoConfidenceLevel;
    /**
     * Primitive stored flag, defaulting to false. convertToVisitorSchedule copies it as stored,
     * while convertToVisitorRealmContract ignores it and recomputes the flag from
     * FacialTemplatePhotoGuid.
     */
    public boolean HasFacialImage;
    public String VisitorTypeID;
    public String VisitorTypeName;
    public String PIN;
    public String Gender;
    @Ignore
    public String ImageBase64;

    public RegularContract() {
        // Only a Realm-generated proxy subclass passes this check; it binds the object to its
        // Realm context, while a plain "new RegularContract()" skips it and stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void setImageBase64(String image) {

    }

    @Override
    public byte[] getImage() {
        return new byte[0];
    }

    @Override
    public void setImage(byte[] image) {

    }

    /**
     * Identity for display lists is the schedule GUID, not the visitor GUID, so one visitor with
     * two schedules appears as two items.
     */
    @Override
    public String _id() {
        return realmGet$VisitorScheduleGuid();
    }

    @Override
    public String _code() {
        return null;
    }

    /**
     * Display text, the select text and the search string all resolve to VisitorName alone, so
     * searching cannot match on customer or vehicle fields.
     */
    @Override
    public String _display() {
        return realmGet$VisitorName();
    }

    @Override
    public void _set_display(String display) {

    }

    @Override
    public String _displaySelect() {
        return _display();
    }

    @Override
    public String _description() {
        return null;
    }

    @Override
    public String _category() {
        return null;
    }

    @Override
    public String _type() {
        return null;
    }

    /**
     * Returns the same value for every instance, so sequence ordering never separates one
     * RegularContract from another.
     */
    @Override
    public int _Sequence() {
        return -100;
    }

    @Override
    public String _toSearchString() {
        return realmGet$VisitorName();
    }

    /**
     * Every pair compares as equal, so a stable sort such as List.sort leaves these items in their
     * input order.
     */
    @Override
    public int compareTo(IDisplayItem o) {
        return 0;
    }

    /**
     * A schedule with a missing start or end counts as expired, so an incomplete record is never
     * treated as active.
     */
    public boolean hasExpired() {
        if (realmGet$StartDate() == null || realmGet$EndDate() == null)
            return true;

        // Checked against the current device time; for example, with Start 2024-01-05 and End
        // 2024-01-31, a call on 2024-02-01 lies outside the range and returns true.
        return !DateHelper.isBetween(new Date(), realmGet$StartDate(), realmGet$EndDate());
    }

    public VisitorScheduleContract toVisitorScheduleContract() {
        return RegularContract.convertToVisitorSchedule(this);
    }

    /**
     * Builds a fresh, unmanaged VisitorRealmContract; regContract is dereferenced from the first
     * line, so it must not be null.
     */
    public static VisitorRealmContract convertToVisitorRealmContract(RegularContract regContract) {
        VisitorRealmContract visitor = new VisitorRealmContract();
        // The facial flag is true only when a template photo GUID is present, e.g. null or ""
        // gives false and any non-empty GUID gives true.
        visitor.realmSet$HasFacialImage(!StringHelper.isNullOrEmpty(regContract.realmGet$FacialTemplatePhotoGuid()));
        // getPhotoUrl gives "" when there is no photo GUID, so the result's PhotoUrl is empty
        // rather than null in that case.
        visitor.realmSet$PhotoUrl(regContract.getPhotoUrl());
        visitor.realmSet$VisitorName(regContract.realmGet$VisitorName());
        visitor.realmSet$PersonIdentifier(regContract.realmGet$PersonIdentifier());
        visitor.realmSet$VisitorGuid(regContract.realmGet$VisitorGuid());
        // Blocked is always set to false; nothing on a RegularContract can mark the visitor
        // blocked.
        visitor.realmSet$Blocked(false);
        visitor.realmSet$ContactNumber(regContract.realmGet$ContactNumber());
        visitor.realmSet$Gender(regContract.realmGet$Gender());
        // Copies the in-memory flag, which is the only way it survives the conversion because it
        // is not a persisted field.
        visitor.ShouldPerformFacialVerification = regContract != null ? regContract.shouldPerformFacialVerification() : false;
        visitor.setFacialTemplatePhotoGuid(regContract.realmGet$FacialTemplatePhotoGuid());

        return visitor;
    }

    /**
     * Copies identity, customer, period, weekday flags and time codes, entry limits and facial
     * data into a new unmanaged schedule; fields not listed, such as VisitorGuid, the vehicle
     * fields and Status, are not carried over.
     */
    public static VisitorScheduleContract convertToVisitorSchedule(RegularContract regContract) {
        VisitorScheduleContract schedule = new VisitorScheduleContract();
        schedule.realmSet$ContactNumber(regContract.realmGet$ContactNumber());
        schedule.realmSet$VisitorScheduleGuid(regContract.realmGet$VisitorScheduleGuid());
        schedule.realmSet$CustomerID(regContract.realmGet$CustomerID());
        schedule.realmSet$CustomerName(regContract.realmGet$CustomerName());
        schedule.realmSet$VisitorName(regContract.realmGet$VisitorName());
        schedule.realmSet$StartDate(regContract.realmGet$StartDate());
        schedule.realmSet$EndDate(regContract.realmGet$EndDate());
        schedule.realmSet$Repeat(regContract.realmGet$Repeat());
        schedule.realmSet$AfterHours(regContract.realmGet$AfterHours());

        schedule.realmSet$Monday(regContract.realmGet$Monday());
        schedule.realmSet$Tuesday(regContract.realmGet$Tuesday());
        schedule.realmSet$Wednesday(regContract.realmGet$Wednesday());
        schedule.realmSet$Thursday(regContract.realmGet$Thursday());
        schedule.realmSet$Friday(regContract.realmGet$Friday());
        schedule.realmSet$Saturday(regContract.realmGet$Saturday());
        schedule.realmSet$Sunday(regContract.realmGet$Sunday());

        schedule.realmSet$MondayTimeCode(regContract.realmGet$MondayTimeCode());
        schedule.realmSet$TuesdayTimeCode(regContract.realmGet$TuesdayTimeCode());
        schedule.realmSet$WednesdayTimeCode(regContract.realmGet$WednesdayTimeCode());
        schedule.realmSet$ThursdayTimeCode(regContract.realmGet$ThursdayTimeCode());
        schedule.realmSet$FridayTimeCode(regContract.realmGet$FridayTimeCode());
        schedule.realmSet$SaturdayTimeCode(regContract.realmGet$SaturdayTimeCode());
        schedule.realmSet$SundayTimeCode(regContract.realmGet$SundayTimeCode());

        schedule.realmSet$MaxEntriesPerDay(regContract.realmGet$MaxEntriesPerDay());
        // IsValid is always set to true here, whatever the dates are; callers that need expiry
        // must check hasExpired themselves.
        schedule.realmSet$IsValid(true);
        schedule.realmSet$FacialTemplatePhotoGuid(regContract.realmGet$FacialTemplatePhotoGuid());
        schedule.realmSet$PersonIdentifier(regContract.realmGet$PersonIdentifier());
        schedule.realmSet$ProductCode(regContract.realmGet$ProductCode());
        schedule.realmSet$ReferenceNumber(regContract.realmGet$ReferenceNumber());

        schedule.realmSet$PhotoConfidenceLevel(regContract.realmGet$PhotoConfidenceLevel());
        // Unlike the realm converter, the stored flag is copied as is, so it can disagree with
        // whether FacialTemplatePhotoGuid is set.
        schedule.realmSet$HasFacialImage(regContract.realmGet$HasFacialImage());
        schedule.realmSet$PIN(regContract.realmGet$PIN());
        schedule.ShouldPerformFacialVerification = regContract != null ? regContract.shouldPerformFacialVerification() : false;

        schedule.realmSet$VisitorTypeID(regContract.realmGet$VisitorTypeID());
        schedule.realmSet$VisitorTypeName(regContract.realmGet$VisitorTypeName());

        return schedule;
    }

    public VisitorContract toVisitorContract() {
        return RegularContract.convertToVisitorContract(this);
    }

    /**
     * Visitor identity fields are copied directly, and the schedule is built by
     * convertToVisitorSchedule, so both share the same field rules.
     */
    public static VisitorContract convertToVisitorContract(RegularContract regContract) {
        VisitorContract v = new VisitorContract();

        v.VisitorGuid = regContract.realmGet$VisitorGuid();
        v.ContactNumber = regContract.realmGet$ContactNumber();
        v.VisitorName = regContract.realmGet$VisitorName();
        v.PersonIdentifier = regContract.realmGet$PersonIdentifier();
        v.Gender = regContract.realmGet$Gender();

        VisitorScheduleContract schedule = RegularContract.convertToVisitorSchedule(regContract);
        // The Schedules array always has exactly one element: the schedule built from this
        // contract.
        v.Schedules = new VisitorScheduleContract[] {
          schedule
        };

        return v;
    }

    /**
     * Transient, so it is kept only on this Java instance and is not part of the stored object; it
     * has to be set again after the row is re-read.
     */
    private transient boolean ShouldPerformFacialVerification;

    public void shouldPerformFacialVerification(boolean shouldPerformFacialVerification) {
        ShouldPerformFacialVerification = shouldPerformFacialVerification;
    }

    public boolean shouldPerformFacialVerification() {
        return ShouldPerformFacialVerification;
    }

    @Override
    public String _ContactName() {
        return realmGet$VisitorName();
    }

    @Override
    public String _ContactNumber() {
        return null;
    }

    @Override
    public String _CustomerID() {
        // The customer ID is trimmed at the end and then at the start, so "  C12 " is returned as
        // "C12".
        return StringHelper.trimStart(StringHelper.trimEnd(realmGet$CustomerID()));
    }

    @Override
    public String _CustomerName() {
        return realmGet$VisitorName();
    }

    /**
     * Second display line built from the schedule period, for example "Gate A\nStart 2024-01-05
     * End 2024-01-31 17:00". A null StartDate is shown as an empty start; the end date is formatted
     * without a null check, so a null EndDate throws here.
     */
    @Override
    public String _CustomerAddress() {
        String startDateStr = realmGet$StartDate() == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(realmGet$StartDate());
        // Only the end date is passed through DateHelper.getDateUTC and carries hours and minutes;
        // the start date is formatted as stored, with the date only.
        String endDateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(DateHelper.getDateUTC(realmGet$EndDate()));
        // String concatenation turns a null CustomerDisplayName into the literal text "null" on
        // the first line.
        return realmGet$CustomerDisplayName() + "\n" + "Start " + startDateStr + " End " + endDateStr;
    }

    @Override
    public String _ContactGuid() {
        return realmGet$ContactGuid();
    }

    @Override
    public String getPhotoUrl() {
        // Defaults to "", so callers get an empty string rather than null when there is no photo.
        String url = "";

        if (hasImage() == false)
            return url;

        // The path is appended straight after the base URL with no separator in between. Including
        // LastEditDate makes the URL change whenever the record is edited, e.g. a base "B/" and
        // GUID "G" give "B/Photos/Image?DrawImageType=Photo&PhotoGuid=G&LastEditDate=" followed by
        // the formatted date.
        url = OpenItemData.getInstance().getBaseUrl() + "Photos/Image?DrawImageType=Photo" + "&PhotoGuid=" + realmGet$FacialTemplatePhotoGuid() + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(realmGet$LastEditDate());
        return url;
    }

    @Override
    public boolean hasImage() {
        return !StringHelper.isNullOrEmpty(realmGet$FacialTemplatePhotoGuid());
    }

    /**
     * Public constant string with the class's name; nothing in this class reads it.
     */
    public static final String RegularContract_Facial = "RegularContract";

    /**
     * Realm accessor getters: each returns its field directly, and a managed proxy overrides them
     * to read from the database instead.
     */
    @Override
    public Boolean realmGet$AfterHours() {
        return AfterHours;
    }

    @Override
    public String realmGet$Amenities() {
        return Amenities;
    }

    @Override
    public Boolean realmGet$Approved() {
        return Approved;
    }

    @Override
    public String realmGet$ContactGuid() {
        return ContactGuid;
    }

    @Override
    public String realmGet$ContactName() {
        return ContactName;
    }

    @Override
    public String realmGet$ContactNumber() {
        return ContactNumber;
    }

    @Override
    public Date realmGet$CreationDate() {
        return CreationDate;
    }

    @Override
    public String realmGet$CustomerDisplayName() {
        return CustomerDisplayName;
    }

    @Override
    public String realmGet$CustomerID() {
        return CustomerID;
    }

    @Override
    public String realmGet$CustomerName() {
        return CustomerName;
    }

    @Override
    public String realmGet$DateApproved() {
        return DateApproved;
    }

    @Override
    public String realmGet$DateRejected() {
        return DateRejected;
    }

    @Override
    public Date realmGet$EndDate() {
        return EndDate;
    }

    @Override
    public String realmGet$FacialTemplatePhotoGuid() {
        return FacialTemplatePhotoGuid;
    }

    @Override
    public Boolean realmGet$Friday() {
        return Friday;
    }

    @Override
    public String realmGet$FridayTimeCode() {
        return FridayTimeCode;
    }

    @Override
    public String realmGet$Gender() {
        return Gender;
    }

    @Override
    public boolean realmGet$HasFacialImage() {
        return HasFacialImage;
    }

    @Override
    public Date realmGet$LastEditDate() {
        return LastEditDate;
    }

    @Override
    public Integer realmGet$MaxEntriesPerDay() {
        return MaxEntriesPerDay;
    }

    @Override
    public Boolean realmGet$Monday() {
        return Monday;
    }

    @Override
    public String realmGet$MondayTimeCode() {
        return MondayTimeCode;
    }

    @Override
    public String realmGet$PIN() {
        return PIN;
    }

    @Override
    public String realmGet$PersonIdentifier() {
        return PersonIdentifier;
    }

    @Override
    public Integer realmGet$PhotoConfidenceLevel() {
        return PhotoConfidenceLevel;
    }

    @Override
    public String realmGet$ProductCode() {
        return ProductCode;
    }

    @Override
    public String realmGet$ReferenceNumber() {
        return ReferenceNumber;
    }

    @Override
    public Boolean realmGet$Repeat() {
        return Repeat;
    }

    @Override
    public String realmGet$ResidentContactNumber() {
        return ResidentContactNumber;
    }

    @Override
    public Boolean realmGet$Saturday() {
        return Saturday;
    }

    @Override
    public String realmGet$SaturdayTimeCode() {
        return SaturdayTimeCode;
    }

    @Override
    public Date realmGet$StartDate() {
        return StartDate;
    }

    @Override
    public String realmGet$Status() {
        return Status;
    }

    @Override
    public Boolean realmGet$Sunday() {
        return Sunday;
    }

    @Override
    public String realmGet$SundayTimeCode() {
        return SundayTimeCode;
    }

    @Override
    public Boolean realmGet$Thursday() {
        return Thursday;
    }

    @Override
    public String realmGet$ThursdayTimeCode() {
        return ThursdayTimeCode;
    }

    @Override
    public String realmGet$TotalDays() {
        return TotalDays;
    }

    @Override
    public Boolean realmGet$Tuesday() {
        return Tuesday;
    }

    @Override
    public String realmGet$TuesdayTimeCode() {
        return TuesdayTimeCode;
    }

    @Override
    public String realmGet$VehicleMake() {
        return VehicleMake;
    }

    @Override
    public String realmGet$VehicleRegNo() {
        return VehicleRegNo;
    }

    @Override
    public String realmGet$VisitorGuid() {
        return VisitorGuid;
    }

    @Override
    public String realmGet$VisitorName() {
        return VisitorName;
    }

    @Override
    public String realmGet$VisitorScheduleGuid() {
        return VisitorScheduleGuid;
    }

    @Override
    public String realmGet$VisitorTypeID() {
        return VisitorTypeID;
    }

    @Override
    public String realmGet$VisitorTypeName() {
        return VisitorTypeName;
    }

    @Override
    public Boolean realmGet$Wednesday() {
        return Wednesday;
    }

    @Override
    public String realmGet$WednesdayTimeCode() {
        return WednesdayTimeCode;
    }

    /**
     * Realm accessor setters: each assigns its field directly, and on a managed proxy the override
     * writes to the database, which Realm allows only inside a write transaction.
     */
    @Override
    public void realmSet$AfterHours(Boolean afterHours) {
        AfterHours = afterHours;
    }

    @Override
    public void realmSet$Amenities(String amenities) {
        Amenities = amenities;
    }

    @Override
    public void realmSet$Approved(Boolean approved) {
        Approved = approved;
    }

    @Override
    public void realmSet$ContactGuid(String contactGuid) {
        ContactGuid = contactGuid;
    }

    @Override
    public void realmSet$ContactName(String contactName) {
        ContactName = contactName;
    }

    @Override
    public void realmSet$ContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }

    @Override
    public void realmSet$CreationDate(Date creationDate) {
        CreationDate = creationDate;
    }

    @Override
    public void realmSet$CustomerDisplayName(String customerDisplayName) {
        CustomerDisplayName = customerDisplayName;
    }

    @Override
    public void realmSet$CustomerID(String customerID) {
        CustomerID = customerID;
    }

    @Override
    public void realmSet$CustomerName(String customerName) {
        CustomerName = customerName;
    }

    @Override
    public void realmSet$DateApproved(String dateApproved) {
        DateApproved = dateApproved;
    }

    @Override
    public void realmSet$DateRejected(String dateRejected) {
        DateRejected = dateRejected;
    }

    @Override
    public void realmSet$EndDate(Date endDate) {
        EndDate = endDate;
    }

    @Override
    public void realmSet$FacialTemplatePhotoGuid(String facialTemplatePhotoGuid) {
        FacialTemplatePhotoGuid = facialTemplatePhotoGuid;
    }

    @Override
    public void realmSet$Friday(Boolean friday) {
        Friday = friday;
    }

    @Override
    public void realmSet$FridayTimeCode(String fridayTimeCode) {
        FridayTimeCode = fridayTimeCode;
    }

    @Override
    public void realmSet$Gender(String gender) {
        Gender = gender;
    }

    @Override
    public void realmSet$HasFacialImage(boolean hasFacialImage) {
        HasFacialImage = hasFacialImage;
    }

    @Override
    public void realmSet$LastEditDate(Date lastEditDate) {
        LastEditDate = lastEditDate;
    }

    @Override
    public void realmSet$MaxEntriesPerDay(Integer maxEntriesPerDay) {
        MaxEntriesPerDay = maxEntriesPerDay;
    }

    @Override
    public void realmSet$Monday(Boolean monday) {
        Monday = monday;
    }

    @Override
    public void realmSet$MondayTimeCode(String mondayTimeCode) {
        MondayTimeCode = mondayTimeCode;
    }

    @Override
    public void realmSet$PIN(String pin) {
        PIN = pin;
    }

    @Override
    public void realmSet$PersonIdentifier(String personIdentifier) {
        PersonIdentifier = personIdentifier;
    }

    @Override
    public void realmSet$PhotoConfidenceLevel(Integer photoConfidenceLevel) {
        PhotoConfidenceLevel = photoConfidenceLevel;
    }

    @Override
    public void realmSet$ProductCode(String productCode) {
        ProductCode = productCode;
    }

    @Override
    public void realmSet$ReferenceNumber(String referenceNumber) {
        ReferenceNumber = referenceNumber;
    }

    @Override
    public void realmSet$Repeat(Boolean repeat) {
        Repeat = repeat;
    }

    @Override
    public void realmSet$ResidentContactNumber(String residentContactNumber) {
        ResidentContactNumber = residentContactNumber;
    }

    @Override
    public void realmSet$Saturday(Boolean saturday) {
        Saturday = saturday;
    }

    @Override
    public void realmSet$SaturdayTimeCode(String saturdayTimeCode) {
        SaturdayTimeCode = saturdayTimeCode;
    }

    @Override
    public void realmSet$StartDate(Date startDate) {
        StartDate = startDate;
    }

    @Override
    public void realmSet$Status(String status) {
        Status = status;
    }

    @Override
    public void realmSet$Sunday(Boolean sunday) {
        Sunday = sunday;
    }

    @Override
    public void realmSet$SundayTimeCode(String sundayTimeCode) {
        SundayTimeCode = sundayTimeCode;
    }

    @Override
    public void realmSet$Thursday(Boolean thursday) {
        Thursday = thursday;
    }

    @Override
    public void realmSet$ThursdayTimeCode(String thursdayTimeCode) {
        ThursdayTimeCode = thursdayTimeCode;
    }

    @Override
    public void realmSet$TotalDays(String totalDays) {
        TotalDays = totalDays;
    }

    @Override
    public void realmSet$Tuesday(Boolean tuesday) {
        Tuesday = tuesday;
    }

    @Override
    public void realmSet$TuesdayTimeCode(String tuesdayTimeCode) {
        TuesdayTimeCode = tuesdayTimeCode;
    }

    @Override
    public void realmSet$VehicleMake(String vehicleMake) {
        VehicleMake = vehicleMake;
    }

    @Override
    public void realmSet$VehicleRegNo(String vehicleRegNo) {
        VehicleRegNo = vehicleRegNo;
    }

    @Override
    public void realmSet$VisitorGuid(String visitorGuid) {
        VisitorGuid = visitorGuid;
    }

    @Override
    public void realmSet$VisitorName(String visitorName) {
        VisitorName = visitorName;
    }

    @Override
    public void realmSet$VisitorScheduleGuid(String visitorScheduleGuid) {
        VisitorScheduleGuid = visitorScheduleGuid;
    }

    @Override
    public void realmSet$VisitorTypeID(String visitorTypeID) {
        VisitorTypeID = visitorTypeID;
    }

    @Override
    public void realmSet$VisitorTypeName(String visitorTypeName) {
        VisitorTypeName = visitorTypeName;
    }

    @Override
    public void realmSet$Wednesday(Boolean wednesday) {
        Wednesday = wednesday;
    }

    @Override
    public void realmSet$WednesdayTimeCode(String wednesdayTimeCode) {
        WednesdayTimeCode = wednesdayTimeCode;
    }

}
