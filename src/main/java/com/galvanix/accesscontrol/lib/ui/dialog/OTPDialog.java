/*
 * Shows a dialog that collects a code through a PinEntryView, with a title, message, primary and
 * secondary actions and an image-button dismiss. The nested Builder sets fields that onCreateView
 * applies once, and it also attaches any stored TextWatcher to the pin view so callers see each
 * change to the entered text. Callers can also read the pin view through getInput once the view
 * exists. Unlike NotificationDialog, the activity is passed to show() on each call rather than
 * kept in a field.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.galvanix.accesscontrol.R;
import com.garbezo.pinentryview.PinEntryView;

public class OTPDialog extends DialogFragment {
    // UI References
    TextView tvActionDialogTitle;
    ImageButton btnActionDialogDismiss;
    TextView btnActionDialogPrimaryAction;
    TextView btnActionDialogSecondaryAction;
    TextView tvActionDialogMessage;

    PinEntryView vOTP;

    private static final String TAG = "ActionDialog";

    // Data Members
    private String title = ""; // Action dialog title
    private String message = ""; // Action dialog message

    // Button control
    private ActionDialogButton dismiss;
    private ActionDialogButton action;
    private ActionDialogButton secondaryAction;

    // Misc
    private boolean mShowing = false;
    /**
     * Read only when the view is inflated. hideDismiss changes this flag only before a view
     * exists.
     */
    private boolean mShowHideDismiss = true;

    /**
     * Attached in onCreateView, so it must be set before the view is created to take effect.
     */
    private TextWatcher mListener;

    /**
     * Touches outside the dialog never cancel it, while the back key does.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_ActionDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View layout = inflater.inflate(R.layout.dialog_action_with_otp, container, false);

        if (layout != null) {
            tvActionDialogTitle = layout.findViewById(R.id.tvActionDialogTitle);
            btnActionDialogDismiss = layout.findViewById(R.id.btnActionDialogCancel);
            btnActionDialogPrimaryAction = layout.findViewById(R.id.btnActionDialogPrimaryAction);
            btnActionDialogSecondaryAction = layout.findViewById(R.id.btnActionDialogSecondaryAction);
            tvActionDialogMessage = layout.findViewById(R.id.tvActionDialogMessage);
            vOTP = layout.findViewById(R.id.tv_pinentryview);

            // If a dismiss handler is set, it decides whether the dialog closes. Otherwise the
            // dialog dismisses itself.
            btnActionDialogDismiss.setOnClickListener(view-> {
                if (dismiss != null && dismiss.getOnClickHandler() != null) {
                    dismiss.getOnClickHandler().onClick(this, view);
                } else {
                    dismiss();
                }
            });
            // Action handlers receive this dialog and the view. The dialog stays open unless the
            // handler dismisses it.
            btnActionDialogPrimaryAction.setOnClickListener(view -> {
                if (action.getOnClickHandler() != null) {
                    action.getOnClickHandler().onClick(this, view);
                }
            });
            btnActionDialogSecondaryAction.setOnClickListener(view ->  {
                if (secondaryAction.getOnClickHandler() != null) {
                    secondaryAction.getOnClickHandler().onClick(this, view);
                }
            });

            tvActionDialogTitle.setText(this.title);
            tvActionDialogMessage.setText(this.message);

            if (getPrimaryAction() != null) {
                btnActionDialogPrimaryAction.setVisibility(View.VISIBLE);
                btnActionDialogPrimaryAction.setText(getPrimaryAction().getLabel());
            } else {
                btnActionDialogPrimaryAction.setVisibility(View.GONE);
            }

            if (mShowHideDismiss) btnActionDialogDismiss.setVisibility(View.VISIBLE);
            else btnActionDialogDismiss.setVisibility(View.GONE);

            if (getSecondaryAction() != null) {
                btnActionDialogSecondaryAction.setVisibility(View.VISIBLE);
                btnActionDialogSecondaryAction.setText(getSecondaryAction().getLabel());
            } else {
                btnActionDialogSecondaryAction.setVisibility(View.GONE);
            }

            // A fresh PinEntryView is inflated with each view creation, so the watcher is added
            // again to each new view.
            if (mListener != null) vOTP.addTextChangedListener(mListener);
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
     * The dialog is added under the tag "ActionDialog" only when it is not already showing and the
     * activity is present and not finishing. The fragment manager must also not have saved its
     * state, or the call does nothing.
     */
    public void show(FragmentActivity activity) {
        Log.d(TAG, "Context: " + activity + " isFinishing: " + (activity != null && activity.isFinishing()));
        if (!mShowing && activity != null && !activity.isFinishing()) {
            FragmentManager fm = activity.getSupportFragmentManager();
            if (!activity.isFinishing()) {
                if (!fm.isStateSaved()) {
                    Log.d(TAG, " State Saved: " + fm.isStateSaved());
                    show(fm, TAG);
                    mShowing = true;
                }

            }
        }
    }

    /**
     * Resets the guard so that show() can add this instance again later.
     */
    @Override
    public void onStop() {
        super.onStop();
        mShowing = false;
    }

    /**
     * Hides the button directly if the view exists. Otherwise it clears the flag that onCreateView
     * reads.
     */
    public void hideDismiss() {
        if (btnActionDialogDismiss != null) {
            btnActionDialogDismiss.setVisibility(View.GONE);
        } else mShowHideDismiss = false;
    }

    /**
     * Builder calls this before any view exists, so only the flag is set.
     */
    private void setShowHideDismiss(boolean show) {
        this.mShowHideDismiss = show;
    }

    public void setListener(TextWatcher listener) {
        this.mListener = listener;
    }

    /**
     * Returns null until onCreateView has run. After a recreation it returns the newly inflated
     * view.
     */
    public PinEntryView getInput() {
        return this.vOTP;
    }

    /**
     * Creates the dialog with the public constructor. Every create() call returns that same
     * instance.
     */
    public static class Builder {
        private final OTPDialog mInstance;

        public Builder() {
            mInstance = new OTPDialog();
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

        public Builder setListener(TextWatcher listener) {
            mInstance.setListener(listener);
            return this;
        }

        public OTPDialog create() {
            return mInstance;
        }
    }
}
