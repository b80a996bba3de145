/*
 * Stand-in for the Chainway device SDK (com.rscja), which the registry does not serve.
 * The TLK1NC fingerprint module makes no readings: placeFinger() (this stand-in's own hook, standing
 * for a finger on the sensor) hands it the template the sensor would read. init() fails: no module
 * is wired to this host.
 */
package com.rscja.deviceapi;

import com.rscja.deviceapi.exception.ConfigurationException;

import java.util.HashMap;
import java.util.Map;

public class FingerprintWithTLK1NC {
    private static final FingerprintWithTLK1NC INSTANCE = new FingerprintWithTLK1NC();
    private static volatile byte[] finger;
    private final Map<Integer, byte[]> flash = new HashMap<>();

    public static FingerprintWithTLK1NC getInstance() throws ConfigurationException {
        return INSTANCE;
    }

    public static void placeFinger(byte[] template) {
        finger = template == null ? null : template.clone();
    }

    public boolean init() {
        return false;
    }

    public boolean free() {
        return true;
    }

    /** 1 when a finger is on the sensor, 0 when none is. */
    public int fingerGETImage() {
        return finger != null ? 1 : 0;
    }

    /** Turns the finger's image into its template and keeps it in a flash page; the finger is lifted. */
    public synchronized boolean fingerStoreCharToFlashPage(int page) {
        byte[] read = finger;
        if (read == null) return false;
        flash.put(page, read);
        finger = null;
        return true;
    }

    public synchronized byte[] fingerUPTemplateToFlashPage(int page) {
        return flash.get(page);
    }

    public synchronized boolean fingerCLEARTemplate() {
        flash.clear();
        return true;
    }

    public boolean fingerCLEARTemplateBuffer() {
        return true;
    }
}
