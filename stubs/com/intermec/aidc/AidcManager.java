/*
 * Stand-in for the Intermec AIDC SDK (com.intermec.aidc), which the registry does not serve.
 * The scanner service connects at once.
 */
package com.intermec.aidc;

import android.content.Context;

public class AidcManager {
    private AidcManager() {
    }

    public interface IServiceListener {
        void onConnect();

        void onDisconnect();
    }

    public static void connectService(Context context, IServiceListener listener) {
        listener.onConnect();
    }

    public static void disconnectService() {
    }
}
