package com.galvanix.accesscontrol;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.annimon.stream.Optional;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.network.HttpClient;
import com.galvanix.accesscontrol.lib.network.NetworkManager;
import com.galvanix.accesscontrol.lib.notifications.NotificationManager;
import com.galvanix.accesscontrol.lib.system.SystemManager;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.AppPreferences;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.AuthHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.CryptoHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.LifecycleHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;
import io.realm.Realm;
import io.realm.exceptions.RealmFileException;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Application class for initializing app-wide resources and settings, such as logging, database initialization,
 * context provisioning, and API call configuration.
 * <p>
 * This class extends {@link Application} and implements {@link OpenItemSDK.ContextProvider},
 * providing context access and lifecycle callbacks for the app.
 * </p>
 */
public class AccessControlApplication extends Application implements OpenItemSDK.ContextProvider, LifecycleObserver {

    /**
     * Tag for logging purposes in the AccessControlApplication class.
     */
    private static final String TAG = "AccessControlApp";

    /**
     * Reference to the main activity.
     */
    private MainActivity mainActivity;

    /**
     * Last known location of the device.
     */
    private static Location lastLocation;

    /**
     * Context object for accessing application resources.
     */
    private static Context context;

    /**
     * Flag to indicate if the active PINs heartbeat has started.
     */
    private boolean hasStartedMobileAppActivePINsHeartbeat = false;

    /**
     * Realm database instance.
     */
    private Realm realm;

