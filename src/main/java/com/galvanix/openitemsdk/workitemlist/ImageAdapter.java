/*
 * Shows a list of Base64-encoded images in a RecyclerView, one row per string, with
 * ImageViewHolder doing the decoding. The adapter keeps a reference to the given list rather than
 * a copy. setData swaps that reference and redraws every row, and a null list shows no rows.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.openitemsdk.R;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {
    private List<String> mImages;
    /**
     * Created from the first parent's context and reused for every later row.
     */
    private LayoutInflater mInflater;

    //constructor to set data
    public ImageAdapter(List<String> images) {
        mImages = images;
    }

    /**
     * Replaces the reference only, so later changes to the passed list appear after the next
     * refresh.
     */
    public void setData(List<String> images) {
        mImages = images;
        //tell the recyclerview adapter that the data set has changed
        notifyDataSetChanged();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mInflater == null) {
            mInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        //use LayoutInflater to inflate custom layout from xml
        View rootView = mInflater.inflate(R.layout.image_list_item, parent, false);
        return new ImageViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        if (mImages != null) {
            holder.bind(mImages.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mImages == null ? 0 : mImages.size();
    }
}
