/*
 * Classifies a scanned string as an access point barcode or an authentication barcode. It first
 * unwraps the value from an https URL query parameter, then tries base64 decoding. Parse is the
 * only way to create a Barcode, and it throws instead of ever returning the Unknown type.
 */
package com.galvanix.accesscontrol.modules.remote.lib.barcode;

import android.util.Base64;

import com.galvanix.accesscontrol.modules.remote.lib.exceptions.barcode.NullBarcodeException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.barcode.UnknownBarcodeException;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.nio.charset.StandardCharsets;

public class Barcode {
    public enum BarcodeType {
        AccessPoint,
        Auth,
        Unknown
    }

    private String mBarcode;
    private BarcodeType mType;

    private Barcode(BarcodeType pBarcodeType, String pBarcode) {
        mType = pBarcodeType;
        mBarcode = pBarcode;
    }

    public static Barcode Parse(String pBarcode) throws UnknownBarcodeException, NullBarcodeException {
        // Null or empty input is rejected before any other check.
        if (StringHelper.isNullOrEmpty(pBarcode)) throw new NullBarcodeException();

        // check for URL
        if (pBarcode.toLowerCase().startsWith("https://") && pBarcode.toLowerCase().contains("barcode=")) {
            // Only a non-empty Barcode parameter replaces the input; otherwise the whole URL goes
            // on to the base64 and plain-text checks.
            if (!StringHelper.isNullOrEmpty(StringHelper.getURLQueryParameter(pBarcode, "Barcode"))) {
                pBarcode = StringHelper.getURLQueryParameter(pBarcode, "Barcode");
            }
        }

        // check for base64
        if (pBarcode != null && StringHelper.isValidBase64(pBarcode)) {
            // perform conversion
            byte[] decodedBytes = Base64.decode(pBarcode, Base64.DEFAULT);
            // The decoded bytes are read as US-ASCII for the prefix and dot tests below.
            String decodedBarcode = new String(decodedBytes, StandardCharsets.US_ASCII);
            if (decodedBarcode.startsWith("OpenItemAuth_")) {
                // Auth barcodes keep the still-encoded string, while access point barcodes keep
                // the decoded text.
                return new Barcode(BarcodeType.Auth, pBarcode);
            } else if (decodedBarcode.contains(".")) {
                // access point
                return new Barcode(BarcodeType.AccessPoint, decodedBarcode);
            }
        }
        // plain text
        if (pBarcode != null && pBarcode.contains(".")){
            // Reached when the input is not base64, or decodes to text with neither the auth
            // prefix nor a dot. Any dot in the raw string then marks it as an access point.
            return new Barcode(BarcodeType.AccessPoint, pBarcode);
        }
        // Thrown with the value after URL unwrapping, which may differ from the original input.
        throw new UnknownBarcodeException(pBarcode);
    }

    public static void ParseSAeID(String pBarcode) throws UnknownBarcodeException, NullBarcodeException {
        if (StringHelper.isNullOrEmpty(pBarcode)) throw new NullBarcodeException();
    }

    public String getBarcode() {
        return mBarcode;
    }

    public BarcodeType getType() {
        return mType;
    }
}
