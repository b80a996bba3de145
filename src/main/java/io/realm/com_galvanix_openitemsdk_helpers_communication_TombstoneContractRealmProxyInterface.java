package io.realm;

import java.util.Date;

/**
 * Realm accessor contract for TombstoneContract: one getter and setter per stored field, named
 * after it.
 */
public interface com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface {
    /**
     * TombstoneId is a primitive int and never holds null.
     */
    public int realmGet$TombstoneId();
    public void realmSet$TombstoneId(int value);
    public String realmGet$TableName();
    public void realmSet$TableName(String value);
    public String realmGet$PrimaryKey();
    public void realmSet$PrimaryKey(String value);
    public Date realmGet$CreationDate();
    public void realmSet$CreationDate(Date value);
    public Date realmGet$LastEditDate();
    public void realmSet$LastEditDate(Date value);
}
