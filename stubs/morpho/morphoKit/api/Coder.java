/*
 * Stand-in for the MorphoKit SDK (morpho.morphoKit.api), which the registry does not serve.
 * Coding a template from fingerprint images needs the engine, which is not on this host: each
 * coding answers -1.
 */
package morpho.morphoKit.api;

public class Coder {
    private static final int NO_ENGINE = -1;
    private TemplateFormat templateFormat = TemplateFormat.Morpho_CFV;

    public void setTemplateFormat(TemplateFormat templateFormat) {
        this.templateFormat = templateFormat;
    }

    public int enroll(byte[] image, long width, long height, short fingerCount, Blob template, int[] quality) {
        return NO_ENGINE;
    }

    public int enrollConsolidated(byte[] image1, byte[] image2, byte[] image3, long width, long height, short fingerCount,
                                  Blob template, int[] quality1, int[] quality2) {
        return NO_ENGINE;
    }
}
