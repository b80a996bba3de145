/*
 * Screen for checking the gate-opening TCP task by hand. On start it shows the task's Wi-Fi and
 * same-network checks, the device IP, the stored controller address and CIDR, and whether the
 * controller answers within ten seconds. The test button builds a new task from the controller IP,
 * barcode, pulse and gate-type checkbox as they are at that moment, then runs it. The task reports
 * back through onCompleteOfflineGateTrigger, which shows success or failure.
 */
package com.galvanix.openitemsdk.helpers.tcp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.net.InetAddress;

/**
 * This is test activity for test OpenGateViaTCPTask class which for open gate via tcp connection to OpenGate controller.
 * */
public class TestOpenGateActivity extends AppCompatActivity implements OpenGateViaTCPTask.Callback {

    protected String TAG = TestOpenGateActivity.class.getSimpleName();

    protected Activity _activity = this;

    WifiManager wifiManager;
    NetworkInfo wifiInfo;

    TextView tvWifiStatus;
    TextView tvIPSameNetwork;
    TextView tvDeviceIP;
    TextView tvResult;
    TextView tvControllerReachable;
    TextView tvLocalTriggerCIDRValue;
    Button btnTestGate;
    EditText txtControllerIP;
    EditText txtBarcode;
    EditText txtPulse;
    CheckBox checkBoxIsGCGate;
    Button btnBack;
    OpenGateViaTCPTask openGateViaTCPTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Each step is wrapped so that a failure is logged and shown in an alert instead of
            // ending onCreate.
            setContentView(R.layout.activity_test_open_gate);

        } catch (Exception ex) {
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in onCreate. setContentView");
        }

        try {
            super.onCreate(savedInstanceState);

        } catch (Exception ex) {
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in super.onCreate.");
        }

        //Находим элементы интерфейса...
        tvWifiStatus = findViewById(R.id.tv_wifi_status);
        tvIPSameNetwork = findViewById(R.id.tv_ip_same_network);
        tvDeviceIP = findViewById(R.id.tv_device_ip);
        tvResult = findViewById(R.id.tv_result);
        tvControllerReachable = findViewById(R.id.tv_controller_reachable);
        tvLocalTriggerCIDRValue  = findViewById(R.id.tv_localTriggerCIDR);
        txtControllerIP = findViewById(R.id.tv_controller_ip);
        txtBarcode = findViewById(R.id.tv_barcode);
        txtPulse = findViewById(R.id.tv_pulse);
        btnTestGate = findViewById(R.id.button_test_gate);
        checkBoxIsGCGate = findViewById(R.id.checkbox);
        // Fetched once here and passed to every task built later.
        wifiInfo = ((ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE)).getNetworkInfo( ConnectivityManager.TYPE_WIFI);
        wifiManager = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A task must exist before testConnection, which calls its Wi-Fi and network checks.
        openGateSetup();
        testConnection();

        btnTestGate.setOnClickListener(v -> {
            // A new task on each press picks up the fields as edited now, including the controller
            // IP that testConnection fills in only after the first task was built.
            openGateSetup();
            openGateViaTCPTask.execute();
        });

        btnBack = findViewById(R.id.button_back);
        // The layout may lack a back button, so the listener is set only if one was found.
        if(btnBack != null) {
            btnBack.setOnClickListener(v -> {
                TestOpenGateActivity.this.onBackPressed();
            });
        }
    }

    private void openGateSetup(){
        openGateViaTCPTask = new OpenGateViaTCPTask(this, wifiInfo, wifiManager);
        // The pulse text gets a "pulse" prefix, so "3" becomes "pulse3" and an empty field becomes
        // "pulse".
        openGateViaTCPTask.setIPAndBarcode(txtControllerIP.getText().toString(),
                                            txtBarcode.getText().toString(),
                                            "pulse" + txtPulse.getText().toString(),
                                            checkBoxIsGCGate.isChecked());
    }

    private void testConnection(){
        boolean isWifi = openGateViaTCPTask.checkWifi();
        boolean isIPSame = openGateViaTCPTask.checkNetwork();
        printResult(isWifi, tvWifiStatus);
        printResult(isIPSame, tvIPSameNetwork);
        txtBarcode.setText("");
        // The Wi-Fi IP is kept as an int and shown as dotted text.
        String deviceIP = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
        String controllerIP = OpenItemData.getInstance().getLocalTriggerIpAddress();
        String localTriggerCIDR =  OpenItemData.getInstance().getLocalTriggerCIDR();
        // The result arrives later on the reachability view; the fields below are set without
        // waiting for it.
        isHostReachable(controllerIP, 10000);

        tvDeviceIP.setText(deviceIP);
        txtControllerIP.setText(controllerIP);
        tvLocalTriggerCIDRValue.setText(localTriggerCIDR);
    }

    public void isHostReachable(String address, int timeOut) {
        // Name lookup and isReachable block, so they run on a new thread. The result is posted
        // back with runOnUiThread because views may only be changed on the UI thread.
        new Thread(() -> {
            try
            {
                InetAddress inetAddress = InetAddress.getByName(address);
                boolean isHostReachable = inetAddress.isReachable( timeOut);
                runOnUiThread(() -> printResult( isHostReachable, tvControllerReachable));
            }
            catch ( Exception ex)
            {
                // On a failure, such as a host name that can't be resolved, the error is recorded
                // and the reachability view keeps its current text.
                Crashlytics.getInstance().recordException( ex);
            }
        }).start();
    }

    /**
     * Shows "YES" in the success colour or "NO" in red.
     */
    private void printResult(boolean result, TextView resultView){
        if(result){
            resultView.setText("YES");
            resultView.setTextColor(getResources().getColor(R.color.success));
        }
        else {
            resultView.setText("NO");
            resultView.setTextColor(Color.RED);
        }
    }

    @Override
    public void onCompleteOfflineGateTrigger(int result) {
        // Any result other than Success is shown as a failure.
        if(result == OpenGateViaTCPTask.Success){
            tvResult.setText("Result: SUCCESS");
        }
        else {
            tvResult.setText("Result: FAIL");
        }
    }
}
