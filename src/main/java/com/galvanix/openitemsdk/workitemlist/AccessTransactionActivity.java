/*
 * onCreate runs in a fixed order: layout, base setup, the view model and its three observers, the
 * work item's own controls, then the entrance security check lookup. The observers add each
 * rejection to the current work item's validation messages and show an alert. Scans then arrive
 * through BarcodeProcessGeneric, which routes them to tagScanned or assetSerialScanned; both write
 * into OpenItemData's current work item and mark it changed. The lookup answers through
 * onGetLastSecurityCheckEntrance because the activity is its own SecurityCheckListener, and
 * startActivityForResult is intercepted so the screens of child steps get extra data from
 * addChildExtras.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.SecurityCheckContract;
import com.galvanix.openitemsdk.modules.workitem.accesstransaction.viewmodel.AccessTransactionViewModel;
import com.garbezo.openitemcore.lib.decoders.documents.vaccines.VaccinationCertificateResult;

/**
 * The access transaction screen, and the screen of any work item kind without one of its own: the
 * work item's controls (its additionalDataLayout), a scanned checkpoint tag or asset serial, the
 * entrance security check of an exit, and the checks of its AccessTransactionViewModel (vaccination
 * certificate, visitor schedule). Subclasses (the weighbridge) add their own rules through the hooks.
 */
public class AccessTransactionActivity extends ScanBaseActivity implements APIHelper.SecurityCheckListener {
    /**
     * Created in onCreate from the current work item and protected so subclasses can use it.
     */
    protected AccessTransactionViewModel mViewModel;
    protected LinearLayout additionalControlsContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAG = "AccessTransactionActivity";
        setContentView(R.layout.activity_access_transaction);
        super.onCreate(savedInstanceState);

        // Read once here; the observers keep this reference rather than reading currentWorkItem
        // again when they fire.
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        mViewModel = new AccessTransactionViewModel(workItem);
        // A rejected certificate is both added to the work item's validation messages and shown in
        // an alert; an accepted one only shows a toast.
        mViewModel.onVaccinationCertificate.observe(this, event -> {
            VaccinationCertificateResult result = event.getEvent();
            if (result == null) return;
            if (result.getException() != null) {
                workItem.appendValidationMessage(result.getException().getMessage());
                DialogHelper.showAlertDialog(this, getString(R.string.vaccination_certificate_rejected), result.getException().getMessage());
            } else {
                Toast.makeText(this, R.string.vaccination_certificate_accepted, Toast.LENGTH_SHORT).show();
            }
        });
        mViewModel.onVehicleScheduleValidation.observe(this, event -> {
            String message = event.getEvent();
            if (message != null) {
                workItem.appendValidationMessage(message);
                DialogHelper.showAlertDialog(this, getString(R.string.visitor_schedule), message);
            }
        });
        // The event carries a pair, and only its second part, the message, is used; nothing
        // happens when that part is null.
        mViewModel.onVisitorSchedule.observe(this, event -> {
            if (event.getEvent() != null && event.getEvent().second != null) {
                workItem.appendValidationMessage(event.getEvent().second);
                DialogHelper.showAlertDialog(this, getString(R.string.visitor_schedule), event.getEvent().second);
            }
        });

        additionalControlsContainer = findViewById(R.id.lin_container);
        // The hook runs after the controls are inflated and attached, so subclasses can find views
        // from the work item's layout there.
        attachAdditionalControls(workItem);
        afterAttachAdditionalControls();

