/*
 * Extends the access transaction screen with weighbridge handling. Once the layout's extra
 * controls are attached, it finds the mass, product, ticket and visit-type controls. It hides or
 * shows the mass fields according to the collection/delivery choice, the scanned tag's direction
 * and whether the current work item is an enter or exit. It fills masses, product and visit type
 * from a previous security check or from a scanned barcode, and recomputes net mass as gross minus
 * tare after each fill or mass change. When a GenerateBarcode child item is opened, the current
 * vehicle, person and product are serialized to XML and passed as an intent extra.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemDecimalInput;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemLookupItemControl;
import com.galvanix.openitemsdk.controls.OpenItemRadioButton;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.SecurityCheckContract;
import com.galvanix.openitemsdk.helpers.communication.WeighbridgeContract;
import com.galvanix.openitemsdk.lib.weighbridge.WeighBridgeCSVSerializer;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.StringWriter;
import java.util.Date;
import java.util.Locale;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class WeighBridgeTransactionActivity extends AccessTransactionActivity {


    /**
     * Each control is looked up by id in afterAttachAdditionalControls and stays null when the
     * layout has no view with that id, so every use is null-checked.
     */
    protected OpenItemRadioButton radioCollectionDelivery;
    protected OpenItemDecimalInput grossMassControl;
    protected OpenItemDecimalInput tareMassControl;
    protected OpenItemInputControl netMassControl;

    protected OpenItemLookupItemControl productLookupControl;

    protected OpenItemInputControl ticketNumberControl;
    protected OpenItemInputControl productNameControl;
    protected OpenItemInputControl referenceNumberControl;
    protected OpenItemInputControl transporterIDControl;

    /**
     * Plain input controls that receive gross and tare values from a CSV-format barcode. They are
     * separate from the decimal mass controls that the net mass calculation reads.
     */
    protected OpenItemInputControl grossMassInputControl;
    protected OpenItemInputControl tareMassInputControl;

    @Override
    protected void afterAttachAdditionalControls() {
        // The parent attaches its controls first, so the layout views are in place before the
        // lookups below.
        super.afterAttachAdditionalControls();

        grossMassControl = findViewById(R.id.grossmass);
        tareMassControl = findViewById(R.id.taremass);
        netMassControl = findViewById(R.id.netmass);
        radioCollectionDelivery = findViewById(R.id.collection_delivery);
        productLookupControl = findViewById(R.id.ProductCode);

        ticketNumberControl = findViewById(R.id.ticketnumber);
        productNameControl = findViewById(R.id.productname);
        referenceNumberControl = findViewById(R.id.referencenumber);
        transporterIDControl = findViewById(R.id.transporterid);

        grossMassInputControl = findViewById(R.id.grossmasstrek);
        tareMassInputControl = findViewById(R.id.taremasstrek);

        //if radioCollectionDelivery shown hide grossMassControl & tareMassControl
        if (grossMassControl != null && radioCollectionDelivery != null) {
            grossMassControl.setVisibility(View.GONE);
        } else if (grossMassControl != null) {
            // Without the collection/delivery radio, gross mass stays visible and accepts up to
            // four decimals, matching the %.4f format used when masses are filled.
            grossMassControl.maxNumberOfDecimals = 4;
        }

        if (tareMassControl != null && radioCollectionDelivery != null) {
            tareMassControl.setVisibility(View.GONE);
        } else if (tareMassControl != null) {
            tareMassControl.maxNumberOfDecimals = 4;
        }

        // Net mass starts hidden and read-only when the radio exists. For exit vehicles,
        // collectionDeliveryRadioChanged makes it visible again.
        if(netMassControl != null && radioCollectionDelivery != null){
            netMassControl.setVisibility(View.GONE);
            netMassControl.setEnabled(false);
        }

        // Tag-based work items start with all masses and the radio hidden. tagScanned later
        // reveals gross or tare depending on the tag's direction.
        if(OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null
                && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowTag()){

            if (grossMassControl != null){
                grossMassControl.setEnabled(false);
                grossMassControl.setVisibility(View.GONE);
            }
            if (tareMassControl != null){
                tareMassControl.setEnabled(false);
                tareMassControl.setVisibility(View.GONE);
            }
            if (netMassControl != null){
                netMassControl.setVisibility(View.GONE);
                netMassControl.setEnabled(false);
            }
            if (radioCollectionDelivery != null){
                radioCollectionDelivery.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object value, boolean isChanged) {
        super.onOpenItemInputControlValueChanged(control, value, isChanged);
        // Any radio button change is treated as the collection/delivery choice.
        if (control instanceof OpenItemRadioButton) {
            collectionDeliveryRadioChanged(value.toString());

        }

        // Net mass is recomputed only when gross or tare changes and all three mass controls
        // exist, since calculateNetMass reads all three.
        if ((control == grossMassControl || control == tareMassControl) && netMassControl != null && grossMassControl != null && tareMassControl != null) {
            calculateNetMass();
        }
    }

    /**
     * For an entering vehicle, shows only tare when the value contains Collection and only gross
     * when it contains Delivery; for an exiting vehicle, shows all three masses. Matching is a
     * case-insensitive substring test, so a value containing both words ends with the Delivery
     * layout, which is applied last. Tag-based work items are left alone, because their visibility
     * follows tagScanned.
     */
    protected void collectionDeliveryRadioChanged(String value) {
        if (!OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowTag()) {
            // A null value becomes empty and so matches neither word, leaving visibility
            // unchanged.
            if (value == null) value = "";
            String deliveryCollectionWeighbridgeValue = value.toLowerCase();

            if (OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemSystemTypeID == WorkItemListItem.WorkItemSystemTypeID_EnterVehicle) {
                if (deliveryCollectionWeighbridgeValue.contains("Collection".toLowerCase())) {
                    if (tareMassControl != null) tareMassControl.setVisibility(View.VISIBLE);
                    if (grossMassControl != null) grossMassControl.setVisibility(View.GONE);
                    if (netMassControl != null) netMassControl.setVisibility(View.GONE);
                }

                if (deliveryCollectionWeighbridgeValue.contains("Delivery".toLowerCase())) {
                    if (tareMassControl != null) tareMassControl.setVisibility(View.GONE);
                    if (grossMassControl != null) grossMassControl.setVisibility(View.VISIBLE);
                    if (netMassControl != null) netMassControl.setVisibility(View.GONE);
                }
            } else if (OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemSystemTypeID == WorkItemListItem.WorkItemSystemTypeID_ExitVehicle) {
                if (grossMassControl != null) grossMassControl.setVisibility(View.VISIBLE);
                if (tareMassControl != null) tareMassControl.setVisibility(View.VISIBLE);
                if (netMassControl != null) netMassControl.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Chooses the mass to reveal from the tag text and the work item's direction. An IN tag on
     * entry or an OUT tag on exit enables gross; OUT on entry or IN on exit enables tare. For
     * example, tag GATE-IN-01 on an exit item enables tare. Matching is case-insensitive, and the
     * first branch wins when a tag contains both IN and OUT.
     */
    @Override
    protected boolean tagScanned(String scannedTag) {
        // The parent's result is returned unchanged after the extra visibility work.
        boolean result = super.tagScanned(scannedTag);

        if (!StringHelper.isNullOrEmpty(scannedTag)) {

            if (scannedTag.toUpperCase().contains("IN".toUpperCase()) && OpenItemData.getInstance().currentWorkItem.workItemListItem.isEnter()
                    || scannedTag.toUpperCase().contains("OUT".toUpperCase()) && OpenItemData.getInstance().currentWorkItem.workItemListItem.isExit()){
                if (grossMassControl != null){
                    grossMassControl.setEnabled(true);
                    grossMassControl.setVisibility(View.VISIBLE);
                }
            }
            else if (scannedTag.toUpperCase().contains("OUT".toUpperCase()) && OpenItemData.getInstance().currentWorkItem.workItemListItem.isEnter()
                    || scannedTag.toUpperCase().contains("IN".toUpperCase()) && OpenItemData.getInstance().currentWorkItem.workItemListItem.isExit()){
                if (tareMassControl != null){
                    tareMassControl.setEnabled(true);
                    tareMassControl.setVisibility(View.VISIBLE);
                }
            }

            if (OpenItemData.getInstance().currentWorkItem.workItemListItem.isExit() && OpenItemData.getInstance().currentWorkItem != null
                    && OpenItemData.getInstance().currentWorkItem.TagId != null && OpenItemData.getInstance().currentWorkItem.TagId.realmGet$Barcode() != null){
                // On exit, the last weighbridge security check for the tag's barcode is requested
                // with this activity as the callback, and all masses become visible so the
                // returned values can be shown.
                api.getLastSecurityCheckWeighBridgeForTag(OpenItemData.getInstance().currentWorkItem.TagId.realmGet$Barcode(), this);

                //Show all masses on Exit
                if (tareMassControl != null){
                    tareMassControl.setVisibility(View.VISIBLE);
                }
                if (grossMassControl != null){
                    grossMassControl.setVisibility(View.VISIBLE);
                }
                if (netMassControl != null){
                    netMassControl.setVisibility(View.VISIBLE);
                }
            }
        }
        return result;
    }

    @Override
    protected void assetSerialScanned(String scannedAssetSerial) {
        super.assetSerialScanned(scannedAssetSerial);

            // Every asset serial scan triggers the entrance lookup;
            // doLastSecurityCheckEntranceLookup decides which request, if any, is sent.
            doLastSecurityCheckEntranceLookup();
    }

    @Override
    protected boolean shouldDoLastSecurityCheckEntranceLookup() {
        // Entrance lookups are requested only for exit work items.
        return OpenItemData.getInstance().currentWorkItem.workItemListItem.isExit();
    }

    @Override
    protected void doLastSecurityCheckEntranceLookup() {
        // Exit items use the parent's lookup. Enter items with the tare/gross/net ticket layout
        // look up by vehicle registration and asset serial, passing an empty serial when none is
        // known. All other items send no request.
        if(OpenItemData.getInstance().currentWorkItem.workItemListItem.isExit()){
            super.doLastSecurityCheckEntranceLookup();
        } else if(OpenItemData.getInstance().currentWorkItem.workItemListItem.isEnter() && "weighbridge_ticket_tare_gross_net".equals(OpenItemData.getInstance().currentWorkItem.workItemListItem.additionalDataLayout())) {
            String assetSerial = OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.assetInfo != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.assetInfo.AssetSerial) ? OpenItemData.getInstance().currentWorkItem.assetInfo.AssetSerial : "";
            api.GetLastSecurityCheckByVehicleAndDocumentID(OpenItemData.getInstance().currentWorkItem.vehicleRegNo, assetSerial, this);
        }
    }

    @Override
    public void onGetLastSecurityCheckEntrance(boolean success, String errorMessage, SecurityCheckContract securityCheckContract) {
        super.onGetLastSecurityCheckEntrance(success, errorMessage, securityCheckContract);

        if (securityCheckContract != null && securityCheckContract.WeighbridgeContract != null) {

            if (securityCheckContract.WeighbridgeContract.TareMass > 0 && tareMassControl != null) {
                double tareMass = securityCheckContract.WeighbridgeContract.TareMass;
                // Masses above 1000 are divided by 1000, so 12500 shows as 12.5000, while 850
                // stays 850.0000.
                if (tareMass > 1000) {
                    tareMass = tareMass / 1000.0;
                }
                // Tare is written straight into the text view and formatted with the device
                // locale, so the decimal separator may be a comma.
                tareMassControl.tvValue.setText(String.format(Locale.getDefault(), "%.4f", tareMass));
                if (grossMassControl != null) {
                    // Gross may not fall below the returned tare. Its hint shows the allowed
                    // range, from the tare text up to the gross control's maximum.
                    grossMassControl.minInput = tareMass;
                    grossMassControl.tvValue.setHint("Between " + tareMassControl.tvValue.getText() + " and " + grossMassControl.maxInput);
                }
            }
            if (securityCheckContract.WeighbridgeContract.GrossMass > 0 && grossMassControl != null) {
                double newValue = securityCheckContract.WeighbridgeContract.GrossMass;

                if (newValue > 1000) {
                    newValue = newValue / 1000.0;
                }
                grossMassControl.setValue(String.format(Locale.getDefault(), "%.4f", newValue));
            }

            // Product and visit type are prefilled only when the layout has the matching control.
            if (!StringHelper.isNullOrEmpty(securityCheckContract.WeighbridgeContract.ProductCode) && productLookupControl != null){
                // setDisplayItem receives both the product code and the product name from the
                // check.
                productLookupControl.setDisplayItem(securityCheckContract.WeighbridgeContract.ProductCode, securityCheckContract.WeighbridgeContract.ProductName);
            }

            if (!StringHelper.isNullOrEmpty(securityCheckContract.WeighbridgeContract.CustomerVisitTypeName) && radioCollectionDelivery != null){
                radioCollectionDelivery.selectedRadioWithText(securityCheckContract.WeighbridgeContract.CustomerVisitTypeName);
            }

            // Net mass is recomputed even when neither mass was filled; calculateNetMass logs a
            // failure instead of throwing.
            calculateNetMass();
        }
    }

    /**
     * Subtracts tare from gross using each control's parsed value and writes the result with four
     * decimals. For example, gross 32.5 and tare 12.5 give 20.0000. The result is negative when
     * tare exceeds gross.
     */
    protected void calculateNetMass() {
        try {

            double taremass = tareMassControl.valueAsDouble;
            double net = grossMassControl.valueAsDouble - taremass;
            netMassControl.setValue(String.format(Locale.getDefault(), "%.4f", net));
            // After setValue, the net control's text-change handler is called directly with a null
            // argument.
            netMassControl.afterTextChanged(null);
        } catch (Exception ex) {
            // Any error, such as a missing mass control, is logged and the net value is left as it
            // was.
            Crashlytics.getInstance().log(Log.ERROR, "AccessTransaction", "Error in WeighBridgeTransactionActivity calculateNetMass error: " + ex.getMessage());
        }
    }

    @Override
    protected void addChildExtras(WorkItemListItem mSelect, Intent intent) {

        // The parent adds its extras before the barcode data is considered.
        super.addChildExtras(mSelect, intent);

        if ("GenerateBarcode".equalsIgnoreCase(mSelect.WorkItemType)) {

            WeighbridgeContract weighbridgeContract = new WeighbridgeContract();
            weighbridgeContract.CreationDate = (new Date());


            weighbridgeContract.VehicleRegNo = OpenItemData.getInstance().currentWorkItem.vehicleRegNo;
            weighbridgeContract.PersonIdentifier = OpenItemData.getInstance().currentWorkItem.getPersonIdentifier();
            weighbridgeContract.PersonIdentifierName = OpenItemData.getInstance().currentWorkItem.visitorName;
            weighbridgeContract.Trailer1RegNo = OpenItemData.getInstance().currentWorkItem.trailerVehicleRegNo;

            if (OpenItemData.getInstance().currentWorkItem.transporter != null) {
                weighbridgeContract.Customer = OpenItemData.getInstance().currentWorkItem.transporter.realmGet$TransporterName();
            }

            if (productLookupControl != null) {
                if (productLookupControl.selectedLookupItem != null) {

                    // Product fields are set only when a lookup item has been selected; otherwise
                    // they stay unset in the serialized contract.
                    weighbridgeContract.ProductCode = productLookupControl.selectedLookupItem.realmGet$Code();
                    weighbridgeContract.ProductName = productLookupControl.selectedLookupItem.realmGet$Name();
                }
            }
            Serializer strategy = new Persister();
            StringWriter text = new StringWriter();
            try {
                strategy.write(weighbridgeContract, text);

            } catch (Exception ex) {
                // A serialization error is reported, but the extra is still added with whatever
                // text had been written, which may be empty.
                ExceptionHelper.handleException(this, ex);
            }
            intent.putExtra("EXTRAS_BARCODEDATA", text.toString());
        }

    }

    @Override
    protected void BarcodeProcessGeneric(byte[] rawBarcodeData, String barcodeData) {

        try {
            if (StringHelper.isWeighbridgeContractBarcode(barcodeData)) {
                // The scan and raw text are recorded and the form marked changed before parsing,
                // so they are kept even if parsing fails.
                OpenItemData.getInstance().currentWorkItem.addScanItem("BarcodeProcessGeneric", barcodeData, "", 0, 0);

                OpenItemData.getInstance().currentWorkItem.appendAdditionalData("weighbridgeContractBarcodeData", barcodeData);
                setDataChanged();

                WeighbridgeContract weighbridgeContract = StringHelper.getWeighbridgeContractFromBarcode(barcodeData);
                if (weighbridgeContract == null) {
                    DialogHelper.showAlertDialog(this, "Barcode Exception", "Error weigh bridge parsing barcode");
                    OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Error parsing barcode");
                } else {
                    if (ticketNumberControl != null) {
                        ticketNumberControl.setValue(weighbridgeContract.TicketNumber);
                    }
                    // Visit type 1 selects the first radio option and 2 the second; any other
                    // positive ID selects nothing.
                    if (radioCollectionDelivery != null && weighbridgeContract.CustomerVisitTypeID > 0) {

                        if (weighbridgeContract.CustomerVisitTypeID == 1) {
                            radioCollectionDelivery.selectRadioByIndex(0);
                        }
                        if (weighbridgeContract.CustomerVisitTypeID == 2) {
                            radioCollectionDelivery.selectRadioByIndex(1);
                        }
                    }
                    if (weighbridgeContract.TareMass > 0 && tareMassControl != null) {
                        double newValue = weighbridgeContract.TareMass;
                        // The same rule as the security check applies: values above 1000 are
                        // divided by 1000, so 2400 becomes 2.4000.
                        if (newValue > 1000) {
                            newValue = newValue / 1000.0;
                        }
                        tareMassControl.setValue(String.format(Locale.getDefault(), "%.4f", newValue));
                    }
                    if (weighbridgeContract.GrossMass > 0 && grossMassControl != null) {
                        double newValue = weighbridgeContract.GrossMass;
                        if (newValue > 1000) {
                            newValue = newValue / 1000.0;
                        }
                        grossMassControl.setValue(String.format(Locale.getDefault(), "%.4f", newValue));
                    }

                    // Net mass is recomputed after both masses are set, using whatever values the
                    // controls now hold.
                    calculateNetMass();
                }
            }
            else if(new WeighBridgeCSVSerializer().deserialize(barcodeData) != null){
                //Create the Weighbridge Contract to prefill the data

                if(OpenItemData.getInstance().currentWorkItem!=null) {
                    OpenItemData.getInstance().currentWorkItem.addScanItem("BarcodeProcessGeneric", barcodeData, "", 0, 0);
                }
                // The CSV is parsed once to recognise the format and again here to read the
                // values.
                WeighbridgeContract w = new WeighBridgeCSVSerializer().deserialize(barcodeData);
                if(OpenItemData.getInstance().currentWorkItem!=null) {
                    // The parsed contract is stored on the work item. Its values go into the text
                    // inputs as plain strings, without the scaling or four-decimal formatting used
                    // for the other barcode format.
                    OpenItemData.getInstance().currentWorkItem.weighbridgeContract =  w;
                    if(netMassControl!=null) {
                        netMassControl.setValue(w.NettMass + "");
                    }
                    if(grossMassInputControl!=null) {
                        grossMassInputControl.setValue(w.GrossMass + "");
                    }
                    if(tareMassInputControl!=null) {
                        tareMassInputControl.setValue(w.TareMass + "");
                    }
                    if(ticketNumberControl!=null) {
                        ticketNumberControl.setValue(String.valueOf(w.TicketNumber));
                    }
                    if(productNameControl!=null) {
                        productNameControl.setValue(String.valueOf(w.ProductName));
                    }
                    if(transporterIDControl!=null) {
                        transporterIDControl.setValue(String.valueOf(w.TransporterId));
                    }
                    if(referenceNumberControl!=null) {
                        referenceNumberControl.setValue(String.valueOf(w.BookingReferenceNumber));
                    }
                }
            }
            else {
                // Barcodes that match neither weighbridge format fall back to the parent's generic
                // processing.
                super.BarcodeProcessGeneric(rawBarcodeData, barcodeData);
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }
}
