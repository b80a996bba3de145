/*
 * Supplies a banner row that is shown to every user, since registration always returns true. Its
 * view holder looks up the banner ImageView once when it is created. On each bind it hands that
 * view and the hosting activity to Utils.setBanner, and skips the call when the item is null or
 * the activity is absent or finishing.
 */
package com.galvanix.accesscontrol.modules.settings.options.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.accesscontrol.utils.Utils;
import com.garbezo.openitemcore.lib.utils.UIHelper;

public class BannerSetting extends Setting {
    public static final String TAG = "Banner";

    public BannerSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public String getTitle() {
        return TAG;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onRegister(AppData appData) {
        return true;
    }

    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_banner, parent, false);
        return new BannerViewHolder(view);
    }

    public class BannerViewHolder extends SettingViewHolder {
        private ImageView ivBanner;

        @Override
        public void bind(Setting item) {
            // BannerSetting.this reaches the outer setting, because getActivity belongs to the
            // setting and not to the view holder.
            if (item != null && BannerSetting.this.getActivity() != null
                    && !UIHelper.isFinishingOrNull(BannerSetting.this.getActivity())) {
                Utils.setBanner(BannerSetting.this.getActivity(), this.ivBanner);
            }
        }

        public BannerViewHolder(View view) {
            super(view);
            if (view != null) {
                // The lookup happens once per holder, so each later bind reuses the same ImageView
                // instead of searching the layout again.
                this.ivBanner = view.findViewById(R.id.iv_banner);
            }
        }
    }
}