        // By default the lookup runs only for an exit whose work item has asset info; subclasses
        // can change this by overriding shouldDoLastSecurityCheckEntranceLookup.
        if (workItem != null && workItem.hasAssetInfo() && shouldDoLastSecurityCheckEntranceLookup()) {
            doLastSecurityCheckEntranceLookup();
        }
    }

    /** Inflates the work item's own controls (the layout its additionalDataLayout names) and listens to them. */
    private void attachAdditionalControls(WorkItem workItem) {
        // If any of these is missing, both the inflation and attachOpenItemControls are skipped.
        if (workItem == null || workItem.workItemListItem == null || additionalControlsContainer == null) return;
        String layoutName = workItem.workItemListItem.additionalDataLayout();
        // getIdentifier returns 0 for a name that matches no layout, so an unknown or empty name
        // inflates nothing, but attachOpenItemControls still runs on the container.
        int layout = StringHelper.isNullOrEmpty(layoutName) ? 0 : getResources().getIdentifier(layoutName, "layout", getPackageName());
        if (layout != 0) {
            LayoutInflater.from(this).inflate(layout, additionalControlsContainer, true);
        }
        attachOpenItemControls(additionalControlsContainer);
    }

    /** Called once the work item's controls are on the screen. */
    protected void afterAttachAdditionalControls() {
    }

    protected void setDataChanged() {
        if (OpenItemData.getInstance().currentWorkItem != null) {
            OpenItemData.getInstance().currentWorkItem.setDataChanged();
        }
    }

    /** A checkpoint tag was scanned: it becomes the work item's tag; false when no checkpoint has it. */
    protected boolean tagScanned(String scannedTag) {
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        if (workItem == null || StringHelper.isNullOrEmpty(scannedTag)) return false;
        CheckPointContract checkPoint = RealmHelper.findCheckPointByBarcode(scannedTag);
        // The scan is logged whether or not it is recognised, with "Tag Not Recognized" as its
        // display text when no checkpoint matches.
        workItem.addScanItem("TagScanned", scannedTag, checkPoint == null ? "Tag Not Recognized" : checkPoint._display(), 0, 0);
        if (checkPoint == null) {
            // An unknown tag plays the invalid sound and leaves TagId as it was, so the next scan
            // is again treated as a tag.
            playInValid();
            return false;
        }
        workItem.TagId = checkPoint;
        setDataChanged();
        return true;
    }

    /** An asset (document) serial was scanned for the work item. */
    protected void assetSerialScanned(String scannedAssetSerial) {
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        if (workItem == null) return;
        // Overwrites any earlier serial; each scan is also recorded as a scan item with an empty
        // display text.
        workItem.assetInfo.AssetSerial = scannedAssetSerial;
        workItem.addScanItem("AssetSerial", scannedAssetSerial, "", 0, 0);
        setDataChanged();
    }

    /** An exit looks up the security check of the vehicle's entrance. */
    protected boolean shouldDoLastSecurityCheckEntranceLookup() {
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        return workItem != null && workItem.workItemListItem != null && workItem.workItemListItem.isExit();
    }

    protected void doLastSecurityCheckEntranceLookup() {
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        if (workItem == null) return;
        // Sends the vehicle registration plus the asset serial, or "" when there is no asset info;
        // this activity receives the answer as the listener.
        api.GetLastSecurityCheckByVehicleAndDocumentID(workItem.vehicleRegNo,
                workItem.hasAssetInfo() ? workItem.assetInfo.AssetSerial : "", this);
    }

    @Override
    public void onGetLastSecurityCheckEntrance(boolean success, String errorMessage, SecurityCheckContract securityCheckContract) {
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        if (workItem == null) return;
        if (success) {
            workItem.setEntranceSecurityCheck(securityCheckContract);
        } else {
            // A failed lookup is only recorded as an exception under "LastSecurityCheckEntrance";
            // nothing is shown to the user and the work item keeps its earlier entrance check.
            OpenItemData.getInstance().addException("LastSecurityCheckEntrance", errorMessage);
        }
    }

    /** Extras the screen of a step (child work item) gets besides the usual ones. */
    protected void addChildExtras(WorkItemListItem child, Intent intent) {
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Only a request whose code equals the current child's WorkItemSystemTypeID gets the extra
        // data; other requests pass through unchanged.
        if (currentChild != null && requestCode == currentChild.WorkItemSystemTypeID) {
            addChildExtras(currentChild, intent);
        }
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] rawData, String strData) {
        // Base processing runs first. For a work item that shows both tag and asset, a recognised
        // first scan becomes the tag and the second the asset serial; if the first is not
        // recognised, TagId stays null and the next scan is tried as a tag again.
        super.BarcodeProcessGeneric(rawData, strData);
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        if (workItem == null || workItem.workItemListItem == null || StringHelper.isNullOrEmpty(strData)) return;
        if (workItem.workItemListItem.shouldShowTag() && workItem.TagId == null) {
            tagScanned(strData);
        } else if (workItem.workItemListItem.shouldShowAsset()) {
            assetSerialScanned(strData);
        }
    }

    /**
     * Left empty, so a disabled NFC is ignored on this screen.
     */
    @Override
    public void onNfcDisabled() {
    }
}
