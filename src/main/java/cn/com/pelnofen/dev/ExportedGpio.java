/*
 * Represents the GPIO lines that native code exposes, each identified by a name and a capability
 * bit mask. The static initializer loads the native libraries and fetches the full list once, and
 * getAll and get serve that cached array afterwards. Direction and value operations pass only the
 * line's name to native calls and return their results unchanged.
 */
package cn.com.pelnofen.dev;

public final class ExportedGpio {
    /**
     * Bits of mFlags; for example, flags 3 means both input and output are supported, and 1 means
     * input only.
     */
    private static final int FLAG_SUPPORT_INPUT = 1;
    private static final int FLAG_SUPPORT_OUTPUT = 2;
    private static ExportedGpio[] sGPIOs;
    private String mName;
    private int mFlags;

    private static native int nativeDirectionInput(String str);

    private static native int nativeDirectionOutput(String str);

    private static native ExportedGpio[] nativeGetAll();

    private static native int nativeGetValue(String str);

    private static native void nativeSetValue(String str, int i);

    private ExportedGpio(String name, int flags) {
        this.mName = name;
        this.mFlags = flags;
    }

    static {
        System.loadLibrary("xml2");
        System.loadLibrary("usb-1.0");
        System.loadLibrary("AraBMApiDev");
        // Runs once per class load, so lines that appear later are not seen by getAll or get.
        sGPIOs = nativeGetAll();
    }

    public static ExportedGpio[] getAll() {
        return sGPIOs;
    }

    /**
     * Scans the list in order and returns the first entry whose name equals the argument; a null
     * list or null name returns null, as does no match.
     */
    public static ExportedGpio get(String name) {
        ExportedGpio[] gpios = sGPIOs;
        if (gpios == null || name == null) {
            return null;
        }
        for (ExportedGpio gpio : gpios) {
            if (name.equals(gpio.mName)) {
                return gpio;
            }
        }
        return null;
    }

    public String getName() {
        return this.mName;
    }

    public boolean isSupportInput() {
        return (this.mFlags & FLAG_SUPPORT_INPUT) != 0;
    }

    public boolean isSupportOutput() {
        return (this.mFlags & FLAG_SUPPORT_OUTPUT) != 0;
    }

    public int directionInput() {
        return nativeDirectionInput(this.mName);
    }

    public int directionOutput() {
        return nativeDirectionOutput(this.mName);
    }

    public int getValue() {
        return nativeGetValue(this.mName);
    }

    public void setValue(int value) {
        nativeSetValue(this.mName, value);
    }
}
