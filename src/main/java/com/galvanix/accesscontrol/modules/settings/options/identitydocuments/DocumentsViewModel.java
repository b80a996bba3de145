/*
 * Loads the credential-type documents from DocumentService when the model is created and publishes
 * them through the documents LiveData. A failed load publishes an empty list instead, so observers
 * always receive a response.
 */
package com.galvanix.accesscontrol.modules.settings.options.identitydocuments;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.modules.settings.lib.DocumentService;
import com.galvanix.openitemsdk.helpers.communication.DocumentContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's identity documents kept on the device.
 */
public class DocumentsViewModel extends ViewModel {
    public final MutableLiveData<DocumentsResponse> documents = new MutableLiveData<>();
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public DocumentsViewModel() {
        // Loading starts at construction; LiveData hands the latest value to observers that
        // subscribe after it arrives.
        getDocuments();
    }

    public void getDocuments() {
        // postValue is used because the result may arrive off the main thread. Calling this again
        // reloads, and each load is tracked in mDisposables.
        mDisposables.add(new DocumentService().get(DocumentContract.TYPE_CREDENTIAL)
                .subscribe(list -> documents.postValue(new DocumentsResponse(list)),
                        error -> documents.postValue(new DocumentsResponse(new ArrayList<>()))));
    }

    @Override
    protected void onCleared() {
        // Disposes every pending load; anything added to a disposed CompositeDisposable afterwards
        // is disposed at once.
        mDisposables.dispose();
    }

    public static class DocumentsResponse {
        private final List<DocumentContract> mDocuments;

        DocumentsResponse(List<DocumentContract> documents) {
            mDocuments = documents;
        }

        public List<DocumentContract> getDocuments() {
            return mDocuments;
        }
    }
}
