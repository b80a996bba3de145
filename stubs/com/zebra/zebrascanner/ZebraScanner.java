/*
 * Stand-in for the Zebra SE imager SDK of Swell handhelds (com.zebra.zebrascanner), which the registry
 * does not serve (it drives the imager through native libraries). It answers as a scanner that is not
 * there: openScanner fails and every call returns -1.
 */
package com.zebra.zebrascanner;

public class ZebraScanner {
    private static final int FAILED = -1;

    public interface DecodeCallback {
        void onDecodeComplete(int symbology, int length, byte[] data, ZebraScanner obj);

        void onEvent(int event, int val, byte[] data, ZebraScanner obj);
    }

    public int openScanner(int cameraId) {
        return FAILED;
    }

    public int sdlApiClose() {
        return FAILED;
    }

    public int sdlApiSetNumParameter(int parameter, int value) {
        return FAILED;
    }

    public void setDecodeCallback(DecodeCallback callback) {
    }

    public int sdlApiStartDecode() {
        return FAILED;
    }

    public int sdlApiStopDecode() {
        return FAILED;
    }

    public String sdlApiGetStrProperty(int property) {
        return "";
    }

    public int sdlApiGetNumProperty(int property) {
        return FAILED;
    }
}
