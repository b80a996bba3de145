/*
 * Declares the Realm accessor pairs for a stored list item: customer and item guids, titles,
 * keywords, icon settings, coordinates, logo and photo references, audit dates, condition, address
 * and two flags. Each column is reached only through its own getter and setter.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface {
    /**
     * CustomerId here ends in a lowercase d, unlike CustomerID in other records, and Realm matches
     * accessor names to field names exactly, so this spelling must stay as it is.
     */
    public String realmGet$CustomerId();
    public void realmSet$CustomerId(String value);
    public String realmGet$ListItemGuid();
    public void realmSet$ListItemGuid(String value);
    public String realmGet$Title();
    public void realmSet$Title(String value);
    public String realmGet$Description();
    public void realmSet$Description(String value);
    public String realmGet$SubTitle();
    public void realmSet$SubTitle(String value);
    public String realmGet$Keywords();
    public void realmSet$Keywords(String value);
    public String realmGet$IconName();
    public void realmSet$IconName(String value);
    public String realmGet$IconType();
    public void realmSet$IconType(String value);
    /**
     * Latitude and Longitude are primitive doubles, so an item without coordinates reads back as
     * 0.0, not null.
     */
    public double realmGet$Latitude();
    public void realmSet$Latitude(double value);
    public double realmGet$Longitude();
    public void realmSet$Longitude(double value);
    public String realmGet$LogoUrl();
    public void realmSet$LogoUrl(String value);
    public Date realmGet$CreationDate();
    public void realmSet$CreationDate(Date value);
    public Date realmGet$LastEditDate();
    public void realmSet$LastEditDate(Date value);
    public String realmGet$SystemUserName();
    public void realmSet$SystemUserName(String value);
    public String realmGet$PhotoGalleryGuid();
    public void realmSet$PhotoGalleryGuid(String value);
    public String realmGet$Condition();
    public void realmSet$Condition(String value);
    public String realmGet$Address();
    public void realmSet$Address(String value);
    /**
     * PinToTop and Active are primitive booleans that default to false.
     */
    public boolean realmGet$PinToTop();
    public void realmSet$PinToTop(boolean value);
    public String realmGet$IconColor();
    public void realmSet$IconColor(String value);
    public boolean realmGet$Active();
    public void realmSet$Active(boolean value);
}
