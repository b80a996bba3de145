package com.garbezo.openitemcore.lib.decoders.documents.vaccines;

import java.util.Date;
import java.util.List;

/** A parsed vaccination certificate. */
public interface IVaccineCertificate {
    /** Keeps the certificate text it was parsed from. */
    void addCertificate(String certificate);

    /**
     * Country of issue as the certificate states it.
     */
    String getCountryOfIssue();

    List<ImmunizationEvent> getImmunizationEvents();

    Date getExpiryDate();

    String getIDType();

    /** The holder's identification number, possibly masked with '*'. */
    String getIDValue();

    String getVersion();

    /**
     * Its name is sent as the barcode type.
     */
    CertificateDocumentType getDocumentType();

    String getVaccineType();

    String getName();

    Date getDateOfBirth();

    String getInitials();

    /** The issuer's logo. */
    int getDrawable();

    /** Whether the certificate belongs to the person with these details. */
    ValidationResult validate(String surname, String initials, Date dateOfBirth, String identification);
}
