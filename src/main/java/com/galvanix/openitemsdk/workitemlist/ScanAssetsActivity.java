/*
 * Shows one scan row per asset expected for the current work item, marks rows as barcodes or RFID
 * tags are read, and then writes the verified assets back to the work item's case. onCreate picks
 * the expected assets from the work item's customer, user or case and adds a row for each through
 * addAssetControl. Barcode input reaches processAssetByBarcode through BarcodeProcessGeneric, and
 * tag reads reach processAssetByRFID; both fill the matching row or add a new one. The done button
 * runs handleFinished, which can record unverified rows as missing before handleDone replaces the
 * case's asset list and finishes with RESULT_OK. The rows list, the Realm opened in onCreate and
 * closed in onDestroy, and the shared work item in OpenItemData are the state these methods share.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemAlertDialog;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemScanAssetControl;
import com.galvanix.openitemsdk.controls.OpenItemScanControl;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.AssetContract;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerTagEventListener;
import com.galvanix.openitemsdk.helpers.tags.DataTag;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Activity to handle scanning Asset Barcodes and RFIDs
 * <p>
 */
public class ScanAssetsActivity extends ScanBaseActivity {

    /**
     * Visibility flags applied by updateValidCount; onCreate sets the valid count to shown and the
     * invalid count to hidden.
     */
    private boolean isInvalidCountHidden;
    private boolean isValidCountHidden;
    //class cache variables
    public static String PROPERTY_NUMBER_OF_ASSETS = "PROPERTY_NUMBER_OF_ASSETS";

    /**
     * The Number of Assets required
     */
    public int numberOfAssets = 1;
    /**
     * Every asset row in screen order. The valid and invalid counts, validate and scan matching
     * all walk this list, and addAssetControl is the only method here that adds to it.
     */
    protected ArrayList<OpenItemScanControl> arrayOfScanAssets = new ArrayList<>();
    protected LinearLayout lin_Assets_repeater;
    /**
     * Opened in onCreate and closed in onDestroy; every RealmHelper lookup in this class that
     * takes a Realm is given this one.
     */
    private Realm realm;
    private TextView tvValidCount;
    private TextView tvInvalidCount;
    /**
     * Position in the list last cycled by tapping a count label. The valid and invalid taps share
     * it, so switching between them carries on from the other list's position or wraps to 0.
     */
    private int currentViewIndex = -1;
    private ScrollView scrollView;
    /**
     * Set true only when rows come from a user or from the work item's scan items;
     * processAssetByBarcode then offers to take on an unknown barcode instead of just reporting
     * it.
     */
    private boolean allowAssetTakeOn = false;
    /**
     * Assets that "Record missing" marked. Their rows are made valid only so that the done step
     * goes ahead; the done step leaves them out of the case's assets.
     */
    private final ArrayList<AssetContract> missingAssets = new ArrayList<>();

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAG = "ScanAssetActivity";
        isValidCountHidden = false;
        isInvalidCountHidden = true;

        // The Realm and the layout are set up before super.onCreate runs. If either throws, an
        // error dialog is shown and onCreate carries on, and the view lookups below are
        // null-checked.
        try {
            realm = Realm.getDefaultInstance();
            setContentView(R.layout.activity_scan_assets);
        } catch (Exception e) {
            Log.e(TAG, "onCreate", e);
            OpenItemAlertDialog alertDialog = new OpenItemAlertDialog.Builder(this)
                    .setTitle("Error")
                    .setMessage("An error in onCreate. setContentView")
                    .setPrimaryAction(new OpenItemActionButton("Ok", (dialog, which) -> dialog.dismiss()))
                    .create();
            alertDialog.show();
        }

