package io.realm;

/**
 * Realm accessor contract for Geofence: one getter and setter per stored field, named
 * after it.
 */
public interface com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface {
    public String realmGet$Id();
    public void realmSet$Id(String value);
    /**
     * Latitude, Longitude and Radius are primitives, so each always holds a number.
     */
    public double realmGet$Latitude();
    public void realmSet$Latitude(double value);
    public double realmGet$Longitude();
    public void realmSet$Longitude(double value);
    public int realmGet$Radius();
    public void realmSet$Radius(int value);
}
