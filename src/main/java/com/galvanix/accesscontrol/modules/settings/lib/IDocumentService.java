package com.galvanix.accesscontrol.modules.settings.lib;

import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.communication.DocumentContract;
import com.garbezo.openitemcore.lib.decoders.documents.vaccines.IVaccineCertificate;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * The user's documents (identity documents, vaccination certificates): kept on the device and
 * sent to the server.
 */
public interface IDocumentService {
    /**
     * Keeps the document on the device.
     */
    Completable store(DocumentContract document);

    /**
     * Emits the stored documents of one type, for example DocumentContract.TYPE_CREDENTIAL.
     */
    Single<List<DocumentContract>> get(String type);

    /**
     * Sends a read credential with its photo to the server using token.
     */
    Completable addCredentialDocument(CredentialBase credentialBase, String token, String photoData);

    /**
     * Sends a decoded vaccination certificate, with its barcode and photo, using token.
     */
    Completable addVaccineCertificate(String token, IVaccineCertificate certificate, String barcode, String photoData);
}
