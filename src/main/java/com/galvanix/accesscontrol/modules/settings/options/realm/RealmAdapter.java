/*
 * RecyclerView adapter that lists Realm model classes with the number of stored objects in each,
 * and reports taps by the model's simple class name. Callers add classes one at a time through
 * addModel, which counts rows in the default Realm at that moment and appends a row. The counts
 * are snapshots and are not refreshed later. The ViewHolder reads from the adapter's own list,
 * which is why it is a non-static inner class.
 */
package com.galvanix.accesscontrol.modules.settings.options.realm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;

import java.util.ArrayList;

public class RealmAdapter extends RecyclerView.Adapter<RealmAdapter.ViewHolder> {

    /**
     * Rows are kept in the order addModel was called, and bind positions index into this list
     * directly.
     */
    private final ArrayList<RealmAdapterModel> mModels;
    private final OnItemClickListener listener;

    public RealmAdapter(OnItemClickListener listener) {
        this.mModels = new ArrayList<RealmAdapterModel>();
        this.listener = listener;
    }

    /**
     * Returns this so calls can be chained.
     */
    public RealmAdapter addModel(Class cls) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Counting runs on the calling thread with a freshly opened default instance, which is
            // closed in the finally block.
            long count = realm.where(cls).count();
            mModels.add(new RealmAdapterModel(cls.getSimpleName(), count));
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        // Runs even when nothing was added, in which case it only rebinds the existing rows.
        notifyDataSetChanged();
        return this;
    }

    @Override
    public RealmAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.realm_browser_model, parent, false);
        // Return a new holder instance
        return new ViewHolder(contactView, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        holder.bind(mModels.get(i));
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mModelName;
        private final TextView mModelEntityCount;

        public ViewHolder(View itemView, final OnItemClickListener listener) {
            super(itemView);
            mModelName = itemView.findViewById(R.id.tv_realm_model);
            mModelEntityCount = itemView.findViewById(R.id.tv_realm_model_entities);
            itemView.setOnClickListener(view -> {
                // NO_POSITION occurs when the holder is no longer tied to an adapter row, for
                // example during removal; such taps are ignored.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // Reports the simple class name, not the count.
                    listener.onItemClick(mModels.get(position).mModelName);
                }
            });
        }

        public void bind(RealmAdapterModel realmAdapterModel) {
            mModelName.setText(realmAdapterModel.mModelName);
            // The long count is shown as plain text.
            mModelEntityCount.setText(String.valueOf(realmAdapterModel.mModelSize));
        }
    }

    public class RealmAdapterModel {
        private final String mModelName;
        private final long mModelSize;

        public RealmAdapterModel(String name, long size) {
            mModelName = name;
            mModelSize = size;
        }


    }
}
