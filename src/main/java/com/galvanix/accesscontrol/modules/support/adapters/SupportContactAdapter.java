/*
 * Shows a list of support contacts as rows, each with a name, the raw contact string and an icon
 * chosen from what that string looks like. The static getContactType sorts a contact string by
 * substring. ViewHolder.bind switches on its result to either set a glyph on the text icon or swap
 * in an image icon for WhatsApp and W8R contacts. The adapter keeps the list it is given rather
 * than a copy.
 */
package com.galvanix.accesscontrol.modules.support.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.support.model.SupportContact;

import java.util.List;
import java.util.Locale;

public class SupportContactAdapter extends RecyclerView.Adapter<SupportContactAdapter.ViewHolder> {

    /**
     * The constructor's list; getItemCount, getItem and every bind read it directly.
     */
    private final List<SupportContact> mContacts;

    public SupportContactAdapter(List<SupportContact> contacts) {
        mContacts = contacts;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.support_ticket_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SupportContact contact = mContacts.get(position);
        holder.bind(contact);
    }

    @Override
    public int getItemCount() {
        return mContacts.size();
    }

    /**
     * Returns null instead of throwing when the position is at or past the end of the list.
     */
    public SupportContact getItem(int position) {
        SupportContact contact = null;

        if (position < getItemCount()) {
            contact = mContacts.get(position);
        }

        return contact;
    }

    public enum ContactType {
        TELEPHONE, WHATSAPP, WHATSAPP_LINK, LINK, MAIL, DEFAULT, W8R
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvContact;
        public TextView tvIcon;
        public ImageView ivIcon;
        public TextView tvDetails;

        public ViewHolder(View itemView) {
            super(itemView);

            tvContact = itemView.findViewById(R.id.tvContact);
            tvIcon = itemView.findViewById(R.id.tvIcon);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvDetails = itemView.findViewById(R.id.tvDetails);
        }

        /**
         * Each call first restores the default layout (details and text icon shown, image icon
         * gone), because a recycled holder may still show the previous contact's image layout; the
         * switch then overrides this per contact type.
         */
        public void bind(SupportContact contact) {
            tvContact.setText(contact.mContactName);
            tvDetails.setText(contact.mContactNumber);
            tvDetails.setVisibility(View.VISIBLE);
            tvIcon.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.GONE);

            Log.d("Contact", "View Contact: " + contact.mContactName);
            switch (getContactType(contact.mContactNumber)) {
                case WHATSAPP, WHATSAPP_LINK -> {
                    //Fix up the layout
                    ivIcon.getLayoutParams().height = (int) (32 * ivIcon.getContext().getResources().getDisplayMetrics().density);
                    ivIcon.getLayoutParams().width = (int) (35 * ivIcon.getContext().getResources().getDisplayMetrics().density);
                    ivIcon.setPadding((int) (5 * ivIcon.getContext().getResources().getDisplayMetrics().density), 0, (int) (4 * ivIcon.getContext().getResources().getDisplayMetrics().density), 0);
                    ivIcon.requestLayout();
                    ivIcon.setImageDrawable(ContextCompat.getDrawable(ivIcon.getContext(), R.drawable.whatsapp_brands));
                    ivIcon.setVisibility(View.VISIBLE);
                    tvIcon.setVisibility(View.GONE);
                    tvDetails.setVisibility(View.GONE);
                }
                case LINK ->
                        tvIcon.setText(tvContact.getContext().getString(R.string.icon_external_link));
                case MAIL -> tvIcon.setText(tvContact.getContext().getString(R.string.icon_email));
                case TELEPHONE ->
                        tvIcon.setText(tvContact.getContext().getString(R.string.icon_phone));
                case W8R -> {
                    ivIcon.setImageDrawable(ContextCompat.getDrawable(ivIcon.getContext(), R.drawable.ic_app_w8r));
                    ivIcon.setVisibility(View.VISIBLE);
                    tvIcon.setVisibility(View.GONE);
                    tvDetails.setVisibility(View.GONE);
                }
                default -> {
                }
            }
            // Applied after the switch so whichever glyph string tvIcon holds renders as a
            // FontAwesome icon.
            tvIcon.setTypeface(AppData.getInstance().getFontAwesome());
        }
    }

    public static ContactType getContactType(String supportNumber) {
        ContactType contactType;
        if (supportNumber.contains("tel:")) {
            contactType = ContactType.TELEPHONE;
        } else if (supportNumber.contains("https://wa.me")) {
            contactType = ContactType.WHATSAPP_LINK;
        } else if (supportNumber.contains("Whatsapp".toLowerCase(Locale.getDefault()))) {
            contactType = ContactType.WHATSAPP;
        } else if (supportNumber.contains("w8r.app")) {
            contactType = ContactType.W8R;
        } else if (supportNumber.contains("https://")) {
            contactType = ContactType.LINK;
        } else if (supportNumber.contains("mailto")) {
            contactType = ContactType.MAIL;
        } else {
            contactType = ContactType.TELEPHONE;
        }
        return contactType;
    }
}
