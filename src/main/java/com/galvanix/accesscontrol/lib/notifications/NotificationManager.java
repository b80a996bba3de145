package com.galvanix.accesscontrol.lib.notifications;

import static com.galvanix.openitemsdk.helpers.StringHelper.isNullOrEmpty;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galvanix.accesscontrol.LaunchActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.notifications.channels.BulkNotificationChannel;
import com.galvanix.accesscontrol.lib.notifications.channels.DefaultNotificationChannel;
import com.galvanix.accesscontrol.lib.notifications.channels.EmergencyNotificationChannel;
import com.galvanix.accesscontrol.lib.notifications.channels.EnterNotificationChannel;
import com.galvanix.accesscontrol.lib.notifications.channels.ExitNotificationChannel;
import com.galvanix.accesscontrol.lib.notifications.channels.INotificationChannel;
import com.galvanix.accesscontrol.lib.notifications.channels.PromotionNotificationChannel;
import com.galvanix.accesscontrol.lib.notifications.messages.IRemoteMessage;
import com.galvanix.accesscontrol.modules.inbox.view.message.InboxMessageActivity;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The convert of the notification will need to know how to handle the different notification channels and their tones. We therefore grabbed a reference of the
 * notification manager and created a class you can easily create and push notifications with.
 */
public class NotificationManager {

    /**
     * Log tag; the class name shadows the platform NotificationManager, which is why that one is
     * always written fully qualified here.
     */
    private static final String TAG = NotificationManager.class.getSimpleName();
    /**
     * Local broadcast action sent after a notification carrying a GUID has been posted.
     */
    public static final String INTENT_ACTION_NOTIFICATION = "com.garbezo.broadcast.NOTIFICATION";

    private final Context mCtx;
    private final Map<String, INotificationChannel> mNotificationChannels;
    /**
     * Set once by init; getInstance returns null before that.
     */
    private static NotificationManager mInstance = null;


