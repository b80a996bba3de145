/*
 * Checks that print jobs run one after another. Two jobs for two fake printers are submitted, one
 * through PrintManager.print and one through PrintQueue.getInstance().print. The second job must
 * not start discovery while the first is printing. The first job's failure must leave it in
 * EXCEPTION with its error kept, and the second job must then run and complete. Each TestPrinter
 * appends its calls to the shared log and returns a SingleSubject as its print result, so the test
 * decides when each print ends.
 */
package com.galvanix.openitemsdk.lib.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.galvanix.openitemsdk.lib.printer.interfaces.IPrint;
import com.galvanix.openitemsdk.lib.printer.interfaces.IPrinter;
import com.galvanix.openitemsdk.utils.printer.Print;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.SingleSubject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** The print queue runs one job at a time, in order, and a failed job does not hold up the next. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class PrintQueueTest {
    /**
     * The queue's calls write to this list while the test thread polls it. A copy-on-write list
     * lets those reads and writes interleave without ConcurrentModificationException.
     */
    private final List<String> log = new CopyOnWriteArrayList<>();

    /** A printer that records what it is asked to do; its print answers when the test says so. */
    private class TestPrinter implements IPrinter {
        final String name;
        /**
         * The subject stays pending until the test calls onSuccess or onError. It caches that
         * terminal event for later subscribers.
         */
        final SingleSubject<IPrinter> printed = SingleSubject.create();

        TestPrinter(String name) {
            this.name = name;
        }

        public Observable<IPrinter> discover(Context context) {
            log.add(name + ":discover");
            // Discovery emits this printer at once, so the job moves straight on to printing.
            return Observable.just(this);
        }

        public Single<IPrinter> connect(Activity activity) {
            return Single.just(this);
        }

        public Single<IPrinter> print(IPrint print) {
            log.add(name + ":print " + print.getBody());
            // The same subject is returned for every print call, so one completion ends every
            // print on this printer.
            return printed;
        }

        public Completable disconnect() {
            log.add(name + ":disconnect");
            return Completable.complete();
        }

        public String getIdentifier() { return name; }
        public String getModel() { return "Test"; }
        public IPrinter setDiscoveryTimeout(int t, TimeUnit u) { return this; }
        public IPrinter setConnectionTimeout(int t, TimeUnit u) { return this; }
        public IPrinter setPrintTimeout(int t, TimeUnit u) { return this; }
        public int getDiscoveryTimeout() { return 5; }
        public TimeUnit getDiscoveryTimeoutUnit() { return TimeUnit.SECONDS; }
        public int getConnectionTimeout() { return 5; }
        public TimeUnit getConnectionTimeoutUnit() { return TimeUnit.SECONDS; }
        public int getPrintTimeout() { return 10; }
        public TimeUnit getPrintTimeoutUnit() { return TimeUnit.SECONDS; }
    }

    /**
     * Polls for up to 100 × 50 ms = 5 s. The final assertion fails the test if the condition never
     * became true.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void jobsPrintOneAtATimeInOrderAndAFailureDoesNotBlockTheNext() throws Exception {
        TestPrinter first = new TestPrinter("first");
        TestPrinter second = new TestPrinter("second");
        PrintJob firstJob = new PrintJob(first, new Print(null).addBody("one"));
        PrintJob secondJob = new PrintJob(second, new Print(null).addBody("two"));

        // test() subscribes at once, which submits the job. The first job is submitted before the
        // second, and the expected log order depends on that.
        TestObserver<Void> firstDone = PrintManager.print(null, firstJob).test();
        TestObserver<Void> secondDone = PrintQueue.getInstance().print(null, secondJob).test();

        waitFor(() -> log.contains("first:print one"));
        // the second job waits while the first prints
        assertEquals(PrintStatus.IN_PROGRESS, firstJob.getStatus());
        assertEquals(PrintStatus.PENDING, secondJob.getStatus());
        // No discovery call for the second printer means the second job has not started at all
        // while the first is printing.
        assertFalse(log.contains("second:discover"));

        // Failing the first print through its subject must end the first job's Completable and
        // free the queue for the next job.
        first.printed.onError(new Exception("Paper out"));
        assertTrue(firstDone.await(5, TimeUnit.SECONDS));
        assertEquals(PrintStatus.EXCEPTION, firstJob.getStatus());
        assertEquals("Paper out", firstJob.getError().getMessage());

        waitFor(() -> log.contains("second:print two"));
        second.printed.onSuccess(second);
        assertTrue(secondDone.await(5, TimeUnit.SECONDS));
        secondDone.assertComplete();
        assertEquals(PrintStatus.COMPLETE, secondJob.getStatus());
        assertNull(secondJob.getError());
        // The exact order of calls shows that each printer is disconnected even after a failed
        // print, and that the second job starts only after the first has disconnected.
        assertEquals(List.of("first:discover", "first:print one", "first:disconnect",
                "second:discover", "second:print two", "second:disconnect"), log);
        assertTrue(secondJob.getPrintTrace().contains("Printed Successfully"));
    }
}
