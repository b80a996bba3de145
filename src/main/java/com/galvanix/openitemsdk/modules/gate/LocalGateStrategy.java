package com.galvanix.openitemsdk.modules.gate;

import android.app.Activity;
import android.content.Intent;

import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.workitemlist.AccessOpenGateActivity;

/**
 * Opens the gate from the local gate screen (AccessOpenGateActivity, which opens it over the
 * local network), the fallback when the Bluetooth trigger fails.
 */
public class LocalGateStrategy implements GateStrategy {
    /**
     * The request code the local gate screen's result returns with in the starting activity's
     * onActivityResult.
     */
    public static final int REQUEST_CODE_LOCAL_GATE = 14204;

    @Override
    public boolean doOpen(Activity activity, CheckPointContract checkPoint) {
        if (activity == null) return false;
        activity.startActivityForResult(new Intent(activity, AccessOpenGateActivity.class), REQUEST_CODE_LOCAL_GATE);
        return true;
    }

    @Override
    public void onSuccess(Activity activity) {
        if (activity != null) {
            // An OK result tells whoever started this activity that the gate opened.
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }
    }

    @Override
    public GateStrategy onFailure(Activity activity, CheckPointContract checkPoint) {
        // This is the last strategy in the chain: there is no further fallback.
        return null;
    }
}
