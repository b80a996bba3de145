/*
 * A bottom sheet of actions for a selected row: each button handler reports one integer action
 * code to the listener given at construction, then dismisses the sheet. onCreateView wires every
 * button to its handler, always hides Edit, and shows Convert to SleepOver only when the
 * constructor flag is true. A sheet with no listener dismisses itself while creating its view. On
 * API 27 and above, onCreateDialog swaps the window background for two layers whose white layer
 * starts at the display height.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galvanix.accesscontrol.R;

public class PreApprovalSheetFragment extends BottomSheetDialogFragment {

    /**
     * Stays null with the no-arg constructor; onCreateView then dismisses the sheet.
     */
    private PreApprovalSheetFragment.ActionTypeActionSheetListener listener;
    Button btnQuickBookRowSelectActionSheetCancel;
    Button btnQuickBookRowSelectActionSheetDelete;
    Button btnQuickBookRowSelectActionSheetResend;
    Button btnQuickBookRowSelectActionSheetEdit;
    Button btnQuickBookRowSelectActionSheetDialNumber;
    Button btnQuickBookRowSelectActionSheetCopy;
    Button btnQuickBookRowSelectActionSheetCopyPIN;
    Button btnQuickBookRowSelectActionSheetConvertToSleepOver;

    /**
     * Set only by the two-arg constructor, so a sheet built with the no-arg constructor hides the
     * sleep-over button.
     */
    boolean canConvertToSleepOver = false;

    public PreApprovalSheetFragment() {

    }

    public PreApprovalSheetFragment(PreApprovalSheetFragment.ActionTypeActionSheetListener listener, boolean canConvertToSleepOver) {
        this.listener = listener;
        this.canConvertToSleepOver = canConvertToSleepOver;
    }

    /**
     * Cancel Button Click Handler
     */
    public void onCancel() {
        // Taps that arrive while the fragment is not visible are ignored, so nothing is reported
        // and dismiss is not called.
        if (isVisible()) {
            dismiss();
        }
    }

    /**
     * Delete Button Click Handler
     */
    public void onDelete() {
        if (isVisible()) {
            // Without a listener the action is dropped, but the sheet still closes.
            if (listener != null) {
                listener.onAction(ActionTypeActionSheetListener.ACTION_TYPE_DELETE);
            }
            dismiss();
        }
    }

    /**
     * Resend Button Click Handler
     */
    public void onResend() {
        if (isVisible()) {
            if (listener != null) {
                listener.onAction(ActionTypeActionSheetListener.ACTION_TYPE_RESEND);
            }
            dismiss();
        }
    }

    /**
     * Dial Button Click Handler
     */
    public void onDial() {
        if (isVisible()) {
            if (listener != null) {
                listener.onAction(ActionTypeActionSheetListener.ACTION_TYPE_DIAL);
            }
            dismiss();
        }
    }

    /**
     * Copy Button Click Handler
     */
    public void onCopy() {
        if (isVisible()) {
            if (listener != null) {
                listener.onAction(ActionTypeActionSheetListener.ACTION_TYPE_COPY);
            }
            dismiss();
        }
    }

    /**
     * Copy PIN Button Click Handler
     */
    public void onCopyPIN() {
        if (isVisible()) {
            if (listener != null) {
                listener.onAction(ActionTypeActionSheetListener.ACTION_TYPE_COPY_PIN);
            }
            dismiss();
        }
    }

    /**
     * Convert to SleepOver Button Click Handler
     */
    public void onConvertToSleepOver() {
        if (isVisible()) {
            if (listener != null) {
                listener.onAction(ActionTypeActionSheetListener.ACTION_TYPE_CONVERT_TO_SLEEP_OVER);
            }
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quick_book_row_select_action_sheet, container, false);
        btnQuickBookRowSelectActionSheetCancel = view.findViewById(R.id.btnQuickBookRowSelectActionSheetCancel);
        btnQuickBookRowSelectActionSheetCancel.setOnClickListener(v -> onCancel());
        btnQuickBookRowSelectActionSheetDelete = view.findViewById(R.id.btnQuickBookRowSelectActionSheetDelete);
        btnQuickBookRowSelectActionSheetDelete.setOnClickListener(v -> onDelete());
        btnQuickBookRowSelectActionSheetResend = view.findViewById(R.id.btnQuickBookRowSelectActionSheetResend);
        btnQuickBookRowSelectActionSheetResend.setOnClickListener(v -> onResend());

        btnQuickBookRowSelectActionSheetEdit = view.findViewById(R.id.btnQuickBookRowSelectActionSheetEdit);
        btnQuickBookRowSelectActionSheetEdit.setOnClickListener(v -> onEdit());
        // Edit gets a click handler but is hidden here with no condition, so onEdit is reached
        // only if something else makes the button visible.
        btnQuickBookRowSelectActionSheetEdit.setVisibility(View.GONE);

        btnQuickBookRowSelectActionSheetDialNumber = view.findViewById(R.id.btnQuickBookRowSelectActionSheetDialNumber);
        btnQuickBookRowSelectActionSheetDialNumber.setOnClickListener(v -> onDial());
        btnQuickBookRowSelectActionSheetCopy = view.findViewById(R.id.btnQuickBookRowSelectActionSheetCopy);
        btnQuickBookRowSelectActionSheetCopy.setOnClickListener(v -> onCopy());
        btnQuickBookRowSelectActionSheetCopyPIN = view.findViewById(R.id.btnQuickBookRowSelectActionSheetCopyPIN);
        btnQuickBookRowSelectActionSheetCopyPIN.setOnClickListener(v -> onCopyPIN());
        btnQuickBookRowSelectActionSheetConvertToSleepOver = view.findViewById(R.id.btnQuickBookRowSelectActionSheetConvertToSleepOver);
        btnQuickBookRowSelectActionSheetConvertToSleepOver.setOnClickListener(v -> onConvertToSleepOver());
        // Visibility is fixed once per view creation from the constructor flag; changing the field
        // later has no effect until the view is rebuilt.
        if (canConvertToSleepOver) {
            btnQuickBookRowSelectActionSheetConvertToSleepOver.setVisibility(View.VISIBLE);
        } else {
            btnQuickBookRowSelectActionSheetConvertToSleepOver.setVisibility(View.GONE);
        }

        // Dismissing here covers a sheet made with the no-arg constructor, which has no one to
        // report actions to; the inflated view is still returned.
        if (listener == null) {
            dismiss();
        }

        return view;
    }

    /**
     * Same pattern as the public handlers: it reports code 4 and closes, but only while visible.
     */
    private void onEdit() {
        if (isVisible()) {
            if (listener != null) {
                listener.onAction(ActionTypeActionSheetListener.ACTION_TYPE_EDIT);
            }
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Set Navigation Bar to White
     * @param dialog
     */
    private  void setWhiteNavigationBar(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            // heightPixels of the default display becomes the top inset of the white layer below.
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // Layer 0 is a GradientDrawable with no color or shape set, spanning the whole window.
            GradientDrawable dimDrawable = new GradientDrawable();

            GradientDrawable navigationBarDrawable = new GradientDrawable();
            navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
            navigationBarDrawable.setColor(Color.WHITE);

            Drawable[] layers = {dimDrawable, navigationBarDrawable};

            LayerDrawable windowBackground = new LayerDrawable(layers);
            // The white layer is pushed down by the full display height, so it fills only the part
            // of the window that extends past it. Example: with heightPixels 1920 and a window
            // 2040 px tall, white covers the bottom 120 px.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels);
            window.setBackgroundDrawable(windowBackground);
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // O_MR1 is API 27; older versions keep the default dialog background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setWhiteNavigationBar(dialog);
        }
        return dialog;
    }

    /**
     * Codes run 0 to 6 and are passed to onAction as plain ints. Their order does not follow the
     * button order: Edit is 4, SleepOver 5 and Copy PIN 6.
     */
    public interface ActionTypeActionSheetListener {

        int ACTION_TYPE_DELETE = 0;
        int ACTION_TYPE_RESEND = 1;
        int ACTION_TYPE_DIAL = 2;
        int ACTION_TYPE_COPY = 3;
        int ACTION_TYPE_EDIT = 4;
        int ACTION_TYPE_CONVERT_TO_SLEEP_OVER = 5;
        int ACTION_TYPE_COPY_PIN = 6;

        void onAction(int actionType);
    }
}
