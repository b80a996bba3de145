/*
 * Fills a pending regular-visitor row with the visitor's name and photo and sends row taps, with
 * the tapped view, the contract and the position, to the listener passed in the constructor. It
 * ignores the loading flag, and a null item leaves the views unchanged.
 */
package com.galvanix.accesscontrol.modules.regulars.adapters.viewholders;

import android.view.View;

import com.bumptech.glide.Glide;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.ItemRegularVisitorPendingBinding;
import com.galvanix.accesscontrol.utils.RecycleViewItemClickListener;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.garbezo.openitemcore.adapters.IDelegateViewHolder;

import java.text.MessageFormat;

public class PendingRegularVisitorViewHolder extends IDelegateViewHolder {
    private final static String TAG="RegularViewHolder";
    private final ItemRegularVisitorPendingBinding binding;
    private final RecycleViewItemClickListener<RegularVisitorContract> mVisitorClickListener;

    public PendingRegularVisitorViewHolder(View itemView,RecycleViewItemClickListener<RegularVisitorContract> visitorClickListener) {
        super(itemView);
        binding = ItemRegularVisitorPendingBinding.bind(itemView);
        mVisitorClickListener=visitorClickListener;
    }

    @Override
    public void bind(Object item, int position, Boolean loading) {

        if(item!=null){
            final RegularVisitorContract contract=(RegularVisitorContract)item;

            if(contract!=null) {
                binding.getRoot().setOnClickListener((view)->{
                    // The listener may be null, in which case taps do nothing.
                    if(mVisitorClickListener!=null){
                        mVisitorClickListener.onClick(view,contract,position);
                    }
                });

                binding.tvVisitor.setText(contract.realmGet$VisitorName());
                // Unlike the active row, the photo address here ends with the visitor GUID rather
                // than the person identifier.
                String imageUrl= MessageFormat.format("{0}Visitors/FacialImageRaw/{1}", AppData.getInstance().getBaseUrl(), contract.realmGet$VisitorGuid());
                Glide.with(binding.getRoot().getContext()).load(imageUrl).into(binding.ivVisitor);
            }else{
                binding.getRoot().setVisibility(View.GONE);
            }
        }
    }
}
