/*
 * Launches other activities for a result and routes the answer to a success or failure callback,
 * and shows a loading state while work runs. startActivity stores the callbacks and launches with
 * getActivityCallbackRequestCode; onActivityResult checks that same code before dispatching.
 * Loading uses the layout overlay when configureLoading has found tv_loading, and otherwise falls
 * back to a ProgressDialog. The overlay path also starts a 12 second timer that counts down in the
 * text, then shows a timed-out message and finally hides the overlay.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public class CallbackActivity extends AppCompatActivity {
    private static final String TAG = CallbackActivity.class.getSimpleName();
    /**
     * Callbacks persist between launches: passing null to startActivity keeps the one stored
     * earlier instead of clearing it.
     */
    protected CallbackActivityListener.ActivityCallbackSuccess successCallback;
    protected CallbackActivityListener.ActivityCallbackFailure failureCallback;
    protected View loading;
    protected TextView tvLoading;
    protected Button buttonAbort;
    protected ProgressBar progressLoading;
    protected LinearProgressIndicator linearProgressIndicator;
    protected LoadingAbortedListener loadingAbortedListener;
    private ProgressDialog progressDialog;
    private String progressDialogMessage;
    private boolean isShowingLoading = false;
    private CountDownTimer loadingTimer;

    /**
     * Each call wraps the current content view in a new weak reference; getWeakContext does the
     * same for this activity.
     */
    public WeakReference<View> getWeakContentView() {
        return new WeakReference<>(findViewById(android.R.id.content));
    }

    public WeakReference<Context> getWeakContext() {
        return new WeakReference<>(this);
    }

    public void startActivity(Intent intent, CallbackActivityListener.ActivityCallbackSuccess success, CallbackActivityListener.ActivityCallbackFailure failure) {
        Logger.d(getTag(), "startActivity");
        if (success != null) {
            this.successCallback = success;
        }
        if (failure != null) {
            this.failureCallback = failure;
        }
        startActivityForResult(intent, getActivityCallbackRequestCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with other request codes are passed over. A missing data intent is replaced with
        // an empty one so the callbacks never receive null. Exceptions thrown by either callback
        // are logged and not rethrown.
        if (requestCode == getActivityCallbackRequestCode()) {
            if (null == data) {
                data = new Intent();
            }
            if (resultCode == RESULT_OK) {
                if (successCallback != null) {
                    try {
                        successCallback.onSuccess(data);
                    } catch (Exception ex) {
                        Logger.e(getTag(), "onSuccess", ex, true);
                    }
                }
            } else if (failureCallback != null) {
                try {
                    failureCallback.onFailure(data);
                } catch (Exception ex) {
                    Logger.e(getTag(), "onFailure", ex, true);
                }
            }
        }
    }

    protected String getTag() {
        return TAG;
    }

    /**
     * The one id progress_loading is bound to either the linear indicator or the progress bar,
     * depending on loadingType, and the other field is left as it was. This method also clears the
     * abort listener, so setLoadingAbortedListener has to be called after it.
     */
    protected void configureLoading(LoadingType loadingType) {
        loading = findViewById(R.id.loading);
        tvLoading = findViewById(R.id.tv_loading);
        if (loadingType == LoadingType.LINEAR_PROGRESS_INDICATOR)
            linearProgressIndicator = findViewById(R.id.progress_loading);
        else
            progressLoading = findViewById(R.id.progress_loading);
        buttonAbort = findViewById(R.id.button_loading);

        loadingAbortedListener = null;
    }

    /**
     * The click handler is attached only if the abort button was already found, which needs
     * configureLoading first. A tap hides loading before it notifies the listener.
     */
    protected void setLoadingAbortedListener(LoadingAbortedListener listener) {
        loadingAbortedListener = listener;
        if (buttonAbort != null) {
            buttonAbort.setOnClickListener(view -> {
                hideLoading();
                if (loadingAbortedListener != null) {
                    loadingAbortedListener.onLoadingAborted();
                }
            });
        }
    }

    protected boolean isShowingLoading() {
        return isShowingLoading;
    }

    protected void showLoading() {
        showLoading("Loading...");
    }

    /**
     * Whether tvLoading exists decides the mode. With it, the overlay is shown and timed. Without
     * it, one reused, non-cancelable ProgressDialog shows the message, and a second call while the
     * dialog is showing only swaps its text.
     */
    protected void showLoading(String loadingMessage) {
        if (tvLoading != null) {
            // Each call starts its own timer and cancels the one left from an earlier call.
            AtomicInteger mCounter = new AtomicInteger(0);
            if (loadingTimer != null)
                loadingTimer.cancel();
            // counts down the 12 second timeout, showing the remaining time once the first seconds have passed
            loadingTimer = new CountDownTimer(12 * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    if (tvLoading == null || tvLoading.getVisibility() != View.VISIBLE)
                        return;
                    // The counter is compared before it is incremented. Ticks one to five only
                    // count. The sixth tick sees 5, raises it to 6 and shows 12 - 6 - 2 = 4
                    // seconds, and each later tick shows one second less. Ticks that arrive while
                    // tvLoading is not visible return early and are not counted.
                    if (mCounter.getAndIncrement() > 4) {
                        String timeout = loadingMessage + "\nTimeout in ";
                        int counter = 12 - mCounter.get() - 2;
                        timeout += counter + " seconds";

                        tvLoading.setText(timeout);
                        tvLoading.setMaxLines(2);
                        tvLoading.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    }
                    // From the eleventh counted tick, the counter is 11, so this message replaces
                    // the countdown text set just above and the spinner is hidden. The overlay
                    // itself stays until onFinish.
                    if (mCounter.get() > 10) {
                        tvLoading.setText("Request timed out\nPlease try again later.");
                        tvLoading.setMaxLines(2);
                        tvLoading.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        if (progressLoading != null)
                            progressLoading.setVisibility(View.GONE);
                        if (linearProgressIndicator != null)
                            linearProgressIndicator.setVisibility(View.GONE);
                    }
                }

                public void onFinish() {
                    hideLoading();
                }
            }.start();

            isShowingLoading = true;
            if (loading != null) {
                loading.setVisibility(View.VISIBLE);
                if (tvLoading != null) {
                    tvLoading.setText(loadingMessage);
                }
            }
        } else {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialogMessage = loadingMessage;
            if (progressDialog.isShowing()) {
                progressDialog.setMessage(progressDialogMessage);

            } else {
                progressDialog.setMessage(progressDialogMessage);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }
    }

    /**
     * Hides the overlay in overlay mode, and otherwise dismisses the dialog. The countdown timer
     * is left running; the next showLoading call cancels it.
     */
    protected void hideLoading() {
        isShowingLoading = false;
        if (tvLoading != null) {
            if (loading != null) {
                loading.setVisibility(View.GONE);
            }
        } else if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Removes every literal occurrence of loadingMessage from the stored dialog message, collapses
     * doubled line breaks and trims. Pattern.quote keeps regex characters in the message from
     * acting as a pattern. The dialog is dismissed only once nothing remains: with the stored text
     * "Saving" and the message "Saving", the result is empty and the dialog closes. Unlike
     * hideLoading(), an existing dialog takes priority over the overlay here.
     */
    protected void hideLoading(String loadingMessage) {
        if (progressDialog != null) {
            try {
                progressDialogMessage = progressDialogMessage.replaceAll(Pattern.quote(loadingMessage), "").replaceAll("\n\n", "\n").trim();
                if (progressDialog.isShowing())
                    progressDialog.setMessage(progressDialogMessage);

                if (StringHelper.isNullOrEmpty(progressDialogMessage)) {
                    isShowingLoading = false;
                    progressDialog.dismiss();
                }

            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        } else if (tvLoading != null) {
            if (loading != null) {
                loading.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Subclasses can override this to use another code; onActivityResult then dispatches only
     * results that arrive with that code.
     */
    protected int getActivityCallbackRequestCode() {
        return 22223;
    }

    public enum LoadingType {
        LINEAR_PROGRESS_INDICATOR,
        PROGRESS_BAR,
    }

    interface LoadingAbortedListener {
        void onLoadingAborted();
    }
}
