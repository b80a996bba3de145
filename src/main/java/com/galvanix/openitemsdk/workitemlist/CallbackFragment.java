/*
 * Routes activity results to callbacks and drives a loading overlay from inside a fragment.
 * startActivity stores the success and failure callbacks and launches with request code 22222, and
 * onActivityResult dispatches matching results to them. The overlay views come from a content view
 * passed to configureLoading, such as the one CallbackActivity.getWeakContentView returns.
 * showLoading and hideLoading have no effect until those views are found.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.ref.WeakReference;

public class CallbackFragment extends Fragment implements CallbackActivityListener {
    public static final int REQUEST_CODE_CALLBACKFRAGMENT = 22222;
    protected CallbackActivityListener.ActivityCallbackSuccess successCallback;
    protected CallbackActivityListener.ActivityCallbackFailure failureCallback;

    protected View loading;
    protected TextView tvLoading;

    public void startActivity(Intent intent, CallbackActivityListener.ActivityCallbackSuccess success, CallbackActivityListener.ActivityCallbackFailure failure) {
        if (success != null) {
            this.successCallback = success;
        }
        if (failure != null) {
            this.failureCallback = failure;
        }
        startActivityForResult(intent, getActivityCallbackRequestCode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == getActivityCallbackRequestCode()) {
            // A missing data intent becomes an empty one, and callback exceptions are recorded
            // rather than thrown.
            if (null == data)
                data = new Intent();

            if (resultCode == Activity.RESULT_OK) {
                if (successCallback != null) {
                    try {
                        successCallback.onSuccess(data);
                    } catch (Exception e) {
                        Crashlytics.getInstance().recordException(e);
                    }
                }
            } else if (failureCallback != null) {
                try {
                    failureCallback.onFailure(data);
                } catch (Exception e) {
                    Crashlytics.getInstance().recordException(e);
                }
            }
        }
    }

    /**
     * A null reference skips the lookup and leaves any views found earlier in place.
     */
    protected void configureLoading(WeakReference<View> contentView) {
        if (contentView == null) return;
        loading = contentView.get().findViewById(R.id.loading);
        tvLoading = contentView.get().findViewById(R.id.tv_loading);
    }

    protected void showLoading() {
        showLoading("Loading...");
    }

    /**
     * Replaces the overlay text rather than appending to it.
     */
    protected void showLoading(String loadingMessage) {
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
            if (tvLoading != null) {
                tvLoading.setText(loadingMessage);
            }
        }
    }

    /**
     * Any exception while reading visibility counts as not visible.
     */
    protected boolean isLoadingVisible() {
        try {
            if (loading != null) {
                return loading.getVisibility() == View.VISIBLE;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * An empty message or the default "Loading..." hides the overlay at once, whatever the text
     * says. Otherwise the message is cut out along with a neighbouring line break, trying the
     * break before it first, then the one after, then none. With the text "Saving\nUploading",
     * hiding "Uploading" leaves "Saving" and keeps the overlay; hiding "Saving" next empties the
     * text and hides the overlay. A message that is not in the text leaves it unchanged.
     */
    protected void hideLoading(String loadingMessage) {
        if (loading != null) {
            if (StringHelper.isNullOrEmpty(loadingMessage) || "Loading...".equals(loadingMessage)) {
                loading.setVisibility(View.GONE);
            } else if (tvLoading == null) {
                loading.setVisibility(View.GONE);
            } else {
                String tvMessage = tvLoading.getText().toString();
                String multiMessage = "\n" + loadingMessage;
                String messageMulti = loadingMessage + "\n";
                if (StringHelper.isNullOrEmpty(loadingMessage) == false && tvMessage.contains(loadingMessage)) {
                    if (tvMessage.contains(multiMessage)) {
                        tvMessage = tvMessage.replace(multiMessage, "").trim();
                    } else if (tvMessage.contains(messageMulti)) {
                        tvMessage = tvMessage.replace(messageMulti, "").trim();
                    } else {
                        tvMessage = tvMessage.replace(loadingMessage, "").trim();
                    }
                    tvLoading.setText(tvMessage);
                }
                if (StringHelper.isNullOrEmpty(tvLoading.getText().toString())) {
                    loading.setVisibility(View.GONE);
                }
            }
        }
    }

    protected int getActivityCallbackRequestCode() {
        return REQUEST_CODE_CALLBACKFRAGMENT;
    }
}
