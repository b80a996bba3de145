/*
 * Stand-in for the Point Mobile scanner SDK (device.sdk, device.common), which the registry does not
 * serve.
 * One decoded barcode.
 */
package device.common;

import java.nio.charset.StandardCharsets;

public class DecodeResult {
    public byte[] decodeValue = new byte[0];

    public DecodeResult recycle() {
        decodeValue = new byte[0];
        return this;
    }

    @Override
    public String toString() {
        return new String(decodeValue, StandardCharsets.ISO_8859_1);
    }
}
