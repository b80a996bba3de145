/*
 * Shows a dialog with two images side by side, a title, a message, up to three action buttons and
 * a dismiss button. Callers fill it through the nested Builder or the setters, which only store
 * values in fields. onCreateView later reads those fields to fill the inflated layout, so values
 * must be set before the view is created. show() hands the dialog to the host activity's support
 * fragment manager, and the mShowing flag, cleared in onStop, stops repeated show() calls from
 * adding it twice. Each button click goes to the handler of the matching OpenItemActionButton,
 * which receives this dialog as its first argument.
 */
package com.galvanix.openitemsdk.controls;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.ref.WeakReference;

/**
 * Dialog showing two images together with a title, a message and action buttons.
 */
public class OpenItemComparisonDialog extends DialogFragment {
    /**
     * Log tag; its text matches the fragment tag passed in show().
     */
    private static final String TAG = "ActionDialog";
    /**
     * Title and message start as empty strings, so onCreateView passes "" rather than null to
     * setText when the caller never sets them.
     */
    private String title = "";
    private String message = "";
    /**
     * A null action, secondaryAction or tertiaryAction makes onCreateView hide the matching
     * button.
     */
    private OpenItemActionButton action;
    private OpenItemActionButton secondaryAction;
    private OpenItemActionButton tertiaryAction;
    /**
     * When dismiss is null, or has no handler, the dismiss button just calls dismiss().
     */
    private OpenItemActionButton dismiss;
    /**
     * These view references are set in onCreateView and stay null until then; hideDismiss depends
     * on that to choose its path.
     */
    MaterialButton btnActionDialogTertiaryAction;
    MaterialButton btnActionDialogPrimaryAction;
    MaterialButton btnActionDialogSecondaryAction;
    MaterialButton btnActionDialogDismiss;
    TextView tvActionDialogMessage;
    ImageView ivDrawable1;
    ImageView ivDrawable2;
    TextView tvActionDialogTitle;
    /**
     * For each image slot a Drawable wins over its URL, and the URL wins over the built-in
     * fallback drawable.
     */
    private Drawable mDrawable1;
    private String mDrawable1URL;
    private Drawable mDrawable2;

    private String mDrawable2URL;
    /**
     * Host activity, held weakly so the dialog does not keep it from being garbage collected;
     * every use checks ctx and ctx.get() for null.
     */
    private WeakReference<FragmentActivity> ctx;
    /**
     * Read only in onCreateDialog, so changing it after the dialog exists has no effect.
     */
    private boolean mCancelOnTouchOutside = false;
    /**
     * True from a successful show() until onStop.
     */
    private boolean mShowing = false;
    /**
     * Dismiss-button visibility applied when the view is built.
     */
    private boolean mShowHideDismiss = true;
    private DialogInterface.OnDismissListener mOnDismissListener;

    /**
     * The fragment framework recreates fragments through a public no-argument constructor; ctx is
     * then null until onCreate fills it.
     */
    public OpenItemComparisonDialog() {
    }

    /**
     * Private, so callers outside this class get a context-holding instance only through Builder.
     */
    private OpenItemComparisonDialog(FragmentActivity ctx) {
        this.ctx = new WeakReference<>(ctx);
    }

    void onSecondaryAction(View v) {
        if(secondaryAction.getOnClickHandler() != null) {
            secondaryAction.getOnClickHandler().onClick(this, v);
        }
    }

