/*
 * Bottom sheet that describes an export: it reads a filename and a message count from its
 * arguments and writes them into the view once the view exists. Missing or empty values leave the
 * layout's own text in place.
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
import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.garbezo.inboxmodule.databinding.ActionSheetExportBinding;

public class ExportSheetFragment extends BottomSheetDialogFragment {

    /**
     * Argument keys that callers set on the Bundle before showing the sheet; the filename is a
     * String and the message count is an int.
     */
    public static final String BUNDLE_FILENAME_EXTRA = "BUNDLE_FILENAME_EXTRA";
    public static final String BUNDLE_MESSAGES_EXTRA = "BUNDLE_MESSAGES_EXTRA";

    private ActionSheetExportBinding binding;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActionSheetExportBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        var args = getArguments();

        if(args != null) {

            var filename = args
                    .getString(BUNDLE_FILENAME_EXTRA);

            // getInt returns 0 when the key is absent, and the check below treats that as no
            // count.
            var messages = args.
                    getInt(BUNDLE_MESSAGES_EXTRA);

            if(!StringHelper.isNullOrEmpty(filename)) {
                // The filename is formatted into a string resource rather than shown on its own.
                binding.filename.setText(getString(R.string.action_sheet_export_description, filename));
            }

            if(messages > 0) {
                // Only the number is shown, so a count of 42 appears as "42".
                binding.exporting.setText(String.valueOf(messages));
            }
        }

    }


}
