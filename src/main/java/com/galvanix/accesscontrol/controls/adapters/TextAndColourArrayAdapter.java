/*
 * The closed view and each drop-down row both go through one bind step, which runs after
 * ArrayAdapter inflates or recycles the row from the given layout. That step writes the item's
 * display text and paints its swatch with the first value that parses as a colour.
 */
package com.galvanix.accesscontrol.controls.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;

import java.util.List;

/**
 * Colour choices shown as their name beside a swatch of the colour (its code when that is a
 * colour value, else its name; none when neither is one).
 */
public class TextAndColourArrayAdapter extends ArrayAdapter<IDisplayItem> {

    public TextAndColourArrayAdapter(Context context, int resource, int textViewResourceId, List<IDisplayItem> items) {
        super(context, resource, textViewResourceId, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return bind(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return bind(super.getDropDownView(position, convertView, parent), position);
    }

    private View bind(View view, int position) {
        IDisplayItem item = getItem(position);
        // Both ids must exist in the row layout given as resource, or findViewById returns null
        // and the setters below throw when an item is present.
        TextView text = view.findViewById(R.id.autoCompleteItem);
        View swatch = view.findViewById(R.id.item_colour);
        // A null item skips binding, so a recycled view keeps the text and colour it showed
        // before.
        if (item != null) {
            text.setText(item._display());
            swatch.setBackgroundColor(parseColour(item));
        }
        return view;
    }

    private static int parseColour(IDisplayItem item) {
        // The code is tried before the display name, and the first one that parses is used.
        for (String value : new String[]{item._code(), item._display()}) {
            try {
                if (value != null) {
                    // Spaces are stripped and the text is lowercased, so " Light Gray " becomes
                    // "lightgray", a name Color.parseColor accepts, and "#FF0000" parses as red. A
                    // failed parse is caught and the next value is tried.
                    return Color.parseColor(value.trim().replace(" ", "").toLowerCase());
                }
            } catch (IllegalArgumentException ignored) {
            }
        }
        // Transparent means no visible swatch when both values are null or neither parses.
        return Color.TRANSPARENT;
    }
}
