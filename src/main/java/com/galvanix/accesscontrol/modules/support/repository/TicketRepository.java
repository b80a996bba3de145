/*
 * Moves support tickets between the server and the local Realm store, and exposes them to the UI.
 * Network calls are built as RxJava Singles that post parameters to SupportTickets endpoints.
 * ticketCreate subscribes by itself and reports through LiveData, while the other request methods
 * return the Single for the caller to subscribe to. findTicketByGuid downloads the full ticket
 * list, saves it through CommitSupportTickets, then searches it for one GUID. Instance queries and
 * ticketInsert use the Realm given to the constructor and skip work once it is closed; the static
 * helpers take a Realm argument or open the default one.
 */
package com.galvanix.accesscontrol.modules.support.repository;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.support.TicketState;
import com.galvanix.accesscontrol.modules.support.model.SupportTicketDetails;
import com.galvanix.accesscontrol.modules.support.model.TicketByGuidListener;
import com.galvanix.accesscontrol.utils.NetworkResponse;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.SupportTicket;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmTransaction;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.repositories.CustomerContractRepository;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;

public class TicketRepository {

    public static final String TAG = "TicketRepository";
    public static final String BLANK_QUERY_TYPE = "Type";

    /**
     * Collects the subscription started by each ticketCreate call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Used by the instance queries and ticketInsert, which check before each use that it is
     * non-null and open, since its owner may close it.
     */
    private final Realm mRealm;

    public TicketRepository(Realm realm) {
        this.mRealm = realm;
    }

    /**
     * Posts an empty parameter map to the list endpoint. findTicketByGuid reads a Tickets JSON
     * array from the result.
     */
    public static Single<HttpResponseResult> fetchSupportTickets() {

        String url = APIHelper.getBaseUrlWithPathString("/SupportTickets/ListJSON");
        HashMap<String, String> params = new HashMap<>();
        return HttpClientHelper.volleyPOSTFormDataWithObservable(url, params);
    }

    /**
     * Builds form fields from the ticket, adds the feedback type code and the photo only when they
     * are non-empty, and posts them. The returned LiveData stays empty until the request ends,
     * then receives one NetworkResponse: either the result, the server's Error, or the thrown
     * failure.
     */
    public MutableLiveData<NetworkResponse> ticketCreate(SupportTicket supportTicket, String photoData) {

        // A separate default Realm is opened only for asHashMap and is closed again before the
        // network call starts.
        Realm realm = Realm.getDefaultInstance();

        final MutableLiveData<NetworkResponse> createTicketRequest = new MutableLiveData<>();

        HashMap<String, String> supportTicketMap = supportTicket.asHashMap(realm);
        if (!StringHelper.isNullOrEmpty(supportTicket.getQueryFeedbackTypeCode()))
            supportTicketMap.put("supportTicketFeedbackTypeCode", supportTicket.getQueryFeedbackTypeCode());
        if (!StringHelper.isNullOrEmpty(photoData)) {
            try {
                supportTicketMap.put("photoData", photoData);
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
        }

        realm.close();

        String url = APIHelper.getBaseUrlWithPathString("/SupportTickets/CreateJSON");

        // The request runs on the IO scheduler, and the result is delivered on the main thread,
        // where MutableLiveData.setValue must be called.
        disposables.add(HttpClientHelper.volleyPOSTFormDataWithObservable(url, supportTicketMap).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {


            @Override
            public void onSuccess(HttpResponseResult httpResponseResult) {

                // A result carrying a non-null Error is wrapped as an error response even though
                // the Single succeeded. Transport failures come through onError instead.
                if (httpResponseResult.Error == null) {
                    createTicketRequest.setValue(new NetworkResponse(httpResponseResult));
                } else {
                    createTicketRequest.setValue(new NetworkResponse(httpResponseResult.Error));
                }
            }

            @Override
            public void onError(Throwable error) {

                createTicketRequest.setValue(new NetworkResponse(error));
            }
        }));

        return createTicketRequest;
    }

