/*
 * Builds and shows Material snackbars styled by one of five severity levels, optionally with an
 * action button. Every public builder and show method funnels into the four-argument getSnackbar.
 * That method normalizes the duration and level, picks the colour set for the level, and vibrates
 * once for exceptions and warnings. The five-argument getSnackbar wraps it and attaches the
 * action. Overloads taking a string resource id first resolve it through the anchor view's
 * resources and fall back to an empty message when lookup throws. The show overloads differ on a
 * null anchor: some skip it, some log it, and others pass it straight on.
 */
package com.garbezo.openitemcore.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.garbezo.openitemcore.R;
import com.garbezo.openitemcore.lib.utils.actions.Action;

public class SnackBarHelper {
    private static final String TAG = "SnackBarHelper";

    /**
     * Level codes used as switch cases in getSnackbar and _MapLevel; any other integer is treated
     * as INFO.
     */
    public static final int SUCCESS = 0;
    public static final int EXCEPTION = 1;
    public static final int WARNING = 2;
    public static final int INFO = 3;
    public static final int NOTIFICATION = 4;

    /**
     * Builds the plain styled snackbar first, then adds the button only when the action, its
     * listener and its label are all present. A label that StringHelper.isNullOrEmpty rejects
     * leaves the snackbar without a button rather than with a blank one.
     */
    public static Snackbar getSnackbar(View anchorView, String message, Integer length, Action action, Integer level) {
        Snackbar snackbar = SnackBarHelper.getSnackbar(anchorView, message, length, level);
        if (action != null) {
            if (action.getListener() != null) {
                if (!StringHelper.isNullOrEmpty(action.getLabel())) {
                    snackbar.setAction(action.getLabel(), action.getListener());
                }
            }
        }
        return snackbar;
    }

    public static Snackbar getSnackbar(View anchorView, String message, Integer length, Integer level) {
        // Any length other than the three Snackbar constants becomes LENGTH_LONG, so a millisecond
        // value such as 3000 is not honoured here. An unknown level, for example 7, becomes INFO.
        length = _MapDuration(length);
        level = _MapLevel(level);

        Vibrator v = null;
        // The vibrator is only fetched on API 23 and above; below that v stays null and no level
        // vibrates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            v = (Vibrator) anchorView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }

        // Pattern of 0 ms delay then 500 ms on; the repeat index -1 passed to vibrate plays it
        // once without looping.
        long[] pattern = {0, 500};
        //vibrates to alert the user on exceptions and warnings

        Snackbar snackbar = null;
        // After _MapLevel the level is always one of the five cases, so snackbar is assigned on
        // every path.
        switch (level) {
            case SUCCESS:
                // Each level reads three colours from resources: background tint, action button
                // text and message text.
                snackbar = Snackbar.make(anchorView, message, length)
                        .setBackgroundTint(anchorView.getContext().getResources().getColor(R.color.colorSuccess))
                        .setActionTextColor(anchorView.getContext().getResources().getColor(R.color.colorOnSurfaceSuccessAccent))
                        .setTextColor(anchorView.getContext().getResources().getColor(R.color.colorOnSurfaceSuccess));
                break;
            case EXCEPTION:
                if (v != null) {
                    if (anchorView != null) {
                        // Skips the buzz when the anchor's context is an activity that is
                        // finishing or already destroyed.
                        if (!UIHelper.isFinishingOrNull(anchorView.getContext())) {
                            v.vibrate(pattern, -1);
                        }
                    }
                }

                snackbar = Snackbar.make(anchorView, message, length)
                        .setBackgroundTint(anchorView.getContext().getResources().getColor(R.color.colorException))
                        .setActionTextColor(anchorView.getContext().getResources().getColor(R.color.colorOnSurfaceExceptionAccent))
                        .setTextColor(anchorView.getContext().getResources().getColor(R.color.colorOnSurfaceException));
                break;
            case WARNING:
                if (v != null) {
                    if (anchorView != null) {
                        if (!UIHelper.isFinishingOrNull(anchorView.getContext())) {
                            v.vibrate(pattern, -1);
                        }
                    }
                }

                // Warnings end with setDuration(5000), so they stay for 5000 ms whatever length
                // was normalized to.
                snackbar = Snackbar.make(anchorView, message, length)
                        .setBackgroundTint(anchorView.getContext().getResources().getColor(R.color.colorWarning))
                        .setActionTextColor(anchorView.getContext().getResources().getColor(R.color.colorOnSurfaceWarningAccent))
                        .setTextColor(anchorView.getContext().getResources().getColor(R.color.colorOnSurfaceWarning))
                        .setDuration(5000);
                break;
            case INFO:
                snackbar = Snackbar.make(anchorView, message, length)
                        .setBackgroundTint(anchorView.getContext().getResources().getColor(R.color.colorInfo))
                        .setActionTextColor(anchorView.getContext().getResources().getColor(R.color.colorOnSurfaceInfoAccent))
                        .setTextColor(anchorView.getContext().getResources().getColor(R.color.colorOnSurfaceInfo));
                break;
            case NOTIFICATION:
                snackbar = Snackbar.make(anchorView, message, length)
                        .setBackgroundTint(anchorView.getContext().getResources().getColor(R.color.colorNotification))
                        .setActionTextColor(anchorView.getContext().getResources().getColor(R.color.colorOnSurfaceNotificationAccent))
                        .setTextColor(anchorView.getContext().getResources().getColor(R.color.colorOnSurfaceNotification));
                break;
        }

        return snackbar;
    }

