/*
 * A lazily created, process-wide holder of a single Volley RequestQueue.
 */
package com.garbezo.rosetta.lib.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** One Volley queue for Rosetta's requests, built on the application context. */
public class VolleyRequestQueue {
    private static VolleyRequestQueue mInstance;
    private final RequestQueue mRequestQueue;

    private VolleyRequestQueue(Context ctx) {
        // The queue is built on the application context, so it does not keep a reference to
        // whatever context was passed in.
        mRequestQueue = Volley.newRequestQueue(ctx.getApplicationContext());
    }

    /**
     * Synchronized so that concurrent first calls build only one queue. Later calls ignore ctx and
     * return the first instance.
     */
    public static synchronized VolleyRequestQueue getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new VolleyRequestQueue(ctx);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
