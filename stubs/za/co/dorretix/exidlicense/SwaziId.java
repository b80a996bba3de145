/*
 * Stand-in for the Dorretix ExID licence SDK (za.co.dorretix.exidlicense), which the registry does not
 * serve.
 * Decoding needs an authenticated licence, which is never had here.
 */
package za.co.dorretix.exidlicense;

public class SwaziId {
    private SwaziId() {
    }

    public static SwaziIdInfo Decode(byte[] barcode) {
        throw new IllegalStateException("ExID licence is not authenticated");
    }
}
