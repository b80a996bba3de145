package com.galvanix.accesscontrol.modules.remote.remotes.checkin.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategyFactory;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.InvalidRemoteException;
import com.galvanix.accesscontrol.utils.Event;

/**
 * The type Check In remote view model.
 */
public class CheckInRemoteViewModel extends ViewModel {
    /**
     * The constant PARAM_KEY_PHOTO_DATE.
     */
    static final String PARAM_KEY_PHOTO_DATE = "PhotoData";

    /**
     * The On check in.
     */
    private final MutableLiveData<Event<Remote>> mOnCheckIn = new MutableLiveData<>();
    /**
     * The On exception.
     */
    private final MutableLiveData<Event<Exception>> mOnException = new MutableLiveData<>();

    /**
     * Instantiates a new Check in remote view model.
     */
    public CheckInRemoteViewModel() {
    }

    /**
     * On check in live data.
     *
     * @return the live data
     */
    public LiveData<Event<Remote>> onCheckIn() {
        return mOnCheckIn;
    }

    /**
     * On check in.
     *
     * @param barcodeContent the barcode content
     * @param photo          the photo
     */
    public void onCheckIn(String barcodeContent, String photo) {
        try {
            // The photo is attached under the same "PhotoData" key the repository sends, even when
            // it is null or empty; the repository then leaves it out.
            Remote remote = new Remote.Builder(barcodeContent)
                    .setRemoteName("Check In")
                    .addExtra(PARAM_KEY_PHOTO_DATE, photo)
                    .build(RemoteStrategyFactory.getRemote(RemoteStrategy.RemoteType.VisitorCheckIn));

            // setValue requires the main thread; the exception path below uses postValue and so
            // may be called from any thread.
            mOnCheckIn.setValue(new Event<>(remote));
        } catch (InvalidRemoteException e) {
            // Post Exception
            onException(e);
        }
    }

    /**
     * On exception live data.
     *
     * @return the live data
     */
    public LiveData<Event<Exception>> onException() {
        return mOnException;
    }

    /**
     * On exception.
     *
     * @param exception the exception
     */
    public void onException(Exception exception) {
        // postValue lets background callers report errors, but several posts before the main
        // thread runs keep only the last one.
        mOnException.postValue(new Event<>(exception));
    }
}
