/*
 * Stores a person as a Realm record keyed by UserGuid and feeds list screens through the photo,
 * vaccination and display interfaces. Display and select texts are built from names plus extra
 * lines chosen by OpenItemData settings, and compareTo sorts on them ignoring case. getPhotoUrl
 * picks an identifier, builds a facial image URL from OpenItemData's base URL and caches it in
 * PhotoUrl, so later calls return the cached value until a sign-in image is requested. Validity
 * and expiry checks read StartDate and EndDate against the current time, getFingerTemplates turns
 * the stored text templates into bytes, and ToMedicalCertificateContract copies
 * certificate-related fields into a new object.
 */
package com.galvanix.openitemsdk.helpers.communication;

import android.net.Uri;
import android.util.Base64;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BinUtils;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserContract extends RealmObject
        implements IPhotoDisplayItem, IVaccinatedDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface {

    /**
     * Comma-separated user type ids kept as one literal; the filter below prefixes it with
     * '&UserTypeIDs=' so it can be appended to a URL that already has a query string.
     */
    public final static String c_DefaultUserTypes = "1,3,4,6,9,10,12,13,14,15,16,17,18,30,31,33,49,51,99";
    public final static String c_DefaultUserTypeFilter = "&UserTypeIDs=" + c_DefaultUserTypes;

    @PrimaryKey
    public String UserGuid;

    public String PrincipalID;

    public String UserName;

    public String DisplayName;

    public String DisplayNameWithUserName;

    public String EmailAddress;

    public String ContactTel;

    /**
     * A plain int, so an unset value is 0; _displaySelect turns it into text through EnumUserTypes
     * when access events are on.
     */
    public int UserTypeID;

    public String UserGroups;

    public Date MedicalCertificateExpiryDate;

    public Date PDPExpiryDate;

    public Date InductionExpiryDate;

    public Date InductionStartTime;

    public Date InductionEndTime;

    public Date PPEIssueDateTime;

    public Date TermsAndConditionsTime;

    public Date CovidScreeningPassedDateTime;

    public Date LastEditDate;

    public Date StartDate;

    public Date EndDate;

    public String Position;

    /**
     * Kept as Boolean wrappers so a missing value is null; isVaccinated and isBlocked read null as
     * false.
     */
    public Boolean Vaccinated;

    public Boolean Blocked;

    public String PersonIdentifier;

    public String SerialNumber;

    /**
     * Template text in either hex or Base64; getFingerTemplates decodes it, and hasFingerprints
     * checks that at least one template is non-empty.
     */
    public String Finger1Template;

    public String Finger2Template;

    public String PhotoUrl; // only used for cache to temp photos

    public boolean isVaccinated() {
        return this.Vaccinated != null && this.Vaccinated;
    }

    public boolean isBlocked() {
        return this.Blocked != null && this.Blocked;
    }

    @Override
    public boolean hasImage() {
        return false;
    }

    @Override
    public String getPhotoUrl() {
        // Uses the cached PhotoUrl when it is set.
        return this.getPhotoUrl(false);
    }

    /**
     * Build the photo url, reusing the cached one unless useSignInImage is set.
     */
    public String getPhotoUrl(boolean useSignInImage) {

        // return immediately if we already have a temp photo.
        if (!useSignInImage && !StringHelper.isNullOrEmpty(this.PhotoUrl)) {
            return this.PhotoUrl;
        }

        // The id is chosen in this order: a PersonIdentifier that passes StringHelper.isValidSAID,
        // then UserName when the current work item's list item allows scanning user names. Each
        // step is guarded so that a missing work item or list item skips that branch.
        String id;
        // Sent unchanged as the v query parameter.
        String version = "154";

        Uri.Builder uri = null;
        if (!StringHelper.isNullOrEmpty(this.PersonIdentifier) && StringHelper.isValidSAID(this.PersonIdentifier)) {
            id = this.PersonIdentifier;
        } else if (!StringHelper.isNullOrEmpty(this.UserName) && (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.allowScanningUserNames())) {
            id = this.UserName;
        } else {
            // With no usable identifier, the URL is the base URL followed by User/FacialImageRaw/
            // and the UserGuid, joined by string concatenation and cached before returning.
            this.setPhotoUrl(OpenItemData.getInstance().getBaseUrl() + "User/FacialImageRaw/" + this.UserGuid);

            return this.PhotoUrl;
        }

        // The formatted LastEditDate goes into the URL, so a changed edit date yields a different
        // URL.
        String cache = DateHelper.getDateTimeFileNameFormatted(this.LastEditDate);

        // Example: a base URL B yields B's path extended by Visitors/FacialImageRaw, with query
        // parameters id, LastEditDate and v in that order, and Uri.Builder encodes each value.
        uri = Uri.parse(OpenItemData.getInstance().getBaseUrl()).buildUpon();
        uri.appendPath("Visitors");

        uri.appendPath("FacialImageRaw");

        uri.appendQueryParameter("id", id);

        uri.appendQueryParameter("LastEditDate", cache);

        uri.appendQueryParameter("v", version);

        // Stored even when useSignInImage was set, so this URL replaces any earlier cached one.
        this.setPhotoUrl(uri.build().toString());

        return this.PhotoUrl;
    }

    @Override
    public String _id() {
        return UserGuid;
    }

    @Override
    public String _category() {
        return null;
    }

    @Override
    public String _code() {
        return null;
    }

    /**
     * Falls back to UserName when DisplayName is null or empty, so the result is null only when
     * DisplayName is blank and UserName is null.
     */
    @Override
    public String _display() {
        if (!StringHelper.isNullOrEmpty(this.DisplayName)) {
            return this.DisplayName;
        } else {
            return this.UserName;
        }
    }

    public void setPhotoUrl(String url) {
        this.PhotoUrl = url;
    }

    /**
     * The photo is reached only through getPhotoUrl: hasImage reports false, the image setters
     * discard their input and getImage returns an empty array.
     */
    @Override
    public void setImage(byte[] image) {

    }

    @Override
    public void setImageBase64(String base64image) {

    }

    // Read only
    @Override
    public byte[] getImage() {
        return new byte[0];
    }

    /**
     * Do we have a current valid user?
     */
    public boolean isValidUser() {
        // The current time is taken once, so both bound checks compare against the same instant.
        Date current = new Date();

        boolean rtn = true;

        // With neither bound set, the user is valid; otherwise the user is valid only when now is
        // not before StartDate and not after EndDate, each first converted with
        // DateHelper.getDateUTC. Example: a StartDate next week fails at once, and EndDate is then
        // not checked.
        if (this.StartDate != null || this.EndDate != null) {
            if (this.StartDate != null) {
                Date start = DateHelper.getDateUTC(this.StartDate);
                if (current.before(start)) {
                    rtn = false;
                }
            }

            if (rtn == true && this.EndDate != null) {
                Date end = DateHelper.getDateUTC(this.EndDate);
                if (current.after(end)) {
                    rtn = false;
                }
            }
        }

        return rtn;
    }

    /**
     * Date range display
     */
    public String getStartEndDateDisplay() {
        // Example outputs: both dates give 'Valid From: <start> Until: <end>', start only gives
        // 'Valid From: <start> ' with a trailing space, end only gives 'Valid Until: <end>', and
        // neither gives 'Valid '.
        String output = "";

        if (this.StartDate != null) {
            output = "Valid From: " + DateHelper.getDateOnlyFormatted(this.StartDate) + " ";
        } else {
            output = "Valid ";
        }

        if (this.EndDate != null) {
            output = output + "Until: " + DateHelper.getDateOnlyFormatted(this.EndDate);
        }
        return output;
    }

    /**
     * Date range display
     */
    public String getSimplifiedEndDateDisplay() {
        // Example outputs: '<start> - <end>' with both dates, just the one date when only one is
        // set, and an empty string with neither.
        String output = "";

        if (this.StartDate != null) {
            output = output + DateHelper.getDateOnlyFormatted(this.StartDate);
        }

        if (this.StartDate != null && this.EndDate != null) {
            output += " - ";
        }

        if (this.EndDate != null) {
            output = output + DateHelper.getDateOnlyFormatted(this.EndDate);
        }
        return output;
    }

    // Date with no time component to assist with comparing dates.
    public boolean isExpired() {
        // A user with no EndDate never expires.
        if (this.EndDate == null) {
            return false;
        }

        Date expiryDateNoTime = DateHelper.setTimeToMidnight(this.EndDate);
        // True once now is after the value DateHelper.setTimeToMidnight returns for EndDate.
        return new Date().after(expiryDateNoTime);
    }

    public String getExpiryDateString() {
        // Empty string when there is no EndDate, and the date-only text otherwise.
        return this.EndDate == null ? "" : DateHelper.getDateOnlyFormatted(this.EndDate);
    }

    @Override
    public String _description() {
        return null;
    }

    @Override
    public void _set_display(String display) {
        this.DisplayName = display;
    }

    @Override
    public String _type() {
        return null;
    }

    /**
     * True when either template has text; the two slots are checked independently.
     */
    public boolean hasFingerprints() {
        return !StringHelper.isNullOrEmpty(this.Finger1Template) || !StringHelper.isNullOrEmpty(this.Finger2Template);
    }

    /**
     * Templates of hex digit pairs are decoded as hex; others are tried as Base64, and any exception
     * falls back to decoding the string as hex.
     * Empty or null templates are skipped, so the list holds zero to two entries.
     */
    public List<byte[]> getFingerTemplates() {
        List<byte[]> templates = new ArrayList<>();
        if (this.Finger1Template != null && this.Finger1Template.length() > 0) {
            try {
                // Example: 'A1B2' is an even run of hex pairs and decodes as hex, while 'A1B'
                // fails the pattern and goes to Base64; text such as 'ABCD' that could be either
                // is always read as hex.
                templates.add(this.Finger1Template.matches("([0-9A-Fa-f]{2})+") ? BinUtils.hexStringToByteArray(this.Finger1Template) : Base64.decode(this.Finger1Template, Base64.DEFAULT));
            } catch (Exception e) {
                byte[] b = BinUtils.hexStringToByteArray(this.Finger1Template);
                templates.add(b);
            }
        }

        // Uses the same decoding as the first template, so the list keeps template 1 before
        // template 2 when both are set.
        if (this.Finger2Template != null && this.Finger2Template.length() > 0) {
            try {
                templates.add(this.Finger2Template.matches("([0-9A-Fa-f]{2})+") ? BinUtils.hexStringToByteArray(this.Finger2Template) : Base64.decode(this.Finger2Template, Base64.DEFAULT));
            } catch (Exception e) {
                byte[] b = BinUtils.hexStringToByteArray(this.Finger2Template);
                templates.add(b);
            }
        }

        return templates;
    }

    public MedicalCertificateContract ToMedicalCertificateContract() {
        // DisplayName here falls back to UserName through _display, while PersonIdentifierName
        // takes the raw DisplayName and may be null or empty; EmployeeNumber is the UserName.
        MedicalCertificateContract cert = new MedicalCertificateContract();
        cert.DisplayName = this._display();
        cert.EmployeeNumber = this.UserName;
        cert.MedicalExpiryDate = this.MedicalCertificateExpiryDate;
        cert.PDPExpiryDate = this.PDPExpiryDate;
        cert.InductionExpiryDate = this.InductionExpiryDate;
        cert.PersonIdentifier = this.PersonIdentifier;
        cert.PersonIdentifierName = this.DisplayName;
        return cert;
    }

    public String _displaySelect() {
        // Starts from DisplayNameWithUserName, falling back to _display when that is null or
        // empty.
        String display = this.DisplayNameWithUserName;
        if (StringHelper.isNullOrEmpty(this.DisplayNameWithUserName)) {
            display = this._display();
        }

        // When OpenItemData reports access events, the user type text is added on a new line
        // unless the display already contains it; UserGroups are added only in that case, ending
        // with their own CRLF.
        if (OpenItemData.getInstance().hasAccessEvents()) {
            String oUserType = EnumUserTypes.getStringValueFromInt(this.UserTypeID);
            if (display == null || !display.contains(oUserType)) {
                // Example: 'Jo' with type text T and groups 'A,B' becomes 'Jo\r\nT\r\nUserGroups:
                // A,B\r\n', so any later line follows after an empty line.
                display = display == null ? oUserType : display + "\r\n" + oUserType;

                if (!StringHelper.isNullOrEmpty(this.UserGroups))
                    display = display + "\r\nUserGroups: " + this.UserGroups+"\r\n";
            }
        }

        // The person identifier is added only in masked form, through
        // OpenItemData.getMaskedPersonIdentifier.
        if (!StringHelper.isNullOrEmpty(this.PersonIdentifier)) {
            display = display + "\r\n" + OpenItemData.getInstance().getMaskedPersonIdentifier(this.PersonIdentifier);
        }

        if (!StringHelper.isNullOrEmpty(this.Position)) {
            display = display + "\r\n" + this.Position;
        }

        // The 'ICAM: ' serial number line appears only when OpenItemData.isWits is true and
        // SerialNumber is non-empty.
        if (OpenItemData.getInstance().isWits() && !StringHelper.isNullOrEmpty(this.SerialNumber)) {
            display = display + "\r\nICAM: " + this.SerialNumber;
        }

        return display;
    }

    @Override
    public int compareTo(IDisplayItem compareItem) {
        // Both select texts are rebuilt on each call, so sorting repeats the OpenItemData lookups
        // above for every comparison; when either is null, the plain display texts are compared
        // instead.
        if (this._displaySelect() != null && compareItem._displaySelect() != null) {
            return this._displaySelect().compareToIgnoreCase(compareItem._displaySelect());
        } else {
            return this._display().compareToIgnoreCase(compareItem._display());
        }
    }

    /**
     * Matches case-insensitively against PersonIdentifier, UserName or UserGuid, so the given
     * value may be any of the three. A null or empty pid never matches, and a null field simply
     * fails String.equalsIgnoreCase.
     */
    public boolean isEqualsToPersonIdentifier(String pid) {
        if (StringHelper.isNullOrEmpty(pid)) {
            return false;
        } else return pid.equalsIgnoreCase(this.PersonIdentifier) || pid.equalsIgnoreCase(this.UserName) || pid.equalsIgnoreCase(this.UserGuid);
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
    public String realmGet$UserGuid() {
        return this.UserGuid;
    }

    @Override
    public void realmSet$UserGuid(String value) {
        this.UserGuid = value;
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
    public String realmGet$UserName() {
        return this.UserName;
    }

    @Override
    public void realmSet$UserName(String value) {
        this.UserName = value;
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
    public String realmGet$UserGroups() {
        return this.UserGroups;
    }

    @Override
    public void realmSet$UserGroups(String value) {
        this.UserGroups = value;
    }

    @Override
    public Date realmGet$StartDate() {
        return this.StartDate;
    }

    @Override
    public void realmSet$StartDate(Date value) {
        this.StartDate = value;
    }

    @Override
    public Date realmGet$EndDate() {
        return this.EndDate;
    }

    @Override
    public void realmSet$EndDate(Date value) {
        this.EndDate = value;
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
    public String realmGet$EmailAddress() {
        return this.EmailAddress;
    }

    @Override
    public void realmSet$EmailAddress(String value) {
        this.EmailAddress = value;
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
    public Boolean realmGet$Blocked() {
        return this.Blocked;
    }

    @Override
    public void realmSet$Blocked(Boolean value) {
        this.Blocked = value;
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
    public String realmGet$SerialNumber() {
        return this.SerialNumber;
    }

    @Override
    public void realmSet$SerialNumber(String value) {
        this.SerialNumber = value;
    }

    @Override
    public String realmGet$Finger1Template() {
        return this.Finger1Template;
    }

    @Override
    public void realmSet$Finger1Template(String value) {
        this.Finger1Template = value;
    }

    @Override
    public String realmGet$Finger2Template() {
        return this.Finger2Template;
    }

    @Override
    public void realmSet$Finger2Template(String value) {
        this.Finger2Template = value;
    }

    @Override
    public Date realmGet$InductionExpiryDate() {
        return this.InductionExpiryDate;
    }

    @Override
    public void realmSet$InductionExpiryDate(Date value) {
        this.InductionExpiryDate = value;
    }

    @Override
    public Date realmGet$InductionStartTime() {
        return this.InductionStartTime;
    }

    @Override
    public void realmSet$InductionStartTime(Date value) {
        this.InductionStartTime = value;
    }

    @Override
    public Date realmGet$InductionEndTime() {
        return this.InductionEndTime;
    }

    @Override
    public void realmSet$InductionEndTime(Date value) {
        this.InductionEndTime = value;
    }

    @Override
    public Date realmGet$PDPExpiryDate() {
        return this.PDPExpiryDate;
    }

    @Override
    public void realmSet$PDPExpiryDate(Date value) {
        this.PDPExpiryDate = value;
    }

    @Override
    public Date realmGet$MedicalCertificateExpiryDate() {
        return this.MedicalCertificateExpiryDate;
    }

    @Override
    public void realmSet$MedicalCertificateExpiryDate(Date value) {
        this.MedicalCertificateExpiryDate = value;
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
    public String realmGet$Position() {
        return this.Position;
    }

    @Override
    public void realmSet$Position(String value) {
        this.Position = value;
    }

    @Override
    public Date realmGet$TermsAndConditionsTime() {
        return this.TermsAndConditionsTime;
    }

    @Override
    public void realmSet$TermsAndConditionsTime(Date value) {
        this.TermsAndConditionsTime = value;
    }

    @Override
    public Boolean realmGet$Vaccinated() {
        return this.Vaccinated;
    }

    @Override
    public void realmSet$Vaccinated(Boolean value) {
        this.Vaccinated = value;
    }

    @Override
    public String realmGet$PhotoUrl() {
        return this.PhotoUrl;
    }

    @Override
    public void realmSet$PhotoUrl(String value) {
        this.PhotoUrl = value;
    }

    @Override
    public Date realmGet$CovidScreeningPassedDateTime() {
        return this.CovidScreeningPassedDateTime;
    }

    @Override
    public void realmSet$CovidScreeningPassedDateTime(Date value) {
        this.CovidScreeningPassedDateTime = value;
    }

    @Override
    public Date realmGet$PPEIssueDateTime() {
        return this.PPEIssueDateTime;
    }

    @Override
    public void realmSet$PPEIssueDateTime(Date value) {
        this.PPEIssueDateTime = value;
    }
}
