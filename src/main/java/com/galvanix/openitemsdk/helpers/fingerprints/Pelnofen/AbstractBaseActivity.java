/*
 * Gives fingerprint screens shared plumbing. Device work runs one task at a time on a
 * single-thread executor, results are posted back through a main-looper Handler, and a single
 * non-cancelable progress dialog plus long toasts report state. The subclass decides when to call
 * open and close. After shutdownExecutorAndAwaitTermination, it must call createNewExecutor before
 * submitting more work.
 */
package com.galvanix.openitemsdk.helpers.fingerprints.Pelnofen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of a screen that drives the Pelnofen fingerprint device: the device is opened and closed by
 * the subclass, its work runs on a single background executor, and results come back as messages
 * to handleMessage on the main thread. mStatus: 0 closed, 1 open, 2 closing, 3 opening.
 */
public abstract class AbstractBaseActivity extends Activity {
    /**
     * Atomic so the executor thread and the main thread can read and change the device state
     * without a lock.
     */
    protected final AtomicInteger mStatus = new AtomicInteger(0);
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private ProgressDialog progressDialog;
    /**
     * Bound to the main looper, so a message sent from the executor thread is handled on the UI
     * thread and forwarded to the overridable handleMessage.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            AbstractBaseActivity.this.handleMessage(msg);
        }
    };

    protected abstract void open();

    protected abstract void close();

    /** Messages the subclass does not handle; there are none of the base's own. */
    protected void handleMessage(Message msg) {
    }

    protected Handler getHandler() {
        return handler;
    }

    protected ExecutorService getExecutor() {
        return executor;
    }

    /**
     * Replaces the executor only once it is shut down, because a shut-down executor rejects new
     * tasks. A live one is kept, so repeated calls add no threads.
     */
    protected void createNewExecutor() {
        if (executor.isShutdown()) executor = Executors.newSingleThreadExecutor();
    }

    protected void shutdownExecutorAndAwaitTermination() {
        // Stops accepting tasks and waits up to 5 seconds for the running one, then interrupts it
        // with shutdownNow. If the wait itself is interrupted, it forces shutdown and restores the
        // interrupt flag.
        executor.shutdown();
        try {
            if (!executor.awaitTermination(5, TimeUnit.SECONDS)) executor.shutdownNow();
        } catch (InterruptedException e) {
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }

    protected void showProgressDialog(final String title, final String message) {
        // Posted to the UI thread because dialogs may only be touched there. It skips a finishing
        // activity, where showing a window can fail. The one dialog is created once and reused
        // with the new title and message.
        runOnUiThread(() -> {
            if (isFinishing()) return;
            if (progressDialog == null) progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(title);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.show();
        });
    }

    protected void dismissProgressDialog() {
        runOnUiThread(() -> {
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        });
    }

    protected void showInformation(final String information, final String detail) {
        showToast(information, detail);
    }

    protected void showError(final String error, final String detail) {
        showToast(error, detail);
    }

    private void showToast(final String text, final String detail) {
        // A null detail shows the text alone; otherwise the text and the detail appear on two
        // lines.
        runOnUiThread(() -> Toast.makeText(this, detail == null ? text : text + "\n" + detail, Toast.LENGTH_LONG).show());
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is torn down so its dialog window isn't leaked. onDestroy
        // runs on the main thread, so runOnUiThread dismisses it immediately.
        dismissProgressDialog();
        super.onDestroy();
    }
}