    /**
     * Private constructor for the wrapper around the system notification manager
     *
     * @param context
     *            Context under which we can get the application context
     */
    private NotificationManager(final Context context) {
        // Keeping only the application context avoids holding on to an activity passed in by the
        // caller.
        this.mCtx = context.getApplicationContext();
        this.mNotificationChannels = new HashMap<>();

        /*
         * We have to create a notification channel before we can push any notifications using android oreo.
         * This allows us to push the notifications under the specific channel. Lets store them under the convenience singleton
         * so that we are able to get access to the channels when we need to push notifications.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are registered whenever the system notification manager is available;
            // otherwise mNotificationChannels stays empty and getChannelForMessage builds fresh
            // channel objects instead.
            android.app.NotificationManager notificationManager = mCtx.getSystemService(android.app.NotificationManager.class);
            // Channels can be created before notifications are enabled, so they exist once permission is granted
            if (notificationManager != null) {
                // Emergency is registered first; a failure on any one channel is caught inside
                // addNotificationChannel and does not stop the rest of the chain.
                addNotificationChannel(new EmergencyNotificationChannel())
                        .addNotificationChannel(new BulkNotificationChannel())
                        .addNotificationChannel(new DefaultNotificationChannel())
                        .addNotificationChannel(new EnterNotificationChannel())
                        .addNotificationChannel(new ExitNotificationChannel())
                        .addNotificationChannel(new PromotionNotificationChannel());
            }
        }
    }

    /**
     * Create the notification channel in the context manager which will allow us to push the notifications under the right category within the app.
     *
     * @param notificationChannel
     *            INotificationChannel channel We will require a notification channel which has the specific statefull information about the notification. Based
     *            on this the proper OS callbacks will be executed.
     * @return this notification manager, so that calls can be chained
     */
    public NotificationManager addNotificationChannel(final INotificationChannel notificationChannel) {
        // Any exception is recorded and swallowed, and the put below is then skipped, so that
        // channel is not stored.
        try {
            // Below Oreo no system channel is created, but the channel is still stored so lookups
            // by id keep working.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final android.app.NotificationManager systemNotificationManager = mCtx.getSystemService(android.app.NotificationManager.class);
                final NotificationChannel systemChannel = new NotificationChannel(notificationChannel.getChannelID(), notificationChannel.getChannelName(mCtx),
                        notificationChannel.getNotificationPriority());

                // Create the audio attributes which will be used for the notification sound.

                final AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(notificationChannel.getAudioContentType())
                        .setUsage(notificationChannel.getAudioUsage()).build();

                // Sound and vibration are fixed once the system channel is created; changing them
                // here later has no effect on a channel already registered with that id.
                systemChannel.setDescription(notificationChannel.getChannelDescription(mCtx));
                systemChannel.enableVibration(true);
                // getChannelSound is called twice; a null sound leaves the system default sound on
                // the channel.
                if (notificationChannel.getChannelSound(mCtx) != null) {
                    systemChannel.setSound(notificationChannel.getChannelSound(mCtx), audioAttributes);
                } else {
                    Log.d(TAG, "Sound File Missing: " + notificationChannel.getChannelName(mCtx));
                }


                // Register the new notification channel
                systemNotificationManager.createNotificationChannel(systemChannel);
            }

            // Also store it internally in the instance
            mNotificationChannels.put(notificationChannel.getChannelID(), notificationChannel);

        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        // Return the same notification manager.
        return this;
    }

    /**
     * Init the singleton notification manager once the application is started. The default notification channels are registered when it is created.
     *
     * @param context
     *            Application context for referencing for the application.
     */
    public static void init(final Context context) {
        // Calls after the first are ignored, including any with a different context.
        if (mInstance == null) {
            mInstance = new NotificationManager(context);
        }
    }

    /**
     * Access the notification manager singleton object which has been created at the start of the application.
     *
     * @return singleton Return the singleton NotificationManager object or null if is has not been created with the init() function.
     */
    public static NotificationManager getInstance() {
        return mInstance;
    }

    /**
     * Get the channel for a given message. Determine the channel we want to push for a specific message. The message can either specify directly a specific
     * notification channel, a sound channel or else we map directly and if a specific channel, tied to the sound cannot be determined (or is not specified) we
     * will use the default notification channel.
     *
     * @param message
     *            Remote message for which we want to determine the channel
     * @return INotificationChannel channel associated to the remote message
     */
    public static INotificationChannel getChannelForMessage (final IRemoteMessage message) {
        // Order of choice: a registered channel id from the message, then a sound keyword, then
        // the default. Needs init to have run, since getInstance() is dereferenced.
        INotificationChannel channel = null;



        // First check the channel id
        if (!isNullOrEmpty(message.getChannelId()) && getInstance().mNotificationChannels.get(message.getChannelId()) != null) {
            // An unknown channel id falls through to the sound keyword rather than failing.
            channel = getInstance().mNotificationChannels.get(message.getChannelId());
        }

        // Secondly fall back on the sound of the message
        if (channel == null && "emergency".equalsIgnoreCase(message.getSound())) {
            // Sound keywords are matched without regard to case, e.g. "EMERGENCY" picks this
            // channel.
            channel = getInstance().mNotificationChannels.get("com.garbezo.emergency");
            if (channel == null) {
                // A new unregistered object still reports the emergency channel id, so the
                // notification uses whatever system channel has that id.
                channel = new EmergencyNotificationChannel();
            }
        }
        if (channel == null && "enter".equalsIgnoreCase(message.getSound())) {
            channel = getInstance().mNotificationChannels.get("com.garbezo.enter");
            if (channel == null) {
                channel = new EnterNotificationChannel();
            }
        }
        if (channel == null && "exit".equalsIgnoreCase(message.getSound())) {
            channel = getInstance().mNotificationChannels.get("com.garbezo.exit");
            if (channel == null) {
                channel = new ExitNotificationChannel();
            }
        }
        // Keyword "promotions" maps to id "com.garbezo.promotion"; these two do not match.
        if (channel == null && "promotions".equalsIgnoreCase(message.getSound())) {
            channel = getInstance().mNotificationChannels.get("com.garbezo.promotion");
            if (channel == null) {
                channel = new PromotionNotificationChannel();
            }
        }
        if (channel == null && "bulk".equalsIgnoreCase(message.getSound())) {
            channel = getInstance().mNotificationChannels.get("com.garbezo.bulk");
            if (channel == null) {
                channel = new BulkNotificationChannel();
            }
        }

        // Use the default channel if no other channel can be found.
        if (channel == null) {
            // New object each time; it is not taken from mNotificationChannels.
            channel = new DefaultNotificationChannel();
        }


        return channel;
    }


    /**
     * Same check as EmergencySoundService.isAppInForeground, with extra null and empty guards on
     * each entry.
     */
    public static boolean isAppInForeground(Context context) {

		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

		List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();

		if (runningProcesses == null) {
			return false;
		}

		final String packageName = context.getPackageName();

		for (ActivityManager.RunningAppProcessInfo appInfo : runningProcesses) {
			//Check if current processInfo is not null.
			if(appInfo != null){
				//if Importance is foreground.
				if (appInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ) {
					//check if the the app is actually in the forground.
					if(!isNullOrEmpty(appInfo.processName) && appInfo.processName.equals(packageName)){
						return true;
					}
				}
			}

		}

        return false;
    }

    /**
     * Create the push notification before showing it. This will contact the users through their notification bar which is shown on the home screen or due to the
     * notification sound played in the background. This will check if the app is in the background or not.
     *
     * @param message
     *            Remote message information which is required to push the notification
     */
    public static void pushNotification(final IRemoteMessage message) {
        // Random value in 1 to 9999; used only as the PendingIntent request code, not as the
        // posted notification id.
        int notificationID;

        /*
         * Exit early if the member number is not saved in the app data (User is not signed in) and the app is not registered.
         */
        if (!OpenItemData.getInstance().getIsRegistered() && ( isNullOrEmpty(OpenItemData.getInstance().getMemberNumber()) )) {
            Log.e(TAG, "Not Registered or Number invalid");
            return;
        }

        // Check that the noficiationManagerInstance
        if (getInstance() == null) {
            Log.e(TAG, "getInstance is null");
            return;
        }

        // Context must not be null
        if (getInstance().mCtx == null) {
            Log.e(TAG, "getInstance.ctx is null");
            return;
        }

        // Logs the full message body at debug level.
        Log.d(TAG, "[pushNotification] Push Notification { MessageGUID: " + message.getGUID() + " ChannelID: " + message.getChannelId() + " Message: "
                + message.getMessage() + " Sound: " + message.getSound() + " }");
        // This is the notification manager instance.
        NotificationManager notificationManagerInstance = getInstance();

        // Always true at this point because a null instance already returned above.
        if (notificationManagerInstance != null) {
            // Create an explicit intent for the activity that will be launched when the notification below is selected - by default the
            // launch activity.
            Intent i = new Intent(getInstance().mCtx, LaunchActivity.class);

            // If the message has a GUID the application opens directly at the inbox and specific message.
            if (!isNullOrEmpty(message.getGUID())) {
                i = new Intent(notificationManagerInstance.mCtx, InboxMessageActivity.class);
                i.putExtra("MESSAGE_GUID_EXTRA", message.getGUID());
                i.putExtra("MESSAGE_BODY_EXTRA", message.getMessage());
                i.putExtra("MESSAGE_TITLE_EXTRA", message.getTitle());
            }
            // The same request code 810 is used by FullScreenNotificationActivity for its button.
            i.putExtra("REQUEST_CODE", AppData.INTENT_NOTIFICATION);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Default title when the title for the message has not been defined
            String title = getInstance().mCtx.getString(getInstance().mCtx.getApplicationInfo().labelRes);
            if (!isNullOrEmpty(message.getTitle())) {
                title = message.getTitle();
            }

            // Distinct request codes keep PendingIntents for different messages from replacing
            // each other, though two messages can still draw the same number.
            notificationID = new Random().nextInt(9999) + 1;

            // We here define the behaviour of how Android will handle our push notification intent.
            PendingIntent pending;
            // FLAG_ONE_SHOT lets the tap intent be used only once; FLAG_IMMUTABLE is applied in
            // both branches.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pending = PendingIntent.getActivity(OpenItemSDK.getContext(), notificationID, i,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pending = PendingIntent.getActivity(OpenItemSDK.getContext(), notificationID, i, PendingIntent.FLAG_IMMUTABLE);
            }

            // Find a specifc channel which the user might have intented to use with this sound. If not found, use the default channel which should always be
            // available.
            final INotificationChannel channel = getChannelForMessage(message);
            // Build the notification using the operating system supplied builder.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getInstance().mCtx, channel.getChannelID());

            // Use the error icon for emergencies and the notification icon otherwise
            int iconResourceId = channel instanceof EmergencyNotificationChannel ? R.drawable.ic_error_56_red : R.drawable.ic_notification;
            // Emergencies use the red error icon for both large and small icon.
            builder.setLargeIcon(BitmapFactory.decodeResource(getInstance().mCtx.getResources(), iconResourceId));

            // The small icon is there to represent this in the notification bar, but also in the top left once expanded
            builder.setSmallIcon(iconResourceId);

            /*
             * This will be the major information show in notification bar entrance
             */
            builder.setContentTitle(title).setContentText(message.getMessage()).setAutoCancel(true).setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    // Priority for the notification directly in the notification bar - unfortunately this does not show for the specific notification channel and
                    // must be defined when the channel is registered.
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    // This is the path which the system builds for the user.
                    .setContentIntent(pending);

            // Set the default behaviour of the notification pushed
            builder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE);

            // Adjust the notification volume (maximum for emergencies)
            // Check that the audioManager can be accessed
            AudioManager audioManager = (AudioManager) OpenItemSDK.getContext().getSystemService(Context.AUDIO_SERVICE);
            // Changes the device-wide notification stream volume, not just this notification's.
            if (audioManager != null) {
                try {
                    // For emergencies and if the emergency channel and eme channel set the volume to be full and max
                    if (message != null && ((!isNullOrEmpty(message.getChannelId()) && "com.garbezo.emergency".equalsIgnoreCase(message.getChannelId()))
                            || ((!isNullOrEmpty(message.getSound())) && "emergency".equalsIgnoreCase(message.getSound())))) {
                        // Raise the notification volume to the maximum alarm volume
                        audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), 1);
                    } else if (audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION) > 0){
                        // Just set the maximum volume curve to 50% in this case
                        audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION) / 2, 1);
                    }
                    else {
                        // Otherwise set the volume to the maximum
                        audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION), 1);
                    }
                } catch (Exception ex) {
                    Log.d(TAG, "Exception: " + ex);
                    // Volume changes can be refused by the system; a failure is logged and the
                    // notification still goes out.
                    LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "NotificationException", ex.toString());
                }
            }

            // If the app is in the foreground and this is an emergency, play the sound for guards and open the full screen page directly.
            if (isAppInForeground(notificationManagerInstance.mCtx) && message != null &&
                    ((!isNullOrEmpty(message.getChannelId()) && "com.garbezo.emergency".equalsIgnoreCase(message.getChannelId())) ||
                            ((!isNullOrEmpty(message.getSound())) && "emergency".equalsIgnoreCase(message.getSound())))) {

                // Foreground emergency: guards hear the channel sound directly, and the full
                // screen page is opened for everyone.
                try {
                    if (AppData.getInstance().isGuard()) {
                        // The player is never released here.
                        MediaPlayer mediaPlayer = new MediaPlayer();
                        try {
                            Context context = notificationManagerInstance.mCtx;
                            mediaPlayer.setDataSource(context, channel.getChannelSound(context));
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                        } catch (Exception e) {
                            Crashlytics.getInstance().recordException(e);
                        }
                    }
                    // Uses the SDK context, not mCtx, to start the full screen page.
                    Context context = OpenItemSDK.getContext();
                    if (context != null && !UIHelper.isFinishingOrNull(context)) {
                        try {
                            context.startActivity(getFullScreenIntent(message, context, title));
                        } catch (Exception e) {
                            Crashlytics.getInstance().recordException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.getInstance().recordException(e);
                }

                // Configure the notification to handle the selected sound.
                builder = new NotificationCompat.Builder(getInstance().mCtx, channel.getChannelID())
                        .setSmallIcon(R.drawable.ic_error_56_red)
                        .setContentTitle(title) // This will contain the title of the notification that will take the user to the desired activity
                        .setContentText(message.getMessage()) // This will be the message from the server
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setCategory(NotificationCompat.CATEGORY_ALARM) // This is the category/type of notification we want
                        .setContentIntent(pending) // This is the intent that will take the user to the target activity
                         .setAutoCancel(false); // Keep the notification when the user clicks on it.
            } else if (message != null && !isNullOrEmpty(message.getChannelId()) && "com.garbezo.emergency".equalsIgnoreCase(message.getChannelId())
                    || ((!isNullOrEmpty(message.getSound())) && "emergency".equalsIgnoreCase(message.getSound()))) {

                // Background emergency: the sound is played directly through a Ringtone and the
                // notification gets a full screen intent.
                Log.i(TAG, "Background emergency Notification");
                // Background emergency Notification
                Uri notificationSound = channel.getChannelSound(getInstance().mCtx);
                // Create the Ringtone object for the selected sound.
                Ringtone notificationRingtone = RingtoneManager.getRingtone(OpenItemSDK.getContext(), notificationSound);

                // Play the ringtone - it will still stay vibrating, but only play the notification sound
                notificationRingtone.play();

                // Generate the new full screen notification
                Intent fullScreenNotificationIntent = getFullScreenIntent(message,notificationManagerInstance.mCtx, title);
                // Set up a fullscreen intent
                PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(
                        notificationManagerInstance.mCtx,
                        notificationID,
                        fullScreenNotificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );

                // Additionally, you might want to set the notification to show full-screen immediately
                builder.setFullScreenIntent(fullScreenPendingIntent, true)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setCategory(NotificationCompat.CATEGORY_ALARM);

                // The ringtone above already plays the sound, so the notification itself has none
                builder.setSound(null);
                // With sound null, setSilent(false) keeps vibration and heads-up alerting instead
                // of posting quietly.
                builder.setSilent(false);
            } else if (message != null){
                // Ordinary notifications keep the builder set up above unchanged.
                Log.i(TAG, "Background Notification -> channelId: "+message.getChannelId()+" sound: " + message.getSound());
            }

            // Notify the android framework to display the generated notification.
            android.app.NotificationManager notificationManager = (android.app.NotificationManager) notificationManagerInstance.mCtx
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            // A null message body means nothing is posted, although the broadcast below is still
            // sent.
            if (notificationManager != null && builder != null && message.getMessage() != null) {
                /*
                 * The hashCode of the message is used as the notification id, so a notification with the same content replaces the previous one.
                 */
                notificationManager.notify(message.getMessage().hashCode(), builder.build());
            }

            // Listeners are told even when nothing was posted.
            Log.d(TAG, "(onNotification) Notify Listeners...");

            // Let the listeners know which message (GUID) the notification was for.
            if (!isNullOrEmpty(message.getGUID())) {
                // Sent with LocalBroadcastManager, so it reaches only receivers inside this app
                // process.
                Intent intent = new Intent();
                intent.setAction(INTENT_ACTION_NOTIFICATION);
                intent.putExtra("MESSAGE_GUID_EXTRA", message.getGUID());
                LocalBroadcastManager.getInstance(notificationManagerInstance.mCtx).sendBroadcast(intent);
            }

        } else {
            // Cannot be reached because the null instance already returned above.
            Log.e(TAG, "notificationManagerInstance is null");
            return;
        }
    }
    /**
     * Generates a full screen intent on high priority notifications to be sent to the FullScreenNotificationActivity, which handles processing them.
     *
     * @param message
     *            Remote message information recevied from firebase.
     * @param context
     *            Context to which the full screen intent is created, this context is then used to start the approperate activity for handling it.
     * @param title
     *            The string title of the notification, is processed and sent into the app as fullScreenIntent it to be used in the appropriate activity.
     * 			  This needs to be particularly passed as it contains custom titles (ie. 'XXX tagged by Guard!') that is not based on the app itself.
     * @return
     * 			  Return the intent that starts the FullScreenNotificationActivity with the title and message details.
     */
    private static Intent getFullScreenIntent(final IRemoteMessage message, final Context context, final String title){
        // Create a Intent for launching a fullscreen activity.
        Intent fullScreenNotificationIntent = new Intent(context, FullScreenNotificationActivity.class);
        // Pass the title and message details to the fullscreen activity
        fullScreenNotificationIntent.putExtra("contentTitle", title);
        // The message is placed under both "message" and MESSAGE_BODY_EXTRA: the first for
        // display, the second for opening the inbox item.
        fullScreenNotificationIntent.putExtra("message", message.getMessage());
        fullScreenNotificationIntent.putExtra("MESSAGE_GUID_EXTRA", message.getGUID());
        fullScreenNotificationIntent.putExtra("MESSAGE_BODY_EXTRA", message.getMessage());
        fullScreenNotificationIntent.putExtra("MESSAGE_TITLE_EXTRA", message.getTitle());
        // NEW_TASK is required because callers may pass a non-activity context.
        fullScreenNotificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return fullScreenNotificationIntent;
    }

}
