/*
 * Keeps the inbox's local Realm message store in step with the remote message service, and exposes
 * each operation as an RxJava Single or Completable. Reads use queries from the private search
 * overloads, most of which exclude messages marked as deleted or inactive and sort newest first.
 * Writes go through executeTransactionAsync, whose success or error callback finishes the Rx
 * emitter. Loading fetches remote changes newer than the newest local lastModifiedDate and merges
 * them in, keeping the local read, synced and deleted flags. Deletion marks messages locally,
 * deletes them remotely, then removes only the confirmed ones. All operations share one Realm
 * instance, set only by the single-argument constructor, and each checks that it is set and open
 * before using it.
 */
package com.galvanix.accesscontrol.modules.inbox.api;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.selection.Selection;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.inbox.InboxModule;
import com.galvanix.accesscontrol.modules.inbox.api.cache.ICacheMessages;
import com.galvanix.accesscontrol.modules.inbox.api.delete_messages.DeleteMessages;
import com.galvanix.accesscontrol.modules.inbox.api.delete_messages.DeleteMessagesResult;
import com.galvanix.accesscontrol.modules.inbox.api.request_messages.IRequestMessages;
import com.galvanix.accesscontrol.modules.inbox.api.request_messages.RequestMessages;
import com.galvanix.accesscontrol.modules.inbox.api.request_messages.RequestMessagesResult;
import com.galvanix.accesscontrol.modules.inbox.api.search.ISearchMessages;
import com.galvanix.accesscontrol.modules.inbox.api.search_by_uuid.ISearchByUUID;
import com.galvanix.accesscontrol.modules.inbox.api.search_by_uuids.ISearchByUUIDs;
import com.galvanix.accesscontrol.modules.inbox.api.send_received_receipt.SendReceivedReceipt;
import com.galvanix.accesscontrol.modules.inbox.lib.CSVWriter;
import com.galvanix.accesscontrol.modules.inbox.model.ExportResult;
import com.galvanix.accesscontrol.modules.inbox.model.LoadResult;
import com.galvanix.accesscontrol.modules.inbox.model.SearchAction;
import com.galvanix.accesscontrol.modules.inbox.model.SearchResult;
import com.galvanix.accesscontrol.modules.inbox.model.filters.IInboxFilter;
import com.galvanix.accesscontrol.modules.inbox.model.filters.InboxFilterAll;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmException;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Inbox Repository provides access to run the operations for
 * the local message data store and the remote data source
 * for the inbox module.
 */
public class InboxRepository implements IInboxRepository {
    private static final String TAG = "InboxRepository";

    /**
     * The Realm instance that every operation reads and writes. It stays null unless the
     * single-argument constructor is used, and then each operation takes its null-or-closed guard
     * path. Realm instances are bound to their thread, so operations that touch it directly must
     * run on the thread that opened it.
     */
    private Realm mRealm;

    /**
     * Only the private debug helper checks this flag. The direct InboxModule.debug/info and Log.d
     * calls elsewhere log whatever its value.
     */
    private boolean mDebug = false;

    public InboxRepository()
    {

    }

    /**
     * The repository does not open or close this Realm. The caller owns its lifecycle, and a
     * closed instance makes the guards below fail.
     */
    public InboxRepository(Realm realm)
    {
        this.mRealm = realm;
    }

    public InboxRepository(IRequestMessages requestMessages, ISearchMessages messageSearch,
                           ISearchByUUID searchByUuid, ISearchByUUIDs searchByUuids,
                           ICacheMessages cacheMessages)
    {
    }

    /**
     * Returns this so the call can be chained after construction, e.g. new
     * InboxRepository(realm).setDebug(true).
     */
    public InboxRepository setDebug(boolean enabled) {
        this.mDebug = enabled;
        return this;
    }

    /**
     * Forwards to InboxModule.debug only when mDebug is true; sendReceivedReceipt is its only
     * caller here.
     */
    private void debug(String tag, String message)
    {
        if( this.mDebug ) { InboxModule.debug(tag, message); }
    }

