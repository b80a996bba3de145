/*
 * Implements single-message inbox operations on a Realm instance supplied by the caller: saving
 * PDF attachments to local storage with progress events, marking a message read, removing it,
 * fetching it from the server and recording a chosen response. markAsRead and remove work
 * local-first in three chained steps: update the Realm record and clear its synced flag, make the
 * matching server request, then on success set synced back or delete the record. getMessage and
 * sendResponse call the server first and write the result to Realm only after it succeeds. Realm
 * transactions run asynchronously from Completables subscribed on the Android main thread.
 */
package com.galvanix.accesscontrol.modules.inbox.api;

import android.content.Context;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.galvanix.accesscontrol.modules.inbox.InboxModule;
import com.galvanix.accesscontrol.modules.inbox.api.delete_message.DeleteMessage;
import com.galvanix.accesscontrol.modules.inbox.api.request_message.RequestMessage;
import com.galvanix.accesscontrol.modules.inbox.api.request_message.RequestMessageResult;
import com.galvanix.accesscontrol.modules.inbox.api.send_read_receipt.SendReadReceipt;
import com.galvanix.accesscontrol.modules.inbox.api.send_response.SendResponse;
import com.galvanix.accesscontrol.modules.inbox.api.send_response.SendResponseResult;
import com.galvanix.accesscontrol.modules.inbox.lib.attachments.IAttachment;
import com.galvanix.accesscontrol.modules.inbox.lib.attachments.PDFAttachment;
import com.galvanix.accesscontrol.modules.inbox.lib.download.DownloadProgressResult;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.storage.StorageManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class InboxMessageRepository implements IInboxMessageRepository {


    private static final String TAG = "InboxMessageRepository";

    /**
     * Shared by every method and owned by the caller; nothing here closes it, so each method
     * checks that it is non-null and open before writing.
     */
    private final Realm mRealm;

    // Constructor ---------------------------------------------------------------------------------


    public InboxMessageRepository(Realm realm) {
        mRealm = realm;
    }

    // IInboxMessageRepository ---------------------------------------------------------------------


    @Override
    public Observable<DownloadProgressResult> getAttachment(Context context, IAttachment attachment) {

        // TODO: Other classes
        if (attachment instanceof PDFAttachment) {
            // The current time in milliseconds is appended so repeated downloads of one attachment
            // get distinct files, e.g. name "Invoice" becomes "Invoice_123456.pdf".
            return downloadPDF(context, attachment.getName() + "_" + System.currentTimeMillis() + ".pdf", ((PDFAttachment) attachment).getUrl());
        }

        // Any attachment type other than PDFAttachment ends as an error without a network request.
        return Observable.error(new Exception("Unsupported Attachment Type"));
    }

    /**
     * Cold observable: the download runs on whatever thread subscribes, once per subscription,
     * emitting percentage events while bytes arrive and then terminating.
     */
    private Observable<DownloadProgressResult> downloadPDF(Context context, String fileName, String url) {
        return Observable.create(emitter -> {

            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;

            try {

                Log.d(TAG, "Filename: " + fileName);
                // Downloads go to a per-client "downloads" folder under the document storage root.
                String storageRoot = StorageManager.getInstance().getDocumentStorageDirectory(context, "/" + OpenItemData.getInstance().getClientName() +"/downloads/");
                File dir;
                dir = new File(storageRoot);

                if (!dir.exists()){
                    Log.d(TAG, "Folder: " + dir.getAbsolutePath() + " Does Not Exist");
                    dir.mkdirs();
                }

                Log.d(TAG, "Directory: " + dir.getAbsolutePath() + " Exists: " + dir.exists());


                String path = dir.getAbsolutePath() + "/" + fileName;

                File f = new File(path);
                // The canonical-path check rejects file names that resolve outside the downloads
                // folder, such as ones containing "../"; the trailing separator also stops a
                // sibling folder that only shares the prefix from passing.
                if (!f.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    throw new IOException("Invalid attachment file name: " + fileName);
                }
                Log.d(TAG, "PDF: " + f.getAbsolutePath());
                // A creation failure is only logged; if the path is truly unwritable, the
                // FileOutputStream below throws and the outer catch reports it.
                try { f.createNewFile(); }
                catch (IOException e) { Log.e(TAG, "Error creating file for download.", e); }

                Logger.d(TAG, "Downloading " + url + " to " + path);

                URL downloadUrl = new URL(url);
                // Wrapping with Firebase Performance records timing and size metrics for this
                // request.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(downloadUrl.openConnection());
                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                connection.connect();
                // Any status other than 200 fails the download before an error body could be saved
                // as the PDF; 6 is the Android Log.ERROR priority. The return still runs the
                // finally block, which disconnects.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    String err = "Server returned HTTP " + connection.getResponseCode()
                    + " " + connection.getResponseMessage();
                    Crashlytics.getInstance().log(6, TAG, err);
                    emitter.onError(new Exception(err));
                    emitter.onComplete();
                    return;
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // download the file
                input = connection.getInputStream();
                output = new FileOutputStream(path);

                // Copies in 4096-byte chunks until read returns -1 at end of stream.
                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) { // only if total length is known
                        // Progress uses long arithmetic, so total * 100 cannot overflow for large
                        // files; e.g. total 4096 of fileLength 10000 gives 409600 / 10000 = 40.
                        // When the server gives no length (-1) or 0, no progress events are sent
                        // at all.
                        emitter.onNext(new DownloadProgressResult(fileName, (total * 100 / fileLength)));
                    }

                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Catches every failure, including the path-check IOException and stream errors,
                // and reports it before signalling the error.
                Crashlytics.getInstance().recordException(TAG, "[doInBackground] Error downloading file: " + e.getMessage(), e);
                emitter.onError(e);
            } finally {
                // Streams are closed before the connection is disconnected; errors while closing
                // are ignored so disconnect and completion still happen.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null) {
                    connection.disconnect();
                }

                // Runs on every path; after an earlier onError the RxJava emitter drops this
                // signal, so subscribers see either an error or a completion, not both.
                emitter.onComplete();
            }
        });

    }

    @Override
    public Completable markAsRead(String messageGuid) {

        InboxModule.debug(TAG, "(markAsRead) Message: " + messageGuid);

        // A null or empty GUID completes at once without touching Realm or the server.
        if (!StringHelper.isNullOrEmpty(messageGuid)) {

            // The read-receipt request takes a list, so the single GUID is wrapped in one.
            List<String> messages = new ArrayList<>();
            messages.add(messageGuid);


            // Subscribed on the main thread because Realm async transactions need a Looper thread;
            // the read-receipt step only starts after this transaction's success callback
            // completes the emitter.
            return Completable.create(emitter -> {
                // If the Realm is unusable, the local write is skipped and this emitter completes
                // at once.
                if (mRealm != null && !mRealm.isClosed()) {

                    mRealm.executeTransactionAsync(iRealm -> {


                        InboxMessage message = iRealm.where(InboxMessage.class)
                                .equalTo("messageGuid", messageGuid)
                                .findFirst();

                        if (message != null) {
                            InboxModule.debug(TAG, "(onMarkAsRead) Marking as Read: " + message);

                            message.setRead(true);

                            // Setting synced to false before the receipt is sent leaves the record
                            // flagged as pending if the server call fails.
                            message.setSynced(false);
                        } else {
                            InboxModule.debug(TAG, "(onMarkAsRead) Failed to find message: " + messageGuid);
                        }
                    }, () -> {
                        emitter.onComplete();
                    }, emitter::onError);
                } else {
                    emitter.onComplete();
                }
            }).subscribeOn(AndroidSchedulers.mainThread())
                    .andThen(new SendReadReceipt().sendReadReceipt(messages))
                    .andThen(
                            Completable.create(emitter -> {
                                // Reached only if the read receipt completed without error; this
                                // final step flips synced back to true.
                                if (mRealm != null && !mRealm.isClosed()) {

                                    InboxModule.debug(TAG, "(onMarkAsRead) Marking as Read");

                                    mRealm.executeTransactionAsync(iRealm -> {

                                        InboxMessage message = iRealm.where(InboxMessage.class)
                                                .equalTo("messageGuid", messageGuid)
                                                .findFirst();

                                        InboxModule.debug(TAG, "(onMarkAsRead) Marking as Sync'd: " + message);

                                        if (message != null) {

                                            message.setSynced(true);
                                        }
                                    }, () -> {
                                        emitter.onComplete();
                                    }, emitter::onError);
                                } else {
                                    emitter.onComplete();
                                }
                            })
                    );

        } else {
            return Completable.complete();
        }
    }


    @Override
    public Completable remove(String messageGuid) {

        InboxModule.debug(TAG, "(removeMessage) Message: " + messageGuid);

        // A null or empty GUID completes immediately with no local or server work.
        if (!StringHelper.isNullOrEmpty(messageGuid)) {

            List<String> messages = new ArrayList<>();
            messages.add(messageGuid);


            // The local step is bounded by a 5000 ms timeout; if the transaction has not finished
            // by then, the chain errors with a TimeoutException and the server delete is never
            // made.
            return Completable.create(emitter -> {
                if (mRealm != null && !mRealm.isClosed()) {

                    mRealm.executeTransactionAsync(iRealm -> {


                        InboxMessage message = iRealm.where(InboxMessage.class)
                                .equalTo("messageGuid", messageGuid)
                                .findFirst();

                        if (message != null) {
                            // The record is kept but flagged deleted and unsynced until the server
                            // confirms the deletion.
                            message.setMarkedAsDeleted(true);
                            message.setSynced(false);
                        }
                    }, () -> {
                        emitter.onComplete();
                    }, emitter::onError);
                }
            }).subscribeOn(AndroidSchedulers.mainThread())
                    .timeout(5000, TimeUnit.MILLISECONDS)
                    .andThen(
                            new DeleteMessage().delete(messageGuid)
                    )
                    .andThen(
                            Completable.create(emitter -> {
                                // Runs only after the server delete succeeds; the record is then
                                // removed from Realm entirely.
                                if (mRealm != null && !mRealm.isClosed()) {

                                    mRealm.executeTransactionAsync(iRealm -> {

                                        // Any exception inside this transaction is swallowed, so
                                        // the step still completes even if the lookup or delete
                                        // fails.
                                        try {
                                            InboxMessage message = iRealm.where(InboxMessage.class)
                                                .equalTo("messageGuid", messageGuid)
                                                .findFirst();

                                            InboxModule.debug(TAG, "(onRemoveMessage) Marking as Sync'd: " + message);

                                            if (message != null) {

                                                message.setSynced(true);
                                                message.deleteFromRealm();
                                            }
                                        } catch (Exception ignored) { }
                                    }, () -> {
                                        emitter.onComplete();
                                    }, emitter::onError);
                                } else {
                                    emitter.onComplete();
                                }
                            })
                    );

        } else {
            return Completable.complete();
        }
    }

    @Override
    public Single<RequestMessageResult> getMessage(String messageGuid) {

        InboxModule.debug(TAG, "getMessage", "Request Message: " + messageGuid);
        // Server fetch comes first; the returned message is cached and the original result
        // re-emitted, so a caching error turns the whole Single into an error.
        return new RequestMessage().request(messageGuid)

                .flatMap(result -> this.cache(result.getMessage())
                        .andThen(Single.just(result))
                );

    }

    private Completable cache(InboxMessage message) {
        // With an unusable Realm, the fetched message is not stored and the Completable completes
        // immediately.
        if (mRealm != null && !mRealm.isClosed()) {
            return Completable.create(emitter -> {
                mRealm.executeTransactionAsync(iRealm -> {
                    if (message != null) {

                        // A fetched message counts as read, and synced is cleared so it is flagged
                        // as not yet confirmed to the server.
                        message.setRead(true);

                        message.setSynced(false);

                        // Inserts the message or overwrites the stored copy with the same primary
                        // key, replacing its fields with the server's values.
                        iRealm.copyToRealmOrUpdate(message);
                    }

                }, () -> {
                    emitter.onComplete();
                }, emitter::onError);
            }).subscribeOn(AndroidSchedulers.mainThread());
        } else {
            return Completable.complete();
        }
    }

    private Completable cacheMessageResponse(String messageGuid, String response) {
        if (mRealm != null && !mRealm.isClosed()) {
            return Completable.create(emitter -> {
                mRealm.executeTransactionAsync(iRealm -> {

                    InboxMessage message = iRealm.where(InboxMessage.class)
                            .equalTo("messageGuid", messageGuid)
                            .findFirst();

                    // An unknown GUID leaves Realm unchanged; the Completable still completes.
                    if (message != null) {
                        message.setResponseOptionSelected(response);
                        iRealm.copyToRealmOrUpdate(message);
                    }

                }, () -> {
                    emitter.onComplete();
                }, emitter::onError);
            }).subscribeOn(AndroidSchedulers.mainThread());
        } else {
            return Completable.complete();
        }
    }

    @Override
    public Single<SendResponseResult> sendResponse(String messageGuid, String responseOption) {

        // The selected option is stored locally only after the server accepts it; a local write
        // failure still surfaces as an error even though the server already has the response.
        return new SendResponse().respond(messageGuid, responseOption)
                .flatMap( result -> cacheMessageResponse(messageGuid, responseOption)
                        .andThen(Single.just(result)));
    }


}
