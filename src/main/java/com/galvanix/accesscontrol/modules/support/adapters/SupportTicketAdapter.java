/*
 * Lists support tickets from a Realm collection, showing each one's summary, description, image,
 * creation date and state badge. Depending on role and settings, a row also shows the contact name
 * and satisfaction rating. getItemCount caps the rows at INITIAL_LOAD_COUNT, and onBindViewHolder
 * hands each non-null ticket to ViewHolder.bind. Bind hides closed tickets from non-supervisors
 * and otherwise runs the set helpers in turn. The supervisor flag and member name are read from
 * the AppData singleton at bind time.
 */
package com.galvanix.accesscontrol.modules.support.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.adapters.RealmRecyclerViewAdapter;
import com.galvanix.accesscontrol.modules.support.TicketState;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.SupportTicket;
import com.galvanix.openitemsdk.utils.Crashlytics;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.OrderedRealmCollection;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class SupportTicketAdapter extends RealmRecyclerViewAdapter<SupportTicket, SupportTicketAdapter.ViewHolder> {
    /**
     * Fixed at construction; when false, setRating is never called and the rating bar keeps the
     * layout's own visibility.
     */
    private final boolean hasCustomerSatisfactionRatings;
    /**
     * Upper bound on rows shown: with 250 tickets only the first 100 appear, with 40 all 40 do.
     */
    private static final int INITIAL_LOAD_COUNT = 100;
    private static final int LOAD_INCREMENT = 30;

    public SupportTicketAdapter(OrderedRealmCollection<SupportTicket> data, boolean hasCustomerSatisfactionRatings) {
        super(data, false);
        this.hasCustomerSatisfactionRatings = hasCustomerSatisfactionRatings;
    }

    @Override
    public int getItemCount() {
        if (getData() != null) {
            return Math.min(INITIAL_LOAD_COUNT, getData().size());
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.support_ticket, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null result from the base adapter's getItem leaves the holder as it was last bound.
        SupportTicket ticket = getItem(position);
        if (ticket != null) {
            holder.bind(ticket);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSummary;
        TextView tvDetails;
        TextView tvCreationDate;
        TextView tvState;
        CircleImageView tvIcon;
        ConstraintLayout lSupportTicket;
        TextView tvContactName;
        LinearLayout lPersonIdentifier;
        MaterialRatingBar ratingBar;

        ViewHolder(View itemView) {
            super(itemView);
            //Initialise
            this.tvSummary = itemView.findViewById(R.id.tvSummary);
            this.tvDetails = itemView.findViewById(R.id.tvDetails);
            this.tvCreationDate = itemView.findViewById(R.id.tvCreationDate);
            this.tvState = itemView.findViewById(R.id.tvState);
            this.tvIcon = itemView.findViewById(R.id.ivIcon);
            this.lSupportTicket = itemView.findViewById(R.id.support_ticket);
            this.tvContactName = itemView.findViewById(R.id.tvContactName);
            this.lPersonIdentifier = itemView.findViewById(R.id.lPersonIdentifier);
            this.ratingBar = itemView.findViewById(R.id.ratingBar);
        }

        void bind(final SupportTicket ticket) {
            //Hide closed tickets unless the user is a supervisor
            if (TicketState.Closed.ordinal() == ticket.getStateId() && !AppData.getInstance().getIsSupervisor()) {
                lSupportTicket.setVisibility(View.GONE);
                return;
            }
            // Restored explicitly because a recycled holder may have been hidden for a closed
            // ticket.
            lSupportTicket.setVisibility(View.VISIBLE);

            setDetails(ticket);
            setImage(ticket);
            setCreationDate(ticket);
            setState(ticket);
            setContactName(ticket);

            if (hasCustomerSatisfactionRatings) {
                setRating(ticket);
            }
        }

        private void setDetails(SupportTicket ticket) {
            var details = " - " + ticket.getDescription();
            tvDetails.setText(details);
            // The feedback type code is used whenever it is non-empty; for example GUID "A12", an
            // empty code and query type "Billing" give "#A12 - Billing".
            var summary = String.format("#%s - %s", ticket.getTicketGUID(), !StringHelper.isNullOrEmpty(ticket.getQueryFeedbackTypeCode()) ? ticket.getQueryFeedbackTypeCode() : ticket.getQueryType());
            this.tvSummary.setText(summary);
        }

        private void setImage(SupportTicket ticket) {
            String imageUrl = null;
            // A photo GUID stored as the literal text "null" counts as no photo.
            if (ticket.getPhotoGUID() != null && !ticket.getPhotoGUID().equals("null")) {
                //Use PhotoID
                imageUrl = APIHelper.getBaseUrlWithPathString("/Photos/Image") + "?DrawImageType=Photo&PhotoGuid=" + ticket.getPhotoGUID();

            } else if (!StringHelper.isNullOrEmpty(getThumbnail(ticket.getQueryType()))) {
                //Use thumbnail
                imageUrl = "https://cdn.ticketimages.example/content/Images/supporttickettypes/" + getThumbnail(ticket.getQueryType());
            }

            // getThumbnail always appends ".png", so without a photo the thumbnail branch is
            // taken; a query type of "null" gives "null.png", which is caught here and replaced by
            // the bundled image.
            if (StringHelper.isNullOrEmpty(imageUrl) || imageUrl.contains("null.png")) {
                    Glide.with(tvIcon.getContext()).load(R.drawable.supporttickets).into(tvIcon);
            } else {
                // The bundled image shows as a placeholder while the remote image loads.
                var r = Glide.with(tvIcon.getContext()).load(imageUrl).placeholder(R.drawable.supporttickets);
                r.into(tvIcon);
            }
        }

        private String getThumbnail(String queryType) {
            // For example "Access Card" gives "AccessCard.png"; a null query type throws
            // NullPointerException.
            return queryType.replace(" ", "") + ".png";
        }

        private void setCreationDate(SupportTicket ticket) {
            tvCreationDate.setText(DateHelper.getISODateOnlyFormatted(ticket.getCreationDate()));
        }

        private void setState(SupportTicket ticket) {
            if (StringHelper.isNullOrEmpty(ticket.getState())) {
                tvState.setVisibility(View.GONE);
            } else {
                tvState.setText(ticket.getState());
                tvState.setVisibility(View.VISIBLE);
                setTicketStateColor(ticket);
            }
        }

        private void setTicketStateColor(SupportTicket ticket) {
            try {
                // mutate gives this row its own drawable, so recoloring does not recolor badges in
                // other rows that share the resource.
                var gradientDrawable = (GradientDrawable) tvState.getBackground().mutate();
                // A "#" is prefixed before parsing; for "FF0000" both the 2-pixel border and the
                // fill become red.
                gradientDrawable.setStroke(2, Color.parseColor("#" + ticket.getStateColor()));
                gradientDrawable.setColor(Color.parseColor("#" + ticket.getStateColor()));
                tvState.setTextColor(tvState.getResources().getColor(R.color.white));
            } catch (Exception e) {
                Crashlytics.getInstance().log("Failed to Set the Support Tickets Color.");
                Crashlytics.getInstance().recordException(e);
            }
        }

        private void setContactName(SupportTicket ticket) {
            // Supervisors see the name only when it is set and differs from AppData's member name
            // under StringHelper's comparison.
            if (AppData.getInstance().getIsSupervisor() && !StringHelper.isNullOrEmpty(ticket.getContactName()) && !StringHelper.isEqualsIgnoreCaseAndWhiteSpaceAndEncoding(ticket.getContactName(), AppData.getInstance().getMemberName())) {
                lPersonIdentifier.setVisibility(View.VISIBLE);
                tvContactName.setText(ticket.getContactName());
            } else {
                lPersonIdentifier.setVisibility(View.GONE);
                // Without the name line the summary is limited to two lines.
                tvSummary.setMaxLines(2);
            }
        }

        private void setRating(SupportTicket ticket) {
            // Hidden first so a recycled row never keeps an earlier ticket's rating when this one
            // has none or an invalid one.
            ratingBar.setVisibility(View.GONE);
            if (!StringHelper.isNullOrEmpty(ticket.getCustomerSatisfactionRating())) {
                try {
                    // For example "4" shows four stars; a non-integer such as "4.5" throws
                    // NumberFormatException and is only logged.
                    int rating = Integer.parseInt(ticket.getCustomerSatisfactionRating());
                    // A zero or negative rating leaves the bar hidden.
                    if (rating > 0) {
                        ratingBar.setVisibility(View.VISIBLE);
                        // Disabled so the bar only displays the rating and cannot be changed by
                        // touch.
                        ratingBar.setEnabled(false);
                        ratingBar.setRating(rating);
                    }
                } catch (NumberFormatException e) {
                    Crashlytics.getInstance().log("Failed to Set the Support Tickets Rating.");
                    Crashlytics.getInstance().recordException(e);
                }
            }
        }
    }
}
