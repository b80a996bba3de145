/*
 * Bottom sheet that shows a title read from its arguments once the view is created; with no title,
 * the layout's own text stays.
 */
package com.galvanix.accesscontrol.modules.inbox.view.event;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.garbezo.inboxmodule.databinding.ActionSheetProgressBinding;

public class ProgressSheetFragment extends BottomSheetDialogFragment {

    /**
     * Key under which callers put the title String in the arguments Bundle.
     */
    public static final String BUNDLE_TITLE_EXTRA = "BUNDLE_TITLE_EXTRA";
    public static final String BUNDLE_DESCRIPTION_EXTRA = "BUNDLE_DESCRIPTION_EXTRA";

    private ActionSheetProgressBinding binding;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is kept in a field so that onViewCreated can reach the title view.
        binding = ActionSheetProgressBinding.inflate(inflater);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        var args = getArguments();

        // Having no arguments at all is allowed and leaves the default title in place.
        if(args != null) {

            var title = args
                    .getString(BUNDLE_TITLE_EXTRA);

            if(!StringHelper.isNullOrEmpty(title)) {
                binding.title.setText(title);
            }
        }
    }



}
