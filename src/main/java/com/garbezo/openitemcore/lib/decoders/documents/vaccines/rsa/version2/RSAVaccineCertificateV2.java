/*
 * Turns a JSON wrapper whose "hcert" field holds Base64 text into a version 2.0 vaccination
 * certificate, then checks caller-supplied identity data against it. The reactive parse(String)
 * unwraps and decodes the text, checks the inner "version", and hands the inner object to
 * parse(JSONObject). That method fills a fresh instance field by field, delegates each array entry
 * to RSAImmunizationEventV2.parse, and takes vaccine type and first vaccine date from the first
 * event. The getters expose this state through IVaccineCertificate. validate either compares a
 * 13-character identifier against the stored mask, or else compares date of birth, surname and
 * initials.
 */
package com.garbezo.openitemcore.lib.decoders.documents.vaccines.rsa.version2;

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

/**
 * Instances come only from the static parse methods, so every field holds what that parse managed
 * to read, and nothing changes it afterwards except addCertificate.
 */
public class RSAVaccineCertificateV2 implements IVaccineCertificate {

    private static final String TAG                     = "RSAVaccineCardVersion2";

    /**
     * JSON field names
     */
    private static final String FIELD_FIRST_NAME        = "firstName";
    private static final String FIELD_SURNAME           = "surname";
    private static final String FIELD_ID_TYPE           = "idType";
    private static final String FIELD_ID_MASK           = "idMask";
    private static final String FIELD_DOB               = "dateOfBirth";
    private static final String FIELD_EXPIRY_DATE       = "expiryDate";

    private static final String FIELD_IMMUNIZATION_EVENTS = "immunizationEvents";

    private String firstname;
    private String surname;
    /**
     * Stays null when DateHelper offers no formatter for the text or parsing throws; the failure
     * is only logged, and the certificate is still returned.
     */
    private Date dOB;
    private Date expiryDate;
    private String idType;
    private String idMask;
    private String certificate;
    private String vaccineType;
    /**
     * Set only when the first event has a non-null vaccine date; within this class only toString
     * reads it.
     */
    private String firstVaccineDate;

    private final String version                        = "2.0";
    private  String certificateType                      ="RSA_COVID_E_VACCINATION_CERT_V2";

    /** Immunisation events for this vaccine card */
    private List<ImmunizationEvent> immunizationEvents;

    // Private constructor, as this one must be called by static parse()
    private RSAVaccineCertificateV2() {
    }

    @Override
    public String getVaccineType() {
        return vaccineType;
    }

    /**
     * Constuct the vaccine card with the given JSON string data
     */
    public static Single<IVaccineCertificate> parse(String jsonString)
    {
        // The lambda runs on each subscription, and every branch ends in exactly one onSuccess or
        // onError, so the Single always completes.
        return Single.create(emitter -> {

            // NULL check param
            if (StringHelper.isNullOrEmpty(jsonString)) {
                emitter.onError(new NullPointerException("NullCertificateException"));
            } else {

                // This is a plain substring test on the raw text; if "hcert" is not a top-level
                // string field, getString throws and the outer catch emits UnhandledException.
                if (jsonString.contains("hcert")) {
                    try {

                        byte[] decodedBytes = Base64.decode(new JSONObject(jsonString).getString("hcert"), Base64.DEFAULT);
                        // The decoded bytes become a String in the platform default charset before
                        // being read as the inner JSON object.
                        String decode = new String(decodedBytes);
                        JSONObject jsonObject = new JSONObject(decode);

                        // A missing "version" leaves this empty, which then fails the "2.0" test
                        // below and is reported as UnhandledException, like any other version.
                        String version = "";
                        try {
                            version = jsonObject.getString("version");
                        } catch (Exception e) {

                        }
                        if ("2.0".equalsIgnoreCase(version)) {
                            // The JSONObject overload returns null on any required-field failure;
                            // that null becomes an UnhandledException here.
                            IVaccineCertificate certificate = parse(jsonObject);
                            if (certificate != null) {
                                emitter.onSuccess(certificate);
                            } else {
                                emitter.onError(new UnhandledException());
                            }
                        } else {
                            emitter.onError(new UnhandledException());
                        }
                    } catch (Exception e) {
                        emitter.onError(new UnhandledException());
                    }
                } else {
                    emitter.onError(new NullPointerException("NullCertificateException"));
                }
            }

        });
    }

