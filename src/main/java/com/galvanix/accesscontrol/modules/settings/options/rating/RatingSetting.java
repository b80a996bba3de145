/*
 * Settings row that sends the user to this app's store listing so they can rate it, shown only
 * when AppData reports the mobile-app-rating flag as true. The package name of the running
 * application forms the listing id. It is tried first as a market: URI and then, if no app handles
 * that, as an https store page.
 */
package com.galvanix.accesscontrol.modules.settings.options.rating;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingRatingBinding;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;

public class RatingSetting extends Setting {
    public final static String TAG = "Rating";

    public RatingSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public String getTitle() {
        return "Rating";
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.setting_rating, viewGroup, false);
        return new RatingViewHolder(v);
    }

    @Override
    public void onClick(View view) {
        // With no context, the click does nothing.
        if (getContext() != null) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getContext().getApplicationContext().getPackageName()));
            // Without a store app that handles market URIs, the web store page is opened instead.
            try {
                getContext().startActivity(rateIntent);
            } catch (ActivityNotFoundException anfe) {
                // The fallback uses the same package name, so both intents point at the same
                // listing.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getApplicationContext().getPackageName())));
            }
        }
    }

    @Override
    public boolean onRegister(AppData appData) {
        // The row is registered only when getMobileAppRating() returns true.
        return appData.getMobileAppRating();
    }

    public class RatingViewHolder extends SettingViewHolder {
        SettingRatingBinding binding;

        public RatingViewHolder(@NonNull View itemView) {
            super(itemView);
            // View binding is attached to the view that was already inflated, rather than
            // inflating the layout again.
            binding = SettingRatingBinding.bind(itemView);
        }

        @Override
        public void bind(Setting setting) {
            // A null setting leaves the row without a click handler.
            if (setting != null) {
                binding.getRoot().setOnClickListener(setting);
            }
        }
    }
}
