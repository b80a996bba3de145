/*
 * Acts as the SDK's static hub: it keeps the host app's context provider, sign-out callback, last
 * location and main activity, builds the Realm database configurations, and runs background jobs
 * that upload, save or delete files in the SDK storage directory. The host calls with() first;
 * setContextProvider stores the provider and passes its context to setContext, which initializes
 * Realm and installs the default configuration that the upload tasks later open through
 * Realm.getDefaultInstance(). An upload pass lists the storage directory and runs each file
 * through shouldUploadFile, converting some .wav files to AMR first. It then sends each file with
 * uploadFile, logs each state change to Realm and deletes the file once the response counts as a
 * success. Most failures are reported to Crashlytics and swallowed rather than thrown to the
 * caller.
 */
package com.galvanix.openitemsdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.galvanix.openitemsdk.config.AppPreferences;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.CryptoHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.TransactionContract;
import com.galvanix.openitemsdk.helpers.http.HttpMultipartRequestHelper;
import com.galvanix.openitemsdk.ivr.AudioProcessHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.storage.StorageManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmFileException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

/**
 * Every field that matters is static, so the singleton returned by getInstance has no state of its
 * own; its instance methods write static fields that all callers and the nested task classes
 * share.
 */
public class OpenItemSDK {

    public static final String TAG = "OpenItemSDK";

    /**
     * Created on the first getInstance call and reused for the rest of the process.
     */
    private static OpenItemSDK instance;
    // region Request Codes
    public static DecimalFormat latLngDecimalFormat = new DecimalFormat("###.######");
    /**
     * Held weakly so the SDK does not keep the host's context alive. get() can return null once it
     * is collected, and both Realm configuration getters dereference it without a check, so
     * setContext must have stored a live context before they run.
     */
    public static WeakReference<Context> context;
    /**
     * Asked again on each getContext, getMainActivity and getLocation call, so those methods
     * always reflect what the host returns at that moment.
     */
    public static ContextProvider contextProvider;
    /**
     * Request codes used to match activity and permission results back to the screen that asked
     * for them; each value must stay distinct from every other code in this list.
     */
    public static final int REQUEST_CODE_PERMISSION_WRITE_STORAGE = 0xB0;
    public static final int REQUEST_CODE_DEVICE_ADMIN = 12;
    public static final int REQUEST_CODE_BARCODE_GENERIC = 0x3A9A;
    public static final int REQUEST_CODE_PIN_ENTRY = 0x3779;
    public static final int REQUEST_CODE_TAKE_PHOTO_IDENTITY = 0x3A98;
    public static final int REQUEST_CODE_TAKE_PHOTO_VEHICLE = 0x3A99;
    public static final int REQUEST_CODE_TAKE_PHOTO_TRAILER = 0x3AA0;
    public static final int REQUEST_CODE_TAKE_PHOTO_ASSET = 0x3A9C;
    public static final int REQUEST_CODE_SELECT_CUSTOMER = 0x3A9B;
    public static final int REQUEST_CODE_SELECT_TRANSPORTER = 0x3A9D;
    public static final int REQUEST_CODE_SELECT_LOAD = 0x3A9E;
    public static final int REQUEST_CODE_SCAN_ASSET = 0x3AA2;
    public static final int REQUEST_CODE_SCAN_DOCUMENT = 0x3AB9;
    public static final int REQUEST_CODE_CROP_DOCUMENT = 0x3ABA;
    public static final int REQUEST_CODE_PURCHASE_ORDER_OCR = 0x3ABC;
    public static final int REQUEST_CODE_SHOW_SUMMARY = 0x3A9F;
    public static final int REQUEST_CODE_SELECT_LOOKUP_ITEM = 0x3AA1;

    /**
     * Second group of request codes; these must not collide with any value in the group above.
     */
    public static final int REQUEST_CODE_SCAN_VEHICLE = 0x377A;
    public static final int REQUEST_CODE_SCAN_DRIVERS = 0x377B;
    public static final int REQUEST_CODE_OPEN_GATE = 0x377C;
    public static final int REQUEST_CODE_SELECT_RESIDENCE = 0x377D;
    public static final int REQUEST_CODE_SCAN_GATE = 0x377e;
    public static final int REQUEST_CODE_SCAN_PIN = 0x377f;

    // endregion

    // region Singleton Model

    public static OpenItemSDK getInstance() {
        // Creates the singleton on first use; every later call returns that same object.
        if (instance == null) {
            instance = new OpenItemSDK();
        }
        return instance;
    }

    /**
     * Main entry point for the host. The provider is stored first, and storing it also initializes
     * Realm through setContext; the callback is stored second.
     */
    public static void with(ContextProvider ctxProvider, OpenItemCallback itemCallback) {
        getInstance().setContextProvider(ctxProvider);
        getInstance().setCallback(itemCallback);
    }

    // endregion

    // region Context and Callback

    public static OpenItemCallback callback;

