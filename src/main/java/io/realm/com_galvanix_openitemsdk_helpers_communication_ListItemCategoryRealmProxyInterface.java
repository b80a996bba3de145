/*
 * Declares the Realm accessor pairs for a stored list-item category: its guid, name, condition,
 * sequence, dates, active flag, photo URL and code.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface {
    public String realmGet$ListItemCategoryGuid();
    public void realmSet$ListItemCategoryGuid(String value);
    public String realmGet$FullName();
    public void realmSet$FullName(String value);
    public String realmGet$Condition();
    public void realmSet$Condition(String value);
    /**
     * Sequence is a primitive int and Active a primitive boolean, so they default to zero and
     * false rather than null.
     */
    public int realmGet$Sequence();
    public void realmSet$Sequence(int value);
    public Date realmGet$CreationDate();
    public void realmSet$CreationDate(Date value);
    public Date realmGet$LastEditDate();
    public void realmSet$LastEditDate(Date value);
    public boolean realmGet$Active();
    public void realmSet$Active(boolean value);
    public String realmGet$PhotoUrl();
    public void realmSet$PhotoUrl(String value);
    public String realmGet$Code();
    public void realmSet$Code(String value);
}
