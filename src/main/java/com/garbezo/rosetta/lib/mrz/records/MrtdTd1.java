/*
 * Reads a three-row, 30-column identity card. Row one holds the code, country, document number and
 * optional data; row two holds the dates, sex, nationality and a second optional field; row three
 * holds the name. The constructor flag only chooses between the TD1 and Belgian layouts, and
 * parsing is the same for both.
 */
package com.garbezo.rosetta.lib.mrz.records;

import com.garbezo.rosetta.lib.mrz.MrzRecord;
import com.garbezo.rosetta.lib.mrz.types.MrzDate;
import com.garbezo.rosetta.lib.mrz.types.MrzFormat;
import com.garbezo.rosetta.lib.mrz.types.MrzSex;

/** An identity card of three rows of 30 characters (ICAO 9303 TD1; the Belgian card is one too). */
public class MrtdTd1 extends MrzRecord {
    public String optional;
    public String optional2;

    public MrtdTd1(boolean belgian) {
        super(belgian ? MrzFormat.BELGIAN_ID : MrzFormat.MRTD_TD1);
    }

    @Override
    public void fromMrz(String mrz) {
        super.fromMrz(mrz);
        String[] rows = lines(mrz);
        String l1 = rows[0], l2 = rows[1];
        code = field(l1.substring(0, 2));
        issuingCountry = field(l1.substring(2, 5));
        String number = l1.substring(5, 14);
        char numberCheck = l1.charAt(14);
        optional = l1.substring(15, 30);
        // When the number's check position is '<' and the optional field is not blank, the number
        // continues there. For example, an optional field of "1234<<<..." gives rest "1234", so
        // "123" joins the number, '4' becomes its check digit, and optional keeps the part from
        // the first '<' on.
        if (numberCheck == '<' && field(optional).length() > 0) {
            // a long document number goes on in the optional field, its check digit last
            String rest = optional.substring(0, optional.indexOf('<') < 0 ? 15 : optional.indexOf('<'));
            number = number + rest.substring(0, rest.length() - 1);
            numberCheck = rest.charAt(rest.length() - 1);
            optional = optional.substring(rest.length());
        }
        documentNumber = field(number);
        validDocumentNumber = checks(number, numberCheck);
        optional = field(optional);
        dateOfBirth = new MrzDate(l2.substring(0, 6));
        validDateOfBirth = checks(l2.substring(0, 6), l2.charAt(6)) && dateOfBirth.isDateValid;
        sex = MrzSex.fromMrz(l2.charAt(7));
        expirationDate = new MrzDate(l2.substring(8, 14));
        validExpirationDate = checks(l2.substring(8, 14), l2.charAt(14)) && expirationDate.isDateValid;
        nationality = field(l2.substring(15, 18));
        optional2 = field(l2.substring(18, 29));
        // The composite covers row one from column 5 (number, check and optional data), the birth
        // date with its check, the expiry with its check, and the second optional field. Sex and
        // nationality are left out.
        validComposite = checks(l1.substring(5, 30) + l2.substring(0, 7) + l2.substring(8, 15) + l2.substring(18, 29), l2.charAt(29));
        setName(rows[2]);
    }
}
