package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.garbezo.openitemcore.lib.storage.StorageManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A device shutdown keeps the unfinished work item (marked cancelled) among the files to upload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShutdownKeepsWorkItemTest {

    @Test
    public void unfinishedWorkItemIsSavedForUploadWhenTheDeviceShutsDown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OpenItemSDK.context = new WeakReference<>(app);
        WorkItem workItem = new WorkItem();
        workItem.workItemGuid = UUID.randomUUID();
        OpenItemData.getInstance().setCurrentWorkItem(workItem);
        Robolectric.buildService(ShutdownHandlerService.class).create();

        app.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        File saved = new File(StorageManager.getInstance().getStorageDirectory(app),
                "uploads/recovered_workitem/" + workItem.workItemGuid + ".json");
        for (int i = 0; i < 100 && !saved.exists(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(saved.exists());
        String json = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
        assertTrue(json.contains(workItem.workItemGuid.toString()));
        assertTrue(workItem.cancelled);
    }

    @Test
    public void completedWorkItemIsNotKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OpenItemSDK.context = new WeakReference<>(app);
        WorkItem workItem = new WorkItem();
        workItem.workItemGuid = UUID.randomUUID();
        workItem.DateCompletedUTC = new java.util.Date();
        OpenItemData.getInstance().setCurrentWorkItem(workItem);
        new ShutDownReceiver().onReceive(app, new Intent(Intent.ACTION_SHUTDOWN));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(workItem.cancelled);
    }
}
