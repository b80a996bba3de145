/*
 * Declares the read and write accessors for a stored record of identity details: an id number,
 * names, a photo link, four yes/no status flags, an edit time and birthplace fields. Each
 * realmGet$ method here has a realmSet$ counterpart taking the same type.
 */
package io.realm;

public interface com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface {
    public String realmGet$IdNumber();
    public String realmGet$Surname();
    public String realmGet$Name();
    public String realmGet$PhotoUrl();
    /**
     * The four flags from IdBlocked to OnNpr are primitive booleans, so they always read true or
     * false and are never null.
     */
    public boolean realmGet$IdBlocked();
    public boolean realmGet$SmartCardIssued();
    public boolean realmGet$OnHanis();
    public boolean realmGet$OnNpr();
    /**
     * The edit time is kept as a String here, not as a Date as in the other records.
     */
    public String realmGet$LastEditDate();
    public String realmGet$BirthPlaceCountryCode();
    public String realmGet$BirthPlaceCountry();
    public void realmSet$IdNumber(String value);
    public void realmSet$Surname(String value);
    public void realmSet$Name(String value);
    public void realmSet$PhotoUrl(String value);
    public void realmSet$IdBlocked(boolean value);
    public void realmSet$SmartCardIssued(boolean value);
    public void realmSet$OnHanis(boolean value);
    public void realmSet$OnNpr(boolean value);
    public void realmSet$LastEditDate(String value);
    public void realmSet$BirthPlaceCountryCode(String value);
    public void realmSet$BirthPlaceCountry(String value);
}
