/*
 * Pins StringHelper's static parsing and normalising of identity numbers, phone numbers, licence
 * disc barcodes, passport machine-readable lines, and URL, query and key strings. Each test is a
 * list of input and expected-output pairs, including the inputs that must give null, false or -1.
 */
package com.galvanix.openitemsdk.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.realm.Sort;

/** Identity numbers, phone numbers, licence discs and query strings as scanned, typed and sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StringHelperTest {

    @Test
    public void southAfricanIdentityNumbers() {
        assertTrue(StringHelper.isValidSAID("8001015009087"));
        // Changing only the last digit breaks the check digit, so the number is rejected.
        assertFalse(StringHelper.isValidSAID("8001015009086"));  // check digit
        assertFalse(StringHelper.isValidSAID("8013015009083"));  // month 13
        // Gender and date of birth are both derived from the number itself: here male, born
        // 1980-01-01.
        CredentialBase person = StringHelper.GetCredential("8001015009087");
        assertEquals(Gender.Male, person.Gender_2);
        assertEquals("1980-01-01", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(person.getDateOfBirth()));
        // Pipe-separated card text is read by field; the card's own gender field, F, sets Female.
        CredentialBase card = StringHelper.GetCredential("SMITH|JOHN PETER|F|RSA|8001014009088|01 JAN 1980|RSA");
        assertEquals("SMITH", card.LastName);
        assertEquals(Gender.Female, card.Gender_2);
        // Text that is neither a valid number nor card text gives null.
        assertNull(StringHelper.GetCredential("hello"));
        assertTrue(StringHelper.isValidPersonIdentifier("A1234567", "Passport"));
        assertFalse(StringHelper.isValidPersonIdentifier("8001015009086", "ID Number"));
        // Characters at index 6 up to 13 are replaced with '#', leaving the first six shown.
        assertEquals("800101#######", StringHelper.maskString("8001015009087", 6, 13, '#'));
    }

    @Test
    public void phoneNumbers() {
        // International and spaced forms reduce to the ten-digit local form with a leading 0.
        assertEquals("0821234567", StringHelper.fixMobileNumber("+27 82 123-4567"));
        assertEquals("0821234567", StringHelper.fixMobileNumber("27821234567"));
        assertEquals("27821234567", StringHelper.fixMobileNumberCountryCode("082 123 4567"));
        assertEquals("+27821234567", StringHelper.prefixPhoneNumberWithPlusIfNeeded("27821234567"));
        assertTrue(StringHelper.equalsMobileNumbers("+27821234567", "082 123 4567"));
        // An empty number never matches.
        assertFalse(StringHelper.equalsMobileNumbers("0821234567", ""));
        assertTrue(StringHelper.validateMobileNumber("082 123 4567"));
        assertFalse(StringHelper.validateMobileNumber("12345"));
        assertEquals("08212#####", StringHelper.maskTelephoneNumber("0000000#####", "0821234567"));
    }

    @Test
    public void barcodesAndDocuments() {
        // Fields are split on '%' and returned by name such as RegNo, Make and Color.
        Map<String, String> disc = StringHelper.SplitLicenseString(
                "%MVL1CC09%0154%4024T0CK%1%40240240YPS9%ND123456%BGR123N%Hatch back%TOYOTA%YARIS%White%AHTKB%1NZ%2025-03-31%");
        assertEquals("ND123456", disc.get("RegNo"));
        assertEquals("TOYOTA", disc.get("Make"));
        assertEquals("White", disc.get("Color"));
        assertEquals("ZAVL", disc.get("DocumentType"));
        // A disc string with too few fields gives null.
        assertNull(StringHelper.SplitLicenseString("%short%disc%"));

        // Two machine-readable lines separated by a newline; the check digit after the document
        // number is not part of DocumentNumber.
        CredentialBase passport = StringHelper.getCredentialsFromPassportOCR(
                "P<ZAFSMITH<<JOHN<PETER<<<<<<<<<<<<<<<<<<<<<<\nA123456784ZAF8001015M3001012<<<<<<<<<<<<<<06");
        assertEquals("A12345678", passport.DocumentNumber);
        assertEquals("JOHN PETER", passport.FirstNames);
        assertEquals("SMITH", passport.LastName);
        assertEquals(Gender.Male, passport.Gender_2);

        // Lower case is raised and spaces and hyphens are removed.
        assertEquals("ND123456", StringHelper.cleanLicensePlate("nd 123-456"));
        // A comma decimal is read as a point; not every number is taken, since 99.9 yields null.
        assertEquals("36.6", StringHelper.getValidTemperature("Temp 36,6 C"));
        assertNull(StringHelper.getValidTemperature("Reading 99.9"));
    }

    @Test
    public void queriesAndKeys() {
        // A leading '&' is tolerated and %20 decodes to a space.
        Map<String, String> query = StringHelper.splitQuery("&UserTypeID=1&Name=A%20B");
        assertEquals("1", query.get("UserTypeID"));
        assertEquals("A B", query.get("Name"));
        assertEquals("x", StringHelper.getURLQueryParameter("https://a.example/p?Barcode=x&y=1", "Barcode"));
        // Each comma-separated key maps to the Realm sort named after its colon.
        Map<String, Sort> sort = StringHelper.parseSortKey("Name:ASC,EndDate:DESC");
        assertEquals(Sort.DESCENDING, sort.get("EndDate"));
        assertEquals(Sort.ASCENDING, sort.get("Name"));
        assertEquals("Major Category", StringHelper.camelCaseToFriendlyString("MajorCategory"));
        // Case and whitespace are ignored, so these two compare equal.
        assertTrue(StringHelper.StringsAreEqualIgnoringCaseAndNullAndWhiteSpace("NoIdentification", "No identification"));
        // Leading zeros are dropped; any non-digit gives -1.
        assertEquals(345, StringHelper.parsePIN("0345"));
        assertEquals(-1, StringHelper.parsePIN("12a"));
        // The last dash-separated segment is returned with its leading zero kept.
        assertEquals("0345", StringHelper.getPINfromCaseId("ab-12-0345"));
    }

    @Test
    public void aCachedFileNameWithAnEncodedPercentIsDecodedOnce() {
        // The base URL is stripped and the rest decoded exactly once: %25 becomes '%' and is not
        // decoded again.
        assertEquals("Q1 10% levy.pdf", StringHelper.StripURLCacheAndDecodeFilename("https://cdn.files.example/",
                "https://cdn.files.example/Q1%2010%25%20levy.pdf"));
    }
}
