/*
 * Wraps a Realm query result as LiveData. It listens for Realm changes only while an observer is
 * active, and pushes each changed result set as the new value.
 */
package com.galvanix.accesscontrol.modules.support.repository;

import androidx.lifecycle.LiveData;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class RealmLiveData<T> extends LiveData<RealmResults<T>> {

    private final RealmResults<T> results;
    private final RealmChangeListener<RealmResults<T>> listener;

    public RealmLiveData(RealmResults<T> results) {
        listener = results1 -> setValue(results1);
        this.results = results;
    }

    @Override
    protected void onActive() {
        if (results != null && listener != null) {
            results.addChangeListener(listener);
            // Emits the current results as soon as an observer becomes active. Results still
            // loading arrive later through the listener instead.
            if (results.isLoaded()) {
                setValue(results);
            }
        }
    }

    @Override
    protected void onInactive() {
        if (results != null && listener != null) {
            results.removeChangeListener(listener);
        }
    }
}
