/*
 * Shows a searchable list of lookup items on top of the generic realm selection template. The
 * adapter renders each item with an icon loaded by Glide from an address built from the item code,
 * plus its name and a short description. Its filter searches within the group name passed in the
 * intent and falls back to the full list on an empty query.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.GenericRealmSelectionTemplateActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LookupItemRealmSelectionActivity extends GenericRealmSelectionTemplateActivity<LookupItemRealmSelectionActivity.LookupItemSelectionAdapter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] source, String input) {
        super.BarcodeProcessGeneric(source, input);
    }

    @Override
    public LookupItemSelectionAdapter onAdapterRequired(ArrayList<IDisplayItem> items, String filterCriteria) {
        return new LookupItemSelectionAdapter(items, filterCriteria);
    }

    @Override
    protected boolean shouldConfirmRefreshRealmData() {
        return true;
    }

    public class LookupItemSelectionAdapter extends GenericRealmSelectionAdapterTemplate<LookupItemSelectionAdapter.ViewHolder>{

        public LookupItemSelectionAdapter(ArrayList<IDisplayItem> list, String filter) {
            super(list, filter);

            // Row creation and binding go to the template through a listener instead of adapter
            // method overrides.
            setListener(new GenericRealmSelectionAdapterTemplateListener() {
                @Override
                public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lookup_selection_item, parent, false);
                    return new LookupItemSelectionAdapter.ViewHolder(v);
                }
                @Override
                public void onBindViewHolder(Object holder, int position, IDisplayItem iDisplayItem) {
                    LookupItemSelectionAdapter.ViewHolder workListItemViewHolder = (LookupItemSelectionAdapter.ViewHolder)holder;

                    LookupItemContract workListItem = (LookupItemContract) iDisplayItem;
                    // The icon address is a fixed image path, then the item code, then ".png";
                    // Glide loads it into the row's icon view.
                    String url = "https://cdn.lookup-assets.example/Content/Images/flaticons/" + workListItem.realmGet$Code() + ".png";
                    Glide.with(workListItemViewHolder.icLookupItem.getContext()).load(url).into(workListItemViewHolder.icLookupItem);
                    workListItemViewHolder.tvDisplayName.setText(workListItem.realmGet$Name());

                    if (workListItemViewHolder.tvDetails != null) {
                        if (!StringHelper.isNullOrEmpty(workListItem.realmGet$Description())) {
                            workListItemViewHolder.tvDetails.setVisibility(View.VISIBLE);
                            // If the description contains Title="...", only that attribute value
                            // is shown; for example `<Item Title="Blue crate" />` shows "Blue
                            // crate". Remaining text containing "<" or "/>" is treated as markup
                            // and hidden. Plain text is shown trimmed.
                            String descriptionExtracted = workListItem.realmGet$Description();

                            // support descriptions given as XML with a Title attribute:
                            Pattern titlePattern = Pattern.compile("Title=\"([^\"]*)\"");
                            Matcher titleMatcher = titlePattern.matcher(descriptionExtracted);
                            if (titleMatcher.find()) {
                                descriptionExtracted = titleMatcher.group(1);
                            }
                            if (descriptionExtracted != null &&
                                    (descriptionExtracted.contains("<") || descriptionExtracted.contains("/>"))) {
                                descriptionExtracted = null;
                            }
                            if (descriptionExtracted != null) {
                                workListItemViewHolder.tvDetails.setText(descriptionExtracted.trim());
                            } else {
                                workListItemViewHolder.tvDetails.setVisibility(View.GONE);
                            }
                        } else {
                            workListItemViewHolder.tvDetails.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
        /**
         * The holder maps the subject, body and icon views of the lookup_selection_item layout.
         */
        public class ViewHolder extends GenericRealmSelectionAdapterTemplate.ViewHolder {
            public TextView tvDisplayName;
            public TextView tvDetails;
            public ImageView icLookupItem;

            public ViewHolder(View view) {
                super(view);
                tvDisplayName = view.findViewById(R.id.tv_subject);
                tvDetails = view.findViewById(R.id.tv_body);
                icLookupItem = view.findViewById(R.id.ic_lookup_item);
            }
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    FilterResults results = new Filter.FilterResults();
                    List<IDisplayItem> list = new ArrayList<IDisplayItem>();

                    // A non-empty query searches within the group name taken from the intent
                    // extra, collects the matches into the list and sorts them by their compareTo
                    // order. A null or empty query restores the original list.
                    if (charSequence != null && !charSequence.toString().isEmpty()) {
                        String parameter = getIntent().getStringExtra(GenericRealmSelectionTemplateActivity.PROPERTY_GROUP_NAME);

                        RealmHelper.findLookupItemsBySearchTextWithCallback(charSequence.toString(), parameter, iDisplayItems -> {
                            // The list is cleared before adding, so it holds only the most recent
                            // callback's results.
                            list.clear();
                            list.addAll(iDisplayItems);
                        });

                        // order using the natural order:
                        Collections.sort(list, (a, b) -> {
                            return a.compareTo(b);
                        });

                        results.values = list;
                    } else {
                        results.values = LookupItemSelectionAdapter.this.original;
                    }
                    return results;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The filtered list replaces genericList and the whole list is redrawn.
                    genericList = (ArrayList<IDisplayItem>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }
    }
}
