/*
 * Bottom sheet offering two upload choices, scan and upload PDF, whose behaviour is supplied by
 * the caller. Callers register UploadAction entries with addMethod, keyed by title. When a button
 * is tapped, onClick finds the entry registered under "Scan" or "Upload" and runs its callback
 * before dismissing the sheet. A third button only dismisses it.
 */
package com.galvanix.accesscontrol.lib.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galvanix.accesscontrol.databinding.UploadCertificateBottomSheetBinding;

import java.util.HashMap;
import java.util.Map;

public class UploadCertificateBottomSheet extends BottomSheetDialogFragment {
    public static final String TAG = "UploadCertificateModal";
    private UploadCertificateBottomSheetBinding binding;

    /**
     * Actions keyed by their title; only the keys "Scan" and "Upload" are ever looked up.
     */
    private Map<String, UploadAction> methods = new HashMap<>();

    public static class UploadAction {
        private String mTitle;
        private int mIconResId;
        private View.OnClickListener mCallback;

        public UploadAction(String mTitle, int mIconResId, View.OnClickListener mCallback) {
            this.mTitle = mTitle;
            this.mIconResId = mIconResId;
            this.mCallback = mCallback;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the dialog attaches the root.
        this.binding = UploadCertificateBottomSheetBinding.inflate(inflater);
        return this.binding.getRoot();
    }

    private void onClick(View view) {
        UploadAction action = null;
        // Buttons are matched by view id. A title other than exactly "Scan" or "Upload" leaves the
        // tap without an action.
        if (view.getId() == this.binding.btnScan.getId()) {
            action = methods.get("Scan");
        } else if (view.getId() == this.binding.btnUploadPDF.getId()) {
            action = methods.get("Upload");
        }

        // With no matching action the tap does nothing and the sheet stays open.
        if (action != null) {
            action.mCallback.onClick(view);
            dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.btnScan.setOnClickListener(this::onClick);
        this.binding.btnUploadPDF.setOnClickListener(this::onClick);
        this.binding.btnDimiss.setOnClickListener((v) -> this.dismiss());
    }

    public UploadCertificateBottomSheet addMethod(UploadAction action) {
        // A second action with the same title replaces the first.
        this.methods.put(action.mTitle, action);
        return this;
    }
}
