/*
 * Decodes a comma-separated ASCII record into an ISO18013CardInfo. The bytes become a string,
 * which is split on commas and trimmed of its control segments. The remaining fields are then read
 * by position, with the country fixed to "MOZ".
 */
package com.garbezo.rosetta.lib.decoders.mozdl;

import com.garbezo.rosetta.lib.decoders.iso.ISO18013CardInfo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

public class MOZDLParser {

    private static final String GENDER_MALE = "MASCULINO";
    private static MOZDLParser mInstance;

    private MOZDLParser() {
    }

    /**
     * Creates the single instance on the first call and returns that same instance afterwards.
     */
    public static MOZDLParser getInstance() {
        if (mInstance == null) {
            mInstance = new MOZDLParser();
        }
        return mInstance;
    }

    public ISO18013CardInfo parse(byte[] raw) throws IOException {
        String raw_string = new String(raw, StandardCharsets.US_ASCII);
        String[] segments = raw_string.split(",");
        segments = removeControlHeader(segments);
        return parseBySegments(segments);
    }

    /**
     * Keeps indices 2 through length-2, dropping two leading segments and the final one. For
     * example, 15 segments leave 12. With fewer than three segments, copyOfRange throws, and that
     * exception escapes parse uncaught.
     */
    public String[] removeControlHeader(String[] segments) {
        return Arrays.copyOfRange(segments, 2, segments.length - 1);
    }

    /**
     * Fields are read by fixed position. A missing index, an unparsable date or a failed split is
     * caught, and the method returns null instead of a partial card.
     */
    private ISO18013CardInfo parseBySegments(String[] segments) {
        ISO18013CardInfo value;
        try {
            ISO18013CardInfo result = new ISO18013CardInfo();
            result.setCountryOfIssue("MOZ");
            result.setFullName(segments[0].replaceAll("\"", ""));
            result.setIDNo(segments[1]);
            result.setDOB(new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(segments[2]));

            // Joins segment 3 with the text after the first "/" in segment 4. For example, "123"
            // and "A/45" become "123/45".
            String licno = segments[3] + "/" + segments[4].split("/")[1];
            result.setLicenseNo(licno);

            // Takes the text after the first hyphen in segment 5, then trims it and strips its
            // quotes before parsing it as a dd/MM/yyyy date.
            String expdate_raw = segments[5].split("-")[1].trim().replaceAll("\"", "");
            result.setExpiryDate(new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(expdate_raw));

            // Any value other than the male keyword, compared ignoring case, is stored as code 2.
            // As a result these cards never report "N/A".
            if (segments[10].equalsIgnoreCase(GENDER_MALE)) {
                result.setGender("1");
            } else {
                result.setGender("2");
            }
            value = result;
        } catch (Exception e) {
            value = null;
        }

        return value;
    }

}
