/*
 * Shows clients by name in one-line rows and narrows them with a case-insensitive substring
 * search. The constructor starts with every client shown, and each filter call rebuilds the shown
 * list from the full one.
 */
package com.galvanix.accesscontrol.modules.registration.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.modules.registration.lib.client.Client;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists clients by name; filter keeps those whose name holds the search text, and
 * mFilteredClients is what the rows show, in row order.
 */
public class ClientAdapter extends RecyclerView.Adapter<ClientAdapter.ViewHolder> {
    /**
     * The full list, held by reference and never changed here; every filter call starts from it.
     */
    private final List<Client> mClients;
    public List<Client> mFilteredClients;

    public ClientAdapter(List<Client> clients) {
        mClients = clients;
        // A copy, so later replacement of the shown list never touches the caller's list.
        mFilteredClients = new ArrayList<>(clients);
    }

    public void filter(CharSequence text) {
        // Null or whitespace-only text becomes an empty search, which every name contains, so all
        // clients show again.
        String search = text == null ? "" : text.toString().trim().toLowerCase(Locale.getDefault());
        mFilteredClients = new ArrayList<>();
        for (Client client : mClients) {
            // A null name counts as empty, so that client survives only an empty search.
            String name = client.getClientName() == null ? "" : client.getClientName();
            // Both sides are lowercased in the default locale, so "est" matches "West Gate".
            if (name.toLowerCase(Locale.getDefault()).contains(search)) {
                mFilteredClients.add(client);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mName.setText(mFilteredClients.get(position).getClientName());
    }

    @Override
    public int getItemCount() {
        return mFilteredClients.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mName;

        ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(android.R.id.text1);
        }
    }
}
