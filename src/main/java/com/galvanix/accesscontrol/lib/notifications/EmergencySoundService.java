package com.galvanix.accesscontrol.lib.notifications;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.galvanix.accesscontrol.R;

import java.util.List;

/**
 * Service can be used to play the emergency sound in the background.
 */
public class EmergencySoundService extends Service {

	/**
	 * Intents must carry this exact action for onStartCommand to play the sound; any other start
	 * only posts the foreground notification.
	 */
	public static final String ACTION_PLAY_EMERGENCY_SOUND = "com.galvanix.accesscontrol.PLAY_EMERGENCY_SOUND";

	@Override
	public IBinder onBind(Intent intent) {
		//Not implemented at this point.
		return null;
	}

	/**
	 * startForeground is called on every start, even when no sound is played, so the service
	 * always gets its ongoing notification id 1. The id is shared, so repeated starts update one
	 * notification rather than adding more.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// Check if the intent has the specific action
		if (intent != null && ACTION_PLAY_EMERGENCY_SOUND.equals(intent.getAction())) {
			//Play the sound
			playEmergencySound();
		}

		// Create a persistent notification using the emergency channel
		Notification notification = new NotificationCompat.Builder(this, "com.garbezo.emergency")
				.setContentTitle("Panic Monitor")
				.setContentText("We'll notify you if there are any panics triggered")
				.setSmallIcon(R.drawable.ic_error_56_red)
				.build();

		// Start the service in the foreground
		startForeground(1, notification);

		// Return START_NOT_STICKY so that Android does not restart the service if it is killed
		return START_NOT_STICKY;
	}

	/**
	 * Plays only when the app is not in the foreground; otherwise nothing plays here and the
	 * service stays in the foreground until stopped elsewhere, because stopSelf is reached only
	 * from the completion listener.
	 */
	private void playEmergencySound() {
		//Check if the app is in the foreground. If it is then the panic should be shown as a fullscreen page.
		if(!isAppInForeground(this)){
			// Create the media player to play the emergency sound in the background.
			MediaPlayer emergencyPlayer = MediaPlayer.create(this, R.raw.emergency);
			// Releasing and stopping happen only after playback completes, so a sound that never
			// completes leaves both the player and the service alive.
			emergencyPlayer.setOnCompletionListener(mp -> {
				//Once played release the player
				mp.release();

				//Stop the service when the sound has been played.
				stopSelf();
            });
			//Start the emergencyPlayer
			emergencyPlayer.start();
		}
	}

	/**
	 * Checks if the app is currently in the foreground. This is a helper function based on how the notification manager uses the same check.
	 * @param context
	 *        Context Caller context.
	 * @return
	 *        Return isAppInForeground Boolean indicating if the app is currently in the foreground.
	 */
	public static boolean isAppInForeground(Context context) {

		//Get list of running processes
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

		// This list can be null, which is treated as not in the foreground.
		List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();

		if (runningProcesses == null) {
			return false;
		}

		final String packageName = context.getPackageName();

		//Check if the app is currently in the foreground.
		for (ActivityManager.RunningAppProcessInfo appInfo : runningProcesses) {
			// Only a process whose name equals the package name counts, so other processes of the
			// app never make this true.
			if (appInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appInfo.processName.equals(packageName)) {
				return true;
			}
		}

		return false;
	}
}
