/*
 * Binds the progress dialog layout's description text, title text and progress bar to typed
 * fields. inflate inflates the layout and passes the root to bind. bind returns a binding only
 * when all three views are found and otherwise throws, naming the first missing one.
 */
package com.garbezo.rosetta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbezo.rosetta.R;

public final class DialogProgressBinding implements ViewBinding {
    /**
     * A LinearLayout, unlike the ConstraintLayout roots of the camera and licensing bindings, so
     * bind casts the root to this type.
     */
    private final LinearLayout rootView;

    public final TextView tvProgressDialogDescription;

    public final TextView tvProgressDialogTitle;

    public final ProgressBar vProgressBar;

    private DialogProgressBinding(LinearLayout rootView, TextView tvProgressDialogDescription,
            TextView tvProgressDialogTitle, ProgressBar vProgressBar) {
        this.rootView = rootView;
        this.tvProgressDialogDescription = tvProgressDialogDescription;
        this.tvProgressDialogTitle = tvProgressDialogTitle;
        this.vProgressBar = vProgressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * container.
     */
    public static DialogProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching happens through addView after inflation, so attachToParent true requires a
     * non-null parent.
     */
    public static DialogProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a LinearLayout fails the final cast with ClassCastException. The
     * description is checked before the title, so a layout missing both reports
     * tvProgressDialogDescription.
     */
    public static DialogProgressBinding bind(View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        missingId: {
            id = R.id.tvProgressDialogDescription;
            TextView tvProgressDialogDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressDialogDescription == null) {
                break missingId;
            }

            id = R.id.tvProgressDialogTitle;
            TextView tvProgressDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressDialogTitle == null) {
                break missingId;
            }

            id = R.id.vProgressBar;
            ProgressBar vProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (vProgressBar == null) {
                break missingId;
            }

            return new DialogProgressBinding((LinearLayout) rootView, tvProgressDialogDescription,
                    tvProgressDialogTitle, vProgressBar);
        }
        // The message carries the full resource name of the id that failed the lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
