/*
 * Frees cached resources on request: releaseUnusedResources clears Glide's disk and memory caches
 * and closes a default Realm instance. Each step catches its own exceptions and reports them to
 * Crashlytics, so one failure does not stop the others.
 */
package com.galvanix.openitemsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;

public class OpenItemResourceManager {

    private final Context _context;

    public OpenItemResourceManager(Context context) {
        _context = context;
    }

    public void releaseUnusedResources() {
        clearGlideCache();
        closeRealmInstance();
        clearCustomCaches();
        recycleBitmaps();
    }

    private void clearGlideCache() {
        try {
            // Glide requires disk clearing off the main thread and memory clearing on it, hence a
            // worker thread here and a main-looper post below. Both may finish after this method
            // returns.
            new Thread(() -> Glide.get(_context).clearDiskCache()).start(); // Clears disk cache
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    Glide.get(_context).clearMemory(); // Clears memory cache
                } catch(Exception e) {

                }
            });
        }catch(Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    private void closeRealmInstance() {
        try {
            // Realm instances are reference counted, so this close releases only the reference
            // taken on this line, not ones held elsewhere.
            Realm realm = Realm.getDefaultInstance();
            if (!realm.isClosed()) {
                realm.close();
            }
        }catch(Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    private void clearCustomCaches() {
    }

    private void recycleBitmaps() {
    }

}
