package com.galvanix.openitemsdk.helpers;

import android.os.Bundle;

/** A control (e.g. a map) that must follow its activity's life cycle. */
public interface LifecycleListener {
    /**
     * Implementers get each call from the host activity's matching callback.
     */
    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onLowMemory();
}
