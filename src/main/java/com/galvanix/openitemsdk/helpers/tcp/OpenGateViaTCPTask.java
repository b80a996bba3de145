/*
 * Sends one open-gate request to a controller on the local network from a background thread, then
 * reports Success or Failed to the callback on the main thread. The constructor takes the
 * controller address and the current work item's checkpoint barcode from OpenItemData.
 * setIPAndBarcode can replace them, but only if it is called before execute(), since
 * doInBackground reads those fields. checkWifi and checkNetwork are separate checks a caller can
 * run first; the task itself never calls them.
 */
package com.galvanix.openitemsdk.helpers.tcp;

import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.util.Log;

import com.galvanix.openitemsdk.config.OpenItemData;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Opens a gate through its controller on the local network: one TCP connection to the controller
 * (the LocalTriggerIpAddress setting, "host" or "host:port"), one request line
 * "OPEN &lt;sequence&gt; &lt;barcode&gt; &lt;pulse&gt; [GC]" and one answer line; "OK &lt;sequence&gt;" is
 * Success. The result goes to the callback on the main thread.
 */
public class OpenGateViaTCPTask extends AsyncTask<Void, Void, Integer> {
    public static final int Success = 200;
    public static final int Failed = 500;
    public static final int DEFAULT_PORT = 5000;
    private static final int TIMEOUT_MS = 5000;
    private static final String TAG = "OpenGateViaTCPTask";

    public interface Callback {
        void onCompleteOfflineGateTrigger(int result);
    }

    private final Callback callback;
    private final NetworkInfo wifiInfo;
    private final WifiManager wifiManager;
    private String controllerAddress;
    private String barcode;
    /**
     * Sent as the request's third word unless setIPAndBarcode replaces it; isGCGate stays false
     * unless set there.
     */
    private String pulse = "pulse";
    private boolean isGCGate;

    public OpenGateViaTCPTask(Callback callback, NetworkInfo wifiInfo, WifiManager wifiManager) {
        this.callback = callback;
        this.wifiInfo = wifiInfo;
        this.wifiManager = wifiManager;
        this.controllerAddress = OpenItemData.getInstance().getLocalTriggerIpAddress();
        // With no current work item the barcode is empty, so the request reads "OPEN <sequence>
        // pulse" with two spaces in a row.
        this.barcode = OpenItemData.getInstance().currentWorkItem != null
                ? OpenItemData.getInstance().currentWorkItem.checkpointBarcode : "";
    }

    public void setIPAndBarcode(String controllerAddress, String barcode, String pulse, boolean isGCGate) {
        this.controllerAddress = controllerAddress;
        this.barcode = barcode;
        this.pulse = pulse;
        this.isGCGate = isGCGate;
    }

    /** Whether the device is on Wi-Fi. */
    public boolean checkWifi() {
        return wifiInfo != null && wifiInfo.isConnected();
    }

    /** Whether the device's Wi-Fi address lies in the LocalTriggerCIDR setting ("a.b.c.d/n"). */
    public boolean checkNetwork() {
        try {
            if (wifiManager == null || wifiManager.getConnectionInfo() == null) return false;
            int ip = Integer.reverseBytes(wifiManager.getConnectionInfo().getIpAddress());
            String[] cidr = OpenItemData.getInstance().getLocalTriggerCIDR().split("/");
            // A setting with no "/n" part gets prefix 32, so only the exact address matches.
            int prefix = cidr.length > 1 ? Integer.parseInt(cidr[1].trim()) : 32;
            // The mask keeps the top prefix bits: 24 gives -1 << 8, 0xFFFFFF00. Prefix 0 needs its
            // own case because Java shifts an int by 32 mod 32, which would leave -1, a full mask.
            int mask = prefix == 0 ? 0 : -1 << (32 - prefix);
            return (ip & mask) == (ipv4(cidr[0].trim()) & mask);
        } catch (RuntimeException ex) {
            Log.e(TAG, "checkNetwork", ex);
            return false;
        }
    }

    private static int ipv4(String address) {
        String[] parts = address.split("\\.");
        if (parts.length != 4) throw new IllegalArgumentException("not an IPv4 address: " + address);
        int ip = 0;
        // Parts are shifted in from the left, most significant first, and each is masked to 8
        // bits.
        for (String part : parts) ip = (ip << 8) | (Integer.parseInt(part) & 0xff);
        return ip;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        String host = controllerAddress == null ? "" : controllerAddress.trim();
        int port = DEFAULT_PORT;
        int colon = host.lastIndexOf(':');
        if (colon > 0) {
            port = Integer.parseInt(host.substring(colon + 1));
            host = host.substring(0, colon);
        }
        // Each request gets a fresh sequence number, and the controller must echo it, so an answer
        // carrying another number does not count as success.
        int sequence = OpenItemData.getInstance().getRandomNumberForLocalTrigger();
        String request = "OPEN " + sequence + " " + barcode + " " + pulse + (isGCGate ? " GC" : "") + "\n";
        try (Socket socket = new Socket()) {
            // Connecting and waiting for the answer both time out after 5 seconds; a timeout
            // throws and ends as Failed.
            socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
            socket.setSoTimeout(TIMEOUT_MS);
            OutputStream out = socket.getOutputStream();
            out.write(request.getBytes(StandardCharsets.US_ASCII));
            out.flush();
            // Reads a single line; a connection closed before a line arrives gives null, which
            // fails the comparison below.
            String answer = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII)).readLine();
            // Example: sequence 4821 needs the answer "OK 4821", with surrounding whitespace
            // ignored; "OK 4821 extra" or "ERR" gives Failed.
            return ("OK " + sequence).equals(answer == null ? null : answer.trim()) ? Success : Failed;
        } catch (Exception ex) {
            Log.e(TAG, "open gate via " + host + ":" + port, ex);
            return Failed;
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        // Runs on the main thread; with no callback the result is dropped.
        if (callback != null) callback.onCompleteOfflineGateTrigger(result);
    }
}
