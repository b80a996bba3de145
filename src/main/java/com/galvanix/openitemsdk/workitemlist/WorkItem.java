/*
 * Holds the state of a single checkpoint visit: gate and checkpoint, identity and person lookup
 * results, case and schedule contracts, vehicle, biometrics, print jobs and an audit trail of scan
 * items. The constructor stamps a UTC creation time, takes the member number from the OpenItemData
 * singleton and asks APIHelper for server time, which fills ServerDateUTC through a callback.
 * Mutators create their collections lazily, and many of them log a ScanItem through addScanItem so
 * that state changes leave a trace. Several lookups (getPersonIdentifier, getDL_ClassCode,
 * dispose, setDataChanged) read or write OpenItemData's currentWorkItem rather than this
 * instance's own fields. Complete() stamps the completion time and strips the facial image from
 * the person result.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.location.Location;
import android.util.Log;

import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DeliveriesCollectionsManager;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.EventSpaceDelegateContract;
import com.galvanix.openitemsdk.helpers.communication.FacialResult;
import com.galvanix.openitemsdk.helpers.communication.LocationContract;
import com.galvanix.openitemsdk.helpers.communication.PrincipalContract;
import com.galvanix.openitemsdk.helpers.communication.ReceptionistDelegateContract;
import com.galvanix.openitemsdk.helpers.communication.RegularContract;
import com.galvanix.openitemsdk.helpers.communication.RemovalPermitContract;
import com.galvanix.openitemsdk.helpers.communication.ScanItem;
import com.galvanix.openitemsdk.helpers.communication.SecurityCheckContract;
import com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract;
import com.galvanix.openitemsdk.helpers.communication.TransporterContract;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract;
import com.galvanix.openitemsdk.helpers.communication.WeighbridgeContract;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintTemplate;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.lib.coms.biometrics.FacialBiometricConfig;
import com.galvanix.openitemsdk.lib.printer.PrintStatus;
import com.galvanix.openitemsdk.lib.printer.interfaces.IPrintJob;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.coms.biometrics.IBiometricConfig;
import com.garbezo.openitemcore.lib.remotes.events.IRemoteTriggerEvent;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkItem {
    /**
     * Identifies this work item; the no-argument constructor fills it with a random UUID.
     */
    public UUID workItemGuid;
    /**
     * Member number read from OpenItemData when the work item is constructed; null if the
     * singleton had no instance at that moment.
     */
    public String username;
    /**
     * Epoch milliseconds. setDataChanged writes it on OpenItemData's current work item, not
     * necessarily on this one.
     */
    protected long lastModified;
    
    /**
     * Every is*GateCheckpoint predicate below reads this field and returns false while it is null.
     */
    public CheckPointContract gateCheckPoint;
    public CheckPointContract checkPoint;
    
    public int mrzRequestCode;
    /**
     * Only setOpenGateLocked changes this, and only to true; nothing here resets it.
     */
    private boolean isOpenGateLocked;

    public JSONObject getPersonResult;

    //CaseContract Related
    public String _caseID = "";
    /**
     * Read by isVirtualGateCheckpoint and recorded as the scan code when setOpenGateLocked logs
     * its scan item.
     */
    public String checkpointBarcode = "";
    public CaseContract caseContract;

    //Creation, Scheduling
    public Date ServerDateUTC;
    /**
     * Filled by the server-time callback started in the constructor; it stays null until that
     * callback delivers a non-null time.
     */
    public Date CreationDateUTC;
    /**
     * Null until Complete() runs; isCompleted treats null, or a date at or before the epoch, as
     * not completed.
     */
    public Date DateCompletedUTC;

    public String residentName;

    //VehicleRelated
    public String vehicleRegNo;

    /**
     * Open key/value bag. The key "validationMessage" holds the text accumulated by
     * appendValidationMessage, and dispose replaces the current work item's map with an empty one.
     */
    public HashMap<String, Object> additionalData = new HashMap<>();
    public transient HashMap<String, Object> controls;
    /**
     * Maps a caller-chosen key to error text; a repeated key replaces the earlier entry.
     */
    public HashMap<String, String> exceptions = new HashMap<>();
    public WorkItemListItem workItemListItem;

    public VisitorScheduleContract visitorScheduleContract;

    //Identification
    public JSONObject openGateResult;
    public String _identity = "";
    private String _membershipName = "";

    /**
     * Boxed flag that isCancelled unboxes, so it must not be set to null.
     */
    public Boolean cancelled = false;
    public Boolean rejected = false;
    public Boolean conveyedInstructionsToVisitor = false;
    public Boolean isValidationBypassed = false;
    public int visitorTypeID;
    public String visitorTypeName = "";
    public List<CaseContract> caseContracts;
    public String visitorName = "";
    public String visitorEmail = "";
    public String visitorNumber = "";
    public String entryPIN = "";
    public String PIN = "";

    /**
     * Null means no ticket print has been recorded yet; shouldPrintTicket depends on this.
     */
    private Date dateTimePrinted;

    // Print info
    public boolean isPrinting;

    /**
     * Both match flags start as true, so a match is assumed until other code clears them.
     */
    public boolean _identityMatch = true;
    public boolean _vehicleMatch = true;

    public boolean hasPromptedFacialVerification;
    public boolean hasPromptedFacialEnrollment;
    public boolean hasPromptedUserFacialVerification;

    public boolean hasShownCommentsMessage;
    public boolean isProcessingAdhocPin;

    public String checkpointCameraFacialSnapshot; // Snapshot of the camera being used for facial verifications
    public String checkpointCameraVehicleSnapshot; // Snapshot of the camera being used for vehicle registration verifications

    public String facialVerificationImage;

    public String ImageIdentity = "";
    public String ImageIdentity_Tag = "";
    public String ImageVehicle = "";
    public String ImageTrailer = "";

    public ArrayList<ScanItem> scanItems;
    public String IMEI = "";
    public String MAC = "";
    public Document document;
    public String DecodedBy;
    private boolean shouldShowTransporter;
    public String freeMemoryStartInfo;
    public String freeMemoryEndInfo;
    /**
     * Created together with the work item; hasAssetInfo counts it only once AssetSerial is
     * non-empty.
     */
    public AssetInfo assetInfo = new AssetInfo();
    public boolean isVehicleBlocked;
    public boolean isVisitorBlocked;
    public boolean isCovidQuestionnaireFailed;

    /**
     * Copied from the schedule contract by setVisitorScheduleContract and used there as the Realm
     * query key.
     */
    public String visitorScheduleGuid = "";

    /* VehicleRegistrationVerification */
    public HashMap<String, String> vehicleData;
    public HashMap<String, String> trailerData;
    public boolean faceManuallyVerified;
    public boolean showManualFacialVerificationDialog = true;
    public boolean adHocPINBusy;
    public boolean vehicleRegNoVerificationMismatch;
    public boolean isVehicleRegistrationValid;
    public boolean isTrailerRegistrationValid;
    public boolean sendVoiceClearancePINSMS;
    public boolean tagOnEntryOverride;
    public boolean tagOnEntryLookupFailed;
    public boolean customerCheckPointScanned;

    /**
     * Each gate predicate in this group returns false without a gate checkpoint and otherwise
     * defers to the matching CheckPointContract test.
     */
    public boolean isBLEGateCheckpoint() {
        return this.gateCheckPoint != null && this.gateCheckPoint.isBLEBasedCheckpoint();
    }

    public boolean isBLEOnlyGateCheckpoint()
    {
        return this.gateCheckPoint != null && this.gateCheckPoint.isBLEOnlyCheckpoint();
    }

    public boolean isImproGateCheckpoint() {
        return this.gateCheckPoint != null && this.gateCheckPoint.isImproBasedCheckpoint();
    }
    public boolean isGateMagicGateWihtoutBT()
    {
        return this.gateCheckPoint != null && this.gateCheckPoint.isGateMagicWihtoutBT();
    }

    public boolean isGateCheckInCheckpoint()
    {
        return this.gateCheckPoint != null && this.gateCheckPoint.isGateCheckIn();
    }

    /**
     * Impro and gate check-in checkpoints are never virtual; only otherwise does ScanHelper judge
     * the checkpoint barcode. For example, an Impro gate returns false whatever checkpointBarcode
     * holds.
     */
    public boolean isVirtualGateCheckpoint() {
        boolean isVirtualGate = false;
        if (!isImproGateCheckpoint() && !isGateCheckInCheckpoint())
        {
            isVirtualGate = ScanHelper.isVirtualGate(this.checkpointBarcode);
        }
        return isVirtualGate;
    }

    /**
     * Returns false early without a gate; otherwise it logs the gate barcode under the tag
     * NFCTrigger and lets ScanHelper decide.
     */
    public boolean isNFCCheckpoint(){
        if (gateCheckPoint == null)
            return false;

        Log.d("NFCTrigger", "Gate Checkpoint: " + (gateCheckPoint != null ? gateCheckPoint.realmGet$Barcode() : "null"));
        // Check if NFC checkpoint
        return ScanHelper.isLocalNFCGate(gateCheckPoint);
    }


    public LocationContract location;

    public CheckPointContract TagId;
    public String TagValidationMessage;

    public UserContract User;
    public String visiting;

    public ArrayList<IRemoteTriggerEvent> bleLocalTriggerInfo;
    public JSONObject localTriggerInfo;
    public JSONObject localTriggerInfo1;

    public TransporterContract transporter;

    /**
     * A non-static inner class, so each Document needs an enclosing WorkItem instance.
     */
    public class Document {
        public String DocumentID;
        public ArrayList<BoxDimensionsItem> boxes;
    }
