/*
 * Saves the current work item for later recovery when the device shuts down or reboots. The
 * receiver reacts to the platform shutdown and reboot broadcasts and to four vendor-specific
 * equivalents; any other action is recorded as an exception. An unfinished work item gets a scan
 * entry describing the shutdown and is marked cancelled. It is then converted to JSON in the
 * background and saved as a file for upload under its GUID. Exceptions are logged rather than
 * thrown out of onReceive.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.jsonclasses.ConvertToJSONTask;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ShutDownReceiver
    extends BroadcastReceiver
{
    private final String TAG = "ShutDownReceiver";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try {
            String action = intent.getAction();
            Log.i(TAG, "onReceive: " + action);
            if (Intent.ACTION_SHUTDOWN.equals(action)
                || Intent.ACTION_REBOOT.equals(action)
                || "com.rscja.scanner.action.ACTION_SHUTDOWN".equals(action)
                || "com.rscja.scanner.action.ACTION_REBOOT".equals(action)
                || "net.soti.mobicontrol.broadcastreceiver.SHUTDOWN".equals(action)
                || "net.soti.mobicontrol.broadcastreceiver.REBOOT".equals(action)
            ) {
                WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
                // With no work item, or one already completed, there is nothing to recover.
                if(workItem == null || workItem.isCompleted())
                    return;

                // The entry is added before conversion starts, so the saved JSON records the
                // shutdown.
                workItem.addScanItem(TAG, "Handling device shutdown / reboot", action, 0 ,0);
                workItem.cancelled = true;
                // Captured as a final string so the callback below can name the file.
                final String guid = workItem.workItemGuid.toString();
                try{
                    // execute starts the conversion and returns at once; the callback writes the
                    // converted results to the recovery file, and a failure there is recorded
                    // separately from a failure to start the task.
                    new ConvertToJSONTask(results -> {
                        try{
                            APIHelper.saveJsonFileForUpload("recovered_workitem", guid, results);
                        }catch(Exception ex)
                        {
                            Crashlytics.getInstance().recordException(TAG, "[sendWorkItem] Exception: " + ex.getMessage(), ex);
                        }
                    }).execute(workItem);
                }catch(Exception ex)
                {
                    Crashlytics.getInstance().recordException(TAG, "[sendWorkItem] Exception: " + ex.getMessage(), ex);
                }
            }
            else {
                Crashlytics.getInstance().recordException(TAG, new Exception("Unknown action: "  +action));
            }
        } catch (Exception ex) {
             Log.e(TAG, "onReceive: ", ex);
        }
    }
}
