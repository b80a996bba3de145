/*
 * Holds either an accepted certificate or the exception that explains a rejection. Each
 * constructor sets one field from its argument and sets the other to null, so callers tell the two
 * cases apart by which field is non-null.
 */
package com.garbezo.openitemcore.lib.decoders.documents.vaccines;

/** A certificate accepted for a visitor, or why it was not. */
public class VaccinationCertificateResult {
    private final IVaccineCertificate mCertificate;
    private final Exception mException;

    public VaccinationCertificateResult(IVaccineCertificate certificate) {
        mCertificate = certificate;
        mException = null;
    }

    public VaccinationCertificateResult(Exception exception) {
        mCertificate = null;
        mException = exception;
    }

    public IVaccineCertificate getCertificate() {
        return mCertificate;
    }

    public Exception getException() {
        return mException;
    }
}
