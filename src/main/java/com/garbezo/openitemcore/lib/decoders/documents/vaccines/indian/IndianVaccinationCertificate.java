/*
 * Provides the vaccine certificate interface for one certificate format, with parse wrapping a QR
 * string in an RxJava Single. parse logs a non-empty string and reports a NullPointerException for
 * a null or empty one. The accessors return null, an empty string or zero, and validate returns a
 * passing result.
 */
package com.garbezo.openitemcore.lib.decoders.documents.vaccines.indian;

import android.util.Log;

import com.garbezo.openitemcore.lib.decoders.documents.vaccines.CertificateDocumentType;
import com.garbezo.openitemcore.lib.decoders.documents.vaccines.IVaccineCertificate;
import com.garbezo.openitemcore.lib.decoders.documents.vaccines.ImmunizationEvent;
import com.garbezo.openitemcore.lib.decoders.documents.vaccines.ValidationResult;
import com.garbezo.openitemcore.lib.utils.StringHelper;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

public class IndianVaccinationCertificate implements IVaccineCertificate {

    /**
     * Log tag for debug output from parse; it is within Android's 23-character tag limit.
     */
    private final static String TAG = "IndianVaccineCert";

    public static Single<IVaccineCertificate> parse(String qrString, byte[] bytesQr) {

        // The work runs only when the returned Single is subscribed, and it runs again on each
        // subscription.
        return Single.create(emitter -> {

            if (!StringHelper.isNullOrEmpty(qrString)) {
                Log.d(TAG, "" + qrString);

            } else {
                // Null and empty strings are both reported here as NullPointerException, so
                // callers cannot tell them apart by error type.
                emitter.onError(new NullPointerException());
            }

        });

    }

    @Override
    public void addCertificate(String qrString) {

    }

    @Override
    public String getCountryOfIssue() {
        return null;
    }


    @Override
    public List<ImmunizationEvent> getImmunizationEvents() {
        return null;
    }

    @Override
    public Date getExpiryDate() {
        return null;
    }

    @Override
    public String getIDType() {
        return null;
    }

    @Override
    public String getIDValue() {
        return null;
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public CertificateDocumentType getDocumentType() {
        return null;
    }

    @Override
    public String getVaccineType() {
        // An empty string rather than null, unlike the other text accessors.
        return "";
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public Date getDateOfBirth() {
        return null;
    }

    @Override
    public String getInitials() {
        return null;
    }

    @Override
    public int getDrawable() {

        return 0;
    }

    @Override
    public ValidationResult validate(String surnameSrc, String firstNameSrc, Date dateOfBirth, String identification) {


        // A passing result with an empty message, whatever names, date or identification are
        // passed in.
        return new ValidationResult(true, "");
    }
}
