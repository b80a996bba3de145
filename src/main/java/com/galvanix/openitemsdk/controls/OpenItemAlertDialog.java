/*
 * Builds an alert dialog fragment that shows a title, a message, an optional image, up to three
 * action buttons and a dismiss button. A nested Builder creates one instance through the private
 * constructor and passes each setting straight to it, so all configuration is stored on the dialog
 * before it is shown. When the fragment builds its view, onCreateView reads that stored state once
 * to fill in the text, pick which image source to show, and set each button's label and
 * visibility. Button clicks go to the handler of the matching action object, and the dismiss
 * button falls back to closing the dialog.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class OpenItemAlertDialog extends OpenItemActionDialog {

    /**
     * This value restricts the max height of the message TextView.
     *
     * When the message is taller than this value, the TextView can be scrolled vertically.
     */
    private final int MAX_HEIGHT_DP = 280;

    /**
     * Public no-argument constructor that Android uses when it re-creates the fragment. On that
     * path ctx is only filled in later by onAttach.
     */
    public OpenItemAlertDialog() {
    }

    /**
     * Used only by Builder. If the activity is null or finishing, the problem is reported to
     * Crashlytics and ctx stays unset, but the instance is still returned so the builder chain
     * continues.
     */
    private OpenItemAlertDialog(FragmentActivity ctx) {
        if(UIHelper.isFinishingOrNull(ctx)) {
            Crashlytics.getInstance().recordException(new Exception("OpenItemAlertDialog: FragmentActivity is null"));
            return;
        }
        this.ctx = ctx;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Refreshes ctx from the host activity on every attach, which also covers instances made
        // through the no-argument constructor. A null or finishing activity is only reported, and
        // ctx keeps its previous value.
        if(!UIHelper.isFinishingOrNull(this.getActivity())) {
            ctx = this.getActivity();
            return;
        }

        Crashlytics.getInstance().recordException(new Exception("OpenItemAlertDialog: onAttach with null Activity"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A missing activity is only reported; inflation still goes ahead.
        if(this.getActivity() == null)
            Crashlytics.getInstance().recordException(new IllegalStateException("onCreateView Fragment OpenItemAlertDialog not attached to an activity."));

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.openitem_dialog_alert, container, false);
        if (view != null) {

            mImageContainer = view.findViewById(R.id.frameLayout);
            tvActionDialogTitle = view.findViewById(R.id.tvActionDialogTitle);
            btnActionDialogDismiss = view.findViewById(R.id.btnActionDialogCancel);
            // A dismiss action with its own handler replaces the default behaviour, so that
            // handler must close the dialog itself if the dialog should close. Without one, the
            // button just calls dismiss().
            btnActionDialogDismiss.setOnClickListener((view1 -> {
                if(dismiss != null && dismiss.getOnClickHandler() != null) {
                    dismiss.getOnClickHandler().onClick(this, view1);
                } else {
                    dismiss();
                }
            }));
            btnActionDialogPrimaryAction = view.findViewById(R.id.btnActionDialogPrimaryAction);
            // Clicks are forwarded to the action's handler with this dialog as the first argument.
            // An action without a handler does nothing, and the dialog stays open.
            btnActionDialogPrimaryAction.setOnClickListener((view1) -> {
                if(primaryAction.getOnClickHandler() != null) {
                    primaryAction.getOnClickHandler().onClick(this, view1);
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
            ivDrawable = view.findViewById(R.id.ivDrawable);

            tvActionDialogTitle.setText(title);
            tvActionDialogMessage.setText(message);

            // The message height is only known after layout, so the check waits for the first
            // global layout pass. If the measured height is greater than MAX_HEIGHT_DP, scrolling
            // is turned on. The listener then removes itself, so the check runs once instead of on
            // every later layout.
            tvActionDialogMessage.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if(tvActionDialogMessage.getHeight() > MAX_HEIGHT_DP) {
                                tvActionDialogMessage.setVerticalScrollBarEnabled(true);
                                tvActionDialogMessage.setMovementMethod(new ScrollingMovementMethod());
                            }
                            tvActionDialogMessage.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }
                    });

            // Zero means no size was set, so the layout's default size stays. Any other value goes
            // to setTextSize, which reads a bare number as scaled pixels; for example, 16 gives
            // 16sp.
            if(mMessageSize != 0) {
                tvActionDialogMessage.setTextSize(mMessageSize);
            }

            // Error mode only turns the message red; the title keeps its colour.
            if(isError) {
                tvActionDialogMessage.setTextColor(ResourcesCompat.getColor(getResources(), R.color.red, null));
            }

            // A Drawable takes precedence over a URL: if both were set, only mDrawable is shown
            // and the URL is never loaded. With neither, the image frame is removed from the
            // layout.
            if(mDrawable != null) {
                ivDrawable.setImageDrawable(mDrawable);
                mImageContainer.setVisibility(View.VISIBLE);
                tvActionDialogMessage.setTop(R.id.frameLayout);
            } else if(!StringHelper.isNullOrEmpty(mDrawableUrl)) {
                // Glide loads the image asynchronously, so the frame becomes visible before the
                // picture arrives.
                Glide.with(ivDrawable.getContext()).load(mDrawableUrl).into(ivDrawable);
                mImageContainer.setVisibility(View.VISIBLE);
                tvActionDialogMessage.setTop(R.id.frameLayout);
            } else {
                mImageContainer.setVisibility(View.GONE);
                tvActionDialogMessage.setTop(R.id.tvActionDialogTitle);
                tvActionDialogMessage.setPadding(0,8,0,0);
            }

            // handle primary action button
            if(getPrimaryAction() != null) {
                btnActionDialogPrimaryAction.setVisibility(View.VISIBLE);
                btnActionDialogPrimaryAction.setText(getPrimaryAction().getLabel());
            } else {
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
                btnActionDialogSecondaryAction.setVisibility(View.INVISIBLE);
            }

            if(getTertiaryAction() != null) {
                btnActionDialogTertiaryAction.setVisibility(View.VISIBLE);
                btnActionDialogTertiaryAction.setText(getTertiaryAction().getLabel());
            } else {
                btnActionDialogTertiaryAction.setVisibility(View.GONE);
            }
        }

        return view;
    }

    /**
     * Wraps one dialog created when the builder is constructed. Each setter writes straight into
     * that dialog and returns the builder for chaining.
     */
    public static class Builder {
        private final OpenItemAlertDialog mInstance;

        public Builder(FragmentActivity activity) {
            mInstance = new OpenItemAlertDialog(activity);
        }

        public Builder setTitle(String title) {
            mInstance.setTitle(title);
            return this;
        }

        public Builder setMessageSize(int size) {
            mInstance.setMessageSize(size);
            return this;
        }

        public Builder setPrimaryAction(OpenItemActionButton primaryAction) {
            mInstance.setPrimaryAction(primaryAction);
            return this;
        }

        public Builder setDrawable(String url) {
            mInstance.setDrawable(url);
            return this;
        }


        public Builder setDrawable(Drawable drawable) {
            mInstance.setDrawable(drawable);
            return this;
        }

        public Builder setDrawable(int drawable) {
            mInstance.setDrawable(drawable);
            return this;
        }

        /**
         * Builds a text drawable that draws the icon's glyph in the FontAwesome typeface at 12dp,
         * centred and in the given colour. If any step throws, the error is logged and the builder
         * is returned without a drawable, so the dialog falls back to its other image settings.
         */
        public Builder setDrawable(FontAwesomeIcons icon, int color, Context ctx) {
            try {
               TextDrawable textDrawable = new TextDrawable(ctx);
               textDrawable.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12f);
               textDrawable.setTextAlign(Layout.Alignment.ALIGN_CENTER);
               textDrawable.setTypeface(FontAwesomeManager.getTypeface(ctx));
               textDrawable.setText(icon.character());
               textDrawable.setTextColor(color);
               mInstance.setDrawable(textDrawable);
            } catch (Exception e) {
                Log.e("OpenItemAlertDialog","failed to set Drawable", e);
            }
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

        /**
         * Marks the dismiss button as hidden; onCreateView then sets it to GONE.
         */
        public Builder hideDismiss() {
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

        public Builder setCloseAfterSeconds(int seconds) {
            mInstance.setCloseAfterSeconds(seconds);
            return this;
        }

        /**
         * Returns the same instance every time, so calling create() twice gives one shared dialog,
         * not two.
         */
        public OpenItemAlertDialog create() {
            return mInstance;
        }

        /**
         * Shortcut that wraps a label and callback in a new primary action. It returns the dialog
         * itself, not the builder, so it ends the chain and replaces any primary action set
         * earlier.
         */
        public OpenItemActionDialog setPositiveButton(String label, OnActionCallback callback) {
            mInstance.setPrimaryAction(new OpenItemActionButton(label, callback));
            return mInstance;
        }
    }
}