    /**
     * firstName, surname, idType, idMask, dateOfBirth, expiryDate and immunizationEvents are all
     * required: any of them missing, or any event that fails to parse, makes getString or
     * getJSONArray throw, and the method returns null. Unparseable dates, by contrast, are
     * tolerated and left null.
     */
    public static IVaccineCertificate parse(JSONObject jsonObject) {

        List<ImmunizationEvent> events;

        try {

            RSAVaccineCertificateV2 certificate = new RSAVaccineCertificateV2();
            certificate.firstname = jsonObject.getString(FIELD_FIRST_NAME);
            certificate.surname = jsonObject.getString(FIELD_SURNAME);
            certificate.idType = jsonObject.getString(FIELD_ID_TYPE);
            certificate.idMask = jsonObject.getString(FIELD_ID_MASK);

            String dob = jsonObject.getString(FIELD_DOB);
            String expiryD = jsonObject.getString(FIELD_EXPIRY_DATE);

            try {
                // DateHelper chooses the formatter from the date text itself, so each date may
                // arrive in a different layout.
                SimpleDateFormat omniDateFormatter = DateHelper.getDateFormatter(dob);
                if (omniDateFormatter != null) {
                    certificate.dOB = omniDateFormatter.parse(dob);
                }
            } catch (Exception ex) {
                Log.d(TAG,"Exception: " + ex.toString());
            }

            try {
                SimpleDateFormat omniDateFormatter = DateHelper.getDateFormatter(expiryD);
                if (omniDateFormatter != null) {
                    certificate.expiryDate = omniDateFormatter.parse(expiryD);
                }
            } catch (Exception ex) {
                Log.d(TAG,"Exception: " + ex.toString());
            }

            JSONArray jEvents = jsonObject.getJSONArray(FIELD_IMMUNIZATION_EVENTS);
            events = new ArrayList<>();
            // Events keep the array order, which matters because only index 0 feeds vaccineType
            // and firstVaccineDate.
            for (int i = 0; i < jEvents.length(); i++)
                events.add(RSAImmunizationEventV2.parse(jEvents.getJSONObject(i)));
            certificate.immunizationEvents = events;
            int eventsCount = events.size();

            // Any failure while reading the first event is swallowed; vaccineType and
            // firstVaccineDate then stay null, but the certificate is still returned.
            try {
                // Take the vaccine type and first vaccine date from the first event
                if (eventsCount >= 1) {
                    if (events.get(0) != null) {
                        certificate.vaccineType = events.get(0).getVaccineName();
                        if(events.get(0).getVaccineDate() != null) {
                            certificate.firstVaccineDate = DateHelper.getISODateOnlyFormatted(events.get(0).getVaccineDate());
                        }
                    }
                }
            } catch (Exception e) {
            }

            return certificate;

        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public List<ImmunizationEvent> getImmunizationEvents() {
        return immunizationEvents;
    }

    @Override
    public Date getExpiryDate() {
        return expiryDate;
    }

    @Override
    public String getIDType() {
        return idType;
    }

    @Override
    public String getIDValue() {
        return idMask;
    }

    @Override
    public String getName() {
        return firstname + " " + surname;
    }

    @Override
    public Date getDateOfBirth() {
        return dOB;
    }

    @Override
    public String getCountryOfIssue() {
        // Fixed value, independent of anything in the parsed JSON.
        return "RSA";
    }

    @Override
    public int getDrawable() {
        return R.drawable.ic_doh;
    }

    @Override
    public String toString() {
        // String concatenation prints "null" for vaccineType or firstVaccineDate when they were
        // never derived.
        return getName() + "\n" + getIDType() + ": " + getIDValue() + "\n"  +vaccineType + "\n" + firstVaccineDate;
    }

    @Override
    public String getInitials() {

        // Both names must be non-empty, which also guarantees charAt(0) is in range below.
        if (StringHelper.isNullOrEmpty(firstname) || StringHelper.isNullOrEmpty(surname))
            return "";

        final String DEFAULT = "";

        try {
            String initials = DEFAULT + firstname.charAt(0) + surname.charAt(0);
            // Locale.ROOT keeps the result independent of the device locale; for example firstname
            // "alpha" and surname "beta" give "AB".
            return initials.toUpperCase(Locale.ROOT);
        } catch (Exception e) {
            return DEFAULT;
        }

    }

    @Override
    public void addCertificate(String certificate){
        this.certificate=certificate;
    }

    @Override
    public CertificateDocumentType getDocumentType() {
        return CertificateDocumentType.RSA_COVID_E_VACCINATION_CERT_V2;
    }

    @Override
    public String getVersion() {
        return "2.0";
    }

    @Override
    public ValidationResult validate(String surname, String initials, Date dob, String expectedIdentifier) {
        boolean foundMatch = false;
        String error = "";
        boolean match = false;
        String idMask = getIDValue();

        // The identifier path is taken only when both the caller's identifier and the stored mask
        // are non-empty and exactly 13 characters long; otherwise the result rests on date of
        // birth, surname and initials instead.
        if ((StringHelper.isNullOrEmpty(expectedIdentifier) == false && expectedIdentifier.length()==13) && (StringHelper.isNullOrEmpty(idMask) == false && idMask.length() == 13)) {
            try {
                // If expected identifier is available, we can just check the masked values per digit
                if (StringHelper.isNullOrEmpty(expectedIdentifier) == false && expectedIdentifier.length() == 13
                        && StringHelper.isNullOrEmpty(idMask) == false && idMask.length() == 13) {

                    boolean digitsMatch = true;
                    // A '*' in the mask matches any character, and every other position must be
                    // equal. For example, mask "12345*******3" against "1234567890123" compares
                    // indexes 0 to 4 and 12 only, so it matches, while a leading '9' in the
                    // caller's value would not.
                    for (int i=0; i<idMask.length(); i++)
                    {
                        char c = idMask.charAt(i);
                        if (c != '*' && c != expectedIdentifier.charAt(i))
                            digitsMatch = false;
                    }

                    // Mask the observed identifier the same way for the error message
                    String maskedId = StringHelper.getMaskedPersonIdentifier(expectedIdentifier,6);
                    // The message is built even when the digits match, so the ValidationResult can
                    // carry non-empty error text alongside a true match. When the mask contains
                    // neither '*' nor '#', the "expected" part shows a masked empty string instead
                    // of the stored value.
                    error = "Certificate Identification Mismatch \n Excepted: " +
                            (!idMask.contains("*") && !idMask.contains("#") ? StringHelper.getMaskedPersonIdentifier("", 6) : idMask) +
                            "\n Observed: " + maskedId;
                    match = digitsMatch;
                } else {
                    match = true;
                }
            } catch (Exception e) {
                // Any exception while comparing counts as a mismatch, not an error.
                match = false;
            }
        } else {
            //Get Date of Birth string to compare
            if(dob != null && getDateOfBirth() != null){
                boolean sameDay = DateHelper.isSameDay(dob, getDateOfBirth());
                if (!sameDay) {
                    error = "\nDate of Birth Mismatch - Excepted:" + DateHelper.getISODateOnlyFormatted(getDateOfBirth()) +
                            " Actual: " + DateHelper.getISODateOnlyFormatted(dob);
                }
                foundMatch = sameDay;
            } else {
                foundMatch = false;
            }

            //Get Surname string to compare
            String vaccineSurname=surname;
            // The caller's surname is compared against getName(), which is the first name and
            // surname joined, not the surname field alone. The mismatch message, however, quotes
            // the stored surname.
            boolean surnameMatch=StringHelper.SafeContainsIgnoreCaseAndWhiteSpaceIgnoreAccents(getName(), surname);
            if(surnameMatch == false){
                error += "\nSurname Mismatch - Excepted:"+ this.surname+ " Actual: "+ vaccineSurname;
            }

            //Get Initials string to compare
            boolean initialMatch=false;
            // initialMatch stays false when either set of initials is empty, so the overall result
            // is then a mismatch even though no initials message is added.
            if ((StringHelper.isNullOrEmpty(initials) == false) && (StringHelper.isNullOrEmpty(getInitials()) == false)) {
                initialMatch = initials.equalsIgnoreCase(getInitials());
                if(initialMatch == false){
                    error += "\nInitials Mismatch - Excepted:"+ getInitials() + " Actual: "+ initials;
                }
            }

            // All three checks must pass; each failed check has already appended its own
            // newline-prefixed line to the error text.
            if (foundMatch && surnameMatch && initialMatch)
                match = true;
        }
        return new ValidationResult(match, error);
    }
}
