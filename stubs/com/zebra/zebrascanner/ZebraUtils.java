/*
 * Stand-in for the Zebra SE imager SDK of Swell handhelds (com.zebra.zebrascanner), which the registry
 * does not serve: names a symbology by its number.
 */
package com.zebra.zebrascanner;

public class ZebraUtils {
    public String getBarcodeTypeName(int symbology) {
        return "Symbology " + symbology;
    }
}
