/*
 * Drives a firearm work item screen. A scanned barcode is first checked as a person ID; otherwise
 * it is looked up in the local Realm store as a firearm by barcode or serial number. A found
 * firearm is validated by mode: issue checks competency, return and training call firearm
 * validation, and other layouts skip validation. Its public fields are then copied by reflection
 * into the form controls with matching names. When the make control is editable the screen adds
 * firearms, and on commit the control values are written back into a new contract that is saved to
 * Realm before the base commit runs.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemDateInput;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemLookupItemControl;
import com.galvanix.openitemsdk.controls.OpenItemScanControl;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.FirearmContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Field;
import java.util.Date;

public class FirearmActivity extends AssetTransactionActivity {

    /**
     * Firearm currently shown on the form. It is null until a scan or selection assigns or creates
     * one, and it is reset to null in onCreate. Once it is set, a later scan that matches a stored
     * firearm commits the work item instead of assigning it.
     */
    protected FirearmContract firearmContract;
    protected OpenItemScanControl input_firearm;
    protected OpenItemDateInput input_FirearmLogDate;
    protected OpenItemLookupItemControl input_period_of_use;

    protected OpenItemLookupItemControl input_make;
    /**
     * Last competency result returned by the API during an issue check. It stays null until a
     * check returns a result object.
     */
    protected APIHelper.OperationResult firearmCompetencyOperationResult = null;

    protected TextView tv_event_status;

    /**
     * Add mode is read from the make control: an editable make means a new firearm may be entered.
     * With no make control the screen is never in add mode.
     */
    protected boolean isAddFirearm(){
        if(input_make != null){
            return !input_make.readonly;
        }
        return false;
    }

    /**
     * Issue, return and training modes come from the content layout name, compared ignoring case.
     * The default layout matches none of them.
     */
    protected boolean isFirearmIssue(){ return "activity_firearm_issue".equalsIgnoreCase(getContentLayout());}
    protected boolean isFirearmReturn(){ return "activity_firearm_return".equalsIgnoreCase(getContentLayout());}
    protected boolean isFirearmTraining(){ return "activity_firearm_training".equalsIgnoreCase(getContentLayout());}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try{
            super.onCreate(savedInstanceState);

            // Cleared after the base setup so the screen starts with no firearm assigned.
            firearmContract = null;
            // Each control is looked up only if the base class has not already set it. A view that
            // is missing from the layout leaves the field null.
            if(input_firearm == null){
                input_firearm = findViewById(R.id.scan_firearm);
                if(input_firearm != null){
                    input_firearm.setOpenItemPhotoControlListener(this);
                }
            }

            if(input_FirearmLogDate == null) {
                input_FirearmLogDate = findViewById(R.id.FirearmLogDate);
                if (input_FirearmLogDate != null) {
                    // The log date defaults to the current date and time.
                    input_FirearmLogDate.setDisplayItem(new Date());
                }
            }
            if(input_period_of_use == null){
                input_period_of_use = findViewById(R.id.PeriodofUse);
            }

            if(input_make == null){
                input_make = findViewById(R.id.Make);
            }

            if(input_customer_id != null){

                // When a customer ID was kept from the previous commit, that customer is looked up
                // and pre-filled. Both the customer record and its ID are then stored as
                // additional data on the current work item.
                if(!StringHelper.isNullOrEmpty(OpenItemData.getInstance().previousCustomerID)){

                    RealmHelper.findCustomerByID(this,
                                    OpenItemData.getInstance().previousCustomerID,
                                    OpenItemData.getInstance().currentWorkItem.workItemListItem.customerDataCacheUrlFilter(),
                                 customerContract -> {
                        if(customerContract != null){
                            OpenItemData.getInstance().currentWorkItem.appendAdditionalData(input_customer_id.name, customerContract);

                            input_customer_id.setDisplayItem(customerContract);
                            OpenItemData.getInstance().currentWorkItem.appendAdditionalData("previousCustomerID", OpenItemData.getInstance().previousCustomerID);
                        }
                    });

                }

            }

            tv_event_status = findViewById(R.id.tv_event_status);
            if(tv_event_status != null){
                // The status prompt is built from the work item title, e.g. a title of "Issue
                // Firearm" gives "Please Issue Firearm". It sits on a dark grey background until a
                // competency check recolours it.
                tv_event_status.setText("Please "+tvWorkItemTitle.getText().toString());
                tv_event_status.setBackgroundColor(_activity.getResources().getColor(R.color.darkgrey));
            }




        }catch (Exception e){
            // Any setup failure goes to the shared exception handler instead of ending the
            // activity.
            ExceptionHelper.handleException(FirearmActivity.this, e);
        }

    }

    @Override
    protected void loadAssetsFromLastEditDate() {
        // The starting intent is stored in origin here; commitWorkItem later reads it to choose
        // between returning a selection and saving.
        super.origin = getIntent();

        // Firearms are refreshed from the last edit date only when the screen is not opened as a
        // selection picker.
        if(!super.origin.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)){
            RealmHelper.loadFirearmsFromLastEditDate(super.realm, FirearmActivity.this, "", ()->{

            });

        }
    }


    @Override
    protected void onStop() {
        // Lifecycle events are written to the crash log before the base handling runs.
        Crashlytics.getInstance().log(Log.INFO, TAG, "onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Crashlytics.getInstance().log(Log.INFO, TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    protected String getContentLayout() {
        // Falls back to the generic firearm layout when the work item gives no layout name, in
        // which case all three mode checks return false.
        String contentLayout = OpenItemData.getInstance().currentWorkItem.workItemListItem.contentLayout();
        if(StringHelper.isNullOrEmpty(contentLayout)){
            return "activity_firearm";
        }
        else {
            return  contentLayout;
        }
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] rawBytes, String barcode) {
        // Base barcode processing runs first. The firearm handling below applies only when the
        // scan control is present.
        super.BarcodeProcessGeneric(rawBytes, barcode);

        if(input_firearm != null){

            ScanHelper.getPersonFromBarcode(FirearmActivity.this, rawBytes, barcode, callback -> {
                // A barcode that decodes to a person with an identification number is only shown
                // in a dialog and is never treated as a firearm.
                if(callback != null && !StringHelper.isNullOrEmpty(callback.PersonIdentificationNumber)){
                    DialogHelper.showAlertDialog(FirearmActivity.this,
                            "Person Identified",
                            callback._display());
                }

                else {
                    // Look for a non-trivial barcode
                    if(!StringHelper.isNullOrEmpty(barcode) && barcode.length() >= 3 && barcode.length() <= 100) {
                        // Here a non-trivial barcode means 3 to 100 characters. The work item is
                        // marked as changed right after the lookup call, whether or not a firearm
                        // is found.
                        processFirearmByBarcode( barcode);

                        OpenItemData.getInstance().currentWorkItem.setDataChanged();

                    }

                }
            });

        }
    }



    /**
     * Turns a scanned barcode into one of four outcomes, depending on whether Realm finds a match
     * and whether a firearm is already assigned: create a new firearm, fill the serial number,
     * assign the match, or commit.
     */
    private void processFirearmByBarcode(String barcode){

        if(input_firearm != null){

            // match by barcode or serial number
            RealmHelper.findFirearmByBarcodeOrSerialNumberWithCallback(super.realm,
                    barcode, firearmContract -> {

                // With no match, only add mode may create a firearm; in any other mode the user
                // sees a not-found alert.
                if(firearmContract == null){
                    if(isAddFirearm()){
                        if(this.firearmContract == null){
                            // The first unknown scan creates an active firearm with a random GUID.
                            // It uses the barcode as both its barcode and its display name.
                            this.firearmContract = new FirearmContract();
                            this.firearmContract.realmSet$Active(true);
                            this.firearmContract.realmSet$FirearmGuid(java.util.UUID.randomUUID().toString());

                            this.firearmContract.realmSet$Barcode(barcode);
                            this.firearmContract.realmSet$DisplayName(barcode);

                            if(input_firearm != null){
                                input_firearm.setDisplayItem(this.firearmContract);
                            }

                        }
                        else {
                            // set serial number
                            if(input_serialNumber != null){
                                // A later unknown scan fills the serial number when that control
                                // is editable. Rescanning the same barcode, compared ignoring
                                // case, only shows a confirmation.
                                if(input_serialNumber.readonly == false){
                                    if(this.firearmContract.realmGet$Barcode().equalsIgnoreCase(barcode)){
                                        // scanned again, confirm to user it was scanned
                                        DialogHelper.showAlertDialog(FirearmActivity.this,
                                                "Firearm Barcode Scanned", barcode);
                                    }else {

                                        input_serialNumber.setValue(barcode);

                                    }
                                }

                            }
                        }
                    }
                    else {

                        DialogHelper.showAlertDialog(FirearmActivity.this,
                                "Firearm not Found", barcode);

                    }


                }

                else {
                    // Scanned value matches an existing firearm
                    if(this.firearmContract == null) {
                        // A firearm found in the store is validated and assigned only when none is
                        // current. Once one is set, scanning any stored firearm commits the work
                        // item.
                        assignFirearm(firearmContract);
                    }

                    else {
                        // Scanning to complete
                        commitWorkItem();
                    }
                }
            } );
        }
    }

    @Override
    protected void commitWorkItem() {
        try {
            // In picker mode, the current firearm is returned to the caller as the result and the
            // activity closes without saving anything.
            if(origin.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)){
                Intent output = new Intent();
                output.putExtra(GenericSelectionActivity.PROPERTY_SELECTED, firearmContract);
                setResult(RESULT_OK, output);
                finish();
            }
            else {
                // In add mode, unless the work item was cancelled, the form is turned into a
                // firearm. Its customer ID is kept for the next onCreate to pre-fill, and the
                // firearm is attached to the work item and upserted into Realm inside a
                // transaction.
                if(isAddFirearm() && (!OpenItemData.getInstance().currentWorkItem.cancelled)){

                    FirearmContract firearmDone =  getControlValues();
                    OpenItemData.getInstance().previousCustomerID = firearmDone.realmGet$CustomerID();

                    OpenItemData.getInstance().currentWorkItem.appendAdditionalData("firearm",
                            firearmDone);

                    realm.beginTransaction();
                    realm.copyToRealmOrUpdate(firearmDone);
                    realm.commitTransaction();

                }

                // The base commit runs in every non-picker case, including cancelled work items
                // and modes that are not add mode.
                super.commitWorkItem();
            }




        }catch (Exception e){
            ExceptionHelper.handleException(FirearmActivity.this, e);
        }
    }



    /**
     * Builds a new active firearm from the form. The GUID and barcode come from the current
     * firearm if there is one; then each input control whose name equals a public field of the
     * contract writes its value into that field by reflection.
     */
    protected FirearmContract getControlValues(){
        FirearmContract result = new FirearmContract();

        result.realmSet$Active(true);

        if(firearmContract != null) {
            result.realmSet$FirearmGuid(firearmContract.realmGet$FirearmGuid());
            result.realmSet$Barcode(firearmContract.realmGet$Barcode());
        }

        // copy data from controls
        for(View ctn : openitemControls){
            if (ctn instanceof OpenItemInputControl){

                OpenItemInputControl openItemControl = (OpenItemInputControl) ctn;

                try{

                    // getField finds only public fields, including inherited ones. A control with
                    // no matching field throws NoSuchFieldException and is skipped.
                    Field field = result.getClass().getField(openItemControl.name);

                    if(field != null){

                        try {

                            Object value = openItemControl.getValue();

                            // A lookup selection stores only its ID, e.g. a selected make item is
                            // saved as its _id rather than as the object.
                            if(value instanceof IDisplayItem){

                                field.set(result, ((IDisplayItem) value)._id());
                            }else {

                                // Other values are set exactly as the control returns them. A
                                // value whose type does not fit the field makes set throw, and
                                // that exception reaches the handler in commitWorkItem.
                                field.set(result, value);
                            }

                        } catch (IllegalAccessException e) {

                            // An inaccessible field is recorded in the crash log and copying
                            // continues with the next control.
                            Crashlytics.getInstance().recordException(e);
                        }
                    }

                }catch (NoSuchFieldException nf) {
                    // swallow
                }

            }
        }

        return result;
    }

    /**
     * Chooses the validation path by mode: return and training call validateFirearm, issue calls
     * checkFirearmCompetency with the period of use, and any other mode assigns at once. A null
     * selection is ignored.
     */
    protected void assignFirearm(FirearmContract selectedFirearm){
        if(selectedFirearm != null){

            if(isFirearmReturn() || isFirearmTraining()){

                api.validateFirearm(OpenItemData.getInstance().currentWorkItem.workItemGuid,
                        OpenItemData.getInstance().currentWorkItem.parentWorkItemGuid,
                        OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemSystemTypeID,
                        selectedFirearm._id(), getContext(), (validationResult, validationMessage, operationResult) -> {

                            // A false validation result does nothing here: no sound, no dialog and
                            // no assignment.
                            if(validationResult){

                                // Success assigns the firearm and plays the valid beep. Return
                                // code 800 still assigns it but warns and records the message on
                                // the work item. Any other code plays the invalid sound and shows
                                // and records the message without assigning, so the form is left
                                // unchanged.
                                if(operationResult.ReturnCode == APIHelper.RETURN_CODE_SUCCESS){
                                    assignFirearmAfterValidation(selectedFirearm);

                                    // Valid
                                    this.playValidBeep();

                                }else {

                                    if(operationResult.ReturnCode == 800){

                                        // Warning
                                        assignFirearmAfterValidation(selectedFirearm);
                                        this.playWarning();

                                        // The message joins the firearm's selection text and the
                                        // server message, separated by a blank line.
                                        String message = selectedFirearm._displaySelect()+
                                                "\n\n"+operationResult.Message;

                                        DialogHelper.showAlertDialog(_activity,
                                                "Warning",
                                                message);

                                        OpenItemData.getInstance().currentWorkItem.appendValidationMessage(message);
                                    }else {

                                        this.playInValid();

                                        String message = selectedFirearm._displaySelect()+
                                                "\n\n"+operationResult.Message;

                                        DialogHelper.showAlertDialog(_activity,
                                                "Invalid",
                                                message);

                                        OpenItemData.getInstance().currentWorkItem.appendValidationMessage(message);

                                    }

                                }


                            }

                        });
            }else {

                if(isFirearmIssue()) {
                    // Check Firearm Competency
                    String userIdForHeader = OpenItemData.getInstance().getDeviceUserId();
                    String employeeIdForBody = OpenItemData.getInstance().getEmployeeUserId();

                    api.checkFirearmCompetency(OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemSystemTypeID,
                            employeeIdForBody,
                            userIdForHeader,
                            selectedFirearm._id(),
                            input_period_of_use.getSelectedItemCode(),
                            _activity.getContext(),
                            (firearmCompetencyResult, firearmCompetencyResultMessage, firearmCompetencyObject) -> {


                                // A null result object leaves the status bar and the form
                                // untouched. Otherwise the result is kept in
                                // firearmCompetencyOperationResult and its message replaces the
                                // status text.
                                if (firearmCompetencyObject != null) {

                                    firearmCompetencyOperationResult = firearmCompetencyObject;

                                    if (tv_event_status != null) {
                                        tv_event_status.setText(firearmCompetencyOperationResult.Message);
                                    }

                                    // The status background follows the return code. Success uses
                                    // the success colour and assigns. Code 800 uses the warning
                                    // colour, shows a dialog, records the message and still
                                    // assigns. Any other code uses the important colour, shows a
                                    // dialog and records the message without assigning.
                                    if (firearmCompetencyOperationResult.ReturnCode == APIHelper.RETURN_CODE_SUCCESS) {

                                        this.playValidBeep();

                                        if (tv_event_status != null) {
                                            tv_event_status.setBackgroundColor(_activity.getResources().getColor(R.color.success));
                                        }

                                        assignFirearmAfterValidation(selectedFirearm);

                                    } else if (firearmCompetencyOperationResult.ReturnCode == 800) {
                                        this.playWarning();

                                        if (tv_event_status != null) {
                                            tv_event_status.setBackgroundColor(_activity.getResources().getColor(R.color.warning));
                                        }

                                        DialogHelper.showAlertDialog(_activity,
                                                "Warning",
                                                firearmCompetencyObject.Message);

                                        OpenItemData.getInstance().currentWorkItem.appendValidationMessage(
                                                firearmCompetencyObject.Message
                                        );

                                        assignFirearmAfterValidation(selectedFirearm);

                                    } else {
                                        this.playInValid();

                                        if (tv_event_status != null) {
                                            tv_event_status.setBackgroundColor(_activity.getResources().getColor(R.color.important));
                                        }

                                        DialogHelper.showAlertDialog(_activity,
                                                "Validation",
                                                firearmCompetencyObject.Message);

                                        OpenItemData.getInstance().currentWorkItem.appendValidationMessage(
                                                firearmCompetencyObject.Message);
                                    }
                                }
                            });
                }else {
                    assignFirearmAfterValidation(selectedFirearm);

                }


            }


        }


    }

    /**
     * Makes the firearm current and shows it in the scan control. Each non-null public field whose
     * name matches an input control is then copied into that control as text.
     */
    protected void assignFirearmAfterValidation(FirearmContract selectedFirearm){
        firearmContract = selectedFirearm;

        if(input_firearm != null){
            input_firearm.setDisplayItem(selectedFirearm);

        }

        // apply details from the selected firearm to the rest of the form
        for(View ctn : openitemControls){
            if (ctn instanceof OpenItemInputControl){

                OpenItemInputControl openItemControl = (OpenItemInputControl) ctn;

                try{
                    Field prop = selectedFirearm.getClass().getField(openItemControl.name);

                    if(prop != null){

                        try {
                            Object o = prop.get(selectedFirearm);

                            if(o != null){

                                // the customer control is filled from the customer lookup
                                if(openItemControl == input_customer_id){
                                    // The customer field holds an ID, which is resolved to a
                                    // customer record before it is displayed; the record is also
                                    // stored on the work item.
                                    RealmHelper.findCustomerByID(FirearmActivity.this,
                                            o.toString(),
                                            OpenItemData.getInstance().currentWorkItem.workItemListItem.customerDataCacheUrlFilter(),
                                            customerContract -> {
                                        // An unknown customer ID leaves the customer control
                                        // unchanged.
                                        if(customerContract != null){
                                            OpenItemData.getInstance().currentWorkItem.appendAdditionalData(input_customer_id.name, customerContract);

                                            input_customer_id.setDisplayItem(customerContract);
                                        }
                                    });
                                }

                                else {
                                    // Other values are shown through toString, e.g. a numeric
                                    // field holding 12 is set as "12".
                                    openItemControl.setValue(o.toString());
                                }

                            }
                        } catch (
                                IllegalAccessException e) {

                            Crashlytics.getInstance().recordException(e);
                        }
                    }

                }catch (
                        NoSuchFieldException nf) {
                    // swallow
                }

            }

        }

        // Autocommit
        if(firearmContract != null) {
            // A firearm whose barcode is NO_FIREARM, in any letter case, submits the form right
            // after it is assigned.
            if ("NO_FIREARM".equalsIgnoreCase(firearmContract.realmGet$Barcode()) == true) {
                submit();
            }
        }
    }


}
