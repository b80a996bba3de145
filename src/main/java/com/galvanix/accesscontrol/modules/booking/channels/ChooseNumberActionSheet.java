/*
 * A bottom sheet offering two ways to pick a visitor: entering a number or choosing from contacts.
 * Each choice reports a boolean to the listener given at construction, true for entering a number,
 * and then dismisses the sheet. The dismiss button closes the sheet without calling the listener.
 */
package com.galvanix.accesscontrol.modules.booking.channels;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galvanix.accesscontrol.R;

public class ChooseNumberActionSheet extends BottomSheetDialogFragment {
    /**
     * Final, so it cannot be replaced after construction; the no-argument constructor leaves it
     * null.
     */
    private final OnOptionSelectedListener onOptionSelectedListener;

    public ChooseNumberActionSheet() {
        this.onOptionSelectedListener = null;
    }

    public ChooseNumberActionSheet(OnOptionSelectedListener onOptionSelectedListener) {
        this.onOptionSelectedListener = onOptionSelectedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.choose_number_action_sheet, container, false);

        view.findViewById(R.id.enter_number).setOnClickListener(v -> {
            // Both paths skip the call when no listener is set, as after the fragment is
            // recreated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (onOptionSelectedListener != null) onOptionSelectedListener.onOptionSelected(true);
            } else {
                onOptionSelectedLegacy(true);
            }
            dismiss();
        });

        // Reports false, which FutureBooking turns into the SingleContactSelector step.
        view.findViewById(R.id.select_contacts).setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (onOptionSelectedListener != null) onOptionSelectedListener.onOptionSelected(false);
            } else {
                onOptionSelectedLegacy(false);
            }
            dismiss();
        });

        view.findViewById(R.id.btn_dismiss).setOnClickListener(v -> dismiss());

        return view;
    }

    /**
     * Makes the same null-guarded call as the newer-SDK branch.
     */
    private void onOptionSelectedLegacy(boolean isEnteredNumber) {
        if(onOptionSelectedListener != null) onOptionSelectedListener.onOptionSelected(isEnteredNumber);
    }
}
