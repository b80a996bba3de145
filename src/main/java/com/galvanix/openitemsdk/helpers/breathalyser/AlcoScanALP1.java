/*
 * Finds a Bluetooth breathalyser whose name contains "alp-1" and connects to it through the aflak
 * Bluetooth library. It turns the device's text messages into BreathalyserEventType events for the
 * registered listener. initDevice installs the callbacks, enables the adapter and starts a
 * DiscoverTask. A found device is paired or connected. A disconnect, a connect error or a scan
 * that ends with nothing connected each schedules a retry after 3000 ms. The Bluetooth object, the
 * connected device and the task are static and shared by every instance, while initialized and
 * listener belong to each instance.
 */
package com.galvanix.openitemsdk.helpers.breathalyser;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import me.aflak.bluetooth.Bluetooth;
import me.aflak.bluetooth.BluetoothCallback;
import me.aflak.bluetooth.DeviceCallback;
import me.aflak.bluetooth.DiscoveryCallback;

public class AlcoScanALP1 implements IBreathalyser {

    /**
     * Becomes true only in onDeviceConnected; adapter, unpair, disconnect and stop events set it
     * back to false.
     */
    private boolean initialized = false;
    private static DiscoverTask discoverTask;
    private static Bluetooth bluetooth;
    private static BluetoothDevice connectedDevice;

    private BreathalyserEventListener.BreathalyserResultListener listener;