    public void setCallback(OpenItemCallback openItemCallback) {
        // A null callback is logged and ignored, so any callback stored earlier stays active.
        // signOut dereferences this field without a check.
        if (openItemCallback == null) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setCallback] Callback is invalid or null.");
            return;
        }

        OpenItemSDK.callback = openItemCallback;
    }

    /**
     * Host hook that signOut forwards to.
     */
    public interface OpenItemCallback {
        void onSignOut();
    }

    /**
     * Lookups that the SDK calls whenever it needs a context, the current location or the
     * foreground activity; each can return null.
     */
    public interface ContextProvider {
        Context onContextRequired();
        Location onLocationRequired();
        Activity onMainActivityRequired();
    }

    public void setContextProvider(ContextProvider ctxProvider) {
        if (ctxProvider != null) {
            OpenItemSDK.contextProvider = ctxProvider;
            // Calls the provider once to seed the weak context reference and set up Realm.
            setContext(ctxProvider.onContextRequired());
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setContextProvider] Context provider is invalid or null.");
        }
    }

    public void setContext(Context ctx) {
        if (ctx == null) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setContext] Context is invalid or null.");
            return;
        }

        // Replaced on every call, so the latest context handed in is the one the Realm getters
        // use.
        context = new WeakReference<>(ctx);

        try {
            // Realm.init must run before a configuration is built. getDefaultRealmConfiguration
            // reads the client key and the contact type ID at this moment, so each call can point
            // the default database at a different file.
            Realm.init(ctx);

            RealmConfiguration configuration = getDefaultRealmConfiguration();
            // Every later Realm.getDefaultInstance() call, including those in the upload tasks,
            // opens the database configured here.
            Realm.setDefaultConfiguration(configuration);
        } catch (Exception exception) {
            Crashlytics.getInstance().recordException(TAG, "[setContext] Exception Initializing Realm Context: " + exception.getMessage(), exception);
        }
    }

    // endregion

    // region Realm Configurations

    public static RealmConfiguration getRealmTransactionConfiguration() {
        AppPreferences preferences = AppPreferences.getInstance(context.get());
        String storage = StorageManager.getInstance().getVerboseStorageDirectory(context.get());
        // The client key comes from the "AppPreferences" shared preferences and defaults to
        // "openitem"; for example, key "demo" gives the file name
        // "demo_transaction_log_154.realm".
        SharedPreferences sharedPreferences = context.get().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        String clientConfigKey = sharedPreferences.getString("clientConfigKey", "openitem");
        String realmName = clientConfigKey + "_transaction_log_154.realm";
        // This builder has no directory set. It is what the catch block builds if creating the
        // directory-based configuration throws, so in that case the log falls back to Realm's
        // default location.
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder()
                .name(realmName)
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true);
        try {
            File file = new File(storage);
            if (!file.exists()) {
                // Only the result of mkdirs is logged. If the directory cannot be created, the
                // failure appears later when Realm tries to open the file there.
                Log.i(TAG, "[getRealmTransactionConfiguration] Directory created: " + file.mkdirs());
            }

            // Rebuilt from scratch so the file sits in the verbose storage directory with the same
            // name and thread options.
            configBuilder = new RealmConfiguration.Builder()
                    .directory(file)
                    .allowWritesOnUiThread(true)
                    .allowQueriesOnUiThread(true)
                    .name(realmName);
            // Unlike the default configuration, this one sets no encryption key and no
            // deleteRealmIfMigrationNeeded, so a schema change makes opening it throw unless a
            // migration is supplied.
            return configBuilder.build();
        } catch (Exception exception) {
            Crashlytics.getInstance().recordException(TAG, "[getRealmTransactionConfiguration] Exception: " + exception.getMessage(), exception);
            return configBuilder.build();
        }
    }

    public static RealmConfiguration getDefaultRealmConfiguration() {
        SharedPreferences sharedPreferences = context.get().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        String clientConfigKey = sharedPreferences.getString("clientConfigKey", "openitem");
        String contactTypeID = String.valueOf(OpenItemData.getInstance().getContactTypeID());
        // Each client key and contact type gets its own file; for example, key "demo" with contact
        // type 3 gives "demo_contact_type_id_3_154_encrypted.realm", so changing the contact type
        // switches databases.
        String realmName = clientConfigKey + "_contact_type_id_" + contactTypeID + "_" + 154 + "_encrypted.realm";
        // Realm needs a 64-byte key, and the same key on every run, to reopen the file; a key
        // mismatch shows up as the RealmFileException ACCESS_ERROR that UploadRecordingsTask
        // handles by deleting the file.
        byte[] encryptionKey = CryptoHelper.getRealmEncryptionKey();
        // deleteRealmIfMigrationNeeded wipes the local data on a schema change instead of
        // migrating it.
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder()
                .name(realmName)
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .deleteRealmIfMigrationNeeded()
                .encryptionKey(encryptionKey);
        // Stays null if building throws, and that null is what the caller gets back.
        RealmConfiguration configuration = null;
        try {
            AppPreferences preferences = AppPreferences.getInstance(context.get());
            // Only when access events are enabled and the device model equals "C4000" does the
            // file move to the StorageManager Realm directory; otherwise Realm's default directory
            // is used.
            if (OpenItemData.getInstance().hasAccessEvents() && BuildHelper.getDeviceModel().equals("C4000")) {
                String location = StorageManager.getInstance().getRealmStorageDirectory(context.get());
                File file = new File(location);
                if (!file.exists()) {
                    Log.i(TAG, "[getDefaultRealmConfiguration] Directory created: " + file.mkdirs());
                }

                // Of these calls, only directory changes anything; the other options repeat values
                // already set on this builder.
                configBuilder = configBuilder
                        .directory(file)
                        .name(realmName)
                        .allowWritesOnUiThread(true)
                        .allowQueriesOnUiThread(true)
                        .deleteRealmIfMigrationNeeded()
                        .encryptionKey(encryptionKey);
            }

            configuration = configBuilder.build();
        } catch (Exception exception) {
            Crashlytics.getInstance().recordException(TAG, "[getDefaultRealmConfiguration] Exception: " + exception.getMessage(), exception);

        }

        return configuration;
    }

    // endregion

    // region Devices APIs

    public static String getDeviceToken(Context ctx) {
        // Returned unchanged, as an empty string, when there is no usable context or the lookup
        // throws.
        String deviceToken = "";

        try {
            if (ctx != null) {
                // Settings.Secure.ANDROID_ID is a per-device identifier that Android scopes to the
                // app signing key and user.
                deviceToken = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
                return deviceToken;
            }

            // Falling back to getContext also re-runs setContext, and with it Realm
            // initialization.
            ctx = OpenItemSDK.getContext();
            if (ctx != null) {
                deviceToken = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
                return deviceToken;
            }
        } catch (Exception exception) {
            Crashlytics.getInstance().recordException(TAG,"getDeviceToken(ctx): " + exception.getMessage(), exception);
        }

        return deviceToken;
    }

    public static Context getContext() {
        // Returns null when no provider is registered. Each call also passes the provider's
        // context to setContext, which re-initializes Realm and resets the default configuration,
        // so frequent callers such as uploadFile and the toasts repeat that work.
        Context ctx = null;

        if (OpenItemSDK.contextProvider != null) {
            ctx = OpenItemSDK.contextProvider.onContextRequired();
            OpenItemSDK.getInstance().setContext(ctx);
        }

        return ctx;
    }

    public static Activity getMainActivity() {
        // There is no null check on the provider, so with() or setContextProvider must have run
        // first.
        Activity activity = OpenItemSDK.contextProvider.onMainActivityRequired();
        if (activity == null) {
            Logger.e(TAG, "Activity is invalid or null.");
        } else {
            // Cached so that restartApp can build its PendingIntent and reach AlarmManager later.
            OpenItemSDK.activity = new WeakReference<>(activity);
        }

        return activity;
    }

    public static Location getLocationFromSelf() {
        // The 0,0 fallback is created once and then reused; calling setLocation(null) brings it
        // back on the next call.
        if (lastLocation == null) {
            lastLocation = new Location("");
            lastLocation.setLatitude(0.0d);
            lastLocation.setLongitude(0.0d);
        }

        return lastLocation;
    }

    public static void setLocation(Location location) {
        lastLocation = location;
    }

    // endregion

    private static boolean shouldUploadFile(final String filePath){

        // Checks run in order on the lower-cased full path, so they match anywhere in it. Any path
        // containing "temp" is refused, which includes every file under a folder named
        // "Templates". A ".wav" path is allowed only for development testers or when the SIP
        // domain contains "3cx". Any other path is allowed unless it contains "validation.txt".
        // For example, "/x/call.WAV" with SIP domain "sip.example" and no tester flag gives false,
        // and "/x/a.amr" gives true.
        boolean shouldUpload = true;

        if (filePath.toLowerCase().contains("temp"))
            shouldUpload = false;
        else if (filePath.toLowerCase().contains(".wav")) {
            if (OpenItemData.getInstance().isDevelopmentTester())
                shouldUpload = true;
            else {
                if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().getSIPDomain())) {
                    if (OpenItemData.getInstance().getSIPDomain().contains("3cx") || OpenItemData.getInstance().isDevelopmentTester())
                        shouldUpload = true;
                    else
                        shouldUpload = false;
                } else
                    shouldUpload = false;
            }
        } else {
            if (filePath.toLowerCase().contains("validation.txt"))
                shouldUpload = false;
        }

        return shouldUpload;
    }

    /**
     * Returns the raw server response, a skip message, or "Error " plus the exception message.
     * Each outcome is written to the transaction log as UPLOADED, DELETED, ERROR_DELETING or
     * ERROR_UPLOADING.
     */
    private static String uploadFile(final String filePath,final String clientName) {
        String result = "";

        // Realm instances are confined to the thread that opened them, so the upload thread opens
        // its own instance here instead of sharing one with its caller.
        Realm realm = Realm.getDefaultInstance();
        try {

            // A disallowed file and a missing file both return the same message and log nothing.
            if (!shouldUploadFile(filePath)) {
                result = "Skipped invalid or disallowed file.";
                return result;
            }

            File myFile = new File(filePath);

            if (!myFile.exists()) {
                result = "Skipped invalid or disallowed file.";
                return result;
            }

            HttpMultipartRequestHelper uploader = new HttpMultipartRequestHelper();
            HashMap<String, String> stringData = new HashMap<String, String>();
            String url = OpenItemData.getInstance().getBaseUrl().replaceFirst("^https?://", "");
            // Split the URL into authority and path
            String[] urlParts = url.split("/", 2);
            String authority = urlParts[0];
            String path = urlParts.length > 1 ? urlParts[1] : "";

            Uri.Builder builder = new Uri.Builder();
            builder.scheme(OpenItemData.getInstance().getBaseUrl().startsWith("http://") ? "http" : "https")
                    .encodedAuthority(authority);

            // Append path segments
            for (String segment : path.split("/")) {
                builder.appendPath(segment);
            }

            // Append remaining parameters
            builder.appendPath("Files")
                    .appendPath("UploadJSON")
                    .appendQueryParameter("deviceModel", URLEncoder.encode(BuildHelper.getDeviceModel(), "UTF-8"))
                    .appendQueryParameter("deviceOS", "Android," + URLEncoder.encode(BuildHelper.getDeviceOSDetails(), "UTF-8"))
                    .appendQueryParameter("deviceAppVersion", getApplicationVersionName())
                    .appendQueryParameter("mobileBundleIdentifier", getContext().getPackageName())
                    .appendQueryParameter("supervisorNumber", OpenItemData.getInstance().getMemberNumber())
                    .appendQueryParameter("deviceManufacturer", URLEncoder.encode(BuildHelper.getDeviceManufacturer(), "UTF-8"))
                    .appendQueryParameter("username", OpenItemData.getInstance().getMemberNumber())
                    .appendQueryParameter("description", clientName);

            // Adding push token to the API if it exists
            String pushToken = OpenItemData.getInstance().getPushToken();

            // PushToken is added only when a non-empty token exists.
            if (pushToken != null && !pushToken.isEmpty())
                builder.appendQueryParameter("PushToken", pushToken);

            url = builder.build().toString();
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "[uploadFile] Uploading file: " + url);
            // stringData is empty, so the request carries only the file part, named "UploadedFile"
            // and typed as octet-stream.
            result = uploader.multipartRequest(url, stringData, filePath, "UploadedFile", "application/octet-stream");
            Log.d("UploadFile", "UploadFile Result: " + result);

            // Success is detected by substring matches on the raw response. Because of that,
            // "\"ReturnCode\":1" also matches any code whose digits start with 1, such as 100 or
            // 150, and any response text containing "already exists." counts as success.
            if (result.contains("\"ReturnCode\":200") || result.contains("\"ReturnCode\":201") || result.contains("\"ReturnCode\":700") || result.contains("\"ReturnCode\":701") || result.contains("\"ReturnCode\":1") || result.contains("already exists.")) {
                // The UUID logged here is the file name without its extension, so all log rows for
                // one file share the same key.
                RealmHelper.Log(realm, new TransactionContract(OpenItemData.getInstance().getClientConfigKey(), getUUIDFromPath(filePath), filePath, "UPLOADED", result));

                File file = new File(filePath);
                // The local file is removed only after a success, so a file whose upload failed
                // stays on disk for a later pass.
                if (file.exists() && file.canWrite()) {
                    boolean isDeleted = deleteFileUsingPath(filePath);
                    if (isDeleted) {
                        RealmHelper.Log(realm, new TransactionContract(OpenItemData.getInstance().getClientConfigKey(), getUUIDFromPath(filePath), filePath, "DELETED", ""));
                    } else {
                        RealmHelper.Log(realm, new TransactionContract(OpenItemData.getInstance().getClientConfigKey(), getUUIDFromPath(filePath), filePath, "ERROR_DELETING", ""));
                        Crashlytics.getInstance().recordException(TAG, "[uploadFile] Unable to delete file after upload " + filePath, new Exception("UploadDeletionFailure " + filePath));
                    }
                } else {
                    if (!file.exists()) {
                        RealmHelper.Log(realm, new TransactionContract(OpenItemData.getInstance().getClientConfigKey(), getUUIDFromPath(filePath), filePath, "ERROR_DELETING", "File does not exist."));
                    } else {
                        RealmHelper.Log(realm, new TransactionContract(OpenItemData.getInstance().getClientConfigKey(), getUUIDFromPath(filePath), filePath, "ERROR_DELETING", "No write access to file."));
                    }
                }
            } else {
                // On failure the file is left in place and the server's response is kept in the
                // log row.
                RealmHelper.Log(realm, new TransactionContract(OpenItemData.getInstance().getClientConfigKey(), getUUIDFromPath(filePath), filePath, "ERROR_UPLOADING", result));
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(TAG, "[uploadFile] Exception Uploading File: " + e.getMessage(), e);
            // The caller receives "Error " plus the message, while the log row keeps only the
            // message.
            result = "Error " + e.getMessage();

            RealmHelper.Log(realm, new TransactionContract(OpenItemData.getInstance().getClientConfigKey(), getUUIDFromPath(filePath), filePath, "ERROR_UPLOADING", e.getMessage()));
        }

        realm.close();

        return result;
    }

    /**
     * On Android O and later, Files.deleteIfExists does not throw for a missing file, so a missing
     * file counts as deleted there. Below O, File.delete returns false for a missing file.
     */
    private static boolean deleteFileUsingPath(final String filePath) {
        try {
            File file = new File(filePath);
            boolean fileDeleted = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    Files.deleteIfExists(file.toPath());
                    fileDeleted = true;
                } catch (IOException x) {
                    Log.e(TAG, "Error deleting file: " + filePath, x);
                    fileDeleted = false;
                }
            } else {
                fileDeleted = file.delete();
            }

            return fileDeleted;
        } catch (Exception exception) {
            Crashlytics.getInstance().recordException(TAG, "[deleteFileUsingPath] Exception: " + exception.getMessage(), exception);
            return false;
        }
    }

    /**
     * Cuts the name at its last dot, so "abc-123.amr" gives "abc-123". A name without any dot
     * makes lastIndexOf return -1, and substring then throws StringIndexOutOfBoundsException.
     */
    private static String getUUID(final String filePathFromLocalStorage) {
        String name = "";

        name = filePathFromLocalStorage.substring(0, filePathFromLocalStorage.lastIndexOf("."));

        return name;
    }

    private static String getUUIDFromPath(final String filePath) {
        // "/data/files/abc.wav" becomes "abc.wav" and then "abc". A path with no slash gives index
        // -1 + 1 = 0, so the whole string is kept.
        return getUUID(filePath.substring(filePath.lastIndexOf("/") + 1));
    }

    public static void clearLogcat() {
        try {
            // "logcat -c" clears the log buffer; SaveLogsToFileTask calls this only after a
            // successful dump, so the next dump does not repeat the same lines.
            Runtime.getRuntime().exec("logcat -c");
        } catch (IOException ie) {
            Crashlytics.getInstance().recordException(TAG, "[clearLogcat] Unable to Clear Logcat Logs: " + ie.getMessage(), ie);
        }
    }

    /**
     * Returns "Not found" when there is no context, no package info, or the lookup throws.
     */
    public static String getApplicationVersionName() {
        String myVersionName = "Not found";

        try {
            Context ctx = OpenItemSDK.getContext();
            if (ctx == null)
                return myVersionName;

            PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            if (pi == null)
                return myVersionName;

            myVersionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException nfe) {
            Crashlytics.getInstance().recordException(TAG, "[getApplicationVersionName] NameNotFoundException: " + nfe.getMessage(), nfe);
            // Ignore.
        } catch (Exception exception) {
            // DeadObjectException, which Android raises when a remote system process has died, is
            // skipped rather than reported; every other exception is recorded.
            if (!(exception instanceof DeadObjectException)) {
                Crashlytics.getInstance().recordException(TAG, "[getApplicationVersionName] Exception: " + exception, exception);
            }
            // Ignore.
        }

        return myVersionName;
    }

    public void signOut() {
        // Assumes setCallback stored a non-null callback; if none was ever set, this throws
        // NullPointerException.
        OpenItemSDK.callback.onSignOut();
    }

    public static void restartApp() {
        // Below Android 10, a relaunch of the app's launch activity is scheduled 200 ms ahead and
        // then the process exits. From Android 10 on, the process just exits with nothing
        // scheduled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String packageName = OpenItemSDK.getContext().getApplicationContext().getPackageName();
            Intent mStartActivity = OpenItemSDK.getContext().getPackageManager().getLaunchIntentForPackage(packageName);
            PendingIntent mPendingIntent;
            // A fixed request code combined with FLAG_CANCEL_CURRENT replaces any pending intent
            // left by an earlier restart.
            int mPendingIntentId = 123456;
            // FLAG_IMMUTABLE exists from API 23 (M), so it is added only on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Uses the activity cached by getMainActivity, which must have been called earlier
                // in this process.
                mPendingIntent = PendingIntent.getActivity(OpenItemSDK.activity.get(), mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                mPendingIntent = PendingIntent.getActivity(OpenItemSDK.activity.get(), mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
            }
            AlarmManager alarm = (AlarmManager) OpenItemSDK.activity.get().getSystemService(Context.ALARM_SERVICE);
            if (alarm != null) {
                // AlarmManager.RTC fires against wall-clock time and does not wake a sleeping
                // device.
                alarm.set(AlarmManager.RTC, System.currentTimeMillis() + 200, mPendingIntent);
            }
        }
        // Ends the process on every Android version, whether or not a relaunch was scheduled.
        System.exit(0);
    }

    /**
     * Unlike getLocationFromSelf, asks the provider on every call; without a provider it builds a
     * new 0,0 location each time.
     */
    public Location getLocation() {
        Location result;
        if (OpenItemSDK.contextProvider != null) {
            result = OpenItemSDK.contextProvider.onLocationRequired();
        } else {
            result = new Location("");
            result.setLatitude(0.0d);
            result.setLongitude(0.0d);
        }
        return result;
    }

    /**
     * Compares fully qualified class names. Since Android O, getRunningServices returns only the
     * caller's own services, so only this app's services can be found.
     */
    public static boolean isMyServiceRunning(Class<?> serviceClass) {
        try {
            Activity mainActivity = getMainActivity();
            if (mainActivity != null) {
                ActivityManager manager = (ActivityManager) mainActivity.getSystemService(Context.ACTIVITY_SERVICE);
                if (manager != null) {
                    // Integer.MAX_VALUE as the maximum count means no cap on how many services are
                    // returned.
                    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                        if (serviceClass.getName().equals(service.service.getClassName())) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception exception) {
            Logger.e(TAG, "isMyServiceRunning", exception);
        }
        return false;
    }

    // region Activity

    private static WeakReference<Activity> activity;

    /**
     * AsyncTask version of an upload pass. doInBackground runs on a worker thread and collects one
     * result string per file. onProgressUpdate shows supervisors the file count, and onPostExecute
     * logs each result on the main thread.
     */
    public static class UploadRecordingsTask extends AsyncTask<String, Integer, String[]> {
        private static final String TAG = UploadRecordingsTask.class.getSimpleName();
        /**
         * Stays null when the pass is skipped, so onPostExecute receives null and does nothing.
         */
        private String[] results;

        public UploadRecordingsTask() {
            super();
        }

        @Override
        protected String[] doInBackground(String... params) {
            Realm realm;

            try {
                // Opens the database described by the default configuration that setContext last
                // installed.
                realm = Realm.getDefaultInstance();
            } catch (RealmFileException e) {
                // Handle specific Realm file-related exceptions
                if (e.getKind() == RealmFileException.Kind.ACCESS_ERROR) {
                    // Log and delete the corrupted Realm file
                    String realmFilePath = Realm.getDefaultConfiguration() != null ?
                            Realm.getDefaultConfiguration().getPath() : null;
                    Log.e(TAG, "Realm file decryption failed, deleting the file: " +
                            realmFilePath, e);

                    File realmFile = realmFilePath != null ? new File(realmFilePath) : null;
                    if (realmFile != null && realmFile.delete()) {
                        Log.d(TAG, "Deleted corrupted Realm file.");
                    }

                    // Returns after deleting the file, so this pass uploads nothing; a later open
                    // can then create a fresh file with the current key.
                    return null;
                } else {
                    // Any other kind of file error propagates out of doInBackground.
                    throw e; // Rethrow if it's another RealmFileException kind
                }
            }

            // Pauses once for 400 ms and then continues without checking the transaction state
            // again; an interrupt during the pause becomes a RuntimeException.
            if (realm != null && realm.isInTransaction()) {
                try {
                    Thread.sleep(400);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }

            try {
                // With no client name the pass is skipped, and results is still null.
                if (TextUtils.isEmpty(OpenItemData.getInstance().getClientName())) {
                    return results;
                }

                String directory = StorageManager.getInstance().getStorageDirectory(getContext());
                Log.d(TAG, "Uploading Files: " + directory);

                File fileDirectory = new File(directory);
                // Only regular files directly in the directory are considered; subfolders are not
                // searched. listFiles returns null if the directory is missing or cannot be read.
                File[] sourceList = fileDirectory.listFiles(f -> !f.isDirectory());
                if (sourceList == null) {
                    sourceList = new File[0];
                }

                ArrayList<File> files = new ArrayList<>();
                for (File fil : sourceList) {
                    // Check VoIP settings
                    File fileToUpload = fil;
                    try {
                        // A ".wav" file is converted to AMR when the user is not a development
                        // tester, or when the SIP domain is set and lacks "3cx". For example, a
                        // tester with an empty SIP domain keeps the .wav.
                        if ((fil.getAbsolutePath().toLowerCase().contains(".wav") && !OpenItemData.getInstance().isDevelopmentTester()) ||
                                (fil.getAbsolutePath().toLowerCase().contains(".wav") && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().getSIPDomain()) && !OpenItemData.getInstance().getSIPDomain().contains("3cx"))) {
                            // If conversion throws, fileToUpload still points at the original
                            // file, and that file is checked instead.
                            fileToUpload = new File(AudioProcessHelper.convertWavToAmr(fil.getPath()));
                        }
                    } catch (Exception ignored) {
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "[doInBackground] Failed to convert file: " + fil.getAbsolutePath());
                    }
                    // The check runs on the converted path, so an AMR output passes the ".wav"
                    // rule that the original would have failed.
                    boolean shouldUpload = OpenItemSDK.shouldUploadFile(fileToUpload.getAbsolutePath());

                    // Last check to see if file is empty
                    if (fileToUpload.length() == 0)
                        shouldUpload = false;

                    if (shouldUpload) {
                        files.add(fileToUpload);
                    }
                }

                // Sized to the filtered list, so results[i] lines up with files.get(i).
                results = new String[files.size()];
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Uploading " + files.size() + " files from: " + directory);
                // publishProgress delivers the file count to onProgressUpdate on the main thread.
                publishProgress(files.size()); // Calls onProgressUpdate()

                // Uploads each file individually.

                for (int i = 0; i < files.size(); i++) {
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "Uploading " + files.get(i).getAbsolutePath());
                    String clientName = OpenItemData.getInstance().getClientConfigKey();
                    // An UPLOADING row is written before each attempt, and uploadFile then adds
                    // the row for the outcome.
                    RealmHelper.Log(realm, new TransactionContract(clientName, getUUID(files.get(i).getName()), files.get(i).getAbsolutePath(), "UPLOADING", ""));

                    // parameters come from the execute() call, params[0] is the upload description.
                    if (params != null && params.length > 0) {
                        // params[0] from execute() is sent as the "description" query parameter.
                        results[i] = uploadFile(files.get(i).getAbsolutePath(), params[0]);
                    } else {
                        results[i] = uploadFile(files.get(i).getAbsolutePath(), "");
                    }
                }

                if (realm != null) {
                    realm.close();
                }
            } catch (Exception exception) {
                Crashlytics.getInstance().recordException(TAG, "[UploadRecordingsTask] Failed to Upload Files: " + exception.getMessage(), exception);
                if (realm != null) {
                    realm.close();
                }
            } finally {
                // The finally block checks isClosed, so a Realm already closed by the try or catch
                // branch is not closed a second time.
                if (realm != null && !realm.isClosed()) {
                    realm.close();
                }
            }

            return results;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            try {
                if (progress != null && progress.length > 0) {
                    // Only supervisors see the count toast.
                    if (OpenItemData.getInstance().getIsSupervisor()) {
                        Context ctx = OpenItemSDK.getContext();

                        // No toast is shown when the context is missing or belongs to a finishing
                        // activity.
                        if (UIHelper.isFinishingOrNull(ctx))
                            return;

                        try {
                            Toast.makeText(ctx, "Uploading " + progress[0].toString() + " files.", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Log.e(TAG, "onProgressUpdate: Error formatting number of files", e);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "[UploadFilesTask][onProgressUpdate] Exception: " + e.getMessage(), e);
            }
        }

        @Override
        protected void onPostExecute(String[] result) {
            // A null result means the pass was skipped or the Realm file was deleted, so nothing
            // is logged or shown.
            if (result != null) {
                try {
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "[UploadFilesTask][onPostExecute] Received " + result.length + " results.");

                    // Supervisors see the completion toast only when at least one file was
                    // attempted.
                    if (OpenItemData.getInstance().getIsSupervisor() && result.length > 0) {
                        Toast.makeText(OpenItemSDK.getContext(), "Done uploading " + result.length + " files.", Toast.LENGTH_SHORT).show();
                    }

                    for (int x = 0; x < result.length; x++) {
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "[UploadFilesTask][onPostExecute] Result " + x + ": " + result[x]);
                    }
                } catch (Exception exception) {
                    Crashlytics.getInstance().recordException(TAG, "[UploadFilesTask][onPostExecute] Error Uploading Files :" + exception.getMessage(), exception);
                }
            }
        }
    }

    /**
     * Executor-based upload pass. The four-thread pool can run several submissions at once, but
     * the static semaphore admits only one pass at a time. processedFiles is static, so once a
     * UUID has been attempted it is skipped by every later pass, whether the upload succeeded or
     * failed, until the process restarts.
     */
    public static class UploadFilesTask {
        private static final Semaphore semaphore = new Semaphore(1);
        private static final HashSet<String> processedFiles = new HashSet<>();
        /**
         * Shared by every instance; execute() calls queue work on this single pool.
         */
        private static final ExecutorService executor = Executors.newFixedThreadPool(4); // Adjust thread pool size if needed

        public void execute(String... params) {
            // Returns at once; the work runs on a pool thread.
            executor.submit(() -> {
                try {
                    performFileUploads(params);
                } catch (InterruptedException e) {
                    Crashlytics.getInstance().recordException("[UploadFilesTask] Semaphore acquisition interrupted: " + e.getMessage(), e);
                }
            });
        }
        private void performFileUploads(String... params) throws InterruptedException {
            // The permit is taken before Realm opens and is returned in the finally block, so an
            // exception in any step still frees the next pass.
            semaphore.acquire();
            // try-with-resources closes this thread's Realm when the pass ends, including after an
            // exception.
            try (Realm realm = Realm.getDefaultInstance()) {
                ArrayList<File> filesToUpload = filterValidFiles();
                String[] results = uploadFiles(realm, filesToUpload, params);
                logResults(results);
            } catch (Exception e) {
                Crashlytics.getInstance().recordException("OpenItemSDK","[UploadFilesTask] Error Uploading Files :" + e.getMessage(), e);
            } finally {
                semaphore.release();
            }
        }
        private ArrayList<File> filterValidFiles() {
            String directory = StorageManager.getInstance().getStorageDirectory(getContext());
            // Only regular files directly in the storage directory are listed; a null listing is
            // treated as an empty directory.
            File[] sourceList = new File(directory).listFiles(f -> !f.isDirectory());
            if (sourceList == null) {
                sourceList = new File[0];
            }

            ArrayList<File> filesToUpload = new ArrayList<>();
            for (File fil : sourceList) {
                if (isValidFile(fil)) {
                    filesToUpload.add(fil);
                }
            }
            Log.i(TAG, "filterValidFiles: " + filesToUpload.size() + " files");
            return filesToUpload;
        }

        private boolean isValidFile(File fil) {
            File fileToUpload = fil;
            // A ".wav" file is converted when the SIP domain is empty or lacks "3cx", whatever the
            // tester flag. An exception from the conversion is not caught here, so it reaches the
            // catch in performFileUploads and ends the whole pass.
            if ((fil.getAbsolutePath().toLowerCase().contains(".wav") && StringHelper.isNullOrEmpty(OpenItemData.getInstance().getSIPDomain()))
                    || (fil.getAbsolutePath().toLowerCase().contains(".wav") && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().getSIPDomain())
                    && !OpenItemData.getInstance().getSIPDomain().contains("3cx"))) {
                fileToUpload = new File(AudioProcessHelper.convertWavToAmr(fil.getPath()));
            }

            // A file is valid only if the converted path passes shouldUploadFile and the file is
            // non-empty.
            return OpenItemSDK.shouldUploadFile(fileToUpload.getAbsolutePath()) && fileToUpload.length() > 0;
        }

        private String[] uploadFiles(Realm realm, ArrayList<File> files, String... params) {
            // Entries for files skipped as already processed stay null, and logResults prints them
            // as "null".
            String[] results = new String[files.size()];
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                String uuid = getUUID(file.getName());

                if (processedFiles.contains(uuid)) {
                    continue; // Skip file if already processed
                }

                RealmHelper.Log(realm, new TransactionContract(OpenItemData.getInstance().getClientConfigKey(), uuid, file.getAbsolutePath(), "UPLOADING", ""));

                // Without params, an empty description is sent.
                String param = params.length > 0 ? params[0] : "";
                results[i] = uploadFile(file.getAbsolutePath(), param);

                // Marked after the upload call whatever its result, so a failed file is not
                // retried by this class.
                processedFiles.add(uuid); // Mark file as processed
            }
            return results;
        }

        private void logResults(String[] results) {
            for (int x = 0; x < results.length; x++) {
                Crashlytics.getInstance().log(Log.DEBUG, "OpenItemSDK", "[UploadFilesTask] Result " + x + ": " + results[x]);
            }
        }
    }

    /**
     * Shared fallback location; getLocationFromSelf creates it lazily and setLocation overwrites
     * it.
     */
    private static Location lastLocation;

    /**
     * args[0] is the output file name and args[1] an optional recipient phone number.
     * doInBackground dumps logcat into a folder named after the client under external storage.
     * onPostExecute clears logcat, queues an UploadFilesTask with the recipient number as the
     * description, and toasts the outcome.
     */
    public static class SaveLogsToFileTask extends AsyncTask<String, Void, String> {
        private static final String TAG = SaveLogsToFileTask.class.getSimpleName();
        /**
         * Set only after the whole dump is written; onPostExecute decides success from this flag,
         * because doInBackground returns null in both cases.
         */
        boolean savedFiles = false;
        String recipientPhoneNumber = "";
        @Override
        protected String doInBackground(String... args) {

            try{
                // If args has no second element, the ArrayIndexOutOfBoundsException is caught and
                // the number stays empty.
                recipientPhoneNumber = args[1];
            }catch (Exception exception){
                Crashlytics.getInstance().recordException(TAG, "[doInBackground] Recipient phone number not available for log saver: " + exception.getMessage(),exception);
            }
            // Set the path to the desired folder on the external storage
            final String FOLDER_PATH = "/" + OpenItemData.getInstance().getClientName();

            // Create the folder if it does not exist
            File folder = new File(Environment.getExternalStorageDirectory(), FOLDER_PATH);
            // The mkdirs result is only logged; a failure surfaces as the IOException caught
            // below.
            if (!folder.exists()) {
                boolean createdDirectories = folder.mkdirs();
                Log.i(TAG, "doInBackground: " + createdDirectories);
            }

            try {
                String file = new File(Environment.getExternalStorageDirectory() + FOLDER_PATH + "/" + args[0]).getAbsolutePath();
                // "-d" dumps the current buffer and exits, so the read loop below ends; "-v long"
                // writes each entry with its full header.
                Process process = Runtime.getRuntime().exec("logcat -v long -d"); // -v long adds extra parameters

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                File outputFile = new File(file);

                // Returns false when the file already exists; FileWriter still truncates and
                // overwrites that file.
                boolean createdNewFile = outputFile.createNewFile();
                Log.i(TAG, "doInBackground: " + createdNewFile);

                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(outputFile));
                String line;

                while ((line = bufferedReader.readLine()) != null) {
                    bufferedWriter.write(line);
                    bufferedWriter.newLine();
                }

                bufferedWriter.flush();
                bufferedWriter.close();

                bufferedReader.close();
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Logcat logs saved to " + file);
            } catch (IOException ie) {
                Crashlytics.getInstance().recordException(TAG, "[doInBackground] Unable to Retrieve Logcat Logs: " + ie.getMessage(), ie);
                // Leaves savedFiles false, so onPostExecute shows the failure toast.
                return null;
            }

            savedFiles = true;

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (savedFiles) {
                // The buffer is cleared only after a successful save, so no lines are lost on
                // failure.
                clearLogcat();

                if (OpenItemSDK.getContext() != null) {
                    if (StringHelper.isNullOrEmpty(recipientPhoneNumber)) {
                        // "unknown" is sent as the upload description when no number was given.
                        recipientPhoneNumber = "unknown";
                    }
                    // Runs on the shared executor, so this returns immediately.
                    new UploadFilesTask().execute(recipientPhoneNumber);
                }

                Toast.makeText(OpenItemSDK.getContext(), "Saved logs to file.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(OpenItemSDK.getContext(), "Failed to save logs to file.", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * params[0] picks the StorageManager subdirectory to empty. Every entry it lists is deleted
     * one by one; File.delete fails on a non-empty folder, and that failure is only logged. The
     * returned array matches the entry count, but its elements are never filled, so only its
     * length carries information.
     */
    public static class DeleteFilesTask extends AsyncTask<String, Integer, String[]> {
        private static final String TAG = DeleteFilesTask.class.getSimpleName();

        public DeleteFilesTask() {
            super();
        }

        @Override
        protected String[] doInBackground(String... params) {
            String[] results;

            try{
                if (TextUtils.isEmpty(OpenItemData.getInstance().getClientName())){
                    return new String[0];
                }

                // A missing params[0] throws here, and the catch below turns that into an empty
                // result.
                String directory = StorageManager.getInstance().getStorageDirectory(OpenItemSDK.getContext(), params[0]);
                File fileDirectory = new File(directory);
                File[] listFiles = fileDirectory.listFiles();
                if (listFiles == null)
                {
                    listFiles = new File[0];
                }
                // Sized to the listing; its elements remain null.
                results = new String[listFiles.length];
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "[doInBackground] Deleting " + listFiles.length + " files from: " + directory);
                publishProgress(results.length); // Calls onProgressUpdate()
                // Deletes each file individually.
                for (int i = 0; i < results.length; i++) {
                    String file = listFiles[i].getAbsolutePath();
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "[doInBackground] Deleting " + file);
                    // A failed delete is logged as a warning and the loop moves on to the next
                    // file.
                    if (new File(file).delete())
                    {
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "[doInBackground] File Deleted: " + file);
                    }
                    else
                    {
                        Crashlytics.getInstance().log(Log.WARN, TAG, "[doInBackground] Failed Deleting File: " + file);
                    }
                }

            } catch (Exception exception) {
                Crashlytics.getInstance().recordException(TAG, "[doInBackground] Unable to Delete Files: " + exception.getMessage(), exception);
                results = new String[0];
            }

            return results;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        @Override
        protected void onPostExecute(String[] result) {
            // doInBackground always returns an array, possibly empty, so result is non-null here.
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "[onPostExecute] Received " + result.length + " results.");
        }
    }
    // endregion

}
