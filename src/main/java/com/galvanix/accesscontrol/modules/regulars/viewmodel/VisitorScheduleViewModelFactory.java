/*
 * The visitor GUID is handed to the schedule view model when the provider asks for it.
 */
package com.galvanix.accesscontrol.modules.regulars.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds the schedule screen's view model for one visitor.
 */
public class VisitorScheduleViewModelFactory implements ViewModelProvider.Factory {
    private final String mVisitorGUID;

    public VisitorScheduleViewModelFactory(String visitorGUID) {
        mVisitorGUID = visitorGUID;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored, so this always builds a VisitorScheduleViewModel, whatever class
        // was requested.
        return (T) new VisitorScheduleViewModel(mVisitorGUID);
    }
}
