/*
 * Runs the refuel screen: the driver, vehicle, customer, transporter, odometer and pump-meter
 * fields feed one RefuelContract. The contract is attached to the shared current work item in
 * OpenItemData. onCreate sets the layout before the base class starts, then binds whichever
 * controls that layout contains and seeds values from the previous refuel. Scanned barcodes are
 * routed either to a person lookup, which fills the driver controls, or to a vehicle lookup. A
 * vehicle lookup sets the consumption standard and fetches the previous odometer reading.
 * commitWorkItem gathers every field, may stop for a capacity or odometer reason, and launches
 * each unprocessed child work item in turn. onActivityResult marks children done or stores a
 * signature and commits again, and the base commit runs once nothing is left to launch.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemDecimalInput;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemNumericInput;
import com.galvanix.openitemsdk.controls.OpenItemPhotoControl;
import com.galvanix.openitemsdk.controls.OpenItemRadioButton;
import com.galvanix.openitemsdk.controls.OpenItemScanInputControl;
import com.galvanix.openitemsdk.controls.OpenItemScanPersonControl;
import com.galvanix.openitemsdk.controls.OpenItemScanVehicleControl;
import com.galvanix.openitemsdk.controls.OpenItemSelectionControl;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.PhotoContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.RefuelContract;
import com.galvanix.openitemsdk.helpers.communication.TransporterContract;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.sadl.SADLHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.HashMap;

/**
 * Activity that fills a RefuelContract from whichever refuel layout is chosen. Any control may be
 * missing from that layout, so every field is null-checked before use.
 */
public class RefuelActivity extends ScanBaseActivity
{
    /**** VIEW VARIABLES ****/
    protected OpenItemSelectionControl input_customerid;
    /**
     * Shown only when the current work item's list item says the transporter should be shown; its
     * selection is copied onto the current work item.
     */
    protected OpenItemSelectionControl input_transporterid;
    /**
     * Driver picked from the local Realm users or filled from a scanned credential; commitWorkItem
     * reads the driver name and identifier from its selectedItem.
     */
    protected OpenItemSelectionControl input_user;
    /**
     * Receives the typed, scanned, photographed or selected vehicle; its display item decides
     * which vehicle fields go into the contract.
     */
    protected OpenItemScanVehicleControl input_vehicle;
    /**
     * Read-only; filled from the remote vehicle record when a vehicle is selected and the control
     * is still empty.
     */
    protected OpenItemNumericInput input_previous_odometerreading;
    protected OpenItemInputControl input_odometerreading;
    protected OpenItemDecimalInput input_PreMeterReading;
    protected OpenItemDecimalInput input_PostMeterReading;
    /**
     * Read-only; always rewritten by calculateNetReading as post minus pre.
     */
    protected OpenItemDecimalInput input_NetMeterReading;
    protected OpenItemInputControl input_Litres;
    /**
     * Two choices; the radio index is the consumption standard ID minus one in both directions.
     */
    protected OpenItemRadioButton input_consumption_standard;
    protected OpenItemInputControl input_OrderNumber;
    /**
     * Scanned person control; at commit its driver values override those taken from input_user.
     */
    protected OpenItemScanPersonControl input_person;

    /**** OBJECT VARIABLES ****/
    protected RefuelContract refuelContract;
    /**
     * Child work item launched last; onActivityResult matches its WorkItemSystemTypeID against the
     * request code to mark it processed.
     */
    protected WorkItemListItem currentChild;
    /**
     * Lets anonymous listener classes reach the activity, where a bare this would mean the
     * listener itself.
     */
    private final RefuelActivity self = this;

    /**** LOGIC VARIABLES ****/
    protected String lastVehicleLookup = "";

