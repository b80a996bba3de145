package com.galvanix.openitemsdk.lib.printer;

import android.app.Activity;

import com.galvanix.openitemsdk.lib.printer.interfaces.IPrintJob;

import io.reactivex.Completable;

/**
 * Where the app sends its print jobs: into the shared print queue.
 */
public final class PrintManager {
    private PrintManager() {
    }

    /**
     * Nothing is queued until the returned Completable is subscribed, and each subscription queues
     * the job again.
     */
    public static Completable print(Activity activity, IPrintJob job) {
        return PrintQueue.getInstance().print(activity, job);
    }
}
