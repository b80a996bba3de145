/*
 * Backs the screen for adding a regular visitor. It refreshes the locally stored possible regulars
 * from the server, queries them by name from Realm, and sends a chosen one to be added. Outcomes
 * are published as one-shot Event wrappers on LiveData: refresh reports an error and an item
 * count, and add reports an error, or null on success. Requests are held in a CompositeDisposable
 * and the Realm opens with the view model; onCleared releases both, so neither may be used
 * afterward.
 */
package com.galvanix.accesscontrol.modules.visitors.model;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddPossibleViewModel extends ViewModel {

    private static final String TAG = "AddPossibleViewModel";
    /**
     * A single shared instance is reported for every empty server response, so its stack trace
     * reflects class loading, not the failure.
     */
    private static final Exception ServerException = new Exception("Server Exception. Please try again later.");
    private static final Exception NullResultsException = new Exception("Null Results Exception. Please try again later.");

    /**
     * Realm instances are bound to the thread that opens them; this one serves the name queries
     * and the refresh transaction until onCleared.
     */
    private Realm mRealm = Realm.getDefaultInstance();

    private final MutableLiveData<Event<Pair<Throwable, Integer>>> mOnRefresh = new MutableLiveData<>();
    public LiveData<Event<Pair<Throwable, Integer>>> onRefresh() { return mOnRefresh; }
    /**
     * setValue must run on the main thread, so every path that reaches these setters has to
     * deliver its results there.
     */
    private void onRefresh(Throwable throwable, Integer items){
        mOnRefresh.setValue(new Event<>(new Pair<>(throwable, items)));
    }

    private final MutableLiveData<Event<RealmResults<PossibleRegularContract>>> mOnSearch = new MutableLiveData<>();
    /**
     * Publishes the live query results as an event; queryPossibleRegulars runs the same query but
     * returns it directly.
     */
    public void onSearch(String name){
        onSearch(VisitorsRepository.QueryPossibleRegulars(mRealm, name));
    }
    public LiveData<Event<RealmResults<PossibleRegularContract>>> onSearch() { return mOnSearch; }
    private void onSearch(RealmResults<PossibleRegularContract> possibleRegulars){
        mOnSearch.setValue(new Event<>(possibleRegulars));
    }

    private final MutableLiveData<Event<Throwable>> mOnAddRegular = new MutableLiveData<>();
    public LiveData<Event<Throwable>> onAddRegular(){ return mOnAddRegular; }
    private void onAddRegular(Throwable throwable){
        mOnAddRegular.setValue(new Event<>(throwable));
    }

    private CompositeDisposable mDisposable;

    public AddPossibleViewModel() {

        super();

        mDisposable = new CompositeDisposable();
    }

    public RealmResults<PossibleRegularContract> queryPossibleRegulars(String name){
        return VisitorsRepository.QueryPossibleRegulars(mRealm, name);
    }

    public void requestPossibleRegulars(){

        mDisposable.add(VisitorsRepository.RequestPossibleRegulars().subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
            @Override
            public void onSuccess(HttpResponseResult response) {

                if (response != null){
                    // A server-side error is reported with a count of 0, while a missing array
                    // counts as a successful refresh of zero items and leaves stored rows
                    // untouched.
                    if (response.Error == null){
                        if (response.JSONArrayResult != null){

                            List<PossibleRegularContract> results = new ArrayList<>();

                            for(int i = 0; i < response.JSONArrayResult.length(); i++){

                                // Each element is parsed on its own; a bad one is recorded and
                                // skipped, so five elements with one failure store four.
                                try {

                                    results.add(new PossibleRegularContract((JSONObject) response.JSONArrayResult.get(i)));
                                }
                                catch (Exception ex){
                                    Crashlytics.getInstance().recordException(ex);
                                }
                            }

                            // Deleting every row before copying makes the local table mirror the
                            // server list; both steps run in one background transaction, so if it
                            // fails the old rows remain and the error is reported with a count of
                            // 0.
                            mRealm.executeTransactionAsync(trans -> {

                                trans.where(PossibleRegularContract.class).findAll().deleteAllFromRealm();
                                trans.copyToRealmOrUpdate(results);

                            }, () -> onRefresh(null, results.size()), (error) -> onRefresh(error, 0));

                        }
                        else {
                            onRefresh(null, 0);
                        }
                    }
                    else {
                        onRefresh(response.Error, 0);
                    }
                }
                else {
                    onRefresh(ServerException, 0);
                }
            }

            @Override
            public void onError(Throwable e) {

                // Transport failures pass a null count rather than 0, so observers must handle a
                // null Integer.
                onRefresh(e, null);
            }
        }));
    }

    public void addRegular(PossibleRegularContract contract) {

        if (contract != null) {

            // copyFromRealm detaches the object so it stays usable after this Realm closes and on
            // whichever thread sends the request; the contract must be a managed, valid Realm
            // object.
            Realm realm = Realm.getDefaultInstance();

            PossibleRegularContract regularContract = realm.copyFromRealm(contract);

            realm.close();

            mDisposable.add(VisitorsRepository.RequestAddPossibleRegular(regularContract).subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                @Override
                public void onSuccess(HttpResponseResult response) {

                    if (response != null) {
                        if (response.Error == null) {
                            onAddRegular(null);
                        }
                        else {
                            onAddRegular(response.Error);
                        }
                    }
                    else {
                        onAddRegular(ServerException);
                    }
                }

                @Override
                public void onError(Throwable e) {

                    onAddRegular(e);
                }
            }));
        }
        else {
            // A null contract fails immediately, without any network call.
            onAddRegular(new Exception("Unable to Create Regular. Please try again."));
        }
    }

    @Override
    protected void onCleared() {

        super.onCleared();

        // Disposing cancels pending requests so their callbacks don't post to a cleared view
        // model; nulling both fields makes a repeated call skip both blocks.
        if (mDisposable != null && !mDisposable.isDisposed()){
            mDisposable.dispose();
            mDisposable = null;
        }

        if (mRealm != null && !mRealm.isClosed()){
            mRealm.close();
            mRealm = null;
        }
    }
}
