/*
 * Feeds a growing list of UIAction entries to a RecyclerView, one MaterialButton row per entry.
 * addAction appends an entry, reports the single inserted position and returns the adapter so
 * calls can be chained. Each created row inflates item_ui_action and looks up btn_action once.
 * onBindViewHolder then copies the action at that position onto the button through bind, which
 * runs again whenever a row is reused.
 */
package com.garbezo.openitemcore.lib.utils.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.garbezo.openitemcore.R;
import com.garbezo.openitemcore.lib.utils.actions.UIAction;

import java.util.ArrayList;
import java.util.List;

public class ActionsAdapter extends RecyclerView.Adapter<ActionsAdapter.ActionViewHolder> {

    /**
     * Only addAction changes this list and nothing removes from it, so it only grows.
     */
    private final List<UIAction> mActions = new ArrayList<>();

    public ActionsAdapter addAction(UIAction action){
        mActions.add(action);
        // size()-1 is the index just appended: with one action already present, the new one is
        // position 1.
        notifyItemInserted(mActions.size()-1);
        return this;
    }

    @NonNull
    @Override
    public ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ui_action, parent, false);
        return new ActionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActionViewHolder holder, int position) {
        holder.bind(mActions.get(position));
    }

    @Override
    public int getItemCount() {
        return mActions.size();
    }

    public class ActionViewHolder extends RecyclerView.ViewHolder{

        MaterialButton btnAction;

        public ActionViewHolder(@NonNull View itemView) {
            super(itemView);

            btnAction = itemView.findViewById(R.id.btn_action);
        }

        /**
         * Views are recycled, so every field is reassigned here, the click listener too.
         */
        public void bind(UIAction action){
            final Context context = btnAction.getContext();
            try {
                // getDrawable can throw for an unknown resource id. The failure is only logged,
                // and the label and listener below are still applied.
                final Drawable icon = ResourcesCompat.getDrawable(context.getResources(), action.getIcon(), null);
                btnAction.setIcon(icon);
            }catch (Exception ex){
                Log.e("ActionsAdapter", "Error setting icon", ex);
            }
            btnAction.setText(action.getLabel());

            // A null listener clears whatever listener a recycled button already had, so an action
            // without a handler cannot trigger another action's handler.
            if (action.getListener() != null) {
                btnAction.setOnClickListener(action.getListener());
            } else {
                btnAction.setOnClickListener(null);
            }

        }
    }
}
