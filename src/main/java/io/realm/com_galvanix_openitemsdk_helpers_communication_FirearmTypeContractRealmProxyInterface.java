package io.realm;

/**
 * Realm accessor contract for FirearmTypeContract: one getter and setter per stored field, named
 * after it.
 */
public interface com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface {
    /**
     * FirearmTypeID is a primitive int and never reads as null.
     */
    public int realmGet$FirearmTypeID();
    public void realmSet$FirearmTypeID(int value);
    public String realmGet$FirearmTypeName();
    public void realmSet$FirearmTypeName(String value);
}
