/*
 * Shows the replies of one support ticket as rows, each with the reply text, its creation date
 * and, when the reply has a photo, that photo loaded with Glide from the server's base URL.
 * onBindViewHolder passes the entry at the row's position to ViewHolder.bind, which fills the
 * three views.
 */
package com.galvanix.accesscontrol.modules.support.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.support.model.TicketHistory;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.List;
import java.util.Objects;

public class SupportHistoryAdapter extends RecyclerView.Adapter<SupportHistoryAdapter.ViewHolder> {
    private final List<TicketHistory> mHistory;

    public SupportHistoryAdapter(List<TicketHistory> history) {
        mHistory = history;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.support_ticket_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TicketHistory ticketHistory = mHistory.get(position);
        holder.bind(ticketHistory);
    }

    @Override
    public int getItemCount() {

        // Logs the list size on every call, and RecyclerView calls this repeatedly during layout.
        Log.d("SupportHistoryAdapter", "Size" + ": " + mHistory.size());
        return mHistory.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvComment;
        TextView tvDate;
        ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvComment = itemView.findViewById(R.id.tvComment);
            this.tvDate = itemView.findViewById(R.id.tvDate);
            this.ivImage = itemView.findViewById(R.id.ivImage);
        }

        public void bind(TicketHistory ticketHistory) {
            // A null entry returns before any view is touched.
            if (ticketHistory == null) {
                return;
            }

            tvComment.setText(ticketHistory.Reply);
            // A reply without a creation date shows the label "Most Recent Reply" in place of a
            // date.
            tvDate.setText(Objects.requireNonNullElse(ticketHistory.CreationDate, "Most Recent Reply"));
            // Without a photo the image view is cleared, so a recycled row does not keep an earlier
            // reply's image.
            if (!StringHelper.isNullOrEmpty(ticketHistory.PhotoGuid)) {
                // The reply's PhotoGuid is appended as a query parameter to the Photos/Image path
                // under the base URL held by OpenItemData.
                var photoUrl = OpenItemData.getInstance().getBaseUrl() + "Photos/Image?DrawImageType=Photo&PhotoGuid=" + ticketHistory.PhotoGuid;
                Glide.with(itemView.getContext()).load(photoUrl).into(ivImage);
            } else {
                Glide.with(itemView.getContext()).clear(ivImage);
            }
        }
    }
}
