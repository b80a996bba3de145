/*
 * Serves three work item templates from a stub server and hosts WorkItemListFragment until its
 * list fills. It then taps the first row and checks that WeighBridgeTransactionActivity is started
 * with the current work item set to template "a1". The SDK's statics (context, context provider,
 * preferences and base URL) point the fragment at the stub server. The cache is cleared, so the
 * templates must come from the server.
 */
package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.AppPreferences;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.google.gson.JsonParser;

import java.lang.ref.WeakReference;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StubServer;

/** The Work Items tab lists the client's work item templates from the server and opens their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkItemListFragmentTest {
    private StubServer server;

    @After
    public void stop() {
        // Runs after the test even when an assertion failed, so the stub server's port is
        // released.
        if (server != null) server.stop();
    }

    @Test
    public void templatesLoadAndATemplateOpensTheScreenOfItsKind() throws Exception {
        server = new StubServer().start(0);
        // a1 is a Weighbridge template, a2 has a type the list may not know, and a3 names a2 as
        // its parent.
        server.store.put("list:workitemtemplateitems/gridlist", JsonParser.parseString("["
                + "{\"WorkItemTemplateItemGuid\":\"a1\",\"Name\":\"Weighbridge\",\"WorkItemType\":\"Weighbridge\",\"WorkItemSystemTypeID\":7},"
                + "{\"WorkItemTemplateItemGuid\":\"a2\",\"Name\":\"Gate\",\"WorkItemType\":\"SomethingNew\"},"
                + "{\"WorkItemTemplateItemGuid\":\"a3\",\"Name\":\"Step\",\"WorkItemType\":\"Signature\",\"ParentWorkItemTemplateItemGuid\":\"a2\"}]").getAsJsonArray());
        Application app = RuntimeEnvironment.getApplication();
        OpenItemSDK.context = new WeakReference<>(app);
        // Supplies the application as context and null for both location and main activity.
        OpenItemSDK.contextProvider = new OpenItemSDK.ContextProvider() {
            @Override
            public android.content.Context onContextRequired() {
                return app;
            }

            @Override
            public android.location.Location onLocationRequired() {
                return null;
            }

            @Override
            public android.app.Activity onMainActivityRequired() {
                return null;
            }
        };
        AppPreferences.init(app);
        OpenItemData.getInstance().setBaseUrl(server.baseUrl());
        // Cleared so that templates cached by an earlier test cannot satisfy the wait below.
        OpenItemData.getInstance().workItemListItemsCache.clear();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WorkItemListFragment fragment = new WorkItemListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_work_items);
        // Up to 400 rounds, each advancing the main looper by 50 ms and sleeping 10 ms of real
        // time so the background request can post its result. The loop stops as soon as the
        // adapter has rows.
        for (int i = 0; i < 400 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // the step is shown under its parent, not at the top level
        assertEquals(2, list.getAdapter().getItemCount());
        // The cache holds all three templates, including the child a3 that is not shown at the top
        // level.
        assertEquals(3, OpenItemData.getInstance().workItemListItemsCache.size());

        // Measured and laid out at 480×800 so the RecyclerView creates row views; without this,
        // getChildAt(0) has no row to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View first = list.getChildAt(0);
        long now = android.os.SystemClock.uptimeMillis();
        float y = first.getTop() + first.getHeight() / 2f;
        // A down event and then an up event 10 ms later, both at x 10 and the row's vertical
        // centre, make a tap on the first row.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_UP, 10, y, 0));

        // Robolectric records activities started from the host activity; the tap must have started
        // one.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(WeighBridgeTransactionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("a1", OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemTemplateItemGuid);
    }
}
