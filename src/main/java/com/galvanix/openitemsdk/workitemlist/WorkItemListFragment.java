package com.galvanix.openitemsdk.workitemlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The Work Items tab of guard builds: the client's work item templates from the server. A template
 * with steps opens its steps; any other opens the screen of its kind (activityToCreate) on a new
 * current work item.
 */
public class WorkItemListFragment extends Fragment {
    public static final String WORK_ITEM_TEMPLATES_PATH = "WorkItemTemplateItems/GridList";
    private static final String TAG = "WorkItemListFragment";

    /**
     * The list the adapter shows and that taps index into. show refills it in place.
     */
    private final ArrayList<WorkItemListItem> mShown = new ArrayList<>();
    private WorkItemListArrayItemAdapter mAdapter;
    private SwipeRefreshLayout mRefresh;
    private TextView mEmpty;
    private WorkItemListItem mParent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_item_list, container, false);
        RecyclerView recycler = view.findViewById(R.id.recycler_work_items);
        mRefresh = view.findViewById(R.id.swipe_refresh_container);
        mEmpty = view.findViewById(R.id.tv_empty);
        mAdapter = new WorkItemListArrayItemAdapter(new ArrayList<>());
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(mAdapter);
        // The detector only reports whether a touch was a single tap, so scrolls and other
        // gestures fall through to the list.
        GestureDetector tap = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        recycler.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                // Intercepting only on a tap keeps scrolling working. A tap is consumed even when
                // its position is invalid.
                if (child != null && tap.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(child);
                    // The position can be -1 (NO_POSITION) or stale while the list is changing, so
                    // it is range-checked against mShown.
                    if (position >= 0 && position < mShown.size()) {
                        open(mShown.get(position));
                    }
                    return true;
                }
                return false;
            }
        });
        mRefresh.setOnRefreshListener(this::load);
        // The template cache lives in OpenItemData and outlives this fragment. It is refetched
        // only when empty or on pull to refresh.
        if (OpenItemData.getInstance().workItemListItemsCache.isEmpty()) {
            load();
        } else {
            show(null);
        }
        return view;
    }

    /** Fetches the client's work item templates and shows the top level. */
    void load() {
        mRefresh.setRefreshing(true);
        HttpClientHelper.volleyGET(OpenItemData.getInstance().getBaseUrl() + WORK_ITEM_TEMPLATES_PATH, result -> {
            // The response can arrive after the fragment is detached, when getString and the views
            // are no longer usable, so it is dropped.
            if (!isAdded()) return;
            mRefresh.setRefreshing(false);
            JSONArray templates = result.JSONArrayResult;
            // On error, the cache and the list shown are left as they were, and only the message
            // appears.
            if (result.Error != null || templates == null) {
                mEmpty.setText(getString(R.string.work_items_not_loaded));
                mEmpty.setVisibility(View.VISIBLE);
                return;
            }
            ArrayList<WorkItemListItem> items = new ArrayList<>();
            try {
                for (int i = 0; i < templates.length(); i++) {
                    items.add(new WorkItemListItem(templates.getJSONObject(i)));
                }
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
            // The cache is replaced only after a fetch that returned an array, and the view always
            // goes back to the top level.
            OpenItemData.getInstance().workItemListItemsCache.clear();
            OpenItemData.getInstance().workItemListItemsCache.addAll(items);
            show(null);
        });
    }

    /** Shows the steps of parent, or the top level when parent is null. */
    private void show(WorkItemListItem parent) {
        mParent = parent;
        mShown.clear();
        if (parent != null) {
            // Steps appear in the parent template's own order.
            mShown.addAll(parent.getChildren());
        } else {
            for (WorkItemListItem item : OpenItemData.getInstance().workItemListItemsCache) {
                // Steps can be reached only through their parent, so they are left out of the top
                // level.
                if (!WorkItemWizardHelper.isChildWorkItem(item)) {
                    mShown.add(item);
                }
            }
        }
        mAdapter.swap(mShown);
        // The text is reset because a failed load may have left the error text here.
        mEmpty.setText(getString(R.string.work_items_empty));
        mEmpty.setVisibility(mShown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void open(WorkItemListItem item) {
        // Opening a template with steps creates fresh work items for it and for each step,
        // replacing any earlier parent's progress.
        if (!item.getChildren().isEmpty()) {
            WorkItem parent = item.toWorkItem();
            OpenItemData.getInstance().parentWorkItem = parent;
            OpenItemData.getInstance().childWorkItems = new ArrayList<>();
            for (WorkItemListItem step : item.getChildren()) {
                OpenItemData.getInstance().childWorkItems.add(step.toWorkItem());
            }
            show(item);
            return;
        }
        // Inside a parent that enforces its sequence, tapping a step that is done, or that comes
        // after an unfinished step, does nothing.
        if (mParent != null && OpenItemData.getInstance().parentWorkItemEnforceSequence()
                && WorkItemWizardHelper.shouldDisable(item)) {
            return;
        }
        // Set before the screen starts, because AccessTransactionActivity reads the current work
        // item in onCreate.
        OpenItemData.getInstance().setCurrentWorkItem(item.toWorkItem());
        Intent intent = new Intent(getActivity(), item.activityToCreate());
        intent.putExtra("EXTRAS_WorkItemSystemTypeID", item.WorkItemSystemTypeID);
        // The title falls back to the template's Name when getWorkItemName is null or empty.
        intent.putExtra("EXTRAS_TITLE", StringHelper.isNullOrEmpty(item.getWorkItemName()) ? item.Name : item.getWorkItemName());
        startActivity(intent);
    }

    /** Back from a parent's steps returns to the top level; true when it did. */
    public boolean onBackPressed() {
        if (mParent == null) return false;
        // Leaving the steps drops the parent. childWorkItems stay until another parent is opened.
        OpenItemData.getInstance().parentWorkItem = null;
        show(null);
        return true;
    }
}
