/*
 * Turns raw bytes into an ISO18013CardInfo by pulling fields one after another from a sequential
 * ISOByteStreamReader. Because each read consumes the next field, the order of the setter calls is
 * the field layout. The class also provides a check for a card that carries no data.
 */
package com.garbezo.rosetta.lib.decoders.iso;

import com.garbezo.rosetta.lib.decoders.iso.lib.ISOByteStreamReader;

public class ISO18013Parser {

    private static final String TAG = "ISO18013Parser";

    /**
     * Each read advances the reader, so swapping two lines would store each value in the other's
     * field. Gender is read last, after the restrictions.
     */
    public static ISO18013CardInfo Parse(byte[] raw) {
        ISO18013CardInfo scannedCard = new ISO18013CardInfo();
        ISOByteStreamReader reader = new ISOByteStreamReader(raw);
        // Consumes the leading block so that the first field read is the surname.
        reader.readBlock();  //just skip

        scannedCard.setSurname(reader.readFieldAsString());
        scannedCard.setInitials(reader.readFieldAsString());
        scannedCard.setDOB(reader.readFieldAsDate());

        scannedCard.setDateIssued(reader.readFieldAsDate());
        scannedCard.setExpiryDate(reader.readFieldAsDate());
        scannedCard.setCountryOfIssue(reader.readFieldAsString());
        scannedCard.setIssuingAuthority(reader.readFieldAsString());
        scannedCard.setLicenseNo(reader.readFieldAsString());

        scannedCard.setRestrictions(reader.readFieldAsRestrictions());
        scannedCard.setGender(reader.readFieldAsString());

        return scannedCard;
    }

    /**
     * A null card counts as empty. Otherwise the result is true only when surname, initials,
     * country and licence number are all empty strings and all three dates are null. The string
     * getters must return non-null values for isEmpty() to be callable.
     */
    public static boolean isEmpty(ISO18013CardInfo card) {
        if (card == null) {
            return true;
        }

        return card.getSurname().isEmpty()
                && card.getInitials().isEmpty()
                && card.getDOB() == null
                && card.getDateIssued() == null
                && card.getExpiryDate() == null
                && card.getCountryOfIssue().isEmpty()
                && card.getLicenseNo().isEmpty();
    }



}
