package com.galvanix.openitemsdk.helpers;

import android.os.AsyncTask;

/** Posted with a delay: cancels the task if it is still running by then. */
public class TaskCanceler implements Runnable {
    private final AsyncTask<?, ?, ?> task;

    public TaskCanceler(AsyncTask<?, ?, ?> task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Only a task that is still RUNNING is cancelled; a PENDING or FINISHED task is left
        // alone. A null task does nothing.
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            // Passing true interrupts the worker thread when it is already in doInBackground.
            task.cancel(true);
        }
    }
}
