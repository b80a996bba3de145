package com.garbezo.rosetta.lib.mrz;

import com.garbezo.rosetta.lib.mrz.types.MrzDate;
import com.garbezo.rosetta.lib.mrz.types.MrzFormat;
import com.garbezo.rosetta.lib.mrz.types.MrzSex;

/**
 * The fields every machine readable zone carries, and whether their check digits hold. Each
 * layout's record reads its own positions in fromMrz.
 */
public abstract class MrzRecord {
    public final MrzFormat format;
    public String code;
    public String issuingCountry;
    public String documentNumber;
    public String surname;
    public String givenNames;
    public MrzDate dateOfBirth;
    public MrzSex sex;
    public MrzDate expirationDate;
    public String nationality;

    public boolean validDocumentNumber = true;
    public boolean validDateOfBirth = true;
    public boolean validExpirationDate = true;
    public boolean validComposite = true;

    protected MrzRecord(MrzFormat format) {
        this.format = format;
    }

    /** Reads the record from the MRZ lines (separated by '\n'); throws when they have the wrong size. */
    public void fromMrz(String mrz) {
        String[] rows = lines(mrz);
        if (rows.length != format.rows) {
            throw new IllegalArgumentException("Expected " + format.rows + " rows, got " + rows.length);
        }
        for (String row : rows) {
            if (row.length() != format.columns) {
                throw new IllegalArgumentException("Expected " + format.columns + " columns: " + row);
            }
        }
    }

    /** True when every check digit of the record holds. */
    public boolean isValid() {
        return validDocumentNumber && validDateOfBirth && validExpirationDate && validComposite;
    }

    /** Reads an MRZ in the layout its rows, columns and document code give; null when no record type reads it. */
    public static MrzRecord parse(String mrz) {
        String[] rows = lines(mrz);
        for (MrzFormat format : MrzFormat.values()) {
            if (format.rows == rows.length && rows[0].length() == format.columns && isCodeOf(format, rows[0])) {
                MrzRecord record = format.newRecord();
                if (record != null) {
                    record.fromMrz(mrz);
                }
                return record;
            }
        }
        return null;
    }

    /**
     * Whether the first row's document code fits the layout among those of its size: a visa's starts
     * with V, the two-row French identity card's with IDFRA, and the other layouts take neither.
     */
    static boolean isCodeOf(MrzFormat format, String firstRow) {
        boolean visa = format == MrzFormat.MRV_VISA_A || format == MrzFormat.MRV_VISA_B;
        boolean french = firstRow.length() == MrzFormat.FRENCH_ID.columns && firstRow.startsWith("IDFRA");
        return visa == firstRow.startsWith("V") && (format == MrzFormat.FRENCH_ID) == french;
    }

    protected static String[] lines(String mrz) {
        return mrz.trim().split("\\s*\n\\s*");
    }

    /** The ICAO 9303 check digit (weights 7, 3, 1; '<' counts 0, A to Z count 10 to 35). */
    public static int checkDigit(String text) {
        int[] weights = {7, 3, 1};
        int sum = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int value;
            if (c >= '0' && c <= '9') {
                value = c - '0';
            } else if (c >= 'A' && c <= 'Z') {
                value = c - 'A' + 10;
            } else {
                value = 0;
            }
            sum += value * weights[i % 3];
        }
        return sum % 10;
    }

    /** Whether check is the check digit of text; a '<' check stands for 0. */
    protected static boolean checks(String text, char check) {
        int expected = check == '<' ? 0 : check - '0';
        return checkDigit(text) == expected;
    }

    /** The field without its '<' fillers. */
    protected static String field(String text) {
        return text.replace('<', ' ').trim();
    }

    /** Splits the name field into surname and given names at '<<'. */
    protected void setName(String name) {
        int split = name.indexOf("<<");
        if (split < 0) {
            surname = field(name);
            givenNames = "";
        } else {
            surname = field(name.substring(0, split));
            givenNames = field(name.substring(split + 2)).replaceAll(" +", " ");
        }
    }

    @Override
    public String toString() {
        return format + "{" + code + ", " + issuingCountry + ", " + documentNumber + ", " + surname + ", "
                + givenNames + ", " + dateOfBirth + ", " + sex + ", " + expirationDate + ", " + nationality + "}";
    }
}
