/*
 * Shows asset contracts in a RecyclerView; each row can show type, make or pet name, colour with a
 * swatch, date added, serial or chip number, and a photo or category icon. The click and
 * long-click listeners are set on the adapter but handed to each ViewHolder only when it is
 * created, so they must be set before rows are inflated; setting them later does not reach
 * existing holders. All formatting happens in the holder's bind. It hides each field whose value
 * is null or empty and loads images with Glide, tied to the activity given to the adapter.
 */
package com.galvanix.accesscontrol.modules.settings.options.assets;

import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.ColourHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AssetContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.List;

public class AssetAdapter extends RecyclerView.Adapter<AssetAdapter.ViewHolder>
{
    private final FragmentActivity fragmentActivity;
    private final List<AssetContract> assets;

    /**
     * Optional callback; while it is null, taps on a row do nothing.
     */
    private AdapterClickListener<AssetContract> mOnClickListener;
    public void setOnClickListener(AdapterClickListener<AssetContract> clickListener) {
        mOnClickListener = clickListener;
    }
    private AdapterClickListener<AssetContract> mOnLongClickListener;
    public void setOnLongClickListener(AdapterClickListener<AssetContract> longClickListener) {
        mOnLongClickListener = longClickListener;
    }

    public AssetAdapter(List<AssetContract> assets, FragmentActivity fragmentActivity)
    {
        this.assets = assets;
        this.fragmentActivity = fragmentActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_asset_item, parent, false);
        return new ViewHolder(view, mOnClickListener, mOnLongClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        final AssetContract asset = assets.get(position);
        holder.bind(asset, fragmentActivity);

    }

    @Override
    public int getItemCount()
    {
        return assets.size();
    }

