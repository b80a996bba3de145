/*
 * Gives Realm typed access to a lookup item's ID, code, name, action, last edit date, sequence,
 * description, active flag, group, category and type; every setter takes the type its getter
 * returns.
 */
package io.realm;

import java.util.Date;

/**
 * Realm accessor contract for LookupItemContract: one getter and setter per stored field, named
 * after it.
 */
public interface com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface {
    /**
     * The ID is a String, not a number.
     */
    public String realmGet$LookupItemID();
    public void realmSet$LookupItemID(String value);
    public String realmGet$Code();
    public void realmSet$Code(String value);
    public String realmGet$Name();
    public void realmSet$Name(String value);
    public String realmGet$Action();
    public void realmSet$Action(String value);
    public Date realmGet$LastEditDate();
    public void realmSet$LastEditDate(Date value);
    /**
     * Sequence and Active are boxed, so either may be null; Active is a Boolean here but a
     * primitive boolean in FirearmContract.
     */
    public Integer realmGet$Sequence();
    public void realmSet$Sequence(Integer value);
    public String realmGet$Description();
    public void realmSet$Description(String value);
    public Boolean realmGet$Active();
    public void realmSet$Active(Boolean value);
    public String realmGet$GroupName();
    public void realmSet$GroupName(String value);
    public String realmGet$Category();
    public void realmSet$Category(String value);
    public String realmGet$Type();
    public void realmSet$Type(String value);
}
