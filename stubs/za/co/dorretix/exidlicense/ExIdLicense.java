/*
 * Stand-in for the Dorretix ExID licence SDK (za.co.dorretix.exidlicense), which the registry does not
 * serve.
 * Its licence is acquired from the maker'"'"'s server, which this stand-in does not reach: the licence
 * is never authenticated, so nothing is decoded.
 */
package za.co.dorretix.exidlicense;

public class ExIdLicense {
    private static final ExIdLicense INSTANCE = new ExIdLicense();

    public boolean isAutoAcquireLicense = true;
    public String registerAccount;
    public String registerPass;
    public String registerUser;
    private ExIdLicenseInitCallbacks initCallbacks;

    public interface ExIdLicenseInitCallbacks {
        void onExIdLicenseInit(ExIdLicense license);
    }

    private ExIdLicense() {
    }

    public static ExIdLicense getInstance() {
        return INSTANCE;
    }

    public boolean IsAuthenticated() {
        return false;
    }

    public String Version() {
        return "";
    }

    public String LicenseExpiry() {
        return "";
    }

    public void setExIdLicenseInitCallbacks(ExIdLicenseInitCallbacks callbacks) {
        this.initCallbacks = callbacks;
    }

    ExIdLicenseInitCallbacks getExIdLicenseInitCallbacks() {
        return initCallbacks;
    }

    public SADLCardInfo DecodeBarcode(byte[] barcode) {
        throw new IllegalStateException("ExID licence is not authenticated");
    }

    /** The sample licence barcode the maker ships with its library: none here. */
    public byte[] testSadlBarcodeBytes() {
        return new byte[0];
    }
}
