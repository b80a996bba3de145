/*
 * Keeps the SDK's settings and its in-progress work state in one shared object, created on first
 * use by getInstance. In the first half, each setting is a getter and setter over an
 * AppPreferences key. String settings are cached in a private field after their first non-null
 * read, int settings once they are non-zero, and boolean settings are read again on every call.
 * The later region reads and writes preferences directly through small helpers, and reads client
 * options from the device-token JSON that setContactByDeviceTokenResult stores. The current,
 * parent and child work items are public fields that the lookup helpers search; the class also
 * keeps a JSON file cache and runs a location listener that feeds OpenItemSDK.
 */
package com.galvanix.openitemsdk.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.MemoryHelper;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.FacialResult;
import com.galvanix.openitemsdk.helpers.communication.FirearmContract;
import com.galvanix.openitemsdk.helpers.communication.RefuelContract;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.jsonclasses.clsCustomers;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.CustomerArrayItem;
import com.galvanix.openitemsdk.workitemlist.WorkItem;
import com.galvanix.openitemsdk.workitemlist.WorkItemListItem;
import com.garbezo.openitemcore.lib.storage.StorageManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.json.JSONObject;

@SuppressWarnings({"rawtypes", "unchecked", "UnusedAssignment"})
public class OpenItemData {

    // Passed as the tag to every Log and Crashlytics call here, so all entries from this class can
    // be filtered together.
    public static final String TAG = "OpenItemData";
    // The single shared object. getInstance fills it on first call and it then lives as long as
    // the process; nothing here resets it.
    private static OpenItemData instance;

    // Preference key shared by getRemotes and setRemotes. It is a constant so the two methods
    // cannot drift apart.
    public static final String c_Remotes = "Remotes";

    // Preference key for the dial template. The getter falls back to the default below whenever
    // the stored value or the cached value is null or empty.
    public static final String c_SIPDialTemplate = "SIPDialTemplate";
    // Returned as is, with both placeholders unfilled, by getSIPDialTemplate when nothing usable
    // is stored.
    public static final String c_SIPDialTemplateDefault = "sip:{number}@{domain}";
    public static final String c_SIPProtocol = "SIPProtocol";
    public static final String c_SIPProtocol_UDP = "UDP";
    // Fallback transport for both getSIPProtocol and setSIPProtocol, so a blank protocol always
    // resolves to UDP.
    public static final String c_SIPProtocol_Default = c_SIPProtocol_UDP;
    public static final String c_SIPProtocol_TCP = "TCP";
    // Keys for the local trigger settings. The getters for address and CIDR add their own literal
    // fallbacks when the stored text is empty.
    public static final String c_LocalTriggerIpAddress = "LocalTriggerIpAddress";
    public static final String c_LocalTriggerCIDR = "LocalTriggerCIDR";
    public static final String c_LocalTriggerBaseUrl = "LocalTriggerBaseUrl";

    /* Mobile App Settings */
    public static int default_MobileAppScreenPaddingTop = 0;
    // Defaults for the int settings below. These statics are not final, so a change to them alters
    // what the getters return when nothing is stored.
    public static int default_MobileAppVoiceClearanceMaxDurationSeconds = 90;
    public static int default_MobileAppActivePINsHeartbeatInSeconds = 10000;

    // Public and mutable. Callers read and replace these lists directly; no method here guards
    // them.
    public ArrayList<CustomerArrayItem> customersList = new ArrayList<>();
    public ArrayList<WorkItemListItem> workItemListItemsCache = new ArrayList<>();

    // The work item the user is on. setCurrentWorkItem should be used to change it, because that
    // method also updates the crash-report keys and the memory snapshot.
    public WorkItem currentWorkItem = null;
    public WorkItem parentWorkItem = null;
    // The items that belong to the current flow. The static lookup helpers take this list and
    // return data from the first item that matches.
    public ArrayList<WorkItem> childWorkItems = new ArrayList<>();

    // Cached copies of preference values. A null field means "not read yet", so the matching
    // getter goes back to AppPreferences.
    private String _clientName;
    private String _serviceBaseUrl;
    private String _PDF417APIKey;
    private String _SIPDialTemplate;
    private String _SIPDomain;
    private String _SIPProtocol;
    private String _SIPUserName;
    private String _SIPAuthId;
    private String _SIPUserAgent;
    private String _SIPPassword;
    private boolean _hasSim;
    private String _LocalTriggerIpAddress;
    private String _LocalTriggerCIDR;
    private String _LocalTriggerBaseUrl;
    private String _Remotes;
    // Starts at 0; getRandomNumberForLocalTrigger treats 0 as "no number drawn yet".
    private int _randomNumberForLocalTrigger;
    private int _MobileAppScreenPaddingTop;
    private int _MobileAppVoiceClearanceMaxDurationSeconds;
    private int _MobileAppActivePINsHeartbeatInSeconds;

    // Parsed form of the device-token JSON. It is kept separate from the file-backed cache in the
    // next field and from the _config field used by getConfig.
    private JSONObject _contactByDeviceTokenResult = null;
    private JSONObject contactByDeviceTokenCache = null;
    // Time of the last list accepted by setCustomers. It stays at the epoch (0 ms) until a list
    // passes every check there.
    public Date getCustomersTimestamp = new Date(0);
    private clsCustomers customers = null;

    // These fields mirror the last preference value seen. Their getters overwrite them on every
    // call, so a set without a working AppPreferences lasts only until the next get.
    private boolean _isMobileAppRequireOTPonLogout;
    private boolean _isMobileAppCollectionsDeliveries;
    private boolean _isMobileAppPasscodeMandatory;
    private boolean _isMobileAppWorkItemList;


    // Returns a new blank WorkItem when none is current. That object is not stored, so changes
    // made to it are lost.
    public WorkItem getCurrentWorkItemOrEmpty() {
        if (currentWorkItem == null) {
            return new WorkItem();
        }
        return currentWorkItem;
    }

    // Stores the item, then tags crash reports with its GUID and with the third-party flag. The
    // flag comes from the stored client configuration.
    public void setCurrentWorkItem(WorkItem value) {
        currentWorkItem = value;

        // "NONE" marks crash reports sent while no work item is set, or while the item has no GUID
        // yet.
        String currentWorkItemGuid = "NONE";
        if (currentWorkItem != null &&
                currentWorkItem.workItemGuid != null) {
            currentWorkItemGuid = currentWorkItem.workItemGuid.toString();
        }
        Crashlytics.getInstance().setCustomKey("CurrentWorkItemGuid", currentWorkItemGuid);
        Crashlytics.getInstance().setCustomKey("isThirdParty", OpenItemData.getInstance().isThirdParty().toString());

        // Records free memory at the moment the item becomes current. A later reading can then be
        // compared against this starting point.
        if (currentWorkItem != null) {
            currentWorkItem.freeMemoryStartInfo = MemoryHelper.getMemoryUsageString();
        }
    }

    // Writes the current item back into its slot in childWorkItems, so the child list sees edits
    // made to the current copy.
    public void updateCurrentWorkItemInChildWorkItems() {
        updateWorkItemInChildWorkItems(currentWorkItem);
    }

    // Finds the first child whose template item GUID equals the given item's GUID, ignoring case,
    // and puts the given item in that child's index. When nothing matches, the list is left as it
    // was; the item is not added.
    public void updateWorkItemInChildWorkItems(WorkItem workItem) {
        try {
            if (childWorkItems == null || workItem == null) {
                return;
            }
            Optional<WorkItem> foundWorkItem = Stream.of(childWorkItems)
                    .filter(t -> t.getWorkItemListItem().getWorkItemTemplateItemGuid().equalsIgnoreCase(workItem.getWorkItemListItem().getWorkItemTemplateItemGuid()))
                    .findFirst();
            if (foundWorkItem.isPresent()) {
                childWorkItems.set(childWorkItems.indexOf(foundWorkItem.get()), workItem);
            }
        } catch (Exception ex) {
            // A null GUID or a missing list item throws inside the filter. The exception is
            // recorded and the list stays unchanged.
            Crashlytics.getInstance().recordException(TAG, "[updateWorkItemInChildWorkItems] Exception: " + ex.getMessage(), ex);
        }
    }

    // False when no current item or list item is set, so callers do not need their own null
    // checks.
    public boolean workItemCanReject() {
        if (currentWorkItem != null &&
                currentWorkItem.workItemListItem != null) {
            return currentWorkItem.workItemListItem.CanReject;
        }
        return false;
    }

