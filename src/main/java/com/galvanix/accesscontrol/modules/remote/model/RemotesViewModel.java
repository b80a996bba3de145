/*
 * Acts as a shared event hub for the remotes screens: callers push locations, refresh and trigger
 * requests, permission requests, filter text, visibility, errors and trigger results through the
 * public methods, and observers subscribe to the matching LiveData getters. Most notifications are
 * wrapped in Event, while the filter text and hide flag are stored as plain values, so LiveData
 * hands their latest value to any observer that subscribes later. Methods using setValue must run
 * on the main thread; those using postValue may be called from any thread, and only the last value
 * posted before the main thread runs is delivered. The last location is also kept in a public
 * field for direct reads.
 */
package com.galvanix.accesscontrol.modules.remote.model;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.lib.repositories.RemotesRepository;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class RemotesViewModel extends ViewModel {
    private final static String TAG = "RemotesViewModel";

    /**
     * Overwritten by every onLocationUpdate call and null until the first one.
     */
    public Location mLastLocation;
    private final MutableLiveData<Event<Location>> mOnLocationUpdate = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> mOnRefresh = new MutableLiveData<>();
    private final MutableLiveData<Event<Throwable>> mOnException = new MutableLiveData<>();
    private final MutableLiveData<Event<String[]>> mRequestPermission = new MutableLiveData<>();
    private final MutableLiveData<String> mOnFilter = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mOnHide = new MutableLiveData<>();
    private final MutableLiveData<Event<Remote>> mOnTrigger = new MutableLiveData<>();
    private final MutableLiveData<Event<Exception>> mOnAuthenticationFailure = new MutableLiveData<>();
    private final MutableLiveData<Event<RemoteTriggerResult>> mOnTriggerComplete = new MutableLiveData<>();

    // On Location Update
    public void onLocationUpdate(Location location) {
        this.mLastLocation = location;
        this.mOnLocationUpdate.setValue(new Event<>(location));
    }

    public LiveData<Event<Location>> onLocationUpdate() {
        return mOnLocationUpdate;
    }

    // On Refresh
    public LiveData<Event<Boolean>> onRefresh() {
        return mOnRefresh;
    }

    public LiveData<String> onFilter() {
        return mOnFilter;
    }

    public LiveData<Boolean> onHide() {
        return mOnHide;
    }

    /**
     * Uses postValue so a refresh can be requested from a background thread; two refreshes posted
     * before the main thread runs reach observers as one.
     */
    public void refresh() {
        mOnRefresh.postValue(new Event <Boolean>(true));
    }

    public void hide(boolean hide){
        mOnHide.setValue(hide);
    }

    public void filter(String value) {
        mOnFilter.setValue(value);
    }

    public void onException( Throwable ex) {
        mOnException.postValue(new Event<>(ex));
    }

    /**
     * False when the SOS setting is on or the remotes_show_map resource is false; any exception
     * while reading either is recorded and also yields false.
     */
    public boolean shouldShowMap(Context context) {
        boolean result = false;
        try {
            result = !AppData.getInstance().getMobileAppSOS() && context.getResources().getBoolean(R.bool.remotes_show_map);
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(TAG, ex);
            return false;
        }
        return result;
    }

    public LiveData<Event<Throwable>> onException() {
        return mOnException;
    }

    public LiveData<Event<String[]>> onPermissionRequest() {
        return mRequestPermission;
    }

    public void onAuthenticationFailure(Exception ex) {
        mOnAuthenticationFailure.postValue(new Event<>(ex));
    }

    public LiveData<Event<Exception>> onAuthenticationFailure() {
        return mOnAuthenticationFailure;
    }

    public LiveData<Event<RemoteTriggerResult>> onTriggerComplete() {
        return mOnTriggerComplete;
    }

    public void onTriggerComplete(RemoteTriggerResult result) {
        mOnTriggerComplete.postValue(new Event<>(result));
    }

    /**
     * The array must not be null, since its length is read for the log before it is published.
     */
    public void requestPermission(final String[] permission) {
        Log.d(TAG, "Request Permissions: " + permission.length);
        mRequestPermission.setValue(new Event<>(permission));
    }

    public void requestPermission(final String permission) {
        mRequestPermission.setValue(new Event<>(new String[]{permission}));
    }

    public LiveData<Event<Remote>> onTrigger() {
        return mOnTrigger;
    }

    public void doTrigger(Remote remote) {
        mOnTrigger.postValue(new Event<>(remote));
    }

    /**
     * Creates a fresh RemotesRepository on every call rather than holding one in the view model.
     */
    public boolean hasAutoTriggers() {
        RemotesRepository remotes = new RemotesRepository();
        return remotes.hasAutoTriggerRemotes();
    }
}
