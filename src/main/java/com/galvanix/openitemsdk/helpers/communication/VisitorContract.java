/*
 * Plain in-memory model of a visitor, shown through the display, photo and vaccination item
 * interfaces. It builds multi-line list text, initials and a surname from VisitorName, and photo
 * URLs against the base URL kept in OpenItemData. toSecurityCheckVisitorContract copies its fields
 * into a new security-check record and gives that record a unique key.
 */
package com.galvanix.openitemsdk.helpers.communication;

import android.net.Uri;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

/** VisitorContract
 * Contains the model details for visitors
 */
public class VisitorContract implements IPhotoDisplayItem, IVaccinatedDisplayItem {

    public CaseContract EntranceCaseContract;
    public String CountryCode;

    /** should the facial image be taken for the item's facial verification */
    public transient boolean ShouldPerformFacialVerification = false;

    /** getDisplayName
     * Returns the display name used in visitor check list */
    public String getDisplayName()
    {
        // Adds each non-empty part on its own CRLF line; the person identifier is masked first, an
        // "Unknown" gender is dropped and a document type is shown only when it counts as basic.
        // Example: name "X Y" with gender "Unknown" and no other parts gives just "X Y".
        String val = "";
        if (!StringHelper.isNullOrEmpty(VisitorName)) val += VisitorName;
        if (!StringHelper.isNullOrEmpty(PersonIdentifier)) val += "\r\n" + OpenItemData.getInstance().getMaskedPersonIdentifier(PersonIdentifier);
        if (!StringHelper.isNullOrEmpty(Gender) && !"Unknown".equalsIgnoreCase(Gender)) val += "\r\n" + Gender;
        if (CredentialBase.isBasicDocumentType(DocumentType)) val += "\r\n" + DocumentType;
        if (!StringHelper.isNullOrEmpty(Company)) val += "\r\n" + Company;
        return val;
    }
    public SecurityCheckVisitorContract toSecurityCheckVisitorContract(String securitycheckuniquekey)
    {
        SecurityCheckVisitorContract vc = new SecurityCheckVisitorContract();


        // Copies matching fields from this visitor, so the key below can use the copied
        // PersonIdentifier. An empty key gives a random UUID; key "K1" with identifier "ID9" gives
        // "K1_ID9", and a null identifier gives "K1_null".
        JSONHelper.updateFrom(vc, this);
        if (StringHelper.isNullOrEmpty(securitycheckuniquekey))
            vc.realmSet$SecurityChecksVisitorUniqueKey(UUID.randomUUID().toString());
        else
            vc.realmSet$SecurityChecksVisitorUniqueKey(securitycheckuniquekey + "_" + vc.realmGet$PersonIdentifier());

        return vc;
    }


    // region IVaccinatedDisplayItem
    @Override
    public boolean isVaccinated() {
        // A null Vaccinated counts as not vaccinated, and the null check avoids failing on
        // unboxing.
        return this.Vaccinated != null && Vaccinated;
    }
    // endregion

    // region mask
    public String IssueMask;

    public void setIssueMask(String mask) {
        IssueMask = mask;
    }

    public boolean issueMask() {
        // A missing value means issue a mask; otherwise only text starting with "yes" in any case
        // qualifies, so "Yes please" gives true and "no" gives false.
        return StringHelper.isNullOrEmpty(IssueMask) || StringHelper.startWithIgnoreCase(IssueMask, "yes");
    }
    // endregion

    public String getSurname() {
        if (!StringHelper.isNullOrEmpty(VisitorName)) {
            // Splits on runs of whitespace and takes the last token, so "X  Y Z" gives "Z"; the
            // length check covers a split that yields no tokens.
            String[] splitted = VisitorName.split("\\s+");
            if (splitted != null && splitted.length > 0) {
                try {
                    return splitted[splitted.length - 1];
                }
                catch (Exception ignore)
                {
                    Crashlytics.getInstance().recordException(ignore);
                }
            }
        }

        return "";
    }

    public String getInitials() {
        String message = "";
        if (!StringHelper.isNullOrEmpty(VisitorName)) {
            String[] visitorNames = VisitorName.split("\\s+");
            if (visitorNames != null) {
                for (String visitorName : visitorNames)
                {
                    // Leading whitespace yields an empty first token, which this check skips; "
                    // Xa Yb" gives "XY".
                    if (!StringHelper.isNullOrEmpty(visitorName)) {
                        try
                        {
                            message += visitorName.charAt(0);
                        }
                        catch (Exception ignore){
                            Crashlytics.getInstance().recordException("VisitorName: " + VisitorName, ignore);
                        }
                    }
                }
            }
        }
        return message;
    }

    //** hasImage
    // True if the record has a guid of the photo in the server
    @Override
    public boolean hasImage() {
        // Looks only at FacialTemplatePhotoGuid, so a visitor with only an NPR guid or identifier
        // reports no image, even though getPhotoUrl can still build a URL.
        return !StringHelper.isNullOrEmpty(FacialTemplatePhotoGuid);
    }

