/*
 * Holds one visitor as a Realm-persisted record and adapts it for display, photo loading and
 * fingerprint matching. parseJSON builds a record from a server JSON object, reading each field on
 * its own with empty-string, false or zero defaults. The display methods build multi-line text and
 * pick a photo source by a fixed order of precedence. The fingerprint methods resolve
 * FingerPrintTemplateGuid against local storage through RealmHelper, and the callback form falls
 * back to an HTTP GET. Several fields overlap, so hasImage, hasFacialImage and getPhotoUrl each
 * answer according to which of those fields were filled.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintTemplate;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class VisitorRealmContract extends RealmObject implements IPhotoDisplayItem, IVaccinatedDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface {

    /**
     * Realm primary key. parseJSON stores "" when the JSON has no VisitorGuid, so any two records
     * parsed that way carry the same key value.
     */
    @PrimaryKey
    public String VisitorGuid;
    public String VisitorName;
    public String PersonIdentifier;
    public String PersonIdentifierType;
    /**
     * Boxed, so it can be null on records not built by parseJSON; parseJSON always stores true or
     * false here when getBoolean succeeds.
     */
    public Boolean Undesired;

    public Boolean Blocked;
    public String Comments;

    public String ParentVisitorGuid;
    public int VisitorTypeID;
    public String VisitorTypeName;
    public String DocumentType;
    public String ExternalID;
    /**
     * Shared by setFacialImage and setFacialTemplatePhotoGuid, and the later call decides it. For
     * example, setFacialImage("abc") followed by setFacialTemplatePhotoGuid("") leaves this false
     * while FacialImage still holds "abc".
     */
    public boolean FacialTemplate;
    public String FacialTemplatePhotoGuid;

    public String CountryCode;
    public String FacialImage;
    public Date LastEditDate;
    public String Company;
    public String ContactNumber;
    public String Gender;
    /**
     * parseJSON fills this from the JSON key NPRFacialTemplatePhotoGuid. It is the second choice
     * in getPhotoUrl and counts in hasFacialImage but not in hasImage.
     */
    public String NPRPhotoGuid;

    /**
     * Tag passed with every exception this class records to Crashlytics.
     */
    private static final String TAG = VisitorRealmContract.class.getSimpleName();

    // Only used to store Temporary Data
    public transient boolean ShouldPerformFacialVerification;

    /**
     * Default constructor
     */
    public VisitorRealmContract() {
        super();
        // Every new instance starts with no facial verification pending; transient keeps the flag
        // out of Java serialization.
        this.ShouldPerformFacialVerification = false;
    }

    /**
     * Not read by parseJSON, so parsed records leave it null.
     */
    public Date PermitExpiryDate;
    /**
     * Only hasImage consults this flag; null counts as false there.
     */
    public Boolean HasFacialImage;

    public Boolean Vaccinated;
    /**
     * Stored value only, separate from getPhotoUrl(), which builds its URL from the photo GUIDs
     * and ignores this field.
     */
    public String PhotoUrl;
    /**
     * Written through setImageBase64 and used as the fallback source in getImage after
     * FacialImage.
     */
    private String imageBase64;

    @Override
    public boolean isVaccinated() {
        // A null Vaccinated value is reported as not vaccinated.
        return Vaccinated != null && Vaccinated == true;
    }

    public int EnumVisitorType;
    public Integer PhotoConfidenceLevel;

    /**
     * A reference to the fingerprint template that corresponds to the Visitor
     */
    public String FingerPrintTemplateGuid;

    /**
     * Get the fingerprint template object.
     *
     * @return FingerPrintTemplateContract object
     */
    public FingerPrintTemplateContract getFingerPrintTemplate() {
        // An empty or null reference means no template, so no storage lookup is made.
        if (StringHelper.isNullOrEmpty(FingerPrintTemplateGuid)) {
            return null;
        }

        // Local lookup only; this overload never contacts the server, so it returns null for a
        // template that has not been stored yet.
        return RealmHelper.findFingerPrintTemplateContractByGuid(FingerPrintTemplateGuid);
    }

    /**
     * Delivers the template through the callback. It looks in local storage first and, on a miss,
     * fetches the first matching row from the server. When the template is found locally, the
     * callback runs before this method returns; otherwise it runs when the HTTP response arrives.
     * This method does not store the fetched template, so a later call misses locally again and
     * repeats the request.
     */
    public void getFingerPrintTemplate(final onReceiveFingerPrintTemplate callback) {
        // Runs before the GUID check, but for an empty GUID the lookup returns null without
        // querying storage.
        final FingerPrintTemplateContract template = getFingerPrintTemplate();

        // Each branch below invokes the callback exactly once itself and then stops.
        if (StringHelper.isNullOrEmpty(FingerPrintTemplateGuid)) {
            callback.onReceive(null);
            return;
        }

        if (template != null) {
            callback.onReceive(template);
            return;
        }

        // Builds a list query filtered by the visitor's template GUID; jsonarray=true asks for the
        // rows as a JSON array, which the handler reads from JSONArrayResult.
        String url = APIHelper.getBaseUrlWithPathString("/FingerPrintTemplates/GridList");
        String query = "?FingerPrintTemplateGuid=" + FingerPrintTemplateGuid + "&jsonarray=true&method=list";

        HttpClientHelper.volleyGET(url + query, (HttpResponseResult result) -> {
            FingerPrintTemplateContract contract = null;

            // A transport or server error yields null without any parsing.
            if (result.Error == null) {
                try {

                    // An absent or empty array leaves contract null, so the callback still fires
                    // with null.
                    if (result.JSONArrayResult != null && result.JSONArrayResult.length() != 0) {
                        // Only the first row is used; any further rows matching the same GUID are
                        // ignored.
                        final JSONObject obj = (JSONObject) result.JSONArrayResult.get(0);
                        FingerPrintTemplateContract parsed = new FingerPrintTemplateContract();

                        // Set the Fields to the Template
                        parsed.FingerPrintTemplateData = JSONHelper.getString(obj,
                                "FingerPrintTemplateData");
                        parsed.FingerPrintTemplateGuid = JSONHelper.getString(obj,
                                "FingerPrintTemplateGuid");
                        parsed.FingerTemplateType = JSONHelper.getString(obj,
                                "FingerTemplateType");
                        parsed.FingerType = JSONHelper.getString(obj, "FingerType");
                        parsed.Person = JSONHelper.getString(obj, "Person");
                        parsed.LastEditDate = JSONHelper.getDate(obj, "LastEditDate");
                        contract = parsed;
                    }

                } catch (Exception e) {
                    // Any parse failure, such as a non-object first element, is recorded and
                    // leaves contract null rather than passing on a half-filled template.
                    Crashlytics.getInstance().recordException(TAG, "[getFingerPrintTemplate] " +
                            "Exception: " + e.getMessage(), e);
                }

                // Reached whether parsing succeeded or failed, so callers always get an answer on
                // the success path.
                callback.onReceive(contract);
            } else {
                callback.onReceive(null);
            }
        });
    }

    /**
     * A non-empty value is stored and marks a facial template as present. An empty value only
     * clears the flag and keeps any earlier FacialImage.
     */
    public void setFacialImage(String base64) {
        if (!StringHelper.isNullOrEmpty(base64)) {
            this.FacialImage = base64;
            this.FacialTemplate = true;
        } else {
            this.FacialTemplate = false;
        }
    }

    /**
     * Same rule as setFacialImage: an empty GUID clears FacialTemplate but leaves the previous
     * FacialTemplatePhotoGuid in place.
     */
    public void setFacialTemplatePhotoGuid(String guid) {
        if (!StringHelper.isNullOrEmpty(guid)) {
            this.FacialTemplatePhotoGuid = guid;
            this.FacialTemplate = true;
        } else {
            this.FacialTemplate = false;
        }
    }

    /**
     * Builds one line per available attribute, joined with CRLF. For example, name "Ana Silva",
     * identifier "123" of type "ID", gender "Female" and company "Example Ltd" give four lines:
     * the name, the masked identifier, "Female" and "Example Ltd". The document type line is added
     * only when CredentialBase accepts it.
     */
    public String getDisplayName() {
        String displayName = VisitorName;

        if (!StringHelper.isNullOrEmpty(PersonIdentifier)) {
            // Identifiers of type SYSTEM, matched case-insensitively, are shown as is; every other
            // type goes through OpenItemData's masking.
            if (!"SYSTEM".equalsIgnoreCase(PersonIdentifierType)) {

                displayName += "\r\n" + OpenItemData.getInstance().getMaskedPersonIdentifier(PersonIdentifier);
            } else {

                displayName += "\r\n" + PersonIdentifier;
            }
        }

        // A gender of "Unknown", in any letter case, is left out just like an empty one.
        if (!StringHelper.isNullOrEmpty(Gender) && !"Unknown".equalsIgnoreCase(Gender)) {
            displayName += "\r\n" + Gender;
        }

        // The document type is shown only when CredentialBase classifies it as a basic document
        // type.
        if (CredentialBase.isBasicDocumentType(DocumentType)) {
            displayName += "\r\n" + DocumentType;
        }

        if (!StringHelper.isNullOrEmpty(Company)) {
            displayName += "\r\n" + Company;
        }

        return displayName;
    }

    // region IPhotoDisplayItem

    @Override
    public boolean hasImage() {
        // True when any of four sources is present: the template photo GUID, the HasFacialImage
        // flag, the stored FacialImage, or the runtime imageBase64. NPRPhotoGuid is not among
        // them.
        return !StringHelper.isNullOrEmpty(this.FacialTemplatePhotoGuid)
                || (this.HasFacialImage != null && this.HasFacialImage)
                || !StringHelper.isNullOrEmpty(this.FacialImage)
                || !StringHelper.isNullOrEmpty(this.imageBase64);
    }


    /**
     * Unlike hasImage, this counts NPRPhotoGuid and ignores the HasFacialImage flag and
     * imageBase64.
     */
    public boolean hasFacialImage() {
        return !StringHelper.isNullOrEmpty(this.FacialTemplatePhotoGuid)
                || !StringHelper.isNullOrEmpty(this.FacialImage)
                || !StringHelper.isNullOrEmpty(this.NPRPhotoGuid);
    }

    @Override
    public String getPhotoUrl() {
        // Chooses the first available source: the template photo GUID, then the NPR photo GUID,
        // then a lookup by PersonIdentifier, and otherwise "". LastEditDate is appended, so
        // editing the record produces a different URL for the same photo.
        return !StringHelper.isNullOrEmpty(this.FacialTemplatePhotoGuid) ?
                OpenItemData.getInstance().getBaseUrl() + "Photos/Image"
                        + "?DrawImageType=Photo"
                        + "&PhotoGuid=" + this.FacialTemplatePhotoGuid
                        + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(this
                        .LastEditDate)
                : !StringHelper.isNullOrEmpty(this.NPRPhotoGuid) ?
                OpenItemData.getInstance().getBaseUrl() + "Photos/Image"
                        + "?DrawImageType=Photo"
                        + "&PhotoGuid=" + this.NPRPhotoGuid
                        + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(this
                        .LastEditDate)
                : !StringHelper.isNullOrEmpty(this.PersonIdentifier) ?
                OpenItemData.getInstance().getBaseUrl() + "Photos/Image"
                        + "?DrawImageType=VisitorFacialPhoto"
                        + "&visitorid=" + this.PersonIdentifier
                        + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(this
                        .LastEditDate)
                : "";
    }

    @Override
    public void setImageBase64(String base64) {
        // Sets the fallback image that getImage decodes when FacialImage is empty.
        this.imageBase64 = base64;
    }

    @Override
    public byte[] getImage() {
        // FacialImage takes precedence, so a value set through setImageBase64 is ignored while
        // FacialImage is filled.
        if (!StringHelper.isNullOrEmpty(this.FacialImage)) {
            return PhotoHelper.base64Decode(this.FacialImage);
        } else if (!StringHelper.isNullOrEmpty(this.imageBase64)) {
            return PhotoHelper.base64Decode(this.imageBase64);
        } else {
            // Returns an empty array rather than null when neither base64 source is set.
            return new byte[]{};
        }
    }

    @Override
    public void setImage(byte[] imageBytes) {
        // Cannot set for now
    }

    // endregion

    // region IDisplayItem

    @Override
    public String _id() {
        // The visitor GUID serves as the display item's identity.
        return this.VisitorGuid;
    }

    @Override
    public String _type() {
        return null;
    }

    @Override
    public String _code() {
        return null;
    }

    @Override
    public String _display() {
        // The plain name only; _displaySelect gives the multi-line form.
        return this.VisitorName;
    }

    @Override
    public void _set_display(String display) {
        // Writes straight to VisitorName, so it also changes getSurname, getInitials and the first
        // line of getDisplayName.
        this.VisitorName = display;
    }

    @Override
    public String _displaySelect() {
        // Returns the multi-line text from getDisplayName, including the masked identifier.
        return this.getDisplayName();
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
    public int compareTo(IDisplayItem obj) {
        // Reports every pair as equal, so a stable sort keeps the existing order of visitors.
        return 0;
    }

    // endregion

    public VisitorContract toVisitorContract() {
        // Creates a new VisitorContract and fills it from this record through
        // JSONHelper.updateFrom.
        VisitorContract visitor = new VisitorContract();
        JSONHelper.updateFrom(visitor, this);
        return visitor;
    }


    /**
     * Returns the last whitespace-separated word. For example, "Ana Maria  Silva" gives "Silva",
     * because the \\s+ pattern treats the double space as one separator.
     */
    public String getSurname() {
        if (!StringHelper.isNullOrEmpty(VisitorName)) {
            String[] nameParts = VisitorName.split("\\s+");

            // A name made only of whitespace splits into zero parts, so this check sends it to the
            // empty result.
            if (nameParts != null && nameParts.length > 0) {
                try {
                    return nameParts[nameParts.length - 1];
                } catch (Exception e) {
                    Crashlytics.getInstance().recordException(TAG, "[getSurname] Exception: " + e
                            .getMessage(), e);
                    return "";
                }
            }
        }

        return "";
    }

    /**
     * Concatenates the first character of each whitespace-separated word. For example, "Ana Maria
     * Silva" gives "AMS".
     */
    public String getInitials() {
        String initials = "";
        if (!StringHelper.isNullOrEmpty(VisitorName)) {
            String[] nameParts = VisitorName.split("\\s+");

            if (nameParts != null && nameParts.length > 0) {
                for (String str : nameParts) {
                    try {
                        // A leading space produces an empty first word, and charAt(0) then throws.
                        // The exception is recorded and that word is skipped, so " Ana Silva"
                        // still gives "AS".
                        initials += str.charAt(0);
                    } catch (Exception e) {
                        Crashlytics.getInstance().recordException(TAG, "[getInitials] Exception: " + e
                                .getMessage(), e);
                    }
                }
            }
        }
        return initials;
    }

    // region IFingerprintable

    public boolean hasFingerprints() {
        // Only checks that a template reference exists
        return !StringHelper.isNullOrEmpty(this.FingerPrintTemplateGuid);
    }

    /**
     * Synchronous and local only. The list holds at most one entry and is empty when the template
     * is not stored or has no data bytes.
     */
    public List<byte[]> getFingerTemplatesBytes() {
        List<byte[]> fingerTemplatesBytes = new ArrayList<>();

        // Uses the storage-only overload, so a template that exists only on the server is not
        // fetched here.
        FingerPrintTemplateContract fingerTemplate = getFingerPrintTemplate();

        if (fingerTemplate != null) {
            byte[] bytes = fingerTemplate.getFingerPrintTemplateDataBytes();
            if (bytes != null) {
                fingerTemplatesBytes.add(bytes);
            }
        }

        return fingerTemplatesBytes;
    }

    /**
     * Asynchronous counterpart of getFingerTemplatesBytes that can fall back to the server through
     * getFingerPrintTemplate. It always answers with an array, never null, holding zero or one
     * template.
     */
    public void getFingerTemplates(final onRecieveFingerPrintTemplates callback) {
        getFingerPrintTemplate(new onReceiveFingerPrintTemplate() {
            @Override
            public void onReceive(FingerPrintTemplateContract template) {

                // Both a missing template and a failed conversion fall through to the empty-array
                // answer.
                if (template != null) {
                    FingerprintTemplate ft = template.toFingerprintTemplate();

                    if (ft != null) {
                        callback.onReceive(new FingerprintTemplate[]{ft});
                        return;
                    }
                }

                // If it hasn't worked we send back an empty array
                callback.onReceive(new FingerprintTemplate[]{});
            }
        });
    }

    // endregion

    public interface onReceiveFingerPrintTemplate {
        /**
         * Receives the resolved template, or null when there is no reference, nothing was found,
         * or the request or parsing failed.
         */
        void onReceive(FingerPrintTemplateContract template);
    }

    public interface onRecieveFingerPrintTemplates {
        /**
         * Receives zero or one converted fingerprint template.
         */
        void onReceive(FingerprintTemplate[] templates);
    }


    /**
     * Parses JSON to VisitorRealmContract
     *
     * @param json JSON data to parse
     * @return Result VisitorRealmContract object
     */
    public static VisitorRealmContract parseJSON(JSONObject json) {
        // Fields not read below, such as LastEditDate, FingerPrintTemplateGuid, DocumentType and
        // Vaccinated, keep their Java defaults. FacialTemplate stays false even when FacialImage
        // is filled, because the field is set directly rather than through setFacialImage.
        VisitorRealmContract record = new VisitorRealmContract();

        // Parse JSON
        try {
            // Each key is parsed in its own try block, so one malformed value is recorded and
            // skipped without stopping the remaining fields. A missing string key becomes ""
            // rather than null.
            record.VisitorName = json.has("VisitorName") ? json.getString("VisitorName") : "";
        } catch (JSONException e) {
            Crashlytics.getInstance().recordException(TAG, "[parseJSON] Exception: " + e.getMessage(),
                    e);
        }

        try {
            record.PersonIdentifier = json.has("PersonIdentifier") ? json.getString
                    ("PersonIdentifier") : "";
        } catch (JSONException e) {
            Crashlytics.getInstance().recordException(TAG, "[parseJSON] Exception: " + e.getMessage(),
                    e);
        }

        try {
            // A missing key gives false. A value that org.json cannot read as a boolean throws,
            // which leaves Blocked null.
            record.Blocked = json.has("Blocked") && json.getBoolean("Blocked");
        } catch (JSONException e) {
            Crashlytics.getInstance().recordException(TAG, "[parseJSON] Exception: " + e.getMessage(),
                    e);
        }

        try {
            record.Undesired = json.has("Undesired") && json.getBoolean("Undesired");
        } catch (JSONException e) {
            Crashlytics.getInstance().recordException(TAG, "[parseJSON] Exception: " + e.getMessage(),
                    e);
        }

        try {
            record.CountryCode = json.has("CountryCode") ? json.getString("CountryCode") : "";
        } catch (JSONException e) {
            Crashlytics.getInstance().recordException(TAG, "[parseJSON] Exception: " + e.getMessage(),
                    e);
        }

        try {
            record.FacialImage = json.has("FacialImage") ? json.getString("FacialImage") : "";
        } catch (JSONException e) {
            Crashlytics.getInstance().recordException(TAG, "[parseJSON] Exception: " + e.getMessage(),
                    e);
        }

        try {
            record.ParentVisitorGuid = json.has("ParentVisitorGuid") ? json.getString
                    ("ParentVisitorGuid") : "";
        } catch (JSONException e) {
            Crashlytics.getInstance().recordException(TAG, "[parseJSON] Exception: " + e.getMessage(),
                    e);
        }

        try {
            record.VisitorGuid = json.has("VisitorGuid") ? json.getString("VisitorGuid") : "";
        } catch (JSONException e) {
            Crashlytics.getInstance().recordException(TAG, "[parseJSON] Exception: " + e.getMessage(),
                    e);
        }

        try {
            record.PersonIdentifierType = json.has("PersonIdentifierType") ? json.getString
                    ("PersonIdentifierType") : "";
        } catch (JSONException e) {
            Crashlytics.getInstance().recordException(TAG, "[parseJSON] Exception: " + e.getMessage(),
                    e);
        }

        try {
            record.ExternalID = json.has("ExternalID") ? json.getString("ExternalID") : "";
        } catch (JSONException e) {
            Crashlytics.getInstance().recordException(TAG, "[parseJSON] Exception: " + e.getMessage(),
                    e);
        }

        try {
            record.FacialTemplatePhotoGuid = json.has("FacialTemplatePhotoGuid") ? json
                    .getString("FacialTemplatePhotoGuid") : "";
        } catch (JSONException e) {
            Crashlytics.getInstance().recordException(TAG, "[parseJSON] Exception: " + e.getMessage(),
                    e);
        }

        try {
            // The JSON key name differs from the field name.
            record.NPRPhotoGuid = json.has("NPRFacialTemplatePhotoGuid") ? json.getString
                    ("NPRFacialTemplatePhotoGuid") : "";
        } catch (JSONException e) {
            Crashlytics.getInstance().recordException(TAG, "[parseJSON] Exception: " + e.getMessage(),
                    e);
        }

        try {
            record.Gender = json.has("Gender") ? json.getString("Gender") : "";
        } catch (JSONException e) {
            Crashlytics.getInstance().recordException(TAG, "[parseJSON] Exception: " + e.getMessage(),
                    e);
        }

        try {
            // A missing key gives 0. A value that is neither a number nor a numeric string throws
            // and also leaves the int default of 0.
            record.VisitorTypeID = json.has("VisitorTypeID") ? json.getInt("VisitorTypeID") : 0;
        } catch (JSONException e) {
            Crashlytics.getInstance().recordException(TAG, "[parseJSON] Exception: " + e.getMessage(),
                    e);
        }

        try {
            record.VisitorTypeName = json.has("VisitorTypeName") ? json.getString("VisitorTypeName") :
                    "";
        } catch (JSONException e) {
            Crashlytics.getInstance().recordException(TAG, "[parseJSON] Exception: " + e.getMessage(),
                    e);
        }

        try {
            record.Company = json.has("Company") ? json.getString("Company") : "";
        } catch (JSONException e) {
            Crashlytics.getInstance().recordException(TAG, "[parseJSON] Exception: " + e.getMessage(),
                    e);
        }

        try {
            record.ContactNumber = json.has("ContactNumber") ? json.getString("ContactNumber") : "";
        } catch (JSONException e) {
            Crashlytics.getInstance().recordException(TAG, "[parseJSON] Exception: " + e.getMessage(),
                    e);
        }

        // Returns a new, unmanaged object; this method does not write it to Realm.
        return record;
    }

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public String realmGet$VisitorGuid() {
        return this.VisitorGuid;
    }

    @Override
    public void realmSet$VisitorGuid(String value) {
        this.VisitorGuid = value;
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
    public String realmGet$ExternalID() {
        return this.ExternalID;
    }

    @Override
    public void realmSet$ExternalID(String value) {
        this.ExternalID = value;
    }

    @Override
    public String realmGet$NPRPhotoGuid() {
        return this.NPRPhotoGuid;
    }

    @Override
    public void realmSet$NPRPhotoGuid(String value) {
        this.NPRPhotoGuid = value;
    }

    @Override
    public String realmGet$PhotoUrl() {
        // Returns the stored PhotoUrl field, not the URL computed by getPhotoUrl().
        return this.PhotoUrl;
    }

    @Override
    public void realmSet$PhotoUrl(String value) {
        this.PhotoUrl = value;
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
    public String realmGet$PersonIdentifierType() {
        return this.PersonIdentifierType;
    }

    @Override
    public void realmSet$PersonIdentifierType(String value) {
        this.PersonIdentifierType = value;
    }

    @Override
    public String realmGet$VisitorName() {
        return this.VisitorName;
    }

    @Override
    public void realmSet$VisitorName(String value) {
        this.VisitorName = value;
    }

    @Override
    public String realmGet$Company() {
        return this.Company;
    }

    @Override
    public void realmSet$Company(String value) {
        this.Company = value;
    }

    @Override
    public String realmGet$ContactNumber() {
        return this.ContactNumber;
    }

    @Override
    public void realmSet$ContactNumber(String value) {
        this.ContactNumber = value;
    }

    @Override
    public int realmGet$VisitorTypeID() {
        return this.VisitorTypeID;
    }

    @Override
    public void realmSet$VisitorTypeID(int value) {
        this.VisitorTypeID = value;
    }

    @Override
    public String realmGet$VisitorTypeName() {
        return this.VisitorTypeName;
    }

    @Override
    public void realmSet$VisitorTypeName(String value) {
        this.VisitorTypeName = value;
    }

    @Override
    public int realmGet$EnumVisitorType() {
        return this.EnumVisitorType;
    }

    @Override
    public void realmSet$EnumVisitorType(int value) {
        this.EnumVisitorType = value;
    }

    @Override
    public Boolean realmGet$Blocked() {
        // May return null; isVaccinated-style null handling is not applied to this field.
        return this.Blocked;
    }

    @Override
    public void realmSet$Blocked(Boolean value) {
        this.Blocked = value;
    }

    @Override
    public boolean realmGet$FacialTemplate() {
        // Reflects whichever of the two facial setters ran last, or the value written directly
        // through the setter below.
        return this.FacialTemplate;
    }

    @Override
    public void realmSet$FacialTemplate(boolean value) {
        this.FacialTemplate = value;
    }

    @Override
    public Integer realmGet$PhotoConfidenceLevel() {
        return this.PhotoConfidenceLevel;
    }

    @Override
    public void realmSet$PhotoConfidenceLevel(Integer value) {
        this.PhotoConfidenceLevel = value;
    }

    @Override
    public Boolean realmGet$HasFacialImage() {
        return this.HasFacialImage;
    }

    @Override
    public void realmSet$HasFacialImage(Boolean value) {
        this.HasFacialImage = value;
    }

    @Override
    public Boolean realmGet$Undesired() {
        return this.Undesired;
    }

    @Override
    public void realmSet$Undesired(Boolean value) {
        this.Undesired = value;
    }

    @Override
    public String realmGet$FacialTemplatePhotoGuid() {
        return this.FacialTemplatePhotoGuid;
    }

    @Override
    public void realmSet$FacialTemplatePhotoGuid(String value) {
        this.FacialTemplatePhotoGuid = value;
    }

    @Override
    public String realmGet$imageBase64() {
        // Exposes the private field that setImageBase64 writes and getImage falls back to.
        return this.imageBase64;
    }

    @Override
    public void realmSet$imageBase64(String value) {
        this.imageBase64 = value;
    }

    @Override
    public String realmGet$FacialImage() {
        return this.FacialImage;
    }

    @Override
    public void realmSet$FacialImage(String value) {
        this.FacialImage = value;
    }

    @Override
    public String realmGet$FingerPrintTemplateGuid() {
        return this.FingerPrintTemplateGuid;
    }

    @Override
    public void realmSet$FingerPrintTemplateGuid(String value) {
        this.FingerPrintTemplateGuid = value;
    }

    @Override
    public String realmGet$DocumentType() {
        return this.DocumentType;
    }

    @Override
    public void realmSet$DocumentType(String value) {
        this.DocumentType = value;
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
    public String realmGet$CountryCode() {
        return this.CountryCode;
    }

    @Override
    public void realmSet$CountryCode(String value) {
        this.CountryCode = value;
    }

    @Override
    public String realmGet$Gender() {
        return this.Gender;
    }

    @Override
    public void realmSet$Gender(String value) {
        this.Gender = value;
    }

    @Override
    public String realmGet$ParentVisitorGuid() {
        return this.ParentVisitorGuid;
    }

    @Override
    public void realmSet$ParentVisitorGuid(String value) {
        this.ParentVisitorGuid = value;
    }

    @Override
    public Date realmGet$PermitExpiryDate() {
        return this.PermitExpiryDate;
    }

    @Override
    public void realmSet$PermitExpiryDate(Date value) {
        this.PermitExpiryDate = value;
    }

    @Override
    public Boolean realmGet$Vaccinated() {
        return this.Vaccinated;
    }

    @Override
    public void realmSet$Vaccinated(Boolean value) {
        this.Vaccinated = value;
    }
}
