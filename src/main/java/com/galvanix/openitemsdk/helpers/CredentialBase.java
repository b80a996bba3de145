/*
 * Holds one person as a data object with public fields, filled field by field or from a lookup's
 * JSON, and presents it to lists through IDisplayItem. Its other methods derive what the gate
 * checks use: a fingerprint template from the first stored template, a date of birth from the
 * identity number when none was read, and a SecurityCheckVisitorContract copied from these fields.
 * The image is kept as raw bytes, set directly or from Base64 text.
 */
package com.galvanix.openitemsdk.helpers;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerTemplateType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintTemplate;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * A person as read from an identity document (ID book or card, driver's licence, passport) or a
 * user record: the identity number, names, document and what the checks at the gate need.
 */
public class CredentialBase implements IDisplayItem {

    public String PersonIdentificationNumber;
    public String FirstNames;
    public String Initials;
    public String LastName;
    public String FullName;
    public String DisplayName;
    public Date DateOfBirth;
    /**
     * Unknown unless the JSON constructor or a caller sets it.
     */
    public Gender Gender_2 = Gender.Unknown;
    public String CountryOIssue;
    public String DocumentType;
    public String DocumentNumber;
    public Date ValidFrom;
    public Date ValidTo;
    /**
     * Empty rather than null by default.
     */
    public String DL_ClassCode = "";
    public String DL_ClassRestriction;
    public String DL_LicenceType;
    public Date DL_PermitExpiryDate;
    public String ContactNumber;
    public String UserName;
    public String UserGroups;
    public String SerialNumber;
    public String TagBarcode;
    public String PhotoUrl;
    /**
     * Starts empty, so adding and reading templates need no null check unless a caller assigns
     * null.
     */
    public List<byte[]> Fingerprints = new ArrayList<>();
    private byte[] image;

    public CredentialBase() {
    }

    // From the person lookup's JSON, whose keys are these field names.
    public CredentialBase(JSONObject json) {
        // Falls back to the PersonIdentifier key, and is null when neither key is present.
        PersonIdentificationNumber = json.optString("PersonIdentificationNumber", json.optString("PersonIdentifier", null));
        FirstNames = json.optString("FirstNames", null);
        Initials = json.optString("Initials", null);
        LastName = json.optString("LastName", null);
        FullName = json.optString("FullName", null);
        // A DisplayName in the JSON wins. Otherwise "Ann" and "Smith" give "Ann Smith", and a
        // missing first or last name gives null.
        DisplayName = json.optString("DisplayName", FirstNames == null || LastName == null ? null : FirstNames + " " + LastName);
        CountryOIssue = json.optString("CountryOIssue", null);
        DocumentType = json.optString("DocumentType", null);
        DocumentNumber = json.optString("DocumentNumber", null);
        ContactNumber = json.optString("ContactNumber", null);
        PhotoUrl = json.optString("PhotoUrl", null);
        // parseJSONDate leaves missing or unreadable dates as null.
        DateOfBirth = DateHelper.parseJSONDate(json.optString("DateOfBirth", null));
        ValidFrom = DateHelper.parseJSONDate(json.optString("ValidFrom", null));
        ValidTo = DateHelper.parseJSONDate(json.optString("ValidTo", null));
        String gender = json.optString("Gender", "");
        // The first letter decides, ignoring case: "male" or "M" gives Male, "Female" gives
        // Female, and "" or "X" gives Unknown.
        Gender_2 = gender.toUpperCase(Locale.ROOT).startsWith("M") ? Gender.Male
                : gender.toUpperCase(Locale.ROOT).startsWith("F") ? Gender.Female : Gender.Unknown;
    }

    // The document types whose name is worth showing beside the person.
    public static boolean isBasicDocumentType(String documentType) {
        // Null or empty text is never a basic type. The comparison ignores case.
        if (StringHelper.isNullOrEmpty(documentType)) return false;
        switch (documentType.toUpperCase(Locale.ROOT)) {
            case "ZAID":
            case "ZASC":
            case "ZADL":
            case "PASSPORT":
                return true;
            default:
                return false;
        }
    }

    public boolean isDriversLicense() {
        // True either from the document type or from any licence type being set.
        return "ZADL".equalsIgnoreCase(DocumentType) || !StringHelper.isNullOrEmpty(DL_LicenceType);
    }

    public Date getDateOfBirth() {
        // Derived only when none is stored and the number passes isValidSAID. The derived value is
        // returned each time, not stored.
        if (DateOfBirth == null && StringHelper.isValidSAID(PersonIdentificationNumber)) {
            return StringHelper.getDateOfBirthFromSAID(PersonIdentificationNumber);
        }
        return DateOfBirth;
    }

    public byte[] getImage() { return image; }
    public void setImage(byte[] image) { this.image = image; }
    public String getPhotoUrl() { return PhotoUrl; }

    public void setImageBase64(String base64) {
        // Empty text clears the image. Text that is not valid Base64 makes Base64.decode throw.
        image = StringHelper.isNullOrEmpty(base64) ? null : android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
    }

    public void addFingerPrintTemplates(List<byte[]> templates) {
        if (templates != null) {
            // Appends after any existing templates; duplicates are kept.
            Fingerprints.addAll(templates);
        }
    }

    // The first template read from the document, for matching against the finger on the scanner.
    public FingerprintTemplate toFingerprintTemplate() {
        if (Fingerprints == null || Fingerprints.isEmpty()) return null;
        // Uses only the first template, marked as an unknown finger of CLIPON_UNKNOWN type, and
        // keyed by the identity number.
        return new FingerprintTemplate(PersonIdentificationNumber, Fingerprints.get(0), FingerType.UNKNOWN_FINGER, FingerTemplateType.CLIPON_UNKNOWN);
    }

    // As VisitorContract does: the key joins the check's key and the identity number.
    public SecurityCheckVisitorContract toSecurityCheckVisitorContract(String securityCheckUniqueKey) {
        SecurityCheckVisitorContract contract = new SecurityCheckVisitorContract();
        // Copies matching fields first; the identifier and key set below then override whatever
        // was copied.
        JSONHelper.updateFrom(contract, this);
        contract.realmSet$PersonIdentifier(PersonIdentificationNumber);
        // Key "K" with number "123" gives "K_123". An empty key gives a random UUID instead.
        contract.realmSet$SecurityChecksVisitorUniqueKey(StringHelper.isNullOrEmpty(securityCheckUniqueKey)
                ? UUID.randomUUID().toString() : securityCheckUniqueKey + "_" + PersonIdentificationNumber);
        return contract;
    }

    // region IDisplayItem
    @Override public String _description() { return DocumentType; }
    @Override public String _code() { return PersonIdentificationNumber; }
    @Override public String _type() { return DocumentType; }
    @Override public String _category() { return "Person"; }
    @Override public String _id() { return PersonIdentificationNumber; }

    @Override
    public String _display() {
        // DisplayName wins when set. Otherwise the first names (or the initials) and the last name
        // go on one line, with the masked identifier on the next. Trimming drops the blanks left
        // by missing parts.
        if (!StringHelper.isNullOrEmpty(DisplayName)) return DisplayName;
        String name = (StringHelper.isNullOrEmpty(FirstNames) ? StringHelper.isNullOrEmpty(Initials) ? "" : Initials : FirstNames)
                + " " + (LastName == null ? "" : LastName);
        return (name.trim() + "\r\n" + OpenItemData.getInstance().getMaskedPersonIdentifier(PersonIdentificationNumber)).trim();
    }

    @Override public void _set_display(String display) { DisplayName = display; }
    @Override public String _displaySelect() { return _display(); }

    @Override
    public int compareTo(IDisplayItem other) {
        // Case-insensitive. A null item, or one with a null display, compares as the empty string.
        return _display().compareToIgnoreCase(other == null || other._display() == null ? "" : other._display());
    }
    // endregion
}
