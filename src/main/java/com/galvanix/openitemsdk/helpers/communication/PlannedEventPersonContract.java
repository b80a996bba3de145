/*
 * Represents one person recorded at a planned event as a photo display item. Its id is the person
 * identifier, and its display text is the person's identifier name followed by the attended time.
 * Its photo URL is built from the configured base URL and that identifier. Whether it has an image
 * is judged only from FacialBase64, which setImageBase64 fills.
 */
package com.galvanix.openitemsdk.helpers.communication;

import android.net.Uri;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.Date;

public class PlannedEventPersonContract implements IPhotoDisplayItem {

    public boolean hasImage() {
        return !StringHelper.isNullOrEmpty(FacialBase64);
    }
    public byte[] getImage() {
        return new byte[0];
    }
    public void setImage(byte[] data) {
    }
    public String getPhotoUrl() {
        // Uri.Builder encodes the path segments and the id value, so an identifier "A 1" becomes
        // id=A%201. A null or empty identifier yields "" instead of a URL.
        if (!StringHelper.isNullOrEmpty(PersonIdentifier)) {
            Uri baseUri = Uri.parse((OpenItemData.getInstance().getBaseUrl()));
            Uri.Builder uriBuilder = baseUri.buildUpon()
                    .appendPath("Visitors")
                    .appendPath("FacialImageRaw")
                    .appendQueryParameter("id", PersonIdentifier);

            return uriBuilder.build().toString();
        }

        return "";
    }


    public String FacialTemplatePhotoGuid;
    public String PersonIdentifier;
    public String PersonIdentifierType;
    public String PersonIdentifierName;
    public String FacialBase64;
    public Date DateTimeAttended;
    public String PersonGuid;
    public Signature Signature;
    public Float Distance;

    public String _id() {
        return PersonIdentifier;
    }

    public String _category() {
        return null;
    }

    public String _description() {
        return null;
    }

    public String _display() {
        return getEventDetails();
    }

    public void _set_display(String display) {
    }

    public String _type() {
        return null;
    }

    public String _code() {
        return null;
    }

    public String _displaySelect() {
        return getEventDetails();
    }

    /**
     * Builds event details
     * @return event details
     */
    private String getEventDetails(){
        // Without a date the result is just the name, which may be null. With a date, the name and
        // the serialized date are joined by CRLF, and a null name then shows as the text null.
        String details = PersonIdentifierName;
        if(DateTimeAttended!=null)
            details += "\r\n" + DateHelper.serializeDate(DateTimeAttended);
        return details;
    }

    @Override
    public int compareTo(IDisplayItem iDisplayItem) {
        return 0;
    }

    @Override
    public void setImageBase64(String base64){
        this.FacialBase64 = base64;
    }
}
