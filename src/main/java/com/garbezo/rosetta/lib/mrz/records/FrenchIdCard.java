/*
 * Reads the French identity card's two 36-character rows into the shared MrzRecord fields. The
 * base fromMrz first checks the row count and width, then each field is taken from a fixed
 * position.
 */
package com.garbezo.rosetta.lib.mrz.records;

import com.garbezo.rosetta.lib.mrz.MrzRecord;
import com.garbezo.rosetta.lib.mrz.types.MrzDate;
import com.garbezo.rosetta.lib.mrz.types.MrzFormat;
import com.garbezo.rosetta.lib.mrz.types.MrzSex;

/** The French identity card: two rows of 36 characters; it carries no expiry date. */
public class FrenchIdCard extends MrzRecord {
    public FrenchIdCard() {
        super(MrzFormat.FRENCH_ID);
    }

    @Override
    public void fromMrz(String mrz) {
        super.fromMrz(mrz);
        String[] rows = lines(mrz);
        String l1 = rows[0], l2 = rows[1];
        code = field(l1.substring(0, 2));
        issuingCountry = field(l1.substring(2, 5));
        // The card has no separate nationality field, so the issuing country is reused for it.
        nationality = issuingCountry;
        surname = field(l1.substring(5, 30));
        documentNumber = field(l2.substring(0, 12));
        validDocumentNumber = checks(l2.substring(0, 12), l2.charAt(12));
        givenNames = field(l2.substring(13, 27)).replaceAll(" +", " ");
        dateOfBirth = new MrzDate(l2.substring(27, 33));
        validDateOfBirth = checks(l2.substring(27, 33), l2.charAt(33)) && dateOfBirth.isDateValid;
        sex = MrzSex.fromMrz(l2.charAt(34));
        // The composite check digit covers the whole first row and the first 35 characters of the
        // second. expirationDate stays null and validExpirationDate keeps its default of true.
        validComposite = checks(l1 + l2.substring(0, 35), l2.charAt(35));
    }
}
