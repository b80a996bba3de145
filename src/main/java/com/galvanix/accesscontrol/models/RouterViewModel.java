/*
 * Carries navigation requests as LiveData events: callers push a route or deep link, and observers
 * of onRoute and onDeepLink receive each one wrapped in an Event.
 */
package com.galvanix.accesscontrol.models;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.utils.DeepLink;
import com.galvanix.accesscontrol.utils.DeepRoute;
import com.galvanix.accesscontrol.utils.Event;

public class RouterViewModel extends ViewModel {
    private static final String TAG = "RouterViewModel";

    private final MutableLiveData<Event<DeepRoute>> mOnLink = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> mOnNotify = new MutableLiveData<>();
    private final MutableLiveData<Event<DeepLink>> mOnDeepLink = new MutableLiveData<>();

    public LiveData<Event<DeepRoute>> onRoute() {
        return mOnLink;
    }

    public LiveData<Event<DeepLink>> onDeepLink() {
        return mOnDeepLink;
    }

    public void onRoute(DeepRoute deepRoute) {
        mOnLink.setValue(new Event<>(deepRoute));
    }

    public void onDeepLink(Intent intent) {
        mOnDeepLink.setValue(new Event<>(new DeepLink(intent)));
    }

    /**
     * Uses postValue, so it may be called off the main thread, unlike the setValue calls above; if
     * several posts land before delivery, observers see only the last.
     */
    public void onDeepLink(DeepLink link) {
        mOnDeepLink.postValue(new Event<>(link));
    }
}
