/*
 * Resolves the directory paths for voice recordings and logs from the path configured in
 * OpenItemData, and creates the directory on demand. If the directory cannot be created, the
 * storage root from StorageManager is returned instead. The recording file path is built by
 * joining that directory, the file name and the ".wav" extension.
 */
package com.galvanix.openitemsdk.utils;

import android.content.Context;
import android.util.Log;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.garbezo.openitemcore.lib.storage.StorageManager;

import java.io.File;

public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * Checks if the recordings directory exists, creates it if necessary
     * @param ctx
     * @return
     */
    public static String getRecordingsDirectory(Context ctx) {
        // Create the directory for storing recordings
        String dir = OpenItemData.getInstance().getIVRRecordingPath(ctx);

        Log.d(TAG, "Recording Path: " + dir);

        File file = new File(dir);

        // Runs when the path is missing or is a regular file; mkdirs then creates any missing
        // parent directories.
        if (!file.isDirectory() || !file.exists()) {
            Log.w(TAG,"Directory" + file + " doesn't seem to exist yet, create it");
            // When creation fails, the fallback is the StorageManager root, so callers may receive
            // a different directory from the one configured.
            if (!file.mkdirs()) {
                Log.e(TAG,"Couldn't create recordings directory " + file.getAbsolutePath()
                        + ", using external storage dir instead");
                return StorageManager.getInstance().getRootDirectory(ctx.getApplicationContext()).getAbsolutePath();
            }
        }
        return dir;
    }

    /**
     * Return the full path of the voice recording with given name
     *
     * @param fileName - filename to save the recording to.
     */
    public static String getCallRecordingFilepath(Context ctx, String fileName) {
        // For example, the directory "/data/rec" and the name "call1" give "/data/rec/call1.wav".
        String dir = getRecordingsDirectory(ctx) + "/";

        return dir + fileName + getVoiceRecordingExtension();
    }

    public static String getVoiceRecordingExtension() {
        return ".wav";
    }

    //////////////////////
    /// Directory Logs /////////
    //////////////////////
    public static String getLogDirectory(Context ctx) {
        // A null context returns null, so callers must check the result before building paths from
        // it.
        if(ctx == null){
            return null;
        }

        String path = OpenItemData.getInstance().getIVRRecordingPath(ctx);
        Log.d(TAG, "Logs Path: " + path);
        // Any exception while checking or creating the directory is logged to Crashlytics, and the
        // method then returns the storage root.
        try {
            File file = new File(path);

            if (!file.isDirectory() || !file.exists()) {
                Log.w(TAG,"Directory" + file + " doesn't seem to exist yet, create it");
                if (!file.mkdirs()) {
                    Log.e(TAG,"Couldn't create logs directory " + file.getAbsolutePath()
                            + ", using external storage dir instead");
                    return StorageManager.getInstance().getRootDirectory(ctx.getApplicationContext()).getAbsolutePath();
                }
            }
        }catch (Exception e){
            Crashlytics.getInstance().log("Failed to get Log Directory: "
                    + e);
            if(ctx != null) {
                return StorageManager.getInstance().getRootDirectory(ctx).getAbsolutePath();
            }
        }

        return path;
    }

    public static String getLogPath(Context ctx){
        // The context must be non-null, because it is dereferenced here before the null check
        // inside getLogDirectory.
        ctx = ctx.getApplicationContext();
        return FileUtils.getLogDirectory(ctx);
    }

}