/************************************************************************************************************************/
/*******************************************************  Additional Object Data *************************************/
/************************************************************************************************************************/
    public class AssetInfo {
        public String AssetSerial;
        public String InputType;
        public String AssetImage;
        public String OCRText;
        public Integer RecognitionTime;
        public String[] AssetImages;

    }
/************************************************************************************************************************/
/******************************************************* Adhoc Printed data *********************************************/
/************************************************************************************************************************/
    public String adhocPINMessage = "";
    public String adhocCaseId = "";
    public String tagOnEntry = "";
    public String residentContactNumber;
    public boolean dataChanged;
    public UUID parentWorkItemGuid;
    public String parentWorkItemTemplateItemGuid;

    public CredentialBase Credential;
    public ContactContract Resident;
    public int EntranceSecurityCheckID;

    private transient SecurityCheckContract entranceSecurityCheck;

    public VisitorContract visitorContract;

    public CustomerContract Customer;
    public PrincipalContract Principal;

    public VehicleContract currentVehicleContract;
    public String trailerVehicleRegNo;

    public RemovalPermitContract removalPermitContract;
    public WeighbridgeContract weighbridgeContract;
    public Map<String, IPrintJob> prints;
    public FacialResult facialResult;
    public FingerprintTemplate fingerprintTemplate;
    public ArrayList<FingerprintTemplate> fingerprintTemplates;

    public FacialResult identifyUserFacialResult;

    /**
     * Both counts start at -1, a value apart from any real count including zero.
     */
    public int numberOfPassengers = -1;
    public int numberOfMinors = -1;

    public ArrayList<SecurityCheckVisitorContract> passengers;

    public EventSpaceDelegateContract eventSpaceDelegateContract;
    public ReceptionistDelegateContract receptionistDelegateContract;

    public String purposeOfVisit;
    public boolean ticketPrinted;

    /**
     * Delegates to the UUID constructor with a fresh random identifier.
     */
    public WorkItem() {
        this(UUID.randomUUID());
    }

    /**
     * Runs in this order: store the guid, read the member number, compute the UTC creation time,
     * then request server time. The server time is written only if the callback receives a
     * non-null value.
     */
    public WorkItem(UUID workItemGuid) {
        this.workItemGuid = workItemGuid;
        this.username = OpenItemData.getInstance() != null ? OpenItemData.getInstance().getMemberNumber(): null;

        Calendar calendar = Calendar.getInstance();
        TimeZone tz = calendar.getTimeZone();
        // Negating the raw offset turns local time into UTC. At UTC+2 the raw offset is 7,200,000
        // ms, so 14:00 local becomes 12:00. Raw offset excludes daylight saving, so during DST the
        // result is off by the DST shift.
        int msFromGmt = -1 * tz.getRawOffset();
        calendar.add(Calendar.MILLISECOND, msFromGmt);

        CreationDateUTC = calendar.getTime();

        // The callback writes through WorkItem.this, so the result lands on this instance even if
        // the call returns before the callback runs.
        APIHelper.getServerTime(time -> {
            if (time != null) {
                WorkItem.this.ServerDateUTC = time;
            }
        });
    }

    public void setLastModified(long timestamp) {
        lastModified = timestamp;
    }

    public long getLastModified() {
        return lastModified;
    }

    /**
     * A string that is empty or only whitespace counts as no identity image.
     */
    public boolean HasImageIdentity(){
        return !(StringHelper.isNullOrWhitespace(ImageIdentity));
    }

    public void setShouldShowTransporter(boolean shouldShowTransporter) {
        this.shouldShowTransporter = shouldShowTransporter;
    }

    /**
     * The list item's setting OR the local flag: the local flag can only add visibility, never
     * hide what the list item asks for. workItemListItem must be set before calling.
     */
    public boolean shouldShowTransporter() {
        return workItemListItem.shouldShowTransporter() || shouldShowTransporter;
    }

    /**
     * The first template added also becomes the primary fingerprintTemplate; later ones are only
     * appended. Adding A then B leaves fingerprintTemplate = A and fingerprintTemplates = [A, B].
     */
    public void addFingerprintTemplate(FingerprintTemplate fpt) {
        if (fingerprintTemplates == null) {
            fingerprintTemplates = new ArrayList<>();
        }

        if (this.fingerprintTemplate == null) {
            this.fingerprintTemplate = fpt;
        }

        fingerprintTemplates.add(fpt);
    }

    public void setCredentials(CredentialBase credential) {
        this.Credential = credential;
    }

    public void setIdentity(String identity) {
        this._identity = identity;
    }

    /**
     * A null throwable is ignored. The stored text is the throwable's toString, usually the class
     * name followed by the message.
     */
    public void addException(String key, Throwable t) {
        if (t != null) {
            if (exceptions == null) {
                exceptions = new HashMap<>();
            }

            exceptions.put(key, t.toString());
        }
    }

    /**
     * A null message is ignored, and the exceptions map is only recreated when something will be
     * stored.
     */
    public void addException(String key, String message) {
        if (message != null) {
            if (exceptions == null) {
                exceptions = new HashMap<>();
            }

            exceptions.put(key, message);
        }
    }

    /**
     * True if any job is COMPLETE with no error. The loop checks every entry without stopping
     * early, and a null or empty map gives false.
     */
    public boolean hasPrintedTicket() {
        boolean hasPrintedTicket = false;
        if (prints != null && !prints.isEmpty()) {
            for (String printJobObjectKey : prints.keySet()) {
                IPrintJob job = prints.get(printJobObjectKey);
                if (job != null &&
                        (job.getStatus() == PrintStatus.COMPLETE) &&
                        (job.getError() == null)) {
                    hasPrintedTicket = true;
                }
            }
        }
        return hasPrintedTicket;
    }

    /**
     * Casts the stored value to String. A non-String value throws ClassCastException, which is
     * recorded to Crashlytics, and the method then returns null.
     */
    public String getAdditionalDateString(String key) {
        String data = null;
        try {
            if (StringHelper.isNullOrEmpty(key) ||
                    (additionalData == null)) {
                return data;
            }

            data = (String) additionalData.get(key);
        }catch (Exception e){
            Crashlytics.getInstance().recordException(e);
        }
        return data;
    }

    /**
     * Returns the raw value with no cast, or null for an empty key, a missing map or an absent
     * key.
     */
    public Object getAdditionalData(String key) {
        Object data = null;
        if (StringHelper.isNullOrEmpty(key) ||
                (additionalData == null)) {
            return data;
        }

        data = additionalData.get(key);

        return data;
    }

    /**
     * True whenever the key is present, even if the value stored under it is null.
     */
    public boolean hasAdditionalDataWithKey(String key) {
        if (StringHelper.isNullOrEmpty(key) ||
                (additionalData == null)) {
            return false;
        }

        return additionalData.containsKey(key);
    }

    /**
     * The map is created even when the key is rejected, and an empty or null key stores nothing.
     */
    public void appendAdditionalData(String key, Object data) {
        if (additionalData == null) {
            additionalData = new HashMap<>();
        }

        if (!StringHelper.isNullOrEmpty(key)) {
            additionalData.put(key, data);
        }
    }

    /**
     * Events are appended in arrival order and duplicates are kept.
     */
    public void addLocalBleTriggerEvent(IRemoteTriggerEvent localBleTriggerEvent) {
        if (this.bleLocalTriggerInfo == null) {
            this.bleLocalTriggerInfo = new ArrayList<>();
        }

        this.bleLocalTriggerInfo.add(localBleTriggerEvent);
    }

    // Ad hoc visitor placeholder names are not kept as membership names
    public String setMembershipName(String value) {
        if ("Ad Hoc Visitor".equalsIgnoreCase(value) || "Ad Hoc Visitor Override".equalsIgnoreCase(value)) {
            value = "";
        }
        _membershipName = value;
        return _membershipName;
    }

    public String getMembershipName() {
        return _membershipName;
    }

    public boolean hasCaseId() {
        return !StringHelper.isNullOrEmpty(_caseID);
    }

    public boolean isOpenGateLocked() {
        return isOpenGateLocked;
    }

    /**
     * Besides setting the lock, it records an audit scan item of type "setOpenGateLocked" with the
     * checkpoint barcode and an empty action.
     */
    public void setOpenGateLocked() {
        this.isOpenGateLocked = true;
        addScanItem("setOpenGateLocked", checkpointBarcode, "", 0, 0);
    }

    /**
     * The list item must allow printing and no print time may be recorded yet. Passing null to
     * setTicketPrintedDateTime makes printing possible again. workItemListItem must be set.
     */
    public boolean shouldPrintTicket() {
        return workItemListItem.shouldPrintTicket() && dateTimePrinted == null;
    }

    public void setTicketPrintedDateTime(Date dateTime) {
        dateTimePrinted = dateTime;
    }

    /**
     * Appends without checking for duplicates, and does not change the single caseContract field.
     */
    public void addCaseContract(CaseContract caseContract) {
        if (caseContracts == null) {
            caseContracts = new ArrayList<>();
        }

        caseContracts.add(caseContract);
    }

    public void clearTag() {
        TagId = null;
    }

    /**
     * Package-private, so callers outside this package cannot name the returned constants.
     */
    enum FacialVerificationState {
        VALID,
        NOT_ENROLLED,
        INVALID,
        PENDING,
        UNKNOWN
    }

    /**
     * Returns PENDING when facial is not required or no Credential is set. Two-factor verification
     * is checked before simple verification. In the two-factor path a missing result or
     * RESULT_ENROLLMENT_EXCEPTION gives NOT_ENROLLED; in the simple path only a missing result
     * does. Failed or cancelled gives INVALID, success gives VALID, and any other code gives
     * UNKNOWN. workItemListItem must be set whenever Credential is.
     */
    public FacialVerificationState isFacialVerificationValid(boolean requireFacial)
    {
        FacialVerificationState state = FacialVerificationState.PENDING;
        if (!requireFacial)
        {
            return state;
        }

        if (Credential != null && workItemListItem.shouldPerform2FactorFacialVerification())
        {
            if (facialResult != null && facialResult.ResultCode != ScanHelper.RESULT_ENROLLMENT_EXCEPTION)
            {
                if (facialResult.ResultCode == ScanHelper.RESULT_MATCH_FAILED || facialResult.ResultCode == ScanHelper.RESULT_CANCELLED)
                {
                    return FacialVerificationState.INVALID;

                } else if (facialResult.ResultCode == ScanHelper.RESULT_MATCH_SUCCEEDED)
                {
                    return FacialVerificationState.VALID;
                } else
                {
                    return FacialVerificationState.UNKNOWN;
                }

            } else
            {
                return FacialVerificationState.NOT_ENROLLED;
            }
        } else if (Credential != null && workItemListItem.shouldPerformFacialVerification())
        {
            //Simple Facial Verification
            if (facialResult == null)
            {
                return FacialVerificationState.NOT_ENROLLED;

            } else if (facialResult.ResultCode == ScanHelper.RESULT_MATCH_FAILED || facialResult.ResultCode == ScanHelper.RESULT_CANCELLED)
            {
                return FacialVerificationState.INVALID;

            } else if (facialResult.ResultCode == ScanHelper.RESULT_MATCH_SUCCEEDED)
            {
                return FacialVerificationState.VALID;

            } else
            {
                return FacialVerificationState.UNKNOWN;
            }

        }

        return state;
    }

    /**
     * Starts at true and compares the case cellphone first with the visitor contract's number. If
     * those still match, it then compares with the visitor on the current work item's entrance
     * security check, and that result replaces the first. When caseContract is set and the first
     * check matches, OpenItemData and its currentWorkItem must exist.
     */
    public boolean isCurrentCaseAndVisitorSameContactNumbers() {
        boolean currentAndCasePhoneNumbersMatch = true;

        if (visitorContract != null && caseContract != null) {
            currentAndCasePhoneNumbersMatch =
                    StringHelper.equalsMobileNumbers(visitorContract.ContactNumber, caseContract.realmGet$Cellphone());
        }

        if (currentAndCasePhoneNumbersMatch &&
                caseContract != null &&
                OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck() != null) {

            if (OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract != null) {
                currentAndCasePhoneNumbersMatch =
                        StringHelper.equalsMobileNumbers(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract.ContactNumber, caseContract.realmGet$Cellphone());
            }
        }

        return currentAndCasePhoneNumbersMatch;
    }

    public boolean isGCGateCheckpoint()
    {
        return this.gateCheckPoint != null && this.gateCheckPoint.isGCGate();
    }

    /**
     * Returns the first item whose code equals the barcode, ignoring case. Items with a null code
     * never match.
     */
    public ScanItem scanItemWithBarcode(String barcode) {
        if (scanItems == null ||
                barcode == null) {
            return null;
        }

        for (ScanItem scanItem : scanItems) {
            if (barcode.equalsIgnoreCase(scanItem.ScanItemCode)) {
                return scanItem;
            }
        }

        return null;
    }

    /**
     * The item is added to the list before its location and action fields are set, so the entry in
     * the list receives them through the same reference. An exception partway through is recorded,
     * and the partly filled item is still returned. An empty barcode leaves ScanItemCode unset.
     */
    public ScanItem addScanItem(String type, String barcode, String fromAction, int inC, int outC) {
        if (scanItems == null) {
            scanItems = new ArrayList<>();
        }

        ScanItem si = new ScanItem();

        try {
            si.ScanItemType = type;

            if (!StringHelper.isNullOrEmpty(barcode)) {
                si.ScanItemCode = StringHelper.getJSONParcelableString(barcode);
            }

            si.ScanItemGuid = UUID.randomUUID().toString();

            // DateLogged uses the same local-minus-raw-offset UTC conversion as the constructor.
            Calendar calendar = Calendar.getInstance();
            TimeZone tz = calendar.getTimeZone();
            int msFromGmt = -1 * tz.getRawOffset();
            calendar.add(Calendar.MILLISECOND, msFromGmt);

            si.DateLogged = calendar.getTime();

            try {
                scanItems.add(si);

            }catch (Exception e){
                Crashlytics.getInstance().recordException(e);
            }


            Location location = OpenItemSDK.getLocationFromSelf();
            if (location != null) {
                si.Latitude = StringHelper.getDoubleFormattedLatitude(location.getLatitude());
                si.Longitude = StringHelper.getDoubleFormattedLongitude(location.getLongitude());
            }
            si.ScanItemType=type;
            si.ScanItemAction = fromAction;
            si.ScanInNumber = inC;
            si.ScanOutNumber = outC;
        }catch (Exception e){
            Crashlytics.getInstance().recordException(e);
        }

        return si;
    }

    public WorkItemListItem getWorkItemListItem() {

        return workItemListItem;
    }

    /**
     * Acts on OpenItemData's current work item, which is this instance only when this is the
     * current one.
     */
    public void dispose() {
        OpenItemData.getInstance().currentWorkItem.additionalData = new HashMap<>();
    }

    /**
     * A Credential's display text wins. Otherwise the top-level FirstName and LastName are used,
     * and a nameValuePairs object with both names overrides them. For example, FirstName "Ann"
     * with LastName "Lee" gives "Ann Lee"; if either name is missing the result stays "".
     */
    public String getPersonIdentifierName() {
        String personIdentityName =  "";
        if (Credential != null) {
            personIdentityName =  Credential._display();
        } else if (getPersonResult != null) {
            try {
                if (getPersonResult.has("LastName") && getPersonResult.has("FirstName")) {
                    personIdentityName = getPersonResult.getString("FirstName") + " " + getPersonResult.getString("LastName");
                }

                if (getPersonResult.has("nameValuePairs")) {
                    JSONObject jsonObject = getPersonResult.getJSONObject("nameValuePairs");
                    if (jsonObject.has("LastName") && jsonObject.has("FirstName")) {
                        personIdentityName = jsonObject.getString("FirstName") + " " + jsonObject.getString("LastName");
                    }
                }

            } catch (JSONException e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        return personIdentityName;
    }

    public IBiometricConfig getBiometricFacialConfig(){
        return new FacialBiometricConfig(this);
    }

    /**
     * Reads the current work item from OpenItemData, not this instance's fields. Its Credential's
     * PersonIdentificationNumber wins. Otherwise the person result is searched for
     * PersonIdentificationNumber, then PersonIdentifier, then the same two keys inside
     * nameValuePairs. nameValuePairs is only consulted when neither top-level key exists.
     */
    public String getPersonIdentifier() {
        String personIdentifier = "";

        if (OpenItemData.getInstance().currentWorkItem != null &&
                OpenItemData.getInstance().currentWorkItem.Credential != null ) {
            personIdentifier = OpenItemData.getInstance().currentWorkItem.Credential.PersonIdentificationNumber;

        } else if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.getPersonResult != null) {
            try {
                JSONObject getPersonResult = OpenItemData.getInstance().currentWorkItem.getPersonResult;

                if (getPersonResult.has("PersonIdentificationNumber")) {
                    personIdentifier = getPersonResult.getString("PersonIdentificationNumber");

                } else if (getPersonResult.has("PersonIdentifier")) {
                    personIdentifier = getPersonResult.getString("PersonIdentifier");

                }else if (getPersonResult.has("nameValuePairs")) {
                    JSONObject jsonObject = getPersonResult.getJSONObject("nameValuePairs");

                    if (jsonObject.has("PersonIdentificationNumber")) {
                        personIdentifier = jsonObject.getString("PersonIdentificationNumber");

                    } else if (jsonObject.has("PersonIdentifier")) {
                        personIdentifier = jsonObject.getString("PersonIdentifier");
                    }
                }

            } catch (JSONException e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        return personIdentifier;
    }

    /**
     * Like getPersonIdentifier, but OpenItemData's currentWorkItem must be non-null. Only
     * DL_ClassCode is searched, first at the top level and then inside nameValuePairs.
     */
    public String getDL_ClassCode() {
        String result = "";
        if (OpenItemData.getInstance().currentWorkItem.Credential != null) {
            result = OpenItemData.getInstance().currentWorkItem.Credential.DL_ClassCode;

        } else if (OpenItemData.getInstance().currentWorkItem.getPersonResult != null) {
            try {
                JSONObject getPersonResult = OpenItemData.getInstance().currentWorkItem.getPersonResult;

                if (getPersonResult.has("DL_ClassCode")) {
                    result = getPersonResult.getString("DL_ClassCode");
                } else if (getPersonResult.has("nameValuePairs")){
                    JSONObject jsonObject = getPersonResult.getJSONObject("nameValuePairs");
                    if (jsonObject.has("DL_ClassCode")) {
                        result = jsonObject.getString("DL_ClassCode");
                    }
                }
            } catch (JSONException e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        return result;
    }

    public VisitorScheduleContract getVisitorScheduleContract() {
        return visitorScheduleContract;
    }

    /**
     * Always logs a scan item, using the code "null" when cleared. A non-null contract also sets
     * visitorScheduleGuid, pulls visitorTypeName and purposeOfVisit from the matching
     * RegularContract, and clears any resident.
     */
    public void setVisitorScheduleContract(VisitorScheduleContract visitorScheduleContract) {
        this.visitorScheduleContract = visitorScheduleContract;

        if (visitorScheduleContract == null) {
            try {
                addScanItem("setVisitorSchedule", "null", "setnull", 0, 0);
            }catch (Exception e){
                Crashlytics.getInstance().recordException(e);
            }
        } else {

            try {
                addScanItem("setVisitorSchedule", visitorScheduleContract.realmGet$VisitorScheduleGuid(), "identifier: " + visitorScheduleContract.realmGet$PersonIdentifier(), 0, 0);
            }catch (Exception e){
                Crashlytics.getInstance().recordException(e);
            }

            visitorScheduleGuid = visitorScheduleContract.realmGet$VisitorScheduleGuid();

            // The Realm instance obtained here is closed in finally, so it is released even if the
            // query throws.
            Realm realm = Realm.getDefaultInstance();
            try {
                RegularContract regularContract = realm.where(RegularContract.class).equalTo("VisitorScheduleGuid", visitorScheduleGuid).findFirst();
                // Both fields are updated only when a regular contract exists for the schedule;
                // otherwise earlier values remain.
                if (regularContract != null) {
                    visitorTypeName = regularContract.realmGet$VisitorTypeName();
                    purposeOfVisit = visitorScheduleContract.realmGet$PurposeOfVisit();
                }
            } finally {
                realm.close();
            }

            // The resident's contact number is logged before both fields are cleared, so the audit
            // trail keeps what was dropped.
            if (Resident != null) {
                addScanItem("ResidentClearedByRegular", visitorScheduleContract._id(), residentContactNumber, 0, 0);
                Resident = null;
                residentContactNumber = null;
            }
        }
    }

    /**
     * Requires both the info object and a non-empty serial; images or OCR text alone do not count.
     */
    public boolean hasAssetInfo() {
        return assetInfo != null && !StringHelper.isNullOrEmpty(assetInfo.AssetSerial);
    }

    public boolean isBlocked() {
        return isVehicleBlocked || isVisitorBlocked;
    }

    public SecurityCheckContract getEntranceSecurityCheck() {
        return entranceSecurityCheck;
    }

    /**
     * A null argument is ignored, so an existing check cannot be cleared here.
     * EntranceSecurityCheckID is copied only from a non-null argument.
     */
    public void setEntranceSecurityCheck(SecurityCheckContract securityCheck) {
        if (securityCheck != null) {
            this.entranceSecurityCheck = securityCheck;
        }

        if (entranceSecurityCheck != null && securityCheck != null) {
            EntranceSecurityCheckID = securityCheck.SecurityCheckID;
        }
    }

    /**
     * Returns false when any input is missing. Otherwise it compares the registration and the
     * person identifier without regard to case. The identifier comes from getPersonIdentifier, so
     * it reflects OpenItemData's current work item.
     */
    public boolean currentVehicleAndPersonMatchesEntranceSecurityCheck() {
        if (entranceSecurityCheck == null ||
                entranceSecurityCheck.VehicleLicenseDiskContract == null ||
                StringHelper.isNullOrEmpty(vehicleRegNo) ||
                StringHelper.isNullOrEmpty(getPersonIdentifier())){

            return false;
        }

        return vehicleRegNo.equalsIgnoreCase(entranceSecurityCheck.VehicleLicenseDiskContract.RegNo) &&
                getPersonIdentifier().equalsIgnoreCase(entranceSecurityCheck.PersonIdentifier);
    }

    public void setResidentName(String given_name) {
        this.residentName = given_name;
    }

    /**
     * A Resident contract takes precedence over any name stored by setResidentName.
     */
    public String getResidentName() {
        if (Resident != null) {
            return Resident._displaySelect();
        }

        return residentName;
    }

    /**
     * Skips a message already contained in the accumulated text; the check is case-sensitive and
     * matches substrings. With "Card expired\n" stored, appending "expired" adds nothing and
     * returns false. Each new message ends with a newline. The map entry is rewritten even when
     * nothing new is added.
     */
    public boolean appendValidationMessage(String message) {
        boolean appended = false;
        if (!StringHelper.isNullOrEmpty(message)) {
            if (additionalData == null) {
                additionalData = new HashMap<>();
            }

            String validationError = getValidationMessage();
            if (validationError == null) {
                validationError = "";
            }

            if (!validationError.contains(message)) {
                appended = true;
                validationError += message + "\n";
            }

            additionalData.put("validationMessage", validationError);
        }

        return appended;
    }

    /**
     * Returns "" only when the map is null; a missing key gives null.
     */
    public String getValidationMessage() {
        if (additionalData == null) {
            return "";
        }

        return (String) additionalData.get("validationMessage");
    }

    /**
     * Without a list item the direction defaults to "Enter".
     */
    public String getDirection() {
        if (workItemListItem != null) {
            return workItemListItem.getDirection();
        }

        return "Enter";
    }

    /**
     * Returns the MembershipNumber field of getCaseResult, or "" when there is no case result.
     */
    public String getMemberContactNumber() throws JSONException {
        if (getCaseResult != null) {
            return JSONHelper.getString(getCaseResult, "MembershipNumber");
        }

        return "";
    }

    public JSONObject getCaseResult;

    /**
     * A repeated call overwrites the completion time with the new current time.
     */
    public void Complete() {
        Calendar calendar = Calendar.getInstance();
        TimeZone tz = calendar.getTimeZone();
        int msFromGmt = -1 * tz.getRawOffset();
        calendar.add(Calendar.MILLISECOND, msFromGmt);

        DateCompletedUTC = calendar.getTime();

        if (getPersonResult != null && getPersonResult.has("FacialImage")) {
            // In order to reduce the size of the payload, remove facial image from the object

            getPersonResult.remove("FacialImage");
        }
    }

    /**
     * Comparing with the epoch means a completion date at or before 1970 still counts as
     * incomplete.
     */
    public boolean isCompleted() {
        return DateCompletedUTC != null && DateCompletedUTC.after(new Date(0));
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean getDataChanged() {
        return dataChanged;
    }

    /**
     * Each call stamps lastModified on OpenItemData's current work item. Only the first call
     * resets CreationDateUTC, so the creation time becomes the time of the first change.
     */
    public void setDataChanged() {

        OpenItemData.getInstance().currentWorkItem.setLastModified(System.currentTimeMillis());
        if (!dataChanged) {
            Calendar calendar = Calendar.getInstance();
            TimeZone tz = calendar.getTimeZone();
            int msFromGmt = -1 * tz.getRawOffset();
            calendar.add(Calendar.MILLISECOND, msFromGmt);

            CreationDateUTC = calendar.getTime();

            dataChanged = true;
        }
    }
    /**
     * Applies only to entries. An ad hoc case always qualifies, a collection or delivery follows
     * the SMS setting, and everything else is false.
     */
    public boolean shouldUpdateCellphoneAndSendMessage() {
        if (workItemListItem != null && workItemListItem.isEnter()) {
            if (isAdhocCaseContract()) {
                return true;

            } else if (isCollectionAndDelivery()) {
                return workItemListItem.shouldSendDeliveryPinViaSMS();
            }
        }

        return false;
    }

    /**
     * A non-empty adhocCaseId is enough. Otherwise the case symptom must start with "adhoc"
     * ignoring case, or equal "Voice Clearance" or "Voice Clearance Contractor" ignoring case. For
     * example, "AdHoc Visitor" gives true, "Delivery" gives false, and a null case or symptom
     * gives false.
     */
    public boolean isAdhocCaseContract() {
        if (!StringHelper.isNullOrEmpty(adhocCaseId)) {
            return true;

        } else if (caseContract == null || caseContract.realmGet$Symptom() == null ||
                    ( (!caseContract.realmGet$Symptom().toLowerCase().startsWith("adhoc") &&
                       !"Voice Clearance".equalsIgnoreCase(caseContract.realmGet$Symptom())) &&
                       !"Voice Clearance Contractor".equalsIgnoreCase(caseContract.realmGet$Symptom()))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * An explicit adhocPINMessage wins; otherwise the message body of an ad hoc case is used, and
     * "" is returned if neither is available.
     */
    public String getAdhocPINMessage() {
        if (!StringHelper.isNullOrEmpty(adhocPINMessage)) {
            return adhocPINMessage;
        }

        if (isAdhocCaseContract() && caseContract != null) {
            return caseContract.realmGet$MessageBody();
        }

        return "";
    }

    /**
     * Matches the case symptom against the DeliveriesCollectionsManager list, ignoring case; a
     * missing case or empty symptom gives false.
     */
    public boolean isCollectionAndDelivery() {
        if (caseContract == null || StringHelper.isNullOrEmpty(caseContract.realmGet$Symptom())) {
            return false;
        }

        String[] symptoms =DeliveriesCollectionsManager.getSymptoms();
        for (String symptom : symptoms) {
            if (symptom.equalsIgnoreCase(caseContract.realmGet$Symptom())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Both the list item and the case must allow it, and workItemListItem must be set. The case's
     * purpose of visit can then veto it: an empty purpose or a home or package delivery keeps
     * true, and any other purpose gives false.
     */
    public boolean isMultipleDeliveriesAllowed() {
        boolean isMultipleDeliveriesAllowed =
                workItemListItem.isMultiDeliveriesAllowed() && this.isCollectionAndDelivery();

        if (isMultipleDeliveriesAllowed && caseContract != null) {
            /* Case Contract Purpose Of Visit takes priority */
            if (StringHelper.isNullOrEmpty(caseContract.realmGet$PurposeOfVisit()) ||
                    caseContract.isHomeOrPackageDelivery()) {
                isMultipleDeliveriesAllowed = true;

            } else {
                isMultipleDeliveriesAllowed = false;
            }
        }

        return isMultipleDeliveriesAllowed;
    }

    /**
     * The exclusions are split on commas with no trimming, so in "Meeting, Delivery" the second
     * entry is " Delivery" and does not match "Delivery". Matching otherwise ignores case. Without
     * a list item or exclusions the result is false.
     */
    public boolean purposeOfVisitsExclusionsContains(String pov) {
        if (StringHelper.isNullOrWhitespace(pov) ||
                workItemListItem == null ||
                StringHelper.isNullOrEmpty(workItemListItem.purposeOfVisitsExclusions())) {

            return false;
        }

        String[] purposeOfVisitExclusions = workItemListItem.purposeOfVisitsExclusions().split(",");
        for (String exclusion : purposeOfVisitExclusions) {
            try {
                if (!StringHelper.isNullOrEmpty(exclusion) && exclusion.equalsIgnoreCase(pov)) {
                    return true;
                }
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        return false;
    }
}
