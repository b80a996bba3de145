/*
 * Declares the Realm accessor pairs for a stored row that pairs a list item guid with a category
 * guid, together with a sequence, audit dates, and title and category-name strings.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface {
    public String realmGet$AdditionalListItemCategoryGuid();
    public void realmSet$AdditionalListItemCategoryGuid(String value);
    public String realmGet$ListItemGuid();
    public void realmSet$ListItemGuid(String value);
    public String realmGet$ListItemCategoryGuid();
    public void realmSet$ListItemCategoryGuid(String value);
    /**
     * Sequence is a primitive int, so a row without one reads as zero, not null.
     */
    public int realmGet$Sequence();
    public void realmSet$Sequence(int value);
    public Date realmGet$CreationDate();
    public void realmSet$CreationDate(Date value);
    public Date realmGet$LastEditDate();
    public void realmSet$LastEditDate(Date value);
    public String realmGet$CreatedBySystemUserName();
    public void realmSet$CreatedBySystemUserName(String value);
    public String realmGet$ListItemTitle();
    public void realmSet$ListItemTitle(String value);
    public String realmGet$ListItemCategoryName();
    public void realmSet$ListItemCategoryName(String value);
}
