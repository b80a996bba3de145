package com.galvanix.accesscontrol.modules.settings.options;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The row of one setting in the settings list; bind shows the setting in it.
 */
public abstract class SettingViewHolder extends RecyclerView.ViewHolder {
    public SettingViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Called with this row's setting every time the row is shown.
     */
    public abstract void bind(Setting setting);
}
