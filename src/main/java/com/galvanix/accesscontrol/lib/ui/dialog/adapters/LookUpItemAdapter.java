/*
 * Wraps each lookup item in a LookupItem that carries a selected flag. ArrayAdapter draws the rows
 * with the platform's single-choice layout and each item's toString text. Each row's check mark is
 * then set from that flag, not from the list view's own choice state.
 */
package com.galvanix.accesscontrol.lib.ui.dialog.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;

import com.galvanix.accesscontrol.lib.ui.dialog.model.LookupItem;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists lookup items as single-choice rows; itemSelected marks one row and clears the others.
 */
public class LookUpItemAdapter extends ArrayAdapter<LookupItem> {

    public LookUpItemAdapter(Context context, List<LookupItemContract> items) {
        super(context, android.R.layout.simple_list_item_single_choice, wrap(items));
    }

    /**
     * A null list gives an empty adapter instead of failing, and each element, null ones included,
     * becomes its own row.
     */
    private static List<LookupItem> wrap(List<LookupItemContract> items) {
        List<LookupItem> result = new ArrayList<>();
        if (items != null) {
            for (LookupItemContract item : items) {
                result.add(new LookupItem(item));
            }
        }
        return result;
    }

    /**
     * Sets every row's flag, true only at position, so a position outside 0..getCount()-1 clears
     * them all before the redraw.
     */
    public void itemSelected(int position) {
        for (int i = 0; i < getCount(); i++) {
            LookupItem item = getItem(i);
            if (item != null) {
                item.setSelected(i == position);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        LookupItem item = getItem(position);
        if (view instanceof CheckedTextView && item != null) {
            ((CheckedTextView) view).setChecked(item.isSelected());
        }
        return view;
    }
}
