/*
 * Receives geofence broadcasts and, for an enter transition on a registered device, posts a
 * high-priority notification that opens LaunchActivity. onReceive parses the intent into a
 * GeofencingEvent, logs and stops on an error event, and records any transition other than enter
 * in Crashlytics. sendNotification shows the client title and a fixed alert line, and carries a
 * text with the triggering coordinates only in an intent extra rather than displaying it.
 */
package com.galvanix.accesscontrol.modules.remote.recievers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import com.galvanix.accesscontrol.LaunchActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    /**
     * Key under which the coordinate text is handed to LaunchActivity when the notification is
     * tapped.
     */
    public static final String EXTRA_NOTIFICATION_MESSAGE = "EXTRA_FENCE_NOTIFICATION_MESSAGE";

    private static final String TAG = "GeofenceReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        Log.d(TAG, "Event Received: " );
        if (event != null) {
            if (event.hasError()) {
                String errorMessage = GeofenceStatusCodes.getStatusCodeString(event.getErrorCode());
                Log.e(TAG, errorMessage);
                return;
            }
        }
        // A missing event maps to 0, which is not the enter constant, so it falls into the else
        // branch and is recorded like an exit.
        int geofenceTransition = event != null ? event.getGeofenceTransition() : 0;

        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER){
            // if the item is registered
            if (AppData.getInstance().getIsRegistered() && event.getTriggeringGeofences() != null && !event.getTriggeringGeofences().isEmpty()) {

                // build a message with the coordinates
                String latitude = "";
                String longitude = "";

                String accuracy = "";
                String msg = "";

                // May be null; then msg stays empty and the message is just " - " followed by the
                // title.
                Location location = event.getTriggeringLocation();

                if (location != null) {
                    latitude = "Latitude: " + location.getLatitude();
                    longitude = " Longitude: " + location.getLongitude();
                    accuracy = " Accuracy: " + location.getAccuracy();
                    msg = latitude + longitude + accuracy;
                }

                // and send in the notification
                String title = AppData.getInstance().getClientName() + " Gate";
                String title2 = "Gate Proximity Alert";
                // For example, latitude 1.5, longitude 2.5 and accuracy 10.0 give "Latitude: 1.5
                // Longitude: 2.5 Accuracy: 10.0 - " plus the client name and " Gate".
                String message = msg  + " - " + title;

                sendNotification(context, title, title2, message);

            }
        }else{
            Crashlytics.getInstance().recordException(TAG, new Exception("Geofence Exit Event Received"));
        }
    }

    // show a notification and put the geofence message into the intent
    public void sendNotification(Context context, String title, String title2, String message){

        // create an intent to launch the LaunchActivity
        Intent launchActivity = new Intent(context, LaunchActivity.class);

        // and add in the message
        launchActivity.putExtra(EXTRA_NOTIFICATION_MESSAGE, message);

        // Request code 0 is used for every notification; FLAG_IMMUTABLE supplies the mutability
        // flag that newer Android versions require when creating a PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchActivity, PendingIntent.FLAG_IMMUTABLE);

        // build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(title2);

        builder.setContentIntent(pendingIntent);

        builder.setDefaults(Notification.DEFAULT_SOUND);

        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O a notification must name a channel; re-creating an existing channel id
        // only updates its name, so repeating this per notification keeps one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = null;
            String channelID = "com.garbezo.openitem_access_point_proximity";
            notificationChannel = new NotificationChannel(channelID, "Access Point Proximity", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(notificationChannel);
            builder.setChannelId(channelID);
        }
        // The fixed id 1 makes each new alert replace the previous one instead of stacking.
        manager.notify(1, builder.build());
    }
}
