/*
 * Wraps one work item from a web service. A JSON constructor copies the known keys into public
 * fields and gathers the item's name/value settings. A large set of accessors turns those settings
 * into typed options for the app's screens. The settings accessors read through getPropAsString,
 * getPropAsBool, getPropAsInt or getPropAsDouble. These take the first setting whose name matches
 * case-insensitively and whose value is non-empty, and otherwise fall back to a per-option
 * default, sometimes taken from the shared OpenItemData singleton or from BuildHelper checks.
 * shouldShowAsset, assetRegEx, commitWorkItemAsync and the two compiled patterns are cached on
 * first read, so settings added later through addWorkItemProperty do not change them. The item
 * also picks its list icon and the activity class to open from its type fields, and finds its
 * children by scanning the work item cache held by OpenItemData.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.DateDeserializer;
import com.galvanix.openitemsdk.helpers.communication.ScanItem;
import com.galvanix.openitemsdk.helpers.communication.TagInfo;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are built either empty or from a JSON object. The settings list
 * WorkItemTemplateItemProperties drives almost every option method below. clone copies fields
 * shallowly, so a clone shares that list and ScanItems with its source.
 */
public class WorkItemListItem implements Parcelable, Cloneable
{
    //region Types

    public enum ShouldDoTemperature
    {
        Never,
        Always,
        WhenSupported,
        HardwareOnly
    }

    /**
     * Chosen by cameraType: OCR when the cameraType setting says so or when the build check there
     * is true, DEFAULT otherwise.
     */
    public enum CameraType
    {
        OCR,
        DEFAULT
    }

    //endregion

    //region Web Service
    private String WorkItemGuid = "";
    /**
     * Empty by default. getChildren treats a cached item with an empty GUID as a template entry
     * and links it through ParentWorkItemTemplateItemGuid instead. toWorkItem only parses this
     * value into a UUID when it is non-empty.
     */
    public String getWorkItemGuid() {
        return WorkItemGuid;
    }
    public void setWorkItemGuid(String value) {
        this.WorkItemGuid = value;
    }

    /**
     * Filled from the WorkItemName key, or from Name when that key is missing or empty. Callers
     * should read it through getWorkItemName, which prefers the separate Name field.
     */
    private String WorkItemName  = "";
    /**
     * Example: JSON with Name "Gate A" and WorkItemName "Entry" returns "Gate A". With Name absent
     * or empty it returns "Entry", and with both missing it returns the empty default.
     */
    public String getWorkItemName()
    {
        if(!StringHelper.isNullOrEmpty(Name))
            return Name;

        return WorkItemName;
    }

    public String WorkItemDescription = "";
    /**
     * Same preference as getWorkItemName: a non-empty Description wins over WorkItemDescription,
     * which is only used as the fallback.
     */
    public String getWorkItemDescription()
    {
        if(!StringHelper.isNullOrEmpty(Description))
            return Description;

        return WorkItemDescription;
    }

    /**
     * Matched case-insensitively by getChildren against a cached item's
     * ParentWorkItemTemplateItemGuid. removeByWorkItemGuid also tests it before WorkItemGuid.
     */
    public String WorkItemTemplateItemGuid = "";
    public String WorkItemTemplateGuid = "";
    public int WorkItemTypeID = 0;
    /**
     * Compared case-insensitively with the WorkItemType_ constants below by
     * getResourceForWorkItem, activityToCreate and the enrolment checks. An empty value matches
     * none of them.
     */
    public String WorkItemType = "";
    /**
     * Starts at WorkItemSystemTypeID_None. isEnter, isExit and the icon switch compare it against
     * the WorkItemSystemTypeID_ constants.
     */
    public int WorkItemSystemTypeID = WorkItemSystemTypeID_None;

    // Auto and interaction
    public int OrderIndex = 0;
    /**
     * Link that getChildren follows for cached items that have their own WorkItemGuid. The
     * comparison with the parent's WorkItemGuid ignores case.
     */
    public String ParentWorkItemGuid = "";
    /**
     * Link that getChildren follows for cached items without a WorkItemGuid, compared with the
     * parent's WorkItemTemplateItemGuid.
     */
    public String ParentWorkItemTemplateItemGuid = "";
    public boolean CanReject = false;

    public String Condition = "";

    public String LastEditDate = "";
    public String CreationDate = "";
    public boolean NotifyOnStatusChanged = false;

    public String getWorkItemTemplateItemGuid() {
        return WorkItemTemplateItemGuid;
    }

    /**
     * Name/value settings of this item. The JSON constructor fills it from both the template and
     * the instance property arrays, and addWorkItemProperty extends it. Lookups take the first
     * usable entry, so list order decides which of two same-named entries wins.
     */
    public ArrayList<WorkItemListItemProperty> WorkItemTemplateItemProperties = new ArrayList<WorkItemListItemProperty>();

    /**
     * System type IDs. In this class they are only used in equality tests and switch cases against
     * WorkItemSystemTypeID.
     */
    public static final int WorkItemSystemTypeID_None = 0;

    public static final int WorkItemSystemTypeID_StartLoading = 60;
    public static final int WorkItemSystemTypeID_EnterVehicle = 56;
    public static final int WorkItemSystemTypeID_EnterPedestrian = 66;

    public static final int WorkItemSystemTypeID_ExitVehicle = 57;
    public static final int WorkItemSystemTypeID_ExitPedestrian = 67;

    public static final int WorkItemSystemTypeID_LookupVehicleOrPerson = 61;
    public static final int WorkItemSystemTypeID_AdHoc = 22;
    public static final int WorkItemSystemTypeID_DriverObservationReport = 11;
    public static final int WorkItemSystemTypeID_TrafficIssue = 12;
    public static final int WorkItemSystemTypeID_DriverSignature = 84;
    public static final int WorkItemSystemTypeID_SecurityCheckEntranceContactor = 156;
    public static final int WorkItemSystemTypeID_SecurityCheckExitContactor = 157;

    /**
     * Type names compared case-insensitively with WorkItemType. WorkItemType_Direction_Enter and
     * WorkItemType_Direction_Exit are instead the two values getDirection returns.
     */
    public static final String WorkItemType_Manual = "Manual";
    public static final String WorkItemType_ScanCheckPoint = "ScanCheckPoint";
    public static final String WorkItemType_AssignAssistant = "AssignAssistant";
    public static final String WorkItemType_ScanLicenseDisk = "ScanLicenseDisk";
    public static final String WorkItemType_Asset = "Asset";
    public static final String WorkItemType_ScanAssets = "ScanAssets";
    public static final String WorkItemType_AssetLog = "AssetLog";
    public static final String WorkItemType_Signature = "Signature";
    public static final String WorkItemType_DriverSignature = "DriverSignature";
    public static final String WorkItemType_RefuelingStations = "RefuelingStations";
    public static final String WorkItemType_SelectCustomer = "SelectCustomer";
    public static final String WorkItemType_AccessEvent = "AccessEvent";

    public static final String WorkItemType_LookupPerson = "LookupPerson";
    public static final String WorkItemType_LookupVehicle = "LookupVehicle";

    public static final String WorkItemType_HotSwapLogin = "HotSwapLogin";
    public static final String WorkItemType_LookupVehicleOrPerson = "LookupVehicleOrPerson";
    public static final String WorkItemType_LookupItemMultiSelect = "LookupItemMultiSelect";
    public static final String WorkItemType_FacialEnrolment = "FacialEnrolment";
    public static final String WorkItemType_FingerprintEnrolment = "FingerprintEnrolment";

    public static final String WorkItemType_SelectUser = "SelectUser";
    public static final String WorkItemType_LoadDocumentsAddParcels = "LoadDocumentsAddParcels";
    public static final String WorkItemType_Weighbridge = "Weighbridge";

    public static final String WorkItemType_TakePhoto = "TakePhoto";
    public static final String WorkItemType_AddFirearm = "AddFirearm";
    public static final String WorkItemType_FirearmLog = "FirearmLog";
    public static final String WorkItemType_CustomerDetail = "CustomerDetail";
    public static final String WorkItemType_Phone = "Phone";

    public static final String WorkItemType_Direction_Enter = "Enter";
    public static final String WorkItemType_Direction_Exit = "Exit";

    public static final String WorkItemType_DynamicForm = "DynamicForm";
    public static final String WorkItemType_FleetVehicleInspection = "FleetVehicleInspection";
    public static final String WorkItemType_VehicleSelectInspection = "VehicleSelectInspection";
    public static final String WorkItemType_GenerateBarcode = "GenerateBarcode";

    /**
     * True for the vehicle, pedestrian and entrance-contactor entry system types. An item can be
     * neither enter nor exit, for example one with WorkItemSystemTypeID_AdHoc (22).
     */
    public boolean isEnter()
    {
        return (WorkItemSystemTypeID == WorkItemListItem.WorkItemSystemTypeID_EnterVehicle) || (WorkItemSystemTypeID == WorkItemListItem.WorkItemSystemTypeID_EnterPedestrian) ||  (WorkItemSystemTypeID == WorkItemSystemTypeID_SecurityCheckEntranceContactor);
    }
    /**
     * Mirror of isEnter for the three exit system types (57, 67 and 157). The two checks never
     * overlap because the ID sets are disjoint.
     */
    public boolean isExit()
    {
        return (WorkItemSystemTypeID == WorkItemListItem.WorkItemSystemTypeID_ExitVehicle) || (WorkItemSystemTypeID == WorkItemListItem.WorkItemSystemTypeID_ExitPedestrian) ||  (WorkItemSystemTypeID == WorkItemSystemTypeID_SecurityCheckExitContactor);
    }
    /**
     * Anything that is not an exit counts as Enter. So an item whose WorkItemSystemTypeID is still
     * 0 (None) reports "Enter", as does an AdHoc item.
     */
    public String getDirection()
    {
        return isExit()?WorkItemType_Direction_Exit:WorkItemType_Direction_Enter;
    }

    //endregion

    //region Scan Web Service
    public ArrayList<ScanItem> ScanItems = new ArrayList<ScanItem>();
    //endregion

    public boolean hasBeenProcessed = false;

