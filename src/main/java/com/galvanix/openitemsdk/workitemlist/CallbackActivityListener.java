package com.galvanix.openitemsdk.workitemlist;

import android.content.Intent;

/** Starts an activity and hands its result to a callback instead of onActivityResult. */
public interface CallbackActivityListener {
    /**
     * Each callback receives the result Intent; the implementation decides which results count as
     * success.
     */
    void startActivity(Intent intent, ActivityCallbackSuccess success, ActivityCallbackFailure failure);

    interface ActivityCallbackSuccess {
        void onSuccess(Intent data);
    }

    interface ActivityCallbackFailure {
        void onFailure(Intent data);
    }
}
