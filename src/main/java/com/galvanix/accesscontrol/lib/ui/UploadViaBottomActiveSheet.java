/*
 * Shows upload choices in a bottom sheet whose RecyclerView rows read straight from mOptions, so
 * options are added with the chainable addOptions before the sheet is shown. Each row's button
 * takes the option's label and icon; a tap runs the option's listener, if it has one, and then
 * dismisses the sheet. Two fixed buttons close the sheet or open the privacy policy.
 */
package com.galvanix.accesscontrol.lib.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.databinding.UploadViaActionSheetBinding;
import com.galvanix.accesscontrol.lib.upload.uploadvia.IUploadVia;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the ways to upload a picture. Only options whose register() is true are
 * listed; a tap runs the option's listener and closes the sheet.
 */
public class UploadViaBottomActiveSheet extends BottomSheetDialogFragment {
    private final List<IUploadVia> mOptions = new ArrayList<>();
    private UploadViaActionSheetBinding binding;

    /**
     * Null options and options whose register() is false are left out without notice.
     */
    public UploadViaBottomActiveSheet addOptions(IUploadVia option) {
        if (option != null && option.register()) {
            mOptions.add(option);
        }
        return this;
    }

    /**
     * Returns the live list, not a copy, so changes to it change what the rows show.
     */
    public List<IUploadVia> getOptions() {
        return mOptions;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = UploadViaActionSheetBinding.inflate(inflater, container, false);
        binding.btnDimiss.setOnClickListener(v -> dismiss());
        binding.btnPrivacyPolicy.setOnClickListener(v -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // The privacy policy address comes from a string resource and opens in whatever app
            // handles ACTION_VIEW for it.
            i.setData(Uri.parse(getString(R.string.privacy_policy)));
            startActivity(i);
        });
        binding.uploadVia.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.uploadVia.setAdapter(new OptionsAdapter());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding once the view is gone keeps the fragment from holding views it no
        // longer shows.
        binding = null;
    }

    private class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_share_option, parent, false);
            // An empty anonymous subclass, because ViewHolder is abstract and the row needs no
            // fields of its own.
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            IUploadVia option = mOptions.get(position);
            Button button = holder.itemView.findViewById(R.id.btnShareOption);
            button.setText(option.getLabel(holder.itemView.getContext()));
            // The icon is a drawable resource id, placed on the left with no other drawables.
            button.setCompoundDrawablesWithIntrinsicBounds(option.getIcon(), 0, 0, 0);
            button.setOnClickListener(v -> {
                if (option.getOnClickListener() != null) {
                    option.getOnClickListener().onClick(v);
                }
                // The sheet closes after the listener runs, and also when an option has no
                // listener.
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return mOptions.size();
        }
    }
}
