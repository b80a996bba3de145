/*
 * Stand-in for the Pelnofen fingerprint SDK (cn.com.pelnofen.fp), which the registry does not serve.
 * The fingerprint algorithm library (features, templates, its template database) runs native code
 * that this host does not have: each call answers an error.
 */
package cn.com.pelnofen.fp;

import android.content.Context;

import cn.com.pelnofen.util.Result;

public class Bione {
    private static final int NOT_AVAILABLE = -1;

    private Bione() {
    }

    public static String getVersion() {
        return "";
    }

    public static int initialize(Context context, String databasePath) {
        return NOT_AVAILABLE;
    }

    public static int exit() {
        return NOT_AVAILABLE;
    }

    public static int getFingerprintQuality(FingerprintImage image) {
        return NOT_AVAILABLE;
    }

    public static Result extractFeature(FingerprintImage image) {
        return new Result(NOT_AVAILABLE);
    }

    public static Result makeTemplate(byte[] feature1, byte[] feature2, byte[] feature3) {
        return new Result(NOT_AVAILABLE);
    }

    public static int getFreeID() {
        return NOT_AVAILABLE;
    }

    public static int enroll(int id, byte[] template) {
        return NOT_AVAILABLE;
    }

    public static Result verify(int id, byte[] feature) {
        return new Result(NOT_AVAILABLE);
    }

    public static int identify(byte[] feature) {
        return NOT_AVAILABLE;
    }

    public static int clear() {
        return NOT_AVAILABLE;
    }
}
