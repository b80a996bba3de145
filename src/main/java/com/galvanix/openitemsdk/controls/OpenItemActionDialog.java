/*
 * Builds and shows a modal dialog fragment with a title, a message, an optional image, an optional
 * autocomplete field, up to three action buttons and a dismiss button. A Builder creates the
 * instance around a host activity and stores each setting in a field; create() returns it and
 * show() adds it through that activity's fragment manager. onCreate applies the theme,
 * onCreateDialog builds the window and may attach a hardware-scanner key listener, and
 * onCreateView inflates the layout, wires each button to its OpenItemActionButton handler and sets
 * visibility from which actions exist. The mShowing flag, set by show() and onStart and cleared by
 * onStop, blocks repeated show() calls and decides whether the countdown fires the primary action.
 */
package com.galvanix.openitemsdk.controls;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Dialog with a title, a message, an optional image and up to three actions plus a dismiss button
 */
public class OpenItemActionDialog extends DialogFragment {
    /**
     * Host activity. It is filled by the private constructor only when the activity is alive, and
     * otherwise by onCreate. getContext returns it, so it also decides whether requireContext
     * succeeds.
     */
    protected FragmentActivity ctx;
    protected String title = "";
    protected String message = "";
    protected View mView = null;
    protected OpenItemActionButton primaryAction;
    protected OpenItemActionButton secondaryAction;
    protected OpenItemActionButton tertiaryAction;
    protected OpenItemActionButton dismiss;
    protected Drawable mDrawable;
    protected DialogInterface.OnDismissListener mOnDismissListener;
    /**
     * Passed to setCanceledOnTouchOutside in onCreateDialog. It defaults to false, so a tap
     * outside the dialog does nothing unless the builder enables it.
     */
    protected boolean mCancelOnTouchOutside = false;
    protected boolean isError = false;
    /**
     * True between show() or onStart and the next onStop. It both blocks a second show() and gates
     * the countdown's onFinish.
     */
    protected boolean mShowing = false;
    /**
     * Read once in onCreateView, so it only takes effect if set before the view is built.
     */
    protected boolean mShowHideDismiss = true;
    /**
     * Zero keeps the text size from the layout; any other value replaces it.
     */
    protected int mMessageSize;
    /**
     * Used only when mDrawable is null, so a Drawable or resource image takes precedence over a
     * URL.
     */
    protected String mDrawableUrl;
    private static final String TAG = "ActionDialog";
    /**
     * Countdown length for the primary button; zero or less starts no timer.
     */
    private int seconds = 0;
    private ScannerBase hwScanner;
    /**
     * Compared with Integer.equals in the key listener, so a null key code matches no key.
     */
    private Integer keyCode1;
    private Integer keyCode2;
    protected Dialog mDialog;
    // Set to true when calling Hardware Scanner setScanner
    private boolean useScanner;
    protected  TextView tvActionDialogTitle;
    protected MaterialButton btnActionDialogPrimaryAction;
    protected MaterialButton btnActionDialogSecondaryAction;
    protected MaterialButton btnActionDialogTertiaryAction;
    protected  TextView tvActionDialogMessage;
    protected  MaterialButton btnActionDialogDismiss;
    protected ArrayAdapter<String> autoCompleteTextViewAdapter;
    protected AdapterView.OnItemClickListener autoCompleteTextViewAction;

    protected  ImageView ivDrawable;
    protected FrameLayout mImageContainer;

    public OpenItemActionDialog(){
        //Do nothing, this is a basic empty contructor for fragments
    }

    /**
     * Reached only through Builder, which already skips a finishing activity, so ctx is set
     * whenever this runs from there.
     */
    private OpenItemActionDialog(FragmentActivity ctx){
        if (!UIHelper.isFinishingOrNull(ctx)) {
            this.ctx = ctx;
        }
    }

    /**
     * Enabled HardwareScanner actions
     *
     * @param keyCode1 keycode on dialog to trigger ScannerBase.scanBarcode
     * @param keyCode2 key code on dialog to trigger ScannerBase.scanBarcode
     */
    private void setScanner( ScannerBase hwScanner, Integer keyCode1, Integer keyCode2){
        // A null scanner leaves useScanner false, so onCreateDialog attaches no key listener and
        // the key codes are ignored.
        if (hwScanner != null) {
            this.hwScanner = hwScanner;
            this.keyCode1 = keyCode1;
            this.keyCode2 = keyCode2;
            this.useScanner = true;
        }else {
            Log.d(TAG, "setScanner: hwScanner is null");
        }
    }

