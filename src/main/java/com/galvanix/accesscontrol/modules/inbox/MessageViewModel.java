/*
 * ViewModel behind a single inbox message screen: it finds a message by GUID, first through a
 * local search and otherwise through a remote request, and publishes the outcome through one
 * LiveData. It marks an unread message as read and builds a list of typed attachments from the
 * message's link and attachment URL fields. It also deletes the message or sends a reply, each
 * returning LiveData that carries one-shot Event results. One Realm instance opened in the
 * constructor backs both repositories, and every RxJava subscription goes into a
 * CompositeDisposable; both are released in onCleared. Callers must obtain bind() before binding a
 * message, and most getters need a bound message.
 */
package com.galvanix.accesscontrol.modules.inbox;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvanix.accesscontrol.modules.inbox.api.IInboxMessageRepository;
import com.galvanix.accesscontrol.modules.inbox.api.IInboxRepository;
import com.galvanix.accesscontrol.modules.inbox.api.InboxMessageRepository;
import com.galvanix.accesscontrol.modules.inbox.api.InboxRepository;
import com.galvanix.accesscontrol.modules.inbox.api.delete_message.DeleteMessageResult;
import com.galvanix.accesscontrol.modules.inbox.api.request_message.RequestMessageResult;
import com.galvanix.accesscontrol.modules.inbox.api.send_response.SendResponseResult;
import com.galvanix.accesscontrol.modules.inbox.lib.Event;
import com.galvanix.accesscontrol.modules.inbox.lib.attachments.IAttachment;
import com.galvanix.accesscontrol.modules.inbox.lib.attachments.ImageAttachment;
import com.galvanix.accesscontrol.modules.inbox.lib.attachments.LinkAttachment;
import com.galvanix.accesscontrol.modules.inbox.lib.attachments.PDFAttachment;
import com.galvanix.accesscontrol.modules.inbox.lib.attachments.SupportAttachment;
import com.galvanix.accesscontrol.modules.inbox.lib.attachments.VideoAttachment;
import com.galvanix.accesscontrol.modules.inbox.lib.responses.IMessageResponse;
import com.galvanix.accesscontrol.modules.inbox.lib.responses.MessageResponseFactory;
import com.galvanix.accesscontrol.modules.inbox.lib.types.FileType;
import com.galvanix.accesscontrol.modules.inbox.lib.types.TypeParser;
import com.galvanix.accesscontrol.modules.inbox.model.SearchResult;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MessageViewModel extends AndroidViewModel {

    /**
     * Tag passed to every InboxModule.debug call in this class.
     */
    private static final String TAG = "MessageViewModel";

    /**
     * Currently bound message; null until setMessage runs, so only the getters with null checks
     * work before then.
     */
    private InboxMessage message;
    /**
     * Created lazily by bind(); setMessage and both failure paths of bind(String) post into it, so
     * it must exist before a message is bound.
     */
    private MutableLiveData<SearchResult> bind;
    /**
     * Created on the first delete() call and reused, so every later delete posts to the same
     * LiveData.
     */
    private MutableLiveData<Event<DeleteMessageResult>> delete;
    /**
     * Created on the first sendResponse() call and reused for all later responses.
     */
    private MutableLiveData<Event<SendResponseResult>> response;

    /**
     * Per-message operations: remote fetch, mark as read, remove and send response.
     */
    private final IInboxMessageRepository repository;
    /**
     * Used only to search for an already stored message by GUID.
     */
    private final IInboxRepository inboxRepository;
    /**
     * Collects every subscription so onCleared can cancel them together; it is set to null after
     * disposal.
     */
    private CompositeDisposable disposable;

    /**
     * Matches text shaped like "yyyy-mm-dd hh:mm" with month 01–12, day 01–31 and a 24-hour time;
     * the day is not checked against the month.
     */
    public Pattern formatter = Pattern.compile("[0-9]{4}-(0[1-9]|1[0-2])-(0[1-9]|[1-2][0-9]|3[0-1]) (2[0-3]|[01][0-9]):[0-5][0-9]", Pattern.DOTALL);
    private Realm realm;

    public MessageViewModel(Application application){
        super(application);
        // Each getDefaultInstance call has to be balanced by close(), which onCleared does; both
        // repositories share this instance.
        realm = Realm.getDefaultInstance();
        repository = new InboxMessageRepository(realm);
        inboxRepository = new InboxRepository(realm);
        disposable = new CompositeDisposable();
    }

    /**
     * Lazily creates and returns the observable result; calling it before either bind overload is
     * what makes the later postValue calls work.
     */
    public LiveData<SearchResult> bind(){
        if(this.bind == null)
            this.bind = new MutableLiveData<>();
        return this.bind;
    }

    public void bind(String messageGUID){
        InboxModule.debug(TAG, "bind", "MessageGUID: " + messageGUID);
        // Searches locally first; flatMap turns a hit into a RequestMessageResult so both branches
        // emit the same type to one subscriber.
        disposable.add(
                inboxRepository.search(messageGUID)
                    .flatMap(searchResult -> {
                        if(!searchResult.getResults().isEmpty()){
                            InboxModule.debug(TAG, "onBind", "Message Found Locally: " + searchResult.getResults().get(0));
                            // Only the first search result is used when several match the GUID.
                            return Single.just(new RequestMessageResult(searchResult.getResults().get(0)));
                        }

                        InboxModule.debug(TAG, "onBind", "Message Found Not Found: Perform Remote Request");
                        // Falls back to the remote repository only when the local search returned
                        // nothing.
                        return repository.getMessage(messageGUID);
                    })
                    .subscribe(requestMessageResult -> {
                        // A failed fetch can arrive either as a result holding an exception or as
                        // a stream error; both end up as a SearchResult carrying the error.
                        if(requestMessageResult.getException() == null)
                            this.setMessage(requestMessageResult.getMessage());
                        else
                            this.bind.postValue(new SearchResult(requestMessageResult.getException()));

                    }, throwable -> this.bind.postValue(new SearchResult(throwable)))
        );
    }

    /**
     * Binds a message the caller already has, skipping both the local search and the remote
     * lookup.
     */
    public void bind(InboxMessage message){
        this.setMessage(message);
    }

    private void setMessage(InboxMessage message){
        this.message = message;
        // postValue rather than setValue lets this run from a repository callback off the main
        // thread.
        this.bind.postValue(new SearchResult(this.message));

        // Only unread messages trigger the mark-as-read call; its failure is only logged and
        // leaves the bound message as posted.
        if(!message.isRead()){
            InboxModule.debug(TAG, "MarkMessageAsRead");
            disposable.add(
                    repository.markAsRead(message.getMessageGuid())
                            .subscribe(() -> {}, throwable -> InboxModule.debug(TAG, "(onMarkAsRead) Exception: " + throwable))
            );
        }
    }

    /**
     * Returns "" instead of null when no message is bound.
     */
    public String getLink1Name(){
        if(message != null)
            return message.getLink1Name();

        return "";
    }

    public String getLink1Url(){
        if(message != null)
            return message.getLink1Url();

        return "";
    }

    /**
     * Example: subject "Gate", date D and body "Open" give "Gate D Open". A fileURL is appended on
     * a new line unless it is null, the literal text "null" or empty. If anything throws, the
     * exception is recorded and the text built so far, initially "", is returned.
     */
    public String getShareableContent(){
        String result = "";

        try{
            if(message != null){
                String date = this.getDate();
                result = message.subject + " " + date + " " + message.body;

                if(message.fileURL != null && !message.fileURL.equals("null") && !message.fileURL.isEmpty())
                    result += "\nOpen: " + message.fileURL;
            }
        }
        catch(Exception e){
            Crashlytics.getInstance().recordException(e);
        }

        return result;
    }

    /**
     * Prefers the stored creation-date string and formats getCreationDate() only when that string
     * is null or empty; it requires a bound message.
     */
    public String getDate(){
        String date = message.getCreationDateString();
        return StringHelper.isNullOrEmpty(date) ? DateHelper.getDefaultDateTimeFormatted(message.getCreationDate()) : date;
    }

    public String getThumbnail(){
        if(message != null)
            return message.getThumbnail();

        return "";
    }

    /**
     * App cache directory, exposed for image caching by the view.
     */
    public File getImageCachePath(){
        return getApplication().getApplicationContext().getCacheDir();
    }

    /**
     * Builds the list in a fixed order: main file, link 1, link 2, then embedded attachments 1–5.
     * Each URL is typed synchronously with blockingGet, which blocks the calling thread. A failed
     * parse is recorded and that entry is skipped, and contains() drops entries equal to ones
     * already added. It requires a bound message.
     */
    public List<IAttachment> getAttachments(){
        List<IAttachment> result = new ArrayList<>();
        String fileURL = message.getFileURL();
        String link1Text = message.getLink1Name();
        String link1Url = message.getLink1Url();
        String link2Text = message.getLink2Name();
        String link2Url = message.getLink2Url();
        String attachment1Url = message.getAttachment1Url();
        String attachment2Url = message.getAttachment2Url();
        String attachment3Url = message.getAttachment3Url();
        String attachment4Url = message.getAttachment4Url();
        String attachment5Url = message.getAttachment5Url();

        // Get Main File Attachment
        if(!StringHelper.isNullOrEmpty(fileURL)){
            try {
                // The main file uses its URL as both the display name and the target.
                IAttachment attachment = new TypeParser().parse(fileURL)
                        .flatMap(fileType -> Single.just(this.getAttachment(fileURL, fileURL, fileType)))
                        .blockingGet();
                if(!result.contains(attachment))
                    result.add(attachment);
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        // Get Inline Attachment Link #1
        InboxModule.debug(TAG, "(getAttachments) Link1: " + link1Url);
        if(!StringHelper.isNullOrEmpty(link1Url)){
            // Link1 is added as its own attachment only when a main file exists and differs from it
            InboxModule.debug(TAG, "(getAttachments) fileURL: " + link1Url);
            if(!StringHelper.isNullOrEmpty(fileURL) && !fileURL.equalsIgnoreCase(link1Url)){
                // A "View Ticket" label, compared without case, becomes a SupportAttachment
                // without any type parsing.
                boolean hasSupportAttachment = link1Text.equalsIgnoreCase("View Ticket");
                InboxModule.debug(TAG, "(getAttachments) hasSupportAttachment: " + hasSupportAttachment);
                if(hasSupportAttachment){
                    SupportAttachment attachment = new SupportAttachment(link1Text, link1Url);
                    if(!result.contains(attachment))
                        result.add(attachment);

                } else {
                    try{
                        IAttachment attachment = new TypeParser().parse(link1Url)
                                .flatMap(fileType -> Single.just(this.getAttachment(link1Text, link1Url, fileType)))
                                .blockingGet();
                        if(!result.contains(attachment))
                            result.add(attachment);
                    }catch(Exception e){
                        Crashlytics.getInstance().recordException(e);
                    }
                }
            }

            else if(link1Text.equalsIgnoreCase("View Ticket")){
                SupportAttachment attachment = new SupportAttachment(link1Text, link1Url);
                if(!result.contains(attachment))
                    result.add(attachment);
            }
        }

        // Get Inline Attachment Link #2
        if(!StringHelper.isNullOrEmpty(link2Url)){
            try{
                // Copied to a final local so the lambda can capture it.
                String finalLink2Url = link2Url;
                IAttachment attachment = new TypeParser().parse(link2Url)
                        .flatMap(fileType -> Single.just(this.getAttachment(link2Text, finalLink2Url, fileType)))
                        .blockingGet();
                if(!result.contains(attachment))
                    result.add(attachment);
            }catch(Exception e){
                Crashlytics.getInstance().recordException(e);
            }
        }

        // Get Embedded Attachments 1 - 5
        if(!StringHelper.isNullOrEmpty(attachment1Url)){
            try {
                String finalAttachment1Url = attachment1Url;
                IAttachment attachment = new TypeParser().parse(attachment1Url)
                        .flatMap(fileType -> Single.just(this.getAttachment(fileType.getName(), finalAttachment1Url, fileType)))
                        .blockingGet();
                if(!result.contains(attachment))
                    result.add(attachment);
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        // Same handling as attachment 1.
        if(!StringHelper.isNullOrEmpty(attachment2Url)){
            try {
                String finalAttachment2Url = attachment2Url;
                IAttachment attachment = new TypeParser().parse(attachment2Url)
                        .flatMap(fileType -> Single.just(this.getAttachment(fileType.getName(), finalAttachment2Url, fileType)))
                        .blockingGet();
                if(!result.contains(attachment))
                    result.add(attachment);
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        // Same handling as attachment 1.
        if(!StringHelper.isNullOrEmpty(attachment3Url)){
            try {
                String finalAttachment3Url = attachment3Url;
                IAttachment attachment = new TypeParser().parse(attachment3Url)
                        .flatMap(fileType -> Single.just(this.getAttachment(fileType.getName(), finalAttachment3Url, fileType)))
                        .blockingGet();
                if(!result.contains(attachment))
                    result.add(attachment);
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        // Same handling as attachment 1.
        if(!StringHelper.isNullOrEmpty(attachment4Url)){
            try {
                String finalAttachment4Url = attachment4Url;
                IAttachment attachment = new TypeParser().parse(attachment4Url)
                        .flatMap(fileType -> Single.just(this.getAttachment(fileType.getName(), finalAttachment4Url, fileType)))
                        .blockingGet();
                if(!result.contains(attachment))
                    result.add(attachment);
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        // Same handling as attachment 1.
        if(!StringHelper.isNullOrEmpty(attachment5Url)){
            try {
                String finalAttachment5Url = attachment5Url;
                IAttachment attachment = new TypeParser().parse(attachment5Url)
                        .flatMap(fileType -> Single.just(this.getAttachment(fileType.getName(), finalAttachment5Url, fileType)))
                        .blockingGet();
                if(!result.contains(attachment))
                    result.add(attachment);
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        return result;
    }

    /**
     * Requires a bound message; delete and sendResponse both use it for the repository call.
     */
    public String getMessageGUID(){
        return this.message.getMessageGuid();
    }

    /**
     * Maps PDF, PNG and MP4 to their own attachment types, and any other FileType to a
     * LinkAttachment. Every display name is first passed through StripURLCacheAndDecodeFilename
     * with the CDN prefix.
     */
    private IAttachment getAttachment(String name, String url, FileType type){
        IAttachment attachment;
        switch(type){
            case PDF:
                attachment = new PDFAttachment(StringHelper.StripURLCacheAndDecodeFilename("https://cdn.files.example/", name), url);
                break;
            case PNG:
                attachment = new ImageAttachment(StringHelper.StripURLCacheAndDecodeFilename("https://cdn.files.example/", name), url);
                break;
            case MP4:
                attachment = new VideoAttachment(StringHelper.StripURLCacheAndDecodeFilename("https://cdn.files.example/", name), url);
                break;
            default:
                attachment = new LinkAttachment(StringHelper.StripURLCacheAndDecodeFilename("https://cdn.files.example/", name), url);
        }
        return attachment;
    }

    /**
     * Requires a bound message.
     */
    public InboxMessage.MessageType getType(){
        return this.message.getType();
    }

    /**
     * Builds the reply options from the bound message's response options through the factory.
     */
    public IMessageResponse getMessageResponse(){
        return MessageResponseFactory.getMessageResponse(message.getResponseOptions());
    }

    /**
     * Builds reply options from a caller-supplied CSV string instead of the bound message.
     */
    public IMessageResponse getMessageResponse(String csv){
        return MessageResponseFactory.getMessageResponse(csv);
    }

    /**
     * Reflects the option already chosen, using the same factory as the available options.
     */
    public IMessageResponse getSelectedResponse(){
        return MessageResponseFactory.getMessageResponse(message.getResponseOptionSelected());
    }

    /**
     * Each call starts a new removal and returns the same LiveData. Wrapping results in Event lets
     * an observer handle each result once. Success posts an empty DeleteMessageResult and failure
     * posts one holding the throwable.
     */
    public LiveData<Event<DeleteMessageResult>> delete(){
        if(this.delete == null)
            this.delete = new MutableLiveData<>();

        disposable.add(
                repository.remove(this.getMessageGUID())
                        .subscribe(() -> delete.postValue(new Event<>(new DeleteMessageResult())), throwable -> {
                            delete.postValue(new Event<>(new DeleteMessageResult(throwable)));
                        })
        );

        return this.delete;
    }

    /**
     * Both a repository result and a stream error are posted as Event-wrapped SendResponseResults,
     * so observers get one type either way.
     */
    public LiveData<Event<SendResponseResult>> sendResponse(String response){
        if(this.response == null)
            this.response = new MutableLiveData<>();

        InboxModule.debug(TAG, "sendResponse", "Response: " + response);
        disposable.add(
                repository.sendResponse(this.getMessageGUID(), response)
                        .subscribe(sendResponseResult -> {
                            InboxModule.debug(TAG, "onSendResponse", "SendResponseResult: " + sendResponseResult);
                            this.response.postValue(new Event<>(sendResponseResult));
                        }, throwable -> {
                            InboxModule.debug(TAG, "onSendResponse", "Exception: " + throwable);
                            this.response.postValue(new Event<>(new SendResponseResult(throwable)));
                        })
        );

        return this.response;
    }

    /**
     * Subscriptions are disposed before the Realm is closed, so pending repository work is
     * cancelled before its Realm instance goes away. Each null check guards against a second
     * release.
     */
    @Override
    protected void onCleared() {
        super.onCleared();

        if(this.disposable != null && !this.disposable.isDisposed()){
            this.disposable.dispose();
            this.disposable = null;
        }

        if(this.realm != null && !this.realm.isClosed()){
            this.realm.close();
            this.realm = null;
        }
    }
}
