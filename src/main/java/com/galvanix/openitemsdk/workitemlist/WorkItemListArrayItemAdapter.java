/*
 * Recycler view adapter for work item list rows, each showing a subject, description, icon, and a
 * disclosure arrow when the item has children. For child items of a parent that enforces sequence,
 * it also shows a tick and an enabled or disabled background, both decided by
 * WorkItemWizardHelper. The adapter keeps the list given to its constructor, and swap refills that
 * same list before redrawing.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.UIHelper;

import java.util.ArrayList;

public class WorkItemListArrayItemAdapter extends RecyclerView.Adapter<WorkItemListArrayItemAdapter.ViewHolder> implements Filterable {

    public class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout relBackground;
        public TextView tvSubject;
        public TextView tvDescription;
        public ImageView ivIcon;
        public ImageView ivDisclosure;
        public TextView tvTick;

        public ViewHolder(View view) {
            super(view);
            relBackground = view.findViewById(R.id.rel_background);
            tvSubject = view.findViewById(R.id.tv_subject);
            tvDescription = view.findViewById(R.id.tv_description);
            ivIcon = view.findViewById(R.id.iv_icon);
            ivDisclosure = view.findViewById(R.id.iv_disclosure);
            tvTick = view.findViewById(R.id.tv_value_tick);
        }

    }

    /**
     * Copies the new items into the existing list instead of replacing the reference. As a result,
     * the list handed to the constructor changes too, and every row is redrawn.
     */
    public void swap(ArrayList<WorkItemListItem> workItemArray) {
        this.workItemArray.clear();
        this.workItemArray.addAll(workItemArray);
        notifyDataSetChanged();
    }

    public ArrayList<WorkItemListItem> workItemArray;

    public WorkItemListArrayItemAdapter(ArrayList<WorkItemListItem> listitems) {

        // The list is kept by reference, not copied.
        workItemArray = listitems;
    }

    @Override
    public WorkItemListArrayItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.workitemtemplateitem_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WorkItemListArrayItemAdapter.ViewHolder holder, int position) {

        WorkItemListItem item = workItemArray.get(position);


        // The work item name is preferred, falling back to Name when it is empty; an empty
        // description shows as blank.
        String subject = TextUtils.isEmpty(item.getWorkItemName()) ? item.Name : item.getWorkItemName();
        String description = TextUtils.isEmpty(item.WorkItemDescription) ? "" : item.WorkItemDescription;

        holder.tvSubject.setText(subject);
        holder.tvDescription.setText(description);
        if (item.getChildren().isEmpty()) {
            holder.ivDisclosure.setVisibility(View.INVISIBLE);
        } else {
            holder.ivDisclosure.setVisibility(View.VISIBLE);
        }

        boolean showsequence = OpenItemData.getInstance().parentWorkItemEnforceSequence();
        // Sequence markers appear only when the current parent enforces sequence and this row is
        // one of its children.
        if(WorkItemWizardHelper.isChildWorkItem(item) && showsequence){

            Context context =  holder.relBackground.getContext();
            holder.relBackground.setBackground(context.getDrawable( WorkItemWizardHelper.shouldDisable(item) ? R.drawable.border_bottom_grey_disabled : R.drawable.border_bottom_grey));

            boolean isSection = WorkItemWizardHelper.isChildComplete(item);

            holder.tvTick.setVisibility(View.VISIBLE);
            // The tick is enabled while the child is incomplete and disabled once it is complete.
            holder.tvTick.setEnabled(!isSection);
        } else {
            // Rows are recycled, so the tick and background are reset here for rows without
            // sequence markers.
            holder.tvTick.setVisibility(View.GONE);
            Context context =  holder.relBackground.getContext();
            holder.relBackground.setBackground(context.getDrawable( R.drawable.border_underline));
        }

        UIHelper.loadImage(holder.ivIcon, item);
    }

    @Override
    public int getItemCount() {
        return workItemArray.size();
    }

    @Override
    public Filter getFilter() {
        return null;
    }
}
