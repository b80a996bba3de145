package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.util.AttributeSet;

/** The SDK's pull-to-refresh container: AndroidX's, under the name the layouts use. */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {
    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    /**
     * Needed when the view is inflated from XML layouts.
     */
    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
