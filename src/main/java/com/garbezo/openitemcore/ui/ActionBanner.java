/*
 * Wraps an indefinite-length Material Snackbar that is created only through make. The optional
 * ActionButton supplies the label and the handler, and the click listener hands this wrapper to
 * the handler so it can act on the banner. setBannerColor resolves a colour resource against the
 * given context and paints the Snackbar's view. It returns the banner, so it can be chained before
 * show.
 */
package com.garbezo.openitemcore.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 * A banner that stays at the bottom of a screen until its action button is pressed (or it is
 * dismissed); the button's handler gets the banner.
 */
public class ActionBanner {

    public interface OnActionClick {
        void onClick(ActionBanner banner);
    }

    public static class ActionButton {
        private final String mLabel;
        private final OnActionClick mHandler;

        public ActionButton(String label, OnActionClick handler) {
            this.mLabel = label;
            this.mHandler = handler;
        }

        public String getLabel() {
            return mLabel;
        }

        public OnActionClick getHandler() {
            return mHandler;
        }
    }

    private final Snackbar mSnackbar;

    private ActionBanner(View view, String message, ActionButton button) {
        mSnackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        if (button != null) {
            // Without a button no action is set. A button whose handler is null still shows its
            // label, but clicking it calls nothing.
            mSnackbar.setAction(button.getLabel(), v -> {
                if (button.getHandler() != null) {
                    button.getHandler().onClick(this);
                }
            });
        }
    }

    public static ActionBanner make(View view, String message, ActionButton button) {
        return new ActionBanner(view, message, button);
    }

    public ActionBanner setBannerColor(Context context, @ColorRes int color) {
        mSnackbar.getView().setBackgroundColor(ContextCompat.getColor(context, color));
        return this;
    }

    public void show() {
        mSnackbar.show();
    }

    public void dismiss() {
        mSnackbar.dismiss();
    }

    public boolean isShown() {
        return mSnackbar.isShown();
    }
}
