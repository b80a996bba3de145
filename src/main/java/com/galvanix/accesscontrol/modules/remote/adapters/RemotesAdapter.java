/*
 * Shows access remotes from a Realm collection as cards in a RecyclerView. Each bind sets the
 * title and description and picks a tile drawable and background color, first from keywords in the
 * image value and then from the clock-in or clock-out checkpoint type. It loads a web image over
 * the tile, or shows the tile itself, and hides or flags Bluetooth remotes whose signal is at or
 * below their threshold. Clicks on the card or the row go to the one registered
 * RemotesOnClickListener together with the bound AccessContracts.
 */
package com.galvanix.accesscontrol.modules.remote.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.adapters.RealmRecyclerViewAdapter;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import io.realm.OrderedRealmCollection;

import java.util.Locale;
import java.util.Objects;

public class RemotesAdapter extends RealmRecyclerViewAdapter<AccessContracts, RemotesAdapter.ViewHolder> {
	private static final String TAG = "RemotesAdapter";

	private RemotesOnClickListener mOnClickListener;

	public RemotesAdapter() {
		// Starts without data; the second argument is false here and true in the data constructor.
		super(null,false);
	}

	public RemotesAdapter(@Nullable OrderedRealmCollection<AccessContracts> data) {
		super(data,true);

		// Reading the size of a collection whose Realm is already closed throws
		// IllegalStateException, which is only logged so the adapter is still built.
		try {
			if (null != data) {
				Log.d("RealmRemotesAdapter", "Data Size: "+data.size());
			}
		} catch (IllegalStateException ex) {
			Log.e("RealmRemotesAdapter", "Realm instance has already been closed");
		}
	}