    /**
     * Three steps run in their own try blocks: layout, base class setup and the SADL helper. A
     * failure in one shows an alert, and the later steps still run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        TAG = "RefuelActivity";
        refuelContract = new RefuelContract();

        // The refuel record takes the current work item's GUID only when a work item exists;
        // otherwise RefuelingGuid stays unset.
        if(OpenItemData.getInstance().currentWorkItem != null)
        {
            refuelContract.RefuelingGuid = OpenItemData.getInstance().currentWorkItem.workItemGuid;
        }

        // The layout is set before super.onCreate, so the base class starts with this screen's
        // content view already in place.
        customSetContentView();
        try
        {
            super.onCreate(savedInstanceState);
        }
        catch(Exception ex)
        {
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in super.onCreate.");
        }
        try
        {
            // The returned helper instance is not kept here; only a failure is reported.
            SADLHelper.getInstance(OpenItemSDK.getMainActivity(), null);
        }
        catch(Exception ex)
        {
            Log.e(TAG, "SADLHelper onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in SADLHelper.getInstance(this, null).");
        }

        try
        {
            // find our controls
            if(input_customerid == null)
            {
                input_customerid = findViewById(R.id.CustomerID);
                if(input_customerid != null)
                {
                    // Hint and label both use the customer display name that the current work
                    // item's list item supplies.
                    input_customerid.valueHint = OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameCustomer();
                    input_customerid.valueLabel = OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameCustomer();
                    // Only the select button is acted on; it opens customer selection for this
                    // control.
                    input_customerid.setOpenItemSelectionControlListener(new OpenItemSelectionControl.OpenItemSelectionControlListener()
                    {
                        @Override
                        public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl control)
                        {
                            selectCustomer(input_customerid);
                        }

                        @Override
                        public void onOpenItemInputControlValidClick(OpenItemInputControl control, View view)
                        {

                        }

                        @Override
                        public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object value, boolean fromUser)
                        {

                        }

                        @Override
                        public void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl control)
                        {

                        }
                    });
                }
            }

            if(input_transporterid == null)
            {
                input_transporterid = findViewById(R.id.TransporterID);
                if(input_transporterid != null)
                {
                    input_transporterid.valueHint = OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameTransporter();
                    input_transporterid.valueLabel = OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameTransporter();
                    // When the transporter is hidden, no listener is attached, so it can neither
                    // be selected nor copied onto the work item.
                    if(OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowTransporter())
                    {
                        input_transporterid.setVisibility(View.VISIBLE);
                        input_transporterid.setOpenItemSelectionControlListener(new OpenItemSelectionControl.OpenItemSelectionControlListener()
                        {
                            @Override
                            public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl control)
                            {
                                selectTransporter(input_transporterid);
                            }

                            @Override
                            public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object value, boolean fromUser)
                            {
                                // The instanceof test also rejects null. Only a
                                // TransporterContract value replaces the work item's transporter.
                                if(value != null && value instanceof TransporterContract)
                                {
                                    OpenItemData.getInstance().currentWorkItem.transporter = (TransporterContract)value;
                                }
                            }

                            @Override
                            public void onOpenItemInputControlValidClick(OpenItemInputControl control, View view)
                            {

                            }

                            @Override
                            public void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl control)
                            {

                            }
                        });
                    }
                    else
                    {
                        input_transporterid.setVisibility(View.GONE);
                    }
                }
            }

            if(input_user == null)
            {
                input_user = findViewById(R.id.user);
                if(input_user != null)
                {
                    // Tapping select opens the Realm user picker; the other listener events are
                    // ignored for this control.
                    input_user.setOpenItemSelectionControlListener(new OpenItemSelectionControl.OpenItemSelectionControlListener()
                    {
                        @Override
                        public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl control)
                        {
                            selectRealmUser(input_user);
                        }

                        @Override
                        public void onOpenItemInputControlValidClick(OpenItemInputControl control, View view)
                        {

                        }

                        @Override
                        public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object value, boolean fromUser)
                        {

                        }

                        @Override
                        public void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl control)
                        {

                        }
                    });
                }
            }

            if(input_person == null)
            {
                input_person = findViewById(R.id.scan_person);
                if(input_person != null)
                {
                    // Photo and scan events from the person control go to this activity's own
                    // handlers.
                    input_person.setOpenItemPhotoControlListener(this);
                    input_person.setOpenItemScanControlListener(this);
                }
            }

            if(input_vehicle == null)
            {
                input_vehicle = findViewById(R.id.vehicle);
                if(input_vehicle != null)
                {
                    // The vehicle control also reports value changes, which
                    // onOpenItemInputControlValueChanged turns into vehicleSelected.
                    input_vehicle.setOpenItemInputControlListener(this);
                    input_vehicle.setOpenItemPhotoControlListener(this);
                    input_vehicle.setOpenItemScanControlListener(this);
                }
            }

            // Unlike the controls above, these are always looked up again and overwrite any
            // earlier value.
            input_previous_odometerreading = findViewById(R.id.previous_odometerreading);
            input_odometerreading = findViewById(R.id.odometerreading);

            input_PreMeterReading = findViewById(R.id.PreMeterReading);
            input_PostMeterReading = findViewById(R.id.PostMeterReading);
            input_NetMeterReading = findViewById(R.id.NetMeterReading);
            input_Litres = findViewById(R.id.Litres);
            input_consumption_standard = findViewById(R.id.consumption_standard);

            // The order number control may be a plain input or a photo or scan control, so
            // listeners are attached only for the interfaces it actually implements.
            input_OrderNumber = findViewById(R.id.OrderNumber);
            if(input_OrderNumber != null)
            {
                if(input_OrderNumber instanceof OpenItemPhotoControl)
                {
                    ((OpenItemPhotoControl)input_OrderNumber).setOpenItemPhotoControlListener(this);
                }
                if(input_OrderNumber instanceof OpenItemScanInputControl)
                {
                    ((OpenItemScanInputControl)input_OrderNumber).setOpenItemScanControlListener(this);
                }
            }

            // Net reading and previous odometer are filled by code, not by the user, so both are
            // disabled.
            if(input_NetMeterReading != null)
            {
                input_NetMeterReading.setEnabled(false);
            }
            if(input_previous_odometerreading != null)
            {
                input_previous_odometerreading.setEnabled(false);
            }

            // if we have a previous Refuel, prepopulate some values for them
            if(OpenItemData.getInstance().previousRefuelContract != null)
            {
                if(input_PreMeterReading != null)
                {
                    input_PreMeterReading.setValue(OpenItemData.getInstance().previousRefuelContract.PostMeterReading + "");
                }

                if(input_customerid != null)
                {
                    // The customer from the previous refuel is looked up by ID, and the control is
                    // filled only when a customer is found.
                    RealmHelper.findCustomerByID(this, OpenItemData.getInstance().previousRefuelContract.CustomerID, "", new RealmHelper.CustomerExactSearchListener()
                    {
                        @Override
                        public void onSearchExactResult(CustomerContract customerContract)
                        {
                            if(customerContract != null)
                            {
                                input_customerid.setDisplayItem(customerContract);
                            }
                        }
                    });
                }
            }
        }
        catch(Exception ex)
        {
            // Any failure while binding controls is handed to the shared exception handler, and
            // the screen stays open with whatever was bound.
            ExceptionHelper.handleException(this, ex);
        }
    }

    /**** UI METHODS ****/
    @Override
    protected void customSetContentView()
    {
        // getContentLayout names one of three refuel layouts; any other name, including an unknown
        // one, falls back to activity_refuel. Which controls exist, and so which fields reach the
        // contract, depends on this choice.
        try
        {
            String layoutName = getContentLayout();
            switch(layoutName)
            {
                case "activity_refuel_litres":
                {
                    setContentView(R.layout.activity_refuel_litres);
                    break;
                }
                case "activity_refuel_litres_ocr":
                {
                    setContentView(R.layout.activity_refuel_litres_ocr);
                    break;
                }
                case "activity_refuel_metered":
                {
                    setContentView(R.layout.activity_refuel_metered);
                    break;
                }
                default:
                {
                    setContentView(R.layout.activity_refuel);
                    break;
                }
            }
        }
        catch(Exception ex)
        {
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in onCreate. setContentView");
        }
    }