    public boolean parentWorkItemCanReject() {
        if (parentWorkItem != null &&
                parentWorkItem.workItemListItem != null) {
            return parentWorkItem.workItemListItem.CanReject;
        }
        return false;
    }

    // Reads the sequence rule from the parent item, not the current one. Without a parent the
    // result is false.
    public boolean parentWorkItemEnforceSequence() {
        if (parentWorkItem != null &&
                parentWorkItem.workItemListItem != null) {
            return parentWorkItem.workItemListItem.enforceSequence();
        }
        return false;
    }

    // Returns true only if the stored flag is true and a service base URL is set. Example: stored
    // flag true and serviceBaseUrl null gives false. When AppPreferences is unavailable the result
    // is true, and the field is left as it was.
    public boolean getMobileAppRequireOTPonLogout() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            _isMobileAppRequireOTPonLogout = appPreferences.getBoolean("MobileAppRequireOTPonLogout", true);

            return _isMobileAppRequireOTPonLogout && !StringHelper.isNullOrEmpty(getServiceBaseUrl()); // Online only
        } else {
            //The default value
            return true;
        }
    }

    public void setMobileAppRequireOTPonLogout(boolean value) {
        _isMobileAppRequireOTPonLogout = value;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            appPreferences.putBoolean("MobileAppRequireOTPonLogout", _isMobileAppRequireOTPonLogout);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setMobileAppRequireOTPonLogout] Failed to set MobileAppRequireOTPonLogout");
        }
    }

    // Defaults to true both when the key is missing and when AppPreferences is unavailable.
    public boolean getMobileAppCollectionsDeliveries() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            _isMobileAppCollectionsDeliveries = appPreferences.getBoolean("MobileAppCollectionsDeliveries", true);
        } else {
            //The default value
            _isMobileAppCollectionsDeliveries = true;
        }
        return _isMobileAppCollectionsDeliveries;
    }

    public void setMobileAppCollectionsDeliveries(boolean value) {
        _isMobileAppCollectionsDeliveries = value;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            appPreferences.putBoolean("MobileAppCollectionsDeliveries", _isMobileAppCollectionsDeliveries);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setMobileAppCollectionsDeliveries] Failed to set MobileAppCollectionsDeliveries");
        }
    }

    // Same pattern as the getter above: it reads preferences on every call, with true as the
    // default.
    public boolean getMobileAppPasscodeMandatory() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            _isMobileAppPasscodeMandatory = appPreferences.getBoolean("MobileAppPasscodeMandatory", true);
        } else {
            //The default value
            _isMobileAppPasscodeMandatory = true;
        }
        return _isMobileAppPasscodeMandatory;
    }

    public void setMobileAppPasscodeMandatory(boolean value) {
        _isMobileAppPasscodeMandatory = value;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            appPreferences.putBoolean("MobileAppPasscodeMandatory", _isMobileAppPasscodeMandatory);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setMobileAppPasscodeMandatory] Failed to set MobileAppPasscodeMandatory");
        }
    }

    // Goes through the shared instance rather than this object. The match on the key is
    // case-insensitive, so "quickcomply373" also counts.
    public boolean isCompliance() {
        String clientConfigKey = OpenItemData.getInstance().getClientConfigKey();
        if ("QuickComply373".equalsIgnoreCase(clientConfigKey)) {
            return true;
        }
        return false;
    }

    // Guard mode is the same switch as the work-item-list setting.
    public boolean isGuard() {
        return getMobileAppWorkItemList();
    }

    // Unlike its neighbours, this key carries an "is" prefix, and its default is false.
    public boolean getMobileAppWorkItemList() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            _isMobileAppWorkItemList = appPreferences.getBoolean("isMobileAppWorkItemList", false);
        } else {
            //The default value
            _isMobileAppWorkItemList = false;
        }
        return _isMobileAppWorkItemList;
    }

    public void setMobileAppWorkItemList(boolean value) {
        _isMobileAppWorkItemList = value;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            appPreferences.putBoolean("isMobileAppWorkItemList", value);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setMobileAppWorkItemList] Failed to set isMobileAppWorkItemList");
        }
    }

    // Parses the stored JSON on the first call and caches it. Blank or unparsable text leaves the
    // field null, so the next call tries again. Because of the cache, a later change to the stored
    // text made elsewhere is not seen here; getConfig rereads it.
    public JSONObject getContactByDeviceTokenResult() {
        if (null == _contactByDeviceTokenResult) {
            String _contactByDeviceTokenJSON = null;
            AppPreferences appPreferences = AppPreferences.getInstance();
            if (appPreferences != null) {
                _contactByDeviceTokenJSON = appPreferences.getString("contactByDeviceTokenJSON", null);
            }

            if (!TextUtils.isEmpty(_contactByDeviceTokenJSON)) {
                try {
                    _contactByDeviceTokenResult = new JSONObject(_contactByDeviceTokenJSON);
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(TAG, "[getContactByDeviceTokenResult] Exception: " + ex.getMessage(), ex);
                }
            }
        }
        return _contactByDeviceTokenResult;
    }

    // Updates the field and the stored JSON text. getConfig sees the new text on its next call
    // because it compares against what it last parsed.
    public void setContactByDeviceTokenResult(JSONObject value) {
        _contactByDeviceTokenResult = value;
        String _contactByDeviceTokenJSON = _contactByDeviceTokenResult.toString();
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            appPreferences.putString("contactByDeviceTokenJSON", _contactByDeviceTokenJSON);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setContactByDeviceTokenResult] Failed to set contactByDeviceTokenResult");
        }
    }

    // A stored null or a missing key leaves the field null, so preferences are read again on every
    // call until a name is set.
    public String getClientName() {
        try {
            if (null == _clientName) {
                AppPreferences appPreferences = AppPreferences.getInstance();
                if (appPreferences != null) {
                    //The default is null value
                    _clientName = appPreferences.getString("clientName", null);
                } else {
                    //The default value
                    _clientName = null;
                }
            }
            return _clientName;
        } catch (Exception e) {/* Do nothing */}
        // Reached only when the lookup throws. The caller then gets an empty name rather than an
        // exception.
        return "";
    }

    public void setClientName(String value) {
        _clientName = value;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            appPreferences.putString("clientName", value);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setClientName] Failed to set clientName");
        }
    }

    // Null is the default here. getMobileAppRequireOTPonLogout treats a null or empty URL as
    // offline.
    public String getServiceBaseUrl() {
        if (null == _serviceBaseUrl) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            if (appPreferences != null) {
                //The default is null value
                _serviceBaseUrl = appPreferences.getString("serviceBaseUrl", null);
            } else {
                //The default value
                _serviceBaseUrl = null;
            }
        }
        return _serviceBaseUrl;
    }

    public void setServiceBaseUrl(String value) {
        _serviceBaseUrl = value;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            appPreferences.putString("serviceBaseUrl", value);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setServiceBaseUrl] Failed to set serviceBaseUrl");
        }
    }

    // The stored value is read once. An empty result, stored or set, is replaced by the string
    // resource, and that replacement is then cached in the field. So setting "" and reading back
    // gives the resource value.
    public String getPDF417APIKey() {
        if (null == _PDF417APIKey) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            if (appPreferences != null) {
                //The default is "" value
                _PDF417APIKey = appPreferences.getString("PDF417APIKey", "");
            } else {
                //The default value
                _PDF417APIKey = "";
            }
        }
        if (StringHelper.isNullOrEmpty(_PDF417APIKey)) {
            _PDF417APIKey = OpenItemSDK.getContext().getResources().getString(R.string.microblink_key);
        }
        return _PDF417APIKey;
    }

    public void setPDF417APIKey(String value) {
        _PDF417APIKey = value;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            appPreferences.putString("PDF417APIKey", value);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setPDF417APIKey] Failed to set PDF417APIKey");
        }
    }

    // Both the SIP user name and the password must be non-empty. The log line records only whether
    // each is present, never their values.
    public boolean isSIPEnabled() {
        boolean hasSipUsername = !StringHelper.isNullOrEmpty(OpenItemData.getInstance().getSIPUserName());
        boolean hasSipPassword = !StringHelper.isNullOrEmpty(OpenItemData.getInstance().getSIPPassword());

        Log.i(TAG, "isSIPEnabled"
                + ": hasSipUsername=" + hasSipUsername
                + " hasSipPassword=" + hasSipPassword);

        return hasSipUsername && hasSipPassword;
    }

    // Uses an emptiness check rather than a null check, so a cached "" also sends the getter back
    // to preferences. Example: setSIPDialTemplate(null) stores ""; the next get reads "", falls
    // back to the default and caches it.
    public String getSIPDialTemplate() {
        if (StringHelper.isNullOrEmpty(_SIPDialTemplate)) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            if (appPreferences != null) {
                //The default is c_SIPDialTemplateDefault value
                _SIPDialTemplate = appPreferences.getString(c_SIPDialTemplate, c_SIPDialTemplateDefault);
            } else {
                //The default value
                _SIPDialTemplate = c_SIPDialTemplateDefault;
            }
        }
        // this is to catch the scenario where a (null or "") string was set in to the preferences
        if (StringHelper.isNullOrEmpty(_SIPDialTemplate)) {
            _SIPDialTemplate = c_SIPDialTemplateDefault;
        }
        return _SIPDialTemplate;
    }

    // Turns null into "" before storing. The getter later maps "" to the default template.
    public void setSIPDialTemplate(String value) {
        // this is to catch the scenario where a (null or "") string was set in to the preferences
        if (null == value) {
            value = "";
        }
        _SIPDialTemplate = value;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            appPreferences.putString(c_SIPDialTemplate, value);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setSIPDialTemplate] Failed to set SIPDialTemplate");
        }
    }

    // Caches "" too. Once read, an empty domain is served from the field without another
    // preference read.
    public String getSIPDomain() {
        if (null == _SIPDomain) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            if (appPreferences != null) {
                //The default is "" value
                _SIPDomain = appPreferences.getString("SIPDomain", "");
            } else {
                //The default value
                _SIPDomain = "";
            }
        }
        return _SIPDomain;
    }

    public void setSIPDomain(String value) {
        // this is to catch the scenario where a (null or "") string was set in to the preferences
        if (null == value) {
            value = "";
        }
        _SIPDomain = value;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            appPreferences.putString("SIPDomain", value);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setSIPDomain] Failed to set SIPDomain");
        }
    }

    // Read again on every call, so a value stored through another instance is seen at once.
    public boolean getHasSim() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            _hasSim = appPreferences.getBoolean("hasSim", false);
        } else {
            //The default value
            _hasSim = false;
        }
        return _hasSim;
    }

    public void setHasSim(boolean value) {
        _hasSim = value;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            appPreferences.putBoolean("hasSim", value);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setHasSim] Failed to set hasSim");
        }
    }

    // Voice clearance can go either over the SIM or over SIP. One of the two is enough.
    public boolean isVoiceClearanceAvailable() {
        return getHasSim() || isSIPEnabled();
    }

    // A stored null or "" turns into UDP. The guard after the cached read also covers a blank
    // value set directly in preferences.
    public String getSIPProtocol() {
        if (null == _SIPProtocol) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            if (appPreferences != null) {
                //The default is c_SIPProtocol_Default value
                _SIPProtocol = appPreferences.getString(c_SIPProtocol, c_SIPProtocol_Default);
            } else {
                //The default value
                _SIPProtocol = c_SIPProtocol_Default;
            }
        }
        // this is to catch the scenario where a (null or "") string was set in to the preferences
        if (StringHelper.isNullOrEmpty(_SIPProtocol)) {
            _SIPProtocol = c_SIPProtocol_Default;
        }
        return _SIPProtocol;
    }

    // A blank value is replaced by UDP before it is cached or stored, so the stored protocol is
    // never empty after this setter runs.
    public void setSIPProtocol(String value) {
        // this is to catch the scenario where a (null or "") string was set in to the preferences
        if (StringHelper.isNullOrEmpty(value)) {
            value = c_SIPProtocol_Default;
        }
        _SIPProtocol = value;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            appPreferences.putString(c_SIPProtocol, value);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setSIPProtocol] Failed to set SIPProtocol");
        }
    }

    // Like the other SIP strings, read once and then served from the field. The setter turns null
    // into "", so it never stores null.
    public String getSIPUserName() {
        if (null == _SIPUserName) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            if (appPreferences != null) {
                //The default is "" value
                _SIPUserName = appPreferences.getString("SIPUserName", "");
            } else {
                //The default value
                _SIPUserName = "";
            }
        }
        return _SIPUserName;
    }

    public void setSIPUserName(String value) {
        // this is to catch the scenario where a (null or "") string was set in to the preferences
        if (null == value) {
            value = "";
        }
        _SIPUserName = value;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            appPreferences.putString("SIPUserName", value);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setSIPUserName] Failed to set SIPUserName");
        }
    }

    public String getSIPAuthId() {
        if (null == _SIPAuthId) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            if (appPreferences != null) {
                //The default is "" value
                _SIPAuthId = appPreferences.getString("SIPAuthId", "");
            } else {
                //The default value
                _SIPAuthId = "";
            }
        }
        return _SIPAuthId;
    }

    public void setSIPAuthId(String value) {
        // this is to catch the scenario where a (null or "") string was set in to the preferences
        if (null == value) {
            value = "";
        }
        _SIPAuthId = value;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            appPreferences.putString("SIPAuthId", value);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setSIPAuthId] Failed to set SIPAuthId");
        }
    }

    public void setSIPUserAgent(String value) {
        // this is to catch the scenario where a (null or "") string was set in to the preferences
        if (null == value) {
            value = "";
        }
        _SIPUserAgent = value;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            appPreferences.putString("SIPUserAgent", value);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setSIPUserAgent] Failed to set SIPUserAgent");
        }
    }

    public String getSIPUserAgent() {
        if (null == _SIPUserAgent) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            if (appPreferences != null) {
                //The default is "" value
                _SIPUserAgent = appPreferences.getString("SIPUserAgent", "");
            } else {
                //The default value
                _SIPUserAgent = "";
            }
        }
        return _SIPUserAgent;
    }

    // One of the two values isSIPEnabled checks. An empty password turns SIP off.
    public String getSIPPassword() {
        if (null == _SIPPassword) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            if (appPreferences != null) {
                //The default is "" value
                _SIPPassword = appPreferences.getString("SIPPassword", "");
            } else {
                //The default value
                _SIPPassword = "";
            }
        }
        return _SIPPassword;
    }

    public void setSIPPassword(String value) {
        // this is to catch the scenario where a (null or "") string was set in to the preferences
        if (null == value) {
            value = "";
        }
        _SIPPassword = value;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            appPreferences.putString("SIPPassword", value);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setSIPPassword] Failed to set SIPPassword");
        }
    }

    // A blank stored address is replaced by a literal fallback, and that fallback is cached.
    // Setting null clears the field, so the next call reads preferences again before the fallback
    // applies.
    public String getLocalTriggerIpAddress() {
        if (null == _LocalTriggerIpAddress) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            if (appPreferences != null) {
                //The default is "" value
                _LocalTriggerIpAddress = appPreferences.getString(c_LocalTriggerIpAddress, "");
            } else {
                //The default value
                _LocalTriggerIpAddress = "";
            }
        }
        if (StringHelper.isNullOrEmpty(_LocalTriggerIpAddress)) {
            _LocalTriggerIpAddress = "192.168.0.5";
        }
        return _LocalTriggerIpAddress;
    }

    public void setLocalTriggerIpAddress(String value) {
        _LocalTriggerIpAddress = value;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            appPreferences.putString(c_LocalTriggerIpAddress, value);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setLocalTriggerIpAddress] Failed to set LocalTriggerIpAddress");
        }
    }


    // Same fallback scheme as the trigger address. The default range is cached once it is used.
    public String getLocalTriggerCIDR() {
        if (null == _LocalTriggerCIDR) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            if (appPreferences != null) {
                //The default is "" value
                _LocalTriggerCIDR = appPreferences.getString(c_LocalTriggerCIDR, "");
            } else {
                //The default value
                _LocalTriggerCIDR = "";
            }
        }
        if (StringHelper.isNullOrEmpty(_LocalTriggerCIDR)) {
            _LocalTriggerCIDR = "192.168.0.0/16";
        }
        return _LocalTriggerCIDR;
    }

    public void setLocalTriggerCIDR(String value) {
        _LocalTriggerCIDR = value;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            appPreferences.putString(c_LocalTriggerCIDR, value);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setLocalTriggerCIDR] Failed to set LocalTriggerCIDR");
        }
    }

    // No fallback is applied here, so an empty string means no base URL is configured.
    public String getLocalTriggerBaseUrl() {
        if (null == _LocalTriggerBaseUrl) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            if (appPreferences != null) {
                //The default is "" value
                _LocalTriggerBaseUrl = appPreferences.getString(c_LocalTriggerBaseUrl, "");
            } else {
                //The default value
                _LocalTriggerBaseUrl = "";
            }
        }
        return _LocalTriggerBaseUrl;
    }

    public void setLocalTriggerBaseUrl(String value) {
        _LocalTriggerBaseUrl = value;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            appPreferences.putString(c_LocalTriggerBaseUrl, value);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setLocalTriggerBaseUrl] Failed to set LocalTriggerBaseUrl");
        }
    }

    // Returned as raw stored text. Any parsing is left to the caller.
    public String getRemotes() {
        if (null == _Remotes) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            if (appPreferences != null) {
                //The default is "" value
                _Remotes = appPreferences.getString(c_Remotes, "");
            } else {
                //The default value
                _Remotes = "";
            }
        }
        return _Remotes;
    }

    public void setRemotes(String value) {
        _Remotes = value;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            appPreferences.putString(c_Remotes, value);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setRemotes] Failed to set Remotes");
        }
    }

    // The first call draws an integer from 1 to 100000, because Math.random() times 100000 plus 1
    // lies in [1, 100001) and the cast truncates. Each later call adds one. Example: a first draw
    // of 5000 is followed by 5001, then 5002.
    public int getRandomNumberForLocalTrigger() {
        if (0 == _randomNumberForLocalTrigger) {
            int newRandomNumber = (int) (Math.random() * 100000 + 1);
            if (_randomNumberForLocalTrigger == newRandomNumber) {
                newRandomNumber = (int) (Math.random() * 100000 + 1);
            }
            _randomNumberForLocalTrigger = newRandomNumber;
            return _randomNumberForLocalTrigger;
        }
        _randomNumberForLocalTrigger++;
        return _randomNumberForLocalTrigger;
    }

    // Only a non-zero value is cached. A stored 0 is therefore read again on every call, and so is
    // a missing key while the default is also 0.
    public int getMobileAppActivePINsHeartbeatInSeconds() {
        if (0 == _MobileAppActivePINsHeartbeatInSeconds) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            if (appPreferences != null) {
                //The default is default_MobileAppActivePINsHeartbeatInSeconds value
                _MobileAppActivePINsHeartbeatInSeconds = appPreferences.getInt("MobileAppActivePINsHeartbeatInSeconds", default_MobileAppActivePINsHeartbeatInSeconds);
            } else {
                //The default value
                _MobileAppActivePINsHeartbeatInSeconds = default_MobileAppActivePINsHeartbeatInSeconds;
            }
        }
        return _MobileAppActivePINsHeartbeatInSeconds;
    }

    public void setMobileAppActivePINsHeartbeatInSeconds(int value) {
        _MobileAppActivePINsHeartbeatInSeconds = value;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            appPreferences.putInt("MobileAppActivePINsHeartbeatInSeconds", value);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setMobileAppActivePINsHeartbeatInSeconds] Failed to set MobileAppActivePINsHeartbeatInSeconds");
        }
    }

    // The default here is 0, so unless a non-zero padding is stored, each call goes back to
    // preferences.
    public int getMobileAppScreenPaddingTop() {
        if (0 == _MobileAppScreenPaddingTop) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            if (appPreferences != null) {
                //The default is default_MobileAppScreenPaddingTop value
                _MobileAppScreenPaddingTop = appPreferences.getInt("MobileAppScreenPaddingTop", default_MobileAppScreenPaddingTop);
            } else {
                //The default value
                _MobileAppScreenPaddingTop = default_MobileAppScreenPaddingTop;
            }
        }
        return _MobileAppScreenPaddingTop;
    }

    public void setMobileAppScreenPaddingTop(int value) {
        _MobileAppScreenPaddingTop = value;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            appPreferences.putInt("MobileAppScreenPaddingTop", value);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setMobileAppScreenPaddingTop] Failed to set MobileAppScreenPaddingTop");
        }
    }

    // Falls back to 90 seconds when no value is stored, and caches it, because 90 is non-zero.
    public int getMobileAppVoiceClearanceMaxDurationSeconds() {
        if (0 == _MobileAppVoiceClearanceMaxDurationSeconds) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            if (appPreferences != null) {
                //The default is default_MobileAppVoiceClearanceMaxDurationSeconds value
                _MobileAppVoiceClearanceMaxDurationSeconds = appPreferences.getInt("MobileAppVoiceClearanceMaxDurationSeconds", default_MobileAppVoiceClearanceMaxDurationSeconds);
            } else {
                //The default value
                _MobileAppVoiceClearanceMaxDurationSeconds = default_MobileAppVoiceClearanceMaxDurationSeconds;
            }
        }
        return _MobileAppVoiceClearanceMaxDurationSeconds;
    }

    public void setMobileAppVoiceClearanceMaxDurationSeconds(int value) {
        _MobileAppVoiceClearanceMaxDurationSeconds = value;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            appPreferences.putInt("MobileAppVoiceClearanceMaxDurationSeconds", value);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setMobileAppVoiceClearanceMaxDurationSeconds] Failed to set MobileAppVoiceClearanceMaxDurationSeconds");
        }
    }

    // Creates the shared object on the first call. There is no locking, so all first calls are
    // expected on one thread.
    public static OpenItemData getInstance() {
        if (OpenItemData.instance == null) {
            OpenItemData.instance = new OpenItemData();
        }
        return instance;
    }

    // Loads the JSON from a file named contactByDeviceTokenCache.json in a cache folder named
    // after the client, under external storage. A missing file, an empty file or a failed parse
    // leaves the field null, so the next call reads the file again.
    public JSONObject getContactByDeviceTokenCache() {
        if (null == contactByDeviceTokenCache) {

            String _externalFilePath = "/" + getInstance().getClientName() + "/cache/";
            File externalCacheDirectory = new File(Environment.getExternalStorageDirectory(), _externalFilePath);
            // Whether mkdirs succeeded is only logged. If the folder is still missing, the file
            // check below fails and the cache stays null.
            if (!externalCacheDirectory.exists()) {
                boolean externalCacheDirectoryCreated = externalCacheDirectory.mkdirs();
                Log.i(TAG, "getContactByDeviceTokenCache directory created: " + (externalCacheDirectoryCreated ? "YES" : "NO"));
            }
            String _cacheDirection = externalCacheDirectory.getAbsolutePath();

            String _contactByDeviceTokenJSON = "";
            try {
                File gpxfile = new File(_cacheDirection, "contactByDeviceTokenCache.json");
                if (gpxfile.exists()) {

                    FileInputStream _fileInputStream = new FileInputStream(gpxfile);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(_fileInputStream));
                    StringBuilder sb = new StringBuilder();
                    String line;

                    // Each line is added back with "\n". A read error stops the loop without a
                    // report, and whatever text was gathered is still parsed below.
                    try {
                        while ((line = reader.readLine()) != null) {
                            sb.append(line).append("\n");
                        }
                    } catch (Exception ex) {
                        // No action required
                    } finally {
                        // The reader and the stream are closed separately, so a failure closing
                        // one still lets the other close.
                        try {
                            reader.close();
                        } catch (Exception ex) {
                            Crashlytics.getInstance().recordException(ex);
                        }
                        try {
                            _fileInputStream.close();
                        } catch (Exception ex) {
                            Crashlytics.getInstance().recordException(ex);
                        }
                    }
                    _contactByDeviceTokenJSON = sb.toString();
                }

                // An empty file leaves the cache null, as a missing file does.
                if (!TextUtils.isEmpty(_contactByDeviceTokenJSON)) {
                    contactByDeviceTokenCache = new JSONObject(_contactByDeviceTokenJSON);
                }
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(TAG, "[getContactByDeviceTokenCache] Load Exception: " + ex.getMessage(), ex);
            }
        }
        return contactByDeviceTokenCache;
    }

    // Ignores null and the object already held. The field is updated before the permission check,
    // so the new value stays in memory even when no file is written.
    public void setContactByDeviceTokenCache(Context context, JSONObject contactByDeviceTokenCache) {
        if (contactByDeviceTokenCache == this.contactByDeviceTokenCache) {
            return;
        }
        if (contactByDeviceTokenCache == null) {
            return;
        }

        this.contactByDeviceTokenCache = contactByDeviceTokenCache;

        String _externalFilePath = "/" + getInstance().getClientName() + "/cache/";
        // The folder is resolved through StorageManager with the same client-named relative path
        // that the getter uses.
        File externalCacheDirectory = new File(StorageManager.getInstance().getStorageDirectory(context, _externalFilePath));
        boolean externalCacheDirectoryCreated = true;
        if (!externalCacheDirectory.exists()) {
            externalCacheDirectoryCreated = externalCacheDirectory.mkdirs();
        }
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "setContactByDeviceTokenCache directory exists: " + (externalCacheDirectoryCreated ? "YES" : "NO"));
        String _cacheDirection = externalCacheDirectory.getAbsolutePath();

        String _contactByDeviceTokenJSON = this.contactByDeviceTokenCache.toString();
        try {
            // Returns without writing when the permission helper reports false.
            if (!PermissionHelper.isPermissionGrantedAndRequest(OpenItemSDK.getContext(), OpenItemSDK.getMainActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                return;
            }
            final File f = new File(_cacheDirection, "contactByDeviceTokenCache.json");
            // Whether the file was created is only logged. A FileOutputStream opened on an
            // existing file truncates it, so the old content is replaced either way.
            boolean isCreated = f.createNewFile();
            Log.i(TAG, "setContactByDeviceTokenCache file created: " + (isCreated ? "YES" : "NO"));

            final FileOutputStream fileOutput = new FileOutputStream(f);
            final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutput);
            final BufferedWriter buffreWriter = new BufferedWriter(outputStreamWriter);
            // Writes the whole JSON string in one call, from offset 0.
            buffreWriter.write(_contactByDeviceTokenJSON, 0, _contactByDeviceTokenJSON.length());
            buffreWriter.flush();
            outputStreamWriter.flush();
            fileOutput.flush();
            // Closed in order from the outermost writer to the raw stream, after all three are
            // flushed.
            buffreWriter.close();
            outputStreamWriter.close();
            fileOutput.close();
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(TAG, "[setContactByDeviceTokenCache] Save Exception: " + ex.getMessage(), ex);
        }
    }

    // Null until setCustomers accepts a list.
    public clsCustomers getCustomers() {
        return customers;
    }

    // Rejects a null object, missing data, the object already held, and a count that disagrees
    // with the array. Example: total 3 with two entries in data is ignored, and both the list and
    // its timestamp stay as they were.
    public void setCustomers(clsCustomers value) {
        if (value == null) {
            return;
        }
        if (value.data == null) {
            return;
        }
        if (value == customers) {
            return;
        }
        if (value.total != value.data.length) {
            return;
        }

        customers = value;
        // The time is recorded only when a list is accepted, so getCustomersTimestamp marks the
        // last good load.
        getCustomersTimestamp = Calendar.getInstance().getTime();
    }

    // Takes the PIN from the first child that has a case contract. The result is "" when there is
    // no child list or no such child.
    public String getWorkFlowCaseContractPin()
    {
       if (null == childWorkItems)
           return "";

       CaseContract caseContract = getWorkFlowCaseContract(childWorkItems);
        if (caseContract != null)
        {
            return caseContract.getPIN();
        }
        return "";
    }

    public String getFirearmId () {
        return getFirearmId(childWorkItems);
    }

    // Finds the first item whose type is "FirearmLog", ignoring case, and reads the firearm GUID
    // from its "FirearmContract" data. A missing or mistyped contract throws inside the try and
    // gives "".
    public static String getFirearmId(ArrayList<WorkItem> workItems) {

        Optional<WorkItem> optional = Stream.of(workItems)
                .filter(t -> "FirearmLog".equalsIgnoreCase(t.workItemListItem.WorkItemType))
                .findFirst();

        if (optional != null && optional.isPresent()) {
            try {
                FirearmContract firearmContract = (FirearmContract) optional.get().getAdditionalData("FirearmContract");
                return firearmContract.realmGet$FirearmGuid();
            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "[getFirearmId] Failed to get FirearmGuid: " + ex.getMessage());
            }
        } //end if

        return "";
    }

    // Looks at the current item's "deviceuser" data first and then searches the children. The
    // result is "" when neither holds a user.
    public String getDeviceUserId() {
        UserContract userContract = null;
        if (currentWorkItem != null && currentWorkItem.hasAdditionalDataWithKey("deviceuser")) {
            userContract = (UserContract) currentWorkItem.getAdditionalData("deviceuser");
        }
        if (userContract == null) {
            userContract = getDeviceUserContract(childWorkItems);
        }
        if (userContract == null) {
            return "";
        }
        return userContract.realmGet$UserName();
    }

    // Has the same order as getDeviceUserId. A failed cast on the current item is logged and the
    // search falls through to the children.
    public UserContract getDeviceUserContract() {
        if (currentWorkItem != null && currentWorkItem.hasAdditionalDataWithKey("deviceuser")) {
            try {
                return (UserContract) currentWorkItem.getAdditionalData("deviceuser");
            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "[getDeviceUserContract] Failed to get UserName: " + ex.getMessage());
            }
        }
        return getDeviceUserContract(childWorkItems);
    }

    // Returns the first non-null case contract among the items, or null.
    public static CaseContract getWorkFlowCaseContract(ArrayList<WorkItem> workItems) {
        Optional<WorkItem> optional = Stream.of(workItems)
                .filter(t -> t.caseContract != null)
                .findFirst();

        if (optional != null && optional.isPresent()) {
            try {
                return optional.get().caseContract;
            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "[caseContract] Failed to get getWorkFlowCaseContract: " + ex.getMessage());
                return null;
            }
        }
        return null;
    }

    // Returns the "deviceuser" data of the first item that has that key. A failed cast is logged
    // and gives null.
    public static UserContract getDeviceUserContract(ArrayList<WorkItem> workItems) {
        Optional<WorkItem> optional = Stream.of(workItems)
                .filter(t -> t.hasAdditionalDataWithKey("deviceuser"))
                .findFirst();

        if (optional != null && optional.isPresent()) {
            try {
                return (UserContract) optional.get().getAdditionalData("deviceuser");
            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "[getDeviceUserContract] Failed to get UserName: " + ex.getMessage());
                return null;
            }
        }
        return null;
    }

    // Searches only the children, never the current item, under the key "employee".
    public String getEmployeeUserId() {
        UserContract userContract = getEmployeeUserContract(childWorkItems);
        if (userContract == null) {
            return "";
        }
        return userContract.realmGet$UserName();
    }

    public UserContract getEmployeeUserContract() {
        return getEmployeeUserContract(childWorkItems);
    }

    public static UserContract getEmployeeUserContract(ArrayList<WorkItem> workItems) {
        Optional<WorkItem> optional = Stream.of(workItems)
                .filter(t -> t.hasAdditionalDataWithKey("employee"))
                .findFirst();

        if (optional != null && optional.isPresent()) {
            try {
                return (UserContract) optional.get().getAdditionalData("employee");
            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "[getEmployeeUserContract] Failed to get UserName: " + ex.getMessage());
                return null;
            }
        }
        return null;
    }

    // False without a current item or list item. Otherwise the list item decides.
    public boolean allowOverrideOnVoiceClearance()  {
        if (currentWorkItem != null &&
                currentWorkItem.workItemListItem != null) {
            return currentWorkItem.workItemListItem.allowOverrideOnVoiceClearance();
        }
        return false;
    }

    // The current work item must be set before this is called. Data under "user" of any type other
    // than AccessEventContract gives null.
    public AccessEventContract getAccessEventContract() {
        if (currentWorkItem.hasAdditionalDataWithKey("user")) {
            if (currentWorkItem.getAdditionalData("user") instanceof AccessEventContract) {
                return (AccessEventContract) currentWorkItem.getAdditionalData("user");
            }

        }
        return null;
    }

    public String getDriverPersonIdentifierName() {
        return getDriverPersonIdentifierName(childWorkItems);
    }

    // Returns the person identifier name of the first item whose name is not exactly "". The
    // result is "" when no item qualifies.
    public static String getDriverPersonIdentifierName(ArrayList<WorkItem> workItems) {
        Optional<WorkItem> optional = Stream.of(workItems)
                .filter(t -> !Objects.equals(t.getPersonIdentifierName(), ""))
                .findFirst();

        if (optional != null && optional.isPresent()) {
            try {
                return optional.get().getPersonIdentifierName();
            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "[getDriverPersonIdentifierName] Failed to get getDriverPersonIdentifierName: " + ex.getMessage());
                return "";
            }
        }
        return "";
    }

    // Null or empty input never matches. With no current list item the rule is a length from 5 to
    // 50; for example "abcd" fails and "abcde" passes.
    public boolean isUserNameRegExMatch(String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            return false;
        }
        if (currentWorkItem != null && currentWorkItem.workItemListItem != null) {
            return currentWorkItem.workItemListItem.isUserNameRegExMatch(value);
        }
        return value.length() >= 5 && value.length() <= 50;
    }

    // Null or empty input never matches. With no current list item the value must start with "tag"
    // in any case; for example "TAG123" passes.
    public boolean isTagRegExMatch(String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            return false;
        }
        if (currentWorkItem != null && currentWorkItem.workItemListItem != null) {
            return currentWorkItem.workItemListItem.isTagRegExMatch(value);
        }
        return value.toLowerCase().startsWith("tag");
    }

    // region Settings kept in AppPreferences

    public static final int REQUEST_STATE_GRANTED = 200;
    // getSupervisorRequestStateIsGranted counts both codes as granted. It does not matter whether
    // the grant came directly or by override.
    public static final int REQUEST_STATE_GRANTED_BY_OVERRIDE = 300;
    // A device token older than this must be refreshed from the server before a remote is used.
    public static final long c_ContactByDeviceTokenExpiryMillis = 24L * 60 * 60 * 1000;
    // An auto-triggered remote asks for the passcode again once this long has passed since the
    // last authentication.
    public static final long c_RemoteReAuthenticationMillis = 5L * 60 * 1000;

    // The request code the main activity was launched with (e.g. 810 from a notification).
    public static int launchRequestCode = 0;

    // Public fields with no preference backing. They last only as long as this instance does.
    public String previousCustomerID;
    public RefuelContract previousRefuelContract;
    public boolean mSIPRegistrationStatus;

    // Plain in-memory state. The location fields are owned by startLocationService and
    // stopLocationService.
    private boolean _isInBackground;
    private LocationManager _locationManager;
    private LocationListener _locationListener;
    // _configJSON is the text that _config was parsed from. getConfig compares against it to
    // decide whether to parse again.
    private String _configJSON;
    private JSONObject _config;

    // Returns the default when AppPreferences is unavailable. Every getter in this region relies
    // on that.
    private static String prefString(String key, String defaultValue) {
        AppPreferences appPreferences = AppPreferences.getInstance();
        return appPreferences != null ? appPreferences.getString(key, defaultValue) : defaultValue;
    }

    // Booleans go through AppPreferences' own safe reader instead of an instance lookup.
    private static boolean prefBoolean(String key, boolean defaultValue) {
        return AppPreferences.getBooleanSafely(key, defaultValue);
    }

    private static int prefInt(String key, int defaultValue) {
        AppPreferences appPreferences = AppPreferences.getInstance();
        return appPreferences != null ? appPreferences.getInt(key, defaultValue) : defaultValue;
    }

    private static long prefLong(String key, long defaultValue) {
        AppPreferences appPreferences = AppPreferences.getInstance();
        return appPreferences != null ? appPreferences.getLong(key, defaultValue) : defaultValue;
    }

    // Picks the typed store from the runtime type of the value. A boxed int is stored as an int
    // and a boxed long as a long, so a key must always be written with the type its getter reads.
    // Other values, including null, are stored as strings.
    private static void putPref(String key, Object value) {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences == null) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[putPref] Failed to set " + key);
        } else if (value instanceof Boolean) {
            appPreferences.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            appPreferences.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            appPreferences.putLong(key, (Long) value);
        } else {
            appPreferences.putString(key, value == null ? null : value.toString());
        }
    }

    // The client configuration last stored by setContactByDeviceTokenResult, parsed again only
    // when the stored text changes (another instance, e.g. the app's, may have stored it).
    private JSONObject getConfig() {
        // Reads the stored text on every call but parses it only when the text differs from the
        // last one seen. Example: setContactByDeviceTokenResult stores new JSON, and the next
        // configBoolean call parses it again.
        String json = prefString("contactByDeviceTokenJSON", null);
        if (!Objects.equals(json, _configJSON)) {
            _configJSON = json;
            _config = null;
            try {
                // The text is remembered before parsing. Text that fails to parse is not tried
                // again until it changes, and until then _config stays null.
                _config = TextUtils.isEmpty(json) ? null : new JSONObject(json);
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(TAG, "[getConfig] Exception: " + ex.getMessage(), ex);
            }
        }
        return _config;
    }

    // With no configuration stored, every flag falls back to the default given by its caller.
    private boolean configBoolean(String key, boolean defaultValue) {
        JSONObject config = getConfig();
        return config != null ? config.optBoolean(key, defaultValue) : defaultValue;
    }

    private String configString(String key, String defaultValue) {
        JSONObject config = getConfig();
        // The has and isNull checks make a key set to JSON null return the default rather than the
        // text "null" that optString would give.
        if (config == null || !config.has(key) || config.isNull(key)) {
            return defaultValue;
        }
        return config.optString(key, defaultValue);
    }

    // A plain preference, separate from the service base URL cached in the first half.
    public String getBaseUrl() { return prefString("baseUrl", ""); }
    public void setBaseUrl(String value) { putPref("baseUrl", value); }

    // The maintenance server answers api/ping and the maintenance message; without one of its own
    // the client's base URL serves.
    public String getMaintenanceBaseUrl() { return configString("MaintenanceBaseUrl", getBaseUrl()); }

    // Read on each call. isCompliance, isWits and isAssmangKhumani all compare against this key.
    public String getClientConfigKey() { return prefString("clientConfigKey", ""); }
    public void setClientConfigKey(String value) { putPref("clientConfigKey", value); }

    public String getMemberNumber() { return prefString("MemberNumber", ""); }
    public void setMemberNumber(String value) { putPref("MemberNumber", value); }
    public String getMemberName() { return prefString("MemberName", ""); }
    public void setMemberName(String value) { putPref("MemberName", value); }
    public void setMemberLocation(String value) { putPref("MemberLocation", value); }
    public boolean getIsRegistered() { return prefBoolean("isRegistered", false); }
    public void setIsRegistered(boolean value) { putPref("isRegistered", value); }
    public String getRegistrationHash() { return prefString("RegistrationHash", ""); }
    public void setRegistrationHash(String value) { putPref("RegistrationHash", value); }

    // The registration hash, made from the member's number when the device enrols, is the token
    // the server checks on each request.
    public String getRequestVerificationToken() { return getRegistrationHash(); }

    // Before registration completes the hash made for the number being enrolled is sent.
    public String getRequestVerificationToken(String contactNumber) {
        // The contact number is only logged. The result is the same stored hash that the
        // no-argument method returns.
        Log.d(TAG, "[getRequestVerificationToken] for " + contactNumber);
        return getRegistrationHash();
    }

    // The last nine digits of a phone number, so "0821234567" and "+27821234567" give the same.
    public static String getDigits9(String phoneNumber) {
        // Strips every non-digit and keeps at most the last nine. Example: "+27 82 123 4567" gives
        // "27821234567" and then "821234567"; "12345" stays "12345"; null gives "".
        String digits = phoneNumber == null ? "" : phoneNumber.replaceAll("\\D", "");
        return digits.length() > 9 ? digits.substring(digits.length() - 9) : digits;
    }

    public String getPushToken() { return prefString("pushToken", ""); }
    public void setPushToken(String value) { putPref("pushToken", value); }

    // "CustomerID PrincipalName", as shown to the member.
    public String getCustomerID() { return prefString("CustomerID", ""); }
    public void setCustomerID(String value) { putPref("CustomerID", value); }
    public String getCustomerIDOnly() { return prefString("CustomerIDOnly", ""); }
    public void setCustomerIDOnly(String value) { putPref("CustomerIDOnly", value); }
    public void setCustomerIDDefault(String value) { putPref("CustomerIDDefault", value); }
    public String getCustomerName() { return prefString("CustomerName", ""); }
    public void setCustomerName(String value) { putPref("CustomerName", value); }
    public void setCustomerTypeID(int value) { putPref("CustomerTypeID", value); }
    public void setCustomerAddress(String value) { putPref("CustomerAddress", value); }
    public void setExternalID(String value) { putPref("ExternalID", value); }
    public void setExternalClientID(String value) { putPref("ExternalClientID", value); }
    public void setCompany(String value) { putPref("Company", value); }
    public String getPrincipalID() { return prefString("PrincipalID", ""); }
    public void setPrincipalID(String value) { putPref("PrincipalID", value); }
    public String getPrincipalLocation() { return prefString("PrincipalLocation", ""); }
    public void setPrincipalLocation(String value) { putPref("PrincipalLocation", value); }
    // Two-letter country code. "za" is used when none is stored.
    public String getDefaultCountryCode() { return prefString("DefaultCountryCode", "za"); }
    public void setDefaultCountryCode(String value) { putPref("DefaultCountryCode", value); }

    // Taken from the stored client configuration, not from preferences, so it changes whenever the
    // device-token JSON changes.
    public String getContactGUID() { return configString("ContactGuid", ""); }
    // 0 when there is no configuration or the key is missing.
    public int getContactTypeID() {
        JSONObject config = getConfig();
        return config != null ? config.optInt("ContactTypeID", 0) : 0;
    }

    // Write-only settings. No getter for these keys is defined in this class.
    public void setMemoryHeapLowThreshold(int value) { putPref("MemoryHeapLowThreshold", value); }
    public void setMemoryUsedHeapThreshold(int value) { putPref("MemoryUsedHeapThreshold", value); }
    public void setPinLength(int value) { putPref("AccessControlPinLength", value); }
    public void setCheckpointCameraUrlEnabled(boolean value) { putPref("CheckpointCameraUrlEnabled", value); }
    public void setCheckpointCameraFacialUrlEnabled(boolean value) { putPref("CheckpointCameraFacialUrlEnabled", value); }
    public void setBogusContactNumbers(String value) { putPref("BogusContactNumbers", value); }
    public void setMobileAppPullRefresh(boolean value) { putPref("MobileAppPullRefresh", value); }
    public void setShouldShowReprintDialog(boolean value) { putPref("shouldShowReprintDialog", value); }

    // Logging switches read fresh from preferences on every call, so a change takes effect at
    // once.
    public boolean getIsLoggingEnabled() { return prefBoolean("isLoggingEnabled", false); }
    public void setIsLoggingEnabled(boolean value) { putPref("isLoggingEnabled", value); }
    public boolean requireVerboseLogging() { return prefBoolean("MobileAppVerboseLog", false); }
    public void setVerboseLoggingRequired(boolean value) { putPref("MobileAppVerboseLog", value); }
    public boolean getIsSupervisor() { return prefBoolean("IsSupervisor", false); }
    public void setIsSupervisor(boolean value) { putPref("IsSupervisor", value); }
    public int getTMTConfidenceThreshold() { return prefInt("TMTConfidenceThreshold", 0); }
    public void setTMTConfidenceThreshold(int value) { putPref("TMTConfidenceThreshold", value); }
    public String getNFCAccessPointEncryptionKey() { return prefString("MobileAppNfcKey", ""); }
    public void setNFCAccessPointEncryptionKey(String value) { putPref("MobileAppNfcKey", value); }
    public boolean getMobileAppNFC() { return prefBoolean("AppStateMobileAppNFC", false); }

    public boolean getMobileAppFacialEnrol() { return prefBoolean("MobileAppFacialEnrol", false); }
    public void setMobileAppFacialEnrol(boolean value) { putPref("MobileAppFacialEnrol", value); }
    public boolean getGuardAppFacialRegulars() { return prefBoolean("GuardAppFacialRegulars", false); }
    public void setGuardAppFacialRegulars(boolean value) { putPref("GuardAppFacialRegulars", value); }
    public void setGuardAppFacialRegularsVerification(boolean value) { putPref("GuardAppFacialRegularsVerification", value); }
    public void setGuardAppFacialRegularsByPin(boolean value) { putPref("GuardAppFacialRegularsByPin", value); }
    public boolean getMobileAppBiometricVisitorSchedules() { return prefBoolean("MobileAppBiometricVisitorSchedules", false); }
    public void setMobileAppBiometricVisitorSchedules(boolean value) { putPref("MobileAppBiometricVisitorSchedules", value); }
    public boolean getMobileAppNetworkActivityIndicator() { return prefBoolean("MobileAppNetworkActivityIndicator", true); }
    public void setMobileAppNetworkActivityIndicator(boolean value) { putPref("MobileAppNetworkActivityIndicator", value); }
    public boolean getMobileAppVoiceClearanceTab() { return prefBoolean("MobileAppVoiceClearanceTab", false); }
    public void setMobileAppVoiceClearanceTab(boolean value) { putPref("MobileAppVoiceClearanceTab", value); }
    public boolean getMobileAppOfflineExID() { return prefBoolean("MobileAppOfflineExID", true); }
    public void setMobileAppOfflineExID(boolean value) { putPref("MobileAppOfflineExID", value); }
    // Another name for the offline ExID flag, which defaults to true.
    public boolean shouldTryOfflineExID() { return getMobileAppOfflineExID(); }
    public boolean getMobileAppAdhoc() { return prefBoolean("MobileAppAdhoc", false); }
    public void setMobileAppAdhoc(boolean value) { putPref("MobileAppAdhoc", value); }
    // Both default to true when nothing is stored: falling back from SIP to SIM, and using the
    // speaker.
    public boolean getMobileAppSIPFailOverToSIM() { return prefBoolean("SIPFailOverToSIM", true); }
    public void setMobileAppSIPFailOverToSIM(boolean value) { putPref("SIPFailOverToSIM", value); }
    public boolean shouldSIPPersistConnection() { return prefBoolean("SIPPersistRegistration", false); }
    public void setSIPPersistConnection(boolean value) { putPref("SIPPersistRegistration", value); }
    public boolean getMobileAppEnableSpeaker() { return prefBoolean("MobileAppEnableSpeaker", true); }
    public void setMobileAppEnableSpeaker(boolean value) { putPref("MobileAppEnableSpeaker", value); }
    public boolean getUseSim() { return prefBoolean("useSim", false); }
    public void setUseSim(boolean value) { putPref("useSim", value); }
    public String getMobileAppDefaultPrinterIpAddress() { return prefString("MobileAppDefaultPrinterIpAddress", ""); }
    public void setMobileAppDefaultPrinterIpAddress(String value) { putPref("MobileAppDefaultPrinterIpAddress", value); }
    // Network printing needs a printer address to print to.
    public boolean isNetworkPrintingEnabled() { return !StringHelper.isNullOrEmpty(getMobileAppDefaultPrinterIpAddress()); }
    public boolean hasPrincipalRegistrar() { return prefBoolean("hasPrincipalRegistrar", false); }
    public void setHasPrincipalRegistrar(boolean value) { putPref("hasPrincipalRegistrar", value); }

    public void setMobileAppPasscode(String value) { putPref("MobileAppPasscode", value); }
    // Clears by storing "" rather than removing the key.
    public void clearMobileAppPasscode() { putPref("MobileAppPasscode", ""); }

    // "###" masks every digit after the configured count (6 unless the client sets another).
    public void setMaskPersonIdentifierAfterDigits(int value) { putPref("maskPersonIdentifierAfterDigits", value); }
    // Passes the stored digit count, or 6 when none is stored, to StringHelper for the masking.
    public String getMaskedPersonIdentifier(String personIdentifier) {
        return StringHelper.getMaskedPersonIdentifier(personIdentifier, prefInt("maskPersonIdentifierAfterDigits", 6));
    }

    // Which registers the client keeps for this device, from the client configuration.
    public boolean hasCheckPoints() { return configBoolean("HasCheckPoints", false); }
    public boolean hasFingerPrintTemplates() { return configBoolean("HasFingerPrintTemplates", false); }
    public boolean hasCustomersContacts() { return configBoolean("HasCustomersContacts", false); }
    public boolean hasTransporters() { return configBoolean("HasTransporters", false); }
    public boolean hasUserRegister() { return configBoolean("HasUserRegister", false); }
    public boolean hasVehicleRegister() { return configBoolean("HasVehicleRegister", false); }
    public boolean hasContacts() { return configBoolean("HasContacts", false); }
    public boolean hasAssets() { return configBoolean("HasAssets", false); }
    public boolean hasVisitorSchedules() { return configBoolean("HasVisitorSchedules", false); }
    public boolean hasVisitorRegister() { return configBoolean("HasVisitorRegister", false); }
    public boolean hasFirearms() { return configBoolean("HasFirearms", false); }
    public boolean hasLookupItems() { return configBoolean("HasLookupItems", false); }
    public boolean hasActivePINS() { return configBoolean("HasActivePINS", false); }
    public boolean hasAccessEvents() { return configBoolean("HasAccessEvents", false); }
    public boolean hasPassportMRZOCR() { return configBoolean("HasPassportMRZOCR", false); }
    public boolean hasDoubleCheckpointPreEntryProcess() { return configBoolean("HasDoubleCheckpointPreEntryProcess", false); }
    // Most flags from the client configuration default to false. The auto timeout is one of the
    // few that defaults to true.
    public boolean shouldAutoTimeoutDurationInSeconds() { return configBoolean("MobileAppAutoTimeout", true); }
    public boolean getShouldCheckMobileData() { return configBoolean("MobileAppCheckMobileData", false); }
    public boolean shouldNotShowRemotesOutOfRange() { return configBoolean("MobileAppHideRemotesOutOfRange", false); }
    public boolean isDevelopmentTester() { return configBoolean("IsDevelopmentTester", false); }
    // Returns a boxed Boolean so that setCurrentWorkItem can call toString on it for the
    // crash-report key.
    public Boolean isThirdParty() { return configBoolean("IsThirdParty", false); }
    // Returns "" when no configuration is stored or the key is absent or null.
    public String getGarbezoIDLicenseKey() { return configString("GarbezoIDLicenseKey", ""); }
    public String getLicUrl() { return configString("LicUrl", "https://lic.vendor.example/"); }
    public String getSecsystBaseUrl() { return configString("SecsystBaseUrl", ""); }
    public String getSecsystSiteId() { return configString("SecsystSiteId", ""); }
    public String getSecsystGateId() { return configString("SecsystGateId", ""); }
    public String getClientMuxTokenId() { return configString("ClientMuxTokenId", ""); }
    public String getClientMuxTokenSecret() { return configString("ClientMuxTokenSecret", ""); }

    // The avatar size in dp the client asks for; 0 keeps the layout's size.
    public static int getClientAvatarSize(Context context) {
        // Static, and takes a context, so it works without the shared instance. Any failure,
        // including unparsable JSON, gives 0.
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        try {
            String json = appPreferences.getString("contactByDeviceTokenJSON", null);
            return TextUtils.isEmpty(json) ? 0 : new JSONObject(json).optInt("MobileAppAvatarSize", 0);
        } catch (Exception ex) {
            return 0;
        }
    }

    // Clients told apart by their configuration key, like isCompliance.
    public boolean isWits() { return StringHelper.startWithIgnoreCase(getClientConfigKey(), "wits"); }
    // A prefix match that ignores case, on the same key that isWits checks.
    public boolean isAssmangKhumani() { return StringHelper.startWithIgnoreCase(getClientConfigKey(), "assmang"); }

    // A QA or test server is never pinned.
    public boolean isUPLiveQAorTest() {
        // The base URL is lowercased first, so "QA." or "-Test" in the host also match.
        String baseUrl = getBaseUrl().toLowerCase();
        return baseUrl.contains("qa.") || baseUrl.contains("test.") || baseUrl.contains("-qa") || baseUrl.contains("-test");
    }

    // Returns the epoch when no time was ever stored.
    public Date getContactByDeviceTokenTimestamp() { return new Date(prefLong("ContactByDeviceTokenTimestamp", 0)); }
    public void setContactByDeviceTokenTimestamp() { putPref("ContactByDeviceTokenTimestamp", System.currentTimeMillis()); }
    public boolean hasContactByDeviceTokenExpired() {
        // An unset timestamp reads as 0, so the token counts as expired. Example: stored, then
        // checked 25 hours later: 90,000,000 ms is more than 86,400,000, so the result is true.
        return System.currentTimeMillis() - prefLong("ContactByDeviceTokenTimestamp", 0) > c_ContactByDeviceTokenExpiryMillis;
    }

    public long getRemoteAuthenticationTimestamp() { return prefLong("RemoteAuthenticationTimestamp", 0); }
    // Stores the current time in milliseconds as a long. prefLong reads it back under the same
    // key.
    public void setRemoteAuthenticationTimestamp() { putPref("RemoteAuthenticationTimestamp", System.currentTimeMillis()); }
    public boolean shouldPerformRemoteAuth() {
        // True once more than 300,000 ms have passed. Example: four minutes after authenticating
        // gives false, six minutes gives true, and a never-set time gives true.
        return System.currentTimeMillis() - getRemoteAuthenticationTimestamp() > c_RemoteReAuthenticationMillis;
    }

    // The supervisor request (voice clearance or monitored call) outlives the activity that made
    // it: the call service and the next screen read it back.
    public int getSupervisorRequestState() { return prefInt("SupervisorRequestState", -1); }
    // -1 is the unset value. It matches neither grant code.
    public void setSupervisorRequestState(int value) { putPref("SupervisorRequestState", value); }
    // Example: 200 or 300 gives true; -1, or any other code, gives false.
    public boolean getSupervisorRequestStateIsGranted() {
        int state = getSupervisorRequestState();
        return state == REQUEST_STATE_GRANTED || state == REQUEST_STATE_GRANTED_BY_OVERRIDE;
    }
    public String getSupervisorRecordingPath() { return prefString("SupervisorRecordingPath", ""); }
    public void setSupervisorRecordingPath(String value) { putPref("SupervisorRecordingPath", value); }
    public String getSupervisorResidentNumber() { return prefString("SupervisorResidentNumber", ""); }
    public void setSupervisorResidentNumber(String value) { putPref("SupervisorResidentNumber", value); }

    // Call recordings and call logs go here; the path ends with "/".
    public String getIVRRecordingPath(Context context) {
        // Adds "recordings/" directly to the storage directory string, so the result ends with
        // "/".
        return StorageManager.getInstance().getStorageDirectory(context) + "recordings/";
    }

    // Who the voice clearance call is about: visitor, vehicle and resident of the current item.
    public String getIVRDetails() {
        // "" when no work item is current.
        if (currentWorkItem == null) {
            return "";
        }
        StringBuilder details = new StringBuilder();
        // Blank parts are skipped, and the rest are joined by newlines without a trailing one.
        // Example: visitor "A", empty vehicle and resident "B" give "A\nB".
        for (String part : new String[]{currentWorkItem.visitorName, currentWorkItem.vehicleRegNo, currentWorkItem.residentName}) {
            if (!StringHelper.isNullOrEmpty(part)) {
                details.append(details.length() > 0 ? "\n" : "").append(part);
            }
        }
        return details.toString();
    }

    // Set by the caller. Nothing here tracks the app lifecycle by itself.
    public boolean isInBackground() { return _isInBackground; }
    public void setIsInBackground(boolean value) { _isInBackground = value; }

    public LocationManager getLocationManager() { return _locationManager; }
    public void setLocationManager(LocationManager value) { _locationManager = value; }

    // Keeps OpenItemSDK's last location current while a work item needs it.
    @SuppressLint("MissingPermission")
    public void startLocationService() {
        Context context = OpenItemSDK.getContext();
        // A non-null listener means updates are already running, so a second call registers
        // nothing. With no context the method returns and can be called again later.
        if (_locationListener != null || context == null) {
            return;
        }
        if (_locationManager == null) {
            // The system manager is fetched only when none was set through setLocationManager.
            _locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        // The listener forwards each fix to OpenItemSDK.setLocation. Keeping it in a field lets
        // stopLocationService remove it.
        _locationListener = OpenItemSDK::setLocation;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (_locationManager.isProviderEnabled(provider)) {
                // Registers for each provider that is enabled at this moment, asking for at most
                // one update every 10 seconds or 10 metres, delivered on the main thread.
                _locationManager.requestLocationUpdates(provider, 10000, 10, _locationListener, Looper.getMainLooper());
            }
        }
    }

    // Clears the listener even when no manager is set, so the next startLocationService can
    // register again.
    public void stopLocationService() {
        if (_locationManager != null && _locationListener != null) {
            _locationManager.removeUpdates(_locationListener);
        }
        _locationListener = null;
    }

    // A fresh result for the current item's facial check; the caller fills in the outcome.
    public FacialResult createFacialResultFromCurrentWorkItem() {
        // Does not read the current work item. Each call returns a new, empty FacialResult.
        return new FacialResult();
    }

    // Reported and, while a work item is open, kept in its scan items so it reaches the server log.
    public void addException(String where) {
        // Same as the two-argument form with an empty message.
        addException(where, "");
    }

    public void addException(String where, String message) {
        // Always logged at warning level. The scan item is added only while a work item is
        // current, with zeros in both numeric fields.
        Crashlytics.getInstance().log(Log.WARN, TAG, "[addException] " + where + ": " + message);
        if (currentWorkItem != null) {
            currentWorkItem.addScanItem("Exception", where, message, 0, 0);
        }
    }

    // endregion
}
