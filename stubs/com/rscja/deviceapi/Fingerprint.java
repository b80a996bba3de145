/*
 * Stand-in for the Chainway device SDK (com.rscja), which the registry does not serve.
 * The clip-on fingerprint module makes no readings: placeFinger() (this stand-in's own hook,
 * standing for a finger on the sensor) hands it the template the sensor would read. Its two buffers
 * and flash pages hold templates as the module's commands move them; a search finds a page holding
 * the same template. init() fails: no module is wired to this host.
 */
package com.rscja.deviceapi;

import com.rscja.deviceapi.exception.ConfigurationException;
import com.rscja.utility.StringUtility;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class Fingerprint {
    private static final Fingerprint INSTANCE = new Fingerprint();
    private static volatile byte[] finger;
    private final Map<BufferEnum, byte[]> buffers = new EnumMap<>(BufferEnum.class);
    private final Map<Integer, byte[]> pages = new HashMap<>();
    private byte[] image;

    public enum BufferEnum {
        B1, B2
    }

    public static Fingerprint getInstance() throws ConfigurationException {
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

    public synchronized boolean getImage() {
        image = finger;
        return image != null;
    }

    public synchronized boolean genChar(BufferEnum buffer) {
        if (image == null) return false;
        buffers.put(buffer, image);
        return true;
    }

    /** Merges the two buffers into one model in B1: they must hold the same finger. */
    public synchronized boolean regModel() {
        return buffers.get(BufferEnum.B1) != null && Arrays.equals(buffers.get(BufferEnum.B1), buffers.get(BufferEnum.B2));
    }

    public synchronized String upChar(BufferEnum buffer) {
        byte[] template = buffers.get(buffer);
        return template == null ? null : StringUtility.bytes2HexString(template);
    }

    public synchronized boolean downChar(BufferEnum buffer, String hexTemplate) {
        if (hexTemplate == null || hexTemplate.isEmpty()) return false;
        buffers.put(buffer, StringUtility.hexString2Bytes(hexTemplate));
        return true;
    }

    public synchronized boolean storChar(BufferEnum buffer, int page) {
        byte[] template = buffers.get(buffer);
        if (template == null) return false;
        pages.put(page, template);
        return true;
    }

    public synchronized boolean loadChar(BufferEnum buffer, int page) {
        byte[] template = pages.get(page);
        if (template == null) return false;
        buffers.put(buffer, template);
        return true;
    }

    public synchronized boolean empty() {
        pages.clear();
        return true;
    }

    /** {1, page} when a page from start on (count pages) holds the buffer's template, else {0, 0}. */
    public synchronized int[] search(BufferEnum buffer, int start, int count) {
        byte[] template = buffers.get(buffer);
        for (int page = start; template != null && page < start + count; page++) {
            if (Arrays.equals(template, pages.get(page))) return new int[]{1, page};
        }
        return new int[]{0, 0};
    }

    /** Reads the finger (times reads of it) into a page; the page id, or -1 without a finger. */
    public synchronized int autoEnroll(int times, int pageId) {
        if (finger == null) return -1;
        pages.put(pageId, finger);
        return pageId;
    }

    /** Saves the last image as a bitmap file: there are no images here (-1). */
    public int upImage(int mode, String path) {
        return -1;
    }
}
