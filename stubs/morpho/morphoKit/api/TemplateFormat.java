/*
 * Stand-in for the MorphoKit SDK (morpho.morphoKit.api), which the registry does not serve.
 * The fingerprint template formats, numbered as the app's FingerTemplateType numbers them.
 */
package morpho.morphoKit.api;

public enum TemplateFormat {
    Morpho_CFV(0),
    Morpho_PkMat(1),
    Morpho_PkCompV2(2),
    Morpho_PkLite(3),
    ANSI_378(10),
    ANSI_378_2009(11),
    ISO_19794_2(20),
    ISO_19794_2_CF_NS(21),
    ISO_19794_2_CF_CS(22),
    ISO_19794_2_2011(23);

    private final int swigValue;

    TemplateFormat(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }

    public static TemplateFormat swigToEnum(int swigValue) {
        for (TemplateFormat value : values()) {
            if (value.swigValue == swigValue) return value;
        }
        throw new IllegalArgumentException("No enum " + TemplateFormat.class + " with value " + swigValue);
    }
}
