/*
 * Shows a list of RegisteredVehicle records in a RecyclerView, one card per vehicle. Each card
 * shows make and model, colour, registration, an optional contact name, a photo and an RFID
 * marker. The adapter holds the given list and two click callbacks. Each ViewHolder copies the
 * card callback when it is created, while the photo callback is read from the adapter at tap time.
 * getSelected maps the positions flagged in mSelected back to vehicles in the list.
 */
package com.galvanix.accesscontrol.modules.settings.options.vehicle;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.ViewHolder> {

    public interface AdapterClickListener<T> {
        void onClick(T item);
    }

    /**
     * Card click callback. It is copied into each ViewHolder in onCreateViewHolder, so it only
     * reaches holders created after it is set.
     */
    private AdapterClickListener<RegisteredVehicle> mOnClickListener;
    /**
     * Photo click callback. Holders read it from the adapter on every tap, so setting it at any
     * time takes effect.
     */
    private AdapterClickListener<RegisteredVehicle> mOnImageClickListener;
    /**
     * Starts empty; getSelected() returns an empty list until entries are added.
     */
    private SparseBooleanArray mSelected = new SparseBooleanArray();
    /**
     * Kept as the reference passed in. Positions in onBindViewHolder and keys in mSelected index
     * into this list.
     */
    private final List<RegisteredVehicle> vehicles;

    public void setOnClickListener(AdapterClickListener<RegisteredVehicle> listener) {
        this.mOnClickListener = listener;
    }

    public void setOnImageClickListener(AdapterClickListener<RegisteredVehicle> listener) {
        this.mOnImageClickListener = listener;
    }

    public VehicleAdapter(List<RegisteredVehicle> vehicles) {
        this.vehicles = vehicles;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_vehicle_item, parent, false);
        return new ViewHolder(v, mOnClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(vehicles.get(position));
    }

    /**
     * Keeps each key of mSelected whose value is true and uses that key as an index into vehicles.
     * Results come in ascending key order: keys 0 true, 2 false and 3 true give vehicles 0 and 3.
     */
    public List<RegisteredVehicle> getSelected() {
        List<RegisteredVehicle> selectedVehicles = new ArrayList<>();
        for (int i = 0; i < mSelected.size(); i++) {
            if (mSelected.get(mSelected.keyAt(i))) {
                selectedVehicles.add(vehicles.get(mSelected.keyAt(i)));
            }
        }
        return selectedVehicles;
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMakeModel, tvColor, tvRegNo, tvContactName;
        CircleImageView ivVehicleImage;
        MaterialCardView lVehicle;
        AdapterClickListener<RegisteredVehicle> onClickListener;
        LinearLayout lContactName;
        ImageView rfid;

        public ViewHolder(View itemView, AdapterClickListener<RegisteredVehicle> listener)
        {
            super(itemView);
            tvMakeModel = itemView.findViewById(R.id.tv_vehicle_make);
            tvColor = itemView.findViewById(R.id.tv_vehicle_color);
            tvRegNo = itemView.findViewById(R.id.tv_regno);
            ivVehicleImage = itemView.findViewById(R.id.iv_vehicle_image);
            lVehicle = itemView.findViewById(R.id.lVehicle);
            lContactName = itemView.findViewById(R.id.l_contact_name);
            tvContactName = itemView.findViewById(R.id.tv_contact_name);
            rfid = itemView.findViewById(R.id.iv_rfid);
            onClickListener = listener;
        }

        /**
         * Sets every view and listener on each call, since a recycled holder still shows the
         * previous vehicle.
         */
        public void bind(RegisteredVehicle vehicle) {
            tvMakeModel.setText(String.format("%s %s", vehicle.mMake, vehicle.mModel));
            tvColor.setText(vehicle.mColour);
            tvRegNo.setText(vehicle.mRegNo);
            // The contact row is set to GONE when there is no contact name, so it takes no space
            // in the card.
            if (!StringHelper.isNullOrEmpty(vehicle.mContactName)) {
                lContactName.setVisibility(View.VISIBLE);
                tvContactName.setText(vehicle.mContactName);
            } else {
                lContactName.setVisibility(View.GONE);
            }
            lVehicle.setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.onClick(vehicle);
                }
            });

            // With a photo GUID, the image is loaded from the /Photos/Image path with
            // DrawImageType=Photo and the GUID as query parameters. Padding is cleared so the
            // photo fills the circle. Otherwise a grey car drawable is loaded.
            if (!StringHelper.isNullOrEmpty(vehicle.photoGuid)) {
                ivVehicleImage.setPadding(0,0,0,0);
                String allowedPhotoTypes = "Photo";
                String vehicleImageUrl = APIHelper.getBaseUrlWithPathString("/Photos/Image");
                vehicleImageUrl = String.format("%s?DrawImageType=%s&PhotoGuid=%s", vehicleImageUrl, allowedPhotoTypes,
                        vehicle.photoGuid);
                Glide.with(ivVehicleImage.getContext()).load(vehicleImageUrl).into(ivVehicleImage);
            } else {
                ivVehicleImage.setCropToPadding(true);
                Glide.with(ivVehicleImage.getContext()).load(R.drawable.car_solid_grey)
                        .into(ivVehicleImage);
            }

            ivVehicleImage.setOnClickListener(v -> {
                if (mOnImageClickListener != null)
                    mOnImageClickListener.onClick(vehicle);
            });
            // RFID icon is shown when the vehicle has any RFID value or tag number
            if (StringHelper.isNullOrEmpty(vehicle.mRfid) && StringHelper.isNullOrEmpty(vehicle.mRfid1)
                    && StringHelper.isNullOrEmpty(vehicle.mRfid2) && StringHelper.isNullOrEmpty(vehicle.mTagNumber)){
                rfid.setVisibility(View.GONE);
            } else {
                rfid.setVisibility(View.VISIBLE);
            }
        }

    }
}
