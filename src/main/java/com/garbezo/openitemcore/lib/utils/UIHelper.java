/*
 * Guards Android UI calls against a missing or dying activity. isFinishingOrNull is the shared
 * check, and the fragment-manager, root-view and keyboard helpers each run it first, returning
 * null or doing nothing when it reports true.
 */
package com.garbezo.openitemcore.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class UIHelper {
    public static boolean isFinishingOrNull(Context pContext) {
        if (pContext == null) {
            return true;
        }

        // Only Activity contexts can be finishing or destroyed; any other non-null context, such
        // as an application context, returns false.
        if (pContext instanceof Activity
                && (
                ((Activity) pContext).isFinishing()
                        || ((Activity) pContext).isDestroyed()
        )) {
            return true;
        }

        return false;
    }

    public static FragmentManager getSupportFragmentManager(FragmentActivity context) {
        if (!UIHelper.isFinishingOrNull(context))
            return context.getSupportFragmentManager();
        return null;
    }

    public static View getRootView(Activity context) {
        if (!UIHelper.isFinishingOrNull(context))
            return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
        return null;
    }

    public static void closeKeyboard(Activity psActivity) {
        try {
            if (!UIHelper.isFinishingOrNull(psActivity)) {
                InputMethodManager inputManager = (InputMethodManager) psActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

                View v = psActivity.getCurrentFocus();
                // With no focused view, a new detached view is used; it has no window token, since
                // only attached views have one.
                if (v == null)
                    v = new View(psActivity);

                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }

        } catch (Exception e) {
            Log.e("UIHelper", "closeKeyboard: " + e.getMessage());
        }
    }

    public static void closeKeyboard(Activity activity, View view) {
        try {
            if (!UIHelper.isFinishingOrNull(activity)) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                // The view must be non-null and attached for its window token to be usable; any
                // exception, including a null view, is caught and logged.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            Log.e("UIHelper", "closeKeyboard: " + e.getMessage());
        }
    }
}
