/*
 * Backs the ticket detail screen: it loads a ticket by GUID and fetches its server details into
 * Realm. It also posts replies and tracks the state the user picks. Each result is published as a
 * one-shot Event through LiveData. init must run before requestTicketDetails, which reads the GUID
 * of mSupportTicket. The Realm opened in the constructor is shared by every lookup and write, and
 * onCleared closes it.
 */
package com.galvanix.accesscontrol.modules.support.model;

import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.modules.support.repository.TicketRepository;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.helpers.communication.SupportTicket;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.realm.Realm;

public class TicketDetailViewModel extends ViewModel {
    public SupportTicket mSupportTicket;
    public SupportTicketDetails mTicketDetails;

    public Realm mRealm;
    /**
     * The plain fields hold the state as loaded; the Changed copies start equal to them and
     * diverge through onStateChange, so the screen can tell whether the state was edited.
     */
    public String mTicketState;
    public int mTicketStateId;
    public String mTicketChangedState;
    public int mTicketChangedStateId;
    private CompositeDisposable mDisposable = new CompositeDisposable();

    private final MutableLiveData<Event<SupportTicket>> mOnInit = new MutableLiveData<>();


    private final MutableLiveData<Event<String>> mOnPostReply = new MutableLiveData<>();
    private final MutableLiveData<Event<Pair<Throwable, SupportTicketDetails>>> mOnDetails = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> mOnStateChange = new MutableLiveData<>();

    public TicketDetailViewModel() {
        mRealm = Realm.getDefaultInstance();
    }


    /**
     * Reads from local Realm first; if the ticket is absent it asks the repository to find it. A
     * found ticket is re-read through mRealm by GUID, so mSupportTicket belongs to this view
     * model's Realm. A lookup failure is only recorded, so onInit emits nothing.
     */
    public void init(String ticketGuid) {
        mSupportTicket = TicketRepository.getTicket(mRealm, ticketGuid);
        if (mSupportTicket == null) {
            TicketRepository.findTicketByGuid(mRealm, ticketGuid, new TicketByGuidListener() {
                @Override
                public void onSuccess(SupportTicket supportTicket) {
                    mSupportTicket = TicketRepository.getTicket(mRealm, supportTicket.getTicketGUID());
                    handleTicketInitialization();
                }

                @Override
                public void onFailure(Throwable exception) {
                    Crashlytics.getInstance().recordException(exception);
                }
            });
        } else {
            handleTicketInitialization();
        }
    }

    /**
     * Does nothing for a null ticket. A valid ticket copies its state into both state pairs and
     * gets a change listener that re-emits onInit on every Realm change. onInit is emitted once
     * right away either way.
     */
    protected void handleTicketInitialization() {
        if (mSupportTicket != null) {
            try {
                if (mSupportTicket != null && mSupportTicket.isValid()) {

                    mTicketState = mSupportTicket.getState();
                    mTicketStateId = mSupportTicket.getStateId();
                    mTicketChangedState = mTicketState;
                    mTicketChangedStateId = mTicketStateId;

                    mSupportTicket.<SupportTicket>addChangeListener(this::onInit);
                } else {
                    Crashlytics.getInstance().log("Ticket not found in Realm or is invalid");
                }
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
            onInit(mSupportTicket);
        }
    }

    private void onInit(SupportTicket result) {
        mOnInit.setValue(new Event<SupportTicket>(result));
    }

    /**
     * The outcome is a message event: null means success, otherwise it holds the server error,
     * "Network Error" for a null result, or the exception message. No schedulers are set here, so
     * the Single must deliver on the main thread for setValue.
     */
    public void postReply(String supportTicketGuid, int position, String text, String imageGuid, String base64String) {
        Log.d("PostReply", "Post Reply View Model");
        try {

            mDisposable.add(TicketRepository.PostReply(supportTicketGuid, position, text, imageGuid, base64String)
                    .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                        @Override
                        public void onSuccess(HttpResponseResult result) {
                            Log.d("PostReply", "On Success");
                            if (result != null) {
                                if (result.Error == null) {
                                    mOnPostReply.setValue(new Event<>(null));
                                } else
                                    mOnPostReply.setValue(new Event<>(result.Error.getMessage()));
                            } else
                                mOnPostReply.setValue(new Event<>("Network Error"));
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d("PostReply", "On Error");
                            mOnPostReply.setValue(new Event<>(e.getMessage()));
                        }
                    }));
        } catch (Exception ex) {
            Log.d("PostReply", "Exception: " + ex.getMessage());
        }
    }

    public LiveData<Event<String>> onPostReply() {
        return mOnPostReply;
    }

    public LiveData<Event<SupportTicket>> onInit() {
        return mOnInit;
    }

    /**
     * Closes the Realm and then disposes and nulls mDisposable, so no request may be started after
     * clearing.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (mRealm != null) {
            mRealm.close();
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * On success the details are written to Realm under the current ticket's GUID, and both state
     * pairs reset to the server's status before the details event is emitted; every failure emits
     * a pair holding only the throwable.
     */
    public void requestTicketDetails(String guid) {
        mDisposable.add(TicketRepository.RequestTicketDetails(guid).subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
            @Override
            public void onSuccess(HttpResponseResult result) {
                if (result != null) {
                    if (result.Error == null) {
                        SupportTicketDetails detail = new SupportTicketDetails(result.JSONObjectResult);
                        TicketRepository.UpdateTicketDetails(mRealm, mSupportTicket.getTicketGUID(), detail);
                        mTicketState = detail.SupportTicketStatusName;
                        mTicketStateId = detail.SupportTicketStatusID;
                        mTicketChangedState = detail.SupportTicketStatusName;
                        mTicketChangedStateId = detail.SupportTicketStatusID;
                        mOnDetails.setValue(new Event<>(new Pair<>(null, detail)));
                    } else {
                        mOnDetails.setValue(new Event<>(new Pair<>(result.Error, null)));
                    }
                } else {
                    Crashlytics.getInstance().log("Failed to Receive a Valid Result.");
                    // A null result is turned into a synthetic exception so observers always get a
                    // throwable on failure.
                    mOnDetails.setValue(new Event<>(new Pair<>(new Exception("Network Connection Error"), null)));
                }
            }

            @Override
            public void onError(Throwable e) {
                mOnDetails.setValue(new Event<>(new Pair<>(e, null)));
            }
        }));
    }

    public MutableLiveData<Event<Pair<Throwable, SupportTicketDetails>>> onTicketDetails() {
        return mOnDetails;
    }

    /**
     * Only the state name is updated; mTicketChangedStateId keeps its earlier value.
     */
    public void onStateChange(String state) {
        mTicketChangedState = state;
        mOnStateChange.setValue(new Event<>(state));
    }

    public MutableLiveData<Event<String>> onStateChange() {
        return mOnStateChange;
    }
}
