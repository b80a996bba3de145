/*
 * A progress dialog fragment that cannot be cancelled by the user and shows a title, a description
 * and a progress bar. The title and message are kept in fields, so they can be set before the view
 * exists; onCreateView copies them into the inflated views, and after that the setters also update
 * the views directly. show() adds the fragment through the stored activity's support fragment
 * manager, using the title as the tag, or TAG when the title is empty. A second show with the same
 * tag is skipped while the first is still attached. Builder creates one instance for an activity
 * and sets its text.
 */
package com.garbezo.openitem_facial_enrollment_sdk.lib.ui;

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

import com.garbezo.openitem_facial_enrollment_sdk.R;
import com.garbezo.openitem_facial_enrollment_sdk.lib.StringHelper;

public class ProgressDialog extends DialogFragment {

    private static final String TAG = "ProgressDialog";
    private String mTitle = "";
    private String mDescription = "";

    /**
     * Activity whose support fragment manager show() uses. It stays null when the no-argument
     * constructor is used, and then show() only logs a failure.
     */
    private FragmentActivity ctx;

    /**
     * The framework uses a public no-argument constructor when it recreates fragments. Instances
     * made this way have no activity to show through.
     */
    public ProgressDialog(){
    }

    public ProgressDialog(FragmentActivity activity){
        this.ctx = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme_ProgressDialog);
        // The flag is written in onSaveInstanceState. Neither ctx nor the title and description go
        // into the bundle, so a recreated instance dismisses itself instead of showing without
        // them.
        if (savedInstanceState != null) {
            boolean viewOnly = savedInstanceState.getBoolean("onResume");
            if (viewOnly) {
                dismiss();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Neither the back button nor a touch outside can cancel the dialog, so only a dismiss()
        // call closes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * These stay null until onCreateView runs, which is why setTitle and setMessage check them
     * before use.
     */
    ProgressBar vProgressBar;
    TextView tvProgressDialogTitle;
    TextView tvProgressDialogDescription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View view = inflater.inflate(R.layout.facial_dialog_progress, container, false);
        if (view != null) {
            view.setFocusableInTouchMode(true);
            // Focus is requested so the key listener receives events. It returns true only for the
            // back key, consuming it; any other key returns false and is passed on.
            view.requestFocus();
            view.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

            tvProgressDialogTitle = view.findViewById(R.id.tv_progress_dialog_title);
            tvProgressDialogDescription = view.findViewById(R.id.tv_progress_dialog_description);
            vProgressBar = view.findViewById(R.id.v_progress_bar);

            // Applies text stored by setTitle or setMessage before the view existed.
            tvProgressDialogTitle.setText(this.mTitle);
            tvProgressDialogDescription.setText(this.mDescription);

            vProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.dialog_progress_bar));
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean("onResume", true);
        super.onSaveInstanceState(outState);
    }

    public void setTitle(String title) {
        this.mTitle = title;
        // Before the view is inflated, only the field is updated, and onCreateView applies it
        // later.
        if(tvProgressDialogTitle != null) {
            tvProgressDialogTitle.setText(this.mTitle);
        }
    }

    public void setMessage(String description) {
        this.mDescription = description;
        if(tvProgressDialogDescription != null)
            tvProgressDialogDescription.setText(this.mDescription);
    }

    /**
     * Tracks only calls made through show() and dismiss() on this instance. It becomes true after
     * a successful show call and false after any dismiss.
     */
    private boolean isShowing = false;

    public void show() {
        Log.d(TAG, "Attempting to show dialog");
        try {
            if(ctx != null && ctx != null && !ctx.isFinishing() && ctx.getSupportFragmentManager() != null) {
                // Tag example: title "Loading" gives tag "Loading", and a null or empty title
                // gives "ProgressDialog". Only dialogs with the same tag are treated as
                // duplicates.
                if(ctx.getSupportFragmentManager().findFragmentByTag(StringHelper.isNullOrEmpty(mTitle) ? TAG : mTitle) == null) {
                    Log.d(TAG, "Show Progress Dialog");
                    show(ctx.getSupportFragmentManager(), StringHelper.isNullOrEmpty(mTitle) ? TAG : mTitle);
                    isShowing = true;
                }
                else {
                    Log.d(TAG, "Already Displaying Dialog");
                }
            }
            else {
                Log.d(TAG, "failed to show Progress Dialog");
            }
        } catch (Exception e) {
            Log.d(TAG, "Failed to Show Progress Dialog: " + e.toString());
        }
    }

    @Override
    public void dismiss() {
        Log.d(TAG, "Attempting Dismiss");
        try {
            Log.d(TAG, "Dismiss");
            // An IllegalStateException from the base dismiss is logged, not rethrown. isShowing is
            // cleared either way.
            super.dismiss();
        } catch (IllegalStateException e) {
            Log.d(TAG, e.getMessage() + "");
        }
        isShowing = false;
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Wraps a single dialog. build() returns that same instance every time, so setter calls made
     * after build still change the returned dialog.
     */
    public static class Builder {

        private ProgressDialog mDialog;

        public Builder(FragmentActivity activity) {
            super();
            mDialog = new ProgressDialog(activity);

        }

        public Builder setTitle(String title) {
            this.mDialog.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            this.mDialog.setMessage(message);
            return this;
        }

        public ProgressDialog build() {
            return mDialog;
        }
    }

}
