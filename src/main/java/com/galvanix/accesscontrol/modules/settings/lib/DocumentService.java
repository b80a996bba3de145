/*
 * Keeps identity credentials and vaccine certificates on the server and mirrors them in the
 * default Realm. The two add methods post form fields to a Contacts endpoint. When the reply has
 * no error, they build a DocumentContract and pass it to store, which writes it in one
 * transaction. get reads copies back by their Type. Failures are emitted as Rx errors rather than
 * thrown, including a null reply, which becomes an InternalServerException.
 */
package com.galvanix.accesscontrol.modules.settings.lib;

import com.galvanix.accesscontrol.lib.exceptions.InternalServerException;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.DocumentContract;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.decoders.documents.vaccines.IVaccineCertificate;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class DocumentService implements IDocumentService {
    @Override
    public Completable store(DocumentContract document) {
        // The Realm closes when the try block ends, but executeTransaction has already committed
        // by then, so the returned Completable is already complete.
        try (Realm realm = Realm.getDefaultInstance()) {
            if (document != null) {

                // save realm object
                realm.executeTransaction(r -> r.copyToRealmOrUpdate(document));
                return Completable.complete();
            }

            return Completable.error(new Exception("NullDocumentException"));
        } catch (Exception exception) {
            return Completable.error(exception);
        }
    }

    @Override
    public Single<List<DocumentContract>> get(String type) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Matches on the "Type" field, which the add methods set to "Credential" or
            // "Certificate".
            RealmResults<DocumentContract> result = realm.where(DocumentContract.class)
                    .equalTo("Type", type)
                    .findAll();
            List<DocumentContract> documents = new ArrayList<>();
            if (!result.isEmpty()) {
                for (DocumentContract document : result) {
                    // copyFromRealm detaches each object, so the list stays readable after this
                    // Realm closes at the end of the try block.
                    documents.add(realm.copyFromRealm(document));
                }
            }

            // No matches give an empty list, not an error.
            return Single.just(documents);
        } catch (Exception exception) {
            return Single.error(exception);
        }
    }

    @Override
    public Completable addCredentialDocument(CredentialBase credentialBase, String token, String photoData) {

        // add document to server
        String endpoint = APIHelper.getBaseUrlWithPathString("Contacts/AddPersonIdentifier");
        HashMap<String, String> params = new HashMap<>();
        params.put("PersonIdentifier", credentialBase.PersonIdentificationNumber);
        params.put("VisitorName", credentialBase.FullName);
        params.put("VisitorNumber", credentialBase.ContactNumber);
        params.put("ReferenceNumber", credentialBase.DocumentNumber);
        params.put("PersonIdentifierType", credentialBase.DocumentType);
        // Each call generates a new random PhotoGuid, so repeated uploads never share one.
        params.put("PhotoGuid", UUID.randomUUID().toString());
        params.put("PhotoData", photoData);

        // The local copy is written only after the server reply arrives: no error caches the
        // document, an Error field is emitted as is, and a null reply becomes an
        // InternalServerException.
        return HttpClientHelper.volleyPOSTFormDataWithObservable(endpoint, params).flatMapCompletable(result -> {
            if (result != null) {
                if (result.Error == null) {

                    // cache document locally
                    DocumentContract document = new DocumentContract();
                    document.realmSet$Type("Credential");
                    document.realmSet$DocumentType(credentialBase.DocumentType);
                    document.realmSet$Document(token);
                    document.realmSet$ValidFrom(credentialBase.ValidFrom);
                    document.realmSet$ValidTo(credentialBase.ValidTo);
                    document.realmSet$ImageBase64(photoData);
                    // The document number is both the local ID and the ReferenceNumber sent above.
                    document.realmSet$ID(credentialBase.DocumentNumber);

                    return store(document);
                } else {

                    return Completable.error(result.Error);
                }
            }

            return Completable.error(new InternalServerException("NullResultException"));
        });
    }

    @Override
    public Completable addVaccineCertificate(String token, IVaccineCertificate certificate, String barcode, String photoData) {
        // add certificate to server
        String endpoint = APIHelper.getBaseUrlWithPathString("Contacts/AddVaccinationCertificate");
        HashMap<String, String> params = new HashMap<>();
        // photoData is left out of the request when null or empty, and the cached copy then stores
        // that same empty value.
        if (!StringHelper.isNullOrEmpty(photoData)) params.put("photoData", photoData);
        params.put("barcode", barcode);
        // Concatenating with an empty string turns the document type into form text whatever its
        // type.
        params.put("barcodetype", "" + certificate.getDocumentType());
        // debugInformation is best effort: if serialising the certificate fails, the failure is
        // recorded and the request goes ahead without it.
        try {
            params.put("debugInformation", JSONHelper.toJSONString(certificate));
        } catch (Exception exception) {
            Crashlytics.getInstance().recordException(exception);
        }

        return HttpClientHelper.volleyPOSTFormDataWithObservable(endpoint, params).flatMapCompletable(result -> {
            if (result != null) {
                if (result.Error == null) {
                    // Only RETURN_CODE_SUCCESS or 201 count as stored; any other code becomes an
                    // error carrying the server's message.
                    if (result.getReturnCode() == APIHelper.RETURN_CODE_SUCCESS || result.getReturnCode() == 201) {

                        // cache certificate locally
                        DocumentContract document = new DocumentContract();
                        document.realmSet$Type("Certificate");
                        document.realmSet$DocumentType("VaccineCertificate");
                        document.realmSet$Document(barcode);
                        // Only the expiry is kept as ValidTo; unlike credentials, no ValidFrom is
                        // set.
                        document.realmSet$ValidTo(certificate.getExpiryDate());
                        document.realmSet$ImageBase64(photoData);
                        document.realmSet$ID(certificate.getIDValue());

                        return store(document);
                    } else {

                        return Completable.error(new Exception(result.getMessage()));
                    }
                } else {

                    return Completable.error(result.Error);
                }
            }

            return Completable.error(new InternalServerException("NullResultException"));
        });
    }
}
