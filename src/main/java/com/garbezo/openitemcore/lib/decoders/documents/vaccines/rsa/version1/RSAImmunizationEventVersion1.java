/*
 * Parses one dose entry of a version 1 RSA vaccination certificate from JSON. parse reads the
 * vaccine name and the date text, asks DateHelper for a formatter that matches that text, and
 * parses the date with it. A missing field or an unreadable date leaves the matching value null
 * rather than failing the parse.
 */
package com.garbezo.openitemcore.lib.decoders.documents.vaccines.rsa.version1;

import com.garbezo.openitemcore.lib.decoders.documents.vaccines.ImmunizationEvent;
import com.garbezo.openitemcore.lib.utils.DateHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/** One dose of an RSA vaccination certificate: the vaccine received and its date. */
public class RSAImmunizationEventVersion1 implements ImmunizationEvent {
    private static final String FIELD_VACCINE = "vaccineReceived";
    private static final String FIELD_DATE = "vaccineDate";

    private String vaccineName;
    private Date vaccineDate;

    /**
     * Private, so instances come only from parse.
     */
    private RSAImmunizationEventVersion1() {
    }

    public static ImmunizationEvent parse(JSONObject json) {
        RSAImmunizationEventVersion1 event = new RSAImmunizationEventVersion1();
        // With the null fallback, an absent key gives a null name rather than an empty string.
        event.vaccineName = json.optString(FIELD_VACCINE, null);
        String date = json.optString(FIELD_DATE, null);
        try {
            // When the date text is absent or DateHelper returns no formatter, the date stays
            // null; any exception thrown while parsing is swallowed below.
            SimpleDateFormat formatter = date == null ? null : DateHelper.getDateFormatter(date);
            if (formatter != null) {
                event.vaccineDate = formatter.parse(date);
            }
        } catch (Exception ignored) {
            // an unreadable date stays null
        }
        return event;
    }

    @Override
    public String getVaccineName() {
        return vaccineName;
    }

    @Override
    public Date getVaccineDate() {
        return vaccineDate;
    }
}
