/*
 * Gives Realm typed access to a principal's ID, name, client ID, version, registration details,
 * contact details, region, location and colour; every setter takes the type its getter returns.
 */
package io.realm;

/**
 * Realm accessor contract for PrincipalContract: one getter and setter per stored field, named
 * after it.
 */
public interface com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface {
    public String realmGet$PrincipalID();
    public void realmSet$PrincipalID(String value);
    public String realmGet$PrincipalName();
    public void realmSet$PrincipalName(String value);
    /**
     * ClientID is the only primitive field here and can never be null.
     */
    public int realmGet$ClientID();
    public void realmSet$ClientID(int value);
    /**
     * The version number is stored as text.
     */
    public String realmGet$VersionNumber();
    public void realmSet$VersionNumber(String value);
    public String realmGet$VatNumber();
    public void realmSet$VatNumber(String value);
    public String realmGet$RegistrationNumber();
    public void realmSet$RegistrationNumber(String value);
    public String realmGet$ContactName();
    public void realmSet$ContactName(String value);
    public String realmGet$RegionID();
    public void realmSet$RegionID(String value);
    public String realmGet$PrincipalTelNo();
    public void realmSet$PrincipalTelNo(String value);
    public String realmGet$Email();
    public void realmSet$Email(String value);
    public String realmGet$Address();
    public void realmSet$Address(String value);
    public String realmGet$Website();
    public void realmSet$Website(String value);
    /**
     * Latitude and Longitude are Strings here, whereas Geofence stores them as doubles; a caller
     * that needs numbers must parse them.
     */
    public String realmGet$Latitude();
    public void realmSet$Latitude(String value);
    public String realmGet$Longitude();
    public void realmSet$Longitude(String value);
    public String realmGet$Color();
    public void realmSet$Color(String value);
}
