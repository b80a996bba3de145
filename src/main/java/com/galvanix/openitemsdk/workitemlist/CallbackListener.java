package com.galvanix.openitemsdk.workitemlist;

/** Callbacks of work that ends later (a request, a sound). */
public interface CallbackListener {
    interface CallbackSuccess {
        void onSuccess();
    }

    interface CallbackFailure {
        void onFailure();
    }

    /**
     * For work that simply ends, with no success or failure split.
     */
    interface Callback {
        void onComplete();
    }
}
