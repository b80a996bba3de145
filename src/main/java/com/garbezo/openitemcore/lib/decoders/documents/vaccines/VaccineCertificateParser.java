package com.garbezo.openitemcore.lib.decoders.documents.vaccines;

import com.garbezo.openitemcore.lib.decoders.documents.vaccines.rsa.RSAVaccinationCertParser;

import io.reactivex.Single;

/** Reads a scanned vaccination certificate with the parser that knows its format. */
public class VaccineCertificateParser {
    /**
     * Every certificate is handed to the RSA parser; no other format is tried.
     */
    public static Single<IVaccineCertificate> parse(String certificate) {
        return RSAVaccinationCertParser.parse(certificate);
    }
}