        // Read the required number of assets from the intent
        Intent myIntent = getIntent();
        // The required count stays at 1 when there is no intent or no extra, and getIntExtra also
        // falls back to 1.
        if (null != myIntent && myIntent.hasExtra(PROPERTY_NUMBER_OF_ASSETS)) {
            this.numberOfAssets = myIntent.getIntExtra(PROPERTY_NUMBER_OF_ASSETS, 1);
        }

        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            Log.e(TAG, "onCreate", e);
            OpenItemAlertDialog alertDialog = new OpenItemAlertDialog.Builder(this)
                    .setTitle("Error")
                    .setMessage("An error in super.onCreate.")
                    .setPrimaryAction(new OpenItemActionButton("Ok", (dialog, which) -> dialog.dismiss()))
                    .create();
            alertDialog.show();
        }

        scrollView = findViewById(R.id.scroll);

        // The done button goes through handleFinished rather than handleDone, so unverified rows
        // are dealt with before the screen can finish.
        if (null != btnDone) {
            btnDone.setOnClickListener(v -> handleFinished());
        }

        tvValidCount = findViewById(R.id.tv_valid_count);
        if (null != tvValidCount) {
            tvValidCount.setOnClickListener(v -> {

                Crashlytics.getInstance().log(Log.DEBUG, TAG, "tvValidCount onClick");

                ArrayList<OpenItemScanControl> validControls = getValidControls(arrayOfScanAssets);
                if (null == validControls || validControls.isEmpty()) {
                    return;
                }

                // Steps through the valid rows and wraps. With 3 valid rows the index goes from -1
                // to 0, 1, 2 and then back to 0; if the list has shrunk below the index, it also
                // restarts at 0.
                if (validControls.size() - 1 > currentViewIndex) {
                    currentViewIndex++;
                } else {
                    currentViewIndex = 0;
                }

                View view = validControls.get(currentViewIndex);
                UIHelper.scrollToView(scrollView, view);
            });
        }

        tvInvalidCount = findViewById(R.id.tv_invalid_count);
        if (null != tvInvalidCount) {
            tvInvalidCount.setOnClickListener(v -> {

                Crashlytics.getInstance().log(Log.DEBUG, TAG, "tvInvalidCount onClick");

                ArrayList<OpenItemScanControl> invalidControls = getInvalidControls(arrayOfScanAssets);
                if (null == invalidControls || invalidControls.isEmpty()) {
                    return;
                }

                // Same cycling over the invalid rows, using the same index as the valid count tap.
                if (invalidControls.size() - 1 > currentViewIndex) {
                    currentViewIndex++;
                } else {
                    currentViewIndex = 0;
                }

                View view = invalidControls.get(currentViewIndex);
                UIHelper.scrollToView(scrollView, view);
            });
        }

        lin_Assets_repeater = findViewById(R.id.lin_repeater);
        // The row source is the first one set: the customer, then the user, then the case's
        // assets, then the work item's scan items. If none is set, no rows are added and take-on
        // stays off.
        if (null != lin_Assets_repeater) {

            // add list of Asset to check based on Customer
            if (null != OpenItemData.getInstance().currentWorkItem
                    && null != OpenItemData.getInstance().currentWorkItem.Customer) {

                if (null != tvWorkItemTitle) {
                    tvWorkItemTitle.setText(OpenItemData.getInstance().currentWorkItem.Customer.realmGet$CustomerName());
                }

                String customerId = OpenItemData.getInstance().currentWorkItem.Customer._id();
                // On API 24 and above each found asset gets a row. Below that the found assets are
                // walked with a Stream, so each still gets a row for this customer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    RealmHelper.findAssetsByCustomerID(realm, customerId, assets -> assets.forEach(this::addAssetControl));
                } else {
                    RealmHelper.findAssetsByCustomerID(realm, customerId, assets -> Stream.of(assets).forEach(this::addAssetControl));
                }

                allowAssetTakeOn = false;
            } else if (null != OpenItemData.getInstance().currentWorkItem
                    && null != OpenItemData.getInstance().currentWorkItem.User) {

                if (null != tvWorkItemTitle) {
                    tvWorkItemTitle.setText(OpenItemData.getInstance().currentWorkItem.User.realmGet$DisplayName());
                }

                String userGuid = OpenItemData.getInstance().currentWorkItem.User._id();
                // Same API split as the customer branch: below API 24 the user's assets are added
                // through a Stream.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    RealmHelper.findAssetsByUserGuidWithCallback(realm, userGuid, assets -> assets.forEach(this::addAssetControl));
                } else {
                    RealmHelper.findAssetsByUserGuidWithCallback(realm, userGuid, assets -> Stream.of(assets).forEach(this::addAssetControl));
                }

                allowAssetTakeOn = true;
            } else if (null != OpenItemData.getInstance().currentWorkItem
                    && null != OpenItemData.getInstance().currentWorkItem.caseContract
                    && null != OpenItemData.getInstance().currentWorkItem.caseContract.Assets) {
                // The title only changes to "Scan Assets" when the case has a customer name.
                if (null != tvWorkItemTitle && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CustomerName())) {
                    tvWorkItemTitle.setText("Scan Assets");
                }
                // One row for each entry in the case's own asset list, in that order.
                for (AssetContract item : OpenItemData.getInstance().currentWorkItem.caseContract.Assets) {
                    addAssetControl(item);
                }
                allowAssetTakeOn = false;
            } else if (null != OpenItemData.getInstance().currentWorkItem
                    && null != OpenItemData.getInstance().currentWorkItem.workItemListItem
                    && null != OpenItemData.getInstance().currentWorkItem.workItemListItem.ScanItems) {

                // This branch adds no rows. Assets appear only as they are scanned, and take-on is
                // allowed.
                if (null != tvWorkItemTitle && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemDescription)) {
                    tvWorkItemTitle.setText(OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemDescription);
                }
                allowAssetTakeOn = true;
            }

            attachOpenItemControls(lin_Assets_repeater);
        }

        // Counts are refreshed again in onResume and after each scan or activity result.
        updateValidCount();

        attachHwScannerListeners();

        //Allow manual assignment of Checkpoint with Phones when top is tapped
        if (!ScanHelper.isHardwareScanner() && null != tvWorkItemTitle) {
            // On devices without a hardware scanner, tapping the title starts a camera scan under
            // the generic barcode request code.
            tvWorkItemTitle.setOnClickListener(v -> {
                lastScanRequestCode = OpenItemSDK.REQUEST_CODE_BARCODE_GENERIC;
                scanWithCamera();
            });
        }
    }

    @Override
    protected void attachHwScannerListeners() {
        super.attachHwScannerListeners();

        // register the listeners
        if (null != hwScanner) {
            // Routes the hardware reader's tag results to the three listeners declared below;
            // nothing is registered when the base class has not set hwScanner.
            hwScanner.setScannerTagEventListeners(tagReaderSuccessListener, tagReaderFailureListener, tagReaderCriticalErrorListener);
        }
    }

    // Tag Scan - OnSuccess Scan
    ScannerTagEventListener.TagReaderSuccessListener tagReaderSuccessListener = tagData -> {

        //region Debug Tag Scanner data
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Tags scanned: count = " + tagData.size());
        // Every EPC in the batch is logged first. Then each tag is passed to processAssetByRFID on
        // its own, so a batch of N tags leads to N lookups.
        Stream.of(tagData)
                .forEach(tagEPC -> Crashlytics.getInstance().log(Log.DEBUG, TAG, "Tags scanned: EPC = " + tagEPC));
        //endregion

        // process each scanned tag as an asset RFID
        Stream.of(tagData).forEach(ts -> ScanAssetsActivity.this.processAssetByRFID(ts));
    };

    // Tag Scan - OnFailure Scan
    ScannerTagEventListener.TagReaderFailureListener tagReaderFailureListener = () -> {
        // A failed read is only logged; no row or count changes.
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Tag scan failed.");
        return;
    };

    // Tag Scan - Critical Error
    ScannerTagEventListener.TagReaderCriticalErrorListener tagReaderCriticalErrorListener = ScanAssetsActivity.this::handleUHFOverheated;

    @Override
    public void onResume() {
        super.onResume();

        // Rows may have changed while another screen was on top, for example a take-on or a
        // transaction activity, so the labels are rewritten.
        updateValidCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm only if onCreate obtained one and it is still open.
        if (null != realm && !realm.isClosed()) {
            realm.close();
        }
    }

    // create a new Asset Control
    protected OpenItemScanAssetControl addAssetControl(AssetContract item) {
        // Builds a required row tagged with the asset and named by its id. The row starts with no
        // display item, which is what scans check to tell a waiting row from a scanned one;
        // callers that have already matched the asset set it right after. When the asset has no
        // photo guid, the placeholder is read from currentWorkItem.workItemListItem, so that must
        // be set.
        OpenItemScanAssetControl value_Assets = new OpenItemScanAssetControl(lin_Assets_repeater.getContext(), null);
        value_Assets.showPhoto = true;
        value_Assets.tvValue.setHint(item._display());
        value_Assets.setTag(item);
        value_Assets.name = item._id();
        value_Assets.required = true;
        if (!StringHelper.isNullOrEmpty(item.realmGet$PhotoGuid())) {
            value_Assets.setPhotoUrl(item.getPhotoUrl());
        } else {
            value_Assets.setPhotoPlaceHolderResource(OpenItemData.getInstance().currentWorkItem.workItemListItem.assetPlaceholderPhoto());
        }
        lin_Assets_repeater.addView(value_Assets);
        // Joining this list is what makes the row count toward the totals. Each new row also
        // registers a scan item for its barcode with a blank status.
        arrayOfScanAssets.add(value_Assets);

        // add as scanned item of zero quantity
        OpenItemData.getInstance().currentWorkItem
                .addScanItem(getResources().getString(R.string.asset),
                        item.realmGet$Barcode(),
                        "",
                        0,
                        1);

        // An empty status matches none of the string resources in the colour helpers, so the row
        // gets black text on a transparent background.
        setControlStatus(value_Assets, "");
        return value_Assets;
    }

    @Override
    public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object value, boolean isDone) {
        try {
            // Only an asset value on a scan row counts as a verification here: it records a
            // verified scan item and gives the row the success colours. Anything else goes to the
            // base class. Any exception is logged and swallowed, so a failed update leaves the row
            // as it was.
            if (control instanceof OpenItemScanControl && value instanceof AssetContract) {
                OpenItemData.getInstance().currentWorkItem
                        .addScanItem(getResources().getString(R.string.asset),
                                ((AssetContract) value).realmGet$Barcode(),
                                getResources().getString(R.string.verified),
                                1,
                                0);
                setControlStatus((OpenItemScanControl) control, getResources().getString(R.string.verified));
            } else {
                super.onOpenItemInputControlValueChanged(control, value, isDone);
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error ScanAssetsActivity.onOpenItemInputControlValueChanged :" + e.getMessage());
            Crashlytics.getInstance().recordException(e);
        }
    }

    //region //Controls Validation
    @Override
    protected boolean validate() {
        // Passes only when no row is invalid, so a screen with no rows at all also passes.
        return (getInvalidCount(arrayOfScanAssets) == 0);
    }

    /**
     * Handle Finished Verifying
     */
    private void handleFinished() {
        // With 10 rows of which 7 are valid, the message reads "7/10 verified." then "3 unknown.",
        // and the third button reads "Record 3 missing".
        if (!validate()) {
            AlertDialog.Builder alert_builder = new AlertDialog.Builder(this);
            alert_builder.setTitle("Verification Incomplete");
            alert_builder.setMessage(getValidCount(arrayOfScanAssets) + "/" + arrayOfScanAssets.size() + " verified.\n" + getInvalidCount(arrayOfScanAssets) + " unknown.");

            alert_builder.setPositiveButton("Resume Later", (dialog, which) -> {
                dialog.dismiss();
                // handleDone is not run on this path, so the case's asset list is left unchanged
                // when the work item is cancelled.
                cancelWorkItem();
            });

            alert_builder.setNeutralButton("Cancel", (dialog, which) -> dialog.dismiss());

            alert_builder.setNegativeButton("Record " + getInvalidCount(arrayOfScanAssets) + " missing", (dialog, which) -> {
                dialog.dismiss();

                // update any remaining items as missing
                ArrayList<OpenItemScanControl> invalidControls = getInvalidControls(arrayOfScanAssets);
                // Each invalid row is sent through the barcode path with its asset id, added to
                // missingAssets, logged as a missing scan item and coloured as missing. handleDone
                // then checks validate again and returns without finishing if any row is still
                // invalid.
                for (OpenItemScanControl value_Assets : invalidControls) {
                    AssetContract item = (AssetContract) value_Assets.getTag();
                    // The id goes through the whole barcode path, including the base class
                    // handling and the virtual gate check in processAssetByBarcode.
                    BarcodeProcessGeneric(null, item._id());
                    missingAssets.add(item);
                    OpenItemData.getInstance().currentWorkItem
                            .addScanItem(getResources().getString(R.string.asset),
                                    item._id(),
                                    getResources().getString(R.string.missing),
                                    1,
                                    0);
                    setControlStatus(value_Assets, getResources().getString(R.string.missing));
                }
                handleDone();
            });

            AlertDialog alert = alert_builder.create();
            alert.show();
        } else {
            handleDone();
        }
    }

    @Override
    protected void cancelWorkItem() {
        super.cancelWorkItem();
    }

    private void handleDone() {
        // When a row is still invalid or there is no work item, the only result is a debug log;
        // the screen stays open.
        if (!validate() || null == OpenItemData.getInstance().currentWorkItem) {
            Log.d(TAG, "handleDone: validate() = " + validate() + " OpenItemData.getInstance().currentWorkItem = " + OpenItemData.getInstance().currentWorkItem);
            return;
        }
        // Marks the work item as not cancelled before its asset list is rebuilt.
        OpenItemData.getInstance().currentWorkItem.cancelled = false;

        // add the control values to the work item caseContract Assets
        ArrayList<AssetContract> assets = new ArrayList<>();

        // Check if this is an Enter or Leave Work Item to determine if ReturnedDate should be set
        boolean isEnter = (null != OpenItemData.getInstance().currentWorkItem
                && OpenItemData.getInstance().currentWorkItem.workItemListItem.isEnter());

        // isEnter dereferences workItemListItem without a check, so it must be set here. Each
        // valid row's asset gets the row photo as base64 and, for an enter item, a ReturnedDate of
        // now.
        ArrayList<OpenItemScanControl> validControls = getValidControls(arrayOfScanAssets);
        for (OpenItemScanControl value_Assets : validControls) {
            AssetContract item = (AssetContract) value_Assets.getTag();
            // The check compares against the same asset objects that were added to missingAssets
            // from the row tags.
            if (missingAssets.contains(item)) {
                continue;
            }
            item.setImageBase64(value_Assets.getPhotoBase64Image());
            if (isEnter) {
                item.realmSet$ReturnedDate(new Date());
            }
            assets.add(item);
        }
        // The case's asset list is replaced by only the verified assets. Rows that never became
        // valid, and rows recorded missing, are left out.
        if (null != OpenItemData.getInstance().currentWorkItem.caseContract) {
            // When there is no case, the list built above is dropped, but the result is still
            // RESULT_OK.
            OpenItemData.getInstance().currentWorkItem.caseContract.Assets = assets;
        }

        // The result intent carries no extras; the assets are passed only through the shared work
        // item's case.
        setResult(RESULT_OK, new Intent());
        finish();
    }
    //endregion

    private void updateValidCount() {

        // Visibility comes from the flags first, then both labels are rewritten, for example
        // "Valid: 4" and "Invalid: 2". Either label may be absent from the layout.
        if (null != tvValidCount) {
            tvValidCount.setVisibility(isValidCountHidden ? View.GONE : View.VISIBLE);
        }
        if (null != tvInvalidCount) {
            tvInvalidCount.setVisibility(isInvalidCountHidden ? View.GONE : View.VISIBLE);
        }
        if (null != tvValidCount) {
            tvValidCount.setText("Valid: " + getValidCount(arrayOfScanAssets));
        }
        if (null != tvInvalidCount) {
            tvInvalidCount.setText("Invalid: " + getInvalidCount(arrayOfScanAssets));
        }
    }

    /**
     * Returns the number of Valid Asset Controls.
     */
    private int getValidCount(ArrayList<OpenItemScanControl> listOfAssets) {
        ArrayList<OpenItemScanControl> validControls = getValidControls(listOfAssets);
        // getValidControls returns an empty list when it fails, so the count falls to 0 rather
        // than throwing.
        return (null != validControls) ? validControls.size() : 0;
    }

    /**
     * Returns the number of Invalid Asset Controls.
     */
    private int getInvalidCount(ArrayList<OpenItemScanControl> listOfAssets) {
        ArrayList<OpenItemScanControl> invalidControls = getInvalidControls(listOfAssets);
        return (null != invalidControls) ? invalidControls.size() : 0;
    }

    /**
     * Returns an ArrayList of the valid Asset Controls
     */
    private ArrayList<OpenItemScanControl> getValidControls(ArrayList<OpenItemScanControl> listOfAssets) {
        try {
            ArrayList<OpenItemScanControl> validControls = new ArrayList<>();
            for (OpenItemScanControl control : listOfAssets) {
                // A row is taken once even if it appears twice in the source list; whether it
                // counts as valid is decided by the row's own isValid.
                if (control.isValid() && !validControls.contains(control)) {
                    validControls.add(control);
                }
            }
            return validControls;
        } catch (Exception e) {
            // Any exception while walking the rows is reported, and an empty list is returned
            // instead.
            Crashlytics.getInstance().recordException(e);
        }
        return new ArrayList();
    }

    /**
     * Returns an ArrayList of the invalid Asset Controls
     */
    private ArrayList<OpenItemScanControl> getInvalidControls(ArrayList<OpenItemScanControl> listOfAssets) {

        try {
            ArrayList<OpenItemScanControl> invalidControls = new ArrayList<>();
            for (OpenItemScanControl control : listOfAssets) {
                // Mirror of getValidControls, keeping the rows whose isValid is false.
                if (!control.isValid() && !invalidControls.contains(control)) {
                    invalidControls.add(control);
                }
            }
            return invalidControls;
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
        return new ArrayList();
    }

    /**
     * Returns an ArrayList of the display names for each control item.
     *
     * @return A list of the names for the controls passed to it
     */
    private ArrayList<String> getNamesForControls(ArrayList<OpenItemScanControl> listOfScanControls) {
        ArrayList<String> arrayListOfNames = new ArrayList<>();
        int i = 0;

        for (OpenItemScanControl control : listOfScanControls) {
            // Each tag must implement IDisplayItem or be null. A row without a display name is
            // labelled by its zero-based position among all rows, so an unnamed third row becomes
            // "Item 2".
            IDisplayItem tag = (IDisplayItem) control.getTag();
            if ((null != tag) && (!TextUtils.isEmpty(tag._display()))) {
                arrayListOfNames.add(tag._display());
            } else {
                arrayListOfNames.add("Item " + i);
            }
            i++;
        }
        return arrayListOfNames;
    }
    //endregion

    //region //Process New Barcode
    @Override
    protected void BarcodeProcessGeneric(byte[] barcodeData, String barcodeString) {
        // The base class handles the barcode first; the asset lookup runs after it returns.
        super.BarcodeProcessGeneric(barcodeData, barcodeString);
        processAssetByBarcode(barcodeString);
    }

    /**
     * Handles a detected tag by processing its hex id as an RFID
     */
    @Override
    public void onTagScanned(DataTag data) {
        if (null != data) {
            // Tags are matched by their hex id, the same form the tag reader listener passes in.
            processAssetByRFID(data.getTagIdHex());
        }
    }

    /**
     * Process asset for the given RFID
     */
    private void processAssetByRFID(String rfidHex) {
        // Null or empty tag ids are ignored.
        if (StringHelper.isNullOrEmpty(rfidHex)) {
            return;
        }

        //If this is a Checkpoint, process as such
        CheckPointContract checkpoint = findCheckPoint(rfidHex);
        // A tag that is a checkpoint has already been stored on the work item by findCheckPoint,
        // so it is not looked up as an asset.
        if (null != checkpoint) {
            return;
        }

        //If we have already scanned this Asset return
        for (OpenItemScanControl scanAssetControl : arrayOfScanAssets) {
            // The early exit compares the tag with each row's asset id, ignoring case, and only
            // for rows that already hold a display item. A waiting row with the same id falls
            // through to the lookup.
            Object assetAsObj = scanAssetControl.getTag();
            if (assetAsObj instanceof AssetContract) {
                AssetContract itemControl = (AssetContract) assetAsObj;
                if (rfidHex.equalsIgnoreCase(itemControl._id()) && null != scanAssetControl.getDisplayItem()) {
                    return;
                }
            }
        }

        // The toast appears for every tag not yet matched to a scanned row, before the lookup
        // result is known.
        Toast.makeText(getContext(), "RFID Detected : " + rfidHex, Toast.LENGTH_SHORT).show();

        // Get AssetContract by RFID
        RealmHelper.findAssetByBarcodeOrUserGuidWithCallback(realm, this, rfidHex, asset -> {

            // Rows are matched by the found asset's id, not by the tag, so the row holding that
            // asset is filled even when the tag text differs from the id.
            if (null != asset) {

                for (OpenItemScanControl scanAssetControl : arrayOfScanAssets) {
                    Object assetAsObj = scanAssetControl.getTag();
                    if (assetAsObj instanceof AssetContract) {
                        AssetContract itemControl = (AssetContract) assetAsObj;
                        if (asset._id().equalsIgnoreCase(itemControl._id())) {
                            if (null == scanAssetControl.getDisplayItem()) {
                                scanAssetControl.setDisplayItem(asset);
                                OpenItemData.getInstance().currentWorkItem.setDataChanged();
                            }
                            else {
                                //Asset already scanned
                                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Asset Already Scanned: RFID = " + rfidHex);
                            }
                            return;
                        }
                    }
                }

                //Add if not existing
                if (StringHelper.isNullOrEmpty(asset.realmGet$RFID())) {
                    // A new asset takes the scanned tag as its RFID only when it has none. It is
                    // then added as a filled row whatever allowAssetTakeOn holds.
                    asset.realmSet$RFID(rfidHex);
                }
                OpenItemScanAssetControl newControl = addAssetControl(asset);
                newControl.setDisplayItem(asset);
                OpenItemData.getInstance().currentWorkItem.setDataChanged();
            } else {
                // An unknown tag is logged and toasted; no row changes.
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Asset Not Found: RFID = " + rfidHex);
                //Alert Asset Not Found, and do nothing
                Toast.makeText(getContext(), "Asset Not Found: RFID = " + rfidHex, Toast.LENGTH_LONG).show();
            }
        });

        // Counts are refreshed once after the lookup call; the callback itself does not refresh
        // them.
        updateValidCount();
    }

    /**
     * Process asset for the given barcode
     */
    private void processAssetByBarcode(String barcode) {
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "processAssetByBarcode barcodeData = " + barcode);

        //Check if the barcodeData is a virtualGate, submit if so
        if (ScanHelper.isVirtualGate(barcode) && null != OpenItemData.getInstance().currentWorkItem) {
            // A virtual gate barcode is stored as the checkpoint barcode and the work item is
            // committed; no asset lookup happens.
            OpenItemData.getInstance().currentWorkItem.checkpointBarcode = barcode;
            commitWorkItem();
            return;
        }

        // Get AssetContract by Barcode
        AtomicReference<AssetContract> foundOnParent = new AtomicReference<>(null);
        // The reference is read right after this call, so only a result the callback has already
        // stored is seen; otherwise the serial number search below runs.
        RealmHelper.findAssetByBarcodeOrUserGuidWithCallback(realm, this, barcode, foundOnParent::set);

        // If not found, search the Assets of the case by serial number
                if (null != OpenItemData.getInstance().currentWorkItem
                        && null != OpenItemData.getInstance().currentWorkItem.caseContract
                        && null == foundOnParent.get()) {

                    // This search needs caseContract.Assets to be non-null. The first case asset
                    // whose non-empty serial number equals the barcode exactly, case included, is
                    // used.
                    for (AssetContract tempAsset : OpenItemData.getInstance().currentWorkItem.caseContract.Assets) {
                        if (!StringHelper.isNullOrEmpty(tempAsset.realmGet$SerialNumber())
                                && barcode.equals(tempAsset.realmGet$SerialNumber())) {
                            foundOnParent.set(tempAsset);
                            break;
                        }
                    }
                }
        // If there is a matching OpenItemDataControl update, otherwise add a new AssetControl
        if (null != foundOnParent.get()) {
            // Rows are matched by asset id, ignoring case. The first scan of a waiting row fills
            // it and drops its photo requirement; a later scan of the same asset shows "Already
            // Scanned". Either way the counts are refreshed and the method returns.
            for (OpenItemScanControl scanAssetControl : arrayOfScanAssets) {
                Object controlAsObj = scanAssetControl.getTag();
                if (controlAsObj instanceof AssetContract) {

                    AssetContract itemControl = (AssetContract) controlAsObj;

                    // check for a match with an asset already in the list
                    if (foundOnParent.get()._id().equalsIgnoreCase(itemControl._id())) {
                        if (scanAssetControl.getDisplayItem() == null) {

                            scanAssetControl.setDisplayItem(foundOnParent.get());
                            scanAssetControl.photoRequired = false;
                            OpenItemData.getInstance().currentWorkItem.setDataChanged();

                        } else {
                            OpenItemAlertDialog.Builder alertDialogBuilder = new OpenItemAlertDialog.Builder(this)
                                    .setTitle("Already Scanned")
                                    .setMessage(foundOnParent.get()._display())
                                    .setPrimaryAction(new OpenItemActionButton("Ok", (dialog, which) -> dialog.dismiss()));
                            OpenItemAlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                        }
                        // either updated or already scanned so return
                        updateValidCount();
                        return;
                    }
                }
            }

            // A found asset with no row gets a new, already filled row, regardless of
            // allowAssetTakeOn.
            OpenItemScanAssetControl newControl = addAssetControl(foundOnParent.get());
            newControl.setDisplayItem(foundOnParent.get());
            OpenItemData.getInstance().currentWorkItem.setDataChanged();
        } else {
            // not a valid barcodeData so if take on assets allowed process
            if (allowAssetTakeOn) {
                // allow asset to be added to list
                if (!UIHelper.isFinishingOrNull(this)) {
                    // Dialogs are only shown while the activity is not finishing, in both the
                    // take-on and the not-found branch.
                    AlertDialog.Builder alert_builder = getBuilder(barcode);
                    AlertDialog alert = alert_builder.create();
                    alert.show();
                }
            } else {
                if (!UIHelper.isFinishingOrNull(this)) {
                    OpenItemAlertDialog alertDialog = new OpenItemAlertDialog.Builder(this)
                            .setTitle("Asset Not Found")
                            .setMessage(barcode + " not found.")
                            .setPrimaryAction(new OpenItemActionButton("Ok", (dialog, which) -> dialog.dismiss()))
                            .create();
                    alertDialog.show();
                }
            }
        }

        // Reached after a new row is added or after a not-found dialog.
        updateValidCount();
    }

    /**
     * Get a Builder for displaying AlertDialog when Asset not found
     */
    private AlertDialog.Builder getBuilder(String barcode) {
        // YES opens the asset transaction screen with the barcode and the customer id, or the user
        // guid when there is no customer, or neither. Its request code 0 is not handled in
        // onActivityResult beyond refreshing the counts.
        AlertDialog.Builder alert_builder = new AlertDialog.Builder(this);
        alert_builder.setTitle("Asset Barcode not Found");
        alert_builder.setMessage(barcode + " not found. Would you like to take-on this Asset?");

        alert_builder.setPositiveButton("YES", (dialog, which) -> {
            try {
                // A failed dismiss is reported, and the transaction screen is still launched.
                dialog.dismiss();
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
            // fire AssetTransaction Activity (Take on Action)
            Intent intent = new Intent(_activity, AssetTransactionActivity.class);
            intent.putExtra(AssetTransactionActivity.EXTRA_PROPERTY_ASSETBARCODE, barcode);
            if (null != OpenItemData.getInstance().currentWorkItem
                    && null != OpenItemData.getInstance().currentWorkItem.Customer) {
                intent.putExtra(AssetTransactionActivity.EXTRA_PROPERTY_CUSTOMERID, OpenItemData.getInstance().currentWorkItem.Customer._id());
            } else if (null != OpenItemData.getInstance().currentWorkItem
                    && null != OpenItemData.getInstance().currentWorkItem.User) {
                intent.putExtra(AssetTransactionActivity.EXTRA_PROPERTY_USERGUID, OpenItemData.getInstance().currentWorkItem.User._id());
            }
            startActivityForResult(intent, 0);
        });

        alert_builder.setNegativeButton("NO", (dialog, which) -> {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        });
        return alert_builder;
    }
    //endregion

    /**
     * Find checkpoint with Barcode passed in
     */
    private CheckPointContract findCheckPoint(String barcodeData) {

        // The lookup uses the lowercased text, but the text as scanned is stored as the checkpoint
        // barcode. When a checkpoint is found, currentWorkItem and tvWorkItemTitle are used
        // without null checks.
        CheckPointContract select_checkpoint = RealmHelper.findCheckPointByBarcode(barcodeData.toLowerCase());

        // if existing checkpoint
        if (null != select_checkpoint) {
            OpenItemData.getInstance().currentWorkItem.checkpointBarcode = barcodeData;
            //save the checkpoint
            OpenItemData.getInstance().currentWorkItem.TagId = select_checkpoint;
            OpenItemData.getInstance().currentWorkItem.setDataChanged();

            // update title
            tvWorkItemTitle.setText(select_checkpoint._displaySelect());
        }

        return select_checkpoint;
    }

    public void onOpenItemScanControlTap(OpenItemScanControl scanControl) {
        // The row name was set to the asset id in addAssetControl, so this holds that id.
        String orderNumber = scanControl.name;
        AssetContract item = (AssetContract) scanControl.getTag();

        AlertDialog.Builder alert_builder = new AlertDialog.Builder(this);
        alert_builder.setTitle("Asset Action")
                .setItems(R.array.asset_actions_verb_array, (dialog, which) -> {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.getInstance().recordException(e);
                    }

                    if (which == 0) {
                        Intent intent = new Intent(_activity, AssetTransactionActivity.class);
                        intent.putExtra(GenericSelectionActivity.PROPERTY_SELECTED, item);
                        startActivityForResult(intent, OpenItemSDK.REQUEST_CODE_SCAN_ASSET);
                    } else {
                        // handle asset states
                        String action = getResources().getStringArray(R.array.asset_actions_noun_array)[which];
                        if (!scanControl.isValid()) {
                            BarcodeProcessGeneric(null, orderNumber);
                        }
                        OpenItemData.getInstance().currentWorkItem
                                .addScanItem(getResources().getString(R.string.asset),
                                        orderNumber,
                                        action,
                                        1,
                                        0);
                        setControlStatus(scanControl, action);
                    }
                });
        alert_builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A confirmed transaction returns the selected asset, and its id is run through the
        // barcode path again to fill or add its row. The counts are refreshed for every result.
        if (requestCode == OpenItemSDK.REQUEST_CODE_SCAN_ASSET && resultCode == RESULT_OK) {
            if (data.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {
                AssetContract selected = (AssetContract) data.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED);
                if (null != selected) {
                    BarcodeProcessGeneric(null, selected._id());
                }
            }
        }
        updateValidCount();
    }

    /**
     * A null row is ignored; the colours come from the two helpers below.
     */
    private void setControlStatus(OpenItemScanControl scanControl, String action) {
        if (null == scanControl) {
            return;
        }
        scanControl.setStatus(action, textColourForAction(action), backgroundColourForAction(action));
    }

    private int textColourForAction(String action) {
        // Verified, missing, transferred and write-off, compared with the string resources
        // ignoring case, give white text; any other action, including the empty status of a new
        // row, gives black.
        int colorId = R.color.black;
        Resources resources = getResources();
        if (resources.getString(R.string.verified).equalsIgnoreCase(action)) {
            colorId = R.color.white;
        } else if (resources.getString(R.string.missing).equalsIgnoreCase(action)) {
            colorId = R.color.white;
        } else if (resources.getString(R.string.transferred).equalsIgnoreCase(action)) {
            colorId = R.color.white;
        } else if (resources.getString(R.string.writeoff).equalsIgnoreCase(action)) {
            colorId = R.color.white;
        }
        return colorId;
    }

    private int backgroundColourForAction(String action) {
        // Verified gives the success colour; missing, transferred and write-off give the warning
        // colour; anything else stays transparent.
        int colorId = R.color.transparent;
        Resources resources = getResources();
        if (resources.getString(R.string.verified).equalsIgnoreCase(action)) {
            colorId = R.color.success;
        } else if (resources.getString(R.string.missing).equalsIgnoreCase(action)) {
            colorId = R.color.warning;
        } else if (resources.getString(R.string.transferred).equalsIgnoreCase(action)) {
            colorId = R.color.warning;
        } else if (resources.getString(R.string.writeoff).equalsIgnoreCase(action)) {
            colorId = R.color.warning;
        }
        return colorId;
    }

    @Override
    public void onNfcDisabled() {}
}