    /**
     * @param savedInstanceState The last saved instance state of the Fragment,
     * or null if this is a freshly created Fragment.
     * @return the created dialog
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Relies on the overridden getContext, which returns the activity passed to the Builder
        // rather than the fragment host. A dialog recreated with the empty constructor takes its
        // host activity in onCreate instead.
        if (UIHelper.isFinishingOrNull(getContext())) {
            throw new IllegalStateException("Context cannot be null");
        }

        try {
            // Builds the window with the style set in onCreate, because onCreate runs before
            // onCreateDialog.
            mDialog = super.onCreateDialog(savedInstanceState);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(mCancelOnTouchOutside);
            
            if (mDialog != null &&
                this.useScanner == true) {
                // Only set when a hardware scanner was supplied. Key codes other than the two
                // configured ones return false, so the dialog's normal key handling still applies
                // to them. A key code given as null matches no key.
                mDialog.setOnKeyListener((dialog, keyCode, event) -> {
                    // Handle hardware scan buttons here
                    if (!Integer.valueOf(keyCode).equals(OpenItemActionDialog.this.keyCode1)
                            && !Integer.valueOf(keyCode).equals(OpenItemActionDialog.this.keyCode2)) {
                        return false;
                    }
    
                    // One press arrives as ACTION_DOWN then ACTION_UP. The down event closes the
                    // dialog and starts a scan; the up event only reaches the final return true,
                    // so it is consumed as well.
                    if(event.getAction() == KeyEvent.ACTION_DOWN) {
                        // The dialog is dismissed before scanBarcode is called, so the scan starts
                        // after this dialog has been asked to close.
                        dialog.dismiss();

                        if (hwScanner != null) {
                            hwScanner.scanBarcode();
                        }
                    }
                    return true;
                });
            }

            if (mDialog != null) {
                return mDialog;
            }
            else {
                return super.onCreateDialog(savedInstanceState);
            }
        } catch (Exception exception) {
            //Fall back to a plain AlertDialog
            AlertDialog.Builder dialog = new AlertDialog.Builder(requireContext());
            dialog.setCancelable(true);
            dialog.setCancelable(mCancelOnTouchOutside);
            try {
                return dialog.create();
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(TAG,
                        "[onCreateDialog] Exception: " + ex.getMessage(), ex);
                // If create() itself fails, the error is recorded and show() is tried; it also
                // builds the dialog, and returns it already shown.
                return dialog.show();
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system with the empty constructor: take the host activity
        if (ctx == null) {
            ctx = requireActivity();
        }

        // Apply the action dialog theme
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_ActionDialog);
    }

    /**
     * Inflates the layout and applies every stored setting once. Any exception is reported through
     * ExceptionHelper and the view is still returned as far as it was set up. The view is null if
     * inflation failed.
     */
    @Nullable @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container,
                             @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = null;

