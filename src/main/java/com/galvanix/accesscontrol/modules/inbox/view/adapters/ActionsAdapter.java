/*
 * RecyclerView adapter that shows a row of buttons, one for each UIAction appended through
 * addAction. Each append tells the view about a single insertion at the end, and each bound holder
 * takes the action's icon, label and click listener. When an icon fails to load, the failure is
 * recorded to Crashlytics and the button keeps whatever icon it already had.
 */
package com.galvanix.accesscontrol.modules.inbox.view.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;
import com.garbezo.openitemcore.lib.utils.actions.UIAction;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.List;

public class ActionsAdapter extends RecyclerView.Adapter<ActionsAdapter.ActionViewHolder> {

    /**
     * Holds the actions in display order; an action's position is its index here, and nothing
     * removes entries.
     */
    private final List<UIAction> mActions = new ArrayList<>();

    public ActionsAdapter() {
        super();
    }

    public ActionsAdapter addAction(UIAction action) {
        mActions.add(action);
        // The new item is always the last one, at size minus one, so the first action added is
        // reported at position 0.
        notifyItemInserted(mActions.size() - 1);
        return this;
    }

    @NonNull
    @Override
    public ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var inflater = LayoutInflater.from(parent.getContext());
        // Passing false for attachToRoot lets RecyclerView attach the row itself.
        var view = inflater.inflate(R.layout.adapter_action, parent, false);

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

    public class ActionViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once for each holder and reused on every bind.
         */
        MaterialButton btnAction;

        public ActionViewHolder(@NonNull View itemView) {
            super(itemView);

            btnAction = itemView.findViewById(R.id.btn_action);
        }

        public void bind(UIAction action) {

            Context context = btnAction
                    .getContext();

            try {

                // A bad or missing icon resource id throws here; the catch lets the label and
                // listener steps below still run.
                Drawable drawable = ResourcesCompat.getDrawable(
                        context.getResources(),
                        action.getIcon(),
                        null);

                btnAction
                        .setIcon(drawable);

            } catch (Exception ex) {
                Crashlytics.getInstance()
                        .recordException(ex);
            }

            btnAction
                    .setText(action.getLabel());

            // With no listener the button drops whatever listener a recycled holder had from an
            // earlier bind.
            if (action.getListener() != null) {
                btnAction
                        .setOnClickListener(action.getListener());
            } else {
                btnAction
                        .setOnClickListener(null);
            }

        }

    }
}
