/*
 * The view model keeps the last query and runs only one search at a time. Each search first
 * refreshes from the server on an I/O thread, then searches the cache on the main thread, and
 * posts both the results and the refresh outcome. Schedule and removal calls post their results,
 * or a failure result naming the visitor, to their own LiveData. Everything pending is disposed
 * when the view model is cleared.
 */
package com.galvanix.accesscontrol.modules.regulars.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.regulars.data.RegularVisitorsRepository;
import com.galvanix.accesscontrol.modules.regulars.data.interfaces.IRegularVisitorRepository;
import com.galvanix.accesscontrol.modules.regulars.data.model.AddScheduleResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.RefreshResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.RemoveRegularResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.RemoveScheduleResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.SearchResult;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.garbezo.openitemcore.lib.utils.RealmHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * ViewModel of the regular visitors list: searches the cached regulars after refreshing them from
 * the server, and gives regulars a schedule, takes it away, or removes them.
 */
public class RegularVisitorsViewModel extends ViewModel {

    /**
     * This is kept so that refresh() can repeat the last search.
     */
    public String searchQuery = "";

    /**
     * This holds the search in flight. A new search disposes it, so a slower earlier result cannot
     * overwrite a newer one.
     */
    private Disposable search;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private final IRegularVisitorRepository repository;

    public final MutableLiveData<SearchResult<RegularVisitorContract>> onSearch = new MutableLiveData<>();
    public final MutableLiveData<Event<RefreshResult>> onRefresh = new MutableLiveData<>();
    public final MutableLiveData<Event<AddScheduleResult>> onAddSchedule = new MutableLiveData<>();
    public final MutableLiveData<Event<RemoveScheduleResult>> onRemoveSchedule = new MutableLiveData<>();
    public final MutableLiveData<Event<RemoveRegularResult>> onRemoveRegular = new MutableLiveData<>();

    public RegularVisitorsViewModel() {
        // The repository opens a Realm in its constructor, on the thread that searches later.
        repository = new RegularVisitorsRepository();
    }

    /**
     * This forces a server refresh and keeps the current query.
     */
    public void refresh() {
        refresh(true);
    }

    public void refresh(boolean force) {
        search(searchQuery, force);
    }

    /**
     * Refreshes the regulars from the server (when forced or when the cache is old), then searches
     * them. A failed refresh is kept on the result, so cached regulars still show with a warning.
     */
    public void search(String query, boolean forceRefresh) {
        searchQuery = query;

        if (search != null && !search.isDisposed()) {
            search.dispose();
            search = null;
        }

        // The builder is shared by the refresh error handler and the search callbacks, so a
        // refresh error ends up on the same result as the cached hits.
        SearchResult.SearchResultBuilder<RegularVisitorContract> builder = new SearchResult.SearchResultBuilder<>();

        // onErrorComplete turns a failed refresh into completion, so the search still runs. For
        // example, if the refresh times out and the cache holds 3 matches, onSearch gets those 3
        // matches plus the timeout, and onRefresh gets the timeout. The search is subscribed on
        // the main thread.
        search = repository.refresh(forceRefresh)
                .subscribeOn(Schedulers.io())
                .doOnError(builder::setException)
                .onErrorComplete()
                .andThen(repository.search(query)
                        .subscribeOn(AndroidSchedulers.mainThread()))
                .subscribe(result -> {
                    builder.setResults(result.getResults())
                            .setCount(result.getCount())
                            .setQuery(result.getQuery());

                    // postValue is used because the callback's thread is not fixed here.
                    onSearch.postValue(builder.build());
                    // The refresh error is null when the refresh succeeded.
                    onRefresh.postValue(new Event<>(new RefreshResult(builder.build().getError())));
                }, e -> {
                    // A failed search carries whatever the builder holds, with its error replaced
                    // by the search error.
                    builder.setException(e);
                    onSearch.postValue(builder.build());
                    onRefresh.postValue(new Event<>(new RefreshResult(e)));
                });
    }

    /**
     * The GUID is read before subscribing, so a failure result can still name the visitor.
     * Threading is left to the repository's Single.
     */
    public void addSchedule(AppData appData, RegularVisitorContract contract) {
        final String visitorGUID = contract.realmGet$VisitorGuid();
        mDisposables.add(repository.addSchedule(appData.getMemberNumber(), contract)
                .subscribe(result -> onAddSchedule.postValue(new Event<>(result)),
                        e -> onAddSchedule.postValue(new Event<>(new AddScheduleResult(visitorGUID, e)))));
    }

    public void removeSchedule(AppData appData, RegularVisitorContract contract) {
        RegularVisitorContract visitor = RealmHelper.copyFromRealm(contract);
        final String visitorGUID = visitor.realmGet$VisitorGuid();
        // A visitor with no schedule sends a null schedule GUID.
        final String scheduleGUID = visitor.realmGet$VisitorSchedule() != null ? visitor.realmGet$VisitorSchedule().realmGet$VisitorScheduleGuid() : null;
        mDisposables.add(repository.removeSchedule(visitorGUID, scheduleGUID)
                .subscribe(result -> onRemoveSchedule.postValue(new Event<>(result)),
                        e -> onRemoveSchedule.postValue(new Event<>(new RemoveScheduleResult(visitorGUID, e)))));
    }

    public void removeRegular(RegularVisitorContract contract) {
        RegularVisitorContract visitor = RealmHelper.copyFromRealm(contract);
        final String visitorGUID = visitor.realmGet$VisitorGuid();
        // Both identifiers are read from the copy before the call starts.
        mDisposables.add(repository.remove(visitorGUID, visitor.realmGet$PersonIdentifier())
                .subscribe(result -> onRemoveRegular.postValue(new Event<>(result)),
                        e -> onRemoveRegular.postValue(new Event<>(new RemoveRegularResult(visitorGUID, e)))));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Pending calls are disposed before the repository is released.
        mDisposables.dispose();
        if (search != null && !search.isDisposed()) search.dispose();
        repository.dispose();
    }
}
