/*
 * Shows a progress DialogFragment with a title, a message and an optional image, and the user
 * cannot cancel it. The image is given as Base64 data or as an http URL. The setters store their
 * values in fields that onCreateView copies into the inflated views, and they also update those
 * views directly once the views exist, so they work before or after show. show attaches the
 * fragment through the stored activity's fragment manager under a tag taken from the title, and
 * skips this when a fragment with that tag is already attached. A flag written to the saved state
 * makes an instance the system recreates dismiss itself in onCreate instead of coming back.
 */
package com.galvanix.openitemsdk.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.Base64Helper;

/**
 * Progressdialog which hides the back button to make sure user stays.
 *
 * How to use the Progress Dialog
 *
 OpenItemProgressDialog mProgressDialog = new OpenItemProgressDialog(context);
 mProgressDialog.setTitle("Your Progress Title");
 mProgressDialog.setMessage("Your Message");
 mProgressDialog.show();
 mProgressDialog.dismiss();
 */

public class OpenItemProgressDialog extends DialogFragment {

    /**
     * Used as the log tag and also as the fragment tag when the title is null or empty.
     */
    private static final String TAG = "ProgressDialog";
    // Main Views
    TextView tvProgressDialogDescription;
    TextView tvProgressDialogTitle;
    ImageView ivDrawable;
    ProgressBar vProgressBar;

    // Message data for the progress dialog
    private String mTitle = "";
    private String mDescription = "";
    private String mDrawable = "";
    /**
     * Set by show and cleared by dismiss; it records calls on this object, not whether the
     * fragment is really attached.
     */
    private  boolean isShowing = false;
    /**
     * Host activity whose fragment manager show uses; dismiss does nothing while it is null,
     * finishing or destroyed.
     */
    private FragmentActivity ctx;



    /**
     * Builds the dialog against an activity and forwards setters to it; each setter returns the
     * builder for chaining.
     */
    public static class Builder {
        private final OpenItemProgressDialog mDialog;

        public Builder(FragmentActivity activity) {
            mDialog = new OpenItemProgressDialog(activity);

        }

        public Builder setTitle(String title) {
            mDialog.setTitle(title);
            return this;
        }
    }

    /**
     * Needed by the fragment framework when it recreates the dialog; ctx stays null until onCreate
     * fills it.
     */
    public OpenItemProgressDialog(){}

    public OpenItemProgressDialog(FragmentActivity ctx){
       this.ctx = ctx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run in onCreate, before the dialog is created, for the theme to apply to it.
        setStyle(STYLE_NORMAL, com.galvanix.openitemsdk.R.style.AppTheme_ProgressDialog);
        // Recreated by the system with the no-argument constructor: take the host activity, so
        // the dismiss below reaches super.dismiss.
        if (ctx == null) {
            ctx = requireActivity();
        }
        // onSaveInstanceState always stores this flag, so any restored instance dismisses itself
        // here rather than reappearing with empty text.
        if(savedInstanceState != null && savedInstanceState.getBoolean("onResume")){
            this.dismiss();
        }
    }

