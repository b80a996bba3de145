/*
 * The remove button closes the sheet and then calls the action listener. The dismiss button only
 * closes the sheet.
 */
package com.galvanix.accesscontrol.modules.regulars.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galvanix.accesscontrol.R;

/**
 * Bottom sheet for a regular without a schedule: confirms removing the regular, or cancels.
 */
public class InactiveRegularBottomSheet extends BottomSheetDialogFragment {

    /**
     * This may be null, in which case remove only closes the sheet. Set it before the view is
     * created so the tap reaches it.
     */
    private View.OnClickListener mOnActionListener;

    public InactiveRegularBottomSheet setOnActionListener(View.OnClickListener listener) {
        mOnActionListener = listener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.inactive_regular_bottom_sheet, container, false);
        // The tapped button view is what gets passed to the listener.
        view.findViewById(R.id.btnRemove).setOnClickListener(v -> {
            dismiss();
            if (mOnActionListener != null) mOnActionListener.onClick(v);
        });
        view.findViewById(R.id.btnDismiss).setOnClickListener(v -> dismiss());
        return view;
    }
}
