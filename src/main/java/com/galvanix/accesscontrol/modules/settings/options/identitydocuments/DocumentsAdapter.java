/*
 * Shows a fixed list of DocumentContract items, one row each. The list is used as given and never
 * changed. A row's population-register block appears only for documents that carry NPRDetails.
 */
package com.galvanix.accesscontrol.modules.settings.options.identitydocuments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.databinding.SettingDocumentItemBinding;
import com.galvanix.openitemsdk.helpers.communication.DocumentContract;

import java.util.List;

/**
 * The user's identity documents: type and number, and the person's name and birth country when
 * the population register knows them.
 */
public class DocumentsAdapter extends RecyclerView.Adapter<DocumentsAdapter.ViewHolder> {
    private final List<DocumentContract> mDocuments;

    public DocumentsAdapter(List<DocumentContract> documents) {
        mDocuments = documents;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder can reach the row's views without looking them up again.
         */
        final SettingDocumentItemBinding binding;

        ViewHolder(SettingDocumentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(SettingDocumentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DocumentContract document = mDocuments.get(position);
        SettingDocumentItemBinding b = holder.binding;
        b.documentType.setText(document.DocumentType);
        b.identifier.setText(document.ID);
        // For DocumentType "Passport" and ID "X1" the name reads "Passport X1". With a null ID it
        // reads "Passport " rather than showing "null".
        b.displayName.setText(document.DocumentType + " " + (document.ID == null ? "" : document.ID));
        boolean npr = document.NPRDetails != null;
        // Visibility is set both ways because rows are recycled: a row that last showed NPR data
        // must hide it for a document without any.
        b.nprContainer.setVisibility(npr ? View.VISIBLE : View.GONE);
        if (npr) {
            b.name.setText(document.NPRDetails.Name);
            b.surname.setText(document.NPRDetails.Surname);
            b.birthPlaceCountry.setText(document.NPRDetails.BirthPlaceCountry);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called on it.
        return mDocuments == null ? 0 : mDocuments.size();
    }
}
