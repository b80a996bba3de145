package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface;

/**
 * A remote (access point) registered with the platform's geofencing, keyed by the remote's
 * short name, so RemoteModule can tell which fences it has added and remove them later.
 */
public class Geofence extends RealmObject implements
        com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface {
    /**
     * The remote's short name is the key, so each remote is stored once. Adding it again conflicts
     * with the stored row unless it is written as an update.
     */
    @PrimaryKey
    public String Id;
    public double Latitude;
    public double Longitude;
    public int Radius;

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public String realmGet$Id() {
        return this.Id;
    }

    @Override
    public void realmSet$Id(String value) {
        this.Id = value;
    }

    @Override
    public double realmGet$Latitude() {
        return this.Latitude;
    }

    @Override
    public void realmSet$Latitude(double value) {
        this.Latitude = value;
    }

    @Override
    public double realmGet$Longitude() {
        return this.Longitude;
    }

    @Override
    public void realmSet$Longitude(double value) {
        this.Longitude = value;
    }

    @Override
    public int realmGet$Radius() {
        return this.Radius;
    }

    @Override
    public void realmSet$Radius(int value) {
        this.Radius = value;
    }
}
