/*
 * Stand-in for the MorphoKit SDK (morpho.morphoKit.api), which the registry does not serve.
 * The pixel formats of an image.
 */
package morpho.morphoKit.api;

public enum ColorSpace {
    Y8(0),
    Y16(1),
    RGB24(2),
    RGBA32(3);

    private final int swigValue;

    ColorSpace(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }

    public static ColorSpace swigToEnum(int swigValue) {
        for (ColorSpace value : values()) {
            if (value.swigValue == swigValue) return value;
        }
        throw new IllegalArgumentException("No enum " + ColorSpace.class + " with value " + swigValue);
    }
}
