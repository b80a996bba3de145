/*
 * Implements GateStrategy with no gate action: doOpen reports false, onSuccess does nothing and
 * onFailure offers no next strategy, returning null.
 */
package com.galvanix.openitemsdk.modules.gate;

import android.app.Activity;

import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.workitemlist.WorkItem;

public class ImproGateStrategy implements GateStrategy {

    private static final String TAG = "ImproGateStrategy";

    public ImproGateStrategy(WorkItem workItem) {
        new OnlineGateStrategy(workItem);
    }

    /**
     * Returns false for every activity and checkpoint without using either argument.
     */
    @Override
    public boolean doOpen(Activity activity, CheckPointContract checkPoint) throws Exception {

        return false;
    }

    @Override
    public void onSuccess(Activity activity) {
    }

    @Override
    public GateStrategy onFailure(Activity activity, CheckPointContract checkPoint) {
        return null;
    }

}
