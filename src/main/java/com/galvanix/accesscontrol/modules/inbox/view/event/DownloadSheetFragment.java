/*
 * Bottom sheet with a linear progress bar that callers advance through setProgress once the view
 * exists.
 */
package com.galvanix.accesscontrol.modules.inbox.view.event;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.garbezo.inboxmodule.databinding.ActionSheetDownloadBinding;

public class DownloadSheetFragment extends BottomSheetDialogFragment {

    private ActionSheetDownloadBinding binding;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = ActionSheetDownloadBinding.inflate(inflater);

        return binding.getRoot();
    }

    /**
     * Calls made before onCreateView or after onDestroy are ignored, because the binding is null
     * then. The maximum is set first, so a value such as 150 of 200 is not clamped against an
     * earlier maximum of 100.
     */
    public void setProgress(int progress, int max) {

        if (binding != null) {
            binding
                    .linearProgressIndicator
                    .setMax(max);
            binding
                    .linearProgressIndicator
                    .setProgress(progress);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
