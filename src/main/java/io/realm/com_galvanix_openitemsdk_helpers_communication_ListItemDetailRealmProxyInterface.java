/*
 * Declares the Realm accessor pairs for a stored list-item detail row: its own guid, the owning
 * item's guid, value, type, display and description text, sequence, dates, active flag and file
 * URL.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface {
    public String realmGet$ListItemDetailGuid();
    public void realmSet$ListItemDetailGuid(String value);
    /**
     * ListItemGuid is a plain String, not an object link, so the row stores only the guid text and
     * Realm keeps no link to another object.
     */
    public String realmGet$ListItemGuid();
    public void realmSet$ListItemGuid(String value);
    public String realmGet$ListItemDetailValue();
    public void realmSet$ListItemDetailValue(String value);
    public String realmGet$ListItemDetailType();
    public void realmSet$ListItemDetailType(String value);
    public int realmGet$Sequence();
    public void realmSet$Sequence(int value);
    public Date realmGet$CreationDate();
    public void realmSet$CreationDate(Date value);
    public Date realmGet$LastEditDate();
    public void realmSet$LastEditDate(Date value);
    public boolean realmGet$Active();
    public void realmSet$Active(boolean value);
    public String realmGet$ListItemTitle();
    public void realmSet$ListItemTitle(String value);
    public String realmGet$ListItemDetailDisplay();
    public void realmSet$ListItemDetailDisplay(String value);
    public String realmGet$ListItemDetailDescription();
    public void realmSet$ListItemDetailDescription(String value);
    public String realmGet$FileUrl();
    public void realmSet$FileUrl(String value);
}
