/*
 * Holds the parts of one slip, set with chainable add methods, and gives them to printers either
 * as separate getters or as a JSON command list that getRawPrint builds anew on each call. Every
 * part is optional. The four layout sizes start at 200, and only the barcode size has a setter, so
 * the other three always stay 200. getRawPrint reads the fields at call time, so a part changed
 * afterwards is not in a result already built.
 */
package com.galvanix.openitemsdk.utils.printer;

import android.content.Context;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.lib.printer.interfaces.IPrint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One slip to print: header, body, footer, a QR code and a logo. The network and label printers
 * lay it out from the parts; the built-in printer takes it as a list of print commands
 * (getRawPrint).
 */
public class Print implements IPrint {
    private final Context mContext;
    private String mHeader;
    private String mBody;
    private String mFooter;
    private String mBarcode;
    private String mLogo;
    private int mBarcodeSize = 200;
    private int mImageBlockSize = 200;
    private int mHorizontalOffset = 200;
    private int mVerticalOffset = 200;

    public Print(Context context) {
        mContext = context;
    }

    /**
     * Each add method replaces the earlier value rather than appending to it, and returns this so
     * calls can be chained.
     */
    public Print addHeader(String header) {
        mHeader = header;
        return this;
    }

    public Print addBody(String body) {
        mBody = body;
        return this;
    }

    public Print addFooter(String footer) {
        mFooter = footer;
        return this;
    }

    public Print addBarcode(String barcode) {
        mBarcode = barcode;
        return this;
    }

    /**
     * The logo as a Base64 image.
     */
    public Print addLogo(String logo) {
        mLogo = logo;
        return this;
    }

    @Override
    public Print setBarcodeSize(int size) {
        // Sets the width and the height of the QR image that getRawPrint renders.
        mBarcodeSize = size;
        return this;
    }

    @Override
    public String getHeader() {
        return mHeader;
    }

    @Override
    public String getBody() {
        return mBody;
    }

    @Override
    public String getFooter() {
        return mFooter;
    }

    @Override
    public String getBarcode() {
        return mBarcode;
    }

    @Override
    public int getBarcodeSize() {
        return mBarcodeSize;
    }

    @Override
    public String getLogo() {
        return mLogo;
    }

    @Override
    public int getImageBlockSize() {
        return mImageBlockSize;
    }

    @Override
    public int getHorizontalOffset() {
        return mHorizontalOffset;
    }

    @Override
    public int getVerticalOffset() {
        return mVerticalOffset;
    }

    /**
     * {"JsonData": "[...]"}: the logo, the header in bold and double size, the body, the QR code
     * and the footer, each part present only when set, then a paper feed.
     */
    @Override
    public JSONObject getRawPrint() {
        JSONArray commands = new JSONArray();
        try {
            // Parts are emitted in a fixed order (logo, header, body, QR, footer) whatever order
            // they were added in, and a null or empty part is left out.
            if (!StringHelper.isNullOrEmpty(mLogo)) {
                commands.put(new JSONObject().put("type", "image").put("data", mLogo));
            }
            if (!StringHelper.isNullOrEmpty(mHeader)) {
                // The header sits between a bold, double-high, double-wide format command and a
                // format command with no options.
                commands.put(new JSONObject().put("type", "format").put("isBold", true).put("isDoubleHigh", true).put("isDoubleWidth", true));
                // Every text part gets a trailing newline, so the next part starts on a new line.
                commands.put(new JSONObject().put("type", "text").put("data", mHeader + "\n"));
                commands.put(new JSONObject().put("type", "format"));
            }
            if (!StringHelper.isNullOrEmpty(mBody)) {
                commands.put(new JSONObject().put("type", "text").put("data", mBody + "\n"));
            }
            if (!StringHelper.isNullOrEmpty(mBarcode)) {
                // The QR code is rendered to a square image mBarcodeSize on each side, 200 by 200
                // by default, and sent as an image command like the logo.
                commands.put(new JSONObject().put("type", "image").put("data", ScanHelper.generateBarcodeBase64(mBarcode, mBarcodeSize, mBarcodeSize)));
            }
            if (!StringHelper.isNullOrEmpty(mFooter)) {
                commands.put(new JSONObject().put("type", "text").put("data", mFooter + "\n"));
            }
            // The feed is always appended, so even an empty Print gives one command.
            commands.put(new JSONObject().put("type", "feed"));
            // The array goes in as a string, not a nested array: an empty Print gives
            // {"JsonData":"[{\"type\":\"feed\"}]"}.
            return new JSONObject().put("JsonData", commands.toString());
        } catch (JSONException e) {
            // On a JSONException an empty object without JsonData is returned instead of throwing.
            return new JSONObject();
        }
    }
}