    public String getFacialUrl() {
        // The facial template guid takes priority over the NPR facial guid. LastEditDate is added
        // to the query so the URL changes whenever the record is edited.
        if (!StringHelper.isNullOrEmpty(FacialTemplatePhotoGuid)) {
            return OpenItemData.getInstance().getBaseUrl() + "Photos/Image?DrawImageType=Photo&PhotoGuid=" + this.FacialTemplatePhotoGuid + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(this.LastEditDate);
        }

        if (!StringHelper.isNullOrEmpty(NPRFacialTemplatePhotoGuid)) {
            return OpenItemData.getInstance().getBaseUrl() + "Photos/Image?DrawImageType=Photo&PhotoGuid=" + this.NPRFacialTemplatePhotoGuid + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(this.LastEditDate);
        }

        return "";
    }

    @Override
    public String getPhotoUrl() {
        // Tries three photo guids in order, then an identifier-based endpoint; "" means no source
        // exists. The guid URLs are joined as raw text.
        if (!StringHelper.isNullOrEmpty(FacialTemplatePhotoGuid)) {
            return OpenItemData.getInstance().getBaseUrl() + "Photos/Image?DrawImageType=Photo&PhotoGuid=" + this.FacialTemplatePhotoGuid + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(this.LastEditDate);
        }
        if (!StringHelper.isNullOrEmpty(NPRFacialTemplatePhotoGuid)) {
            return OpenItemData.getInstance().getBaseUrl() + "Photos/Image?DrawImageType=Photo&PhotoGuid=" + this.NPRFacialTemplatePhotoGuid + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(this.LastEditDate);
        }
        if (!StringHelper.isNullOrEmpty(NPRPhotoGuid)) {
            return OpenItemData.getInstance().getBaseUrl() + "Photos/Image?DrawImageType=Photo&PhotoGuid=" + this.NPRPhotoGuid + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(this.LastEditDate);
        }

        if (!StringHelper.isNullOrEmpty(PersonIdentifier)) {
            // Uri.Builder encodes the identifier, the date and the app version as query values,
            // unlike the guid URLs above.
            Uri uri = Uri.parse(OpenItemData.getInstance().getBaseUrl())
                    .buildUpon()
                    .appendPath("Visitors")
                    .appendPath("FacialImageRaw")
                    .appendQueryParameter("id", this.PersonIdentifier)
                    .appendQueryParameter("LastEditDate", DateHelper.getDateTimeFileNameFormatted(this.LastEditDate))
                    .appendQueryParameter("httpstatuscode", "true")
                    .appendQueryParameter("v", BuildHelper.getAppVersionName())
                    .build();
            return uri.toString();
        }


        return "";
    }

    // region IPhotoDisplayItem
    @Override
    public byte[] getImage() {
        return new byte[0];
    }

    @Override
    public void setImage(byte[] image) {
    }

    @Override
    public void setImageBase64(String base64) {
    }
    // endregion

    public int getPhotoConfidenceLevel() {
        try {
            // Negative stored levels are clamped to zero, so -5 gives 0 and 80 stays 80.
            return Math.max(PhotoConfidenceLevel, 0);
        } catch (Exception ignore) {
            Crashlytics.getInstance().recordException(ignore);
            return 0;
        }
    }

    //region profile links
    /** VisitorGuid */
    @PrimaryKey
    public String VisitorGuid;

    /** Visitor name */
    public String VisitorName;

    /** Document type */
    public String DocumentType;

    public String PersonIdentifier;
    public String PersonIdentifierType;

    /** Gender */
    public String Gender;

    /** ContactNumber */
    public String ContactNumber;

    /** Comments */
    public String Comments;

    /** PermitExpiryDate */
    public Date PermitExpiryDate;

    /** LastEditDate */
    public Date LastEditDate;

    /** ParentVisitorGuid */
    public String ParentVisitorGuid;

    /** Company */
    public String Company;

    /** FacialTemplatePhotoGuid */
    public String FacialTemplatePhotoGuid;

    /** FingerPrintTemplateGuid */
    public String FingerPrintTemplateGuid;

    public String FacialImage;
    public int PhotoConfidenceLevel;
    public String PhotoUrl;
    public String NPRFacialTemplatePhotoGuid;
    public String NPRPhotoGuid;


    public VisitorScheduleContract Schedule;
    public VisitorScheduleContract[] Schedules;
    public int EnumVisitorType;

    //endregion



    //region transporter
    // Transporter name
    public String TransporterName;

    // Transporter id
    public String TransporterID;

    //endregion

    public Boolean Vaccinated;
    public Boolean Undesired;
    public Boolean Blocked;

    public int TMTConfidence;
    public String TMTConfidenceMessage;

    public String TagBarcode;

    public int VisitorTypeID;

    public boolean isValidVisitorType(int[] visitorTypeIDs) {
        // A null or empty filter accepts every visitor; otherwise the type must appear in the
        // list, so [1, 3] accepts type 3 and rejects type 2.
        if (visitorTypeIDs == null || visitorTypeIDs.length == 0) {
            return true;
        }

        for (int t : visitorTypeIDs) {
            if (t == VisitorTypeID) return true;
        }

        return false;
    }

    @Override
    public String _id() {
        return this.VisitorGuid;
    }

    @Override
    public String _category() {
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
    public String _description() {
        return null;
    }

    @Override
    public String _displaySelect() {
        // Pickers get the multi-line text from getDisplayName, while _display below returns the
        // bare name.
        return getDisplayName();
    }

    @Override
    public String _display() {
        return VisitorName;
    }

    @Override
    public void _set_display(String name) {
        this.VisitorName = name;
    }

    @Override
    public int compareTo(IDisplayItem isc) {
        return 0;
    }
}
