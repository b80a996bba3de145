/*
 * Shows contacts loaded from Realm in a searchable list and handles a selection according to mode
 * flags read from the launching intent. Resident and verification modes return the chosen item.
 * Package-counter or issue-key mode either records a chosen case or asks the server for an ad hoc
 * PIN. The default mode first opens a contact's active PINs, then starts voice clearance for a
 * chosen PIN or contact. When SIP is enabled but LinphoneService is not ready, a ServiceWaitThread
 * polls until it is and posts onServiceReady back through mHandler, which launches
 * VoiceClearanceActivity and finishes with its result. Selections are logged on the shared
 * OpenItemData current work item.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.galvanix.openitemsdk.GenericRealmSelectionTemplateActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.PINHelper;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.TelephonyHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.IContactDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.RegularContract;
import com.galvanix.openitemsdk.services.LinphoneService;
import com.galvanix.openitemsdk.supervisor.SupervisorActivity;
import com.galvanix.openitemsdk.ui.OpenItemProgressDialog;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

public class ContactRealmSelectionActivity extends GenericRealmSelectionTemplateActivity<ContactRealmSelectionAdapter> {


    //region Class Constants/Properties
    public static String PROPERTY_KEY_FILTER = "PROPERTY_KEY_FILTER";
    public static String PROPERTY_URL_FILTER = "PROPERTY_URL_FILTER";
    public static String PROPERTY_GROUPNAME = "PROPERTY_GROUPNAME";
    public static String PROPERTY_TITLE = "GENERICSELECTION_TITLE";
    public static String PROPERTY_LIST_OBJECT = "GENERICSELECTION_LIST_OBJECT";
    public static String PROPERTY_CONTROL_ID = "PROPERTY_CONTROL_ID";
    public static String PROPERTY_SELECTED = "GENERICSELECTION_SELECTED";
    public static String PROPERTY_OTHER_KEY = "PROPERTY_OTHER_KEY";
    /**
     * Intent extra key; when true, a PIN selected in contact mode is returned as the result
     * instead of starting a call.
     */
    public static String PROPERTY_CONTACT_VERIFICATION_MODE = "PROPERTY_CONTACT_VERIFICATION_MODE";
    /**
     * Setting either this extra or the issue-key extra below turns on
     * isPackageCounterOrIssueKeyMode. Issue-key alone also switches the PIN request to the
     * SelfStay flow in onListItemSelected.
     */
    public static String PROPERTY_PACKAGE_COUNTER_MODE = "PROPERTY_PACKAGE_COUNTER_MODE";
    public static String PROPERTY_ISSUE_KEY_MODE = "PROPERTY_ISSUE_KEY_MODE";
    //endregion

    //region Class Fields
    private LinearLayout lGenericSelectionContainer;
    public boolean isResidentMode = false;
    public boolean isVoiceClearance = true;
    /**
     * True after a contact's active PINs have loaded: the list then shows that customer's PINs,
     * and the next selection acts on a PIN. It is changed only through updateViewForContactMode
     * and the default call path.
     */
    public boolean isContactMode = false;
    public boolean isContactVerificationMode = false;
    public boolean isPackageCounterOrIssueKeyMode = false;
    private Handler mHandler;
    private OpenItemProgressDialog mPinGenerationDialog;

    /**
     * The current wait thread, if there is one. Each new wait interrupts the previous thread, so
     * only the latest selection can start voice clearance.
     */
    private Thread onServiceReady;
    //endregion

    //region Activity Lifecycle Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            lGenericSelectionContainer = findViewById(R.id.lGenericSelectionContainer);
            mHandler = new Handler();
            // Starts loading active PINs into Realm; the loading view is hidden once the load
            // succeeds.
            loadActivePins();
            TAG = ContactRealmSelectionActivity.class.getName();

            Bundle bundle = getIntent().getExtras();
            // A missing bundle makes every flag false, including isVoiceClearance, because that
            // flag requires a bundle as well as the absence of isNotVoiceClearance.
            isResidentMode = bundle != null && (bundle.getBoolean("isResidentMode"));

            // An adapter that already exists was built before these flags were read, so each
            // active flag is pushed onto it here. Adapters built later get the flags in
            // onAdapterRequired.
            if (isResidentMode && mAdapter != null) {
                mAdapter.showAllContacts();
            }

            isVoiceClearance = bundle != null && !bundle.getBoolean("isNotVoiceClearance");
            if (!isVoiceClearance && mAdapter != null){
                mAdapter.setIsVoiceClearance(isVoiceClearance);
            }

            isContactVerificationMode = bundle != null && bundle.getBoolean(PROPERTY_CONTACT_VERIFICATION_MODE);
            if (isContactVerificationMode && mAdapter != null) {
                mAdapter.setContactVerificationMode(true);
            }

            isPackageCounterOrIssueKeyMode = (bundle != null && bundle.getBoolean(PROPERTY_PACKAGE_COUNTER_MODE)) || (bundle != null && bundle.getBoolean(PROPERTY_ISSUE_KEY_MODE));
            if (isPackageCounterOrIssueKeyMode && mAdapter != null) {
                mAdapter.setPackageCounterMode(true);
            }

            // Regular visitor schedules load only outside package/issue-key mode, and only when
            // facial enrolment is turned on.
            if (!isPackageCounterOrIssueKeyMode) {
                if (OpenItemData.getInstance().getMobileAppFacialEnrol()) {
                    loadRegulars();
                }
            }

            mPinGenerationDialog = new OpenItemProgressDialog(this);
            // Dialog text defaults to "Delivery" and uses the title property when one is set. For
            // example, the title "Parcel" gives "Creating Parcel" and "...create the parcel".
            String dialogFragmentText = "Delivery";

            if (!StringHelper.isNullOrEmpty(getTitleProperty())) {
                dialogFragmentText = getTitleProperty();
            }
            mPinGenerationDialog.setTitle("Creating " + dialogFragmentText);
            mPinGenerationDialog.setMessage("Please wait while we create the " + dialogFragmentText.toLowerCase(Locale.getDefault()));
        }
        catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
            ExceptionHelper.handleException(this, e);
        }
    }

    /**
     * Builds an adapter for the given items and search text and copies every active mode flag onto
     * it, so a rebuilt list keeps the current mode. An adapter built while in contact mode takes
     * contact mode off again. Returns null if building the adapter throws.
     */
    @Override
    public ContactRealmSelectionAdapter onAdapterRequired(ArrayList<IDisplayItem> displayItems, String searchCritera) {
        try {
            ContactRealmSelectionAdapter contactRealmSelectionAdapter = new ContactRealmSelectionAdapter (displayItems, searchCritera);
            if (!isVoiceClearance) {
                contactRealmSelectionAdapter.setIsVoiceClearance(false);
            }

            if (isContactVerificationMode) {
                contactRealmSelectionAdapter.setContactVerificationMode(true);
            }

            if (isPackageCounterOrIssueKeyMode) {
                contactRealmSelectionAdapter.setPackageCounterMode(true);
            }

            if (isResidentMode) {
                contactRealmSelectionAdapter.showAllContacts();
            }

            if (isContactMode) {
                updateViewForContactMode(false, "", contactRealmSelectionAdapter);
            }

            return contactRealmSelectionAdapter;
        }
        catch (Exception e) {
            ExceptionHelper.handleException(this, e);
            return null;
        }

    }

    /**
     * Answers true to the superclass's check made before refreshing Realm data.
     */
    @Override
    protected boolean shouldConfirmRefreshRealmData(){
        return true;
    }


    /**
     * Background thread that checks LinphoneService readiness every 30 ms, then posts
     * onServiceReady for its contact GUID through mHandler. mHandler is created in onCreate, so
     * the call runs on the main thread.
     */
    private class ServiceWaitThread extends Thread {
        private final String contactGUID;
        public ServiceWaitThread(String contactGUID) {
            this.contactGUID = contactGUID;
        }

        @Override
        public void run() {

            // An interrupt that arrives before the thread starts running ends it at once.
            if (Thread.interrupted())
                return;

            // An interrupt during sleep is logged and ends the thread without posting, so a wait
            // thread replaced by a later selection, or stopped by onServiceReady, does not post.
            while (!LinphoneService.isReady()) {
                try {
                    sleep(30);
                } catch (InterruptedException e) {
                    Crashlytics.getInstance().log("waiting thread sleep() has been interrupted");
                    Crashlytics.getInstance().recordException(e);
                    return;
                }
            }

            // Nothing is posted if the handler has been cleared; otherwise the activity start
            // happens on the handler's thread rather than on this one.
            if (mHandler != null) {
                mHandler.post(() -> onServiceReady(contactGUID));
            }
        }
    }
    //endregion

    @Override
    public void onResume() {
        // Recreates a missing handler so that pending wait threads still have somewhere to post.
        super.onResume();
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "mHandler: " + mHandler);
        if (mHandler == null) {
            mHandler = new Handler();
        }
    }

    //region Linphone interaction methods
    private void onServiceReady(String contactGUID) {
        // Stops any wait thread that is still pending, so a direct call and a polling thread
        // cannot both launch voice clearance for the same selection.
        if (onServiceReady != null) {
            Log.d(TAG, "Stopping Thread");
            onServiceReady.interrupt();
            onServiceReady = null;
        }
        // If voice clearance is unavailable, only a warning is shown, and only while the activity
        // is alive. The list stays open.
        if (!OpenItemData.getInstance().isVoiceClearanceAvailable()) {
            if (getContentView() != null && !UIHelper.isFinishingOrNull(this)) {
                SnackBarHelper.showWarningSnackBar(getContentView(), "Voice Clearance not enabled.");
            }
            return;
        }

        // Launches voice clearance for the contact GUID using the two-callback startActivity.
        // Success passes on RESULT_OK and cancellation passes on RESULT_CANCELED, each with the
        // returned intent, and both outcomes finish this activity.
        Intent intent = new Intent(this, VoiceClearanceActivity.class);
        intent.putExtra("CONTACT_CONTRACT_ID", contactGUID);
        startActivity(intent, intent1 -> {
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Voice clearance succeeded: " + (intent1 != null ? intent1.toString() : "No return intent."));
            setResult(Activity.RESULT_OK, intent1);
            finish();
        }, intent12 -> {
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Voice clearance cancelled: " + (intent12 != null ? intent12.toString() : "No return intent."));
            setResult(Activity.RESULT_CANCELED, intent12);
            finish();
        });

    }

    private void startSIPService() {
        // Starts LinphoneService and adds the persist-connection extra only when the configuration
        // asks for it.
        Intent mIntentSIP = new Intent().setClass(getApplicationContext(), LinphoneService.class);
        if (OpenItemData.getInstance().shouldSIPPersistConnection())
            mIntentSIP.putExtra("SIPPersistConnection", true);
        startService(mIntentSIP);
    }

    //endregion

    @Override
    protected void onListItemSelected(int position) {
        // The order of the branches decides the mode: the clear_data row first, then resident
        // mode, contact verification, package/issue-key, and finally the default call flow. A
        // position of -1 means nothing was selected and is ignored.
        if (position != -1) {
            Log.d(TAG, "List Item Selected");
            // A row whose id is "clear_data" refreshes the Realm data and runs the search again
            // instead of selecting anything.
            if ("clear_data".equals(mAdapter.residents.get(position)._id())) {
                refreshRealmData();
                search();
            }
            else if (isResidentMode) {
                returnIntentForDisplayItem(mAdapter.residents.get(position));
            }
            else if (isContactMode && isContactVerificationMode) {
                returnIntentForDisplayItem(mAdapter.residents.get(position));
            }
            else if(isContactMode && isPackageCounterOrIssueKeyMode){
                IDisplayItem iDisplayItem = mAdapter.residents.get(position);
                // A case already carries a PIN, so it is stored on the current work item and
                // logged before returning RESULT_OK.
                if (iDisplayItem instanceof CaseContract){
                    OpenItemData.getInstance().currentWorkItem.caseContract = (CaseContract)iDisplayItem;
                    OpenItemData.getInstance().currentWorkItem.addScanItem("ContactSelection", OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CaseID(), "PIN was selected", 0, 0);
                    Intent intentToReturn = new Intent();
                    setResult(RESULT_OK, intentToReturn);
                    finish();
                }
                else if (iDisplayItem instanceof ContactContract) {
                    ContactContract contactContract = (ContactContract) iDisplayItem;
                    // The dialog stays up while the server creates an ad hoc PIN for this
                    // contact's number and customer.
                    mPinGenerationDialog.show();

                    String source = "PackageDelivery";
                    String flow = "pre-book-CollectionsDeliveries";

                    Bundle bundle = getIntent().getExtras();
                    // The empty branch keeps the PackageDelivery defaults. Flow and source become
                    // SelfStay only when the bundle exists, package-counter is false and issue-key
                    // is true.
                    if ((bundle != null && bundle.getBoolean(PROPERTY_PACKAGE_COUNTER_MODE)) || bundle == null || !bundle.getBoolean(PROPERTY_ISSUE_KEY_MODE)) {
                    } else {
                        flow = "SelfStay";
                        source = "SelfStay";
                    }
                    // On success the dialog closes and the activity finishes with RESULT_OK. On
                    // failure the dialog closes and a snackbar appears, leaving the list open for
                    // another try.
                    PINHelper.getAdhocPINFromServer(new WeakReference<>((Context)this),
                            "",
                            "Ad Hoc Delivery",
                            contactContract.realmGet$ContactNumber(),
                            contactContract.realmGet$CustomerID(),
                            flow, source, () -> {
                                mPinGenerationDialog.dismiss();
                                Log.d("PackageDelivery", "Generated Pin Successfully");
                                Intent intentToReturn = new Intent();
                                setResult(RESULT_OK, intentToReturn);
                                finish();
                            }, () -> {
                                mPinGenerationDialog.dismiss();
                                SnackBarHelper.showExceptionSnackBar(lGenericSelectionContainer, "Unable to Generate Delivery. Please try again.");
                            });
                }
            }
            else {
                try {
                    final IContactDisplayItem contact = mAdapter.residents.get(position);
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "ContactContract: " + contact.toString());

                    // In contact mode the row is a PIN belonging to the customer chosen earlier;
                    // otherwise the row is a contact, and that contact's PINs are loaded next.
                    if (isContactMode) {
                        Log.d(TAG, "Contact Mode");
                        if (contact instanceof CaseContract) {
                            OpenItemData.getInstance().currentWorkItem.caseContract = (CaseContract)contact;
                            OpenItemData.getInstance().currentWorkItem.addScanItem("ContactSelection", OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CaseID(), "PIN was selected", 0, 0);
                            Intent intentToReturn = new Intent();
                            setResult(RESULT_OK, intentToReturn);
                            // Phone work items get supervision granted right away and go on to
                            // voice clearance. Any other type finishes with the RESULT_OK already
                            // set.
                            if (OpenItemData.getInstance().currentWorkItem != null && "Phone".equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemType)) {
                                OpenItemData.getInstance().setSupervisorRequestState(SupervisorActivity.REQUEST_STATE_GRANTED);
                                OpenItemData.getInstance().currentWorkItem.addScanItem("ContactSelection", contact._ContactGuid(), ((CaseContract) contact).realmGet$MembershipName(), 0, 0);
                                // Without SIP, or when LinphoneService is already ready, voice
                                // clearance starts now. Otherwise the service is started and a new
                                // wait thread replaces any earlier one.
                                if (!OpenItemData.getInstance().isSIPEnabled()) {
                                    onServiceReady(contact._ContactGuid());
                                } else {
                                    if (LinphoneService.isReady()) {
                                        onServiceReady(contact._ContactGuid());
                                    } else {
                                        startSIPService();
                                        if (onServiceReady != null) {
                                            onServiceReady.interrupt();
                                            onServiceReady = null;
                                        }
                                        onServiceReady = new ServiceWaitThread(contact._ContactGuid());
                                        onServiceReady.start();
                                    }
                                }
                            }
                            else {
                               finish();
                            }
                        }
                        else if (contact instanceof RegularContract) {
                            // A regular visitor returns RESULT_OK with the schedule id under
                            // VISITOR_SCHEDULE_GUID. VoiceClearanceActivity is only the intent's
                            // target and is not started here.
                            OpenItemData.getInstance().currentWorkItem.addScanItem("RegularContract", contact._id(), "RegularContract", 0, 0);
                            Intent intent = new Intent(this, VoiceClearanceActivity.class);
                            intent.putExtra("VISITOR_SCHEDULE_GUID", contact._id());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        else if (PermissionHelper.requiresDeviceAdminPermissions() && !PermissionHelper.isDeviceAdminPermissionGranted(this)) {
                            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Requesting device administrator permissions.");
                            AlertDialog.Builder builder = getPermissionDialog();
                            if (builder != null) {
                                builder.show();
                            }
                        }
                        else {
                            // The scan item key includes the current work item's PIN; for example,
                            // PIN 1234 gives "startPinAdHoc:1234".
                            OpenItemData.getInstance().currentWorkItem.addScanItem("startPinAdHoc:" + OpenItemData.getInstance().currentWorkItem.PIN, contact._ContactGuid(), contact._ContactNumber(), 0,0);
                            isContactMode = false;
                            if (TelephonyHelper.isCallingSupported()) {
                                // Supervision is marked pending here, whereas phone case contracts
                                // above are marked granted.
                                OpenItemData.getInstance().setSupervisorRequestState(SupervisorActivity.REQUEST_STATE_PENDING);

                                if (!OpenItemData.getInstance().isSIPEnabled()) {
                                    onServiceReady(contact._ContactGuid());
                                } else {
                                    if (LinphoneService.isReady()) {
                                        onServiceReady(contact._ContactGuid());
                                    } else {
                                        startSIPService();
                                        if (onServiceReady != null) {
                                            onServiceReady.interrupt();
                                            onServiceReady = null;
                                        }
                                        onServiceReady = new ServiceWaitThread(contact._ContactGuid());
                                        onServiceReady.start();
                                    }
                                }
                            }
                            else {
                                // On devices that cannot place calls, a dialog explains this; its
                                // OK button does nothing and the list stays open.
                                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setTitle("Phone Calls Not Supported");
                                builder.setMessage("Unfortunately this feature requires your device to be able to place phone calls.");

                                builder.setPositiveButton("OK", (arg0, arg1) -> {

                                });
                                builder.show();
                            }
                        }
                    }
                    else {
                        Log.d("ContactSelect", "Enter Contact Mode");
                        // Loads the active PINs for this contact's customer. When the load
                        // succeeds, the list switches to contact mode with the customer id as its
                        // title.
                        loadActivePinsByCustomer(contact);

                    }
                }
                catch (Exception e) {
                    Log.e(TAG, "Error accessing resident.", e);
                }
            }
        }
    }

    /**
     * Builds a dialog whose OK button opens the system add-device-admin screen with request code
     * 12. If no activity can handle that screen, the activity shows a toast, sets RESULT_CANCELED,
     * finishes and records an exception.
     */
    private AlertDialog.Builder getPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ContactRealmSelectionActivity.this);
        builder.setTitle("Device Admin Permissions");
        builder.setMessage("Please activate device administrator permissions before proceeding.");

        builder.setPositiveButton("OK", (arg0, arg1) -> {
            Intent permissionrequest = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            permissionrequest.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, PermissionHelper.getDeviceAdminComponentName(this));
            permissionrequest.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getResources().getString(R.string.device_admin_explanation));
            if (permissionrequest.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(permissionrequest, 12);
            }
            else {
                Toast.makeText(ContactRealmSelectionActivity.this, "Unable to Place Call", Toast.LENGTH_LONG).show();
                setResult(RESULT_CANCELED);
                ContactRealmSelectionActivity.this.finish();
                Crashlytics.getInstance().recordException(new Exception("AddDeviceAdminException"));
            }
        });
        return builder;
    }

    /**
     * Entering contact mode sets the given title, clears search focus and leaves search mode.
     * Leaving it restores the title from the property. The adapter is then refreshed in the same
     * mode, and errors go to ExceptionHelper.
     */
    private void updateViewForContactMode(boolean isContactMode, String title, ContactRealmSelectionAdapter contactRealmSelectionAdapter) {
        try {
            this.isContactMode = isContactMode;
            if (isContactMode) {
                etSearch.clearFocus();
                tvGenericSelectionTitle.setText(title);
                this.isSearchMode = false;
                Log.d("ContactSelect", "Update Search Mode");
                updateViewForSearchMode();
            }
            else {
                tvGenericSelectionTitle.setText(getTitleProperty());
            }
            contactRealmSelectionAdapter.refreshWithContactMode(isContactMode, title);
        }
        catch (Exception e) {
            ExceptionHelper.handleException(this, e);
        }
    }

    @Override
    protected void onBack() {
        // Pressing back in contact mode returns to the contact list and filters it again with the
        // current search text instead of leaving the activity.
        if (isContactMode) {
            updateViewForContactMode(false, "", mAdapter);
            String searchCriteria = etSearch.getQuery().toString();
            mAdapter.getFilter().filter(searchCriteria);
        }
        else {
            super.onBack();
        }
    }

    private void loadActivePins() {
        View loading = findViewById(R.id.loading);
        // Uses a no-op callback when the layout has no loading view, so the loader is always given
        // a non-null callback.
        io.realm.Realm.Transaction.OnSuccess onLoaded = () -> {};
        if (loading != null) {
            onLoaded = () -> loading.setVisibility(View.GONE);
        }
        RealmHelper.loadActivePINS(Realm.getDefaultInstance(), this, onLoaded);
    }

    private void loadActivePinsByCustomer(IContactDisplayItem contact) {
        // A null contact does nothing, and the list stays where it is.
        if (contact != null) {
            Realm.Transaction.OnSuccess onLoaded = () -> updateViewForContactMode(true, contact._CustomerID(), mAdapter);
            // The customer id is appended as a query fragment; for example, id 42 gives
            // "&CustomerID=42".
            RealmHelper.loadActivePINS(Realm.getDefaultInstance(), this, onLoaded, "&CustomerID=" + contact._CustomerID());
        }
    }


    /**
     * Loads visitor schedules into Realm and, like loadActivePins, hides the loading view when the
     * load succeeds.
     */
    private void loadRegulars() {
        View loading = findViewById(R.id.loading);
        io.realm.Realm.Transaction.OnSuccess onLoaded = () -> {};
        if (loading != null) {
            onLoaded = () -> loading.setVisibility(View.GONE);
        }
        RealmHelper.loadVisitorSchedules(Realm.getDefaultInstance(), this, onLoaded);
    }

}
