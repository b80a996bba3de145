/*
 * Keeps one shared controller over the app's Realm database and the downloads that fill it from
 * web service endpoints. init sets the default Realm configuration, and later calls open Realms
 * from it: short-lived ones for Query, Command and edit-date lookups, or a caller's Realm for
 * Loader and the synchronous download. The download methods replace {BaseUrl} and {Limit} in a URL
 * template, POST the request, and write the JSON reply with createOrUpdateAllFromJson inside a
 * Realm transaction, while progress text goes to the activity on the main thread. When a header
 * flag is turned on with its setter, the start, limit, total and fromLastEditDate response headers
 * for three endpoint families are saved in fields that callers read back between pages. Every
 * failure path in the download methods clears this paging state through resetPartialLoadVariables.
 */
package com.galvanix.openitemsdk.helpers.communication.realm;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.IAsyncActivityProgress;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.ListItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;
import com.galvanix.openitemsdk.helpers.communication.realm.commands.Command;
import com.galvanix.openitemsdk.helpers.communication.realm.config.DefaultRealmConfig;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.Loader;
import com.galvanix.openitemsdk.helpers.communication.realm.queries.Query;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

public class RealmController {

    private static final String TAG = "RealmController";
    /**
     * Shared instance, created on the first getInstance call and never replaced.
     */
    private static RealmController instance;
    /**
     * Set only after Realm.init and setDefaultConfiguration succeed, so init does that work once;
     * getLastEditDateUTC(Class) refuses to run while it is false.
     */
    private Boolean initialized = false;
    /**
     * Weak, so a dialog that is no longer referenced elsewhere can be collected; updateProgress
     * makes a new dialog when the referent is gone.
     */
    private WeakReference<ProgressDialog> progress;
    /**
     * Progress text built up newest first, one message per line; cleared whenever a load ends or
     * fails.
     */
    private String realmLoadingMessage = "";
    /**
     * Row limit placed into {Limit}; 10000 is used instead whenever a debugger is attached.
     */
    private final int maxRows = 20000;
    /**
     * The configuration made default by init, kept so deleteRealmInstance can delete the matching
     * Realm file.
     */
    private RealmConfiguration activeConfiguration;
    /**
     * While true, requests whose URL contains "AccessEvents" copy their paging headers into the
     * fields below.
     */
    private boolean getAccessEventsHeaders = false;
    private int startAccessEvents = 0;
    /**
     * Set from the "total" header only while it is still 0, so the first page's total holds across
     * later pages until a reset.
     */
    private int totalAccessEvents = 0;
    /**
     * Keeps 1000 until a "limit" header replaces it; resetPartialLoadVariables does not restore
     * it.
     */
    private int limitAccessEvent = 1000;
    private String lastEditDateFromHeader;

    /**
     * Paging state for URLs containing "userlist", filled only while getUsersHeaders is true and
     * following the same rules as the access event fields.
     */
    private int startUsers = 0;
    private int totalUsers = 0;
    private int limitUser = 1000;
    private String lastUserEditDateFromHeader;
    /**
     * Created lazily by getInstance-side callers through getInitialUserTime, and cleared by
     * resetPartialLoadVariables.
     */
    private Date initialUserTime;
    private boolean getUsersHeaders = false;

    /**
     * Paging state for URLs containing "VisitorSchedules", filled only while this flag is true.
     */
    private boolean getVisitorSchedulesHeaders = false;
    private int startVisitorSchedules = 0;
    private int limitVisitorSchedules = 0;
    private int totalVisitorSchedules = 0;
    private String lastVisitorSchedulesEditDateFromHeader;

    /**
     * Private, so instances only come from getInstance.
     */
    private RealmController() {
    }

