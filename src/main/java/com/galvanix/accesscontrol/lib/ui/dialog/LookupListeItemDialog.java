/*
 * Displays a list dialog where the user picks one lookup item and confirms it with an optional
 * primary button. A Builder fills a private instance that keeps only a weak reference to the
 * activity, and show() attaches it through that activity's fragment manager. Tapping a row records
 * the item's contract. A code of "(other)" also reveals a reason field that must be filled in
 * before confirming. Confirming passes the selection and reason to the action's click handler and
 * closes the dialog. A missing selection or reason shows an error line instead. Every saved state
 * carries a flag, so an instance recreated from it dismisses itself in onCreate.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.ui.dialog.adapters.LookUpItemAdapter;
import com.galvanix.accesscontrol.lib.ui.dialog.model.LookupItem;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.layout.AutoResizeTextView;

import java.lang.ref.WeakReference;

/**
 * Display an action dialog allowing user to select between an array of values
 */

public class LookupListeItemDialog extends DialogFragment {
    private static final String TAG = "LookupListeItemDialog";
    private String mTitle;
    private String mMessage;
    private LookUpItemAdapter mAdapter = null;
    private String mReason;
    /**
     * Contract of the last tapped row; null until the user taps one, which the primary button
     * treats as no selection.
     */
    private LookupItemContract mSelected;
    private Dialog mDialog;
    /**
     * Set once show() commits the dialog and never cleared here, so each instance is shown at most
     * once through show().
     */
    private boolean mShowing = false;
    private WeakReference<FragmentActivity> mCtx;
    private AdapterView.OnItemClickListener mAdapterAction;
    private LookupItemDialogAction mPrimaryAction;
    public AutoResizeTextView tvTitle;
    public TextView tvMessage;
    public TextView mCancelButton;
    public ListView lvList;
    public Button btnPrimaryAction;

    public TextView tvActionDialogErrorMessage;
    public TextInputEditText etReason;
    public TextInputLayout lReason;


    /**
     * Setters write straight into one instance, so build() returns that same object and calling
     * build twice yields the same dialog.
     */
    public static class Builder {
        private LookupListeItemDialog mInstance;

        public Builder(@NonNull FragmentActivity ctx) {
            mInstance = new LookupListeItemDialog(ctx);
        }

        public LookupListeItemDialog.Builder setAdapter(LookUpItemAdapter adapter) {
            mInstance.setAdapter(adapter);
            return this;
        }

        public LookupListeItemDialog.Builder setTitle(String title) {
            mInstance.setTitle(title);
            return this;
        }

        public LookupListeItemDialog.Builder setMessage(String message) {
            mInstance.setMessage(message);
            return this;
        }

        public LookupListeItemDialog.Builder setPrimaryAction(@Nullable LookupItemDialogAction action) {
            mInstance.setPrimaryAction(action);
            return this;
        }

        public LookupListeItemDialog build() {
            return mInstance;
        }
    }