    /**
     * Leaves every field at its declared default with an empty settings list, so each option
     * method returns its own default until properties are added.
     */
    public WorkItemListItem()
    {
        super();
    }
    private WorkItemListItem(Parcel parcel)
    {
        super();
    }
    /**
     * Every key is optional: a missing key leaves that field's default in place. If a present
     * value can't be read as the requested type, getString, getInt, getBoolean or getJSONArray
     * throws JSONException, which leaves the constructor without producing an item.
     */
    public WorkItemListItem(JSONObject workItemJSONObject) throws JSONException
    {
        super();

        if(workItemJSONObject.has("WorkItemGuid")) {
            this.WorkItemGuid = workItemJSONObject.getString("WorkItemGuid");
        }
        if(workItemJSONObject.has("WorkItemName")) {
            this.WorkItemName = workItemJSONObject.getString("WorkItemName");
        }
        // Runs after WorkItemName is read, so Name only fills it when the WorkItemName key was
        // absent or empty. The Name field itself is assigned separately further down.
        if(StringHelper.isNullOrEmpty(WorkItemName) && workItemJSONObject.has("Name")) {
            this.WorkItemName = workItemJSONObject.getString("Name");
        }
        if(workItemJSONObject.has("WorkItemDescription")) {
            this.WorkItemDescription = workItemJSONObject.getString("WorkItemDescription");
        }

        // One Gson instance with the project's date deserializer registered is built per
        // constructor call and reused for every scan item, so date fields inside each ScanItem are
        // parsed by that deserializer.
        GsonBuilder gsonBuilder = new GsonBuilder();
        DateDeserializer.Register(gsonBuilder);
        Gson gson = gsonBuilder.create();

        // A missing key and an explicit JSON null both skip scan items. Elements that Gson maps to
        // null are dropped rather than added, so ScanItems never holds null entries from this
        // path.
        if(workItemJSONObject.has("ScanItems") && !workItemJSONObject.isNull("ScanItems")) {
            JSONArray scanItemsJSONArray = workItemJSONObject.getJSONArray("ScanItems");
            for (int index = 0; index < scanItemsJSONArray.length(); index++) {
                JSONObject scanItemJSONObject = scanItemsJSONArray.getJSONObject(index);
                // Each element is turned back into JSON text and handed to Gson, because the data
                // arrives as an org.json object while ScanItem is mapped through Gson.
                ScanItem scanItem = gson.fromJson(scanItemJSONObject.toString(), ScanItem.class);
                if (scanItem != null) {
                    ScanItems.add(scanItem);
                }
            }
        }

        if(workItemJSONObject.has("WorkItemTemplateItemGuid")) {
            this.WorkItemTemplateItemGuid = workItemJSONObject.getString("WorkItemTemplateItemGuid");
        }
        if(workItemJSONObject.has("WorkItemTemplateGuid")) {
            this.WorkItemTemplateGuid = workItemJSONObject.getString("WorkItemTemplateGuid");
        }
        if(workItemJSONObject.has("Name")) {
            this.Name = workItemJSONObject.getString("Name");
        }
        if(workItemJSONObject.has("Description")) {
            this.Description = workItemJSONObject.getString("Description");
        }
        if(workItemJSONObject.has("WorkItemTypeID")) {
            this.WorkItemTypeID = workItemJSONObject.getInt("WorkItemTypeID");
        }
        if(workItemJSONObject.has("WorkItemType")) {
            this.WorkItemType = workItemJSONObject.getString("WorkItemType");
        }
        if(workItemJSONObject.has("WorkItemSystemTypeID")) {
            this.WorkItemSystemTypeID = workItemJSONObject.getInt("WorkItemSystemTypeID");
        }
        if(workItemJSONObject.has("OrderIndex")) {
            this.OrderIndex = workItemJSONObject.getInt("OrderIndex");
        }
        if(workItemJSONObject.has("ParentWorkItemTemplateItemGuid")) {
            this.ParentWorkItemTemplateItemGuid = workItemJSONObject.getString("ParentWorkItemTemplateItemGuid");
        }
        if(workItemJSONObject.has("CanReject")) {
            this.CanReject = workItemJSONObject.getBoolean("CanReject");
        }
        if(workItemJSONObject.has("Condition")) {
            this.Condition = workItemJSONObject.getString("Condition");
        }
        if(workItemJSONObject.has("LastEditDate")) {
            this.LastEditDate = workItemJSONObject.getString("LastEditDate");
        }
        if(workItemJSONObject.has("CreationDate")) {
            this.CreationDate = workItemJSONObject.getString("CreationDate");
        }
        if(workItemJSONObject.has("Thumbnail")) {
            this.Thumbnail = workItemJSONObject.getString("Thumbnail");
        }
        if(workItemJSONObject.has("ParentWorkItemGuid")) {
            this.ParentWorkItemGuid = workItemJSONObject.getString("ParentWorkItemGuid");
        }
        if(workItemJSONObject.has("NotifyOnStatusChanged")) {
            this.NotifyOnStatusChanged = workItemJSONObject.getBoolean("NotifyOnStatusChanged");
        }
        // Template properties are added before the instance properties of the next block, into the
        // same list. When both define a name, the template value is the one the getters return:
        // template autoCommit "false" with instance autoCommit "true" makes autoCommit() false.
        // These arrays are checked with has only, so a key present with a null value makes
        // getJSONArray throw.
        if(workItemJSONObject.has("WorkItemTemplateItemProperties")) {
            JSONArray templateProperties = workItemJSONObject.getJSONArray("WorkItemTemplateItemProperties");
            for(int index = 0; index < templateProperties.length(); index++) {
                JSONObject propertyObject = templateProperties.getJSONObject(index);
                WorkItemListItemProperty workItemProperty = new WorkItemListItemProperty(propertyObject);
                WorkItemTemplateItemProperties.add(workItemProperty);
            }
        }
        // Instance properties share the list and the WorkItemListItemProperty parsing with the
        // template ones. Nothing records which array an entry came from.
        if(workItemJSONObject.has("WorkItemProperties")) {
            JSONArray templateProperties = workItemJSONObject.getJSONArray("WorkItemProperties");
            for(int index = 0; index < templateProperties.length(); index++) {
                JSONObject propertyObject = templateProperties.getJSONObject(index);
                WorkItemListItemProperty workItemProperty = new WorkItemListItemProperty(propertyObject);
                WorkItemTemplateItemProperties.add(workItemProperty);
            }
        }
    }
    /**
     * Set from the Name, Description and Thumbnail keys. Non-empty Name and Description override
     * WorkItemName and WorkItemDescription in their getters.
     */
    public String Name = "";
    public String Description = "";
    public String Thumbnail = "";

    // Other properties
    public String visitorBarcodeRegex()
    {
        return getPropAsString("VisitorBarcodeRegex", "");
    }
    public boolean shouldShowOpenGateButton()
    {
        // The newer key wins whenever it has a non-empty value, and the older key is only
        // consulted as its default. Example: ShowOpenGateButton absent and
        // shouldShowOpenGateButton "TRUE" gives true, but ShowOpenGateButton "false" gives false
        // whatever the older key says.
        return getPropAsBool("ShowOpenGateButton", getPropAsBool("shouldShowOpenGateButton", false));
    }
    /**
     * Swell and Pelnofen builds always show the scan button. Otherwise "ShowScanButton" is read
     * first, and the older "shouldShowScanButton" name is used only as its default.
     */
    public boolean shouldShowScanButton()
    {
        if(BuildHelper.isSwell())
            return true;

        if(BuildHelper.isPelnofen())
            return true;

        return getPropAsBool("ShowScanButton", getPropAsBool("shouldShowScanButton", false));
    }
    public boolean allowVisitorNumberUpdate()
    {
        // The default flips with shouldShowPin: when the PIN is hidden an unset setting allows
        // updates, and when it is shown an unset setting forbids them. With no settings at all
        // shouldShowPin is true, so this returns false.
        if(!shouldShowPin()){
            return getPropAsBool("allowVisitorNumberUpdate", true);
        }
        return getPropAsBool("allowVisitorNumberUpdate", false);
    }
    public boolean hasDoubleCheckpointPreEntryProcess()
    {
        // The default comes from the OpenItemData singleton, so an item without this setting
        // follows the app-wide value at the time of the call.
        return getPropAsBool("hasDoubleCheckpointPreEntryProcess", OpenItemData.getInstance().hasDoubleCheckpointPreEntryProcess());
    }
    public boolean allowContactVerificationSelection()
    {
        return getPropAsBool("allowContactVerificationSelection", false);
    }
    public boolean shouldAllowFacialVerificationSelection()
    {
        return getPropAsBool("shouldAllowFacialVerificationSelection", true);
    }
    public boolean shouldShowVoiceClearanceRejectionDialog()
    {
        return getPropAsBool("shouldShowVoiceClearanceRejectionDialog", true);
    }
    public boolean shouldEnforcePermanentPinValidation()
    {
        return getPropAsBool(c_EnforcePermanentPin, false);
    }
    public boolean shouldEnforceVisitorScheduleSelection() { return getPropAsBool("enforceVisitorScheduleSelection", true); }
    public boolean shouldEnforceResidenceSelection() { return getPropAsBool("enforceResidenceSelection", false); }
    public String enforceResidentSelectionFor() {   return getPropAsString("enforceResidentSelectionFor", ""); }
    public boolean shouldShowPurposeOfVisit()
    {
        return getPropAsBool("shouldShowPurposeOfVisit", false);
    }
    /**
     * The setting is trimmed and lowercased before comparing, so " OCR " selects OCR. Any other
     * value falls through to the build check, which can still force OCR. The raw value is logged
     * at debug level on every call.
     */
    public CameraType cameraType() {
        String type= getPropAsString("cameraType", "default");
        android.util.Log.d("PhotoHelper", type);
        if (type.toLowerCase().trim().equals("ocr"))
        {
            return CameraType.OCR;
        }
        if(BuildHelper.isHoneywellNextGen())
        {
            return CameraType.OCR;
        }
        return CameraType.DEFAULT;
    }
    public boolean shouldValidateByPrincipal()
    {
        return getPropAsBool("shouldValidateByPrincipal", false);
    }
    public String getPrintableLogo() { return getPropAsString("printableLogo", ""); }

