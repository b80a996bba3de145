/*
 * Settings-list entry that opens the checkpoint access screen. It inflates its own row layout and
 * wires the row's click to itself through its ViewHolder. On click it pushes a
 * CheckpointAccessFragment into the child fragment container, and onRegister decides whether the
 * entry appears at all.
 */
package com.galvanix.accesscontrol.modules.settings.options.checkpointAccess;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingCheckpointAccessBinding;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class CheckpointAccessSetting extends Setting {
    /**
     * Also returned as the entry's title.
     */
    public final static String TAG = "Checkpoint Access";

    public CheckpointAccessSetting(Fragment fragment) {
        super(fragment);
    }

    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to represent an item.
     * The view is inflated from an XML layout file.
     */
    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent,
                                                int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_checkpoint_access, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public String getTitle() {
        return TAG;
    }

    @Override
    public void onClick(View view) {
        // With a manager, the new screen replaces whatever is in R.id.container and goes on the
        // back stack under "CheckpointAccess", so Back returns to the settings list.
        // commitAllowingStateLoss lets the commit run even after state is saved, but that
        // transaction is then not restored. Without a manager, the click only logs to the crash
        // reporter.
        if (getChildFragmentManager() != null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, new CheckpointAccessFragment())
                    .addToBackStack("CheckpointAccess")
                    .commitAllowingStateLoss();
        } else {
            Crashlytics.getInstance().log("On Access Control Settings Click...");
            Crashlytics.getInstance().recordException(new Exception("Setting Module: Fragment Manager nullPointerException"));
        }
    }

    @Override
    public boolean onRegister(AppData appData) {
        // Shown only to users who are not guards and have checkpoint access; the singleton is
        // read, and the passed AppData is not used.
        return !AppData.getInstance().isGuard() && AppData.getInstance().hasCheckpointsAccess();
    }

    /**
     * ViewHolder
     * <p>
     * Provides a reference to the views for each data item
     */
    public class ViewHolder extends SettingViewHolder {
        SettingCheckpointAccessBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = SettingCheckpointAccessBinding.bind(itemView);
        }

        @Override
        public void bind(Setting setting) {
            // The Setting itself is the click listener, so a tap on the row runs onClick above.
            binding.getRoot().setOnClickListener(setting);
        }
    }
}
