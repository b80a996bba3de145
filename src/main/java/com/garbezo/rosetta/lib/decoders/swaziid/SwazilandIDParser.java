/*
 * Checks raw card bytes, read as US-ASCII text, against a fixed trailing alphabet, a minimum
 * length and an 'X' delimiter, then copies two fixed-position fields into a SwaziIdInfo; any
 * failed check returns null.
 */
package com.garbezo.rosetta.lib.decoders.swaziid;

import java.nio.charset.StandardCharsets;

public class SwazilandIDParser {
    private static final String TAG = "SwazilandIDParser";

    public static SwaziIdInfo Parse(byte[] raw) {
        if (raw == null) {
            return null;
        }
        String result = new String(raw, StandardCharsets.US_ASCII);

        if (!result.endsWith("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyzABCDEFGHIJKL")) {
            System.out.println("SwazilandIDParser Invalid Prefix");
            return null;
        }

        // US-ASCII gives one char per byte, so at least 300 bytes also guarantees that index 21
        // below exists.
        if (raw.length < 300) {
            System.out.println("SwazilandIDParser Invalid Length");
            return null;
        }

        if (!"X".equalsIgnoreCase("" + result.charAt(21))) {
            System.out.println("SwazilandIDParser Invalid Identification Delimeter");
            return null;
        }


        SwaziIdInfo swaziIdInfo = new SwaziIdInfo();


        System.out.println("SwazilandIDParser Parsed card");
        // The document number is chars 0 to 7 (8 chars) and the ID number is chars 8 to 20 (13
        // chars), ending just before the delimiter at 21.
        String docNo = result.substring(0, 8);
        String idNo = result.substring(8, 21);

        swaziIdInfo.setDocumentNumber(docNo);
        swaziIdInfo.setIdentificationNo(idNo);

        return swaziIdInfo;
    }

}
