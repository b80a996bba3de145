/*
 * Stand-in for the Linphone SDK (org.linphone), which the registry does not serve.
 * Its logger, writing to logcat under the tag "Linphone".
 */
package org.linphone.core.tools;

public class Log {
    private static final String TAG = "Linphone";

    private Log() {
    }

    private static String join(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) text.append(part);
        return text.toString();
    }

    public static void d(Object... parts) {
        android.util.Log.d(TAG, join(parts));
    }

    public static void i(Object... parts) {
        android.util.Log.i(TAG, join(parts));
    }

    public static void e(Object... parts) {
        android.util.Log.e(TAG, join(parts));
    }
}
