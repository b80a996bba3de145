package io.realm;

/**
 * Realm accessor contract for FirearmStatusContract: one getter and setter per stored field, named
 * after it.
 */
public interface com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface {
    /**
     * FirearmStatusID is a primitive int and never reads as null.
     */
    public int realmGet$FirearmStatusID();
    public void realmSet$FirearmStatusID(int value);
    public String realmGet$FirearmStatusName();
    public void realmSet$FirearmStatusName(String value);
}
