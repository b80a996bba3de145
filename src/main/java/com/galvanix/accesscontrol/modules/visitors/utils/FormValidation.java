/*
 * Collects the views that failed validation, in the order they were added, and works out how far
 * to scroll to reach the first of them. Each call to addException marks the result invalid.
 * getScrollTo reads only the first view in that list.
 */
package com.galvanix.accesscontrol.modules.visitors.utils;

import android.view.View;
import android.widget.ScrollView;

import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FormValidation {

    private boolean mIsValid = true;

    List<View> mInvalid = new ArrayList<>();

    public FormValidation() {
    }

    public FormValidation(boolean isValid, List<View> invalid) {
        this.mInvalid = invalid;
        this.mIsValid = isValid;
    }

    public boolean isValid() {
        return mIsValid;
    }

    public List<View> getInvalid() {
        return mInvalid;
    }

    /**
     * This also handles a null list passed to the two-argument constructor. It returns this
     * object, so calls can be chained.
     */
    public FormValidation addException(View view) {
        if (mInvalid == null) {
            mInvalid = new ArrayList<>();
        }
        mIsValid = false;
        mInvalid.add(view);
        return FormValidation.this;
    }

    /**
     * This adds the first invalid view's top to the top of each ancestor, stopping at the child of
     * the enclosing ScrollView, then adds offset and clamps the result at zero. For example, tops
     * 40 and 200 with offset -30 give 210.
     */
    public int getScrollTo(final int offset) {
        int y = 0;
        try {
            if (mInvalid != null && !mInvalid.isEmpty()) {
                final View invalidElement = mInvalid.get(0);
                y = invalidElement.getTop();
                View root = invalidElement;
                // Sum the offsets of all parents up to the enclosing ScrollView
                while (!(root.getParent() instanceof ScrollView)) {
                    root = (View) root.getParent();
                    y = y + root.getTop();
                }
            }
        } catch (Exception ex) {
            // If the walk throws, the exception is recorded and the sum reached so far is still
            // used.
            Crashlytics.getInstance().recordException(ex);
        }
        final int scrollTo = y + offset;
        return scrollTo >= 0 ? scrollTo : 0;
    }
}
