/*
 * Realm-stored record for one list entry, keyed by ListItemGuid, with display text, icon and logo
 * fields, a map position, audit dates and an Active flag. The constructor sets every String to ""
 * and both dates to the current time, so a fresh instance has no null fields until a setter stores
 * one. The plain getters and setters and the realmGet$/realmSet$ pairs all use the same private
 * fields, so a value written through one path is read back through the other. getListItemDetails
 * and getPhotos pass this item's guids to RealmHelper lookups and return an empty list when the
 * lookup throws.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface;

import java.util.ArrayList;
import java.util.Date;

/**
 * Implements the Realm proxy interface through the realmGet$/realmSet$ pairs at the end of the
 * class.
 */
public class ListItem extends RealmObject implements com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface {
    /**
     * The constructor sets this key to "", so two items built without calling setListItemGuid hold
     * the same key value.
     */
    @PrimaryKey
    private String ListItemGuid;
    /**
     * Key that getPhotos passes to RealmHelper.findPhotoGalleryPhotos; it is separate from
     * ListItemGuid, so photos are looked up by gallery rather than by item.
     */
    private String PhotoGalleryGuid;
    private String Title;
    private String SubTitle;
    private String Description;
    private boolean PinToTop;
    /**
     * Neither coordinate is range-checked, and the constructor's 0d for both cannot be told apart
     * from a real position at 0, 0.
     */
    private double Longitude;
    private double Latitude;
    private String Address;
    private String Keywords;
    private String LogoUrl;
    private String IconName;
    private String IconType;
    private String IconColor;
    private String SystemUserName;
    /**
     * Both dates get the current time at construction, and nothing here refreshes them;
     * LastEditDate changes only when setLastEditDate or realmSet$LastEditDate is called.
     */
    private Date CreationDate;
    private Date LastEditDate;
    /**
     * Starts true here, while ListItemCategory and ListItemDetail keep the primitive default false
     * because their constructors assign nothing.
     */
    private boolean Active;
    private String CustomerId;
    private String Condition;

    /**
     * Realm model classes need a public no-argument constructor; this one also supplies the
     * non-null defaults.
     */
    public ListItem() {
        this.ListItemGuid = "";
        this.PhotoGalleryGuid = "";
        this.Title = "";
        this.SubTitle = "";
        this.Description = "";
        this.PinToTop = false;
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

    /**
     * Setters store the argument unchanged, so passing null replaces the "" default, and
     * getListItemDetails would then pass null to its lookup.
     */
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
     * Starts with an empty list and replaces it with the RealmHelper result. If the lookup throws,
     * the exception goes to Crashlytics and the empty list is returned, so a caller sees the same
     * result for a failure as for an item with no details. The lookup runs on every call; nothing
     * is cached on the object.
     */
    public ArrayList<ListItemDetail> getListItemDetails(){
        ArrayList<ListItemDetail> listItemDetails = new ArrayList<ListItemDetail>();

        try {
            listItemDetails = RealmHelper.findListItemDetails(getListItemGuid());
        }
        catch (Exception e)
        {
            Crashlytics.getInstance().recordException(e);
        }

        return listItemDetails;
    }

    /**
     * Follows the same pattern as getListItemDetails but is keyed by PhotoGalleryGuid, so an item
     * whose gallery guid was never set still queries with the constructor's default.
     */
    public ArrayList<PhotoGalleryPhoto> getPhotos(){
        ArrayList<PhotoGalleryPhoto> photos = new ArrayList<PhotoGalleryPhoto>();

        try {
            photos = RealmHelper.findPhotoGalleryPhotos(getPhotoGalleryGuid());
        }
        catch (Exception e)
        {
            Crashlytics.getInstance().recordException(e);
        }

        return photos;
    }

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public String realmGet$CustomerId() {
        return this.CustomerId;
    }

    @Override
    public void realmSet$CustomerId(String value) {
        this.CustomerId = value;
    }

    @Override
    public String realmGet$ListItemGuid() {
        return this.ListItemGuid;
    }

    /**
     * Writes the primary-key field with no null or uniqueness check here, the same as
     * setListItemGuid.
     */
    @Override
    public void realmSet$ListItemGuid(String value) {
        this.ListItemGuid = value;
    }

    @Override
    public String realmGet$Title() {
        return this.Title;
    }

    @Override
    public void realmSet$Title(String value) {
        this.Title = value;
    }

    @Override
    public String realmGet$Description() {
        return this.Description;
    }

    @Override
    public void realmSet$Description(String value) {
        this.Description = value;
    }

    @Override
    public String realmGet$SubTitle() {
        return this.SubTitle;
    }

    @Override
    public void realmSet$SubTitle(String value) {
        this.SubTitle = value;
    }

    @Override
    public String realmGet$Keywords() {
        return this.Keywords;
    }

    @Override
    public void realmSet$Keywords(String value) {
        this.Keywords = value;
    }

    @Override
    public String realmGet$IconName() {
        return this.IconName;
    }

    @Override
    public void realmSet$IconName(String value) {
        this.IconName = value;
    }

    @Override
    public String realmGet$IconType() {
        return this.IconType;
    }

    @Override
    public void realmSet$IconType(String value) {
        this.IconType = value;
    }

    @Override
    public double realmGet$Latitude() {
        return this.Latitude;
    }

    /**
     * Like setLatitude and setLongitude, these accept any double, including NaN or values outside
     * the usual coordinate ranges.
     */
    @Override
    public void realmSet$Latitude(double value) {
        this.Latitude = value;
    }

    @Override
    public double realmGet$Longitude() {
        return this.Longitude;
    }

    @Override
    public void realmSet$Longitude(double value) {
        this.Longitude = value;
    }

    @Override
    public String realmGet$LogoUrl() {
        return this.LogoUrl;
    }

    @Override
    public void realmSet$LogoUrl(String value) {
        this.LogoUrl = value;
    }

    @Override
    public Date realmGet$CreationDate() {
        return this.CreationDate;
    }

    @Override
    public void realmSet$CreationDate(Date value) {
        this.CreationDate = value;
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
    public String realmGet$SystemUserName() {
        return this.SystemUserName;
    }

    @Override
    public void realmSet$SystemUserName(String value) {
        this.SystemUserName = value;
    }

    @Override
    public String realmGet$PhotoGalleryGuid() {
        return this.PhotoGalleryGuid;
    }

    @Override
    public void realmSet$PhotoGalleryGuid(String value) {
        this.PhotoGalleryGuid = value;
    }

    @Override
    public String realmGet$Condition() {
        return this.Condition;
    }

    @Override
    public void realmSet$Condition(String value) {
        this.Condition = value;
    }

    @Override
    public String realmGet$Address() {
        return this.Address;
    }

    @Override
    public void realmSet$Address(String value) {
        this.Address = value;
    }

    @Override
    public boolean realmGet$PinToTop() {
        return this.PinToTop;
    }

    /**
     * Shares the field behind isPinToTop and setPinToTop, so a flag set through either path is
     * read the same through both.
     */
    @Override
    public void realmSet$PinToTop(boolean value) {
        this.PinToTop = value;
    }

    @Override
    public String realmGet$IconColor() {
        return this.IconColor;
    }

    @Override
    public void realmSet$IconColor(String value) {
        this.IconColor = value;
    }

    @Override
    public boolean realmGet$Active() {
        return this.Active;
    }

    @Override
    public void realmSet$Active(boolean value) {
        this.Active = value;
    }
}
