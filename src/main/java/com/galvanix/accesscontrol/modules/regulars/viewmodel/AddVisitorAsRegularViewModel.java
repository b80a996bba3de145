/*
 * Backs the screen for picking a possible regular visitor and adding them as a regular.
 * Construction runs a forced refresh and an empty-query search, which lists every stored row. Each
 * search cancels the previous one, refreshes, then searches the local copy and posts to onSearch
 * and onRefresh, while addRegular posts to onAddRegular. onCleared cancels pending work and then
 * disposes the repository, which closes its Realm.
 */
package com.galvanix.accesscontrol.modules.regulars.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.modules.regulars.data.PossibleRegularVisitorsRepository;
import com.galvanix.accesscontrol.modules.regulars.data.interfaces.IPossibleRegularVisitorRepository;
import com.galvanix.accesscontrol.modules.regulars.data.model.AddRegularResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.RefreshResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.SearchResult;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract;
import com.garbezo.openitemcore.lib.utils.RealmHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * ViewModel to be used for adding a Visitor as regular
 */
public class AddVisitorAsRegularViewModel extends ViewModel {

    public String searchQuery = "";

    /**
     * Holds only the latest search, so a new query can cancel the one in flight.
     */
    public Disposable search;
    /**
     * Created lazily by addRegular and set back to null in onCleared.
     */
    private CompositeDisposable mDisposables;
    private final IPossibleRegularVisitorRepository repository;

    public MutableLiveData<SearchResult<PossibleRegularContract>> onSearch;
    public MutableLiveData<Event<AddRegularResult>> onAddRegular;
    public MutableLiveData<Event<RefreshResult>> onRefresh;

    public AddVisitorAsRegularViewModel() {

        repository = new PossibleRegularVisitorsRepository();

        onSearch = new MutableLiveData<>();
        onAddRegular = new MutableLiveData<>();
        onRefresh = new MutableLiveData<>();

        init();
    }

    private void init() {

        search(searchQuery, true);
    }


    /**
     * Search for to be possible regular visitors.
     * This makes use of refresh.
     *
     * @param query Query string for possible regular visitors
     * @param forceRefresh Reload the data from the server before searching
     */
    public void search(String query, boolean forceRefresh) {

        searchQuery = query;

        // Cancelling the running chain stops an earlier, slower search from posting after a newer
        // one.
        if (search != null && !search.isDisposed()) {

            search.dispose();
            search = null;
        }

        // A fresh builder for each call collects any refresh error and the search outcome into one
        // SearchResult.
        SearchResult.SearchResultBuilder<PossibleRegularContract> builder = new SearchResult.SearchResultBuilder<>();

        // The refresh runs on the io scheduler and then waits 500 ms. A refresh failure is stored
        // in the builder and swallowed, so the local search still runs, on the main thread, over
        // whatever is cached.
        search = repository.refresh(forceRefresh)      //Refresh data setting forcerefresh (If force or if time elapsed)
                .subscribeOn(Schedulers.io())
                .delay(500, TimeUnit.MILLISECONDS)
                .doOnError(builder::setException)
                .onErrorComplete()
                .andThen(repository.search(query)      //Perform a search for the query
                    .subscribeOn(AndroidSchedulers.mainThread()))
                .subscribe(result -> {

                    // Only results, count and query are copied from the repository's result, so
                    // any error in the posted result comes from the refresh step.
                    builder.setResults(result.getResults())
                            .setCount(result.getCount())
                            .setQuery(result.getQuery());

                    //Search Completed. Run on UI Thread.
                    onSearch.postValue(builder.build());
                    // onRefresh reports no error on this path; a swallowed refresh failure shows
                    // only through onSearch.
                    onRefresh.postValue(new Event<>(new RefreshResult()));
                }, e -> {

                    builder.setException(e);
                    onSearch.postValue(builder.build());
                    onRefresh.postValue(new Event<>(new RefreshResult(e)));
                });
    }

    /**
     * Adds a possible regular as a regualr of the property or entity
     *
     * @param contract Contract to add as regular
     */
    public void addRegular(PossibleRegularContract contract) {

        // The identifier is read from a copy made through RealmHelper. If there is no copy or the
        // identifier is empty, nothing is sent and no event is posted.
        PossibleRegularContract contr = RealmHelper.copyFromRealm(contract);
        String personIdentifier = "";

        if (contr != null)
            personIdentifier = contr.realmGet$PersonIdentifier();

        //Only perform when there is identifier set
        if (contr != null && !StringHelper.isNullOrEmpty(personIdentifier)) {

            if (mDisposables == null) {

                mDisposables = new CompositeDisposable();
            }

            final String identifier = personIdentifier;
            // Success and failure both reach observers as one-shot Events on onAddRegular,
            // carrying either the identifier or the error.
            mDisposables.add(repository.addRegular(identifier)
                    .subscribe(() -> onAddRegular.postValue(new Event<>(new AddRegularResult(identifier))),
                            e -> onAddRegular.postValue(new Event<>(new AddRegularResult(e)))));
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        searchQuery = "";

        if (mDisposables != null && !mDisposables.isDisposed()) {

            mDisposables.dispose();
            mDisposables = null;
        }

        if (search != null && !search.isDisposed()) {

            search.dispose();
            search = null;
        }

        // The repository is disposed last, after both subscriptions that use it have been
        // cancelled.
        if (repository != null) {

            repository.dispose();
        }
    }
}
