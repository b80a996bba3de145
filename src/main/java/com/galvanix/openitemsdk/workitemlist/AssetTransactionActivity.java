/*
 * Shows a form for one asset, fills its input controls from an asset found by barcode, RFID tag or
 * intent extra, and writes the user's edits back to that asset on commit. onCreate chooses a
 * layout by name, binds whichever controls that layout contains (any may be null), wires the
 * selection listeners, then seeds the form from the launching intent. Barcode scans, NFC tags and
 * the UHF hardware scanner all end in a Realm lookup. Its callback either calls assignAsset or,
 * for "Asset" work items, builds a new AssetContract. The assetContract field is the shared state
 * that commitWorkItem reads: it either returns the asset as the activity result or saves it to
 * Realm and the current work item.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.FullScreenImageActivity;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemAlertDialog;
import com.galvanix.openitemsdk.controls.OpenItemDateInput;
import com.galvanix.openitemsdk.controls.OpenItemDecimalInput;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemLookupItemControl;
import com.galvanix.openitemsdk.controls.OpenItemPhotoControl;
import com.galvanix.openitemsdk.controls.OpenItemRadioButton;
import com.galvanix.openitemsdk.controls.OpenItemScanAssetControl;
import com.galvanix.openitemsdk.controls.OpenItemScanControl;
import com.galvanix.openitemsdk.controls.OpenItemSelectionControl;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AssetContract;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.sadl.SADLHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.tags.DataTag;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;

import java.util.Date;
import java.util.UUID;

public class AssetTransactionActivity extends ScanBaseActivity {

    /**
     * Opened from the default Realm in onCreate when still null, and again in onStart. onCreate
     * runs before onStart, so the lookups started during onCreate already have an instance. The
     * asset lookups and the commit transaction both use it.
     */
    protected Realm realm;
    /**
     * The asset the form is editing. It stays null until a lookup, an intent extra or a new-asset
     * branch sets it. While it is non-null, a barcode that matches no asset is ignored rather than
     * starting another new asset.
     */
    AssetContract assetContract;
    /**
     * Intent extra holding a scanned value; onCreate processes it as if it had just been scanned.
     */
    public static String EXTRA_PROPERTY_ASSETBARCODE = "EXTRA_PROPERTY_ASSETBARCODE";
    public static String EXTRA_PROPERTY_USERGUID = "EXTRA_PROPERTY_USERGUID";
    public static String EXTRA_PROPERTY_CUSTOMERID = "EXTRA_PROPERTY_CUSTOMERID";
    protected OpenItemInputControl input_RFID;
    protected OpenItemInputControl input_description;
    protected OpenItemInputControl input_asset_name;
    protected OpenItemInputControl input_serialNumber;
    protected OpenItemInputControl input_contact_number;
    protected OpenItemScanAssetControl input_scanAssetControl;
    protected OpenItemLookupItemControl input_assetCondition;
    protected OpenItemRadioButton input_assetConditionRadio;
    protected OpenItemRadioButton input_assetServiceCode;
    protected OpenItemLookupItemControl input_assetMajorCategory;
    protected OpenItemLookupItemControl input_assetMinorCategory;
    protected OpenItemSelectionControl input_user;
    protected OpenItemSelectionControl input_customer_id;
    protected OpenItemSelectionControl input_contact;
    protected OpenItemDateInput input_purchaseDate;
    protected OpenItemDecimalInput input_purchasePrice;

    @Override
    public void onStart(){
        super.onStart();
        realm = Realm.getDefaultInstance();
    }

    /**
     * True only when the current work item and its list item both exist and WorkItemType equals
     * "Asset" ignoring case, for example "asset" or "ASSET". The scan handlers use it to choose
     * between creating a new asset and reporting "not found". assignAsset also uses it to decide
     * how the user and photo controls behave.
     */
    public boolean isAddAsset(){
        return OpenItemData.getInstance().currentWorkItem != null
                && OpenItemData.getInstance().currentWorkItem.workItemListItem != null
                && "Asset".equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemType);
    }

    @Override
    protected void customSetContentView(){
        // The layout name from getContentLayout picks the resource, and any name not listed here
        // falls through to activity_asset_transaction. Every control below is found by id, so the
        // chosen layout decides which fields exist; the rest stay null and every later use checks
        // for that.
        try{
            switch (getContentLayout()){
                case "activity_asset_user":
                    setContentView(R.layout.activity_asset_user);
                    break;
                case "activity_asset_user_doh":
                    setContentView(R.layout.activity_asset_user_doh);
                    break;
                case "activity_asset_generic_owner":
                    setContentView(R.layout.activity_asset_generic_owner);
                    break;
                case "activity_firearm":
                    setContentView(R.layout.activity_firearm);
                    break;
                case "activity_firearm_add_check":
                    setContentView(R.layout.activity_firearm_add_check);
                    break;
                case "activity_firearm_inspection":
                    setContentView(R.layout.activity_firearm_inspection);
                    break;
                case "activity_firearm_issue":
                    setContentView(R.layout.activity_firearm_issue);
                    break;
                case "activity_firearm_return":
                    setContentView(R.layout.activity_firearm_return);
                    break;
                case "activity_firearm_training":
                    setContentView(R.layout.activity_firearm_training);
                    break;
                case "activity_firearm_trauma":
                    setContentView(R.layout.activity_firearm_trauma);
                    break;
                case "activity_asset_customer_major":
                    setContentView(R.layout.activity_asset_customer_major);
                    break;
                case "activity_asset_condition":
                    setContentView(R.layout.activity_asset_condition);
                    break;
                case "activity_ammunition_stock":
                    setContentView(R.layout.activity_ammunition_stock);
                    break;
                case "activity_asset_luggage_transaction":
                    setContentView(R.layout.activity_asset_luggage_transaction);
                    break;
                default:
                    setContentView(R.layout.activity_asset_transaction);
                    break;
            }
        } catch (Exception e){
            // A failure to inflate the layout is logged, then shown in a dialog whose OK button
            // closes the activity.
            Log.e(TAG, "onCreate", e);
            new OpenItemAlertDialog.Builder(this).setTitle("Error").setMessage("An error in onCreate. setContentView")
                    .setPrimaryAction(new OpenItemActionButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    }))
                    .create().show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // TAG is set first so that every log and Crashlytics entry below carries this
            // activity's name.
            TAG = "AssetTransactionActivity";
            // onStart has not run yet, so a Realm is opened here for the lookups that onCreate
            // starts.
            if (realm == null){
                realm = Realm.getDefaultInstance();
            }
            // The layout is inflated before super.onCreate and before the findViewById calls
            // below, so they can find the views.
            customSetContentView();
            try {
                // Wrapped on its own, so a failure in the base setup only shows a closing dialog
                // and the control binding below still runs.
                super.onCreate(savedInstanceState);
            } catch (Exception e){
                Log.e(TAG, "onCreate", e);
                new OpenItemAlertDialog.Builder(this).setTitle("Error").setMessage("An error in " + "super.onCreate.")
                        .setPrimaryAction(new OpenItemActionButton("OK", (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        }))
                        .create().show();
            }

            try {
                // The returned instance is not kept. Only a failure of the call matters here, and
                // it shows the same closing dialog.
                SADLHelper.getInstance(this, null);
            } catch (Exception e){
                Log.e(TAG, "onCreate", e);
                new OpenItemAlertDialog.Builder(this).setTitle("Error").setMessage("An error in " + "SADLHelper.getInstance(this, null).")
                        .setPrimaryAction(new OpenItemActionButton("OK", (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        }))
                        .create().show();
            }

            // Each control is looked up only while its field is still null, so a field set before
            // this point is kept. findViewById returns null when the layout has no such id.
            if (input_scanAssetControl == null) {
                input_scanAssetControl = findViewById(R.id.scan_asset);
                if (input_scanAssetControl != null) {
                    // Scan-control events come back to this activity, which acts as the scan
                    // listener.
                    input_scanAssetControl.setOpenItemScanControlListener(this);
                }
            }
            if (input_assetCondition == null) {
                input_assetCondition = findViewById(R.id.AssetCondition);
            }
            if (input_assetConditionRadio == null) {
                input_assetConditionRadio = findViewById(R.id.AssetConditionRadio);
            }
            if (input_assetServiceCode == null) {
                input_assetServiceCode = findViewById(R.id.AssetServiceCodeRadio);
            }
            if (input_assetMajorCategory == null) {
                input_assetMajorCategory = findViewById(R.id.AssetMajorCategory);
            }
            if (input_assetMinorCategory == null) {
                input_assetMinorCategory = findViewById(R.id.AssetMinorCategory);
                // The minor category control is hidden when the work item's list item says not to
                // show it.
                if (input_assetMinorCategory != null
                        && !OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowAssetMinorCategory())
                    input_assetMinorCategory.setVisibility(View.GONE);
            }
            if (input_RFID == null) {
                input_RFID = findViewById(R.id.RFID);
            }
            if (input_serialNumber == null) {
                input_serialNumber = findViewById(R.id.serialnumber);
            }
            if (input_description == null) {
                input_description = findViewById(R.id.description);
            }
            if (input_asset_name == null) {
                input_asset_name = findViewById(R.id.AssetName);
            }
            if (input_contact_number == null) {
                input_contact_number = findViewById(R.id.ContactNumber);
            }
            if (input_purchaseDate == null) {
                input_purchaseDate = findViewById(R.id.purchase_date);
                if (input_purchaseDate != null) {
                    // Limits the picker to today or earlier, so a purchase date cannot lie in the
                    // future.
                    input_purchaseDate.setMaxDate(new Date());
                }
            }
            if (input_purchasePrice == null) {
                input_purchasePrice = findViewById(R.id.purchase_price);
            }

            if (input_user == null) {
                input_user = findViewById(R.id.user);
                if (input_user != null) {
                    // Of the four callbacks, only the select tap does something: it opens the user
                    // chooser through selectRealmUser. The other three are left empty.
                    input_user.setOpenItemSelectionControlListener(
                            new OpenItemSelectionControl.OpenItemSelectionControlListener() {
                                @Override
                                public void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl control) {

                                }

                                @Override
                                public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl control) {
                                    selectRealmUser(input_user);
                                }

                                @Override
                                public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object value, boolean reRender) {

                                }

                                @Override
                                public void onOpenItemInputControlValidClick(OpenItemInputControl control, View view) {

                                }
                            });
                }
            }
            if (input_customer_id == null) {
                input_customer_id = findViewById(R.id.CustomerID);
                if (input_customer_id != null) {
                    // If a customer ID from an earlier work item is held, the customer is looked
                    // up with the list item's cache filter. When found, it is shown in the control
                    // and stored in the work item's additional data under the control's name. The
                    // ID is also stored under "previousCustomerID", so the new work item carries
                    // that customer forward.
                    if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().previousCustomerID)){
                        RealmHelper.findCustomerByID(this,
                                OpenItemData.getInstance().previousCustomerID,
                                OpenItemData.getInstance().currentWorkItem.workItemListItem.customerDataCacheUrlFilter(),
                                customer1 -> {
                            if (customer1 != null){
                                OpenItemData.getInstance().currentWorkItem.appendAdditionalData(input_customer_id.name, customer1);
                                input_customer_id.setDisplayItem(customer1);
                                OpenItemData.getInstance().currentWorkItem.appendAdditionalData("previousCustomerID", OpenItemData.getInstance().previousCustomerID);
                            }
                        });
                    }
                    // A tap on select opens the customer chooser. A customer picked there is
                    // written to the asset's CustomerID in commitWorkItem.
                    input_customer_id.setOpenItemSelectionControlListener(
                            new OpenItemSelectionControl.OpenItemSelectionControlListener() {
                                @Override
                                public void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl control) {

                                }

                                @Override
                                public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl control) {
                                    selectCustomer(input_customer_id);
                                }

                                @Override
                                public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object value, boolean reRender) {

                                }

                                @Override
                                public void onOpenItemInputControlValidClick(OpenItemInputControl control, View view) {

                                }
                            });
                }
            }
            if (input_contact == null) {
                input_contact = findViewById(R.id.ContactContract);
                if (input_contact != null) {
                    input_contact.setOpenItemSelectionControlListener(
                            new OpenItemSelectionControl.OpenItemSelectionControlListener() {
                                @Override
                                public void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl control) {

                                }

                                @Override
                                public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl control) {
                                    selectContact(input_contact);
                                }

                                @Override
                                public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object value, boolean reRender) {
                                    // A value change that carries a ContactContract goes through
                                    // contactSelected, the same path used for a contact returned
                                    // from the selection screen. Any other value type is ignored.
                                    if (value != null  &&
                                            value instanceof ContactContract){
                                        ContactContract obj = (ContactContract) value;
                                        contactSelected(obj);
                                    }
                                }

                                @Override
                                public void onOpenItemInputControlValidClick(OpenItemInputControl control, View view) {

                                }
                            });
                }
            }

            // When the intent already carries a selected asset under PROPERTY_SELECTED, the form
            // is filled from it. The same extra later makes commitWorkItem return the asset
            // instead of saving it.
            if (origin != null && origin.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {
                AssetContract selectedObject = (AssetContract) origin.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED);
                if (selectedObject != null) {
                    assignAsset(selectedObject);
                }
            }

            // The barcode extra is handled like a live scan with no raw bytes. It runs only when
            // the layout has a scan control, because the non-gate scan path needs one.
            if (input_scanAssetControl != null && origin != null
                    && origin.hasExtra(EXTRA_PROPERTY_ASSETBARCODE)) {
                String assetGuid = origin.getStringExtra(EXTRA_PROPERTY_ASSETBARCODE);

                BarcodeProcessGeneric(null, assetGuid);
            }

            // Runs after the intent extras have been handled; it also reassigns origin from
            // getIntent.
            loadAssetsFromLastEditDate();

            // Hardware scanner listeners are attached last, once the controls their callbacks
            // write to are bound.
            attachHwScannerListeners();

        } catch (Exception e){
            // Any other failure in setup is logged and recorded, and the activity stays open with
            // whatever controls were bound before the error.
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error AssetTransactionActivity.Create :" + e.getMessage());
            Crashlytics.getInstance().recordException(e);
        }
    }

    protected void loadAssetsFromLastEditDate(){
        // origin is taken from the current intent, so later checks of PROPERTY_SELECTED, including
        // the one in commitWorkItem, see this intent.
        origin = getIntent();

        // Assets are refreshed from the last edit date only when no preselected asset was passed
        // in. The empty string and the empty completion callback mean nothing here waits for the
        // load to finish.
        if (origin != null && !origin.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)){
            RealmHelper.loadAssetsFromLastEditDate(realm, this, "", () -> {
            });
        }
    }

    @Override
    protected void contactSelected(Intent data){
        // Handles the result of the contact selection screen. A result without a ContactContract
        // under PROPERTY_SELECTED leaves the form unchanged.
        ContactContract result = (ContactContract)data.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED);
        if (result != null){
            contactSelected(result);
        }
    }

    protected void contactSelected(ContactContract obj){
        // A null contact is ignored. Otherwise the contact becomes the work item's Resident, and
        // its number and name are copied into the contact-number and asset-name fields, if the
        // layout has them.
        if (obj != null){
            OpenItemData.getInstance().currentWorkItem.Resident = obj;

            if (input_contact_number != null){
                input_contact_number.setValue(obj.realmGet$ContactNumber());
            }
            if (input_asset_name != null){
                input_asset_name.setValue(obj.realmGet$ContactName());
            }
            hideKeyboard();
        }
    }

    @Override
    public void onTagScanned(DataTag tag) {
        // The base class handles the tag first. After that, the tag's hex ID is treated exactly
        // like an RFID value read by the hardware scanner, and a null tag is skipped.
        super.onTagScanned(tag);
        if (tag != null){
            processAssetByRFID(tag.getTagIdHex());
        }
    }

    @Override
    protected void attachHwScannerListeners() {
        super.attachHwScannerListeners();

        if (hwScanner != null){
            // Registers three callbacks: tags read, a failed read, and UHF overheating, which goes
            // to handleUHFOverheated. A failed read is only logged.
            hwScanner.setScannerTagEventListeners(
                    epcArray -> {
                        // Every EPC in the batch is logged, even though only one of them is looked
                        // up below.
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Tags scanned: count = " + epcArray.size());
                        Stream.of(epcArray).forEach(epc -> Crashlytics.getInstance().log(Log.DEBUG, TAG, "Tags scanned: EPC = " + epc));
                        // Only the first tag scanned is processed
                        if (!epcArray.isEmpty()){
                            // Takes the first EPC in list order, so for a batch [A, B, C] only A
                            // is looked up and B and C are only logged.
                            String epcStr = Stream.of(epcArray).findFirst().orElse("");
                            processAssetByRFID(epcStr);
                        }
                    },
                    () -> {
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Tag scan failed.");
                    },
                    this::handleUHFOverheated);
        }
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] byteArray, String scanData) {
        // The base class handles the scan first. Scan data that ScanHelper reads as a virtual gate
        // is stored as the work item's checkpoint barcode and commits straight away, with no asset
        // lookup.
        super.BarcodeProcessGeneric(byteArray, scanData);
        try {
            if (ScanHelper.isVirtualGate(scanData)) {
                OpenItemData.getInstance().currentWorkItem.checkpointBarcode = scanData;

                commitWorkItem();
            } else {
                // Accept ID documents
                if (input_scanAssetControl != null){
                    // The scan is first tried as a person's ID document. A result with an
                    // identification number opens a confirmation dialog. Its OK button stores the
                    // person under "person" in the work item and shows the person in the scan
                    // control.
                    ScanHelper.getPersonFromBarcode(this, byteArray, scanData, basicPerson -> {
                        if (basicPerson != null && !StringHelper.isNullOrEmpty(basicPerson.PersonIdentificationNumber)){
                            new OpenItemAlertDialog.Builder(this)
                                    .setTitle("Person Identified")
                                    .setMessage(basicPerson._display())
                                    .setPrimaryAction(new OpenItemActionButton("OK", (dialog, which) -> {
                                        dialog.dismiss();
                                        OpenItemData.getInstance().currentWorkItem.appendAdditionalData("person", basicPerson);

                                        input_scanAssetControl.setDisplayItem(basicPerson);
                                    }))
                                    .create().show();
                        } else if (!StringHelper.isNullOrEmpty(scanData) && scanData.length() >= 3 && scanData.length() <= 100) {
                            processAssetByBarcode(scanData);
                            OpenItemData.getInstance().currentWorkItem.setDataChanged();
                        }
                    });
                }
            }

        } catch (Exception e){
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error AssetTransactionActivity.BarcodeProcessGeneric :" + e.getMessage());
            Crashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Looks the value up as a barcode or user GUID. Nothing happens when the layout has no scan
     * control.
     */
    private void processAssetByBarcode(String barcode){
        if (input_scanAssetControl != null){
            RealmHelper.findAssetByBarcodeOrUserGuidWithCallback(realm, this, barcode, asset -> {
                if (asset == null){
                    // An unmatched barcode matters only while no asset is in progress. A second
                    // unknown barcode leaves the first new asset as it is.
                    if (assetContract == null){
                        if (isAddAsset()) {
                            // In add mode, a new active asset gets a random GUID, and the scanned
                            // value is used as both its barcode and its display name. The scan
                            // control and asset-name field are then made visible so the user can
                            // photograph and name it.
                            String newGuid = UUID.randomUUID().toString();
                            assetContract = new AssetContract();
                            assetContract.realmSet$AssetGuid(newGuid);
                            assetContract.realmSet$Barcode(barcode);
                            assetContract.realmSet$DisplayName(barcode);
                            assetContract.realmSet$Active(true);

                            if (input_scanAssetControl != null){
                                input_scanAssetControl.setVisibility(View.VISIBLE);
                                input_scanAssetControl.setOpenItemPhotoControlListener(this);
                                input_scanAssetControl.setDisplayItem(assetContract);
                            }
                            if (input_asset_name != null ){
                                input_asset_name.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // Outside add mode, an unknown barcode only opens a dialog titled with
                            // the list item's asset display name plus " not Found", with the
                            // barcode as its message.
                            new OpenItemAlertDialog.Builder(this)
                                    .setTitle(OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameAsset() + " not Found")
                                    .setMessage(barcode)
                                    .setPrimaryAction(new OpenItemActionButton("OK", (dialog, which) -> {
                                        dialog.dismiss();
                                    }))
                                    .create().show();
                        }
                    }
                } else {
                    // When the layout has a serial-number field, a matched barcode only fills that
                    // field and the asset is not assigned. Without the field, the matched asset
                    // fills the whole form.
                    if (input_serialNumber != null){
                        input_serialNumber.setValue(barcode);
                    } else {
                        assignAsset(asset);
                    }
                }
            });
        }
    }

    private void processAssetByRFID(String rfidStr){
        try {
            if (hwScanner != null){
                // The beep plays before the lookup, so the user hears it whether or not the tag
                // matches an asset.
                hwScanner.playScanBeep();
            }
            RealmHelper.findAssetByBarcodeOrUserGuidWithCallback(realm, this, rfidStr, asset -> {
                if (asset == null){
                    if (isAddAsset()) {
                        // In add mode, a new asset is created only while none is in progress, with
                        // the tag as both its barcode and its RFID. The RFID field and scan
                        // control are updated for every unknown tag. So after tags A and then B,
                        // the field shows B while assetContract still holds A.
                        if (assetContract == null) {
                            assetContract = new AssetContract();
                            assetContract.realmSet$AssetGuid(UUID.randomUUID().toString());
                            assetContract.realmSet$Barcode(rfidStr);
                            assetContract.realmSet$RFID(rfidStr);
                        }

                        if (input_RFID != null){
                            input_RFID.setValue(rfidStr);
                        }
                        if (input_scanAssetControl != null){
                            input_scanAssetControl.setDisplayItem(assetContract);
                        }
                    } else {
                        // Outside add mode, an unknown tag only shows a toast with the asset
                        // display name and the tag value.
                        Toast.makeText(getContext(), OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameAsset() + " not found. RFID : " + rfidStr, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A matched asset with no RFID yet takes the scanned tag. This happens before
                    // assignAsset, so the RFID field shows the new value.
                    if (StringHelper.isNullOrEmpty(asset.realmGet$RFID())){
                        asset.realmSet$RFID(rfidStr);
                    }
                    assignAsset(asset);
                }
            });
        } catch (Exception e){
            // Exceptions thrown inside this try are logged and passed to ExceptionHelper, so a
            // failed lookup does not end the activity.
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error AssetTransactionActivity.processAssetByRFID :" + e.getMessage());
            ExceptionHelper.handleException(getContext(), e);
        }
    }

    /**
     * Makes the asset current and copies its values into every control the layout has. It is
     * called for a preselected intent asset, for a matched RFID tag, and for a matched barcode
     * when there is no serial-number field.
     */
    private void assignAsset(AssetContract asset){
        if (asset != null){
            assetContract = asset;

            if (input_scanAssetControl != null){
                // The scan control shows the asset only when it is still empty, so an asset
                // already shown there stays. Its required flag is cleared at the same time.
                if (input_scanAssetControl.getDisplayItem() == null){
                    input_scanAssetControl.required = false; // reset to not required
                    input_scanAssetControl.setDisplayItem(asset);
                }
            }
            // The lookup, radio and category controls are filled only when the asset has a
            // non-empty value. An empty value keeps whatever the control already shows, even from
            // an earlier asset.
            if (input_assetCondition != null && !StringHelper.isNullOrEmpty(asset.realmGet$Condition())){
                input_assetCondition.setDisplayItem(asset.realmGet$Condition(), asset.realmGet$Condition());
            }
            if (input_assetConditionRadio != null && !StringHelper.isNullOrEmpty(asset.realmGet$Condition())){
                input_assetConditionRadio.setValue(asset.realmGet$Condition());
            }
            if (input_assetServiceCode != null && !StringHelper.isNullOrEmpty(asset.realmGet$ServiceCode())){
                input_assetServiceCode.setValue(asset.realmGet$ServiceCode());
            }
            if (input_assetMajorCategory != null && !StringHelper.isNullOrEmpty(asset.realmGet$MajorCategory())){
                input_assetMajorCategory.setDisplayItem(asset.realmGet$MajorCategory(), asset.realmGet$MajorCategory());
            }
            if (input_assetMinorCategory != null && !StringHelper.isNullOrEmpty(asset.realmGet$MinorCategory())){
                input_assetMinorCategory.setDisplayItem(asset.realmGet$MinorCategory(), asset.realmGet$MinorCategory());
            }
            // Customer and contact are resolved by ID and contact number, and each control is
            // filled only when its lookup finds a record.
            if (input_customer_id != null && !StringHelper.isNullOrEmpty(asset.realmGet$CustomerID())){
                RealmHelper.findCustomerByID(this, asset.realmGet$CustomerID(), "", (customer) -> {
                    if (customer != null){
                        input_customer_id.setDisplayItem(customer);
                    }
                });
            }
            if (input_contact != null && !StringHelper.isNullOrEmpty(asset.realmGet$ContactNumber())){
                RealmHelper.findContactByContactNumber(asset.realmGet$ContactNumber(), (contact) -> {
                    if (contact != null){
                        input_contact.setDisplayItem(contact);
                    }
                });
            }
            if (input_user != null && !StringHelper.isNullOrEmpty(asset.realmGet$UserGuid())){
                UserContract userContract = asset.getUserUserContractBasic();
                // If AssetName passes isValidSAID and the user has a photo URL, the user's own
                // display name is kept, along with the photo from getPhotoUrl(true). Otherwise,
                // outside add mode, the user is shown with the asset's name and photo. The control
                // is hidden when the asset yields no user contract.
                if (userContract != null && StringHelper.isValidSAID(asset.realmGet$AssetName()) &&
                        !StringHelper.isNullOrEmpty(userContract.getPhotoUrl())){
                    Log.i(TAG, "keep defaults");
                    userContract._set_display(asset.realmGet$UserDisplayName());
                    userContract.setPhotoUrl(userContract.getPhotoUrl(true));

                } else if (userContract != null && !isAddAsset() ){
                    userContract._set_display(asset.realmGet$AssetName());
                    userContract.setPhotoUrl(asset.getPhotoUrl());
                }
                if (userContract != null){
                    input_user.setVisibility(View.VISIBLE);
                    input_user.setDisplayItem(userContract);
                } else {
                    input_user.setVisibility(View.GONE);
                }
            }
            // This runs only in add mode and only while the scan control is not visible. An asset
            // without an image makes the photo required and sends photo events to this activity.
            // An asset with an image instead gets a listener whose scan tap opens the photo full
            // screen.
            if (input_scanAssetControl != null && input_scanAssetControl.getVisibility() != View.VISIBLE && isAddAsset()){
                if (!asset.hasImage()){
                    input_scanAssetControl.required = true; // ensure has image
                    input_scanAssetControl.photoRequired = true;
                    input_scanAssetControl.setOpenItemPhotoControlListener(AssetTransactionActivity.this);
                } else {
                    OpenItemScanControl.OpenItemScanControlListener openItemScanControlListener =
                            new OpenItemScanControl.OpenItemScanControlListener() {
                                @Override
                                public void onOpenItemControlTap(OpenItemPhotoControl photoControl) {

                                }

                                @Override
                                public void onOpenItemScanControlScanClicked(OpenItemScanControl scanControl) {
                                    try {
                                        // The asset's photo URL is passed under "image_path". Any
                                        // failure to open the viewer is recorded rather than
                                        // thrown back into the control.
                                        Intent imageViewIntent = new Intent(AssetTransactionActivity.this.getContext(), FullScreenImageActivity.class);
                                        imageViewIntent.putExtra("image_path", asset.getPhotoUrl());
                                        AssetTransactionActivity.this.startActivity(imageViewIntent);
                                    } catch (Exception e) {
                                        Crashlytics.getInstance().recordException(e);
                                    }
                                }

                                @Override
                                public void onOpenItemScanControlDescriptionClicked(OpenItemScanControl scanControl) {

                                }
                                @Override
                                public void onOpenItemControlPhotoTaken(OpenItemPhotoControl photoControl) {

                                }
                                @Override
                                public void onOpenItemControlPhotoButtonClicked(OpenItemPhotoControl photoControl) {

                                }

                                @Override
                                public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object value, boolean reRender) {

                                }

                                @Override
                                public void onOpenItemInputControlValidClick(OpenItemInputControl control, View view) {

                                }
                            };

                    input_scanAssetControl.setOpenItemScanControlListener(openItemScanControlListener);
                }
                input_scanAssetControl.setVisibility(View.VISIBLE);
                input_scanAssetControl.setDisplayItem(asset);
            }
            // Unlike the guarded lookups above, these fields are always overwritten from the
            // asset, even with null or empty values. So assigning a second asset clears what the
            // first one filled in.
            if (input_serialNumber != null){
                input_serialNumber.setValue(asset.realmGet$SerialNumber());
            }
            if (input_RFID != null){
                input_RFID.setValue(asset.realmGet$RFID());
            }
            if (input_description != null){
                input_description.setValue(asset.realmGet$AssetDescription());
            }
            if (input_asset_name != null ){
                input_asset_name.setValue(asset.realmGet$AssetName());
            }
            if (input_contact_number != null){
                input_contact_number.setValue(asset.realmGet$ContactNumber());
            }
            if (input_purchaseDate != null ){
                input_purchaseDate.setDisplayItem(asset.realmGet$PurchaseDate());
            }
            if (input_purchasePrice != null ){
                input_purchasePrice.setValue(asset.realmGet$PurchasePrice().toString());
            }

        }
    }

    // Commit changed data
    @Override
    protected void commitWorkItem(){
        if (input_scanAssetControl != null && assetContract != null){
            if (!OpenItemData.getInstance().currentWorkItem.cancelled){
                if (assetContract != null && input_scanAssetControl != null && input_scanAssetControl.getPhotoTaken()) {
                    // A new photo is stored under the current work item's GUID, together with the
                    // Base64 image taken by the scan control.
                    assetContract.realmSet$PhotoGuid(OpenItemData.getInstance().currentWorkItem.workItemGuid.toString());
                    assetContract.realmSet$PhotoData(input_scanAssetControl.getPhotoBase64Image());
                }
                if (assetContract != null && input_assetCondition != null && input_assetCondition.selectedLookupItem != null){
                    assetContract.realmSet$Condition(input_assetCondition.selectedLookupItem._id());
                }
                // The radio is written after the lookup, so when a layout has both, the radio's
                // condition wins.
                if (assetContract != null && input_assetConditionRadio != null && input_assetConditionRadio.getValue() != null){
                    assetContract.realmSet$Condition(input_assetConditionRadio.getValue().toString());
                }
                if (input_assetServiceCode != null && input_assetServiceCode.getValue() != null ){
                    assetContract.realmSet$ServiceCode(input_assetServiceCode.getValue().toString());
                }
                if (input_customer_id != null && input_customer_id.getValue() != null ){
                    assetContract.realmSet$CustomerID(input_customer_id.getValue()._id());
                }
                if (assetContract != null && input_assetMajorCategory != null && input_assetMajorCategory.selectedLookupItem != null){
                    assetContract.realmSet$MajorCategory(input_assetMajorCategory.selectedLookupItem._id());
                }
                if (assetContract != null && input_assetMinorCategory != null && input_assetMinorCategory.selectedLookupItem != null){
                    assetContract.realmSet$MinorCategory(input_assetMinorCategory.selectedLookupItem._id());
                }
                // The serial number is read from the control's label text, which is where
                // processAssetByBarcode and assignAsset put it with setValue.
                if (assetContract != null && input_serialNumber != null && !TextUtils.isEmpty(input_serialNumber.tvValueLabel.getText())){
                    assetContract.realmSet$SerialNumber(input_serialNumber.tvValueLabel.getText().toString());
                }
                if (assetContract != null && input_description != null && input_description.getValue() != null
                        && !TextUtils.isEmpty(input_description.getValue().toString())){
                    assetContract.realmSet$AssetDescription(input_description.getValue().toString());
                }
                if (assetContract != null && input_asset_name != null && input_asset_name.getValue() != null
                        && !TextUtils.isEmpty(input_asset_name.getValue().toString())){
                    assetContract.realmSet$AssetName(input_asset_name.getValue().toString());
                }
                if (assetContract != null && input_contact_number != null && input_contact_number.getValue() != null
                        && !TextUtils.isEmpty(input_contact_number.getValue().toString())){
                    assetContract.realmSet$ContactNumber(input_contact_number.getValue().toString());
                }
                // Purchase date and price are written whenever their controls exist, so an empty
                // control clears the asset's stored value.
                if (assetContract != null && input_purchaseDate != null ){
                    assetContract.realmSet$PurchaseDate(input_purchaseDate.selectedDate);
                }
                if (assetContract != null  && input_purchasePrice != null ){
                    assetContract.realmSet$PurchasePrice((Double)input_purchasePrice.getValue());
                }

                if (assetContract != null && input_user != null && input_user.getValue() != null ){
                    assetContract.realmSet$UserGuid(input_user.getValue()._id());
                }

                // Check if selected to return data
                if (origin.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {
                    Intent intent = new Intent();
                    intent.putExtra(GenericSelectionActivity.PROPERTY_SELECTED, assetContract);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    return;
                } else {

                    // Otherwise the asset is attached to the work item under "asset".
                    // copyToRealmOrUpdate then inserts it, or updates the stored object with the
                    // same primary key, inside one Realm transaction.
                    OpenItemData.getInstance().currentWorkItem.appendAdditionalData("asset", assetContract);

                    realm.beginTransaction();
                    realm.copyToRealmOrUpdate(assetContract);
                    realm.commitTransaction();
                }
            }
        }
        // Reached after a save, and also when the work item is cancelled or no asset or scan
        // control exists. The base commit therefore runs even when the asset was not touched.
        super.commitWorkItem();
    }

    /**
     * NFC being switched off needs no handling on this screen, so the override does nothing.
     */
    @Override
    public void onNfcDisabled() {}

}
