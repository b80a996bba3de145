/*
 * Registers location geofences for remotes that trigger automatically, removes them again, and
 * keeps a Realm Geofence record for each fence it added. One shared instance comes from
 * getInstance. Its init builds the fence list from RemotesRepository, but only once every
 * permission reported by getPermissionRequests is granted, and it returns the controller fragment.
 * registerRemoteGeoFencing hands the fences and a broadcast PendingIntent to the Play services
 * geofencing client, stores a record per location on success, and clears the initialized flag on
 * failure so that a later init runs again. deregisterRemoteGeoFencing removes the stored ids from
 * the client, wipes the records and reports back through OnDeregisteredGeoFences on success,
 * failure or exception.
 */
package com.galvanix.accesscontrol.modules.remote;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.lib.repositories.RemotesRepository;
import com.galvanix.accesscontrol.modules.remote.recievers.GeofenceBroadcastReceiver;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteModule {
    private static final String TAG = "RemoteModule";
    /**
     * Radius of every circular fence, also written into each stored Geofence record so the record
     * matches what was registered.
     */
    private static final int GEOFENCE_RADIUS_IN_METERS = 100;
    private static RemoteModule mInstance;
    /**
     * Set only in init when auto-trigger remotes exist; deregisterRemoteGeoFencing checks it for
     * null and then skips the client call.
     */
    private GeofencingClient geofencingClient;
    /**
     * Replaced with a new list on each init pass that gets past the flag, so fences from a failed
     * pass are not registered twice.
     */
    private List<Geofence> geofenceList;
    private PendingIntent geofencePendingIntent;
    /**
     * Stays true after a successful pass or when there are no auto-trigger remotes; it is reset on
     * missing permissions or when adding geofences fails.
     */
    private boolean initialized = false;

    private RemoteModule() {

    }

    /**
     * Whether the remote module is offered depends only on the mobile-app-remote flag in AppData.
     */
    public boolean register(final AppData data) {
        return data.getMobileAppRemote();
    }

    /**
     * Builds "[type](identity)message", dropping the parenthesised part when identity is null or
     * empty; for example ("BLE","A1","ok") logs "[BLE](A1)ok".
     */
    static public void debug(String type,String identity,String message) {
        String msg = "["+type+"]";
        if (!StringHelper.isNullOrEmpty(identity)) {
            msg += "("+identity+")";
        }
        Log.d(TAG,msg+message);
    }

    /**
     * Passes its first argument as the type with an empty identity, so ("Scan","done") logs
     * "[Scan]done".
     */
    static public void debug(String identity,String message) {
        debug(identity,"",message);
    }

    /**
     * Created lazily on the first call, and every later call returns the same object.
     */
    static public RemoteModule getInstance() {
        if (null == mInstance) {
            mInstance = new RemoteModule();
        }

        return mInstance;
    }

    public Fragment init(AppCompatActivity context) {
        if (!this.initialized) {
            this.initialized = true;
            // Reached on the first call, or again after a failed or blocked pass cleared the flag.
            RemotesRepository remotesRepository = new RemotesRepository();
            this.geofenceList = new ArrayList<>();

            if (remotesRepository.hasAutoTriggerRemotes()) {
                geofencingClient = LocationServices.getGeofencingClient(context);

                final List<AccessContracts> access = remotesRepository.getAutoTriggerRemotes();
                // Registration runs only when no permission is outstanding; otherwise the flag is
                // cleared so a later init call tries again.
                if (getPermissionRequests(context).length == 0) {
                    registerRemoteGeoFencing(context,access);
                } else {
                    Log.i(TAG,"init: "+getPermissionRequests(context).length);
                    this.initialized = false;
                }
            }
        }
        return new RemotesControllerFragment();
    }

    /**
     * The remotes title string doubles as the module's tag.
     */
    public String getTag(Context context) {
        return context.getResources().getString(R.string.lblRemotesTitleText);
    }

    /**
     * Returns only the permissions still missing, so an empty array means registration may
     * proceed; background location is asked for only on Android 10 (Q) and later.
     */
    public String[] getPermissionRequests(Context context) {
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // If the permission is not granted, add it to the permission request
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if ((ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED)
                && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)) {
            // If the permission is not granted, add it to the permission request
            permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }

        return permissions.toArray(new String[0]);
    }

    @SuppressLint("MissingPermission")
    private void registerRemoteGeoFencing(Activity context, @NonNull List<AccessContracts> remotes) {
        // This instance is used only for the lookups and is closed before the asynchronous
        // callbacks run, so the success listener opens its own.
        final Realm realm = Realm.getDefaultInstance();
        final Map<String, AccessContracts> geofenceLocations = new HashMap<>();
        for(AccessContracts remote: remotes) {
            // Geofence has already been added
            final com.galvanix.openitemsdk.helpers.communication.Geofence geofence = realm.where(com.galvanix.openitemsdk.helpers.communication.Geofence.class).equalTo("Id",remote.realmGet$ShortName()).findFirst();

            // Skips remotes that already have a stored record with their short name as Id, and
            // remotes whose latitude or longitude is exactly zero.
            if ((null == geofence) && (0 != remote.getLatitude()) && (0 != remote.getLongitude())) {
                Log.d(TAG,"Latitude: "+remote.getLatitude()+" Longitude: "+remote.getLongitude());
                // Remotes are grouped by formatted latitude plus longitude, so when several share
                // a location only the first one in the list gets a fence and a stored record.
                final String key = StringHelper.getFormattedLatitude(remote.getLatitude())+StringHelper.getFormattedLongitude(remote.getLongitude());
                if (null == geofenceLocations.get(key)) {
                    geofenceList.add(new Geofence.Builder()
                            .setRequestId(remote.getShortName())
                            .setCircularRegion(remote.getLatitude(),remote.getLongitude(), (float) GEOFENCE_RADIUS_IN_METERS)
                            .setExpirationDuration(Geofence.NEVER_EXPIRE)
                            .setTransitionTypes(1)
                            .build());

                    geofenceLocations.put(key,remote);
                }
            }
        }

        // Closed here because the listeners below run later, after this method returns.
        realm.close();

        // Register ALL Geofences
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && geofenceList!= null && !geofenceList.isEmpty()) {
            Log.d(TAG, "Registering: " + geofenceList.size());
            // The request asks for an enter trigger on addition, and the shared PendingIntent
            // routes transitions to GeofenceBroadcastReceiver.
            geofencingClient.addGeofences(getGeofencingRequest(geofenceList), getGeofencePendingIntent(context))
                    .addOnSuccessListener(context, (Void result) -> {
                        // Geofences added
                        Log.d(TAG, "Proximity Access Points Added Successfully");
                        final Realm realmNew = Realm.getDefaultInstance();

                        if (null != geofenceLocations) {
                            for(String formattedId:geofenceLocations.keySet()) {
                                final AccessContracts contracts = geofenceLocations.get(formattedId);
                                if (null != contracts) {
                                    // Writes one record per location keyed by the remote's short
                                    // name; copyToRealmOrUpdate overwrites an existing Id instead
                                    // of failing on a duplicate.
                                    realmNew.executeTransaction(realm1 -> {
                                        final com.galvanix.openitemsdk.helpers.communication.Geofence geofence = new com.galvanix.openitemsdk.helpers.communication.Geofence();
                                        geofence.realmSet$Id(contracts.getShortName());
                                        geofence.realmSet$Latitude(contracts.realmGet$Latitude());
                                        geofence.realmSet$Longitude(contracts.realmGet$Longitude());
                                        geofence.realmSet$Radius(GEOFENCE_RADIUS_IN_METERS);
                                        realm1.copyToRealmOrUpdate(geofence);
                                    });
                                }
                            }
                        }
                        realmNew.close();
                    })
                    .addOnFailureListener(context, (e) -> {
                        // Failed to add geofences
                        Log.d(TAG,"Failed to Add Geofence: "+e);
                        // Both flags are cleared so that the next init and the next auto-trigger
                        // check try registration again.
                        this.initialized = false;
                        AppData.getInstance().hasRegisteredAutoTriggers(false); // So we retry this next time
                    });
        }
    }

    /**
     * Removes by the ids stored in Realm, not by the in-memory list, so fences registered in an
     * earlier app run are included.
     */
    public void deregisterRemoteGeoFencing(OnDeregisteredGeoFences listener) {
        Log.d(TAG,"DeRegistering GeoFences");
        try (Realm realm = Realm.getDefaultInstance()) {
            final RealmResults<com.galvanix.openitemsdk.helpers.communication.Geofence> results = realm.where(com.galvanix.openitemsdk.helpers.communication.Geofence.class).findAll();
            List<String> registeredfences = new ArrayList<>();
            for(com.galvanix.openitemsdk.helpers.communication.Geofence deregfence: results) {
                registeredfences.add(deregfence.realmGet$Id());
            }

            Log.d(TAG,"No of GeoFences to Deregister: "+registeredfences.size());
            // Check if there is anything to Deregister
            if ((null != geofencingClient) && (!registeredfences.isEmpty())) {
                // Records are deleted only after the client confirms removal; on failure they are
                // kept, but the listener is still called so the caller can continue.
                geofencingClient.removeGeofences(registeredfences)
                    .addOnSuccessListener(result -> {
                        // Geofences removed
                        final Realm realm1 = Realm.getDefaultInstance();
                        realm1.executeTransaction(realm2 -> {
                            realm2.delete(com.galvanix.openitemsdk.helpers.communication.Geofence.class);
                        });
                        realm1.close();

                        listener.onDeregister();
                    })
                    .addOnFailureListener((e) -> {
                        listener.onDeregister();
                    });
            } else {
                // Nothing is stored, or init never created a client, so there is nothing to remove
                // and the caller is told at once.
                listener.onDeregister();
            }
        } catch (Exception ex) {
            Log.d(TAG,"Exception: "+ex);
            listener.onDeregister();
        }
    }

    // Create the GeofencingRequest used to register the geofences.
    private GeofencingRequest getGeofencingRequest(List<Geofence> fences) {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();

        // The INITIAL_TRIGGER_ENTER flag indicates that geofencing service should trigger a GEOFENCE_TRANSITION_ENTER notification when the geofence is added and if the device is already inside that geofence.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);

        // Add the geofences to be monitored by geofencing service.
        builder.addGeofences(fences);

        // Return a GeofencingRequest.
        return builder.build();
    }

    /**
     * Cached in a field so repeated registrations use the same PendingIntent; request code 0 with
     * the same receiver intent identifies it to the system.
     */
    private PendingIntent getGeofencePendingIntent(Activity context) {
        // Reuse the PendingIntent if we already have it.
        if (geofencePendingIntent != null) {
            return geofencePendingIntent;
        }

        // FLAG_UPDATE_CURRENT keeps a single PendingIntent for the geofence receiver.
        Intent intent = new Intent(context, GeofenceBroadcastReceiver.class);

        // The geofencing service fills in the intent, so it must stay mutable; FLAG_MUTABLE exists only from API 31.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            geofencePendingIntent = PendingIntent.getBroadcast(context,0,intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            geofencePendingIntent = PendingIntent.getBroadcast(context,0,intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return geofencePendingIntent;
    }

    public interface OnDeregisteredGeoFences {
        void onDeregister();
    }
}
