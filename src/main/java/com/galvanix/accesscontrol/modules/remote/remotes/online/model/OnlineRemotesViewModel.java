/*
 * Runs the online-remote flow for a screen. It lists stored access contracts through the
 * repository, builds an online Remote from an entered access code, and signals observers through
 * three one-shot event streams. onAuthenticate(String) builds the remote, keeps it as pending, and
 * publishes it for authentication. Once the screen reports success, onAuthenticated records an
 * authentication timestamp and passes the pending remote to the trigger stream. Build failures go
 * to the exception stream.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.online.model;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategyFactory;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.InvalidRemoteException;
import com.galvanix.accesscontrol.modules.remote.remotes.online.repository.IRemoteOnlineRepository;
import com.galvanix.accesscontrol.modules.remote.remotes.online.repository.RemoteOnlineRepository;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;

import io.reactivex.Single;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import java.lang.ref.WeakReference;

public class OnlineRemotesViewModel extends ViewModel {
    
    private final MutableLiveData<Event<Remote>> mOnTrigger = new MutableLiveData<>();
    private final MutableLiveData<Event<Throwable>> mOnException = new MutableLiveData<>();
    private final MutableLiveData<Event<Remote>> mOnAuthenticate = new MutableLiveData<>();
    private final IRemoteOnlineRepository mRepository;
    /**
     * Remote built by onAuthenticate(String) and held until onAuthenticated takes it and clears
     * the field; null before the first build.
     */
    private Remote mRemote;
    
    
    public OnlineRemotesViewModel() {
        mRepository = new RemoteOnlineRepository();
    }
    
    
    @Override
    protected void onCleared() {
        super.onCleared();
    }
    
    
    public OrderedRealmCollection<AccessContracts> requestRemotes(String remoteName) {
        return mRepository.RequestRemotes(remoteName);
    }
    
    public LiveData<Event<Remote>> onAuthenticate() {
        return mOnAuthenticate;
    }
    
    public void onAuthenticate(String remoteAccessCode) {
        //Try to see if this contract exists.
        Realm realm = Realm.getDefaultInstance();
        // The contract lookup only supplies a display name; when no contract's Barcode equals the
        // code, the remote is still built, just without a name.
        AccessContracts contract =
            realm.where(AccessContracts.class)
                 .equalTo("Barcode", remoteAccessCode)
                 .findFirst();
        realm.close();
        
        try {
            // Build the remote that will make the request
            mRemote = new Remote.Builder(remoteAccessCode)
                .setRemoteTypeIdentifier("OnlineRemote")
                .setRemoteType("OnlineRemote")
                .build(RemoteStrategyFactory.getRemote(RemoteStrategy.RemoteType.Online));
            if (contract != null) mRemote.setRemoteName(contract.getCheckpointName());
            
            // Notify the observer we are ready to trigger
            if (mRemote != null) {
                // setValue delivers at once but must run on the main thread, unlike onException,
                // which posts.
                mOnAuthenticate.setValue(new Event<>(mRemote));
            } else {
                onException(new InvalidRemoteException());
            }
        } catch (InvalidRemoteException e) {
            // Error building remote
            onException(e);
        }
    }
    
    public void onAuthenticated() {
        // Copies the pending remote, then clears it, so the same remote is not triggered twice;
        // the timestamp is stored before the trigger event fires.
        Remote authenticatedRemote = mRemote;
        mRemote = null;
        AppData.getInstance().setRemoteAuthenticationTimestamp();
        onTrigger(authenticatedRemote);
    }
    
    public LiveData<Event<Throwable>> onException() {
        return mOnException;
    }
    
    public void onException(Throwable throwable) {
        // postValue lets callers on any thread report errors; observers receive the value later on
        // the main thread, and only the last of several quick posts is seen.
        mOnException.postValue(new Event<>(throwable));
    }
    
    
    public void onTrigger(Remote remote) {
        // Uses setValue, so callers must be on the main thread; onAuthenticated reaches here on
        // the caller's thread.
        mOnTrigger.setValue(new Event<>(remote));
    }
    
    public LiveData<Event<Remote>> onTrigger() {
        return mOnTrigger;
    }
    
    /**
     * Returns the helper's Single unchanged; the check runs only when something subscribes to it.
     */
    public Single<Boolean> isInternetConnected(WeakReference<Context> context) {
        return HttpClientHelper.isInternetConnected(context);
    }
}