    @Override
    public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object value, boolean fromUser)
    {
        // The base handler runs first. Net reading is then recalculated when either meter reading
        // changes.
        super.onOpenItemInputControlValueChanged(control, value, fromUser);
        if((control == input_PreMeterReading) || (control == input_PostMeterReading))
        {
            calculateNetReading();
        }

        if(input_vehicle != null)
        {
            if(control == input_vehicle)
            {
                // A vehicle control holding anything other than a VehicleContract, such as a
                // photo, does not trigger vehicle selection.
                if(input_vehicle.getDisplayItem() instanceof VehicleContract)
                {
                    VehicleContract vehicle = (VehicleContract)input_vehicle.getDisplayItem();
                    vehicleSelected(vehicle);
                }
            }
        }
    }

    /**** METER READER CALCULATOR ****/
    protected void calculateNetReading()
    {
        // Net is post minus pre on the controls' double values. For example, pre 1200.0 and post
        // 1245.5 give "45.5" in the net control. If either meter control is absent, nothing is
        // calculated.
        try
        {
            if(input_PreMeterReading == null || input_PostMeterReading == null)
            {
                return;
            }
            double pre = input_PreMeterReading.valueAsDouble;
            double post = input_PostMeterReading.valueAsDouble;
            double net = post - pre;

            if(input_NetMeterReading != null)
            {
                Log.d(TAG, Double.toString(net));
                input_NetMeterReading.setValue(Double.toString(net));
                // Runs the net control's text-change handler after its value is set
                // programmatically.
                input_NetMeterReading.afterTextChanged(null);
            }
        }
        catch(Exception e)
        {
            // A calculation failure is only logged, and the net control keeps its previous value.
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error in RefuelActivity calculateNetReading error: " + e.getMessage());
        }
    }

    /**** BARCODE ASYNC ACTIONS ****/
    @Override
    protected void BarcodeProcessGeneric(byte[] rawBytes, String barcode)
    {
        // Every scan first goes through the base handling and then through the refuel-specific
        // lookups below.
        super.BarcodeProcessGeneric(rawBytes, barcode);

        try
        {
            // Any scan is tried as a person credential whenever a driver control exists, even if
            // it is also handled as a vehicle below.
            if(input_user != null || input_person != null)
            {
                ScanHelper.getPersonFromBarcode(this, rawBytes, barcode, new ScanHelper.CredentialListener()
                {
                    @Override
                    public void onUserSearchResult(CredentialBase credential)
                    {
                        // The credential's identification number is used when present; otherwise
                        // the raw barcode text is the search value.
                        final String personnumber = (credential != null && !StringHelper.isNullOrEmpty(credential.PersonIdentificationNumber)) ? credential.PersonIdentificationNumber : barcode;

                        // searchUser updates views, so it is posted to the UI thread from the
                        // lookup callback.
                        self.runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                searchUser(credential, personnumber);
                            }
                        });
                    }
                });
            }

            if(input_vehicle != null)
            {
                // Vehicle handling depends on payload size. From 81 to 699 bytes, a barcode
                // starting with "%" is parsed as a licence string. Under 80 bytes, the text is
                // searched as a registration, barcode or VIN. For example, a 300-byte "%..." scan
                // is parsed and a 40-byte scan is searched directly. Exactly 80 bytes, or 700 and
                // above, is not used for the vehicle.
                if(rawBytes.length > 80 && rawBytes.length < 700)
                {
                    HashMap<String, String> res = null;

                    if(barcode.startsWith("%"))
                    {
                        res = StringHelper.SplitLicenseString(barcode);
                    }
                    // Effectively-final copy so the anonymous listener below can read the parsed
                    // fields.
                    final HashMap<String, String> finalRes = res;
                    if(res != null && !TextUtils.isEmpty(res.get("RegNo")))
                    {
                        RealmHelper.findVehicleByVehicleRegOrBarcodeOrVIN(res.get("RegNo"), new RealmHelper.VehicleExactSearchListener()
                        {
                            @Override
                            public void onSearchExactResult(VehicleContract vehicle)
                            {
                                // An unknown vehicle from a licence disc is still accepted. A
                                // placeholder uses the parsed RegNo as GUID, display name and
                                // registration, and the parsed fields are kept on the work item as
                                // vehicleData.
                                if(vehicle == null)
                                {
                                    vehicle = new VehicleContract();
                                    vehicle.realmSet$VehicleGuid(finalRes.get("RegNo"));
                                    vehicle.realmSet$DisplayName(finalRes.get("RegNo"));
                                    vehicle.realmSet$VehicleRegNo(finalRes.get("RegNo"));

                                    OpenItemData.getInstance().currentWorkItem.vehicleData = finalRes;
                                }
                                input_vehicle.setDisplayItem(vehicle);
                                vehicleSelected(vehicle);
                            }
                        });
                    }
                }
                if(rawBytes.length < 80)
                {
                    RealmHelper.findVehicleByVehicleRegOrBarcodeOrVIN(barcode, new RealmHelper.VehicleExactSearchListener()
                    {
                        @Override
                        public void onSearchExactResult(VehicleContract vehicle)
                        {
                            // A short barcode that matches no vehicle leaves the current vehicle
                            // unchanged.
                            if(vehicle != null)
                            {
                                input_vehicle.setDisplayItem(vehicle);
                                vehicleSelected(vehicle);
                            }
                        }
                    });
                }
            }
        }
        catch(Exception ex)
        {
            // Scan failures are both reported to the exception handler and shown to the user.
            ExceptionHelper.handleException(getContext(), ex);
            DialogHelper.showAlertDialog(getContext(), "Error", ex.getMessage());
        }
    }

    /**** USER METHODS ****/
    protected void searchUser(CredentialBase credential, final String searchText)
    {
        // Nothing happens unless the credential has an identification number. When called from a
        // scan, searchText is then that same number.
        try
        {
            if(credential != null && !StringHelper.isNullOrEmpty(credential.PersonIdentificationNumber))
            {
                if(input_user != null)
                {
                    // we have the user, look if they exist in our Realm
                    RealmHelper.findUserByUserGuidOrUserNameOrPersonIdentifierWithCallBack(self, searchText, new RealmHelper.UserSearchListener()
                    {
                        @Override
                        public void onUserSearchResult(UserContract user)
                        {
                            if(user == null)
                            {
                                // just put the credential in there
                                if(input_user != null)
                                {
                                    input_user.setDisplayItem(credential);
                                }
                            }
                            else
                            {
                                // they have a name and have been found already
                                if(input_user != null)
                                {
                                    input_user.setDisplayItem(user);
                                }

                            }
                        }
                    });
                }

                // The person control always receives the credential itself, not the Realm user.
                if(input_person != null)
                {
                    input_person.setDisplayItem(credential);
                }

                try
                {
                    // The credential is kept on the work item. Its image, if any, is compressed
                    // with argument 100 and stored Base64-encoded as ImageIdentity.
                    OpenItemData.getInstance().currentWorkItem.Credential = credential;
                    if(credential.getImage() != null)
                    {
                        byte[] compressed = PhotoHelper.compressImage(credential.getImage(), 100);
                        OpenItemData.getInstance().currentWorkItem.ImageIdentity = Base64.encodeToString(compressed, Base64.DEFAULT);
                    }
                }
                catch(Exception ex)
                {
                    // A failing image step is only logged, so the credential stays set and the
                    // scan is not rejected.
                    Crashlytics.getInstance().log(Log.ERROR, TAG, "Credential image: " + ex.getMessage());
                }
            }
        }
        catch(Exception ex)
        {
            ExceptionHelper.handleException(getContext(), ex);
            DialogHelper.showAlertDialog(getContext(), "Error", ex.getMessage());
        }
    }

    /**** VEHICLE METHODS ****/
    @Override
    protected boolean vehicleSelected(Intent data)
    {
        try
        {
            if(data != null && data.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED))
            {
                VehicleContract vehicle = (VehicleContract)data.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED);
                if(vehicle != null)
                {
                    vehicleSelected(vehicle);
                    return true;
                }
                else
                {
                    if(data.hasExtra("OCR_TEXT_STRING"))
                    {
                        String validationValue = data.getStringExtra("OCR_TEXT_STRING");
                        if(!StringHelper.isNullOrEmpty(validationValue))
                        {
                            // A null listener is passed, and the lookup's return value is used
                            // directly as the match.
                            vehicle = RealmHelper.findVehicleByVehicleRegOrBarcodeOrVIN(validationValue, null);
                            if(vehicle != null)
                            {
                                vehicleSelected(vehicle);
                                return true;
                            }
                            else
                            {
                                // set the value to the value anyway
                                input_vehicle.setValue(validationValue);
                            }
                        }
                    }
                }
            }
        }
        catch(Exception ex)
        {
            Log.e(TAG, "vehicleSelected", ex);
            // Any loading indicator is hidden before the failure is reported, so the screen is not
            // left blocked; the method then returns false.
            hideLoading();
            ExceptionHelper.handleException(_activity, ex);
        }
        return false;
    }

    /**
     * Applies a vehicle from any source: it records the registration on the work item, syncs the
     * control, and sets the consumption standard. It fetches the previous odometer reading and
     * finally checks whether the vehicle is blocked.
     */
    @Override
    protected void vehicleSelected(VehicleContract vehicle)
    {
        if(vehicle != null && OpenItemData.getInstance().currentWorkItem != null)
        {
            OpenItemData.getInstance().currentWorkItem.vehicleRegNo = vehicle.realmGet$VehicleRegNo();
        }
        // Compared by reference, so the control is only updated when it holds a different object.
        if(input_vehicle.getDisplayItem() != vehicle)
        {
            input_vehicle.setDisplayItem(vehicle);
        }
        // set the consumption standard
        if(vehicle != null && vehicle.realmGet$ConsumptionStandardID() != null &&
                Integer.parseInt(vehicle.realmGet$ConsumptionStandardID()) > 0 &&
                Integer.parseInt(vehicle.realmGet$ConsumptionStandardID()) <= 2)
        {
            input_consumption_standard.selectRadioByIndex(Integer.parseInt(vehicle.realmGet$ConsumptionStandardID()) - 1);
        }

        // look up the previous odometer reading for this vehicle
        if(vehicle != null && input_previous_odometerreading != null)
        {
            // The remote lookup runs only while the previous-odometer field is empty, and only for
            // a registration different from the last one fetched.
            if(!input_previous_odometerreading.hasValue())
            {
                // we need to do a vehicle lookup to populate the previous value
                if(lastVehicleLookup != null && !lastVehicleLookup.equalsIgnoreCase(vehicle.realmGet$VehicleRegNo()))
                {
                    lastVehicleLookup = vehicle.realmGet$VehicleRegNo();
                    // The previous reading arrives through the callback. A failed or empty fetch
                    // leaves the field empty, while lastVehicleLookup already holds the
                    // registration.
                    api.getVehicle(vehicle.realmGet$VehicleRegNo(), (success, message, fetchedVehicle) ->
                    {
                        if(success && fetchedVehicle != null)
                        {
                            input_previous_odometerreading.setValue(fetchedVehicle.realmGet$OdometerReading() + "");
                        }
                    });
                }
            }
        }

        checkVehicleBlocked();
    }

    @Override
    protected void handleTransporterForVehicleContract(VehicleContract vehicle)
    {
        // After the base handling, an empty transporter control is filled from the transporter
        // already stored on the work item.
        super.handleTransporterForVehicleContract(vehicle);

        if(input_transporterid != null && input_transporterid.getValue() == null)
        {
            if(OpenItemData.getInstance().currentWorkItem.transporter != null)
            {
                input_transporterid.setDisplayItem(OpenItemData.getInstance().currentWorkItem.transporter);
                OpenItemData.getInstance().currentWorkItem.transporter = OpenItemData.getInstance().currentWorkItem.transporter;
            }
        }
    }

    /**** WORK ITEM METHODS ****/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A RESULT_OK whose request code equals the launched child's system type ID marks that
        // child processed. commitWorkItem then skips it on the next pass.
        super.onActivityResult(requestCode, resultCode, data);
        if(currentChild != null && currentChild.WorkItemSystemTypeID == requestCode)
        {
            if(resultCode == RESULT_OK)
            {
                currentChild.hasBeenProcessed = true;
            }
        }

        // deal with the signature stuff here
        if((requestCode == 84) && (resultCode == RESULT_OK) && (data.hasExtra("SignatureBy")) && (data.hasExtra("SignatureData")))
        {
            refuelContract.SignatureBy = data.getStringExtra("SignatureBy");
            refuelContract.SignatureData = data.getStringExtra("SignatureData");
            commitWorkItem();
        }
    }

    /**
     * Can run several times for one refuel, once per returning child screen or after a reason
     * dialog. Each pass re-reads every control into the same contract. A cancelled work item skips
     * collection and goes straight to the base commit.
     */
    @Override
    protected void commitWorkItem()
    {
        try
        {
            if(!OpenItemData.getInstance().currentWorkItem.cancelled)
            {
                // do any value conversions
                if(refuelContract == null)
                {
                    refuelContract = new RefuelContract();
                }

                if(input_previous_odometerreading != null && input_previous_odometerreading.hasValue())
                {
                    refuelContract.PreviousOdometerReading = (Integer)input_previous_odometerreading.getValue();
                }
                if(input_odometerreading != null && input_odometerreading.hasValue())
                {
                    Object value = input_odometerreading.getValue();
                    // A non-Integer odometer value is parsed from its text, so non-numeric text
                    // fails the whole commit through the catch below.
                    if(value instanceof Integer)
                    {
                        refuelContract.OdometerReading = (Integer)value;
                    }
                    else
                    {
                        refuelContract.OdometerReading = Integer.parseInt(input_odometerreading.getValueAsString());
                    }
                }
                if(input_PreMeterReading != null && input_PreMeterReading.hasValue())
                {
                    refuelContract.PreMeterReading = (Double)input_PreMeterReading.getValue();
                }
                if(input_PostMeterReading != null && input_PostMeterReading.hasValue())
                {
                    refuelContract.PostMeterReading = (Double)input_PostMeterReading.getValue();
                }
                if(input_NetMeterReading != null && input_NetMeterReading.hasValue())
                {
                    refuelContract.NetMeterReading = (Double)input_NetMeterReading.getValue();
                }
                if(input_Litres != null && input_Litres.hasValue())
                {
                    // A doubled decimal point is collapsed before parsing, so "45..5" becomes
                    // 45.5, stored as a float.
                    double litres = Double.parseDouble(input_Litres.getValueAsString().replace("..", "."));
                    refuelContract.Litres = Double.valueOf(litres).floatValue();
                }
                if(input_consumption_standard != null && input_consumption_standard.getValue() != null)
                {
                    refuelContract.ConsumptionStandardName = input_consumption_standard.getValue().toString();
                    // The stored ID is the zero-based radio index plus one. This matches the
                    // mapping in vehicleSelected, which subtracts one from the ID. After a check
                    // change selectedRadioIndex holds the button id (index + 100), hence % 100.
                    refuelContract.ConsumptionStandardID = input_consumption_standard.selectedRadioIndex % 100 + 1;
                }
                // Driver fields come from a Realm user when available; for a raw credential, both
                // fields are set to its identification number.
                if(input_user != null && input_user.selectedItem != null)
                {
                    if(input_user.selectedItem instanceof UserContract)
                    {
                        UserContract user = (UserContract)input_user.selectedItem;
                        refuelContract.DriverUserName = user.realmGet$UserName();
                        refuelContract.DriverPersonIdentifier = user.realmGet$PersonIdentifier();
                    }
                    else
                    {
                        if(input_user.selectedItem instanceof CredentialBase)
                        {
                            CredentialBase credential = (CredentialBase)input_user.selectedItem;
                            refuelContract.DriverUserName = credential.PersonIdentificationNumber;
                            refuelContract.DriverPersonIdentifier = credential.PersonIdentificationNumber;
                        }
                    }
                }
                // Runs after the input_user block, so a filled person control overrides its driver
                // values.
                if(input_person != null && input_person.getDisplayItem() != null)
                {
                    if(input_person.getDisplayItem() instanceof UserContract)
                    {
                        UserContract user = (UserContract)input_person.getValue();
                        refuelContract.DriverUserName = user.realmGet$UserName();
                        refuelContract.DriverPersonIdentifier = user.realmGet$PersonIdentifier();
                    }
                    else
                    {
                        if(input_person.getDisplayItem() instanceof CredentialBase)
                        {
                            CredentialBase credential = (CredentialBase)input_person.getDisplayItem();
                            refuelContract.DriverUserName = credential.PersonIdentificationNumber;
                            refuelContract.DriverPersonIdentifier = credential.PersonIdentificationNumber;
                        }
                    }
                }
                VehicleContract vehicle = null;
                // A photographed vehicle supplies its recognised text as both vehicle code and
                // registration.
                if(input_vehicle != null && input_vehicle.getDisplayItem() != null)
                {
                    if(input_vehicle.getDisplayItem() instanceof VehicleContract)
                    {
                        vehicle = (VehicleContract)input_vehicle.getDisplayItem();
                        refuelContract.VehicleCode = vehicle.realmGet$Barcode();
                        refuelContract.VehicleRegNo = vehicle.realmGet$VehicleRegNo();
                    }
                    else
                    {
                        if(input_vehicle.getDisplayItem() instanceof PhotoContract)
                        {
                            PhotoContract photo = (PhotoContract)input_vehicle.getDisplayItem();
                            refuelContract.VehicleCode = photo.PhotoText;
                            refuelContract.VehicleRegNo = photo.PhotoText;
                        }
                    }
                }
                if(input_customerid != null && input_customerid.selectedItem != null)
                {
                    CustomerContract customer = (CustomerContract)input_customerid.selectedItem;
                    refuelContract.CustomerID = customer.realmGet$CustomerID();
                }

                // The order number is copied whenever the control exists.
                if(input_OrderNumber != null)
                {
                    refuelContract.OrderNumber = input_OrderNumber.getValue().toString();
                }

                // Location is optional here: without a fix, the coordinates and accuracy stay
                // unset.
                android.location.Location location = OpenItemSDK.getLocationFromSelf();
                if(location != null)
                {
                    refuelContract.Latitude = location.getLatitude();
                    refuelContract.Longitude = location.getLongitude();
                    refuelContract.LocationAccuracy = location.getAccuracy();
                }

                // The contract is attached and remembered as the previous refuel before
                // validation. A commit halted by a dialog below has therefore already updated
                // both.
                OpenItemData.getInstance().currentWorkItem.appendAdditionalData("refuelContract", refuelContract);
                OpenItemData.getInstance().previousRefuelContract = refuelContract;

                // Net litres above a positive vehicle capacity need a reason. For example,
                // capacity 60 and net 72.4 report 12 litres over, from (int)12.4. OK only stores
                // the reason and this commit ends; a later commit passes the check because the
                // reason is no longer empty.
                if(vehicle != null && vehicle.realmGet$Capacity() != null && vehicle.realmGet$Capacity() > 0 &&
                        refuelContract.getNetLitres() > vehicle.realmGet$Capacity().doubleValue() &&
                        StringHelper.isNullOrEmpty(refuelContract.MeterReadingValidationReason))
                {
                    // ok we need a reason here for the max capacity
                    int capacityLitresExceeded = (int)(refuelContract.getNetLitres() - vehicle.realmGet$Capacity().doubleValue());

                    final EditText edittext = new EditText(this);

                    AlertDialog.Builder alert = new AlertDialog.Builder(this);
                    alert.setTitle("Capacity Exceeded");
                    alert.setMessage("The max capacity for vehicle is " + vehicle.realmGet$Capacity() + "\u2113.\n" +
                            "Please provide a reason why the Capacity has been exceeded by " + capacityLitresExceeded + "\u2113");

                    alert.setView(edittext);

                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                            refuelContract.MeterReadingValidationReason = edittext.getText().toString();
                        }
                    });

                    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                        }
                    });

                    alert.show();
                    return;
                }
                // An odometer below a positive previous reading needs a reason. For example,
                // previous 120000 and entered 119500 open this dialog. Cancel leaves the reason
                // empty, so the next commit asks again.
                if(vehicle != null && vehicle.realmGet$Capacity() != null && refuelContract.OdometerReading < refuelContract.PreviousOdometerReading && refuelContract.PreviousOdometerReading > 0 && StringHelper.isNullOrEmpty(refuelContract.ValidationReason))
                {
                    AlertDialog.Builder alert = new AlertDialog.Builder(this);
                    alert.setTitle("Odometer Reading Exception");

                    alert.setMessage("The Odometer Reading " + refuelContract.OdometerReading + " specified is less than previous Odometer Reading " + refuelContract.PreviousOdometerReading + ". Please specify why.");

                    final EditText edittext = new EditText(this);
                    alert.setView(edittext);

                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                            refuelContract.ValidationReason = edittext.getText().toString();
                        }
                    });

                    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                        }
                    });

                    alert.show();
                    return;
                }
                // Children are launched one at a time in list order, skipping processed ones and
                // HotSwapLogin. Each launch returns here. When none remain, the loop falls through
                // to the base commit.
                for(WorkItemListItem child : OpenItemData.getInstance().currentWorkItem.workItemListItem.getChildren())
                {
                    if(!child.hasBeenProcessed && !("HotSwapLogin".equalsIgnoreCase(child.WorkItemType)))
                    {
                        currentChild = child;
                        // open the required work item
                        Class activity = child.activityToCreate();

                        // The child opens as a dialog. Its WorkItemSystemTypeID is both an extra
                        // and the request code that onActivityResult matches.
                        Intent activityToLaunch = new Intent(_activity, activity);
                        activityToLaunch.putExtra("EXTRAS_WorkItemSystemTypeID", child.WorkItemSystemTypeID);
                        activityToLaunch.putExtra("EXTRAS_TITLE", child.Name);
                        activityToLaunch.putExtra("EXTRAS_IS_DIALOG", true);

                        // For the driver signature child, the chosen driver's text is passed as
                        // the signer. It uses _displaySelect, or _display when that is empty, with
                        // line breaks turned into ", ".
                        if(child.WorkItemSystemTypeID == WorkItemListItem.WorkItemSystemTypeID_DriverSignature)
                        {
                            if(input_user != null && input_user.selectedItem != null)
                            {
                                String displayText = input_user.selectedItem._displaySelect();

                                if(StringHelper.isNullOrEmpty(displayText))
                                {
                                    displayText = input_user.selectedItem._display();
                                }

                                displayText = displayText.replace("\n", ", ");
                                activityToLaunch.putExtra("EXTRAS_SIGNATUREBY_VALUE", displayText);
                            }
                        }

                        startActivityForResult(activityToLaunch, child.WorkItemSystemTypeID);
                        return;
                    }
                }
            }
            // Reached when the item is cancelled or every child has been processed.
            super.commitWorkItem();
        }
        catch(Exception ex)
        {
            // Any failure during collection or launching is handed to the exception handler, and
            // the work item is not committed by this pass.
            ExceptionHelper.handleException(this, ex);
        }

    }

    /**
     * Refuel work items always ask for location.
     */
    @Override
    public boolean isLocationRequired()
    {
        return true;
    }

    /**
     * Nothing happens here when NFC is turned off.
     */
    @Override
    public void onNfcDisabled()
    {

    }
}
