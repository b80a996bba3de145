/*
 * Binds one row for a regular without a schedule. It fills the name, the masked identifier, the
 * contact number when there is one, and a facial image loaded from the server. The switch is reset
 * to off on every bind unless the row is loading, and only turning it on is passed to the toggle
 * listener. Taps and long presses go to the click listener along with the row position.
 */
package com.galvanix.accesscontrol.modules.regulars.adapters.viewholders;

import android.view.View;

import com.bumptech.glide.Glide;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.ItemRegularVisitorInactiveBinding;
import com.galvanix.accesscontrol.utils.RecycleViewItemClickListener;
import com.galvanix.accesscontrol.utils.RecycleViewToggleListener;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.garbezo.openitemcore.adapters.IDelegateViewHolder;

import java.text.MessageFormat;

/**
 * Row for a regular without a schedule: contact details and photo, with a switch that is off.
 * Switching it on reports activation (the list then gives the regular a schedule); a long press
 * offers removal.
 */
public class InactiveRegularVisitorViewHolder extends IDelegateViewHolder {

    private final ItemRegularVisitorInactiveBinding binding;
    private final RecycleViewItemClickListener<RegularVisitorContract> mOnClickListener;
    private final RecycleViewToggleListener<RegularVisitorContract> mActivateToggleListener;

    /**
     * Either listener may be null, and every callback checks for that before calling it.
     */
    public InactiveRegularVisitorViewHolder(View itemView, RecycleViewItemClickListener<RegularVisitorContract> onItemClickListener, RecycleViewToggleListener<RegularVisitorContract> onActivateToggleListener) {
        super(itemView);
        binding = ItemRegularVisitorInactiveBinding.bind(itemView);
        mOnClickListener = onItemClickListener;
        mActivateToggleListener = onActivateToggleListener;
    }

    @Override
    public void bind(Object item, int position, Boolean loading) {
        // A null item returns early, so the row keeps whatever the previous bind showed.
        if (item == null) return;
        final RegularVisitorContract contract = (RegularVisitorContract) item;

        binding.tvVisitor.setText(contract.realmGet$VisitorName());
        binding.tvVisitorIdentity.setText(contract.getMaskedIdentifier());
        // An empty or missing number sets the view to GONE, so the row closes the gap rather than
        // showing blank space.
        if (!StringHelper.isNullOrEmpty(contract.realmGet$ContactNumber())) {
            binding.tvVisitorNumber.setText(contract.realmGet$ContactNumber());
            binding.tvVisitorNumber.setVisibility(View.VISIBLE);
        } else {
            binding.tvVisitorNumber.setVisibility(View.GONE);
        }

        // The base URL and the path are joined with no separator, so the base must end with a
        // slash. For example, a base ending in "api/" and identifier P1 give
        // "api/Visitors/FacialImageRaw/P1".
        String imageUrl = MessageFormat.format("{0}Visitors/FacialImageRaw/{1}", AppData.getInstance().getBaseUrl(), contract.realmGet$PersonIdentifier());
        Glide.with(binding.getRoot().getContext()).load(imageUrl).into(binding.ivVisitor);

        // The old listener is dropped before the switch is reset, so a recycled row does not
        // report the previous visitor.
        binding.swActivateVisitor.setOnCheckedChangeListener(null);
        // A null loading flag counts as not loading. While loading, the checked state is left as
        // it is, so a switch the user turned on stays on.
        if (loading != null && loading) {
            binding.swActivateVisitor.setEnabled(false);
            binding.loading.setVisibility(View.VISIBLE);
        } else {
            // This runs while no listener is attached, so resetting the switch reports nothing.
            binding.swActivateVisitor.setChecked(false);
            binding.swActivateVisitor.setEnabled(true);
            binding.loading.setVisibility(View.INVISIBLE);
        }
        // Only the change to on is reported; a change to off is ignored.
        binding.swActivateVisitor.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked && mActivateToggleListener != null) {
                mActivateToggleListener.onToggle(binding.getRoot(), true, contract);
            }
        });

        binding.getRoot().setOnClickListener(view -> {
            if (mOnClickListener != null) mOnClickListener.onClick(binding.getRoot(), contract, position);
        });
        // The long press is consumed only when a listener exists; otherwise returning false lets
        // the view handle it normally.
        binding.getRoot().setOnLongClickListener(view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onLongClick(binding.getRoot(), contract, position);
                return true;
            }
            return false;
        });
    }
}
