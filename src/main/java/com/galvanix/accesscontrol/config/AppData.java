/*
 * Holds the access control app's configuration and user state in one lazily created singleton that
 * extends the shared OpenItemData base. Most settings are stored in AppPreferences under string
 * keys declared as constants. Some getters reload the value on every call, while others load it
 * once into a field and then keep that copy. The parse method applies a server configuration JSON
 * by calling the matching setters, replaces access contracts and upserts visitor types in Realm,
 * and finally asks CheckpointAccessHelper whether any checkpoints exist. The class also keeps the
 * in-progress booking selection, permission-request flags and helpers that post PIN and
 * group-booking requests, delete or update cases, and open messaging apps. init must run before
 * any accessor that calls AppPreferences.getInstance() without a null check.
 */
package com.galvanix.accesscontrol.config;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.provider.Telephony;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.RegularPossibleArrayItem;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.VisitorArrayItem;
import com.galvanix.accesscontrol.modules.settings.options.checkpointAccess.CheckpointAccessHelper;
import com.galvanix.openitemsdk.config.AppPreferences;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.controls.OpenItemAlertDialog;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.TypefaceHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract;
import com.galvanix.openitemsdk.helpers.communication.json.JSONVisitorType;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpRequestAsyncTask;
import com.galvanix.openitemsdk.modules.checkpointaccess.CheckpointAccess;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.contactpicker.contact.Contact;

import io.realm.Realm;

import java.net.URLDecoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds this app's preference keys, feature flags and server calls on top of OpenItemData. Several
 * members override base accessors so that the value is stored under this app's own keys.
 */
public class AppData extends OpenItemData {

    public static final String TAG = "AppData";
    /**
     * Created on the first getInstance call and then reused for the life of the process. All state
     * below, including the booking selection and cached preference mirrors, lives on this one
     * object.
     */
    private static AppData instance;

    // region Constants
    public final static String cSelectedEstate = "SelectedEstate";

    public final static String cPrebookEmail = "Email";

    /**
     * Booking category names. getBookingType returns Visitors, Contractors, Pedestrians or Golf
     * from this group, and that name is appended to "pre-book-" to form the symptom sent with PIN
     * requests. createGroupJSONFromServer always uses the Visitors value.
     */
    public final static String cVisitors = "Visitors";
    public final static String cContractors = "Contractors";
    public final static String cPedestrian = "Pedestrians";
    public final static String cVehicles = "Vehicles";
    public final static String cCollectionsDeliveries = "CollectionsDeliveries";
    public final static String cImport = "Import";
    public final static String cGolf = "Golf";

    public final static String cPermanent = "permanent";
    public final static String cPermanentPersonIdentifier = "permanent-personidentifier";
    public final static String cPermanentShortTermRental = "permanent-ShortTermRental";
    public final static String cPermanentContractorPersonIdentifier = "permanent-contractors-personidentifier";

    public final static String cBlocked = "Blocked";
    /**
     * Preference key holding the tab actually chosen for the user. It is separate from
     * c_MobileAppDefaultTab, which stores the server-configured tab.
     */
    private static final String cDefaultTab = "defaultTab";
    /**
     * Special tab value meaning "keep whatever tab was stored last". setDefaultTab compares it
     * case-insensitively and substitutes the stored tab.
     */
    private static final String cLastSelected = "LastSelected";
    private static final String cRegistrationEmail = "RegistrationEmail";


    /**
     * JSON keys read in parse. The group-bookings value is a "min,max" string that
     * getMobileAppGroupBookingsMin and getMobileAppGroupBookingsMax split at the comma.
     */
    public final static String CONFIG_BOOKINGS_DISCLAIMER = "MobileAppGroupBookingsDisclaimer";
    public final static String CONFIG_BOOKINGS_GROUP_BOOKINGS = "MobileAppGroupBookingsMinMax";


    public final static String CONFIG_CUSTOMER_ADDRESS = "CustomerAddress";
    public final static String CONFIG_CONTACT_NAME = "ContactName";
    /**
     * Both location constants hold the same text. That text is also the preference key that
     * setActiveLocation writes, so the JSON field and the stored value share one name.
     */
    public final static String CONFIG_SETTINGS_LOCATION = "Location";
    public final static String CONFIG_LOCATION = "Location";
    public final static String CONFIG_SETTINGS_EMAIL_PREFERENCE = "EmailPreferences";
    public final static String CONFIG_SETTINGS_PREFERRED_EMAIL = "EmailAddress";
    /**
     * Read in parse only inside the block that runs when scan, work list or voice clearance is
     * enabled. Otherwise the base default stays in effect.
     */
    public static final String CONFIG_ACTIVE_PINS_HEARTBEAT = "MobileAppActivePINsHeartbeatInSeconds";
    @Deprecated
    public final static String CONFIG_PRINCIPAL_TEL_NO = "PrincipalTelNo";
    /**
     * These minimum-version keys serve both as JSON keys in parse and as preference keys in the
     * minimum-version setters and getters.
     */
    public final static String CONFIG_MINIMUM_APP_VERSION = "MobileAppAndroidMinimumVersion";
    public final static String CONFIG_MINIMUM_APP_HUAWEI_VERSION = "MobileAppHuaweiMinimumVersion";
    public final static String CONFIG_LOGOUT_OTP = "MobileAppRequireOTPonLogout";
    public final static String CONFIG_SETTINGS_RATE_APP = "MobileAppShowRateApp";
    public final static String CONFIG_SETTINGS_NOTIFICATION_CATEGORIES = "PossibleNotificationTags";
    public final static String CONFIG_SETTINGS_USER_NOTIFICATION_CATEGORIES = "Tags";
    public final static String CONFIG_PRINCIPAL_ID = "PrincipalID";
    public final static String CONFIG_PRINCIPAL_LOCATION = "PrincipalLocation";
    public final static String CONFIG_PADDING_TOP = "MobileAppScreenPaddingTop";
    public final static String CONFIG_MODULE_SCAN = "MobileAppScan";
    public final static String CONFIG_MODULE_REGULARS = "MobileAppRegulars";
    public final static String CONFIG_MODULE_INBOX = "MobileAppInbox";
    public final static String CONFIG_MODULE_SUPPORT = "MobileAppSupportTickets";
    public final static String CONFIG_MODULE_REMOTE = "MobileAppRemote";
    public final static String CONFIG_MODULE_PRE_BOOK = "MobileAppPreBook";
    public final static String CONFIG_MODULE_WORKLIST = "MobileAppWorkList";
    public final static String CONFIG_MODULE_SOS = "MobileAppSOS";
    public final static String CONFIG_MODULE_INFORMATION = "MobileAppInformationLink";
    public final static String CONFIG_MODULE_ADDITIONAL_INFORMATION = "MobileAppAdditionalInformationLink";
    public final static String CONFIG_MODULE_NFC = "MobileAppNfcKey";
    /**
     * The server sends this as a value that parse reads as a string. Only the text "true", in any
     * letter case, turns SOS on.
     */
    public final static String CONFIG_MODULE_PANIC = "IsSOS";
    public final static String CONFIG_MODULE_ADHOC = "MobileAppAdhoc";
    public static final String CONFIG_SOS_LONG_PRESS = "MobileAppSOSLongPress";
    public static final String CONFIG_SETTINGS_BANNER_URL = "MobileAppPromotionalBannerImage";
    /**
     * Holds the same text as c_IsSupervisor, so parse reads the supervisor field twice: once as a
     * boolean and once as a string. The later string read wins whenever it is present.
     */
    public static final String CONFIG_SUPERVISOR = "IsSupervisor";
    public static final String CONFIG_SCANNER_API_KEY = "PDF417APIKey";
    public static final String CONFIG_HAS_PRINCIPAL_REGISTRAR = "hasPrinicpalRegister";
    public static final String CONFIG_NFC_ACCESS_TAGS = "AccessTags";
    public static final String CONFIG_SETTINGS_MASK_IDENTITY = "MaskPersonIdentifierAfterDigits";
    public static final String CONFIG_SETTINGS_MAINTAIN_VEHICLES = "MobileAppMaintainVehicles";
    public static final String CONFIG_SETTINGS_MAINTAIN_LOCATION = "MobileAppLocation";
    /**
     * Used as the JSON key and as the preference key by the remote-scan passcode accessors. A
     * missing stored value reads as true.
     */
    public static final String CONFIG_SETTINGS_PASSCODE_REMOTE_SCAN = "MobileAppRemotePasscodeMandatory";
    public static final String CONFIG_OPEN_ITEM_SERVICE_BASE_URL = "OpenItemServiceBaseUrl";

    /**
     * SIP settings are read in parse only when scan, work list or voice clearance is enabled, so
     * other configurations leave any stored SIP values unchanged.
     */
    public static final String CONFIG_VOICE_CLEARANCE_SIP_DOMAIN = "SIPDomain";
    public static final String CONFIG_VOICE_CLEARANCE_SIP_USERNAME = "SIPUserName";
    public static final String CONFIG_VOICE_CLEARANCE_SIP_AUTH_ID = "SIPAuthID";
    public static final String CONFIG_VOICE_CLEARANCE_SIP_PASSWORD = "SIPPassword";
    public static final String CONFIG_VOICE_CLEARANCE_SIP_USER_AGENT = "SIPAgentHeader";
    public static final String CONFIG_VOICE_CLEARANCE_DURATION = "MobileAppVoiceClearanceMaxDurationSeconds";

    public static final String CONFIG_SUPPORT_DESC = "MobileAppSupportDesc";
    public static final String CONFIG_SUPPORT_NUMBER = "MobileAppSupportNumber";

    /**
     * Request and result codes for activity launches. Each value in this group is distinct.
     */
    public static final int INTENT_REGISTRATION_ACTIVITY = 701;
    public static final int INTENT_VERIFICATION_ACTIVITY = 702;
    public static final int INTENT_CHOOSE_ESTATE_ACTIVITY = 703;
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 704;
    public static final int INTENT_MESSAGE_ACTIVITY = 801;
    public static final int INTENT_NOTIFICATION = 810;
    public static final int INTENT_WEB_ACTIVITY = 820;
    public static final int RESULT_CODE_IMAGE_SELECTION = 20002;

    /**
     * Many c_ constants are both the JSON key that parse looks up and the preference key used by
     * the matching accessor. Renaming one changes the server contract and orphans data that is
     * already stored.
     */
    public static final String c_AccessContracts = "AccessContracts";
    private static final String c_AutoTriggerEnabled = "isAutoTriggerEnabled";
    public static final String c_CheckpointCameraUrlEnabled = "CheckpointCameraUrlEnabled";
    public static final String c_CheckpointCameraFacialUrlEnabled = "CheckpointCameraFacialUrlEnabled";
    /**
     * Holds the same text as the literal key used by the remote auto-trigger cool-down methods
     * below.
     */
    public static final String c_LastRemoteAutoTrigger = "MobileAppLastRemoteAutoTrigger";
    public static final String c_MaintenanceMessage = "MaintenanceMessage";
    public static final String c_MobileAppCollectionsDeliveries = "MobileAppCollectionsDeliveries";
    public static final String c_MobileAppContractors = "MobileAppContractors";
    public static final String c_MobileAppPasscodeMandatory = "MobileAppPasscodeMandatory";
    public static final String c_MobileAppPreBookGolf = "MobileAppPreBookGolf";
    public static final String c_MobileAppPreBookVisitors = "MobileAppPreBookVisitors";
    public static final String c_MobileAppRegularDetailSegue = "MobileAppRegularDetailSegue";
    public static final String c_MobileAppRemoteAuth = "MobileAppRemoteAuth";
    public static final String c_MobileAppRemoteBTProximity = "MobileAppRemoteBTProximity";
    public static final String c_MobileAppRemoteGPSProximity = "MobileAppRemoteGPSProximity";
    public static final String c_MobileAppRemoteReadOnly = "MobileAppRemoteReadOnly";
    public static final String c_MobileAppRemoteScanBarcode = "MobileAppRemoteScanBarcode";
    public static final String c_MobileAppRemoteScanCheckIn = "MobileAppRemoteScanCheckIn";
    public static final String c_MobileAppRemoteUserManual = "MobileAppRemoteUserManual";
    public static final String c_MobileAppRemoteWifiProximity = "MobileAppRemoteWifiProximitySSIDS";
    public static final String c_MobileAppSOSEmergencyNumber = "MobileAppSOSEmergencyNumber";
    public static final String c_MobileAppSOSMedicalNumber = "MobileAppSOSMedicalNumber";
    public static final String c_MobileAppSOSRoadsideNumber = "MobileAppSOSRoadsideNumber";
    public static final String c_MobileAppSOSUserManual = "MobileAppSOSUserManual";
    public static final String c_MobileAppVisitorFacialSelfEnrol = "MobileAppVisitorFacialSelfEnrol";
    public static final String c_ProspectiveVisitorName = "MobileAppProspectiveVisitorName";
    /**
     * Keys that remember the user's last choices when inviting a visitor.
     * getVisitorInviteViaPreference falls back to "SMS" when no choice is stored.
     */
    public static final String c_VisitorTypePreference = "VisitorTypePreference";
    public static final String c_VisitorBookingDatePreference = "VisitorBookingDatePreference";
    public static final String c_InviteViaPreference = "VisitorInviteViaPreference";
    public static final String c_mobileAppPedestrians = "MobileAppPedestrians";

    /**
     * Field mirrors of stored strings. The remote user manual is reloaded on every get; the link
     * and group-booking fields are loaded from preferences only while they are still null.
     */
    private String MobileAppRemoteUserManual;
    private String _mobileAppAdditionalInformationLinkTabName;
    private String _mobileAppAdditionalInformationLink;
    private String _mobileAppInformationLinkTabName;
    private String _mobileAppGroupBookingsMinMax;
    private String _mobileAppGroupBookingsDisclaimer;
    private String _mobileAppInformationLink;

    /**
     * In-memory values that the notification getters check before falling back to preferences.
     * They are set only through the matching setters.
     */
    private String contactNotificationEmail;
    private Boolean notificationPreference;
    /**
     * Package name used by sendWhatsApp for the install check, for setPackage on both intents, and
     * for the store link in the not-installed dialog.
     */
    public static final String cWHATSAPP_APP_ID = "com.whatsapp";
    public final String cWHATSAPP_BUSINESS_APP_ID = "com.whatsapp.w4b";
    public final String cTELEGRAM = "org.telegram.messenger";
    private final String c_WhatsApp_API = "https://api.whatsapp.com/send?phone=";
    public final boolean useEvents = false;

    /**
     * Mutable lists owned by the singleton and created empty with it. Every caller of getInstance
     * sees the same list objects.
     */
    public ArrayList<VisitorArrayItem> regularsList = new ArrayList<>();
    public ArrayList<RegularPossibleArrayItem> regularsPossibleList = new ArrayList<>();

    /**
     * Keys for extras, preferences and request codes exchanged between components. Receivers must
     * use these exact strings.
     */
    public final static String PUSH_TOKEN_SERVER_MESSAGE = "PUSH_TOKEN_SERVER_MESSAGE";
    public final static String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public final static String REQUEST_CODE = "REQUEST_CODE";
    public static final String MESSAGE_GUID_EXTRA = "MESSAGE_GUID_EXTRA";
    public static final String MESSAGE_EXTRA = "MESSAGE_EXTRA";
    public static final String MESSAGE_BODY_EXTRA = "MESSAGE_BODY_EXTRA";
    public static final String MESSAGE_TITLE_EXTRA = "MESSAGE_TITLE_EXTRA";
    public static final String TARGET_URL = "TARGET_URL";

    public static final String c_IsSupervisor = "IsSupervisor";
    //endregion

    //region Constructors
    public AppData() {
        // customersList is inherited from OpenItemData. It is initialised here so that it is never
        // null on a fresh instance.
        customersList = new ArrayList<>();
    }

    /**
     * Creates the instance lazily. The constructor only builds an empty list and touches no
     * preferences, so calling this before init is harmless; the preference-backed accessors still
     * need init.
     */
    public static AppData getInstance() {
        if(instance == null) {
            instance = new AppData();
        }

        return instance;
    }

    /**
     * Initialises AppPreferences before creating the singleton. Many accessors call
     * AppPreferences.getInstance() without a null check and would throw if this step were skipped.
     */
    public static void init(Context context) throws Exception {
        AppPreferences.init(context);
        getInstance();
    }
    //endregion

    //region Public Structs / Components
    public interface PINMessageListener {
        /**
         * Called with the cell number, URL-decoded, and the non-empty Message text returned by the
         * CreatePIN endpoint.
         */
        void onReceivedPINMessageFromServer(String cellNumber, String pinMessage);
    }

    public interface GroupJsonListener {
        /**
         * Called with the non-empty Message text returned by the createGroupJSON endpoint.
         */
        void onReceivedCreateGroupMessageFromServer(String message);
    }


    /**
     * Loaded on first use by getFontAwesome from the bundled font asset and then reused.
     */
    private Typeface _fontAwesome;
    private Typeface _fontAwesome4;
    public Typeface getFontAwesome() {
        if(_fontAwesome == null) {
            _fontAwesome = TypefaceHelper.get(AccessControlApplication.getAppContext(), "fontawesome-webfont.ttf");
        }

        return _fontAwesome;
    }

