/*
 * Copies the fields of a parsed MRZ record into the public fields of a simple holder.
 */
package com.galvanix.openitemsdk.helpers;

import com.garbezo.rosetta.lib.mrz.MrzRecord;
import com.garbezo.rosetta.lib.mrz.records.MrtdTd1;
import com.garbezo.rosetta.lib.mrz.types.MrzDate;

public class KenyanID {
    public String identificationNumber;
    public String documentNumber;
    public String issuingCountry;

    public String firstNames;
    public String surname;

    public char sex;
    public MrzDate dateOfBirth;
    public MrzDate dateOfExpiration;

    public KenyanID(MrzRecord mrzRecord) {
        // The record must be a TD1 record; any other type makes this cast throw
        // ClassCastException.
        MrtdTd1 mrzTd1 = (MrtdTd1) mrzRecord;
        // The identification number is optional2 without its last character, so optional2 must
        // hold at least one character.
        identificationNumber = mrzTd1.optional2.substring(0, mrzTd1.optional2.length()-1);
        documentNumber = mrzRecord.documentNumber;
        issuingCountry = mrzRecord.issuingCountry;
        firstNames = mrzRecord.givenNames;
        surname = mrzRecord.surname;

        sex = mrzRecord.sex.mrz; // single character, e.g. 'M'
        dateOfBirth = mrzRecord.dateOfBirth;
        dateOfExpiration = mrzRecord.expirationDate;
    }
}
