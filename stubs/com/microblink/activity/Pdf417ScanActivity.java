/*
 * Stand-in for Microblink BlinkBarcode (com.microblink), which the registry does not serve.
 * The scanning screen runs only with a valid Microblink licence key, which this stand-in never
 * accepts (it has no way to check one): it says so and closes, cancelled, without results.
 */
package com.microblink.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class Pdf417ScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "Microblink licence key is not valid", Toast.LENGTH_LONG).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
