package io.realm;

/**
 * Realm accessor contract for VisitorTypeContract: one getter and setter per stored field, named
 * after it.
 */
public interface com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface {
    public int realmGet$VisitorTypeID();
    public void realmSet$VisitorTypeID(int value);
    public String realmGet$VisitorTypeName();
    public void realmSet$VisitorTypeName(String value);
    public String realmGet$ExternalID();
    public void realmSet$ExternalID(String value);
    public String realmGet$ExternalAccessID();
    public void realmSet$ExternalAccessID(String value);
    /**
     * RegularsMaxDurationDays is a primitive int: never null, and 0 cannot be told apart from
     * unset.
     */
    public int realmGet$RegularsMaxDurationDays();
    public void realmSet$RegularsMaxDurationDays(int value);
}