    @Override
    public Single<SearchResult> search(String uuid)
    {
        // The checks and the query run at subscription, not when search is called. A blank GUID
        // fails before the store is touched, and a GUID with no match still succeeds, with a
        // SearchResult holding a null message.
        return Single.create(new SingleOnSubscribe<SearchResult>() {
            @Override
            public void subscribe(SingleEmitter<SearchResult> emitter) {
                if (StringHelper.isNullOrEmpty(uuid)) { emitter.onError(new Exception("InvalidMessageGUID")); return; }
                if (mRealm == null || mRealm.isClosed()) { emitter.onError(new RealmException("RealmNullOrClosedException")); return; }
                InboxMessage message = searchByMessageID(mRealm, uuid).findFirst();
                InboxModule.debug(TAG, "onSearch", "Local Search MessageGUID ( " + uuid + " ) Message: " + message);
                emitter.onSuccess(new SearchResult(message));
            }
        });
    }

    @Override
    public Single<SearchResult> search(final SearchAction search)
    {
        // A null action fails at once with an already-errored Single, so no subscription work is
        // set up.
        if( search == null ) { return Single.error(new Exception("InvalidSearchException")); }
        // The result is delayed 500 ms by delay(), whose default scheduler is the computation
        // scheduler. Downstream therefore receives it off the main thread unless it uses
        // observeOn.
        return Single.create(new SingleOnSubscribe<SearchResult>() {
            @Override
            public void subscribe(SingleEmitter<SearchResult> emitter) {
                if (mRealm == null || mRealm.isClosed()) { emitter.onError(new Exception("Realm Closed")); return; }
                // findAllAsync returns live results straight away and fills them in the
                // background. The SearchResult can be emitted before the rows are loaded. Realm
                // async queries need a Looper thread, so subscription happens on the main thread.
                RealmResults<InboxMessage> results = search(mRealm, search.getTerm()).findAllAsync();
                InboxModule.info( TAG, "(onSearch) Term: " + search.getTerm() + " Filter: " + search.getFilter() );
                emitter.onSuccess(new SearchResult(search.getTerm(), search.getFilter(), results));
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).delay(500, TimeUnit.MILLISECONDS);
    }

    /**
     * Generic wrapper to send back the latest sync date UTC.
     */
    public static <E extends RealmObject> Date getLastModifiedDateUTC(Realm realm, Class<E> realmClass)
    {
        // The result is null when the Realm is unusable or no row has a lastModifiedDate, e.g. an
        // empty store on first sync. The caller then passes null as the sync bound. realmClass
        // must have a date field named lastModifiedDate, or Realm rejects the query.
        Date lastDateUTC = null;
        if( realm == null || realm.isClosed() ) return null;
        Date lastDate = realm
                .where(realmClass)
                .isNotNull("lastModifiedDate")
                .maximumDate("lastModifiedDate");

        // The newest stored date is converted with DateHelper.getDateUTC before it is returned, so
        // callers get the UTC form.
        if( lastDate != null ) { lastDateUTC = DateHelper.getDateUTC(lastDate); }

        return lastDateUTC;
    }

    /**
     * Load messages by calling the remote message lookup request
     * and caching to the local realm store on change.
     */
    @Override
    public Single<LoadResult> getMessages(SearchAction action)
    {
        // With no usable Realm, this emits an empty LoadResult instead of an error, so the UI
        // shows nothing rather than failing.
        if( mRealm == null || mRealm.isClosed() ) { return Single.just(new LoadResult(action.getTerm(), action.getFilter(), new ArrayList<InboxMessage>())); }
        // The newest local modification time is the lower bound for the remote request, so after
        // the first load only changed messages should come back. It is null when the store has
        // none.
        Date lastModifiedDate = getLastModifiedDateUTC( mRealm, InboxMessage.class );
        // The request carries fixed arguments 0 and 100, the user's notification tags and the date
        // bound. Its result is observed on the main thread, so cache() subscribes on the thread
        // that owns mRealm.
        return new RequestMessages()
                .request(0, 100, AppData.getInstance().getUserNotificationTags(), lastModifiedDate)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<RequestMessagesResult, SingleSource<? extends LoadResult>>() {
                    @Override
                    public SingleSource<? extends LoadResult> apply(RequestMessagesResult result) throws Throwable {
                        // A null result is treated like an empty response, not as a failure.
                        if( result == null ) { return Single.just(new LoadResult(action.getTerm(), action.getFilter(), new ArrayList<InboxMessage>())); }
                        // The response counts as successful only when its exception list is null
                        // or empty. Otherwise only the first exception is reported and any others
                        // are dropped.
                        if( result.getExceptions() == null || result.getExceptions().size() == 0 ) {
                            Log.d( TAG, "(getMessages) Messages: " + result.getMessages().size() );
                            return cache(action, result.getMessages());
                        }
                        Log.d(TAG, "(getMessages) Exception: " + result.getMessages().size());
                        return Single.error(result.getExceptions().get(0));
                    }
                });
    }

    /**
     * Merges remote messages into the store, then emits them in a LoadResult. The emitted list is
     * the caller's unmanaged input list, not the managed Realm copies. A null or empty list
     * succeeds at once without opening a transaction.
     */
    public Single<LoadResult> cache(final SearchAction action, final List<InboxMessage> messages) {
        return Single.create(new SingleOnSubscribe<LoadResult>() {
            @Override
            public void subscribe(SingleEmitter<LoadResult> emitter) throws Throwable {
                if( messages == null || messages.size() <= 0 )  {
                    InboxModule.debug("InboxRepository", "(cache) No Messages to Cache");
                    emitter.onSuccess(new LoadResult(action.getTerm(), action.getFilter(), new ArrayList<InboxMessage>()));
                    return;
                }
                InboxModule.debug("InboxRepository", "(cache) Saving Messages to Local Cache: " + messages.size());
                if( mRealm == null || mRealm.isClosed() ) { emitter.onError(new RealmException("Realm Closed")); return; }
                // The transaction body runs on a Realm background thread with its own Realm
                // instance, passed in as realm. The OnSuccess and OnError callbacks come back on
                // the subscribing Looper thread.
                mRealm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        for (InboxMessage message : messages) {
                            try {
                                // Looks up any stored copy by GUID and carries its synced, read
                                // and deleted flags onto the incoming object. copyToRealmOrUpdate
                                // overwrites every field, so without this step a message the user
                                // has already read would turn unread whenever the server resends
                                // it.
                                InboxMessage persisted = realm.where(InboxMessage.class)
                                        .equalTo( "messageGuid", message.getMessageGuid() ).findFirst();
                                if( persisted != null ) {
                                    InboxModule.debug("InboxRepository", "(cache) Local Copy Found: Persist Flags");
                                    message.setSynced(persisted.isSynced());
                                    message.setRead(persisted.isRead());
                                    message.setMarkedAsDeleted(persisted.isMarkedAsDeleted());
                                }
                                realm.copyToRealmOrUpdate(message);
                            } catch (Exception e) {
                                InboxModule.debug("InboxRepository", "(cache) Exception: " + e );
                            }
                        }
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {

                        // The emitted messages now carry the flags merged from their stored
                        // copies.
                        emitter.onSuccess(new LoadResult(action.getTerm(), action.getFilter(), messages));
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        emitter.onError(error);
                    }
                });
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<DeleteMessagesResult> deleteMessages(final Selection<String> messages)
    {
        // Stage one, at subscription, marks the selected messages as deleted and collects the
        // GUIDs actually found. Selected GUIDs with no stored row are dropped at this point and
        // never sent to the server. The whole chain subscribes on the main thread, so the
        // transactions start from a Looper thread.
        return Single.create(new SingleOnSubscribe<List<String>>() {
            @Override
            public void subscribe(SingleEmitter<List<String>> emitter) throws Throwable {
                if( mRealm == null || mRealm.isClosed() ) {
                    InboxModule.debug(TAG, "onDeleteMessages", "Exception: Realm Null Or Closed.");
                    emitter.onError(new RealmException("RealmNullOrClosed"));
                    return;
                }
                // Filled on the transaction's background thread and only read in OnSuccess, after
                // the commit. The hand-off depends on that order.
                final List<String> response = new ArrayList<>();
                mRealm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        List<String> selection = new ArrayList<>();
                        // The selection is copied into a list because Realm's in() takes an array,
                        // not the selection itself.
                        for (String messageGUID : messages) { selection.add(messageGUID); }
                        RealmResults<InboxMessage> results = realm
                                .where(InboxMessage.class)
                                .in("messageGuid", selection.toArray(new String[0]))
                                .findAll();
                        // A message whose flag update throws is left out of the response, so it is
                        // neither deleted remotely nor removed locally, although the transaction
                        // still commits.
                        for (InboxMessage message : results) {
                            try {
                                message.setMarkedAsDeleted(true);
                                response.add(message.getMessageGuid());
                            } catch (Exception e) {}
                        }
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        emitter.onSuccess(response);
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        emitter.onError(error);
                    }
                });
            };
        }).flatMap(new Function<List<String>, SingleSource<DeleteMessagesResult>>() {
            @Override
            public SingleSource<DeleteMessagesResult> apply(List<String> messageUUIDs) throws Throwable {
                // Stage two sends the soft-deleted GUIDs to the remote delete call. The GUIDs in
                // its result decide what stage three removes.
                return new DeleteMessages().delete(messageUUIDs);
            }
        }).flatMap(new Function<DeleteMessagesResult, SingleSource<? extends DeleteMessagesResult>>() {
            @Override
            public SingleSource<? extends DeleteMessagesResult> apply(DeleteMessagesResult deleted) throws Throwable {
                // Stage three permanently removes only the messages the server reported as
                // deleted. A message marked in stage one but not confirmed stays stored with its
                // deleted flag, so the filtered queries here still hide it.
                return Single.create(new SingleOnSubscribe<DeleteMessagesResult>() {
                    @Override
                    public void subscribe(SingleEmitter<DeleteMessagesResult> emitter) throws Throwable {
                        if (mRealm != null && !mRealm.isClosed()) {
                            mRealm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    RealmResults<InboxMessage> results = realm.where(InboxMessage.class)
                                            .in("messageGuid", deleted.getMessages().toArray(new String[0]))
                                            .findAll();
                                    for (InboxMessage message : results) {
                                        // A failure removing one row is logged, and the loop
                                        // continues with the rest.
                                        try { message.deleteFromRealm(); } catch (Exception e) {
                                            InboxModule.debug(TAG, "(onDeleteMessages) Exception: " + e); }
                                    }
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    emitter.onSuccess(deleted);
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    emitter.onError(error);
                                }
                            });
                        }
                    }
                });
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Mark the messages matching the search as deleted in the local realm store,
     * delete them remotely and then remove the deleted ones from the local store.
     */
    @Override
    public Completable deleteMessages(final SearchAction search)
    {
        // Follows the same mark, remote delete and local removal stages as the selection overload.
        // Here the messages come from the action's term and filter, so only active,
        // not-yet-deleted messages that the list query would show are affected.
        return Single.create(new SingleOnSubscribe<List<String>>() {
            @Override
            public void subscribe(SingleEmitter<List<String>> emitter) throws Throwable {
                if( mRealm == null || mRealm.isClosed() ) {
                    InboxModule.debug(TAG, "onDeleteMessages", "Exception: Realm Null Or Closed.");
                    emitter.onError(new RealmException("RealmNullOrClosed"));
                    return;
                }
                final List<String> response = new ArrayList<>();
                mRealm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Runs the action's query against the transaction's own Realm, not mRealm,
                        // because the body runs on a background thread.
                        RealmResults<InboxMessage> results = search(realm, search).findAll();
                        for (InboxMessage message : results) {
                            try {
                                message.setMarkedAsDeleted(true);
                                response.add(message.getMessageGuid());
                            } catch (Exception e) {}
                        }
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        emitter.onSuccess(response);
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        emitter.onError(error);
                    }
                });
            };
        }).flatMap(new Function<List<String>, SingleSource<DeleteMessagesResult>>() {
            @Override
            public SingleSource<DeleteMessagesResult> apply(List<String> messageUUIDs) throws Throwable {
                // Only GUIDs whose deleted flag was set successfully reach the remote call.
                return new DeleteMessages().delete(messageUUIDs);
            }
        }).flatMap(new Function<DeleteMessagesResult, SingleSource<? extends DeleteMessagesResult>>() {
            @Override
            public SingleSource<? extends DeleteMessagesResult> apply(DeleteMessagesResult deleted) throws Throwable {
                return Single.create(new SingleOnSubscribe<DeleteMessagesResult>() {
                    @Override
                    public void subscribe(SingleEmitter<DeleteMessagesResult> emitter) throws Throwable {
                        if (mRealm != null && !mRealm.isClosed()) {
                            mRealm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // Matches rows by the GUIDs the server confirmed, whether or
                                    // not they were in this action's original result.
                                    RealmResults<InboxMessage> results = realm.where(InboxMessage.class)
                                            .in("messageGuid", deleted.getMessages().toArray(new String[0]))
                                            .findAll();
                                    for (InboxMessage message : results) {
                                        try { message.deleteFromRealm(); } catch (Exception e) {
                                            InboxModule.debug(TAG, "(onDeleteMessages) Exception: " + e); }
                                    }
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    emitter.onSuccess(deleted);
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    emitter.onError(error);
                                }
                            });
                        }
                    }
                });
            }
        }).flatMapCompletable(new Function<DeleteMessagesResult, CompletableSource>() {
            // The result is discarded, so callers learn only that all three stages finished.
            @Override
            public CompletableSource apply(DeleteMessagesResult result) throws Throwable {
                return Completable.complete();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Mark the messages matching the search in the local realm store as being read.
     */
    @Override
    public Completable markAsRead(final SearchAction action) {
        // Sets the read flag on every message the action's query matches. The same query feeds the
        // list, so what the user sees is what gets marked. There is no subscribeOn, so the
        // subscribing thread must have a Looper for executeTransactionAsync.
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Throwable {
                if (mRealm == null || mRealm.isClosed()) { return; }
                try {
                    mRealm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Example: term "door" with a non-All tag filter marks only active,
                            // undeleted messages with "door" in the subject or body, ignoring
                            // case, and a matching tag.
                            RealmResults<InboxMessage> results = search(realm, action.getTerm(), action.getFilter()).findAll();
                            if( results != null ) {
                                InboxModule.debug(TAG, "(onMarkAsRead) MarkAsRead: " + results.size());
                                for( InboxMessage message : results ) { message.setRead(true); }
                            }
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            emitter.onComplete();
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            emitter.onError(error);
                        }
                    });

                } catch (Exception e) { InboxModule.debug(TAG, "(onMarkAsRead) Exception: " + e.toString() ); emitter.onError(e); }
            }
        });
    }

    @Override
    public Single<ExportResult> export(final Context context, final String filename, final SimpleDateFormat format, final SearchAction action) {
        // The application context is captured so that the file location does not depend on an
        // Activity context.
        final Context ctx = context.getApplicationContext();
        // Writes the messages matching the action to a CSV file in the app's files directory,
        // replacing any existing file with that name. The ExportResult is emitted 2000 ms after
        // the transaction finishes.
        return Single.create(new SingleOnSubscribe<ExportResult>() {
            @Override
            public void subscribe(SingleEmitter<ExportResult> emitter) {
                if (mRealm == null || mRealm.isClosed()) { return; }
                // The count is taken on the subscribing thread before the transaction starts, and
                // is the figure reported in ExportResult. If the store changes in between, it can
                // differ from the number of rows written.
                final long count = search(mRealm, action).count();
                mRealm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        File file = new File(ctx.getFilesDir(), filename);
                        try {
                            CSVWriter csvWrite = new CSVWriter(new FileWriter(file));
                            try {
                                // copyFromRealm turns the matches into unmanaged objects, so the
                                // rows are read from plain copies while the file is written.
                                List<InboxMessage> exportableMessages = realm.copyFromRealm(search(realm, action).findAll());
                                // The header's messageTag column is filled from getMessageType.
                                // Subject and body have CR and LF removed so each message stays on
                                // one CSV row, e.g. "Gate\r\nopen" becomes "Gateopen".
                                csvWrite.writeNext(new String[]{"creationDate", "messageTag", "subject", "body"});
                                for (InboxMessage message : exportableMessages) {
                                    csvWrite.writeNext(new String[]{
                                            format.format(message.getCreationDate()),
                                            message.getMessageType(),
                                            message.getSubject().replace("\n","").replace("\r",""),
                                            message.getBody().replace("\n","").replace("\r","")
                                    });
                                }
                            } catch ( Exception e ) {
                                emitter.onError( e );
                            }
                            finally {
                                csvWrite.close();
                            }
                            csvWrite.flush();
                        } catch (Exception sqlEx) { emitter.onError(sqlEx); }
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        emitter.onSuccess(new ExportResult(filename, count));
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        emitter.onError(error);
                    }
                });
            }

        }).delay(2000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Single<ExportResult> export(final Context context, final String filename, final SimpleDateFormat format, final Selection<String> selection) {
        final Context ctx = context.getApplicationContext();
        if( selection == null ) {
            InboxModule.debug(TAG, "(onExport) No Messages Marked for Export");
            return Single.just(new ExportResult(filename, 0L));
        }
        return Single.create(new SingleOnSubscribe<ExportResult>() {
            @Override
            public void subscribe(SingleEmitter<ExportResult> emitter) {
                if (mRealm == null || mRealm.isClosed()) { return; }
                // The reported count is the selection size, not the number of rows written. With 3
                // GUIDs selected and only 2 stored, the result says 3 while the file holds a
                // header and 2 data rows.
                final long messageCount = selection.size();
                InboxModule.debug(TAG, "(onExport) Exporting: " + messageCount);
                File file = new File(ctx.getFilesDir(), filename);
                try {
                    CSVWriter csvWrite = new CSVWriter(new FileWriter(file));
                    try {
                        // Uses the selection query, which does not filter on the deleted or active
                        // flags, so selected messages are exported whatever their state.
                        List<InboxMessage> exportableMessages = mRealm.copyFromRealm(search(mRealm, selection).findAll());
                        csvWrite.writeNext(new String[]{"creationDate", "messageTag", "subject", "body"});
                        for (InboxMessage message : exportableMessages) {
                            csvWrite.writeNext(new String[]{
                                    format.format(message.getCreationDate()),
                                    message.getMessageType(),
                                    message.getSubject().replace("\n","").replace("\r",""),
                                    message.getBody().replace("\n","").replace("\r","")
                            });
                        }
                        InboxModule.debug(TAG, "(onExport) Export Successful: " + filename);
                    } catch (Exception e) {
                        InboxModule.debug(TAG, "(onExport) Export Failed: " + e);
                        emitter.onError(e);
                        return;
                    } finally {
                        // The finally block flushes and closes the file on both success and
                        // failure. Success is signalled only after the writer is closed.
                        csvWrite.flush();
                        csvWrite.close();
                    }
                    emitter.onSuccess(new ExportResult(filename, messageCount));
                } catch (Exception sqlEx) {
                    InboxModule.debug(TAG, "(onExport) Export Failed: " + sqlEx);
                    emitter.onError(sqlEx);
                }
            }

        }).delay(2000, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns null for an unusable Realm or a null action. Callers chain directly onto the result,
     * so they depend on these cases not arising.
     */
    private RealmQuery<InboxMessage> search(Realm realm, SearchAction search) {
        if( realm == null || realm.isClosed() ) return null;
        if( search == null ) return null;
        return search(realm, search.getTerm(), search.getFilter());
    }

    /**
     * Build the realm message query to search messages in the local store.
     */
    private RealmQuery<InboxMessage> search(Realm realm, String term) {
        if (realm == null || realm.isClosed()) return null;
        return search(realm, term, null);
    }

    /**
     * Finds one message by GUID, ignoring case, so "ABC" matches a stored "abc". Only active,
     * undeleted messages qualify. The query is unsorted, so if several rows match, which one
     * findFirst returns is not set by this query.
     */
    private RealmQuery<InboxMessage> searchByMessageID(Realm realm, String messageGuid) {
        if (realm == null || realm.isClosed()) return null;
        if (realm == null || realm.isClosed()) return null;
        return realm.where(InboxMessage.class).and()
                .equalTo("isMarkedAsDeleted", false).and()
                .equalTo("isActive", true).and()
                .equalTo("messageGuid", messageGuid, Case.INSENSITIVE);
    }

    /**
     * Matches rows whose GUID is in the selection, newest creationDate first. Unlike the other
     * overloads, it keeps rows marked as deleted or inactive.
     */
    private RealmQuery<InboxMessage> search(Realm realm, Selection<String> selection) {
        if (realm == null || realm.isClosed()) return null;
        List<String> selectionList = new ArrayList<>();
        // The selection is copied into a list so it can be turned into the String array that in()
        // takes.
        for (String id : selection) { selectionList.add(id); }
        return realm.where(InboxMessage.class)
                .in("messageGuid", selectionList.toArray(new String[0]))
                .sort("creationDate", Sort.DESCENDING);
    }

    /**
     * Buld the local realm message query search filter on the
     * provided term and filter passed into the request.
     */
    private RealmQuery<InboxMessage> search(Realm realm, String term, IInboxFilter filter) {
        // Every query from this overload is limited to active, undeleted messages. A non-empty
        // term adds a case-insensitive substring match on subject OR body. Any filter other than
        // null or InboxFilterAll adds a case-insensitive messageTag match. Example: term "gate"
        // with tag "alarm" returns active, undeleted messages containing "gate" in the subject or
        // body and tagged "ALARM" or "alarm", newest first.
        if (realm == null || realm.isClosed()) return null;
        RealmQuery<InboxMessage> where = realm.where(InboxMessage.class).and()
                .equalTo("isMarkedAsDeleted", false).and()
                .equalTo("isActive", true);
        if (!StringHelper.isNullOrEmpty(term)) {
            where = where.and().beginGroup().contains("subject", term, Case.INSENSITIVE)
                    .or().contains("body", term, Case.INSENSITIVE)
                    .endGroup();
        }
        if (filter != null && !(filter instanceof InboxFilterAll)) {
            where = where.and().equalTo("messageTag", filter.getTag(), Case.INSENSITIVE);
        }
        return where.sort("creationDate", Sort.DESCENDING);
    }

    /**
     * Send the message receipt by querying the local realm store
     * for messages that have not been marked as received and hit
     * the received receipt request to mark them as such in the data store.
     */
    @Override
    public Completable sendReceivedReceipt()
    {
        // With no usable Realm this completes at once and sends no receipts, so callers cannot
        // tell it apart from a successful send.
        if( mRealm == null || mRealm.isClosed() ) { debug(TAG, "Realm Closed / Empty"); return Completable.complete(); }
        return Single.create(new SingleOnSubscribe<List<String>>() {
            @Override
            public void subscribe(SingleEmitter<List<String>> emitter) throws Throwable {
                final List<String> messages = new ArrayList<>();
                mRealm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // The empty term adds no text condition, so this selects every active,
                        // undeleted message not yet marked received.
                        RealmResults<InboxMessage> results = search(realm, "")
                                .equalTo("isReceived", false)
                                .findAll();
                        for (InboxMessage item : results) {
                            // Only the GUIDs are collected, because the managed results cannot be
                            // used outside this background transaction.
                            if (item != null) { messages.add(item.getMessageGuid()); }
                        }
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        emitter.onSuccess(messages);
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        emitter.onError(error);
                    }
                });
            }
        }).flatMapCompletable(new Function<List<String>, CompletableSource>() {
            @Override
            public CompletableSource apply(List<String> messageGuids) throws Throwable {
                // All collected GUIDs go in one call, and an empty list is passed through as is.
                // Nothing here sets isReceived locally afterwards, so the same messages are
                // selected again on the next call until something else updates that flag.
                SendReceivedReceipt receipt = new SendReceivedReceipt();
                return receipt.sendReceivedReceipt(messageGuids);
            }
        });
    }
}
