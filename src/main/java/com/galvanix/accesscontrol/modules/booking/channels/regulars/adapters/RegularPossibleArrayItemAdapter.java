/*
 * Binds RegularPossibleArrayItem rows (name, masked identifier, selection checkbox, facial image)
 * to a list view so the user can tick candidates. The constructor stores one list as both original
 * and items. getFilter later replaces items with a filtered subset and keeps original for
 * rebuilding, while getView and getCount read items, so the visible rows follow the last published
 * filter. Ticking a checkbox sets the item's Selected flag and shows btnOK only while at least one
 * visible item is selected.
 */
package com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.APIHelper;

import java.util.ArrayList;
import java.util.List;

public class RegularPossibleArrayItemAdapter extends ArrayAdapter<RegularPossibleArrayItem> {

    int layoutResourceId;
    private final Activity context;
    private ArrayList<RegularPossibleArrayItem> items;
    /**
     * Full unfiltered list; every filter pass searches this, so narrowing twice does not compound.
     */
    private final ArrayList<RegularPossibleArrayItem> original;

    /**
     * Assigned from outside; while it is null, checkbox changes only update the items and no
     * button is toggled.
     */
    public Button btnOK;

    public RegularPossibleArrayItemAdapter(Activity context, int layoutResourceId, ArrayList<RegularPossibleArrayItem> items) {
        super(context, layoutResourceId, items);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.original = items;
        this.items = items;
    }

    public View getView(int position, View view, ViewGroup parent) {

        if (view == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            view = inflater.inflate(layoutResourceId, parent, false);
        }

        TextView lblVisitorName = view.findViewById(R.id.lblRegularsVisitorName);
        lblVisitorName.setText(items.get(position).VisitorName);

        TextView lblPersonIdentifier = view.findViewById(R.id.lblRegularPersonIdentifier);
        lblPersonIdentifier.setText(items.get(position).getPersonIdentifierWithPossibleMask());

        CheckBox cbSelected = view.findViewById(R.id.cbRegularsSelected);
        // The checkbox carries the item itself rather than its position, so the listener updates
        // the right object even after items has been replaced by a later filter.
        cbSelected.setTag(items.get(position));
        cbSelected.setChecked(items.get(position).Selected);
        cbSelected.setOnCheckedChangeListener((checkBox, isChecked) -> {
            RegularPossibleArrayItem possibleRegular = (RegularPossibleArrayItem) checkBox.getTag();
            possibleRegular.Selected = isChecked;

            // Scans only the currently shown items, so a selected item hidden by the filter does
            // not keep btnOK visible.
            boolean optionSelected = false;
            for (int iSelected = 0, length = items.size(); iSelected < length; iSelected++) {
                if (items.get(iSelected).Selected) {
                    optionSelected = true;
                    break;
                }
            }

            if (btnOK != null){
                btnOK.setVisibility(optionSelected ? View.VISIBLE : View.GONE);
            }
        });


        ImageView image = view.findViewById(R.id.imgRegularsFacial);

        // The SDK helper builds the image URL from the person identifier, and Glide loads it into
        // this row's ImageView.
        String url = APIHelper.getVisitorFacialImageRawUrl(items.get(position).PersonIdentifier);
        Glide.with(context)
                .load(url)
                .into(image);

        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<RegularPossibleArrayItem> tempFilteredList = new ArrayList<>();

                // Null or empty text restores the full original list.
                if (constraint == null || constraint.toString().isEmpty()) {
                    filterResults.values = original;
                    //no filter
                } else {
                    //do filter
                    if (original != null && !original.isEmpty()) {
                        for (RegularPossibleArrayItem item : original) {
                            String searchString = item.toSearchString().toLowerCase();
                            // Spaces are removed from the typed text and both sides are
                            // lowercased, so 'Jo Sm' becomes 'josm' and matches any item whose
                            // search string contains it.
                            if (searchString.contains(constraint.toString().toLowerCase().replace(" ", ""))) {
                                tempFilteredList.add(item);
                            }
                        }
                    }
                    filterResults.values = tempFilteredList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swapping the reference and notifying makes getView and getCount work on the new
                // list.
                items = (ArrayList<RegularPossibleArrayItem>) results.values;
                notifyDataSetChanged();
            }

        };

        return filter;
    }
}
