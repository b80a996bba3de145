/*
 * Lists a message's attachments as MaterialButton rows, each labelled with the attachment name and
 * showing its icon, and forwards taps to a single listener set through
 * setOnAttachmentClickListener. The listener is read at click time, so it can be set or replaced
 * after rows are bound.
 */
package com.galvanix.accesscontrol.modules.inbox.view.message.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.inbox.lib.attachments.IAttachment;

import java.util.ArrayList;
import java.util.List;

public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.ViewHolder> {

    private final List<IAttachment> mAttachments;
    private IAttachment.OnAttachmentClick mListener;

    public AttachmentAdapter(List<IAttachment> attachments)
    {
        // A null or empty argument is replaced by a new empty list; a non-empty list is kept by
        // reference, not copied.
        if(attachments != null && !attachments.isEmpty()) {
            mAttachments = attachments;
        } else {
            mAttachments = new ArrayList<>();
        }
    }

    public void setOnAttachmentClickListener(IAttachment.OnAttachmentClick listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public AttachmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_attachment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mAttachments.get(position));
    }

    @Override
    public int getItemCount() {
        return mAttachments.size();
    }

    /**
     * Non-static so click handlers can read the adapter's current mListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final MaterialButton btnAttachment;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The inflated layout root must be a MaterialButton, or this cast throws.
            btnAttachment = (MaterialButton) itemView;
        }

        public void bind(IAttachment attachment) {
            // The click handler is reset on every bind, so a recycled button reports the
            // attachment it now shows.
            btnAttachment.setOnClickListener(v -> {
                if(mListener != null) {
                    mListener.onClick(attachment);
                }
            });
            btnAttachment.setText(attachment.getName());
            // A failure resolving the icon or applying its tint is logged and skipped; the button
            // keeps the text already set.
            try {
                btnAttachment.setIcon(AppCompatResources.getDrawable(btnAttachment.getContext(), attachment.getIcon()));
            } catch (Exception e) {
                Log.d("AttachmentList", "Exception: " + e);
            }

            try {
                // An icon color of -1 means no tint resource is given, so the tint call is
                // skipped.
                if(attachment.getIconColor() != -1) {
                    btnAttachment.setIconTintResource(attachment.getIconColor());
                }
            } catch (Exception e) {
                Log.d("AttachmentList", "Exception: " + e);
            }

        }
    }
}