    public boolean shouldLookupAssetSerialCase()
    {
        return getPropAsBool("lookupAssetSerialCase", getPropAsBool("lookupAssetSerialCase", false));
    }
    public boolean shouldLookupCaseFromVIN()
    {
        return getPropAsBool("shouldLookupCaseFromVIN", true);
    }
    public boolean shouldLookupCaseFromTag()
    {
        return getPropAsBool("shouldLookupCaseFromTag", false);
    }
    public boolean assetSerialCaseRequired()
    {
        return getPropAsBool("assetSerialCaseRequired", false);
    }
    public boolean shouldShowVisitorType()
    {
        return getPropAsBool("shouldShowVisitorType", false);
    }
    public boolean manualIdentityCaptureMandatory()
    {
        return getPropAsBool("manualIdentityCaptureMandatory", false);
    }
    public boolean allowManualIdentityCapture()
    {
        return getPropAsBool("allowManualIdentityCapture", true);
    }
    /**
     * The setting key read is requireValidVaccineCertificate, which differs from the method name.
     * A configuration must use that key for the value to take effect; otherwise the default true
     * applies.
     */
    public boolean requireValidVaccinationCertificate()
    {
        return getPropAsBool("requireValidVaccineCertificate", true);
    }
    public boolean shouldShowNumberOfMinors()
    {
        return getPropAsBool("shouldShowNumberOfMinors", false);
    }

    /**
     * Reads the same assetSerialCaseRequired setting with the same default as
     * assetSerialCaseRequired, so the two methods always return the same value.
     */
    public boolean getAssetSerialCaseRequired()
    {
        return getPropAsBool("assetSerialCaseRequired", false);
    }
    public String getSupportedSIPCodecs() { return getPropAsString("supportedSIPCodecs", ""); }

    /**
     * The key read is the singular shouldIssueMask. Lookups ignore letter case but not spelling,
     * so shouldIssueMasks in the settings is not found.
     */
    public boolean shouldIssueMasks()
    {
        return getPropAsBool("shouldIssueMask", false);
    }
    public boolean shouldValidateCheckpointDirection()
    {
        return getPropAsBool("shouldValidateCheckpointDirection", false);
    }
    public boolean autoPinOnExit() { return getPropAsBool("autoPinOnExit", false); }
    public boolean shouldExitSameCheckpoint() { return getPropAsBool("shouldExitSameCheckpoint", false); }
    /**
     * The key is spelled shouldWarnAntiPassback. Since lookups ignore case, any capitalisation of
     * that spelling matches.
     */
    public boolean shouldWarnAntiPassBack()
    {
        return getPropAsBool("shouldWarnAntiPassback", false);
    }
    public boolean shouldShowSummary() { return getPropAsBool("shouldShowSummary", true); }
    public boolean shouldShowAssetComparisonSummary() { return getPropAsBool("shouldShowAssetComparisonSummary", true); }
    public boolean summaryValidationMessageRequired() { return getPropAsBool("summaryValidationMessageRequired", false); }

    public boolean shouldDoVehicleAndDriversLicenseClassCodeValidation() { return getPropAsBool("shouldDoVehicleAndDriversLicenseClassCodeValidation", false); }
    public boolean allowCheckPointNFCTrigger() { return getPropAsBool("allowCheckPointNFCTrigger", false); }

    public boolean requiresVisitorSchedule() { return getPropAsBool("requiresVisitorSchedule", false); }
    public boolean requiresVisitorScheduleAdhocPin() { return getPropAsBool("visitorScheduleAdhocPin", false); }

    public boolean shouldCancelOnFacialRejection() { return getPropAsBool(p_cancelOnFacialRejection, false); }

    public boolean shouldShowKeyboardWedgeIdentity() { return getPropAsBool(c_ShouldShowKeyboardWedgeIdentity, false); }

    /**
     * The app-wide mobile-app ad-hoc flag gates this option first: when it is off the result is
     * false even if the item's setting says true.
     */
    public boolean shouldShowVoiceClearance()
    {
        if(!OpenItemData.getInstance().getMobileAppAdhoc())
            return false;

        return getPropAsBool("shouldShowVoiceClearance", true);
    }
    public boolean shouldShowDeliveryClearance() { return getPropAsBool("shouldShowDeliveryClearance", false); }
    public boolean shouldShowPropertyClearance() { return getPropAsBool("shouldShowPropertyClearance", false); }
    public boolean shouldShowDeliverySelection() { return getPropAsBool("shouldShowDeliverySelection", false); }
    public boolean shouldShowPropertySelection() { return getPropAsBool("shouldShowPropertySelection", false); }
    public boolean shouldShowPurposeOfVisitClearance() { return getPropAsBool("shouldShowPurposeOfVisitClearance", false); }
    public String getPurposeOfVisitTypeFilter() { return getPropAsString("purposeOfVisitTypeFilter", ""); }

    /**
     * With a hardware scanner the result is always "back" and the setting is not read. Otherwise
     * the setting is returned as given, defaulting to "back".
     */
    public String getDefaultFacialCameraSide()
    {
        if(ScanHelper.isHardwareScanner())
            return "back";

        return getPropAsString("defaultFacialCameraSide", "back");
    }
    public boolean getTMTFacialVerification() { return getPropAsBool("TMTFacialVerification", false); }
    public String getPurposeOfVisitFilter() { return getPropAsString("purposeOfVisitFilter", ""); }
    /**
     * When the setting is absent, the default is true unless the client config key in OpenItemData
     * equals the literal here, ignoring case, in which case it is false.
     */
    public boolean shouldLookupVehiclesOnline()
    {
        return getPropAsBool("shouldLookupVehiclesOnline", !"ChromTech332".equalsIgnoreCase(OpenItemData.getInstance().getClientConfigKey()));
    }
    public boolean allowOverrideOnVoiceClearance() { return getPropAsBool("allowOverrideOnVoiceClearance", true); }
    public boolean allowSelectingGuards() { return getPropAsBool("allowSelectingGuards", false); }
    public boolean shouldPreformDeviceUserFacialVerification() { return getPropAsBool("shouldPreformDeviceUserFacialVerification", false); }
    public boolean autoOverrideOnVoiceClearance() { return getPropAsBool("autoOverrideOnVoiceClearance", false); }
    public boolean showUndesiredMessage() { return getPropAsBool("ShowUndesiredMessage", true); }
    public boolean showUndesiredVehicleMessage() { return getPropAsBool("ShowUndesiredVehicleMessage", false); }
    public boolean shouldSendDeliveryPinViaSMS() { return getPropAsBool("shouldSendDeliveryPinViaSMS", false); }
    public boolean shouldSendVoiceClearancePINWithSMSManager() { return getPropAsBool("shouldSendVoiceClearancePINWithSMSManager", false); }
    /**
     * The default comes back as one comma-separated string. Splitting and reading its parts is
     * left to callers.
     */
    public String voiceClearanceThresholdV2() { return getPropAsString("voiceClearanceThresholdV2", "0.8,1024,3000"); }
    /**
     * The key read is residentContactNumerMask, spelled as written. The mask is returned as raw
     * text.
     */
    public String residentContactNumberMask() { return getPropAsString("residentContactNumerMask", "0000000#####"); }
    public boolean generateWeighBridgeContract() { return getPropAsBool("generateWeighBridgeContract", false); }
    /**
     * Printing the contract requires both settings: shouldPrintWeighBridgeContract "true" alone
     * still returns false when generateWeighBridgeContract is unset or not "true".
     */
    public boolean shouldPrintWeighBridgeContract() { return generateWeighBridgeContract() && getPropAsBool("shouldPrintWeighBridgeContract", false); }
    public boolean shouldPlayExpiredLicenseSounds() { return getPropAsBool("shouldPlayExpiredLicenseSounds", true); }
    /**
     * The default comes from BuildHelper. A value Integer.parseInt can't read, including one with
     * surrounding spaces, falls back to that default.
     */
    public int playSoundVolume() { return getPropAsInt("playSoundVolume", BuildHelper.defaultSoundVolume()); }

