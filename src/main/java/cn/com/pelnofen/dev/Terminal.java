/*
 * Gives static access to terminal peripherals through native code, with the native libraries
 * loaded by the static initializer. Settings can be passed to native code as raw bytes, from a
 * stream or from a file. Otherwise, initialize loads them once from the app's terminal.xml asset.
 * initialize also restarts a background thread that copies this process's logcat output into a
 * daily file when saveLogs is set. Each power method forwards a device code, a direction string
 * and a per-device long to controlDevicePower and returns its result.
 */
package cn.com.pelnofen.dev;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class Terminal {
    /**
     * Device codes passed as the first argument of controlDevicePower; each public power method
     * hard-codes one of them.
     */
    private static final int BARCODE = 4;
    private static final int CAMERA = 10;
    private static final int ETHERNET = 6;
    private static final int FINGERPRINT = 1;
    private static final int FINGER_VEIN = 8;
    private static final int ICCARD = 3;
    private static final int IDCARD = 2;
    private static final int PRINTER = 5;
    private static final int RELAY = 7;
    private static final int THERMOMETER = 9;
    private static final int USB_PORT = 0;
    /**
     * Becomes true on the first initialize call, so any later call returns at once.
     */
    private static AtomicBoolean initialized;
    /**
     * The capture thread started by the last initialize, kept so it can be stopped before a
     * replacement starts.
     */
    private static Logger logger;
    private static String logsDir;
    private static boolean saveLogs;
    private static boolean settingsLoaded;

    private static native int controlDevicePower(int i, int i2, String str, long j);

    public static native String getSdkVersion();

    public static synchronized native void loadSettings(byte[] data);

    private static class Logger extends Thread {
        private String mLogPath;
        private int mPid = android.os.Process.myPid();
        private Process mProcess;

        public Logger(String directory) {
            // The file name is the current date in yyyy-MM-dd format plus .log, fixed when the
            // Logger is built, so a long-lived thread keeps writing to the file of the day it
            // started.
            String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
            File dir = new File(directory);
            File logFile = new File(directory, format + ".log");
            this.mLogPath = logFile.getAbsolutePath();
            try {
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // A directory or file creation failure is only printed, and run still tries to
                // open the same path for appending.
                if (!logFile.exists() && !logFile.createNewFile()) {
                    throw new IOException("Can not create new file: " + logFile.getAbsolutePath());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Destroys the shell process from another thread; run clears mProcess the same way in its
         * finally block.
         */
        public void kill() {
            Process process = this.mProcess;
            if (process != null) {
                process.destroy();
                this.mProcess = null;
            }
        }

        // Appends this process's logcat lines to the daily log file until the log stream ends
        @Override
        public void run() {
            FileOutputStream fileOutputStream = null;
            BufferedReader bufferedReader = null;
            try {
                fileOutputStream = new FileOutputStream(this.mLogPath, true);
                // The shell pipes the main buffer in time format through grep, keeping lines whose
                // parenthesised pid field, after optional leading spaces, equals this process's
                // pid, e.g. "( 1234)".
                this.mProcess = Runtime.getRuntime().exec(new String[]{"sh", "-c", "logcat -b main -v time | grep -e \"( *" + this.mPid + ")\""});
                bufferedReader = new BufferedReader(new InputStreamReader(this.mProcess.getInputStream()), 1024);
                // Copies lines until readLine returns null at end of stream, skips empty ones and
                // restores the newline that readLine strips.
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    } else if (readLine.length() > 0) {
                        fileOutputStream.write((readLine + "\n").getBytes());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on normal end and on IOException, so the child process is destroyed and
                // both streams are closed either way.
                Process process = this.mProcess;
                if (process != null) {
                    process.destroy();
                    this.mProcess = null;
                }
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    static {
        System.loadLibrary("xml2");
        System.loadLibrary("usb-1.0");
        System.loadLibrary("AraBMApiDev");
        initialized = new AtomicBoolean(false);
    }

    /**
     * Sizes the buffer from available() and fills it with a single read before handing the bytes
     * to the native overload.
     */
    public static void loadSettings(InputStream inputStream) throws IOException {
        byte[] bytes = new byte[inputStream.available()];
        inputStream.read(bytes);
        loadSettings(bytes);
    }

    public static void loadSettingsFromFile(File file) throws IOException {
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            loadSettings(fileInputStream);
        }
    }

    /**
     * The atomic getAndSet lets only the first caller, even among concurrent ones, run the rest.
     */
    public static void initialize(Context context) {
        if (initialized.getAndSet(true)) {
            return;
        }
        // Reads the asset only when a Context is given and settingsLoaded is false; an IOException
        // such as a missing asset is printed and initialization goes on to the logger step.
        if (context != null && !settingsLoaded) {
            try (InputStream open = context.getAssets().open("terminal.xml")) {
                loadSettings(open);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Logger previous = logger;
        if (previous != null) {
            previous.kill();
        }
        if (saveLogs) {
            // A null or empty logsDir falls back to the fixed /sdcard/bmlog directory.
            logger = new Logger(TextUtils.isEmpty(logsDir) ? "/sdcard/bmlog" : logsDir);
            logger.start();
        }
    }

    /**
     * Each power method passes its device code, 0, "on" or "off" and a fixed long that differs by
     * device and direction, and returns the native result unchanged.
     */
    public static int powerOnFingerprintScanner() {
        return controlDevicePower(FINGERPRINT, 0, "on", 2500L);
    }

    public static int powerOffFingerprintScanner() {
        return controlDevicePower(FINGERPRINT, 0, "off", 500L);
    }

    public static int powerOnIDCardReader() {
        return controlDevicePower(IDCARD, 0, "on", 3000L);
    }

    public static int powerOffIDCardReader() {
        return controlDevicePower(IDCARD, 0, "off", 500L);
    }

    public static int powerOnICCardReader() {
        return controlDevicePower(ICCARD, 0, "on", 1500L);
    }

    public static int powerOffICCardReader() {
        return controlDevicePower(ICCARD, 0, "off", 500L);
    }

    public static int powerOnBarcodeScanner() {
        return controlDevicePower(BARCODE, 0, "on", 1500L);
    }

    public static int powerOffBarcodeScanner() {
        return controlDevicePower(BARCODE, 0, "off", 500L);
    }

    public static int powerOnPrinter() {
        return controlDevicePower(PRINTER, 0, "on", 1000L);
    }

    public static int powerOffPrinter() {
        return controlDevicePower(PRINTER, 0, "off", 500L);
    }

    public static int powerOnThermometer() {
        return controlDevicePower(THERMOMETER, 0, "on", 1000L);
    }

    public static int powerOffThermometer() {
        return controlDevicePower(THERMOMETER, 0, "off", 500L);
    }

    public static int powerOnCamera() {
        return controlDevicePower(CAMERA, 0, "on", 1000L);
    }

    public static int powerOffCamera() {
        return controlDevicePower(CAMERA, 0, "off", 500L);
    }

    /**
     * Unlike the other devices, the relay passes 0 as the long argument for both on and off.
     */
    public static int relayOn() {
        return controlDevicePower(RELAY, 0, "on", 0L);
    }

    public static int relayOff() {
        return controlDevicePower(RELAY, 0, "off", 0L);
    }
}
