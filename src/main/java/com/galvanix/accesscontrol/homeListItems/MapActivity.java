/*
 * Lists the list items that have coordinates, reusing the category detail layout with search and
 * add hidden. Tapping a row builds a geo: URI from the item's latitude, longitude and title and
 * opens it with ACTION_VIEW, only when some installed app can handle it.
 */
package com.galvanix.accesscontrol.homeListItems;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvanix.accesscontrol.databinding.CategoryDetailViewBinding;
import com.galvanix.openitemsdk.helpers.communication.ListItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The list items that have a location; choosing one shows it in the device's map app.
 */
public class MapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CategoryDetailViewBinding binding = CategoryDetailViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.textViewCategoryTitle.setText("Map");
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnAdd.setVisibility(View.GONE);
        binding.searchView.setVisibility(View.GONE);
        binding.loadingProgressBar.setVisibility(View.GONE);

        List<ListItem> located = new ArrayList<>();
        List<ListItem> all = RealmHelper.findListItems();
        for (int i = 0; all != null && i < all.size(); i++) {
            // An item counts as located when either coordinate is non-zero, so one stored at
            // exactly 0,0 is treated as having no location.
            if (all.get(i).getLatitude() != 0 || all.get(i).getLongitude() != 0) {
                located.add(all.get(i));
            }
        }
        binding.recyclerViewContacts.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewContacts.setAdapter(new ListItemAdapter(located, item -> {
            // Locale.US keeps the decimal point a period, and %f writes six decimals; for
            // -33.9249, 18.4241 and "Main Gate" this gives
            // geo:-33.924900,18.424100?q=-33.924900,18.424100(Main%20Gate), the title naming the
            // pin.
            Uri uri = Uri.parse(String.format(Locale.US, "geo:%f,%f?q=%f,%f(%s)", item.getLatitude(), item.getLongitude(),
                    item.getLatitude(), item.getLongitude(), Uri.encode(item.getTitle())));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Without a map app, resolveActivity returns null and the tap is ignored rather than
            // letting startActivity throw ActivityNotFoundException.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }));
    }
}
