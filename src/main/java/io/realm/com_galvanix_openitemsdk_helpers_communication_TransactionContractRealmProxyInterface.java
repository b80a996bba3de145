package io.realm;

import java.util.Date;

/**
 * Realm accessor contract for TransactionContract: one getter and setter per stored field, named
 * after it.
 */
public interface com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface {
    /**
     * These field names are lower case, and the accessor names must keep that case to match.
     */
    public String realmGet$clientKey();
    public void realmSet$clientKey(String value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$path();
    public void realmSet$path(String value);
    public Date realmGet$logged();
    public void realmSet$logged(Date value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
}
