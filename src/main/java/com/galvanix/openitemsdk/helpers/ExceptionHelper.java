/*
 * Sorts throwables into kinds and sends each one to crash reporting, the OpenItemData exception
 * log and, where a live screen exists, a snackbar, toast, alert or internet-disconnected view. The
 * short overloads that take a context or a WeakReference all funnel into the five-argument
 * handleException. That method records the error first and then stops unless it has a usable
 * context, a non-null error and an error that is not a DeadObjectException. After that, the
 * predicates isMagicNumberException, isSetOrientationException, isNetworkException and
 * isSSLException decide which branch runs. The silent flag only suppresses alert dialogs and the
 * error toast, not snackbars or the disconnected view.
 */
package com.galvanix.openitemsdk.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.DeadObjectException;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

public class ExceptionHelper {

    private static final String TAG = "ExceptionHelper";

    public static final int Exception = 0;
    public static final int Warning = 1;
    public static final int Success = 2;
    public static final int Info = 3;
    public static final int C_AccessEventLimitExceeded = 704;

    public static void log(@NonNull Throwable error) {
        Crashlytics.getInstance().recordException(error);
    }

    public static String extractExceptionMessage(@NonNull IOException in) {

        String returnString = in.getMessage();

        if (StringHelper.isNullOrEmpty(returnString)) {
            StackTraceElement[] stackTraceElements = in.getStackTrace();

            if(stackTraceElements == null || stackTraceElements.length == 0)
                return "No stacktrace for IOException";

            returnString = "IOException occurred in method " + stackTraceElements[0].getMethodName() + " - File name is " + stackTraceElements[0].getFileName() + " - At line number: " + stackTraceElements[0].getLineNumber();
        }

        return returnString;
    }

    /**
     * A null or cleared reference is only recorded under "[handleException] Context Null"; a live
     * one goes through the titled overload with the title "Exception".
     */
    public static void handleException(@NonNull final WeakReference<Context> context, Throwable e) {
        if (context == null || context.get() == null) {
            Crashlytics.getInstance().recordException(TAG, "[handleException] Context Null", e);
        } else {
            handleException(context, "Exception", e);
        }
    }

    /**
     * A context that UIHelper reports as finishing or null is only recorded; any other context is
     * handled with the title "Exception".
     */
    public static void handleException(@NonNull final Context context, Throwable e) {
        if (UIHelper.isFinishingOrNull(context)) {
            Crashlytics.getInstance().recordException(TAG, "[handleException] Context Null", e);
        } else {
            handleException(context, "Exception", e);
        }
    }

    /**
     * Message checks come first for SSL handshakes, socket resets and timeouts, SSL timeouts and a
     * case-insensitive "Software caused connection abort"; the type list follows. A
     * SocketException saying "Connection reset by peer" returns true, a plain SocketException
     * saying "Broken pipe" returns false, and null returns false because every instanceof fails.
     */
    public static boolean isNetworkException(Throwable e) {
        if (e instanceof SSLHandshakeException && e.getMessage() != null && e.getMessage().contains("Connection closed by peer")) {
            return true;
        }
        if (e instanceof SocketException && e.getMessage() != null && (e.getMessage().contains("Connection reset by peer") || e.getMessage().contains("Connection timed out"))) {
            return true;
        }
        if (e instanceof TimeoutError
                || e instanceof NoConnectionError) {
            return true;
        }
        if (e instanceof SSLException && e.getMessage() != null && e.getMessage().contains("Connection timed out")
                ) {
            return true;
        }

        if (e instanceof SocketException && e.getMessage() != null && StringHelper.ContainsIgnoreCase(e.getMessage(), "Software caused connection abort")) {
            return true;
        }

        return e instanceof NoConnectionError
                || e instanceof TimeoutError
                || e instanceof NetworkError
                || e instanceof UnknownHostException
                || e instanceof SocketTimeoutException
                || e instanceof ConnectException;

    }