    /**
     * Static, so it holds no reference to the adapter; everything it needs arrives through its
     * constructor and bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        ConstraintLayout lAsset;
        TextView tvMake;
          TextView tvType;
        TextView tvColour;
        TextView tvPurchaseDate;
        TextView tvSerialNumber;

        View vColour;
        ImageView ivAsset;

        AdapterClickListener<AssetContract> onClickListener;
        AdapterClickListener<AssetContract> onLongClickListener;

        public ViewHolder(View itemView, AdapterClickListener<AssetContract> onClickListener, AdapterClickListener<AssetContract> onLongClickListener)
        {
            super(itemView);
            tvMake = itemView.findViewById(R.id.tv_asset_make);
            tvType = itemView.findViewById(R.id.tv_asset_type);
            tvColour = itemView.findViewById(R.id.tv_colour);
            vColour = itemView.findViewById(R.id.v_colour);
            tvPurchaseDate = itemView.findViewById(R.id.tv_purchaseDate);
            ivAsset = itemView.findViewById(R.id.iv_asset);
            lAsset = itemView.findViewById(R.id.lAsset);
            tvSerialNumber = itemView.findViewById(R.id.tv_serialNumber);

            this.onClickListener = onClickListener;
            this.onLongClickListener = onLongClickListener;
        }

        public void bind(AssetContract asset, FragmentActivity fragmentActivity) {
            // Logs the whole asset as a map on every bind.
            Log.d("AssetAdapter", "bind: " + JSONHelper.toStringMap(asset));

            // Gives the row background a 2px border in the primary colour and a white fill; -1 as
            // an ARGB int is 0xFFFFFFFF, opaque white. If the cast or the colour lookup throws,
            // the error is recorded and binding continues.
            try {
                int colorPrimary = ContextCompat.getColor(OpenItemSDK.getContext(), R.color.colorPrimary);
                int colorWhite = -1;

                GradientDrawable shape = ((GradientDrawable) lAsset.getBackground());
                shape.setStroke(2, colorPrimary);
                shape.setColor(colorWhite);

            } catch (Exception e) {
                Crashlytics.getInstance().log("Failed to Set the Support Tickets Color.");
                Crashlytics.getInstance().recordException(e);
            }

            // With a barcode, the type is shown with a "Type: " prefix; without one, only the bare
            // type is shown.
            if (!StringHelper.isNullOrEmpty(asset.realmGet$Barcode())) {
                tvType.setText(String.format("Type: %s", asset.realmGet$Type()));
            } else {
                tvType.setText(asset.realmGet$Type());
            }

            // The pet check ignores case, so "pet" counts too; a pet with an empty name falls
            // through to the make branch.
            if ("Pet".equalsIgnoreCase(asset.realmGet$MajorCategory()) && !StringHelper.isNullOrEmpty(asset.realmGet$AssetName())) {
                // Pets show their name in the make field
                String text = asset.realmGet$AssetName();
                tvMake.setText(text);
                tvMake.setVisibility(View.VISIBLE);
            } else if (!StringHelper.isNullOrEmpty(asset.realmGet$Make())) {
                String text = asset.realmGet$Make();
                tvMake.setText(text);
                tvMake.setVisibility(View.VISIBLE);
            } else
                tvMake.setVisibility(View.GONE);

            // The label turns the camel-case colour into friendly words; pets get this label but
            // no swatch.
            if (!StringHelper.isNullOrEmpty(asset.realmGet$Colour())) {
                String text = String.format("Colour: %s", StringHelper.camelCaseToFriendlyString(asset.realmGet$Colour()));

                if (!"Pet".equalsIgnoreCase(asset.realmGet$MajorCategory())) {
                    int colour = getColour(asset);
                    GradientDrawable shape = (GradientDrawable) vColour.getBackground();

                    // Only white gets an extra 1px primary-colour border on the swatch; every
                    // other colour is just filled.
                    if ("white".equalsIgnoreCase(asset.realmGet$Colour()))
                        shape.setStroke(1, ContextCompat.getColor(OpenItemSDK.getContext(), R.color.colorPrimary));

                    shape.setColor(colour);

                    vColour.setVisibility(View.VISIBLE);
                } else {
                    vColour.setVisibility(View.GONE);
                }

                tvColour.setText(text);
                tvColour.setVisibility(View.VISIBLE);
            } else {
                tvColour.setVisibility(View.GONE);
            }

            // With no purchase date the line is hidden instead of showing an empty value.
            if (asset.realmGet$PurchaseDate() != null) {
                String date = String.format("Date added: %s",
                        DateHelper.getCaseFormattedDate(asset.realmGet$PurchaseDate()));
                tvPurchaseDate.setText(date);
                tvPurchaseDate.setVisibility(View.VISIBLE);
            } else {
                tvPurchaseDate.setVisibility(View.GONE);
            }

            // The label depends on _category(), not on the MajorCategory checked above: "Pet" (any
            // case) gives "Chip Number: ...", anything else gives "Serial Number: ...".
            if (!StringHelper.isNullOrEmpty(asset.realmGet$SerialNumber())) {
                String SERIAL_NUMBER = "";
                tvSerialNumber.setVisibility(View.VISIBLE);

                if ("Pet".equalsIgnoreCase(asset._category())) {
                    SERIAL_NUMBER = String.format("Chip Number: %s", asset.realmGet$SerialNumber());
                } else {
                    SERIAL_NUMBER = String.format("Serial Number: %s", asset.realmGet$SerialNumber());
                }

                tvSerialNumber.setText(SERIAL_NUMBER);
            } else
                tvSerialNumber.setVisibility(View.GONE);

            // The listeners are set again on every bind, so each one captures the asset now in
            // this row, not one from an earlier binding of a recycled holder.
            lAsset.setOnClickListener((view) -> {
                if (onClickListener != null)
                    onClickListener.onClick(asset);
            });

            // Returning true consumes the long press even when no listener is set.
            lAsset.setOnLongClickListener((view) -> {
                if (onLongClickListener != null)
                    onLongClickListener.onClick(asset);
                return true;
            });

            // A photo counts as missing when the GUID is null or the literal text "null". The
            // category icon is then matched case-sensitively, and any category other than GolfCart
            // or Pet leaves ivAsset as it was.
            if (asset.realmGet$PhotoGuid() == null || asset.realmGet$PhotoGuid().equals("null")) {
                if ("GolfCart".equals(asset.realmGet$MajorCategory())) {
                    Glide.with(fragmentActivity)
                            .load(R.drawable.golf_cart_solid)
                            .into(ivAsset);
                } else if ("Pet".equals(asset.realmGet$MajorCategory())) {
                    Glide.with(fragmentActivity)
                            .load(R.drawable.paw_solid)
                            .into(ivAsset);
                }
            } else {
                String photoDataPath = APIHelper.getBaseUrlWithPathString("/Photos/Image");
                // For a GUID g the URL becomes
                // "<base>/Photos/Image?DrawImageType=Photo&PhotoGuid=g".
                String imageURLString = String.format("%s?DrawImageType=Photo&PhotoGuid=%s", photoDataPath, asset.realmGet$PhotoGuid());

                Glide.with(fragmentActivity)
                        .load(imageURLString)
                        .into(ivAsset);
            }
        }

        /**
         * The swatch colour comes from ColourHelper, looked up by both category and colour name.
         */
        @ColorInt
        public static int getColour(AssetContract contract) {
            return ColourHelper.getLookupColour(contract.realmGet$MajorCategory(), contract.realmGet$Colour());
        }
    }

    /**
     * One generic callback type serves both click and long-click, and receives the bound item.
     */
    public interface AdapterClickListener<T> {
        public void onClick(T obj);
    }

}
