/*
 * Stand-in for the Honeywell AIDC SDK (com.honeywell.aidc), which the registry does not serve.
 * The scanner service is always reached; its readers read what deliver() hands them.
 */
package com.honeywell.aidc;

import android.content.Context;

public class AidcManager {
    private AidcManager() {
    }

    public interface CreatedCallback {
        void onCreated(AidcManager aidcManager);
    }

    /**
     * Calls back before returning, unlike the SDK, which waits for its service.
     */
    public static void create(Context context, CreatedCallback callback) {
        callback.onCreated(new AidcManager());
    }

    public BarcodeReader createBarcodeReader() {
        return new BarcodeReader();
    }

    public void close() {
    }
}
