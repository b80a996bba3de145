/*
 * Fills one row of the possible-regular list from a contract. Name, masked identifier and contact
 * number are each shown only when non-empty. The photo is loaded with Glide, or a default avatar
 * when there is no URL, and the whole row reports clicks with its current adapter position.
 */
package com.galvanix.accesscontrol.modules.visitors.adapters;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.databinding.ItemRegularVisitorAddBinding;
import com.galvanix.accesscontrol.utils.RecyclerViewClickListener;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class PossibleRegularViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "PossibleRegularVH";

    ItemRegularVisitorAddBinding binding;
    RecyclerViewClickListener onClickListener;

    public PossibleRegularViewHolder(@NonNull View itemView, RecyclerViewClickListener listener) {
        super(itemView);

        binding = ItemRegularVisitorAddBinding.bind(itemView);

        onClickListener = listener;
    }

    public void bind(PossibleRegularContract contract){

        // Views are recycled, so each field sets visibility in both branches; without the GONE
        // branch a hidden view could keep showing the previous row's text.
        String Name = contract.getVisitorName();

        if (!StringHelper.isNullOrEmpty(Name)){
            binding.tvVisitor.setVisibility(View.VISIBLE);
            binding.tvVisitor.setText(Name);
        } else {
            binding.tvVisitor.setVisibility(View.GONE);
        }

        String Identity = contract.getMaskedPersonIdentifier();

        if (!StringHelper.isNullOrEmpty(Identity)){
            binding.tvVisitorIdentity.setVisibility(View.VISIBLE);
            binding.tvVisitorIdentity.setText(Identity);
        } else {
            binding.tvVisitorIdentity.setVisibility(View.GONE);
        }

        String Number = contract.getContactNumber();

        if (!StringHelper.isNullOrEmpty(Number)){
            binding.tvVisitorNumber.setVisibility(View.VISIBLE);
            binding.tvVisitorNumber.setText(Number);
        } else {
            binding.tvVisitorNumber.setVisibility(View.GONE);
        }

        // The click handler is replaced on every bind so the logged contract matches this row; the
        // position is read at click time and can be NO_POSITION (-1) if the row has just been
        // removed.
        binding.getRoot().setOnClickListener(view -> {
            // Exceptions thrown by the listener are recorded through Crashlytics and logged
            // instead of escaping the click handler.
            try {

                Log.d(TAG, "(onClick) PossibleRegular: " + contract);

                if (onClickListener != null){
                    onClickListener.onClick(view, getAdapterPosition());
                }
            }
            catch (Exception e){
                Crashlytics.getInstance().recordException(e);
                Log.e(TAG, "(onException) " + e);
            }
        });

        String photoURL = contract.getPhotoUrl();

        // Both branches issue a new Glide request into the same view, so a recycled row replaces
        // the previous visitor's photo instead of keeping it.
        if (!StringHelper.isNullOrEmpty(photoURL)){
            Glide.with(binding.ivVisitor.getContext()).load(photoURL).into(binding.ivVisitor);
        }
        else {
            Glide.with(binding.ivVisitor.getContext()).load(R.drawable.avatar).into(binding.ivVisitor);
        }
    }
}