    /**
     * Fails at once, without a request, when no base URL is set. On success every listed ticket is
     * handed to CommitSupportTickets, whose write runs asynchronously, so the listener may be
     * called before the save finishes. The first ticket whose GUID equals supportTicketGuid goes
     * to onSuccess; otherwise onFailure receives a not-found error.
     */
    public static void findTicketByGuid(final io.realm.Realm realm, final String supportTicketGuid, final TicketByGuidListener listener) {

        if (!StringHelper.isNullOrEmpty(AppData.getInstance().getBaseUrl())) {
            new CompositeDisposable().add(fetchSupportTickets()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                        @Override
                        public void onSuccess(@io.reactivex.annotations.NonNull HttpResponseResult result) {

                            try {
                                JSONArray tickets = result.JSONObjectResult.getJSONArray("Tickets");

                                SupportTicket ticket = null;

                                // If building the list throws a JSONException, nothing is saved
                                // but the search below still runs. It can succeed only if the
                                // match comes before the failing entry; otherwise the outer catch
                                // reports the error.
                                try {
                                    List<SupportTicket> ticketsList = new ArrayList<>();

                                    for (int i = 0; i < tickets.length(); i++) {
                                        ticketsList.add(new SupportTicket(tickets.getJSONObject(i)));
                                    }

                                    CommitSupportTickets(realm, ticketsList, null, null);
                                } catch (JSONException ex) {
                                    Crashlytics.getInstance().recordException(ex);
                                }

                                for (int i = 0; i < tickets.length(); i++) {
                                    SupportTicket currentTicket = new SupportTicket(tickets.getJSONObject(i));
                                    // The comparison is exact and case-sensitive, and the loop
                                    // stops at the first match.
                                    if (currentTicket.getTicketGUID().equals(supportTicketGuid)) {
                                        ticket = currentTicket;
                                        break;
                                    }
                                }

                                if (ticket != null) {
                                    listener.onSuccess(ticket);
                                } else {
                                    listener.onFailure(new Exception("Ticket not found"));
                                }

                            } catch (JSONException ex) {

                                Crashlytics.getInstance().recordException(ex);
                                listener.onFailure(ex);
                            }
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            listener.onFailure(e);
                        }
                    }));
        } else {
            listener.onFailure(new Exception("Base URL is null or empty"));
        }
    }

    /**
     * Returns every stored ticket, newest creationDate first, or null when the Realm is missing or
     * closed. The RealmResults stay tied to mRealm and update as it changes.
     */
    public RealmResults<SupportTicket> getAllSupportTickets() {
        if (mRealm != null && !mRealm.isClosed()) {
            RealmResults<SupportTicket> tickets = mRealm.where(SupportTicket.class)
                    .sort("creationDate", Sort.DESCENDING)
                    .findAll();
            Log.i(TAG, "getAllSupportTickets: "+tickets.size());
            return tickets;
        }
        return null;
    }

    /**
     * Matches tickets whose GUID, description or queryType contains query in any letter case,
     * newest first. For example, the query "net" matches a description of "Network down".
     */
    public RealmResults<SupportTicket> getAllSupportTickets(String query) {
        if (mRealm != null && !mRealm.isClosed()) {
            return mRealm.where(SupportTicket.class)
                    .contains("ticketGUID", query, Case.INSENSITIVE)
                    .or()
                    .contains("description", query, Case.INSENSITIVE)
                    .or()
                    .contains("queryType", query, Case.INSENSITIVE)
                    .sort("creationDate", Sort.DESCENDING)
                    .findAll();
        }
        return null;
    }

    /**
     * This lookup and the ones below pass straight through to the SDK repositories and do not
     * touch mRealm.
     */
    public String[] getTicketTypes() {
        return LookupItemRepository.LookUpSupportTypes();
    }

    public String[] getTicketFeedbackType() {
        return LookupItemRepository.LookUpSupportTicketFeedbackType();
    }

    public String[] getTicketTypesByCategory(String query, String afterErrorTypeID)
    {
        return LookupItemRepository.LookUpSupportTypesByCategory(query, afterErrorTypeID);
    }

    public String[] getTicketGroups() {
        return LookupItemRepository.LookUpSupportGroups();
    }

    public ArrayList<IDisplayItem> getCustomers() {
        return CustomerContractRepository.LookUpCustomers();
    }

    /**
     * Stores the ticket in one synchronous transaction, overwriting any stored ticket with the
     * same primary key. Does nothing when the Realm is null or closed.
     */
    public void ticketInsert(final SupportTicket supportTicket) {
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.executeTransaction(realm -> mRealm.copyToRealmOrUpdate(supportTicket));
        }
    }

    /**
     * Posts to ReplyJSON followed by the GUID. The reply text and the photo are added only when
     * non-empty, and each photo gets a new random PhotoGuid on every call. The status ID is always
     * sent; the status name is sent only when given.
     */
    public static Single<HttpResponseResult> PostReply(String supportTicketGuid, int supportTicketStatusID, String supportTicketStatusName,  String reply, String photoData) {

        String path = APIHelper.getBaseUrlWithPath("SupportTickets/ReplyJSON") + "/" + supportTicketGuid;

        HashMap<String, Object> params = new HashMap<>();

        if (!StringHelper.isNullOrEmpty(reply)) {
            params.put("Reply", reply);
        }

        if (!StringHelper.isNullOrEmpty(photoData)) {
            params.put("PhotoGuid", UUID.randomUUID().toString());
            params.put("PhotoData", photoData);
        }



        if(!StringHelper.isNullOrEmpty(supportTicketStatusName))
        {
            android.util.Log.d(TAG, "SupportTicketStatusName: "+supportTicketStatusName);
            params.put("SupportTicketStatusName ", supportTicketStatusName);
        }
        params.put("SupportTicketStatusID", supportTicketStatusID);

        return HttpClientHelper.volleyPOSTWithObservable(path, params);
    }

    /**
     * Always sends the rating and the ticket id, and adds reviewComments only when non-empty.
     */
    public static Single<HttpResponseResult> PostCustomerSatisfactionRating(String id, int customerSatisfactionRating, String reviewComments) {

        String path = APIHelper.getBaseUrlWithPath("SupportTickets/CustomerSatisfactionRatingJson") + "";
        HashMap<String, Object> params = new HashMap<>();

        if (!StringHelper.isNullOrEmpty(reviewComments)) {
            params.put("reviewComments", reviewComments);
        }
        params.put("customerSatisfactionRating",customerSatisfactionRating);
        params.put("id", id);
        return HttpClientHelper.volleyPOSTWithObservable(path, params);
    }

    /**
     * Returns the first stored ticket with this GUID, or null when none matches or the Realm is
     * null or closed.
     */
    public static SupportTicket getTicket(Realm realm, String ticketGuid) {

        SupportTicket ticket = null;
        if (realm != null && !realm.isClosed()) {
            ticket = realm.where(SupportTicket.class)
                    .equalTo("ticketGUID", ticketGuid)
                    .findFirst();
        }

        return ticket;
    }

    /**
     * Saves the tickets through an asynchronous Realm transaction. A null or closed Realm is
     * reported to error, and nothing is written. Realm's async transactions need a Looper to
     * deliver their callbacks, so a call from a thread without one is re-posted to the main
     * thread.
     */
    public static void CommitSupportTickets(Realm realm, final List<SupportTicket> tickets, RealmTransaction.OnSuccess success, RealmTransaction.OnError error) {
        try {
            if (realm == null || realm.isClosed()) {
                if (error != null)
                    error.onError(new Exception("Realm is null or closed"));
                return;
            }

            if (Looper.myLooper() == null) {
                new Handler(Looper.getMainLooper()).post(() -> executeTransaction(realm, tickets, success, error));
            } else {
                executeTransaction(realm, tickets, success, error);
            }
        } catch (Exception ex) {
            // Exceptions thrown while scheduling are only recorded; error is not called for them.
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * When the call was re-posted, the Realm may have closed before it runs, so a default instance
     * is used in its place.
     */
    private static void executeTransaction(Realm realm, List<SupportTicket> tickets, RealmTransaction.OnSuccess success, RealmTransaction.OnError error) {
        try {
            if (realm.isClosed()) {
                executeTransactionInternal(Realm.getDefaultInstance(), tickets, success, error);
            } else {
                executeTransactionInternal(realm, tickets, success, error);
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    private static void executeTransactionInternal(Realm realm, List<SupportTicket> tickets, RealmTransaction.OnSuccess success, RealmTransaction.OnError error) {
        try {
            if (realm.isClosed()) {
                realm = Realm.getDefaultInstance();
            }

            // realm may be reassigned above, so a final copy is needed for the lambda to capture
            // it.
            Realm finalRealm = realm;
            // The first block runs on a background thread and copies the tickets through a Realm
            // opened from the same configuration. success then receives null, and error receives
            // the throwable from a failed transaction.
            realm.executeTransactionAsync(realm1 -> {
                Realm realmTMP = Realm.getInstance(finalRealm.getConfiguration());
                realmTMP.copyToRealmOrUpdate(tickets);
                realmTMP.close();
            }, () -> {
                if (success != null) {
                    success.onSuccess(null);
                }
            }, error1 -> {
                if (error != null) {
                    error.onError(error1);
                }
            });
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Logs the GUID to Crashlytics for crash context, then posts an empty body to GetEditJSON
     * followed by the GUID.
     */
    public static Single<HttpResponseResult> RequestTicketDetails(String ticketGuid) {

        Crashlytics.getInstance().log("Support Ticket GUID: " + ticketGuid);

        return HttpClientHelper.volleyPOSTWithObservable(APIHelper.getBaseUrlWithPathString("/supporttickets/GetEditJSON/" + ticketGuid), new HashMap<>());
    }

    /**
     * Copies the status name and colour from the fetched details onto the stored ticket in a
     * background transaction. A null Realm or a missing ticket is skipped silently.
     */
    public static void UpdateTicketDetails(Realm realm, String ticketGuid, SupportTicketDetails ticketDetails) {

        if (realm != null) {
            realm.executeTransactionAsync(realm1 -> {
                SupportTicket ticket = realm1.where(SupportTicket.class)
                        .equalTo("ticketGUID", ticketGuid)
                        .findFirst();

                if (ticket != null) {

                    ticket.setState(ticketDetails.SupportTicketStatusName);
                    ticket.setStateColor(ticketDetails.SupportTicketStatusColor);
                }
            });
        }
    }

    /**
     * Counts stored tickets using a short-lived default Realm that is closed in finally. A query
     * error is recorded and the count falls back to 0.
     */
    public static int QuerySupportTicketCount() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(SupportTicket.class).findAll().size();
        } catch (Exception ignore) {
            Crashlytics.getInstance().recordException(ignore);
        } finally {
            realm.close();
        }
        return 0;
    }

    /**
     * Matches a status name to a TicketState, ignoring letter case. Null, empty or unknown names
     * fall back to AwaitingConfirmation: "resolved" gives Resolved, while "Pending" gives
     * AwaitingConfirmation.
     */
    public static TicketState getStateType(String state) {
        if (StringHelper.isNullOrEmpty(state)) {
            return TicketState.AwaitingConfirmation;
        } else if (state.equalsIgnoreCase(TicketState.Logged.name())) {
            return TicketState.Logged;
        } else if (state.equalsIgnoreCase(TicketState.Investigating.name())) {
            return TicketState.Investigating;
        } else if (state.equalsIgnoreCase(TicketState.Resolved.name())) {
            return TicketState.Resolved;
        } else if (state.equalsIgnoreCase(TicketState.Reopened.name())) {
            return TicketState.Reopened;
        } else if (state.equalsIgnoreCase(TicketState.Closed.name())) {
            return TicketState.Closed;
        }

        return TicketState.AwaitingConfirmation;
    }

    /**
     * Maps an enum ordinal back to its state. Any number that is not the ordinal of Logged,
     * Investigating, Resolved, Reopened or Closed, such as -1, gives AwaitingConfirmation.
     */
    public static TicketState getStateType(int state) {
        if (state == TicketState.Logged.ordinal()) {
            return TicketState.Logged;
        } else if (state == TicketState.Investigating.ordinal()) {
            return TicketState.Investigating;
        } else if (state == TicketState.Resolved.ordinal()) {
            return TicketState.Resolved;
        } else if (state == TicketState.Reopened.ordinal()) {
            return TicketState.Reopened;
        } else if (state == TicketState.Closed.ordinal()) {
            return TicketState.Closed;
        }

        return TicketState.AwaitingConfirmation;
    }
}
