/*
 * Builds an authentication Remote from a passwordless sign-in session and a photo. It publishes
 * that Remote as a one-shot Event through LiveData, so an observer can pass it to
 * doPasswordLessSignIn, which hands it to RemoteAuthRepository for the network request. If
 * building the Remote fails, the error goes out through a separate exception LiveData instead of
 * being thrown to the caller.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.auth.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategyFactory;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.InvalidRemoteException;
import com.galvanix.accesscontrol.modules.remote.remotes.auth.repository.RemoteAuthRepository;
import com.galvanix.accesscontrol.utils.Event;

import io.reactivex.Single;

public class AuthRemoteViewModel extends ViewModel
{

    /**
     * Created in the constructor, so each view model instance owns its own repository.
     */
    private final RemoteAuthRepository mRepository;

    private final MutableLiveData<Event<Remote>> mOnPasswordLessSignIn;
    private final MutableLiveData<Event<Exception>> mOnException;

    public AuthRemoteViewModel()
    {
        mRepository = new RemoteAuthRepository();
        mOnPasswordLessSignIn = new MutableLiveData<>();
        mOnException = new MutableLiveData<>();
    }

    //region Password Less User Signin
    public LiveData<Event<Remote>> onPasswordLessSignIn()
    {
        return mOnPasswordLessSignIn;
    }

    public void onPasswordLessSignIn(String session, String photoData)
    {
        try
        {
            // The photo data travels as an extra under the key PhotoData, and the repository later
            // uses the remote's extras map as the request body.
            Remote remote = new Remote.Builder(session)
                    .addExtra("PhotoData", photoData)
                    .build(RemoteStrategyFactory.getRemote(RemoteStrategy.RemoteType.Authentication));

            // setValue delivers synchronously and must run on the main thread, unlike the
            // postValue used for exceptions.
            mOnPasswordLessSignIn.setValue(new Event<>(remote));
        }
        catch (InvalidRemoteException e)
        {
            onException(e);
        }
    }

    public Single<RemoteTriggerResult> doPasswordLessSignIn(Remote remote)
    {
        return mRepository.requestSessionBasedAuthentication(remote);
    }
    //endregion

    //region Helper Methods
    public LiveData<Event<Exception>> onException()
    {
        return mOnException;
    }

    public void onException(Exception exception)
    {
        // postValue accepts calls from any thread and delivers later on the main thread; if it is
        // posted several times before delivery, only the last value reaches observers.
        mOnException.postValue(new Event<>(exception));
    }
    //endregion

}
