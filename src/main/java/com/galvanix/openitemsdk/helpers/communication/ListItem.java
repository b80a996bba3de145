package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;

/**
 * Realm-persisted list item; ListItemGuid is the primary key, so two items with the same GUID are
 * one record in the store.
 */
public class ListItem extends RealmObject {
    @PrimaryKey
    private String ListItemGuid;
    private String PhotoGalleryGuid;
    private String Title;
    private String SubTitle;
    private String Description;
    private boolean PinToTop;
    private double Longitude;
    private double Latitude;
    private String Address;
    private String Keywords;
    private String LogoUrl;
    private String IconName;
    private String IconType;
    private String IconColor;
    private String SystemUserName;
    private Date CreationDate;
    private Date LastEditDate;
    private boolean Active;
    private String CustomerId;
    private String Condition;

    /**
     * Every string field starts as "" rather than null, so getters never return null on a fresh
     * object; both dates default to the moment of construction and new items start active.
     */
    public ListItem() {
        // An item created this way keeps "" as its primary key until a real GUID is set, and a
        // second such item would share that key.
        this.ListItemGuid = "";
        this.PhotoGalleryGuid = "";
        this.Title = "";
        this.SubTitle = "";
        this.Description = "";
        this.PinToTop = false;
        // Zero is also a valid coordinate, so 0/0 cannot by itself tell an unset location from a
        // real one.
        this.Longitude = 0d;
        this.Latitude = 0d;
        this.Address = "";
        this.Keywords = "";
        this.LogoUrl = "";
        this.IconName = "";
        this.IconType = "";
        this.IconColor = "";
        this.SystemUserName = "";
        this.CreationDate = new Date();
        this.LastEditDate = new Date();
        this.Active = true;
        this.CustomerId = "";
        this.Condition = "";
    }

    public String getListItemGuid() {
        return ListItemGuid;
    }

    public void setListItemGuid(String listItemGuid) {
        ListItemGuid = listItemGuid;
    }

    public String getPhotoGalleryGuid() {
        return PhotoGalleryGuid;
    }

    public void setPhotoGalleryGuid(String photoGalleryGuid) {
        PhotoGalleryGuid = photoGalleryGuid;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public boolean isPinToTop() {
        return PinToTop;
    }

    public void setPinToTop(boolean pinToTop) {
        PinToTop = pinToTop;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public String getIconName() {
        return IconName;
    }

    public void setIconName(String iconName) {
        IconName = iconName;
    }

    public String getIconType() {
        return IconType;
    }

    public void setIconType(String iconType) {
        IconType = iconType;
    }

    public String getIconColor() {
        return IconColor;
    }

    public void setIconColor(String iconColor) {
        IconColor = iconColor;
    }

    public String getSystemUserName() {
        return SystemUserName;
    }

    public void setSystemUserName(String systemUserName) {
        SystemUserName = systemUserName;
    }

    public Date getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(Date creationDate) {
        CreationDate = creationDate;
    }

    public Date getLastEditDate() {
        return LastEditDate;
    }

    public void setLastEditDate(Date lastEditDate) {
        LastEditDate = lastEditDate;
    }

    public boolean isActive() {
        return Active;
    }

    public void setActive(boolean active) {
        Active = active;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public String getCondition() {
        return Condition;
    }

    public void setCondition(String condition) {
        Condition = condition;
    }

    /**
     * Never returns null: when the lookup throws, the exception is reported and the empty list is
     * returned instead, so callers cannot tell "no details" from a failed query.
     */
    public ArrayList<ListItemDetail> getListItemDetails(){
        ArrayList<ListItemDetail> listItemDetails = new ArrayList<ListItemDetail>();

        try {
            // Details are matched by this item's GUID, so changing ListItemGuid changes which
            // details this returns.
            listItemDetails = RealmHelper.findListItemDetails(getListItemGuid());
        }
        catch (Exception e)
        {
            Crashlytics.getInstance().recordException(e);
        }

        return listItemDetails;
    }

    /**
     * Same rule as getListItemDetails: a failed lookup yields an empty list, never null or an
     * exception.
     */
    public ArrayList<PhotoGalleryPhoto> getPhotos(){
        ArrayList<PhotoGalleryPhoto> photos = new ArrayList<PhotoGalleryPhoto>();

        try {
            // Photos come through PhotoGalleryGuid, not ListItemGuid, so an item with "" as its
            // gallery GUID looks up photos under "".
            photos = RealmHelper.findPhotoGalleryPhotos(getPhotoGalleryGuid());
        }
        catch (Exception e)
        {
            Crashlytics.getInstance().recordException(e);
        }

        return photos;
    }
}
