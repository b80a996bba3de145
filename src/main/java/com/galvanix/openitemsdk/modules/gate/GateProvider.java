package com.galvanix.openitemsdk.modules.gate;

import android.app.Activity;

import com.galvanix.openitemsdk.modules.ble.AccessOpenBLEGateActivity;
import com.galvanix.openitemsdk.workitemlist.AccessOpenGateActivity;
import com.galvanix.openitemsdk.workitemlist.WorkItem;

/**
 * Picks the screen that opens a work item's gate: the Bluetooth trigger for a Bluetooth gate, the
 * local gate screen otherwise.
 */
public final class GateProvider {
    private GateProvider() {
    }

    public static Class<? extends Activity> provide(WorkItem workItem) {
        // A null work item gets the local gate screen, as does any work item not marked as a
        // Bluetooth gate checkpoint.
        return workItem != null && workItem.isBLEGateCheckpoint() ? AccessOpenBLEGateActivity.class : AccessOpenGateActivity.class;
    }
}