        try {
            v = inflater
                    .inflate(R.layout.openitem_dialog_action, container, false);

            if(v == null){
                return v;
            }

            mImageContainer = v.findViewById(R.id.frameLayout);

            tvActionDialogTitle = v.findViewById(R.id.tvActionDialogTitle);

            // Dismiss button
            btnActionDialogDismiss = v.findViewById(R.id.btnActionDialogCancel);
            // When the dismiss action has a handler, that handler decides whether to close the
            // dialog. Otherwise a tap simply dismisses the fragment.
            btnActionDialogDismiss.setOnClickListener(view -> {
                if (dismiss != null && dismiss.getOnClickHandler() != null) {
                    dismiss.getOnClickHandler().onClick(OpenItemActionDialog.this, view);
                } else {
                    dismiss();
                }
            });

            // Primary action button
            btnActionDialogPrimaryAction = v.findViewById(R.id.btnActionDialogPrimaryAction);
            // The button is made visible only when primaryAction is set (see below). The handler
            // gets this dialog and the tapped view, and the dialog stays open unless the handler
            // closes it.
            btnActionDialogPrimaryAction.setOnClickListener(view -> {
                if (primaryAction.getOnClickHandler() != null) {
                    primaryAction.getOnClickHandler().onClick(OpenItemActionDialog.this, view);
                }
            });

            // Secondary action button
            btnActionDialogSecondaryAction = v.findViewById(R.id.btnActionDialogSecondaryAction);
            btnActionDialogSecondaryAction.setOnClickListener(view -> {
                if (secondaryAction.getOnClickHandler() != null) {
                    secondaryAction.getOnClickHandler().onClick(OpenItemActionDialog.this, view);
                }
            });

            // Tertiary action button
            btnActionDialogTertiaryAction = v.findViewById(R.id.btnActionDialogTertiaryAction);
            btnActionDialogTertiaryAction.setOnClickListener(view -> {
                if (tertiaryAction.getOnClickHandler() != null) {
                    tertiaryAction.getOnClickHandler().onClick(OpenItemActionDialog.this, view);
                }
            });

            AutoCompleteTextView autoCompleteTextView = v.findViewById(R.id.dialogAutoCompleteTextView);
            // Listeners are attached only when an adapter was supplied. Without one, the field is
            // hidden further down.
            if (autoCompleteTextViewAdapter != null) {
                autoCompleteTextView.setAdapter(autoCompleteTextViewAdapter);
                // The caller's listener runs first, and then focus and the soft keyboard are
                // cleared. A failure while hiding the keyboard, such as requireActivity throwing
                // once the fragment is detached, is ignored.
                autoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
                    if (autoCompleteTextViewAction != null) {
                        autoCompleteTextViewAction.onItemClick(parent, view, position, id);
                    }
                    //Clear and hide keyboard
                    try {
                        autoCompleteTextView.clearFocus();
                        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(autoCompleteTextView.getWindowToken(), 0);
                    } catch (Exception ignored) {
                    }
                });

