/*
 * Checks the shared helpers on fixed inputs: hex text to and from bytes, fingerprint templates
 * read from stored user and template records, lenient decimal parsing and formatting, e-mail
 * cleanup and checks, and decimal rounding. Each test only calls the helpers and compares the
 * results, so the tests share no state and can run in any order.
 */
package com.galvanix.openitemsdk.helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract;
import com.galvanix.openitemsdk.helpers.communication.UserContract;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Scanner hex data, stored fingerprint templates, typed decimals and e-mail addresses as the screens take them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HelpersTest {
    @Test
    public void hexRoundTripAndScannerText() {
        byte[] raw = {0x00, 0x1f, (byte) 0xab, 0x7f};
        // Output is upper-case with two digits per byte, so 0x00 gives "00" and 0xab gives "AB".
        assertEquals("001FAB7F", BinUtils.byteArrayToHexString(raw));
        // The "0x" prefix and the spaces are skipped and lower case is accepted, so the four digit
        // pairs give back the four bytes.
        assertArrayEquals(raw, BinUtils.hexStringToByteArray("0x00 1f ab 7f"));
        // An odd digit count reads as if a leading zero were added: "abc" becomes 0a bc.
        assertArrayEquals(new byte[]{0x0a, (byte) 0xbc}, BinUtils.hexStringToByteArray("abc"));
        assertEquals("TAG1", BinUtils.hexToUTF8("54414731"));
        // 0x0B is 11 and 0xEE is 238, so 11 * 256 + 238 = 3054, returned as a long.
        assertEquals(3054L, BinUtils.hexToDecimal("0BEE"));
    }

    /** A stored fingerprint template of hex digits reads as those bytes, a Base64 one as its decoding. */
    @Test
    public void fingerTemplatesReadAsHexOrBase64() {
        byte[] template = {0x1f, 0x2e, 0x3d, 0x4c};
        UserContract user = new UserContract();
        // The same four bytes are stored two ways, as hex in the first slot and as Base64 in the
        // second, and the list keeps slot order.
        user.Finger1Template = "1F2E3D4C";
        user.Finger2Template = "Hy49TA==";
        List<byte[]> templates = user.getFingerTemplates();
        assertArrayEquals(template, templates.get(0));
        assertArrayEquals(template, templates.get(1));
        FingerPrintTemplateContract stored = new FingerPrintTemplateContract();
        // Lower-case hex reads the same as upper-case.
        stored.FingerPrintTemplateData = "1f2e3d4c";
        assertArrayEquals(template, stored.getFingerPrintTemplateDataBytes());
    }

    @Test
    public void decimalsAndEmailAddresses() {
        // Spaces around the value are trimmed and a comma is taken as the decimal point; text that
        // is not a number gives 0 instead of throwing.
        assertEquals(12.5, NumberHelper.parseDouble(" 12,5 "), 0);
        assertEquals(0, NumberHelper.parseDouble("abc"), 0);
        // Trailing zeros are dropped, so 12.50 prints as 12.5 and 3.0 prints as 3 with no point.
        assertEquals("12.5", NumberHelper.parseDoubleAsString(12.50));
        assertEquals("3", NumberHelper.parseDoubleAsString(3.0));

        // Spaces anywhere in the address are removed and the whole address is lower-cased.
        assertEquals("joe@example.com", EmailHelper.sanitizeEmail(" Joe @Example.com "));
        assertTrue(EmailHelper.validateEmail("joe@example.com"));
        assertFalse(EmailHelper.validateEmail("joe@"));
    }

    /** Rounding goes to the nearest value as written, not down from its binary form. */
    @Test
    public void roundingGoesToTheNearestValue() {
        // 2.789 to two places gives 2.79, and 0.29 stays 0.29 even though no double holds it
        // exactly; the zero delta makes both comparisons exact.
        assertEquals(2.79, JSONHelper.roundDouble(2.789, 2), 0);
        assertEquals(0.29, JSONHelper.roundDouble(0.29, 2), 0);
        assertEquals(0.29, JSONHelper.roundLatLong(0.29), 0);
    }
}