    /**
     * Public no-argument constructor the fragment framework uses when recreating the dialog; such
     * an instance has no activity reference, adapter, title or action, and onCreate dismisses it
     * when restored.
     */
    public LookupListeItemDialog() {

    }
    private LookupListeItemDialog(@NonNull FragmentActivity ctx) {
        mCtx = new WeakReference<>(ctx);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancel behaviour is configured on the Dialog object itself rather than through
        // DialogFragment.setCancelable.
        mDialog = super.onCreateDialog(savedInstanceState);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(true);

        return mDialog;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL; it must be set here in onCreate, before onCreateDialog builds
        // the dialog with the theme.
        setStyle(0, R.style.AppTheme_ActionDialog);

        // Builder-set fields are not saved, so a dialog restored after a configuration change or
        // process death would be empty; the flag written in onSaveInstanceState makes it close
        // instead.
        if(savedInstanceState != null && savedInstanceState.getBoolean("onResume")) {
            this.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("onResume", true);
    }

    @Override
    public Context getContext() {
        // When a builder set mCtx, its referent is returned even if the activity was collected
        // (null), so super.getContext() is only reached for instances made by the public
        // constructor.
        if (mCtx != null)
            return mCtx.get();
        else if (super.getContext() != null) {
            return super.getContext();
        }

        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Without a context there is no activity to show in, so the dialog closes and no view is
        // created.
        if (getContext() == null) {
            dismiss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_action_list, container, false);

        if (view != null) {
            tvTitle = view.findViewById(R.id.tvActionDialogTitle);
            tvMessage = view.findViewById(R.id.tvActionDialogMessage);
            mCancelButton = view.findViewById(R.id.btnActionDialogCancel);
            lvList = view.findViewById(R.id.lvItems);
            btnPrimaryAction = view.findViewById(R.id.btnActionDialogPrimaryAction);
            tvActionDialogErrorMessage = view.findViewById(R.id.tvActionDialogErrorMessage);
            etReason = view.findViewById(R.id.etReason);
            lReason = view.findViewById(R.id.lReason);

            // Without an adapter the list is left empty and no row can be selected.
            if (mAdapter != null) {
                lvList.setAdapter(mAdapter);
                lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Indicate the current one selected
                        ((LookUpItemAdapter) adapterView.getAdapter()).itemSelected(i);
                        // Rows are LookupItem objects; only their contract is kept, and its code
                        // decides whether a free-text reason is needed.
                        LookupItem selected = (LookupItem) adapterView.getItemAtPosition(i);
                        mSelected = selected.getItemContract();
                        // The "(other)" match ignores case; picking any other code clears a
                        // previously typed reason, so stale text is never sent.
                        if ("(other)".equalsIgnoreCase(mSelected.realmGet$Code())) {
                            lReason.setVisibility(View.VISIBLE);
                        } else {
                            etReason.setText("");
                            lReason.setVisibility(View.GONE);
                        }
                    }
                });
            }
            if (mCancelButton != null) {
                mCancelButton.setOnClickListener((View v) -> {
                    dismiss();
                });
            }
            if (mPrimaryAction != null) {
                btnPrimaryAction.setText(mPrimaryAction.getLabel());
                btnPrimaryAction.setVisibility(View.VISIBLE);
                // Decision order: nothing selected shows the error; "(other)" with an empty reason
                // shows the error; "(other)" with text sends that text; any other code sends an
                // empty reason. The handler runs before dismiss in both success paths.
                btnPrimaryAction.setOnClickListener((View v) -> {
                    if (etReason != null) {
                        if (mSelected != null) {
                            if ("(other)".equalsIgnoreCase(mSelected.realmGet$Code())) {
                                if (!StringHelper.isNullOrEmpty(etReason.getText().toString())) {
                                    mPrimaryAction.getOnClickHandler().onClick(this, v, mSelected, etReason.getText().toString());
                                    dismiss();
                                } else {
                                    enforceSelection();
                                }
                            } else {
                                mPrimaryAction.getOnClickHandler().onClick(this, v, mSelected, "");
                                dismiss();
                            }
                        } else {
                            enforceSelection();
                        }

                    }
                });
            } else {
                btnPrimaryAction.setVisibility(View.GONE);
            }

            // Title and message views are shown only when their text is non-empty, otherwise
            // removed from layout.
            if (!StringHelper.isNullOrEmpty(mTitle)) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(mTitle);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            if (!StringHelper.isNullOrEmpty(mMessage)) {
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(mMessage);
            } else {
                tvMessage.setVisibility(View.GONE);
            }
        }
        return view;
    }
    /**
     * Shows the fixed error line below the list; it stays visible until the dialog closes, since
     * nothing here hides it again.
     */
    public void enforceSelection() {
        if(tvActionDialogErrorMessage != null) {
            tvActionDialogErrorMessage.setVisibility(View.VISIBLE);
            tvActionDialogErrorMessage.setText("Please select a reason for canceling the active pin or press the dismiss button on the top right of the dialog");
        }
    }
    public void setAdapter(LookUpItemAdapter adapter) {
        mAdapter = adapter;
    }
    /**
     * Before the view exists only the field is stored for onCreateView; afterwards the text is
     * posted to the UI thread, and the view's visibility is left as onCreateView set it.
     */
    public void setTitle(String title) {
        mTitle = title;
        if (tvTitle != null) {
            getActivity().runOnUiThread(() -> tvTitle.setText(title));
        }
    }
    public void setMessage(String message) {
        mMessage = message;
        if (tvMessage != null) {
            getActivity().runOnUiThread(() -> tvMessage.setText(message));
        }
    }
    public void setPrimaryAction(@Nullable LookupItemDialogAction action) {
        mPrimaryAction = action;
    }
    public void show() {
        Log.d(TAG, "Context: " + getContext() + " isFinishing: " + mCtx.get().isFinishing());
        // Requires the context to be a FragmentActivity, because the dialog is added through its
        // support fragment manager.
        if (!mShowing && getContext() != null && getContext() instanceof FragmentActivity) {
            FragmentActivity ctx = (FragmentActivity) getContext();
            FragmentManager fm =  ctx.getSupportFragmentManager();
            // Showing after the activity's state is saved would fail the fragment transaction, so
            // the call is skipped and mShowing stays false, allowing a later retry.
            if (!ctx.isFinishing() && !fm.isStateSaved()) {
                this.show(fm, TAG);
                mShowing = true;
            }
        }
    }
}
