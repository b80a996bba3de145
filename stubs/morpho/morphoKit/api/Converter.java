/*
 * Stand-in for the MorphoKit SDK (morpho.morphoKit.api), which the registry does not serve.
 * Converting a template between formats needs the engine, which is not on this host: -1.
 */
package morpho.morphoKit.api;

public class Converter {
    public int convert(Blob input, TemplateFormat inputFormat, short fingerPosition, Blob output, TemplateFormat outputFormat) {
        return -1;
    }
}
