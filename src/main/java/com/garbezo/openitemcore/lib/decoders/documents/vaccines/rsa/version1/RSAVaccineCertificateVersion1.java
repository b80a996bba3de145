/*
 * Decodes a version-1 South African COVID vaccination certificate from a QR payload and checks it
 * against identity details captured separately. The static parse(String) unwraps a JSON envelope
 * whose "hcert" field holds Base64-encoded JSON, sends 2.0 payloads away with an error, and passes
 * the rest to parse(JSONObject), which fills a privately constructed instance field by field.
 * Accessors then expose the stored values. validate compares them either by a 13-character ID,
 * where '*' in the stored ID matches any character, or otherwise by date of birth, surname and
 * initials.
 */
package com.garbezo.openitemcore.lib.decoders.documents.vaccines.rsa.version1;

import android.util.Base64;
import android.util.Log;

import com.garbezo.openitemcore.R;
import com.garbezo.openitemcore.lib.decoders.documents.vaccines.CertificateDocumentType;
import com.garbezo.openitemcore.lib.decoders.documents.vaccines.IVaccineCertificate;
import com.garbezo.openitemcore.lib.decoders.documents.vaccines.ImmunizationEvent;
import com.garbezo.openitemcore.lib.decoders.documents.vaccines.ValidationResult;
import com.garbezo.openitemcore.lib.exceptions.UnhandledException;
import com.garbezo.openitemcore.lib.utils.DateHelper;
import com.garbezo.openitemcore.lib.utils.StringHelper;

