package com.galvanix.openitemsdk.helpers.ocr.components;

/** Rules for accepting what the OCR read. */
public class OCRMatch {
    /**
     * Whether an odometer reading matches the expected one: the digits read, without leading zeros,
     * equal or contain the expected digits; without an expected value any reading passes.
     */
    public static boolean odoMatch(String read, String expected) {
        // For example, "012 345 km" becomes "12345".
        String digits = read == null ? "" : read.replaceAll("[^0-9]", "").replaceFirst("^0+", "");
        // A reading with no digits other than zeros never matches.
        if (digits.isEmpty()) return false;
        if (expected == null || expected.trim().isEmpty()) return true;
        String want = expected.replaceAll("[^0-9]", "").replaceFirst("^0+", "");
        // contains also covers equals. An expected value with no digits gives "", which every
        // reading contains.
        return digits.equals(want) || digits.contains(want);
    }
}
