/*
 * Shows one category's list items, or every list item when CATEGORY_GUID is "search", and narrows
 * the shown rows by the search text as the user types. onCreate reads the intent extras, builds
 * mItems from RealmHelper's list items once, then hands filtering to show, which rebuilds the
 * adapter for each query. Category membership comes from AdditionalListItemCategory links: an item
 * is in the category when some link pairs its guid with CATEGORY_GUID.
 */
package com.galvanix.accesscontrol.homeListItems;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvanix.accesscontrol.databinding.CategoryDetailViewBinding;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AdditionalListItemCategory;
import com.galvanix.openitemsdk.helpers.communication.ListItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The list items of one home category (CATEGORY_GUID), or with CATEGORY_GUID "search" the items
 * that hold the search text; the search box narrows either list.
 */
public class CategoryDetailView extends AppCompatActivity {
    private CategoryDetailViewBinding binding;
    /**
     * Starts empty, so show works even when RealmHelper returns no items; in search mode it is
     * replaced by the list RealmHelper returned.
     */
    private List<ListItem> mItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CategoryDetailViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.textViewCategoryTitle.setText(getIntent().getStringExtra("CATEGORY_TITLE"));
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnAdd.setVisibility(View.GONE);
        binding.recyclerViewContacts.setLayoutManager(new LinearLayoutManager(this));

        String categoryGuid = getIntent().getStringExtra("CATEGORY_GUID");
        List<ListItem> all = RealmHelper.findListItems();
        if (all != null) {
            // In search mode no category filtering happens; the initial search text alone narrows
            // the full list.
            if ("search".equals(categoryGuid)) {
                mItems = all;
            } else {
                // Collects the guids of items linked to the category; a set keeps an item from
                // being added twice when several links name the same pair.
                Set<String> inCategory = new HashSet<>();
                List<AdditionalListItemCategory> links = RealmHelper.findAdditionalListItemCategories();
                for (int i = 0; links != null && i < links.size(); i++) {
                    // Category guids are compared ignoring case; a null categoryGuid matches no
                    // link, so the screen is empty.
                    if (links.get(i).getListItemCategoryGuid() != null && links.get(i).getListItemCategoryGuid().equalsIgnoreCase(categoryGuid)) {
                        inCategory.add(links.get(i).getListItemGuid());
                    }
                }
                // Walks all, not the links, so the category's items keep RealmHelper's order, and
                // items with no matching link are left out.
                for (ListItem item : all) {
                    if (inCategory.contains(item.getListItemGuid())) {
                        mItems.add(item);
                    }
                }
            }
        }
        binding.loadingProgressBar.setVisibility(View.GONE);
        // Filters on every keystroke as well as on submit, so the list follows the text as it is
        // typed.
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                show(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                show(newText);
                return true;
            }
        });
        String search = getIntent().getStringExtra("CATEGORY_SEARCH_TEXT");
        binding.searchView.setQuery(search, false);
        // Filters once with the search text passed in, so the list appears even before any change
        // to the box; with no extra, every item in mItems is shown.
        show(search);
    }

    private void show(String search) {
        // Trimmed and lowercased in the device locale, so " Gym " matches an item titled "GYM
        // Hall"; a null or blank query keeps every item.
        String text = search == null ? "" : search.trim().toLowerCase(Locale.getDefault());
        List<ListItem> shown = new ArrayList<>();
        for (ListItem item : mItems) {
            // Matches against title, subtitle, keywords and description joined with spaces, so a
            // query can also match across the end of one field and the start of the next.
            String haystack = (item.getTitle() + " " + item.getSubTitle() + " " + item.getKeywords() + " " + item.getDescription()).toLowerCase(Locale.getDefault());
            if (StringHelper.isNullOrEmpty(text) || haystack.contains(text)) {
                shown.add(item);
            }
        }
        // A new adapter is built for every query; its click listener is null, so tapping a row
        // here does nothing.
        binding.recyclerViewContacts.setAdapter(new ListItemAdapter(shown, null));
    }
}
