/*
 * Logs messages through Logger under the tag of the current instance. While writeToFile is on, it
 * also appends each message, with a timestamp and any stack trace, to a ".txt" file named after
 * the instance UUID. snake replaces the single static instance and writes a header block through
 * init. The one-argument d, i, w and e create a default instance on first use. The directory is
 * static and shared by every instance, and it falls back to external storage when it cannot be
 * created.
 */
package com.galvanix.openitemsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Medusa {

    private static final String MEDUSA = "Medusa";
    private static Medusa mInstance;
    private static String directory;
    private static final String LOG_EXTENSTION = ".txt";
    /**
     * Evaluated once, when the class loads; its trailing slash lets getFilePath append the UUID
     * directly.
     */
    private static final String DEFAULT_FILEPATH = Environment.getExternalStorageDirectory() + "/medusa/";
    private final String TAG;
    private final String UUID;
    private Date mTimestamp;

    /**
     * Shared by every instance; it is off by default, so messages only reach Logger until
     * writeToFile(true) is called.
     */
    private static boolean writeToFile = false;

    /**
     * getFilePath appends the UUID straight onto this value, so a directory given without a
     * trailing separator yields a file next to it, not inside it.
     */
    public static void setDirectory(String directory) {
        File file = new File(directory);
        if (!file.isDirectory() || !file.exists()) {
            Logger.w(MEDUSA, "Directory " + file + " doesn't seem to exist yet, create it");
            if (!file.mkdirs()) {
                Logger.e(MEDUSA, "Couldn't create recordings directory " + file.getAbsolutePath()
                        + ", using external storage dir instead");
                // The fallback path has no trailing separator, so the UUID is joined onto the
                // directory name itself.
                Medusa.directory = Environment.getExternalStorageDirectory().getAbsolutePath();
                return;
            }
        }
        Medusa.directory = directory;
    }

    public static String getDirectory() {
        if (directory != null) {
            return directory;
        }
        setDirectory(DEFAULT_FILEPATH);
        return directory;
    }

    public static void writeToFile(boolean value){
        writeToFile = value;
    }

    /**
     * Logging a Message to a File
     */
    public static Medusa snake() {
        return snake(MEDUSA, "", new Date());
    }

    public static Medusa snake(String tag, String uuid) {
        return snake(tag, uuid, new Date());
    }

    public static Medusa snake(String tag, String uuid, Date date){
        return snake(tag, uuid, date, null);
    }

    /**
     * Each call replaces the shared instance, so later static calls log under the new tag and
     * write to the new UUID's file.
     */
    public static Medusa snake(String tag, String uuid, Date timestamp, Context ctx) {
        mInstance = new Medusa(tag, uuid, timestamp);

        if (directory == null) {
            setDirectory(DEFAULT_FILEPATH);
        }

        Log.d(MEDUSA, "LOG FILE PATH:" + getFilePath() + LOG_EXTENSTION);
        // init runs with the new instance already set, so its header goes to the new file when
        // writeToFile is on.
        Medusa.init(ctx);

        return mInstance;
    }

    private Medusa(String tag, String uuid, Date date) {
        TAG = tag;
        UUID = uuid;
        mTimestamp = date;
    }

    public static Medusa getInstance(){
        return mInstance;
    }

    /**
     * For example, UUID "abc" gives "abc_" followed by the instance timestamp as formatted by
     * DateHelper; a null timestamp is first replaced with the current time.
     */
    public static String getFilename(){
        if (mInstance.mTimestamp == null){
            mInstance.mTimestamp = new Date();
        }

        return (mInstance.UUID + "_" + DateHelper.getDateTimeMillisecondFormatted(mInstance.mTimestamp));
    }

    /**
     * The path contains no timestamp, so every instance with the same UUID appends to the same
     * file.
     */
    private static String getFilePath(){
        return getDirectory() + mInstance.UUID;
    }

    public Date getTimestamp(){
        return mTimestamp;
    }

    /**
     * Formats the time of the call, not mTimestamp.
     */
    public String getTimestampAsString(){
        return DateHelper.getDateTimeMillisecondFormatted();
    }


    public static void d(String message) {
        // Logging before snake() creates a default instance with file writing turned off while its
        // header is logged, so the header lines only reach Logger.
        if (mInstance == null){
            boolean keepWriteToFile = writeToFile;
            // snake runs init, which logs through d; turning writing off here keeps those header
            // lines out of the file, and the saved value is restored afterwards.
            writeToFile(false);
            snake();
            writeToFile(keepWriteToFile);
        }

        d(message, null);
    }

    public static void d(String message, Throwable throwable) {
        // Expects an instance to exist already; unlike the one-argument form, this form does not
        // create one.
        Logger.d(mInstance.TAG, message, throwable);

        // Write to File
        if (writeToFile) {
            mInstance.append(message, throwable);
        }
    }

    public static void i(String message) {
        if (mInstance == null){
            boolean keepWriteToFile = writeToFile;
            writeToFile(false);
            snake();
            writeToFile(keepWriteToFile);
        }

        i(message, null);
    }

    public static void i(String message, Throwable throwable) {
        Logger.i(mInstance.TAG, message, throwable);

        // Write to File
        if (writeToFile) {
            mInstance.append(message, throwable);
        }
    }

    public static void w(String message) {
        if (mInstance == null){
            boolean keepWriteToFile = writeToFile;
            writeToFile(false);
            snake();
            writeToFile(keepWriteToFile);
        }

        w(message, null);
    }

    public static void w(String message, Throwable throwable) {
        Logger.w(mInstance.TAG, message, throwable);

        // Write to File
        if (writeToFile) {
            mInstance.append(message, throwable);
        }
    }

    public static void e(String message) {
        if (mInstance == null){
            boolean keepWriteToFile = writeToFile;
            writeToFile(false);
            snake();
            writeToFile(keepWriteToFile);
        }

        e(message, null);
    }

    public static void e(String message, Throwable throwable) {
        e(message, throwable, false);
    }

    public static void e(String message, Throwable throwable, boolean displayToast) {
        e(message, throwable, displayToast, false);
    }

    public static void e(String message, Throwable throwable, boolean displayToast, boolean neverDisplayToast) {
        // The toast flags are passed unchanged to Logger.e; the file entry is the same as for the
        // other levels.
        Logger.e(mInstance.TAG, message, throwable, displayToast, neverDisplayToast);

        // Write to File
        if (writeToFile) {
            mInstance.append(message, throwable);
        }
    }

    /**
     * Create/Update a Log file
     * @param message
     */
    private void append(String message, Throwable throwable) {
        // The path is built twice, and both times it reads the shared instance's UUID, not this
        // object's.
        if (!StringHelper.isNullOrEmpty(getFilePath())) {
            try {
                String filepath = getFilePath() + LOG_EXTENSTION;
                // Open a new buffered writer
                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(filepath, true));

                // Create the Timestamp
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HH:mm:ss.SSS", Locale.getDefault());
                Date date = new Date();
                String timestamp = dateFormat.format(date);

                // Append to the log the message with Tag
                bufferedWriter.append(String.format("%s [%s] %s", timestamp, TAG, message));
                // Add a new line to the log for any additional entries
                bufferedWriter.newLine();

                // If an exception is passed in print out the message/stack trace
                if (throwable != null){
                    // Adds the full stack trace after the message line, followed by a line break
                    // so the next entry starts on its own line.
                    bufferedWriter.append(stackTraceToString(throwable));
                    bufferedWriter.newLine();
                }

                // Flush the buffer and close the log
                bufferedWriter.flush();
                bufferedWriter.close();
            } catch (IOException e) {
                // Write failures are reported and swallowed, so logging never throws to the
                // caller.
                Crashlytics.getInstance().recordException(e);
                Logger.e(MEDUSA, "failed to write to file", e);
            }
        }
    }

    /**
     * Returns stack trace message string from a throwable
     *
     * @param t throwable
     * @return returns trace as a string
     */
    @SuppressWarnings("CharsetObjectCanBeUsed")
    private static String stackTraceToString(Throwable t) {
        // Collects printStackTrace output in memory and returns it as a string using the platform
        // default charset.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        PrintStream printStream = new PrintStream(outputStream);
        t.printStackTrace(printStream);
        printStream.close();
        return outputStream.toString();
    }


    /**
     * Used to initiate the Medusa logging for file based logs
     */
    public static void init(Context ctx) {
        // Ensures getFilePath and mInstance are usable when init is called directly before any
        // snake.
        if (mInstance == null) {
            snake();
        }
        d("----------------------------------");
        d("Log Path: " + Medusa.getFilePath() + LOG_EXTENSTION);
        if (ctx != null) {
            try {
                // The version line is only written when a context is given, and a failed package
                // lookup just skips it.
                d("App Version: " + ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                Crashlytics.getInstance().recordException(e);
            }
        }
        d("Timestamp: " + mInstance.getTimestampAsString());
        d("----------------------------------");
        d("");
    }
}
