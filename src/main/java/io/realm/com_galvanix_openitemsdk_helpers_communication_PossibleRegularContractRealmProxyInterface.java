/*
 * Gives Realm typed access to a possible regular visitor's GUID, identifier and its type, visitor
 * type, name, company, gender and contact number, all as String fields.
 */
package io.realm;

/**
 * Realm accessor contract for PossibleRegularContract: one getter and setter per stored field, named
 * after it.
 */
public interface com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface {
    public String realmGet$VisitorGuid();
    public void realmSet$VisitorGuid(String value);
    /**
     * The identifier and its type are two separate Strings, and nothing here checks that they
     * agree.
     */
    public String realmGet$PersonIdentifier();
    public void realmSet$PersonIdentifier(String value);
    public String realmGet$PersonIdentifierType();
    public void realmSet$PersonIdentifierType(String value);
    public String realmGet$VisitorTypeName();
    public void realmSet$VisitorTypeName(String value);
    public String realmGet$VisitorName();
    public void realmSet$VisitorName(String value);
    public String realmGet$Company();
    public void realmSet$Company(String value);
    /**
     * Gender is free text, not an enum.
     */
    public String realmGet$Gender();
    public void realmSet$Gender(String value);
    public String realmGet$ContactNumber();
    public void realmSet$ContactNumber(String value);
}
