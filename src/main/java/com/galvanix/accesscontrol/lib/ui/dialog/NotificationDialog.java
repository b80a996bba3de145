/*
 * Shows a dialog with a title, a message, up to three labelled action buttons, a dismiss button
 * and an optional image. The image comes from a Drawable or from a URL that Glide loads and draws
 * as a circle. Settings are stored in fields through the setters or the nested Builder, and
 * onCreateView reads them once when it inflates the layout. Later setter calls do not update views
 * that already exist; the exception is hideDismiss. The host activity is held weakly, and both
 * getContext and show() use it. A state flag saved with the instance makes a restored copy dismiss
 * itself in onCreate.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.ref.WeakReference;

public class NotificationDialog extends DialogFragment {
    // UI References
    TextView tvActionDialogTitle;
    TextView btnActionDialogDismiss;
    TextView btnActionDialogPrimaryAction;
    TextView btnActionDialogSecondaryAction;

    TextView btnActionDialogTertiaryAction;
    TextView tvActionDialogMessage;

    ImageView ivDrawable, ivContainer;
    private static final String TAG = "ActionDialog";

    /**
     * Set only by the private constructor that Builder uses. An instance made with the public
     * no-arg constructor leaves this null, so getContext returns null and show() does nothing.
     */
    private WeakReference<FragmentActivity> ctx;

    // Data Members
    private String title = ""; // Action dialog title
    private String message = ""; // Action dialog message

    // Button control
    private ActionDialogButton dismiss;
    private ActionDialogButton action;
    private ActionDialogButton secondaryAction;
    private ActionDialogButton tertiaryAction;

    private Drawable mDrawable;

    private String mDrawableURI;

    // Misc
    private ArrayAdapter<String> mAdapter = null;
    /**
     * Read in onCreateDialog, so it takes effect only if set before the dialog is created.
     */
    private boolean mCancelOnTouchOutside = false;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private boolean mWithImageBorder = true;

    // internal
    private boolean mShowing = false;
    /**
     * Read only in onCreateView. hideDismiss changes this flag only while no view exists yet.
     */
    private boolean mShowHideDismiss = true;

    /**
     * The fragment framework calls this public no-arg constructor when it recreates the dialog.
     * Such an instance has no ctx and none of the stored settings.
     */
    public NotificationDialog() {}

    private NotificationDialog(FragmentActivity activity) {
        ctx = new WeakReference<>(activity);
    }

    /**
     * If the dismiss button's handler is set, it runs and the dialog stays open unless the handler
     * closes it. Without a handler the dialog is simply dismissed.
     */
    void onCancel(View view) {
        if (dismiss != null && dismiss.getOnClickHandler() != null) {
            dismiss.getOnClickHandler().onClick(this, view);
        } else {
            dismiss();
        }
    }

    /**
     * The handler receives this dialog and the clicked view. Nothing here closes the dialog, so
     * the handler must call dismiss() if it should close.
     */
    void onAction(View view) {
        if (action.getOnClickHandler() != null) {
            action.getOnClickHandler().onClick(this, view);
        }
    }

    void onSecondaryAction(View view) {
        if (secondaryAction.getOnClickHandler() != null) {
            secondaryAction.getOnClickHandler().onClick(this, view);
        }
    }

    void onTertiaryAction(View view) {
        if (tertiaryAction.getOnClickHandler() != null) {
            tertiaryAction.getOnClickHandler().onClick(this, view);
        }
    }

    /**
     * Title, message, actions and image are not written to the bundle. This flag lets onCreate see
     * that the instance was restored and dismiss it rather than show it without its settings.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("onResume", true);
        super.onSaveInstanceState(outState);
    }

    /**
     * The back key always cancels. Touching outside cancels only when
     * setAllowDismissOnOutsideClick(true) was called before creation.
     */
    @NonNull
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
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_ActionDialog);

        // A restored instance is dismissed right away
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean("onResume", false)) {
                dismiss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because DialogFragment attaches the returned view itself.
        View layout = inflater.inflate(R.layout.dialog_notification, container, false);

        if (layout != null) {
            tvActionDialogTitle = layout.findViewById(R.id.tvActionDialogTitle);
            btnActionDialogDismiss = layout.findViewById(R.id.btnActionDialogCancel);
            btnActionDialogPrimaryAction = layout.findViewById(R.id.btnActionDialogPrimaryAction);
            btnActionDialogSecondaryAction = layout.findViewById(R.id.btnActionDialogSecondaryAction);
            btnActionDialogTertiaryAction = layout.findViewById(R.id.btnActionDialogTertiaryAction);
            tvActionDialogMessage = layout.findViewById(R.id.tvActionDialogMessage);

            btnActionDialogDismiss.setOnClickListener(this::onCancel);
            btnActionDialogPrimaryAction.setOnClickListener(this::onAction);
            btnActionDialogSecondaryAction.setOnClickListener(this::onSecondaryAction);
            btnActionDialogTertiaryAction.setOnClickListener(this::onTertiaryAction);

            tvActionDialogTitle.setText(this.title);
            tvActionDialogMessage.setText(this.message);

            ivDrawable = layout.findViewById(R.id.ivDrawable);
            ivContainer = layout.findViewById(R.id.ivContainer);

            // A button is shown only when its ActionDialogButton was set, and its text comes from
            // getLabel.
            if (getPrimaryAction() != null) {
                btnActionDialogPrimaryAction.setVisibility(View.VISIBLE);
                btnActionDialogPrimaryAction.setText(getPrimaryAction().getLabel());
            } else {
                btnActionDialogPrimaryAction.setVisibility(View.GONE);
            }

            if (mShowHideDismiss) btnActionDialogDismiss.setVisibility(View.VISIBLE);
            else btnActionDialogDismiss.setVisibility(View.GONE);

            // This runs after the mShowHideDismiss check, so a set adapter hides the dismiss
            // button even when that flag is true. It also hides the message.
            if (mAdapter != null) {
                tvActionDialogMessage.setVisibility(View.GONE);
                btnActionDialogDismiss.setVisibility(View.GONE);
            }

            if (getSecondaryAction() != null) {
                btnActionDialogSecondaryAction.setVisibility(View.VISIBLE);
                btnActionDialogSecondaryAction.setText(getSecondaryAction().getLabel());
            } else {
                btnActionDialogSecondaryAction.setVisibility(View.GONE);
            }

            if (getTertiaryAction() != null) {
                btnActionDialogTertiaryAction.setVisibility(View.VISIBLE);
                btnActionDialogTertiaryAction.setText(getTertiaryAction().getLabel());
            } else {
                btnActionDialogTertiaryAction.setVisibility(View.GONE);
            }

            // A Drawable takes precedence over a URL. With neither one, both the image and its
            // container are hidden.
            if (mDrawable != null) ivDrawable.setImageDrawable(mDrawable);
            else {
                if (!StringHelper.isNullOrEmpty(mDrawableURI)) {
                    try {
                        // requireContext calls the getContext override below, so a missing
                        // activity throws here and the catch records it. The bitmap is
                        // center-cropped, and setResource is overridden to wrap it in a circular
                        // RoundedBitmapDrawable instead of setting it as is.
                        Glide.with(requireContext())
                                .asBitmap()
                                .load(mDrawableURI)
                                .apply(RequestOptions.centerCropTransform())
                                .into(new BitmapImageViewTarget(ivDrawable) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        // When getContext() returns null at load time, the bitmap
                                        // is dropped and the image view keeps whatever it showed
                                        // before.
                                        if (getContext() != null) {
                                            RoundedBitmapDrawable circularBitmapDrawable =
                                                    RoundedBitmapDrawableFactory.create(getContext().getResources(), resource);
                                            circularBitmapDrawable.setCircular(true);
                                            ivDrawable.setImageDrawable(circularBitmapDrawable);
                                        }
                                    }
                                });
                    } catch (Exception is) {
                        // A failure while starting the load is reported to Crashlytics and not
                        // rethrown, so the rest of the layout is still returned.
                        Crashlytics.getInstance().recordException(is);
                    }
                } else {
                    ivDrawable.setVisibility(View.GONE);
                    ivContainer.setVisibility(View.GONE);
                }
            }

            // This runs after the image branches, so a dialog without a border hides the container
            // whichever image source was chosen.
            if (!mWithImageBorder) ivContainer.setVisibility(View.GONE);
        }

        return layout;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDismissAction(ActionDialogButton btn) {
        this.dismiss = btn;
    }

    public void setPrimaryAction(ActionDialogButton btn) {
        this.action = btn;
    }

    public ActionDialogButton getPrimaryAction() {
        return this.action;
    }

    public ActionDialogButton getSecondaryAction() {
        return this.secondaryAction;
    }

    public void setSecondaryAction(ActionDialogButton btn) {
        this.secondaryAction = btn;
    }

    /**
     * Returns the activity held weakly in ctx rather than the host the fragment is attached to. It
     * returns null when ctx was never set or the activity has been collected.
     */
    @Override
    public Context getContext() {
        if (this.ctx != null) return ctx.get();
        return null;
    }

    /**
     * The dialog is added under the tag "ActionDialog" only if it is not already showing, the
     * activity is still reachable and not finishing, and the fragment manager has not saved its
     * state. In any other case the call is silently skipped.
     */
    public void show() {
        Log.d(TAG, "Context: " + this.ctx + " isFinishing: "
                + (this.ctx != null && this.ctx.get() != null && this.ctx.get().isFinishing()));
        if (!mShowing && this.ctx != null && this.ctx.get() != null) {
            FragmentManager fm = this.ctx.get().getSupportFragmentManager();
            if (!this.ctx.get().isFinishing()) {
                if (!fm.isStateSaved()) {
                    Log.d(TAG, " State Saved: " + fm.isStateSaved());
                    show(fm, TAG);
                    mShowing = true;
                }

            }
        }
    }

    /**
     * Clearing the flag here lets a later show() call on the same instance add it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        mShowing = false;
    }

    /**
     * With a view present the button is hidden at once. Otherwise the flag is cleared so that
     * onCreateView hides it.
     */
    public void hideDismiss() {
        if (btnActionDialogDismiss != null) {
            btnActionDialogDismiss.setVisibility(View.GONE);
        } else mShowHideDismiss = false;
    }

    /**
     * The listener runs after the superclass has handled the dismissal, and receives the same
     * DialogInterface.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) mOnDismissListener.onDismiss(dialog);
    }

    /**
     * Used by Builder.hideDismiss, which runs before any view exists, so only the flag needs to
     * change.
     */
    private void setShowHideDismiss(boolean show) {
        this.mShowHideDismiss = show;
    }

    public void setAdapter(ArrayAdapter<String> aa) {
        mAdapter = aa;
    }

    public void setAllowDismissOnOutsideClick(boolean b) {
        mCancelOnTouchOutside = b;
    }


    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public void setTertiaryAction(ActionDialogButton actionDialogButton) {
        this.tertiaryAction = actionDialogButton;
    }

    public ActionDialogButton getTertiaryAction() {
        return this.tertiaryAction;
    }

    public void setDrawable(Drawable drawable) {
        this.mDrawable = drawable;
    }

    /**
     * The string is passed to Glide as the load source. It is used only when no Drawable has been
     * set.
     */
    public void setDrawable(String url) {
        this.mDrawableURI = url;
    }

    public void setWithImageBorder(boolean b) {
        mWithImageBorder = b;
    }

    /**
     * Wraps one instance created with the activity. Every create() call returns that same object,
     * so two dialogs taken from one Builder share all their settings.
     */
    public static class Builder {
        private NotificationDialog mInstance;

        public Builder(FragmentActivity activity) {
            mInstance = new NotificationDialog(activity);
        }

        public Builder setTitle(String title) {
            mInstance.setTitle(title);
            return this;
        }

        public Builder setPrimaryAction(ActionDialogButton btn) {
            mInstance.setPrimaryAction(btn);
            return this;
        }

        public Builder setSecondaryAction(ActionDialogButton btn) {
            mInstance.setSecondaryAction(btn);
            return this;
        }

        public Builder setTertiaryAction(ActionDialogButton btn) {
            mInstance.setTertiaryAction(btn);
            return this;
        }

        /**
         * Sets the image and hides its container, which onCreateView applies after choosing the
         * image source.
         */
        public Builder setDrawableWithoutBorder(Drawable d) {
            mInstance.setDrawable(d);
            mInstance.setWithImageBorder(false);
            return this;
        }

        public Builder setDismissAction(ActionDialogButton btn) {
            mInstance.setDismissAction(btn);
            return this;
        }

        public Builder setMessage(String message) {
            mInstance.setMessage(message);
            return this;
        }

        public Builder hideDismiss() {
            mInstance.setShowHideDismiss(false);
            return this;
        }

        /**
         * Only the adapter is stored. Its presence hides the message and the dismiss button.
         */
        public Builder setAdapter(ArrayAdapter<String> adapter, AdapterView.OnItemClickListener listener) {
            mInstance.setAdapter(adapter);
            return this;
        }

        public Builder setAllowDismissOnOutsideClick(boolean b) {
            mInstance.setAllowDismissOnOutsideClick(b);
            return this;
        }

        public Builder setDrawable(Drawable d) {
            mInstance.setDrawable(d);
            return this;
        }

        public Builder setDrawable(String d) {
            mInstance.setDrawable(d);
            return this;
        }

        public NotificationDialog create() {
            return mInstance;
        }
    }
}
