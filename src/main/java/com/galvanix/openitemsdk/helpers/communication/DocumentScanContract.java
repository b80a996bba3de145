/*
 * Holds one scanned document photo with its OCR text, recognition details and edit dates, and
 * offers it to display code as an IPhotoDisplayItem. Image bytes are never held here: getImage
 * gives an empty array and setImage drops its input. The picture travels either as Base64 text in
 * PhotoData, set through setImageBase64, or as a server URL that getPhotoUrl builds from PhotoGuid
 * and LastEditDate.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.Date;

public class DocumentScanContract implements IPhotoDisplayItem {
    public Date CreationDate;
    public String PhotoGuid;
    public String WorkItemGuid;
    public String PhotoData;
    public Date DateLogged;
    public Date LastEditDate;
    public String FileName;
    public String UserName;
    public int RecognitionTime;
    public String PhotoText;
    public String PhotoOCRText;
    public String Metadata;
    public int Rotation;
    public int ConfidenceLevel;
    public String CountryCode;

    public final static int PORTRAIT = 0;
    public final static int LANDSCAPE = 1;

    public DocumentScanContract() {
        super();
    }

    // IPhotoDisplayItem
    @Override
    public byte[] getImage() {
        // A fresh empty array rather than null, so callers can test its length instead of testing
        // for null.
        return new byte[0];
    }

    @Override
    public void setImage(byte[] imageData) {

    }

    @Override
    public void setImageBase64(String PhotoData) {

        this.PhotoData = PhotoData;
    }

    @Override
    public String getPhotoUrl() {
        // With no PhotoGuid the result is an empty string, not null; otherwise LastEditDate is
        // passed to DateHelper as it is, so a null date is handled however that helper handles it.
        if(!StringHelper.isNullOrEmpty(this.PhotoGuid)) {
            return OpenItemData.getInstance().getBaseUrl() + "Photos/Image?DrawImageType=Photo&PhotoGuid=" + this.PhotoGuid + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(this.LastEditDate);
        }
        return "";
    }
    /**
     * Looks only at PhotoData, so a scan that has a PhotoGuid and a working URL but no inline data
     * still reports no image.
     */
    @Override
    public boolean hasImage() { return !StringHelper.isNullOrEmpty(PhotoData); }

    // IDisplayItem
    @Override
    public String _id() {
        return PhotoGuid;
    }

    @Override
    public String _display() {
        return PhotoText;
    }

    @Override
    public String _displaySelect() {
        return PhotoText;
    }

    @Override
    public int compareTo(IDisplayItem arg0) {
        // Every pair compares equal, so a stable sort leaves scans in their input order.
        return 0;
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
    public void _set_display(String displayName) {
    }

}
