/*
 * A foreground service that, when created, sets up its own notification channel, enters the
 * foreground with a fixed notification and listens for shutdown and reboot broadcasts through a
 * receiver registered on the application context. onDestroy unregisters that receiver and writes a
 * log entry. Each step of onCreate has its own try/catch, so a failed channel, notification or
 * startForeground call is only logged and the receiver is still registered. The receiver field is
 * the only state that onCreate and onDestroy share. A private helper shows a Grant/Cancel prompt
 * that launches a given intent, using either a library dialog or a platform AlertDialog.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ShutdownHandlerService extends Service {
    private static final String TAG = "ShutdownHandlerService";
    private static final String CHANNEL_ID = "ShutdownHandlerChannel";
    /**
     * Assigned in registerShutDownReceiver and read in onDestroy to unregister the same instance;
     * it stays null if onCreate never got as far as assigning it.
     */
    private ShutDownReceiver shutDownReceiver;
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service works only when it is started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Create a notification channel for API 26+
        try {
            // NotificationChannel exists only from API 26, so older devices skip it and the
            // builder's channel id has no effect there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel serviceChannel = new NotificationChannel(
                        CHANNEL_ID,
                        "Shutdown Handler Service",
                        NotificationManager.IMPORTANCE_DEFAULT
                );
                NotificationManager manager =
                        getSystemService(NotificationManager.class);
                manager.createNotificationChannel(serviceChannel);
            }
        }
        catch (Exception e){
            Log.e(TAG, "onCreate: ", e);
        }
        // Create the foreground notification
        Notification notification = null;
        try {
            notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle("Shutdown Handler Service")
                    .setContentText("Handling device shutdown or reboot events")
                    .setSmallIcon(android.R.drawable.ic_lock_power_off) // Use a system drawable
                    .build();
        }
        catch (Exception e){
            Log.e(TAG, "onCreate: ", e);
        }

        // startForeground is attempted only when the builder succeeded; otherwise the service
        // keeps running in the background.
        if(notification != null) {
            try {
                // The id 1 identifies this service's ongoing notification.
                startForeground(1, notification); // If notification is null will throw FATAL Exception
            }
            catch (Exception e){
                Log.e(TAG, "onCreate: ", e);
            }
        }

        try {
            // The receiver is registered on the application context, so onDestroy must unregister
            // it from that same context.
            registerShutDownReceiver(getApplicationContext());
        }
        catch (Exception e){
            Log.e(TAG, "onCreate: ", e);
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A null intent makes the extras lookup throw a NullPointerException, which the catch
            // below only logs; the return value is unaffected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.i(TAG, "Starting FGS without a type " +
                        "callerApp=" + intent.getStringExtra("callerApp") +
                        " targetSDK=" + intent.getIntExtra("targetSDK", -1));

            }
        }
        catch (Exception e){
            Log.e(TAG, "onStartCommand: ", e);
        }
        // return START_STICKY if want service to be restarted when killed
        return START_NOT_STICKY;
    }

    private void registerShutDownReceiver(Context context) {
        try {
            shutDownReceiver = new ShutDownReceiver();

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SHUTDOWN);
            intentFilter.addAction(Intent.ACTION_REBOOT);

            // The overload that takes a flags argument is used only from API 26; older versions
            // use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.registerReceiver(shutDownReceiver, intentFilter, Context.RECEIVER_EXPORTED); // Add RECEIVER_EXPORTED flag
            } else {
                context.registerReceiver(shutDownReceiver, intentFilter);
            }

            Log.i(TAG, "ShutDownReceiver registered");
        } catch (Exception e) {
            Log.e(TAG, "Failed to register receivers", e);
            // A failed registration is both logged locally and reported to Crashlytics, and the
            // service carries on without a receiver.
            Crashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows a Grant/Cancel prompt whose Grant action starts the given intent, choosing the dialog
     * type by whether the context is a usable FragmentActivity.
     */
    private void promptUserForPermission(Context context, String title, String message, Intent intent) {
        FragmentActivity activity = null;
        try {
            // A service or application context fails this cast, leaving activity null, which sends
            // the flow to the AlertDialog branch below.
            activity = (FragmentActivity) context;
        } catch (Exception ignored) {}

        try {
            OpenItemActionButton grantAction = new OpenItemActionButton("Grant", (v, w) -> {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if(!UIHelper.isFinishingOrNull(context)) {
                    context.startActivity(intent);
                } else {
                    Crashlytics.getInstance().recordException(new Exception("Failed to start activity"));
                }
            });

            OpenItemActionButton cancelAction = new OpenItemActionButton("Cancel", (v, w) -> v.dismiss());

            // A null or finishing activity leads to the platform AlertDialog path; a live activity
            // gets the library dialog in the else branch.
            if (activity == null || UIHelper.isFinishingOrNull(activity)) {
                if (!UIHelper.isFinishingOrNull(context)) {
                    try {
                        new AlertDialog.Builder(context)
                                .setTitle(title)
                                .setMessage(message)
                                .setPositiveButton("Grant", (dialog, which) -> {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    if(!UIHelper.isFinishingOrNull(context)) {
                                        context.startActivity(intent);
                                    } else {
                                        Crashlytics.getInstance().recordException(new Exception("Failed to start activity"));
                                    }
                                })
                                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                                .create()
                                .show();
                    } catch (Exception e) {
                        //If there is an exception pop up dialog then just launch the intent
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if(!UIHelper.isFinishingOrNull(context)) {
                            context.startActivity(intent);
                        } else {
                            Crashlytics.getInstance().recordException(new Exception("Failed to start activity"));
                        }
                    }
                } else {
                    // In this case no dialog is shown and the intent is not launched; only a
                    // Crashlytics log line records it.
                    Crashlytics.getInstance().log("Failed to show permission dialog");
                }
            } else {
                // Grant and Cancel here are the OpenItemActionButton objects built above, so both
                // dialog paths start the same intent.
                new OpenItemActionDialog.Builder(activity)
                        .setPrimaryAction(grantAction)
                        .setSecondaryAction(cancelAction)
                        .setTitle(title)
                        .setMessage(message)
                        .create()
                        .show();
            }
        } catch (Exception exc) {
            Crashlytics.getInstance().recordException(exc);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try{

            // Unregister the receiver
            if (shutDownReceiver != null) {
                // Unregistering uses the application context because that is where
                // registerShutDownReceiver registered the receiver.
                getApplicationContext().unregisterReceiver(shutDownReceiver);
            }
            // This log entry is written even when no receiver was registered; an exception from
            // unregistering skips it and goes to the catch.
            LogHelper.log(OpenItemData.getInstance().getMemberNumber(), 500, "ShutdownHandlerService shutDownReceiver Unregistered", "Stopped listening for shutDown or reboot events");
        }
        catch (Exception e){
            Log.e(TAG, "onDestroy: ", e);
        }
    }
}