    void onTertiaryAction(View v) {
        if(tertiaryAction.getOnClickHandler() != null) {
            tertiaryAction.getOnClickHandler().onClick(this, v);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(mCancelOnTouchOutside);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system with the empty constructor: take the host activity
        if (ctx == null) {
            ctx = new WeakReference<>(requireActivity());
        }

        // setStyle has to run before the Dialog is created, so it sits in onCreate rather than in
        // onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_ActionDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.openitem_dialog_compare, container, false);
        if (view != null) {
            tvActionDialogTitle = view.findViewById(R.id.tvActionDialogTitle);
            btnActionDialogDismiss = view.findViewById(R.id.btnActionDialogCancel);
            // With a custom dismiss handler, closing the dialog is left to that handler; otherwise
            // the click dismisses directly.
            btnActionDialogDismiss.setOnClickListener((view1 -> {
                if(dismiss != null && dismiss.getOnClickHandler() != null) {
                    dismiss.getOnClickHandler().onClick(this, view1);
                } else {
                    dismiss();
                }
            }));
            btnActionDialogPrimaryAction = view.findViewById(R.id.btnActionDialogPrimaryAction);
            btnActionDialogPrimaryAction.setOnClickListener((view1) -> {
                // If the primary action has no handler, the click does nothing and the dialog
                // stays open.
                if(action.getOnClickHandler() != null) {
                    action.getOnClickHandler().onClick(this, view1);
                }
            });
            btnActionDialogSecondaryAction = view.findViewById(R.id.btnActionDialogSecondaryAction);
            btnActionDialogSecondaryAction.setOnClickListener((view12) -> {
                if(secondaryAction.getOnClickHandler() != null) {
                    secondaryAction.getOnClickHandler().onClick(this, view12);
                }
            });
            btnActionDialogTertiaryAction = view.findViewById(R.id.btnActionDialogTertiaryAction);
            btnActionDialogTertiaryAction.setOnClickListener(view13 -> {
                if(tertiaryAction.getOnClickHandler() != null) {
                    tertiaryAction.getOnClickHandler().onClick(this, view13);
                }
            });
            tvActionDialogMessage = view.findViewById(R.id.tvActionDialogMessage);
            ivDrawable1 = view.findViewById(R.id.ivDrawable1);
            ivDrawable2 = view.findViewById(R.id.ivDrawable2);

            tvActionDialogTitle.setText(title);
            tvActionDialogMessage.setText(message);

            // Example: with mDrawable1 null and mDrawable1URL set, the image is loaded with Glide;
            // with both unset, the portfolio drawable is shown.
            if(mDrawable1 != null) {
                ivDrawable1.setImageDrawable(mDrawable1);
            } else if(!StringHelper.isNullOrEmpty(mDrawable1URL)) {
                Log.d(TAG, ""+mDrawable1URL);
                // Glide.with receives the overridden getContext(), which is the activity held in
                // ctx.
                Glide.with(getContext()).load(mDrawable1URL).into(ivDrawable1);
            } else {
                ivDrawable1.setImageDrawable(ResourcesCompat.getDrawable(ctx.get().getResources(), R.drawable.portfolio, null));
            }

            if(mDrawable2 != null) {
                ivDrawable2.setImageDrawable(mDrawable2);
            } else if(!StringHelper.isNullOrEmpty(mDrawable2URL)) {
                Log.d(TAG, ""+mDrawable2URL);
                Glide.with(getContext()).load(mDrawable2URL).into(ivDrawable2);
            } else {
                ivDrawable2.setImageDrawable(ResourcesCompat.getDrawable(ctx.get().getResources(), R.drawable.portfolio, null));
            }

            // handle primary action button
            if(getPrimaryAction() != null) {
                btnActionDialogPrimaryAction.setVisibility(View.VISIBLE);
                btnActionDialogPrimaryAction.setText(getPrimaryAction().getLabel());
            } else {
                // GONE rather than INVISIBLE, so a hidden button takes no layout space.
                btnActionDialogPrimaryAction.setVisibility(View.GONE);
            }

            // handle dismiss button
            if(mShowHideDismiss) {
                btnActionDialogDismiss.setVisibility(View.VISIBLE);
            } else {
                btnActionDialogDismiss.setVisibility(View.GONE);
            }

            // handle secondary action button
            if(getSecondaryAction() != null) {
                btnActionDialogSecondaryAction.setVisibility(View.VISIBLE);
                btnActionDialogSecondaryAction.setText(getSecondaryAction().getLabel());
            } else {
                btnActionDialogSecondaryAction.setVisibility(View.GONE);
            }

            // The tertiary button follows the same rule: shown with the action's label only when
            // an action was set.
            if(getTertiaryAction() != null) {
                btnActionDialogTertiaryAction.setVisibility(View.VISIBLE);
                btnActionDialogTertiaryAction.setText(getTertiaryAction().getLabel());
            } else {
                btnActionDialogTertiaryAction.setVisibility(View.GONE);
            }
        }


        return view;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDismissAction(OpenItemActionButton action) {
        this.dismiss = action;
    }

    public void setPrimaryAction(OpenItemActionButton action) {
        this.action = action;
    }

    public OpenItemActionButton getPrimaryAction() {
        return action;
    }

    public OpenItemActionButton getSecondaryAction() {
        return secondaryAction;
    }

    public void setSecondaryAction(OpenItemActionButton action) {
        this.secondaryAction = action;
    }


    @Override
    public Context getContext() {
        // Overridden to return the activity from the weak reference; it returns null before ctx is
        // set or after the activity has been collected.
        if(ctx != null)
            return ctx.get();
        return null;
    }

    public void show() {
        Log.d(TAG, "Context: " + ctx + " isFinishing: " + (ctx != null && ctx.get() != null && ctx.get().isFinishing()));
        // Nothing happens if the dialog is already showing or the activity is gone.
        if(!mShowing && ctx != null && ctx.get() != null) {

            FragmentManager fragmentManager = ctx.get().getSupportFragmentManager();

            // Committing a fragment transaction after the manager has saved its state throws an
            // IllegalStateException, so show is skipped in that case and when the activity is
            // finishing.
            if (!ctx.get().isFinishing() && !fragmentManager.isStateSaved()) {
                Log.d(TAG, " State Saved: " + fragmentManager.isStateSaved());
                show(fragmentManager, "ActionDialog");
                // mShowing is set only when the dialog was actually shown, so a blocked call can
                // be repeated later.
                mShowing = true;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Clearing the flag here lets a later show() display the dialog again.
        mShowing = false;
    }

    public void setTertiaryAction(OpenItemActionButton action) {
        this.tertiaryAction = action;
    }

    public OpenItemActionButton getTertiaryAction() {
        return tertiaryAction;
    }


    /**
     * Once the view exists, the button is hidden directly; before that, the flag is cleared so
     * onCreateView hides it.
     */
    public void hideDismiss() {
        if(btnActionDialogDismiss != null)
            btnActionDialogDismiss.setVisibility(View.GONE);
        else mShowHideDismiss = false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if(mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Private; reached only through Builder.hideDismiss, which runs before any view exists.
     */
    private void setShowHideDismiss(boolean show) {
        mShowHideDismiss = show;
    }

    public void setAllowDismissOnOutsideClick(boolean allow) {
        mCancelOnTouchOutside = allow;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        mOnDismissListener = dismissListener;
    }

    public void setDrawable1(Drawable drawable) {
        mDrawable1 = drawable;
    }

    /**
     * The resource id is turned into a Drawable right away, using the activity's resources.
     * Without a live activity nothing is stored. A failed lookup is recorded through Crashlytics,
     * and the slot then falls back to its URL or the default image.
     */
    public void setDrawable1(int resId) {
        try {
            if(ctx != null && ctx.get() != null)
                mDrawable1 = ResourcesCompat.getDrawable(ctx.get().getResources(), resId, null);
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(TAG,"[setDrawable] Exception: " + ex.getMessage(), ex);
        }
    }

    /**
     * Used only when no Drawable has been set for slot 1.
     */
    public void setDrawable1(String url) {
        mDrawable1URL = url;
    }

    public void setDrawable2(Drawable drawable) {
        mDrawable2 = drawable;
    }

    /**
     * Works like setDrawable1(int) for the second image slot, with the same null checks and
     * Crashlytics recording.
     */
    public void setDrawable2(int resId) {
        try {
            if(ctx != null && ctx.get() != null)
                mDrawable2 = ResourcesCompat.getDrawable(ctx.get().getResources(), resId, null);
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(TAG,"[setDrawable] Exception: " + ex.getMessage(), ex);
        }
    }

    public void setDrawable2(String url) {
        mDrawable2URL = url;
    }

    /**
     * Each Builder setter writes straight into one dialog instance and returns the builder, so
     * calls can be chained in any order.
     */
    public static class Builder {
        private final OpenItemComparisonDialog mInstance;

        public Builder(FragmentActivity activity) {
            mInstance = new OpenItemComparisonDialog(activity);
        }

        public Builder setTitle(String title) {
            mInstance.setTitle(title);
            return this;
        }

        public Builder setPrimaryAction(OpenItemActionButton primaryAction) {
            mInstance.setPrimaryAction(primaryAction);
            return this;
        }

        public Builder setDrawable1(Drawable drawable) {
            mInstance.setDrawable1(drawable);
            return this;
        }

        public Builder setDrawable1(int drawable) {
            mInstance.setDrawable1(drawable);
            return this;
        }

        public Builder setDrawable1(String url) {
            mInstance.setDrawable1(url);
            return this;
        }

        public Builder setDrawable2(Drawable drawable) {
            mInstance.setDrawable2(drawable);
            return this;
        }

        public Builder setDrawable2(int drawable) {
            mInstance.setDrawable2(drawable);
            return this;
        }

        public Builder setDrawable2(String url) {
            mInstance.setDrawable2(url);
            return this;
        }

        public Builder setSecondaryAction(OpenItemActionButton secondaryAction) {
            mInstance.setSecondaryAction(secondaryAction);
            return this;
        }

        public Builder setDismissAction(OpenItemActionButton dismissAction) {
            mInstance.setDismissAction(dismissAction);
            return this;
        }

        public Builder setMessage(String message) {
            mInstance.setMessage(message);
            return this;
        }

        public Builder hideDismiss() {
            // Sets the flag instead of touching a view, because the builder runs before
            // onCreateView.
            mInstance.setShowHideDismiss(false);
            return this;
        }

        public Builder setTertiaryAction(OpenItemActionButton action) {
            mInstance.setTertiaryAction(action);
            return this;
        }

        public Builder setAllowDismissOnOutsideClick(boolean allow) {
            mInstance.setAllowDismissOnOutsideClick(allow);
            return this;
        }


        /**
         * Returns the same instance every time, so calling create twice yields one shared dialog,
         * not two.
         */
        public OpenItemComparisonDialog create() {
            return mInstance;
        }
    }
}
