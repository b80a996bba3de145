/*
 * Saves an identity document in one of two ways. When a credential was read, the work goes to
 * DocumentService.addCredentialDocument. Otherwise only the photo is posted to the server under a
 * fresh GUID, and on success a photo-only document is stored on the device through the same
 * service.
 */
package com.galvanix.accesscontrol.modules.settings.options.identitydocuments;

import com.galvanix.accesscontrol.modules.settings.lib.DocumentService;
import com.galvanix.accesscontrol.modules.settings.lib.IDocumentService;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.communication.DocumentContract;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;

import io.reactivex.Completable;

import java.util.HashMap;
import java.util.UUID;

/**
 * Saves an identity document of the user: a read credential (with the scanned barcode and its
 * photo) through the document service, or only a photo of the document when none could be read.
 */
public final class CredentialDocumentStore {
    private CredentialDocumentStore() {
    }

    public static Completable store(CredentialBase credential, String token, String photoData) {
        IDocumentService service = new DocumentService();
        if (credential != null) {
            return service.addCredentialDocument(credential, token, photoData);
        }
        // The same GUID names the photo on the server and becomes the local document's ID, which
        // ties the two records together.
        String photoGuid = UUID.randomUUID().toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("PhotoGuid", photoGuid);
        // A null photo is sent to the server as an empty string, but the local record keeps
        // photoData as given.
        params.put("PhotoData", photoData == null ? "" : photoData);
        return HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString("Contacts/AddPersonIdentifier"), params)
                .flatMapCompletable(result -> {
                    // A missing result or a server error fails the Completable before anything is
                    // stored, so a rejected upload leaves no local document.
                    if (result == null) return Completable.error(new Exception("NullResultException"));
                    if (result.Error != null) return Completable.error(result.Error);
                    DocumentContract document = new DocumentContract();
                    document.ID = photoGuid;
                    document.Type = DocumentContract.TYPE_CREDENTIAL;
                    document.DocumentType = "Photo";
                    document.ImageBase64 = photoData;
                    return service.store(document);
                });
    }
}
