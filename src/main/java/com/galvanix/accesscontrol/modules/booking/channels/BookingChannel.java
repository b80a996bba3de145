/*
 * Base class for the entries of a booking menu: each subclass supplies its code, icon, label and
 * click handling, and register returns the channel itself or null to say whether it should appear.
 * The base holds the hosting fragment and reaches context and activity through it on each call. It
 * also provides resource lookups that tolerate a detached fragment, a warning banner and a
 * contacts-permission check. The nested ViewHolder renders any channel into a list row by calling
 * its getters, and exposes the row view so a click listener can be attached.
 */
package com.galvanix.accesscontrol.modules.booking.channels;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.booking.BookingConfig;
import com.galvanix.accesscontrol.modules.booking.lib.BookingHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;
import com.garbezo.openitemcore.lib.utils.actions.Action;

public abstract class BookingChannel {

    /**
     * Package-visible so subclasses can start activities from it; getContext and getActivity read
     * it on every call, so they reflect the fragment's current attachment.
     */
    Fragment fragment;
    BookingHelper.OnResultListener onResultListener;

    public BookingChannel(Fragment fragment) {
        this.fragment = fragment;
    }

    public void showWarningBanner(final String text) {
        try {
            // The banner is anchored on the first child of the content frame; if the activity is
            // null, the lookup throws and the exception is only recorded.
            final ViewGroup parent = getActivity().findViewById(android.R.id.content);
            final ViewGroup root = (ViewGroup) parent.getChildAt(0);

            if (root != null) {
                SnackBarHelper.showWarningSnackBar(root, text, 0);
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Returns null when the fragment has no context, which bind treats as having no local
     * drawable.
     */
    Drawable getDrawable(final int resource) {
        if (getContext() != null) {
            return ResourcesCompat.getDrawable(getContext().getResources(), resource, null);
        }

        return null;
    }

    /**
     * Returns an empty string rather than null when detached, so labels from this path are never
     * null.
     */
    String getLabel(final int resource) {
        if (getContext() != null) {
            return getContext().getString(resource);
        }

        return "";
    }

    public Context getContext() {
        return fragment.getContext();
    }
    public FragmentActivity getActivity() {
        return fragment.getActivity();
    }

    public Fragment getFragment() {
        return this.fragment;
    }

    public BookingChannel setOnResultListener(BookingHelper.OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
        return this;
    }

    /**
     * Does nothing by default; subclasses that start activities for a result can override it.
     */
    public void onActivityResult(final Context context, int requestCode, int resultCode, Intent data) {
    }

    /**
     * Empty by default, which makes bind hide the description line.
     */
    public String getDescription() {
        return "";
    };

    public abstract String getCode();

    public abstract Drawable getDrawable();

    public abstract String getLabel();

    /**
     * The shown subclasses return this when configuration enables them and null otherwise.
     */
    public abstract BookingChannel register();

    public abstract void onClick(View view, BookingConfig bookingConfig);


    /**
     * Returns true only when the fragment is attached and READ_CONTACTS is already granted. When
     * the permission is missing, it shows an indefinite warning whose Ok action requests the
     * permission with MainActivity's request code, and it returns false at once. Because the grant
     * arrives later through the fragment's permission callback, the caller must retry. A missing
     * fragment or activity also returns false, without any prompt.
     */
    public boolean requestBookingPermissions(final Fragment attachedFragment, View view) {
        if (attachedFragment != null && attachedFragment.getActivity() != null) {
            if (ActivityCompat.checkSelfPermission(attachedFragment.getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                // Falls back to the activity's content view when the caller gives no view to
                // anchor the snackbar.
                if (view == null) {
                    view = attachedFragment.getActivity().findViewById(android.R.id.content);
                }

                if (view != null) {

                    SnackBarHelper.showWarningSnackBar(view, R.string.contacts_permission, Snackbar.LENGTH_INDEFINITE, new Action("Ok", v -> {
                        attachedFragment.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, MainActivity.REQUEST_CODE_PERMISSION_READ_CONTACTS);
                    }));
                }

                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Holds one list row; bind may run many times on the same holder as rows are recycled.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBookingChannel;
        TextView tvChannelDescription;
        ImageView ivBookingChannel;
        View v;


        public ViewHolder(View v_) {
            super(v_);

            ivBookingChannel = v_.findViewById(R.id.iv_booking_channel);
            tvChannelDescription = v_.findViewById(R.id.tv_channel_desc);
            tvBookingChannel = v_.findViewById(R.id.tv_booking_channel);
            this.v = v_;
        }

        /**
         * With a code, Glide loads a remote image named after the code, showing the truck icon
         * while loading. On failure it shows the channel's local drawable, or the truck icon when
         * there is none. Without a code, the local drawable is set directly; if that is also null,
         * the image view keeps whatever it showed before.
         */
        public void bind(final BookingChannel bookingChannel) {
            Drawable drawable = bookingChannel.getDrawable();

            if (!StringHelper.isNullOrEmpty(bookingChannel.getCode())) {
                if (drawable != null && bookingChannel.getContext() != null) {
                    final String url = "https://cdn.galvanix.com/Content/Images/FlatIcons/" + bookingChannel.getCode() + ".png";

                    Glide.with(ivBookingChannel.getContext())
                            .load(url)
                            .placeholder(R.drawable.icon_delivery_truck)
                            .error(drawable)
                            .into(ivBookingChannel);
                } else {
                    final String url = "https://cdn.galvanix.com/Content/Images/FlatIcons/" + bookingChannel.getCode() + ".png";

                    Glide.with(ivBookingChannel.getContext())
                            .load(url)
                            .placeholder(R.drawable.icon_delivery_truck)
                            .error(R.drawable.icon_delivery_truck)
                            .into(ivBookingChannel);
                }
            } else if (drawable != null && bookingChannel.getContext() != null) {
                ivBookingChannel.setImageDrawable(drawable);
            }

            final String channelLabel = bookingChannel.getLabel();

            // A null label leaves the previous text in place.
            if (channelLabel != null) {
                tvBookingChannel.setText(channelLabel);
            }

            Log.d("BookingChannel", "Channel: " + channelLabel + " Description: " + bookingChannel.getDescription());
            // A null or empty description hides the line with GONE so it takes no space in the
            // row.
            if (!StringHelper.isNullOrEmpty(bookingChannel.getDescription())) {
                tvChannelDescription.setVisibility(View.VISIBLE);
                tvChannelDescription.setText(bookingChannel.getDescription());
            } else {
                tvChannelDescription.setVisibility(View.GONE);
            }
        }

        public void setOnClickListener(final View.OnClickListener onClickListener) {
            v.setOnClickListener(onClickListener);
        }

        public View getViewAnchor() {
            return this.v;
        }
    }
}
