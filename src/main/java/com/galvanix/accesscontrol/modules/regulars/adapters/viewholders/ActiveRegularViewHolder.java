/*
 * Fills one active regular-visitor row with the name, an optional phone number, the masked
 * identifier, a photo with a confidence border, the schedule dates and the weekdays the schedule
 * repeats on. A switch lets the user deactivate the visitor. While the loading flag is true, the
 * switch is disabled and a progress view is shown. Row clicks, long clicks and taps on the repeat
 * area go to the click listener given in the constructor, and unchecking the switch goes to the
 * toggle listener. Holders are reused across rows, so each view whose value depends on the visitor
 * is set in both branches wherever the code has two.
 */
package com.galvanix.accesscontrol.modules.regulars.adapters.viewholders;

import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.ItemRegularVisitorActiveBinding;
import com.galvanix.accesscontrol.utils.RecycleViewItemClickListener;
import com.galvanix.accesscontrol.utils.RecycleViewToggleListener;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.galvanix.openitemsdk.models.RegularVisitorScheduleContract;
import com.garbezo.openitemcore.adapters.IDelegateViewHolder;

import java.text.MessageFormat;

public class ActiveRegularViewHolder extends IDelegateViewHolder {

 ItemRegularVisitorActiveBinding binding;
 private RecycleViewToggleListener<RegularVisitorContract> mActiveScheduleToggleListener;
 private RecycleViewItemClickListener<RegularVisitorContract> mOnClickListener;
    /**
     * Either listener may be null; every place that calls them checks first.
     */
    public ActiveRegularViewHolder(View itemView,RecycleViewItemClickListener<RegularVisitorContract> onItemClickListener, RecycleViewToggleListener<RegularVisitorContract> onActiveScheduleToggleListener) {
        super(itemView);
        binding = ItemRegularVisitorActiveBinding.bind(itemView);
        mActiveScheduleToggleListener=onActiveScheduleToggleListener;
        mOnClickListener =onItemClickListener;
    }