    /**
     * Object.clone copies fields shallowly. The clone shares ScanItems,
     * WorkItemTemplateItemProperties and their property objects with the source, so editing a
     * property value through either one changes both. Cached flags and compiled patterns are
     * copied as they stand.
     */
    @Override
    public WorkItemListItem clone()
    {
        try
        {
            return (WorkItemListItem) super.clone();
        }
        catch(CloneNotSupportedException e) {
            Log.e("WorkItemListItem", "Clone Error", e);
            throw new RuntimeException();
        }
    }
    /**
     * The new WorkItem points back at this list item. A non-empty WorkItemGuid must be in UUID
     * text form, or UUID.fromString throws IllegalArgumentException. An empty GUID leaves
     * workItemGuid unassigned here.
     */
    public WorkItem toWorkItem()
    {
        WorkItem workItem = new WorkItem();
        workItem.workItemListItem = this;
        if(!StringHelper.isNullOrEmpty(WorkItemGuid))
        {
            workItem.workItemGuid = UUID.fromString(WorkItemGuid);
        }
        return workItem;
    }
    /**
     * Uses the same match rule as the getPropAs methods: first entry whose name equals the
     * requested one ignoring case and whose value is non-empty. A same-named entry with an empty
     * value is therefore not found.
     */
    private WorkItemListItemProperty getPropertyWithName(String name)
    {
        for (WorkItemListItemProperty prop : WorkItemTemplateItemProperties)
        {
            if (prop != null && !TextUtils.isEmpty(prop.WorkItemTemplateItemPropertyName)
                    && !TextUtils.isEmpty(prop.WorkItemTemplateItemPropertyValue) && name.equalsIgnoreCase(prop.WorkItemTemplateItemPropertyName))
                return prop;
        }
        return null;
    }
    /**
     * Returns the raw value without trimming. Null or empty settings, an empty name, or no usable
     * match give defaultValue. Entries with empty values are skipped, so a later same-named entry
     * with a value can still match.
     */
    private String getPropAsString(String name, String defaultValue)
    {
        if(WorkItemTemplateItemProperties == null || WorkItemTemplateItemProperties.isEmpty() || TextUtils.isEmpty(name))
        {
            return defaultValue;
        }

        for(WorkItemListItemProperty prop : WorkItemTemplateItemProperties)
        {
            if(prop != null && !TextUtils.isEmpty(prop.WorkItemTemplateItemPropertyName)
                    && !TextUtils.isEmpty(prop.WorkItemTemplateItemPropertyValue) && name.equalsIgnoreCase(prop.WorkItemTemplateItemPropertyName))
            {
                String value = prop.WorkItemTemplateItemPropertyValue;
                if(StringHelper.isNullOrEmpty(value))
                    return defaultValue;

                return value;
            }
        }
        return defaultValue;
    }
    /**
     * Only the first usable match is parsed. If it isn't an integer, the default is returned
     * without looking at later entries. Integer.parseInt does not trim, so " 5" falls back to the
     * default while "5" gives 5.
     */
    private int getPropAsInt(String name, int defaultValue)
    {
        if(WorkItemTemplateItemProperties == null || WorkItemTemplateItemProperties.isEmpty() || TextUtils.isEmpty(name))
        {
            return defaultValue;
        }

        for(WorkItemListItemProperty prop : WorkItemTemplateItemProperties)
        {
            if(prop != null && !TextUtils.isEmpty(prop.WorkItemTemplateItemPropertyName)
                    && !TextUtils.isEmpty(prop.WorkItemTemplateItemPropertyValue) && name.equalsIgnoreCase(prop.WorkItemTemplateItemPropertyName))
            {
                try {
                    return Integer.parseInt(prop.WorkItemTemplateItemPropertyValue);
                } catch(NumberFormatException nfe) {
                    // This is not an integer return the default value
                    return defaultValue;
                }
            }
        }
        return defaultValue;
    }
    /**
     * Same matching as getPropAsInt. Double.parseDouble trims surrounding whitespace, so " 0.5 "
     * gives 0.5, while "abc" gives defaultValue.
     */
    private double getPropAsDouble(String name, double defaultValue)
    {
        if(WorkItemTemplateItemProperties == null || WorkItemTemplateItemProperties.isEmpty() || TextUtils.isEmpty(name))
        {
            return defaultValue;
        }

        for(WorkItemListItemProperty prop : WorkItemTemplateItemProperties)
        {
            if(prop != null && !TextUtils.isEmpty(prop.WorkItemTemplateItemPropertyName)
                    && !TextUtils.isEmpty(prop.WorkItemTemplateItemPropertyValue) && name.equalsIgnoreCase(prop.WorkItemTemplateItemPropertyName))
            {
                try {
                    return Double.parseDouble(prop.WorkItemTemplateItemPropertyValue);
                } catch(NumberFormatException nfe) {
                    // This is not a number return the default value
                    return defaultValue;
                }
            }
        }
        return defaultValue;
    }
    /**
     * Returns defaultValue only when no usable entry matches. Once one matches, its value alone
     * decides the result.
     */
    private boolean getPropAsBool(String name, boolean defaultValue)
    {
        if(WorkItemTemplateItemProperties == null || WorkItemTemplateItemProperties.isEmpty() || TextUtils.isEmpty(name))
        {
            return defaultValue;
        }

        for(WorkItemListItemProperty prop : WorkItemTemplateItemProperties)
        {
            if(prop != null && !TextUtils.isEmpty(prop.WorkItemTemplateItemPropertyName) && !TextUtils.isEmpty(prop.WorkItemTemplateItemPropertyValue))
            {
                if(name.equalsIgnoreCase(prop.WorkItemTemplateItemPropertyName))
                {
                    // Logs every matched bool lookup at debug level, name and value together.
                    android.util.Log.d("WorkItemListItem", prop.WorkItemTemplateItemPropertyName + " " + prop.WorkItemTemplateItemPropertyValue);
                    // The value is trimmed, then compared ignoring case, so " TRUE " gives true.
                    // Values such as "1", "yes" or "on" give false, not the default.
                    return "true".equalsIgnoreCase(prop.WorkItemTemplateItemPropertyValue.trim());
                }
            }
        }
        return defaultValue;
    }

    /**
     * WorkItemType checks run first, so a ScanCheckPoint item gets its icon whatever its system
     * type. Only items whose type matches none of those four fall through to the system type
     * switch.
     */
    public int getResourceForWorkItem()
    {
        if(this.WorkItemType.equalsIgnoreCase(WorkItemType_ScanLicenseDisk))
        {
            return R.drawable.scan_vehicle;
        } else if(this.WorkItemType.equalsIgnoreCase(WorkItemType_AssignAssistant))
        {
            return R.drawable.id_card;
        }
        else if(this.WorkItemType.equalsIgnoreCase(WorkItemType_ScanCheckPoint))
        {
            return R.drawable.locations_green;
        } else if(this.WorkItemType.equalsIgnoreCase(WorkItemType_Asset)) {
            // Asset has is own icon
            return R.drawable.scanning_barcode;
        }
        else
        {
            // Example: WorkItemType "FleetVehicleInspection" with system type 56 (EnterVehicle)
            // gives enter_vehicle_fleet, while the same system type with type "Manual" gives
            // enter_vehicle.
            switch(this.WorkItemSystemTypeID)
            {
                // Lookup items split by type: the person and vehicle lookup types get the text
                // input icon, and any other type under this system ID gets the barcode search
                // icon.
                case WorkItemListItem.WorkItemSystemTypeID_LookupVehicleOrPerson:
                    if(this.WorkItemType.equalsIgnoreCase(WorkItemType_LookupPerson) || this.WorkItemType.equalsIgnoreCase(WorkItemType_LookupVehicle))
                        return R.drawable.text_input;

                    return R.drawable.search_barcode;
                case WorkItemListItem.WorkItemSystemTypeID_EnterVehicle:
                    if (WorkItemType.equalsIgnoreCase(WorkItemListItem.WorkItemType_FleetVehicleInspection))
                        return  R.drawable.enter_vehicle_fleet;
                    return R.drawable.enter_vehicle;
                case WorkItemListItem.WorkItemSystemTypeID_ExitVehicle:
                    if (WorkItemType.equalsIgnoreCase(WorkItemListItem.WorkItemType_FleetVehicleInspection))
                        return R.drawable.exit_vehicle_fleet;
                    return R.drawable.exit_vehicle;
                case WorkItemListItem.WorkItemSystemTypeID_StartLoading:
                    return R.drawable.load_parcels;

                case WorkItemListItem.WorkItemSystemTypeID_EnterPedestrian:
                    return R.drawable.pedestrian_enter;

                case WorkItemListItem.WorkItemSystemTypeID_ExitPedestrian:
                    return R.drawable.pedestrian_exit;
            }
        }

        // Reached when neither the type nor the system type matches, for example AdHoc (22) with
        // type Manual. The value is a color resource, not a drawable.
        return R.color.transparent;
    }

    /**
     * Target for Gson when parsing the controls setting. A JSON object with a controls array fills
     * it, and a missing array leaves controls null.
     */
    public class Controls
    {
        public TagInfo[] controls = null;
    }
    /**
     * Returns null when the controls setting is unset or empty, so callers must handle null before
     * reading controls.
     */
    public Controls getAdditionalControls()
    {
        String additionalControls = getPropAsString("controls", "");
        if(TextUtils.isEmpty(additionalControls))
            return null;

        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        // Gson throws on malformed JSON, and the call isn't guarded here, so that exception
        // reaches the caller.
        return gson.fromJson(additionalControls, Controls.class);
    }

    public boolean shouldShowNextButton()
    {
        return getPropAsBool(C_shouldShowNextButton, false);
    }
    public boolean shouldHideBackButton()
    {
        return getPropAsBool(C_shouldHideBackButton, false);
    }
    /**
     * Defaults to true. allowVisitorNumberUpdate also reads it to choose its own default.
     */
    public boolean shouldShowPin() { return getPropAsBool(C_ShowPin, true); }
    public boolean shouldConfirmVisitorNumber() { return getPropAsBool(C_shouldConfirmVisitorNumber, true); }
    public boolean shouldConfirmRegularVisitorNumber() { return getPropAsBool(C_shouldConfirmRegularVisitorNumber, false); }
    public boolean shouldConfirmVisitorNumberLastDigits() { return getPropAsBool(C_shouldConfirmVisitorNumberLastDigits, true); }
    public boolean shouldClearVisitorNumber() { return getPropAsBool(C_shouldClearVisitorNumber, false); }
    public boolean shouldShowPinType() { return getPropAsBool(C_shouldShowPinType, false); }
    public boolean allowRedeemedPinsOnEnter() { return getPropAsBool(C_allowRedeemedPinsOnEnter, false); }
    public boolean allowPreEnterPinsOnEnter() { return getPropAsBool(C_allowPreEnterPinsOnEnter, true); }
    public String driverNameValidationString()
    {
        return getPropAsString(C_driverNameValidationString, "");
    }
    public String vehicleRegistrationValidationString()
    {
        return getPropAsString(C_vehicleRegistrationValidationString, "");
    }
    public String trailerRegistrationValidationString()
    {
        return getPropAsString(C_trailerRegistrationValidationString, "");
    }

    public String licensingServerUrl()
    {
        return getPropAsString(C_licensingServerUrl, "");
    }
    public boolean shouldShowVehicleCapture()
    {
        return getPropAsBool("ShowVehicleCapture", true);
    }
    public boolean shouldShowTrailerCapture() { return getPropAsBool(C_ShowTrailerCapture, false); }
    public boolean trailerRequired() { return getPropAsBool(C_trailerRequired, false); }

