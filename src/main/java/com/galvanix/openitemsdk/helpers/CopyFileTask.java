/*
 * Copies one source file into several storage locations on a background thread, then hands the new
 * file URIs to a listener on the main thread. Each path passed to execute is resolved to a
 * directory through StorageManager, created when missing, and receives a copy under the source
 * file's name. A failing path is logged and skipped, so the result can hold fewer URIs than the
 * number of paths given.
 */
package com.galvanix.openitemsdk.helpers;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.storage.StorageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class CopyFileTask extends AsyncTask<String, Void, Uri[]> {
    private static final String TAG = "CopyFileTask";

    private final OnCopyComplete completionListener;
    private final File fromFile;
    private final Context ctx;

    public CopyFileTask(Context ctx, File fromFile, OnCopyComplete listener) {
        this.completionListener = listener;
        this.fromFile = fromFile;
        this.ctx = ctx;
    }

    @Override
    protected Uri[] doInBackground(String... filePaths) {

        Crashlytics.getInstance().log(Log.DEBUG, TAG, "[doInBackground] Copying...");

        List<Uri> fileUris = new ArrayList<>();
        for (String filePath : filePaths) {

            File dir = new File(StorageManager.getInstance().getStorageDirectory(ctx, filePath));
            boolean success = true;
            if (!dir.exists()) {
                success = dir.mkdirs();
            }
            if (success) {
                try {
                    // The destination keeps the source file name, and FileOutputStream overwrites
                    // any existing file there.
                    File toFile = StorageManager.getInstance().getFile(ctx, filePath, fromFile.getName());
                    Log.d(TAG, "File Copying to: " + toFile);
                    copy(fromFile, toFile);
                    fileUris.add(Uri.fromFile(toFile));

                } catch (Exception e) {
                    Crashlytics.getInstance().recordException(TAG, "[doInBackground] Copy Exception: " + e.getMessage(), e);
                }
            } else {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "[doInBackground] Invalid directory: " + filePath);
            }
        }

        // An empty array, not null, is returned when no copy succeeded.
        return fileUris.toArray(new Uri[0]);
    }

    @Override
    protected void onPostExecute(Uri[] result) {
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "[onPostExecute] Copying Completed...");
        // Runs on the main thread, even with an empty array when every copy failed.
        completionListener.onCompleted(result);
    }

    /**
     * Copies in 1024-byte chunks until read reports the end of the stream; a 2500-byte file takes
     * writes of 1024, 1024 and 452 bytes.
     */
    public void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        OutputStream out = new FileOutputStream(dst);

        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
    }

    /**
     * Receives the URIs of successful copies, in the order their paths were given.
     */
    public interface OnCopyComplete {
        void onCompleted(Uri[] fileUris);
    }
}