	/**
	 * Holds a single listener; a second call replaces the first one, and with none set clicks are
	 * ignored.
	 */
	public void addOnClickListener(RemotesOnClickListener clickListener) {
		mOnClickListener = clickListener;
	}

	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,int i) {
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_remote,viewGroup,false);
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder viewHolder,int i) {
		// Throws a NullPointerException if the adapter returns no item for the position.
		viewHolder.bind(Objects.requireNonNull(getItem(i)));
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		public View mView;
		public TextView lblRemoteTitle;
		public ImageView ivRemoteTypeIndicator;
		public TextView tvDetails;
		public LinearLayout lContainer;
		/**
		 * bind checks this for null before hiding it.
		 */
		public MaterialButton chevron_right;
		public MaterialButton icRemoteType;
		public MaterialCardView lCard;

		ViewHolder(View itemView) {
			super(itemView);
			mView = itemView;
			lblRemoteTitle = itemView.findViewById(R.id.lblRemoteTitle);
			ivRemoteTypeIndicator = itemView.findViewById(R.id.ivRemoteType);
			tvDetails = itemView.findViewById(R.id.tvDetails);
			lContainer = itemView.findViewById(R.id.lContainer);
			icRemoteType = itemView.findViewById(R.id.icRemoteType);
			lCard = itemView.findViewById(R.id.card);
			chevron_right = itemView.findViewById(R.id.chevron_right);
		}

		public void bind(AccessContracts contracts) {
			lblRemoteTitle.setText(contracts.realmGet$CheckpointName());

			if (!StringHelper.isNullOrEmpty(contracts.getDescription())) {
				tvDetails.setVisibility(View.VISIBLE);
				tvDetails.setText(contracts.getDescription());
			} else {
				tvDetails.setVisibility(View.GONE);
			}

			// Only an active remote with a description enables the type indicator; the title color
			// is the same in both branches.
			if (contracts.isActive() && !StringHelper.isNullOrEmpty(contracts.getDescription())) {
				lblRemoteTitle.setTextColor(tvDetails.getContext().getResources().getColor(R.color.colorPrimaryText));
				ivRemoteTypeIndicator.setEnabled(true);
			} else {
				lblRemoteTitle.setTextColor(tvDetails.getContext().getResources().getColor(R.color.colorPrimaryText));
			}

			// The card and the whole row report the same click, so a tap on either gives the
			// listener this row's contracts.
			lCard.setOnClickListener((view) -> {
				if (null != mOnClickListener) {
					mOnClickListener.onClick(view,contracts);
				}
			});

			mView.setOnClickListener((view2) -> {
				if (null != mOnClickListener) {
					mOnClickListener.onClick(view2,contracts);
				}
			});

			// With no image and no clock type, the barcode tile and its color stay.
			String type = "";
			String color = "#3D4F59";
			int resourceId = R.drawable.enter_barcode_tile;
			// Keywords are matched on the lowercased image value in this order and the first match
			// wins, so "Enter_Vehicle_Exit_Pedestrian" picks the exit pedestrian tile because
			// exit_pedestrian is tested before enter_vehicle.
			if (!StringHelper.isNullOrEmpty(contracts.realmGet$Image())) {

				if (contracts.realmGet$Image().toLowerCase(Locale.ROOT).contains("enter_pedestrian")) {
					Log.d(TAG,"(1)");
					color = "#B99A85";
					resourceId = R.drawable.enter_pedestrian_tile;
					type = "enter_pedestrian_tile";
				} else if (contracts.realmGet$Image().toLowerCase(Locale.ROOT).contains("exit_pedestrian")) {
					Log.d(TAG,"(2)");
					color = "#B99A85";
					resourceId = R.drawable.exit_pedestrian_tile;
					type = "exit_pedestrian_tile";
				} else if (contracts.realmGet$Image().toLowerCase(Locale.ROOT).contains("enter_vehicle")) {
					Log.d(TAG,"(3)");
					color = "#3396BD";
					resourceId = R.drawable.enter_vehicle_tile;
					type = "enter_vehicle_tile";
				} else if (contracts.realmGet$Image().toLowerCase(Locale.ROOT).contains("exit_vehicle")) {
					Log.d(TAG,"(4)");
					color = "#3396BD";
					resourceId = R.drawable.exit_vehicle_tile;
					type = "exit_vehicle_tile";
				} else {
					Log.d(TAG,"(5)");
					color = "#3D4F59";
					resourceId = R.drawable.enter_barcode_tile;
					type = "enter_barcode_tile";
				}
			}

			// Case-sensitive exact matches on "ClockIn" or "ClockOut" override whatever the image
			// keywords chose.
			if (!StringHelper.isNullOrEmpty(contracts.realmGet$CheckpointType())) {
				if ("ClockIn".equals(contracts.realmGet$CheckpointType())) {
					Log.d(TAG,"(6)");
					color = "#B99A85";
					resourceId = R.drawable.clock_in;
					type = contracts.realmGet$CheckpointType();
				} else if ("ClockOut".equals(contracts.realmGet$CheckpointType())) {
					Log.d(TAG,"(7)");
					color = "#B99A85";
					resourceId = R.drawable.clock_out;
					type = contracts.realmGet$CheckpointType();
				}
			}

			// A value starting with "http" is loaded by Glide with the chosen tile as placeholder;
			// any other value falls back to the local tile.
			if (!StringHelper.isNullOrEmpty(contracts.realmGet$Image()) && contracts.realmGet$Image().startsWith("http")) {
				 Glide.with(tvDetails.getContext())
						.load(contracts.realmGet$Image())
						.placeholder(resourceId)
						.into(ivRemoteTypeIndicator);

				ivRemoteTypeIndicator.setBackgroundColor(Color.parseColor(color));
				Log.d(TAG,"Remote Image: "+contracts.realmGet$Image()+" Color: "+color+" Type: "+type);
			} else {
				final Drawable drawable = ResourcesCompat.getDrawable(mView.getResources(),resourceId,null);
				ivRemoteTypeIndicator.setImageDrawable(drawable);
				ivRemoteTypeIndicator.setBackgroundColor(Color.parseColor(color));
				// Only the clock icons are set to CENTER scaling.
				if (("ClockIn".equals(contracts.realmGet$CheckpointType())) || ("ClockOut".equals(contracts.realmGet$CheckpointType()))) {
					ivRemoteTypeIndicator.setScaleType(ImageView.ScaleType.CENTER);
				}
				Log.d(TAG,"Local Image: "+drawable+" Color: "+color+" Type: "+type);
			}

			// Only Bluetooth checkpoints with a negative RSSI are range-checked; for example an
			// RSSI of -90 with a threshold of -80 is out of range, because -90 <= -80.
			if ((0>contracts.getRSSI()) && (contracts.isBLECheckPoint())) {
				Log.d(TAG,"RSSI: "+contracts.getRSSI()+" Threshold: "+contracts.getSignalThreshold());
				if (contracts.getRSSI() <= contracts.getSignalThreshold()) {
					// A global setting decides between hiding the card and keeping it with a red
					// "Out of Range" label in the details field.
					if (OpenItemData.getInstance().shouldNotShowRemotesOutOfRange()) {
						lCard.setVisibility(View.GONE);
					} else {
						int color1 = lCard.getContext().getResources().getColor(R.color.colorPrimaryRed);
						tvDetails.setVisibility(View.VISIBLE);
						tvDetails.setBackgroundTintList(ColorStateList.valueOf(color1));
						tvDetails.setText("Out of Range");
						tvDetails.setTextSize(12.0F);
						tvDetails.setTextColor(lCard.getContext().getResources().getColor(R.color.colorWhite));
						if (null != chevron_right) {
							chevron_right.setVisibility(View.GONE);
						}
					}

				} else {
					lCard.setEnabled(true);
					lCard.setVisibility(View.VISIBLE);
				}
			} else {
				// Other remotes are always shown, but the details field is hidden, overriding the
				// description shown above.
				lCard.setEnabled(true);
				lCard.setVisibility(View.VISIBLE);
				tvDetails.setVisibility(View.GONE);
			}

			// The corner icon marks Bluetooth checkpoints; all others get the web icon.
			int resId = contracts.isBLECheckPoint() ? R.drawable.ic_bluetooth_24:R.drawable.ic_web_24;
			final Drawable iconDrawable = ResourcesCompat.getDrawable(mView.getResources(),resId,null);
			icRemoteType.setIcon(iconDrawable);
		}
	}

	public interface RemotesOnClickListener {
		void onClick(View view,AccessContracts contracts);
	}
}