    @Override
    public  Dialog onCreateDialog(Bundle savedInstanceState){
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Together with the key listener below, this stops the back key and outside touches from
        // closing the dialog, so only dismiss removes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            super.onCreateView(inflater, container, savedInstanceState);

            // Create a view for the layout file
            View view = inflater.inflate(com.galvanix.openitemsdk.R.layout.dialog_progress,
                    container, false);

            if (view != null) {
                // Disables Back Button
                view.setFocusableInTouchMode (true);
                view.requestFocus ();
                // Returning true for KEYCODE_BACK consumes every back event, both down and up,
                // while this view has focus.
                view.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

                // Set up our views
                ivDrawable = view.findViewById(R.id.ivDrawable);

                tvProgressDialogTitle = view.findViewById(com.galvanix.openitemsdk.R.id.tvProgressDialogTitle);
                // Copies text stored by setTitle before the view existed; later setTitle calls
                // write to this view directly.
                tvProgressDialogTitle.setText(mTitle);

                tvProgressDialogDescription = view.findViewById(com.galvanix.openitemsdk.R.id.tvProgressDialogDescription);
                tvProgressDialogDescription.setText(mDescription);

                vProgressBar = view.findViewById(com.galvanix.openitemsdk.R.id.vProgressBar);

                // Check if an image has been set or encoded to display
                if (!StringHelper.isNullOrEmpty(mDrawable) && ivDrawable != null) {
                    try {
                        // Check if the Drawable is Base64 Encoded
                        boolean isBase64EncodedImage = Base64Helper.isValid(mDrawable);
                        // Check if the Drawable is a URL
                        boolean isDrawableUrl = mDrawable.startsWith("http");

                            // Load the Glide Image based on the image content type
                        if (isBase64EncodedImage) {
                            Glide.with(view)
                                    .load(Base64Helper.decodeAsByteArray(mDrawable))
                                    .into(ivDrawable);
                        } else if (isDrawableUrl) {
                            Glide.with(view)
                                    .load(mDrawable)
                                    .into(ivDrawable);
                        }

                        ivDrawable.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        // A failed image load is only recorded, and the view is still returned
                        // without the image.
                        Crashlytics.getInstance().recordException(e);
                    }
                } else if(ivDrawable != null){
                    ivDrawable.setVisibility(View.GONE);
                }
            }

            return view;
        } catch (Exception e) {
            // On any failure during inflation or setup, the method falls through and returns null,
            // so the dialog has no content view.
            ExceptionHelper.handleException(getContext(), e);
        }

        //If anything goes wrong return null.
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate to close an instance that the system restores.
        outState.putBoolean("onResume", true);
        super.onSaveInstanceState(outState);
    }

    /**
     * The title is also the fragment tag that show uses, so changing it after show changes which
     * fragment show treats as a duplicate.
     */
    public void setTitle(String title){
        mTitle = title;

        if (tvProgressDialogTitle != null) {
            tvProgressDialogTitle.setText(title);
        }
    }

    public void setMessage(String description){
        mDescription = description;
        if (tvProgressDialogDescription != null) {
            tvProgressDialogDescription.setText(description);
        }
    }

    /**
     * Null or empty values are ignored, so a drawable that is already set cannot be cleared
     * through this method.
     */
    public void setDrawable(String drawable){
        if (!StringHelper.isNullOrEmpty(drawable)) {
            mDrawable = drawable;
        }
    }

    public void show() {
        Log.d(TAG, "Attempting to show dialog");
        try {
            // For example, the title "Uploading" gives the tag "Uploading", and an empty title
            // gives "ProgressDialog".
            String tag = !StringHelper.isNullOrEmpty(mTitle) ? mTitle : TAG;
            // The dialog is only shown when the activity exists and is not finishing.
            if (ctx != null && !ctx.isFinishing() && ctx.getSupportFragmentManager() != null) {
                // Looks up the same title-or-TAG tag, so a second dialog with the same title is
                // not added while the first is attached.
                if (ctx.getSupportFragmentManager()
                        .findFragmentByTag(StringHelper.isNullOrEmpty(mTitle) ?
                                TAG : mTitle) == null) {
                    Log.d(TAG,"Show Progress Dialog");
                    this.show(ctx.getSupportFragmentManager(),
                            !StringHelper.isNullOrEmpty(mTitle) ? mTitle : tag);
                    isShowing = true;
                }else{
                    Log.d(TAG,"Already Displaying Dialog");
                }
            }else{
                Log.d(TAG,"failed to show Progress Dialog");
            }
        }catch (Exception e){
            // Exceptions from the fragment transaction are logged and recorded, and isShowing
            // stays unchanged.
            Crashlytics.getInstance().log("Failed to Show Progress Dialog.");
            Crashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void dismiss(){
        Log.d(TAG,"Attempting Dismiss");

        try {
            // Check if the Activity hasn't been destroyed. State loss is allowed, so a dismiss after
            // the activity saved its state still removes the dialog and it does not come back.
            if (!UIHelper.isFinishingOrNull(ctx) && !ctx.isDestroyed()) {
                Log.d(TAG, "Dismiss");
                super.dismissAllowingStateLoss();
            }
        }catch (IllegalStateException e){
            // Only IllegalStateException is caught here; other exceptions propagate before
            // isShowing is reset.
            Log.d(TAG,""+e.getMessage());
        }
        

        // Cleared even when the removal was skipped, so isShowing can be false while the fragment
        // is still attached.
        isShowing = false;
    }

    public boolean isShowing() {
        return isShowing;
    }
}
