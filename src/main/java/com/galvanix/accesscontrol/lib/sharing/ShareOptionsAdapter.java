/*
 * Shows share channels as a RecyclerView list of buttons, each with its channel's label text and
 * icon. The adapter keeps the list passed to its constructor, and each bound ViewHolder forwards a
 * tap to the OnShareListener set on the adapter.
 */
package com.galvanix.accesscontrol.lib.sharing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.sharing.sharevia.IShareVia;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.List;

public class ShareOptionsAdapter extends RecyclerView.Adapter<ShareOptionsAdapter.ViewHolder> {
    /**
     * Holds the caller's list itself, so changes made to it show only after the RecyclerView is
     * notified of them.
     */
    private final List<IShareVia> mShareOptions;
    private OnShareListener mOnShareListener;

    public ShareOptionsAdapter(List<IShareVia> shareOptions) {
        this.mShareOptions = shareOptions;
    }

    public void setOnShareListener(OnShareListener mOnShareListener) {
        this.mOnShareListener = mOnShareListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_share_option, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareOptionsAdapter.ViewHolder holder, int position) {
        holder.onBind(this.mShareOptions.get(position));
    }

    @Override
    public int getItemCount() {
        return this.mShareOptions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final Button mShare;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mShare = itemView.findViewById(R.id.btnShareOption);
        }

        /**
         * The label resource is resolved through MainActivity's resources; if that throws, the
         * button keeps an empty text and the error is recorded.
         */
        public void onBind(IShareVia option) {
            String shareName = "";
            try {
                shareName = MainActivity.getInstance().getResources().getString(option.getLabel());
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }

            this.mShare.setText(shareName);
            // The icon goes on the start side, and 0 for the other three sides means no drawable
            // there.
            this.mShare.setCompoundDrawablesWithIntrinsicBounds(option.getIcon(), 0, 0, 0);

            // The listener is read at bind time, so only rows bound after setOnShareListener get a
            // click handler.
            if (mOnShareListener != null) {
                this.mShare.setOnClickListener(v -> mOnShareListener.onShare(option));
            }
        }
    }

    public interface OnShareListener {
        void onShare(IShareVia option);
    }
}
