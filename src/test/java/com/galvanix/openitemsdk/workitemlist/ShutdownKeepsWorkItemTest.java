/*
 * Two tests cover how a work item is handled at device shutdown. The first signs in against a stub
 * server, opens a photo work item, takes a photo through the activity's control and creates
 * ShutdownHandlerService. It then broadcasts ACTION_SHUTDOWN and waits for
 * recovered_workitem_<guid>.json in storage. Next it runs UploadFilesTask and checks that the file
 * is removed and that the server received it as cancelled, carrying the same photo data. The
 * second test calls ShutDownReceiver directly for a completed work item and checks that the item
 * is not marked cancelled.
 */
package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.galvanix.accesscontrol.modules.Tabs;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemPhotoControl;
import com.garbezo.openitemcore.lib.storage.StorageManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** A device shutdown keeps the unfinished work item (marked cancelled), which the app's upload task sends to the server. */
@RunWith(RobolectricTestRunner.class)
public class ShutdownKeepsWorkItemTest {

    @Test
    public void unfinishedWorkItemKeptAtShutdownIsUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = Tabs.signedIn("{}");
        // a photo work item open, as the Work Items tab opens it, and the camera's picture taken
        WorkItemListItem item = new WorkItemListItem(new JSONObject("{\"WorkItemTemplateItemGuid\":\"t-photo\",\"Name\":\"Photo\",\"WorkItemType\":\"TakePhoto\"}"));
        // The current work item must be set before TakePhotoActivity is built, because its photo
        // control works on that item.
        OpenItemData.getInstance().setCurrentWorkItem(item.toWorkItem());
        OpenItemPhotoControl photo = Robolectric.buildActivity(TakePhotoActivity.class).setup().get().findViewById(R.id.photo);
        // The control receives raw image bytes. The uploaded copy is later compared with the
        // control's base64 form of them.
        photo.photoTaken(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // Read back after the photo was taken; its workItemGuid names the file the shutdown
        // writes.
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        // The service is created before the broadcast is sent, so it already exists when
        // ACTION_SHUTDOWN arrives.
        Robolectric.buildService(ShutdownHandlerService.class).create();

        app.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        File saved = new File(StorageManager.getInstance().getStorageDirectory(app),
                "recovered_workitem_" + workItem.workItemGuid + ".json");
        // The save may run off the test thread, so the test waits for the file to appear.
        Tabs.until(saved::exists);
        // as the Panic tab runs it once its recorder stops
        new OpenItemSDK.UploadFilesTask().execute("unknown");
        // The file disappearing from storage is the sign that the upload task has finished with
        // it.
        Tabs.until(() -> !saved.exists());
        JsonObject file = ((JsonArray) server.store.get("uploadedFiles")).get(0).getAsJsonObject();
        assertEquals(saved.getName(), file.get("FileName").getAsString());
        // The uploaded Content is the saved JSON as a string, so it is parsed again before its
        // fields are checked.
        JsonObject kept = JsonParser.parseString(file.get("Content").getAsString()).getAsJsonObject();
        assertEquals(workItem.workItemGuid.toString(), kept.get("workItemGuid").getAsString());
        assertTrue(kept.get("cancelled").getAsBoolean());
        // The photo is kept under additionalData.photo.PhotoData and must match the control's own
        // base64 form.
        assertEquals(photo.getPhotoBase64Image(), kept.getAsJsonObject("additionalData").getAsJsonObject("photo").get("PhotoData").getAsString());
        server.stop();
    }

    @Test
    public void completedWorkItemIsNotKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OpenItemSDK.context = new WeakReference<>(app);
        WorkItem workItem = new WorkItem();
        workItem.workItemGuid = UUID.randomUUID();
        // A non-null DateCompletedUTC marks the item as finished, which is why the receiver must
        // leave cancelled false.
        workItem.DateCompletedUTC = new java.util.Date();
        OpenItemData.getInstance().setCurrentWorkItem(workItem);
        new ShutDownReceiver().onReceive(app, new Intent(Intent.ACTION_SHUTDOWN));
        // Runs any work the receiver posted to the main looper before the flag is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(workItem.cancelled);
    }
}
