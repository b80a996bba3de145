package com.galvanix.accesscontrol.modules.inbox.api;

import android.content.Context;

import androidx.recyclerview.selection.Selection;

import com.galvanix.accesscontrol.modules.inbox.api.delete_messages.DeleteMessagesResult;
import com.galvanix.accesscontrol.modules.inbox.model.ExportResult;
import com.galvanix.accesscontrol.modules.inbox.model.LoadResult;
import com.galvanix.accesscontrol.modules.inbox.model.SearchAction;
import com.galvanix.accesscontrol.modules.inbox.model.SearchResult;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.text.SimpleDateFormat;

/**
 * Contract for inbox-wide operations that act on many messages at once, selected either by a
 * SearchAction filter or by a RecyclerView selection of message keys.
 */
public interface IInboxRepository {

    /**
     * Lets the server know we received the first batch of messages
     * @return completable
     */
    Completable sendReceivedReceipt();
    /**
     * Gets a list of messages matching the searchAction provided. SearchAction is
     * responsible for phrase, message id, date, and all that good stuff
     *
     * @param searchAction The searchAction to use when querying
     * @return Single that returns with the List of SearchResults
     */
    Single<LoadResult> getMessages(SearchAction searchAction);

    /**
     * Gets a list of messages matching the searchAction provided. SearchAction is
     * responsible for phrase, message id, date, and all that good stuff
     *
     * @param searchAction The searchAction to use when querying
     * @return Single that returns with the List of SearchResults
     */
    Single<ExportResult> export(Context context, String phrase, SimpleDateFormat format, SearchAction searchAction);

    /**
     * Gets a list of messages matching the  selection provided.
     *
     * @param selection The selection of items to export
     * @return Single that returns with the List of SearchResults
     */
    Single<ExportResult> export(Context context, String phrase, SimpleDateFormat format, Selection<String> selection);


    /**
     * Marks a message, or a list of messages, as read or unread
     *
     *
     * SearchAction will be filled with the following props
     *
     * 1. Phrase OR MessageId
     * 2. Range - To Date
     * 3. Range - From Date
     */
    Completable markAsRead(SearchAction searchAction);

    /**
     * Marks a list of messages as deleted, and tells the server to do the same thing
     * The list of messages to delete is found in the SearchAction
     *
     * SearchAction will be filled with the following props
     *
     * 1. Phrase OR MessageId
     * 2. Range - To Date
     * 3. Range - From Date
     */
    Completable deleteMessages(SearchAction searchAction);

    /**
     * Marks a list of messages as deleted, and tells the server to do the same thing
     * The list of messages to delete is found in the SelectionTracker
     */
    Single<DeleteMessagesResult> deleteMessages(Selection<String> selection);

    /**
     * Searches local and remote messages based on the phrase provided
     */
    Single<SearchResult> search(String phrase);
    /**
     * Same search, driven by a full SearchAction instead of a bare phrase, so date range and
     * message id can narrow the results.
     */
    Single<SearchResult> search(SearchAction searchAction);




}