    @Override
    public void bind(Object item, int position,Boolean loading) {
        if(item!=null){
            final RegularVisitorContract contract= (RegularVisitorContract) item;

                        binding.tvVisitor.setText(contract.realmGet$VisitorName());
                        if(!StringHelper.isNullOrEmpty(contract.realmGet$ContactNumber())){
                            binding.tvVisitorNumber.setText(contract.realmGet$ContactNumber());
                            binding.tvVisitorNumber.setVisibility(View.VISIBLE);
                         }else{
                            binding.tvVisitorNumber.setVisibility(View.GONE);
                        }
                // A null flag counts as not loading. While loading, the switch's checked state is
                // left as it was, and only its enabled state changes.
                if(loading!=null&&loading) {
                    binding.swActivateVisitor.setEnabled(false);
                    binding.loading.setVisibility(View.VISIBLE);
                }else{
                    // Runs before this bind attaches its own change listener, so a listener from
                    // the row's previous bind may still be attached. That listener acts only on
                    // unchecking, so setting the switch on here reports nothing.
                    binding.swActivateVisitor.setChecked(true);
                    binding.swActivateVisitor.setEnabled(true);
                    binding.loading.setVisibility(View.INVISIBLE);
                }
                        binding.tvVisitorIdentity.setText(contract.getMaskedIdentifier());
                        // Default photo address: base URL B and person identifier P give B +
                        // "Visitors/FacialImageRaw/" + P.
                        String imageUrl= MessageFormat.format("{0}Visitors/FacialImageRaw/{1}",AppData.getInstance().getBaseUrl(),contract.realmGet$PersonIdentifier());
                        // A non-empty facial template photo GUID replaces the default and uses the
                        // OpenItemData base URL, not the AppData one.
                        if(!StringHelper.isNullOrEmpty(contract.realmGet$FacialTemplatePhotoGuid()))
                            imageUrl=OpenItemData.getInstance().getBaseUrl()+"Photos/Image?DrawImageType=Photo&PhotoGuid="+contract.realmGet$FacialTemplatePhotoGuid();
                        Glide.with(binding.getRoot().getContext()).load(imageUrl).into(binding.ivVisitor);

                        // The border is drawn only when the threshold is above zero. With a
                        // threshold of 70, a confidence of 71 gives green, exactly 70 gives red,
                        // and 0 or less gives gray. When the threshold is zero or less, padding
                        // and background are left as they were.
                        if(AppData.getInstance().getTMTConfidenceThreshold()>0) {
                            binding.ivVisitor.setPadding(4, 4, 4, 4);
                            if (contract.realmGet$TMTConfidence() > 0) {
                                if (contract.realmGet$TMTConfidence() > AppData.getInstance().getTMTConfidenceThreshold()) {
                                    binding.ivVisitor.setBackgroundResource(R.drawable.image_view_border_green);
                                } else {
                                    binding.ivVisitor.setBackgroundResource(R.drawable.image_view_border_red);
                                }
                            } else {
                                binding.ivVisitor.setBackgroundResource(R.drawable.image_view_border_gray);
                            }
                        }
                // A date that fails to format is logged and leaves that field's earlier text. With
                // no schedule, neither field is touched.
                if(contract.realmGet$VisitorSchedule()!=null) {
                    try {
                        String startDate = DateHelper.getISODateOnlyFormatted(contract.realmGet$VisitorSchedule().realmGet$StartDate());
                        binding.tvValidFrom.setText(startDate);
                    } catch (Exception ex) {
                        Log.e("ActiveRegularViewHolder", ex.getMessage(), ex);
                    }
                    try {
                        String endDate = DateHelper.getISODateOnlyFormatted(contract.realmGet$VisitorSchedule().realmGet$EndDate());
                        binding.tvValidTo.setText(endDate);
                    } catch (Exception ex) {
                        Log.e("ActiveRegularViewHolder", ex.getMessage(), ex);
                    }
                }
                        // Only unchecking reports, passing false and this row's contract;
                        // switching back on sends nothing.
                        binding.swActivateVisitor.setOnCheckedChangeListener((compoundButton, isChecked)->{
                            if (!isChecked){
                                if( mActiveScheduleToggleListener!=null){
                                    mActiveScheduleToggleListener.onToggle(binding.getRoot(),false,contract);
                                }
                            }
                        });
                        binding.getRoot().setOnClickListener((view)->{
                            if (mOnClickListener!=null){
                                mOnClickListener.onClick(binding.getRoot(),contract,position);
                            }
                        });
                        // The long click is consumed only when a click listener exists; otherwise
                        // returning false lets the event continue.
                        binding.getRoot().setOnLongClickListener((view)->{
                            if (mOnClickListener!=null){
                                mOnClickListener.onLongClick(binding.getRoot(),contract,position);
                                return  true;
                            }
                            return  false;
                        });
                         // The repeat area appears only when the schedule has active days. Inside
                         // it, each of the seven day views is shown and checked if that day is
                         // active, and hidden and unchecked otherwise.
                         if(contract.realmGet$VisitorSchedule()!=null&&contract.realmGet$VisitorSchedule().hasActiveDays()) {
                             binding.repeat.setVisibility(View.VISIBLE);
                             // A tap on the repeat area is reported the same way as a tap on the
                             // row.
                             binding.repeat.setOnClickListener((view) -> {
                                 if (mOnClickListener != null) {
                                     mOnClickListener.onClick(binding.getRoot(), contract, position);
                                 }
                             });
                             if (contract.realmGet$VisitorSchedule().isActiveDay(RegularVisitorScheduleContract.Day.MON)) {
                                 binding.mon.setVisibility(View.VISIBLE);
                                 binding.mon.setChecked(true);
                             } else {
                                 binding.mon.setVisibility(View.GONE);
                                 binding.mon.setChecked(false);
                             }

                             if (contract.realmGet$VisitorSchedule().isActiveDay(RegularVisitorScheduleContract.Day.TUE)) {
                                 binding.tues.setVisibility(View.VISIBLE);
                                 binding.tues.setChecked(true);
                             } else {
                                 binding.tues.setVisibility(View.GONE);
                                 binding.tues.setChecked(false);
                             }
                             if (contract.realmGet$VisitorSchedule().isActiveDay(RegularVisitorScheduleContract.Day.WED)) {
                                 binding.wed.setVisibility(View.VISIBLE);
                                 binding.wed.setChecked(true);
                             } else {
                                 binding.wed.setVisibility(View.GONE);
                                 binding.wed.setChecked(false);
                             }
                             if (contract.realmGet$VisitorSchedule().isActiveDay(RegularVisitorScheduleContract.Day.THUR)) {
                                 binding.thurs.setVisibility(View.VISIBLE);
                                 binding.thurs.setChecked(true);
                             } else {
                                 binding.thurs.setVisibility(View.GONE);
                                 binding.thurs.setChecked(false);
                             }
                             if (contract.realmGet$VisitorSchedule().isActiveDay(RegularVisitorScheduleContract.Day.FRI)) {
                                 binding.fri.setVisibility(View.VISIBLE);
                                 binding.fri.setChecked(true);
                             } else {
                                 binding.fri.setVisibility(View.GONE);
                                 binding.fri.setChecked(false);
                             }
                             if (contract.realmGet$VisitorSchedule().isActiveDay(RegularVisitorScheduleContract.Day.SAT)) {
                                 binding.sat.setVisibility(View.VISIBLE);
                                 binding.sat.setChecked(true);
                             } else {
                                 binding.sat.setVisibility(View.GONE);
                                 binding.sat.setChecked(false);
                             }
                             if (contract.realmGet$VisitorSchedule().isActiveDay(RegularVisitorScheduleContract.Day.SUN)) {
                                 binding.sun.setVisibility(View.VISIBLE);
                                 binding.sun.setChecked(true);
                             } else {
                                 binding.sun.setVisibility(View.GONE);
                                 binding.sun.setChecked(false);
                             }
                         }else{
                             binding.repeat.setVisibility(View.GONE);
                         }
        }
    }
}
