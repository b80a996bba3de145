/*
 * Parses a certificate string by trying the version 1 parser first. It falls back to the version 2
 * parser only when version 1 fails with UnhandledException, and passes any other error on
 * unchanged.
 */
package com.garbezo.openitemcore.lib.decoders.documents.vaccines.rsa;

import com.garbezo.openitemcore.lib.decoders.documents.vaccines.IVaccineCertificate;
import com.garbezo.openitemcore.lib.decoders.documents.vaccines.rsa.version1.RSAVaccineCertificateVersion1;
import com.garbezo.openitemcore.lib.decoders.documents.vaccines.rsa.version2.RSAVaccineCertificateV2;
import com.garbezo.openitemcore.lib.exceptions.UnhandledException;

import io.reactivex.Single;

public class RSAVaccinationCertParser {

    public static Single<IVaccineCertificate> parse(String certificate) {
        // Null or empty input fails at once, and neither parser is tried.
        if (certificate == null || certificate.isEmpty())
            return Single.error(new IllegalArgumentException("Certificate is null or empty"));
        return RSAVaccineCertificateVersion1.parse(certificate)
                .onErrorResumeNext(throwable -> {
                    // Only UnhandledException triggers the version 2 attempt, so format errors
                    // reported any other way stop here.
                    if (throwable instanceof UnhandledException)
                        return RSAVaccineCertificateV2.parse(certificate);
                    return Single.error(throwable);
                });
    }
}
