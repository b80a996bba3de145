/*
 * Keeps the local Realm database in step with the server and answers lookups from it. It
 * initialises and recovers the default Realm, wiping the database when it cannot be opened or
 * decrypted. It fills the database from GridList endpoints, either directly through
 * loadRealmDataFromService or through loader objects run by RealmController.
 * loadRealmDataFromService fills the {BaseUrl} and {Limit} placeholders, posts the request, writes
 * the JSON inside an async Realm transaction and then resumes the caller through its OnSuccess
 * callback. For URLs that need paging it reads start, limit, total and fromLastEditDate response
 * headers into shared static counters, and loadPessimisticAccessEvents uses those counters to walk
 * every page. Lookup methods query the default Realm and hand detached copies to listener
 * interfaces, and some fall back to a server load when nothing matches locally; progress text from
 * every load is merged into one shared message.
 */
package com.galvanix.openitemsdk.helpers.communication;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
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
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmTransaction;
import com.galvanix.openitemsdk.helpers.communication.realm.commands.AddContact;
import com.galvanix.openitemsdk.helpers.communication.realm.commands.AddContactsFromCustomerContacts;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadActivePins;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadAdditionalListItemCategoriesFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadAssets;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadCheckPointsFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadContacts;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadContactsFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadCustomerContactsFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadCustomers;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadCustomersFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadFingerPrintTemplatesFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadListItemCategoriesFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadListItemDetailsFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadListItemsFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadLookupItemsFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadPhotoGalleryPhotosFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadPrincipalRegistrar;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadTombstonesFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadTransportersFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadUsersFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadVehiclesFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadVisitorTypes;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadVisitorsFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadVisitorsSchedules;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.RefreshActivePins;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.RefreshContactsFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.RefreshTombstonesFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.RefreshUsersFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.RefreshVisitorSchedules;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.RefreshVisitorsFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.queries.FindRegularContractByGuid;
import com.galvanix.openitemsdk.helpers.communication.realm.queries.QueryActivePinFromDate;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.WorkItem;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class RealmHelper {
    /**
     * Row count put in place of {Limit} in service URLs. When a debugger is attached, 10000 is
     * used instead, so requests return fewer rows while debugging.
     */
    private static final int maxRows = 20000;
    private final static String TAG = RealmHelper.class.getCanonicalName();
    /**
     * The boolean on onSearchResult tells the caller where the list came from: true when it came
     * straight from the local store, false when it came after a server load. onSearchExactResult
     * carries the single event chosen for a customer ID.
     */
    public interface AccessEventsSearchListener{ void onSearchResult(ArrayList<AccessEventContract> list, boolean localSource); void onSearchExactResult(AccessEventContract accessEvent); }
    public interface CustomerExactSearchListener{ void onSearchExactResult(CustomerContract customer); }
    public interface ContactExactSearchListener{ void onSearchExactResult(ContactContract customer); }
    public interface VisitorRealmContractExactSearchListener{ void onSearchExactResult(VisitorRealmContract visitor); }
    public interface ActivePinSearchListener{ void onSearchExactResult(CaseContract CaseContract); }
    public interface RegularSearchListener{ void onSearchResult(List<RegularContract> regularContract); }
    public interface AssetsSearchListener{ void onSearchResult(ArrayList<AssetContract> list); }
    public interface FirearmExactSearchListener{ void onSearchExactResult(FirearmContract contract); }
    public interface AssetExactSearchListener{ void onSearchExactResult(AssetContract contract); }
    public interface VehicleExactSearchListener{ void onSearchExactResult(VehicleContract vehicle); }
    public interface CheckPointExactSearchListener{ void onSearchExactResult(CheckPointContract checkPoint); }
    /**
     * Used by the text-search and getData paths. Results arrive as detached copies viewed as
     * IDisplayItem, so they stay readable after the Realm they came from is closed.
     */
    public interface searchListener{ void onSearchResult(ArrayList<IDisplayItem> items); }
    public interface getListListener{ void onResult(ArrayList<IDisplayItem> items); }
    public interface ContactSearchListener{ void onContactSearchResult(ContactContract user); }
    public interface UserSearchListener{ void onUserSearchResult(UserContract user); }
    public interface VisitorSchedulesListener{ void onSearchExactResult(VisitorContract visitorContract); }
    public interface SecurityCheckVisitorContractListener{ void onSearchResult(ArrayList<SecurityCheckVisitorContract> result); }


    /**
     * Shared fallback dialog for activities that do not report progress themselves. It is held
     * weakly so it does not keep a finished activity's context alive, and updateProgress builds a
     * new dialog when the referent has been collected.
     */
    private static WeakReference<ProgressDialog> progress;
    /**
     * Offset of the next access-event page. It comes from the 'start' response header and is
     * advanced by limitAccessEvent in loadPessimisticAccessEvents.
     */
    private static int startAccessEvents = 0;
    /**
     * Access-event page size. It starts at 1000 and is overwritten by the 'limit' header of each
     * paged response; resets leave it unchanged.
     */
    private static int limitAccessEvent = 1000;
    /**
     * Total number of access events for the current run. It is copied from the 'total' header only
     * while it is still 0, so the first response of a run fixes it for every later page.
     */
    private static int totalAccessEvents = 0;
    /**
     * Access-event headers are read only while this is true. loadPessimisticAccessEvents sets it,
     * and the run end or any reset clears it again.
     */
    private static boolean getAccessEventsHeaders = false;
    /**
     * Start, limit and total for user paging. They follow the same header rules as the
     * access-event fields but are keyed on URLs containing 'userlist'.
     */
    private static int startUsers = 0;
    private static int limitUser = 1000;
    private static int totalUsers = 0;
    private static boolean getUsersHeaders = false;
    /**
     * Visitor-schedule paging state. Its limit starts at 0 and takes a value only from a 'limit'
     * header.
     */
    private static int startVisitorSchedules = 0;
    private static int limitVisitorSchedules = 0;
    private static int totalVisitorSchedules = 0;
    private static boolean getVisitorSchedulesHeaders = false;
    /**
     * Set lazily when the first progress message of an access-event run is built and cleared when
     * the run ends, so each run reports elapsed seconds from its own start.
     */
    private static Date initialAccessEventTime = null;
    private static Date initialUserTime = null;

    // Useful when grabbing partial leads as we then needs to know which date to use going forward.
    private static String lastUserEditDateFromHeader = null;
    /**
     * Date sent back by the server in the fromLastEditDate header. getAccessEventsFromDate prefers
     * it over the newest stored date, so every page of one run uses the same cut-off.
     */
    private static String lastEditDateFromHeader = null;
    private static String lastVisitorSchedulesEditDateFromHeader = null;
    /**
     * Combined progress text, newest message first, with entries separated by '\n'. updateProgress
     * adds to it, hideProgress removes from it, and a completed or failed load clears it.
     */
    private static String realmLoadingMessage = "";
    /**
     * Set only after initRealm has registered the default configuration. deleteRealm clears it so
     * the next open runs initialisation again.
     */
    private static boolean realmInitDone = false;
    /**
     * Fixed fromLastEditDate sent when the access-event search asks the server, so that request
     * does not depend on what is already stored locally.
     */
    private static final String defaultSearchDate = "2000-01-01T00:00:00";

    /**
     * Only sorts the exception into report-or-delete. It does not reset realmInitDone or reopen
     * Realm, so the next getDefaultRealmInstance call opens whatever file is then at the
     * configured path.
     */
    public static void handleRealmFileException(RealmFileException e) {
        // An inaccessible file is only reported; it is not removed.
        if (e.getKind() == RealmFileException.Kind.ACCESS_ERROR ||
                e.getKind() == RealmFileException.Kind.PERMISSION_DENIED) {
            Crashlytics.getInstance().recordException(e);
            return;
        }
        // the file might be corrupted so we can just delete the file and start over
        deleteCorruptedRealmFile();
    }

    /**
     * Removes only the file at the default configuration's path. It returns quietly when no
     * default configuration is registered or the file does not exist, and it logs whether
     * File.delete reported success.
     */
    public static void deleteCorruptedRealmFile() {
        File file = null;
        if (Realm.getDefaultConfiguration() != null) {
            file = new File(Realm.getDefaultConfiguration().getPath());
        }

        if (file == null || !file.exists()) {
            return;
        }

        boolean result = file.delete();
        android.util.Log.i(TAG, "deleteCorruptedRealmFile: " + result);
    }
    /**
     * Reflects only the flag, which turns false again after deleteRealm.
     */
    public static boolean isRealmInitialized(){
        return realmInitDone;
    }
    /**
     * Runs once until deleteRealm clears the flag: Realm.init gets the SDK's stored context, and
     * the SDK's default configuration becomes Realm's default. Any exception is handled silently
     * and leaves the flag false, so the next call tries again.
     */
    public static void initRealm() {
        try {
            if (!realmInitDone) {
                // initialize Realm
                Realm.init(OpenItemSDK.context.get());
                // get the default config for realm
                RealmConfiguration config = OpenItemSDK.getDefaultRealmConfiguration();
                // set default realm configuration
                Realm.setDefaultConfiguration(config);

                // Reached only after both Realm calls succeed, so a failure above leaves
                // initialisation to be retried.
                realmInitDone = true;
            }
        } catch (Exception e) {
            ExceptionHelper.handleExceptionSilent(OpenItemSDK.context.get(), e);
        }
    }

    /**
     * Opens the separate transaction configuration rather than the default one. Realm counts each
     * instance opened this way, so the caller must close it.
     */
    public static Realm getTransactionInstance() {
        return Realm.getInstance(OpenItemSDK.getRealmTransactionConfiguration());
    }

    /**
     * Ensures initialisation, then opens the default Realm. Any failure goes to
     * handleRealmException, which may wipe the database and retry, so the result can be a Realm
     * over an empty file, or null when every attempt fails.
     */
    public static Realm getDefaultRealmInstance() {
        Realm realm = null;
        initRealm();

        try {
            realm = Realm.getDefaultInstance();
        } catch (Exception e) {
            realm = handleRealmException(null, e); // need to be able to handle all errors inc schema out of date.
        }

        return realm;
    }

    /**
     * Recovery ladder. File errors, a required migration, or a decryption or wrong-key message
     * first delete the whole database. Then it opens the default instance; if that throws it
     * deletes again and tries once more. If both attempts throw, the realm passed in is returned
     * unchanged, which is null when called from getDefaultRealmInstance.
     */
    public static Realm handleRealmException(Realm realm, Exception e) {
        String errorMessage = "";

        // An exception without a message leaves errorMessage empty, so the message checks below
        // simply fail and only the type checks can trigger a delete.
        try {
            if (e.getMessage() != null) {
                errorMessage = e.getMessage();
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        // For example, a RealmMigrationNeededException raised after a model change ends here, so
        // the stored data is thrown away and rebuilt by later loads instead of being migrated.
        if(e instanceof RealmFileException
                || e instanceof RealmMigrationNeededException
                || errorMessage.contains("Decryption failed")
                || errorMessage.contains("Wrong key used to decrypt Realm.")) {
            Logger.e(TAG, "handleRealmException", e);
            deleteRealm();
        }

        try {
            realm = Realm.getDefaultInstance();
        } catch (Exception rf) {
            // maybe the file is being used by another process so lets delete it first. Then we will get a new instance.
            deleteRealm();

            try {
                realm = Realm.getDefaultInstance();
            } catch (Exception ex) { }
        }
        return realm;
    }

    /**
     * Realm hands back one shared instance per thread with a reference count, so calling close
     * repeatedly drains every reference opened on the calling thread. The 200 ms sleep gives each
     * close time to take effect before isClosed is checked again.
     */
    private static void closeRealm() {
        try {
            Realm realm = getDefaultRealmInstance();

            while (realm != null && !realm.isClosed()) {
                realm.close();

                // give Realm a chance... it does take a little time to actually do the close...
                if (!realm.isClosed()) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException | IllegalArgumentException ie) {
                        Crashlytics.getInstance().recordException(ie);
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "closeRealm exception", e, true);
        }
    }

    /**
     * Realm.deleteRealm throws while instances on the file are still open, which is why this
     * thread's references are closed first. That happens only if initialisation ran, because
     * closeRealm would otherwise initialise Realm just to close it. The flag is cleared in finally
     * even when deletion fails, so the next open reinitialises.
     */
    public static void deleteRealm() {
        try {
            if (realmInitDone) {
                closeRealm();
            }

            // delete just to be sure.
            Realm.deleteRealm(OpenItemSDK.getDefaultRealmConfiguration());
        } catch(Exception e) {
            Logger.e(TAG, "deleteRealm", e, true);
        } finally {
            realmInitDone = false;
        }
    }

    /**
     * Resets the paging counters and the header date, then deletes every object of every class.
     * executeTransaction runs synchronously on this thread, so the realm must be open and not
     * already in a transaction, because Realm does not nest transactions.
     */
    public static void clearData(Realm realm) {
            // Empties the headers because we have refreshed all the data and do not know about partial leads
            lastEditDateFromHeader = null;
            startAccessEvents = 0;
            totalAccessEvents = 0;
            getAccessEventsHeaders = false;
            initialAccessEventTime = null;

            startUsers = 0;
            totalUsers = 0;
            getUsersHeaders = false;
            lastUserEditDateFromHeader = null;

            startVisitorSchedules = 0;
            totalVisitorSchedules = 0;
            getVisitorSchedulesHeaders = false;

            // deleteAll runs inside the transaction because Realm rejects writes outside one.
            realm.executeTransaction(r->{
                r.deleteAll();
            });
    }

    /**
     * Resets the same paging state as clearData but leaves stored objects alone.
     */
    public static void reset() {
        // Empties the headers because we have refreshed all the data and do not know about partial leads
        lastEditDateFromHeader = null;
        startAccessEvents = 0;
        totalAccessEvents = 0;
        getAccessEventsHeaders = false;
        initialAccessEventTime = null;

        startUsers = 0;
        totalUsers = 0;
        getUsersHeaders = false;
        lastUserEditDateFromHeader = null;

        startVisitorSchedules = 0;
        totalVisitorSchedules = 0;
        getVisitorSchedulesHeaders = false;
    }

    /**
     * Same reset as clearData(Realm), but it removes only objects of the given class and keeps the
     * rest of the database.
     */
    public static <E extends RealmObject> void clearData(Realm realm, Class<E> entityName) {
        // Empties the headers because we have refreshed all the data and do not know about partial leads
        lastEditDateFromHeader = null;
        startAccessEvents = 0;
        totalAccessEvents = 0;
        getAccessEventsHeaders = false;
        initialAccessEventTime = null;

        startUsers = 0;
        totalUsers = 0;
        getUsersHeaders = false;
        lastUserEditDateFromHeader = null;

        startVisitorSchedules = 0;
        totalVisitorSchedules = 0;
        getVisitorSchedulesHeaders = false;

        realm.executeTransaction(r->{
            r.delete(entityName);
        });
    }

    public static <E extends RealmObject> void loadRealmData(IAsyncActivity activity, String query, Class<E> entityName, String serviceName, String message, Realm.Transaction.OnSuccess transaction) {
        loadRealmData(activity, query, entityName, serviceName, message, null, transaction); }

    /**
     * Builds a GridList URL and passes it on. For example, serviceName 'Customers' with query
     * '&Active=true' gives
     * '{BaseUrl}/Customers/GridList?limit={Limit}&jsonarray=true&method=list&Active=true'. A null
     * query is treated as empty, and the placeholders are filled later by
     * loadRealmDataFromService.
     */
    public static <E extends RealmObject> void loadRealmData(IAsyncActivity activity, String query, Class<E> entityName, String serviceName, String message, RealmTransaction.ExecuteBefore before, Realm.Transaction.OnSuccess transaction) {
        if (query == null) {
            query = "";
        }
        // For the transporters service under two particular client configuration keys, a fixed
        // Transporters path is used and the caller's query is not appended.
        if (("transporters".equals(serviceName)) && ("UPAP640".equalsIgnoreCase(OpenItemData.getInstance().getClientConfigKey())|| "Rohlig668".equalsIgnoreCase(OpenItemData.getInstance().getClientConfigKey()))){
            loadRealmDataFromService(activity, "{BaseUrl}/Transporters/GridList?limit={Limit}&jsonarray=true&method=list", entityName, message, before, transaction);
        }
        else{
            loadRealmDataFromService(activity, "{BaseUrl}/" + serviceName + "/GridList?limit={Limit}&jsonarray=true&method=list" + query, entityName, message, before, transaction);
        }

    }

    /**
     * Takes the newest non-null LastEditDate of the class and shifts it with
     * DateHelper.getDateUTC. It returns null when the realm is null or closed or when no row
     * carries a date, in which case callers send no date filter.
     */
    public static <E extends RealmObject> Date getLastEditDateUTC(Realm realm, Class<E> entityName) {
        Date lastEditDate = null;

        if (realm != null && !realm.isClosed()) {
            lastEditDate = realm.where(entityName).isNotNull("LastEditDate").maximumDate("LastEditDate");
            if (lastEditDate != null) {
                lastEditDate = DateHelper.getDateUTC(lastEditDate);
            }
        }

        return lastEditDate;
    }

    /**
     * The first call of a run fixes the start time; later calls return the same value until a
     * reset clears it.
     */
    private static Date getInitialAccessEventTime() {
        if (initialAccessEventTime == null) {
            initialAccessEventTime = new Date();
        }

        return initialAccessEventTime;
    }
    private static Date getInitialUserTime() {
        if (initialUserTime == null) {
            initialUserTime = new Date();
        }

        return initialUserTime;
    }
    public static void loadPessimisticAccessEvents(Realm realm, IAsyncActivity activity, String query, Realm.Transaction.OnSuccess transaction) {
        loadPessimisticAccessEvents(realm, activity, query, null, transaction);
    }
    /**
     * Walks access-event pages one request at a time, each asking for limitAccessEvent rows from
     * startAccessEvents. After each page, the completion callback either finishes the run or
     * advances and recurses. Example: total 2500 and limit 1000 give requests at start 0, 1000 and
     * 2000; after the third, 2000 + 1000 >= 2500, so the state is reset and transaction runs.
     */
    public static void loadPessimisticAccessEvents(Realm realm, IAsyncActivity activity, String query, RealmTransaction.ExecuteBefore before, Realm.Transaction.OnSuccess transaction) {
        // Must be set before the request so that loadRealmDataFromService records this response's
        // start, limit, total and fromLastEditDate headers.
        getAccessEventsHeaders = true;

        // The date part is recomputed for every page. Once the server has sent a fromLastEditDate
        // header, that value is used instead of the local maximum, which the pages already stored
        // would have moved forward.
        String pagedQuery = query + "&start=" + startAccessEvents + getAccessEventsFromDate();

        // Example: start 1000, total 2500 and 42 seconds since the run began give 'Loading Events
        // Record 1000 of 2501' followed by 'Seconds Elapsed  42'. The seconds come from integer
        // division of milliseconds.
        String message = "Loading Events Record " + startAccessEvents + " of " + (totalAccessEvents + 1) + "\nSeconds Elapsed  " + ((new Date().getTime() - getInitialAccessEventTime().getTime()) / 1000);

        // The first page has no total yet, so it shows a plain message instead of counts.
        if (startAccessEvents == 0) {
            message = "Loading Events....";
        }

        loadRealmDataFromService(activity, "{BaseUrl}/AccessEvents/GridList?limit=" + limitAccessEvent + "&jsonarray=true&method=list" + pagedQuery, AccessEventContract.class, message,
                () -> {
            // Also true when no total header arrived: with total 0, any start + limit >= 0, so a
            // server without paging headers gets a single request.
            if (startAccessEvents + limitAccessEvent >= totalAccessEvents) {
                startAccessEvents = 0;
                totalAccessEvents = 0;
                getAccessEventsHeaders = false;
                initialAccessEventTime = null;

                // empties so that it doesn't use it again
                lastEditDateFromHeader = null;

                transaction.onSuccess();
            } else {
                // Advances to the next page. loadRealmDataFromService may still overwrite start
                // and limit from the next response's headers.
                startAccessEvents += limitAccessEvent;
                loadPessimisticAccessEvents(realm, activity, query, transaction);
            }
        });
    }

    /**
     * The header date takes priority; otherwise the newest stored access-event date is used. An
     * empty string means no filter, so the server is asked for everything.
     */
    private static String getAccessEventsFromDate() {
        if (!StringHelper.isNullOrEmpty(lastEditDateFromHeader)) {
            return "&fromLastEditDate=" + lastEditDateFromHeader;
        }

        Realm realm = getDefaultRealmInstance();
        if (realm != null && !realm.isClosed()) {
            Date lastEditDate = getLastEditDateUTC(realm, AccessEventContract.class);

            if (lastEditDate != null) {
                // Locale.US keeps the digits ASCII. The pattern has no zone, so the
                // value is the UTC-shifted date written without an offset.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

                String now = dateFormat.format(lastEditDate);
                return "&fromLastEditDate=" + now;
            }
        }

        return "";
    }

    /**
     * One request asking for {Limit} rows with the caller's filters. It pages only if a paging run
     * has set getAccessEventsHeaders; otherwise any headers are ignored.
     */
    public static void loadAccessEvents(IAsyncActivity activity, String query, Realm.Transaction.OnSuccess transaction) {
        loadRealmDataFromService(activity, "{BaseUrl}/AccessEvents/GridList?limit={Limit}&jsonarray=true&method=list" + query, AccessEventContract.class, "Loading Events....", transaction);
    }

    /**
     * Loads checkpoints only once: if any are stored, the callback runs straight away with no
     * request, so later changes on the server are not fetched by this method.
     */
    public static void loadCheckPoints(Realm realm,IAsyncActivity activity, String query, Realm.Transaction.OnSuccess transaction) {
        RealmResults<CheckPointContract> results= realm.where(CheckPointContract.class).findAll();
        if(!results.isEmpty()){
            transaction.onSuccess();
            return;
        }
        loadRealmDataFromService(activity, "{BaseUrl}/CheckPoints/GridList?limit={Limit}&jsonarray=true&method=list" + query, CheckPointContract.class, "Loading CheckPoints....", transaction);
    }
    /**
     * Returns a detached copy, or null when the ID is empty, nothing matches, or an error is
     * logged.
     */
    public static CaseContract queryCaseContractByExternalID(String externalID){
        CaseContract c = null;

        try{
            if(StringHelper.isNullOrEmpty(externalID)){
                return null;
            }

            Realm realm = Realm.getDefaultInstance();

            if (realm != null && !realm.isClosed()) {
                c= realm.where(CaseContract.class).equalTo("ExternalID",externalID).findFirst();
            }

            // The copy must be taken before close, because a managed object becomes invalid once
            // its Realm is closed.
            if (c!=null) {
                c = realm.copyFromRealm(c);
            }

            if (realm != null) {
                realm.close();
            }
        }catch (Exception e){
            Logger.e(TAG,"queryCaseContractByExternalID",e,true);
        }
        return c;
    }

    public static void loadCheckPointsFromLastEditDate(Realm realm, IAsyncActivity activity, String query, final Realm.Transaction.OnSuccess transaction) {
        // Adds no logic of its own: it builds the loader from its arguments and lets
        // RealmController.load run it against the given realm. The same holds for the other
        // loader-based methods below.
        RealmController.getInstance().load(new LoadCheckPointsFromLastEditDate(activity, query, transaction), realm);
    }

    /**
     * LookupItem section
     */

    public static void loadLookupItemsFromLastEditDate(Realm realm, IAsyncActivity activity, String query, final Realm.Transaction.OnSuccess transaction) {
        // Like the other delegating methods, when and how the request is made is decided by the
        // loader object and RealmController.
        RealmController.getInstance().load(new LoadLookupItemsFromLastEditDate(activity, query, transaction), realm);
    }

    public static void loadListItemsFromLastEditDate(Realm realm, IAsyncActivity activity, String query, final Realm.Transaction.OnSuccess transaction) {
        RealmController.getInstance().load(new LoadListItemsFromLastEditDate(activity, query, transaction), realm);
    }

    public static void loadListItemDetailsFromLastEditDate(Realm realm, IAsyncActivity activity, String query, final Realm.Transaction.OnSuccess transaction) {
        RealmController.getInstance().load(new LoadListItemDetailsFromLastEditDate(activity, query, transaction), realm);
    }

    public static void loadListItemCategoriesFromLastEditDate(Realm realm, IAsyncActivity activity, String query, final Realm.Transaction.OnSuccess transaction) {
        RealmController.getInstance().load(new LoadListItemCategoriesFromLastEditDate(activity, query, transaction), realm);
    }

    public static void loadAdditionalListItemCategoriesFromLastEditDate(Realm realm, IAsyncActivity activity, String query, final Realm.Transaction.OnSuccess transaction) {
        RealmController.getInstance().load(new LoadAdditionalListItemCategoriesFromLastEditDate(activity, query, transaction), realm);
    }

    public static void loadPhotoGalleryPhotosFromLastEditDate(Realm realm, IAsyncActivity activity, String query, final Realm.Transaction.OnSuccess transaction) {
        RealmController.getInstance().load(new LoadPhotoGalleryPhotosFromLastEditDate(activity, query, transaction), realm);
    }

    /**
     * Customer section
     */

    public static void loadCustomers(Realm realm, IAsyncActivity activity, String query, final Realm.Transaction.OnSuccess transaction) {
        RealmController.getInstance().load(new LoadCustomers(activity, query, transaction), realm);
    }

    public static void loadCustomersFromLastEditDate(Realm realm, IAsyncActivity activity, String query, final Realm.Transaction.OnSuccess transaction) {
        RealmController.getInstance().load(new LoadCustomersFromLastEditDate(activity, query, transaction), realm);
    }

    /**
     * Tombstone section
     */

    public static void loadTombstones(IAsyncActivity activity, String query, Realm.Transaction.OnSuccess transaction) {
        // Only fetches and stores tombstone rows; processTombstones applies them in a separate
        // step.
        loadRealmDataFromService(activity, "{BaseUrl}/Tombstones/GridList?limit={Limit}&jsonarray=true&method=list" + query, TombstoneContract.class, "Loading Customer Contacts....", transaction);
    }

    public static void refreshTombstonesFromLastEditDate(Realm realm, String query, final Realm.Transaction.OnSuccess transaction) {
        // Takes no activity, so no progress can be tied to an activity from here.
        RealmController.getInstance().load(new RefreshTombstonesFromLastEditDate(query, transaction), realm);
    }

    public static void loadTombstonesFromLastEditDate(Realm realm, IAsyncActivity activity, String query, final Realm.Transaction.OnSuccess transaction) {
        RealmController.getInstance().load(new LoadTombstonesFromLastEditDate(activity, query, transaction), realm);
    }

    /**
     * Opens the default Realm. On a RealmFileException it deletes the database and tries once
     * more, and a second failure propagates to the caller. Tombstones are applied only while the
     * activity is still running.
     */
    public static void processTombstones(IAsyncActivity activity) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
        } catch (RealmFileException rf) {
            Logger.e(TAG, "processTombstones", rf);
            // if the file has been corrupted then we need to delete and re init realm
            try {
                Realm.deleteRealm(OpenItemSDK.getDefaultRealmConfiguration());
            } catch(Exception e) {
                Logger.e(TAG, "processTombstones deleteRealm", e, true);
            }

            // because we are here we should attempt once more and if it corrupts once more it will
            // be caught by the parent block of code.
            realm = Realm.getDefaultInstance();
        }

        // A null or finishing activity skips processing entirely, leaving tombstones in place for
        // a later call.
        if (realm != null && activity != null && !activity.isFinishing()) {
            processTombstones(realm);
        }
    }

    /**
     * Applies deletions recorded by the server. Each tombstone names a table and a primary key:
     * Contacts and VisitorSchedules rows delete the matching object by GUID, ignoring case, and
     * other table names are ignored. Each deletion commits on its own, so an exception midway
     * keeps earlier deletions and leaves every tombstone in place; the exception is logged, not
     * rethrown.
     */
    public static void processTombstones(Realm realm) {
        try {
            if (!realm.isClosed()) {
                // Processed newest first. Since each tombstone only removes an object, the order
                // does not change which objects end up deleted.
                RealmResults<TombstoneContract> tombstones = realm.where(TombstoneContract.class).sort("LastEditDate", Sort.DESCENDING).findAll();
                ContactContract contact;

                for (TombstoneContract tombstone : tombstones) {
                    if ("Contacts".equalsIgnoreCase(tombstone.realmGet$TableName())) {
                        contact = findContactByGuidRealm(realm, tombstone.realmGet$PrimaryKey());

                        if (contact != null) {
                            realm.beginTransaction();
                            contact.deleteFromRealm();
                            realm.commitTransaction();
                        }
                    } else if ("VisitorSchedules".equalsIgnoreCase(tombstone.realmGet$TableName())) {
                        VisitorScheduleContract visitorScheduleContract = findVisitorScheduleByGuidRealm(realm, tombstone.realmGet$PrimaryKey());

                        if (visitorScheduleContract != null) {
                            realm.beginTransaction();
                            visitorScheduleContract.deleteFromRealm();
                            realm.commitTransaction();
                        }
                    }
                }

                // Every tombstone is removed at the end, including those whose target object was
                // not found, so none is applied twice.
                realm.beginTransaction();
                tombstones.deleteAllFromRealm();
                realm.commitTransaction();

                android.util.Log.d("Tombstones", "Tombstones Refreshed.");
            }
        } catch(Exception e) {
            Logger.e(TAG, "processTombstones deleteRealm", e, true);
        }
    }

    /**
     * Plain fetch of customer contacts through loadRealmDataFromService, with the caller's filters
     * appended.
     */
    public static void loadCustomersContacts(IAsyncActivity activity, String query, Realm.Transaction.OnSuccess transaction) {
        loadRealmDataFromService(activity, "{BaseUrl}/CustomersContacts/GridList?limit={Limit}&jsonarray=true&method=list" + query, CustomerContactContract.class, "Loading Customer Contacts....", transaction);
    }

    public static void loadCustomersContactsFromLastEditDate(Realm realm, IAsyncActivity activity, String query, final Realm.Transaction.OnSuccess transaction) {
        RealmController.getInstance().load(new LoadCustomerContactsFromLastEditDate(activity, query, transaction), realm);
    }

    /**
     * Runs the command through RealmController.execute. Failures are only logged at debug level,
     * so the caller gets no signal of success or failure.
     */
    public static void createContactsFromCustomerContacts() {
        try {
            RealmController.getInstance().execute(new AddContactsFromCustomerContacts());
        } catch (Exception e) {
            Log.d(TAG, "[func: createContactsFromCustomerContacts] | " + e.getMessage());
        }
    }

    /**
     * Same pattern as createContactsFromCustomerContacts, for a single contact supplied by the
     * caller.
     */
    public static void addContact(ContactContract contact) {
        try {
            RealmController.getInstance().execute(new AddContact(contact));
        } catch (Exception e) {
            Log.d(TAG, "[func: addContact] | " + e.getMessage());
        }
    }

    public static void loadContacts(Realm realm, IAsyncActivity activity, String query, final Realm.Transaction.OnSuccess transaction) {
        RealmController.getInstance().load(new LoadContacts(activity, query, transaction), realm);
    }

    /**
     * Takes no activity and no completion callback, so callers cannot chain work after it through
     * this method.
     */
    public static void refreshContactsFromLastEditDate(Realm realm, String query) {
        RealmController.getInstance().load(new RefreshContactsFromLastEditDate(query), realm);
    }

    public static void loadContactsFromLastEditDate(Realm realm, IAsyncActivity activity, String query, final Realm.Transaction.OnSuccess transaction) {
        RealmController.getInstance().load(new LoadContactsFromLastEditDate(activity, query, transaction), realm);
    }

    public static void refreshVisitorsFromLastEditDate(Realm realm, String query) {
        RealmController.getInstance().load(new RefreshVisitorsFromLastEditDate(query), realm);
    }

    public static void loadVisitorsFromLastEditDate(Realm realm, IAsyncActivity activity, String query, final Realm.Transaction.OnSuccess transaction) {
        RealmController.getInstance().load(new LoadVisitorsFromLastEditDate(activity, query, transaction), realm);
    }

    public static void loadFingerPrintTemplatesFromLastEditDate(Realm realm, IAsyncActivity activity, String query, final Realm.Transaction.OnSuccess transaction) {
        RealmController.getInstance().load(new LoadFingerPrintTemplatesFromLastEditDate(activity, query, transaction), realm);
    }

    /**
     * Matches the GUID ignoring case and returns a detached copy, or null when nothing matches.
     */
    public  static FingerPrintTemplateContract findFingerPrintTemplateContractByGuid(String guid){
        Realm realm = getDefaultRealmInstance();
        FingerPrintTemplateContract template = realm.where(FingerPrintTemplateContract.class).equalTo("FingerPrintTemplateGuid", guid, Case.INSENSITIVE).findFirst();

        if (template != null) {
            return realm.copyFromRealm(template);
        }
        return  template;
    }

    /**
     * Vehicle section
     */

    public static void loadVehiclesFromLastEditDate(Realm realm, IAsyncActivity activity, String query, final Realm.Transaction.OnSuccess transaction) {
        RealmController.getInstance().load(new LoadVehiclesFromLastEditDate(activity, query, transaction), realm);
    }

    /**
     * User section
     */

    public static void refreshUsersFromLastEditDate(Realm realm) {RealmController.getInstance().load(new RefreshUsersFromLastEditDate(), realm);}

    public static void loadUsersFromLastEditDate(Realm realm, IAsyncActivity activity, final Realm.Transaction.OnSuccess transaction) {
        // The user loader takes no query argument, unlike most loaders here.
        RealmController.getInstance().load(new LoadUsersFromLastEditDate(activity, transaction), realm);
    }

    /**
     * User counterpart of getAccessEventsFromDate: the header date first, otherwise the newest
     * stored user date in UTC written without an offset, otherwise an empty string.
     */
    private static String getUserEventsFromEditDate() {
        if (!StringHelper.isNullOrEmpty(lastUserEditDateFromHeader)) {
            return "&fromLastEditDate=" + lastUserEditDateFromHeader;
        }

        Date lastEditDate = getLastEditDateUTC(getDefaultRealmInstance(), UserContract.class);

        if (lastEditDate != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

            String now = dateFormat.format(lastEditDate);
            return "&fromLastEditDate=" + now;
        }

        return "";
    }

    /**
     * Transporter section
     */

    public static void loadTransportersFromLastEditDate(Realm realm, IAsyncActivity activity, String query, final Realm.Transaction.OnSuccess transaction) {
        // Transporter loads delegate the same way; the client-specific path in loadRealmData does
        // not apply here.
        RealmController.getInstance().load(new LoadTransportersFromLastEditDate(activity, query, transaction), realm);
    }

    /**
     * Security Check Visitor Section
     */
    public static void loadSecurityCheckVisitors(IAsyncActivity activity, String accessEventGuid, Realm.Transaction.OnSuccess transaction) {
        // Limits the fetch to security-check visitors of one access event by adding
        // AccessEventGuid to the query.
        String query = "&AccessEventGuid=" + accessEventGuid;
        loadRealmDataFromService(activity, "{BaseUrl}/SecurityChecksVisitors/GridList?limit={Limit}&jsonarray=true&method=list" + query, SecurityCheckVisitorContract.class, "Loading Visitors....", transaction);
    }

    /**
     * Asset section
     */

    public static void loadAssets(Realm realm, IAsyncActivity activity, String query, Realm.Transaction.OnSuccess transaction) {
        // Full asset load through RealmController. findAssetByBarcodeOrUserGuidWithCallback uses
        // it as its server fallback.
        RealmController.getInstance().load(new LoadAssets(activity, query, transaction), realm);
    }

    /**
     * Loads only newer assets when any are stored. Then the caller's query is replaced by
     * '&fromLastEditDate=yyyy-MM-ddTHH:mm:ss' taken from the newest stored asset, so the server is
     * asked only for later edits. With no stored assets, the caller's query is sent unchanged.
     */
    public static void loadAssetsFromLastEditDate(Realm realm, IAsyncActivity activity, String query, Realm.Transaction.OnSuccess transaction) {
        Date lastEditDate = getLastEditDateUTC(realm, AssetContract.class);

        if (lastEditDate != null) {
            SimpleDateFormat outputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            query = "&fromLastEditDate=" + outputDateFormat.format(lastEditDate);
            loadRealmDataFromService(activity, "{BaseUrl}/Assets/GridList?limit={Limit}&jsonarray=true&method=list" + query, AssetContract.class, "Loading Assets....", transaction);
        } else {
            loadRealmDataFromService(activity, "{BaseUrl}/Assets/GridList?limit={Limit}&jsonarray=true&method=list" + query, AssetContract.class, "Loading Assets....", transaction);
        }
    }

    /**
     * Same date rule as loadAssetsFromLastEditDate, against the firearms handler endpoint: the
     * caller's query is used only when no firearm is stored yet.
     */
    public static void loadFirearmsFromLastEditDate(Realm realm, IAsyncActivity activity, String query, Realm.Transaction.OnSuccess transaction) {
        Date lastEditDate = getLastEditDateUTC(realm, FirearmContract.class);

        if (lastEditDate != null) {
            SimpleDateFormat outputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            query = "&fromLastEditDate=" + outputDateFormat.format(lastEditDate);
            loadRealmDataFromService(activity, "{BaseUrl}/data/firearms.ashx?limit={Limit}&jsonarray=true&method=list" + query, FirearmContract.class, "Loading Firearms....", transaction);
        } else {
            loadRealmDataFromService(activity, "{BaseUrl}/data/firearms.ashx?limit={Limit}&jsonarray=true&method=list" + query, FirearmContract.class, "Loading Firearms....", transaction);
        }
    }

    /**
     * Loads firearm states only once: any stored row makes it call back at once without a request.
     */
    public static void loadFirearmStates(Realm realm, IAsyncActivity activity, String query, Realm.Transaction.OnSuccess transaction) {
        RealmResults<FirearmStatusContract> firearmStatesContractList= realm.where(FirearmStatusContract.class).findAll();
        if(!firearmStatesContractList.isEmpty()){
            transaction.onSuccess();
            return;
        }

        loadRealmDataFromService(activity, "{BaseUrl}/data/firearmstates.ashx?limit={Limit}&jsonarray=true&method=list" + query, FirearmStatusContract.class, "Loading Firearm states....", transaction);
    }

    /**
     * Loads firearm types only once, with the same rule as loadFirearmStates.
     */
    public static void loadFirearmTypes(Realm realm, IAsyncActivity activity, String query, Realm.Transaction.OnSuccess transaction) {
        RealmResults<FirearmTypeContract> firearmTypesContractList= realm.where(FirearmTypeContract.class).findAll();
        if(!firearmTypesContractList.isEmpty()){
            transaction.onSuccess();
            return;
        }

        loadRealmDataFromService(activity, "{BaseUrl}/data/firearmtypes.ashx?limit={Limit}&jsonarray=true&method=list" + query, FirearmTypeContract.class, "Loading Firearm types....", transaction);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Active Pins Section
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public static void loadActivePINS(Realm realm, IAsyncActivity activity, Realm.Transaction.OnSuccess transaction) {
        RealmController.getInstance().load(new LoadActivePins(activity, transaction), realm);
    }
    /**
     * Same loader as the two-argument form, with an extra query passed through to LoadActivePins.
     */
    public static void loadActivePINS(Realm realm, IAsyncActivity activity, Realm.Transaction.OnSuccess transaction,String query) {
        RealmController.getInstance().load(new LoadActivePins(activity, transaction,query), realm);
    }
    public static void loadVisitorTypes(Realm realm, IAsyncActivity activity, Realm.Transaction.OnSuccess transaction) {
        RealmController.getInstance().load(new LoadVisitorTypes(activity, transaction), realm);
    }
    public static void loadPrincipalRegistrar(Realm realm, IAsyncActivity activity, Realm.Transaction.OnSuccess transaction) {
        RealmController.getInstance().load(new LoadPrincipalRegistrar(activity, transaction), realm);
    }
    /**
     * Delegates a refresh with no activity or callback, so it runs without progress UI from this
     * class.
     */
    public static void refreshActivePINS(Realm realm) {
        RealmController.getInstance().load(new RefreshActivePins(), realm);
    }

    /**
     * Fetches active PINs into the given realm on the calling thread. The date filter comes from
     * the QueryActivePinFromDate query, and the form body carries the member number and
     * verification token. The response stream goes to createOrUpdateAllFromJson, which works only
     * inside a write transaction, so the caller must have one open; otherwise the failure goes to
     * the crash reporter and nothing is stored. Android forbids the network call on the main
     * thread.
     */
    public static void loadActivePINS(Realm realm) {
        String query = "{BaseUrl}/ActivePins/GridList?jsonarray=true&limit=1000&method=list";
        String dateFilter = (String)RealmController.getInstance().query(new QueryActivePinFromDate(), realm);

        query = query +dateFilter;
        final String realQuery = query;

        try {
            // The {Limit} replacement finds nothing here because the URL already fixes limit=1000.
            // Trailing slashes are stripped from the base URL so that joining it with
            // '/ActivePins' gives exactly one slash.
            query = realQuery.replace("{BaseUrl}", OpenItemData.getInstance().getBaseUrl().replaceAll("[/]+$", "")).replace("{Limit}", ((Debug.isDebuggerConnected()) ? 10000 : maxRows) + "");
            URL url = new URL(query);

            HttpsURLConnection httpsUrlConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

            // Enable/disable ssl pinning
            if (BuildHelper.isSSLPinningRequired(url)) {
                SSLSocketFactory sslSocketFactory = HttpClientHelper.getPinnedCertSslSocketFactory(OpenItemSDK.getContext());
                httpsUrlConnection.setSSLSocketFactory(sslSocketFactory);
            }
            // A 20-second connect or read timeout throws into the outer catch, which logs it and
            // leaves the realm unchanged.
            httpsUrlConnection.setConnectTimeout(20000);
            httpsUrlConnection.setReadTimeout(20000);
            // The credentials go in the POST body as form-encoded pairs rather than in the URL.
            httpsUrlConnection.setRequestMethod("POST");
            Uri.Builder builder = getBuilder();
            APIHelper.appendDefaultParameters(builder);
            String queryParm = builder.build().getEncodedQuery();

            // Writing the body through getOutputStream must come before reading the response; the
            // writer is flushed and closed so the whole body is sent.
            OutputStream os = httpsUrlConnection.getOutputStream();
            BufferedWriter writer =
                    new BufferedWriter(
                            new OutputStreamWriter(os, StandardCharsets.UTF_8));

            writer.write(queryParm);
            writer.flush();
            writer.close();
            os.close();
            httpsUrlConnection.connect();

            BufferedInputStream bis = new BufferedInputStream((httpsUrlConnection.getInputStream()));

            try {
                // A malformed response or a missing transaction makes this throw. The error is
                // recorded and the method returns normally with nothing stored.
                realm.createOrUpdateAllFromJson(CaseContract.class, bis);
            } catch(Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        } catch(Exception e) {
            Log.e(TAG, "loadRealmDataFromService: " + e.getMessage());
        }
    }

    /**
     * Starts the form body shared by the list requests: method=list, the member number as username
     * and the request verification token. Callers then add APIHelper's default parameters.
     */
    private static Uri.Builder getBuilder() {
        Uri.Builder builder = new Uri.Builder();
        builder.appendQueryParameter("method", "list");
        builder.appendQueryParameter("username", OpenItemData.getInstance().getMemberNumber());
        builder.appendQueryParameter("RequestVerificationToken", OpenItemData.getInstance().getRequestVerificationToken());
        builder.appendQueryParameter("method", "list");
        return builder;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Users Section
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static void loadUsers(IAsyncActivity activity, String query, Realm.Transaction.OnSuccess transaction) {
        // Always limits the load to a fixed list of user type IDs. String.format fills only %s, so
        // the {BaseUrl} and {Limit} placeholders stay for loadRealmDataFromService. A non-empty
        // caller query is added after the method parameter.
        String url = String.format("{BaseUrl}/UserList/GridList?limit={Limit}%s&jsonarray=true&method=list", "&UserTypeIDs=1,3,4,6,9,10,12,13,14,15,16,17,18,30,31,33,49,51,99");

        if (!StringHelper.isNullOrEmpty(query)) {
            url += query;
        }

        loadRealmDataFromService(activity, url, UserContract.class, "Loading user database....", transaction);
    }

    /**
     * Delete old PINS
     */

    public static void deleteOldPins(Realm realm) {
        try {
            if (realm != null && !realm.isClosed()) {
                // The comparison is strict, so a case ending exactly at today's date value is
                // kept.
                RealmResults<CaseContract> expired = realm.where(CaseContract.class).lessThan("EndDate", DateHelper.getTodayDate()).findAll();

                for (CaseContract CaseContract : expired) {
                    realm.beginTransaction();
                    CaseContract.deleteFromRealm();
                    realm.commitTransaction();
                }
            }
        } catch (Exception e) {
            handleRealmException(realm, e);
        }
    }

    /**
     * query active pins From Date
     */

    private static String getActivePinFromDate() {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
        } catch (RealmFileException rf) {
            Logger.e(TAG, "getActivePinFromDate", rf);
            // if the file has been corrupted then we need to delete and re init realm
            try {
                Realm.deleteRealm(OpenItemSDK.getDefaultRealmConfiguration());
            } catch(Exception e) {
                Logger.e(TAG, "getActivePinFromDate deleteRealm", e, true);
            }

            // because we are here we should attempt once more and if it corrupts once more it will
            // be caught by the parent block of code.
            realm = Realm.getDefaultInstance();
        }

        RealmQuery query = realm.where(CaseContract.class).isNotNull("LastEditDate");
        Date lastEditDate = query.maximumDate("LastEditDate");

        // A null maximum while rows still have non-null dates falls back to sorting the dates
        // newest first and reading the first row.
        if (lastEditDate == null) {
            if (query.count() > 0) {
                RealmResults<CaseContract> results = realm.where(CaseContract.class).isNotNull("LastEditDate").findAll().sort("LastEditDate", Sort.DESCENDING);

                CaseContract CaseContract = results.first();
                if (CaseContract == null) {
                    return "";
                }

                CaseContract = realm.copyToRealm(CaseContract);
                if (CaseContract.realmGet$LastEditDate() == null) {
                    return "";
                }

                lastEditDate = DateHelper.getDateUTC(CaseContract.realmGet$LastEditDate());
            } else {
                // return empty for everything.
                return "";
            }
        } else {
            lastEditDate = DateHelper.getDateUTC(lastEditDate);
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

        String now = dateFormat.format(lastEditDate);
        // The date is written without an offset, in the same form as the other fromLastEditDate
        // builders in this class.
        return "&fromLastEditDate=" + now;
    }

    /**
     * Find item by searching column for key
     */

    public static void findActivePINsByPINWithCallback(String identifier, String proxyType, ActivePinSearchListener activePinSearchListener) {
        Realm instance = getDefaultRealmInstance();

        Date date = DateHelper.getDateLocal(new Date());
        CaseContract result = null;

        // A result of 0 or less counts as an unparseable PIN; with a listener present, it reports
        // null straight away.
        int day = StringHelper.parsePIN(identifier);

        if (day <= 0 && activePinSearchListener != null) {
            activePinSearchListener.onSearchExactResult(result);
            return;
        }

        // Every case sharing the day ID is copied out of Realm, so the date window is checked in
        // memory on plain objects.
        RealmQuery<CaseContract> query = instance.where(CaseContract.class).equalTo("DayID", day);
        RealmResults<CaseContract> pins = query.findAll();
        ArrayList<CaseContract> locResults = new ArrayList<>(instance.copyFromRealm(pins));
        Optional<CaseContract> optionalResult;

        // Both bounds are strict: a case whose StartDate equals the current time to the
        // millisecond does not match. The first case in Realm's order that passes wins.
        if ((optionalResult = Stream.of(locResults).filter(p -> date.after(p.realmGet$StartDate()) && date.before(p.realmGet$EndDate()) && p.realmGet$DayID() == day).findFirst()) != null && optionalResult.isPresent()) {
            result = optionalResult.get();
        }

        if (result != null) {
            // The Offline flag is set on the detached copy before the listener sees it.
            result.realmSet$Offline(true);

            if (activePinSearchListener != null) {
                activePinSearchListener.onSearchExactResult(result);
            }

            updateStatusCodeForCaseContract(result, proxyType, instance);
        } else {
            // Since we have searched locally only we can return the fact that we were unable to find it.
            if (activePinSearchListener != null) {
                activePinSearchListener.onSearchExactResult(null);
            }
        }
    }
    /**
     * Same flow as findActivePINsByPINWithCallback, but it matches TagBarcode exactly and needs no
     * parsing step, so an unknown tag simply reports null.
     */
    public static void findActivePINsByTagWithCallback(String identifier, String proxyType, ActivePinSearchListener activePinSearchListener) {
        Realm instance = getDefaultRealmInstance();

        Date date = DateHelper.getDateLocal(new Date());
        CaseContract result = null;

        RealmQuery<CaseContract> query = instance.where(CaseContract.class).equalTo("TagBarcode", identifier);
        RealmResults<CaseContract> pins = query.findAll();
        ArrayList<CaseContract> locResults = new ArrayList<>(instance.copyFromRealm(pins));
        Optional<CaseContract> optionalResult;

        if ((optionalResult = Stream.of(locResults).filter(p -> date.after(p.realmGet$StartDate()) && date.before(p.realmGet$EndDate()) && Objects.equals(p.realmGet$TagBarcode(), identifier)).findFirst()) != null && optionalResult.isPresent()) {
            result = optionalResult.get();
        }

        if (result != null) {
            result.realmSet$Offline(true);

            if (activePinSearchListener != null) {
                activePinSearchListener.onSearchExactResult(result);
            }

            updateStatusCodeForCaseContract(result, proxyType, instance);
        } else {
            // Since we have searched locally only we can return the fact that we were unable to find it.
            if (activePinSearchListener != null) {
                activePinSearchListener.onSearchExactResult(null);
            }
        }
    }

    /**
     * Maps proxyType 'Enter', compared exactly and case-sensitively, to 'Redeemed'; any other
     * value, including null, maps to 'Exited'. The change runs in a synchronous transaction on the
     * given realm, so that realm must not already be in one.
     */
    private static void updateStatusCodeForCaseContract(CaseContract CaseContract, String proxyType, Realm realm) {
        String newStatus = Objects.equals(proxyType, "Enter") ?
                "Redeemed" :
                "Exited";

        realm.executeTransaction((r) -> {
            CaseContract.setStatusCode(newStatus);
        });
    }

    /**
     * Does nothing unless verbose logging is required. Any failure, such as being called while the
     * realm is already in a transaction, is recorded to the crash reporter and swallowed.
     */
    public static void SaveWorkitem(Realm realm, WorkItemContract workItemContract) {
        if (OpenItemData.getInstance().requireVerboseLogging()) {
            try {
                realm.executeTransaction((r) -> {
                    r.copyToRealm(workItemContract);
                });
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(TAG, "[SaveWorkitem] Attempting to Save WorkItem: " + e.getMessage(), e);
            }
        }
    }

    /**
     * Runs only with verbose logging. It looks the item up inside the transaction so the managed
     * object can be edited directly, and does nothing when the GUID is not stored.
     */
    public static void UpdateWorkItemFilename(Realm realm, String workItemGuid, String filename) {
        if (OpenItemData.getInstance().requireVerboseLogging()) {
            try {
                realm.executeTransaction((r) -> {
                    // The lookup must happen on r inside the transaction; an object found outside
                    // it could not be changed here.
                    WorkItemContract workItemContract = r.where(WorkItemContract.class).equalTo("WorkitemGUID",workItemGuid).findFirst();

                    if (workItemContract !=null) {
                        workItemContract.realmSet$Filename(filename);
                        r.copyToRealmOrUpdate(workItemContract);
                    }
                });
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(TAG, "[UpdateWorkItemFilename] Attempting to Update WorkItem: " + e.getMessage(), e);
            }
        }
    }

    /**
     *  Log Transactions
     */
    public static void Log(WorkItem workItem, String state, String message) {
        if (workItem != null) {
            String name = (workItem != null && workItem.workItemListItem != null) ? workItem.workItemListItem.getWorkItemName() : "";
            String configKey = (workItem != null) ? OpenItemData.getInstance().getClientConfigKey() : "";
            String guid = (workItem != null) ? workItem.workItemGuid.toString() : "";
            // Example: name 'Gate' with message 'saved' gives '[Gate]: saved'. A work item without
            // a list item gives '[]: saved'.
            String workItemName = String.format("[%s]: %s", name, message);
            Realm realm = Realm.getDefaultInstance();

            TransactionContract transaction = new TransactionContract(configKey, guid, "", state, workItemName);
            Log(realm, transaction);
            realm.close();
        }
    }

    /**
     * Runs only with verbose logging. It posts the transaction to the server and then stores it
     * locally unless the realm is null or already in a transaction; executeTransaction cannot
     * nest, so the local copy is skipped in that case. The POST result is only logged and does not
     * affect the local save.
     */
    public static void Log(Realm realm, TransactionContract transactionContract) {
        if (OpenItemData.getInstance().requireVerboseLogging()) {
            // The base URL is joined without a separator, so it must end with '/' for the path to
            // form correctly.
            String baseUrl = OpenItemData.getInstance().getBaseUrl() + "Contacts/Log/" + transactionContract.getUuid();

            Log.d(TAG, baseUrl);

            HashMap<String, Object> params = new HashMap<>();
            // The type sent to the server is 'Realm.' followed by the stored state, so state
            // 'Error' becomes 'Realm.Error'.
            params.put("type", "Realm." + transactionContract.realmGet$state());
            params.put("message", transactionContract.toString());

            HttpClientHelper.volleyPOST(baseUrl, params, (response) -> {
                Log.d(TAG, "" + response.JSONObjectResult);
            });

            try {
                if (realm != null && !realm.isInTransaction()) {
                    realm.executeTransaction((r) -> {
                        r.copyToRealm(transactionContract);
                    });
                }
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(TAG, "[Log] Attempting to Log Transaction: " + e.getMessage(), e);
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Visitor Schedules Section
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public static void refreshVisitorSchedules(Realm realm) {RealmController.getInstance().load(new RefreshVisitorSchedules(), realm);}
    public static void loadVisitorSchedules(Realm realm, IAsyncActivity activity, Realm.Transaction.OnSuccess transaction) {RealmController.getInstance().load(new LoadVisitorsSchedules(activity, transaction), realm);}

    /**
     * Same pattern as getActivePinFromDate, over RegularContract rows: returns the newest
     * LastEditDate in UTC as '&fromLastEditDate=...', or '' when no row has one. A
     * RealmFileException triggers one delete-and-retry.
     */
    private static String getVisitorSchedulesFromDate() {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
        } catch (RealmFileException rf) {
            Logger.e(TAG, "getVisitorSchedulesFromDate", rf);
            // if the file has been corrupted then we need to delete and re init realm
            try {
                Realm.deleteRealm(OpenItemSDK.getDefaultRealmConfiguration());
            } catch(Exception e) {
                Logger.e(TAG, "getVisitorSchedulesFromDate deleteRealm", e, true);
            }

            // because we are here we should attempt once more and if it corrupts once more it will
            // be caught by the parent block of code.
            realm = Realm.getDefaultInstance();
        }

        RealmQuery query = realm.where(RegularContract.class).isNotNull("LastEditDate");
        Date LastEditDate = query.maximumDate("LastEditDate");

        if (LastEditDate == null) {
            if (query.count() > 0) {
                RealmResults<RegularContract> results = realm.where(RegularContract.class).isNotNull("LastEditDate").findAll().sort("LastEditDate", Sort.DESCENDING);

                RegularContract regularContract = results.first();
                if (regularContract == null) {
                    return "";
                }

                regularContract = realm.copyToRealm(regularContract);
                if (regularContract.realmGet$LastEditDate() == null) {
                    return "";
                }

                LastEditDate = DateHelper.getDateUTC(regularContract.realmGet$LastEditDate());
            } else {
                // return empty for everything.
                return "";
            }
        } else {
            LastEditDate = DateHelper.getDateUTC(LastEditDate);
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

        String now = dateFormat.format(LastEditDate);
        return "&fromLastEditDate=" + now;
    }

    /**
     * Looks up regular visitor schedules by one identifier. It filters them to Status 'Active' and
     * returns the detached list after giving it to the listener. An empty identifier reports and
     * returns null without querying. Only Status is checked here; StartDate and EndDate are not.
     */
    public static List<RegularContract> findRegularVisitorSchedule(String personIdentifier, RegularSearchListener searchListener) {
        if (StringHelper.isNullOrEmpty(personIdentifier)) {
            if (searchListener != null) {
                searchListener.onSearchResult(null);
            }

            return null;
        }

        Realm realm = getDefaultRealmInstance();

        // One identifier is tried against three fields: PersonIdentifier ignoring case, and PIN
        // and VehicleRegNo exactly.
        RealmQuery<RegularContract> realmQuery  = realm.where(RegularContract.class).equalTo("PersonIdentifier", personIdentifier, Case.INSENSITIVE)
                .or().equalTo("PIN", personIdentifier)
                .or().equalTo("VehicleRegNo",personIdentifier);
        RealmResults<RegularContract> realmEnities = realmQuery.findAll();

       // copyFromRealm detaches the rows, so the Status filter runs in memory. The value must be
       // exactly 'Active', case included.
       List<RegularContract> result = Stream.of(new ArrayList<>((Collection<? extends RegularContract>)realm.copyFromRealm(realmEnities)))
                .filter(regularContract -> "Active".equals(regularContract.realmGet$Status()))
                .collect(Collectors.toList());

        if (result != null) {
            if (searchListener != null) {
                searchListener.onSearchResult(result);
            }
        } else {
            if (OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.addScanItem("findRegularVisitorSchedule", personIdentifier, "Unable to find Visitor Schedule Locally: " + personIdentifier, 0, 0);
            }

            if (searchListener != null) {
                searchListener.onSearchResult(null);
            }
        }

        return result;
    }
    /**
     * Same lookup and filtering as findRegularVisitorSchedule; the two differ only in the label
     * given to addScanItem.
     */
    public static List<RegularContract> findVisitorScheduleRegular(String personIdentifier, RegularSearchListener searchListener) {
        if (StringHelper.isNullOrEmpty(personIdentifier)) {
            if (searchListener != null) {
                searchListener.onSearchResult(null);
            }

            return null;
        }

        Realm realm = getDefaultRealmInstance();

        RealmQuery<RegularContract> realmQuery  = realm.where(RegularContract.class).equalTo("PersonIdentifier", personIdentifier, Case.INSENSITIVE)
                .or().equalTo("PIN", personIdentifier)
                .or().equalTo("VehicleRegNo",personIdentifier);
        RealmResults<RegularContract> realmEnities = realmQuery.findAll();

        List<RegularContract> result = Stream.of(new ArrayList<>((Collection<? extends RegularContract>)realm.copyFromRealm(realmEnities)))
                .filter(regularContract -> "Active".equals(regularContract.realmGet$Status()))
                .collect(Collectors.toList());

        if (result != null) {
            if (searchListener != null) {
                searchListener.onSearchResult(result);
            }
        } else {
            if (OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.addScanItem("VisitorScheduleLookup", personIdentifier, "Unable to find Visitor Schedule Locally: " + personIdentifier, 0, 0);
            }

            if (searchListener != null) {
                searchListener.onSearchResult(null);
            }
        }

        return result;
    }

    /**
     * Needs both a vehicle and a person; if either is empty it returns null without querying. A
     * miss is recorded on the current work item as a scan item naming both values.
     */
    public static RegularContract findVehicleBasedVisitorScheduleRegular(String vehicleRegNo, String personIdentifier) {
        RegularContract regular = null;

        if (StringHelper.isNullOrEmpty(vehicleRegNo) || StringHelper.isNullOrEmpty(personIdentifier)) {
            return regular;
        }

        Realm realm = getDefaultRealmInstance();
        Date now = new Date();
        // The person is matched ignoring case and the registration exactly. StartDate must be
        // before now and EndDate after now, both strictly.
        RealmQuery<RegularContract> realmQuery = realm.where(RegularContract.class)
                .equalTo("PersonIdentifier", personIdentifier, Case.INSENSITIVE)
                .and()
                .equalTo("VehicleRegNo", vehicleRegNo)
                .and()
                .lessThan("StartDate",now)
                .and()
                .greaterThan("EndDate",now);

        RealmResults<RegularContract> realmEntities = realmQuery.findAll();
        ArrayList<RegularContract> list = new ArrayList<>(realm.copyFromRealm(realmEntities));

        Optional<RegularContract> optionalResult = null;

        // After the date window, hasExpired() on the detached copy is a second check; the first
        // copy that has not expired wins.
        if((optionalResult = Stream.of(list).filter(p -> !p.hasExpired()).findFirst()) != null && optionalResult.isPresent()){
            regular = optionalResult.get();
        }

        if (regular == null) {
            if(OpenItemData.getInstance().currentWorkItem != null){
                String lookupValue = "Visitor: " + personIdentifier + ", Vehicle: " + vehicleRegNo;
                OpenItemData.getInstance().currentWorkItem.addScanItem("VehicleVisitorScheduleLookup", lookupValue, "Unable to find Visitor Schedule Locally: " + lookupValue, 0, 0);
            }
        }

        return regular;
    }

    /**
     * Returns a detached copy of the first access event flagged Blocked whose UserGuid, UserName,
     * PersonIdentifier or SerialNumber equals the text, ignoring case. It returns null without
     * querying when access events are disabled.
     */
    public static AccessEventContract findBlockedAccessEvent(String text) {
        if (!OpenItemData.getInstance().hasAccessEvents()) {
            return null;
        }

        AccessEventContract accessEvent = null;

        // Text shorter than 5 or longer than 50 characters is rejected before touching Realm, the
        // same limits the access-event search uses.
        if (StringHelper.isNullOrEmpty(text) || text.length() < 5 || text.length() > 50) {
            return accessEvent;
        }

        Realm realm = getDefaultRealmInstance();
        RealmQuery query = realm.where(AccessEventContract.class)
                .equalTo("Blocked", true);

        // The group makes the query Blocked AND (a OR b OR c OR d). Without it, Realm would bind
        // Blocked only to the first comparison and the other fields would match unblocked events.
        query.beginGroup();
        query.equalTo("UserGuid", text, Case.INSENSITIVE)
                .or()
                .equalTo("UserName", text, Case.INSENSITIVE)
                .or()
                .equalTo("PersonIdentifier", text, Case.INSENSITIVE)
                .or()
                .equalTo("SerialNumber", text,Case.INSENSITIVE);
        query.endGroup();

        AccessEventContract realmEntity = (AccessEventContract) query.findFirst();

        if (realmEntity != null) {
            accessEvent = realm.copyFromRealm(realmEntity);
        }

        return accessEvent;
    }

    /**
     * Three stages. First it searches the local store for events whose principal period covers now
     * and whose UserName, PersonIdentifier or SerialNumber equals the key. With a customer ID, it
     * first prefers an event matching the current work item's name, then any event for that
     * customer. Only when nothing qualifies does it ask the server and report that result as
     * non-local.
     */
    public static void findAccessEventsByUserGuidOrUserNameOrPersonIdentifierWithCallBack(IAsyncActivity activity, String key, String customerID, AccessEventsSearchListener accessEventsSearchListener) {
        // The minimum search length allowed is 5 and the maximum is 50, the length of the
        // searched fields (UserName, PersonIdentifier).
        if (StringHelper.isNullOrEmpty(key) || key.length() < 5 || key.length() > 50) {
            accessEventsSearchListener.onSearchResult(null, false);
            return;
        }

        Date date = DateHelper.getDateLocal(new Date());
        Realm realm = getDefaultRealmInstance();

        // Period filter used by both the local search and the re-query after the server load: the
        // principal started at or before now, and either has no end or ends at or after now.
        RealmQuery query = realm.where(AccessEventContract.class)
                .lessThanOrEqualTo("PrincipalStartTime",date)
                .beginGroup()
                .isNull("PrincipalEndTime")
                .or()
                .greaterThanOrEqualTo("PrincipalEndTime",date)
                .endGroup();

        // Sorted by PrincipalStartTime ascending, so the findFirst calls below pick the earliest
        // qualifying event.
        RealmResults<AccessEventContract> defaultRealmResults = query.equalTo("UserName", key, Case.INSENSITIVE)
                .or()
                .equalTo("PersonIdentifier", key, Case.INSENSITIVE)
                .or()
                .equalTo("SerialNumber", key, Case.INSENSITIVE)
                .findAll().sort("PrincipalStartTime");

        if (defaultRealmResults != null && !defaultRealmResults.isEmpty()) {
            ArrayList<AccessEventContract> list = new ArrayList<>(realm.copyFromRealm(defaultRealmResults));

            // Without a customer ID the whole local list is reported as local, even when the key
            // matches several events.
            if (StringHelper.isNullOrEmpty(customerID)) {
                accessEventsSearchListener.onSearchResult(list, true);
                return;
            }

            if (OpenItemData.getInstance().currentWorkItem != null &&
                    OpenItemData.getInstance().currentWorkItem.workItemListItem != null &&
                    !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.Name)) {
                String workItemName = OpenItemData.getInstance().currentWorkItem.workItemListItem.Name;

                if (!StringHelper.isNullOrEmpty(workItemName)) {
                    Optional<AccessEventContract> optionalResult;
                    AccessEventContract result = null;

                    // The preferred match ties the event to the work item being run: same customer
                    // ignoring case, EventName equal to the work item name with case, and now
                    // strictly inside the principal period, or after its start when it has no end.
                    if ((optionalResult = Stream.of(list).filter(p -> customerID.equalsIgnoreCase(p.realmGet$CustomerID())
                            && workItemName.equals(p.realmGet$EventName())
                            && date.after(p.realmGet$PrincipalStartTime())
                            && ((p.realmGet$PrincipalEndTime()==null)|| date.before(p.realmGet$PrincipalEndTime())))
                            .findFirst()) != null && optionalResult.isPresent()
                    )
                    {
                        result = optionalResult.get();
                        accessEventsSearchListener.onSearchExactResult(result);
                        return;
                    }
                }
            }
            // Fallback when no event carries the work item's name: the same customer and period
            // test without EventName.
            Optional<AccessEventContract> optionalResult;
            AccessEventContract result = null;

            if ((optionalResult = Stream.of(list).filter(p -> customerID.equalsIgnoreCase(p.realmGet$CustomerID())
                    && date.after(p.realmGet$PrincipalStartTime())
                    && ((p.realmGet$PrincipalEndTime()==null)|| date.before(p.realmGet$PrincipalEndTime())))
                    .findFirst()) != null && optionalResult.isPresent()
            )
            {
                result = optionalResult.get();
                accessEventsSearchListener.onSearchExactResult(result);
                return;
            }
        }

        // Not found locally, so look it up from the server.
        String query1 = "&UserID=" + StringHelper.UTF8URLEncode(key) + "&fromLastEditDate=" + defaultSearchDate;
        // The customer ID is URL-encoded as UTF-8, which Java always supports. If encoding did
        // fail, the error is recorded and the ID is left out of the request.
        if (!StringHelper.isNullOrEmpty(customerID)) {
            try {
                query1 += "&CustomerID=" + URLEncoder.encode(customerID, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Crashlytics.getInstance().recordException(TAG, e);
            }
        }

        // After loadAccessEvents writes the server's rows, the stored query is extended with
        // pipe-separated SerialNumber forms. For key K, serials like 'K|x', 'x|K' and 'x|K|y' also
        // match, so a key stored inside a serial list is found.
        loadAccessEvents(activity, query1, () -> {
            Realm realm2 =  Realm.getDefaultInstance();

            RealmResults<AccessEventContract> realmEntities  = query.equalTo("UserName", key)
                    .or()
                    .equalTo("PersonIdentifier", key)
                    .or()
                    .equalTo("SerialNumber", key)
                    .or()
                    .beginsWith("SerialNumber", key + "|")
                    .or()
                    .endsWith("SerialNumber", "|" + key)
                    .or()
                    .contains("SerialNumber", "|" + key + "|")
                    .findAll().sort("PrincipalStartTime");

            if (realmEntities != null && !realmEntities.isEmpty()) {
                ArrayList<AccessEventContract> list = new ArrayList<>(realm2.copyFromRealm(realmEntities));

                if (StringHelper.isNullOrEmpty(customerID)) {
                    if (accessEventsSearchListener != null) {
                        accessEventsSearchListener.onSearchResult(list, false);
                    }
                } else {
                    Optional<AccessEventContract> optionalResult;

                    if ((optionalResult = Stream.of(list).filter(p -> customerID.equalsIgnoreCase(p.realmGet$CustomerID())
                            && date.after(p.realmGet$PrincipalStartTime())
                            && ((p.realmGet$PrincipalEndTime()==null)|| date.before(p.realmGet$PrincipalEndTime())))
                            .findFirst()) != null && optionalResult.isPresent()
                    ) {
                        AccessEventContract contract = optionalResult.get();
                        if (accessEventsSearchListener != null) {
                            accessEventsSearchListener.onSearchExactResult(contract);
                        }
                    } else if (accessEventsSearchListener != null) {
                        accessEventsSearchListener.onSearchResult(null, false);
                    }
                }
            } else {
                accessEventsSearchListener.onSearchResult(null, false);
            }
        });
    }

    //////////////////////////////////////////////////////////////
    // Extended Functions
    //////////////////////////////////////////////////////////////
    public static long getDistinctVisitorCountForAccessEventGuid(String accessEventGuid) {
        long result = 0;

        if(OpenItemData.getInstance().hasAccessEvents()){
            Realm realm = Realm.getDefaultInstance();
            RealmQuery<SecurityCheckVisitorContract> query = realm.where(SecurityCheckVisitorContract.class).equalTo("AccessEventGuid",accessEventGuid);

            // distinct reduces the rows to one per PersonIdentifier before counting.
            result = query.distinct("PersonIdentifier").count();

            return result;
        }

        return 0;
    }
    /**
     * Builds a numbered list with one line per distinct person, ending in '\r\n'. Example:
     * identifier '123' with name 'Ann 123' gives '1).Ann 123'; the next person, '55' named 'Bob',
     * gives '2).55-Bob'. With no rows it returns 'No previous attendance.'; with access events
     * disabled, an empty string.
     */
    public static String getDistinctVisitorSummaryMessageForAccessEventGuid(String accessEventGuid) {
        StringBuilder builder = new StringBuilder();

        if(OpenItemData.getInstance().hasAccessEvents()){
            Realm realm = Realm.getDefaultInstance();
            RealmQuery<SecurityCheckVisitorContract> query = realm.where(SecurityCheckVisitorContract.class).equalTo("AccessEventGuid",accessEventGuid);

            int counter = 1;
            for(SecurityCheckVisitorContract visitorContract:query.distinct("PersonIdentifier").findAll()){
                // The name is shown alone when it already includes the identifier, so the
                // identifier is not printed twice.
                if(!StringHelper.isNullOrEmpty(visitorContract.realmGet$VisitorName()) && visitorContract.realmGet$VisitorName().contains(visitorContract.realmGet$PersonIdentifier())){
                    builder.append(counter).append(").").append(visitorContract.realmGet$VisitorName()).append("\r\n");
                }else{
                    builder.append(counter).append(").").append(visitorContract.realmGet$PersonIdentifier()).append("-").append(visitorContract.realmGet$VisitorName()).append("\r\n");
                }
                counter++;
            }

            // The builder is empty only when the distinct query returned nothing.
            if(StringHelper.isNullOrEmpty(builder.toString())){
                builder = new StringBuilder("No previous attendance.");
            }

            return builder.toString();
        }

        return builder.toString();
    }

    /**
     * Both the event GUID and the identifier must match exactly. It returns a detached copy or
     * null, and null as well when access events are disabled.
     */
    public static SecurityCheckVisitorContract findSecurityCheckVisitorContract(String currentAccessEventGuid, String personIdentifier) {
        if (OpenItemData.getInstance().hasAccessEvents()) {
            Realm realm = Realm.getDefaultInstance();
            SecurityCheckVisitorContract result = realm.where(SecurityCheckVisitorContract.class).equalTo("AccessEventGuid", currentAccessEventGuid).equalTo("PersonIdentifier", personIdentifier).findFirst();
            return result != null ? realm.copyFromRealm(result) : result;
        }

        return null;
    }

    /**
     * A local match, matched ignoring case, is detached and reported at once. When none is stored,
     * loadCustomers runs with the caller's query and the lookup is repeated once loading finishes.
     */
    public static void findCustomerByID(IAsyncActivity activity, String customerID, String query, CustomerExactSearchListener customerExactSearchListener) {
        Realm realm = getDefaultRealmInstance();
        RealmQuery realmQuery = realm.where(CustomerContract.class);
        CustomerContract realmEntity = (CustomerContract) realmQuery.equalTo("CustomerID",customerID, Case.INSENSITIVE).findFirst();

        if (realmEntity != null) {
            realmEntity = realm.copyFromRealm(realmEntity);

            if (customerExactSearchListener != null) {
                customerExactSearchListener.onSearchExactResult(realmEntity);
            }
        } else {
            // The completion callback reports null when the customer is still not stored after the
            // load.
            loadCustomers(realm, activity, query, () -> {
                Realm realm2 = Realm.getDefaultInstance();

                if (!realm2.isClosed()) {
                    CustomerContract realmEntity2 = (CustomerContract) realmQuery.equalTo("CustomerID",customerID, Case.INSENSITIVE).findFirst();

                    if (realmEntity2 == null) {
                        customerExactSearchListener.onSearchExactResult(null);
                    } else {
                        StringHelper.isNullOrEmpty(customerID);
                    }
                }
            });
        }
    }

    /**
     * CustomerID is matched ignoring case; it returns a detached copy or null, with no server
     * fallback.
     */
    public static CustomerContactContract findCustomerContactByID(String customerID) {
        CustomerContactContract result = null;

        Realm realm = getDefaultRealmInstance();
        RealmQuery realmQuery = realm.where(CustomerContactContract.class);
        CustomerContactContract realmEntity = (CustomerContactContract) realmQuery.equalTo("CustomerID",customerID, Case.INSENSITIVE).findFirst();

        if (realmEntity != null) {
            realmEntity = realm.copyFromRealm(realmEntity);

            result = realmEntity;
        }

        return result;
    }

    public static ArrayList<IContactDisplayItem> addResidences(ArrayList<IContactDisplayItem> userItems) {
        ArrayList<CustomerContactContract> customersContacts = getAllCustomerContactContracts();

        for (CustomerContactContract customersContact : customersContacts) {
            for (IContactDisplayItem userItem : userItems) {
                if (userItem != null && customersContact.realmGet$CustomerID().equals(userItem._CustomerID())) {
                    Log.d(TAG, "addResidences: do nothing");
                }
            }
        }

        return null;
    }

    /**
     * CustomerID is matched as a substring ignoring case, so '12' also matches '123'. The listener
     * is called only when something matches, so a miss gives no callback. A null realm is replaced
     * by a new default instance.
     */
    public static void findAssetsByCustomerID(Realm realm, String customerID, AssetsSearchListener assetsSearchListener) {
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }

        RealmResults<AssetContract> results = realm.where(AssetContract.class).contains("CustomerID", customerID, Case.INSENSITIVE).findAll();

        if (results != null && !results.isEmpty()) {
            assetsSearchListener.onSearchResult(new ArrayList<>(realm.copyFromRealm(results)));
        }
    }

    /**
     * Same substring match on CustomerID, then a second query over those results keeps only assets
     * that have a Barcode. The listener is called only on a non-empty result.
     */
    public static void findAssetsByUserGuidWithCallback(Realm realm, String customerID, AssetsSearchListener assetsSearchListener) {
        RealmResults<AssetContract> results = realm.where(AssetContract.class).contains("CustomerID", customerID, Case.INSENSITIVE).findAll().where().isNotNull("Barcode").findAll();

        if (results != null && !results.isEmpty()) {
            assetsSearchListener.onSearchResult(new ArrayList<>(realm.copyFromRealm(results)));
        }
    }

    /**
     * Matches Barcode or SerialNumber ignoring case and always calls the listener, with null on a
     * miss.
     */
    public static void findFirearmByBarcodeOrSerialNumberWithCallback(Realm realm, String barcode, FirearmExactSearchListener firearmExactSearchListener) {
        FirearmContract result = realm.where(FirearmContract.class)
                .equalTo("Barcode", barcode, Case.INSENSITIVE)
                .or()
                .equalTo("SerialNumber", barcode, Case.INSENSITIVE).findFirst();

        if (result==null) {
            firearmExactSearchListener.onSearchExactResult(null);
        } else {
            firearmExactSearchListener.onSearchExactResult(realm.copyFromRealm(result));
        }
    }

    /**
     * A local hit on Barcode or UserGuid is reported straight away. On a miss, every asset is
     * loaded, the lookup runs again and the copy or null is reported.
     */
    public static void findAssetByBarcodeOrUserGuidWithCallback(Realm realm, IAsyncActivity activity, String key, AssetExactSearchListener assetExactSearchListener) {
        RealmQuery realmQuery = realm.where(AssetContract.class);
        AssetContract result = (AssetContract) realmQuery.equalTo("Barcode", key, Case.INSENSITIVE).or().equalTo("UserGuid", key, Case.INSENSITIVE).findFirst();

        if (result != null) {
            result = realm.copyFromRealm(result);
            assetExactSearchListener.onSearchExactResult(result);
        } else {
            // An empty query asks the loader for the full asset list, not one filtered by the key.
            loadAssets(realm, activity, "", () -> {
                AssetContract result2 = (AssetContract) realmQuery.equalTo("Barcode", key, Case.INSENSITIVE).or().equalTo("UserGuid", key, Case.INSENSITIVE).findFirst();
                if (result2 != null) {
                    result2 = realm.copyFromRealm(result2);
                    assetExactSearchListener.onSearchExactResult(result2);
                } else {
                    assetExactSearchListener.onSearchExactResult(null);
                }
            });
        }
    }

    /**
     * Returns the first vehicle whose registration, barcode or VIN equals the value ignoring case,
     * both to the listener and as the return value. An empty value returns null without calling
     * the listener.
     */
    public static VehicleContract findVehicleByVehicleRegOrBarcodeOrVIN(String value, VehicleExactSearchListener vehicleExactSearchListener) {
        if (StringHelper.isNullOrEmpty(value)) {
            return null;
        }

        VehicleContract result = null;
        Realm realm = getDefaultRealmInstance();

        result = realm.where(VehicleContract.class).equalTo("VehicleRegNo", value, Case.INSENSITIVE).or().equalTo("Barcode", value, Case.INSENSITIVE).or().equalTo("VIN", value, Case.INSENSITIVE).findFirst();

        if (result == null) {
            if (vehicleExactSearchListener != null) {
                vehicleExactSearchListener.onSearchExactResult(result);
            }
        } else {
            result = realm.copyFromRealm(result);
            // Runs on the detached copy before anyone sees it, so both the listener and the return
            // value get the adjusted object.
            result.ensureVehicleContract();
            if (vehicleExactSearchListener != null) {
                vehicleExactSearchListener.onSearchExactResult(result);
            }
        }
        return result;
    }


    /**
     * Substring search over CustomerName or Address ignoring case. The listener is called only
     * when something matches.
     */
    public static void findCustomersBySearchTextWithCallback(String text, searchListener searchListener) {
        Realm realm = getDefaultRealmInstance();
        RealmQuery realmQuery = realm.where(CustomerContract.class);

        RealmResults<CustomerContract> realmEntities = realmQuery.contains("CustomerName", text, Case.INSENSITIVE)
                .or()
                .contains("Address", text, Case.INSENSITIVE)
                .findAll();

        if (realmEntities != null && !realmEntities.isEmpty()) {
            searchListener.onSearchResult(new ArrayList<>(realm.copyFromRealm(realmEntities)));
        }
    }

    /**
     * Lookup Items by group
     */

    public static void findLookupItemsBySearchTextWithCallback(String lookupText,String groupName, searchListener searchListenerLookupItems) {
        Realm realm = getDefaultRealmInstance();
        RealmQuery realmQuery = realm.where(LookupItemContract.class);

        // sort with no direction sorts by Sequence ascending.
        RealmResults<LookupItemContract> realmEntities = realmQuery.contains("Name", lookupText, Case.INSENSITIVE)
                .contains("GroupName", groupName, Case.INSENSITIVE)
                .findAll().sort("Sequence");

        if (realmEntities != null && !realmEntities.isEmpty()) {
            searchListenerLookupItems.onSearchResult(new ArrayList<>(realm.copyFromRealm(realmEntities)));
        }
    }

    /**
     * Search Contacts by text
     */

    public static void findContactsBySearchTextWithCallback(String text, searchListener searchListener) {
        Realm realm = getDefaultRealmInstance();
        Date date = DateHelper.getTodayDate();
        RealmQuery realmQuery = realm.where(ContactContract.class).isNull("ExpiryDate").or().lessThanOrEqualTo("ExpiryDate", date);

        RealmResults<ContactContract> realmEntities = realmQuery.contains("ContactName", text, Case.INSENSITIVE)
                .or()
                .contains("CustomerID", text, Case.INSENSITIVE)
                .or()
                .contains("CustomerName", text, Case.INSENSITIVE)
                .or()
                .contains("EmailAddress", text, Case.INSENSITIVE)
                .findAll();

        if (realmEntities != null && !realmEntities.isEmpty()) {
            searchListener.onSearchResult(new ArrayList<>(realm.copyFromRealm(realmEntities)));
        }
    }

    /**
     * Search Contact by ContactNumber
     */

    public static void findContactByContactNumber(String contactNumber, ContactExactSearchListener searchListener) {
        Realm realm = getDefaultRealmInstance();
        ContactContract contact = realm.where(ContactContract.class).equalTo("ContactNumber", contactNumber, Case.INSENSITIVE).findFirst();

        if (contact != null) {
            searchListener.onSearchExactResult(realm.copyFromRealm(contact));
        }
    }

    /**
     * Search Contact by ID
     */

    public static void findContactByID(IAsyncActivity activity, String customerID, String query, ContactExactSearchListener contactExactSearchListener) {
        Realm realm = getDefaultRealmInstance();
        RealmQuery realmQuery = realm.where(ContactContract.class);
        ContactContract realmEntity = (ContactContract)realmQuery.equalTo("CustomerID",customerID, Case.INSENSITIVE).findFirst();

        if (realmEntity != null) {
            realmEntity = realm.copyFromRealm(realmEntity);

            contactExactSearchListener.onSearchExactResult(realmEntity);
        } else {
            loadContacts(realm, activity, query, () -> {
                ContactContract realmEntity2 = (ContactContract)realmQuery.equalTo("CustomerID",customerID, Case.INSENSITIVE).findFirst();

                if (realmEntity2 == null) {
                    contactExactSearchListener.onSearchExactResult(null);
                } else if (StringHelper.isNullOrEmpty(customerID)) {
                    Log.d(TAG, "findContactByID: do nothing");
                }
            });
        }
    }

    /**
     * Search Contact by GUID
     */

    public static ContactContract findContactByGuid(String contactGuid) {
        Realm realm = getDefaultRealmInstance();
        ContactContract contact = findContactByGuidRealm(realm, contactGuid);

        if (contact != null) {
            contact = realm.copyFromRealm(contact);
        }

        return contact;
    }

    /**
     * Returns a managed object for use inside a transaction, such as the deletion in
     * processTombstones. It is valid only while that realm stays open.
     */
    private static ContactContract findContactByGuidRealm(Realm realm, String contactGuid) {
        return realm.where(ContactContract.class).equalTo("ContactGuid", contactGuid, Case.INSENSITIVE).findFirst();
    }

    /**
     * Search Visitor Schedule by GUID
     */

    public static VisitorScheduleContract findVisitorScheduleByGuid(String visitorScheduleGuid) {
        Realm realm = getDefaultRealmInstance();
        VisitorScheduleContract visitorScheduleContract = realm.where(VisitorScheduleContract.class).equalTo("VisitorScheduleGuid", visitorScheduleGuid, Case.INSENSITIVE).findFirst();

        if (visitorScheduleContract != null) {
            visitorScheduleContract = realm.copyFromRealm(visitorScheduleContract);
        }

        return visitorScheduleContract;
    }

    /**
     * An empty GUID returns null without querying; any exception from the RealmController query is
     * logged and also gives null.
     */
    public static RegularContract findRegularContractByGuid(String guid) {
        RegularContract regularContract = null;
        if(!StringHelper.isNullOrEmpty(guid)){
            try{
                regularContract = (RegularContract) RealmController.getInstance().query(new FindRegularContractByGuid(guid));
            }catch (Exception e){
                Log.d(TAG,"findRegularContractByGuid | " + e.getMessage());
            }
        }

        return regularContract;
    }

    /**
     * Managed counterpart of findVisitorScheduleByGuid, for deletions inside a transaction.
     */
    private static VisitorScheduleContract findVisitorScheduleByGuidRealm(Realm realm, String visitorScheduleGuid) {
        return realm.where(VisitorScheduleContract.class).equalTo("VisitorScheduleGuid", visitorScheduleGuid, Case.INSENSITIVE).findFirst();
    }

    /**
     * Search Contact by PersonIdentifier
     */

    public static ContactContract findContactByPersonIdentifier(String personIdentifier, ContactExactSearchListener contactExactSearchListener) {
        ContactContract contact = null;

        if (StringHelper.isNullOrEmpty(personIdentifier)) {
            contactExactSearchListener.onSearchExactResult(contact);
            return contact;
        }

        Realm realm = getDefaultRealmInstance();

        contact = realm.where(ContactContract.class).equalTo("PersonIdentifier", personIdentifier, Case.INSENSITIVE).findFirst();

       if (contact != null) {
           contact = realm.copyFromRealm(contact);

           if (contactExactSearchListener != null) {
               contactExactSearchListener.onSearchExactResult(contact);
           }

           realm.close();
       } else {
           // We should still set to null for the UI to function properly.
           contactExactSearchListener.onSearchExactResult(null);

           realm.close();
       }
       return  contact;
    }

    /**
     * Search Visitor by PersonIdentifier
     */
    public static VisitorRealmContract findVisitorByPersonIdentifier(String personIdentifier, VisitorRealmContractExactSearchListener visitorRealmSearchListener) {
        if (StringHelper.isNullOrEmpty(personIdentifier) && visitorRealmSearchListener != null) {
            visitorRealmSearchListener.onSearchExactResult(null);
            return null;
        }

        // The copy is taken inside the try-with-resources block, so it outlives the close at the
        // end of the block.
        try (Realm realm = getDefaultRealmInstance()) {
            RealmQuery<VisitorRealmContract> realmQuery = realm.where(VisitorRealmContract.class);

            VisitorRealmContract entity = realmQuery.equalTo("PersonIdentifier", personIdentifier, Case.INSENSITIVE)
                    .findFirst();

            if (entity == null) {
                entity = realmQuery.equalTo("ExternalID", personIdentifier, Case.INSENSITIVE)
                        .findFirst();
            }

            if (entity != null) {
                VisitorRealmContract visitor = realm.copyFromRealm(entity);
                if (visitorRealmSearchListener != null) {
                    visitorRealmSearchListener.onSearchExactResult(visitor);
                }
                return visitor;
            }
        } catch (Exception e) {
        }

        if (visitorRealmSearchListener != null) {
            visitorRealmSearchListener.onSearchExactResult(null);
        }

        return null;
    }

    /**
     * Matches a checkpoint whose Barcode contains the scanned value followed by '-', ignoring
     * case. Example: scanning 'ab12' finds a stored 'AB12-01'.
     */
    public static CheckPointContract findNFCCheckPointByBarcode(String barcode){
        Realm realm = getDefaultRealmInstance();
        CheckPointContract result = realm.where(CheckPointContract.class).contains("Barcode", barcode + "-", Case.INSENSITIVE).findFirst();
        return  result==null ? null:realm.copyFromRealm(result);
    }

    /**
     * Barcode is matched exactly, ignoring case. If the copy throws, the error is recorded and
     * null is returned.
     */
    public static CheckPointContract findCheckPointByBarcode(String barcode) {
        Realm realm = getDefaultRealmInstance();
        CheckPointContract result = realm.where(CheckPointContract.class).equalTo("Barcode", barcode, Case.INSENSITIVE).findFirst();

        if(result == null) {
            return null;
        }else {
            try {
                return realm.copyFromRealm(result);
            }catch (Exception e){
                Crashlytics.getInstance().recordException(e);
            }
            return null;
        }
    }

    /**
     * Get items for combobox
     */

    public static ArrayList<ListItem> findListItems() {
        try {
            Realm realm = getDefaultRealmInstance();
            ArrayList<ListItem> arrListItems = null;

            if (realm != null && !realm.isClosed())
            {
                try {
                    // notEqualTo false keeps every row whose Active value is not false.
                    RealmResults<ListItem> result = realm.where(ListItem.class).notEqualTo("Active", false).findAll();
                    arrListItems = new ArrayList<>(realm.copyFromRealm(result));
                } catch (Exception e) {
                    android.util.Log.d(TAG,e.toString());
                }
            }

            if (realm != null) {
                realm.close();
            }

            return arrListItems;
        } catch (Exception e) {
            ExceptionHelper.handleException(OpenItemSDK.getContext(), e);
            return new ArrayList<>();
        }
    }

    /**
     * Returns active categories by Sequence. A Condition such as 'ContactTypeID=3' keeps the
     * category only when the current contact type is 3. A condition with another key, or without
     * exactly one '=', keeps it. The instance is closed by try-with-resources after every category
     * has been copied.
     */
    public static ArrayList<ListItemCategory> findListItemCategories() {
        ArrayList<ListItemCategory> arrListItemCategories = new ArrayList<ListItemCategory>();

        try (Realm realm = getDefaultRealmInstance()) {

            if (realm != null && !realm.isClosed()) {
                RealmResults<ListItemCategory> result = realm.where(ListItemCategory.class).equalTo("Active", true).findAll().sort("Sequence", Sort.ASCENDING);

                try {
                    for(ListItemCategory category : result)
                    {
                        String condition = category.getCondition();
                        if(!StringHelper.isNullOrEmpty(condition)){
                            // Example: 'ContactTypeID=3' splits into key 'ContactTypeID' and value
                            // '3'; 'a=b=c' gives three parts and keeps the category without
                            // checking.
                            String[] split = condition.split("=");

                            if(split.length == 2){
                                String key = split[0];
                                String value = split[1];

                                if(key.equals("ContactTypeID")){
                                    // A non-numeric value such as 'ContactTypeID=x' throws; the
                                    // catch below then replaces the filtered list with every
                                    // active category.
                                    int intValue = Integer.parseInt(value);

                                    if(intValue != OpenItemData.getInstance().getContactTypeID()){
                                        continue;
                                    }
                                }
                            }
                        }

                        arrListItemCategories.add(realm.copyFromRealm(category));
                    }
                } catch (Exception e) {
                    // Fallback: all active categories in Sequence order, with no condition
                    // filtering.
                    arrListItemCategories = new ArrayList<>(realm.copyFromRealm(result));
                }
            }
        } catch (Exception e) {
            android.util.Log.d(TAG, e.toString());
            ExceptionHelper.handleException(OpenItemSDK.getContext(), e);
        }

        return arrListItemCategories;
    }

    /**
     * Returns the details of one list item that are not marked inactive, by Sequence ascending. It
     * returns null on a query failure and an empty list only when an exception escapes the outer
     * block.
     */
    public static ArrayList<ListItemDetail> findListItemDetails(String listItemGuid) {
        try {
            Realm realm = getDefaultRealmInstance();
            ArrayList<ListItemDetail> arrListItemDetails = null;

            if (realm != null && !realm.isClosed()) {
                try {
                    RealmResults<ListItemDetail> result = realm.where(ListItemDetail.class).notEqualTo("Active", false).and().equalTo("ListItemGuid", listItemGuid).findAll().sort("Sequence", Sort.ASCENDING);
                    arrListItemDetails = new ArrayList<>(realm.copyFromRealm(result));
                } catch (Exception e) {
                    android.util.Log.d(TAG, e.toString());
                }
            }

            if (realm != null) {
                realm.close();
            }

            return arrListItemDetails;
        } catch (Exception e) {
            ExceptionHelper.handleException(OpenItemSDK.getContext(), e);
            return new ArrayList<>();
        }
    }
    /**
     * Every additional category in Sequence order, with no Active filter; null on a query failure.
     */
    public static ArrayList<AdditionalListItemCategory> findAdditionalListItemCategories() {
        try {
            Realm realm = getDefaultRealmInstance();
            ArrayList<AdditionalListItemCategory> arAdditionalListItemCategories = null;

            if (realm != null && !realm.isClosed()) {
                try {
                    RealmResults<AdditionalListItemCategory> result = realm.where(AdditionalListItemCategory.class).findAll().sort("Sequence", Sort.ASCENDING);
                    arAdditionalListItemCategories = new ArrayList<>(realm.copyFromRealm(result));
                } catch (Exception e) {
                    android.util.Log.d(TAG, e.toString());
                }
            }

            if (realm != null) {
                realm.close();
            }

            return arAdditionalListItemCategories;
        } catch (Exception e) {
            ExceptionHelper.handleException(OpenItemSDK.getContext(), e);
            return new ArrayList<>();
        }
    }

    /**
     * Photos of one gallery in Sequence order, matched by exact gallery GUID; null on a query
     * failure.
     */
    public static ArrayList<PhotoGalleryPhoto> findPhotoGalleryPhotos(String photoGalleryGuid) {
        try {
            Realm realm = getDefaultRealmInstance();
            ArrayList<PhotoGalleryPhoto> arPhotoGalleryPhotos = null;

            if (realm != null && !realm.isClosed()) {
                try {
                    RealmResults<PhotoGalleryPhoto> result = realm.where(PhotoGalleryPhoto.class).equalTo("PhotoGalleryGuid", photoGalleryGuid).findAll().sort("Sequence", Sort.ASCENDING);
                    arPhotoGalleryPhotos = new ArrayList<>(realm.copyFromRealm(result));
                } catch (Exception e) {
                    android.util.Log.d(TAG, e.toString());
                }
            }

            if (realm != null) {
                realm.close();
            }

            return arPhotoGalleryPhotos;
        } catch (Exception e) {
            ExceptionHelper.handleException(OpenItemSDK.getContext(), e);
            return new ArrayList<>();
        }
    }

    /**
     * Third-party mode returns an empty list without opening Realm. Otherwise LookupItemRepository
     * runs the query, and this method only opens and closes the instance around it.
     */
    public static ArrayList<IDisplayItem> findLookupItemsByGroupName(String groupName, String name) {
        try{
            if (OpenItemData.getInstance().isThirdParty()) {
                return new ArrayList<>();
            }

            Realm realm = getDefaultRealmInstance();
            ArrayList<IDisplayItem> arrLookupItems = (ArrayList) LookupItemRepository.FindLookupItemsByGroupName(realm, groupName, name);
            realm.close();
            return arrLookupItems;
        } catch (Exception e) {
            ExceptionHelper.handleException(OpenItemSDK.getContext(), e);
            return new ArrayList<>();
        }
    }

    /**
     * Same third-party guard and instance handling as findLookupItemsByGroupName, filtered by type
     * instead of name.
     */
    public static ArrayList<IDisplayItem> findLookupItemsByGroupNameAndType(String groupName, String type) {
        try{
            if (OpenItemData.getInstance().isThirdParty()) {
                return new ArrayList<>();
            }

            Realm localRealm = getDefaultRealmInstance();
            ArrayList<IDisplayItem> arrLookupItems = (ArrayList) LookupItemRepository.FindLookupItemsByGroupNameAndType(localRealm, groupName, type);
            localRealm.close();
            return arrLookupItems;
        } catch (Exception e) {
            ExceptionHelper.handleException(OpenItemSDK.getContext(), e);
            return new ArrayList<>();
        }
    }

    public static ArrayList<IDisplayItem> findLookupItemsByGroupName(String groupName) {
        try{
            if (OpenItemData.getInstance().isThirdParty()) {
                return new ArrayList<>();
            }

            Realm realm = getDefaultRealmInstance();
            ArrayList<IDisplayItem> arrLookupItems = (ArrayList) LookupItemRepository.FindLookupItemsByGroupName(realm, groupName);
            realm.close();
            return arrLookupItems;
        } catch (Exception e) {
            ExceptionHelper.handleException(OpenItemSDK.getContext(), e);
            return new ArrayList<>();
        }
    }

    /**
     * Has no third-party guard or exception handling, unlike the list lookups above.
     */
    public static String findLookupItemCodeByGroupNameAndName(String groupName, String name) {
        Realm realm = getDefaultRealmInstance();
        String value = LookupItemRepository.FindLookupItemCodeByGroupNameAndName(realm, groupName, name);
        realm.close();

        return value;
    }

    /**
     * Turns each item into its _displaySelect text for pickers; a null list gives an empty array.
     */
    public static String[] findLookupItemNamesByGroupName(String groupName, String name) {
        ArrayList<IDisplayItem> arrList = findLookupItemsByGroupName(groupName, name);

        if (arrList != null) {
            return Stream.of(arrList).map(IDisplayItem::_displaySelect).toArray(String[]::new);
        }

        return new String[0];
    }

    public static String[] findLookupItemNamesByGroupName(String groupName) {
        ArrayList<IDisplayItem> arrList = findLookupItemsByGroupName(groupName);

        if (arrList != null) {
            return Stream.of(arrList).map(IDisplayItem::_displaySelect).toArray(String[]::new);
        }

        return new String[0];
    }

    /**
     * Substring search over display name with user name, person identifier and display name,
     * ignoring case. The listener is called only on a non-empty result.
     */
    public static void findAccessEventsBySearchTextWithCallback(String text, RealmHelper.searchListener accessEventsSearchListener) {
        Realm realm = getDefaultRealmInstance();
        RealmResults<AccessEventContract> realmEntities = realm.where(AccessEventContract.class)
                .contains("DisplayNameWithUserName", text, Case.INSENSITIVE)
                .or()
                .contains("PersonIdentifier", text, Case.INSENSITIVE)
                .or()
                .contains("DisplayName", text, Case.INSENSITIVE)
                .findAll();

        if (realmEntities != null && !realmEntities.isEmpty()) {
            accessEventsSearchListener.onSearchResult(new ArrayList<>(realm.copyFromRealm(realmEntities)));
        }
    }

    /**
     * Intersects two result sets: users allowed for the current work item, and users whose
     * UserName, PersonIdentifier or DisplayName contains the text, or whose SerialNumber equals
     * it. The listener is always called, with an empty list when the text is empty or nothing
     * survives.
     */
    public static void findUsersBySearchTextWithCallback(String searchText, RealmHelper.searchListener searchListener) {
        if (StringHelper.isNullOrEmpty(searchText)) {
            searchListener.onSearchResult(new ArrayList<>());
            return;
        }

        Realm realm = getDefaultRealmInstance();
        RealmQuery realmQuery = realm.where(UserContract.class);

        // Each link is checked because any of them may be null before allowedUserTypes is read.
        if((OpenItemData.getInstance() != null) && (OpenItemData.getInstance().currentWorkItem != null) && (OpenItemData.getInstance().currentWorkItem.workItemListItem!=null) && (OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypes() != null)) {
            String allowedUserTypes = OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypes();

            if(!StringHelper.isNullOrEmpty(allowedUserTypes)){
                // Example: allowed types '1,3' become the query '&UserTypeID=1,3', which
                // addGroupFilter turns into UserTypeID == 1 OR UserTypeID == 3.
                Map<String, String> map = StringHelper.splitQuery("&UserTypeID=" + allowedUserTypes);

                for (String key : map.keySet()) {
                    realmQuery = addGroupFilter(realmQuery, key, map.get(key));
                }
            }
        }

        RealmResults<UserContract> realmEntities0 = realmQuery.findAll();

        // Built independently of the type filter, so the two sets are combined in memory below.
        RealmResults<UserContract> realmEntities = realm.where(UserContract.class)
                .contains("UserName", searchText, Case.INSENSITIVE)
                .or()
                .contains("PersonIdentifier", searchText, Case.INSENSITIVE)
                .or()
                .contains("DisplayName", searchText, Case.INSENSITIVE)
                .or()
                .equalTo("SerialNumber", searchText, Case.INSENSITIVE)
                .findAll();

        // retainAll keeps allowed users that also appear in the text matches, comparing with the
        // objects' equals and keeping the allowed list's order.
        List<UserContract> arrayList = new ArrayList<>(realmEntities0);
        arrayList.retainAll(realmEntities);

        if (!arrayList.isEmpty()) {
            searchListener.onSearchResult(new ArrayList<>(realm.copyFromRealm(arrayList)));
        } else {
            searchListener.onSearchResult(new ArrayList<>());
        }
    }

    /**
     * Substring search over display name, registration, barcode, make, model and description,
     * ignoring case. The listener is called only on a non-empty result.
     */
    public static void findVehiclesBySearchTextWithCallback(String text, searchListener searchListener) {
        Realm realm = getDefaultRealmInstance();

        RealmResults<VehicleContract> realmEntities = realm.where(VehicleContract.class).contains("DisplayName", text, Case.INSENSITIVE)
                .or()
                .contains("VehicleRegNo", text, Case.INSENSITIVE)
                .or()
                .contains("Barcode", text, Case.INSENSITIVE)
                .or()
                .contains("Make", text, Case.INSENSITIVE)
                .or()
                .contains("Model", text, Case.INSENSITIVE)
                .or()
                .contains("VehicleDescription", text, Case.INSENSITIVE)
                .findAll();

        if (realmEntities != null && !realmEntities.isEmpty()) {
            searchListener.onSearchResult(new ArrayList<>(realm.copyFromRealm(realmEntities)));
        }
    }

    /**
     * Only active transporters whose name contains the text ignoring case; the listener is called
     * only on a non-empty result.
     */
    public static void findTransportersBySearchTextWithCallback(String text, searchListener searchListener) {
        Realm realm = getDefaultRealmInstance();

        RealmResults<TransporterContract> realmEntities = realm.where(TransporterContract.class).contains("TransporterName", text, Case.INSENSITIVE).and().equalTo("Active", true) .findAll();

        if (realmEntities != null && !realmEntities.isEmpty()) {
            searchListener.onSearchResult(new ArrayList<>(realm.copyFromRealm(realmEntities)));
        }
    }

    /**
     * Searches locally by UserGuid, UserName, PersonIdentifier or SerialNumber, ignoring case.
     * With no match, or with no listener, it loads users from the server and repeats the lookup on
     * a new instance. Exceptions go to ExceptionHelper using the activity's context.
     */
    public static void findUserByUserGuidOrUserNameOrPersonIdentifierWithCallBack(IAsyncActivity activity, String key, UserSearchListener userSearchListener) {
        try {
            Realm realm = getDefaultRealmInstance();

            UserContract realmEntity = realm.where(UserContract.class)
                    .equalTo("UserGuid", key, Case.INSENSITIVE)
                    .or()
                    .equalTo("UserName", key, Case.INSENSITIVE)
                    .or()
                    .equalTo("PersonIdentifier", key, Case.INSENSITIVE)
                    .or()
                    .equalTo("SerialNumber", key, Case.INSENSITIVE)
                    .findFirst();

            if (realmEntity != null && userSearchListener != null) {
                userSearchListener.onUserSearchResult(realm.copyFromRealm(realmEntity));
            } else {
                // The key is encoded with StringHelper.UTF8URLEncode so that it travels as a
                // single UserID value in the query string.
                loadUsers(activity, "&UserID=" + StringHelper.UTF8URLEncode(key), () -> {
                    Realm realm2 = Realm.getDefaultInstance();

                    UserContract realmEntity2 = realm2.where(UserContract.class)
                            .equalTo("UserGuid", key, Case.INSENSITIVE)
                            .or()
                            .equalTo("UserName", key, Case.INSENSITIVE)
                            .or()
                            .equalTo("PersonIdentifier", key, Case.INSENSITIVE)
                            .or()
                            .equalTo("SerialNumber", key, Case.INSENSITIVE)
                            .findFirst();

                    if (realmEntity2 == null && userSearchListener != null) {
                        userSearchListener.onUserSearchResult(null);
                    } else if (userSearchListener != null) {
                        userSearchListener.onUserSearchResult(realm2.copyFromRealm(realmEntity2));
                    }
                });
            }
        } catch (Exception e) {
            ExceptionHelper.handleException(activity.getContext(), e);
        }
    }

    /**
     * Same local-then-server pattern as the user lookup, matching UserName or PersonIdentifier
     * ignoring case and falling back to loadContacts.
     */
    public static void findContactByUserNameWithCallBack(IAsyncActivity activity, String key, ContactSearchListener contactSearchListener) {
        try {
            Realm realm = getDefaultRealmInstance();

            ContactContract realmEntity = realm.where(ContactContract.class).equalTo("UserName", key, Case.INSENSITIVE).or().equalTo("PersonIdentifier", key, Case.INSENSITIVE).findFirst();

            if (realmEntity != null && contactSearchListener != null) {
                contactSearchListener.onContactSearchResult(realm.copyFromRealm(realmEntity));
            } else {
                loadContacts(realm, activity, "&UserID=" + StringHelper.UTF8URLEncode(key), () -> {
                    Realm realm2 = Realm.getDefaultInstance();
                    ContactContract realmEntity2 = realm2.where(ContactContract.class).equalTo("UserName", key, Case.INSENSITIVE).or().equalTo("PersonIdentifier", key, Case.INSENSITIVE).findFirst();

                    if (realmEntity2 == null && contactSearchListener != null) {
                        contactSearchListener.onContactSearchResult(null);
                    } else if (contactSearchListener != null) {
                        contactSearchListener.onContactSearchResult(realm2.copyFromRealm(realmEntity2));
                    }
                });
            }
        } catch (Exception e) {
            ExceptionHelper.handleException(activity.getContext(), e);
        }
    }

    /**
     * Picks the text search from the runtime type of a sample item. A type not listed does nothing
     * and never calls the listener.
     */
    public static void findItemsBySearchTextWithCallback(Object item, String text, RealmHelper.searchListener searchListener) {
        if (item instanceof CustomerContract) {
            findCustomersBySearchTextWithCallback(text, searchListener);
        } else if (item instanceof AccessEventContract) {
            findAccessEventsBySearchTextWithCallback(text, searchListener);
        } else if (item instanceof UserContract) {
            findUsersBySearchTextWithCallback(text, searchListener);
        } else if (item instanceof VehicleContract) {
            findVehiclesBySearchTextWithCallback(text, searchListener);
        }else if (item instanceof TransporterContract) {
            findTransportersBySearchTextWithCallback(text, searchListener);
        } else if (item instanceof ContactContract) {
            findContactsBySearchTextWithCallback(text, searchListener);
        }
    }

    /**
     * All rows of the class as managed results, valid only while the realm stays open.
     */
    public static <E extends RealmObject> RealmResults<E> query(Class<E> classType, Realm realm) {
        RealmQuery realmQuery = realm.where(classType);
        return realmQuery.findAll();
    }

    /**
     * Turns a comma list into an OR group of integer equalities. Example: key 'UserTypeID' with
     * value '1, 3' gives (UserTypeID == 1 OR UserTypeID == 3) after trimming. An empty value or a
     * null query returns the query unchanged.
     */
    public static <E extends RealmObject> RealmQuery<E> addGroupFilter(RealmQuery<E> query, String key, String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            return query;
        }

        // split always returns at least one element, so a value such as '5' gives a group with one
        // comparison.
        String[] splitParameter = value.split(",");

        if (query == null || splitParameter == null || splitParameter.length <= 0) {
            return query;
        }

        // group all the user type ids if this exists.
        query.beginGroup();

        // An entry that is not an integer is logged and skipped instead of failing the whole
        // filter.
        for (int i = 0; i < splitParameter.length; i++) {
            try {
                String parm = splitParameter[i];
                parm = parm.trim();
                query = query.equalTo(key, Integer.parseInt(parm));

                android.util.Log.d("FilterParam", key + " - " + parm);

                // or() goes between terms but not after the last one, so the group closes on a
                // complete comparison.
                if (i != splitParameter.length - 1) {
                    query = query.or();
                }
            } catch (Exception ex) {
                android.util.Log.d("FilterParam", ex.toString());
            }
        }

        query.endGroup();

        return query;
    }

    /**
     * String version of addGroupFilter: each trimmed entry is compared with exact, case-sensitive
     * equality inside one OR group.
     */
    private static <E extends RealmObject> RealmQuery<E> addStringGroupFilter(RealmQuery<E> query, String key, String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            return query;
        }

        String[] splitParameter = value.split(",");

        if (query == null || splitParameter == null || splitParameter.length <= 0) {
            return query;
        }

        // group all the values if this exists.
        query.beginGroup();

        for (int i = 0; i < splitParameter.length; i++) {
            try {
                String parm = splitParameter[i].trim();
                query = query.equalTo(key, parm);

                android.util.Log.d("FilterParam", key + " - " + parm);

                if (i != splitParameter.length - 1) {
                    query = query.or();
                }
            } catch (Exception ex) {
                android.util.Log.d("FilterParam", ex.toString());
            }
        }

        query.endGroup();

        return query;
    }

    /**
     * Same integer OR group as addGroupFilter, used for VisitorTypeID in getData.
     */
    private static <E extends RealmObject> RealmQuery<E> addIntGroupFilter(RealmQuery<E> query, String key, String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            return query;
        }

        String[] splitParameter = value.split(",");

        if (query == null || splitParameter == null || splitParameter.length <= 0) {
            return query;
        }

        // group all the values if this exists.
        query.beginGroup();

        for (int i = 0; i < splitParameter.length; i++) {
            try {
                int parm = Integer.parseInt(splitParameter[i].trim());
                query = query.equalTo(key, parm);

                android.util.Log.d("FilterParam", key + " - " + parm);

                if (i != splitParameter.length - 1) {
                    query = query.or();
                }
            } catch (Exception ex) {
                android.util.Log.d("FilterParam", ex.toString());
            }
        }

        query.endGroup();

        return query;
    }

    /**
     * Loads display items for a picker. For access events it filters, sorts and keeps events that
     * start today or later, or that are in progress with a named event. For other classes it
     * filters the stored rows, or returns all of them when no query is given. An empty class is
     * first loaded from the server.
     */
    public static <E extends RealmObject> void getData(IAsyncActivity activity, Object item, Class<E> classType, String query, String sortKey, String loadQueryString, String realmLoadingMessage, RealmHelper.getListListener getListListener) {
        Date todaysDate;

        todaysDate = DateHelper.getTodayDate();

        Date now = DateHelper.getDateLocal(new Date());
        Realm realm = getDefaultRealmInstance();

        // Access events skip the store-is-empty check and query directly. The listener is called
        // only when something matches.
        if (item instanceof AccessEventContract) {
            RealmQuery realmQuery = realm.where(classType);

            // Example: assuming splitQuery gives UserTypeID = '1,3' and Name = 'ann', the query
            // becomes (UserTypeID == 1 OR == 3) AND Name contains 'ann' ignoring case.
            if (!StringHelper.isNullOrEmpty(query)) {
                Map<String, String> map = StringHelper.splitQuery(query);

                for (String key : map.keySet()) {
                    String value = map.get(key);

                    // Keys are compared ignoring case, but the key is passed to Realm as written,
                    // so it must match the field name exactly.
                    if ("UserTypeID".equalsIgnoreCase(key)) {
                        realmQuery = addGroupFilter(realmQuery, key, value);
                    } else if ("CustomerTypeID".equalsIgnoreCase(key)) {
                        realmQuery = addStringGroupFilter(realmQuery, key, value);
                    } else if ("VisitorTypeID".equalsIgnoreCase(key)) {
                        realmQuery = addIntGroupFilter(realmQuery, key, value);
                    } else {
                        realmQuery = realmQuery.contains(key, value != null ? value : "", Case.INSENSITIVE);
                    }
                }
            }

            // Sort keys come from StringHelper.parseSortKey; entries whose direction is null are
            // skipped.
            if (!StringHelper.isNullOrEmpty(sortKey)) {

                Map<String, Sort> map = StringHelper.parseSortKey(sortKey);
                if (map != null) {
                    android.util.Log.d("GenericSelection","Has SORT KEY?");
                    for (String key : map.keySet()) {
                        if (map.get(key) != null) {
                            realmQuery = realmQuery.sort(key, Objects.requireNonNull(map.get(key)));
                        }
                    }
                }
            }

            // Keeps events starting today or later, or events that started before now, end after
            // now and have a non-empty EventName. todaysDate comes from getTodayDate and now is
            // the local current time.
            RealmResults<AccessEventContract> realmEntities = realmQuery.beginGroup()
                    .greaterThanOrEqualTo("PrincipalStartTime",todaysDate)
                    .or()
                    .beginGroup()
                    .lessThan("PrincipalStartTime",now)
                    .and()
                    .greaterThan("PrincipalEndTime",now)
                    .and()
                    .isNotNull("EventName")
                    .and()
                    .notEqualTo("EventName","")
                    .endGroup()
                    .endGroup()
                    .findAll();

            if (realmEntities != null && !realmEntities.isEmpty()) {
                getListListener.onResult(new ArrayList<>(Stream.of(realm.copyFromRealm(realmEntities)).map(data -> (IDisplayItem)data).collect(Collectors.toList())));
            }
        } else {
            // query() returns every row of the class here, used to decide whether the store holds
            // any data at all.
            RealmResults<E> realmEntities = query(classType, realm);

            // If this realm does not have data whatsoever.
            if (realmEntities != null && !realmEntities.isEmpty()) {
                android.util.Log.d("GenericSelection","[getData] Filter: " + query);
                if (!StringHelper.isNullOrEmpty(query)) {
                    Map<String, String> map = StringHelper.splitQuery(query);
                    // Filtering runs on a second default instance, and copies are taken from that
                    // instance.
                    Realm filterRealm = Realm.getDefaultInstance();
                    RealmQuery realmQuery = filterRealm.where(classType);

                    for (String key : map.keySet()) {

                        String value = map.get(key);
                        android.util.Log.d("FilterParam",key);
                        if ("UserTypeID".equalsIgnoreCase(key)) {
                            realmQuery = addGroupFilter(realmQuery, key, value);
                        } else if ("ContactTypeID".equalsIgnoreCase(key)) {
                            realmQuery = addGroupFilter(realmQuery, key, value);
                        } else if ("CustomerTypeID".equalsIgnoreCase(key)) {
                            realmQuery = addStringGroupFilter(realmQuery, key, value);
                        } else if ("VisitorTypeID".equalsIgnoreCase(key)) {
                            realmQuery = addIntGroupFilter(realmQuery, key, value);
                        } else {
                            if(value != null) {
                                realmQuery = realmQuery.contains(key, value, Case.INSENSITIVE);
                            }
                        }
                    }

                    if (!StringHelper.isNullOrEmpty(sortKey)) {
                        Map<String, Sort> sortmap = StringHelper.parseSortKey(sortKey);

                        if (sortmap != null) {
                            for (String key : sortmap.keySet()) {
                                if (sortmap.get(key) != null) {
                                    realmQuery = realmQuery.sort(key, Objects.requireNonNull(sortmap.get(key)));
                                }
                            }
                        }
                    }

                    RealmResults<E> filteredRealmList = realmQuery.findAll();

                    if (filteredRealmList != null && !filteredRealmList.isEmpty()) {
                        getListListener.onResult(new ArrayList<>(Stream.of(filterRealm.copyFromRealm(filteredRealmList)).map(data -> (IDisplayItem)data).collect(Collectors.toList())));
                    }
                } else {
                    if (!StringHelper.isNullOrEmpty(sortKey)) {
                        Map<String, Sort> map = StringHelper.parseSortKey(sortKey);
                        if (map != null) {
                            for (String key : map.keySet()) {
                                if (map.get(key) != null) {
                                    realmEntities = realmEntities.sort(key, Objects.requireNonNull(map.get(key)));
                                }
                            }
                        }
                    }

                    // No filter: every stored row, sorted if a sort key was given, goes back in
                    // one call.
                    getListListener.onResult(new ArrayList<>((List) realm.copyFromRealm(realmEntities)));
                }
            } else {
                if (item instanceof AccessEventContract) {
                    loadPessimisticAccessEvents(realm, activity, query, () -> {
                        Realm realm3 = Realm.getDefaultInstance();
                        RealmResults<E> realmEntities3 = query(classType, realm3);

                        if (realmEntities3 != null && !realmEntities3.isEmpty()) {
                            getListListener.onResult(new ArrayList<>((List) realm3.copyFromRealm(realmEntities3)));
                        }
                    });
                } else {
                    // Otherwise we need to wait for the records to come from the server.
                    RealmHelper.loadRealmData(activity, query, classType, loadQueryString, realmLoadingMessage, () -> {
                        // After the server load the class is read again on the first realm,
                        // unfiltered, and reported only if now non-empty.
                        RealmResults<E> realmEntities3 = query(classType, realm);

                        if (realmEntities3 != null && !realmEntities3.isEmpty()) {
                            getListListener.onResult(new ArrayList<>((List) realm.copyFromRealm(realmEntities3)));
                        }
                    });
                }
            }
        }
    }

    /**
     * Simpler variant without sort keys. Access events need PrincipalStartTime today or later,
     * plus a case-insensitive contains for every query pair except UserTypeIDs. Other classes use
     * the same contains filter, or all rows when there is no query; an empty class triggers a
     * server load first.
     */
    public static <E extends RealmObject> void getData(IAsyncActivity activity, Object item, Class<E> classType, String query, String loadQueryString, String realmLoadingMessage, RealmHelper.getListListener getListListener) {
        Date todaysDate;

        todaysDate = DateHelper.getTodayDate();

        Realm realm = getDefaultRealmInstance();

        if (item instanceof AccessEventContract) {
            RealmQuery realmQuery = realm.where(classType);

            if (!StringHelper.isNullOrEmpty(query)) {
                Map<String, String> map = StringHelper.splitQuery(query);

                for (String key : map.keySet()) {
                    String value = map.get(key);

                    // UserTypeIDs is skipped here because it names no stored field; other pairs
                    // become case-insensitive substring filters.
                    if (!"UserTypeIDs".equalsIgnoreCase(key) && value != null) {
                        realmQuery = realmQuery.contains(key, value, Case.INSENSITIVE);
                    }
                }
            }

            // Only the start time is checked here; events already in progress are not included.
            RealmResults<AccessEventContract> realmEntities = realmQuery
                    .greaterThanOrEqualTo("PrincipalStartTime",todaysDate).findAll();

            if (realmEntities != null && !realmEntities.isEmpty()) {
                getListListener.onResult(new ArrayList<>(Stream.of(realm.copyFromRealm(realmEntities)).map(data -> (IDisplayItem)data).collect(Collectors.toList())));
            }
        } else {
            Log.d(TAG, "Get Data: " + classType);
            RealmResults<E> realmEntities = query(classType, realm);

            // If this realm does not have data whatsoever.
            if (realmEntities != null && !realmEntities.isEmpty()) {
                if (!StringHelper.isNullOrEmpty(query)) {
                    Map<String, String> map = StringHelper.splitQuery(query);
                    Realm filterRealm = Realm.getDefaultInstance();
                    RealmQuery realmQuery = filterRealm.where(classType);

                    for (String key : map.keySet()) {
                        String value = map.get(key);

                        if ("UserTypeIDs".equalsIgnoreCase(key)) {
                            Log.d(TAG, "getData: do nothing");
                        } else if (value != null) {
                            realmQuery = realmQuery.contains(key, value, Case.INSENSITIVE);
                        }
                    }

                    RealmResults<E> filteredRealmList = realmQuery.findAll();

                    if (filteredRealmList != null && !filteredRealmList.isEmpty()) {
                        getListListener.onResult(new ArrayList<>(Stream.of(filterRealm.copyFromRealm(filteredRealmList)).map(data -> (IDisplayItem)data).collect(Collectors.toList())));
                    }
                } else {
                    // Otherwise just return the realm we found the against the call
                    getListListener.onResult(new ArrayList<>((List) realm.copyFromRealm(realmEntities)));
                }
            } else {
                if (item instanceof AccessEventContract) {
                    loadPessimisticAccessEvents(realm, activity, query, () -> {
                        Realm realm3 = Realm.getDefaultInstance();
                        RealmResults<E> realmEntities3 = query(classType, realm3);

                        if (realmEntities3 != null && !realmEntities3.isEmpty()) {
                            getListListener.onResult(new ArrayList<>((List) realm3.copyFromRealm(realmEntities3)));
                        }
                    });
                } else {
                    // Otherwise we need to wait for the records to come from the server.
                    RealmHelper.loadRealmData(activity, query, classType, loadQueryString, realmLoadingMessage, () -> {
                        RealmResults<E> realmEntities3 = query(classType, realm);

                        if (realmEntities3 != null && !realmEntities3.isEmpty()) {
                            getListListener.onResult(new ArrayList<>((List) realm.copyFromRealm(realmEntities3)));
                        }
                    });
                }
            }
        }
    }

    /**
     * AppData Section
     */

    public static ArrayList<IContactDisplayItem> getAllActivePins(String[] symptoms) {
        Realm realm = null;

        realm = getDefaultRealmInstance();
        RealmQuery query = realm.where(CaseContract.class);

        query.beginGroup();
        for (String symptom : symptoms) {
            query.or().contains("Symptom",symptom,Case.INSENSITIVE);
        }
        query.endGroup();

        query.beginGroup();
        // For an exit work item, a status containing 'Redeemed' ignoring case, or no status,
        // qualifies. Otherwise no status, an empty status, Pending, PreEnter or Approved qualify.
        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.isExit()) {
            query.contains("StatusCode", "Redeemed", Case.INSENSITIVE).or().isNull("StatusCode");
        } else {
            query.isNull("StatusCode").or().equalTo("StatusCode","", Case.INSENSITIVE).or().equalTo("StatusCode", "Pending", Case.INSENSITIVE).or().equalTo("StatusCode", "PreEnter", Case.INSENSITIVE).or().equalTo("StatusCode", "Approved", Case.INSENSITIVE);
        }
        query.endGroup();

        RealmResults<CaseContract> results = query.findAll();

        if(results != null && !results.isEmpty()){
            return new ArrayList<>(realm.copyFromRealm(results));
        }

        return new ArrayList<>();
    }

    /**
     * Returns the first case whose VehicleRegNo contains the text ignoring case, detached, or
     * null. The match is a substring, so 'AB1' also finds 'XAB12'.
     */
    public static CaseContract getAllActivePinsByVehicleReg(String searchText) {
        Realm realm = null;
        realm = getDefaultRealmInstance();

        RealmQuery query = realm.where(CaseContract.class);
        query.beginGroup();
        query.contains("VehicleRegNo", searchText, Case.INSENSITIVE);
        query.endGroup();
        CaseContract contract = (CaseContract)query.findFirst();
        if(contract != null){
            return realm.copyFromRealm(contract);
        } else {
            return null;
        }
    }

    /**
     * Returns regular schedules current at the local time that have a facial template photo, as
     * detached copies or an empty list.
     */
    public static ArrayList<IContactDisplayItem> getAllActiveSchedules() {
        Realm realm = null;
        realm = getDefaultRealmInstance();

        RealmQuery query = realm.where(RegularContract.class);
        Date now = DateHelper.getDateLocal(new Date());

        // Both date bounds are inclusive: StartDate <= now <= EndDate.
        RealmResults<RegularContract> results = query.greaterThanOrEqualTo("EndDate", now).and().lessThanOrEqualTo("StartDate", now).isNotNull("FacialTemplatePhotoGuid").findAll();

        if(results != null && !results.isEmpty()){
            return new ArrayList<>(realm.copyFromRealm(results));
        }

        return new ArrayList<>();
    }

    /**
     * Every customer contact as detached copies; an empty store gives an empty list, never null.
     */
    public static ArrayList<CustomerContactContract> getAllCustomerContactContracts() {
        Realm realm = getDefaultRealmInstance();
        RealmQuery query = realm.where(CustomerContactContract.class);
        RealmResults<CustomerContactContract> results = query.findAll();

        if(results != null && !results.isEmpty()){
            return new ArrayList<>(realm.copyFromRealm(results));
        }

        return new ArrayList<>();
    }

    public static void loadRealmDataFromService(IAsyncActivity activity, String query, Class entityName, String message, Realm.Transaction.OnSuccess transaction) {
        loadRealmDataFromService(activity, query, entityName, message, null, transaction); }

    /**
     * Chooses the transport in loadRealmDataFromService. URLs mentioning AccessEvents or userlist,
     * as matched by the StringHelper helper, go through HttpsURLConnection so response headers can
     * be read; everything else uses HttpClientHelper.POST. A null or empty URL gives false.
     */
    public static boolean urlHasRequiresPaging(String query) {
        if (StringHelper.isNullOrEmpty(query)) {
            return false;
        }

        return (StringHelper.SafeContainsIgnoreCaseAndWhiteSpaceNonAlphaNumerics(query, "AccessEvents") || StringHelper.SafeContainsIgnoreCaseAndWhiteSpaceNonAlphaNumerics(query, "userlist"));
    }

    /**
     * Central loader. It fills the URL placeholders, picks a transport and writes the response
     * inside an async Realm transaction, running the optional before hook on the same background
     * realm. transaction.onSuccess runs after a successful commit and also after a failed one, so
     * callers resume even when nothing was loaded. If the realm was closed by completion time, the
     * success path calls nothing.
     */
    public static void loadRealmDataFromService(IAsyncActivity activity, String query, Class entityName, String message, RealmTransaction.ExecuteBefore before, Realm.Transaction.OnSuccess transaction) {
        String originalMessage = message;
        // When the server was last seen as unreachable, the disconnected notice is shown and the
        // caller resumes at once without any request.
        if (activity != null && activity.getApi() != null && !activity.getApi().isServerLastReachable()) {
            Logger.v(TAG, "loadRealmDataFromService not reachable.");

            if (!activity.isFinishing()) {
                DialogHelper.showInternetDisconnected(activity.getWeakContentView());
            }

            if (transaction != null) {
                transaction.onSuccess();
            }

            return;
        }

        // Posted to the main looper because the progress UI must be touched on the main thread,
        // and this method may be called from another thread.
        new Handler(Looper.getMainLooper()).post(() -> updateProgress(activity, originalMessage));
        // Example: a base URL ending in '/' has the slash removed, so
        // '{BaseUrl}/Users/GridList?limit={Limit}' becomes the base, then
        // '/Users/GridList?limit=20000', or 10000 while debugging.
        final String realQuery = query.replace("{BaseUrl}",OpenItemData.getInstance().getBaseUrl().replaceAll("[/]+$", "")).replace("{Limit}", ((Debug.isDebuggerConnected())?10000:maxRows) + "");
        Logger.v(TAG, "loadRealmDataFromService: " + realQuery);

        // If the query does not require paging then we can just do a normal HTTP Client call.
        if (!urlHasRequiresPaging(realQuery)) {
            try {
                // HttpClientHelper delivers the response here. The write then runs as an async
                // transaction on a new default instance, and its completion callbacks come back on
                // this callback's thread.
                HttpClientHelper.POST(realQuery, new HashMap<String, Object>(), (httpResult)->{
                    Realm realm = Realm.getDefaultInstance();

                    // The before hook runs first, inside the same transaction, so its changes and
                    // the new rows commit together.
                    realm.executeTransactionAsync(realm2 -> {
                        try {
                            if (before != null) {
                                before.onPreExecute(realm2);
                            }

                            // On invalid JSON a server error is reported and the body returns
                            // without writing. Realm still commits the empty transaction and runs
                            // onSuccess, so the caller continues with the data already stored.
                            if (StringHelper.isValidJSON(httpResult.StringResult)) {
                                String cleanJSON = httpResult.StringResult;

                                try {
                                    // JSONHelper rewrites date values before Realm parses them. If
                                    // that step throws, the original text is used.
                                    cleanJSON = JSONHelper.fixDates(httpResult.StringResult);
                                }catch(Exception ex){
                                    Crashlytics.getInstance().recordException(ex);
                                }

                                try {
                                    // Mapping errors are recorded and swallowed, so the
                                    // transaction commits whatever was written before the failure.
                                    realm2.createOrUpdateAllFromJson(entityName, cleanJSON);
                                } catch (Exception ex) {
                                    Crashlytics.getInstance().recordException(ex);
                                }
                            } else {
                                ExceptionHelper.handleException(OpenItemSDK.getContext(), "Server Error", new Exception("Invalid JSON from " + realQuery));
                                return;
                            }
                        } catch(Exception e) {
                            hideProgress(activity, "catch triggered " + e.getMessage());
                            Log.d("executeTransactionAsync", e.toString());
                        }
                    }, () -> {
                        // Reads the new row count for the log only while the instance is still
                        // open.
                        if (!realm.isClosed()){
                            Log.d("LoadRealmData", " After: Class: " + entityName.toString() + " Size: " + realm.where(entityName).findAll().size());
                            // The combined progress text is cleared before hiding, so the next
                            // load starts a new message.
                            realmLoadingMessage = "";
                            new Handler(Looper.getMainLooper()).post(()->hideProgress(activity, originalMessage));
                            Logger.v(TAG, "loadRealmDataFromService: " + originalMessage);

                            if (transaction != null) {
                                transaction.onSuccess();
                            }
                        }
                    }, e->{
                        // When the transaction itself fails, all paging state is reset so a later
                        // run starts again from the first page.
                        realmLoadingMessage = "";
                        resetPartialLoadVariables();
                        new Handler(Looper.getMainLooper()).post(()->hideProgress(activity, "error triggered"));

                        if (activity != null) {
                            ExceptionHelper.handleException(Objects.requireNonNull(activity).getContext(), "Server Error", e);
                        }

                        if (transaction != null) {
                            transaction.onSuccess();
                        }
                    });

                });
            } catch(Exception e) {
                hideProgress(activity, "catch triggered " + e.getMessage());
            }
        } else {
            try {
                // Paged branch. The request is made inside the transaction so the response can go
                // straight into realm2 without a second hop.
                Realm realm = Realm.getDefaultInstance();

                // A closed realm cannot start a transaction, so the caller resumes without
                // loading.
                if (realm != null && !realm.isClosed()) {
                    Log.d("LoadRealmData", "Class: " + entityName.toString() + " Size: " + realm.where(entityName).findAll().size());
                } else {
                    Logger.v(TAG, "loadRealmDataFromService realm is closed.");

                    if (transaction != null) {
                        transaction.onSuccess();
                    }

                    return;
                }

                // The download runs on Realm's background transaction thread, keeping network I/O
                // off the main thread. The write lock is held while it runs, so other writers wait
                // for it.
                realm.executeTransactionAsync(realm2 -> {
                    try {
                        if (!StringHelper.isNullOrEmpty(realQuery)) {

                            URL url = new URL(realQuery);
                            HttpsURLConnection httpsUrlConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

                            // Enable/disable ssl pinning
                            if (BuildHelper.isSSLPinningRequired(url)) {
                                // The pinned socket factory is applied only when BuildHelper
                                // requires pinning for this URL.
                                SSLSocketFactory sslSocketFactory = HttpClientHelper.getPinnedCertSslSocketFactory(OpenItemSDK.getContext());
                                httpsUrlConnection.setSSLSocketFactory(sslSocketFactory);
                            }
                            httpsUrlConnection.setConnectTimeout(20000);
                            httpsUrlConnection.setReadTimeout(20000);
                            httpsUrlConnection.setRequestMethod("POST");

                            // The form body carries method, member number, verification token and
                            // APIHelper's default parameters.
                            Uri.Builder builder = new Uri.Builder();
                            boolean onSuccess = false;
                            int tryTimes = 0;

                            // Up to three attempts, retrying only on SocketTimeoutException; any
                            // other IOException stops at once.
                            while (!onSuccess && tryTimes < 3) {
                                try {
                                    builder.appendQueryParameter("method", "list");
                                    builder.appendQueryParameter("username", OpenItemData.getInstance().getMemberNumber());
                                    builder.appendQueryParameter("RequestVerificationToken",OpenItemData.getInstance().getRequestVerificationToken());
                                    APIHelper.appendDefaultParameters(builder);

                                    String query1 = builder.build().getEncodedQuery();

                                    OutputStream os = httpsUrlConnection.getOutputStream();
                                    BufferedWriter writer =
                                            new BufferedWriter(
                                                    new OutputStreamWriter(os, StandardCharsets.UTF_8));
                                    writer.write(query1);
                                    writer.flush();
                                    writer.close();
                                    os.close();
                                    httpsUrlConnection.connect();
                                    onSuccess = true;
                                } catch (SocketTimeoutException ste) {
                                    tryTimes += 1;
                                    Crashlytics.getInstance().log("Attempt " + tryTimes + ": Connection timed out. Retrying...");
                                } catch (IOException ex ) {
                                    break;
                                }
                            }

                            // After three timeouts or another I/O error, the failure is recorded
                            // and the body returns with nothing written. The success callback
                            // still runs, because the empty transaction commits.
                            if (!onSuccess) {
                                Crashlytics.getInstance().recordException(new Exception("Failed to connect to "+ realQuery + " after " + tryTimes + " attempts."));
                                return;
                            }

                            // Headers are read only while a paging run has set the matching flag
                            // and the URL contains the path text. A non-numeric header makes
                            // parseInt throw into the outer catch below.
                            if (getAccessEventsHeaders && (realQuery.contains("AccessEvents"))) {
                                if (httpsUrlConnection.getHeaderField("start") != null) {
                                    startAccessEvents = Integer.parseInt(httpsUrlConnection.getHeaderField("start"));
                                }

                                if (httpsUrlConnection.getHeaderField("limit") != null) {
                                    limitAccessEvent = Integer.parseInt(httpsUrlConnection.getHeaderField("limit"));
                                }

                                // 'total' is taken only while the counter is 0, so the first
                                // response of a run fixes it.
                                if (httpsUrlConnection.getHeaderField("total") != null && totalAccessEvents == 0) {
                                    totalAccessEvents = Integer.parseInt(httpsUrlConnection.getHeaderField("total"));
                                }

                                if (httpsUrlConnection.getHeaderField("fromLastEditDate") != null) {
                                    lastEditDateFromHeader = httpsUrlConnection.getHeaderField("fromLastEditDate");
                                }
                            }

                            // User paging headers, under the same rules as the access-event
                            // headers.
                            if (getUsersHeaders && (realQuery.contains("userlist"))) {
                                if (httpsUrlConnection.getHeaderField("start") != null) {
                                    startUsers = Integer.parseInt(httpsUrlConnection.getHeaderField("start"));
                                }

                                if (httpsUrlConnection.getHeaderField("limit") != null) {
                                    limitUser = Integer.parseInt(httpsUrlConnection.getHeaderField("limit"));
                                }

                                if (httpsUrlConnection.getHeaderField("total") != null && totalUsers == 0) {
                                    totalUsers = Integer.parseInt(httpsUrlConnection.getHeaderField("total"));
                                }

                                if (httpsUrlConnection.getHeaderField("fromLastEditDate") != null) {
                                    lastUserEditDateFromHeader = httpsUrlConnection.getHeaderField("fromLastEditDate");
                                }
                            }

                            // Visitor-schedule paging headers, under the same rules; the header
                            // date goes to its own field.
                            if (getVisitorSchedulesHeaders && (realQuery.contains("VisitorSchedules"))) {
                                if (httpsUrlConnection.getHeaderField("start") != null) {
                                    startVisitorSchedules = Integer.parseInt(httpsUrlConnection.getHeaderField("start"));
                                }

                                if (httpsUrlConnection.getHeaderField("limit") != null) {
                                    limitVisitorSchedules = Integer.parseInt(httpsUrlConnection.getHeaderField("limit"));
                                }

                                if (httpsUrlConnection.getHeaderField("total") != null && totalVisitorSchedules == 0) {
                                    totalVisitorSchedules = Integer.parseInt(httpsUrlConnection.getHeaderField("total"));
                                }

                                if (httpsUrlConnection.getHeaderField("fromLastEditDate") != null) {
                                    lastVisitorSchedulesEditDateFromHeader = httpsUrlConnection.getHeaderField("fromLastEditDate");
                                }
                            }

                            // Only 2xx responses are read; any other code is logged and leaves bis
                            // null, so nothing is imported.
                            int status;
                            BufferedInputStream bis = null;

                            try {
                                status = httpsUrlConnection.getResponseCode();

                                if (status >= 200 && status < 300) {
                                    bis = new BufferedInputStream((httpsUrlConnection.getInputStream()));
                                } else {
                                    Crashlytics.getInstance().log("Error: response code " + status);
                                }
                            } catch (Exception e) {
                                Crashlytics.getInstance().log("Error: response code " + httpsUrlConnection.getResponseCode());
                                Crashlytics.getInstance().log("Error: response message " + httpsUrlConnection.getResponseMessage());
                                Crashlytics.getInstance().recordException(TAG, e);
                            }

                            // The before hook runs even when no body was obtained, so its changes
                            // commit without replacement data.
                            if (before != null) {
                                before.onPreExecute(realm2);
                            }

                            if (bis != null) {
                                // The body is parsed with Gson first to tell a single object from
                                // an array. An object goes to createOrUpdateObjectFromJson, an
                                // array to createOrUpdateAllFromJson, and anything else is only
                                // logged.
                                JsonElement je = JsonParser.parseReader(new InputStreamReader(bis));

                                if (je.isJsonObject()) {
                                    String text = je.getAsJsonObject().toString();
                                    text = JSONHelper.fixDates(text);

                                    try {
                                        realm2.createOrUpdateObjectFromJson(entityName, text);
                                    } catch (Exception ex) {
                                        Crashlytics.getInstance().recordException(ex);
                                    }

                                } else if (je.isJsonArray()) {
                                    String text = je.getAsJsonArray().toString();
                                    text = JSONHelper.fixDates(text);

                                    try {
                                        realm2.createOrUpdateAllFromJson(entityName, text);
                                    } catch (Exception ex) {
                                        Crashlytics.getInstance().recordException(ex);
                                    }
                                } else {
                                    Crashlytics.getInstance().log("Invalid JSON string");
                                }
                            }
                        }
                    } catch(Exception e) {
                        // Exceptions inside the body reset paging and hide progress. They are
                        // shown on the main thread, and the transaction then commits whatever
                        // realm2 holds.
                        realmLoadingMessage = "";
                        resetPartialLoadVariables();
                        new Handler(Looper.getMainLooper()).post(()->hideProgress(activity, "catch triggered " + e.getMessage()));

                        if (activity != null) {
                            new Handler(Looper.getMainLooper()).post(()->ExceptionHelper.handleException(Objects.requireNonNull(activity).getContext(), e));
                        }
                    }

                }, ()-> {
                    // Same completion steps as the non-paged branch: clear the combined text, hide
                    // progress and resume the caller.
                    if (!realm.isClosed()){
                        Log.d("LoadRealmData", " After: Class: " + entityName.toString() + " Size: " + realm.where(entityName).findAll().size());
                        realmLoadingMessage = "";
                        new Handler(Looper.getMainLooper()).post(()->hideProgress(activity, originalMessage));

                        Logger.v(TAG, "loadRealmDataFromService: " + originalMessage);

                        if (transaction != null) {
                            transaction.onSuccess();
                        }
                    }
                }, e -> {
                    // A failed commit resets paging, reports a server error and still resumes the
                    // caller.
                    realmLoadingMessage = "";
                    resetPartialLoadVariables();
                    new Handler(Looper.getMainLooper()).post(()->hideProgress(activity, "error triggered"));

                    if (activity != null) {
                        ExceptionHelper.handleException(Objects.requireNonNull(activity).getContext(), "Server Error", e);
                    }

                    if (transaction != null) {
                        transaction.onSuccess();
                    }
                });
            } catch (Exception e) {

            }
        }
    }

    /**
     * Returns with no activity, and also for one specific main activity class while access events
     * are disabled. Activities that support their own progress handle it; otherwise the shared
     * dialog is shown, and any failure is ignored.
     */
    private static void showProgress(IAsyncActivity activity) {

        if (activity == null) {
            return;
        }

        // The class is compared by its full name, ignoring case.
        if ((activity.getClass().getName()).equalsIgnoreCase(("com.galvanix.accesscontrol.MainActivity")) && !OpenItemData.getInstance().hasAccessEvents()) {
            return;
        }

        // An activity that supports progress handles the display itself, so the shared dialog is
        // not shown.
        if (activity instanceof IAsyncActivityProgress) {
            IAsyncActivityProgress progress = ((IAsyncActivityProgress)activity);

            if (progress.isProgressSupported()) {
                progress.onProgressStarted();
                return;
            }
        }

        try {
            if (RealmHelper.progress != null) {
                RealmHelper.progress.get().show();
            }
        } catch(Exception e) {

        }
    }

    /**
     * Puts all three paging runs back to their start. Page sizes and header-derived dates keep
     * their values.
     */
    private static void resetPartialLoadVariables() {
        startAccessEvents = 0;
        totalAccessEvents = 0;
        getAccessEventsHeaders = false;
        initialAccessEventTime = null;

        startUsers = 0;
        totalUsers = 0;
        getUsersHeaders = false;
        initialUserTime = null;

        startVisitorSchedules = 0;
        totalVisitorSchedules = 0;
        getVisitorSchedulesHeaders = false;
    }

    /**
     * Merges the message into realmLoadingMessage, newest on top. Activities with their own
     * progress get the merged text; otherwise a dialog is created when needed and either updated
     * or shown. Nothing happens while the app is in the background, and a finishing activity hides
     * progress instead.
     */
    private static void updateProgress(IAsyncActivity activity,String message) {
        if (activity != null && !OpenItemData.getInstance().isInBackground()) {
            // Example: current text 'Loading Users' followed by 'Loading Events....' gives
            // 'Loading Events....\nLoading Users'. A message already present is not added twice.
            if (!StringHelper.isNullOrEmpty(realmLoadingMessage) && !realmLoadingMessage.contains(message)) {
                realmLoadingMessage = message + "\n" + realmLoadingMessage;
            } else if (StringHelper.isNullOrEmpty(realmLoadingMessage)) {
                realmLoadingMessage = message;
            }

            if (activity instanceof IAsyncActivityProgress) {
                IAsyncActivityProgress progress = ((IAsyncActivityProgress)activity);

                if (progress.isProgressSupported()) {
                    progress.onProgressUpdated(realmLoadingMessage);
                    return;
                }
            }

            // Background is checked again here because the state may have changed since the check
            // above.
            if (!activity.isFinishing() && !OpenItemData.getInstance().isInBackground()) {
                if (progress == null || progress.get() == null) {
                    progress = new WeakReference<>(new ProgressDialog(activity.getContext()));
                }

                // A dialog already showing gets the merged text through the activity. A new one
                // shows only this message and is handed to the activity with setDialog.
                if (progress != null && progress.get() != null && progress.get().isShowing()) {
                    activity.updateDialogWithMessage(realmLoadingMessage);
                } else if (progress != null && progress.get() != null && !progress.get().isShowing()) {
                    progress.get().setMessage(message);
                    showProgress(activity);
                    activity.setDialog(progress.get());
                }
            } else {
                hideProgress(activity, "else triggered");
            }
        }
    }

    /**
     * Removes the message from realmLoadingMessage and stops progress. The dialog is dismissed
     * only when it is showing, the activity is not finishing and the app is in the foreground.
     */
    private static void hideProgress(IAsyncActivity activity, String message) {
        // While the default realm on this thread is inside a transaction, nothing is changed and
        // the call is only logged.
        if (!Realm.getDefaultInstance().isInTransaction()) {
            if (!StringHelper.isNullOrEmpty(message)) {
                // The copy preceded by a newline is removed first, so 'A\nB' without 'B' becomes
                // 'A' with no stray line break.
                if (realmLoadingMessage.contains("\n" + message)) {
                    realmLoadingMessage = realmLoadingMessage.replace("\n" + message, "");
                } else if (realmLoadingMessage.contains(message)) {
                    realmLoadingMessage = realmLoadingMessage.replace(message, "");
                }
            }

            if (activity == null) {
                return;
            }

            if (activity instanceof IAsyncActivityProgress) {
                IAsyncActivityProgress progress = ((IAsyncActivityProgress)activity);

                if (progress.isProgressSupported()) {
                    progress.onProgressStopped(message);
                    return;
                }
            }

            try {
                // Dismissing is skipped for a finishing activity or in the background, and any
                // exception from the dialog is ignored.
                if (progress != null && progress.get() != null && progress.get().isShowing() && !activity.isFinishing() && !OpenItemData.getInstance().isInBackground()) {
                    progress.get().dismiss();
                }
            } catch(Exception e) { }
        } else {
            Logger.v(TAG, "hideProgress: Still In Transaction");
        }
    }
}
