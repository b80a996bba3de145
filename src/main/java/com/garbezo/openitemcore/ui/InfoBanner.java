/*
 * Wraps an indefinite-length Material Snackbar with no action, so it stays until the code that
 * showed it calls dismiss.
 */
package com.garbezo.openitemcore.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 * A banner that tells of work in progress (e.g. printing): shown until dismissed, with no button.
 */
public class InfoBanner {
    /**
     * Kept only so setBannerColor can resolve colour resources without the caller passing a
     * context again.
     */
    private final Context mContext;
    private final Snackbar mSnackbar;

    private InfoBanner(Context context, View view, String message) {
        mContext = context;
        mSnackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
    }

    public static InfoBanner make(Context context, View view, String message) {
        return new InfoBanner(context, view, message);
    }

    public InfoBanner setBannerColor(@ColorRes int color) {
        mSnackbar.getView().setBackgroundColor(ContextCompat.getColor(mContext, color));
        return this;
    }

    public void show() {
        mSnackbar.show();
    }

    public void dismiss() {
        mSnackbar.dismiss();
    }
}
