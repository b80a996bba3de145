package com.galvanix.accesscontrol;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvanix.accesscontrol.lib.exceptions.ServerMessageException;
import com.galvanix.openitemsdk.utils.Event;

/**
 * ViewModel for managing app module-related data and exceptions.
 * <p>
 * This class extends {@link AndroidViewModel} to provide lifecycle-aware data for app-wide modules.
 * It handles exception events and provides mechanisms to bind the ViewModel to another instance.
 * </p>
 */
@SuppressWarnings("unused")
public class AppModuleViewModel extends AndroidViewModel {

    /**
     * TAG for debugging and logging purposes within the AppModuleViewModel class.
     */
    protected static final String TAG = "AppModuleViewModel";

    /**
     * Holds an instance of the bound AppModuleViewModel.
     */
    private AppModuleViewModel mBound;

    /**
     * LiveData holding exceptions as events for UI observers to react to.
     */
    private MutableLiveData<Event<Throwable>> exception;

    /**
     * Constructs an AppModuleViewModel with the provided application context.
     *
     * @param application The application instance required by AndroidViewModel.
     */
    public AppModuleViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Retrieves an observable LiveData for exception events.
     *
     * @return LiveData containing exceptions as {@link Event}.
     */
    public LiveData<Event<Throwable>> onException() {
        if (exception == null) {
            exception = new MutableLiveData<>();
        }
        return exception;
    }

    /**
     * Posts a server message exception as an event to the bound ViewModel's exception LiveData.
     *
     * @param e Throwable to be posted as an event.
     */
    protected void onException(Throwable e) {
        // Lazily creates the local LiveData so that onException() never returns null.
        if (exception == null) {
            exception = new MutableLiveData<>();
        }
        // Only ServerMessageException is forwarded, and only to the bound model; without bind()
        // the exception is dropped.
        if (mBound != null && e != null && e instanceof ServerMessageException) {
            // postValue lets this be called from any thread; the bound model's LiveData is created
            // first if it does not exist yet.
            mBound.onException();
            mBound.exception.postValue(new Event<>(e));
        }
    }

    /**
     * Binds the current ViewModel to another AppModuleViewModel instance.
     * <p>
     * Exceptions reported by this ViewModel are forwarded to the bound instance.
     * </p>
     *
     * @param bound The AppModuleViewModel instance to bind.
     */
    public void bind(AppModuleViewModel bound) {
        // Binding a model to itself posts to its own LiveData; pass null to stop forwarding.
        mBound = bound;
    }

    /**
     * Returns the TAG variable for debugging purposes.
     * Subclasses can override this method to provide their own TAG.
     *
     * @return The log category TAG as a String.
     */
    public String getTAG() {
        return TAG;
    }
}
