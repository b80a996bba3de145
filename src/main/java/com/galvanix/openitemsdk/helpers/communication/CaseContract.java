/*
 * Holds one visitor or contractor case as a Realm record and shows it through the
 * IContactDisplayItem methods for display and search text. Several of the string constants are the
 * values that the classification methods compare, ignoring case, against Symptom, PurposeOfVisit
 * or Comments. Those methods, such as isPermanentPin, isHomeOrPackageDelivery and
 * requiresContactNumberConfirmation, decide which checks a case needs. The PIN shown to users
 * comes from DayID, or from the text after the last hyphen in CaseID when DayID is zero. Some
 * validation results also depend on the client configuration key from the shared OpenItemData
 * instance, so the same case can be judged differently per client. Assets, PlannedEventPersons and
 * EntranceSecurityCheck live in memory only and are not stored by Realm.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CaseContract extends RealmObject implements IContactDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface {

    public static final String c_Voice_Clearance = "Voice Clearance";
    public static final String c_Voice_Clearance_Contractor = "Voice Clearance Contractor";
    public static final String c_Adhoc = "Adhoc";

    public static final String c_prebookpermanent_vehicleregno = "pre-book-permanent-vehicleregno";
    public static final String c_prebookpermanent = "pre-book-permanent";
    public static final String c_prebookpermanent_contractors_personidentifier = "pre-book-permanent-contractors-personidentifier";
    public static final String c_prebookpermanent_contractors_vehicleregno = "pre-book-permanent-contractors-vehicleregno";
    public static final String c_prebookPermanentIdentifier = "pre-book-permanent-personidentifier";
    public static final String c_prebookPermanentShortTermRental = "pre-book-permanent-ShortTermRental";
    public static final String c_prebookPermanentLongTermContractor = "pre-book-permanent-LongTermContractor";

    public static final String c_MoveInApplication = "MoveInApplication";
    public static final String c_MoveOutApplication = "MoveOutApplication";

    public static final String c_DayVisitor = "DayVisitor";
    public static final String c_ShortTermRental = "ShortTermRental";
    public static final String c_ShowHouse = "ShowHouse";
    public static final String c_LongTermContractor = "LongTermContractor";
    public static final String c_Supervisor = "Supervisor";
    public static final String c_DayContractor = "Contractor";
    public static final String c_Taxi = "Taxi";
    public static final String c_Null = "Null";
    public static final String c_SleepOver = "SleepOver";
    public static final String c_SelfStay = "SelfStay";
    public static final String c_GatePass = "GatePass";

    public static final String c_GoodsRemoval = "GoodsRemoval";
    public static final String c_HomeDelivery = "HomeDelivery";
    public static final String c_Delivery = "Delivery";
    public static final String c_PackageDelivery = "PackageDelivery";

    public static final String c_prebookCollectionsDeliveries = "pre-book-CollectionsDeliveries";
    public static final String c_prebookImportCollectionsDeliveries = "pre-book-Import-CollectionsDeliveries";

    public static final String c_NumberEntered = "Number Entered";

    public static final String c_Guests = "Guests";
    public static final String c_Adults = "Adults";

    public String Cellphone;
    public String MembershipName;
    public String CaseNumber;
    public String MembershipNumber;
    public String CustomerName;
    public String CustomerID;
    public String Address;
    public String Token;
    public String PurposeOfVisit;

    /**
     * A boxed Double, so an amount can be absent (null) rather than zero.
     */
    public Double Amount;
    public String AmountDescription;
    /**
     * Primary key of the Realm table, so each CaseID identifies one stored case; _id also returns
     * it.
     */
    @PrimaryKey
    public String CaseID;
    public Date CreationDate;
    public String Description;
    public String Reason;
    public String Company;
    public Date EndDate;
    public Date StartDate;
    /**
     * Zero means no day PIN is set, which makes getPIN fall back to the tail of CaseID.
     */
    public int DayID;
    public String Comments;
    /**
     * Holds the case kind that the permanent pre-book and contact-confirmation checks compare
     * against the constants above.
     */
    public String Symptom;
    public String StatusCode;
    public String ExternalID;
    public String ValidationMessage;
    public Date LastEditDate;
    public String PersonIdentifier;
    public String PhotoGuid;
    public String Title;
    public int NumberOfKeysIssued;
    public int NumberOfKeysReturned;
    public String VehicleRegNo;
    public boolean Offline;
    public boolean RequireTag;
    public Date EventTime;
    public String TagBarcode;
    public String PrincipalID;
    public String ExternalStatus;
    public int CheckoutDurationMinutes;
    public String MessageBody;
    public String ContactGuid;
    @Ignore
    public List<AssetContract> Assets;
    @Ignore
    public List<PlannedEventPersonContract> PlannedEventPersons;
    @Ignore
    public SecurityCheckContract EntranceSecurityCheck;

    /**
     * A Realm-managed proxy must get its object context injected before any accessor runs; a plain
     * unmanaged instance skips this.
     */
    public CaseContract() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * When DayID is zero and CaseID is non-empty, the PIN is the text after the last hyphen, so
     * "AB-CD-4821" gives "4821" and a CaseID with no hyphen is returned whole because lastIndexOf
     * gives -1 and the cut starts at 0. Otherwise DayID is formatted by padLeftZerosPIN, including
     * the case DayID 0 with an empty CaseID.
     */
    public String getPIN() {
        if (realmGet$DayID() == 0 && !StringHelper.isNullOrEmpty(realmGet$CaseID())) {
            return realmGet$CaseID().substring(realmGet$CaseID().lastIndexOf("-") + 1);
        }
        return StringHelper.padLeftZerosPIN(realmGet$DayID());
    }

    /**
     * Two lines: the contact name from _ContactName, then "CustomerName - MembershipName".
     */
    public String _details() {
        return _ContactName() + "\n" + String.format("%s - %s", _CustomerName(), _display());
    }

    /**
     * Reason wins whenever it is non-empty; Comments is returned otherwise, even if it is null.
     */
    public String getDescription() {
        if (!StringHelper.isNullOrEmpty(realmGet$Reason())) {
            return realmGet$Reason();
        }
        return realmGet$Comments();
    }

    /**
     * Goes through the Realm setter so the change reaches the database on a managed object.
     */
    public void setStatusCode(String statusCode) {
        realmSet$StatusCode(statusCode);
    }

    @Override
    public String _id() {
        return realmGet$CaseID();
    }

    @Override
    public String _code() {
        return null;
    }

    @Override
    public int _Sequence() {
        return -100;
    }

    @Override
    public String _category() {
        return null;
    }

    @Override
    public String _displaySelect() {
        return _display();
    }

    @Override
    public String _display() {
        return realmGet$MembershipName();
    }

    @Override
    public String _type() {
        return null;
    }

    @Override
    public String _description() {
        return realmGet$Description();
    }

    /**
     * Does nothing, so the display text always stays MembershipName.
     */
    @Override
    public void _set_display(String display) {

    }

    @Override
    public String _CustomerID() {
        return realmGet$CustomerID();
    }

    @Override
    public String _CustomerName() {
        return realmGet$CustomerName();
    }

    /**
     * Joins four fields with single spaces; by Java string concatenation a null field shows up as
     * the text "null" in the search string.
     */
    @Override
    public String _toSearchString() {
        return realmGet$CustomerID() + " " + realmGet$MembershipName() + " " + realmGet$CaseID() + " " + realmGet$Comments();
    }

    /**
     * Uses the same hyphen rule as getPIN but always reads CaseID and ignores DayID, so "X-77"
     * with Comments "Gate" gives "PIN: 77 Gate".
     */
    @Override
    public String _ContactName() {

        if (!StringHelper.isNullOrEmpty(realmGet$CaseID())) {
            return "PIN: " + realmGet$CaseID().substring(realmGet$CaseID().lastIndexOf("-") + 1) + " " + realmGet$Comments();
        }

        return realmGet$Comments();


    }

    /**
     * Treats every pair of items as equal, so it gives no ordering of its own.
     */
    @Override
    public int compareTo(IDisplayItem o) {
        return 0;
    }

    /**
     * StartDate is shown as a date only, while EndDate first passes through DateHelper.getDateUTC
     * and is shown with hours and minutes; both use the device's default locale.
     */
    @Override
    public String _CustomerAddress() {

        return ("Start " + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(realmGet$StartDate())
                + " End " + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(DateHelper.getDateUTC(realmGet$EndDate())));


    }

    @Override
    public String _ContactNumber() {
        return null;
    }

    @Override
    public String _ContactGuid() {
        return realmGet$ContactGuid();
    }

    /**
     * An empty or null number never matches; otherwise the comparison is left to
     * StringHelper.equalsMobileNumbers against Cellphone.
     */
    public boolean sameVisitorNumber(String number) {


        if (StringHelper.isNullOrEmpty(number)) {
            return false;
        }

        return StringHelper.equalsMobileNumbers(this.realmGet$Cellphone(), number);
    }

    /**
     * True for Adhoc, Voice Clearance or Supervisor symptoms, for Comments equal to "Number
     * Entered" (all ignoring case), or whenever Cellphone is empty, so a case with no number
     * always needs confirmation.
     */
    public boolean requiresContactNumberConfirmation() {
        if ("Adhoc".equalsIgnoreCase(this.realmGet$Symptom()) || "Voice Clearance".equalsIgnoreCase(this.realmGet$Symptom()) || ("Supervisor".equalsIgnoreCase(this.realmGet$Symptom()))
                || ("Number Entered".equalsIgnoreCase(this.realmGet$Comments())) || StringHelper.isNullOrEmpty(this.realmGet$Cellphone())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return _ContactName();
    }

    /**
     * Builds the photo address from the configured base URL, PhotoGuid and the formatted
     * LastEditDate, so the URL changes whenever LastEditDate changes; with no PhotoGuid it returns
     * an empty string rather than null.
     */
    public String getPhotoURL() {
        if (!StringHelper.isNullOrEmpty(realmGet$PhotoGuid())) {
            return OpenItemData.getInstance().getBaseUrl() + "Photos/Image?DrawImageType=Photo&PhotoGuid=" + realmGet$PhotoGuid() + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(realmGet$LastEditDate());
        } else {
            return "";
        }
    }

    /**
     * Only the short-term rental variant of the permanent pre-book symptoms matches here.
     */
    public boolean isPermanentShortTermRental() {
        return (c_prebookPermanentShortTermRental.equalsIgnoreCase(realmGet$Symptom()));
    }

    /**
     * Matches each of the seven pre-book-permanent symptom constants, ignoring case; a null
     * Symptom matches none.
     */
    public boolean isPermanentPin() {
        return (c_prebookpermanent.equalsIgnoreCase(realmGet$Symptom()) || c_prebookPermanentIdentifier.equalsIgnoreCase(realmGet$Symptom())
                || c_prebookpermanent_contractors_personidentifier.equalsIgnoreCase(realmGet$Symptom()) || c_prebookpermanent_contractors_vehicleregno.equalsIgnoreCase(realmGet$Symptom())
                || c_prebookPermanentShortTermRental.equalsIgnoreCase(realmGet$Symptom()) || c_prebookPermanentLongTermContractor.equalsIgnoreCase(realmGet$Symptom())
                || c_prebookpermanent_vehicleregno.equalsIgnoreCase(realmGet$Symptom())
        );
    }

    /**
     * True for the two person-identifier symptoms, or for every case when the client configuration
     * key equals "UPAP640", whatever the symptom.
     */
    public boolean shouldValidaPinPersonIdentifier() {
        return (c_prebookPermanentIdentifier.equalsIgnoreCase(realmGet$Symptom())
                || c_prebookpermanent_contractors_personidentifier.equalsIgnoreCase(realmGet$Symptom())
                || "UPAP640".equalsIgnoreCase(OpenItemData.getInstance().getClientConfigKey())
        );
    }

    /**
     * Delegates to isPermanentPin, so it is true for every permanent symptom, not only the vehicle
     * ones.
     */
    public boolean isPermanentPinVehicleRegNo() {
        return (isPermanentPin());
    }

    /**
     * True for any permanent pre-book symptom, or for all cases under either of two specific
     * client configuration keys.
     */
    public boolean shouldValidatePinVehicleRegNo() {
        return (isPermanentPin()
                || "UPAP640".equalsIgnoreCase(OpenItemData.getInstance().getClientConfigKey())
                || "Ford".equalsIgnoreCase(OpenItemData.getInstance().getClientConfigKey())
        );
    }


    /**
     * These delivery checks read PurposeOfVisit, not Symptom.
     */
    public boolean isPackageDelivery() {
        return (c_PackageDelivery.equalsIgnoreCase(realmGet$PurposeOfVisit()));
    }

    public boolean isHomeDelivery() {
        return (c_HomeDelivery.equalsIgnoreCase(realmGet$PurposeOfVisit()));
    }

    public boolean isDelivery() {
        return (c_Delivery.equalsIgnoreCase(realmGet$PurposeOfVisit()));
    }

    /**
     * Also counts the plain Delivery purpose, so three PurposeOfVisit values make this true.
     */
    public boolean isHomeOrPackageDelivery() {
        return (isHomeDelivery() || isPackageDelivery() || isDelivery());
    }

    /**
     * An empty identifier is accepted outright, as is one equal to the case's own PersonIdentifier
     * ignoring case; otherwise the identifier must match one of the planned event persons.
     */
    public boolean validatePersonIdentifierWithPersons(String personIdentifier) {
        if (StringHelper.isNullOrEmpty(personIdentifier) || personIdentifier.equalsIgnoreCase(realmGet$PersonIdentifier())) {
            return true;
        } else {
            // PlannedEventPersons is not persisted, so this extra search only finds people when
            // the list was filled in memory; a null or empty list ends in false.
            if (PlannedEventPersons != null && !PlannedEventPersons.isEmpty()) {
                //authorise more user added to events
                for (PlannedEventPersonContract person : PlannedEventPersons) {
                    if (person.PersonIdentifier != null && person.PersonIdentifier.equalsIgnoreCase(personIdentifier)) {
                        return true;
                    }
                }
            }
        }
        //no more user available added to event
        return false;
    }

    /**
     * The realmGet$ and realmSet$ accessors read and write the public fields directly; on a
     * Realm-managed proxy they are overridden to go through the database, which is why the helper
     * methods above call them instead of the fields.
     */
    @Override
    public String realmGet$Address() {
        return Address;
    }

    @Override
    public Double realmGet$Amount() {
        return Amount;
    }

    @Override
    public String realmGet$AmountDescription() {
        return AmountDescription;
    }

    @Override
    public String realmGet$CaseID() {
        return CaseID;
    }

    @Override
    public String realmGet$CaseNumber() {
        return CaseNumber;
    }

    @Override
    public String realmGet$Cellphone() {
        return Cellphone;
    }

    @Override
    public int realmGet$CheckoutDurationMinutes() {
        return CheckoutDurationMinutes;
    }

    @Override
    public String realmGet$Comments() {
        return Comments;
    }

    @Override
    public String realmGet$Company() {
        return Company;
    }

    @Override
    public String realmGet$ContactGuid() {
        return ContactGuid;
    }

    @Override
    public Date realmGet$CreationDate() {
        return CreationDate;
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
    public int realmGet$DayID() {
        return DayID;
    }

    @Override
    public String realmGet$Description() {
        return Description;
    }

    @Override
    public Date realmGet$EndDate() {
        return EndDate;
    }

    @Override
    public Date realmGet$EventTime() {
        return EventTime;
    }

    @Override
    public String realmGet$ExternalID() {
        return ExternalID;
    }

    @Override
    public String realmGet$ExternalStatus() {
        return ExternalStatus;
    }

    @Override
    public Date realmGet$LastEditDate() {
        return LastEditDate;
    }

    @Override
    public String realmGet$MembershipName() {
        return MembershipName;
    }

    @Override
    public String realmGet$MembershipNumber() {
        return MembershipNumber;
    }

    @Override
    public String realmGet$MessageBody() {
        return MessageBody;
    }

    @Override
    public int realmGet$NumberOfKeysIssued() {
        return NumberOfKeysIssued;
    }

    @Override
    public int realmGet$NumberOfKeysReturned() {
        return NumberOfKeysReturned;
    }

    @Override
    public boolean realmGet$Offline() {
        return Offline;
    }

    @Override
    public String realmGet$PersonIdentifier() {
        return PersonIdentifier;
    }

    @Override
    public String realmGet$PhotoGuid() {
        return PhotoGuid;
    }

    @Override
    public String realmGet$PrincipalID() {
        return PrincipalID;
    }

    @Override
    public String realmGet$PurposeOfVisit() {
        return PurposeOfVisit;
    }

    @Override
    public String realmGet$Reason() {
        return Reason;
    }

    @Override
    public boolean realmGet$RequireTag() {
        return RequireTag;
    }

    @Override
    public Date realmGet$StartDate() {
        return StartDate;
    }

    @Override
    public String realmGet$StatusCode() {
        return StatusCode;
    }

    @Override
    public String realmGet$Symptom() {
        return Symptom;
    }

    @Override
    public String realmGet$TagBarcode() {
        return TagBarcode;
    }

    @Override
    public String realmGet$Title() {
        return Title;
    }

    @Override
    public String realmGet$Token() {
        return Token;
    }

    @Override
    public String realmGet$ValidationMessage() {
        return ValidationMessage;
    }

    @Override
    public String realmGet$VehicleRegNo() {
        return VehicleRegNo;
    }

    @Override
    public void realmSet$Address(String value) {
        Address = value;
    }

    @Override
    public void realmSet$Amount(Double value) {
        Amount = value;
    }

    @Override
    public void realmSet$AmountDescription(String value) {
        AmountDescription = value;
    }

    /**
     * On a managed object Realm does not allow the primary key to be changed once set.
     */
    @Override
    public void realmSet$CaseID(String value) {
        CaseID = value;
    }

    @Override
    public void realmSet$CaseNumber(String value) {
        CaseNumber = value;
    }

    /**
     * Cellphone feeds sameVisitorNumber and makes requiresContactNumberConfirmation true when left
     * empty.
     */
    @Override
    public void realmSet$Cellphone(String value) {
        Cellphone = value;
    }

    @Override
    public void realmSet$CheckoutDurationMinutes(int value) {
        CheckoutDurationMinutes = value;
    }

    @Override
    public void realmSet$Comments(String value) {
        Comments = value;
    }

    @Override
    public void realmSet$Company(String value) {
        Company = value;
    }

    @Override
    public void realmSet$ContactGuid(String value) {
        ContactGuid = value;
    }

    @Override
    public void realmSet$CreationDate(Date value) {
        CreationDate = value;
    }

    @Override
    public void realmSet$CustomerID(String value) {
        CustomerID = value;
    }

    @Override
    public void realmSet$CustomerName(String value) {
        CustomerName = value;
    }

    @Override
    public void realmSet$DayID(int value) {
        DayID = value;
    }

    @Override
    public void realmSet$Description(String value) {
        Description = value;
    }

    @Override
    public void realmSet$EndDate(Date value) {
        EndDate = value;
    }

    @Override
    public void realmSet$EventTime(Date value) {
        EventTime = value;
    }

    @Override
    public void realmSet$ExternalID(String value) {
        ExternalID = value;
    }

    @Override
    public void realmSet$ExternalStatus(String value) {
        ExternalStatus = value;
    }

    @Override
    public void realmSet$LastEditDate(Date value) {
        LastEditDate = value;
    }

    @Override
    public void realmSet$MembershipName(String value) {
        MembershipName = value;
    }

    @Override
    public void realmSet$MembershipNumber(String value) {
        MembershipNumber = value;
    }

    @Override
    public void realmSet$MessageBody(String value) {
        MessageBody = value;
    }

    @Override
    public void realmSet$NumberOfKeysIssued(int value) {
        NumberOfKeysIssued = value;
    }

    @Override
    public void realmSet$NumberOfKeysReturned(int value) {
        NumberOfKeysReturned = value;
    }

    @Override
    public void realmSet$Offline(boolean value) {
        Offline = value;
    }

    @Override
    public void realmSet$PersonIdentifier(String value) {
        PersonIdentifier = value;
    }

    @Override
    public void realmSet$PhotoGuid(String value) {
        PhotoGuid = value;
    }

    @Override
    public void realmSet$PrincipalID(String value) {
        PrincipalID = value;
    }

    /**
     * Changing PurposeOfVisit changes the results of the delivery checks.
     */
    @Override
    public void realmSet$PurposeOfVisit(String value) {
        PurposeOfVisit = value;
    }

    @Override
    public void realmSet$Reason(String value) {
        Reason = value;
    }

    @Override
    public void realmSet$RequireTag(boolean value) {
        RequireTag = value;
    }

    @Override
    public void realmSet$StartDate(Date value) {
        StartDate = value;
    }

    @Override
    public void realmSet$StatusCode(String value) {
        StatusCode = value;
    }

    /**
     * Changing Symptom changes the results of isPermanentPin, the PIN validation checks and
     * requiresContactNumberConfirmation.
     */
    @Override
    public void realmSet$Symptom(String value) {
        Symptom = value;
    }

    @Override
    public void realmSet$TagBarcode(String value) {
        TagBarcode = value;
    }

    @Override
    public void realmSet$Title(String value) {
        Title = value;
    }

    @Override
    public void realmSet$Token(String value) {
        Token = value;
    }

    @Override
    public void realmSet$ValidationMessage(String value) {
        ValidationMessage = value;
    }

    @Override
    public void realmSet$VehicleRegNo(String value) {
        VehicleRegNo = value;
    }
}