    /**
     * Returns the shared instance when setup succeeds or was already done. It returns null after
     * recording and silently handling a setup exception, so callers must check for null before
     * chaining calls.
     */
    public RealmController init(Context context) {
        try {
            if (!this.initialized) {
                Realm.init(context);
                activeConfiguration = new DefaultRealmConfig(context)
                        .getConfig();
                Realm.setDefaultConfiguration(activeConfiguration);
                this.initialized = true;
                Log.d(TAG, "Realm init");
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "[init] Context Set: " + context);
            }
            return getInstance();
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(TAG, "[init] Realm Init Exception: " + e.getMessage(), e);
            ExceptionHelper.handleExceptionSilent(context, e);
            return null;
        }
    }

    /**
     * Creates the instance lazily; no Realm work is done here, so init must still run before
     * anything opens the default Realm.
     */
    public static RealmController getInstance() {
        if (instance == null) {
            instance = new RealmController();
        }
        return instance;
    }

    /**
     * Opens its own default Realm and closes it through try-with-resources once query.query
     * returns. Any failure is recorded and rethrown. The cast to T is unchecked, so a wrong type
     * only fails where the caller assigns the result.
     */
    public <T> T query(Query query) throws Exception {
        try (Realm realm = Realm.getDefaultInstance()){
            return (T) query.query(realm);
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
            throw e;
        }
    }

    /**
     * Runs the query on the caller's Realm, which the caller opens and closes; the cast to T is
     * unchecked.
     */
    public <T> T query(Query query, Realm realm) {
        return (T) query.query(realm);
    }

    /**
     * Returns every stored object of clazz as results tied to the given Realm, so they stay usable
     * only while that Realm is open.
     */
    public <E extends RealmObject> RealmResults<E> query(Class<E> clazz, Realm realm) {
        return realm.where(clazz).findAll();
    }

    /**
     * Gives the command a Realm that is closed as soon as execute returns. No transaction is
     * started here, so any writes in the command must open their own.
     */
    public void execute(Command command) throws Exception {
        try (Realm realm = Realm.getDefaultInstance()) {
            command.execute(realm);
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
            throw e;
        }
    }

    /**
     * Runs on the caller's Realm with no transaction and no error handling added.
     */
    public void execute(Command command, Realm realm) {
        command.execute(realm);
    }

    /**
     * Does nothing when the Realm is null or closed. Exceptions from bulkWrite are recorded and
     * handled silently, so the caller gets no sign that the load failed.
     */
    public void load(Loader loader, Realm realm) {
        try {
            if (realm != null && !realm.isClosed())
                loader.bulkWrite(realm);
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(TAG, "RealmController Loader Exception: " + e.getMessage(), e);
            ExceptionHelper.handleExceptionSilent(OpenItemSDK.getContext(),e);
        }
    }

    /**
     * Opens the default Realm, trying at most twice. When allowRetry is true, any failure to open
     * deletes the Realm file for activeConfiguration and opens once more with allowRetry false, so
     * a second failure is rethrown. For example, a migration-needed error deletes the stored data
     * and then opens a fresh empty database. The specific catches come before the general
     * Exception catch only so each failure is logged with its own label; they all recover the same
     * way.
     */
    public Realm getDefaultInstance(boolean allowRetry)  {
        Realm realm;
        try {
            realm = Realm.getDefaultInstance();
        }catch (RealmMigrationNeededException e) {
            Crashlytics.getInstance().recordException(TAG, "[getDefaultInstance] Realm Migration Exception: " + e.getMessage(), e);
            if (allowRetry) {
                deleteRealmInstance();
                realm = getDefaultInstance(false);
            }else {
                throw e;
            }
        }catch (RealmFileException e) {
            Crashlytics.getInstance().recordException(TAG, "[getDefaultInstance] Realm File Exception: " + e.getMessage(), e);
            if (allowRetry) {
                Log.d(TAG, "Realm File is Encrypted");
                deleteRealmInstance();
                realm = getDefaultInstance(false);
            }else {
                throw e;
            }
        }catch (IllegalStateException e) {
            Crashlytics.getInstance().recordException(TAG, "[getDefaultInstance] IllegalStateException: " + e.getMessage(), e);
            if (allowRetry) {
                deleteRealmInstance();
                realm = getDefaultInstance(false);
            }else {
                throw e;
            }
        }
        catch (Exception e) {
            Crashlytics.getInstance().recordException(TAG, "[getDefaultInstance] Realm Exception: " + e.getMessage(), e);
            if (allowRetry) {
                deleteRealmInstance();
                realm = getDefaultInstance(false);
            }else {
                throw e;
            }
        }
        return realm;
    }

    /**
     * Returns the latest non-null LastEditDate of clazz, converted with DateHelper.getDateUTC. It
     * returns null when the Realm is null or closed, or when no row has a date.
     */
    public <E extends RealmObject> Date getLastEditDateUTC(Class<E> clazz, Realm realm) {
        Date date = null;
        if(realm != null && !realm.isClosed()) {
            date = realm.where(clazz)
                    .isNotNull("LastEditDate")
                    .maximumDate("LastEditDate");

            if (date != null) {
                date = DateHelper.getDateUTC(date);
            }
        }
        return date;
    }

    /**
     * Same as getLastEditDateUTC, but it reads the field spelled "lastModifiedDate", so it suits
     * models that use that name.
     */
    public <E extends RealmObject> Date getLastModifiedDateUTC(Class<E> clazz, Realm realm) {
        Date date = null;

        if(realm != null && !realm.isClosed()) {
            date = realm.where(clazz)
                    .isNotNull("lastModifiedDate")
                    .maximumDate("lastModifiedDate");

            if (date != null) {
                date = DateHelper.getDateUTC(date);
            }
        }

        return date;
    }

    /**
     * Opens its own Realm through getDefaultInstance(true), so a Realm that fails to open may be
     * deleted before the lookup runs. It throws when init has not succeeded, and errors are
     * recorded and rethrown.
     */
    public <E extends RealmObject> Date getLastEditDateUTC(Class<E> clazz) throws Exception {
        Date date = null;
        if (initialized) {
            try (Realm realm = getDefaultInstance(true)) {
                date = realm.where(clazz)
                        .isNotNull("LastEditDate")
                        .maximumDate("LastEditDate");

                if (date != null){
                    date = DateHelper.getDateUTC(date);
                }
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
                throw e;
            }
        } else {
            throw new Exception("Realm not initialized...");
        }

        return date;
    }

    /**
     * Downloads one endpoint into Realm without blocking the caller. It returns early without
     * calling onSuccess when the app is not registered or the URL is empty. When the server was
     * last unreachable, it shows the disconnected dialog, calls onSuccess and stops. Otherwise it
     * queues a progress message and takes one of two paths. URLs that RealmHelper says need paging
     * stream the reply inside an async transaction and record paging headers; all other URLs go
     * through HttpClientHelper.POST. On both paths onSuccess runs after success and after a
     * transaction error alike.
     */
    public void loadFromService( final IAsyncActivity activity, String url, final Class modelClass, String completionMessage, final Realm.Transaction.OnSuccess onSuccess) {

        if(!OpenItemData.getInstance().getIsRegistered() || StringHelper.isNullOrEmpty(url)) {
            Logger.v(TAG, "loadRealmDataFromService !OpenItemData.getInstance().getIsRegistered()).");
            return;
        }

        if(activity != null && activity.getApi() != null && !activity.getApi().isServerLastReachable()){
            Logger.v(TAG, "loadRealmDataFromService not reachable.");
            if(!activity.isFinishing()) {
                DialogHelper.showInternetDisconnected(activity.getWeakContentView());
            }
            if (onSuccess != null) {   onSuccess.onSuccess();  }
            return;
        }

        try {
            // updateProgress touches views, so it is posted to the main looper rather than run on
            // the calling thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> updateProgress(activity, completionMessage));
        } catch (Exception ex) {
            Logger.d(TAG, ex.getMessage());
        }

        String baseUrl = OpenItemData.getInstance().getBaseUrl();
        int limit = Debug.isDebuggerConnected() ? 10000 : maxRows;

        // Trailing slashes are removed from the base before substitution. For example, a base of
        // "a/b//" becomes "a/b", so a template "{BaseUrl}/x" gives "a/b/x" with a single slash.
        String fullUrl = url
                .replace("{BaseUrl}", baseUrl.replaceAll("[/]+$", ""))
                .replace("{Limit}", limit + "");

        Logger.v(TAG, "loadRealmDataFromService: " + fullUrl);

        if(RealmHelper.urlHasRequiresPaging(fullUrl)) {
            try {
                // This Realm stays open until the success or error callback below closes it. Realm
                // delivers those callbacks to the thread that called executeTransactionAsync.
                Realm realm = Realm.getDefaultInstance();
                realm.executeTransactionAsync(asyncRealm -> {
                    if (StringHelper.isNullOrEmpty(url)) {
                        return;
                    }
                    try {
                        // The HTTPS request runs inside the async transaction's background thread,
                        // so the connection and the database write happen together off the
                        // caller's thread.
                        URL url1 = new URL(fullUrl);
                        HttpsURLConnection conn = (HttpsURLConnection) url1.openConnection();
                        // The pinned-certificate socket factory is installed only when BuildHelper
                        // says this URL needs pinning.
                        if (BuildHelper.isSSLPinningRequired(url1)) {
                            conn.setSSLSocketFactory(HttpClientHelper.getPinnedCertSslSocketFactory(OpenItemSDK.getContext()));
                        }
                        conn.setConnectTimeout(20000);
                        conn.setReadTimeout(20000);
                        conn.setRequestMethod("POST");

                        // The body is form-encoded with method=list, the member number, the
                        // verification token and the default parameters. It is written as UTF-8
                        // and the stream is closed before connect.
                        Uri.Builder builder = new Uri.Builder();
                        builder.appendQueryParameter("method", "list");
                        builder.appendQueryParameter("username", OpenItemData.getInstance().getMemberNumber());
                        builder.appendQueryParameter("RequestVerificationToken", OpenItemData.getInstance().getRequestVerificationToken());
                        APIHelper.appendDefaultParameters(builder);

                        String query = builder.build().getEncodedQuery();

                        OutputStream os = conn.getOutputStream();
                        BufferedWriter writer = new BufferedWriter(
                                new OutputStreamWriter(os, "UTF-8"));
                        writer.write(query);
                        writer.flush();
                        writer.close();
                        os.close();
                        conn.connect();

                        // Headers are read only for the family whose flag is set and whose name
                        // appears in the URL. For example, a first page with start=0, limit=1000
                        // and total=3500 stores all three. A later page with total=3400 updates
                        // start and limit but keeps 3500. A header that is not a number throws
                        // into the catch below, which resets all paging state.
                        if(getAccessEventsHeaders && fullUrl.contains("AccessEvents")) {
                            if (conn.getHeaderField("start") != null) {
                                startAccessEvents = Integer.parseInt(conn.getHeaderField("start"));
                            }
                            if (conn.getHeaderField("limit") != null) {
                                limitAccessEvent = Integer.parseInt(conn.getHeaderField("limit"));
                            }
                            if (conn.getHeaderField("total") != null && this.totalAccessEvents == 0) {
                                totalAccessEvents = Integer.parseInt(conn.getHeaderField("total"));
                            }
                            if (conn.getHeaderField("fromLastEditDate") != null) {
                                this.lastEditDateFromHeader = conn.getHeaderField("fromLastEditDate");
                            }
                        }

                        if(getUsersHeaders && fullUrl.contains("userlist")) {
                            if (conn.getHeaderField("start") != null) {
                                startUsers = Integer.parseInt(conn.getHeaderField("start"));
                            }
                            if (conn.getHeaderField("limit") != null) {
                                limitUser = Integer.parseInt(conn.getHeaderField("limit"));
                            }
                            if (conn.getHeaderField("total") != null && this.totalUsers == 0) {
                                totalUsers = Integer.parseInt(conn.getHeaderField("total"));
                            }

                            if (conn.getHeaderField("fromLastEditDate") != null) {
                                this.lastUserEditDateFromHeader = conn.getHeaderField("fromLastEditDate");
                            }

                        }

                        if (getVisitorSchedulesHeaders && fullUrl.contains("VisitorSchedules")) {
                            if (conn.getHeaderField("start") != null) {
                                startVisitorSchedules = Integer.parseInt(conn.getHeaderField("start"));
                            }
                            if (conn.getHeaderField("limit") != null) {
                                limitVisitorSchedules = Integer.parseInt(conn.getHeaderField("limit"));
                            }
                            if (conn.getHeaderField("total") != null && this.totalVisitorSchedules == 0) {
                                totalVisitorSchedules = Integer.parseInt(conn.getHeaderField("total"));
                            }

                            if (conn.getHeaderField("fromLastEditDate") != null) {
                                this.lastVisitorSchedulesEditDateFromHeader = conn.getHeaderField("fromLastEditDate");
                            }

                        }

                        // Realm parses the reply straight from the stream. A parse or schema error
                        // is recorded here, and the transaction still commits whatever was
                        // written.
                        BufferedInputStream result = new BufferedInputStream(conn.getInputStream());
                        try {
                            asyncRealm.createOrUpdateAllFromJson(modelClass, result);
                        } catch (Exception ex) {
                            Crashlytics.getInstance().recordException(ex);
                        }

                    } catch (Exception ex) {
                        realmLoadingMessage = "";

                        // Reset
                        resetPartialLoadVariables();

                        Log.e(TAG, ex.toString());

                        // Hiding progress and reporting the error both touch the UI, so they are
                        // posted to the main looper from this background thread.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(() -> hideProgress(activity, "catch triggered" + ex.getMessage()));

                        handler = new Handler(Looper.getMainLooper());
                        handler.post(() -> {
                            if (activity != null) {
                                ExceptionHelper.handleException(activity.getContext(), ex);
                            } else {
                                Logger.d(TAG, ex.getMessage());
                            }
                        });
                    }
                }, () -> {
                    // Closes the Realm opened for this transaction, clears the progress text,
                    // hides progress on the main thread and then calls onSuccess.
                    realm.close();
                    realmLoadingMessage = "";
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> hideProgress(activity, completionMessage));

                    Logger.v(TAG, "loadRealmDataFromService: " + completionMessage);

                    if (onSuccess != null) {   onSuccess.onSuccess();  }
                }, error -> {
                    realm.close();
                    realmLoadingMessage = "";
                    // Reset
                    resetPartialLoadVariables();

                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> hideProgress(activity, "error triggered"));

                    if (activity != null) {
                        ExceptionHelper.handleException(activity.getContext(), "Server Error", error);
                    } else {
                        Logger.d(TAG, error.getMessage());
                    }

                    if (onSuccess != null) {
                        onSuccess.onSuccess();
                    }
                });

            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
        } else {

                try {
                    // Sent as an empty parameter map, so the POST carries only what
                    // HttpClientHelper adds itself.
                    HashMap values = new HashMap();

                    HttpClientHelper.POST(fullUrl, values, httpResponseResult -> {

                        // Opened in the HTTP response callback and closed by whichever transaction
                        // callback runs.
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransactionAsync(asyncRealm -> {

                            try {
                                // A reply that is not valid JSON is only logged. The transaction
                                // then commits with no writes, and the success path calls
                                // onSuccess.
                                if (StringHelper.isValidJSON(httpResponseResult.StringResult)) {

                                    // The check for VisitorRealmContract only writes a debug log
                                    // and does not change the write.
                                    if(modelClass == VisitorRealmContract.class){
                                        Log.d(TAG, "loadFromService: VisitorRealmContract");
                                    }

                                    String jsonString = httpResponseResult.StringResult;

                                    try {
                                        // The output of JSONHelper.fixDates is used when it
                                        // succeeds; if it throws, the raw reply is written
                                        // instead.
                                        jsonString = JSONHelper.fixDates(httpResponseResult.StringResult);

                                    } catch (Exception ex) {
                                        Crashlytics.getInstance().recordException(ex);
                                    }

                                    try {
                                        asyncRealm.createOrUpdateAllFromJson(modelClass, jsonString);
                                    } catch (Exception ex) {
                                        Crashlytics.getInstance().recordException(ex);
                                    }
                                } else {
                                    Crashlytics.getInstance().log(Log.ERROR, TAG, "[loadRealmDataFromService] Invalid JSON: " + httpResponseResult.StringResult);
                                }
                            } catch (Exception ex) {
                                // Called directly on the transaction thread rather than posted.
                                // hideProgress then sees that this thread is still in a
                                // transaction and only logs.
                                hideProgress(activity, "catch triggered" + ex.getMessage());
                                Crashlytics.getInstance().recordException(ex);
                            }
                        }, () -> {
                            realm.close();
                            realmLoadingMessage = "";

                            Handler handler1 = new Handler(Looper.getMainLooper());
                            handler1.post(() -> hideProgress(activity, completionMessage));
                            Logger.v(TAG, "loadRealmDataFromService: " + completionMessage);
                            if (onSuccess != null) {
                                onSuccess.onSuccess();
                            }
                        }, error -> {
                            realm.close();
                            realmLoadingMessage = "";
                            // Reset
                            resetPartialLoadVariables();

                            Handler handler1 = new Handler(Looper.getMainLooper());
                            handler1.post(() -> hideProgress(activity, "error triggered"));

                            if (activity != null) {
                                ExceptionHelper.handleException(activity.getContext(), "Server Error", error);
                            } else {
                                Logger.d(TAG, error.getMessage());
                            }

                            if (onSuccess != null) {
                                onSuccess.onSuccess();
                            }
                        });
                    });
                } catch (Exception ex) {
                    // Covers exceptions raised while starting the POST; onSuccess is not called on
                    // this path.
                    hideProgress(activity, "catch triggered" + ex.getMessage());
                    Crashlytics.getInstance().recordException(ex);
                }
            }
    }


    /**
     * Works like the non-paging path of loadFromService, but skips the registration and
     * reachability checks and never shows progress, only hides it. It can return without calling
     * onSuccess when the base URL cannot be filled in. ListItem replies are written one object at
     * a time after their fields are made valid, while other models go through fixDates and a bulk
     * write.
     */
    public void loadListItemsFromService(final IAsyncActivity activity, String url, final Class modelClass, String completionMessage, final Realm.Transaction.OnSuccess onSuccess) {

        try {
            // The checks run in order and the first match wins: three package names, or a base URL
            // containing a matching word, switch to a fixed base URL before substitution.
            String baseUrl = OpenItemData.getInstance().getBaseUrl();
            // Some estate apps load their list items from a fixed base URL
            if ("za.co.midstream".equals(OpenItemSDK.getContext().getPackageName())
                    || (!StringHelper.isNullOrEmpty(baseUrl) && baseUrl.contains("midstream"))) {
                baseUrl = "https://estate-a.example";
            } else if ("com.zimbalicoastal".equals(OpenItemSDK.getContext().getPackageName())
                    || (!StringHelper.isNullOrEmpty(baseUrl) && baseUrl.contains("zimbali"))) {
                baseUrl = "https://estate-b.example";
            } else if ("za.co.sanlameer".equals(OpenItemSDK.getContext().getPackageName())
                    || (!StringHelper.isNullOrEmpty(baseUrl) && baseUrl.contains("sanlameer"))) {
                baseUrl = "https://estate-c.example";
            }
            // An empty base leaves {BaseUrl} in place, which the next check treats as an invalid
            // URL.
            if (!StringHelper.isNullOrEmpty(baseUrl)) {
                url = url.replace("{BaseUrl}", baseUrl.replaceAll("[/]+$", ""));
            }

            // Logs the error and returns without touching progress or calling onSuccess.
            if (url.contains("{BaseUrl}")) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "[loadListItemsFromService] Invalid URL: " + url);
                return;
            }

            int limit = Debug.isDebuggerConnected() ? 10000 : maxRows;
            String fullUrl = url.replace("{Limit}", limit + "");

            try {
                HashMap values = new HashMap();

                HttpClientHelper.POST(fullUrl, values, httpResponseResult -> {

                    Realm realm = Realm.getDefaultInstance();
                    realm.executeTransactionAsync(asyncRealm -> {

                        try {

                            if (StringHelper.isValidJSON(httpResponseResult.StringResult)) {


                                if (ListItem.class.equals(modelClass)) {
                                    // The reply must be a JSON array. A malformed item throws to
                                    // the catch below, which stops the loop, and objects already
                                    // written in this transaction are still committed.
                                    JSONArray jsonArray = new JSONArray(httpResponseResult.StringResult);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        // Nulls are replaced only when both keys are present. For
                                        // example, {"Longitude":null,"Latitude":-29.7} becomes
                                        // Longitude 0.0 and Latitude -29.7.
                                        if(jsonObject.has("Longitude") && jsonObject.has("Latitude")) {
                                            jsonObject.put("Longitude", jsonObject.isNull("Longitude") ? 0.00 : jsonObject.getDouble("Longitude"));
                                            jsonObject.put("Latitude", jsonObject.isNull("Latitude") ? 0.00 : jsonObject.getDouble("Latitude"));
                                        }

                                        // A null PinToTop becomes false, while a missing key is
                                        // left missing.
                                        if(jsonObject.has("PinToTop")) {
                                            if(jsonObject.isNull("PinToTop")) {
                                                jsonObject.put("PinToTop", false);
                                            }
                                        }

                                        // Each object is written on its own, so one rejected
                                        // object is recorded and skipped while the rest continue.
                                        try {
                                            asyncRealm.createOrUpdateObjectFromJson(modelClass, jsonObject);
                                        } catch (Exception ex) {
                                            Crashlytics.getInstance().recordException(ex);
                                        }

                                    }
                                }else {

                                    String jsonString = httpResponseResult.StringResult;

                                    try {
                                        jsonString = JSONHelper.fixDates(httpResponseResult.StringResult);

                                    } catch (Exception ex) {
                                        Crashlytics.getInstance().recordException(ex);
                                    }

                                    try {
                                        asyncRealm.createOrUpdateAllFromJson(modelClass, jsonString);
                                    } catch (Exception ex) {
                                        Crashlytics.getInstance().recordException(ex);
                                    }

                                }
                            } else {
                                Crashlytics.getInstance().log(Log.ERROR, TAG, "[loadRealmDataFromService] Invalid JSON: " + httpResponseResult.StringResult);
                            }

                        } catch (Exception ex) {
                            // Called on the transaction thread while still inside the transaction,
                            // so hideProgress will only log.
                            hideProgress(activity, "catch triggered" + ex.getMessage());
                            Log.d("executeTransactionAsync", ex.toString());
                        }
                    }, () -> {
                        // Success callback: closes this Realm, clears the text, posts the hide and
                        // calls onSuccess.
                        realm.close();
                        realmLoadingMessage = "";

                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(() -> hideProgress(activity, completionMessage));
                        Logger.v(TAG, "loadRealmDataFromService: " + completionMessage);
                        if (onSuccess != null) { onSuccess.onSuccess(); }
                    }, error -> {
                        realm.close();
                        realmLoadingMessage = "";
                        // Reset
                        resetPartialLoadVariables();

                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(() -> hideProgress(activity, "error triggered"));

                        if (activity != null) {
                            ExceptionHelper.handleException(activity.getContext(), "Server Error", error);
                        } else {
                            Logger.d(TAG, error.getMessage());
                        }

                        if (onSuccess != null) { onSuccess.onSuccess(); }
                    });
                });
            } catch (Exception ex) {
                hideProgress(activity, "catch triggered" + ex.getMessage());
                Crashlytics.getInstance().recordException(ex);
            }

        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
            Log.e(TAG, ex.toString());
        }
    }


    /**
     * Synchronous download with no completion callback.
     */
    public void loadFromService(String url, final Class modelClass, Realm realm) {
        loadFromService(url, modelClass, null, realm);
    }

    /**
     * Blocking version that uses the caller's Realm. The network request runs on the calling
     * thread, which Android does not allow on the main thread. It records paging headers under the
     * same rules as the async path. onSuccess is called after the write even when the write itself
     * failed and was recorded. An exception before that point clears the progress text and paging
     * state and skips onSuccess.
     */
    public void loadFromService(String url, final Class modelClass, final Realm.Transaction.OnSuccess onSuccess, Realm realm) {
        try {
            String baseUrl = OpenItemData.getInstance().getBaseUrl();
            int limit = Debug.isDebuggerConnected() ? 10000 : maxRows;
            String fullUrl = url
                    .replace("{BaseUrl}", baseUrl.replaceAll("[/]+$", ""))
                    .replace("{Limit}", limit + "");

            Logger.v(TAG, "loadRealmDataFromService: " + fullUrl);

            URL url1 = new URL(fullUrl);
            HttpsURLConnection conn = (HttpsURLConnection) url1.openConnection();
            if (BuildHelper.isSSLPinningRequired(url1)) {
                conn.setSSLSocketFactory(HttpClientHelper.getPinnedCertSslSocketFactory(OpenItemSDK.getContext()));
            }
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            conn.setRequestMethod("POST");

            Uri.Builder builder = new Uri.Builder();
            builder.appendQueryParameter("method", "list");
            builder.appendQueryParameter("username", OpenItemData.getInstance().getMemberNumber());
            builder.appendQueryParameter("RequestVerificationToken", OpenItemData.getInstance().getRequestVerificationToken());
            APIHelper.appendDefaultParameters(builder);

            String query = builder.build().getEncodedQuery();

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(query);
            writer.flush();
            writer.close();
            os.close();
            conn.connect();

            if(getAccessEventsHeaders && fullUrl.contains("AccessEvents")) {
                if (conn.getHeaderField("start") != null) {
                    startAccessEvents = Integer.parseInt(conn.getHeaderField("start"));
                }
                if (conn.getHeaderField("limit") != null) {
                    limitAccessEvent = Integer.parseInt(conn.getHeaderField("limit"));
                }
                if (conn.getHeaderField("total") != null && this.totalAccessEvents == 0) {
                    totalAccessEvents = Integer.parseInt(conn.getHeaderField("total"));
                }
                if (conn.getHeaderField("fromLastEditDate") != null) {
                    this.lastEditDateFromHeader = conn.getHeaderField("fromLastEditDate");
                }
            }

            if(getUsersHeaders && fullUrl.contains("userlist")) {
                if (conn.getHeaderField("start") != null) {
                    startUsers = Integer.parseInt(conn.getHeaderField("start"));
                }
                if (conn.getHeaderField("limit") != null) {
                    limitUser = Integer.parseInt(conn.getHeaderField("limit"));
                }
                if (conn.getHeaderField("total") != null && this.totalUsers == 0) {
                    totalUsers = Integer.parseInt(conn.getHeaderField("total"));
                }

                if (conn.getHeaderField("fromLastEditDate") != null) {
                    this.lastUserEditDateFromHeader = conn.getHeaderField("fromLastEditDate");
                }

            }

            if (getVisitorSchedulesHeaders && fullUrl.contains("VisitorSchedules")) {
                if (conn.getHeaderField("start") != null) {
                    startVisitorSchedules = Integer.parseInt(conn.getHeaderField("start"));
                }
                if (conn.getHeaderField("limit") != null) {
                    limitVisitorSchedules = Integer.parseInt(conn.getHeaderField("limit"));
                }
                if (conn.getHeaderField("total") != null && this.totalVisitorSchedules == 0) {
                    totalVisitorSchedules = Integer.parseInt(conn.getHeaderField("total"));
                }

                if (conn.getHeaderField("fromLastEditDate") != null) {
                    this.lastVisitorSchedulesEditDateFromHeader = conn.getHeaderField("fromLastEditDate");
                }

            }

            BufferedInputStream result = new BufferedInputStream(conn.getInputStream());
            try {
                // executeTransaction writes synchronously on the caller's Realm, which must be
                // open and not already in a transaction.
                realm.executeTransaction(realm1 -> realm1.createOrUpdateAllFromJson(modelClass, result));
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }

            if (onSuccess != null) {   onSuccess.onSuccess();  }

        } catch (Exception ex) {
            realmLoadingMessage = "";

            // Reset
            resetPartialLoadVariables();

            Log.d(TAG, ex.toString());
        }
    }

    /**
     * Skipped when there is no activity or the app is in the background. Each message is put in
     * front of the earlier ones. Activities with their own progress support get the whole text.
     * Otherwise a ProgressDialog is used: when it is already showing, the text is updated through
     * the activity. When it is not showing, the dialog gets this message alone, the text restarts
     * from it, and the dialog is shown and attached. For example, "Users" then "Events" gives
     * "Users\n" first and "Events\nUsers\n" second.
     */
    private void updateProgress(IAsyncActivity activity, String message) {

        if(activity == null || OpenItemData.getInstance().isInBackground()) {
            return;
        }

        realmLoadingMessage = message + "\n" + realmLoadingMessage;
        if(activity instanceof IAsyncActivityProgress) {
            IAsyncActivityProgress iAsyncActivityProgress = (IAsyncActivityProgress) activity;
            if(iAsyncActivityProgress.isProgressSupported()) {
                iAsyncActivityProgress.onProgressUpdated(realmLoadingMessage);
                return;
            }
        }

        if (!activity.isFinishing() && !OpenItemData.getInstance().isInBackground()) {
            // Makes a new dialog when none exists or the weak referent has been collected.
            if (progress == null || progress.get() == null)
                progress = new WeakReference<>(new ProgressDialog(activity.getContext()));

            if (progress != null && progress.get() != null && progress.get().isShowing()) {
                activity.updateDialogWithMessage(realmLoadingMessage);
            } else {
                if (progress != null && progress.get() != null &&  !progress.get().isShowing()) {
                    progress.get().setMessage(message);
                    realmLoadingMessage = message + "\n";
                    try { if (!UIHelper.isFinishingOrNull(activity.getContext())) { showProgress(activity);} } catch (Exception ex) { Crashlytics.getInstance().recordException(ex); }
                    // Attach it to the activity
                    activity.setDialog(progress.get());
                }
            }

        }else {
            // Reached when the activity is finishing, so the existing dialog is hidden instead of
            // updated.
            hideProgress(activity,"else triggered");
        }

    }

    /**
     * Shows progress unless there is no activity, or the activity is the class named here and
     * OpenItemData reports no access events. Activities that support progress are told it started;
     * otherwise the shared dialog is shown. Any exception from showing is recorded instead of
     * thrown.
     */
    private void showProgress(IAsyncActivity activity) {

        if (activity == null) {
            return;
        }

        if (activity.getClass().getName().equalsIgnoreCase("com.galvanix.accesscontrol.MainActivity") && !OpenItemData.getInstance().hasAccessEvents()) {
            return;
        }

        if(activity instanceof IAsyncActivityProgress) {
            IAsyncActivityProgress iAsyncActivityProgress = (IAsyncActivityProgress) activity;
            if(iAsyncActivityProgress.isProgressSupported()) {
                iAsyncActivityProgress.onProgressStarted();
                return;
            }
        }

        try {
            if( progress != null) {
                progress.get().show();
            }
        }catch (Exception ex)
        {
            Crashlytics.getInstance().recordException(ex);
        }

    }

    /**
     * Clears start and total for all three families, turns every header flag off and drops
     * initialUserTime. The limit fields and the fromLastEditDate strings keep their last values.
     */
    private void resetPartialLoadVariables() {
        startAccessEvents = 0;
        totalAccessEvents = 0;
        getAccessEventsHeaders = false;
        startUsers = 0;
        totalUsers = 0;
        getUsersHeaders = false;
        initialUserTime = null;
        startVisitorSchedules = 0;
        totalVisitorSchedules = 0;
        getVisitorSchedulesHeaders = false;
    }

    /**
     * Checks the calling thread's default Realm first and does nothing but log while it is in a
     * transaction. Otherwise it tells a progress-aware activity to stop, or dismisses the dialog
     * only if it is showing, the activity is not finishing and the app is not in the background.
     */
    private void hideProgress(IAsyncActivity activity, String message) {

        boolean inTransaction;
        try (Realm realm = Realm.getDefaultInstance()) {
            inTransaction = realm.isInTransaction();
        }
        if(!inTransaction) {

            if(activity == null) {
                return;
            }

            if(activity instanceof IAsyncActivityProgress) {
                IAsyncActivityProgress iAsyncActivityProgress = (IAsyncActivityProgress) activity;
                if(iAsyncActivityProgress.isProgressSupported()) {
                    iAsyncActivityProgress.onProgressStopped(message);
                    return;
                }
            }

            try {
                if (progress != null && progress.get() != null && progress.get().isShowing() && !activity.isFinishing() && !OpenItemData.getInstance().isInBackground()) {
                    progress.get().dismiss();
                }
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }

        }else {
            Logger.v(TAG, "hideProgress: Still In Transaction");
        }
    }

    /**
     * fromLastEditDate from the latest users response, kept across resets.
     */
    public String getLastUserEditDateFromHeader() {
        return lastUserEditDateFromHeader;
    }

    /**
     * Turns users header capture on or off for URLs containing "userlist";
     * resetPartialLoadVariables turns it off again.
     */
    public void setGetUsersHeaders(Boolean getUsersHeaders) {
        this.getUsersHeaders = getUsersHeaders;
    }

    public int getStartUsers() {
        return startUsers;
    }

    public int getTotalUsers() {
        return totalUsers;
    }

    /**
     * fromLastEditDate from the latest visitor schedules response, kept across resets.
     */
    public String getLastVisitorSchedulesEditDateFromHeader() {
        return lastVisitorSchedulesEditDateFromHeader;
    }

    public void setGetVisitorSchedulesHeaders(Boolean getVisitorSchedulesHeaders) {
        this.getVisitorSchedulesHeaders = getVisitorSchedulesHeaders;
    }

    public int getStartVisitorSchedules() {
        return startVisitorSchedules;
    }

    public int getTotalVisitorSchedules() {
        return totalVisitorSchedules;
    }

    /**
     * The first call fixes the time, and later calls return that same Date until a reset or
     * setInitialUserTime replaces it.
     */
    public Date getInitialUserTime() {
        if(this.initialUserTime == null){
            this.initialUserTime = new Date();
        }
        return this.initialUserTime;
    }

    /**
     * Returns 5000 when that OpenItemData flag is true; otherwise it returns the last users
     * "limit" header, or 1000 if none has been seen.
     */
    public int getLimitUser() {
        return OpenItemData.getInstance().isAssmangKhumani() ? 5000: limitUser;
    }

    public void setStartUsers(int startUsers) {
        this.startUsers = startUsers;
    }

    public void setTotalUsers(int totalUsers) {
        this.totalUsers = totalUsers;
    }

    public void setInitialUserTime(Date initialUserTime) {
        this.initialUserTime = initialUserTime;
    }

    public void setLastUserEditDateFromHeader(String lastUserEditDateFromHeader) {
        this.lastUserEditDateFromHeader = lastUserEditDateFromHeader;
    }

    /**
     * Deletes the files for activeConfiguration. Realm refuses with IllegalStateException while an
     * instance of it is open, and when that happens inside a catch in getDefaultInstance, the
     * exception leaves that method.
     */
    private void deleteRealmInstance() {
        Realm.deleteRealm(activeConfiguration);
    }
}
