/*
 * Fake inbox repository that answers with fixed data and artificial delays, without network or
 * database. search emits the mock local message list wrapped with the action's term and filter
 * after 2000 ms, and getMessages emits a load result with an empty list after 3000 ms. It keeps no
 * state, so every call is independent.
 */
package com.galvanix.accesscontrol.modules.inbox.api.tests.inbox;

import android.content.Context;

import androidx.recyclerview.selection.Selection;

import com.galvanix.accesscontrol.modules.inbox.api.IInboxRepository;
import com.galvanix.accesscontrol.modules.inbox.api.delete_messages.DeleteMessagesResult;
import com.galvanix.accesscontrol.modules.inbox.api.tests.sources.MockLocalSource;
import com.galvanix.accesscontrol.modules.inbox.model.ExportResult;
import com.galvanix.accesscontrol.modules.inbox.model.LoadResult;
import com.galvanix.accesscontrol.modules.inbox.model.SearchAction;
import com.galvanix.accesscontrol.modules.inbox.model.SearchResult;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MockInboxRepository implements IInboxRepository {
    public MockInboxRepository() {

    }

    @Override
    public Single<SearchResult> search(SearchAction action) {
        // Nothing runs until subscription; the list is fetched then, and the success signal is
        // held for 2000 ms on RxJava's computation scheduler.
        Single<SearchResult> searchResultObservable = Single.create(
                new SingleOnSubscribe<SearchResult>() {
                    @Override
                    public void subscribe(SingleEmitter<SearchResult> emitter) {
                        List<InboxMessage> finalList = MockLocalSource.get();
                        // The term and filter are copied into the result only; the list is the
                        // whole mock set, not narrowed by them. A null action throws inside
                        // subscribe, which Single.create turns into an error signal.
                        SearchResult searchResult = new SearchResult(action.getTerm(), action.getFilter(), finalList);

                        emitter.onSuccess(searchResult);
                    }
                }).delay(2000, TimeUnit.MILLISECONDS);

        return searchResultObservable;
    }

    @Override
    public Single<LoadResult> getMessages(SearchAction action) {
        // Unlike search, the action is read at call time, so a null action throws immediately
        // instead of producing an error signal.
        return Single.just(new LoadResult(action.getTerm(), action.getFilter(), new ArrayList<>()))
                .delay(3000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Completable deleteMessages(SearchAction action) {
        return null;
    }

    @Override
    public Single<ExportResult> export(Context context, String fileName, SimpleDateFormat dateFormat, Selection<String> messages) {
        return null;
    }

    @Override
    public Single<ExportResult> export(Context context, String fileName, SimpleDateFormat dateFormat, SearchAction action) {
        return null;
    }

    @Override
    public Single<DeleteMessagesResult> deleteMessages(Selection<String> messages) {
        return null;
    }

    @Override
    public Completable markAsRead(SearchAction action) {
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
}