                autoCompleteTextView.setText("");
                autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                autoCompleteTextView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                // The Next key only closes the keyboard and returns true, so focus does not move
                // on. Other IME actions return false and get the default handling.
                autoCompleteTextView.setOnEditorActionListener((v1, actionId, event) -> {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        //Clear and hide keyboard
                        try {
                            autoCompleteTextView.clearFocus();
                            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(autoCompleteTextView.getWindowToken(), 0);
                        } catch (Exception ignored) {

                        }

                        handled = true;
                    }
                    return handled;
                });

            }

            tvActionDialogMessage = v.findViewById(R.id.tvActionDialogMessage);
            ivDrawable = v.findViewById(R.id.ivDrawable);

            tvActionDialogTitle.setText(title);
            tvActionDialogMessage.setText(message);

            // setTextSize(float) reads the value in scaled pixels, so a message size of 18 shows
            // as 18sp.
            if(mMessageSize!=0){
                tvActionDialogMessage.setTextSize(mMessageSize);
            }

            // Only the title turns red for an error; the message keeps its color.
            if(isError){
                int textColor= ResourcesCompat.getColor(getResources(), R.color.red, null);
                tvActionDialogTitle.setTextColor(textColor);
            }

            // A Drawable is shown as is and gets no tap handler. A URL is loaded by Glide
            // asynchronously and opens a zoomable image dialog when tapped. With neither, the
            // whole image container is removed from the layout.
            if(mDrawable != null){
                ivDrawable.setImageDrawable(mDrawable);
            } else if (!StringHelper.isNullOrEmpty(mDrawableUrl)){

                Glide.with(ivDrawable.getContext())
                        .load(mDrawableUrl)
                        .into(ivDrawable);

                ivDrawable.setOnClickListener(clickedView -> {

                    DialogHelper.showZoomableImageDialog(mDrawableUrl, null, ivDrawable.getContext(), "");

                });
            } else {
                mImageContainer.setVisibility(View.GONE);
            }
            if (getPrimaryAction() != null) {
                btnActionDialogPrimaryAction.setVisibility(View.VISIBLE);
                String btnText = getPrimaryAction().getLabel();
                btnActionDialogPrimaryAction.setText(btnText);

                // Labels over 12 characters get two lines. For example, "Confirm delivery" (16
                // characters) wraps onto two lines, while "OK" stays on one.
                if(btnText.length() > 12){
                    btnActionDialogPrimaryAction.setLines(2);
                }else {
                    btnActionDialogPrimaryAction.setLines(1);
                }

                // The countdown starts each time the view is built, and only when a primary action
                // exists.
                if(seconds > 0){
                    setPrimaryActionTextWithTimer();
                }

            }else {
                btnActionDialogPrimaryAction.setVisibility(View.GONE);
            }

            // This repeats the adapter and input setup from above and sets visibility. Without an
            // adapter, the field and its layout become INVISIBLE rather than GONE, so they keep
            // their space in the dialog.
            if(autoCompleteTextView != null){
                TextInputLayout tiAutoCompleteTextView =  v.findViewById(R.id.tiAutoCompleteTextView);
                if (getAutoCompleteTextViewAdapter() != null) {
                    autoCompleteTextView.setAdapter(getAutoCompleteTextViewAdapter());
                    tiAutoCompleteTextView.setVisibility(View.VISIBLE);
                    autoCompleteTextView.setVisibility(View.VISIBLE);
                    autoCompleteTextView.setText("");
                    autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    autoCompleteTextView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                }else {
                    autoCompleteTextView.setVisibility(View.INVISIBLE);
                    tiAutoCompleteTextView.setVisibility(View.INVISIBLE);
                }
            }

            // The button is disabled as well as removed, so a hidden dismiss button cannot receive
            // clicks.
            if(mShowHideDismiss) {
                btnActionDialogDismiss.setVisibility(View.VISIBLE);
                btnActionDialogDismiss.setEnabled(true);
            } else {
                btnActionDialogDismiss.setVisibility(View.GONE);
                btnActionDialogDismiss.setEnabled(false);
            }

            // Secondary and tertiary labels are set as given, without the line-count adjustment
            // the primary button gets.
            if (getSecondaryAction() != null) {
                btnActionDialogSecondaryAction.setVisibility(View.VISIBLE);
                btnActionDialogSecondaryAction.setText(getSecondaryAction().getLabel());
            }else{
                btnActionDialogSecondaryAction.setVisibility(View.GONE);
            }

            if (getTertiaryAction() != null) {
                btnActionDialogTertiaryAction.setVisibility(View.VISIBLE);
                btnActionDialogTertiaryAction.setText(getTertiaryAction().getLabel());
            }else{
                btnActionDialogTertiaryAction.setVisibility(View.GONE);
            }

        } catch (Exception exception) {
            // Errors anywhere in the setup above end here, leaving later settings unapplied.
            ExceptionHelper.handleException(getContext(), exception);
        }
        return v;
    }

    /**
     * Counts down seconds and sets the value into btnActionDialogPrimaryAction text,
     * calls the primary action when the countdown is completed
     */
    private void setPrimaryActionTextWithTimer() {
        // The counter starts at seconds and drops by one on each tick, so the shown number counts
        // down from the configured value.
        AtomicInteger mCounter = new AtomicInteger(this.seconds);
        // The bare label is captured once, so each tick replaces the suffix instead of adding to
        // it.
        String btnText  = getPrimaryAction().getLabel();

        // The long literal keeps the product in long arithmetic. With seconds = 3 this gives 3000
        // ms in 1000 ms steps, and the label typically reads "OK (3)", "OK (2)", "OK (1)" before
        // onFinish.
        new CountDownTimer(1000L * seconds, 1000L) {

            public void onTick(long millisUntilFinished) {
                String btnTextSub = btnText + " (" +mCounter.getAndDecrement()+")";
                btnActionDialogPrimaryAction.setText(btnTextSub);
            }

            public void onFinish() {
                //Call mOnClickHandler for primaryAction
                if(mShowing && OpenItemActionDialog.this.getPrimaryAction().getOnClickHandler() != null) {
                    OpenItemActionDialog.this.getPrimaryAction()
                            .getOnClickHandler().onClick(OpenItemActionDialog.this, null);
                }
            }
        }.start();
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setMessage(String message){
        this.message = message;
    }

    /**
     * Private; callers set it through Builder.isError. It only affects the title color when the
     * view is built.
     */
    private void isError(boolean _isError){
        isError = _isError;
    }

    public void setDismissAction(OpenItemActionButton action){
        dismiss = action;
    }

    public void setPrimaryAction(OpenItemActionButton action){
        primaryAction= action;
    }

    public OpenItemActionButton getPrimaryAction(){
        return primaryAction;
    }

    public OpenItemActionButton getSecondaryAction(){
        return secondaryAction;
    }

    public ArrayAdapter<String> getAutoCompleteTextViewAdapter(){
        return autoCompleteTextViewAdapter;
    }

    public void setSecondaryAction(OpenItemActionButton action){
        secondaryAction= action;
    }

    public void setAutoCompleteTextViewAdapter(ArrayAdapter<String> autoCompleteTextViewAdapter,
                                               AdapterView.OnItemClickListener autoCompleteTextViewAction ) {
        this.autoCompleteTextViewAdapter = autoCompleteTextViewAdapter;
        this.autoCompleteTextViewAction = autoCompleteTextViewAction;
    }

    /**
     * Not exposed on Builder. It must be called before the view is built, and it has effect only
     * when a primary action is set, since the timer starts inside that branch.
     */
    public void setCloseAfterSeconds(int sec) {
        seconds = sec;
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public Context getContext() {
        // Returning null for a finishing or missing activity makes requireContext throw and makes
        // the check in onCreateDialog fail.
        if(UIHelper.isFinishingOrNull(this.ctx)){
            return null;
        }else{
            return this.ctx;
        }
    }

    public void show(){
        // Showing is skipped when already flagged as shown or when the activity is unusable.
        if(!mShowing && !UIHelper.isFinishingOrNull(ctx)) {
            Log.d(TAG, "Context: " + ctx + " isFinishing: " + ctx.isFinishing());
            FragmentManager fragmentManager = ctx.getSupportFragmentManager();
            // Fragment transactions committed after the state has been saved throw, so a saved
            // state silently skips showing. mShowing then stays false, so a later call can try
            // again.
            if (!UIHelper.isFinishingOrNull(ctx) && !fragmentManager.isStateSaved()) {
                Log.d(TAG, " State Saved: " + fragmentManager.isStateSaved());
                show(fragmentManager, TAG);
                // Set right after the commit, before onStart runs, so a second call in the
                // meantime is ignored.
                mShowing = true;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back from the background the dialog is still added and shown: show() stays blocked and
        // a countdown still running fires the primary action when it ends.
        mShowing = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the flag lets show() be called again once dismissed and stops the countdown
        // from firing the primary action while the app is away; onStart sets it back.
        mShowing = false;
    }

    public void setTertiaryAction(OpenItemActionButton action){
        tertiaryAction= action;
    }

    /**
     * Once the view exists, only the visibility changes: the button stays enabled and the flag
     * stays true, so a rebuilt view shows the button again. Before the view exists, the flag is
     * cleared and onCreateView applies it.
     */
    public void hideDismiss(){
        if(btnActionDialogDismiss != null) {
            btnActionDialogDismiss.setVisibility(View.GONE);
        }else{
            mShowHideDismiss = false;
        }
    }

    /**
     * The base dismissal runs only while the activity is alive. The external listener is called in
     * every case, including when the base call is skipped.
     */
    public void onDismiss(DialogInterface dialog) {
        if (this.ctx != null
                && !UIHelper.isFinishingOrNull(this.ctx)
                && !this.ctx.isDestroyed()) {
            super.onDismiss(dialog);
        }

        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Used by Builder.hideDismiss. Unlike hideDismiss, it only stores the flag for onCreateView.
     */
    protected void setShowHideDismiss(boolean ShowHideDismiss){
        mShowHideDismiss = ShowHideDismiss;
    }

    public void setAllowDismissOnOutsideClick(boolean allowOutsideClick){
        mCancelOnTouchOutside = allowOutsideClick;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    /**
     * URL shown by Glide when no Drawable is set.
     */
    public void setDrawable(String drawable){
        mDrawableUrl = drawable;
    }

    public void setDrawable(Drawable drawable){
        mDrawable = drawable;
    }

    /**
     * The resource is resolved right away with the stored activity, so it needs a live ctx at call
     * time. On a finishing activity or a lookup error, mDrawable keeps its previous value, and the
     * error is recorded.
     */
    public void setDrawable(int drawable){
        try {
            if (!UIHelper.isFinishingOrNull(this.ctx)) {
                mDrawable = ResourcesCompat.getDrawable(this.ctx.getResources(), drawable, null);
            }
        } catch (Exception exception) {
            Crashlytics.getInstance().recordException(TAG,
                    "[setDrawable] Exception: " + exception.getMessage(), exception);
        }
    }

    /**
     * Forces the keyboard to close and lose focus for any edittext
     * @param activity activity containing the edittext
     */
    public static void hideKeyboard(Activity activity) {
        // The static helper works on any activity and does not use this dialog's state.
        InputMethodManager inputManager = (InputMethodManager)
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        // check if no view has focus:
        View currentFocusedView = activity.getCurrentFocus();
        // When nothing has focus, a new unattached View supplies the window token passed to
        // hideSoftInputFromWindow.
        if (currentFocusedView == null) {
            currentFocusedView = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }

    public void setMessageSize(int size){
        mMessageSize = size;
    }

    public OpenItemActionButton getTertiaryAction() {
        return tertiaryAction;
    }

    /**
     * Builds a new ActionDialog
     *
     * <p>This class uses the builder pattern to set the optional properties for
     * {@link OpenItemActionDialog}
     * You will see in the constructor the first step to creating a
     * builder is to call {@link #Builder(FragmentActivity)} with a valid activity</p>
     *
     * <p>All setters return the builder object by design and you can call as
     * many as needed before calling {@link #create()}</p>
     *
     * */
    public static class Builder {
        /**
         * Null when the activity given to the constructor was finishing or null. Every setter then
         * does nothing and create throws.
         */
        private OpenItemActionDialog mInstance;

        public Builder(FragmentActivity ctx){
            if (!UIHelper.isFinishingOrNull(ctx)) {
                mInstance = new OpenItemActionDialog(ctx);
            } else mInstance = null;
        }

        public Builder setTitle(String title) {
            if (mInstance != null) {
                mInstance.setTitle(title);
            }
            return this;
        }

        public Builder setMessageSize(int size){
            if (mInstance != null) {
                mInstance.setMessageSize(size);
            }
            return this;
        }

        public Builder setPrimaryAction(OpenItemActionButton action) {
            if (mInstance != null) {
                mInstance.setPrimaryAction(action);
            }
            return this;
        }

        public Builder setDrawable(String drawable){
            if (mInstance != null) {
                mInstance.setDrawable(drawable);
            }
            return this;
        }

        public Builder setDrawable(Drawable drawable){
            if (mInstance != null) {
                mInstance.setDrawable(drawable);
            }
            return this;
        }

        public Builder setDrawable(int drawable){
            if (mInstance != null) {
                mInstance.setDrawable(drawable);
            }
            return this;
        }


        public Builder setSecondaryAction(OpenItemActionButton action) {
            if (mInstance != null) {
                mInstance.setSecondaryAction(action);
            }
            return this;
        }

        public Builder setAutoCompleteTextViewAdapterAndListener(ArrayAdapter<String> autoCompleteTextViewAdapter,
                                                       AdapterView.OnItemClickListener autoCompleteTextViewAction) {
            if (mInstance != null) {
                mInstance.setAutoCompleteTextViewAdapter(autoCompleteTextViewAdapter,
                        autoCompleteTextViewAction);
            }
            return this;
        }

        public Builder setDismissAction(OpenItemActionButton action) {
            if (mInstance != null) {
                mInstance.setDismissAction(action);
            }
            return this;
        }

        public Builder setMessage(String message) {
            if (mInstance != null) {
                mInstance.setMessage(message);
            }
            return this;
        }

        public Builder isError(boolean isError) {
            if (mInstance != null) {
                mInstance.isError(isError);
            }
            return this;
        }

        public Builder hideDismiss(){
            if (mInstance != null) {
                mInstance.setShowHideDismiss(false);
            }
            return this;
        }

        public Builder setTertiaryAction(OpenItemActionButton action) {
            if (mInstance != null) {
                mInstance.setTertiaryAction(action);
            }
            return this;
        }

        public Builder setAllowDismissOnOutsideClick(boolean allowOutsideClick){
            if (mInstance != null) {
                mInstance.setAllowDismissOnOutsideClick(allowOutsideClick);
            }
            return this;
        }

        /**
         * Each call returns the same dialog instance, so later builder calls still change a dialog
         * already returned.
         */
        public OpenItemActionDialog create() {
            if (mInstance == null) {
                throw new IllegalStateException("Dialog instance cannot be created without a valid context.");
            }
            return mInstance;
        }

        /**
         * Enables HardwareScanner for this builder
         *
         * @param hwScanner ScannerBase
         * @param keyCode1 key code to trigger ScannerBase.scanBarcode
         * @param keyCode2 key code to trigger ScannerBase.scanBarcode
         * @return this builder
         */
        public Builder useHardwareScanner(ScannerBase hwScanner, Integer keyCode1, Integer keyCode2){
            // A null scanner is logged and leaves the dialog without key handling; the key codes
            // are then dropped.
            if (mInstance != null) {
                mInstance.setScanner(hwScanner, keyCode1, keyCode2);
            }
            return this;
        }
    }
}
