/*
 * Lists the stored objects of one Realm model class and lets the user filter them by a chosen
 * property. The model's simple class name arrives in the MODEL_NAME extra and is resolved to a
 * class in the openitemsdk communication package. getAllItems loads detached copies of every
 * stored object and caches them in allItems. Each change of the search text runs filterItems,
 * which rebuilds the adapter contents from that cache using the property picked in the spinner.
 * updateCount then shows the model name with the number of listed items.
 */
package com.galvanix.accesscontrol.modules.settings.options.realm;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.booking.channels.advanced.DisplayItemAdapter;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class ModelDetailActivity extends AppCompatActivity {

    private String modelName;
    TextView textViewModelName;
    /**
     * Cache of detached copies, filled lazily by getAllItems and never null after it returns.
     */
    private List<IDisplayItem> allItems = new ArrayList<>();
    DisplayItemAdapter itemsAdapter = null;
    /**
     * Stays null when the name does not resolve to a class.
     */
    Class classToUse = null;
    /**
     * Total size of the cache as of the last call to updateCount(); filtered counts are not stored
     * here.
     */
    int objectCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_model_detail);

        Intent intent = getIntent();
        modelName = intent.getStringExtra("MODEL_NAME");

        try {
            // Only the simple name is passed, so the class must live in this package; for example,
            // UserContract resolves to
            // com.galvanix.openitemsdk.helpers.communication.UserContract.
            classToUse = Class.forName("com.galvanix.openitemsdk.helpers.communication." + modelName);
        } catch (ClassNotFoundException cne) {
            Crashlytics.getInstance().recordException(cne);
        }
        textViewModelName = findViewById(R.id.textViewModelName);
        textViewModelName.setText(modelName);

        Spinner spinnerSearchOptions = findViewById(R.id.spinnerSearchOptions);

        ArrayAdapter<? extends CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.search_options, android.R.layout.simple_spinner_item);
        // Contacts get one extra search option, ContactTypeID, appended after the resource
        // options; getProperty handles it only for ContactContract items.
        if (classToUse != null && classToUse == ContactContract.class) {
            List<String> searchOptions = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.search_options)));
            searchOptions.add("ContactTypeID");
            adapter =  new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, searchOptions);
        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSearchOptions.setAdapter(adapter);

        SearchView searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // has already happened while typing.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // The spinner is read on every text change, so picking another property takes
                // effect at the next keystroke.
                String searchProperty = spinnerSearchOptions.getSelectedItem().toString();
                filterItems(newText, searchProperty);
                return true;
            }
        });
        // Both calls keep the search field expanded instead of collapsing it to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setIconified(false);

        ListView listView = findViewById(R.id.itemsListView);
        itemsAdapter = new DisplayItemAdapter(this, android.R.layout.simple_list_item_1, getAllItems());
        listView.setAdapter(itemsAdapter);
        // The header starts with the full, unfiltered count.
        updateCount();
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    private void filterItems(String query, String searchProperty) {
        // Clearing the text restores the full cached list and its total count.
        if (StringHelper.isNullOrEmpty(query)) {
            itemsAdapter.clear();
            itemsAdapter.addAll(getAllItems());
            itemsAdapter.notifyDataSetChanged();
            updateCount();
            return;
        }

        List<IDisplayItem> filteredList = new ArrayList<>();
        // Streams need API 24; both branches keep the same items in the same order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Matching is a case-insensitive substring test, so the query ab matches a Display
            // value of Cabin; items whose property is null are skipped.
            filteredList = getAllItems().stream().filter(item ->  getProperty(item, searchProperty) != null && getProperty(item, searchProperty).toLowerCase().contains(query.toLowerCase())).collect(Collectors.toList());
        } else {
            for (IDisplayItem item: getAllItems()) {
                if (getProperty(item, searchProperty) != null && getProperty(item, searchProperty).toLowerCase().contains(query.toLowerCase())) {
                    filteredList.add(item);
                }
            }
        }
        itemsAdapter.clear();
        itemsAdapter.addAll(filteredList);
        itemsAdapter.notifyDataSetChanged();
        // The header shows the filtered count, e.g. UserContract - 3, while objectCount keeps the
        // total.
        updateCount(filteredList.size());
    }

    private List<IDisplayItem> getAllItems() {
        // An empty cache is treated as not loaded, so a model with no stored rows is queried again
        // on every call.
        if (allItems == null || allItems.isEmpty()) {
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                // copyFromRealm detaches the results from the Realm, so the objects stay readable
                // after the instance is closed below.
                allItems = realm.copyFromRealm(realm.where(classToUse).findAll());
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }
        // Guarantees a non-null list for the adapter and the filter.
        if (allItems == null || allItems.isEmpty()) {
            allItems = new ArrayList<>();
        }
        return allItems;
    }

    private String getProperty(IDisplayItem item, String poperty) {
        // Unknown property names, and ContactTypeID on non-contact items, yield an empty string;
        // that never contains the non-empty query that reaches here, so such items drop out of the
        // filter.
        String result = "";
        switch (poperty) {
            case "Id":
                result = item._id();
                break;
            case "Display":
                result = item._display();
                break;
            case "DisplaySelect":
                result = item._displaySelect();
                break;
            case "Type":
                result = item._type();
                break;
            case "Code":
                result = item._code();
                break;
            case "Category":
                result = item._category();
                break;
            case "Description":
                result = item._description();
                break;
            case "ContactTypeID":
                if (item instanceof  ContactContract) {
                    // The value is turned into its string form so it can be substring-matched like
                    // the other properties.
                    result = String.valueOf(((ContactContract)item).realmGet$ContactTypeID());
                }
                break;
        }
        return result;
    }

    private void updateCount() {
        // Goes through getAllItems, so an empty cache is reloaded first.
        objectCount = getAllItems().size();
        if (textViewModelName != null) {
            // For 42 objects of ContactContract, the header reads ContactContract - 42.
            textViewModelName.setText(String.format("%s - %d", modelName, objectCount));
        }
    }

    private void updateCount(int count) {
        if (textViewModelName != null) {
            textViewModelName.setText(String.format("%s - %d", modelName, count));
        }
    }
}
