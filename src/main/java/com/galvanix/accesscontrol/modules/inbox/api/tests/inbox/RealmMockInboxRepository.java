/*
 * Inbox repository for testing that runs real query logic against a Realm database seeded with
 * mock messages. The constructor wipes the given Realm and fills it from the mock local source.
 * search, deleteMessages, markAsRead and the action-based export go through the private search
 * overloads, which exclude soft-deleted messages, match a term in subject or body, filter by tag
 * and sort newest first. getMessages merges mock remote messages into the Realm. Because a Realm
 * instance is bound to the thread that opened it, methods that touch mRealm inside subscribe must
 * be subscribed on that thread.
 */
package com.galvanix.accesscontrol.modules.inbox.api.tests.inbox;

import android.content.Context;

import androidx.recyclerview.selection.Selection;

import com.galvanix.accesscontrol.modules.inbox.InboxModule;
import com.galvanix.accesscontrol.modules.inbox.api.IInboxRepository;
import com.galvanix.accesscontrol.modules.inbox.api.delete_messages.DeleteMessagesResult;
import com.galvanix.accesscontrol.modules.inbox.api.tests.sources.MockLocalSource;
import com.galvanix.accesscontrol.modules.inbox.api.tests.sources.MockRemoteSource;
import com.galvanix.accesscontrol.modules.inbox.lib.CSVWriter;
import com.galvanix.accesscontrol.modules.inbox.model.ExportResult;
import com.galvanix.accesscontrol.modules.inbox.model.LoadResult;
import com.galvanix.accesscontrol.modules.inbox.model.SearchAction;
import com.galvanix.accesscontrol.modules.inbox.model.SearchResult;
import com.galvanix.accesscontrol.modules.inbox.model.filters.IInboxFilter;
import com.galvanix.accesscontrol.modules.inbox.model.filters.InboxFilterAll;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RealmMockInboxRepository implements IInboxRepository {
    private final static String TAG = "RealmMockInboxRepository";

    /**
     * The caller's Realm, shared by every method here; nothing in this class closes it, so its
     * lifetime stays with the caller.
     */
    private Realm mRealm;
    /**
     * Asynchronous live result of messages not marked as deleted, started once at construction.
     */
    private RealmResults<InboxMessage> mInboxQuery;

    public RealmMockInboxRepository(Realm realm) {
        mRealm = realm;

        mInboxQuery = mRealm.where(InboxMessage.class)
                .and()
                .equalTo("isMarkedAsDeleted", false)
                .findAllAsync();

        // Seeding runs asynchronously after the query above has started: deleteAll removes every
        // object of every class in this Realm, then the mock local messages are inserted or
        // updated by primary key. The constructor returns before this finishes, so a search made
        // right after construction can still see the previous contents.
        mRealm.executeTransactionAsync(realm1 -> {
            realm1.deleteAll();
            realm1.copyToRealmOrUpdate(MockLocalSource.get());
        });
    }

    @Override
    public Single<SearchResult> search(SearchAction search) {
        // A null action fails at once with a plain Exception whose message is
        // InvalidSearchException.
        if(search != null) {
            Single<SearchResult> searchResultObservable = Single.create(
                    new SingleOnSubscribe<SearchResult>() {
                        @Override
                        public void subscribe(SingleEmitter<SearchResult> emitter) {
                            if(mRealm != null) {
                                // Only the term is used here, through the two-argument overload;
                                // the action's filter goes into the result but does not narrow the
                                // messages. The query runs synchronously on the subscribing
                                // thread, and success is then delayed 200 ms.
                                RealmResults<InboxMessage> messages = search(mRealm, search.getTerm()).findAll();
                                InboxModule.info(TAG, "(onSearch) Term: " + search.getTerm() + " Filter: " + search.getFilter() + " Messages: " + messages.size());

                                emitter.onSuccess(new SearchResult(search.getTerm(), search.getFilter(), messages));
                            } else {
                                emitter.onError(new Exception("Realm Closed"));
                            }
                        }
                    }).delay(200, TimeUnit.MILLISECONDS);

            return searchResultObservable;
        } else {
            return Single.error( new Exception("InvalidSearchException"));
        }
    }

    @Override
    public Single<LoadResult> getMessages(SearchAction search) {
        // Subscription is moved to the main thread because executeTransactionAsync needs a Looper
        // thread to deliver its callbacks; the result is then delayed 5000 ms.
        return Single.create(
                new SingleOnSubscribe<LoadResult>() {
                    @Override
                    public void subscribe(SingleEmitter<LoadResult> emitter) {
                        // If the Realm is null or closed, neither success nor error is emitted.
                        if(mRealm != null && !mRealm.isClosed()) {
                            // The transaction merges the mock remote messages by primary key on a
                            // background thread; the success callback then emits a LoadResult
                            // built from a second MockRemoteSource.get() call, not from the stored
                            // copies.
                            mRealm.executeTransactionAsync(realm -> realm.copyToRealmOrUpdate(MockRemoteSource.get()),
                                    () -> {
                                        InboxModule.debug(TAG, "(onLoad) Message Loaded Successfully");
                                        emitter.onSuccess(new LoadResult(search.getTerm(), search.getFilter(), MockRemoteSource.get()));
                                    }, emitter::onError);

                        }
                    }})
                .subscribeOn(AndroidSchedulers.mainThread())
                .delay(5000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Completable deleteMessages(SearchAction action) {
        // Soft delete: matching messages are flagged isMarkedAsDeleted rather than removed.
        // Because every query filters that flag out, repeating the same action finds nothing the
        // second time. Completion is delayed 3000 ms; a null or closed Realm emits nothing.
        return Completable.create(emitter -> {
            if(mRealm != null && !mRealm.isClosed()) {
                mRealm.executeTransactionAsync( realm -> {
                   // The query uses the transaction's own Realm, because objects from mRealm
                   // cannot be changed on the transaction's background thread.
                   RealmResults<InboxMessage> messages = search(realm, action).findAll();

                   if(messages != null) {
                       for(InboxMessage message : messages) {
                           message.setMarkedAsDeleted(true);
                       }
                   }
                }, emitter::onComplete, emitter::onError);
            }
        }).delay(3000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Completable markAsRead(SearchAction search) {
        // Same flow as deleteMessages, but it sets read to true, has no delay, and uses both the
        // term and the filter to select messages.
        return Completable.create(emitter -> {
            if(mRealm != null && !mRealm.isClosed()) {
                // The try catches errors thrown synchronously when the transaction is started,
                // such as a call from a thread without a Looper; errors inside the transaction
                // reach emitter.onError through the third callback.
                try {
                    mRealm.executeTransactionAsync(realm ->  {
                        RealmResults<InboxMessage> messages = search(realm, search.getTerm(), search.getFilter()).findAll();

                        if (messages != null) {
                            InboxModule.debug(TAG, "(onMarkAsRead) MarkAsRead: " + messages.size());
                            for (InboxMessage message : messages) {
                                message.setRead(true);
                            }
                        }
                    }, emitter::onComplete, emitter::onError);
                }catch(Exception e) {
                    InboxModule.debug(TAG, "(onMarkAsRead) Exception: " + e.toString());
                    emitter.onError(e);
                }
            }
        });
    }

    @Override
    public Single<DeleteMessagesResult> deleteMessages(Selection<String> messages) {
        return null;
    }

    @Override
    public Single<SearchResult> search(String term) {
        return null;
    }

    @Override
    public Completable sendReceivedReceipt() {
        return null;
    }

    /**
     * Delegates to the term-and-filter overload; it returns null rather than a query when the
     * Realm is missing or closed or the action is null.
     */
    private RealmQuery<InboxMessage> search(Realm realm, SearchAction action){
        if(realm == null || realm.isClosed() || action == null) return null;

        return search(realm, action.getTerm(), action.getFilter());
    }

    /**
     * Term-only variant: passes a null filter, so no tag condition is added.
     */
    private RealmQuery<InboxMessage> search(Realm realm ,String term){
        if(realm == null || realm.isClosed()) return null;


        return search(realm, term, null);
    }

    /**
     * Matches messages whose messageGuid is in the selection, newest first; unlike the other
     * overloads it does not exclude messages marked as deleted.
     */
    private RealmQuery<InboxMessage> search(Realm realm, Selection<String> selection) {
        if(realm == null || realm.isClosed()) return null;

        List<String> guids = new ArrayList<>();
        // Selection is only iterable, so the keys are copied into a list to get the array that
        // in() takes.
        for(String item : selection) {
            guids.add(item);
        }

        return realm.where(InboxMessage.class)
                .in("messageGuid", guids.toArray(new String[0]))
                .sort("creationDate", Sort.DESCENDING);
    }

    /**
     * Builds the shared query: not deleted, then optionally a case-insensitive substring match on
     * subject or body, then optionally a case-insensitive tag match, sorted by creationDate
     * descending. For term gate and a tag filter X this means isMarkedAsDeleted false AND (subject
     * contains gate OR body contains gate) AND messageTag equals X.
     */
    private RealmQuery<InboxMessage> search(Realm realm, String term, IInboxFilter filter){
        if(realm == null || realm.isClosed()) return null;

        RealmQuery<InboxMessage> query = realm.where(InboxMessage.class)
                .and()
                .equalTo("isMarkedAsDeleted", false);

        // When StringHelper.isNullOrEmpty accepts the term, no text condition is added and only
        // the tag filter can narrow the result.
        if(!StringHelper.isNullOrEmpty(term)) {
            // The group keeps the OR between subject and body from binding to the deleted-flag
            // condition.
            query = query.and()
                    .beginGroup()
                    .contains("subject", term, Case.INSENSITIVE)
                    .or()
                    .contains("body", term, Case.INSENSITIVE)
                    .endGroup();
        }

        // A null filter or an InboxFilterAll instance adds no tag condition.
        if(filter != null && !(filter instanceof InboxFilterAll)){
            query = query
                    .and()
                    .equalTo("messageTag", filter.getTag(), Case.INSENSITIVE);
        }

        return query.sort("creationDate", Sort.DESCENDING);
    }

    @Override
    public Single<ExportResult> export(Context context, String fileName, SimpleDateFormat dateFormat, SearchAction action) {
        // Only the application context is captured, so the transaction callback does not keep the
        // passed-in context alive.
        Context finalCtx = context.getApplicationContext();
        return Single.create(new SingleOnSubscribe<ExportResult>() {
            @Override
            public void subscribe(SingleEmitter<ExportResult> emitter) {
                // With a null or closed Realm the Single emits nothing.
                if(mRealm == null || mRealm.isClosed()) return;

                // The count is taken on mRealm before the transaction, so it can differ from the
                // rows written if the data changes in between.
                long totalMessages = search(mRealm, action).count();

                mRealm.executeTransactionAsync(realm -> {
                    // FileWriter without append truncates any existing file of this name in the
                    // app's internal files directory.
                    File file = new File(finalCtx.getFilesDir(), fileName);

                    try {
                        CSVWriter writer = new CSVWriter(new FileWriter(file));

                        try {
                            List<InboxMessage> messages = realm.copyFromRealm(search(realm, action).findAll());

                            // The header and each row have four columns; the second column holds
                            // getMessageType() under the messageTag header.
                            writer.writeNext(new String[]{"creationDate","messageTag","subject","body"});

                            for (InboxMessage message : messages) {
                                // Line breaks are stripped from subject and body so each message
                                // stays on one CSV line; a null subject or body throws here and is
                                // reported through emitter.onError.
                                writer.writeNext(new String[]{
                                        dateFormat.format(message.getCreationDate()),
                                        message.getMessageType(),
                                        message.getSubject().replace("\n", "").replace("\r",""),
                                        message.getBody().replace("\n", "").replace("\r","")});
                            }
                        }catch(Exception e) {
                            emitter.onError(e);
                        } finally {
                            writer.close();
                            writer.flush();
                        }

                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                },
                () -> {
                    emitter.onSuccess(new ExportResult(fileName, totalMessages));
                },
                (e) -> {
                    emitter.onError(e);
                });
            }
        }).delay(2000, TimeUnit.MILLISECONDS);
    }
@Override
    public Single<ExportResult> export(Context context, String fileName, SimpleDateFormat dateFormat, Selection<String> messages) {
        Context finalCtx = context.getApplicationContext();

        if(messages != null) {
            return Single.create(new SingleOnSubscribe<ExportResult>() {
                        @Override
                        public void subscribe(SingleEmitter<ExportResult> emitter) {
                            if (mRealm == null || mRealm.isClosed()) return;

                            // The reported total is the number of selected keys, including any
                            // GUID with no stored message; for example, 3 selected keys with one
                            // missing write 2 rows but report 3.
                            long totalMessages = messages.size();

                                File file = new File(finalCtx.getFilesDir(), fileName);

                                try {
                                    CSVWriter writer = new CSVWriter(new FileWriter(file));

                                    try {
                                        // The selection query does not skip soft-deleted messages,
                                        // so they are exported too.
                                        List<InboxMessage> filteredMessages = mRealm.copyFromRealm(search(mRealm, messages).findAll());

                                        writer.writeNext(new String[]{"creationDate", "messageTag", "subject", "body"});

                                        for (InboxMessage message : filteredMessages) {
                                            writer.writeNext(new String[]{
                                                    dateFormat.format(message.getCreationDate()),
                                                    message.getMessageType(),
                                                    message.getSubject().replace("\n", "").replace("\r", ""),
                                                    message.getBody().replace("\n", "").replace("\r", "")});
                                        }
                                    } catch (Exception e) {
                                        emitter.onError(e);
                                    } finally {
                                        writer.close();
                                        writer.flush();
                                    }
                                    emitter.onSuccess(new ExportResult(fileName, totalMessages));
                                } catch (Exception e) {
                                    emitter.onError(e);
                                }
                        }
                    }).delay(2000, TimeUnit.MILLISECONDS);
            } else {
            return null;
        }
    }
}