    @Override
    public boolean initDevice(final Activity activity) throws Exception {
        // Because the field is static, a later call reuses the existing instance and only replaces
        // its callbacks.
        if(bluetooth == null)
            bluetooth = new Bluetooth(activity.getApplicationContext());
        bluetooth.setBluetoothCallback(new BluetoothCallback() {
            @Override
            public void onBluetoothTurningOn() {
                Toast.makeText(activity, "Bluetooth Turning On.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onBluetoothOn() {
                Toast.makeText(activity, "Bluetooth On.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onBluetoothTurningOff() {
                initialized = false;
                Toast.makeText(activity, "Bluetooth Turning Off.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onBluetoothOff() {
                initialized = false;
                Toast.makeText(activity, "Bluetooth is Disabled.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUserDeniedActivation() {
                initialized = false;
                Toast.makeText(activity, "Please enable Bluetooth.", Toast.LENGTH_SHORT).show();
            }
        });
        bluetooth.setDeviceCallback(new DeviceCallback() {
            @Override
            public void onDeviceConnected(BluetoothDevice device) {
                // Set before the listener hears ONLINE, so a listener calling activate from that
                // event gets the standby command sent.
                initialized = true;
                connectedDevice = device;
                if(listener != null)
                    listener.onBreathalyserFeedback(BreathalyserEventType.ONLINE, 0.0);
            }

            @Override
            public void onDeviceDisconnected(BluetoothDevice device, String message) {
                initialized = false;
                connectedDevice = null;
                if(listener != null)
                    listener.onBreathalyserFeedback(BreathalyserEventType.OFFLINE, 0.0);
                // The Handler posts to the thread running this callback; the null check skips the
                // rescan if stopDevice ran during the delay.
                new Handler().postDelayed(() -> {
                    if(bluetooth != null) {
                        // A new task is needed each time because an AsyncTask instance can be
                        // executed only once.
                        discoverTask = new DiscoverTask();
                        discoverTask.execute();
                    }
                }, 3000);
            }

            @Override
            public void onMessage(String message) {
                if(listener == null) return;

                // Matching ignores case, and the first keyword found wins, so a message containing
                // both "wait" and "breath" is reported as WAIT.
                message = message.toLowerCase();

                if(message.contains("stanby") || message.contains("standby")){
                    listener.onBreathalyserFeedback(BreathalyserEventType.BLOW, 0.0);
                } else if(message.contains("wait")) {
                    listener.onBreathalyserFeedback(BreathalyserEventType.WAIT, 0.0);
                } else if (message.contains("trigger")) {
                    listener.onBreathalyserFeedback(BreathalyserEventType.BLOWING, 0.0);
                } else if (message.contains("flow,err")) {
                    listener.onBreathalyserFeedback(BreathalyserEventType.ERROR, 0.0);
                } else if (message.contains("breath")) {
                    listener.onBreathalyserFeedback(BreathalyserEventType.BREATH, 0.0);
                } else if (message.contains("r:")) {

                    // For "r:0.05x,..." the remainder is "0.05x,...", the comma sits at index 5
                    // and substring(0, 4) gives "0.05". The character just before the comma is
                    // always dropped. A remainder without a comma makes substring throw.
                    message = message.substring(message.indexOf(':') + 1);
                    double bac = Double.parseDouble(message.substring(0, message.indexOf(',') - 1));

                    listener.onBreathalyserFeedback(BreathalyserEventType.RESULT, bac);
                }
            }

            @Override
            public void onError(String message) {
                Log.e("AlcoScanALP1", "Bluetooth Error: " + message);
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onConnectError(final BluetoothDevice device, String message) {
                initialized = false;
                Log.e("AlcoScanALP1", "New attempt in 3 secs");
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                // Retries the same device every 3000 ms for as long as connecting fails and
                // bluetooth is not null.
                new Handler().postDelayed(() -> {
                    if(bluetooth != null)
                        bluetooth.connectToDevice(device);
                }, 3000);
            }
        });
        bluetooth.setDiscoveryCallback(new DiscoveryCallback() {
            @Override
            public void onDiscoveryStarted() {
                Toast.makeText(activity, "Discovering", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDiscoveryFinished() {
                // A rescan happens only when no device has connected, so a successful connection
                // ends the discovery loop.
                if(connectedDevice == null) {
                    Toast.makeText(activity, "Found no device, retry in 3 secs", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(() -> {
                        if(bluetooth != null) {
                            discoverTask = new DiscoverTask();
                            discoverTask.execute();
                        }
                    }, 3000);
                }
            }

            @Override
            public void onDeviceFound(BluetoothDevice device) {
                String name = device.getName();
                if(name != null && name.toLowerCase().contains("alp-1")) {
                    // An unbonded device is paired first; onDevicePaired then connects it once
                    // bonding completes.
                    if (device.getBondState() == BluetoothDevice.BOND_NONE)
                        bluetooth.pair(device);
                    else
                        bluetooth.connectToDevice(device, true);
                }
            }

            @Override
            public void onDevicePaired(BluetoothDevice device) {
                String name = device.getName();
                if(name != null && name.toLowerCase().contains("alp-1"))
                    bluetooth.connectToDevice(device, true);
            }

            @Override
            public void onDeviceUnpaired(BluetoothDevice device) {
                initialized = false;
            }

            @Override
            public void onError(String message) {
                Log.e("AlcoScanALP1", "Bluetooth Error: " + message);
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }

        });
        // Connection completes later through onDeviceConnected, so the value returned here is only
        // the state at this moment. Callers can poll getDeviceInitialized or wait for ONLINE.
        bluetooth.setCallbackOnUI(activity);
        bluetooth.onStart();
        bluetooth.enable();
        discoverTask = new DiscoverTask();
        discoverTask.execute();
        return initialized;
    }

    @Override
    public void stopDevice() throws Exception {
        if(bluetooth == null) return;
        bluetooth.onStop();
        bluetooth.disable();
        // Nulling the shared instance makes any pending delayed rescan or reconnect skip its work.
        bluetooth = null;
        initialized = false;
        connectedDevice = null;
    }

    @Override
    public boolean getDeviceInitialized() {
        return this.initialized;
    }

    @Override
    public void setEventListener(BreathalyserEventListener.BreathalyserResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void activate() {
        // The check also stops a send after stopDevice, which clears initialized at the same time
        // it nulls bluetooth.
        if(initialized)
            bluetooth.send("$STANDBY");
    }

    /**
     * Runs startScanning on a background thread; results arrive through the discovery callbacks,
     * not through the returned string.
     */
    public class DiscoverTask extends AsyncTask<Integer, Integer, String>
    {
        private Activity activity;
        private boolean kill = false;

        public void Kill(){
            this.kill = true;
        }

        @Override
        protected String doInBackground(Integer... params) {
            bluetooth.startScanning();
            return "ok";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }
}
