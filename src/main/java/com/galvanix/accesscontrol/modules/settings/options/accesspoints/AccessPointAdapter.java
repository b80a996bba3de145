/*
 * Lists NFC access points in a RecyclerView, one row per entry of the list passed in, showing each
 * point's ID and name and a fixed direction text. The supported flag is fixed for the adapter's
 * life and picks the same icon for every row: a warning glyph in the error colour or an info
 * glyph, both drawn in the app's FontAwesome typeface. The list is held by reference, so row count
 * and contents follow whatever list the caller passed.
 */
package com.galvanix.accesscontrol.modules.settings.options.accesspoints;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.modules.nfc.NFCAccessPoint;

import java.util.ArrayList;

public class AccessPointAdapter extends RecyclerView.Adapter<AccessPointAdapter.ViewHolder>
{
    private final ArrayList<NFCAccessPoint> accessPoints;
    private final boolean mSupported;

    public AccessPointAdapter(ArrayList<NFCAccessPoint> accessPoints, boolean supported)
    {
        this.accessPoints = accessPoints;
        this.mSupported = supported;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.access_point_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        final NFCAccessPoint accessPoint = accessPoints.get(position);

        holder.tvAccessPointID.setText(accessPoint.getAccessPointID());
        holder.tvAccessPointName.setText(accessPoint.getAccessPointName());
        // The direction is always the literal "Enter"; nothing on the access point is read for it.
        holder.tvAccessPointDirection.setText("Enter");

        // Only the warning case changes the text colour; the info case keeps the colour set by the
        // layout.
        if (!mSupported) {
            holder.icAccess.setText(R.string.icon_warning);
            if (holder.icAccess.getContext() != null)
                holder.icAccess.setTextColor(holder.icAccess.getContext().getResources().getColor(R.color.error_color));
        } else
            holder.icAccess.setText(R.string.icon_info);
        holder.icAccess.setTypeface(AppData.getInstance().getFontAwesome());

        // Only the last row gets a 56dp bottom margin and a 106dp minimum height, converted from
        // dp to pixels and rounded by adding 0.5 before the cast: at density 2.0, 56 * 2 + 0.5 =
        // 112.5 gives 112 px, and 106 gives 212 px.
        if (position == accessPoints.size()-1) {
            float scale = holder.tvAccessPointID.getContext().getResources().getDisplayMetrics().density;
            ConstraintLayout.LayoutParams layoutParams  = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, (int)(56 * scale + 0.5f));
            holder.lAccessPoint.setLayoutParams(layoutParams);
            holder.lAccessPoint.setMinHeight((int)(106 * scale + 0.5f));
        }
    }

    @Override
    public int getItemCount()
    {
        return accessPoints.size();
    }

    /**
     * Looks up the row's five views once per inflated row, so binding only has to set their
     * values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvAccessPointID;
        TextView tvAccessPointName;
        TextView tvAccessPointDirection;
        TextView icAccess;
        ConstraintLayout lAccessPoint;

        public ViewHolder(View itemView)
        {
            super(itemView);
            tvAccessPointName = itemView.findViewById(R.id.tv_access_point_name);
            tvAccessPointDirection = itemView.findViewById(R.id.tv_access_point_direction);
            tvAccessPointID = itemView.findViewById(R.id.tv_access_point_id);
            icAccess = itemView.findViewById(R.id.ic_access);
            lAccessPoint = itemView.findViewById(R.id.access_point);
        }
    }
}