    /**
     * Null and every other type give false.
     */
    public static boolean isDeadObjectException(Throwable e) {
        if (e != null) {
            if (e instanceof DeadObjectException) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the immediate cause is inspected, not deeper causes; after that the method falls back
     * to StringHelper's match of "SSL" against the message.
     */
    public static boolean isSSLException(Throwable e) {
        if (e != null) {
            if (e.getCause() != null && e.getCause() instanceof SSLException) {
                return true;
            }
            if (e instanceof SSLException) {
                return true;
            }
            return StringHelper.SafeContainsIgnoreCaseAndWhiteSpaceNonAlphaNumerics(e.getMessage(), "SSL");
        }
        return false;
    }

    /**
     * True when the message contains either marker text; a null or empty message, or a null
     * throwable, gives false.
     */
    public static boolean isMagicNumberException(Throwable t) {
        if (t != null) {
            String msg = t.getMessage();
            if (!StringHelper.isNullOrEmpty(msg)) {
                return msg.contains("End of input at character 0 of")
                        || msg.contains("magic number");
            }
        }
        return false;
    }

    /**
     * Only an IllegalStateException with the fullscreen-orientation message matches, so other
     * types with the same text return false.
     */
    public static boolean isSetOrientationException(Throwable t) {
        if (t instanceof IllegalStateException) {
            String msg = t.getMessage();
            if (!StringHelper.isNullOrEmpty(msg)) {
                return msg.contains("Only fullscreen activities can request orientation");
            }
        }
        return false;
    }

    /**
     * A null reference does nothing at all, not even recording; a cleared reference passes null
     * on, and the five-argument overload still records it.
     */
    public static void handleException(@NonNull final WeakReference<Context> context, final String title, Throwable e) {
        if (context != null) {
            handleException(context.get(), title, e, null);
        }

    }

    public static void handleException(@NonNull final Context context, final String title, Throwable e) {
        handleException(context, title, e, null);
    }

    /**
     * Passes silent=true with an empty title, so alert dialogs and the JSON toast are skipped, but
     * the timeout snackbar and the internet-disconnected view can still appear.
     */
    public static void handleExceptionSilent(@NonNull final Context context, Throwable e) {
        handleException(context, true, "", e, null);
    }

    /**
     * Non-silent form; the listener l goes to the alert dialogs that accept one.
     */
    public static void handleException(@NonNull final Context context, final String title, Throwable e, final DialogInterface.OnClickListener l) {
        handleException(context, false, title, e, l);
    }

    public static void handleException(@NonNull final Context context, boolean silent, final String title, Throwable e, final DialogInterface.OnClickListener l) {
        boolean showToastInsteadOfLogging = false;

        // Recording happens before the context check, so errors raised while the screen is closing
        // are still reported.
        Crashlytics.getInstance().recordException(TAG, "[handleException] " + title, e);

        if (!UIHelper.isFinishingOrNull(context) && e != null && !isDeadObjectException(e)) {

            Log.e(TAG, "Exception", e);

            // Magic-number errors get a second record with the message in the title and no UI;
            // failures of that record are swallowed.
            if (isMagicNumberException(e)) {
                try {
                    Crashlytics.getInstance().recordException(TAG, "[handleException] MagicNumberException" + e.getMessage(), e);
                } catch (Exception ignore) {
                }

            } else if (isSetOrientationException(e)) {
                // orientation requests from non-fullscreen activities are ignored
            } else {

                if (isNetworkException(e)) {
                    // Every network error adds a timestamped entry to the OpenItemData exception
                    // log before any UI decision.
                    OpenItemData.getInstance().addException(DateHelper.getDateTimeMillisecondFormatted() + " ExceptionHelper.handleException.isNetworkException", "Please check your internet connection.");
                    // Timeouts show only a snackbar, and only when the context is an Activity; the
                    // flag stays false, so no dialog or disconnected view follows.
                    if (e instanceof TimeoutError) {
                        if (context instanceof Activity) {


                            if (!UIHelper.isFinishingOrNull(context)) {

                                try {
                                    SnackBarHelper.showExceptionSnackBar(UIHelper.getRootView((Activity) context), "Request Timeout: Please Refresh.");
                                } catch (Exception ex) {
                                    Crashlytics.getInstance().recordException(TAG, "[handleException] TimeoutError" + e.getMessage(), e);
                                }
                            }
                        }
                    } else if (isSSLException(e) && !BuildHelper.isDebugDeviceSerial()) {
                        showToastInsteadOfLogging = false;
                    } else {
                        showToastInsteadOfLogging = true;
                    }

                    if (context != null) {
                        if (showToastInsteadOfLogging) {
                            // The host screen is the context itself when it is an Activity;
                            // otherwise the SDK's main activity is used when it is not finishing.
                            Activity parent;
                            if (context instanceof Activity) {
                                parent = (Activity) context;
                            } else {
                                Activity current = OpenItemSDK.getMainActivity();
                                if (!UIHelper.isFinishingOrNull(current) && current instanceof Activity) {
                                    parent = current;
                                } else {
                                    parent = null;
                                }
                            }
                            if (parent != null && parent instanceof Activity) {
                                final Activity a = parent;
                                // The disconnected view is attached under the window's content
                                // view; if that view is missing, nothing is shown.
                                final View r = a.getWindow().getDecorView().findViewById(android.R.id.content);
                                if (r != null)
                                    DialogHelper.showInternetDisconnected(new WeakReference<View>(r));
                            } else {
                                // With no usable activity, an alert dialog is the fallback, and
                                // silent mode shows nothing.
                                if (!silent) {
                                    DialogHelper.showAlertDialog(new WeakReference<Context>(context), "Network Error", "Please check your internet connection.", l);
                                }
                            }
                        }
                    }
                } else {
                    // A non-network error goes to the OpenItemData log only while currentWorkItem
                    // is set; otherwise it gets an extra crash record.
                    if (OpenItemData.getInstance().currentWorkItem == null) {
                        Crashlytics.getInstance().recordException(TAG, "[handleException] WorkItem Null : " + e.getMessage(), e);
                    } else {
                        OpenItemData.getInstance().addException(DateHelper.getDateTimeMillisecondFormatted() + " ExceptionHelper.handleException", e.getMessage());
                    }

                    Logger.e(TAG, title, e, false, true);

                    // SSL errors are logged above but never shown to the user.
                    if (!isSSLException(e)) {
                        if (!silent) {
                            //show exceptions that are not ssl
                            String message = e.getMessage();
                            // A null or empty message shows nothing. A message containing both
                            // texts, such as "Failed to read JSON: Connection reset", gets the
                            // toast only when l is null; with a listener it gets the "Connection
                            // Error" dialog.
                            if (!StringHelper.isNullOrEmpty(message)) {
                                if (l == null && message.contains("Failed to read JSON")) {
                                    Activity activity = null;
                                    if (context != null) {

                                        if (context instanceof Activity) {
                                            activity = (Activity) context;
                                        } else {
                                            Activity current = OpenItemSDK.getMainActivity();
                                            if (!UIHelper.isFinishingOrNull(current) && current instanceof Activity) {
                                                activity = current;
                                            }
                                        }

                                        // Without an activity the error appears as an alert with
                                        // no listener; with one it appears as a long toast.
                                        if (activity == null) {
                                            DialogHelper.showAlertDialog(new WeakReference<Context>(context), title, "Please contact your system administrator. The following exception has occurred:" + message, null);
                                        } else {
                                            DialogHelper.showLongToast(activity, "Exception: " + message);
                                        }
                                    }
                                } else if (message.contains("Connection reset")) {
                                    DialogHelper.showAlertDialog(new WeakReference<Context>(context), "Connection Error", "Please contact your system administrator.\n\n" + message, l);
                                } else {
                                    DialogHelper.showAlertDialog(new WeakReference<Context>(context), title, "Please contact your system administrator. The following exception has occurred:" + message, l);
                                }
                            }
                        }
                    }
                }

            }

        }

    }
}