        /*
    getSuccessSnackBar
     */

    public static Snackbar getSuccessSnackbar(View anchorView, Integer messageId, Integer length) {
        // message stays empty unless the lookup succeeds; a missing resource or a null id, which
        // fails when unboxed for getString, is caught and logged, and the snackbar is still built
        // with empty text.
        String message = "";
        try {
            if (anchorView != null) {
                if (anchorView.getContext() != null) {
                    message = anchorView.getContext().getResources().getString(messageId);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getSuccessSnackBar: " + e.getMessage());
        }
        return SnackBarHelper.getSnackbar(anchorView, message, length, SUCCESS);
    }

    public static Snackbar getSuccessSnackbar(View anchorView, String message, Integer length) {
        return SnackBarHelper.getSnackbar(anchorView, message, length, SUCCESS);
    }

    public static Snackbar getSuccessSnackbar(View anchorView, Integer messageId, Integer length, Action action) {
        String message = "";
        try {
            if (anchorView != null) {
                if (anchorView.getContext() != null) {
                    message = anchorView.getContext().getResources().getString(messageId);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getSuccessSnackBar: " + e.getMessage());
        }
        return SnackBarHelper.getSnackbar(anchorView, message, length, action, SUCCESS);
    }

    public static Snackbar getSuccessSnackbar(View anchorView, String message, Integer length, Action action) {
        return SnackBarHelper.getSnackbar(anchorView, message, length, action, SUCCESS);
    }

        /*
    getExceptionSnackBar
     */

    public static Snackbar getExceptionSnackbar(View anchorView, String message, Integer length) {
        // The message is logged at debug level before the snackbar is built, so exception texts
        // also appear in logcat.
        Log.d("SnackBarException", message);
        return SnackBarHelper.getSnackbar(anchorView, message, length, EXCEPTION);
    }

    public static Snackbar getExceptionSnackbar(View anchorView, String message, Integer length, Action action) {
        return SnackBarHelper.getSnackbar(anchorView, message, length, action, EXCEPTION);
    }

        /*
    getWarningSnackBar
     */

    public static Snackbar getWarningSnackbar(View anchorView, String message, Integer length) {
        return SnackBarHelper.getSnackbar(anchorView, message, length, WARNING);
    }

    public static Snackbar getWarningSnackbar(View anchorView, String message, Integer length, Action action) {
        return SnackBarHelper.getSnackbar(anchorView, message, length, action, WARNING);
    }

        /*
    getNotificationSnackBar
     */

    public static Snackbar getNotificationSnackbar(View anchorView, String message, Integer length) {
        return SnackBarHelper.getSnackbar(anchorView, message, length, NOTIFICATION);
    }

    public static Snackbar getNotificationSnackbar(View anchorView, String message, Integer length, Action action) {
        return SnackBarHelper.getSnackbar(anchorView, message, length, action, NOTIFICATION);
    }

        /*
    getSnackbar
     */

    public static Snackbar getSnackbar(View anchorView, String message, Integer length) {
        // Overloads without an explicit level use INFO styling.
        return SnackBarHelper.getSnackbar(anchorView, message, length, INFO);
    }

    public static Snackbar getSnackbar(View anchorView, String message, Integer length, Action action) {
        return SnackBarHelper.getSnackbar(anchorView, message, length, action, INFO);
    }

    /*
    showSnackBar
     */

    public static void showSnackBar(View anchorView, String message, Integer length) {
        // Builds and shows in one step; INFO level, no null check on the anchor.
        Snackbar snackbar = SnackBarHelper.getSnackbar(anchorView, message, length);
        snackbar.show();
    }

    public static void showSnackBar(View anchorView, String message) {
        // A null anchor is ignored silently here, and the duration defaults to LENGTH_LONG.
        if (anchorView != null)
            SnackBarHelper.showSnackBar(anchorView, message, Snackbar.LENGTH_LONG);
    }

    public static void showSnackBar(View anchorView, int messageId, int length) {
        String message = "";
        try {
            if (anchorView != null) {
                if (anchorView.getContext() != null) {
                    message = anchorView.getContext().getResources().getString(messageId);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "showSnackBar: " + e.getMessage());
        }
        // Falls through to the String overload even when the anchor is null, with an empty
        // message.
        SnackBarHelper.showSnackBar(anchorView, message, length);
    }

    public static void showSnackBar(View anchorView, String message, Integer length, Action action) {
        Snackbar snackbar = SnackBarHelper.getSnackbar(anchorView, message, length, action);
        snackbar.show();
    }

    public static void showSnackBar(View anchorView, int messageId, int length, Action action) {
        String message = "";
        try {
            if (anchorView != null) {
                if (anchorView.getContext() != null) {
                    message = anchorView.getContext().getResources().getString(messageId);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "showSnackBar: " + e.getMessage());
        }
        SnackBarHelper.showSnackBar(anchorView, message, length, action);
    }

        /*
    showSnackBarWarning
     */

    public static void showWarningSnackBar(View anchorView, String message, Integer length) {
        // Shows for 5000 ms regardless of length, because getSnackbar overrides the duration for
        // WARNING.
        Snackbar snackbar = SnackBarHelper.getWarningSnackbar(anchorView, message, length);
        snackbar.show();
    }

    public static void showWarningSnackBar(View anchorView, String message) {
        if (anchorView != null)
            SnackBarHelper.showWarningSnackBar(anchorView, message, Snackbar.LENGTH_LONG);
    }

    public static void showWarningSnackBar(View anchorView, String message, Integer length, Action action) {
        Snackbar snackbar = SnackBarHelper.getWarningSnackbar(anchorView, message, length, action);
        snackbar.show();
    }

    public static void showWarningSnackBar(View anchorView, int messageId, int length, Action action) {
        String message = "";
        try {
            if (anchorView != null) {
                if (anchorView.getContext() != null) {
                    message = anchorView.getContext().getResources().getString(messageId);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "showWarningSnackBar: " + e.getMessage());
        }
        SnackBarHelper.showWarningSnackBar(anchorView, message, length, action);
    }

        /*
        showExceptionSnackBar
         */

    public static void showExceptionSnackBar(View anchorView, Integer messageId, Integer length, Action action) {
        // Unlike the other resource overloads, the try wraps only the lookup, so only lookup
        // failures are caught.
        String message = "";
        if (anchorView != null) {
            if (anchorView.getContext() != null) {
                try {
                    message = anchorView.getContext().getResources().getString(messageId);
                } catch (Exception e) {
                    Log.e(TAG, "showExceptionSnackBar: " + e.getMessage());
                }
            }
        }
        Snackbar snackbar = SnackBarHelper.getExceptionSnackbar(anchorView, message, length, action);
        snackbar.show();
    }


    public static void showExceptionSnackBar(View anchorView, String message) {
        // A null anchor is logged together with the message instead of being shown.
        if (anchorView != null)
            SnackBarHelper.showExceptionSnackBar(anchorView, message, Snackbar.LENGTH_LONG);
        else
            Log.d("SnackBar", "NullAnchorViewException: " + message);
    }


    public static void showExceptionSnackBar(View anchorView, int messageId) {
        if (anchorView != null) {
            String message = "";
            try {
                if (anchorView.getContext() != null) {
                    message = anchorView.getContext().getResources().getString(messageId);
                }
            } catch (Exception e) {
                Log.e(TAG, "showExceptionSnackBar: " + e.getMessage());
            }

            // Passes the resolved text to the String overload, which then applies LENGTH_LONG.
            SnackBarHelper.showExceptionSnackBar(anchorView, message);
        } else {
            Log.d("SnackBarHelper", "[showExceptionSnackBar] NullViewException");
        }
    }


    public static void showExceptionSnackBar(View anchorView, Integer messageId, Integer length) {
        String message = "";
        if (anchorView != null) {
            if (anchorView.getContext() != null) {
                try {
                    message = anchorView.getContext().getResources().getString(messageId);
                } catch (Exception e) {
                    Log.e(TAG, "showExceptionSnackBar: " + e.getMessage());
                }
            }
        }

        Snackbar snackbar = SnackBarHelper.getExceptionSnackbar(anchorView, message, length);
        snackbar.show();
    }


    public static void showExceptionSnackBar(View anchorView, String message, Integer length) {
        try {
            // Building and showing both sit inside the try, so failures are logged instead of
            // thrown, unlike the Action overload further down.
            Snackbar snackbar = SnackBarHelper.getExceptionSnackbar(anchorView, message, length);
            snackbar.show();
        } catch (Exception e) {
            Log.e(TAG, "showExceptionSnackBar: " + e.getMessage());
        }
    }


    public static void showExceptionSnackBar(Activity activity, int anchorViewId, String message, int length) {
        // Does nothing when the activity is null, finishing or destroyed, or when no view has the
        // given id.
        if (!UIHelper.isFinishingOrNull(activity)) {
            View anchorView = activity.findViewById(anchorViewId);
            if (anchorView != null)
                SnackBarHelper.showExceptionSnackBar(anchorView, message, length);
        }
    }


    public static void showExceptionSnackBar(Activity activity, final View anchorView, final String message, final Integer length) {
        if (!UIHelper.isFinishingOrNull(activity)) {
            // Posts the work to the UI thread so it can be called from a background thread. The
            // activity state is checked when posting, not when the runnable runs, and exceptions
            // inside the runnable are only logged.
            activity.runOnUiThread(() -> {
                try {
                    Snackbar snackbar = SnackBarHelper.getExceptionSnackbar(anchorView, message, length);
                    snackbar.show();
                } catch (Exception e) {
                    Log.e(TAG, "showExceptionSnackBar: " + e.getMessage());
                }
            });
        }
    }

    public static void showExceptionSnackBar(View anchorView, String message, Integer length, Action action) {
        Snackbar snackbar = SnackBarHelper.getExceptionSnackbar(anchorView, message, length, action);
        snackbar.show();
    }

        /*
    showSuccessSnackBar
     */

    public static void showSuccessSnackBar(View anchorView, Integer messageId, Integer length) {
        // Resolves the id through getSuccessSnackbar and shows the result immediately.
        SnackBarHelper.getSuccessSnackbar(anchorView, messageId, length).show();
    }

    public static void showSuccessSnackBar(View anchorView, String message) {
        if (anchorView != null)
            SnackBarHelper.showSuccessSnackBar(anchorView, message, Snackbar.LENGTH_LONG);
    }

    public static void showSuccessSnackBar(View anchorView, int messageId) {
        // Both arguments box, so this resolves to the Integer-id overload above with LENGTH_LONG.
        SnackBarHelper.showSuccessSnackBar(anchorView, messageId, Snackbar.LENGTH_LONG);
    }

    public static void showSuccessSnackBar(View anchorView, Integer messageId, Integer length, Action action) {
        Snackbar snackbar = SnackBarHelper.getSuccessSnackbar(anchorView, messageId, length, action);
        snackbar.show();
    }

    public static void showSuccessSnackBar(View anchorView, String message, Integer length, Action action) {
        Snackbar snackbar = SnackBarHelper.getSuccessSnackbar(anchorView, message, length, action);
        snackbar.show();
    }

    public static void showSuccessSnackBar(View anchorView, String message, Integer length) {
        Snackbar snackbar = SnackBarHelper.getSuccessSnackbar(anchorView, message, length);
        snackbar.show();
    }

    /*
    showNotificationSnackBar
     */

    public static void showNotificationSnackBar(View anchorView, String message, Integer length, Action action) {
        Snackbar snackbar = SnackBarHelper.getNotificationSnackbar(anchorView, message, length, action);
        snackbar.show();
    }

    public static void showSnackBar(Snackbar snackbar) {
        // Null-tolerant show for a snackbar built and customized by the caller.
        if (snackbar != null) {
            snackbar.show();
        }
    }


    /*
    ===============================HELPERS==============================
     */

    private static int _MapDuration(int value) {
        // Passes the three Snackbar duration constants through unchanged and maps everything else
        // to LENGTH_LONG.
        switch (value) {
            case Snackbar.LENGTH_SHORT:
                return Snackbar.LENGTH_SHORT;
            case Snackbar.LENGTH_LONG:
                return Snackbar.LENGTH_LONG;
            case Snackbar.LENGTH_INDEFINITE:
                return Snackbar.LENGTH_INDEFINITE;
            default:
                return Snackbar.LENGTH_LONG;
        }
    }

    private static int _MapLevel(int value) {
        // Identity for the four named non-INFO levels; INFO and every unknown value return INFO.
        switch (value) {
            case SUCCESS:
                return SUCCESS;
            case EXCEPTION:
                return EXCEPTION;
            case WARNING:
                return WARNING;
            case NOTIFICATION:
                return NOTIFICATION;
            default:
                return INFO;
        }
    }
}
