/*
 * Shows each box as a row with its barcode, its dimensions-and-weight text and a validity tick.
 * Taps on those views go to a single BoxDimensionsItemListener, together with the row's position
 * at the time of the tap. The adapter keeps the caller's list object itself. add, remove, moveItem
 * and swap change that list and then send the matching RecyclerView notification, so the view and
 * the data stay in step.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.openitemsdk.R;

import java.util.ArrayList;

/**
 * This is the Adapter that adapts the data model to the Views in the RecyclerView.
 */
public class BoxDimensionsAdapter extends RecyclerView.Adapter<BoxDimensionsAdapter.ViewHolder> {
    /**
     * This is the same list object the constructor received; changing it directly without a notify
     * call leaves the displayed rows out of step.
     */
    public ArrayList<BoxDimensionsItem> rows;
    public BoxDimensionsItemListener onClickListener;

    public void add(int position, BoxDimensionsItem boxDimensionsItem) {
        rows.add(position, boxDimensionsItem);
        notifyItemInserted(position);
    }

    /**
     * indexOf matches with equals, which BoxDimensionsItem does not override, so only the very
     * same instance is found.
     */
    public void remove(BoxDimensionsItem item) {
        int position = rows.indexOf(item);
        rows.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Removes the row first and then inserts it into the shortened list. For rows A, B, C, moving
     * 0 to 2 gives B, C, A; toPosition must fit the list after removal.
     */
    public void moveItem(int fromPosition, int toPosition) {
        BoxDimensionsItem item = rows.remove(fromPosition);

        rows.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Replaces every row with the given ones and redraws the whole list rather than animating
     * single changes.
     */
    public void swap(ArrayList<BoxDimensionsItem> boxDimensionsItemArrayList) {
        rows.clear();
        rows.addAll(boxDimensionsItemArrayList);
        notifyDataSetChanged();
    }

    public BoxDimensionsAdapter(ArrayList<BoxDimensionsItem> data, BoxDimensionsItemListener listener) {
        this.rows = data;
        this.onClickListener = listener;
    }

    public interface RecyclerClickListener {
        void onItemClick(View view, int position);
    }

    public interface BoxDimensionsItemListener {
        void scanBoxOnClick(View v, int position);

        void enterBoxOnClick(View v, int position);

        void enterBoxValidOnClick(View v, int position);

        void boxDimensionsOnClick(View v, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvScanBox;
        public TextView tvEnterBox;
        public TextView tvEnterBoxValid;
        public TextView tvBoxDimensions;

        public ViewHolder(View itemView) {
            super(itemView);

            // look up the row's views
            tvScanBox = itemView.findViewById(R.id.tv_scan_box);
            tvEnterBox = itemView.findViewById(R.id.tv_enter_box);
            tvBoxDimensions = itemView.findViewById(R.id.tv_box_dimensions);
            tvEnterBoxValid = itemView.findViewById(R.id.tv_box_tick);

            // handle onClick events
            tvScanBox.setOnClickListener(v -> BoxDimensionsAdapter.this.onClickListener.scanBoxOnClick(v, getAdapterPosition()));
            // Positions are read when the tap happens, not when the holder is bound, so they
            // follow later inserts, removals and moves. getAdapterPosition can return
            // RecyclerView.NO_POSITION while a row is being removed.
            tvEnterBox.setOnClickListener(v -> BoxDimensionsAdapter.this.onClickListener.enterBoxOnClick(v, getAdapterPosition()));
            tvBoxDimensions.setOnClickListener(v -> BoxDimensionsAdapter.this.onClickListener.boxDimensionsOnClick(v, getAdapterPosition()));
            tvEnterBoxValid.setOnClickListener(v -> BoxDimensionsAdapter.this.onClickListener.enterBoxValidOnClick(v, getAdapterPosition()));
        }
    }

    /**
     * Required method for creating the viewholder
     * objects.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // create a new view
        View v = inflater.inflate(R.layout.load_document_boxes_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Required method that binds the data to the viewholder.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // get the data model based on position
        BoxDimensionsItem item = rows.get(position);

        // set item
        String dimensionsString = item.toString();
        holder.tvEnterBox.setText(item.barcode);
        holder.tvBoxDimensions.setText(dimensionsString);
        // The tick is enabled when the item is not valid. An enabled tick therefore marks a box
        // that lacks a barcode or a positive width, height, length or kilos.
        holder.tvEnterBoxValid.setEnabled(!item.isValid());
    }

    /**
     * Required method for determining the size of the data set.
     */
    @Override
    public int getItemCount() {
        return rows.size();
    }

}
