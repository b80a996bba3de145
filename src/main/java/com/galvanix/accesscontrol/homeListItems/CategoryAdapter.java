/*
 * Feeds a grid of tiles from a list of list item categories, one tile per category, each bound
 * through CategoryItemBinding. getView reuses a recycled tile when there is one, sets the
 * category's full name as the image's accessibility text, and loads the category photo with Glide,
 * or shows the launcher icon when the category has no photo URL.
 */
package com.galvanix.accesscontrol.homeListItems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.databinding.CategoryItemBinding;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.ListItemCategory;

import java.util.List;

/**
 * The home grid's tiles, one per list item category, each showing the category's picture.
 */
public class CategoryAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<ListItemCategory> mCategories;

    public CategoryAdapter(Context context, List<ListItemCategory> categories) {
        mContext = context;
        mCategories = categories;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tiles, so getItem and getView are never asked for a position.
        return mCategories == null ? 0 : mCategories.size();
    }

    @Override
    public ListItemCategory getItem(int position) {
        // Assumes a non-null list and a position below getCount; otherwise get throws.
        return mCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled tile is rebound rather than inflated again; bind only wraps the existing
        // view, so all of its contents are overwritten below.
        CategoryItemBinding binding = convertView == null
                ? CategoryItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : CategoryItemBinding.bind(convertView);
        ListItemCategory category = getItem(position);
        binding.image.setContentDescription(category.getFullName());
        // With a null or empty URL the icon is set directly; otherwise Glide shows the same icon
        // as a placeholder until the photo arrives.
        if (StringHelper.isNullOrEmpty(category.getPhotoUrl())) {
            binding.image.setImageResource(R.drawable.ic_launcher);
        } else {
            Glide.with(mContext).load(category.getPhotoUrl()).placeholder(R.drawable.ic_launcher).into(binding.image);
        }
        return binding.getRoot();
    }
}