    /**
     * Executor for scheduling tasks.
     */
    private ScheduledExecutorService scheduleTaskExecutor;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Logger.d(TAG, "onMoveToForeground");
        // App is in the foreground
    }

    private static boolean isVisible;

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        Logger.d(TAG, "onMoveToBackground");
        // Only this process-level ON_STOP sets the background flag to true; activity resumes clear
        // it, and the heartbeat task skips its work while the flag is set.
        OpenItemData.getInstance().setIsInBackground(true);
    }

    /**
     * Called when the application is starting. Performs app-wide setup for services, libraries, and configurations.
     */
    @Override
    public void onCreate() {
        try {
            super.onCreate();
            // Log initialization
            Log.d("OpenItemInit", "Init Application...");
            // Realm must be initialised before anything else here can open a Realm instance, so
            // this call stays first after super.onCreate().
            Realm.init(this);
            AppData.init(this);
            SystemManager.init(this);
            NotificationManager.init(this);

            if (BuildHelper.isHuaweiOSDevice(this) && !BuildHelper.isGooglePlayServicesSupported(this)) {
                HMSHelper.initHMS(this);
            }

            NetworkManager.init(new HttpClient());
            // The static context is set only at this point; getAppContext(), isAppInstalled() and
            // getApplicationVersionName() return or dereference null if called before this line
            // runs.
            context = getApplicationContext();
            CryptoHelper.init(context);
            // Registers this class for process-wide ON_START/ON_STOP, so onMoveToForeground and
            // onMoveToBackground fire for the whole app rather than per activity.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

            // Initialize context provider and register for lifecycle callbacks
            try {
                // signOut is handed to the SDK as a callback, so the SDK can trigger the full
                // sign-out, including the process exit in restartApp.
                OpenItemSDK.with(this, this::signOut);
                Log.d("AccessApplication", "Context Provider");
            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, ex.getMessage());
            }

            // Register lifecycle helper
            try {
                this.registerComponentCallbacks(LifecycleHelper.getInstance());
            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, ex.getMessage());
            }


            // Iconify icons for UI
            Iconify.with(new FontAwesomeModule());

            // Setup activity lifecycle callbacks
            registerActivityLifecycleCallbacks(
                    new ActivityLifecycleCallbacks() {
                        @Override
                        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                            try {
                                //noinspection ConstantConditions
                                if (ScanHelper.isTablet())
                                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                else
                                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            } catch (Exception ex) {
                                ExceptionHelper.handleException(activity, ex);
                            }
                        }

                        @Override
                        public void onActivityStarted(Activity activity) {
                        }

                        @Override
                        public void onActivityResumed(Activity activity) {
                            isVisible = true;
                            // Resuming any activity clears the background flag on AppData, which
                            // re-enables the heartbeat's refresh work on its next tick.
                            AppData.getInstance().setIsInBackground(false);
                        }

                        @Override
                        public void onActivityPaused(Activity activity) {
                            // isVisible is false between an activity pausing and the next one
                            // resuming, so it can briefly read false during a switch between two
                            // activities of this app.
                            isVisible = false;
                        }

                        @Override
                        public void onActivityStopped(Activity activity) {
                        }

                        @Override
                        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                        }

                        @Override
                        public void onActivityDestroyed(Activity activity) {
                        }
                    });

            // Backfills a missing registration hash for a member who is already registered; a
            // registration that already has a hash is left as it is.
            if (AppData.getInstance().getIsRegistered() && !StringHelper.isNullOrEmpty(AppData.getInstance().getMemberNumber()) && StringHelper.isNullOrEmpty(AppData.getInstance().getRegistrationHash())) {
                AppData.getInstance().setRegistrationHash(AccessControlApplication.generateRegistrationHash(AppData.getInstance().getMemberNumber()));
            }

            // Upgrades a stored plain-http base URL to https, but only for hosts containing this
            // domain; any other base URL is left untouched.
            if (!StringHelper.isNullOrEmpty(AppData.getInstance().getBaseUrl()) && AppData.getInstance().getBaseUrl().contains(".accessvendor.example") && AppData.getInstance().getBaseUrl().startsWith("http://")) {
                String secureBaseUrl = AppData.getInstance().getBaseUrl().replace("http://", "https://");
                AppData.getInstance().setBaseUrl(secureBaseUrl);
            }

            // Fetch the HMS push token on Huawei devices without Google Play services
            if (BuildHelper.isHuaweiOSDevice(this) && !BuildHelper.isGooglePlayServicesSupported(this)) {
				HMSHelper.initToken(this);
			}

            // Setup RxJava 2.x global error handler to catch and handle exceptions
            RxJavaPlugins.setErrorHandler((e) -> {
                if (e instanceof UndeliverableException) {
                    // ignore
                    Log.e(TAG, "UndeliverableException: " + e.getMessage());
                } else {
                    Crashlytics.getInstance().recordException("RxJavaErrorHandler", e);
                }
            });

            io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler((e) -> {
            if (e instanceof UndeliverableException) {
                // ignore
                Log.e(TAG, "UndeliverableException: " + e.getMessage());
            } else {
                Crashlytics.getInstance().recordException("RxJavaErrorHandler", e);
            }
        });

        }catch(Exception e){
            // Any exception above aborts the remaining setup steps but is only logged, so the app
            // can keep running only partly initialised.
            Logger.e(TAG, "onCreate", e, true);
        }
    }

    /**
     * Called when the application is terminating. Ensures components like LifecycleHelper are unregistered.
     */
    @Override
    public void onTerminate() {
        try {
            this.unregisterComponentCallbacks(LifecycleHelper.getInstance());
        } catch (Exception ex) {
            Logger.e(TAG, "unregisterComponentCallbacks", ex);
        }
        super.onTerminate();
    }

    /**
     * Returns whether the app is currently visible (in the foreground).
     *
     * @return True if the app is visible, false otherwise.
     */
    public static boolean getIsVisible() {
        return isVisible;
    }

    /**
     * Generates a unique registration hash based on member number, device details, and app version.
     *
     * @param memberNumber Member's unique identifier.
     * @return Generated registration hash.
     */
    public static String generateRegistrationHash(String memberNumber) {
        // If hashing fails, the empty string is returned, so callers can receive "" instead of a
        // hash.
        String registrationHash = "";
        try {
            // The hash depends on device name, OS details and app version; an OS or app update
            // yields a different hash for the same member.
            String appInfo = String.format("Android,%s,%s", BuildHelper.getDeviceName(), BuildHelper.getDeviceOSDetails());
            String versionName = AccessControlApplication.getApplicationVersionName();
            byte[] hash = AuthHelper.getHash(String.format("%s_%s_%s", memberNumber, appInfo, versionName));
            String strHash = AuthHelper.bin2hex(hash);
            registrationHash = strHash;
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
        // Lower-casing gives one canonical form whatever case bin2hex produces.
        return registrationHash.toLowerCase();
    }

    /**
     * Signs out the user, resetting app state and clearing the Realm data.
     */
    public void signOut() {

        // Registration fields are reset before preferences and Realm are cleared, so nothing that
        // runs in between sees a half-signed-in member.
        AppData.getInstance().setIsRegistered(false);
        AppData.getInstance().setCustomerTypeID(0);
        AppData.getInstance().setCustomerID("");
        AppData.getInstance().setCustomerIDDefault("");
        AppData.getInstance().setCustomerIDOnly("");
        AppData.getInstance().setCustomerAddress("");
        AppData.getInstance().setMemberName("");
        AppData.getInstance().setMemberNumber("");
        AppData.getInstance().setClientConfigKey("");
        AppData.getInstance().setRegistrationHash("");
        clearCrashlyticsUserKeys();

        // Clear the stored preferences
        AppPreferences prefs = AppPreferences.getInstance();
        if (prefs != null) {
            prefs.clearAll();
        } else {
            Crashlytics.getInstance().recordException(TAG, new Exception("AppPreferences is null"));
        }

        // The heartbeat is stopped before the Realm is deleted, so the scheduled task stops
        // refreshing data that is about to be removed.
        stopActivePinsHeartbeat();

        RealmHelper.deleteRealm();

        // Realm.getDefaultInstance() is called twice here, opening two separate instances that are
        // never closed.
        if(!Realm.getDefaultInstance().isClosed()){
            RealmHelper.clearData(Realm.getDefaultInstance());
            RealmHelper.deleteRealm();
        }

        // The restart runs on a separate thread, so signOut returns before System.exit ends the
        // process.
        Thread restartThread = new Thread(this::restartApp);
        restartThread.start();
    }

    /**
     * Restarts the app by creating a pending intent and rebooting.
     */
    public void restartApp() {
        // The alarm-based relaunch is only scheduled below Android 10.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Intent mStartActivity = new Intent(getApplicationContext(), LaunchActivity.class);
            mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // A fixed request code means a repeat call updates the same PendingIntent instead of
            // creating another.
            int mPendingIntentId = 123456;

            PendingIntent mPendingIntent = null;
            int mPendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
            // FLAG_IMMUTABLE is only defined from API 23 (M), so it is added only on those
            // versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                mPendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

            mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity, mPendingIntentFlag);
            AlarmManager mgr = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            // The alarm fires 200 ms from now, which leaves time for System.exit to end the
            // process before the LaunchActivity relaunch.
            if (mgr != null) mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 200, mPendingIntent);
        }
        System.exit(0);
    }

    /**
     * Starts a scheduled task to refresh active PINs at a defined interval.
     */
    @SuppressWarnings({"FieldCanBeLocal"})
    void startActivePINsHeartbeat() {
        try {
            // Guards against starting a second executor; the flag is set even when the Realm
            // failed to open or scheduling is skipped, so later calls do nothing until
            // stopActivePinsHeartbeat resets it.
            if (!hasStartedMobileAppActivePINsHeartbeat) {
                try {
                    realm = Realm.getDefaultInstance();

                } catch (RealmFileException e) {
                    // Close the Realm instance if it has been opened
                    if (realm != null) {
                        realm.close();
                    }
                    RealmHelper.handleRealmFileException(e);
                } catch (Exception e) {
                    // Close the Realm instance if it has been opened
                    if (realm != null) {
                        realm.close();
                    }
                }

                hasStartedMobileAppActivePINsHeartbeat = true;

                // Only schedule the heartbeat when registered and the interval is below 10000 seconds
                if (realm != null && AppData.getInstance().getIsRegistered() && AppData.getInstance().getMobileAppActivePINsHeartbeatInSeconds() < 10000) {
                    scheduleTaskExecutor = Executors.newScheduledThreadPool(5);
                    scheduleTaskExecutor.scheduleAtFixedRate(() -> {
                        // Each tick is skipped while the app is in the background, but the
                        // executor keeps running.
                        if (!OpenItemData.getInstance().isInBackground()) {
                            try {
                                // Each tick opens its own Realm on the executor thread, because
                                // Realm instances are tied to the thread that opened them.
                                Realm realm = RealmController.getInstance().getDefaultInstance(true);

                                if (OpenItemData.getInstance().hasActivePINS())
                                    RealmHelper.refreshActivePINS(realm);

                                if (OpenItemData.getInstance().hasVisitorSchedules())
                                    RealmHelper.refreshVisitorSchedules(realm);

                                if (OpenItemData.getInstance().hasContacts())
                                    RealmHelper.refreshContactsFromLastEditDate(realm, null);

                                if (OpenItemData.getInstance().hasVisitorRegister())
                                    RealmHelper.refreshVisitorsFromLastEditDate(realm, null);

                                if (OpenItemData.getInstance().hasUserRegister() && !OpenItemData.getInstance().hasAccessEvents())
                                    RealmHelper.refreshUsersFromLastEditDate(realm);

                                RealmHelper.refreshTombstonesFromLastEditDate(realm, null, () -> {
                                    RealmHelper.processTombstones(realm);
                                });

                                // The Realm is closed right after the tombstone refresh call, so
                                // the processTombstones callback can run after the Realm it uses
                                // is closed.
                                realm.close();
                            } catch (Exception e) {
                                Logger.e(TAG, "checkToStartMobileAppActivePINsHeartbeat", e, true);
                            }
                        }
                    }, 0, AppData.getInstance().getMobileAppActivePINsHeartbeatInSeconds(), TimeUnit.SECONDS);
                }
            }
        } catch (Exception ex) {
            Logger.e(TAG, "startActivePINsHeartbeat", ex, true);
        }
    }

    /**
     * Stops the scheduled task for refreshing active PINs and closes the Realm instance.
     */
    @SuppressWarnings({"FieldCanBeLocal"})
    void stopActivePinsHeartbeat() {
        try {
            if (scheduleTaskExecutor != null) {
                scheduleTaskExecutor.shutdown();
                hasStartedMobileAppActivePINsHeartbeat = false;
                // realm is non-null whenever the executor exists, since scheduling requires a
                // non-null realm.
                if (!realm.isClosed())
                    realm.close();
            }
        } catch (Exception ex) {
            Logger.e(TAG, "stopActivePinsHeartbeat", ex, true);
        }
    }

    /**
     * Checks if an app is installed based on its package name.
     *
     * @param packageName Package name of the app.
     * @return True if the app is installed, otherwise false.
     */
    public static boolean isAppInstalled(String packageName) {
        Intent mIntent = getAppContext().getPackageManager().getLaunchIntentForPackage(packageName);
        return mIntent != null;
    }

    /**
     * Retrieves the version name of the app.
     *
     * @return Version name as a string.
     */
    public static String getApplicationVersionName() {
        try {
            return getAppContext().getPackageManager().getPackageInfo(getAppContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Crashlytics.getInstance().recordException(e);
        }
        // A missing package falls back to a localized "not found" string, so the registration hash
        // is then built from that text.
        return context.getString(R.string.not_found);
    }

    /**
     * Checks if the client is using the Gloportal version.
     *
     * @return True if Gloportal, otherwise false.
     */
    public static boolean isGloportal() {
        String packageName = OpenItemSDK.getContext().getPackageName().toLowerCase();
        return packageName.toLowerCase().contains("gloportal") ||
                packageName.toLowerCase().contains("glovent") ||
                packageName.toLowerCase().contains("villasvalriche") ||
                "cw70".equalsIgnoreCase(AppData.getInstance().getClientConfigKey());
    }

    /**
     * Retrieves the app context.
     *
     * @return The application context.
     */
    public static Context getAppContext() {
        return context;
    }

    /**
     * Retrieves the main activity instance.
     *
     * @return Main activity instance.
     */
    public MainActivity getMainActivity() {
        return mainActivity;
    }

    /**
     * Sets the main activity instance.
     *
     * @param mainActivity Main activity instance to set.
     */
    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Gets the last known location of the device.
     *
     * @return Location object with the last known coordinates.
     */
    public static Location getLocation() {
        // With no known location, a 0,0 placeholder is created and cached, so callers never
        // receive null.
        if (lastLocation == null) {
            lastLocation = new Location("");
            lastLocation.setLatitude(0.0);
            lastLocation.setLongitude(0.0);
        }
        return lastLocation;
    }

    /**
     * Sets the last known location of the device.
     *
     * @param lastLocation The last known location.
     */
    public static void setLocation(Location lastLocation) {
        AccessControlApplication.lastLocation = lastLocation;
    }

    public static void setCrashlyticsUserKeys(Context context){
        if(AppData.getInstance().getIsRegistered()) {
            FirebaseCrashlytics.getInstance().setCustomKey("ClientKey", AppData.getInstance().getClientConfigKey());
            FirebaseCrashlytics.getInstance().setCustomKey("WebViewVersion", BuildHelper.getWebViewVersion(context.getApplicationContext()));
            FirebaseCrashlytics.getInstance().setCustomKey("Contact.ContactNumber", AppData.getInstance().getMemberNumber());
            FirebaseCrashlytics.getInstance().setCustomKey("isGuard", AppData.getInstance().isGuard() ? "yes" : "no");
            FirebaseCrashlytics.getInstance().setCustomKey("Package", OpenItemSDK.getContext().getPackageName());
            FirebaseCrashlytics.getInstance().setCustomKey("MemberName", AppData.getInstance().getMemberName());
            FirebaseCrashlytics.getInstance().setCustomKey("Language", Locale.getDefault().getDisplayLanguage());
            FirebaseCrashlytics.getInstance().setCustomKey("Google Play Version", BuildHelper.getGooglePlayVersion(context.getApplicationContext()));
            FirebaseCrashlytics.getInstance().setCustomKey("Device Firmware", BuildHelper.getFirmwareVersion());
            FirebaseCrashlytics.getInstance().setUserId(AppData.getInstance().getMemberNumber());
        }
    }

    /**
     * Clears only part of what setCrashlyticsUserKeys sets; isGuard, the version keys and the user
     * id keep their values.
     */
    public static void clearCrashlyticsUserKeys(){
        FirebaseCrashlytics.getInstance().setCustomKey("ClientKey", "");
        FirebaseCrashlytics.getInstance().setCustomKey("WebViewVersion", "");
        FirebaseCrashlytics.getInstance().setCustomKey("Contact.ContactNumber", "");
        FirebaseCrashlytics.getInstance().setCustomKey("Package", "");
        FirebaseCrashlytics.getInstance().setCustomKey("Flavour", "");
        FirebaseCrashlytics.getInstance().setCustomKey("MemberName", "");
        FirebaseCrashlytics.getInstance().setCustomKey("Language", "");
    }

    /**
     * Provides the application context based on the current application instance.
     *
     * @return The application context.
     */
    @Override
    public Context onContextRequired() {
        return this.getApplicationContext();
    }

    /**
     * Provides the main activity instance.
     *
     * @return The main activity instance.
     */
    @Override
    public Activity onMainActivityRequired() {
        return mainActivity;
    }

    @Override
    public Location onLocationRequired() {
        return getLocation();
    }

    /**
     * Handles the result of an operation based on the return code.
     *
     * @param activity       The current activity.
     * @param rootView       The root view for displaying dialogs.
     * @param responseResult The response result from the operation.
     */
    public static void handleReturnCodeOperationResult(Activity activity, WeakReference<View> rootView, HttpResponseResult responseResult) {
        JSONObject response = responseResult.JSONObjectResult;
        if(response == null) {
            // A null JSON result is treated as a connectivity failure; a dialog is shown only when
            // both the activity and the view are still present.
            if (!UIHelper.isFinishingOrNull(activity) && rootView != null && rootView.get() != null) {
                DialogHelper.showInternetDisconnected(rootView);
            }
        }
        else{
            int returnCode;
            try {
                returnCode = response.getInt("ReturnCode");
            } catch (JSONException e) {
                Crashlytics.getInstance().recordException(e);
                // A missing ReturnCode becomes -1, so it is never treated as the 702 logout code.
                returnCode = -1;
            }
            String message;
            try {
                message = JSONHelper.getString(response, "Message");
            } catch (JSONException e) {
                Crashlytics.getInstance().recordException(e);
                message = "";
            }
            if(returnCode == APIHelper.RETURN_CODE_UNAUTHORISED) {
               Crashlytics.getInstance().recordException(TAG, new Exception("702 > : "+message));
               //noinspection Convert2Lambda
               DialogHelper.showAlertDialog(activity, activity.getString(R.string.error), message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //logout user from app
                        Optional.ofNullable(activity)
                                .map(Activity::getApplication)
                                .executeIfPresent(app -> ((AccessControlApplication) app).signOut());
                    }
                });
            } else
                DialogHelper.showAlertDialog(activity, activity.getString(R.string.error), message);

        }
    }

    /**
     * Handles the result of an operation based on the return code.
     *
     * @param activity The current activity.
     * @param code     The return code from the operation.
     * @param title    Title for the alert dialog.
     * @param message  Message for the alert dialog.
     */
    public static void handleReturnCodeOperationResult(Activity activity, int code, String title, String message) {
        // Code 702 means sign-out: the member is logged out once the alert dialog is dismissed
        // with a click.
        if (code == APIHelper.RETURN_CODE_UNAUTHORISED) //logout
        {
            if(!activity.isFinishing()) {
                //noinspection Convert2Lambda
                DialogHelper.showAlertDialog(activity, title, message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //logout user from app
                        Optional.ofNullable(activity)
                                .map(Activity::getApplication)
                                .executeIfPresent(app -> ((AccessControlApplication) app).signOut());
                    }
                });
            }
        } else {
            if(!activity.isFinishing()) {
                DialogHelper.showAlertDialog(activity, title, message);
            }
        }
    }

    /**
     * Logs a debug message with a specified tag.
     *
     * @param moduleTag      Tag identifying the module generating the debug log.
     * @param messageDetails Additional details shown in parentheses.
     * @param message        Debug message to log.
     */
    public static void debug(String moduleTag, String messageDetails, String message) {
        // Unlike AppModule.debug, the details are always shown, even when null or empty.
        Log.d(TAG, "[" + moduleTag + "]( " + messageDetails + " ) " + message);
    }
}
