package com.galvanix.accesscontrol.lib.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

/**
 * Generic Progress Dialog
 */
public class ProgressDialog extends DialogFragment {

    /**
     * Binds the dialog to an activity, which show() needs in order to reach its fragment manager.
     */
    public static class Builder {

        private final ProgressDialog mDialog;

        public Builder(FragmentActivity activity) {
            mDialog = new ProgressDialog(activity);
        }

        public ProgressDialog.Builder setTitle(String title) {
            mDialog.setTitle(title);
            return this;
        }
    }

    private static final String TAG = "ProgressDialog";
    TextView tvProgressDialogTitle;
    TextView tvProgressDialogDescription;

    private String mTitle = "";
    private String mDescription = "";

    private FragmentActivity ctx;

    private volatile boolean isShowing = false;

    public ProgressDialog() {

    }

    /**
     * ctx is required: with the no-arg constructor, show() returns early; dismiss() then closes the
     * dialog through the fragment's own activity.
     */
    public ProgressDialog(FragmentActivity activity) {
        ctx = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_ProgressDialog);
        // A dialog restored after a save (the flag is set in onSaveInstanceState) is dismissed
        // immediately rather than shown again.
        if (savedInstanceState != null && savedInstanceState.getBoolean("onResume")) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Neither back nor an outside touch closes the dialog; only dismiss() does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.dialog_progress, container, false);
        if (v != null) {
            v.setFocusableInTouchMode(true);
            v.requestFocus();
            // Consumes the back key on the content view as well, so back never reaches the dialog.
            v.setOnKeyListener((view, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

            tvProgressDialogTitle = v.findViewById(R.id.tvProgressDialogTitle);
            tvProgressDialogDescription = v.findViewById(R.id.tvProgressDialogDescription);

            // Applies text set before the view existed; setTitle and setMessage update the views
            // directly once they are bound.
            tvProgressDialogTitle.setText(mTitle);
            tvProgressDialogDescription.setText(mDescription);
        }
        return v;
    }


    @Override
    public void onSaveInstanceState(Bundle state) {
        state.putBoolean("onResume", true);
        super.onSaveInstanceState(state);
    }

    public ProgressDialog setTitle(String title) {
        mTitle = title;

        if (tvProgressDialogTitle != null) {
            tvProgressDialogTitle.setText(title);
        }
        return this;
    }

    public ProgressDialog setMessage(String msg) {
        mDescription = msg;

        if (tvProgressDialogDescription != null) {
            tvProgressDialogDescription.setText(msg);
        }
        return this;
    }

    public void show() {
        Log.d(TAG, "Attempting to show dialog");

        try {
            if (ctx == null || UIHelper.isFinishingOrNull(ctx)) {
                Crashlytics.getInstance().log("ProgressDialog.java failed to show Progress Dialog");
                return;
            }
            // The fragment tag is the title, or TAG when the title is empty. A dialog already
            // added under that tag is not added twice.
            if (ctx.getSupportFragmentManager().findFragmentByTag(StringHelper.isNullOrEmpty(mTitle) ? TAG : mTitle) == null) {
                Log.d(TAG, "Show Progress Dialog");
                if (!UIHelper.isFinishingOrNull(ctx) && !ctx.isDestroyed()) {
                    // While marked as showing, a repeat call only replaces the description with
                    // the title (or TAG) and adds nothing.
                    if (isShowing) {
                        //update message
                        setMessage(!StringHelper.isNullOrEmpty(mTitle) ? mTitle : TAG);
                    } else {
                        // Deferred to the UI thread and rechecked there. isShowing is set before
                        // the show is posted and kept even if that show is skipped; a dismiss()
                        // before the posted show runs clears it, and the show is then skipped. The
                        // state-saved check is needed because commit() throws after state is saved.
                        isShowing = true;
                        ctx.runOnUiThread(() -> {
                            if (isShowing && !ctx.isFinishing() && !ctx.isDestroyed() && !ctx.getSupportFragmentManager().isStateSaved()) {
                                show(ctx.getSupportFragmentManager(), StringHelper.isNullOrEmpty(mTitle) ? TAG : mTitle);
                            }
                        });
                    }
                } else {
                    Crashlytics.getInstance().log("ProgressDialog.java Context is null or destroyed");
                }
            } else {
                Crashlytics.getInstance().log("ProgressDialog.java Already Displaying Dialog");
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().log("ProgressDialog.java Failed to Show Progress Dialog.");
            Crashlytics.getInstance().recordException(ex);
        }
    }


    /**
     * commitAllowingStateLoss permits adding after state is saved, at the risk of the dialog being
     * lost on restore.
     */
    public void show(FragmentManager manager, String tag, boolean shouldAllowStateLoss) {
        try {
            FragmentTransaction ft;
            ft = manager.beginTransaction();
            ft.add(this, tag);
            if (shouldAllowStateLoss) {
                ft.commitAllowingStateLoss();
            } else {
                ft.commit();
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().log("Failed to Show Progress Dialog.");
            Crashlytics.getInstance().recordException(ex);
        }
    }


    @Override
    public void dismiss() {
        Log.d(TAG, "Attempting Dismiss");
        try {
            Log.d(TAG, "Dismiss");
            // Skipped when the activity is gone. isShowing is cleared regardless so a later show()
            // is not blocked. A dialog restored by the system has no ctx, only its own activity.
            // State loss is allowed, so a dismiss after the activity saved its state still removes
            // the dialog and it does not come back when the activity returns.
            FragmentActivity activity = ctx != null ? ctx : getActivity();
            if (!UIHelper.isFinishingOrNull(activity) && !activity.isDestroyed()) {
                super.dismissAllowingStateLoss();
            }
        } catch (IllegalStateException ex) {
            Log.d(TAG, ex.getMessage() + "");
        }
        isShowing = false;
    }

    public boolean isShowing() {
        return isShowing;
    }

}
