package io.realm;

/**
 * Realm accessor contract for WorkItemContract: one getter and setter per stored field, named
 * after it.
 */
public interface com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface {
    /**
     * WorkitemGUID keeps its lower-case i; the name must match the field exactly.
     */
    public String realmGet$WorkitemGUID();
    public void realmSet$WorkitemGUID(String value);
    public String realmGet$Filename();
    public void realmSet$Filename(String value);
}
