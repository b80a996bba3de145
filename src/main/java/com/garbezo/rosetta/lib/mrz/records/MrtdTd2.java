/*
 * Reads a TD2 document or a type B visa from two 36-column rows. After the base class checks the
 * size, each field is taken from a fixed position. The constructor's flag picks the layout and
 * decides whether a composite check digit exists.
 */
package com.garbezo.rosetta.lib.mrz.records;

import com.garbezo.rosetta.lib.mrz.MrzRecord;
import com.garbezo.rosetta.lib.mrz.types.MrzDate;
import com.garbezo.rosetta.lib.mrz.types.MrzFormat;
import com.garbezo.rosetta.lib.mrz.types.MrzSex;

/** A TD2 travel document or a type B visa: two rows of 36 characters. */
public class MrtdTd2 extends MrzRecord {
    public String optional;
    private final boolean mVisa;

    public MrtdTd2(boolean visa) {
        super(visa ? MrzFormat.MRV_VISA_B : MrzFormat.MRTD_TD2);
        mVisa = visa;
    }

    @Override
    public void fromMrz(String mrz) {
        super.fromMrz(mrz);
        String[] rows = lines(mrz);
        String l1 = rows[0], l2 = rows[1];
        code = field(l1.substring(0, 2));
        issuingCountry = field(l1.substring(2, 5));
        setName(l1.substring(5, 36));
        documentNumber = field(l2.substring(0, 9));
        validDocumentNumber = checks(l2.substring(0, 9), l2.charAt(9));
        nationality = field(l2.substring(10, 13));
        dateOfBirth = new MrzDate(l2.substring(13, 19));
        validDateOfBirth = checks(l2.substring(13, 19), l2.charAt(19)) && dateOfBirth.isDateValid;
        sex = MrzSex.fromMrz(l2.charAt(20));
        expirationDate = new MrzDate(l2.substring(21, 27));
        validExpirationDate = checks(l2.substring(21, 27), l2.charAt(27)) && expirationDate.isDateValid;
        if (mVisa) {
            // A visa uses all eight characters from column 28 as optional data and has no
            // composite check, so validComposite stays true.
            optional = field(l2.substring(28, 36));
        } else {
            optional = field(l2.substring(28, 35));
            // The composite covers the document number with its check (0 to 9), the birth date
            // with its check (13 to 19), and the expiry through the optional data (21 to 34).
            validComposite = checks(l2.substring(0, 10) + l2.substring(13, 20) + l2.substring(21, 35), l2.charAt(35));
        }
    }
}
