/*
 * Runs the screen for submitting the work item held in the OpenItemData singleton, and serves as
 * the base for the SDK's submit screens. onCreate sets up the title, APIHelper, the Done and
 * Cancel buttons, and listeners on the controls inside the repeater layout. Value changes from
 * those controls are written into the current work item and mark it changed. Done runs validate
 * and then commitWorkItem, while Cancel and Back go through cancelWorkItem, which asks for
 * confirmation only when there are changes to lose. Subclasses adjust behaviour through validate,
 * getShouldCommitChanges and synchronizeViews, and must set their content view before calling
 * onCreate, because onCreate looks up views by id.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemLookupItemControl;
import com.galvanix.openitemsdk.controls.OpenItemSelectionControl;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.onBackPressedListener;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SubmitBaseActivity extends AppCompatActivity implements OpenItemLookupItemControl.OpenItemLookupItemControlListener {

    /**
     * Not final, so a subclass can assign its own tag before calling onCreate and have the base
     * class's log messages use it.
     */
    protected String TAG = "SubmitBaseActivity";
    /**
     * Gives lambdas and dialog builders the Activity without qualifying this.
     */
    protected Activity _activity = this;
    protected TextView tvWorkItemTitle = null;
    protected ImageView imgWorkItemTitleIcon = null;

    protected APIHelper api;

    protected Button bDone, bCancel;  // done and cancel buttons
    /**
     * Filled once by attachOpenItemControls with the input controls found directly inside the
     * repeater layout.
     */
    protected ArrayList<View> openItemControls;
    /**
     * Builds a new weak reference on each call, so a holder does not keep the activity's views
     * alive.
     */
    public WeakReference<View> getWeakContentView() {
        return new WeakReference<>(_activity.findViewById(android.R.id.content));
    }
    public WeakReference<Context> getWeakContext() {
        return new WeakReference<>(_activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An EXTRAS_TITLE extra on the launching intent replaces the work item's name as the
        // title.
        Intent intent = getIntent();
        // set title

        tvWorkItemTitle = findViewById(R.id.tvWorkItemTitle);
        // The title and icon are set only when the layout has a title view and a work item is
        // current; otherwise the layout's own text stays.
        if (tvWorkItemTitle !=null && OpenItemData.getInstance().currentWorkItem != null) {
            String sTitle = OpenItemData.getInstance().currentWorkItem.workItemListItem.Name;
            if (intent!=null && intent.hasExtra("EXTRAS_TITLE"))
            {
                sTitle = intent.getStringExtra("EXTRAS_TITLE");
            }
            tvWorkItemTitle.setText(sTitle);
            imgWorkItemTitleIcon = findViewById(R.id.imgWorkItemTitle);

            if ( imgWorkItemTitleIcon != null ) {
                Glide.with(imgWorkItemTitleIcon.getContext())
                        .load(OpenItemData.getInstance().currentWorkItem.workItemListItem.getResourceForWorkItem())
                        .into(imgWorkItemTitleIcon);
            }
        }

        // Built after the layout is in place, so the content root passed here is the subclass's
        // layout.
        api = new APIHelper(this, findViewById(android.R.id.content));

        fragmentManager = getSupportFragmentManager();

        bDone = findViewById(R.id.button_done);

        if (bDone != null) {
            // The cancelled flag is cleared only after validation passes, so a failed validate
            // leaves the work item untouched and the screen open.
            bDone.setOnClickListener(view -> {
                Boolean valid = validate();
                if (valid) {
                    OpenItemData.getInstance().currentWorkItem.cancelled = false;
                    commitWorkItem();
                }
            });
        }

        bCancel = (Button) findViewById(R.id.button_cancel);

        if (bCancel != null) {
            bCancel.setOnClickListener(view -> cancelWorkItem());
        }

        // Only direct children of this layout are scanned for controls; nested controls get no
        // listener.
        lin_repeater = findViewById(R.id.lin_repeater);

        if (lin_repeater != null) {
           attachOpenItemControls(lin_repeater);
       }

        // The keyboard is hidden here, again in onResume, and through the window's soft input
        // mode, so it does not open on the first editable field.
        if (tvWorkItemTitle != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) _activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(tvWorkItemTitle.getWindowToken(), 0);
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tvWorkItemTitle != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) _activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(tvWorkItemTitle.getWindowToken(), 0);
        }
    }

    /**
     * Unchanged or missing data skips the prompt and goes to commitWorkItem. With no work item,
     * that method just finishes with RESULT_OK.
     */
    protected void cancelWorkItem() {

        // If this is isn't null and has something to save
        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.getDataChanged()) {
            AlertDialog alertDialog = new AlertDialog.Builder(SubmitBaseActivity.this).create();
            String title;
            String message;

            // Uses the visible title when there is one. For example, a title of "Delivery"
            // produces "Cancel Delivery?" and "Are you sure you want to cancel Delivery?".
            if (tvWorkItemTitle != null && !TextUtils.isEmpty(tvWorkItemTitle.getText())) {
                title = "Cancel " + tvWorkItemTitle.getText() + "?";
                message = "Are you sure you want to cancel " + tvWorkItemTitle.getText() + "?";
            }
            else
            {
                title = "Cancel Transaction ?";
                message = "Are you sure you want to cancel the current transaction?";
            }

            alertDialog.setTitle(title);
            alertDialog.setMessage(message);

            // Yes marks the item cancelled, starts the asynchronous send and finishes at once. The
            // send's outcome is only logged, because the screen is already closing.
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                    "Yes", (dlg, which) -> {
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Submission cancelled.");

                OpenItemData.getInstance().currentWorkItem.cancelled = true;

                commitCancelledWorkItem();

                // Cancelling also returns RESULT_OK, so the caller can tell a cancel only through
                // currentWorkItem.cancelled.
                SubmitBaseActivity.super.setResult(RESULT_OK, new Intent());
                finish();

                Toast.makeText(OpenItemSDK.getContext(), "Submission cancelled.", Toast.LENGTH_LONG).show();

                if (dlg != null) {
                    try {
                        dlg.dismiss();
                    } catch (Exception exception) {
                        Crashlytics.getInstance().recordException(exception);
                    }
                }
            });

            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                    "No", (dlg, which) -> {
                if (dlg != null) {
                    try {
                        dlg.dismiss();
                    } catch (Exception exception) {
                        Crashlytics.getInstance().recordException(exception);
                    }
                }
            });
            alertDialog.show();
        }
        else {
            commitWorkItem();
        }
    }

    /**
     * Returns without sending unless a work item exists, commits are allowed and its data changed;
     * the reply is only logged.
     */
    private void commitCancelledWorkItem() {
        if ( OpenItemData.getInstance().currentWorkItem == null ) {
            return;
        }

        if (OpenItemData.getInstance().currentWorkItem != null && (!getShouldCommitChanges() || !OpenItemData.getInstance().currentWorkItem.getDataChanged()) ) {
            return;
        }

        OpenItemData.getInstance().currentWorkItem.cancelled = true;

        api.sendWorkItem(OpenItemData.getInstance().getMemberNumber(),
                OpenItemData.getInstance().getMemberNumber(),
                (success, d) -> {
                    String rc = JSONHelper.getString(d, "ReturnCode");
                    String opString = JSONHelper.getString(d, "OperationStatus");
                    // Success means ReturnCode equals "200", ignoring case; an empty or missing
                    // code counts as failure.
                    if ( TextUtils.isEmpty(rc) || !rc.equalsIgnoreCase("200") ) {
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Submission of cancelled work item failed.");
                    }
                    else {
                        Log.d(TAG, "Work Item Sent operation status = " + opString);
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Submission of cancelled work item succeeded.");
                    }
                });
    }

    /**
     * When there is no current work item, the activity just finishes with RESULT_OK and nothing
     * is submitted.
     */
    protected void commitWorkItem() {
        // Any of three conditions makes the screen close without a network call: no work item,
        // commits turned off by the subclass, or no changes.
        if (OpenItemData.getInstance().currentWorkItem == null || !getShouldCommitChanges() || !OpenItemData.getInstance().currentWorkItem.getDataChanged()) {
            setResult(RESULT_OK, new Intent());
            finish();
            return;
        }
        // Lets subclasses copy view state into the work item before it is sent.
        synchronizeViews();

        // Dismissing the progress dialog runs cancelWorkItem, so aborting goes through the same
        // confirmation as Cancel.
        DialogHelper.showProgressDialog(SubmitBaseActivity.this, "Submitting...", SubmitBaseActivity.this::cancelWorkItem);

        api.sendWorkItem(OpenItemData.getInstance().getMemberNumber(),
                OpenItemData.getInstance().getMemberNumber(),
                (success, d) -> {
                    String rc = JSONHelper.getString(d, "ReturnCode");
                    String opString = JSONHelper.getString(d, "OperationStatus");
                    // On failure, the server's OperationStatus is shown and the activity stays
                    // open, so the user can press Done again.
                    if ( TextUtils.isEmpty(rc) || !rc.equalsIgnoreCase("200") ) {
                        DialogHelper.hideProgressDialog();
                        new AlertDialog.Builder(_activity)
                                .setTitle("Error")
                                .setMessage(opString)
                                .setPositiveButton("OK", (dialog, which) ->
                                         Crashlytics.getInstance().log(Log.DEBUG, TAG, "Submission failed."))
                                .show();
                    }
                    else {
                        Log.d(TAG, "Work Item Sent operation status = " + opString);

                        DialogHelper.hideProgressDialog();

                        // The activity finishes only after the server has confirmed the
                        // submission.
                        SubmitBaseActivity.super.setResult(RESULT_OK, new Intent());
                        finish();

                        Toast.makeText(OpenItemSDK.getContext(), "Submission successful.", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Returns true by default; subclasses override it to keep Done from submitting.
     */
    protected boolean validate() {
        return true;
    }

    /**
     * Returning false makes both commitWorkItem and commitCancelledWorkItem finish without sending
     * anything.
     */
    public boolean getShouldCommitChanges() {
        return true;
    }

    /**
     * Hook with no default behaviour, called just before a submission.
     */
    protected void synchronizeViews() {

    }

    protected void showTagInfoAlert(TextView labelNumber) {
        UIHelper.showTagInfoAlert(_activity, labelNumber);
    }

    /**
     * Stays null until onCreate runs; onBackPressed checks for that.
     */
    FragmentManager fragmentManager = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Selection results are routed by request code to the control whose view id came back in
        // the result extras.
        switch (requestCode) {
            case OpenItemSDK.REQUEST_CODE_SELECT_LOOKUP_ITEM:
                selectLookupItemCompleted(requestCode, resultCode, data);
                break;

            case 15011:
                selectItemCompleted(requestCode, resultCode, data);
                break;

            case OpenItemSDK.REQUEST_CODE_SELECT_CUSTOMER:
                selectItemCompleted(requestCode, resultCode, data);
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A visible fragment tagged "Supervisor" handles Back first. IgnoreBack swallows the
        // press, and both Execute results remove the fragment without a prompt here. A fragment
        // without the listener interface is simply removed.
        if (fragmentManager != null) {
            Fragment supervisor_fragment = fragmentManager.findFragmentByTag("Supervisor");
            if (supervisor_fragment != null && supervisor_fragment.isVisible()) {
                if (supervisor_fragment instanceof onBackPressedListener) {
                    onBackPressedListener.enumOnBackPressedResult result = ((onBackPressedListener) supervisor_fragment).onBackPressedEvent();

                    switch (result) {
                        case IgnoreBack:
                            return;

                        case ExecuteBackWithPrompt:
                        case ExecuteBackWithoutPrompt:
                            fragmentManager.beginTransaction().remove(supervisor_fragment).commit();
                            return;
                    }
                }
                else {
                    fragmentManager.beginTransaction().remove(supervisor_fragment).commit();
                    return;
                }
            }
        }
        // super.onBackPressed is never called, so Back closes the screen only through the finish
        // calls in the cancel and commit paths.
        cancelWorkItem();
    }

    LinearLayout lin_repeater = null;

    protected void attachOpenItemControls(LinearLayout lin_repeater) {
        // Scans only while the list is null or empty, so later calls do not register listeners
        // twice. A repeater with no input controls is rescanned on the next call.
        if (openItemControls == null || openItemControls.isEmpty()) {
            openItemControls = new ArrayList<>();
            int children =lin_repeater.getChildCount();
            for (int ii=0;ii<children;ii++) {
                View v = lin_repeater.getChildAt(ii);
                // Two separate checks, so a view that is both a lookup control and an input
                // control gets both listeners and is added to the list.
                if (v instanceof  OpenItemLookupItemControl){
                    OpenItemLookupItemControl lookupItemControl = (OpenItemLookupItemControl) v;
                    lookupItemControl.setOpenItemLookupItemControlListener(this);
                }
                if (v instanceof  OpenItemInputControl){
                    OpenItemInputControl control = (OpenItemInputControl) v;
                    control.setOpenItemInputControlListener(this);
                    openItemControls.add(control);
                }
            }
        }
    }

    private void selectItemCompleted(int requestCode, int resultCode, Intent data) {
        if ( data != null && data.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED) ) {
            // Defaults to -1, so a result without a control id is dropped rather than sent to a
            // wrong view.
            int controlId = data.getIntExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, -1);
            if ( controlId >= 0 ) {
                OpenItemSelectionControl openItemSelectionControl = findViewById(controlId);
                if ( openItemSelectionControl != null ) {
                    openItemSelectionControl.selectItemCompleted(requestCode, resultCode, data);
                }
            }
        }
    }

    private void selectLookupItemCompleted(int requestCode, int resultCode, Intent data) {
        if ( data != null && data.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED) ) {
            int controlId = data.getIntExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, -1);
            if ( controlId >= 0) {
                OpenItemLookupItemControl lookupItemControl = findViewById(controlId);
                if ( lookupItemControl != null ) {
                    lookupItemControl.selectLookupItemCompleted(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onOpenItemLookupItemControlSelectClicked(OpenItemLookupItemControl control) {
        // Opens the lookup picker with the control's group name and view id. The id comes back in
        // the result and lets selectLookupItemCompleted find the same control.
        Intent intent = new Intent(control.getContext(), LookupItemRealmSelectionActivity.class);
        intent.putExtra(GenericSelectionActivity.PROPERTY_LIST_OBJECT, LookupItemContract.class.getName());
        intent.putExtra(GenericSelectionActivity.PROPERTY_TITLE, "Select " + control.valueLabel);
        intent.putExtra(GenericSelectionActivity.PROPERTY_OTHER_KEY, "(Other)");
        intent.putExtra(GenericSelectionActivity.PROPERTY_GROUPNAME, control.groupName);
        intent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, control.getId());

        startActivityForResult(intent, OpenItemSDK.REQUEST_CODE_SELECT_LOOKUP_ITEM);
    }

    @Override
    public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object newValue, boolean setValueByCode) {
        try {
            // Stores the value under the control's name. Lookup controls also store their
            // displayed text under name plus "_name", so a control named "site" fills both "site"
            // and "site_name". Any exception, such as a missing current work item, is logged and
            // recorded instead of thrown.
            OpenItemData.getInstance().currentWorkItem.appendAdditionalData(control.name, newValue);
            OpenItemData.getInstance().currentWorkItem.setDataChanged();

            if ( control instanceof OpenItemLookupItemControl ) {
                OpenItemData.getInstance().currentWorkItem.appendAdditionalData(control.name + "_name", control.tvValue.getText().toString());
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error AccessTransactionActivity.onOpenItemInputControlValueChanged :" + ex.getMessage());
            Crashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void onOpenItemInputControlValidClick(OpenItemInputControl control, View view) {
        // Assumes the clicked view is a TextView; a cast failure is not caught here.
        showTagInfoAlert((TextView)view);
    }
}
