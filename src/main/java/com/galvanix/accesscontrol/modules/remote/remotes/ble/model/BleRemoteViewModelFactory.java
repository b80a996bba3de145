/*
 * Creates BleRemoteViewModel instances bound to the repository given to this factory.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.ble.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galvanix.accesscontrol.modules.remote.remotes.ble.repository.IRemoteBleRepository;

public class BleRemoteViewModelFactory implements ViewModelProvider.Factory {

    private final IRemoteBleRepository mRepository;

    public BleRemoteViewModelFactory(IRemoteBleRepository repository) {
        mRepository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not inspected; every request returns a BleRemoteViewModel through an
        // unchecked cast.
        return (T) new BleRemoteViewModel(mRepository);
    }
}
