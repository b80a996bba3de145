/*
 * Keeps one per-process holder of Volley queues. getRequestQueue lazily builds the default queue:
 * pinned if BuildHelper asks for pinning and the keystore loads, otherwise it is the very same
 * object as the unpinned queue. setRequestQueue can swap the default later, and isPinned reports
 * which kind is in use.
 */
package com.galvanix.openitemsdk.helpers.http;

import android.content.Context;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.BuildHelper;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * The app's Volley queues: one that trusts only the pinned certificates of res/raw/mystore (when
 * the device needs pinning, see BuildHelper.isSSLPinningRequired) and one that uses the system's.
 */
public class VolleyRequestQueue {

    private static final String TAG = "VolleyRequestQueue";
    private static final String STORE_PASSWORD = "<keystore-password>";
    /**
     * Created on the first getInstance call; later calls ignore their context argument.
     */
    private static VolleyRequestQueue instance;

    private final Context context;
    private RequestQueue requestQueue;
    private RequestQueue requestQueueWithoutPinning;
    private boolean pinned;

    private VolleyRequestQueue(Context context) {
        // The application context is kept so the singleton holds no Activity; the given context is
        // used if there is none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized VolleyRequestQueue getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyRequestQueue(context);
        }
        return instance;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // The factory is null when pinning isn't required or the keystore can't be read, and
            // pinned then stays false.
            SSLSocketFactory factory = BuildHelper.isSSLPinningRequired() ? getPinnedSocketFactory() : null;
            pinned = factory != null;
            // HurlStack(null, factory) means no URL rewriting, with HTTPS connections using the
            // pinned factory.
            requestQueue = factory == null ? getRequestQueueWithoutPinning() : Volley.newRequestQueue(context, new HurlStack(null, factory));
        }
        return requestQueue;
    }

    public synchronized RequestQueue getRequestQueueWithoutPinning() {
        if (requestQueueWithoutPinning == null) {
            requestQueueWithoutPinning = Volley.newRequestQueue(context);
        }
        return requestQueueWithoutPinning;
    }

    // Puts another queue in place of the default one, e.g. the unpinned one for a host that is not pinned.
    public synchronized void setRequestQueue(RequestQueue queue, boolean isPinned) {
        // Only later callers of getRequestQueue see the swap; queues already fetched keep running.
        requestQueue = queue;
        pinned = isPinned;
    }

    /**
     * Not synchronized, and false until getRequestQueue first builds a pinned queue or
     * setRequestQueue sets it.
     */
    public boolean isPinned() {
        return pinned;
    }

    // Null when the keystore cannot be read; requests then use the system's trust.
    private SSLSocketFactory getPinnedSocketFactory() {
        try (InputStream in = context.getResources().openRawResource(R.raw.mystore)) {
            // The keystore is a BKS file; a trust manager built from it accepts only server chains
            // that lead to a certificate it contains.
            KeyStore keyStore = KeyStore.getInstance("BKS");
            keyStore.load(in, STORE_PASSWORD.toCharArray());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and a null random source
            // lets the platform choose its default.
            sslContext.init(null, tmf.getTrustManagers(), null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            Log.w(TAG, "Pinned certificates not loaded: " + e.getMessage());
            return null;
        }
    }
}
