/*
 * Shows a progress dialog with a title, a message and a styled progress bar. The user cannot close
 * it, so it ends only through dismiss. show() adds it through the support fragment manager of the
 * activity given to the constructor. It uses the title, or the class tag, as the fragment tag, so
 * the same title is not stacked twice. onSaveInstanceState writes a flag that onCreate reads, so
 * an instance rebuilt after a configuration change dismisses itself. Text set before the view
 * exists is kept in fields and applied in onCreateView.
 */
package com.garbezo.openitem_facial_sdk.lib.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.garbezo.openitem_facial_sdk.R;
import com.garbezo.openitem_facial_sdk.lib.utils.StringHelper;

public class ProgressDialog extends DialogFragment
{
    private static final String TAG = "ProgressDialog";

    private String mTitle = "", mDescription = "";
    private boolean isShowing = false;

    /**
     * Null when the empty constructor is used, in which case show only logs a failure.
     */
    private FragmentActivity ctx;

    /**
     * These views are null until onCreateView runs, so setTitle and setMessage check them before
     * updating text.
     */
    TextView tvProgressDialogTitle, tvProgressDialogDescription;
    ProgressBar vProgressBar;

    public ProgressDialog()
    {
        //required empty constructor
    }

    public ProgressDialog(@NonNull FragmentActivity ctx)
    {
        this.ctx = ctx;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme_ProgressDialog);
        if(savedInstanceState != null)
        {
            if(savedInstanceState.getBoolean("onResume"))
            {
                dismiss();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Together with the key listener below, this blocks every close path for the user, so only
        // code can end the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.facial_dialog_progress, container, false);

        if(view != null)
        {
            // The view must be focusable and hold focus to receive the back key event.
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnKeyListener(
                    (v, keyCode, event) ->
                    {
                        // Returning true consumes the back key. Every other key is passed on.
                        if(keyCode == KeyEvent.KEYCODE_BACK)
                        {
                            return true;
                        }
                        else
                        {
                            return false;
                        }
                    }
            );

            tvProgressDialogTitle = view.findViewById(R.id.tv_progress_dialog_title);
            tvProgressDialogDescription = view.findViewById(R.id.tv_progress_dialog_description);
            vProgressBar = view.findViewById(R.id.v_progress_bar);

            // Applies the title and message stored by setTitle or setMessage before the view was
            // created.
            tvProgressDialogTitle.setText(mTitle);
            tvProgressDialogDescription.setText(mDescription);

            vProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.dialog_progress_bar));
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        // Written before the super call so the flag is part of the saved bundle. onCreate checks
        // it on recreation and dismisses.
        outState.putBoolean("onResume", true);
        super.onSaveInstanceState(outState);
    }

    /**
     * The title is also the fragment tag used by show, so a title of "Uploading" gives the tag
     * "Uploading", and an empty or null title gives "ProgressDialog".
     */
    public void setTitle(String title)
    {
        this.mTitle = title;
        if(tvProgressDialogTitle != null)
        {
            tvProgressDialogTitle.setText(title);
        }
    }

    public void setMessage(String description)
    {
        this.mDescription = description;
        if(tvProgressDialogDescription != null)
        {
            tvProgressDialogDescription.setText(description);
        }
    }

    public void show()
    {
        Log.d(TAG, "Attempting to show dialog");
        try
        {
            if(this.ctx != null && ctx != null && !ctx.isFinishing() && this.ctx.getSupportFragmentManager() != null)
            {
                // If a fragment with the same tag is already attached, this call does nothing,
                // which keeps two dialogs with the same title from stacking.
                if(this.ctx.getSupportFragmentManager().findFragmentByTag(StringHelper.isNullOrEmpty(mTitle) ? TAG : mTitle) == null)
                {
                    Log.d(TAG, "Show Progress Dialog");
                    this.show(this.ctx.getSupportFragmentManager(), StringHelper.isNullOrEmpty(mTitle) ? TAG : mTitle);
                    this.isShowing = true;
                }
                else
                {
                    Log.d(TAG, "Already Displaying Dialog");
                }
            }
            else
            {
                Log.d(TAG, "failed to show Progress Dialog");
            }
        }
        catch(Exception e)
        {
            Log.d(TAG, "Failed to Show Progress Dialog: " + e.toString());
        }
    }

    @Override
    public void dismiss()
    {
        Log.d(TAG, "Attempting Dismiss");
        try
        {
            Log.d(TAG, "Dismiss");
            // super.dismiss can throw IllegalStateException, for example after the activity's
            // state is saved. That is logged, and isShowing is still cleared.
            super.dismiss();
        }
        catch(IllegalStateException e)
        {
            Log.d(TAG, "" + e.getMessage());
        }
        this.isShowing = false;
    }

    /**
     * Reports only the flag set by show and cleared by dismiss, not whether the dialog is
     * currently visible on screen.
     */
    public boolean isShowing()
    {
        return isShowing;
    }

    public static class Builder
    {
        private ProgressDialog mDialog;

        public Builder(@NonNull FragmentActivity activity)
        {
            mDialog = new ProgressDialog(activity);
        }

        public ProgressDialog.Builder setTitle(String title)
        {
            mDialog.setTitle(title);
            return this;
        }

        public ProgressDialog.Builder setMessage(String message)
        {
            mDialog.setMessage(message);
            return this;
        }

        /**
         * Returns the one instance the Builder created, with the title and message already stored.
         */
        public ProgressDialog build()
        {
            return mDialog;
        }
    }
}
