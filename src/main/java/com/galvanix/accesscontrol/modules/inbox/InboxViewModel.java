/*
 * Backs the inbox screen: it holds the selectable filters and the current search term and filter,
 * and exposes search, export and delete outcomes as LiveData of Event wrappers. All data work goes
 * through Realm-backed repositories whose Rx streams are collected in one CompositeDisposable.
 * Errors are routed to onException and posted as failed results rather than thrown. Callers must
 * call search() first, because it creates the search LiveData and runs the initial search and
 * message load; term searches only take effect after that finishes. onCleared disposes the
 * subscriptions and closes the Realm the repositories share.
 */
package com.galvanix.accesscontrol.modules.inbox;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.selection.Selection;

import com.galvanix.accesscontrol.AppModuleViewModel;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.inbox.api.IInboxMessageRepository;
import com.galvanix.accesscontrol.modules.inbox.api.IInboxRepository;
import com.galvanix.accesscontrol.modules.inbox.api.InboxMessageRepository;
import com.galvanix.accesscontrol.modules.inbox.api.InboxRepository;
import com.galvanix.accesscontrol.modules.inbox.api.delete_messages.DeleteMessagesResult;
import com.galvanix.accesscontrol.modules.inbox.lib.Event;
import com.galvanix.accesscontrol.modules.inbox.model.ExportResult;
import com.galvanix.accesscontrol.modules.inbox.model.LoadResult;
import com.galvanix.accesscontrol.modules.inbox.model.SearchAction;
import com.galvanix.accesscontrol.modules.inbox.model.SearchResult;
import com.galvanix.accesscontrol.modules.inbox.model.filters.IInboxFilter;
import com.galvanix.accesscontrol.modules.inbox.model.filters.InboxFilter;
import com.galvanix.accesscontrol.modules.inbox.model.filters.InboxFilterAll;
import com.galvanix.accesscontrol.modules.inbox.model.filters.InboxFilterUrgent;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class InboxViewModel extends AppModuleViewModel {
    private static final String TAG = "InboxViewModel";
    private static final String EXPORT_FILENAME = "inbox";
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddhhmmss");
    /**
     * The order here is the display order: All, General, Urgent, an optional Courtesy entry, then
     * Promotions.
     */
    private final List<IInboxFilter> filters = new ArrayList<>();
    private IInboxRepository repository;
    private IInboxMessageRepository messageRepository;
    private MutableLiveData<Event<SearchResult>> search;
    private MutableLiveData<Event<ExportResult>> export;
    private MutableLiveData<Event<DeleteMessagesResult>> delete;
    private Realm realm;
    private String term = "";
    /**
     * Set once the initial search-and-load chain in search() ends, on success or error;
     * search(String) does nothing until then.
     */
    private boolean mInit = false;
    private IInboxFilter filter;
    private CompositeDisposable disposables;

    public InboxViewModel(Application app) {
        super(app);

        // Any failure during setup is only logged, so repository, messageRepository or realm may
        // be left null.
        try {
            InboxModule.debug(TAG, "(onCreateViewModel) Create View Model");

            disposables = new CompositeDisposable();
            realm = Realm.getDefaultInstance();
            export = new MutableLiveData<>();

            filters.add(new InboxFilterAll());
            filters.add(new InboxFilter(app.getString(R.string.inbox_filter_general),
                "GENERAL"));
            filters.add(new InboxFilterUrgent());

            // The Courtesy filter is offered only when pre-booking or regulars is enabled for the
            // app.
            if (AppData.getInstance().getMobileAppPreBook() ||
                AppData.getInstance().getMobileAppRegulars()) {
                filters.add(new InboxFilter(app.getString(R.string.inbox_filter_courtesy),
                    "COURTESY"));
            }

            filters.add(new InboxFilter(app.getString(R.string.inbox_filter_promotions),
                "PROMOTIONS"));
            // Both repositories share the one Realm instance opened above, which onCleared closes.
            repository = new InboxRepository(realm);
            messageRepository = new InboxMessageRepository(realm);
        } catch (Exception e) {
            InboxModule.debug(TAG, "(onCreateViewModel) Exception: " + e);
        }
    }

    /**
     * Returns null when the constructor failed before creating the repository; otherwise the
     * repository result is delivered on the Android main thread.
     */
    public Single<SearchResult> search(
        final IInboxFilter filter,
        final String term) {

        if (repository == null) return null;
        return repository
            .search(new SearchAction(term, filter))
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the first call creates the LiveData and starts loading; later calls return the same
     * instance. The chain first posts the quick search result marked pending, then fetches
     * messages and posts that LoadResult. On success observers see two values; on a failed load
     * they see the pending result followed by a failed LoadResult.
     */
    public LiveData<Event<SearchResult>> search() {
        if (search == null) {
            search = new MutableLiveData<>();

            InboxModule.debug(TAG, "(search) initial search");
            if (disposables != null) {
                disposables.add(search(getFilter(), "").flatMap(result -> {
                    search.postValue(new Event<>(result.setPending(true)));
                    return getMessages().subscribeOn(AndroidSchedulers.mainThread());
                }).doOnTerminate(() -> mInit = true).subscribe(result -> {
                    InboxModule.debug(TAG, "(onLoad) Received Messages");
                    search.postValue(new Event<>(result));
                }, e -> {
                    super.onException(e);
                    InboxModule.debug(TAG, "(onSearch) Exception: " + e);
                    search.postValue(new Event<>(new LoadResult(e)));
                }));
            }
        }

        return search;
    }

    /**
     * Calls made before the initial load finishes are dropped entirely, including the term, so a
     * term typed early is not remembered.
     */
    public void search(final String term) {
        InboxModule.debug(TAG, "onSearch", "Term: " + term);
        if (mInit) {
            this.term = term;
            disposables.add(search(getFilter(), term).subscribe(result -> search.postValue(new Event<>(result)),
                e -> {
                    super.onException(e);
                    search.postValue(new Event<>(new SearchResult(e)));
                }));
        }
    }

    /**
     * Unlike search(String), this runs even before mInit, and it stores the filter so that later
     * loads, exports and deletes use it. It posts to the search LiveData, so search() must have
     * created that first.
     */
    public void search(final IInboxFilter filter) {
        InboxModule.debug(TAG, "onFilter", "Filter: " + filter.getTag());
        this.filter = filter;

        String term = this.term;
        // A null stored term is searched as the empty string.
        if (StringHelper.isNullOrEmpty(term)) term = "";

        disposables.add(search(filter, term).subscribe(result -> search.postValue(new Event<>(result)), e -> {
            super.onException(e);
            search.postValue(new Event<>(new SearchResult(e)));
        }));
    }

    /**
     * Reloads messages with the stored term and filter and posts the LoadResult to the search
     * LiveData, which must already exist.
     */
    public void refresh(){
        disposables.add(getMessages().subscribeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            InboxModule.debug(TAG, "(refresh) Refreshed.");
            search.postValue(new Event<>(result));
        }, e -> {
            super.onException(e);
            InboxModule.debug(TAG, "(refresh) Exception: " + e);
            search.postValue(new Event<>(new LoadResult(e)));
        }));
    }


    /**
     * Uses the raw filter field, which is null until a filter is chosen, rather than getFilter's
     * default. Each successful fetch also fires a received-receipt request; its outcome is only
     * logged and does not affect the returned result.
     */
    private Single<LoadResult> getMessages() {
        InboxModule.debug(TAG, "(getMessages) Fetch Messages...");
        return repository.getMessages(new SearchAction(term, filter))
            .flatMap(result -> {
                sendReceivedReceipt();
                return Single.just(result);
            });
    }

    /**
     * With no filter chosen, returns General for client config key HH67 and All otherwise. The
     * default is a fresh instance on each call and is never stored.
     */
    public IInboxFilter getFilter() {
        if (filter == null &&
            "HH67".equalsIgnoreCase(OpenItemData.getInstance().getClientConfigKey())) {
            return new InboxFilter(getApplication().getString(R.string.inbox_filter_general),
                "GENERAL");
        }

        return (filter != null) ? filter : new InboxFilterAll();
    }

    public List<IInboxFilter> getFilters() {
        return filters;
    }

    public LiveData<Event<ExportResult>> export() {
        return export;
    }

    /**
     * Exports the messages matching the current term and effective filter. Failures are wrapped in
     * an ExportResult carrying the filename and posted without calling onException.
     */
    public void export(final String filename) {
        disposables.add(repository.export(
            getApplication().getApplicationContext(), filename, format, new SearchAction(term, getFilter()))
            .subscribe(result -> export.postValue(new Event<>(result)),
                e -> export.postValue(new Event<>(new ExportResult(filename, e)))));
    }

    /**
     * Exports only the selected messages, identified by the string keys of the RecyclerView
     * selection.
     */
    public void export(final String filename, Selection<String> selection) {
        disposables.add(repository.export(getApplication().getApplicationContext(), filename, format, selection)
            .subscribe(result -> export.postValue(new Event<>(result)),
                e -> {
                    super.onException(e);
                    export.postValue(new Event<>(new ExportResult(filename, e)));
                }));
    }

    public LiveData<Event<DeleteMessagesResult>> delete() {
        if (delete == null) delete = new MutableLiveData<>();

        return delete;
    }

    /**
     * Deletes every message matching the current term and effective filter, and posts an empty
     * DeleteMessagesResult on success.
     */
    public void deleteAll() {
        if (delete == null) delete = new MutableLiveData<>();

        disposables.add(repository.deleteMessages(new SearchAction(term, getFilter()))
            .subscribe(() -> delete.postValue(new Event<>(new DeleteMessagesResult())), e -> {
                super.onException(e);
                InboxModule.debug(TAG, "(onDelete) Exception: " + e);
                delete.postValue(new Event<>(new DeleteMessagesResult(e)));
            }));
    }

    /**
     * Removes a single message by GUID through the message repository rather than the inbox
     * repository.
     */
    public void delete(String guid) {
        if (delete == null) delete = new MutableLiveData<>();

        disposables.add(messageRepository.remove(guid)
            .subscribe(() -> delete.postValue(new Event<>(new DeleteMessagesResult())), e -> {
                super.onException(e);
                InboxModule.debug(TAG, "(onDelete) Exception: " + e);
                delete.postValue(new Event<>(new DeleteMessagesResult(e)));
            }));
    }

    /**
     * If the repository does not answer within 10000 ms, the timeout raises a TimeoutException,
     * which takes the error branch and posts a failed DeleteMessagesResult.
     */
    public void delete(final Selection<String> selection) {
        if (delete == null) delete = new MutableLiveData<>();

        disposables.add(repository.deleteMessages(selection)
            .timeout(10000, TimeUnit.MILLISECONDS)
            .subscribe(result -> delete.postValue(new Event<>(result)), e -> {
                super.onException(e);
                InboxModule.debug(TAG, "(onDelete) Exception: " + e);
                delete.postValue(new Event<>(new DeleteMessagesResult(e)));
            }));
    }

    /**
     * Marks as read the messages matching the stored term and the raw filter field; the outcome is
     * only logged.
     */
    public void markAsRead() {
        this.disposables.add(repository.markAsRead(new SearchAction(term, filter))
            .subscribe(() ->
                InboxModule.debug(TAG, "onMarkAsRead", "Marked Messages as Read Successfully."), e -> {
                super.onException(e);
                InboxModule.debug(TAG, "(onMarkAsRead) Exception: " + e.toString());
            }));
    }

    private void sendReceivedReceipt() {
        disposables.add(repository.sendReceivedReceipt().subscribe(() ->
            InboxModule.debug(TAG, "onSendReceivedReceipt", "Received Receipt Sent Successfully"), e -> {
            super.onException(e);
            InboxModule.debug(TAG, "onSendReceivedReceipt", "Exception: " + e);
        }));
    }

    /**
     * Builds a name of the form <app name>_inbox_<timestamp>.csv using the shared yyyyMMddhhmmss
     * format, in which hh is the 12-hour clock hour.
     */
    public String getExportFilename() {
        return getApplication().getString(R.string.app_name) +
            "_inbox_" + format.format(new Date()) + ".csv";
    }

    /**
     * Resets the term and filter, disposes every pending subscription and closes the shared Realm.
     * disposables is set to null, so no further calls may be made on this instance.
     */
    @Override
    protected void onCleared() {
        super.onCleared();

        filter = null;
        term = "";
        if (this.disposables != null && !this.disposables.isDisposed()) {
            this.disposables.dispose();
            this.disposables = null;
        }

        if (this.realm != null && !this.realm.isClosed()) realm.close();
    }
}
