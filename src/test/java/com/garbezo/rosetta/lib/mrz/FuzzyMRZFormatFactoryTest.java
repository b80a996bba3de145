/*
 * Runs FuzzyMRZFormatFactory.getFuzzyRecord on ML Kit Text built by hand. Checks that each layout
 * is chosen from the recognised lines: passport, type-A visa, TD2, TD1 and French identity card.
 * Also checks that each field's check-digit result reaches the record. read puts all lines into
 * one block, and some tests build blocks themselves to vary how the zone is split. Some tests also
 * pass the raw newline-joined text to MrzRecord.parse, to show both paths pick the same layout.
 */
package com.garbezo.rosetta.lib.mrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garbezo.rosetta.lib.mrz.records.MrtdTd1;
import com.garbezo.rosetta.lib.mrz.types.MrzFormat;
import com.google.mlkit.vision.text.Text;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The passport camera's MRZ reading: recognised lines to a layout, then to a checked record. */
public class FuzzyMRZFormatFactoryTest {
    /**
     * Two 44-column lines. On the second, the document number, birth date and expiry are each
     * followed by their check digit, and the line ends with a composite digit.
     */
    private static final String TD3_1 = "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<";
    private static final String TD3_2 = "X123456785UTO7408122F3204153ZE184226B<<<<<18";
    /**
     * These lines are as wide as the passport lines, so width alone can't tell a visa from a
     * passport. The first starts with V, and the second ends in fillers with no composite digit.
     */
    private static final String MRVA_1 = "V<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<";
    private static final String MRVA_2 = "L8988901C4UTO7408122F3204153ZE184226B<<<<<<<";
    /**
     * Two 36-column lines, the same shape as the French card below.
     */
    private static final String TD2_1 = "I<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<";
    private static final String TD2_2 = "D231458907UTO7408122F1204159<<<<<<<6";
    /**
     * Three 30-column lines: the document number is on the first and the birth date starts the
     * second.
     */
    private static final String TD1_1 = "I<UTOD231458907<<<<<<<<<<<<<<<";
    private static final String TD1_2 = "7408122F3204153UTOA1234567<<<8";
    private static final String TD1_3 = "ERIKSSON<<ANNA<MARIA<<<<<<<<<<";

    private static MrzRecord read(String... lines) {
        List<Text.Line> textLines = new ArrayList<>();
        for (String line : lines) textLines.add(new Text.Line(line));
        List<Text.TextBlock> blocks = new ArrayList<>();
        blocks.add(new Text.TextBlock(textLines));
        return FuzzyMRZFormatFactory.getFuzzyRecord(new Text(blocks), 15019).getMrzRecord();
    }

    @Test
    public void passportWithGoodCheckDigitsReads() {
        MrzRecord record = read(TD3_1, TD3_2);
        assertEquals(MrzFormat.PASSPORT, record.format);
        assertEquals("X12345678", record.documentNumber);
        assertEquals("ERIKSSON", record.surname);
        assertEquals("ANNA MARIA", record.givenNames);
        assertEquals('F', record.sex.mrz);
        assertEquals(74, record.dateOfBirth.year);
        assertTrue(record.isValid());
    }

    @Test
    public void passportWithWrongDocumentCheckDigitIsInvalid() {
        // Index 9 holds the check digit 5 of X12345678, and putting 4 there breaks it. The
        // composite digit covers the document number too, so it also fails.
        MrzRecord record = read(TD3_1, TD3_2.substring(0, 9) + "4" + TD3_2.substring(10));
        assertFalse(record.validDocumentNumber);
        assertFalse(record.validComposite);
        assertFalse(record.isValid());
    }

    @Test
    public void aTypeAVisaReadsAsAVisaNotAsAPassport() {
        // Parsing the raw text first shows that the layout choice agrees with the fuzzy path.
        assertEquals(MrzFormat.MRV_VISA_A, MrzRecord.parse(MRVA_1 + "\n" + MRVA_2).format);
        MrzRecord record = read(MRVA_1, MRVA_2);
        assertEquals(MrzFormat.MRV_VISA_A, record.format);
        assertTrue(record.isValid());
    }

    @Test
    public void identityCardReadsAsTd1AndCatchesBadBirthDateCheck() {
        MrtdTd1 card = (MrtdTd1) read(TD1_1, TD1_2, TD1_3);
        assertEquals("D23145890", card.documentNumber);
        // A1234567, after UTO on line two, is the optional data field.
        assertEquals("A1234567", card.optional2);
        assertEquals("UTO", card.nationality);
        assertTrue(card.isValid());

        // The birth date 740812 is unchanged but its check digit goes from 2 to 1, so only that
        // check fails.
        MrzRecord bad = read(TD1_1, "7408121" + TD1_2.substring(7), TD1_3);
        assertFalse(bad.validDateOfBirth);
        assertTrue(bad.validDocumentNumber);
    }

    @Test
    public void aZoneSplitIntoOneBlockPerLineReads() {
        // Each line sits in its own block, so the zone's lines must be gathered across blocks.
        List<Text.TextBlock> blocks = new ArrayList<>();
        for (String line : new String[]{TD3_1, TD3_2}) {
            List<Text.Line> lines = new ArrayList<>();
            lines.add(new Text.Line(line));
            blocks.add(new Text.TextBlock(lines));
        }
        assertEquals(MrzFormat.PASSPORT, FuzzyMRZFormatFactory.getFuzzyRecord(new Text(blocks), 15019).format);
    }

    @Test
    public void aSurnameWithZAIsReadAsWritten() {
        // Line two is untouched, so its check digits still hold; only the name differs.
        MrzRecord record = read(TD3_1.replace("ERIKSSON", "MAZANSON"), TD3_2);
        assertEquals(MrzFormat.PASSPORT, record.format);
        assertEquals("MAZANSON", record.surname);
    }

    @Test
    public void aFrenchIdentityCardKeepsItsThirtySixColumns() {
        List<Text.Line> lines = new ArrayList<>();
        // Both lines are 36 columns, like TD2, but start with IDFRA, and the second begins with
        // the card number.
        lines.add(new Text.Line("IDFRADOUEL<<<<<<<<<<<<<<<<<<<<932013"));
        lines.add(new Text.Line("0506932020438CHRISTIANE<<NI2906209F3"));
        List<Text.TextBlock> blocks = new ArrayList<>();
        blocks.add(new Text.TextBlock(lines));
        assertEquals(MrzFormat.FRENCH_ID, FuzzyMRZFormatFactory.getFuzzyRecord(new Text(blocks), 15035).format);
    }

    @Test
    public void aTd2DocumentIsNotReadAsAFrenchIdentityCard() {
        assertEquals(MrzFormat.MRTD_TD2, MrzRecord.parse(TD2_1 + "\n" + TD2_2).format);
        MrzRecord record = read(TD2_1, TD2_2);
        assertEquals(MrzFormat.MRTD_TD2, record.format);
        assertTrue(record.isValid());
    }

    @Test
    public void aKInTheDocumentNumberIsKept() {
        // Only the read number is asserted, not its check digit, which was computed for X.
        assertEquals("K12345678", read(TD3_1, "K" + TD3_2.substring(1)).documentNumber);
    }
}
