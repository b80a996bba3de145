/*
 * Drives the support ticket list: it fetches contacts and tickets, saves the tickets to Realm in
 * two stages and reports the outcome through one-shot events. The first 50 tickets are committed
 * with a callback that emits the response and the peek height. Any remaining tickets are committed
 * later on an io thread with no callback, so observers of the Realm query see them arrive
 * afterwards. Queries use a Realm opened when the object is built. Background work opens its own
 * Realm, and onCleared disposes the subscriptions and closes the shared Realm.
 */
package com.galvanix.accesscontrol.modules.support.model;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.support.repository.RealmLiveData;
import com.galvanix.accesscontrol.modules.support.repository.TicketRepository;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.SupportTicket;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SupportViewModel extends ViewModel {
    static final String TAG = "SupportViewModel";
    public String mDisclaimer;
    public String mManual;
    CompositeDisposable disposable = new CompositeDisposable();
    MutableLiveData<String> mFilterObservable = new MutableLiveData<>();
    MutableLiveData<Event<Pair<Throwable, RequestTicketResponse>>> mOnRequestTickets = new MutableLiveData<>();
    MutableLiveData<Event<Integer>> mOnToggle = new MutableLiveData<>();

    /**
     * Opened while the object is constructed; getSupportTickets results are bound to this
     * instance, which onCleared closes.
     */
    private final Realm mRealm = Realm.getDefaultInstance();
    TicketRepository repository = new TicketRepository(mRealm);

    public SupportViewModel() {
        mDisclaimer = AppData.getInstance().getMobileAppSupportDesc();
    }

    public void setFilter(String value) {
        mFilterObservable.setValue(value);
    }

    public LiveData<Event<Integer>> onTogglePeakHeight() {
        return mOnToggle;
    }
    public int QuerySupportTicketCount()
    {
        return TicketRepository.QuerySupportTicketCount();
    }

    public void onTogglePeakHeight(int val) {
        mOnToggle.setValue(new Event<Integer>(val));
    }

    public LiveData<String> onFilterChange() {
        return mFilterObservable;
    }

    /**
     * With no base URL configured nothing is requested and no event is emitted; otherwise the
     * fetch runs on io and its callbacks run on the main thread.
     */
    public void RequestSupportTickets() {
        final String baseUrl = AppData.getInstance().getBaseUrl();
        if (!StringHelper.isNullOrEmpty(baseUrl)) {
            disposable.add(TicketRepository.fetchSupportTickets().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                @Override
                public void onSuccess(HttpResponseResult result) {
                    try {
                        // A missing Contacts or Tickets array throws here and is reported as an
                        // error event.
                        JSONArray array = result.JSONObjectResult.getJSONArray("Contacts");
                        final JSONArray tickets = result.JSONObjectResult.getJSONArray("Tickets");
                        RequestTicketResponse response = processContacts(array);
                        // optString with a null fallback leaves the disclaimer and manual URL null
                        // when the keys are missing.
                        response.mDisclaimer = result.JSONObjectResult.optString("Disclaimer", null);
                        response.mUserManualURL = result.JSONObjectResult.optString("UserManualURL", null);
                        processFirst50Tickets(tickets, response);
                        // With 120 tickets, indices 0 to 49 are committed in processFirst50Tickets
                        // and 50 to 119 in this background task.
                        if (tickets.length() > 50) {
                            Schedulers.io().scheduleDirect(() -> {
                                // A Realm instance cannot be used across threads, so the
                                // background task opens its own; try-with-resources closes it.
                                try (Realm realm = Realm.getDefaultInstance()) {
                                    List<SupportTicket> tmpTickets = new ArrayList<>();
                                    for (int i = 50; i < tickets.length(); i++) {
                                        tmpTickets.add(new SupportTicket(tickets.getJSONObject(i)));
                                    }
                                    TicketRepository.CommitSupportTickets(realm, tmpTickets, null, null);
                                } catch (JSONException e) {
                                    Crashlytics.getInstance().recordException(e);
                                }
                            });
                        }
                    } catch (JSONException e) {
                        Crashlytics.getInstance().recordException(e);
                        onRequestTickets(e);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    onRequestTickets(e);
                }
            }));
        }
    }

    /**
     * Makes one SupportContact per array element; a malformed element throws JSONException, which
     * the caller reports as an error.
     */
    private RequestTicketResponse processContacts(JSONArray array) throws JSONException {
        RequestTicketResponse response = new RequestTicketResponse();
        response.mContacts = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            SupportContact contact = new SupportContact(array.getJSONObject(i));
            response.mContacts.add(contact);
        }
        return response;
    }

    private void processFirst50Tickets(JSONArray array, RequestTicketResponse response) throws JSONException {
        try (Realm realm = Realm.getDefaultInstance()) {
            final List<SupportTicket> supportTickets = new ArrayList<>();

            // Caps the batch at 50 but also handles shorter arrays: 30 tickets give a batch of 30,
            // and 0 gives an empty commit.
            final int batchSize = Math.min(array.length(), 50);

            for (int i = 0; i < batchSize; i++) {
                supportTickets.add(new SupportTicket(array.getJSONObject(i)));
            }
            // On success the event is first reset to null, then the response is posted and the
            // peek height is set to the batch size (at most 50); a commit failure is routed to the
            // error event.
            TicketRepository.CommitSupportTickets(realm, supportTickets,  t -> {
                mOnRequestTickets.setValue(null);
                onRequestTickets(response);
                onTogglePeakHeight(supportTickets.size());
            }, this::onRequestTickets);
        }
    }

    /**
     * Exactly one side of the pair is set: the throwable on failure, the response on success.
     */
    public void onRequestTickets(Throwable throwable) {
        mOnRequestTickets.setValue(new Event<>(new Pair<>(throwable, null)));
    }

    public void onRequestTickets(RequestTicketResponse supportResponse) {
        mOnRequestTickets.setValue(new Event<>(new Pair<>(null, supportResponse)));
    }

    public MutableLiveData<Event<Pair<Throwable, RequestTicketResponse>>> onRequestTickets() {
        return mOnRequestTickets;
    }

    /**
     * Wraps all stored tickets in a new RealmLiveData on every call, so each caller gets its own
     * observable.
     */
    public RealmLiveData<SupportTicket> getSupportTickets() {
        return new RealmLiveData<>(repository.getAllSupportTickets());
    }
    public RealmResults<SupportTicket> getSupportTickets(String queryType) {
        return repository.getAllSupportTickets(queryType);
    }

    /**
     * Disposing first stops a pending fetch from delivering to this cleared view model; the Realm
     * is closed only if it is still open.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (!mRealm.isClosed()) {
            mRealm.close();
        }
    }
}