    public boolean shouldShowTag() { return getPropAsBool("ShowTag", false); }
    public String showTagCondition() { return getPropAsString("showTagCondition", ""); }
    public boolean validateTagsInCheckpoints() { return getPropAsBool("validateTagsInCheckpoints", true); }
    public boolean tagRequired() {
        return getPropAsBool("tagRequired", true);
    }
    public String allowedCheckpoints() { return getPropAsString("allowedCheckpoints", ""); }
    public String allowedPurposeOfVisits() { return getPropAsString("allowedPurposeOfVisits", ""); }
    public String displayNamePurposeOfVisit() { return getPropAsString("displayNamePurposeOfVisit", "Purpose of Visit"); }
    public String allowedUserTypes() { return getPropAsString("allowedUserTypes", ""); }
    public String getCustomerTypeIDs() { return getPropAsString(C_customerTypeIDs, ""); }
    public String getVisitorTypeIDs() { return getPropAsString(C_visitorTypeIDs, ""); }
    /**
     * An empty or missing setting yields an empty array. Entries are trimmed, so "1, 2" gives
     * {1, 2}. "1,2,3" gives {1, 2, 3}.
     */
    public int[] getVisitorTypeIDsArray()
    {
        String ids = getVisitorTypeIDs();
        if(ids.trim().isEmpty())
            return new int[0];
        // split drops trailing empty entries, so "1,2," gives {1, 2}. An empty entry in the middle
        // such as "1,,2", or a non-number, makes Integer.parseInt throw NumberFormatException out
        // to the caller.
        String[] splits = ids.split(",");
        int[] intIDs = new int[splits.length];
        for(int index = 0; index < splits.length; index++)
        {
            intIDs[index] = Integer.parseInt(splits[index].trim());
        }
        return intIDs;
    }
    public String allowedUserTypesValidationMessage() { return getPropAsString("allowedUserTypesValidationMessage", ""); }
    public String PINTypeExclusions() { return getPropAsString("PINTypeExclusions", ""); }
    public String customerIDExclusions() { return getPropAsString("customerIDExclusions", ""); }
    public String requiresCaseStatus() { return getPropAsString("requiresCaseStatus", ""); }

    public String purposeOfVisitsExclusions() { return getPropAsString("purposeOfVisitsExclusions", ""); }

    public String backgroundImageUrl() { return getPropAsString("backgroudImageUrl", ""); }
    public boolean allowScanningVIN() { return getPropAsBool("allowScanningVIN", false); }
    /**
     * The default follows the app-wide user register flag in OpenItemData. An explicit setting
     * overrides it either way.
     */
    public boolean allowScanningUserNames() { return getPropAsBool("allowScanningUserNames", OpenItemData.getInstance().hasUserRegister()); }
    public boolean allowScanningContactUserName() { return getPropAsBool("allowScanningContactUserName", false); }
    /**
     * Selecting requires scanning: allowSelectingUserNames "true" still gives false when
     * allowScanningUserNames resolves to false.
     */
    public boolean allowSelectingUserNames() { return allowScanningUserNames() && getPropAsBool("allowSelectingUserNames", false); }
    public boolean allowSelectingContactUserName() { return getPropAsBool("allowSelectingContactUserName", false); }
    public boolean allowSelectingVisitors() { return getPropAsBool("allowSelectingVisitors", false); }
    public boolean allowEnteringVisitorId() { return getPropAsBool("allowEnteringVisitorId", false); }
    public boolean allowSelectingContacts() { return getPropAsBool("allowSelectingContacts", false); }

    public String shouldPerformBreathalyzerCondition() { return getPropAsString(c_shouldPerformBreathalyzerCondition, ""); }

    public boolean shouldPerform2FactorFacialVerification() { return getPropAsBool(c_shouldPerform2FactorFacialVerification, false); }

    /**
     * Either key turns verification on, so enabling two-factor verification alone is enough to
     * make this true.
     */
    public boolean shouldPerformFacialVerification()
    {
        return getPropAsBool(c_shouldPerformFacialVerification, false) || shouldPerform2FactorFacialVerification();
    }

    public boolean shouldPerformBiometricFacialEnrollment()
    {
        return getPropAsBool("shouldPerformBiometricFacialEnrollment", true );
    }
    public boolean shouldPerformManualFacialVerification() { return getPropAsBool(c_shouldPerformManualFacialVerification, false); }
    /**
     * The default depends on the item's type: a FacialEnrolment item enrols unless the setting is
     * present and not "true", and any other type only enrols when the setting is "true".
     */
    public boolean shouldPerformFacialEnrolment()
    {
       return getPropAsBool(c_shouldPerformFacialEnrolment, isWorkItemType_FacialEnrolment() );
    }
    public boolean shouldPerformFacialReEnrolment()
    {
        return getPropAsBool(c_shouldPerformFacialReEnrolment, true);
    }
    public boolean isWorkItemType_FacialEnrolment()
    {
        return WorkItemType_FacialEnrolment.equalsIgnoreCase(WorkItemType);
    }

    public String getFingerprintReaderConnection() { return getPropAsString(c_fingerprintReaderConnection, ""); }
    public String getFingerprintReaderModel() { return getPropAsString(c_fingerprintReaderModel, ""); }

    /**
     * Same pattern as shouldPerformFacialEnrolment, with the default taken from whether the type
     * is FingerprintEnrolment.
     */
    public boolean shouldPerformFingerprintEnrolment()
    {
        return getPropAsBool(c_shouldPerformFingerprintEnrolment, isWorkItemType_FingerprintEnrolment() );
    }
    public boolean shouldPerformFingerprintVerification()
    {
        // The newer key wins when present. Otherwise the older validateFingerprint key decides,
        // and with neither set the result is false.
        return getPropAsBool(c_shouldPerformFingerprintVerification, getPropAsBool(c_validateFingerprint, false));
    }
    public boolean isPinPerPassengerRequired() {
        return getPropAsBool(c_isPinPerPassengerRequired, false);
    }

    /**
     * Reads the same settings as shouldPerformFingerprintVerification, so both methods always
     * agree.
     */
    public boolean validateFingerprint()
    {
        return shouldPerformFingerprintVerification();
    }
    public boolean isWorkItemType_FingerprintEnrolment()
    {
        return WorkItemType_FingerprintEnrolment.equalsIgnoreCase(WorkItemType);
    }

    public boolean shouldPrintTicket() { return getPropAsBool(c_shouldPrintTicket, false); }
    public boolean shouldPrintAdhocTicket() { return getPropAsBool(c_shouldPrintAdhocTicket, false); }
    /**
     * True when any of the two ticket settings or the weighbridge contract print path is on.
     */
    public boolean shouldPrint() { return shouldPrintTicket() || shouldPrintAdhocTicket() || shouldPrintWeighBridgeContract(); }

    public String getPrinterModel() {
        return getPropAsString(c_getPrinterModel, "EposTM20III");
    }
    /**
     * The default depends on the resolved printer model. With PrinterModel unset or "EposTM20III"
     * in any case, the app-wide default printer IP from OpenItemData is used. For any other model
     * the default is empty. An explicit PrinterConnection setting overrides both.
     */
    public String getPrinterConnectionDetails() {
        return getPropAsString(c_getPrinterConnectionDetails, "EposTM20III".equalsIgnoreCase(getPrinterModel()) ? OpenItemData.getInstance().getMobileAppDefaultPrinterIpAddress() : "");
    }

    /**
     * Compiled lazily by isUserNameRegExMatch and kept for the life of this instance. clone copies
     * the reference.
     */
    private Pattern userNameRegExPattern = null;
    /**
     * The default requires 6 to 50 characters of any kind when matched against the whole name.
     */
    public String userNameRegEx() {
        return getPropAsString("userNameRegEx", "^.{6,50}");
    }
    /**
     * On first call the pattern is compiled from the userNameRegEx of OpenItemData's current work
     * item, which must be set at that point, and then reused. matches() needs the whole name to
     * fit, so with the default "abcde" (5 characters) fails and "abcdef" (6) passes. A null
     * userName throws.
     */
    public boolean isUserNameRegExMatch(String userName)
    {
        if(userNameRegExPattern == null)
        {
            if(!StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.userNameRegEx()))
                userNameRegExPattern = Pattern.compile(OpenItemData.getInstance().currentWorkItem.workItemListItem.userNameRegEx());
        }

        if(userNameRegExPattern != null)
            return userNameRegExPattern.matcher(userName).matches();

