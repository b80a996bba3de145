/*
 * Builds a banner on top of an indefinite Snackbar. Its stock text is hidden and the inflated
 * banner layout is added, holding a message and confirm and dismiss buttons. Instances come only
 * from make, which fills the button fields. The chained setters then attach labels and click
 * handlers, and show displays it through SnackBarHelper.
 */
package com.galvanix.accesscontrol.lib.ui;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.galvanix.accesscontrol.R;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

public class Banner {
    private Snackbar mSnackbar;
    private TextView mMessage;
    private Button mBtnConfirm;
    private Button mBtnDismiss;

    /**
     * Private so that instances exist only through make, which sets the fields every setter relies
     * on.
     */
    private Banner(View view, String message) {
        this.mSnackbar = SnackBarHelper.getNotificationSnackbar(view, message, Snackbar.LENGTH_INDEFINITE);
    }

    public static Banner make(View view, String message) {
        Banner instance = new Banner(view, message);

        // height of 172dp converted to pixels
        int density = Math.round((view.getContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * 172);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, density);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) instance.mSnackbar.getView();
        snackbarLayout.setMinimumHeight(density);
        snackbarLayout.setPadding(0, 0, 0, 0);

        TextView mTextView = snackbarLayout.findViewById(R.id.snackbar_text);
        // The stock Snackbar text is hidden; the message appears in the banner's own text view
        // instead.
        mTextView.setVisibility(View.INVISIBLE);

        // keep reference to banner.xml for initialization
        View mView = (LayoutInflater.from(view.getContext()).inflate(R.layout.banner, null));

        // reference to banner fields
        instance.mMessage = (TextView) mView.findViewById(R.id.tvDetails);
        instance.mBtnConfirm = (Button) mView.findViewById(R.id.btnConfirm);
        instance.mBtnDismiss = (Button) mView.findViewById(R.id.btnDismiss);

        instance.mMessage.setText(message);

        // The banner is added with the computed full-width, fixed-height params.
        snackbarLayout.addView(mView, params);

        return instance;
    }

    public Banner setConfirmAction(String label, View.OnClickListener callback) {
        this.mBtnConfirm.setText(label);
        // Clicks do nothing when the callback is null; otherwise the callback runs first and the
        // banner is then dismissed.
        this.mBtnConfirm.setOnClickListener((v) -> {
            if (callback != null) {
                callback.onClick(v);
                this.mSnackbar.dismiss();
            }
        });
        return this;
    }

    public Banner setDismissAction(String label) {
        this.mBtnDismiss.setText(label);
        // This variant only dismisses the banner.
        this.mBtnDismiss.setOnClickListener((v) -> {
            this.mSnackbar.dismiss();
        });
        return this;
    }

    public Banner setDismissAction(String label, View.OnClickListener callback) {
        this.mBtnDismiss.setText(label);
        this.mBtnDismiss.setOnClickListener((v) -> {
            this.mSnackbar.dismiss();
        });

        this.mBtnDismiss.setOnClickListener((v) -> {
            if (callback != null) {
                callback.onClick(v);
                this.mSnackbar.dismiss();
            }
        });
        return this;
    }

    public void setTextColor(int color) {
        TextView mTextView = mSnackbar.getView().findViewById(R.id.snackbar_text);
        mTextView.setTextColor(color);
    }

    public void show() {
        SnackBarHelper.showSnackBar(mSnackbar);   
    }
}