import io.reactivex.Single;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class RSAVaccineCertificateVersion1 implements IVaccineCertificate {

    private final static String FIELD_FIRST_NAME = "firstName";
    private final static String FIELD_SURNAME = "surname";
    private final static String FIELD_DOB = "dateOfBirth";
    private final static String FIELD_ID_TYPE = "idType";
    private final static String FIELD_ID_VALUE = "idValue";
    private final static String FIELD_EXPIRY_DATE = "expiryDate";
    private final static String FIELD_IMMUNIZATION_EVENTS = "immunizationEvents";
    private final static String TAG = "RSAVaccineCardVersion1";
    private final String version = "1.0";
    private String certificateType = "RSA_COVID_E_VACCINATION_CERT_V1";
    private String vaccineType;
    private String certificate;
    private String firstname;
    private String surname;
    private String idType;
    private String idValue;
    private String firstVaccineDate;
    private Date expiryDate;
    private List<ImmunizationEvent> immunizationEvents;
    private Date dOB;

    /**
     * Private so that instances only come from parse(JSONObject), which sets every field the
     * accessors read.
     */
    private RSAVaccineCertificateVersion1() {
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public CertificateDocumentType getDocumentType() {
        return CertificateDocumentType.RSA_COVID_E_VACCINATION_CERT_V1;
    }

    @Override
    public String getVaccineType() {
        return vaccineType;
    }

    @Override
    public void addCertificate(String certificate) {
        this.certificate = certificate;
    }

    /**
     * Emits the card on success. It emits a NullPointerException with "NullCertificateException"
     * when the string is null, empty or lacks "hcert". It emits UnhandledException for malformed
     * JSON, bad Base64, a 2.0 payload, or a failed field parse.
     */
    public static Single<IVaccineCertificate> parse(String qrString) {

        return Single.create(emitter -> {

            if (!StringHelper.isNullOrEmpty(qrString)) {
                // A plain substring test on the raw text, so any string containing "hcert" goes on
                // to full JSON parsing, which may still fail and be reported as
                // UnhandledException.
                if (qrString.contains("hcert")) {
                    try {

                        JSONObject json = new JSONObject(qrString);
                        String hcert = json.getString("hcert");

                        byte[] base64Bytes = Base64.decode(hcert, Base64.DEFAULT);
                        // Decoded with the platform default charset, so non-ASCII names depend on
                        // the device default matching the payload encoding.
                        String jsonOutput = new String(base64Bytes);

                        JSONObject jsonObject = new JSONObject(jsonOutput);

                        // A missing or non-string "version" is logged and leaves output empty, so
                        // such payloads are treated as version 1.
                        String output = "";
                        try {
                            output = jsonObject.getString("version");
                        } catch (Exception e) {
                            Log.d(TAG, "Exception: " + e);
                        }

                        // Version 2.0 payloads are handed over to the next parser
                        if ("2.0".equalsIgnoreCase(output))
                            emitter.onError(new UnhandledException());
                        else {

                            // A null here means a required field or an immunization event could
                            // not be read.
                            IVaccineCertificate vaccineCard = parse(jsonObject);
                            if (vaccineCard != null) {
                                emitter.onSuccess(vaccineCard);
                            } else {
                                emitter.onError(new UnhandledException());
                            }
                        }
                    } catch (Exception e) {
                        emitter.onError(new UnhandledException());
                    }
                } else {
                    emitter.onError(new NullPointerException("NullCertificateException"));
                }
            } else {
                emitter.onError(new NullPointerException("NullCertificateException"));
            }

        });

    }

    /**
     * The four name and ID fields, both date strings and the events array are required: a missing
     * one throws and makes this return null. The dates themselves are lenient, since an
     * unparseable value only leaves that date null.
     */
    public static IVaccineCertificate parse(JSONObject jsonObject) {

        try {
            RSAVaccineCertificateVersion1 card = new RSAVaccineCertificateVersion1();
            card.firstname = jsonObject.getString(FIELD_FIRST_NAME);
            card.surname = jsonObject.getString(FIELD_SURNAME);
            card.idType = jsonObject.getString(FIELD_ID_TYPE);
            card.idValue = jsonObject.getString(FIELD_ID_VALUE);

            String dob = jsonObject.getString(FIELD_DOB);
            String expiryDate = jsonObject.getString(FIELD_EXPIRY_DATE);

            try {
                // DateHelper picks a formatter from the string's shape. A null formatter or a
                // parse failure leaves dOB null, which later makes the date-of-birth check in
                // validate fail.
                SimpleDateFormat dateFormatter = DateHelper.getDateFormatter(dob);
                if (dateFormatter != null) {
                    card.dOB = dateFormatter.parse(dob);
                }

            } catch (Exception e) {
                Log.d(TAG, "Exception: " + e.toString());
            }

            try {
                SimpleDateFormat dateFormatter = DateHelper.getDateFormatter(expiryDate);
                if (dateFormatter != null) {
                    card.expiryDate = dateFormatter.parse(expiryDate);
                }

            } catch (Exception e) {
                Log.d(TAG, "Exception: " + e.toString());
            }


            JSONArray jsonArray = jsonObject.getJSONArray(FIELD_IMMUNIZATION_EVENTS);
            List<ImmunizationEvent> myImmunizationEvents = new ArrayList<>();

            ImmunizationEvent immunizationEvent;


            // Any exception from an event parse aborts the whole card through the outer catch. The
            // list keeps the array's order, so index 0 is the first entry in the payload.
            for (int i = 0; i < jsonArray.length(); i++) {
                immunizationEvent = (RSAImmunizationEventVersion1.parse(jsonArray.getJSONObject(i)));
                myImmunizationEvents.add(immunizationEvent);
            }

            card.immunizationEvents = myImmunizationEvents;

            int size = myImmunizationEvents.size();

            try {
                // Only the first event supplies vaccineType and firstVaccineDate. An empty array
                // or a null first entry leaves both null, and toString then prints "null" for
                // them.
                if (size >= 1) {
                    if (myImmunizationEvents.get(0) != null) {
                        ImmunizationEvent immunizationEventFirst = myImmunizationEvents.get(0);
                        card.vaccineType = immunizationEventFirst.getVaccineName();

                        if (immunizationEventFirst.getVaccineDate() != null) {
                            card.firstVaccineDate = DateHelper.getISODateOnlyFormatted(immunizationEventFirst.getVaccineDate());
                        }

                    }

                }
            } catch (Exception e) {

            }

            return card;

        } catch (Exception e) {
            return null;
        }

    }


    @Override
    public String getCountryOfIssue() {
        return "RSA";
    }

    @Override
    public List<ImmunizationEvent> getImmunizationEvents() {
        return this.immunizationEvents;
    }

    @Override
    public Date getExpiryDate() {
        return this.expiryDate;
    }

    @Override
    public String getIDType() {
        return this.idType;
    }

    @Override
    public String getIDValue() {
        return this.idValue;
    }

    @Override
    public String getName() {
        return (firstname + " " + surname);
    }

    @Override
    public Date getDateOfBirth() {
        return this.dOB;
    }

    @Override
    public int getDrawable() {
        return R.drawable.ic_doh;
    }

    @Override
    public String toString() {
        // Four lines: full name, ID type with the ID passed through the masking helper, vaccine
        // type, and first vaccine date.
        return getName()
                + "\n" + getIDType() + ": " + StringHelper.getMaskedPersonIdentifier(getIDValue(), 6)
                + "\n" + vaccineType
                + "\n" + firstVaccineDate;
    }

    @Override
    public String getInitials() {
        // Guards charAt below: either name missing gives "" instead of an exception. For example,
        // "ann" and "lee" give "AL".
        if (StringHelper.isNullOrEmpty(firstname) || StringHelper.isNullOrEmpty(surname))
            return "";
        String initials = "";
        try {
            initials = "" + firstname.charAt(0) + surname.charAt(0);
            initials = initials.toUpperCase(Locale.ROOT);
        } catch (Exception e) {
            Log.i(TAG, "Exception: " + e);
        }
        return initials;
    }

    @Override
    public ValidationResult validate(String surnameSrc, String firstNameSrc, Date dateOfBirth, String identification) {

        String cardIdField = getIDValue();

        boolean result = true;
        String explaination = "";

        // The ID comparison is used only when both the supplied and the stored ID are exactly 13
        // characters. Any other length on either side falls through to the name and date checks.
        if ((!StringHelper.isNullOrEmpty(identification)) && (identification.length() == 13) && (!StringHelper.isNullOrEmpty(cardIdField)) && (cardIdField.length() == 13)) {

            try {
                if ((!StringHelper.isNullOrEmpty(identification)) && (identification.length() == 13) && (!StringHelper.isNullOrEmpty(cardIdField)) && (cardIdField.length() == 13)) {

                    // '*' in the certificate ID is a masked digit and matches anything
                    for (int i = 0; i < cardIdField.length(); i++) {
                        // Example: stored "123456*******" against "1234567890123" compares only
                        // the first six characters, so the result stays true. "1234577890123"
                        // differs at index 5 and sets it false. The loop never stops early, but a
                        // mismatch can only set false.
                        char currentChar = cardIdField.charAt(i);
                        if (currentChar != '*') {
                            if (currentChar != identification.charAt(i)) {
                                result = false;
                            }
                        }
                    }
                    String captureCertIdField = StringHelper.getMaskedPersonIdentifier(identification, 6);
                    // This text is assigned whenever the ID branch runs, whatever the outcome, so
                    // callers must read it together with the boolean. The expected part shows the
                    // stored ID only when it contains '*' or '#'.
                    explaination = "Certificate Identification Mismatch \n"
                            + " Excepted: " + (cardIdField.contains("*") || cardIdField.contains("#") ? cardIdField : StringHelper.getMaskedPersonIdentifier("", 6)) + "\n Observed: " + captureCertIdField;

                }
            } catch (Exception e) {
                result = false;
            }
        } else {

            // All three flags start false, so a check that cannot run counts as a failure.
            boolean resultDob = false;
            boolean resultSurname = false;
            boolean resultFirstName = false;

            // If either date is missing, resultDob stays false and the whole result fails with no
            // date line added to the explanation.
            if ((dateOfBirth != null) && (getDateOfBirth() != null)) {
                resultDob = DateHelper.isSameDay(dateOfBirth, getDateOfBirth());
                if (!resultDob) {
                    String captureDateOfBirth = DateHelper.getISODateOnlyFormatted(dateOfBirth);
                    explaination += "\nDate of Birth Mismatch - Excepted:" + DateHelper.getISODateOnlyFormatted(getDateOfBirth()) + " Actual: " + captureDateOfBirth;
                }
            }

            // The supplied surname is searched for within the full "firstname surname" string, not
            // just the stored surname, so a match against the first name also passes.
            Boolean surNameMatch = StringHelper.SafeContainsIgnoreCaseAndWhiteSpaceIgnoreAccents(getName(), surnameSrc);
            if (surNameMatch) {
                resultSurname = true;
            } else {
                explaination += "\nSurname Mismatch - Excepted:" + surname + " Actual: " + surnameSrc;
            }

            // firstNameSrc is compared against the two-letter initials, not a full first name. An
            // empty input or empty initials leaves resultFirstName false, with no explanation
            // line.
            if (!StringHelper.isNullOrEmpty(firstNameSrc) && !StringHelper.isNullOrEmpty(getInitials())) {
                resultFirstName = firstNameSrc.equalsIgnoreCase(getInitials());
                if (!resultFirstName) {
                    explaination += "\nInitials Mismatch - Excepted:" + getInitials() + " Actual: " + firstNameSrc;
                }
            }

            // All three checks must pass. Any single failure makes the overall result false.
            if (!resultDob || !resultSurname || !resultFirstName) {
                result = false;
            }

        }

        return new ValidationResult(result, explaination);
    }
}
