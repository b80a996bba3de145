/*
 * Process-wide helper that builds paths under the app's external files directory and checks that
 * storage there can be written. The single instance is created by the first init or getInstance
 * call, and that call fixes the base folder for every later path. Path getters return an empty
 * string or null when the context is null or finishing, and validate writes a small timestamped
 * file to prove the base folder is usable.
 */
package com.garbezo.openitemcore.lib.storage;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.garbezo.openitemcore.lib.utils.StringHelper;
import com.garbezo.openitemcore.lib.utils.UIHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StorageManager {
    private static final String TAG = "StorageManger";
    private static StorageManager mInstance;

    /**
     * Base folder appended to the external files directory; it keeps a leading and trailing slash
     * so subfolder names can be appended directly.
     */
    private String mBase = "/openitem/";

    private StorageManager(String base) {
        // A null or empty base keeps the default; init("data") gives "/data/".
        if (!StringHelper.isNullOrEmpty(base))
            mBase = "/" + base + "/";
    }

    /**
     * Returns null when a timestamped validation file was created and written in the storage
     * folder, or an Exception describing the failing step otherwise.
     */
    public Throwable validate(Context ctx) {
        if (UIHelper.isFinishingOrNull(ctx)) return new Exception("Internal Context Exception");
        // Get Directory
        String dir = this.getStorageDirectory(ctx);
        String filename = "validation.txt";
        // The token written into the file is its own name, a yyyyMMddHHmmss stamp followed by
        // "-validation.txt".
        String token = this.getFilename(filename);

        try {
            // Directory Creation
            File storageDirectory = new File(dir);
            if (!storageDirectory.exists()) {
                boolean wasCreated = storageDirectory.mkdirs();
                Log.i(TAG, "created: " + wasCreated);
            }

            // Validation file
            File file = new File(dir + this.getFilename(filename));

            // Create File
            try {
                Log.i(TAG, "(onCreateFile)File Created: " + file.createNewFile());
            } catch (Exception e) {
                Log.e(TAG, "(onCreateFile)Exception: " + e);
                return new Exception("Failed to Create File: " + this.getFilename(filename) + " " + e);
            }

            // Write To File
            FileOutputStream fos = null;
            OutputStreamWriter osf = null;
            BufferedWriter output = null;
            try {
                fos = new FileOutputStream(file);
                osf = new OutputStreamWriter(fos);
                output = new BufferedWriter(osf);
                output.write(token, 0, token.length());
                return null;
            } catch (Exception e) {
                return new Exception("Failed to write to file: " + e);
            } finally {
                // Writers are flushed and closed outermost first; an exception here escapes to the
                // outer catch and replaces the inner result with its message.
                if (output != null) {
                    output.flush();
                }

                if (osf != null) {
                    osf.flush();
                }

                if (fos != null) {
                    fos.flush();
                }

                if (output != null) {
                    output.close();
                }

                if (osf != null) {
                    osf.close();
                }

                if (fos != null) {
                    fos.close();
                }
            }
        } catch (Exception e) {
            return new Exception("Failed to Create Directory: " + dir + " " + e);
        }
    }

    public static StorageManager init(String base) {
        // Only the first call builds the instance; bases passed later are ignored.
        if (mInstance == null) {
            mInstance = new StorageManager(base);
        }
        return mInstance;
    }

    public static StorageManager getInstance() {
        if (mInstance == null) {
            // Without an earlier init, creates the instance with "/openitem/" as its base.
            mInstance = StorageManager.init("/openitem/");
        }
        return mInstance;
    }

    public File getRootDirectory(Context ctx) {
        if (UIHelper.isFinishingOrNull(ctx)) return null;
        return ctx.getExternalFilesDir(null);
    }

    public String getStorageDirectory(Context ctx, String path) {
        return new File(this.getStorageDirectory(ctx), path).getAbsolutePath();
    }

    public String getStorageDirectory(Context ctx) {
        if (UIHelper.isFinishingOrNull(ctx)) return "";

        // Gives the external files directory followed by the base, ending in a slash, which the
        // verbose, realm and photo getters extend.
        return ctx.getExternalFilesDir(null) + mBase;
    }

    public String getVerboseStorageDirectory(Context ctx) {
        return getStorageDirectory(ctx) + "verbose/";
    }

    public String getRealmStorageDirectory(Context ctx) {
        return getStorageDirectory(ctx) + "realm/";
    }

    public String getPhotoStorageDirectory(Context ctx) {
        return getStorageDirectory(ctx) + "photos/";
    }

    public File getFile(Context ctx, String path, String file) {
        return new File(this.getStorageDirectory(ctx, path) + "/" + file);
    }

    public File getFile(Context ctx, String file) {
        // The directory already ends with a slash, and java.io.File collapses the doubled
        // separator.
        return new File(this.getStorageDirectory(ctx) + "/" + file);
    }

    public String getDocumentStorageDirectory(Context ctx, String path) {
        if (UIHelper.isFinishingOrNull(ctx)) return "";
        return new File(ctx.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), path).getAbsolutePath();
    }

    private String getFilename(String file) {
        String token = "";

        try {
            String format = "yyyyMMddHHmmss";
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            token = sdf.format(date);
        } catch (Exception e) {
            Log.e(TAG, "(getFilename)Exception: " + e);
        }

        // Stamps to the second in the default locale; a null or empty file name returns the stamp
        // alone, and a formatting failure leaves an empty stamp before the dash.
        return !StringHelper.isNullOrEmpty(file) ? token + "-" + file : token;
    }
}
