/*
 * Builds the QR text of a vaccination certificate in code, passes it to
 * VaccineCertificateParser.parse and blocks for the result, then checks the decoded fields and how
 * validate() judges a holder by surname, initials, birth date and id. qr() is the shared fixture:
 * every test gets the same holder and two Comirnaty doses, and only the version string and the id
 * field (idValue or idMask) change. Text that is not a certificate must make the blocking call
 * throw.
 */
package com.garbezo.openitemcore.lib.decoders.documents.vaccines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A scanned RSA vaccination certificate (version 1 and 2) read and checked against its holder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VaccineCertificateParserTest {

    /** The QR text of an RSA certificate (its JSON in Base64, under hcert). */
    public static String qr(String version, String idField, String id) throws Exception {
        // One holder with two immunization events, both Comirnaty; the birth date 1985-03-14 is
        // repeated in the first six digits of the ids the tests use.
        JSONObject cert = new JSONObject()
                .put("version", version)
                .put("firstName", "Thandi").put("surname", "Mokoena")
                .put("idType", "RSAID").put(idField, id)
                .put("dateOfBirth", "1985-03-14").put("expiryDate", "2030-01-01")
                .put("immunizationEvents", new JSONArray()
                        .put(new JSONObject().put("vaccineReceived", "Comirnaty").put("vaccineDate", "2021-08-02"))
                        .put(new JSONObject().put("vaccineReceived", "Comirnaty").put("vaccineDate", "2021-08-23")));
        // NO_WRAP keeps the Base64 on a single line, so the hcert string holds no line breaks.
        String hcert = Base64.encodeToString(cert.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return new JSONObject().put("hcert", hcert).toString();
    }

    @Test
    public void versionOneCertificateIsReadAndMatchesOnlyItsHolder() throws Exception {
        // blockingGet() waits for the parse to finish, so every assertion below runs on the
        // completed certificate; version 1.0 with a full idValue must give the V1 document type.
        IVaccineCertificate cert = VaccineCertificateParser.parse(qr("1.0", "idValue", "8503145009087")).blockingGet();
        assertEquals(CertificateDocumentType.RSA_COVID_E_VACCINATION_CERT_V1, cert.getDocumentType());
        assertEquals("Thandi Mokoena", cert.getName());
        assertEquals("TM", cert.getInitials());
        assertEquals("Comirnaty", cert.getVaccineType());
        assertEquals(2, cert.getImmunizationEvents().size());
        // The parsed birth date is a Date, so its year is read through a Calendar; 1985 comes from
        // the fixture's 1985-03-14.
        Calendar dob = Calendar.getInstance();
        dob.setTime(cert.getDateOfBirth());
        assertEquals(1985, dob.get(Calendar.YEAR));

        // Same surname, initials and birth date both times: only the id differs, so the second
        // call shows that a full id must match exactly.
        assertTrue(cert.validate("Mokoena", "TM", cert.getDateOfBirth(), "8503145009087").isValid());
        assertFalse(cert.validate("Mokoena", "TM", cert.getDateOfBirth(), "9001015009088").isValid());
    }

    @Test
    public void versionTwoCertificateChecksTheMaskedIdDigitByDigit() throws Exception {
        // Version 2.0 stores only a mask of the id: six digits, four stars, then three digits.
        IVaccineCertificate cert = VaccineCertificateParser.parse(qr("2.0", "idMask", "850314****087")).blockingGet();
        assertEquals(CertificateDocumentType.RSA_COVID_E_VACCINATION_CERT_V2, cert.getDocumentType());
        // Null is passed for the birth date and the holder is still accepted. 8503145009087 agrees
        // with 850314****087 at every visible digit, while 8503145009099 differs in its last two.
        assertTrue(cert.validate("Mokoena", "TM", null, "8503145009087").isValid());
        assertFalse(cert.validate("Mokoena", "TM", null, "8503145009099").isValid());
    }

    @Test
    public void anIdThatCannotBeComparedLeavesTheHolderToBeCheckedByName() throws Exception {
        IVaccineCertificate one = VaccineCertificateParser.parse(qr("1.0", "idValue", "8503145009087")).blockingGet();
        IVaccineCertificate two = VaccineCertificateParser.parse(qr("2.0", "idMask", "850314****087")).blockingGet();
        // A letter-led id fits neither the full nor the masked form, and the surname and initials
        // differ too, so both certificates must reject this holder.
        assertFalse(one.validate("Dlamini", "SD", one.getDateOfBirth(), "A01234567").isValid());
        assertFalse(two.validate("Dlamini", "SD", two.getDateOfBirth(), "A01234567").isValid());
    }

    @Test(expected = RuntimeException.class)
    public void textThatIsNoCertificateFails() {
        // The text is neither JSON nor Base64, so the parse fails; blockingGet() surfaces that
        // failure as an unchecked exception, which the expected attribute requires.
        VaccineCertificateParser.parse("not a certificate").blockingGet();
    }
}
