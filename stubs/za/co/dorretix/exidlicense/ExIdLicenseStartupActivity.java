/*
 * Stand-in for the Dorretix ExID licence SDK (za.co.dorretix.exidlicense), which the registry does not
 * serve.
 * The screen that acquires the licence from the maker'"'"'s server: here the request is always refused,
 * so the screen hands the caller the unauthenticated licence and closes.
 */
package za.co.dorretix.exidlicense;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class ExIdLicenseStartupActivity extends Activity {
    public static final String FORCE_REGISTER = "FORCE_REGISTER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "ExID licence could not be acquired", Toast.LENGTH_LONG).show();
        ExIdLicense license = ExIdLicense.getInstance();
        if (license.getExIdLicenseInitCallbacks() != null) {
            license.getExIdLicenseInitCallbacks().onExIdLicenseInit(license);
        }
        finish();
    }
}
