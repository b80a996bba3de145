/*
 * Supplies one row per entry of a WorkItemListItem.Controls array to an AdapterView and reads back
 * checkbox states. Each TagInfo caches its row view through a weak reference set in getView, and
 * getHashMapValues reads checked states from those same views, so a value exists only for checkbox
 * controls whose view was built and is still reachable.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.galvanix.openitemsdk.helpers.communication.TagInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ControlsAdapter extends BaseAdapter {
    private final WorkItemListItem.Controls controls;
    private final Context context;

    /**
     * controls.controls must be non-null, since getCount reads its length directly.
     */
    public ControlsAdapter(Context context, WorkItemListItem.Controls controls) {
        this.controls = controls;
        this.context = context;
    }

    @Override
    public int getCount() {
        return controls.controls.length;
    }

    @Override
    public Object getItem(int position) {
        return controls.controls[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TagInfo ti = controls.controls[position];
        View v = ti.control != null ? ti.control.get() : null;
        // Each control keeps its own view; a new view is built and bound only when the control
        // has none, so a recycled convertView is not reused for another control.
        if (v == null) {
            // Non-checkbox types get an empty view as their row view.
            if (ti.type.equalsIgnoreCase("checkbox")) {
                CheckBox checkBox = new CheckBox(context);
                checkBox.setText(ti.title);
                v = checkBox;
            } else {
                v = new View(context);
            }
            // Only a weak reference is kept, so once nothing else holds the view it can be
            // collected and the next getView builds a fresh, unchecked checkbox.
            ti.control = new WeakReference<>(v);
        }
        return v;
    }

    /**
     * Keys are TagInfo names; a duplicate name keeps the later control's value because HashMap.put
     * replaces it.
     */
    public HashMap<String, Object> getHashMapValues() {
        HashMap<String, Object> values = new HashMap<>();
        for (TagInfo ti : controls.controls) {
            if (ti.control != null) {
                if (ti.type.equalsIgnoreCase("checkbox")) {
                    Object isCheckedObject = ti.control.get();
                    if (isCheckedObject instanceof CheckBox) {
                        CheckBox isChecked = (CheckBox) isCheckedObject;
                        values.put(ti.name, isChecked.isChecked());
                    }
                }
            }
        }

        return values;
    }
}
