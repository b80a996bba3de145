package com.galvanix.accesscontrol.modules.booking.channels.advanced;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;

import java.util.List;

/**
 * Shows a list of IDisplayItem in an ArrayAdapter, writing each item's _displaySelect() text into
 * the standard text1 view of the given row layout. Recycled rows are reused, and new rows are
 * inflated from that layout.
 */
public class DisplayItemAdapter extends ArrayAdapter<IDisplayItem> {
    private final int resourceLayout;
    private final Context mContext;

    public DisplayItemAdapter(@NonNull Context context, int resource, @NonNull List<IDisplayItem> objects) {
        super(context, resource, objects);
        resourceLayout = resource;
        mContext = context;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // If view is null then initialize the view to resource
        if(convertView == null){
            // Inflated without a parent, so layout parameters from the row's root element are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(resourceLayout, null);
        }

        IDisplayItem iDisplayItem = getItem(position);
        if(iDisplayItem != null)
        {
            TextView option1 = convertView.findViewById(android.R.id.text1);

            // If the layout has no text1 view, the row is returned as inflated, with no text set.
            if(option1 != null)
            {
                option1.setText(iDisplayItem._displaySelect());
            }
        }
        return convertView;
    }
}
