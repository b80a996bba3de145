package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FirearmContract extends RealmObject implements IPhotoDisplayItem {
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
        // Barcode is preferred as the id when present, so two firearms with the same barcode share
        // an id.
        if (!StringHelper.isNullOrEmpty(this.Barcode)) return this.Barcode;
        return this.FirearmGuid;
    }

    @Override
    public String _display() {
        if (!StringHelper.isNullOrEmpty(this.DisplayName)) return this.DisplayName;
        // When Barcode is null and a later part exists, the text starts with "null".
        String displayString = this.Barcode;
        // Make, caliber and model share a line joined by " - "; type and serial number each start
        // a new line.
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
        // Ordered by display text; a null display text on either side throws.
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
        this.DisplayName = _display;
    }

    @Override
    public String getPhotoUrl() {
        String URL = "";
        if ( !StringHelper.isNullOrEmpty(this.PhotoGuid) ) {
            URL = OpenItemData.getInstance().getBaseUrl() + "Photos/Image?DrawImageType=Photo&PhotoGuid=" + this.PhotoGuid;
            if (this.LastEditDate != null) {
                // The pattern has no minutes field, so two edits within the same hour that land on
                // the same second give the same URL.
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

    @Override
    public void setImageBase64(String imageString) {
    }

}
