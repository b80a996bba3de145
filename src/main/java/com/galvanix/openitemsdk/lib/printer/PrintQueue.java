package com.galvanix.openitemsdk.lib.printer;

import android.app.Activity;

import com.galvanix.openitemsdk.lib.printer.interfaces.IPrintJob;

import io.reactivex.Completable;
import io.reactivex.subjects.CompletableSubject;

/**
 * Runs print jobs one at a time, in the order they were queued: a job starts once the job queued
 * before it has printed, failed or been dropped, so two jobs never talk to a printer at once.
 */
public class PrintQueue {
    /**
     * Created lazily inside the synchronized getInstance.
     */
    private static PrintQueue mInstance;

    /**
     * Completes when the last job queued so far is over.
     */
    private Completable mLast = Completable.complete();

    public static synchronized PrintQueue getInstance() {
        if (mInstance == null) {
            mInstance = new PrintQueue();
        }
        return mInstance;
    }

    /**
     * Queues the job when the returned Completable is subscribed; it completes or fails with the
     * job.
     */
    public Completable print(final Activity activity, final IPrintJob job) {
        return Completable.defer(() -> {
            CompletableSubject done = CompletableSubject.create();
            Completable previous;
            // The swap runs under the lock, so subscriptions that arrive together each wait on a
            // different predecessor. Jobs run in subscription order.
            synchronized (this) {
                previous = mLast;
                mLast = done;
            }
            // done only ever completes, even when a job fails or is disposed. A failed or
            // cancelled job therefore never fails or blocks the next one.
            return previous
                    .andThen(Completable.defer(() -> job.print(activity)))
                    .doFinally(done::onComplete);
        });
    }
}
