/*
 * Keeps a local Realm copy of the possible regular visitors and talks to the server about them.
 * refresh fetches the list with get, writes it through cache and stamps timestampRefresh, skipping
 * the fetch when the last success is under an hour old unless forced. search queries the local
 * copy through the Realm opened in the constructor, and addRegular posts one person identifier to
 * the server. The shared Realm stays open until dispose closes it, after which search can only
 * report an error.
 */
package com.galvanix.accesscontrol.modules.regulars.data;

import android.util.Log;

import com.galvanix.accesscontrol.modules.regulars.data.interfaces.IPossibleRegularVisitorRepository;
import com.galvanix.accesscontrol.modules.regulars.data.model.SearchResult;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.coms.network.exceptions.InternalServerException;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.realm.Case;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PossibleRegularVisitorsRepository implements IPossibleRegularVisitorRepository {

    private static final String TAG = "PossibleRegularsRepo";

    /**
     * Opened on the constructing thread and used only by search; dispose closes it and sets it to
     * null.
     */
    private Realm mRealm = null;
    /**
     * Time of the last completed fetch-and-cache; it stays null until the first one succeeds, so
     * the first refresh always fetches.
     */
    private Date timestampRefresh;

    public PossibleRegularVisitorsRepository() {

        this.mRealm = Realm.getDefaultInstance();
    }

    /**
     * Returns Possible regular visitors meeting the given query.
     * This refers to the locally stored data.
     *
     * @param query Query string for Possible regular visitors
     * @return SearchResult containing all related information
     */
    @Override
    public Single<SearchResult<PossibleRegularContract>> search(String query) {

        // The query runs on the subscribing thread, and a Realm instance may only be used on the
        // thread that opened it, so subscribers must use the constructor's thread.
        return Single.create(emitter -> {

            if (mRealm == null || mRealm.isClosed()) {
            }
            else {

                try {

                    List<PossibleRegularContract> result;

                    // A non-empty query matches rows whose PersonIdentifier, VisitorName or
                    // ContactNumber contains it regardless of case, so "ab" finds "xABc"; a null
                    // or empty query returns every stored row.
                    if (!StringHelper.isNullOrEmpty(query)) {

                        result = mRealm
                                .where(PossibleRegularContract.class)
                                .contains("PersonIdentifier",
                                        query,
                                        Case.INSENSITIVE)
                                .or()
                                .contains("VisitorName",
                                        query,
                                        Case.INSENSITIVE)
                                .or()
                                .contains("ContactNumber",
                                        query,
                                        Case.INSENSITIVE)
                                .findAll();
                    }
                    else {

                        result = mRealm
                                .where(PossibleRegularContract.class)
                                .findAll();
                    }


                    if (result != null) {

                        emitter.onSuccess(new SearchResult<>(query, result.size(), result));
                    }
                    else {

                        emitter.onSuccess(new SearchResult(query, 0, null));
                    }
                }
                catch (Exception e) {

                    emitter.onError(e);
                }
            }

            // This line runs on every path. When the Realm is null or closed it is the only
            // signal, so the subscriber gets a SearchResult holding the error rather than an error
            // signal.
            emitter.onSuccess(new SearchResult(new Exception("Realm Null or Closed")));
        });
    }

    /**
     * Set force to true to request a reloading onto the remote server
     *
     * @param force Reload even if the last refresh is less than an hour old
     * @return Completable
     */
    @Override
    public Completable refresh(boolean force) {

        // A fetch happens when nothing was cached yet, when the last success is over an hour old,
        // or when forced. For example, a success at 10:00 is refetched on a call at 11:05, whose
        // cutoff is 10:05, but not on a call at 10:30.
        if (timestampRefresh == null || timestampRefresh.before(DateHelper.addHour(new Date(), -1)) || force) {

            // The timestamp is set only after cache completes, so a failed fetch or write leaves
            // it unchanged and the next call tries again.
            return get()
                    .flatMapCompletable(contract ->
                            cache(contract)
                                    .doOnComplete(() -> timestampRefresh = new Date()))
                    .subscribeOn(Schedulers.io());
        }

        return Completable.complete();
    }

    /**
     * Returns a list of possible regular visitors
     * from the server.
     *
     * @return Single emitting the possible regular visitors
     */
    @Override
    public Single<List<PossibleRegularContract>> get() {

        // The request sends no form fields; the JSON array in the reply is parsed element by
        // element below.
        return HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString("Contacts/PossibleFavorites"), new HashMap<>())
                .flatMap(result -> {

                    if (result != null) {

                        if (result.Error == null) {

                            List<PossibleRegularContract> contacts = new ArrayList<>();

                            // A reply without an array yields an empty list rather than an error.
                            if (result.JSONArrayResult != null) {

                                for (int x = 0; x < result.JSONArrayResult.length(); x++) {

                                    try {
                                        contacts.add(new PossibleRegularContract((JSONObject) result.JSONArrayResult.get(x)));
                                    }
                                    catch (Exception ex) {

                                        // An element that fails to parse is recorded and skipped,
                                        // so one bad entry does not fail the whole list.
                                        Crashlytics.getInstance().recordException(ex);
                                    }
                                }
                            }

                            return Single.just(contacts);
                        }
                        else {

                            return Single.error(result.Error);
                        }
                    }

                    return Single.error(new InternalServerException("NullResponseException"));
                });
    }

    /**
     * Saves/Updates given data to the locale data set
     *
     * @param contacts All possible regular visitors
     * @return A completable task
     */
    @Override
    public Completable cache(List<PossibleRegularContract> contacts) {

        return Completable.create(emitter ->{

            // A Realm is opened and closed here instead of using mRealm, so the write works on the
            // io thread that refresh subscribes on.
            try (Realm realm = Realm.getDefaultInstance()) {

                // Inserts new contracts and overwrites stored ones that share a primary key;
                // stored rows missing from the list are kept.
                realm.executeTransaction(r -> r.copyToRealmOrUpdate(contacts));
                emitter.onComplete();
            }
            catch (Exception ex) {

                Log.e(TAG, "(onException) " + ex.toString());
                emitter.onError(ex);
            }
        });
    }

    /**
     * Adds a personIdentifer as a regaulr to the
     * server.
     *
     * @param personIdentifier Identifier of the person to add
     * @return Completable completing when the server accepted the request
     */
    @Override
    public Completable addRegular(String personIdentifier) {

        String url = APIHelper.getBaseUrlWithPathString("Contacts/AddFavorite");
        HashMap<String, String> params = new HashMap<>();
        params.put("PersonIdentifier", personIdentifier);

        // Completes only when the reply is non-null and has no Error; otherwise the Error or an
        // InternalServerException is signalled.
        return HttpClientHelper.volleyPOSTFormDataWithObservable(url, params)
                .flatMapCompletable(result -> {

                    if (result != null) {

                        if (result.Error == null) {

                            return Completable.complete();
                        }
                        else {

                            return Completable.error(result.Error);
                        }
                    }

                    return Completable.error( new InternalServerException("NullResponseException"));
                });

    }


    @Override
    public void dispose() {

        // Calling this again, or on a closed Realm, does nothing.
        if (mRealm == null || mRealm.isClosed()) {

        }
        else {

            mRealm.close();
            mRealm = null;
        }
    }


}
