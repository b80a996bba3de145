/*
 * Feeds a RecyclerView from a list of Setting objects, and each Setting builds and fills its own
 * row. Every row's view type is its own position, so onCreateViewHolder can look up the Setting at
 * that index and ask it for a holder. Settings join the list through register, which asks each
 * one's onRegister against AppData whether to keep it.
 */
package com.galvanix.accesscontrol.modules.settings.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.lib.ISettingsGroup;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;

public class SettingsAdapter extends RecyclerView.Adapter<SettingViewHolder> {
    private final ArrayList<Setting> settings;

    public SettingsAdapter() {
        this.settings = new ArrayList<>();
    }

    /**
     * viewType is the list index here because getItemViewType returns the position unchanged.
     */
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.settings.get(viewType).onCreateViewHolder(parent, viewType);
    }

    public void register(Setting setting) {
        if (setting == null || setting.onRegister(AppData.getInstance()))
            this.settings.add(setting);
    }

    /**
     * A null group or a group with a null list adds nothing; null entries are skipped, and the
     * group's order is kept.
     */
    public void register(ISettingsGroup settingsGroup) {
        if (settingsGroup == null || settingsGroup.getSettings() == null) return;

        for (Setting setting : settingsGroup.getSettings()) {
            if (setting != null && setting.onRegister(AppData.getInstance()))
                this.settings.add(setting);
        }
    }

    public void onBindViewHolder(SettingViewHolder holder, int position) {
        if (holder != null && this.settings != null) {
            try {
                // If binding throws, the error is passed to ExceptionHelper with the row's
                // context, or recorded when the holder has no item view.
                holder.bind(this.settings.get(position));
            } catch (Exception exception) {
                if (holder.itemView == null)
                    Crashlytics.getInstance().recordException(exception);
                else
                    ExceptionHelper.handleException(holder.itemView.getContext(), exception);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.settings.size();
    }

    /**
     * Returns the first setting whose title exactly equals tag (case-sensitive), or null when none
     * match.
     */
    public Setting findSettingByTag(String tag) {
        for (Setting setting : settings) {
            if (setting.getTitle().equals(tag))
                return setting;
        }

        return null;
    }

    /**
     * Because each position is its own type, a holder is never recycled into a different row.
     */
    public int getItemViewType(int position) {
        return position;
    }
}
