package com.garbezo.openitemcore.lib.decoders.documents.vaccines;

/** The kinds of vaccination certificate the parsers read; the name is sent as the barcode type. */
public enum CertificateDocumentType {
    RSA_COVID_E_VACCINATION_CERT_V1,
    /**
     * Renaming a constant changes the barcode type sent.
     */
    RSA_COVID_E_VACCINATION_CERT_V2
}