    /**
     * Stores the current time in milliseconds as the last auto-trigger moment, which starts a
     * 60-second cool-down. All cool-down methods synchronize on the singleton, so a check and a
     * write from different threads do not interleave.
     */
    public synchronized void setRemoteAutoTriggerCoolDown(){

        long timeStamp = System.currentTimeMillis();
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            appPreferences.putLong("MobileAppLastRemoteAutoTrigger", timeStamp);
        } else {
            Crashlytics.getInstance().log(Log.ERROR,TAG, "[setRemoteAutoTriggerCoolDown] Failed to set MobileAppLastRemoteAutoTrigger");
        }
    }

    /**
     * Same as the no-argument version, but takes an explicit epoch-millisecond timestamp, for
     * example one taken when the trigger actually fired.
     */
    public synchronized void setRemoteAutoTriggerCoolDown(long timeStamp){

        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            appPreferences.putLong("MobileAppLastRemoteAutoTrigger", timeStamp);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setRemoteAutoTriggerCoolDown] Failed to set MobileAppLastRemoteAutoTrigger");
        }
    }

    /**
     * Storing 0 makes the elapsed time equal to the whole epoch time, far beyond 60 seconds, so
     * isOnAutoTriggerCoolDown returns false right away.
     */
    public synchronized void resetRemoteAutoTriggerCoolDown(){

        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            appPreferences.putLong("MobileAppLastRemoteAutoTrigger", 0);
        } else {
            Crashlytics.getInstance().log(Log.ERROR,TAG, "[resetRemoteAutoTriggerCoolDown] Failed to set MobileAppLastRemoteAutoTrigger");
        }
    }

    /**
     * Converts the elapsed milliseconds to whole seconds by integer division and compares them
     * with 60. For example, 45,300 ms gives 45, which is on cool-down, and 60,900 ms gives 60,
     * which is not. A stored timestamp later than now gives a negative value, which also counts as
     * on cool-down.
     */
    public synchronized boolean isOnAutoTriggerCoolDown(){

        boolean isOnCoolDown = false;

        if(getRemoteAutoTriggerCoolDown() / 1000 < 60){
            isOnCoolDown = true;
        }

        return isOnCoolDown;
    }

    /**
     * Returns the milliseconds elapsed since the last stored trigger. When preferences are
     * unavailable, the last trigger counts as 0, so the result is the full current epoch time and
     * no cool-down applies.
     */
    public synchronized long getRemoteAutoTriggerCoolDown(){

        long timeStamp = System.currentTimeMillis();

        long lastAutoRemoteTriggerTimeStamp = 0;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            lastAutoRemoteTriggerTimeStamp = appPreferences.getLong("MobileAppLastRemoteAutoTrigger", 0);
        } else {
            Crashlytics.getInstance().log(Log.ERROR,TAG, "[getRemoteAutoTriggerCoolDown] Failed to get MobileAppLastRemoteAutoTrigger");
        }

        return timeStamp - lastAutoRemoteTriggerTimeStamp;
    }

    /**
     * Held only in memory and never persisted, so it is null after a process restart until
     * something sets it again.
     */
    public JSONObject getContactDetails() {
        return _contactDetails;
    }
    public void setContactDetails(JSONObject contactDetails) { _contactDetails = contactDetails; }
    private JSONObject _contactDetails;

    //endregion

    //region Configuration "security" setting
    private boolean _isPasscodeEnabled;

    /**
     * Updates the in-memory estate first, so the value is still usable in this session when
     * preferences are unavailable and the write is only logged as failed.
     */
    public void putSelectedEstate(String estate) {
        mSelectedEstate = estate;

        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            appPreferences.putString(cSelectedEstate, mSelectedEstate);
        } else {
            Crashlytics.getInstance().log(Log.ERROR,TAG, "[putSelectedEstate] Failed to set SelectedEstate");
        }
    }
    private String mSelectedEstate;
    /**
     * Reloads from preferences whenever the cached value is null or empty, so a stored estate is
     * picked up lazily. It returns "" when nothing is stored.
     */
    public String getSelectedEstate() {
        if(StringHelper.isNullOrEmpty(mSelectedEstate)) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            if(appPreferences != null) {
                mSelectedEstate = appPreferences.getString(cSelectedEstate, "");
            } else {
                Crashlytics.getInstance().log(Log.ERROR,TAG, "[getSelectedEstate] Failed to get SelectedEstate");
                mSelectedEstate = "";
            }
        }
        return mSelectedEstate;
    }

    public static final String c_shouldShowUnsupportedWebView = "shouldShowUnsupportedWebview";
    /**
     * Persisted flag with a false default. When preferences are unavailable, the getter also
     * returns false.
     */
    public void setShouldShowUnsupportedWebView(boolean shouldShowUnsupportedWebView) {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            appPreferences.putBoolean(c_shouldShowUnsupportedWebView, shouldShowUnsupportedWebView);
        } else {
            Crashlytics.getInstance().log(Log.ERROR,TAG, "[setShouldShowUnsupportedWebView] Failed to set shouldShowUnsupportedWebView");
        }
    }
    public boolean shouldShowUnsupportedWebView() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            return appPreferences.getBoolean(c_shouldShowUnsupportedWebView, false);
        }

        return false;
    }

    public static final String c_shouldShowWebViewPrompt = "shouldShowWebViewPrompt";
    public void setShouldShowWebViewPrompt(boolean shouldShowWebViewPrompt) {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            appPreferences.putBoolean(c_shouldShowWebViewPrompt, shouldShowWebViewPrompt);
        } else {
            Crashlytics.getInstance().log(Log.ERROR,TAG, "[setShouldShowWebViewPrompt] Failed to set shouldShowWebViewPrompt");
        }
    }

    /**
     * Defaults to true, both when the key is missing and when preferences are unavailable, so the
     * prompt shows until something turns it off.
     */
    public boolean shouldShowWebViewPrompt() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            return appPreferences.getBoolean(c_shouldShowWebViewPrompt, true);
        }

        return true;
    }

    /**
     * Decides which tab to remember, based on the configured default tab and the requested value,
     * and persists it under cDefaultTab. setMobileAppDefaultTab calls this after storing the
     * configured value, so the configured value is current when it is read here.
     */
    public void setDefaultTab(String defaultTab) {
        String mobileAppDefaultTab = AppData.getInstance().getMobileAppDefaultTab();
        // When the configured default is empty, it falls back to "Remotes" and that fallback
        // replaces the argument entirely. For example, a configured "" with a requested "Inbox"
        // stores "Remotes".
        if(StringHelper.isNullOrEmpty(mobileAppDefaultTab)) {
            mobileAppDefaultTab = "Remotes";
            Log.d("DefaultTab", "Default Tab: " + mobileAppDefaultTab);
            defaultTab = mobileAppDefaultTab;
        }

        // With the special last-selected value, the tab stored earlier is kept. If nothing was
        // stored, the configured default is used instead; for example, a request of "lastselected"
        // with a stored "Inbox" keeps "Inbox".
        if(cLastSelected.equalsIgnoreCase(defaultTab)) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            if(appPreferences != null) {
                defaultTab = appPreferences.getString(cDefaultTab, mobileAppDefaultTab);
            } else {
                Crashlytics.getInstance().log(Log.ERROR,TAG, "[setDefaultTab] Failed to set defaultTab");
                defaultTab = mobileAppDefaultTab;
            }
        }

        // Only non-empty values are stored. An empty or null tab at this point leaves both the
        // field and the stored tab unchanged.
        if(!StringHelper.isNullOrEmpty(defaultTab)) {
            mDefaultTab = defaultTab;

            AppPreferences appPreferences = AppPreferences.getInstance();
            if(appPreferences != null) {
                appPreferences.putString(cDefaultTab, defaultTab);
            } else {
                Crashlytics.getInstance().log(Log.ERROR,TAG, "[setDefaultTab] Failed to set defaultTab");
            }
        }
    }

    public void setHasMultipleClients(boolean isEnabled)
    {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            appPreferences.putBoolean("hasMultipleClients", isEnabled);
        } else {
            Crashlytics.getInstance().log(Log.ERROR,TAG, "[setHasMultipleClients] Failed to set hasMultipleClients");
        }
    }
    /**
     * Defaults to false. A failed read is logged under the setter's tag text.
     */
    public boolean getHasMultipleClients()
    {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            return appPreferences.getBoolean("hasMultipleClients", false);
        }

        Crashlytics.getInstance().log(Log.ERROR,TAG, "[setHasMultipleClients] Failed to get hasMultipleClients");
        return false;
    }

    public static final String c_MobileAppGatePassAssets = "MobileAppGatePassAssets";
    public void setMobileAppGatePassAssets(boolean isEnabled)
    {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            appPreferences.putBoolean(c_MobileAppGatePassAssets, isEnabled);
        } else {
            Crashlytics.getInstance().log(Log.ERROR,TAG, "[setMobileAppGatePassAssets] Failed to set MobileAppGatePassAssets");
        }
    }
    public boolean getMobileAppGatePassAssets()
    {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            return appPreferences.getBoolean(c_MobileAppGatePassAssets, false);
        }

        Crashlytics.getInstance().log(Log.ERROR,TAG, "[getMobileAppGatePassAssets] Failed to get MobileAppGatePassAssets");
        return false;
    }

    public static final String c_MobileAppSupportAssets = "MobileAppSupportAssets";
    public void setMobileAppSupportAssets(boolean isEnabled)
    {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            appPreferences.putBoolean(c_MobileAppSupportAssets, isEnabled);
        } else {
            Crashlytics.getInstance().log(Log.ERROR,TAG, "[setMobileAppSupportAssets] Failed to set MobileAppSupportAssets");
        }
    }
    /**
     * Unlike the neighbouring asset flags, this one defaults to true, so support assets show until
     * the server turns them off.
     */
    public boolean getMobileAppSupportAssets()
    {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            return appPreferences.getBoolean(c_MobileAppSupportAssets, true);
        }

        Crashlytics.getInstance().log(Log.ERROR,TAG, "[getMobileAppSupportAssets] Failed to get MobileAppSupportAssets");
        return true;
    }

    public static final String c_MobileAppVaccinationCertificate = "MobileAppVaccinationCertificate";
    public void setMobileAppVaccinationCertificate(boolean isEnabled)
    {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            appPreferences.putBoolean(c_MobileAppVaccinationCertificate, isEnabled);
        } else {
            Crashlytics.getInstance().log(Log.ERROR,TAG, "[setMobileAppVaccinationCertificate] Failed to set MobileAppVaccinationCertificate");
        }
    }
    public boolean getMobileAppVaccinationCertificate()
    {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            return appPreferences.getBoolean(c_MobileAppVaccinationCertificate, false);
        }

        Crashlytics.getInstance().log(Log.ERROR,TAG, "[getMobileAppVaccinationCertificate] Failed to get MobileAppVaccinationCertificate");
        return false;
    }

    /**
     * Derives the flag from data rather than from a stored setting. It is true only when the
     * Medical_Schemes lookup group has at least one item, and any lookup exception is recorded and
     * treated as false.
     */
    public boolean getMobileAppMedicalScheme() {
        try {
            List<IDisplayItem> items = LookupItemRepository.FindLookupItemsByGroupName("Medical_Schemes");
            if(items != null && !items.isEmpty()) {
                return true;
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        return false;
    }

    public static final String c_MobileAppDefaultTab = "MobileAppDefaultTab";
    /**
     * Stores the server-configured tab before calling setDefaultTab. The order matters because
     * setDefaultTab reads this stored value back through getMobileAppDefaultTab.
     */
    public void setMobileAppDefaultTab(String mobileAppDefaultTab)
    {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            appPreferences.putString(c_MobileAppDefaultTab, mobileAppDefaultTab);
        } else {
            Crashlytics.getInstance().log(Log.ERROR,TAG, "[setMobileAppDefaultTab] Failed to set MobileAppDefaultTab");
        }
        setDefaultTab(mobileAppDefaultTab);
    }
    /**
     * Falls back to "Remotes" when nothing is stored or preferences are unavailable. An explicitly
     * stored empty string is returned as is.
     */
    public String getMobileAppDefaultTab()
    {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            return appPreferences.getString(c_MobileAppDefaultTab, "Remotes");
        }

        Crashlytics.getInstance().log(Log.ERROR,TAG, "[getMobileAppDefaultTab] Failed to get MobileAppDefaultTab");
        return "Remotes";
    }

    private String mDefaultTab;
    /**
     * Always re-reads the stored tab and overwrites the field, so mDefaultTab only mirrors the
     * last read. It returns "" when no tab has been stored.
     */
    public String getDefaultTab() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            mDefaultTab = appPreferences.getString(cDefaultTab, "");
        } else {
            Crashlytics.getInstance().log(Log.ERROR,TAG, "[getDefaultTab] Failed to get defaultTab");
            mDefaultTab = "";
        }

        return mDefaultTab;
    }

    private static final String c_MobileAppMaintainVehiclesPlateRecognition = "MobileAppMaintainVehiclesPlateRecognition";
    public void setMobileAppMaintainVehiclesPlateRecognition(boolean isEnabled) {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null){
            appPreferences.putBoolean(c_MobileAppMaintainVehiclesPlateRecognition, isEnabled);
        } else {
            Crashlytics.getInstance().log(Log.ERROR,TAG,"[setMobileAppMaintainVehiclesPlateRecognition] Failed to set MobileAppMaintainVehiclesPlateRecognition");
        }
    }
    /**
     * Defaults to true, so plate recognition stays on unless the server sends false.
     */
    public boolean getMobileAppMaintainVehiclesPlateRecognition(){
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            return appPreferences.getBoolean(c_MobileAppMaintainVehiclesPlateRecognition, true);
        }

        Crashlytics.getInstance().log(Log.ERROR, TAG, "[getMobileAppMaintainVehiclesPlateRecognition] Failed to get MobileAppMaintainVehiclesPlateRecognition");
        return true;
    }

    private static final String c_MobileAppContractorsDisclaimer = "MobileAppContractorsDisclaimer";
    public void setMobileAppContractorsDisclaimer(String disclaimer)
    {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null){
            appPreferences.putString(c_MobileAppContractorsDisclaimer, disclaimer);
        } else {
            Crashlytics.getInstance().log(Log.ERROR,TAG,"[setMobileAppContractorsDisclaimer] Failed to set MobileAppContractorsDisclaimer");
        }
    }
    /**
     * Returns "" when no disclaimer is stored or preferences are unavailable, so callers can test
     * for emptiness instead of null.
     */
    public String getMobileAppContractorsDisclaimer()
    {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null){
            return appPreferences.getString(c_MobileAppContractorsDisclaimer, "");
        }

        Crashlytics.getInstance().log(Log.ERROR,TAG,"[getMobileAppContractorsDisclaimer] Failed to get MobileAppContractorsDisclaimer");
        return "";
    }

    private static final String c_MobileAppRemoteAuthDisclaimer = "MobileAppRemoteAuthDisclaimer";
    public void setMobileAppRemoteAuthDisclaimer(String disclaimer)
    {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null){
            appPreferences.putString(c_MobileAppRemoteAuthDisclaimer, disclaimer);
        } else {
            Crashlytics.getInstance().log(Log.ERROR,TAG,"[setMobileAppRemoteAuthDisclaimer] Failed to set MobileAppRemoteAuthDisclaimer");
        }
    }
    public String getMobileAppRemoteAuthDisclaimer()
    {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null){
            return appPreferences.getString(c_MobileAppRemoteAuthDisclaimer, "");
        }

        Crashlytics.getInstance().log(Log.ERROR,TAG,"[getMobileAppRemoteAuthDisclaimer] Failed to get MobileAppRemoteAuthDisclaimer");
        return "";
    }

    /**
     * Overloaded by name: the boolean-argument form persists the flag and the no-argument form
     * reads it, defaulting to false.
     */
    public void hasRegisteredAutoTriggers(boolean isRegistered)
    {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null){
            appPreferences.putBoolean("HasRegisteredAutoTriggers", isRegistered);
        } else {
            Crashlytics.getInstance().log(Log.ERROR,TAG,"[hasRegisteredAutoTriggers] Failed to set HasRegisteredAutoTriggers");
        }
    }
    public boolean hasRegisteredAutoTriggers()
    {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null){
            return appPreferences.getBoolean("HasRegisteredAutoTriggers", false);
        }

        Crashlytics.getInstance().log(Log.ERROR,TAG,"[hasRegisteredAutoTriggers] Failed to get HasRegisteredAutoTriggers");
        return false;
    }
    //endregion

    @Override
    public String getClientConfigKey()
    {
        // Prefers the key already held by the base class. Otherwise it reads the ClientConfigKey
        // string resource and stores it through setClientConfigKey, so later calls take the first
        // branch. It returns "" when both are empty.
        String clientKey = super.getClientConfigKey();
        if(!TextUtils.isEmpty(clientKey)) {
            return clientKey;
        }
        else {
            Context context = AccessControlApplication.getAppContext();
            clientKey = context.getString(R.string.ClientConfigKey);
            if(!TextUtils.isEmpty(clientKey)) {
                setClientConfigKey(clientKey);
                return clientKey;
            }
        }
        return "";
    }

    //region App Parameters Setters / Getters
    public String getMobileAppRemoteUserManual() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            MobileAppRemoteUserManual = appPreferences.getString("MobileAppRemoteUserManual", null);
        } else {
            Crashlytics.getInstance().log(Log.ERROR,TAG, "[getMobileAppRemoteUserManual] Failed to get MobileAppRemoteUserManual");
            MobileAppRemoteUserManual = null;
        }

        return MobileAppRemoteUserManual;
    }
    public void setMobileAppRemoteUserManual(String mobileAppRemoteUserManual) {
        MobileAppRemoteUserManual = mobileAppRemoteUserManual;

        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            appPreferences.putString("MobileAppRemoteUserManual", MobileAppRemoteUserManual);
        } else {
            Crashlytics.getInstance().log(Log.ERROR,TAG, "[setMobileAppRemoteUserManual] Failed to set MobileAppRemoteUserManual");
        }
    }

    private String _principalPanicNr;
    @Deprecated
    public String getPrincipalPanicNr(){
        if(_principalPanicNr == null){
            AppPreferences appPreferences = AppPreferences.getInstance();
            if(appPreferences != null) {
                _principalPanicNr = appPreferences.getString("principalPanicNr", null);
            } else {
                Crashlytics.getInstance().log(Log.ERROR,TAG, "[getPrincipalPanicNr] Failed to get principalPanicNr");
                _principalPanicNr = null;
            }
        }

        return _principalPanicNr;
    }
    @Deprecated
    public void setPrincipalPanicNr(String principalPanicNr) {
        _principalPanicNr = principalPanicNr;

        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            appPreferences.putString("principalPanicNr", _principalPanicNr);
        } else {
            Crashlytics.getInstance().log(Log.ERROR,TAG, "[setPrincipalPanicNr] Failed to set principalPanicNr");
        }
    }

    private String _userNotificationTags;
    /**
     * Loaded lazily while null. setUserNotificationTags keeps the field and the stored value in
     * step.
     */
    public String getUserNotificationTags(){
        if(_userNotificationTags == null) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            if (appPreferences != null) {
                _userNotificationTags = appPreferences.getString("userNotificationTags", null);
            } else {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "[getUserNotificationTags] Failed to get userNotificationTags");
                _userNotificationTags = null;
            }
        }

        return _userNotificationTags;
    }
    /**
     * Splits on commas and trims whitespace around each comma. For example, "news, alerts ,events"
     * gives [news, alerts, events]. Leading space on the first item and trailing space on the last
     * are kept, and trailing empty items such as in "a,b," are dropped by String.split. Null or
     * empty input gives an empty list.
     */
    public ArrayList<String> getUserNotificationTagsArray()
    {
        String tags = this.getUserNotificationTags();
        ArrayList<String> arrTags = new ArrayList<>();
        if (tags != null && !tags.isEmpty()){
            String[] arr = tags.split("\\s*,\\s*");
            arrTags = new ArrayList<>(Arrays.asList(arr));
        }

        return arrTags;
    }
    public void setUserNotificationTags(ArrayList<String> tags)
    {
        // Joins with a bare comma, which getUserNotificationTagsArray splits back. For example,
        // [news, alerts] is stored as "news,alerts".
        this.setUserNotificationTags(TextUtils.join(",",tags));
    }
    public void setUserNotificationTags(String _tags) {
        _userNotificationTags = _tags;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null){
            appPreferences.putString("userNotificationTags", _tags);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setUserNotificationTags] Failed to set userNotificationTags");
        }
    }

    /**
     * Counter of app uses, starting at 0 when unset. shouldShowAppRating reads it to space out
     * rating prompts.
     */
    private int getAppUsageCounter() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null){
            return appPreferences.getInt(APP_STATE_USAGE_COUNTER, 0);
        }

        return 0;
    }

    /**
     * Read-modify-write on the stored count, adding one per call. If preferences are unavailable,
     * the increment is lost and only logged.
     */
    public void incAppUsageCounter() {
        int usageCounter = this.getAppUsageCounter() + 1;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null){
            appPreferences.putInt(APP_STATE_USAGE_COUNTER, usageCounter);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[incAppUsageCounter] Failed to set AppUsageCounter");
        }
    }

    /**
     * Base interval and back-off multiplier for rating prompts. They are used only in the interval
     * formula in shouldShowAppRating.
     */
    private static int APP_USAGES = 10;
    private static int APP_USAGE_BACKOFF_EXPONENT = 2;
    public final static String APP_STATE_USAGE_COUNTER = "AppUsageCounter";
    public final static String APP_STATE_HAS_RATED = "AppHasRated";
    public final static String APP_STATE_RATING_DIALOG_COUNTER = "AppRatingDialogCounter";

    private int getAppRatingDialogCounter() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            return appPreferences.getInt(APP_STATE_RATING_DIALOG_COUNTER, 0);
        }

        return 0;
    }

    public void incAppRatingDialogCounter() {
        int ratingDialogCounter = this.getAppRatingDialogCounter() + 1;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null){
            appPreferences.putInt(APP_STATE_RATING_DIALOG_COUNTER, ratingDialogCounter);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[incAppRatingDialogCounter] Failed to set AppRatingDialogCounter");
        }
    }

    /**
     * A prompt is possible only when rating is enabled by configuration, the user is not a guard,
     * and the user has not rated. It is then shown when the usage count is an exact multiple of
     * the current interval.
     */
    public boolean shouldShowAppRating() {
        boolean show = false;

        if(this.getMobileAppRating() && !isGuard() && !this.hasRated()) {
            int n = this.getAppUsageCounter();
            Log.d("AppData", "Usages: " + n + " Dialog Counter: " + this.getAppRatingDialogCounter());
            // The interval grows with each prompt shown: 10 + 10 × (2 × dialogCounter). For
            // example, counters 0, 1 and 2 give 10, 30 and 50. With counter 1, a usage count of 60
            // shows the prompt and 55 does not. A usage count of 0 also passes the modulo check.
            int usages = AppData.APP_USAGES + AppData.APP_USAGES * (AppData.APP_USAGE_BACKOFF_EXPONENT * this.getAppRatingDialogCounter());
            if (n % usages == 0) {
                show = true;
            }
        }

        return show;
    }

    /**
     * Once true, shouldShowAppRating returns false from then on, whatever the counters say.
     */
    public void setHasRated(boolean isRated) {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null){
            appPreferences.putBoolean(APP_STATE_HAS_RATED, isRated);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setHasRated] Failed to set AppHasRated");
        }
    }

    private boolean hasRated() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            return appPreferences.getBoolean(APP_STATE_HAS_RATED, false);
        }

        return false;
    }

    private String _registrationEmail;
    public void setRegistrationEmail(String email)
    {
        _registrationEmail = email;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null){
            appPreferences.putString(cRegistrationEmail, _registrationEmail);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setRegistrationEmail] Failed to set RegistrationEmail");
        }
    }
    /**
     * Reloads from preferences whenever the cached email is null or empty. It returns "" when
     * nothing is stored.
     */
    public String getRegistrationEmail()
    {
        if(StringHelper.isNullOrEmpty(_registrationEmail)){
            AppPreferences appPreferences = AppPreferences.getInstance();
            if(appPreferences != null){
                _registrationEmail = appPreferences.getString(cRegistrationEmail, "");
            } else {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "[getRegistrationEmail] Failed to get RegistrationEmail");
                _registrationEmail = "";
            }
        }

        return _registrationEmail;
    }

    private String _possibleNotificationTags;
    public String getPossibleNotificationTags(){
        if(_possibleNotificationTags == null) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            if (appPreferences != null) {
                _possibleNotificationTags = appPreferences.getString("possibleNotificationTags", null);
            } else {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "[getPossibleNotificationTags] Failed to get possibleNotificationTags");
                _possibleNotificationTags = null;
            }
        }

        return _possibleNotificationTags;
    }

    /**
     * Same split rules as getUserNotificationTagsArray, applied to the list of tags the server
     * offers.
     */
    public ArrayList<String> getPossibleNotificationTagsArray()
    {
        String tags = this.getPossibleNotificationTags();
        ArrayList<String> arrTags = new ArrayList<>();
        if (tags != null && !tags.isEmpty()){
            String[] arr = tags.split("\\s*,\\s*");
            arrTags = new ArrayList<>(Arrays.asList(arr));
        }

        return arrTags;
    }

    public void setPossibleNotificationTags(String _tags) {
        _possibleNotificationTags = _tags;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null){
            appPreferences.putString("possibleNotificationTags", _tags);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setPossibleNotificationTags] Failed to set possibleNotificationTags");
        }
    }

    /**
     * Always re-reads the stored flag, defaulting to false, and refreshes the field.
     */
    public boolean getPasscodeSwitch() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            _isPasscodeEnabled = appPreferences.getBoolean("isPasscodeEnabled", false);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[getPasscodeSwitch] Failed to get isPasscodeEnabled");
            _isPasscodeEnabled = false;
        }
        return _isPasscodeEnabled;
    }
    public void setPasscodeSwitch(boolean _isPasscodeEnabled) {
        this._isPasscodeEnabled = _isPasscodeEnabled;

        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            appPreferences.putBoolean("isPasscodeEnabled", _isPasscodeEnabled);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setPasscodeSwitch] Failed to set isPasscodeEnabled");
        }
    }

    /**
     * Only persisted, never cached, with a false default. Auto triggers stay off until something
     * enables them.
     */
    public boolean getAutoTriggerSwitch() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            return appPreferences.getBoolean(c_AutoTriggerEnabled, false);
        }

        Crashlytics.getInstance().log(Log.ERROR, TAG, "[getAutoTriggerSwitch] Failed to get isAutoTriggerEnabled");
        return false;
    }

    public void setAutoTriggerSwitch(boolean isEnabled) {

        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            appPreferences.putBoolean(c_AutoTriggerEnabled, isEnabled);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setAutoTriggerSwitch] Failed to set isAutoTriggerEnabled");
        }
    }

    /**
     * Like the other module getters here, it re-reads the stored flag each call and overwrites the
     * mirror field. Setting the field alone has no effect on the next get.
     */
    public boolean getMobileAppScan() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            _isMobileAppScan = appPreferences.getBoolean("isMobileAppScan", false);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[getMobileAppScan] Failed to get isMobileAppScan");
            _isMobileAppScan = false;
        }
        return _isMobileAppScan;
    }
    public void setMobileAppScan(boolean _isMobileAppScan) {
        this._isMobileAppScan = _isMobileAppScan;

        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            appPreferences.putBoolean("isMobileAppScan", _isMobileAppScan);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setMobileAppScan] Failed to set isMobileAppScan");
        }
    }
    private boolean _isMobileAppScan;

    public boolean getMobileAppInbox() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            _isMobileAppInbox = appPreferences.getBoolean("isMobileAppInbox", false);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[getMobileAppInbox] Failed to get isMobileAppInbox");
            _isMobileAppInbox = false;
        }
        return _isMobileAppInbox;
    }
    public void setMobileAppInbox(boolean _isMobileAppInbox) {
        this._isMobileAppInbox = _isMobileAppInbox;

        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences !=null) {
            appPreferences.putBoolean("isMobileAppInbox", _isMobileAppInbox);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setMobileAppInbox] Failed to set isMobileAppInbox");
        }
    }
    private boolean _isMobileAppInbox;

    public void setMobileAppSupportTickets(boolean _isMobileAppSupportTickets) {
        this._isMobileAppSupportTickets = _isMobileAppSupportTickets;

        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            appPreferences.putBoolean("isMobileAppSupportTickets", this._isMobileAppSupportTickets);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setMobileAppSupportTickets] Failed to set isMobileAppSupportTickets");
        }
    }
    public boolean getMobileAppSupportTickets() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            _isMobileAppSupportTickets = appPreferences.getBoolean("isMobileAppSupportTickets", false);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[getMobileAppSupportTickets] Failed to get isMobileAppSupportTickets");
            _isMobileAppSupportTickets = false;
        }
        return _isMobileAppSupportTickets;
    }
    private boolean _isMobileAppSupportTickets;

    public boolean getMobileAppPreBook() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            _isMobileAppPreBook = appPreferences.getBoolean("isMobileAppPreBook", false);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[getMobileAppPreBook] Failed to get isMobileAppPreBook");
            _isMobileAppPreBook = false;
        }
        return _isMobileAppPreBook;
    }
    public void setMobileAppPreBook(boolean _isMobileAppPreBook) {
        this._isMobileAppPreBook = _isMobileAppPreBook;

        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            appPreferences.putBoolean("isMobileAppPreBook", _isMobileAppPreBook);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setMobileAppPreBook] Failed to set isMobileAppPreBook");
        }
    }
    private boolean _isMobileAppPreBook;

    private final static String c_HasBiometricVisitorSchedules = "HasBiometricVisitorSchedules";
    /**
     * Defaults to true when the key is missing or preferences are unavailable. The
     * boolean-argument overload of the same name persists a new value.
     */
    public boolean hasBiometricVisitorSchedules()
    {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            return appPreferences.getBoolean(c_HasBiometricVisitorSchedules, true);
        }

        Crashlytics.getInstance().log(Log.ERROR,TAG, "[hasBiometricVisitorSchedules] Failed to get HasBiometricVisitorSchedules");
        return true;
    }
    public void hasBiometricVisitorSchedules(boolean hasBiometricVisitorSchedules)
    {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            appPreferences.putBoolean(c_HasBiometricVisitorSchedules, hasBiometricVisitorSchedules);
        } else {
            Crashlytics.getInstance().log(Log.ERROR,TAG, "[hasBiometricVisitorSchedules] Failed to set HasBiometricVisitorSchedules");
        }
    }

    private static final String c_MobileAppAdvancedBookingsMaxDurationDays = "MobileAppAdvancedBookingsMaxDurationDays";
    /**
     * Defaults to 14 days. This accessor and the other duration accessors below call
     * AppPreferences.getInstance() without a null check, so they require init to have run.
     */
    public int getMobileAppAdvancedBookingsMaxDurationDays() {
        return AppPreferences.getInstance().getInt(c_MobileAppAdvancedBookingsMaxDurationDays, 14);
    }
    public void setMobileAppAdvancedBookingsMaxDurationDays(int maxDurationDays) {
        AppPreferences.getInstance().putInt(c_MobileAppAdvancedBookingsMaxDurationDays, maxDurationDays);
    }

    // region Short Term Rental Maximum Duration Days
    private static final String c_MobileAppShortTermRentalMaxDurationDays = "MobileAppShortTermRentalMaxDurationDays";
    /**
     * Defaults to 30 days when the server has never sent this value.
     */
    public int getMobileAppShortTermRentalMaxDurationDays() {
        return AppPreferences.getInstance().getInt(c_MobileAppShortTermRentalMaxDurationDays, 30);
    }
    public void setMobileAppShortTermRentalMaxDurationDays(int maxDurationDays) {
        AppPreferences.getInstance().putInt(c_MobileAppShortTermRentalMaxDurationDays, maxDurationDays);
    }
    // endregion

    // region Long Term Duration Days
    private static final String c_MobileAppLongTermContractorMaxDurationDays = "MobileAppLongTermContractorMaxDurationDays";
    /**
     * Defaults to 90 days when the server has never sent this value.
     */
    public int getMobileAppLongTermContractorMaxDurationDays() {
        return AppPreferences.getInstance().getInt(c_MobileAppLongTermContractorMaxDurationDays, 90);
    }
    public void setMobileAppLongTermContractorMaxDurationDays(int maxDurationDays) {
        AppPreferences.getInstance().putInt(c_MobileAppLongTermContractorMaxDurationDays, maxDurationDays);
    }
    // endregion

    // region Gatepass Duration Days
    private static final String c_MobileAppGatePassMaxDurationDays = "MobileAppGatePassMaxDurationDays";
    /**
     * Defaults to 1 day. parse also writes 1 whenever the key is absent, so an older stored value
     * is replaced.
     */
    public int getMobileAppGatePassMaxDurationDays() {
        return AppPreferences.getInstance().getInt(c_MobileAppGatePassMaxDurationDays, 1);
    }
    public void setMobileAppGatePassMaxDurationDays(int maxDurationDays) {
        AppPreferences.getInstance().putInt(c_MobileAppGatePassMaxDurationDays, maxDurationDays);
    }
    // endregion

    public int getMobileAppRegularsMaxDurationDays() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            _mobileAppRegularsMaxDurationDays = appPreferences.getInt("MobileAppRegularsMaxDurationDays", 365);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[getMobileAppRegularsMaxDurationDays] Failed to get MobileAppRegularsMaxDurationDays");
            _mobileAppRegularsMaxDurationDays = 365;
        }
        // A zero or negative value from the server is replaced by 365. For example, 0 or -5
        // becomes 365, while 30 stays 30. The setter itself stores whatever it is given.
        if(_mobileAppRegularsMaxDurationDays <= 0) {
            _mobileAppRegularsMaxDurationDays = 365;
        }

        return _mobileAppRegularsMaxDurationDays;
    }
    public void setMobileAppRegularsMaxDurationDays(int maxDurationDays) {
        _mobileAppRegularsMaxDurationDays = maxDurationDays;

        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null){
            appPreferences.putInt("MobileAppRegularsMaxDurationDays", _mobileAppRegularsMaxDurationDays);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setMobileAppRegularsMaxDurationDays] Failed to set MobileAppRegularsMaxDurationDays");
        }
    }
    private int _mobileAppRegularsMaxDurationDays;

    public final static String c_MobileAppFacialEnrolGallery = "MobileAppFacialEnrolGallery";
    /**
     * Logs the value before storing it. parse calls this only when the configuration contains the
     * key, and a missing stored value reads as true.
     */
    public void setMobileAppFacialEnrolGallery(Boolean allow) {
        Log.d("AppData", "Allow Facial Enrollment Via Gallery: " + allow );

        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            appPreferences.putBoolean(c_MobileAppFacialEnrolGallery, allow);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setMobileAppFacialEnrolGallery] Failed to set MobileAppFacialEnrolGallery");
        }
    }
    public boolean getMobileAppFacialEnrolGallery() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            return appPreferences.getBoolean(c_MobileAppFacialEnrolGallery, true);
        }

        Crashlytics.getInstance().log(Log.ERROR, TAG, "[getMobileAppFacialEnrolGallery] Failed to get MobileAppFacialEnrolGallery");
        return true;
    }

    public final static String c_MobileAppRegularsTimePart = "MobileAppRegularsTimePart";
    public boolean getMobileAppRegularsTimePart() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            _isMobileAppRegularsTimePart = appPreferences.getBoolean(c_MobileAppRegularsTimePart, false);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[getMobileAppRegularsTimePart] Failed to get MobileAppRegularsTimePart");
            _isMobileAppRegularsTimePart = false;
        }

        return _isMobileAppRegularsTimePart;
    }
    public void setMobileAppRegularsTimePart(boolean _isMobileAppRegularsTimePart) {
        this._isMobileAppRegularsTimePart= _isMobileAppRegularsTimePart;

        AppPreferences appPreferences = AppPreferences.getInstance();
        if(appPreferences != null) {
            appPreferences.putBoolean(c_MobileAppRegularsTimePart, _isMobileAppRegularsTimePart);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setMobileAppRegularsTimePart] Failed to set MobileAppRegularsTimePart");
        }
    }
    boolean _isMobileAppRegularsTimePart;

    public final static String c_MobileAppRegularsApproval = "MobileAppRegularsApproval";
    public boolean getMobileAppRegularsApproval() {
        // From here on most accessors call AppPreferences.getInstance() without the null guard
        // used above, so they throw if init has not run.
        _isMobileAppRegularsApproval = AppPreferences.getInstance().getBoolean(c_MobileAppRegularsApproval, false);
        return _isMobileAppRegularsApproval;
    }
    public void setMobileAppRegularsApproval(boolean _isMobileAppRegularsApproval) {
        this._isMobileAppRegularsApproval= _isMobileAppRegularsApproval;

        AppPreferences.getInstance().putBoolean(c_MobileAppRegularsApproval, _isMobileAppRegularsApproval);
    }
    boolean _isMobileAppRegularsApproval;

    public boolean getMobileAppRegulars() {
        // Regulars are enabled by default when no value is stored.
        _isMobileAppRegulars = AppPreferences.getInstance().getBoolean("isMobileAppRegulars", true);
        return _isMobileAppRegulars;
    }
    public void setMobileAppRegulars(boolean _isMobileAppRegulars) {
        this._isMobileAppRegulars = _isMobileAppRegulars;

        AppPreferences.getInstance().putBoolean("isMobileAppRegulars", _isMobileAppRegulars);
    }
    private boolean _isMobileAppRegulars;

    public final static String c_MobileAppRegularsTabHidden = "MobileAppRegularsTabHidden";
    public boolean getMobileAppRegularsTabHidden() {
        // Defaults to hidden, so the regulars tab stays hidden until the server sends false.
        _isMobileAppRegularsTabHidden = AppPreferences.getInstance().getBoolean(c_MobileAppRegularsTabHidden, true);
        return _isMobileAppRegularsTabHidden;
    }
    public void setMobileAppRegularsTabHidden(boolean _isMobileAppRegularsTabHidden) {
        this._isMobileAppRegularsTabHidden = _isMobileAppRegularsTabHidden;

        AppPreferences.getInstance().putBoolean(c_MobileAppRegularsTabHidden, _isMobileAppRegularsTabHidden);
    }
    private boolean _isMobileAppRegularsTabHidden;

    public final static String c_MobileAppMobileAdvancedBookings = "MobileAppAdvancedBookings";
    public boolean getMobileAppMobileAdvancedBookings() {
        _isMobileAppMobileAdvancedBookings = AppPreferences.getInstance().getBoolean(c_MobileAppMobileAdvancedBookings, false);
        return _isMobileAppMobileAdvancedBookings;
    }
    public void setMobileAppMobileAdvancedBookings(boolean _isMobileAppMobileAdvancedBookings) {
        this._isMobileAppMobileAdvancedBookings = _isMobileAppMobileAdvancedBookings;

        AppPreferences.getInstance().putBoolean(c_MobileAppMobileAdvancedBookings, _isMobileAppMobileAdvancedBookings);
    }
    private boolean _isMobileAppMobileAdvancedBookings;

    public boolean getMobileAppSOS() {
        // Re-reads the module flag each call. Note that the SOS long-press accessors below also
        // write this same field.
        _isMobileAppSOS = AppPreferences.getInstance().getBoolean("isMobileAppSOS", false);
        return _isMobileAppSOS;
    }
    public void setMobileAppSOS(boolean _isMobileAppSOS) {
        this._isMobileAppSOS = _isMobileAppSOS;

        AppPreferences.getInstance().putBoolean("isMobileAppSOS", _isMobileAppSOS);
    }
    private boolean _isMobileAppSOS;

    public void setMobileAppRating(boolean _isMobileAppRating) {
        this._isMobileAppRating = _isMobileAppRating;

        AppPreferences.getInstance().putBoolean("isMobileAppRating", this._isMobileAppRating);
    }

    public boolean getMobileAppRating() {
        // Read by shouldShowAppRating as the first condition, so a stored false blocks every
        // rating prompt.
        _isMobileAppRating = AppPreferences.getInstance().getBoolean("isMobileAppRating", false);
        return _isMobileAppRating;
    }
    private boolean _isMobileAppRating;

    public void setMobileAppSOSUserManual(String mobileAppSOSUserManual) {
        AppPreferences.getInstance().putString("MobileAppSOSUserManual", mobileAppSOSUserManual);
    }

    /**
     * Returns "" rather than null when no manual is stored.
     */
    public String getMobileAppSOSUserManual() {
        return AppPreferences.getInstance().getString("MobileAppSOSUserManual", "");
    }

    public boolean getMobileAppRemote() {
        _isMobileAppRemote = AppPreferences.getInstance().getBoolean("isMobileAppRemote", false);
        return _isMobileAppRemote;
    }
    public void setMobileAppRemote(boolean _isMobileAppRemote) {
        this._isMobileAppRemote = _isMobileAppRemote;

        AppPreferences.getInstance().putBoolean("isMobileAppRemote", _isMobileAppRemote);
    }
    private boolean _isMobileAppRemote;

    public boolean getMobileAppRemoteReadOnly() {
        _isMobileAppRemoteReadOnly = AppPreferences.getInstance().getBoolean("MobileAppRemoteReadOnly", false);
        return _isMobileAppRemoteReadOnly;
    }
    public void setMobileAppRemoteReadOnly(boolean _isMobileAppRemoteReadOnly) {
        this._isMobileAppRemoteReadOnly = _isMobileAppRemoteReadOnly;

        AppPreferences.getInstance().putBoolean("MobileAppRemoteReadOnly", _isMobileAppRemoteReadOnly);
    }
    boolean _isMobileAppRemoteReadOnly;

    public void setVisitorTypePreference(String type)
    {
        AppPreferences.getInstance().putString(c_VisitorTypePreference, type);
    }
    public void setVisitorInviteBookingDatePreference(Date date) {
        // The date is turned into a string by DateHelper for storage, and the getter turns the
        // stored string back into a Date. A missing preference passes "" to
        // DateHelper.getDatePreference.
        Log.d("InviteVisitor", "Set Booking Date Preference: " + DateHelper.getDatePreferenceAsString(date));
        AppPreferences.getInstance().putString(AppData.c_VisitorBookingDatePreference, DateHelper.getDatePreferenceAsString(date));
    }
    public Date getVisitorInviteBookingDatePreference()
    {
        return DateHelper.getDatePreference(AppPreferences.getInstance().getString(AppData.c_VisitorBookingDatePreference, ""));
    }
    public String getVisitorTypePreference(){
        return AppPreferences.getInstance().getString(c_VisitorTypePreference, "");
    }
    public void setVisitorInviteViaPreference(String type) { AppPreferences.getInstance().putString(c_InviteViaPreference, type); }
    public String getVisitorInviteViaPreference(){
        // Defaults to "SMS" when the user has never picked an invite channel.
        return AppPreferences.getInstance().getString(c_InviteViaPreference, "SMS");
    }

    public boolean getMobileAppRemoteScanBarcode() {
        _isMobileAppRemoteScanBarcode = AppPreferences.getInstance().getBoolean("MobileAppRemoteScanBarcode", false);
        return _isMobileAppRemoteScanBarcode;
    }
    public void setMobileAppRemoteScanBarcode(boolean _isMobileAppRemoteScanBarcode) {
        this._isMobileAppRemoteScanBarcode = _isMobileAppRemoteScanBarcode;

        AppPreferences.getInstance().putBoolean("MobileAppRemoteScanBarcode", _isMobileAppRemoteScanBarcode);
    }
    boolean _isMobileAppRemoteScanBarcode;

    public void setMobileAppRemoteGPSProximity(boolean _isMobileAppGPSProximity) {
        this._isMobileAppGPSProximity = _isMobileAppGPSProximity;

        AppPreferences.getInstance().putBoolean("MobileAppRemoteGPSProximity", this._isMobileAppGPSProximity);
    }

    public boolean getMobileAppRemoteGPSProximity() {
        // GPS proximity defaults to on when no value is stored.
        _isMobileAppGPSProximity = AppPreferences.getInstance().getBoolean("MobileAppRemoteGPSProximity", true);
        return _isMobileAppGPSProximity;
    }
    boolean _isMobileAppGPSProximity;

    public void setMobileAppRemoteWifiProximity(String _mobileAppRemoteWifiProximity) {
        this._mobileAppRemoteWifiProximity = _mobileAppRemoteWifiProximity;

        AppPreferences.getInstance().putString("MobileAppRemoteWifiProximitySSIDS", this._mobileAppRemoteWifiProximity);
    }

    public String getMobileAppRemoteWifiProximity() {
        // Stored as one string from the server and returned as is, with "" when absent.
        _mobileAppRemoteWifiProximity = AppPreferences.getInstance().getString("MobileAppRemoteWifiProximitySSIDS", "");
        return _mobileAppRemoteWifiProximity;
    }
    String _mobileAppRemoteWifiProximity;

    private boolean _isMobileAppSOSLongPress;
    // The long press flag shares its cached field with the SOS module flag.
    public boolean getMobileAppSOSLongPress() {
        _isMobileAppSOS = AppPreferences.getInstance().getBoolean("isMobileAppSOSLongPress", true);
        return _isMobileAppSOS;
    }
    public void setMobileAppSOSLongPress(boolean _isMobileAppSOSLongPress) {
        this._isMobileAppSOS = _isMobileAppSOSLongPress;

        // The preference key differs from the SOS module key, so the two stored values stay
        // separate; only the in-memory mirror is shared.
        AppPreferences.getInstance().putBoolean("isMobileAppSOSLongPress", _isMobileAppSOSLongPress);
    }
    public void setMobileAppSOSCallPermission(boolean _isMobileAppSOSCallPermission) {
        AppPreferences.getInstance().putBoolean("isMobileAppSOSCallPermission", _isMobileAppSOSCallPermission);
    }

    /**
     * Defaults to false, meaning the SOS call permission has not been recorded.
     */
    public boolean getMobileAppSOSCallPermission() {
        return AppPreferences.getInstance().getBoolean("isMobileAppSOSCallPermission", false);
    }

    /**
     * Recomputes whenever the cached name is empty or equals the localized information text, so a
     * link set later can still supply a name. It takes the decoded tabname query parameter from
     * the information link, for example "News" from "?tabname=News". A missing parameter or
     * "Bookings" gives the localized information text. It needs MainActivity's instance for
     * resources.
     */
    public String getMobileAppInformationLinkTabName() {
        if(StringHelper.isNullOrEmpty(_mobileAppInformationLinkTabName) || MainActivity.getInstance().getResources().getString(R.string.information).equalsIgnoreCase(_mobileAppInformationLinkTabName)) {
            if(!StringHelper.isNullOrEmpty(getMobileAppInformationLink())) {
                Uri uri = Uri.parse(getMobileAppInformationLink());
                _mobileAppInformationLinkTabName = uri.getQueryParameter("tabname");
            }

            if(StringHelper.isNullOrEmpty(_mobileAppInformationLinkTabName) || "Bookings".equalsIgnoreCase(_mobileAppInformationLinkTabName)) {
                _mobileAppInformationLinkTabName = MainActivity.getInstance().getResources().getString(R.string.information);
            }

            if(_mobileAppInformationLinkTabName == null) {
                _mobileAppInformationLinkTabName = "";
            }
        }

        return _mobileAppInformationLinkTabName;
    }
    /**
     * Loaded from preferences only while null, so a value set through the setter always wins over
     * later preference reads.
     */
    public String getMobileAppInformationLink() {
        if(_mobileAppInformationLink == null) {
            _mobileAppInformationLink = AppPreferences.getInstance().getString("mobileAppInformationLink", null);
        }
        return _mobileAppInformationLink;
    }
    public void setMobileAppInformationLink(String _mobileAppInformationLink) {
        this._mobileAppInformationLink = _mobileAppInformationLink;

        AppPreferences.getInstance().putString("mobileAppInformationLink", this._mobileAppInformationLink);
    }


    public boolean getMobileAppPedestrians() {
        // Pedestrian bookings default to enabled when no value is stored.
        _isMobileAppPedestrians = AppPreferences.getInstance().getBoolean(c_mobileAppPedestrians, true);
        return _isMobileAppPedestrians;
    }
    public void setMobileAppPedestrians(boolean _isMobileAppPedestrians) {
        this._isMobileAppPedestrians = _isMobileAppPedestrians;

        AppPreferences.getInstance().putBoolean(c_mobileAppPedestrians, this._isMobileAppPedestrians);
    }

    private boolean _isMobileAppPedestrians;

    // region Mobile App Additional Information Link
    public String getMobileAppAdditionalInformationLinkTabName() {
        // Computed only while the cached name is null, from the tabname query parameter of the
        // additional link, with the localized additional-information text as fallback. After that
        // the cached result is returned, and the setter for the link does not reset it.
        if(_mobileAppAdditionalInformationLinkTabName == null) {
            if(!StringHelper.isNullOrEmpty(getMobileAppAdditionalInformationLink())) {
                Uri uri = Uri.parse(getMobileAppAdditionalInformationLink());
                _mobileAppAdditionalInformationLinkTabName = uri.getQueryParameter("tabname");
            }

            if(StringHelper.isNullOrEmpty(_mobileAppAdditionalInformationLinkTabName)) {
                _mobileAppAdditionalInformationLinkTabName = MainActivity.getInstance().getResources().getString(R.string.additional_information_tab);
            }

            if(_mobileAppAdditionalInformationLinkTabName == null) {
                _mobileAppAdditionalInformationLinkTabName = "";
            }
        }

        return _mobileAppAdditionalInformationLinkTabName;
    }
    public String getMobileAppAdditionalInformationLink() {
        if(_mobileAppAdditionalInformationLink == null) {
            _mobileAppAdditionalInformationLink = AppPreferences.getInstance().getString("mobileAppAdditionalInformationLink", null);
        }
        return _mobileAppAdditionalInformationLink;
    }
    public void setMobileAppAdditionalInformationLink(String _mobileAdditionalInformationLink) {
        this._mobileAppAdditionalInformationLink = _mobileAdditionalInformationLink;

        AppPreferences.getInstance().putString("mobileAppAdditionalInformationLink", this._mobileAppAdditionalInformationLink);
    }
    // endregion

    // region Mobile App Group Bookings
    public String getMobileAppGroupBookingsMinMax() {
        // Loaded lazily with "0,0" as the default, so the min and max getters return 0 and 0 when
        // nothing was configured.
        if(_mobileAppGroupBookingsMinMax == null) {
            _mobileAppGroupBookingsMinMax = AppPreferences.getInstance().getString("mobileAppGroupBookingsMinMax", "0,0");
        }
        return _mobileAppGroupBookingsMinMax;
    }
    public void setMobileAppGroupBookingsMinMax(String _mobileAppGroupBookingsMinMax) {
        this._mobileAppGroupBookingsMinMax = _mobileAppGroupBookingsMinMax;

        AppPreferences.getInstance().putString("mobileAppGroupBookingsMinMax", this._mobileAppGroupBookingsMinMax);
    }
    /**
     * Returns the part before the comma only when there are exactly two parts. For example, "2,10"
     * gives 2, while "5", "1,2,3" or "" give 0. Text that is not a number, such as "a,3", records
     * the exception and gives 0.
     */
    public int getMobileAppGroupBookingsMin() {
        int value = 0;

        if(AppData.getInstance().getMobileAppGroupBookingsMinMax().contains(",")) {
            try {
                String[] minMaxArr = AppData.getInstance().getMobileAppGroupBookingsMinMax().split(",");
                if(minMaxArr.length == 2) {
                    value = Integer.parseInt(minMaxArr[0]);
                }
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        return value;
    }
    /**
     * Returns the part after the comma under the same rules. For example, "2,10" gives 10, and "
     * 2, 10" gives 0 because Integer.parseInt rejects the surrounding spaces.
     */
    public int getMobileAppGroupBookingsMax() {
        int value = 0;

        if(AppData.getInstance().getMobileAppGroupBookingsMinMax().contains(",")) {
            try {
                String[] minMaxArr = AppData.getInstance().getMobileAppGroupBookingsMinMax().split(",");
                if(minMaxArr.length == 2) {
                    value = Integer.parseInt(minMaxArr[1]);
                }
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        return value;
    }
    public String getMobileAppGroupBookingsDisclaimer() {
        // Loaded lazily with "" as the default, so callers get an empty disclaimer rather than
        // null when nothing was stored.
        if(_mobileAppGroupBookingsDisclaimer == null) {
            _mobileAppGroupBookingsDisclaimer = AppPreferences.getInstance().getString("mobileAppGroupBookingsDisclaimer", "");
        }
        return _mobileAppGroupBookingsDisclaimer;
    }
    public void setMobileAppGroupBookingsDisclaimer(String _mobileAppGroupBookingsDisclaimer) {
        this._mobileAppGroupBookingsDisclaimer = _mobileAppGroupBookingsDisclaimer;

        AppPreferences.getInstance().putString("mobileAppGroupBookingsDisclaimer", this._mobileAppGroupBookingsDisclaimer);
    }
    // endregion

    public boolean getMobileAppContractors() {
        // Contractor bookings default to enabled.
        _isMobileAppContractors = AppPreferences.getInstance().getBoolean(c_MobileAppContractors, true);
        return _isMobileAppContractors;
    }
    public void setMobileAppContractors(boolean _isMobileAppContractors) {
        this._isMobileAppContractors = _isMobileAppContractors;

        AppPreferences.getInstance().putBoolean(c_MobileAppContractors, this._isMobileAppContractors);
    }
    private boolean _isMobileAppContractors;

    public boolean getMobileAppPreBookVisitors() {
        // Visitor pre-booking defaults to enabled.
        _isMobileAppVisitors = AppPreferences.getInstance().getBoolean(c_MobileAppPreBookVisitors, true);
        return _isMobileAppVisitors;
    }
    public void setMobileAppPreBookVisitors(boolean _isMobileAppVisitors) {
        this._isMobileAppVisitors = _isMobileAppVisitors;

        AppPreferences.getInstance().putBoolean(c_MobileAppPreBookVisitors, this._isMobileAppVisitors);
    }
    private boolean _isMobileAppVisitors;

    public final static String c_MobileAppFacialSelfEnrolRequirePersonIdentifier = "MobileAppFacialSelfEnrolRequirePersonIdentifier";
    public void setMobileAppFacialSelfEnrolRequirePersonIdentifier(boolean requirePersonIdentifier)
    {
        AppPreferences.getInstance().putBoolean(c_MobileAppFacialSelfEnrolRequirePersonIdentifier, requirePersonIdentifier);
    }
    public boolean getMobileAppFacialSelfEnrolRequirePersonIdentifier()
    {
        // The person-identifier flags here default to false when the key is missing. parse writes
        // them only when the configuration contains the key.
        return AppPreferences.getInstance().getBoolean(c_MobileAppFacialSelfEnrolRequirePersonIdentifier, false);
    }

    public final static String c_MobileAppScanPersonIdentifier = "MobileAppScanPersonIdentifier";
    public void setMobileAppScanPersonIdentifier(boolean requiresPersonIdentifier)
    {
        AppPreferences.getInstance().putBoolean(c_MobileAppScanPersonIdentifier, requiresPersonIdentifier);
    }
    public boolean getMobileAppScanPersonIdentifier()
    {
        return AppPreferences.getInstance().getBoolean(c_MobileAppScanPersonIdentifier, false);
    }

    public final static String c_MobileAppEnterPersonIdentifier = "MobileAppEnterPersonIdentifier";
    public void setMobileAppEnterPersonIdentifier(boolean requiresPersonIdentifier)
    {
        AppPreferences.getInstance().putBoolean(c_MobileAppEnterPersonIdentifier, requiresPersonIdentifier);
    }
    public boolean getMobileAppEnterPersonIdentifier()
    {
        return AppPreferences.getInstance().getBoolean(c_MobileAppEnterPersonIdentifier, false);
    }

    public final static String c_MobileAppPhotoPersonIdentifier = "MobileAppPhotoPersonIdentifier";
    public void setMobileAppPhotoPersonIdentifier(boolean requiresPersonIdentifier)
    {
        AppPreferences.getInstance().putBoolean(c_MobileAppPhotoPersonIdentifier, requiresPersonIdentifier);
    }
    public boolean getMobileAppPhotoPersonIdentifier()
    {
        return AppPreferences.getInstance().getBoolean(c_MobileAppPhotoPersonIdentifier, false);
    }

    public final static String c_MobileAppPhotoConfidence = "PhotoConfidenceLevel";
    /**
     * Only positive values are stored. Zero or negative input leaves any earlier stored confidence
     * unchanged.
     */
    public void setMobileAppPhotoConfidence(int photoConfidence)
    {
        if(photoConfidence > 0) {
            AppPreferences.getInstance().putInt(c_MobileAppPhotoConfidence, photoConfidence);
        }
    }

    public int getMobileAppPhotoConfidence()
    {
        // The contains check makes 0 the answer for "never set", as distinct from any stored
        // positive value.
        if(AppPreferences.getInstance().contains(c_MobileAppPhotoConfidence)) {
            return AppPreferences.getInstance().getInt(c_MobileAppPhotoConfidence, 0);
        }

        return 0;
    }

    public final static String c_MobileAppPhotoConfidenceAboveThreshold = "PhotoConfidenceAboveThreshold";
    /**
     * Three states: a Boolean is stored as given. null, when a value already exists, overwrites
     * the key with a null string, and when nothing is stored, null leaves the preferences
     * untouched.
     */
    public void setMobileAppPhotoConfidenceAboveThreshold(Boolean aboveThreshold)
    {
        if(aboveThreshold != null) {
            AppPreferences.getInstance().putBoolean(c_MobileAppPhotoConfidenceAboveThreshold, aboveThreshold);
        } else if(AppPreferences.getInstance().contains(c_MobileAppPhotoConfidenceAboveThreshold)) {
            AppPreferences.getInstance().putString(c_MobileAppPhotoConfidenceAboveThreshold, null);
        }
    }

    /**
     * Returns null when the key was never stored, so callers can tell "unknown" apart from true
     * and false.
     */
    public Boolean getMobileAppPhotoConfidenceAboveThreshold()
    {
        if(AppPreferences.getInstance().contains(c_MobileAppPhotoConfidenceAboveThreshold)) {
            return AppPreferences.getInstance().getBoolean(c_MobileAppPhotoConfidenceAboveThreshold, false);
        }

        return null;
    }

    public final static String c_MobileAppRemoteAccessContractsVisible = "MobileAppRemoteAccessContractsVisible";
    public void setMobileAppRemoteAccessContractsVisible(boolean visible)
    {
        AppPreferences.getInstance().putBoolean(c_MobileAppRemoteAccessContractsVisible, visible);
    }
    public boolean getMobileAppRemoteAccessContractsVisible()
    {
        // Access contracts are visible by default.
        return AppPreferences.getInstance().getBoolean(c_MobileAppRemoteAccessContractsVisible, true);
    }

    public boolean getMobileAppRegularDetailSegue() {
        _isMobileAppRegularDetailSegue = AppPreferences.getInstance().getBoolean(c_MobileAppRegularDetailSegue, false);
        return _isMobileAppRegularDetailSegue;
    }
    public void setMobileAppRegularDetailSegue(boolean _isMobileAppRegularDetailSegue) {
        this._isMobileAppRegularDetailSegue = _isMobileAppRegularDetailSegue;

        AppPreferences.getInstance().putBoolean(c_MobileAppRegularDetailSegue, this._isMobileAppRegularDetailSegue);
    }
    private boolean _isMobileAppRegularDetailSegue;

    public final static String c_MobileAppInviteContact = "MobileAppInviteContact";
    public boolean getMobileAppInviteContact() {
        _isMobileAppInviteContact = AppPreferences.getInstance().getBoolean(c_MobileAppInviteContact, true);
        return _isMobileAppInviteContact;
    }
    public void setMobileAppInviteContact(boolean enable) {
        _isMobileAppInviteContact= enable;

        AppPreferences.getInstance().putBoolean(c_MobileAppInviteContact, _isMobileAppInviteContact);
    }
    private boolean _isMobileAppInviteContact;

    public final static String c_MobileAppInviteFuture = "MobileAppInviteFuture";
    public void setAppDisabledMessage(String message)
    {
        // The key constant is declared further down the class. The stored message defaults to "".
        AppPreferences.getInstance().putString(c_AccessControlAppDisabledMessage, message);
    }
    public String getAppDisabledMessage() {
        return AppPreferences.getInstance().getString(c_AccessControlAppDisabledMessage, "");
    }
    public boolean getMobileAppInviteFuture() {
        // The invite-contact, invite-future and invite-number flags all default to true. parse
        // always writes them, again with true as the default.
        _isMobileAppInviteFuture = AppPreferences.getInstance().getBoolean(c_MobileAppInviteFuture, true);
        return _isMobileAppInviteFuture;
    }
    public void setMobileAppInviteFuture(boolean enable) {
        _isMobileAppInviteFuture = enable;

        AppPreferences.getInstance().putBoolean(c_MobileAppInviteFuture, _isMobileAppInviteFuture);
    }
    private boolean _isMobileAppInviteFuture;

    /**
     * Re-read on every call so that a message written elsewhere is seen right away. The result is
     * "" when none is stored.
     */
    public String getMaintenanceMessage() {
        _MaintenanceMessage = AppPreferences.getInstance().getString(c_MaintenanceMessage, "");
        return _MaintenanceMessage;
    }
    public void setMaintenanceMessage(String message) {
        _MaintenanceMessage = message;

        AppPreferences.getInstance().putString(c_MaintenanceMessage, _MaintenanceMessage);
    }
    private String _MaintenanceMessage;


    public final static String c_MobileAppInviteNumber = "MobileAppInviteNumber";
    public boolean getMobileAppInviteNumber() {
        _isMobileAppInviteNumber = AppPreferences.getInstance().getBoolean(c_MobileAppInviteNumber, true);
        return _isMobileAppInviteNumber;
    }
    public void setMobileAppInviteNumber(boolean enable) {
        _isMobileAppInviteNumber = enable;

        AppPreferences.getInstance().putBoolean(c_MobileAppInviteNumber, _isMobileAppInviteNumber);
    }
    private boolean _isMobileAppInviteNumber;

    /**
     * Reads the LinkedToCustomers array from the stored contact-by-device-token result. Any
     * exception, including a missing result, gives an empty array rather than an error.
     */
    public JSONArray getLinkedToCustomers()
    {
        try
        {
            JSONObject result = this.getContactByDeviceTokenResult();
            if(result.has(AppData.c_LinkedToCustomers))
            {
                return result.getJSONArray(AppData.c_LinkedToCustomers);
            }
        }
        catch (Exception e)
        {
            return new JSONArray();
        }

        return new JSONArray();
    }

    /**
     * More than one linked customer means the user can choose between customers. Zero or one
     * returns false.
     */
    public boolean hasPossibleLinkedCustomers()
    {
        JSONArray lc = AppData.getInstance().getLinkedToCustomers();
        if(lc.length() > 1)
            return true;
        else
            return false;
    }

    /**
     * Overrides the base accessor so that the value is kept under this class's key with a false
     * default.
     */
    @Override
    public boolean getMobileAppCollectionsDeliveries() {
        _isMobileAppCollectionsDeliveries = AppPreferences.getInstance().getBoolean(c_MobileAppCollectionsDeliveries, false);
        return _isMobileAppCollectionsDeliveries;
    }
    @Override
    public void setMobileAppCollectionsDeliveries(boolean _isCollectionsDeliveries) {
        this._isMobileAppCollectionsDeliveries = _isCollectionsDeliveries;

        AppPreferences.getInstance().putBoolean(c_MobileAppCollectionsDeliveries, this._isMobileAppCollectionsDeliveries);
    }
    private boolean _isMobileAppCollectionsDeliveries;

    /**
     * Overrides the base accessor. It defaults to false, so a passcode is optional unless the
     * server says otherwise.
     */
    @Override
    public boolean getMobileAppPasscodeMandatory() {

        _isMobileAppPasscodeMandatory = AppPreferences.getInstance().getBoolean(c_MobileAppPasscodeMandatory, false);
        return _isMobileAppPasscodeMandatory;
    }
    @Override
    public void setMobileAppPasscodeMandatory(boolean _isMobileAppPasscodeMandatory) {
        this._isMobileAppPasscodeMandatory = _isMobileAppPasscodeMandatory;

        AppPreferences.getInstance().putBoolean(c_MobileAppPasscodeMandatory, this._isMobileAppPasscodeMandatory);
    }
    private boolean _isMobileAppPasscodeMandatory;

    private String _mobileAppProspectiveVisitorName;
    /**
     * Loaded lazily with "" as the default. parse always sets it through getStringHackNotNull.
     */
    public String getMobileAppProspectiveVisitorName() {
        if(_mobileAppProspectiveVisitorName == null) {
            _mobileAppProspectiveVisitorName = AppPreferences.getInstance().getString(c_ProspectiveVisitorName, "");
        }

        return _mobileAppProspectiveVisitorName;
    }
    public void setMobileAppProspectiveVisitorName(String mobileAppProspectiveVisitorName) {
        _mobileAppProspectiveVisitorName = mobileAppProspectiveVisitorName;

        AppPreferences.getInstance().putString(c_ProspectiveVisitorName, _mobileAppProspectiveVisitorName);
    }

    private String _mobileAppSOSMedicalNumber;
    /**
     * Each SOS number is loaded lazily with "" as the default and cached until its setter replaces
     * it.
     */
    public String getMobileAppSOSMedicalNumber() {
        if(_mobileAppSOSMedicalNumber == null) {
            _mobileAppSOSMedicalNumber = AppPreferences.getInstance().getString(c_MobileAppSOSMedicalNumber, "");
        }

        return _mobileAppSOSMedicalNumber;
    }
    public void setMobileAppSOSMedicalNumber(String _mobileAppSOSMedicalNumber) {
        this._mobileAppSOSMedicalNumber = _mobileAppSOSMedicalNumber;

        AppPreferences.getInstance().putString(c_MobileAppSOSMedicalNumber, this._mobileAppSOSMedicalNumber);
    }

    private String _MobileAppSOSEmergencyNumber;
    public String getMobileAppSOSEmergencyNumber() {
        if(_MobileAppSOSEmergencyNumber == null) {
            _MobileAppSOSEmergencyNumber = AppPreferences.getInstance().getString(c_MobileAppSOSEmergencyNumber, "");
        }

        return _MobileAppSOSEmergencyNumber;
    }
    public void setMobileAppSOSEmergencyNumber(String _MobileAppSOSEmergencyNumber) {
        this._MobileAppSOSEmergencyNumber = _MobileAppSOSEmergencyNumber;

        AppPreferences.getInstance().putString(c_MobileAppSOSEmergencyNumber, this._MobileAppSOSEmergencyNumber);
    }

    public boolean getMobileAppVisitorFacialSelfEnrol() {
        // Visitor facial self-enrolment defaults to enabled.
        _mobileAppVisitorFacialSelfEnrol =  AppPreferences.getInstance().getBoolean(c_MobileAppVisitorFacialSelfEnrol, true);
        return _mobileAppVisitorFacialSelfEnrol;
    }
    public void setMobileAppVisitorFacialSelfEnrol(boolean _mobileAppVisitorFacialSelfEnrol) {
        this._mobileAppVisitorFacialSelfEnrol = _mobileAppVisitorFacialSelfEnrol;

        AppPreferences.getInstance().putBoolean(c_MobileAppVisitorFacialSelfEnrol, this._mobileAppVisitorFacialSelfEnrol);
    }
    private boolean _mobileAppVisitorFacialSelfEnrol;
    private String _mobileAppSOSRoadsideNumber;
    public String getMobileAppSOSRoadsideNumber() {
        if(_mobileAppSOSRoadsideNumber == null) {
            _mobileAppSOSRoadsideNumber = AppPreferences.getInstance().getString(c_MobileAppSOSRoadsideNumber, "");
        }

        return _mobileAppSOSRoadsideNumber;
    }
    public void setMobileAppSOSRoadsideNumber(String _mobileAppSOSRoadsideNumber) {
        this._mobileAppSOSRoadsideNumber = _mobileAppSOSRoadsideNumber;

        AppPreferences.getInstance().putString(c_MobileAppSOSRoadsideNumber, this._mobileAppSOSRoadsideNumber);
    }

    /**
     * An app is treated as generic when its ClientConfigKey resource is empty. With no application
     * context, the result is false.
     */
    public boolean getIsGenericApp() {
        Context context = AccessControlApplication.getAppContext();
        if (context == null) {
            return false;
        }

        return StringHelper.isNullOrEmpty(context.getString(R.string.ClientConfigKey));
    }

    public void setWhatsAppNumber(String _whatsAppNumber) {
        if(StringHelper.isNullOrEmpty(this._whatsAppNumber)) {
            this._whatsAppNumber = null;
        }

        this._whatsAppNumber = _whatsAppNumber;

        AppPreferences.getInstance().putString("whatsAppNumber", this._whatsAppNumber);
    }
    /**
     * Falls back to preferences whenever the in-memory number is null or empty, and returns null
     * when nothing is stored.
     */
    public String getWhatsAppNumber() {
        if(StringHelper.isNullOrEmpty(_whatsAppNumber)) {
            _whatsAppNumber = AppPreferences.getInstance().getString("whatsAppNumber", null);
        }

        return _whatsAppNumber;
    }
    private String _whatsAppNumber;

    public String getBannerImageURL() {
        // Loaded lazily while null. parse always writes a URL, using "" when none is configured.
        if(_bannerImageURL == null){
            _bannerImageURL = AppPreferences.getInstance().getString("bannerImageURL", null);
        }

        return _bannerImageURL;
    }
    public void setBannerImageURL(String _bannerImageURL) {
        this._bannerImageURL = _bannerImageURL;

        AppPreferences.getInstance().putString("bannerImageURL", this._bannerImageURL);
    }
    private String _bannerImageURL;

    public String getBannerTargetURL() {
        if(_bannerTargetURL == null) {
            _bannerTargetURL = AppPreferences.getInstance().getString("bannerTargetURL", null);
        }

        return _bannerTargetURL;
    }
    public void setBannerTargetURL(String _bannerTargetURL) {
        this._bannerTargetURL = _bannerTargetURL;

        AppPreferences.getInstance().putString("bannerTargetURL", this._bannerTargetURL);
    }
    private String _bannerTargetURL;

    /**
     * No banner appears without a URL. With a URL, supervisors always see it, and other users see
     * it unless isGuard reports them as a guard.
     */
    public boolean shouldShowBannerImage() {
        if(StringHelper.isNullOrEmpty(getBannerImageURL())) {
            return false;
        }

        if(getIsSupervisor()) {
            return true;
        }

        return !AppData.getInstance().isGuard();
    }

    private boolean _isSOS = false;
    /**
     * Only a false value triggers a reload. Once true is seen it stays cached, and only
     * setIsSOS(false) clears it in memory.
     */
    public boolean getIsSOS() {
        if(!_isSOS)
            _isSOS = AppPreferences.getInstance().getBoolean("isSOS", false);

        return _isSOS;
    }
    public void setIsSOS(boolean isSOS) {
        _isSOS = isSOS;

        AppPreferences.getInstance().putBoolean("isSOS", isSOS);
    }

    public String getSOSAdvancedFeatureMessage() {
        if(_SOSAdvancedFeatureMessage == null) {
            _SOSAdvancedFeatureMessage = AppPreferences.getInstance().getString("SOSAdvancedFeatureMessage", null);
        }
        return _SOSAdvancedFeatureMessage;
    }
    public void setSOSAdvancedFeatureMessage(String SOSAdvancedFeatureMessage) {
        _SOSAdvancedFeatureMessage = SOSAdvancedFeatureMessage;

        AppPreferences.getInstance().putString("SOSAdvancedFeatureMessage", _SOSAdvancedFeatureMessage);
    }
    private String _SOSAdvancedFeatureMessage;

    public String getMobileAppAndroidUserManual() {
        if(_mobileAppAndroidUserManual == null) {
            _mobileAppAndroidUserManual = AppPreferences.getInstance().getString("mobileAppAndroidUserManual", null);
        }
        return _mobileAppAndroidUserManual;
    }
    public void setMobileAppAndroidUserManual(String _mobileAppAndroidUserManual) {
        this._mobileAppAndroidUserManual = _mobileAppAndroidUserManual;

        AppPreferences.getInstance().putString("mobileAppAndroidUserManual", this._mobileAppAndroidUserManual);
    }
    private String _mobileAppAndroidUserManual;

    public long _verificationOTPSentSeconds;
    public long getVerificationOTPSentSeconds(){
        // When nothing is stored, the current time in seconds is returned. An unset value
        // therefore reads as "sent just now".
        _verificationOTPSentSeconds = AppPreferences.getInstance().getLong("verificationOTPSentSeconds", System.currentTimeMillis()/1000);
        return _verificationOTPSentSeconds;
    }
    public void setVerificationOTPSentSeconds(long verificationOTPSentSeconds) {
        _verificationOTPSentSeconds = verificationOTPSentSeconds;
        AppPreferences.getInstance().putLong("verificationOTPSentSeconds", _verificationOTPSentSeconds);
    }

    private boolean _isRegistrationOTPSent = false;
    /**
     * Same sticky pattern as getIsSOS. It reads through AppPreferences.getBooleanSafely only while
     * the cached value is false.
     */
    public boolean getIsRegistrationOTPSent() {
        if(!_isRegistrationOTPSent) {
            _isRegistrationOTPSent = AppPreferences.getBooleanSafely("isRegistrationOTPSent", false);
        }

        return _isRegistrationOTPSent;
    }
    public void setIsRegistrationOTPSent(boolean isRegistrationOTPSent) {
        _isRegistrationOTPSent = isRegistrationOTPSent;

        AppPreferences.getInstance().putBoolean("isRegistrationOTPSent", _isRegistrationOTPSent);
    }

    public boolean getIsGuardRestartPending() {
        // Guard and resident restart-pending flags are stored separately, both defaulting to
        // false.
        return AppPreferences.getInstance().getBoolean("isGuardRestartPending", false);
    }
    public void setIsGuardRestartPending(boolean isRestartPending) {
        AppPreferences.getInstance().putBoolean("isGuardRestartPending", isRestartPending);
    }

    public boolean getIsResidentRestartPending() {
        return AppPreferences.getInstance().getBoolean("isResidentRestartPending", false);
    }
    public void setIsResidentRestartPending(boolean isRestartPending) {
        AppPreferences.getInstance().putBoolean("isResidentRestartPending", isRestartPending);
    }

    public String getPhoneNumberForVerification() {
        // Loaded lazily with "" as the default.
        if(_phoneNumberForVerification == null) {
            _phoneNumberForVerification = AppPreferences.getInstance().getString("phoneNumberForVerification", "");
        }

        return _phoneNumberForVerification;
    }
    public void setPhoneNumberForVerification(String _phoneNumberForVerification) {
        this._phoneNumberForVerification = _phoneNumberForVerification;

        AppPreferences.getInstance().putString("phoneNumberForVerification", this._phoneNumberForVerification);
    }
    private String _phoneNumberForVerification;

    public boolean getHasPromptedForIdentityDocuments() {
        // Records whether the user was already prompted. Both prompt flags default to false,
        // meaning "not yet prompted".
        return AppPreferences.getInstance().getBoolean("hasPromptedForIdentityDocuments", false);
    }
    public void setHasPromptedForIdentityDocuments(boolean value) {
        AppPreferences.getInstance().putBoolean("hasPromptedForIdentityDocuments", value);
    }

    public boolean getHasPromptedForIndemnity() {
        return AppPreferences.getInstance().getBoolean("hasPromptedForIndemnity", false);
    }
    public void setHasPromptedForIndemnity(boolean value) {
        AppPreferences.getInstance().putBoolean("hasPromptedForIndemnity", value);
    }


    /**
     * Takes a boxed Boolean. parse passes the result of JSONHelper.getBoolean with a false
     * default.
     */
    public void setIndemnity(Boolean indemnity)
    {
        AppPreferences.getInstance().putBoolean("Indemnity",indemnity);
    }
    public Boolean getIndemnity()
    {
        return AppPreferences.getInstance().getBoolean("Indemnity", false);
    }

    public void setBiometricAccessIndemnityUrl(String indemnityUrl)
    {
        AppPreferences.getInstance().putString("biometricAccessIndemnityUrl",indemnityUrl);
    }
    public String getBiometricAccessIndemnityUrl()
    {
        return AppPreferences.getInstance().getString("biometricAccessIndemnityUrl", "");
    }

    public void clearContactByDeviceTokenResult(){
        // Writes null under the stored contact JSON key.
        AppPreferences.getInstance().putString("contactByDeviceTokenJSON", null);
    }

    private final String c_MobileAppHomePage = "MobileAppHomePage";
    public void setMobileAppHomePage(boolean homePage)
    {
        AppPreferences.getInstance().putBoolean(c_MobileAppHomePage,homePage);
    }
    public boolean getMobileAppHomePage()
    {
        return AppPreferences.getInstance().getBoolean(c_MobileAppHomePage, false);
    }

    /**
     * Set at the end of parse from the checkpoint query. It defaults to false until that callback
     * runs.
     */
    private final String c_CheckpointAccess = "CheckpointAccess";
    public void setCheckpointsAccess(boolean checkpointAccess)
    {
        AppPreferences.getInstance().putBoolean(c_CheckpointAccess, checkpointAccess);
    }
    public boolean hasCheckpointsAccess()
    {
        return AppPreferences.getInstance().getBoolean(c_CheckpointAccess, false);
    }

    /**
     * Asks the server to create a booking PIN. It shows a progress dialog, posts the booking as
     * form data to Cases/CreatePIN, and on a non-empty reply passes the message to the listener.
     * The two shorter overloads pass a null end date and a permanent flag of false.
     */
    public void getPINMessageFromServer(final FragmentActivity activity, String phone, String comments, final Date date, final Date endDate, final boolean isPermanent, final PINMessageListener listener){

        // The number is normalised once here; the same value is sent to the server and later
        // decoded for the listener.
        final String cellNumber = StringHelper.fixMobileNumber(phone);

        // Dates are sent as yyyy-MM-dd. A null start or end date is sent as an empty string, so
        // the server receives the parameter either way.
        String _date = date != null ? DateFormat.format("yyyy-MM-dd", date).toString() : "";
        Log.d("BookPin","StartDate: " + _date);
        String _enddate = endDate != null ? DateFormat.format("yyyy-MM-dd", endDate).toString() : "";
        Log.d("BookPin","EndDate: " + _enddate);


        try {
            final com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog dialog;
            dialog = new com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog(activity);
            dialog.setTitle("Requesting Pin");
            dialog.setMessage("Loading...");
            dialog.show();

            // getBookingType reads selectedQuickBooking, so the booking button must be recorded
            // before this call. For example, the visitors button gives the symptom
            // "pre-book-Visitors".
            String symptom = getBookingType();

            String message = APIHelper.getBaseUrlWithPathString("Cases/CreatePIN");
            Log.i(TAG, "getPINMessageFromServer: " + message);
            Map<String, String> parameterMap = new HashMap<>();
            parameterMap.put("membershipNumber", getMemberNumber());
            parameterMap.put("cellphone", cellNumber);
            parameterMap.put("symptom", "pre-book-" + symptom);
            parameterMap.put("comments", comments);
            // abid is always sent as an empty value.
            parameterMap.put("abid", "");
            parameterMap.put("permanent", String.valueOf(isPermanent));
            parameterMap.put("Date", _date);
            parameterMap.put("EndDate", _enddate);
            // CustomerID is added only when the base class holds a non-empty customer ID;
            // otherwise the parameter is left out.
            if(!StringHelper.isNullOrEmpty(AppData.getInstance().getCustomerIDOnly())) {
                parameterMap.put("CustomerID", AppData.getInstance().getCustomerIDOnly());
            }

            // Runs when the POST completes. The dialog is dismissed first so that it never stays
            // on screen after either result.
            HttpClientHelper.volleyPOSTFormData(message, parameterMap, result -> {
                Log.d("Server", "On Pin Result");

                try {
                    if(dialog != null && dialog.isShowing()) {
                        Log.d("Server", "Dismiss Dialog");
                        dialog.dismiss();
                    }
                    // The normalised number is URL-decoded as UTF-8 before it reaches the
                    // listener.
                    String cell = URLDecoder.decode(cellNumber, "UTF-8");
                    String pinMessage = JSONHelper.getString(result.JSONObjectResult, "Message");
                    // A null Message, an empty one, or the literal text "null" all count as
                    // failure and show the booking error dialog instead of calling the listener.
                    if (pinMessage != null && !pinMessage.equals("null") && !pinMessage.isEmpty()) {
                        if(listener != null) {
                            listener.onReceivedPINMessageFromServer(cell, pinMessage);
                        }
                    } else {
                        new OpenItemAlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.error)).setMessage(activity.getResources().getString(R.string.booking_process_error)).setPrimaryAction(new OpenItemActionButton(activity.getResources().getString(R.string.ok), null)).create().show();
                    }
                } catch (Exception ex) {
                    // Exceptions while handling the reply show the error dialog only when the
                    // activity is not finishing or null.
                    if (!UIHelper.isFinishingOrNull(activity)) {
                        new OpenItemActionDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.error)).setMessage(activity.getResources().getString(R.string.booking_process_error)).setPrimaryAction(new OpenItemActionButton(activity.getResources().getString(R.string.ok), null)).create().show();
                    }
                }
            });
        } catch (Exception ex) {
            // Covers failures before the request is sent, such as in building the dialog or the
            // parameters.
            new OpenItemAlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.error)).setMessage(activity.getResources().getString(R.string.booking_process_error)).setPrimaryAction(new OpenItemActionButton(activity.getResources().getString(R.string.ok), null)).create().show();
        }
    }

    /**
     * Despite the constant names, these preference keys hold the Customer... text, which is also
     * the JSON key that parse reads.
     */
    private final static String c_MobileAppAdvancedBookingsNumberOfPeople = "CustomerMaxNumberOfPeople";
    public int getMobileAppAdvancedBookingsNumberOfPeople() {
        return AppPreferences.getInstance().getInt(c_MobileAppAdvancedBookingsNumberOfPeople, 0);
    }

    private final static String c_MobileAppAdvancedBookingsNumberOfMinors = "CustomerMaxNumberOfMinors";
    public int getMobileAppAdvancedBookingsNumberOfMinors() {
        return AppPreferences.getInstance().getInt(c_MobileAppAdvancedBookingsNumberOfMinors, 0);
    }

    /**
     * Backs the multi-entry PIN accessors. parse reads it as a boolean with a false default.
     */
    private final static String c_MobileAppAdvancedBookingsPermanentPins = "MobileAppAdvancedBookingsPermanentPins";
    public void setMobileAppAdvancedBookingsNumberOfPeople(int numberOfPeople) {
        AppPreferences.getInstance().putInt(c_MobileAppAdvancedBookingsNumberOfPeople, numberOfPeople);
    }

    public final static String c_TMTConfidenceThreshold = "TMTConfidenceThreshold";
    /**
     * Same positive-only rule as the photo confidence setter. Zero or less keeps the stored
     * threshold.
     */
    @Override
    public void setTMTConfidenceThreshold(int tmtConfidenceThreshold)
    {
        if(tmtConfidenceThreshold > 0) {
            AppPreferences.getInstance().putInt(c_TMTConfidenceThreshold, tmtConfidenceThreshold);
        }
    }

    @Override
    public int getTMTConfidenceThreshold()
    {
        // Returns 0 when the threshold was never stored.
        if(AppPreferences.getInstance().contains(c_TMTConfidenceThreshold)) {
            return AppPreferences.getInstance().getInt(c_TMTConfidenceThreshold, 0);
        }
        return 0;
    }

    @Override
    public void setIsSupervisor(boolean value)
    {
        AppPreferences.getInstance().putBoolean(c_IsSupervisor, value);
    }

    @Override
    public boolean getIsSupervisor()
    {
        // Defaults to false. parse may write it twice, first from the boolean read and then from
        // the string read.
        return AppPreferences.getInstance().getBoolean(c_IsSupervisor, false);
    }

    public void setMobileAppAdvancedBookingsNumberOfMinors(int numberOfMinors) {
        AppPreferences.getInstance().putInt(c_MobileAppAdvancedBookingsNumberOfMinors, numberOfMinors);
    }

    public void getPINMessageFromServer(final FragmentActivity activity, String phone, String comments, final Date date, final AppData.PINMessageListener listener){
        getPINMessageFromServer(activity, phone, comments, date, null, listener);
    }

    public void getPINMessageFromServer(final FragmentActivity activity, String phone, String comments, final Date date, final Date endDate, final AppData.PINMessageListener listener){
        getPINMessageFromServer(activity, phone, comments, date, endDate, false, listener);
    }

    /**
     * Held as a field so that the POST callback in createGroupJSONFromServer can dismiss it.
     */
    private ProgressDialog dialog;

    /**
     * Posts a visitors array to Cases/createGroupJSON for the selected case date and passes the
     * returned Message to the listener. Errors show the booking error dialog when the activity is
     * still usable.
     */
    public void createGroupJSONFromServer(final FragmentActivity activity, JSONArray visitors, final AppData.GroupJsonListener listener)
    {
        try{
            // Uses the case date chosen earlier. Without one it falls back to today in local time,
            // formatted as an ISO date only.
            Date dateOfCase = AppData.getInstance().selectedCaseDate;
            if(dateOfCase == null) {
                dateOfCase = DateHelper.getDateLocal(new Date());
            }
            String caseDate = DateHelper.getISODateOnlyFormatted(dateOfCase);

            dialog = new ProgressDialog(activity);
            dialog.setMessage(activity.getResources().getString(R.string.loading));
            dialog.show();

            // Builds the URL as base/Cases/createGroupJSON with the symptom "pre-book-Visitors"
            // and the Date as query parameters. APIHelper then appends its default parameters.
            Uri.Builder builder = Uri.parse(getBaseUrl()).buildUpon();
            builder.appendPath("Cases").appendPath("createGroupJSON");
            builder.appendQueryParameter("symptom", "pre-book-" + AppData.cVisitors);
            builder.appendQueryParameter("Date", caseDate);

            String url = APIHelper.appendDefaultParameters(builder);

            Map<String, Object> parameterMap = new HashMap<>();
            parameterMap.put("visitors", visitors);

            Log.i(TAG, "createGroupJSON: " + url);
            // Unlike getPINMessageFromServer, this sends the parameter map through
            // HttpClientHelper.POST, with the visitors entry holding the JSONArray itself.
            HttpClientHelper.POST(url, parameterMap, result -> {

                try {
                    if(dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    String bookCase = JSONHelper.getString(result.JSONObjectResult, "Message");
                    // As with the PIN reply, a missing, empty or "null" Message counts as failure.
                    if (bookCase != null && !bookCase.equals("null") && !bookCase.isEmpty()) {
                        if(listener != null) {
                            listener.onReceivedCreateGroupMessageFromServer(bookCase);
                        }
                    } else {
                        if (!UIHelper.isFinishingOrNull(activity)) {
                            new OpenItemActionDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.error)).setMessage(activity.getResources().getString(R.string.booking_process_error)).setPrimaryAction(new OpenItemActionButton(activity.getResources().getString(R.string.ok), null)).create().show();
                        }
                    }
                } catch (Exception ex) {
                    if (!UIHelper.isFinishingOrNull(activity)) {
                        new OpenItemActionDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.error)).setMessage(activity.getResources().getString(R.string.booking_process_error)).setPrimaryAction(new OpenItemActionButton(activity.getResources().getString(R.string.ok), null)).create().show();
                    }
                }
            });
        } catch (Exception ex) {
            if (!UIHelper.isFinishingOrNull(activity)) {
                new OpenItemAlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.error)).setMessage(activity.getResources().getString(R.string.booking_process_error)).setPrimaryAction(new OpenItemActionButton(activity.getResources().getString(R.string.ok), null)).create().show();
            }
        }
    }

    /**
     * Opens a WhatsApp chat for the number with the message pre-filled when the app is installed.
     * When it is not installed and an activity exists, it offers a store link after a short delay.
     * On unexpected errors it tries a plain text share to the same package.
     */
    public void sendWhatsApp(String message, String cellNumber, final Context context, final FragmentActivity activity) {
        // Double quotes are removed from the message before it is sent through either path.
        message = message.replace("\"","");
        try {
            boolean isWhatsAppInstalled = AccessControlApplication.isAppInstalled(cWHATSAPP_APP_ID);
            if(isWhatsAppInstalled) {
                // The country-code normalisation applies only on the installed path; the fallback
                // share never sets a number.
                cellNumber = StringHelper.fixMobileNumberCountryCode(cellNumber);
                // Uri.Builder encodes each query parameter, so spaces and symbols in the message
                // or number are escaped.
                Uri uri = Uri.parse("https://api.whatsapp.com/send").buildUpon().appendQueryParameter("phone", cellNumber).appendQueryParameter("text", message).build();

                try {
                    // Confirms the package through the PackageManager before launching.
                    // NameNotFoundException here shows the not-installed dialog and is recorded.
                    context.getPackageManager().getPackageInfo(cWHATSAPP_APP_ID, PackageManager.GET_ACTIVITIES);
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    // FLAG_ACTIVITY_NEW_TASK lets the context start the activity even when it is
                    // not an Activity.
                    sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sendIntent.setData(uri);
                    sendIntent.setPackage(cWHATSAPP_APP_ID);
                    context.startActivity(sendIntent);
                } catch (PackageManager.NameNotFoundException ex) {
                    if (!UIHelper.isFinishingOrNull(activity)) {
                        new OpenItemActionDialog.Builder(activity).setTitle(context.getResources().getString(R.string.error)).setMessage(context.getResources().getString(R.string.whatsapp_not_installed)).setPrimaryAction(new OpenItemActionButton(context.getResources().getString(R.string.ok), null)).create().show();
                    }
                    Crashlytics.getInstance().recordException(ex);
                }
            } else if(activity != null) {
                // The toast appears first; the dialog follows 1000 ms later on a Handler bound to
                // the current thread's Looper, so this path must run on a Looper thread.
                Toast.makeText(context, "Checking WhatsApp install status.", Toast.LENGTH_SHORT).show();

                new Handler().postDelayed(() -> {
                    final String error = context.getResources().getString(R.string.error);
                    final String message1 = context.getResources().getString(R.string.whatsapp_not_installed);

                    // The download button opens the store page for the WhatsApp package and then
                    // dismisses the dialog.
                    OpenItemActionButton primaryAction = new OpenItemActionButton("Download", (dialog, i) -> {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + cWHATSAPP_APP_ID));
                        context.startActivity(intent);
                        dialog.dismiss();
                    });

                    OpenItemActionButton secondaryAction = new OpenItemActionButton("Okay", (dialog, i) -> dialog.dismiss());

                    new OpenItemAlertDialog.Builder(activity).setTitle(error).setDrawable(R.drawable.warning_selected).hideDismiss().setMessage(message1).setPrimaryAction(primaryAction).setSecondaryAction(secondaryAction).create().show();
                }, 1000);
            } else {
                // Without an activity no dialog can be shown, so the missing app is only recorded.
                Crashlytics.getInstance().recordException(new Exception("WhatsApp not installed"));
            }
        } catch (Exception ex) {
            // Any other failure is handed to ExceptionHelper first. A share intent with the text
            // is then tried from the application context, and its own failure is handed over as
            // well.
            ExceptionHelper.handleException(context, ex);
            try {
                Intent whatsappIntent = new Intent();
                whatsappIntent.setAction(Intent.ACTION_SEND);
                whatsappIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, message);
                whatsappIntent.setType("text/plain");
                whatsappIntent.setPackage(cWHATSAPP_APP_ID);
                AccessControlApplication.getAppContext().startActivity(whatsappIntent);
            } catch (Exception f) {
                ExceptionHelper.handleException(context, f);
            }
        }
    }

    /**
     * Opens an SMS composer addressed to the phone number with the message pre-filled, preferring
     * the device's default SMS app.
     */
    public void sendTextMessage(String message, String phone, Context context)
    {
        message = message.replace("\"","");
        try {
            // A leading plus is added only when needed. The same number then goes into the sms:
            // URI and the address extra.
            phone = StringHelper.prefixPhoneNumberWithPlusIfNeeded(phone);
            Uri uri = Uri.parse("sms:" + phone);
            Intent smsIntent = new Intent(Intent.ACTION_VIEW);
            smsIntent.setData(uri);
            // The message body is supplied both as EXTRA_TEXT and as the sms_body extra.
            smsIntent.putExtra(Intent.EXTRA_TEXT, message);
            smsIntent.putExtra("sms_body", message );
            smsIntent.putExtra("address", phone);
            smsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The action set here replaces ACTION_VIEW from the constructor, so the intent is
            // launched as ACTION_SENDTO with the sms: data.
            smsIntent.setAction(Intent.ACTION_SENDTO);
            // When no default SMS package is reported, the intent is left unrestricted and the
            // system picks the handler.
            String myPackageName = Telephony.Sms.getDefaultSmsPackage(context);
            if (myPackageName !=null)
                smsIntent.setPackage(myPackageName);

            AccessControlApplication.getAppContext().startActivity(smsIntent);
        } catch (ActivityNotFoundException ex) {
            // This handler treats the context as a FragmentActivity in order to show the not-found
            // dialog.
            FragmentActivity activity = (FragmentActivity) context;
            if (!UIHelper.isFinishingOrNull(activity)) {
                new OpenItemActionDialog.Builder(activity).setTitle(context.getResources().getString(R.string.sms_app_not_found)).setMessage(context.getResources().getString(R.string.sms_app_not_found_message)).setPrimaryAction(new OpenItemActionButton("Okay", (dialog, i) -> dialog.dismiss())).create().show();
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(context, ex);
        }
    }

    /**
     * Posts a deletion with a Reason field. MessageFormat joins the base URL directly to the path,
     * so the base must end with a slash; for example, base ".../api/" and case 42 give
     * ".../api/Cases/Delete/42".
     */
    public void deleteCase(String caseId, String reason, HttpRequestAsyncTask.HttpResponseDelegate delegate) {
        String urlString = MessageFormat.format("{0}Cases/Delete/{1}", getBaseUrl(), caseId);

        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("Reason", reason);

        Log.i(TAG + ".deleteCase", urlString);
        HttpClientHelper.POST(urlString, parameterMap, delegate);
    }

    public void updateCase(String caseId, String reason, String symptom, HttpRequestAsyncTask.HttpResponseDelegate delegate) {
        // The update goes to base/cases/UpdateCase/ with the default API parameters plus CaseId,
        // sent as form data.
        String urlString = MessageFormat.format("{0}cases/UpdateCase/", getBaseUrl());
        Map<String, String> parameterMap = APIHelper.getDefaultParameters();
        parameterMap.put("CaseId", caseId);

        if(!StringHelper.isNullOrEmpty(symptom)) {
            symptom.contains("pre-book");
            parameterMap.put("PurposeOfVisit", "SleepOver");
        }

        Log.i(TAG + ".updateCase", urlString);
        HttpClientHelper.volleyPOSTFormData(urlString, parameterMap, delegate);
    }

    /**
     * Convenience overload that deletes with an empty reason.
     */
    public void deleteCase(String caseId, HttpRequestAsyncTask.HttpResponseDelegate delegate) {
        this.deleteCase(caseId, "", delegate);
    }

    /**
     * Maps the selected booking button ID to a category name. Any other value, including the 0
     * left by clearSelectedBooking, gives "Events".
     */
    private String getBookingType() {
        if (this.selectedQuickBooking == R.id.btnBookingsContractors) {
            return AppData.cContractors;
        } else if (this.selectedQuickBooking == R.id.btnBookingsVisitors) {
            return AppData.cVisitors;
        } else if (this.selectedQuickBooking == R.id.btnBookingsPedestrians) {

            return AppData.cPedestrian;
        } else if(this.selectedQuickBooking == R.id.btnBookingsGolf) {

            return AppData.cGolf;
        }

        return "Events";
    }

    /**
     * Booking selection shared between screens through the singleton. clearSelectedBooking resets
     * all four fields together.
     */
    public int selectedQuickBooking;
    public String selectedPersonName;
    public Date selectedCaseDate;
    private String selectedPhoneNumber;
    /**
     * Null becomes ""; otherwise the number is normalised, so the getter never returns null after
     * this call.
     */
    public void setSelectedPhoneNumber(String phoneNumber)
    {
        if(phoneNumber == null) {
            selectedPhoneNumber = "";
        }
        else {
            selectedPhoneNumber = StringHelper.fixMobileNumber(phoneNumber);
        }
    }
    public String getSelectedPhoneNumber()
    {
        return selectedPhoneNumber;
    }
    public void clearSelectedBooking()
    {
        this.selectedQuickBooking = 0;
        this.selectedPhoneNumber = "";
        this.selectedPersonName = "";
        this.selectedCaseDate = null;
    }

    /**
     * Picks one number from a picked contact. It tries phone slots 4, 1, 3 and 7 in that order,
     * then the first non-empty key of the contact's phone map. A null contact gives "". When every
     * slot and the map are empty, the last slot read is returned.
     */
    public static String getNumberForContactPickerContact(Contact contact) {
        if(contact == null) {
            return "";
        }

        String number = contact.getPhone(4);
        if(StringHelper.isNullOrEmpty(number)) {
            number = contact.getPhone(1);
        }

        if(StringHelper.isNullOrEmpty(number)) {
            number = contact.getPhone(3);
        }

        if(StringHelper.isNullOrEmpty(number)) {
            number = contact.getPhone(7);
        }

        if(StringHelper.isNullOrEmpty(number)) {

            // The map's keys are used as numbers, and the loop stops at the first non-empty one in
            // the map's iteration order.
            for (String key : contact.getMapPhone().keySet()) {
                number = key;

                if (!StringHelper.isNullOrEmpty(number)) {
                    break;
                }
            }
        }

        return number;
    }

    private final static String c_personIdentifier = "PersonIdentifier";
    /**
     * Stores only the masked form produced by getMaskedPersonIdentifier. The unmasked value is not
     * kept by this class.
     */
    public void setPersonIdentifier(String encyptedPersonIdentifier)
    {
        String maskedPersonIdentifier = getMaskedPersonIdentifier(encyptedPersonIdentifier);

        AppPreferences.getInstance().putString(c_MaskedPersonalIdentifier, maskedPersonIdentifier);
    }

    private final String c_MobileAppFacialSelfEnrol = "MobileAppFacialSelfEnrol";
    /**
     * Facial self-enrolment is enabled by default; parse overwrites it only when the key is
     * present.
     */
    public boolean getMobileAppFacialSelfEnrol() {
        return AppPreferences.getInstance().getBoolean(c_MobileAppFacialSelfEnrol, true);
    }
    public void setMobileAppFacialSelfEnrol(boolean enabled) {
        AppPreferences.getInstance().putBoolean(c_MobileAppFacialSelfEnrol, enabled);
    }

    private final String c_MaskedPersonalIdentifier = "c_MaskedPersonalIdentifier";
    /**
     * Returns the masked identifier stored by setPersonIdentifier, or "" when none is stored.
     */
    public String getPersonalIdentifier()
    {
        return AppPreferences.getInstance().getString(c_MaskedPersonalIdentifier, "");
    }

    private boolean _isMobileAppNFC = false;
    /**
     * The flag is stored and mirrored here. parse sets it to true only when an NFC encryption key
     * is present.
     */
    public void setMobileAppNFC(boolean isMobileAppNFC) {
            _isMobileAppNFC = isMobileAppNFC;
            AppPreferences.getInstance().putBoolean("AppStateMobileAppNFC", isMobileAppNFC);
    }

    /**
     * Kept in memory only and not persisted, so it is empty after a restart until parse supplies
     * it again.
     */
    private String NFCAccessPointEncryptionKey;
    @Override
    public void setNFCAccessPointEncryptionKey(String key) {
        NFCAccessPointEncryptionKey = key;
    }

    @Override
    public String getNFCAccessPointEncryptionKey() {
        return NFCAccessPointEncryptionKey;
    }

    /**
     * Also memory-only. parse sets it only when the configuration has a non-empty value, so an
     * earlier value survives a configuration without tags.
     */
    private String AccessTags;
    public void setAccessTags(String tags) {
        AccessTags = tags;
    }

    public String getAccessTags() {
        return AccessTags;
    }

    public void setContactNotificationEmail(String email) {
        contactNotificationEmail = email;
        AppPreferences.getInstance().putString("ContactNotificationEmail", email);
    }
    /**
     * A non-empty in-memory email wins; otherwise the stored value is returned, with "" as the
     * default.
     */
    public String getContactNotificationEmail() {
        if(!StringHelper.isNullOrEmpty(contactNotificationEmail)) {
            return contactNotificationEmail;
        }

        return AppPreferences.getInstance().getString("ContactNotificationEmail", "");
    }

    public void setEmailNotificationPreference(Boolean isEmailEnabled) {
        notificationPreference = isEmailEnabled;
        AppPreferences.getInstance().putBoolean("ContactEmailNotificationPreference", notificationPreference);
    }

    /**
     * The in-memory preference is used when set. Otherwise the stored value applies, defaulting to
     * true. parse always sets it, using true when the server omits it.
     */
    public Boolean getEmailNotificationPreference() {
        if(notificationPreference != null) {
            return notificationPreference;
        }

        return AppPreferences.getInstance().getBoolean("ContactEmailNotificationPreference", true);
    }

    public void setMobileAppRemoteBTProximity(boolean proximity) {
        AppPreferences.getInstance().putBoolean("MobileAppRemoteBTProximity", proximity);
    }

    public boolean getMobileAppRemoteBTProximity() {
        // Bluetooth proximity defaults to enabled.
        return AppPreferences.getInstance().getBoolean("MobileAppRemoteBTProximity", true);
    }

    public void setMobileAppPreBookGolf(boolean enable) {
        AppPreferences.getInstance().putBoolean("MobileAppPreBookGolf", enable);
    }

    public boolean getMobileAppPreBookGolf() {
        return AppPreferences.getInstance().getBoolean("MobileAppPreBookGolf", false);
    }

    public boolean getMobileAppRemoteScanCheckIn() {
        return AppPreferences.getInstance().getBoolean("MobileAppRemoteScanCheckIn", false);    }

    public void setMobileAppRemoteScanCheckIn(boolean value) {
        AppPreferences.getInstance().putBoolean("MobileAppRemoteScanCheckIn", value);
    }

    public boolean getMobileAppRemoteAuth() {
        return AppPreferences.getInstance().getBoolean("MobileAppRemoteAuth", false);    }

    public void setMobileAppRemoteAuth(boolean value) {
        AppPreferences.getInstance().putBoolean("MobileAppRemoteAuth", value);
    }

    private boolean isFirstFineLocationPermissionRequest() {
        return AppPreferences.getInstance().getBoolean(c_isFirstFineLocationPermissionRequest, true);
    }

    /**
     * Preference keys that record whether each runtime permission has been requested before.
     */
    private static final String c_hasRequestedCameraPermission = "hasRequestedCameraPermission";
    private static final String c_hasRequestedStorageReadPermission = "hasRequestedStorageReadPermission";
    private static final String c_hasRequestedStorageWritePermission = "hasRequestedStorageReadPermission";
    private static final String c_hasRequestedFineLocationPermission = "hasRequestedFineLocationPermission";
    private static final String c_hasRequestedAudioRecordPermission = "hasRequestedAudioRecordPermission";
    private static final String c_hasRequestedCallPhonePermission = "hasRequestedCallPhonePermission";
    private static final String c_isFirstFineLocationPermissionRequest = "isFirstFineLocationPermissionRequest";
    private static final String c_hasRequestedBluetoothConnectPermission = "c_hasRequestedBluetoothConnectPermission";

    /**
     * Returns the stored request flag for known permissions and false for any other permission.
     * Both storage permissions use the same flag, so a request recorded for one also reads true
     * for the other.
     */
    public boolean hasRequestedPermission(String permission) {
        boolean isRequested = false;
        switch (permission) {
            case Manifest.permission.CALL_PHONE:
                isRequested = AppPreferences.getInstance().getBoolean(c_hasRequestedCallPhonePermission, false);
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                isRequested = AppPreferences.getInstance().getBoolean(c_hasRequestedFineLocationPermission, false);
                break;
            case Manifest.permission.BLUETOOTH_CONNECT:
                isRequested = AppPreferences.getInstance().getBoolean(c_hasRequestedBluetoothConnectPermission, false);
                break;
            case Manifest.permission.RECORD_AUDIO:
                isRequested = AppPreferences.getInstance().getBoolean(c_hasRequestedAudioRecordPermission, false);
                break;
            case Manifest.permission.CAMERA:
                isRequested = AppPreferences.getInstance().getBoolean(c_hasRequestedCameraPermission, false);
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                isRequested = AppPreferences.getInstance().getBoolean(c_hasRequestedStorageReadPermission, false);
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                isRequested = AppPreferences.getInstance().getBoolean(c_hasRequestedStorageReadPermission, false);
                break;
        }

        return isRequested;
    }

    /**
     * Marks a permission as requested. Unknown permission strings are ignored without error.
     */
    public void permissionRequested(String permission) {
        switch (permission) {
            case Manifest.permission.CALL_PHONE:
                AppPreferences.getInstance().putBoolean(c_hasRequestedCallPhonePermission, true);
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                AppPreferences.getInstance().putBoolean(c_hasRequestedFineLocationPermission, true);
                break;
            case Manifest.permission.BLUETOOTH_CONNECT:
                AppPreferences.getInstance().putBoolean(c_hasRequestedBluetoothConnectPermission, true);
                break;
            case Manifest.permission.RECORD_AUDIO:
                AppPreferences.getInstance().putBoolean(c_hasRequestedAudioRecordPermission, true);
                break;
            case Manifest.permission.CAMERA:
                AppPreferences.getInstance().putBoolean(c_hasRequestedCameraPermission, true);
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                AppPreferences.getInstance().putBoolean(c_hasRequestedStorageReadPermission, true);
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                AppPreferences.getInstance().putBoolean(c_hasRequestedStorageReadPermission, true);
                break;
        }
    }

    /**
     * Like the single-argument version, but writes the given value, so a flag can also be cleared.
     */
    public void permissionRequested(String permission, boolean isRequested) {
        switch (permission) {
            case Manifest.permission.CALL_PHONE:
                AppPreferences.getInstance().putBoolean(c_hasRequestedCallPhonePermission, isRequested);
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                AppPreferences.getInstance().putBoolean(c_hasRequestedFineLocationPermission, isRequested);
                break;
            case Manifest.permission.BLUETOOTH_CONNECT:
                AppPreferences.getInstance().putBoolean(c_hasRequestedBluetoothConnectPermission, isRequested);
                break;
            case Manifest.permission.RECORD_AUDIO:
                AppPreferences.getInstance().putBoolean(c_hasRequestedAudioRecordPermission, isRequested);
                break;
            case Manifest.permission.CAMERA:
                AppPreferences.getInstance().putBoolean(c_hasRequestedCameraPermission, isRequested);
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                AppPreferences.getInstance().putBoolean(c_hasRequestedStorageReadPermission, isRequested);
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                AppPreferences.getInstance().putBoolean(c_hasRequestedStorageReadPermission, isRequested);
                break;
        }
    }

    /**
     * Support text and number are loaded from preferences only while the fields are null, with ""
     * as the default.
     */
    private String mobileAppSupportDesc = null;
    public void setMobileAppSupportDesc(String memo) {
        mobileAppSupportDesc = memo;

        AppPreferences.getInstance().putString("MobileAppSupportDesc", mobileAppSupportDesc);
    }

    private String mobileAppSupportNumber = null;
    public static final String c_MobileAppProspectiveVisitorDetailRequired = "MobileAppProspectiveVisitorDetailRequired";
    private Boolean mobileAppProspectiveVisitorDetailRequired;

    public void setMobileAppProspectiveVisitorDetailRequired(boolean value)
    {
        mobileAppProspectiveVisitorDetailRequired = value;
        AppPreferences.getInstance().putBoolean(c_MobileAppProspectiveVisitorDetailRequired, value);
    }

    /**
     * The boxed field is null until first use. The stored value, defaulting to false, is then
     * cached for the rest of the process unless the setter changes it.
     */
    public boolean getMobileAppProspectiveVisitorDetailRequired()
    {
        if(mobileAppProspectiveVisitorDetailRequired == null) {
            mobileAppProspectiveVisitorDetailRequired = AppPreferences.getInstance().getBoolean(c_MobileAppProspectiveVisitorDetailRequired, false);
        }

        return mobileAppProspectiveVisitorDetailRequired;

    }

    public String getMobileAppSupportDesc() {
        if(mobileAppSupportDesc == null) {
            mobileAppSupportDesc = AppPreferences.getInstance().getString("MobileAppSupportDesc", "");
        }
        return mobileAppSupportDesc;
    }

    public void setMobileAppSupportNumber(String number) {
        mobileAppSupportNumber = number;

        AppPreferences.getInstance().putString("MobileAppSupportNumber", mobileAppSupportNumber);
    }

    public String getMobileAppSupportNumber() {
        if(mobileAppSupportNumber == null) {
            mobileAppSupportNumber = AppPreferences.getInstance().getString("MobileAppSupportNumber", "");
        }
        return mobileAppSupportNumber;
    }

    /**
     * Replaces every stored access contract in one Realm transaction: existing rows are deleted,
     * then each parsed entry is copied in. An empty array therefore clears the table. An entry
     * that fails to parse is recorded and skipped without aborting the others.
     */
    public void setAccessContracts(JSONArray contracts) {
        try {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(r -> {
                // Deleting before copying means contracts missing from the new array do not
                // survive, and copies do not collide with old rows.
                r.delete(AccessContracts.class);
                for (int i = 0; i < contracts.length(); i++) {
                    try {
                        AccessContracts contract = AccessContracts.Parse(contracts.getJSONObject(i));
                        // AccessContracts.Parse may return null, and such entries are skipped.
                        if (contract != null) {
                            r.copyToRealm(contract);
                        }
                    } catch (JSONException e) {
                        Crashlytics.getInstance().recordException(e);
                    }
                }
            });

            // The Realm instance from getDefaultInstance is closed after the transaction.
            realm.close();
        } catch (Exception e) {
            Crashlytics.getInstance().log(e.getMessage());
        }
    }

    /**
     * Upserts each visitor type in its own transaction with copyToRealmOrUpdate. Types already
     * stored but missing from the array are kept, and a malformed entry is recorded and skipped.
     */
    public void setVisitorTypes(JSONArray visitorTypes) {
        Realm r = Realm.getDefaultInstance();
        for (int i = 0; i < visitorTypes.length(); i++) {
            try {
                final VisitorTypeContract visitorType = JSONVisitorType.Parse(visitorTypes.getJSONObject(i));
                r.executeTransaction(r1 -> r1.copyToRealmOrUpdate(visitorType));
            } catch (JSONException e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        r.close();
    }

    /**
     * Updates the in-memory location first and then persists it under "Location", the same text as
     * CONFIG_LOCATION.
     */
    public void setActiveLocation(String location) {
        this.location = location;
        AppPreferences.getInstance().putString("Location", this.location);
    }

    private String location;
    /**
     * A non-null in-memory value, even "", is returned without consulting preferences.
     */
    public String getActiveLocation() {
        if(location != null) {
            return location;
        }

        return AppPreferences.getInstance().getString("Location", "");
    }

    public void setRemoteScanPasscodeMandatory(boolean enabled) {
        mRemoteScanningPasscodeMandatory = enabled;

        AppPreferences.getInstance().putBoolean(CONFIG_SETTINGS_PASSCODE_REMOTE_SCAN, enabled);
    }

    public boolean getRemoteScanPasscodeMandatory() {

        // Reads only the stored value, defaulting to true, so the passcode is mandatory for remote
        // scanning unless the server says otherwise.
        return AppPreferences.getInstance().getBoolean(CONFIG_SETTINGS_PASSCODE_REMOTE_SCAN, true);
    }
    private Boolean mRemoteScanningPasscodeMandatory = null;

    /**
     * Empty or null versions are ignored, so a configuration without a minimum version keeps the
     * last stored one.
     */
    public void setMobileAppMinimumVersion(String mobileAppMinimumAppVersion) {

        if(!StringHelper.isNullOrEmpty(mobileAppMinimumAppVersion)) {
            AppData.this.mobileAppMinimumAppVersion = mobileAppMinimumAppVersion;
            AppPreferences.getInstance().putString(CONFIG_MINIMUM_APP_VERSION, AppData.this.mobileAppMinimumAppVersion);
        }
    }

    /**
     * Same rule as the other minimum-version setter: only non-empty values replace the stored
     * version.
     */
    public void setMobileAppHuaweiMinimumVersion(String mobileAppMinimumAppVersion) {
        if(!StringHelper.isNullOrEmpty(mobileAppMinimumAppVersion)) {
            AppPreferences.getInstance().putString(CONFIG_MINIMUM_APP_HUAWEI_VERSION, mobileAppMinimumAppVersion);
        }
    }


    public String getMobileAppMinimumAppVersion() {
        // Loaded lazily with "" as the default. The setter refreshes the field together with
        // preferences.
        if(mobileAppMinimumAppVersion == null) {
            mobileAppMinimumAppVersion = AppPreferences.getInstance().getString(CONFIG_MINIMUM_APP_VERSION, "");
        }

        return mobileAppMinimumAppVersion;
    }
    private String mobileAppMinimumAppVersion = null;

    public String getMobileAppHuaweiMinimumVersion() {
        return AppPreferences.getInstance().getString(CONFIG_MINIMUM_APP_HUAWEI_VERSION, "");
    }

    private String mobileAppAdvancedBookingsMultiEntryPins = null;
    /**
     * Reads the flag stored under the permanent-pins key, with a false default.
     */
    public boolean getMobileAppAdvancedBookingsMultiEntryPins() {
        return AppPreferences.getInstance().getBoolean(c_MobileAppAdvancedBookingsPermanentPins, false);
    }

    public static final String c_MemberProfilePictureGuid = "PhotoGuid";
    /**
     * Stores the profile picture GUID from the configuration. parse calls this only for non-empty
     * values.
     */
    public void setMemberProfilePictureGuid(String guid) {
        Log.d("ProfilePicture", "Guid: " + guid);
        AppPreferences.getInstance().putString(c_MemberProfilePictureGuid, guid);
    }

    public String getMemberProfilePictureGuid() {
        return AppPreferences.getInstance().getString(c_MemberProfilePictureGuid, "");
    }

    public void setMobileAppAdvancedBookingsMultiEntryPins(boolean _isMobileAppAdvancedBookingsPermanentPins) {
        AppPreferences.getInstance().putBoolean(c_MobileAppAdvancedBookingsPermanentPins, _isMobileAppAdvancedBookingsPermanentPins);
    }

    public void setMobileAppMaintainVehicles(boolean enabled) {
        AppPreferences.getInstance().putBoolean(CONFIG_SETTINGS_MAINTAIN_VEHICLES, enabled);
    }
    public void setMobileAppMaintainLocation(boolean enabled) {
        AppPreferences.getInstance().putBoolean(CONFIG_SETTINGS_MAINTAIN_LOCATION, enabled);
    }

    public static final String c_MobileAppAdvancedBookingsTitle = "MobileAppAdvancedBookingsTitle";
    public void setMobileAppAdvancedBookingsTitle(String value)
    {
        AppPreferences.getInstance().putString(c_MobileAppAdvancedBookingsTitle, value);
    }

    public String getMobileAppAdvancedBookingsTitle() {
        return AppPreferences.getInstance().getString(c_MobileAppAdvancedBookingsTitle, "");
    }

    public boolean getMobileAppMaintainVehicles() {
        return AppPreferences.getInstance().getBoolean(CONFIG_SETTINGS_MAINTAIN_VEHICLES, false);
    }

    public boolean getMobileAppMaintainLocation() {
        return AppPreferences.getInstance().getBoolean(CONFIG_SETTINGS_MAINTAIN_LOCATION, false);
    }

    // region Vaccination Certificate Display
    public static final String c_VaccinationCertificateDisplay = "VaccinationCertificateDisplay";
    public void setVaccinationCertificateDisplay(String value) {
        AppPreferences.getInstance().putString(c_VaccinationCertificateDisplay, value);
    }
    public String getVaccinationCertificateDisplay() {
        // Falls back to the built-in prompt both when the key is missing and when the stored text
        // is empty.
        String value = AppPreferences.getInstance().getString(c_VaccinationCertificateDisplay, "Upload Your Vaccination Certificate");
        if(!StringHelper.isNullOrEmpty(value)) {
            return value;
        }

        return "Upload Your Vaccination Certificate";
    }
    // endregion

    // region Medical Aid Certificate Display
    public static final String c_MedicalAidCertificateDisplay = "MedicalAidCertificateDisplay";
    public void setMedicalAidCertificateDisplay(String value) {
        AppPreferences.getInstance().putString(c_MedicalAidCertificateDisplay, value);
    }
    public String getMedicalAidCertificateDisplay() {
        // Same fallback rule as the vaccination text, with its own built-in prompt.
        String value = AppPreferences.getInstance().getString(c_MedicalAidCertificateDisplay, "Add Your Medical Aid Certificate");
        if(!StringHelper.isNullOrEmpty(value)) {
            return value;
        }

        return "Add Your Medical Aid Certificate";
    }
    // endregion

    public static final String c_AccessControlAppDisabledMessage = "AccessControlAppDisabledMessage";
    /**
     * JSON key for the PIN length. parse applies it only when it is present.
     */
    public static final String c_AccessControlPinLength = "AccessControlPinLength";
    public static final String c_LinkedToCustomers = "LinkedToCustomers";

    /**
     * Applies one server configuration JSON to the stored settings in a fixed order, then starts
     * the checkpoint access query. Keys read with getString throw JSONException when missing,
     * which stops the parse at that point. Settings applied before then remain stored.
     */
    public void parse(JSONObject result) throws JSONException {
        Log.d("AppDataConfiguration", "Parsing configuration");

        // The service base URL is read first and is required. A configuration without it changes
        // nothing below.
        setServiceBaseUrl(result.getString(CONFIG_OPEN_ITEM_SERVICE_BASE_URL));

        Log.d(TAG, "Set Client Config Key");
        // Passes the resolved client key on to the OpenItemData singleton so that shared code sees
        // the same value.
        if (!StringHelper.isNullOrEmpty(getClientConfigKey())) {
            Log.d(TAG, "ClientConfigKey: " + getClientConfigKey());
            OpenItemData.getInstance().setClientConfigKey(getClientConfigKey());
        }

        // Contact name, address, location and principal telephone number are required keys; a
        // missing one throws here.
        setMemberName(result.getString(AppData.CONFIG_CONTACT_NAME));
        setCustomerAddress(result.getString(AppData.CONFIG_CUSTOMER_ADDRESS));
        setMemberLocation(result.getString(AppData.CONFIG_LOCATION));
        setPrincipalPanicNr(result.getString(AppData.CONFIG_PRINCIPAL_TEL_NO));

        // Optional string fields are read through JSONHelper.getStringHackNotNull and always
        // written, replacing earlier values.
        setMobileAppProspectiveVisitorName(JSONHelper.getStringHackNotNull(result, c_ProspectiveVisitorName));
        setExternalID(JSONHelper.getStringHackNotNull(result, "ExternalID"));
        setExternalClientID(JSONHelper.getStringHackNotNull(result, "ExternalClientID"));

        try {
            setCompany(JSONHelper.getStringHackNotNull(result, "Company"));
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        setPrincipalID(JSONHelper.getStringHackNotNull(result, AppData.CONFIG_PRINCIPAL_ID));
        setPrincipalLocation(JSONHelper.getStringHackNotNull(result, AppData.CONFIG_PRINCIPAL_LOCATION));

        // -1 is passed as the default when the memory thresholds are absent.
        setMemoryHeapLowThreshold(JSONHelper.getInteger(result, "MemoryHeapLowThreshold", -1));
        setMemoryUsedHeapThreshold(JSONHelper.getInteger(result, "MemoryUsedHeapThreshold", -1));
        // Only the has-guarded keys leave their previous stored values when absent; unguarded
        // setters below always overwrite.
        if(result.has(c_AccessControlPinLength)) {
            setPinLength(result.getInt(c_AccessControlPinLength));
        }

        // A missing or empty banner URL explicitly stores "", which turns shouldShowBannerImage
        // off.
        String tmpBannerImageURL = JSONHelper.getString(result, AppData.CONFIG_SETTINGS_BANNER_URL);
        if (!StringHelper.isNullOrEmpty(tmpBannerImageURL)) {
            setBannerImageURL(tmpBannerImageURL);
        } else {
            setBannerImageURL("");
        }

        String string = null;
        String BannerTargetUrl = "MobileAppPromotionalBannerTarget";
        // The assignment inside the condition reads the value once and reuses it, and an absent
        // target stores "". The same pattern follows for the SOS message, the user manual and the
        // indemnity URL.
        if (!StringHelper.isNullOrEmpty(string = JSONHelper.getString(result, BannerTargetUrl))) {
            setBannerTargetURL(string);
        } else {
            setBannerTargetURL("");
        }

        string = null;
        String SOSUrl = "MobileAppSOSAdvancedFeatureMessage";
        if (!StringHelper.isNullOrEmpty(string = JSONHelper.getString(result, SOSUrl))) {
            AppData.getInstance().setSOSAdvancedFeatureMessage(string);
        } else {
            AppData.getInstance().setSOSAdvancedFeatureMessage("");
        }

        string = null;
        String userManualUrl = "MobileAppAndroidUserManual";
        if (!StringHelper.isNullOrEmpty(string = JSONHelper.getString(result, userManualUrl))) {
            AppData.getInstance().setMobileAppAndroidUserManual(string);
        } else {
            AppData.getInstance().setMobileAppAndroidUserManual("");
        }

        Boolean isIndemnity = JSONHelper.getBoolean(result, "Indemnity", false);
        AppData.getInstance().setIndemnity(isIndemnity);

        string = null;
        String indemnityUrl = "BiometricAccessIndemnityUrl";
        if(!StringHelper.isNullOrEmpty(string = JSONHelper.getString(result, indemnityUrl))) {
            AppData.getInstance().setBiometricAccessIndemnityUrl(string);
        } else {
            AppData.getInstance().setBiometricAccessIndemnityUrl("");
        }

        AppData.getInstance().setMobileAppHomePage(JSONHelper.getBoolean(result, "MobileAppHomePage", false));
        // These module flags are always written, using the JSONHelper default or the stated
        // default when the key is absent.
        setMobileAppPreBook(JSONHelper.getBoolean(result, CONFIG_MODULE_PRE_BOOK));
        setMobileAppCollectionsDeliveries(JSONHelper.getBoolean(result, c_MobileAppCollectionsDeliveries, false));
        setMobileAppRegularDetailSegue(JSONHelper.getBoolean(result, c_MobileAppRegularDetailSegue, false));
        setMobileAppPasscodeMandatory(JSONHelper.getBoolean(result, c_MobileAppPasscodeMandatory, false));
        setMobileAppMobileAdvancedBookings(JSONHelper.getBoolean(result, c_MobileAppMobileAdvancedBookings, false));
        // Stored as received. The min and max getters split it later and fall back to 0 when it
        // does not have exactly two parts.
        setMobileAppGroupBookingsMinMax(JSONHelper.getString(result, CONFIG_BOOKINGS_GROUP_BOOKINGS));

        // From here a run of has-guarded settings is applied. A key missing from the configuration
        // keeps whatever was stored before.
        if(result.has(c_TMTConfidenceThreshold)) {
            setTMTConfidenceThreshold(JSONHelper.getInteger(result, c_TMTConfidenceThreshold, 0));
        }

        if(result.has(c_CheckpointCameraUrlEnabled)) {
            setCheckpointCameraUrlEnabled(JSONHelper.getBoolean(result, c_CheckpointCameraUrlEnabled, false));
        }

        if(result.has(c_CheckpointCameraFacialUrlEnabled)) {
            setCheckpointCameraFacialUrlEnabled(JSONHelper.getBoolean(result, c_CheckpointCameraFacialUrlEnabled, false));
        }

        if(result.has("BogusContactNumbers")) {
            setBogusContactNumbers(JSONHelper.getString(result, "BogusContactNumbers"));
        }

        // First write of the supervisor flag. The string read of the same key further down
        // replaces it when the value is present and not "null".
        if(result.has(c_IsSupervisor)) {
            setIsSupervisor(JSONHelper.getBoolean(result, c_IsSupervisor, false));
        }

        if(result.has(c_MobileAppAdvancedBookingsNumberOfPeople)) {
            setMobileAppAdvancedBookingsNumberOfPeople(JSONHelper.getInteger(result, c_MobileAppAdvancedBookingsNumberOfPeople, 0));
        }

        if(result.has("SIPFailOverToSIM")) {
            setMobileAppSIPFailOverToSIM(JSONHelper.getBoolean(result, "SIPFailOverToSIM", true));
        }

        if (result.has(c_MobileAppRemoteAccessContractsVisible)) {
            setMobileAppRemoteAccessContractsVisible(JSONHelper.getBoolean(result, c_MobileAppRemoteAccessContractsVisible, true));
        }
        if (result.has(c_MobileAppFacialSelfEnrolRequirePersonIdentifier)) {
            setMobileAppFacialSelfEnrolRequirePersonIdentifier(JSONHelper.getBoolean(result, c_MobileAppFacialSelfEnrolRequirePersonIdentifier, false));
        }
        if (result.has(c_MobileAppScanPersonIdentifier)) {
            setMobileAppScanPersonIdentifier(JSONHelper.getBoolean(result, c_MobileAppScanPersonIdentifier, true));
        }
        if (result.has(c_MobileAppEnterPersonIdentifier)) {
            setMobileAppEnterPersonIdentifier(JSONHelper.getBoolean(result, c_MobileAppEnterPersonIdentifier, true));
        }
        if (result.has(c_MobileAppPhotoPersonIdentifier)) {
            setMobileAppPhotoPersonIdentifier(JSONHelper.getBoolean(result, c_MobileAppPhotoPersonIdentifier, false));
        }

        // Uses the tri-state setter, so the key's value is passed as read by
        // JSONHelper.getBoolean.
        if(result.has(c_MobileAppPhotoConfidenceAboveThreshold)){
            setMobileAppPhotoConfidenceAboveThreshold(JSONHelper.getBoolean(result, c_MobileAppPhotoConfidenceAboveThreshold));
        }

        if(result.has(c_MobileAppPhotoConfidence)){
            setMobileAppPhotoConfidence(JSONHelper.getInteger(result, c_MobileAppPhotoConfidence, 0));
        }

        if(result.has(c_MobileAppAdvancedBookingsNumberOfMinors)) {
            setMobileAppAdvancedBookingsNumberOfMinors(JSONHelper.getInteger(result, c_MobileAppAdvancedBookingsNumberOfMinors, 0));
        }

        if(result.has(c_MobileAppMaintainVehiclesPlateRecognition)){
            setMobileAppMaintainVehiclesPlateRecognition(JSONHelper.getBoolean(result, c_MobileAppMaintainVehiclesPlateRecognition, true));
        }

        // A missing or empty identifier stores the masked form of "", replacing any identifier
        // stored earlier.
        if(result.has(c_personIdentifier) && !StringHelper.isNullOrEmpty(JSONHelper.getString(result, c_personIdentifier))) {
            setPersonIdentifier(JSONHelper.getString(result, c_personIdentifier));
        } else {
            setPersonIdentifier("");
        }

        if (result.has(AppData.c_MobileAppContractorsDisclaimer)) {
            String value = JSONHelper.getString(result, AppData.c_MobileAppContractorsDisclaimer);
            Log.d(TAG, "Contractors Disclaimer: " + value);
            setMobileAppContractorsDisclaimer(value);
        }

        if (result.has(AppData.c_MobileAppRemoteAuthDisclaimer)) {
            String value = JSONHelper.getString(result, AppData.c_MobileAppRemoteAuthDisclaimer);
            Log.d(TAG, "Remote Auth Disclaimer: " + value);
            setMobileAppRemoteAuthDisclaimer(value);
        }

        setMobileAppGroupBookingsDisclaimer(JSONHelper.getString(result, CONFIG_BOOKINGS_DISCLAIMER));
        setMobileAppInviteContact(JSONHelper.getBoolean(result, c_MobileAppInviteContact, true));
        setMobileAppInviteFuture(JSONHelper.getBoolean(result, c_MobileAppInviteFuture, true));
        setMobileAppInviteNumber(JSONHelper.getBoolean(result, c_MobileAppInviteNumber, true));

        // Failures reading the disabled message are recorded without stopping the parse.
        if(result.has(c_AccessControlAppDisabledMessage)) {
            try {
                setAppDisabledMessage(JSONHelper.getString(result,c_AccessControlAppDisabledMessage));
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        // Visitor pre-booking is written only when present, while contractors and pedestrians
        // below are always written from the JSONHelper result.
        if(result.has(AppData.c_MobileAppPreBookVisitors))
        {
            boolean module = JSONHelper.getBoolean(result, AppData.c_MobileAppPreBookVisitors);
            AppData.getInstance().setMobileAppPreBookVisitors(module);
        }

        boolean module = JSONHelper.getBoolean(result, AppData.c_MobileAppContractors);
        AppData.getInstance().setMobileAppContractors(module);

        module = JSONHelper.getBoolean(result, AppData.c_mobileAppPedestrians);
        AppData.getInstance().setMobileAppPedestrians(module);

        // Failures in reading or storing the permanent-pins flag are recorded and the parse
        // continues.
        try {
            module = JSONHelper.getBoolean(result, AppData.c_MobileAppAdvancedBookingsPermanentPins, false);
            Log.d("AdvancedBookings", "Permanent Pins: " + module);
            setMobileAppAdvancedBookingsMultiEntryPins(module);
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        // setMobileAppDefaultTab also runs setDefaultTab, so this step can change the remembered
        // tab. For example, a configured "LastSelected" keeps the user's stored tab.
        try {
            String value = JSONHelper.getString(result, AppData.c_MobileAppDefaultTab);
            Log.d("DefaultTab", "Default Tab: " + value);
            setMobileAppDefaultTab(value);
        } catch (Exception e) {
            Log.d("DefaultTab", "Exception: " + e);
            Crashlytics.getInstance().recordException(e);
        }

        // Regulars settings are always written. The maximum duration defaults to 365 when absent,
        // and its getter turns values of 0 or less into 365.
        setMobileAppRegulars(JSONHelper.getBoolean(result, CONFIG_MODULE_REGULARS));
        setMobileAppRegularsTabHidden(JSONHelper.getBoolean(result, c_MobileAppRegularsTabHidden));
        setMobileAppRegularsMaxDurationDays(JSONHelper.getInteger(result, "MobileAppRegularsMaxDurationDays", 365));

        setMobileAppRegularsTimePart(JSONHelper.getBoolean(result, c_MobileAppRegularsTimePart));
        setMobileAppRegularsApproval(JSONHelper.getBoolean(result, AppData.c_MobileAppRegularsApproval));
        hasBiometricVisitorSchedules(JSONHelper.getBoolean(result, c_HasBiometricVisitorSchedules));

        // The guarded facial settings below are each wrapped so that one bad value is recorded and
        // does not stop the parse.
        Log.d(TAG, "Has MobileAppFacialEnrolGallery: " + result.has(c_MobileAppFacialEnrolGallery));
        if(result.has(c_MobileAppFacialEnrolGallery)) {
            try {
                setMobileAppFacialEnrolGallery(JSONHelper.getBoolean(result, c_MobileAppFacialEnrolGallery));
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        if(result.has(AppData.c_MobileAppVisitorFacialSelfEnrol)) {
            try {
                setMobileAppVisitorFacialSelfEnrol(JSONHelper.getBoolean(result, AppData.c_MobileAppVisitorFacialSelfEnrol));
            } catch (Exception e) {
                Log.e(TAG, "Error parsing MobileAppFacialSelfEnrol: " + e);
            }
        }

        Log.d(TAG, "Has c_GuardAppFacialRegulars: " + result.has("GuardAppFacialRegulars"));
        if(result.has("GuardAppFacialRegulars")) {
            try {
                setGuardAppFacialRegulars(JSONHelper.getBoolean(result, "GuardAppFacialRegulars"));
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        Log.d(TAG, "Has c_GuardAppFacialRegularsVerification: " + result.has("GuardAppFacialRegularsVerification"));
        if(result.has("GuardAppFacialRegularsVerification")) {
            try {
                setGuardAppFacialRegularsVerification(JSONHelper.getBoolean(result, "GuardAppFacialRegularsVerification"));
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        Log.d(TAG, "Has c_GuardAppFacialRegularsByPin: " + result.has("GuardAppFacialRegularsByPin"));
        if(result.has("GuardAppFacialRegularsByPin")) {
            try {
                setGuardAppFacialRegularsByPin(JSONHelper.getBoolean(result, "GuardAppFacialRegularsByPin"));
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        // The SOS long-press setter runs after the SOS module setter and overwrites the field they
        // share, so the in-memory mirror ends up holding the long-press value.
        setMobileAppSOS(JSONHelper.getBoolean(result, CONFIG_MODULE_SOS));
        setMobileAppSOSLongPress(JSONHelper.getBoolean(result, AppData.CONFIG_SOS_LONG_PRESS, false));
        setMobileAppSOSMedicalNumber(JSONHelper.getStringHackNotNull(result, c_MobileAppSOSMedicalNumber));
        setMobileAppSOSEmergencyNumber(JSONHelper.getStringHackNotNull(result, c_MobileAppSOSEmergencyNumber));
        setMobileAppSOSRoadsideNumber(JSONHelper.getStringHackNotNull(result, c_MobileAppSOSRoadsideNumber));
        // Only a present, non-"null" value changes the SOS access flag; in that case "true", in
        // any letter case, enables it and anything else disables it.
        String isSOS = JSONHelper.getString(result, AppData.CONFIG_MODULE_PANIC);
        if (isSOS != null && !isSOS.equals("null")) {
            if ("true".equalsIgnoreCase(isSOS)) {
                Crashlytics.getInstance().log(Log.DEBUG,TAG, "This user is has access to Advanced Features: SOS");
                setIsSOS(true);
            } else {
                Crashlytics.getInstance().log(Log.DEBUG,TAG, "This user does not have access to Advanced Features: SOS");
                setIsSOS(false);
            }
        }

        if (result.has(AppData.c_MobileAppSOSUserManual)) {
            setMobileAppSOSUserManual(result.getString(AppData.c_MobileAppSOSUserManual));
        }

        // The rating flag is always written and gates shouldShowAppRating.
        setMobileAppRating(JSONHelper.getBoolean(result, AppData.CONFIG_SETTINGS_RATE_APP));
        setMobileAppFacialEnrol(JSONHelper.getBoolean(result, "MobileAppFacialEnrol"));

        boolean pullToRefresh = JSONHelper.getBoolean(result, "MobileAppPullResfresh", true);
        AppData.getInstance().setMobileAppPullRefresh(pullToRefresh);

        boolean networkActivityIndicator = JSONHelper.getBoolean(result, "MobileAppNetworkActivityIndicator", true);
        AppData.getInstance().setMobileAppNetworkActivityIndicator(networkActivityIndicator);

        // Identifiers are masked after 6 digits unless the server specifies another count.
        setMaskPersonIdentifierAfterDigits(JSONHelper.getInteger(result, CONFIG_SETTINGS_MASK_IDENTITY, 6));

        setMobileAppInbox(JSONHelper.getBoolean(result, CONFIG_MODULE_INBOX));
        setMobileAppSupportTickets(JSONHelper.getBoolean(result, CONFIG_MODULE_SUPPORT, false));

        // Support text and number are always written, including null when absent. The getters
        // reload from preferences only while their field is null.
        String supportDesc = JSONHelper.getString(result, CONFIG_SUPPORT_DESC);
        String supportNumber = JSONHelper.getString(result, CONFIG_SUPPORT_NUMBER);
        setMobileAppSupportDesc(supportDesc);
        setMobileAppSupportNumber(supportNumber);

        // Kept in a local variable because, with the work-list and voice-clearance flags, it
        // decides whether the scanner and SIP block below runs.
        boolean mobileAppScan = JSONHelper.getBoolean(result, CONFIG_MODULE_SCAN);
        setMobileAppScan(mobileAppScan);

        boolean mobileAppVoiceClearanceTab = JSONHelper.getBoolean(result, "MobileAppVoiceClearanceTab");
        setMobileAppVoiceClearanceTab(mobileAppVoiceClearanceTab);

        // Voice clearance calls default to 120 seconds when the server omits the limit.
        int mobileAppVoiceClearanceMaxDurationSeconds = JSONHelper.getInteger(result, CONFIG_VOICE_CLEARANCE_DURATION, 120);
        setMobileAppVoiceClearanceMaxDurationSeconds(mobileAppVoiceClearanceMaxDurationSeconds);

        setMobileAppRemote(JSONHelper.getBoolean(result, CONFIG_MODULE_REMOTE));
        setMobileAppRemoteReadOnly(JSONHelper.getBoolean(result, c_MobileAppRemoteReadOnly));

        boolean scanBarcode = JSONHelper.getBoolean(result, c_MobileAppRemoteScanBarcode);
        Log.d("Remotes", String.valueOf(scanBarcode));
        setMobileAppRemoteScanBarcode(scanBarcode);

        setMobileAppRemoteGPSProximity(JSONHelper.getBoolean(result, c_MobileAppRemoteGPSProximity));
        setMobileAppRemoteWifiProximity(JSONHelper.getString(result, c_MobileAppRemoteWifiProximity));

        // Remotes are replaced only when the configuration has a non-"null" value.
        String remotes = JSONHelper.getString(result, "Remotes");
        if (remotes != null && !remotes.equals("null")) {
            setRemotes(remotes);
        }

        setRemoteScanPasscodeMandatory(JSONHelper.getBoolean(result, CONFIG_SETTINGS_PASSCODE_REMOTE_SCAN));

        // A non-empty NFC key enables NFC, stores the key in the OpenItemData singleton and in
        // this instance's memory-only field. An empty key leaves NFC settings as they were.
        String encryptionKey = JSONHelper.getString(result, CONFIG_MODULE_NFC);
        if (!StringHelper.isNullOrEmpty(encryptionKey)) {
            setMobileAppNFC(true);
            OpenItemData.getInstance().setNFCAccessPointEncryptionKey(encryptionKey);
            setNFCAccessPointEncryptionKey(encryptionKey);
        }

        String nfcAccessTags = JSONHelper.getString(result, AppData.CONFIG_NFC_ACCESS_TAGS);
        if (!StringHelper.isNullOrEmpty(nfcAccessTags)) {
            setAccessTags(nfcAccessTags);
        }

        // These has-guarded flags use JSONObject.getBoolean directly, which throws JSONException
        // for values that are not boolean or boolean text and stops the parse.
        if(result.has(c_MobileAppFacialSelfEnrol)) {
            setMobileAppFacialSelfEnrol(result.getBoolean(c_MobileAppFacialSelfEnrol));
        }

        if(result.has(c_MobileAppVaccinationCertificate)) {
            setMobileAppVaccinationCertificate(result.getBoolean(c_MobileAppVaccinationCertificate));
        }

        if(result.has(c_MobileAppGatePassAssets)) {
            setMobileAppGatePassAssets(result.getBoolean(c_MobileAppGatePassAssets));
        }

        if(result.has(c_MobileAppSupportAssets)) {
            setMobileAppSupportAssets(result.getBoolean(c_MobileAppSupportAssets));
        }

        // The information link is replaced only by a non-"null" value, while the additional link
        // below is always written.
        String informationLink = JSONHelper.getString(result, CONFIG_MODULE_INFORMATION);
        if (informationLink != null && !informationLink.equals("null")) {
            setMobileAppInformationLink(informationLink);
        }

        setMobileAppAdditionalInformationLink(JSONHelper.getString(result, AppData.CONFIG_MODULE_ADDITIONAL_INFORMATION));

        // Also decides, with scan and voice clearance, whether the scanner and SIP settings are
        // read.
        boolean useWorkList = JSONHelper.getBoolean(result, CONFIG_MODULE_WORKLIST);
        Log.d(TAG, "MobileWorksItemList: " + useWorkList);

        setMobileAppWorkItemList(useWorkList);
        setMobileAppRequireOTPonLogout(JSONHelper.getBoolean(result, AppData.CONFIG_LOGOUT_OTP));

        if(result.has("MobileAppDefaultPrinterIpAddress")) {
            setMobileAppDefaultPrinterIpAddress(result.getString("MobileAppDefaultPrinterIpAddress"));
        }

        if(result.has(c_HasBiometricVisitorSchedules)) {
            setMobileAppBiometricVisitorSchedules(result.getBoolean(c_HasBiometricVisitorSchedules));
        }

        if(result.has("shouldShowReprintDialog")) {
            setShouldShowReprintDialog(result.getBoolean("shouldShowReprintDialog"));
        }

        // Offline external ID support defaults to enabled.
        boolean enableOfflineExID = JSONHelper.getBoolean(result, "MobileAppOfflineExID", true);
        AppData.getInstance().setMobileAppOfflineExID(enableOfflineExID);

        // Scanner key, local trigger address, SIP credentials, screen padding and heartbeat are
        // read only for these modules. Without any of them, the stored values are left unchanged.
        if (mobileAppScan || useWorkList || mobileAppVoiceClearanceTab) {

            // The scanner key and both local-trigger values are kept when absent or "null", while
            // the SIP fields below are always written with whatever JSONHelper returns.
            String PDF417APIKey = JSONHelper.getString(result, CONFIG_SCANNER_API_KEY);
            if (PDF417APIKey != null && !PDF417APIKey.equals("null")) {
                setPDF417APIKey(PDF417APIKey);
            }

            String localTriggerIpAddress = JSONHelper.getString(result, "LocalTriggerIpAddress");
            if (localTriggerIpAddress != null && !localTriggerIpAddress.equals("null")) {
                setLocalTriggerIpAddress(localTriggerIpAddress);
            }

            String localTriggerBaseUrl = JSONHelper.getString(result, "LocalTriggerBaseUrl");
            if (localTriggerBaseUrl != null && !localTriggerBaseUrl.equals("null")) {
                setLocalTriggerBaseUrl(localTriggerBaseUrl);
            }
            String sipdialtemplate = JSONHelper.getString(result, "SIPDialTemplate");
            setSIPDialTemplate(sipdialtemplate);

            String sipDomain = JSONHelper.getString(result, CONFIG_VOICE_CLEARANCE_SIP_DOMAIN);
            setSIPDomain(sipDomain);

            String sipUsername = JSONHelper.getString(result, CONFIG_VOICE_CLEARANCE_SIP_USERNAME);
            setSIPUserName(sipUsername);
            String sipAuthId = JSONHelper.getString(result, CONFIG_VOICE_CLEARANCE_SIP_AUTH_ID);
            setSIPAuthId(sipAuthId);
            String sipPassword = JSONHelper.getString(result, CONFIG_VOICE_CLEARANCE_SIP_PASSWORD);
            setSIPPassword(sipPassword);
            String sipUserAgent = JSONHelper.getString(result, CONFIG_VOICE_CLEARANCE_SIP_USER_AGENT);
            setSIPUserAgent(sipUserAgent);
            String sipProtocol = JSONHelper.getString(result, "SIPProtocol");
            setSIPProtocol(sipProtocol);

            // Padding and heartbeat fall back to the base class defaults when the server omits
            // them.
            int padding = JSONHelper.getInteger(result, CONFIG_PADDING_TOP, default_MobileAppScreenPaddingTop);
            setMobileAppScreenPaddingTop(padding);

            int heartbeat = JSONHelper.getInteger(result, CONFIG_ACTIVE_PINS_HEARTBEAT, default_MobileAppActivePINsHeartbeatInSeconds);
            setMobileAppActivePINsHeartbeatInSeconds(heartbeat);
        }

        // The principal-registrar flag goes to the OpenItemData singleton, defaulting to false.
        boolean hasRegistrar = JSONHelper.getBoolean(result, AppData.CONFIG_HAS_PRINCIPAL_REGISTRAR, false);
        OpenItemData.getInstance().setHasPrincipalRegistrar(hasRegistrar);

        if (result.has(AppData.c_MobileAppRemoteUserManual)) {
            setMobileAppRemoteUserManual(JSONHelper.getString(result, AppData.c_MobileAppRemoteUserManual));
        }
        setMobileAppAdhoc(JSONHelper.getBoolean(result, CONFIG_MODULE_ADHOC));

        // Second pass over the supervisor key, read as a string. A present value other than "null"
        // sets the flag: "true", in any letter case, gives true and anything else gives false.
        String isSup = JSONHelper.getString(result, CONFIG_SUPERVISOR);
        if (isSup != null && !isSup.equals("null")) {
            if ("true".equalsIgnoreCase(isSup)) {
                Crashlytics.getInstance().log(Log.DEBUG,TAG, "This user is a supervisor.");
                AppData.getInstance().setIsSupervisor(true);
            } else {
                Crashlytics.getInstance().log(Log.DEBUG,TAG, "This user is NOT a supervisor.");
                AppData.getInstance().setIsSupervisor(false);
            }
        }

        // Location was already required above; here it becomes the active location with its
        // in-memory override.
        if(result.has(CONFIG_LOCATION)) {
            getInstance().setActiveLocation(result.getString(CONFIG_LOCATION));
        }

        // An empty preferred email is ignored, so an earlier address is kept.
        if(result.has(CONFIG_SETTINGS_PREFERRED_EMAIL)) {
            if(!StringHelper.isNullOrEmpty(result.getString(CONFIG_SETTINGS_PREFERRED_EMAIL))) {
                getInstance().setContactNotificationEmail(result.getString(CONFIG_SETTINGS_PREFERRED_EMAIL));
            }
        }

        // A missing or JSON-null email preference resets the preference to true.
        if(result.has(CONFIG_SETTINGS_EMAIL_PREFERENCE) && !result.isNull(CONFIG_SETTINGS_EMAIL_PREFERENCE)) {
            getInstance().setEmailNotificationPreference(result.getBoolean(CONFIG_SETTINGS_EMAIL_PREFERENCE));
        } else {
            getInstance().setEmailNotificationPreference(true);
        }

        if(result.has(CONFIG_SETTINGS_USER_NOTIFICATION_CATEGORIES)) {
            getInstance().setUserNotificationTags(result.getString(CONFIG_SETTINGS_USER_NOTIFICATION_CATEGORIES));
        }

        if(result.has(CONFIG_SETTINGS_NOTIFICATION_CATEGORIES)) {
            getInstance().setPossibleNotificationTags(result.getString(CONFIG_SETTINGS_NOTIFICATION_CATEGORIES));
        }

        // An empty access contracts value is skipped. A non-empty one must be a JSON array, or
        // getJSONArray throws and stops the parse.
        if(result.has(c_AccessContracts)) {
            if(!StringHelper.isNullOrEmpty(result.get(c_AccessContracts).toString())) {
                getInstance().setAccessContracts(result.getJSONArray(c_AccessContracts));
            }
        }

        // Second banner check: a non-empty URL is written again, and an empty one leaves the ""
        // stored earlier.
        if(result.has(CONFIG_SETTINGS_BANNER_URL)) {
            if(!StringHelper.isNullOrEmpty(result.getString(CONFIG_SETTINGS_BANNER_URL))) {
                setBannerImageURL(result.getString(CONFIG_SETTINGS_BANNER_URL));
            }
        }

        if(result.has(AppData.CONFIG_SETTINGS_MAINTAIN_VEHICLES)) {
            setMobileAppMaintainVehicles(result.getBoolean(AppData.CONFIG_SETTINGS_MAINTAIN_VEHICLES));
        }

        if(result.has(AppData.CONFIG_SETTINGS_MAINTAIN_LOCATION)) {
            setMobileAppMaintainLocation(result.getBoolean(AppData.CONFIG_SETTINGS_MAINTAIN_LOCATION));
        }

        if(result.has(c_MobileAppAdvancedBookingsTitle)) {
            setMobileAppAdvancedBookingsTitle(result.getString(c_MobileAppAdvancedBookingsTitle));
        }

        // The certificate display texts are replaced only by present, non-null values; otherwise
        // their getters' built-in prompts apply.
        if(result.has(c_VaccinationCertificateDisplay)) {
            if (!result.isNull(c_VaccinationCertificateDisplay)) {
                setVaccinationCertificateDisplay(result.getString(c_VaccinationCertificateDisplay));
            }
        }

        if(result.has(c_MedicalAidCertificateDisplay)) {
            if (!result.isNull(c_MedicalAidCertificateDisplay)) {
                setMedicalAidCertificateDisplay(result.getString(c_MedicalAidCertificateDisplay));
            }
        }

        // The minimum-version setters themselves ignore empty strings, so an empty value here
        // keeps the stored version.
        if(result.has(CONFIG_MINIMUM_APP_VERSION)) {
            setMobileAppMinimumVersion(result.getString(CONFIG_MINIMUM_APP_VERSION));
        }

        if(result.has(CONFIG_MINIMUM_APP_HUAWEI_VERSION)) {
            setMobileAppHuaweiMinimumVersion(result.getString(CONFIG_MINIMUM_APP_HUAWEI_VERSION));
        }

        if(result.has(AppData.c_MobileAppProspectiveVisitorDetailRequired)) {
            setMobileAppProspectiveVisitorDetailRequired(result.getBoolean(AppData.c_MobileAppProspectiveVisitorDetailRequired));
        }

        if(result.has(AppData.c_MobileAppPreBookGolf)) {
            setMobileAppPreBookGolf(result.getBoolean(AppData.c_MobileAppPreBookGolf));
        }

        if(result.has(AppData.c_MobileAppRemoteScanCheckIn)) {
            setMobileAppRemoteScanCheckIn(result.getBoolean(AppData.c_MobileAppRemoteScanCheckIn));
        }

        if(result.has(AppData.c_MobileAppRemoteAuth)) {
            setMobileAppRemoteAuth(result.getBoolean(AppData.c_MobileAppRemoteAuth));
        }

        if(result.has(c_MobileAppAdvancedBookingsMaxDurationDays)) {
            setMobileAppAdvancedBookingsMaxDurationDays(result.getInt(c_MobileAppAdvancedBookingsMaxDurationDays));
        }

        if(result.has(c_MobileAppShortTermRentalMaxDurationDays)) {
            setMobileAppShortTermRentalMaxDurationDays(result.getInt(c_MobileAppShortTermRentalMaxDurationDays));
        }

        if(result.has(c_MobileAppLongTermContractorMaxDurationDays)) {
            setMobileAppLongTermContractorMaxDurationDays(result.getInt(c_MobileAppLongTermContractorMaxDurationDays));
        }

        // Unlike the other durations, an absent gate pass limit is reset to 1 day rather than
        // kept.
        if(result.has(c_MobileAppGatePassMaxDurationDays)) {
            setMobileAppGatePassMaxDurationDays(result.getInt(c_MobileAppGatePassMaxDurationDays));
        } else {
            setMobileAppGatePassMaxDurationDays(1);
        }

        if(result.has(AppData.c_MobileAppRemoteBTProximity)) {
            setMobileAppRemoteBTProximity(result.getBoolean(AppData.c_MobileAppRemoteBTProximity));
        }

        // An empty profile picture GUID is ignored, keeping the earlier one.
        if (result.has(AppData.c_MemberProfilePictureGuid)) {
            if(!StringHelper.isNullOrEmpty(result.getString(AppData.c_MemberProfilePictureGuid))) {
                setMemberProfilePictureGuid(result.getString(AppData.c_MemberProfilePictureGuid));
            }
        }

        // The whole configuration object is stored as the contact-by-device-token result, which
        // getLinkedToCustomers reads for the LinkedToCustomers array.
        setContactByDeviceTokenResult(result);

        if(result.has("MobileAppVerboseLog")) {
            setVerboseLoggingRequired(result.getBoolean("MobileAppVerboseLog"));
        }

        if(result.has("SIPPersistRegistration")) {
            setSIPPersistConnection(result.getBoolean("SIPPersistRegistration"));
        }

        // Visitor types are applied only when the key exists and is not JSON null. The return
        // statements in this block end parse, so on those paths the checkpoint query below is not
        // made.
        if (result.has("VisitorTypeContracts") && !result.isNull("VisitorTypeContracts")) {

            Object o;
            try {
                o = result.get("VisitorTypeContracts");
                // An empty value ends the parse here.
                if(StringHelper.isNullOrEmpty(o.toString())) {
                    return;
                }
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
                return;
            }

            // Only a JSON array is applied to Realm; any other type is logged and the parse goes
            // on to the checkpoint query.
            if (o instanceof JSONArray) {
                JSONArray types = null;
                try {
                    types = result.getJSONArray("VisitorTypeContracts");
                    Log.d("VisitorTypes", "Visitor Types: " + types.length());
                } catch (Exception e) {
                    Crashlytics.getInstance().recordException(e);
                    return;
                }
                if (types != null) {
                    setVisitorTypes(types);
                }
            } else {
                Log.d("VisitorTypes", "VisitorTypeContracts is not a JSON array.");
            }
        }

        // Request checkpoint access after all configuration has been parsed.
        CheckpointAccessHelper.getAll(new CheckpointAccessHelper.Callback<ArrayList<CheckpointAccess>>() {
            @Override
            public void onSuccess(ArrayList<CheckpointAccess> checkpoints) {
                // A null or empty checkpoint list stores false, and one or more checkpoints store
                // true.
                if(checkpoints == null || checkpoints.isEmpty()) {
                    AppData.this.setCheckpointsAccess(false);
                } else {
                    AppData.this.setCheckpointsAccess(true);
                }
            }

            @Override
            public void onError(String errorMessage) {
                // A failed query is recorded and stores false, so a failure revokes access that
                // was granted earlier.
                Crashlytics.getInstance().recordException(new Exception(errorMessage));
                AppData.this.setCheckpointsAccess(false);
            }
        });
    }
}
