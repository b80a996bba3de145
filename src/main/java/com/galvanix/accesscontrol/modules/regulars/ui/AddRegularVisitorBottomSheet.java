/*
 * Each action added before the sheet builds its view becomes one button, with its label and an
 * optional icon. A tap closes the sheet and then runs that action's listener. The dismiss button
 * only closes the sheet.
 */
package com.galvanix.accesscontrol.modules.regulars.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;
import com.garbezo.openitemcore.lib.utils.actions.UIAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the ways to add a regular (an existing visitor, a prospective visitor ...),
 * one button per action; a tap closes the sheet and runs the action.
 */
public class AddRegularVisitorBottomSheet extends BottomSheetDialogFragment {

    /**
     * Buttons are created only in onCreateView, so actions added after the view exists do not
     * appear.
     */
    private final List<UIAction> mActions = new ArrayList<>();

    public AddRegularVisitorBottomSheet addAction(UIAction action) {
        mActions.add(action);
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_regular_visitor_bottom_sheet, container, false);
        LinearLayout actions = view.findViewById(R.id.actions);
        for (UIAction action : mActions) {
            // The button is inflated against the container but not attached, so it takes the
            // container's layout parameters before addView adds it.
            MaterialButton button = (MaterialButton) inflater.inflate(R.layout.add_regular_visitor_action, actions, false);
            button.setText(action.getLabel());
            // An icon of 0 means no icon is set.
            if (action.getIcon() != 0) button.setIconResource(action.getIcon());
            button.setOnClickListener(v -> {
                // The sheet closes first, and the action's listener runs afterwards with the
                // tapped button.
                dismiss();
                if (action.getListener() != null) action.getListener().onClick(v);
            });
            actions.addView(button);
        }
        view.findViewById(R.id.btnDismiss).setOnClickListener(v -> dismiss());
        return view;
    }
}
