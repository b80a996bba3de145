/*
 * Binds the views of the quick_book_row_select_action_sheet layout: a title label, a Material
 * cancel button and seven plain Button actions for convert to sleep over, copy, copy PIN, delete,
 * dial number, edit and resend. The inflate overloads pass their root to bind. bind checks each of
 * the nine required children by ID and throws on the first one missing, so a returned binding
 * never holds a null view.
 */
package com.galvanix.accesscontrol.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

/**
 * <code><quick_book_row_select_action_sheet.xml></code>
 */
public final class QuickBookRowSelectActionSheetBinding implements ViewBinding {

    /**
     * FrameLayout root returned by getRoot; it comes from casting the view passed to bind, not
     * from an ID lookup.
     */
    private final FrameLayout rootView;

    /**
     * Declared as MaterialButton while the other actions are plain Button, so the view under this
     * ID has to be a MaterialButton or bind throws ClassCastException.
     */
    public final MaterialButton btnQuickBookRowSelectActionSheetCancel;

    public final Button btnQuickBookRowSelectActionSheetConvertToSleepOver;

    public final Button btnQuickBookRowSelectActionSheetCopy;

    public final Button btnQuickBookRowSelectActionSheetCopyPIN;

    public final Button btnQuickBookRowSelectActionSheetDelete;

    public final Button btnQuickBookRowSelectActionSheetDialNumber;

    public final Button btnQuickBookRowSelectActionSheetEdit;

    public final Button btnQuickBookRowSelectActionSheetResend;

    /**
     * The only TextView in the binding and the last view bind checks.
     */
    public final TextView lblQuickBookRowSelectActionSheetTitle;

    private QuickBookRowSelectActionSheetBinding(
        @NonNull FrameLayout rootView,
        @NonNull MaterialButton btnQuickBookRowSelectActionSheetCancel,
        @NonNull Button btnQuickBookRowSelectActionSheetConvertToSleepOver,
        @NonNull Button btnQuickBookRowSelectActionSheetCopy,
        @NonNull Button btnQuickBookRowSelectActionSheetCopyPIN,
        @NonNull Button btnQuickBookRowSelectActionSheetDelete,
        @NonNull Button btnQuickBookRowSelectActionSheetDialNumber,
        @NonNull Button btnQuickBookRowSelectActionSheetEdit,
        @NonNull Button btnQuickBookRowSelectActionSheetResend,
        @NonNull TextView lblQuickBookRowSelectActionSheetTitle
    ) {
        this.rootView = rootView;
        this.btnQuickBookRowSelectActionSheetCancel = btnQuickBookRowSelectActionSheetCancel;
        this.btnQuickBookRowSelectActionSheetConvertToSleepOver = btnQuickBookRowSelectActionSheetConvertToSleepOver;
        this.btnQuickBookRowSelectActionSheetCopy = btnQuickBookRowSelectActionSheetCopy;
        this.btnQuickBookRowSelectActionSheetCopyPIN = btnQuickBookRowSelectActionSheetCopyPIN;
        this.btnQuickBookRowSelectActionSheetDelete = btnQuickBookRowSelectActionSheetDelete;
        this.btnQuickBookRowSelectActionSheetDialNumber = btnQuickBookRowSelectActionSheetDialNumber;
        this.btnQuickBookRowSelectActionSheetEdit = btnQuickBookRowSelectActionSheetEdit;
        this.btnQuickBookRowSelectActionSheetResend = btnQuickBookRowSelectActionSheetResend;
        this.lblQuickBookRowSelectActionSheetTitle = lblQuickBookRowSelectActionSheetTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuickBookRowSelectActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not turned into layout
        // parameters until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static QuickBookRowSelectActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // The parent is used only to build layout parameters. Attaching is left to the addView
        // below, which requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.quick_book_row_select_action_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static QuickBookRowSelectActionSheetBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this block with id still holding the ID just tried, and
        // the lines after the block report that ID.
        missingId: {
            // Lookups run in this fixed order, which decides what gets reported. If Cancel,
            // ConvertToSleepOver, Copy and CopyPIN are found but Delete is absent, the block exits
            // with id equal to R.id.btnQuickBookRowSelectActionSheetDelete, and the last four
            // views are never searched.
            id = R.id.btnQuickBookRowSelectActionSheetCancel;
            MaterialButton btnQuickBookRowSelectActionSheetCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnQuickBookRowSelectActionSheetCancel == null) {
                break missingId;
            }

            id = R.id.btnQuickBookRowSelectActionSheetConvertToSleepOver;
            Button btnQuickBookRowSelectActionSheetConvertToSleepOver = ViewBindings.findChildViewById(rootView, id);
            if (btnQuickBookRowSelectActionSheetConvertToSleepOver == null) {
                break missingId;
            }

            id = R.id.btnQuickBookRowSelectActionSheetCopy;
            Button btnQuickBookRowSelectActionSheetCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnQuickBookRowSelectActionSheetCopy == null) {
                break missingId;
            }

            id = R.id.btnQuickBookRowSelectActionSheetCopyPIN;
            Button btnQuickBookRowSelectActionSheetCopyPIN = ViewBindings.findChildViewById(rootView, id);
            if (btnQuickBookRowSelectActionSheetCopyPIN == null) {
                break missingId;
            }

            id = R.id.btnQuickBookRowSelectActionSheetDelete;
            Button btnQuickBookRowSelectActionSheetDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnQuickBookRowSelectActionSheetDelete == null) {
                break missingId;
            }

            id = R.id.btnQuickBookRowSelectActionSheetDialNumber;
            Button btnQuickBookRowSelectActionSheetDialNumber = ViewBindings.findChildViewById(rootView, id);
            if (btnQuickBookRowSelectActionSheetDialNumber == null) {
                break missingId;
            }

            id = R.id.btnQuickBookRowSelectActionSheetEdit;
            Button btnQuickBookRowSelectActionSheetEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnQuickBookRowSelectActionSheetEdit == null) {
                break missingId;
            }

            id = R.id.btnQuickBookRowSelectActionSheetResend;
            Button btnQuickBookRowSelectActionSheetResend = ViewBindings.findChildViewById(rootView, id);
            if (btnQuickBookRowSelectActionSheetResend == null) {
                break missingId;
            }

            id = R.id.lblQuickBookRowSelectActionSheetTitle;
            TextView lblQuickBookRowSelectActionSheetTitle = ViewBindings.findChildViewById(rootView, id);
            // The final check is inverted, so a found title returns the binding at once; a null
            // falls out of the block with id still set to the title's ID.
            if (lblQuickBookRowSelectActionSheetTitle != null) {
                // The root is cast to FrameLayout only after all nine lookups succeed, so a wrong
                // root class shows up as ClassCastException here rather than as a missing-view
                // message.
                return new QuickBookRowSelectActionSheetBinding((FrameLayout) rootView, btnQuickBookRowSelectActionSheetCancel,
                    btnQuickBookRowSelectActionSheetConvertToSleepOver, btnQuickBookRowSelectActionSheetCopy,
                    btnQuickBookRowSelectActionSheetCopyPIN, btnQuickBookRowSelectActionSheetDelete, btnQuickBookRowSelectActionSheetDialNumber,
                    btnQuickBookRowSelectActionSheetEdit, btnQuickBookRowSelectActionSheetResend, lblQuickBookRowSelectActionSheetTitle);
            }
        }
        // The resource name has the package:id/name form, so for the case traced above the message
        // ends in id/btnQuickBookRowSelectActionSheetDelete. An ID not in these resources throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
