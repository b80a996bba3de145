/*
 * Shows a list of checkpoint access records in a RecyclerView, one row per record, with a text
 * search over them. The full list is kept as given, and a second reference, filteredList, holds
 * what is shown. It starts as the same list, and filter replaces it with a new list and then
 * notifies the view, so getItemCount and onBindViewHolder read the new contents. Each bound row
 * shows the barcode, the name and the access flag, plus an icon whose glyph and colour come from
 * the two access flags. The last row gets extra space at the bottom.
 */
package com.galvanix.accesscontrol.modules.settings.options.checkpointAccess;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.modules.checkpointaccess.CheckpointAccess;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;

public class CheckpointAccessAdapter extends RecyclerView.Adapter<CheckpointAccessAdapter.ViewHolder> {

    /**
     * Unfiltered source for every search; filter reads it but never changes it.
     */
    private final ArrayList<CheckpointAccess> checkpointAccessList;
    /**
     * Rows currently shown; positions passed to onBindViewHolder index into this list, and
     * getItemCount returns its size.
     */
    private ArrayList<CheckpointAccess> filteredList;
    private final boolean mSupported;

    /**
     * Both fields point at the same list until the first filter call, so changes to the caller's
     * list show up in the adapter until then; after that, filter always assigns a new list here.
     */
    public CheckpointAccessAdapter(ArrayList<CheckpointAccess> checkpointAccesses, boolean supported) {
        this.checkpointAccessList = checkpointAccesses;
        this.filteredList = checkpointAccesses;
        this.mSupported = supported;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkpoint_access_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The full list is used only if filteredList is null. If the lookup throws and exactly one
        // item is shown, that item is bound instead; otherwise the row's views keep whatever they
        // held before.
        CheckpointAccess checkpointAccess = null;
        try {
            if (filteredList != null) {
                checkpointAccess = filteredList.get(position);
            } else if (checkpointAccessList != null) {
                checkpointAccess = checkpointAccessList.get(position);
            }
        } catch (Exception e) {
            if (filteredList != null && filteredList.size() == 1) {
                checkpointAccess = filteredList.get(0);
            }
        }

        if (checkpointAccess != null) {
            try {
                holder.tvCheckpointID.setText(checkpointAccess.getCheckpointBarcode());
                holder.tvCheckpointName.setText(checkpointAccess.getCheckpointName());
                String access = "Has Access: " + checkpointAccess.isHasAccess();
                holder.tvCheckpointAccess.setText(access);
                // A success-coloured tick means the user has access and should have it. An
                // info-coloured tick means access exists but is not expected. A warning in the
                // error colour means access is missing, whatever shouldHaveAccess says.
                if (checkpointAccess.isHasAccess() && checkpointAccess.shouldHaveAccess()) {
                    holder.icAccess.setText(R.string.icon_tick);
                    if(holder.icAccess.getContext() != null)
                        holder.icAccess.setTextColor(holder.icAccess.getContext().getResources().getColor(R.color.success));
                } else if (checkpointAccess.isHasAccess()) {
                    holder.icAccess.setText(R.string.icon_tick);
                    if(holder.icAccess.getContext() != null)
                        holder.icAccess.setTextColor(holder.icAccess.getContext().getResources().getColor(R.color.colorInfo));
                } else {
                    holder.icAccess.setText(R.string.icon_warning);
                    if(holder.icAccess.getContext() != null)
                        holder.icAccess.setTextColor(holder.icAccess.getContext().getResources().getColor(R.color.error_color));
                }
                holder.icAccess.setTypeface(AppData.getInstance().getFontAwesome());
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        /*padding for last element*/
        //last index gets an extra bottom margin and a larger minimum height
        try {
            // Only the row at the last index of the shown list gets this; with a single item,
            // position 0 qualifies.
            if (filteredList != null && position == filteredList.size() - 1) {
                // Converts dp to pixels with rounding: at density 2.0 the margin is 56 × 2 + 0.5 =
                // 112.5, cast to 112 px, and the minimum height is 106 × 2 + 0.5 = 212.5, cast to
                // 212 px.
                float scale = holder.tvCheckpointID.getContext().getResources().getDisplayMetrics().density;

                // New params replace any the row layout had, set to full width and wrapped height.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, (int) (56 * scale + 0.5f));
                holder.lAccessPoint.setLayoutParams(layoutParams);
                holder.lAccessPoint.setMinHeight((int) (106 * scale + 0.5f));
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Used for the search feature
     */
    public void filter(String query) {
        // The query is lower-cased and trimmed, so "  Gate " matches a name containing "gate"; a
        // query of only spaces counts as empty and restores a copy of the full list.
        query = query.toLowerCase().trim();
        if (query.isEmpty()) {
            filteredList = new ArrayList<>(checkpointAccessList);
        } else {
            ArrayList<CheckpointAccess> _filteredList = new ArrayList<>();
            //Iterate through for name, barcode or ID
            for (CheckpointAccess checkpointAccess : checkpointAccessList) {
                // A record is kept if its name or barcode contains the query ignoring case, or if
                // the checkpoint ID as decimal text contains it, so "12" matches ID 312.
                if (checkpointAccess.getCheckpointName().toLowerCase().contains(query)
                        || checkpointAccess.getCheckpointBarcode().toLowerCase().contains(query)
                        || String.valueOf(checkpointAccess.getCheckpointID()).contains(query)) {
                    _filteredList.add(checkpointAccess);
                }
            }
            filteredList = _filteredList;
        }
        // Rebinds every row, since the new list can differ at any position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    /**
     * Looks up the row's views once at creation, so binding does not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCheckpointName;
        TextView tvCheckpointID;
        TextView tvCheckpointAccess;
        TextView icAccess;

        ConstraintLayout lAccessPoint;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCheckpointName = itemView.findViewById(R.id.tv_check_point_name);
            tvCheckpointID = itemView.findViewById(R.id.tv_check_point_id);
            tvCheckpointAccess = itemView.findViewById(R.id.tv_check_point_access);
            icAccess = itemView.findViewById(R.id.ic_access);

            lAccessPoint = itemView.findViewById(R.id.access_point);
        }
    }

}
