/*
 * Stand-in for the Zebra scanner wrapper library (com.openitem.zebra.sdk), which is in no registry.
 * There is no scan engine: while resumed, the wrapper hands its listener the codes given to deliver()
 * (this stand-in's own hook, standing for the device's scanner).
 */
package com.openitem.zebra.sdk;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ZebraScanWrapper {
    private static final List<ZebraScanWrapper> ACTIVE = new CopyOnWriteArrayList<>();

    private final ScanListener listener;

    public interface ScanListener {
        void onScan(byte[] bytes, String data);
    }

    public ZebraScanWrapper(Context context, ScanListener listener) {
        this.listener = listener;
        ACTIVE.add(this);
    }

    public static void deliver(String data) {
        for (ZebraScanWrapper wrapper : ACTIVE) {
            wrapper.listener.onScan(data.getBytes(StandardCharsets.ISO_8859_1), data);
        }
    }

    public void onResume(Context context) {
        if (!ACTIVE.contains(this)) ACTIVE.add(this);
    }

    public void onStop() {
        ACTIVE.remove(this);
    }

    public void onDestroy() {
        ACTIVE.remove(this);
    }
}