        // Default behaviour
        // At least 6 characters
        return userName.length() > 5 && userName.length() <= 50;
    }
    /**
     * Compiled lazily by isTagRegExMatch and then kept for the life of this instance, like
     * userNameRegExPattern.
     */
    private Pattern tagRegExPattern = null;
    public String tagRegEx() {
        // The default accepts text starting with "TAG", or C or D followed by exactly four digits.
        // Matching is case-sensitive.
        return getPropAsString("tagRegEx", "^(TAG.*|(C|D)\\d{4})$");
    }
    /**
     * Null or empty names are rejected before any pattern work. With the default pattern, "TAG7"
     * and "C1234" match while "tag7" and "C123" do not. As with user names, the pattern comes from
     * OpenItemData's current work item on first use.
     */
    public boolean isTagRegExMatch(String tagName)
    {
        if(StringHelper.isNullOrEmpty(tagName))
            return false;

        if(tagRegExPattern == null)
        {
            if(!StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.tagRegEx()))
                tagRegExPattern = Pattern.compile(OpenItemData.getInstance().currentWorkItem.workItemListItem.tagRegEx());
        }

        if(tagRegExPattern != null)
            return tagRegExPattern.matcher(tagName).matches();

        // Default behaviour
        // names starting with tag are valid
        return tagName.toLowerCase().startsWith("tag");
    }
    public boolean requireScanningContactPersonIdentifiers() { return getPropAsBool("requireScanningContactPersonIdentifiers", false); }
    public boolean allowScanningContactPersonIdentifiers() { return getPropAsBool("allowScanningContactPersonIdentifiers", false); }
    public boolean allowScanningUserNamesAuthorizedBy() { return getPropAsBool("allowScanningUserNamesAuthorizedBy", false); }

    public boolean shouldProcessPlannedEvent() { return getPropAsBool("shouldProcessPlannedEvent", false); }
    public boolean validateForAccessEvents() { return getPropAsBool("validateForAccessEvents", true); }

    /**
     * Development testers always get barcode scanning, whatever this item's setting says.
     */
    public boolean scanBarcodeEnabled() {
        if(OpenItemData.getInstance().isDevelopmentTester())
            return true;

        return getPropAsBool("scanBarcodeEnabled", true);
    }

    public boolean autoStartScanning() { return getPropAsBool("autoStartScanning", false); }
    /**
     * A non-numeric setting falls back to 0.24. Surrounding spaces are accepted because
     * Double.parseDouble trims them.
     */
    public double breathalyserLimit()
    {
        return getPropAsDouble("breathalyserLimit", 0.24d);
    }

    /**
     * Follows scanRFIDType, so development testers and unknown type names both count as disabled.
     */
    public boolean isScanRFIDEnabled() {
        return (ScannerBase.RFIDType.NONE != scanRFIDType());
    }
    /**
     * valueOf needs the text to equal a constant name exactly, case included, so a differently
     * cased or unknown name gives NONE. For development testers the setting is replaced by NONE
     * before parsing.
     */
    public ScannerBase.RFIDType scanRFIDType() {
        String rfidType = getPropAsString("scanRFIDType", "NONE");
        if(OpenItemData.getInstance().isDevelopmentTester())
            rfidType = "NONE";
        try {
            return ScannerBase.RFIDType.valueOf(rfidType);
        } catch(IllegalArgumentException iae) {
            return ScannerBase.RFIDType.NONE;
        }
    }
    public boolean isScanNfcEnabled() {
        return (ScannerBase.NfcType.NONE != scanNfcType());
    }
    /**
     * No case folding here. The text must equal a constant name exactly, or NONE is returned.
     */
    public ScannerBase.NfcType scanNfcType() {
        String nfcType = getPropAsString("scanNfcType", "NONE");
        try {
            return ScannerBase.NfcType.valueOf(nfcType);
        } catch(IllegalArgumentException iae) {
            return ScannerBase.NfcType.NONE;
        }
    }

    //region FingerprintType
    public ScannerBase.FingerprintType scanFingerprintType() {
        // Uppercased with the device's default locale before valueOf, so a lowercase spelling of a
        // constant name matches it. Unknown names give NONE.
        String fingerprintType = getPropAsString("scanFingerprintType", "NONE");
        try {
            return ScannerBase.FingerprintType.valueOf(fingerprintType.toUpperCase(Locale.getDefault()));
        } catch(IllegalArgumentException iae) {
            return ScannerBase.FingerprintType.NONE;
        }
    }
    //endregion
    public boolean shouldLogRFIDToTextFile() { return getPropAsBool("shouldLogRFIDToTextFile", false); }
    public boolean shouldPerformPassengerFacialVerification() { return getPropAsBool("shouldPerformPassengerFacialVerification", false); }
    public boolean shouldEnforcePassengerFacialVerification() { return getPropAsBool("shouldEnforcePassengerFacialVerification", false); }
    public boolean shouldPerformPassengerFacialEnrollment() { return getPropAsBool("shouldPerformPassengerFacialEnrollment", false); }
    public boolean assignTags() { return getPropAsBool("assignTags", false); }

    public String pinAdHocAutoBarcode() { return getPropAsString("pinAdHocAutoBarcode", ""); }

    public boolean lockPersonIdentity() { return getPropAsBool("lockPersonIdentity", true); }
    public boolean shouldShowIdentityCapture() { return getPropAsBool("shouldShowIdentityCapture", true); }
    public boolean shouldShowIdentityCapturePhoto() { return getPropAsBool("shouldShowIdentityCapturePhoto", true); }
    public boolean shouldShowNumberOfPassengers() { return getPropAsBool(C_shouldShowNumberOfPassengers, false); }
    public boolean shouldEnforceNumberOfPassengers() { return getPropAsBool(C_shouldEnforceNumberOfPassengers, false); }
    public boolean isSignaturePerPassengerRequired() { return getPropAsBool(C_isSignaturePerPassengerRequired, false); }
    public boolean requiresFullPassport() { return getPropAsBool(C_requiresFullPassport, true); }
    public boolean passengerPhotosRequired() { return getPropAsBool(C_passengerPhotosRequired, false); }
    public boolean acceptSouthAfricanDriversLicensePhoto() { return getPropAsBool(C_acceptSouthAfricanDriversLicensePhoto, false); }

    public boolean passengerPersonIdentifierRequired() { return getPropAsBool(C_passengerPersonIdentifierRequired, false); }
    public boolean allowAddingExtraPassengers() { return getPropAsBool(C_allowAddingExtraPassengers, true); }

    public boolean shouldShowVisitorName() { return getPropAsBool(C_shouldShowVisitorName, true); }
    public String displayNameVisitorName() {
        return getPropAsString("displayNameVisitorName", "Visitor Name"); }
    public boolean shouldShowVisitorNumber() { return getPropAsBool(C_shouldShowVisitorNumber, true); }
    public boolean shouldShowVisitorEmail() { return getPropAsBool(C_shouldShowVisitorEmail, false); }
    public String displayNameVisitorEmail() {
        return getPropAsString("displayNameVisitorEmail", "Email Address");
    }
    public String displayNameVisitorNumber() {
        return getPropAsString("displayNameVisitorNumber", "Visitor Number");
    }

    public boolean shouldShowResidence() { return getPropAsBool(C_shouldShowResidence, true); }
    public boolean shouldShowResident() { return getPropAsBool("shouldShowResident", false); }
    public boolean shouldShowPrincipal() { return getPropAsBool(C_shouldShowPrincipal, false); }
    public boolean shouldShowMap() { return getPropAsBool(C_shouldShowMap, false); }

    public String showSelectAll() { return getPropAsString(C_showSelectAll, ""); }
    public boolean allowValidationBypass() { return getPropAsBool(C_allowValidationBypass, false); }

    public boolean shouldPerformVehicleRegNoOCRVerification() { return getPropAsBool(C_shouldPreformVehicleRegNoOCRVerification, false); }
    public String customerDataCacheUrlFilter() { return getPropAsString("customerDataCacheUrlFilter", ""); }
    public String displayNamePrincipal() { return getPropAsString("displayNamePrincipal", "Principal"); }
    public String displayNameCustomer() { return getPropAsString("displayNameCustomer", "Residence"); }
    public String displayNameUser() { return getPropAsString("displayNameUser", "Employee"); }
    public String displayNameUserWithDefault(String defaultValue) { return getPropAsString("displayNameUser", defaultValue); }
    public String displayNameContact() { return getPropAsString("displayNameContact", "Resident"); }
    public String displayNamePersonIdentity() { return getPropAsString("displayNamePersonIdentity", "Visitor"); }

    public int shouldShowAssetRandomPercentage() { return getPropAsInt(C_shouldShowAssetRandomPercentage, 0); }
    /**
     * Cache for shouldShowAsset. It stays null until first read, then holds the resolved value or
     * whatever setShouldShowAsset stored.
     */
    private Boolean _shouldShowAsset = null;
    /**
     * Only the first call reads the settings. Later calls return the cached value even if
     * addWorkItemProperty changed shouldShowAsset in between.
     */
    public boolean shouldShowAsset() {
        if(_shouldShowAsset == null)
            _shouldShowAsset = getPropAsBool("shouldShowAsset", false);
        return _shouldShowAsset;
    }
    public String getContactTypeIDs() {
        return getPropAsString(C_contactTypeIDs, "");
    }

    public boolean isMultiDeliveriesAllowed() {
        return getPropAsBool("isMultiDeliveriesAllowed", true);
    }
    /**
     * Overrides the cache directly, so later shouldShowAsset calls return this value without
     * consulting the settings.
     */
    public void setShouldShowAsset(boolean value)
    {
        _shouldShowAsset = value;
    }

    public boolean shouldShowAssetSerialNumber() { return getPropAsBool("shouldShowAssetSerialNumber", true); }
    public boolean assetRequired() { return getPropAsBool("assetRequired", false); }
    public boolean assetPhotoOCR() { return getPropAsBool("assetPhotoOCR", false); }
    public boolean assetPhotoDocumentScan() { return getPropAsBool("assetPhotoDocumentScan", false); }
    public boolean assetPhotoNotRequiredWhenBarcodeScanned() { return getPropAsBool("assetPhotoNotRequiredWhenBarcodeScanned", false); }
    public String displayNameAsset() { return getPropAsString("displayNameAsset", "Asset"); }
    public String displayNameAssetSerial() { return getPropAsString("displayNameAssetSerial", "Asset Serial"); }
    public String assetPlaceholderPhoto() { return getPropAsString("assetPlaceholderPhoto", ""); }
    public boolean requiresVisitorScheduleIdentityScan() { return getPropAsBool("requiresVisitorScheduleIdentityScan", false); }
    public boolean enforceVisitorScheduleIdentityVehicleMatch() { return getPropAsBool("enforceVisitorScheduleIdentityVehicleMatch", false); }

    /**
     * Cache for assetRegEx with the same lifecycle as _shouldShowAsset. setAssetRegex replaces it,
     * and setting it to null makes the next read consult the settings again.
     */
    private String _assetRegex = null;
    public String assetRegEx()
    {
        if(_assetRegex == null) {
            _assetRegex = getPropAsString("assetRegEx", "");
        }
        return _assetRegex;
    }
    public void setAssetRegex(String value) {
        _assetRegex = value;
    }

    /**
     * Three cases: "true" in any case selects the built-in pattern, "false" in any case gives
     * empty, and any other text is returned as a custom pattern. An unset setting gives empty.
     */
    public String passportNumberRegEx() {
        String passportRegEx = getPropAsString("passportNumberRegEx", "");
        if ("true".equalsIgnoreCase(passportRegEx)) {
            // Nine characters in all: one character from the allowed letter or 1 to 9 set, seven
            // digits, then a final digit from 1 to 9.
            passportRegEx = "^[A-PR-WYa-pr-wy1-9]\\d{7}[1-9]$";
        } else if ("false".equalsIgnoreCase(passportRegEx)){
            passportRegEx = "";
        }

        return passportRegEx;
    }

    /**
     * The default depends on the app-wide default country code, compared ignoring case. Example:
     * "ZA" selects the shorter first pattern. Any setting on the item overrides both defaults.
     */
    public String visitorNumberRegEx() {
       String country = OpenItemData.getInstance().getDefaultCountryCode();
       String defaultValue;
        if("za".equalsIgnoreCase(country)) {
            defaultValue = "^(27|0)[0-9]{9}";
       } else {
            defaultValue = "(^(27|0)[0-9]{9,14})|(^[0-9]{10,14}$)$";
        }

        return getPropAsString("visitorNumberRegEx", defaultValue);
    }

    public String assetValidationMessage() { return getPropAsString("assetValidationMessage", ""); }
    public boolean shouldShowAssetMinorCategory() { return getPropAsBool(C_shouldShowAssetMinorCategory, true); }

    public boolean shouldShowTransporter() { return getPropAsBool(c_ShouldShowTransporter, false); }
    public String displayNameTransporter() { return getPropAsString("displayNameTransporter", "Transporter"); }

    public String defaultCustomerId() { return getPropAsString("defaultCustomerId", ""); }

    public String additionalDataLayout() { return getPropAsString("additionalDataLayout", ""); }
    public String additionalDataLayout1() { return getPropAsString("additionalDataLayout1", ""); }
    public String additionalDataLayout2() { return getPropAsString("additionalDataLayout2", ""); }
    public String additionalDataLayout3() { return getPropAsString("additionalDataLayout3", ""); }
    public String additionalDataLayout4() { return getPropAsString("additionalDataLayout4", ""); }
    public String additionalDataLayout5() { return getPropAsString("additionalDataLayout5", ""); }
    public String contentLayout() { return getPropAsString("contentLayout", ""); }

    public boolean shouldShowVisiting() { return getPropAsBool("shouldShowVisiting", false); }
    public String displayNameVisiting() { return getPropAsString("displayNameVisiting", "Visiting"); }

    public boolean shouldShowPhoto() { return getPropAsBool("shouldShowPhoto", false); }
    public boolean temperaturePhotoOCR() { return getPropAsBool("temperaturePhotoOCR", false); }

    // never | always | whensupported | hardwareonly
    public ShouldDoTemperature shouldTemperature()
    {
        // Matching ignores case but not spaces. "true" is accepted as a synonym for always, and
        // any unrecognised value, including " always" with a leading space, gives Never.
        String shouldTemperature = getPropAsString("shouldTemperature", "never");
        if("always".equalsIgnoreCase(shouldTemperature) || "true".equalsIgnoreCase(shouldTemperature))
            return ShouldDoTemperature.Always;
        else if("whensupported".equalsIgnoreCase(shouldTemperature)) {
            return ShouldDoTemperature.WhenSupported;
        }
        else if("hardwareonly".equalsIgnoreCase(shouldTemperature)) {
            return ShouldDoTemperature.HardwareOnly;
        }
        return ShouldDoTemperature.Never;
    }
    public boolean isTemperatureHardwareOnly()
    {
        return shouldTemperature() == ShouldDoTemperature.HardwareOnly;
    }

    /**
     * Always scans regardless of hardware, while WhenSupported and HardwareOnly both need
     * BuildHelper.isTemperatureSupported. shouldTemperature is re-read for each comparison, so the
     * setting is parsed up to three times per call.
     */
    public boolean shouldDoTemperatureScan()
    {
        return shouldTemperature() == ShouldDoTemperature.Always
                || (shouldTemperature() == ShouldDoTemperature.WhenSupported && BuildHelper.isTemperatureSupported())
                || (shouldTemperature() == ShouldDoTemperature.HardwareOnly && BuildHelper.isTemperatureSupported());
    }
    /**
     * A missing or non-numeric setting gives an offset of 0.
     */
    public double temperatureOffset() { return getPropAsDouble("temperatureOffset", 0d); }

    public String displayNamePhoto() { return getPropAsString("displayNamePhoto", "Photo");  }
    /**
     * Both limits default to 400. A non-integer value, or one with spaces, falls back to 400.
     */
    public int photoMaxWidth(){ return getPropAsInt("photoMaxWidth", 400); }
    public int photoMaxHeight(){ return getPropAsInt("photoMaxHeight", 400); }

    public String displayNameTemperature() { return getPropAsString("displayNameTemperature", "Temperature"); }

    public boolean capturePhotoTimestamp() { return getPropAsBool(C_CapturePhotoTimestamp, false); }

    public String shareVia() { return getPropAsString(C_ShareVia, ""); }

    public String placeholderPhoto() { return getPropAsString("placeholderPhoto", ""); }

    public boolean shouldShowMedicalOrInductionExpiry() {
        return shouldShowMedicalCertificate() || shouldShowInductionExpiry();
    }
    public boolean shouldShowMedicalCertificate() { return getPropAsBool("shouldShowMedicalCertificate", false); }
    public boolean shouldShowInductionExpiry() { return getPropAsBool("shouldShowInductionExpiry", false); }
    public String checkpoints() { return getPropAsString("checkpoints", ""); }
    public String groupName() { return getPropAsString("GroupName", ""); }

    /**
     * Cache for commitWorkItemAsync, with the same lifecycle as _shouldShowAsset.
     */
    private Boolean _commitWorkItemAsync = null;
    /**
     * Defaults to true on first read. After that, only setCommitWorkItemAsync changes the result.
     */
    public boolean commitWorkItemAsync() {
        if(_commitWorkItemAsync == null)
            _commitWorkItemAsync = getPropAsBool("commitWorkItemAsync", true);
        return _commitWorkItemAsync;
    }
    public void setCommitWorkItemAsync(boolean value) {
        _commitWorkItemAsync = value;
    }

    public boolean autoCommit() { return getPropAsBool("autoCommit", false); }
    public boolean autoRepeat() { return getPropAsBool("autoRepeat", false); }
    public boolean enforceSequence() { return getPropAsBool("enforceSequence", true); }
    public boolean enforceCasePersonIdentifier() { return getPropAsBool("enforceCasePersonIdentifier", true); }
    public boolean enforceUniqueBarcodes() { return getPropAsBool("enforceUniqueBarcodes", true); }
    /**
     * Defaults are 300 and 60 seconds. Values must be plain integers, or the defaults apply.
     */
    public int autoTimeoutDurationInSeconds() { return getPropAsInt("autoTimeoutDurationInSeconds", 300); }
    public int autoTimeoutKeepAliveDurationInSeconds() { return getPropAsInt("autoTimeoutKeepAliveDurationInSeconds", 60); }
    public boolean enforceValidDriversLicense() { return getPropAsBool("enforceValidDriversLicense", false); }
    public boolean enforceValidVehicleLicense() { return getPropAsBool("enforceValidVehicleLicense", false); }
    public int driversLicenseExpiryGracePeriodIndDays() { return getPropAsInt("driversLicenseExpiryGracePeriodIndDays", 0); }
    public boolean enforceValidPassport() { return getPropAsBool("enforceValidPassport", false); }
    public int passportExpiryGracePeriodIndDays() { return getPropAsInt("passportExpiryGracePeriodIndDays", 0); }
    public boolean enforcePassengerIdentity() { return getPropAsBool("enforcePassengerIdentity", false); }
    public int vehicleLicenseExpiryGracePeriodIndDays() { return getPropAsInt("vehicleLicenseExpiryGracePeriodIndDays", 0); }
    public int vehicleLicenseRenewalOptInPeriodIndDays() { return getPropAsInt("vehicleLicenseRenewalOptInPeriodIndDays", -1); }
    public String additionalDataFlag() { return getPropAsString(C_additionalDataFlag, ""); }

    /**
     * Looks only at the direct children found by getChildren and compares types ignoring case. A
     * child whose type is null never matches.
     */
    public boolean hasChildOfWorkItemType(String workTypeToFind)
    {
        return Stream.of(getChildren()).map(workItem -> workItem.WorkItemType).anyMatch(workType -> workTypeToFind.equalsIgnoreCase(workType));
    }
    /**
     * Returns the first matching child in the cache's order, or null when none match.
     */
    public WorkItemListItem getChildOfWorkItemType(String workTypeToFind)
    {
        return Stream.of(getChildren()).filter(workItem -> workTypeToFind.equalsIgnoreCase(workItem.WorkItemType)).findFirst().orElse(null);
    }
    /**
     * Scans the whole app-wide cache in OpenItemData on each call and returns a new list in cache
     * order, so callers may modify the result without affecting the cache.
     */
    public ArrayList<WorkItemListItem> getChildren()
    {
        ArrayList<WorkItemListItem> children = new ArrayList<>();
        for(WorkItemListItem workItem : OpenItemData.getInstance().workItemListItemsCache)
        {
            // The branch depends on the candidate, not on this item. A candidate without a GUID is
            // linked by template item GUID, and one with a GUID is linked by ParentWorkItemGuid.
            // Candidates with an empty link field are skipped.
            if(StringHelper.isNullOrEmpty(workItem.WorkItemGuid))
            {
                if(StringHelper.isNullOrEmpty(workItem.ParentWorkItemTemplateItemGuid))
                    continue;
                // Example: a cached item with an empty GUID and ParentWorkItemTemplateItemGuid
                // equal, ignoring case, to this item's WorkItemTemplateItemGuid is a child.
                if (WorkItemTemplateItemGuid.equalsIgnoreCase(workItem.ParentWorkItemTemplateItemGuid))
                    children.add(workItem);
            } else {
                if(StringHelper.isNullOrEmpty(workItem.ParentWorkItemGuid))
                    continue;
                if (WorkItemGuid.equalsIgnoreCase(workItem.ParentWorkItemGuid))
                    children.add(workItem);
            }
        }
        return children;
    }

    /**
     * Updates the first usable same-named entry in place, or appends a new entry. An existing
     * entry with an empty value is not found, so a new one is appended. Getters then skip the
     * empty entry and find the new one. Cached results such as shouldShowAsset are not refreshed.
     */
    public void addWorkItemProperty(String propertyName, String propertyValue)
    {
        if(WorkItemTemplateItemProperties == null)
            WorkItemTemplateItemProperties = new ArrayList<WorkItemListItemProperty>();

        WorkItemListItemProperty prop = getPropertyWithName(propertyName);
        if(prop == null)
            WorkItemTemplateItemProperties.add(new WorkItemListItemProperty(propertyName, propertyValue));
        else
            prop.WorkItemTemplateItemPropertyValue = propertyValue;
    }

    /**
     * Defaults to AccessTransactionActivity when the type matches none of the branches. Types are
     * compared ignoring case, and several types map to one activity, such as Asset and AssetLog.
     */
    public Class<?> activityToCreate()
    {
        Class<?> testClass = AccessTransactionActivity.class;
        try {
            if (WorkItemType.equalsIgnoreCase(WorkItemType_Weighbridge)) {
                testClass = WeighBridgeTransactionActivity.class;
            } else if (WorkItemType.equalsIgnoreCase(WorkItemType_AssignAssistant)) {
                testClass = ScanPersonsActivity.class;
            } else if (WorkItemType.equalsIgnoreCase(WorkItemType_ScanLicenseDisk)) {
                testClass = ScanVehicleActivity.class;
            } else if (WorkItemType.equalsIgnoreCase(WorkItemType_ScanCheckPoint)) {
                testClass = ScanCheckPointActivity.class;
            } else if (WorkItemType.equalsIgnoreCase(WorkItemType_Asset)
                    || WorkItemType.equalsIgnoreCase(WorkItemType_AssetLog)) {
                testClass = AssetTransactionActivity.class;

            } else if (WorkItemType.equalsIgnoreCase(WorkItemType_ScanAssets)) {
                testClass = ScanAssetsActivity.class;
            } else if (WorkItemType.equalsIgnoreCase(WorkItemType_SelectCustomer)) {
                testClass = AccessSelectResidenceActivity.class;
            } else if (WorkItemType.equalsIgnoreCase(WorkItemType_Signature)
                    || WorkItemType.equalsIgnoreCase(WorkItemType_DriverSignature)) {
                testClass = SignatureActivity.class;
            } else if (WorkItemType.equalsIgnoreCase(WorkItemType_RefuelingStations)) {
                testClass = RefuelActivity.class;
            } else if (WorkItemType.equalsIgnoreCase(WorkItemType_AccessEvent)) {
                testClass = AccessEventActivity.class;
            } else if (WorkItemType.equalsIgnoreCase(WorkItemType_HotSwapLogin)) {
                testClass = IdentifyDeviceUserActivity.class;
            } else if (WorkItemType.equalsIgnoreCase(WorkItemType_LookupItemMultiSelect)) {
                testClass = LookupItemMultiSelectActivity.class;
            } else if (WorkItemType.equalsIgnoreCase(WorkItemType_TakePhoto)) {
                testClass = TakePhotoActivity.class;
            } else if (WorkItemType.equalsIgnoreCase(WorkItemType_AddFirearm)
                    || WorkItemType.equalsIgnoreCase(WorkItemType_FirearmLog)) {
                testClass = FirearmActivity.class;
            } else if (WorkItemType.equalsIgnoreCase(WorkItemType_VehicleSelectInspection)) {
                testClass = DrawActivity.class;
            } else if (WorkItemType.equalsIgnoreCase(WorkItemType_GenerateBarcode)) {
                testClass = GenerateBarcodeActivity.class;
            }
        }
        catch(Exception ex)
        {
            // Any failure, such as a null WorkItemType throwing on equalsIgnoreCase, is recorded
            // through the Crashlytics helper, and the default activity is returned.
            Crashlytics.getInstance().recordException(ex);
        }
        return testClass;
    }

    //region Parcelable Implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Parcelable.Creator<WorkItemListItem> CREATOR = new Parcelable.Creator<WorkItemListItem>() {

        @Override
        public WorkItemListItem createFromParcel(Parcel in) {
            return new WorkItemListItem(in);
        }

        @Override
        public WorkItemListItem[] newArray(int size) {
            return new WorkItemListItem[size];
        }
    };

    /**
     * Tries the given GUID against WorkItemTemplateItemGuid first and only then against
     * WorkItemGuid, both ignoring case. At most one item is removed per call, and a null list is
     * ignored.
     */
    public static void removeByWorkItemGuid(ArrayList<WorkItemListItem> list, final String workItemGuid)
    {
        if(list != null) {
            WorkItemListItem item = Stream.of(list).filter(workItem -> workItemGuid.equalsIgnoreCase(workItem.WorkItemTemplateItemGuid)).findFirst().orElse(null);
            if(item == null) {
                item = Stream.of(list).filter(workItem -> workItem.WorkItemGuid != null && workItemGuid.equalsIgnoreCase(workItem.WorkItemGuid)).findFirst().orElse(null);
            }
            if (item != null) {
                // list.remove uses equals, which this class does not override, so the first
                // occurrence of the exact instance found is removed.
                list.remove(item);
            }
        }
    }
    //endregion

    // Constants Web Service

    public static final String COLOR_HIGHLIGHT = "HIGHLIGHT";
    public static final String COLOR_IMPORTANT = "IMPORTANT";
    public static final String COLOR_INFO = "INFO";
    public static final String COLOR_INVERSE = "INVERSE";
    public static final String COLOR_RED = "RED";
    public static final String COLOR_SUCCESS = "SUCCESS";
    public static final String COLOR_WARNING = "WARNING";

    // True when we can cancel and disregard the work item
    public static final String Extra_cancelWorkItemAndDiscardProgress = "cancelWorkItemAndDiscardProgress";

    // The title to display
    public static final String EXTRAS_TITLE = "EXTRAS_TITLE";

    /**
     * Setting names passed to the getPropAs methods. Matching ignores case, so these strings only
     * need the right spelling.
     */
    public static final String C_CapturePhotoTimestamp = "capturePhotoTimestamp";
    public static final String C_ShareVia = "shareVia";
    public static final String C_ShowPin = "ShowPin";
    public static final String C_ShowTrailerCapture = "ShowTrailerCapture";
    public static final String C_acceptSouthAfricanDriversLicensePhoto = "acceptSouthAfricanDriversLicensePhoto";
    public static final String C_additionalDataFlag = "additionalDataFlag";
    public static final String C_allowAddingExtraPassengers = "allowAddingExtraPassengers";
    public static final String C_allowPreEnterPinsOnEnter = "allowPreEnterPinsOnEnter";
    public static final String C_allowRedeemedPinsOnEnter = "allowRedeemedPinsOnEnter";
    public static final String C_allowValidationBypass = "allowValidationBypass";
    public static final String C_contactTypeIDs = "ContactTypeIDs";
    public static final String C_customerTypeIDs = "CustomerTypeIDs";
    public static final String C_driverNameValidationString = "driverNameValidationString";
    public static final String C_isSignaturePerPassengerRequired = "isSignaturePerPassengerRequired";
    public static final String C_licensingServerUrl = "licensingServerUrl";
    public static final String C_passengerPersonIdentifierRequired = "passengerPersonIdentifierRequired";
    public static final String C_passengerPhotosRequired = "passengerPhotosRequired";
    public static final String C_requiresFullPassport = "requiresFullPassport";
    public static final String C_shouldClearVisitorNumber = "shouldClearVisitorNumber";
    public static final String C_shouldConfirmRegularVisitorNumber = "shouldConfirmRegularVisitorNumber";
    public static final String C_shouldConfirmVisitorNumber = "shouldConfirmVisitorNumber";
    public static final String C_shouldConfirmVisitorNumberLastDigits = "shouldConfirmVisitorNumberLastDigits";
    public static final String C_shouldEnforceNumberOfPassengers = "shouldEnforceNumberOfPassengers";
    public static final String C_shouldHideBackButton = "shouldHideBackButton";
    public static final String C_shouldPreformVehicleRegNoOCRVerification = "shouldPerformVehicleRegNoOCRVerification";
    public static final String C_shouldShowAssetMinorCategory = "shouldShowAssetMinorCategory";
    public static final String C_shouldShowAssetRandomPercentage = "shouldShowAssetRandomPercentage";
    public static final String C_shouldShowMap = "shouldShowMap";
    public static final String C_shouldShowNextButton = "shouldShowNextButton";
    public static final String C_shouldShowNumberOfPassengers = "shouldShowNumberOfPassengers";
    public static final String C_shouldShowPinType = "shouldShowPinType";
    public static final String C_shouldShowPrincipal = "shouldShowPrincipal";
    public static final String C_shouldShowResidence = "shouldShowResidence";
    public static final String C_shouldShowVisitorEmail = "shouldShowVisitorEmail";
    public static final String C_shouldShowVisitorName = "shouldShowVisitorName";
    public static final String C_shouldShowVisitorNumber = "shouldShowVisitorNumber";
    public static final String C_showSelectAll = "showSelectAll";
    public static final String C_trailerRegistrationValidationString = "trailerRegistrationValidationString";
    public static final String C_trailerRequired = "trailerRequired";
    public static final String C_vehicleRegistrationValidationString = "vehicleRegistrationValidationString";
    public static final String C_visitorTypeIDs = "VisitorTypeIDs";

    /**
     * More setting names used by the getters above. Two of them are private and only reachable
     * through their getters.
     */
    public static final String c_EnforcePermanentPin = "shouldEnforcePermanentPinValidation";
    private static final String c_ShouldShowKeyboardWedgeIdentity = "shouldShowKeyboardWedgeIdentity";
    public static final String c_ShouldShowTransporter = "shouldShowTransporter";
    public static final String c_fingerprintReaderConnection = "FingerprintReaderConnection";
    public static final String c_fingerprintReaderModel = "FingerprintReaderModel";
    public static final String c_fleet = "fleet";
    public static final String c_getPrinterConnectionDetails = "PrinterConnection";
    public static final String c_getPrinterModel = "PrinterModel";
    public static final String c_isPinPerPassengerRequired = "isPinPerPassengerRequired";
    public static final String c_shouldPerform2FactorFacialVerification = "shouldPerform2FactorFacialVerification";
    public static final String c_shouldPerformBreathalyzerCondition = "shouldPerformBreathalyzerCondition";
    public static final String c_shouldPerformFacialEnrolment = "shouldPerformFacialEnrolment";
    public static final String c_shouldPerformFacialReEnrolment = "shouldPerformFacialReEnrolment";
    public static final String c_shouldPerformFacialVerification = "shouldPerformFacialVerification";
    public static final String c_shouldPerformFingerprintEnrolment = "shouldPerformFingerprintEnrolment";
    public static final String c_shouldPerformFingerprintVerification = "shouldPerformFingerprintVerification";
    public static final String c_shouldPerformManualFacialVerification = "shouldPerformManualFacialVerification";
    public static final String c_shouldPrintAdhocTicket = "shouldPrintTicketAdhoc";
    public static final String c_shouldPrintTicket = "shouldPrintTicket";
    public static final String c_validateFingerprint = "validateFingerprint";
    private static final String p_cancelOnFacialRejection = "cancelOnFacialRejection";
    //endregion

}
