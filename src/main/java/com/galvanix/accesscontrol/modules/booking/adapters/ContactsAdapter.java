/*
 * Lists contacts in a RecyclerView, one view-binding row per entry in the list it was given. The
 * list is read directly, so its size and order decide the rows. Each bind writes the contact's
 * name and a "Mobile "-prefixed number into the row.
 */
package com.galvanix.accesscontrol.modules.booking.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.databinding.AdapterItemContactBinding;
import com.galvanix.accesscontrol.lib.contacts.Contact;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactViewHolder> {

    /**
     * Kept as given, with no copy. If the caller changes it, the adapter must be notified for the
     * rows to update.
     */
    private final List<Contact> mContacts;

    public ContactsAdapter(final List<Contact> mContacts) {
        this.mContacts = mContacts;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_item_contact, viewGroup, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder viewHolder, int i) {
        viewHolder.bind(mContacts.get(i));
    }

    @Override
    public int getItemCount() {
        return mContacts.size();
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private final AdapterItemContactBinding binding;
        public ContactViewHolder(View view) {
            super(view);
            // The binding resolves the row's views once, and bind reuses it.
            binding = AdapterItemContactBinding.bind(view);
        }
        /**
         * Empty name or number clears the text, so a recycled holder does not show the
         * previous contact's values.
         */
        public void bind(Contact contact) {
            if (!StringHelper.isNullOrEmpty(contact.getContactName())) {
                binding.contactName.setText(contact.getContactName());
            } else {
                binding.contactName.setText("");
            }

            if (!StringHelper.isNullOrEmpty(contact.getContactNumber())) {
                // Number "12345" is shown as "Mobile 12345".
                String mobile = "Mobile ".concat(contact.getContactNumber());
                binding.contactNumber.setText(mobile);
            } else {
                binding.contactNumber.setText("");
            }
        }
    }
}
