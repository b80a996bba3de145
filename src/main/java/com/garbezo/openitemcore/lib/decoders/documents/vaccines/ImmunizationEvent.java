package com.garbezo.openitemcore.lib.decoders.documents.vaccines;

import java.util.Date;

/** One vaccine dose on a certificate. */
public interface ImmunizationEvent {
    String getVaccineName();

    /**
     * May be null when the dose's date was missing or unreadable.
     */
    Date getVaccineDate();
}
