/*
 * Hosts the tabbed main screen for registered users and serves as the hub for permissions, push
 * tokens, SIP calling, NFC access points, location, sounds and results from scanning activities.
 * onCreate sends unregistered users to LaunchActivity. Otherwise it builds the tabs through
 * initialiseTabHost and setupViewPager, picks a starting tab, and routes notifications and deep
 * links into RouterViewModel. It then calls checkSupervisorAndFeatureStatus, which refreshes
 * server data and rebuilds the tabs from AppData feature flags. The nested ViewPagerAdapter keeps
 * fragments and titles in two parallel lists, and tabs are found and selected by title throughout.
 * Lifecycle callbacks work in pairs: onResume enables NFC reader mode and sets up SIP, onPause
 * disables reader mode and marks the app as backgrounded, onStop unregisters SIP, and onDestroy
 * releases Realm, subscriptions and sound before killing the process.
 */
package com.galvanix.accesscontrol;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.net.sip.SipManager;
import android.net.sip.SipProfile;
import android.net.sip.SipRegistrationListener;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.annimon.stream.Optional;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.messaging.FirebaseMessaging;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.RecognitionResults;
import com.microblink.recognizers.blinkbarcode.pdf417.Pdf417ScanResult;
import com.microblink.recognizers.blinkbarcode.zxing.ZXingScanResult;
import com.microblink.results.barcode.BarcodeDetailedData;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.modules.nfc.NFCAccessPointReader;
import com.galvanix.accesscontrol.lib.exceptions.ServerMessageException;
import com.galvanix.accesscontrol.lib.sharing.ShareManager;
import com.galvanix.accesscontrol.lib.sharing.sharevia.ShareViaSMS;
import com.galvanix.accesscontrol.lib.ui.NonSwipableViewPager;
import com.galvanix.accesscontrol.lib.ui.dialog.MaintenanceMessageDialog;
import com.galvanix.accesscontrol.models.RouterViewModel;
import com.galvanix.accesscontrol.modules.booking.BookingModule;
import com.galvanix.accesscontrol.modules.booking.BookingsFragment;
import com.galvanix.accesscontrol.modules.details.AdditionalInformationFragment;
import com.galvanix.accesscontrol.modules.inbox.InboxModule;
import com.galvanix.accesscontrol.modules.inbox.view.inbox.InboxFragment;
import com.galvanix.accesscontrol.modules.inbox.view.message.InboxMessageActivity;
import com.galvanix.accesscontrol.modules.information.InformationFragment;
import com.galvanix.accesscontrol.modules.panic.HuaweiPanicButtonFragment;
import com.galvanix.accesscontrol.modules.panic.PanicButtonFragment;
import com.galvanix.accesscontrol.modules.remote.RemoteModule;
import com.galvanix.accesscontrol.modules.scan.ScanFragment;
import com.galvanix.accesscontrol.modules.settings.SettingsControllerFragment;
import com.galvanix.accesscontrol.modules.settings.utils.SettingsHelper;
import com.galvanix.accesscontrol.modules.support.SupportControllerFragment;
import com.galvanix.accesscontrol.modules.visitors.VisitorsControllerFragment;
import com.galvanix.accesscontrol.utils.DeepRoute;
import com.galvanix.accesscontrol.utils.OnBackPressedHandler;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.ILocationActivity;
import com.galvanix.openitemsdk.ITabChild;
import com.galvanix.openitemsdk.ITabDeselect;
import com.galvanix.openitemsdk.ITabParent;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemAlertDialog;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.TextToSpeechHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.ListItemCategory;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.onBackPressedListener;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.ivr.RecordingService;
import com.galvanix.openitemsdk.ivr.TService;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.supervisor.SupervisorFragment;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.ShutdownHandlerService;
import com.galvanix.openitemsdk.workitemlist.WorkItemListFragment;
import com.garbezo.openitemcore.lib.storage.StorageManager;
import com.garbezo.openitemcore.lib.ui.themes.ITheme;
import com.garbezo.openitemcore.lib.ui.themes.ThemeLoader;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;
import com.garbezo.openitemcore.lib.utils.actions.Action;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements IAsyncActivity, ITabParent, LocationListener, ILocationActivity, NFCAccessPointReader.AccessControlCallback {
    /**
     * Request codes passed with permission and activity requests. onRequestPermissionsResult and
     * onActivityResult match results on these values, so each must stay distinct from the others
     * and from the literal codes checked in onActivityResult.
     */
    public static final int REQUEST_CODE_PERMISSION_CALL = 171;
    public static final int REQUEST_CODE_PERMISSION_LOCATION = 172;
    public static final int REQUEST_CODE_PERMISSION_MIC = 173;
    public static final int REQUEST_CODE_PERMISSION_LOCATION_AND_OTHERS = 174;
    public static final int REQUEST_CODE_PERMISSION_READ_CONTACTS = 175;
    public static final int REQUEST_CODE_PERMISSION_WRITE_STORAGE = 176;
    public static final int REQUEST_CODE_TTS_CHECK = 180;
    public static final int REQUEST_CODE_TTS_INSTALL = 181;
    public static final String TAB_BOOKINGS = "bookings";
    private static final String TAG = "MainActivity";
    /**
     * Sent by initializeSip when it asks for USE_SIP. When a grant comes back under this code,
     * onRequestPermissionsResult calls initializeSip again so SIP setup continues.
     */
    private static final int REQUEST_CODE_USE_SIP = 16001;
    /**
     * Root content view, captured in onCreate after the layout is set. getContentView returns null
     * until then, and also when setup stopped early for an unregistered user.
     */
    protected View _contentView;
    /**
     * Static handle to the live activity. It is assigned in onCreate only after the registration
     * check passes, so getInstance returns null before that point and whenever registration
     * redirected the user away.
     */
    private static MainActivity _instance;
    /**
     * Created once in checkSupervisorAndFeatureStatus when the NFC feature is on and the device
     * has NFC. It is handed to reader mode in enableForegroundNFCDispatching and receives tags
     * from onNewIntent; it stays null otherwise.
     */
    public NFCAccessPointReader mAccessPointReader;
    /**
     * Reader-mode flags: poll NFC-A tags only and skip the NDEF check, so tags reach the reader
     * callback without NDEF parsing. The field is public and not final, so whatever value it holds
     * at the next onResume is the one used.
     */
    public static int READER_FLAGS = NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK;
    /**
     * Alias of this; getWeakContentView looks up the content view through it.
     */
    private final MainActivity self = this;
    /**
     * Set to this in onCreate after the registration check. Dialogs and intents built later use
     * it, so it stays null when setup stopped early.
     */
    private FragmentActivity activity;
    LocationManager mLocationManager;
    private NonSwipableViewPager viewPager;
    /**
     * The progress dialog is held weakly so this activity does not keep it alive. getDialog,
     * setDialog and the updateDialogMessage runnable all read it through this reference.
     */
    WeakReference<ProgressDialog> dialog;
    /**
     * Last text passed to updateDialogWithMessage; updateDialogMessage reads it on the UI thread.
     */
    String dialogMessage;
    /**
     * Opened in onCreate only for registered users and closed in onDestroy. The RealmHelper load
     * calls receive this field and get null when opening failed or was skipped.
     */
    private Realm realm;
    private TabLayout tabLayout;
    /**
     * Created at construction, so getPosition and addFrag calls never see null; setupViewPager
     * fills it and attaches it to the pager.
     */
    private ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
    /**
     * Created at the start of onCreate and disposed in onDestroy unless it is already disposed.
     */
    private CompositeDisposable mDisposable;
    /**
     * Router shared with the booking and inbox modules. onCreate pushes deep links and
     * notification routes into it after those modules subscribe.
     */
    private RouterViewModel mNotificationViewModel;
    /**
     * Built lazily by initializeSip once credentials and the USE_SIP permission are present.
     * onStart reopens the profile, and onStop and onDestroy close it, each only when both the
     * manager and the profile are set.
     */
    private SipManager sipManager;
    private SipProfile sipProfile;
    /**
     * Notification permission launcher. It is registered as a field initializer because
     * registerForActivityResult must be called before the activity is started. A grant fetches the
     * push token. A denial shows a dialog whose Ok button opens this app's system settings page,
     * where notifications can be switched on by hand.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    getPushToken();
                } else {
                    try {
                        // The result can arrive while the activity is finishing, when a dialog
                        // cannot be shown, so it returns early.
                        if (UIHelper.isFinishingOrNull(this)) return;
                        OpenItemAlertDialog.Builder builder = new OpenItemAlertDialog.Builder(this)
                                .setTitle("Notification permission denied")
                                .setMessage("Your app will not show notifications.")
                                .setPrimaryAction(new OpenItemActionButton("Ok", (fragment, button) -> {
                                    // Builds an application-details settings intent for this
                                    // package; the dialog is dismissed before the settings screen
                                    // opens.
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    fragment.dismiss();
                                    startActivity(intent);
                                }))
                                .setSecondaryAction(new OpenItemActionButton("Cancel", (fragment, button) -> fragment.dismiss()));
                        try {
                            if (builder != null && !UIHelper.isFinishingOrNull(this)) {
                                builder.create().show();
                            }
                        } catch (Exception ex) {
                            Crashlytics.getInstance().recordException(ex);
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                }
            });

    /**
     * Bluetooth connect permission launcher, launched from the Enable Bluetooth button in
     * checkBluetoothPermission on Android 12 and above. A grant runs checkBluetoothPermission
     * again so the enable dialog reappears. A denial explains why the permission is needed and
     * offers the app settings page.
     */
    private final ActivityResultLauncher<String> requestPermissionBluetoothLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    checkBluetoothPermission();
                } else {

                    new OpenItemAlertDialog.Builder(this)
                            .setTitle("Permission Required")
                            .setMessage("The Bluetooth Permission needs to be Granted for the Bluetooth remotes to work. Please grant the permissions in the App Settings.")
                            .setDrawable(R.drawable.bluetooth)
                            .setPrimaryAction(new OpenItemActionButton("Settings", (fragment, develop_button) -> {
                                SettingsHelper.showDeviceAppSettings(this);
                                fragment.dismiss();
                            }))
                            .setSecondaryAction(new OpenItemActionButton("Cancel", (fragment, cancel_button) -> fragment.dismiss()))
                            .create()
                            .show();
                }
            });
    /**
     * Posted to the UI thread by updateDialogWithMessage. The dialog may have been garbage
     * collected since setDialog stored it, so the weak reference is checked for null before the
     * text is set.
     */
    private final Runnable updateDialogMessage = new Runnable() {
        @Override
        public void run() {
            ProgressDialog progressDialog = dialog != null ? dialog.get() : null;
            if (progressDialog != null) {
                progressDialog.setMessage(dialogMessage);
            }
        }
    };
    /**
     * Single listener told to refresh its features at the end of checkSupervisorAndFeatureStatus.
     * A later setFeatureStatusCallback call replaces it, and null disables the call.
     */
    private FeatureStatusCallback featureStatusCallback;
    /**
     * Current sound player. playSound creates it, and stopPlayingSound stops it, releases it and
     * clears the field.
     */
    protected MediaPlayer mediaPlayer;

    @Override
    public WeakReference<View> getWeakContentView() {
        return new WeakReference<>(self.findViewById(android.R.id.content));
    }

    public MainActivity() {
        featureStatusCallback = null;
        mediaPlayer = null;
    }

    public static MainActivity getInstance() {
        return _instance;
    }

    public View getContentView() {
        return _contentView;
    }

    /**
     * Makes sure a push token is fetched when notifications are allowed. Below Android 13 there is
     * no runtime notification permission, so the token is fetched at once. On 13 and above, an
     * existing grant fetches a token only when none is stored. When the system says a rationale
     * should be shown, a dialog explains first and its OK launches the request. Otherwise the
     * request launches directly, and the launcher callback handles the answer.
     */
    private void askNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            getPushToken();
            return;
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED) {
            if (StringHelper.isNullOrEmpty(AppData.getInstance().getPushToken())) {
                getPushToken();
            }
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {

            if (UIHelper.isFinishingOrNull(this)) {
                return;
            }
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Notification Permission")
                        .setMessage("This app needs the Notification permission in order to send you important updates and reminders. " +
                                "Please grant this permission to enjoy the full benefits of the app.")
                        .setPositiveButton("OK", (dialog, which) -> {
                            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                        })
                        .setNegativeButton("No thanks", (dialog, which) -> dialog.dismiss())
                        .show();
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
        } else {
            try {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
        }
    }

    /**
     * Setup order matters. The registration check runs first; the view model observer and static
     * instance come next; Realm opens before the tabs are built so setupViewPager can pass it to
     * RealmHelper; the starting tab is chosen only after initialiseTabHost creates tabLayout.
     * Anything thrown inside the labeled block is recorded and passed to ExceptionHelper. The deep
     * link, module, rating, SIM, root and guard steps below run in any case.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setup:
        try {
            this.mDisposable = new CompositeDisposable();

            AppModuleViewModel mAppModuleViewModel = new ViewModelProvider(this).get(AppModuleViewModel.class);

            // Unregistered users are sent to LaunchActivity and this activity finishes. Fields set
            // further down, such as activity, mNotificationViewModel and _instance, stay unset.
            if (!AppData.getInstance().getIsRegistered()) {
                Log.d("DeepLinking", "Not Registered Attempting to Launch Registration");
                startActivity(new Intent(this, LaunchActivity.class));
                this.finish();
                // skip the setup; the checks after it still run
                break setup;
            }

            this.activity = this;

            mNotificationViewModel = new ViewModelProvider(this).get(RouterViewModel.class);

            // Server errors surface through this observer. Null events and events already handled
            // are ignored. Only a ServerMessageException with the unauthorised return code is
            // acted on: an Expired Session dialog appears, and its OK asks the application to sign
            // out.
            mAppModuleViewModel.onException().observe(this, event -> {
                AppModule.debug(TAG, "onException", "Event: " + event);
                if (event == null || event.isHandled()) return;

                Throwable throwable = event.getEvent();

                AppModule.debug(TAG, "onException", "Exception: " + throwable);

                if (throwable instanceof ServerMessageException) {
                    if (((ServerMessageException) throwable).getReturnCode() == APIHelper.RETURN_CODE_UNAUTHORISED) {
                        try {

                            if (UIHelper.isFinishingOrNull(this)) return;
                            try {

                                new AlertDialog.Builder(this)
                                        .setTitle("Expired Session")
                                        .setPositiveButton("OK", (dialog, which) -> {
                                            Optional.ofNullable(this)
                                                    .map(Activity::getApplication)
                                                    .executeIfPresent(application -> ((AccessControlApplication) application).signOut());
                                            dialog.dismiss();
                                        })
                                        .show();
                            } catch (Exception ex) {
                                Crashlytics.getInstance().recordException(ex);
                            }
                        } catch (Exception ex) {
                            Crashlytics.getInstance().recordException("getApplicationContext() not found", ex);
                        }
                    }
                }
            });

            _instance = this;

            // Storage is initialised with the principal ID from AppData before the tabs below are
            // built.
            StorageManager.init(AppData.getInstance().getPrincipalID());

            if (AppData.getInstance().getIsRegistered()) {
                try {
                    realm = RealmController.getInstance().getDefaultInstance(true);
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }
            }

            ((AccessControlApplication) getApplication()).setMainActivity(this);

            // set the crashlytics user keys
            AppData appData = AppData.getInstance();
            AccessControlApplication.setCrashlyticsUserKeys(this);

            // get the request code of the requested activity
            Intent intent = getIntent();
            // Records which request launched the activity, defaulting to 0 when the extra is
            // absent. The notification branch below compares this value with
            // AppData.INTENT_NOTIFICATION.
            AppData.launchRequestCode = intent.getIntExtra("REQUEST_CODE", 0);

            // clear realm if intent flag
            if (intent != null) {
                if (intent.hasExtra("clear_realm")) {
                    Log.i(TAG, "clear_realm intent received");
                    // Only a non-empty clear_realm value triggers the reset; a present but empty
                    // value is logged and ignored. The Realm file is deleted and Realm
                    // reinitialised before any tab reads from it.
                    if (!StringHelper.isNullOrEmpty(intent.getStringExtra("clear_realm"))) {
                        try {
                            RealmHelper.deleteCorruptedRealmFile();
                            RealmHelper.initRealm();
                        } catch (Exception ex) {
                            Crashlytics.getInstance().recordException(ex);
                        }
                    }
                }
            }

            // When logging is off in AppData, the logcat buffer is cleared at startup.
            if (!AppData.getInstance().getIsLoggingEnabled()) {
                OpenItemSDK.clearLogcat();
            }

            try {
                // Third-party builds skip the layout and the tabs, which leaves viewPager and
                // tabLayout null. setCurrentTab and setupTabIcons then return early.
                if (!appData.isThirdParty()) {
                    setContentView(R.layout.main_activity);

                    initialiseTabHost();
                }
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
            // Captured even when no layout was set; in that case it is the empty content frame.
            _contentView = findViewById(android.R.id.content);

            // A launch from a notification picks the remote module's tag when that module
            // registers, or the inbox tab otherwise, then opens the message whose GUID came in the
            // intent. Other launches restore the stored default tab, except builds whose package
            // name contains a particular marker, which start on the panic button tab.
            if (AppData.launchRequestCode == AppData.INTENT_NOTIFICATION) {
                if (AppData.getInstance().getIsRegistered()) {
                    if (RemoteModule.getInstance().register(AppData.getInstance())) {

                        String tag = RemoteModule.getInstance().getTag(this);

                        setCurrentTab(tag);
                    } else {

                        // set inbox if remote module hasn't been registered

                        Log.d(TAG, "Set Inbox");

                        setCurrentTab(getResources().getString(R.string.lblInboxTitleText));
                    }

                    // Open the relevant message
                    try {

                        // A missing GUID extra yields null, which is passed on to
                        // InboxMessageActivity unchanged.
                        String messageGUID = intent.getStringExtra("MESSAGE_GUID_EXTRA");

                        Intent messageIntent = new Intent(activity, InboxMessageActivity.class);
                        messageIntent.putExtra("MESSAGE_GUID_EXTRA", messageGUID);

                        startActivityForResult(messageIntent, AppData.INTENT_MESSAGE_ACTIVITY);
                    } catch (Exception ex) {
                        Log.e(TAG, "Could not load message from notification.");
                    }
                }
            } else {
                if (AppData.getInstance().getIsRegistered()) {

                    if (getPackageName().contains("bss911")) {
                        setCurrentTab(getResources().getString(R.string.lblPanicButtonTitleText));
                    } else {
                        Log.d("DefaultTab", "Set Tab: " + AppData.getInstance().getDefaultTab());
                        setCurrentTab(AppData.getInstance().getDefaultTab());
                    }
                }
            }

            // Called here for its side effects: it may show a resolution dialog, or finish the
            // activity on devices where Play Services cannot be fixed.
            if (checkGooglePlayServices()) {
                Logger.d(TAG, "checkGooglePlayServices: Passed");
            }

            try {
                Log.d(TAG, "Check for app config updates.");
                if (AppData.getInstance().getIsRegistered()) {
                    Log.d(TAG, "Check for supervisor and feature status.");
                    // Refreshes server data and rebuilds the tabs from the latest feature flags.
                    // It runs after the starting tab has been selected.
                    checkSupervisorAndFeatureStatus();
                }
            } catch (Exception ex) {
                Log.e(TAG, "Could not check app version against online.", ex);
            }

            // Cleanup previous files
            new OpenItemSDK.DeleteFilesTask().execute("sharing");

            new OpenItemSDK.DeleteFilesTask().execute("downloads");

            // <KEY DISABLE KEY CODE>
            Intent lockDevice = new Intent(Intent.ACTION_MAIN);
            lockDevice.addCategory(Intent.CATEGORY_HOME);
            lockDevice.addCategory(Intent.CATEGORY_HOME);
            // </KEY DISABLE KEY CODE>

            OpenItemData.getInstance().clearMobileAppPasscode();

            // Devices that ScanHelper.isTablet reports as tablets are locked to landscape, and all
            // others to portrait.
            if (ScanHelper.isTablet()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            //Request notification permission if needed
            askNotificationPermission();

        } catch (Exception ex) {
            try {
                Crashlytics.getInstance().recordException(ex);

                ExceptionHelper.handleException(this.getContext(), ex);
            } catch (Exception ex1) {
                Crashlytics.getInstance().recordException(ex1);
            }
        }

        // Deep links are handled outside the labeled block, after setup, and need a registered
        // user, a non-null action and a data URI. A URI containing SupportTickets switches to the
        // support tab when that tab exists and routes a SupportTicket DeepRoute carrying the full
        // URL. A URI containing Cases/Pulse does the same for the remote QR tab.
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            Uri data = intent.getData();

            Log.d("DeepLinking", "MainActivity Deep Link: " + action);

            if (data != null && action != null) {
                if (AppData.getInstance().getIsRegistered()) {
                    String urlString = data.toString();
                    if (!StringHelper.isNullOrEmpty(urlString)) {
                        if (urlString.contains("SupportTickets")) {
                            if (adapter.getPosition(getResources().getString(R.string.lblSupportTickets)) != -1) {
                                viewPager.setCurrentItem(adapter.getPosition(getResources().getString(R.string.lblSupportTickets)));
                                Map<String, Object> params = new HashMap<>();
                                params.put("url", data.toString());
                                mNotificationViewModel.onRoute(new DeepRoute("SupportTicket", params));
                            }
                        } else if (urlString.contains("Cases/Pulse")) {
                            // This route is posted to a Handler on the main thread and runs 500 ms
                            // later. It checks again at that point that the remote QR tab exists.
                            new Handler().postDelayed(() -> {
                                if (adapter.getPosition(getResources().getString(R.string.lblRemoteQRTitleText)) != -1) {
                                    viewPager.setCurrentItem(adapter.getPosition(getResources().getString(R.string.lblRemoteQRTitleText)));
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("url", data.toString());
                                    mNotificationViewModel.onRoute(new DeepRoute(getResources().getString(R.string.lblRemoteQRTitleText), params));
                                }
                            }, 500);
                        }
                    }
                }
            }
        }

        // The booking and inbox modules subscribe to the router first so they receive the routes
        // pushed next. If InboxModule.notify does not consume the launch intent, a parcelable
        // DEEP_LINK_INTENT extra is forwarded to the router as a deep link.
        if (AppData.getInstance().getIsRegistered()) {
            // Subscribe modules
            BookingModule.subscribe(this, mNotificationViewModel);
            InboxModule.subscribe(this, mNotificationViewModel);

            // notify the inbox module to handle the message.
            if (!InboxModule.notify(getIntent(), mNotificationViewModel)) {
                if (intent != null) {
                    AppModule.debug(TAG, "deeplink", "Deep Link Intent: " + intent.getStringExtra("DEEP_LINK_INTENT"));

                    if (AppData.getInstance().getIsRegistered() && intent.getParcelableExtra("DEEP_LINK_INTENT") != null) {
                        // notify the app that we have an incoming Uri
                        mNotificationViewModel.onDeepLink((Intent) intent.getParcelableExtra("DEEP_LINK_INTENT"));
                    }
                }
            }
        }

        try {
            if (intent != null) {
                // The activation extra defaults to true when read, so only an explicit false
                // writes a failure entry through LogHelper.
                if (intent.hasExtra("GARBEZO_ID_ACTIVATED")) {
                    boolean garbezoIDActivated = intent.getBooleanExtra("GARBEZO_ID_ACTIVATED", true);

                    if (!garbezoIDActivated) {
                        LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "GarbezoID", "Failed to activate, please restart the device");
                    }
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        try {
            // The in-app review flow runs only for registered users who are due a rating prompt,
            // with Play Services supported and the SDK above 21. After the flow completes,
            // whatever the user did, the rating dialog counter goes up. In every other case the
            // usage counter goes up instead, so one launch raises at most one of the two counters.
            if (AppData.getInstance().getIsRegistered() && AppData.getInstance().shouldShowAppRating() &&
                    BuildHelper.isGooglePlayServicesSupported(this) && BuildHelper.getSDKVersion() > 21) {

                Log.d(TAG, "Show App Rating Flow");

                ReviewManager manager = ReviewManagerFactory.create(this);
                Task<ReviewInfo> request = manager.requestReviewFlow();
                request.addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // We got the ReviewInfo object
                        ReviewInfo reviewInfo = task.getResult();
                        Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                        flow.addOnCompleteListener(task1 -> {
                            // The flow has finished. The API does not indicate whether the user
                            // reviewed or not, or even whether the review dialog was shown. Thus, no
                            // matter the result, we continue our app flow.

                            try {
                                AppData.getInstance().incAppRatingDialogCounter();
                            } catch (Exception ex) {
                                Crashlytics.getInstance().recordException(ex);
                            }
                        });
                    }
                });
            } else {
                // Check if we can increase app usage count
                try {
                    AppData.getInstance().incAppUsageCounter();
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);

            ExceptionHelper.handleException(this.getContext(), ex);
        }

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        // hasSim is true only for SIM_STATE_READY; an absent, locked or otherwise unready SIM
        // counts as no SIM.
        OpenItemData.getInstance().setHasSim(telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY);

        // Devices with a hardware scanner skip the root check. On others, a rooted result is
        // logged and recorded as the DeviceRooted custom key, and a failing check is only logged.
        if (!ScanHelper.isHardwareScanner()) {
            try {
                if (RootUtil.isDeviceRooted()) {
                    Crashlytics.getInstance().log(Log.ERROR, "MainActivity", "Device is rooted.");
                    Crashlytics.getInstance().setCustomKey("DeviceRooted", String.valueOf(true));
                }
            } catch (Exception ex) {
                Log.e(TAG, "RootUtil.isDeviceRooted() failed", ex);
            }
        }

        // For guards, the shutdown handler service is started on every creation of this activity.
        if (OpenItemData.getInstance().isGuard()) {
            startShutdownHandlerService(this);
        }
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    /**
     * Called on every onResume and again after a USE_SIP grant. It stops when the SIP username or
     * password is empty. When the permission is missing, it requests it and returns, leaving
     * onRequestPermissionsResult to call back in. The manager is created once and reused; the
     * profile is rebuilt from OpenItemData on each call, opened, and given a registration listener
     * keyed by its URI string.
     */
    private void initializeSip() {
        boolean sipUserNameNullOrEmpty = StringHelper.isNullOrEmpty(OpenItemData.getInstance().getSIPUserName());
        boolean sipPasswordNullOrEmpty = StringHelper.isNullOrEmpty(OpenItemData.getInstance().getSIPPassword());

        // If there is no SIP Config, then don't worry about initialising SIP
        if (sipUserNameNullOrEmpty || sipPasswordNullOrEmpty) {
            Log.e(TAG, "SIP Username or Password is missing.");
            return;
        }

        // Request permission to use SIP Service.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.USE_SIP) != PackageManager.PERMISSION_GRANTED) {
            try {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.USE_SIP},
                        REQUEST_CODE_USE_SIP);
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
            return;
        }

        // Initialize the SIP Manager.
        if (sipManager == null) {
            // SipManager.newInstance returns null where the SIP API is unsupported. The check
            // after the profile is built covers that case.
            sipManager = SipManager.newInstance(this);
        }

        try {
            SipProfile.Builder builder = new SipProfile.Builder(OpenItemData.getInstance().getSIPUserName(), OpenItemData.getInstance().getSIPDomain());
            builder.setPassword(OpenItemData.getInstance().getSIPPassword());
            sipProfile = builder.build();

            if (sipManager == null) return;

            sipManager.open(sipProfile);

            // Set the SIP Registration.
            sipManager.setRegistrationListener(sipProfile.getUriString(), new SipRegistrationListener() {
                public void onRegistering(String localProfileUri) {
                    Log.i(TAG, "onRegistering: " + localProfileUri);
                }

                public void onRegistrationDone(String localProfileUri, long expiryTime) {
                    Log.i(TAG, "onRegistrationDone: " + localProfileUri);
                }

                // Failures are written to LogHelper and Crashlytics, except those with error code
                // -4, which are dropped without a log.
                public void onRegistrationFailed(String localProfileUri, int errorCode, String errorMessage) {
                    if (errorCode != -4) {
                        LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "SIP Registration", "Failed: " + errorMessage + " (error code: " + errorCode + ")");
                        Crashlytics.getInstance().log("SIP Registration Failed: " + errorMessage + " (error code: " + errorCode + ")");
                    }
                }
            });
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * On Android 8 and above the service starts through startForegroundService, which requires the
     * service to call startForeground shortly after starting; older versions use startService.
     */
    private void startShutdownHandlerService(Context context) {
        Intent serviceIntent = new Intent(context, ShutdownHandlerService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }

    /**
     * Requests the current FCM registration token when checkGooglePlayServices passes, and stores
     * it in AppData with an fcm_ prefix, so token abc is stored as fcm_abc. Without Play Services
     * the gap is logged to Crashlytics, except on devices that BuildHelper.isHuaweiOSDevice
     * accepts, which are set up by initializeHMSIfRequired.
     */
    private void getPushToken() {
        if (checkGooglePlayServices()) {
            try {
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(task -> {
                            if (!task.isSuccessful()) {
                                Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                                return;
                            }

                            // Get new FCM registration token
                            String token = task.getResult();

                            Log.d("FCM", "FCM Token received");

                            Objects.requireNonNull(AppData.getInstance()).setPushToken("fcm_" + token);
                        })
                        .addOnFailureListener(e -> {
                            Log.e("FCM", "Fetching FCM registration token failed", e);

                            // An ExecutionException caused by an IOException gets an extra
                            // MISSING_INSTANCEID_SERVICE log line.
                            if (e instanceof ExecutionException && e.getCause() instanceof IOException) {
                                Log.e("FCM", "MISSING_INSTANCEID_SERVICE");
                            }
                        });
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
        } else if (!BuildHelper.isHuaweiOSDevice(this)) {
            Crashlytics.getInstance().log(Log.ERROR, "MainActivity", "Google Play Services not available.");
        }
    }

    private AccessControlApplication getApp() {
        return ((AccessControlApplication) getApplication());
    }

    /**
     * Returning to this activity from another one clears the background flag that onPause sets.
     */
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        if (OpenItemData.getInstance().isInBackground()) {
            Log.d(TAG, "app went to foreground");
            OpenItemData.getInstance().setIsInBackground(false);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * Selects a tab by exact title and saves that title as the default tab. Nothing happens before
     * the tabs exist or when the user is unregistered. An Information title that the adapter lacks
     * is swapped for the configured information tab name. An unknown title gives index -1,
     * getTabAt returns null and no tab is selected, but the title is still stored as the default.
     */
    public void setCurrentTab(String text) {
        if (tabLayout == null) {
            return;
        }

        if (!AppData.getInstance().getIsRegistered()) {
            return;
        }

        int index = adapter.getPosition(text);

        if (index == -1) {
            if ("Information".equals(text)) {
                // get the proper information tab name from app config
                text = AppData.getInstance().getMobileAppInformationLinkTabName();

                // get the index
                index = adapter.getPosition(text);
            }
        }

        TabLayout.Tab tab = tabLayout.getTabAt(index);

        Log.d("DefaultTab", "Tag: " + text + " Tab:" + tab);

        AppData.getInstance().setDefaultTab(text);

        if (tab != null) {
            tab.select();
        }
    }

    /**
     * Compares the selected position with the adapter index of the title. A missing title gives
     * -1, which matches only when no tab is selected.
     */
    @Override
    public boolean isTabSelected(String text) {
        return tabLayout.getSelectedTabPosition() == adapter.getPosition(text);
    }

    /**
     * Each request code is checked on its own, so the branches do not exclude each other. A failed
     * TTS check starts the TTS install flow. Code 12 starts TService unless it is already running.
     * A successful registration result fetches the maintenance message and refreshes features.
     * Code 252 goes to the bookings fragment when one is attached under TAB_BOOKINGS. Codes 22224
     * and 22225 pass non-null data to the camera scan and passport OCR handlers.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (REQUEST_CODE_TTS_CHECK == requestCode) {
                if (!TextToSpeechHelper.isTtsCheckPassed(resultCode)) {
                    Logger.d(TAG, "TTS check intent failed. Starting install...");
                    TextToSpeechHelper.startTtsInstallIntent(this, REQUEST_CODE_TTS_INSTALL);
                } else {
                    Logger.d(TAG, "TTS check intent passed.");
                }
            }

            if (REQUEST_CODE_TTS_INSTALL == requestCode) {
                Logger.d(TAG, "TTS install intent resultCode=" + resultCode);
            }

            if (12 == requestCode) {
                if (!isMyServiceRunning()) {
                    Intent recIntent = new Intent(this, TService.class);
                    this.startService(recIntent);
                }
            }

            if (AppData.INTENT_REGISTRATION_ACTIVITY == requestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        fetchMaintenanceMessage();
                    } catch (Exception ex) {
                        Log.e(TAG, "Could not check maintenance message status.", ex);
                    }
                    try {
                        checkSupervisorAndFeatureStatus();
                    } catch (Exception ex) {
                        Log.e(TAG, "Could not check supervisor and feature status.", ex);
                    }
                }
            }

            if (252 == requestCode) {
                // Check for a valid fragment for booking appointments
                if (getSupportFragmentManager().findFragmentByTag(TAB_BOOKINGS) != null) {
                    // Get the Booking Fragment
                    BookingsFragment bookingsFragment = (BookingsFragment) getSupportFragmentManager().findFragmentByTag(TAB_BOOKINGS);

                    // Handle the result
                    Objects.requireNonNull(bookingsFragment).onActivityResult(requestCode, resultCode, data);
                }
            }

            if (22224 == requestCode) {
                if (data != null) {
                    onCameraScan(data);
                }
            }

            if (22225 == requestCode) {
                if (data != null) {
                    onPASSPORT_MRZ_OCR(data);
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);

            ExceptionHelper.handleException(this.getContext(), ex);
        }
    }

    /**
     * Reads the recognition results extra and stops at the first PDF417 or ZXing result whose
     * string is non-empty. If none is non-empty, the last such string read is kept, or an empty
     * string when there were no results. BarcodeProcessGeneric shows the value either way.
     */
    private void onCameraScan(Intent data) {
        RecognitionResults results = data.getParcelableExtra("EXTRAS_RECOGNITION_RESULTS");

        BaseRecognitionResult[] recognitionResults = new BaseRecognitionResult[0];
        if (results != null) {
            recognitionResults = results.getRecognitionResults();
        }

        String barcode = "";
        if (recognitionResults != null) {
            for (BaseRecognitionResult result : recognitionResults) {
                if (result instanceof Pdf417ScanResult) {
                    BarcodeDetailedData rawData = ((Pdf417ScanResult) result).getRawData();
                    if (rawData != null) {
                        rawData.getAllData();
                    }

                    barcode = ((Pdf417ScanResult) result).getStringData();

                    if (!TextUtils.isEmpty(barcode)) {
                        break;
                    }
                } else if (result instanceof ZXingScanResult) {
                    barcode = ((ZXingScanResult) result).getStringData();

                    BarcodeDetailedData rawData = ((ZXingScanResult) result).getRawData();
                    if (rawData != null) {
                        rawData.getAllData();
                    }

                    if (!TextUtils.isEmpty(barcode)) {
                        break;
                    }
                }
            }
        }

        BarcodeProcessGeneric(barcode);
    }

    /**
     * Shows the scanned text in a one-button dialog; failures to build or show it are only logged.
     */
    protected void BarcodeProcessGeneric(String barcode) {
        try {
            new OpenItemAlertDialog.Builder(activity)
                    .setTitle("Camera Scan Info")
                    .hideDismiss()
                    .setMessage(barcode)
                    .setPrimaryAction(new OpenItemActionButton("Ok", (fragment, button) -> {
                        fragment.dismiss();
                    }))
                    .create()
                    .show();
        } catch (Exception ex) {
            Log.e(TAG, "BarcodeProcessGeneric", ex);
        }
    }

    /**
     * Logs every extra of the result intent to Crashlytics. Then, when the SDK is 21 or above or
     * the passport OCR feature is flagged, it parses EXTRA_PASSPORT_RESULT into a CredentialBase
     * and shows its fields. The passport number line prefers PersonIdentificationNumber and falls
     * back to DocumentNumber when that is empty. A missing extra shows a failure toast and records
     * an exception; an empty extra shows nothing.
     */
    private void onPASSPORT_MRZ_OCR(Intent data) {
        try {
            String intentValues = StringHelper.intentToString(data);

            Crashlytics.getInstance().log(Log.DEBUG, TAG, intentValues);

            if (BuildHelper.getSDKVersion() >= 21 || OpenItemData.getInstance().hasPassportMRZOCR()) {
                if (data != null && data.hasExtra("EXTRA_PASSPORT_RESULT")) {
                    String passportResultString = data.getStringExtra("EXTRA_PASSPORT_RESULT");

                    if (!StringHelper.isNullOrEmpty(passportResultString)) {
                        CredentialBase credentialBase = StringHelper.getCredentialsFromPassportOCR(passportResultString);

                        new OpenItemAlertDialog.Builder(activity)
                                .setTitle("Passport Info")
                                .hideDismiss()
                                .setMessage("Passport number: " + (!StringHelper.isNullOrEmpty(credentialBase.PersonIdentificationNumber) ? credentialBase.PersonIdentificationNumber : credentialBase.DocumentNumber) + "\nSurname: " + credentialBase.LastName + "\nFirst names: " + credentialBase.FirstNames + "\nCountry of issue: " + credentialBase.CountryOIssue)
                                .setDrawable(ContextCompat.getDrawable(activity, R.drawable.scan_identity))
                                .setPrimaryAction(new OpenItemActionButton("Ok", (fragment, button) -> {
                                    fragment.dismiss();
                                }))
                                .create()
                                .show();
                    }
                } else {
                    // error
                    Toast.makeText(this, "Passport MRZ OCR Failed", Toast.LENGTH_SHORT).show();
                    Crashlytics.getInstance().recordException(new Exception("Passport MRZ OCR Failed"));
                }
            }
        } catch (Exception ex) {
            Toast.makeText(this, "Passport MRZ OCR Failed", Toast.LENGTH_SHORT).show();
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Handles only the call and SIP codes, reading only the first grant result, and treats an
     * empty result array as a denial. The main view is looked up before branching so the UI-thread
     * snackbar can use it. A call grant shows a snackbar when that view exists. A SIP grant runs
     * initializeSip again, and a SIP denial is logged through LogHelper.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            View view = this.findViewById(R.id.main);

            if (requestCode == REQUEST_CODE_PERMISSION_CALL) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Crashlytics.getInstance().log(Log.ERROR, TAG, "[MainActivity] On Permission Call.");

                    runOnUiThread(() -> {

                        if (view == null) {
                            return;
                        }

                        try {
                            String message = getResources().getString(R.string.make_calls_directly);
                            if (!UIHelper.isFinishingOrNull(this)) {
                                SnackBarHelper.showSnackBar(view, message, Snackbar.LENGTH_LONG);
                            }
                        } catch (Exception ex) {
                        }
                    });
                }
            } else if (requestCode == REQUEST_CODE_USE_SIP) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initializeSip();
                } else {
                    LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "SIP Permission Denied", "SIP Permission Denied");
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);

            ExceptionHelper.handleException(this.getContext(), ex);
        }
    }

    /**
     * Scans running services for TService by class name. Since Android 8, getRunningServices
     * reports only the caller's own services, which still covers TService because this activity
     * starts it.
     */
    private boolean isMyServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (TService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks Play Services again. It signs out when the stored state says unregistered outside a
     * third-party build. For registered users it starts uploading recordings on the thread pool
     * unless RecordingService is already running. A SIP profile built earlier is reopened here,
     * pairing with the close in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();

        Log.d("RegistrationProcess", "onStart");

        try {
            checkGooglePlayServices();

            if (!AppData.getInstance().getIsRegistered() && !AppData.getInstance().isThirdParty()) {
                // perform sign out
                Utils.signOut(this);
            }

            if (AppData.getInstance().getIsRegistered()) {
                // check if we need to upload recordings
                if (!OpenItemSDK.isMyServiceRunning(RecordingService.class)) {
                    new OpenItemSDK.UploadRecordingsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "unknown");
                }
            }
        } catch (Exception ex) {
            Logger.e(TAG, "onStart", ex, true);

            ExceptionHelper.handleException(this.getContext(), ex);
        }
        // initialize SIP
        if (sipManager != null && sipProfile != null) {
            try {
                sipManager.open(sipProfile);
            } catch (Exception ex) {
                Log.e(TAG, "Error opening SIP profile", ex);
                Crashlytics.getInstance().recordException(ex);
            }
        }
    }

    /**
     * The background flag is cleared first, then NFC reader mode is enabled with the reader that
     * checkSupervisorAndFeatureStatus created, HMS is set up where needed, and any stored push
     * token error is sent. initializeSip sits outside the try, so it still runs when an earlier
     * step throws.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Log.d("RegistrationProcess", "onResume");

        try {
            OpenItemData.getInstance().setIsInBackground(false);

            enableForegroundNFCDispatching();

            // Attempt to set the screen name now
            logScreenName();

            Log.d("ServerMessage", "onResume");

            initializeHMSIfRequired();

            // Attempt to send the server message
            sendServerMessages();
        } catch (Exception ex) {
            Logger.e(TAG, "onResume", ex, true);

            ExceptionHelper.handleException(this.getContext(), ex);
        }

        // initialize SIP
        initializeSip();
    }

    /**
     * Reader mode is disabled and the background flag set only when the activity is not finishing.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (!UIHelper.isFinishingOrNull(this)) {
                disableForegroundNFCDispatching();

                OpenItemData.getInstance().setIsInBackground(true);
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Unregisters the SIP profile and closes it in both the done and the failed callback, so the
     * profile is closed whichever way unregistration ends; onStart opens it again.
     */
    @Override
    protected void onStop() {
        super.onStop();

        // unregister SIP
        if (sipManager != null && sipProfile != null) {
            try {
                sipManager.unregister(sipProfile, new SipRegistrationListener() {
                    public void onRegistering(String localProfileUri) {
                        Log.i(TAG, "Unregistering: " + localProfileUri);
                    }

                    public void onRegistrationDone(String localProfileUri, long expiryTime) {
                        Log.i(TAG, "Unregistration done: " + localProfileUri);
                        try {
                            sipManager.close(sipProfile.getUriString());
                        } catch (Exception ex) {
                            Log.e(TAG, "Error closing SIP profile", ex);
                            Crashlytics.getInstance().recordException(ex);
                        }
                    }

                    public void onRegistrationFailed(String localProfileUri, int errorCode, String errorMessage) {
                        Log.e(TAG, "Unregistration failed: " + errorMessage + " (error code: " + errorCode + ")");
                        try {
                            sipManager.close(sipProfile.getUriString());
                        } catch (Exception ex) {
                            Log.e(TAG, "Error closing SIP profile", ex);
                            Crashlytics.getInstance().recordException(ex);
                        }
                    }
                });
            } catch (Exception ex) {
                LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "SIP Unregistration", "Failed: " + ex.getMessage());
            }
        }
    }

    /**
     * Closes Realm, disposes the subscriptions and stops any sound, then kills the app process, so
     * the whole process ends together with this activity.
     */
    @Override
    public void onDestroy() {
        // NOTE: This is the last place where the app is shutting down so we can clear all local instances
        super.onDestroy();

        // Ensure that Realm is closed
        if (this.realm != null) {
            try {
                this.realm.close();
            } catch (Exception ignored) {
            }
        }

        if (this.mDisposable != null && !this.mDisposable.isDisposed()) {
            this.mDisposable.dispose();
        }

        stopPlayingSound();

        try {
            // Kill the process
            Process.killProcess(Process.myPid());
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
        if (sipManager != null && sipProfile != null) {
            try {
                sipManager.close(sipProfile.getUriString());
            } catch (Exception ex) {
                Log.e(TAG, "Error closing SIP profile", ex);
                Crashlytics.getInstance().recordException(ex);
            }
        }
    }

    private void logScreenName() {
        try {
            Crashlytics.getInstance().log(Log.INFO, TAG, "Setting screen name: " + TAG);
        } catch (Exception ex) {
            Logger.e(TAG, "Could not log screen name.", ex, true);
        }
    }

    /**
     * HMS is set up only when Play Services are unsupported and BuildHelper.isHuaweiOSDevice
     * accepts the device. Errors are recorded and do not stop onResume.
     */
    private void initializeHMSIfRequired() {
        try {
            if (!BuildHelper.isGooglePlayServicesSupported(this)) {
                if (BuildHelper.isHuaweiOSDevice(this)) {
                    Log.d("HMSPushKit", "Initializing HMS");
                    HMSHelper.initHMS(this);
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Sends a stored push token error to the server. The message is read from the default shared
     * preferences under PUSH_TOKEN_SERVER_MESSAGE, prefixed with the member number in brackets,
     * and posted to Contacts/Log/PushNotificationToken; member 123 and message x give "[123] x".
     * The stored message is cleared only when the post returns no error, so a failed send is tried
     * again on the next onResume.
     */
    public void sendServerMessages() {
        try {

            Log.d("ServerMessage", "Send Server Token Message");

            // Send the error message to the server if it exists
            SharedPreferences preferences =
                    PreferenceManager.getDefaultSharedPreferences(this);
            String key = "PUSH_TOKEN_SERVER_MESSAGE";
            String errorMessage = preferences.getString(key, "");
            if (!StringHelper.isNullOrEmpty(errorMessage)) {

                Log.d("ServerMessage", "Attempting to Send Server Message");

                String url = OpenItemData.getInstance().getBaseUrl() + "Contacts/Log/PushNotificationToken";

                Map<String, Object> params = new HashMap<>();
                params.put("type", "PushNotificationToken");
                params.put("message", "[" + OpenItemData.getInstance().getMemberNumber() + "] " + errorMessage);

                HttpClientHelper.volleyPOST(url, params, result -> {
                    Log.d("ServerMessage", String.valueOf(result.JSONObjectResult));
                    if (result.Error == null) {
                        preferences.edit().putString(key, "").apply();
                    }
                });
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    // Returns false if Google Play Services is missing, unsupported or out of date
    private boolean checkGooglePlayServices() {
        try {
            if (!BuildHelper.isGooglePlayServicesSupported(this)) {
                return false;
            }

            // Third-party builds report false even when Play Services are present, so they never
            // fetch an FCM token.
            if (AppData.getInstance().isThirdParty()) {
                return false;
            }

            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();

            int status = googleApiAvailability.isGooglePlayServicesAvailable(this);
            if (status != ConnectionResult.SUCCESS) {

                // A problem the user can resolve shows the standard Play Services error dialog,
                // with request code 404, while the activity is alive. Any other problem finishes
                // this activity. Both cases return false.
                if (googleApiAvailability.isUserResolvableError(status)) {
                    if (!UIHelper.isFinishingOrNull(this)) {
                        try {
                            Objects.requireNonNull(googleApiAvailability.getErrorDialog(this, status, 404))
                                    .show();
                        } catch (Exception ex) {
                            Crashlytics.getInstance().recordException(ex);
                        }
                    }
                } else {
                    Crashlytics.getInstance().log(Log.INFO, TAG, "This device does not support Google Play Services.");
                    finish();
                }

                return false;
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);

            ExceptionHelper.handleException(this.getContext(), ex);

            return false;
        }

        return true;
    }

    /**
     * Exceptions from the framework's state save are recorded instead of rethrown, so a failed
     * save does not crash the activity.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            super.onSaveInstanceState(outState);
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, ex.getMessage());
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Sets up the toolbar, fills the pager through setupViewPager, binds the tab strip to the
     * pager and sets the icons. The tab listener checks Bluetooth when the Remotes tab is chosen,
     * saves each selected title as the default tab, and tells ITabChild and ITabDeselect fragments
     * about selection changes. Finally, when identity documents or an indemnity page still need a
     * prompt, the last tab is selected.
     */
    private void initialiseTabHost() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // Set up the ViewPager with the sections adapter.
            viewPager = findViewById(R.id.viewpager);
            setupViewPager();

            tabLayout = findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Log.d("OpenItem", "Tab Selected=" + tab.getText());

                    Logger.v(TAG, "onTabSelected: text=" + tab.getText() + "; position=" + tab.getPosition());

                    // Matched case-insensitively against the literal Remotes, not against the
                    // remote module's tag.
                    if ("Remotes".equalsIgnoreCase(String.valueOf(tab.getText()))) {
                        checkBluetoothPermission();
                    }

                    // Every selection is stored, so the next plain launch opens on the tab the
                    // user last chose.
                    AppData.getInstance().setDefaultTab(Objects.requireNonNull(tab.getText()).toString());

                    try {
                        // The fragment at the tab's position in the adapter gets its onTabSelected
                        // hook when it implements ITabChild; lookup errors are only logged and the
                        // selection still stands.
                        Fragment fragment = adapter.getItem(tab.getPosition());
                        if (fragment instanceof ITabChild) {
                            ((ITabChild) fragment).onTabSelected();
                        }
                    } catch (Exception ex) {
                        Logger.e(TAG, "onTabSelected", ex);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // hide the soft keyboard when the tab changes
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        View view = activity.getCurrentFocus();

                        if (view == null) {
                            // use the activity instead
                            view = new View(activity);
                        }

                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                        Fragment fragment = adapter.getItem(tab.getPosition());
                        if (fragment instanceof ITabChild) {
                            ((ITabChild) fragment).onTabDeselected();
                        }
                    } catch (NullPointerException ex) {
                        Log.d(TAG, ex.toString());
                    }

                    try {
                        Fragment fragment = adapter.getItem(tab.getPosition());
                        if (fragment instanceof ITabDeselect) {
                            ((ITabDeselect) fragment).onTabUnSelected();
                        }
                    } catch (Exception ex) {
                        Logger.e(TAG, "onTabSelected", ex);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            setupTabIcons();

            // The identity screen is needed when self-enrolment requires a person identifier, and
            // either no identifier is stored and identity documents were never prompted for, or an
            // indemnity URL not ending in .pdf exists and was never prompted for.
            boolean showIdentityDocumentScreen = AppData.getInstance().getMobileAppFacialSelfEnrolRequirePersonIdentifier() &&
                    (StringHelper.isNullOrEmpty(AppData.getInstance().getPersonalIdentifier()) && !AppData.getInstance().getHasPromptedForIdentityDocuments() ||
                            (!StringHelper.isNullOrEmpty(AppData.getInstance().getBiometricAccessIndemnityUrl()) && !AppData.getInstance().getBiometricAccessIndemnityUrl().endsWith(".pdf") && !AppData.getInstance().getHasPromptedForIndemnity()));

            // If we need to show the identity documents screen, then select it immediately
            if (showIdentityDocumentScreen) {
                // Selects whichever tab is last at this point; on a first build that is the
                // settings tab, which setupViewPager adds at the end.
                tabLayout.selectTab(tabLayout.getTabAt(tabLayout.getTabCount() - 1));
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);

            ExceptionHelper.handleException(this.getContext(), ex);
        }
    }

    /**
     * Reacts to the default Bluetooth adapter's state. No adapter means Bluetooth is unsupported,
     * and an information dialog says so. A disabled adapter gets a dialog with Enable Bluetooth
     * and Cancel. An enabled adapter shows nothing.
     */
    private void checkBluetoothPermission() {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        if (adapter == null) {
            OpenItemActionButton actionButton = new OpenItemActionButton("Ok", (fragment, button2) -> {
                fragment.dismiss();
            });

            new OpenItemAlertDialog.Builder(this)
                    .setTitle("Bluetooth required")
                    .setDrawable(R.drawable.bluetooth)
                    .hideDismiss()
                    .setMessage("Your device does not support Bluetooth - remote functionality will be unavailable")
                    .setPrimaryAction(actionButton)
                    .create()
                    .show();
        } else if (!adapter.isEnabled()) {
            OpenItemActionButton actionButtonEnable = new OpenItemActionButton("Enable Bluetooth", (fragment, button2) -> {

                // On Android 12 and above, enabling needs BLUETOOTH_CONNECT. A missing grant
                // launches the permission request and leaves this dialog open, and the launcher
                // callback runs this check again after a grant.
                if (ActivityCompat.checkSelfPermission(
                        getContext(),
                        Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                    requestPermissionBluetoothLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT);
                    return;
                }
                try {

                    // adapter.enable is tried first. If the adapter still reports disabled right
                    // after, the system enable-request screen is opened.
                    adapter.enable();

                    if (!adapter.isEnabled()) {
                        startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                    }
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }
                fragment.dismiss();
            });

            OpenItemActionButton actionButtonClose = new OpenItemActionButton("Cancel", (fragment, button2) -> {
                fragment.dismiss();
            });

            new OpenItemAlertDialog.Builder(this)
                    .setTitle("Bluetooth required")
                    .setDrawable(R.drawable.bluetooth)
                    .hideDismiss()
                    .setMessage("Bluetooth is required for remote functionality - please enable Bluetooth")
                    .setPrimaryAction(actionButtonEnable)
                    .setSecondaryAction(actionButtonClose)
                    .create()
                    .show();
        }
    }

    /**
     * Gives each tab an icon by matching its title, ignoring case, against known tab names; two of
     * those names come from the AppData information tab settings. When the client theme loads, the
     * icon is wrapped and tinted with the theme's deselected tint; otherwise the plain resource is
     * used. A tab with null text throws, which is recorded and skips only that tab. Titles
     * matching no known name are left unchanged.
     */
    private void setupTabIcons() {
        if (tabLayout == null) return;

        ITheme theme = ThemeLoader.Load(AppData.getInstance().getClientConfigKey());

        for (int i = 0, num = tabLayout.getTabCount(); i < num; i++) {
            try {
                if (getResources().getString(R.string.home_tab).equalsIgnoreCase(Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(i)).getText()).toString())) {

                    try {
                        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_remote_home);
                        if (theme != null && drawable != null) {
                            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
                            DrawableCompat.setTint(wrappedDrawable, theme.getTabDeselectedTint());
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(wrappedDrawable);
                        } else {
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(R.drawable.ic_remote_home);
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                } else if (getResources().getString(R.string.bookings).equalsIgnoreCase(Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(i)).getText()).toString())) {
                    try {
                        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.button_bookings);
                        if (theme != null && drawable != null) {
                            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
                            DrawableCompat.setTint(wrappedDrawable, theme.getTabDeselectedTint());
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(wrappedDrawable);
                        } else {
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(R.drawable.button_bookings);
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                } else if (AppData.getInstance().getMobileAppInformationLinkTabName().equalsIgnoreCase(Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(i)).getText()).toString())) {
                    try {
                        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.button_info);
                        if (theme != null && drawable != null) {
                            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
                            DrawableCompat.setTint(wrappedDrawable, theme.getTabDeselectedTint());
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(wrappedDrawable);
                        } else {
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(R.drawable.button_info);
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                } else if (getResources().getString(R.string.lblPanicButtonTitleText).equalsIgnoreCase(Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(i)).getText()).toString())) {
                    try {
                        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.button_panic_button);
                        if (theme != null && drawable != null) {
                            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
                            DrawableCompat.setTint(wrappedDrawable, theme.getTabDeselectedTint());
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(wrappedDrawable);
                        } else {
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(R.drawable.button_panic_button);
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                } else if (getResources().getString(R.string.lblInboxTitleText).equalsIgnoreCase(Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(i)).getText()).toString())) {
                    try {
                        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.button_inbox);
                        if (theme != null && drawable != null) {
                            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
                            DrawableCompat.setTint(wrappedDrawable, theme.getTabDeselectedTint());
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(wrappedDrawable);
                        } else {
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(R.drawable.button_inbox);
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                } else if (getResources().getString(R.string.lblSettingsTitleText).equalsIgnoreCase(Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(i)).getText()).toString())) {
                    try {
                        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.button_settings);

                        if (theme != null && drawable != null) {
                            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
                            DrawableCompat.setTint(wrappedDrawable, theme.getTabDeselectedTint());

                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(wrappedDrawable);
                        } else {
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(R.drawable.button_settings);
                        }

                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                } else if (getResources().getString(R.string.lblWorkItemListTitleText).equalsIgnoreCase(Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(i)).getText()).toString())) {
                    try {
                        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.button_scan);
                        if (theme != null && drawable != null) {
                            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
                            DrawableCompat.setTint(wrappedDrawable, theme.getTabDeselectedTint());
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(wrappedDrawable);
                        } else {
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(R.drawable.button_scan);
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                } else if (getResources().getString(R.string.lblScanTitleText).equalsIgnoreCase(Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(i)).getText()).toString())) {
                    try {
                        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.button_scan);
                        if (theme != null && drawable != null) {
                            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
                            DrawableCompat.setTint(wrappedDrawable, theme.getTabDeselectedTint());
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(wrappedDrawable);
                        } else {
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(R.drawable.button_scan);
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                } else if (getResources().getString(R.string.lblSupervisorTitleText).equalsIgnoreCase(Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(i)).getText()).toString())) {
                    try {
                        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.button_settings);
                        if (theme != null && drawable != null) {
                            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
                            DrawableCompat.setTint(wrappedDrawable, theme.getTabDeselectedTint());
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(wrappedDrawable);
                        } else {
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(R.drawable.button_settings);
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                } else if (AppData.getInstance().getMobileAppAdditionalInformationLinkTabName().equalsIgnoreCase(Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(i)).getText()).toString())) {
                    try {
                        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.button_additional_info);
                        if (theme != null && drawable != null) {
                            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
                            DrawableCompat.setTint(wrappedDrawable, theme.getTabDeselectedTint());
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(wrappedDrawable);
                        } else {
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(R.drawable.button_additional_info);
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                } else if (getResources().getString(R.string.lblRemotesTitleText).equalsIgnoreCase(Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(i)).getText()).toString())) {
                    try {
                        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.button_remote);
                        if (theme != null && drawable != null) {
                            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
                            DrawableCompat.setTint(wrappedDrawable, theme.getTabDeselectedTint());
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(wrappedDrawable);
                        } else {
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(R.drawable.button_remote);
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                } else if (getResources().getString(R.string.lblRemoteQRTitleText).equalsIgnoreCase(Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(i)).getText()).toString())) {
                    try {
                        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.button_qr);
                        if (theme != null && drawable != null) {
                            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
                            DrawableCompat.setTint(wrappedDrawable, theme.getTabDeselectedTint());
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(wrappedDrawable);
                        } else {
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(R.drawable.button_qr);
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                } else if (getResources().getString(R.string.lblEditRegularTitleText).equalsIgnoreCase(Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(i)).getText()).toString())) {
                    try {
                        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.button_regulars);

                        if (theme != null && drawable != null) {
                            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
                            DrawableCompat.setTint(wrappedDrawable, theme.getTabDeselectedTint());

                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(wrappedDrawable);
                        } else {
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(R.drawable.button_regulars);
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                } else if (getResources().getString(R.string.lblEditRegularTitleTextfragmentName).equalsIgnoreCase(Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(i)).getText()).toString())) {
                    try {
                        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.button_regulars);
                        if (theme != null && drawable != null) {
                            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
                            DrawableCompat.setTint(wrappedDrawable, theme.getTabDeselectedTint());
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(wrappedDrawable);
                        } else {
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(R.drawable.button_regulars);
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                } else if (getResources().getString(R.string.lblVisitors).equalsIgnoreCase(Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(i)).getText()).toString())) {
                    try {
                        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.button_regulars);
                        if (theme != null && drawable != null) {
                            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
                            DrawableCompat.setTint(wrappedDrawable, theme.getTabDeselectedTint());
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(wrappedDrawable);
                        } else {
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(R.drawable.button_regulars);
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                } else if (getResources().getString(R.string.lblSupportTickets).equalsIgnoreCase(Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(i)).getText()).toString())) {
                    try {
                        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.button_info);
                        if (theme != null && drawable != null) {
                            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
                            DrawableCompat.setTint(wrappedDrawable, theme.getTabDeselectedTint());
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(wrappedDrawable);
                        } else {
                            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(R.drawable.button_info);
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                }
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
        }
    }

    /**
     * Matches titles ignoring case, unlike setCurrentTab. The first match is selected on the tab
     * strip, and the pager moves to the same index. Nothing happens before the tabs exist or when
     * no title matches, and no default tab is stored.
     */
    public void selectTab(String tab) {
        if (tabLayout != null) {
            for (int i = 0, count = tabLayout.getTabCount(); i < count; i++) {
                TabLayout.Tab currentTab = tabLayout.getTabAt(i);

                if (currentTab != null) {
                    String currentTabText = String.valueOf(currentTab.getText());

                    if (!StringHelper.isNullOrEmpty(currentTabText)) {
                        if (currentTabText.equalsIgnoreCase(tab)) {
                            currentTab.select();
                            viewPager.setCurrentItem(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds or removes each optional tab according to AppData and OpenItemData flags, then attaches
     * the adapter to the pager. It runs on the first build, again from
     * checkSupervisorAndFeatureStatus, and from the Show Anyway button. Because addFrag rejects
     * titles already present, later runs keep existing tabs and their fragments, append newly
     * enabled ones and drop disabled ones through removeFrag.
     */
    private void setupViewPager() {
        if (adapter == null) {
            adapter = new ViewPagerAdapter(getSupportFragmentManager());
        }

        // The home page is not shown for guards
        if (!OpenItemData.getInstance().isGuard()) {

            // The home tab needs stored list item categories. When none are stored, they are
            // loaded from the server and the home tab is added in the callback, so it can appear
            // after tabs added below.
            if (AppData.getInstance().getMobileAppHomePage()) {
                final ArrayList<ListItemCategory> listItemCategories = RealmHelper.findListItemCategories();

                if (listItemCategories == null || listItemCategories.isEmpty()) {
                    try {
                        // Try to load the list item categories from the server
                        RealmHelper.loadListItemCategoriesFromLastEditDate(realm, this, "", () -> {

                            final ArrayList<ListItemCategory> listItemCategories1 = RealmHelper.findListItemCategories();

                            if (listItemCategories1 != null && !listItemCategories1.isEmpty()) {
                                adapter.addFrag(new HomeFragment(), getResources().getString(R.string.home_tab));
                            }
                        });
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                } else {
                    adapter.addFrag(new HomeFragment(), getResources().getString(R.string.home_tab));
                }
            }
        }

        // Register the Bookings Module
        // Add the Bookings Module if client supports bookings
        Fragment bookingFragment = BookingModule.register(AppData.getInstance());

        // Show bookings if we successfully created the module
        if (bookingFragment != null) {
            // Show the booking tab
            adapter.addFrag(bookingFragment, getResources().getString(R.string.bookings));
        } else {
            // Hide if we shouldn't show the booking tab
            adapter.removeFrag(getResources().getString(R.string.bookings));
        }

        // In one specific package the regulars tab uses the visitors label instead; the same name
        // is used both to add and to remove the tab.
        String tabName = getResources().getString(R.string.lblEditRegularTitleText);

        if ("za.co.smartaccessstudentliving".equalsIgnoreCase(OpenItemSDK.getContext().getPackageName())) {
            tabName = getResources().getString(R.string.visitors);
        }

        if (AppData.getInstance().getMobileAppRegulars() && !AppData.getInstance().getMobileAppRegularsTabHidden()) {
            adapter.addFrag(new VisitorsControllerFragment(), tabName);
        } else {
            adapter.removeFrag(tabName);
        }

        // With SOS on, the tab uses PanicButtonFragment when Play Services are supported,
        // HuaweiPanicButtonFragment on devices that isHuaweiOSDevice accepts, and neither
        // otherwise. With SOS off, the tab is removed.
        if (AppData.getInstance().getMobileAppSOS()) {
            if (BuildHelper.isGooglePlayServicesSupported(this)) {
                adapter.addFrag(new PanicButtonFragment(), getResources().getString(R.string.lblPanicButtonTitleText));
            } else if (BuildHelper.isHuaweiOSDevice(this)) {
                adapter.addFrag(new HuaweiPanicButtonFragment(), getResources().getString(R.string.lblPanicButtonTitleText));
            }
        } else {
            adapter.removeFrag(getResources().getString(R.string.lblPanicButtonTitleText));
        }

        if (AppData.getInstance().getMobileAppInbox()) {
            // Show inbox if configured
            adapter.addFrag(new InboxFragment(), getResources().getString(R.string.lblInboxTitleText));
        } else {
            // Hide if now shown
            adapter.removeFrag(getResources().getString(R.string.lblInboxTitleText));
        }

        // An information link adds the information tab unless the WebView is unsupported and the
        // user has not chosen to show it anyway. In that case the unsupported prompt is shown at
        // most once, because its flag is cleared before the dialog opens.
        if (!StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppInformationLink())) {
            // Check if we can show the dialog prompt warning them about unsupported web view
            if (!BuildHelper.isWebViewVersionSupported(this) && !AppData.getInstance().shouldShowUnsupportedWebView()) {
                if (AppData.getInstance().shouldShowWebViewPrompt()) {
                    AppData.getInstance().setShouldShowWebViewPrompt(false);

                    if (!UIHelper.isFinishingOrNull(this)) {
                        OpenItemAlertDialog.Builder builder = showUnsupportedWebViewPrompt(this);
                        if (builder != null) {
                            builder.create()
                                    .show();
                        }
                    }
                }
            } else {
                adapter.addFrag(new InformationFragment(), AppData.getInstance().getMobileAppInformationLinkTabName());
            }
        } else {
            // If we are not using it then remove it from the ui
            adapter.removeFrag(AppData.getInstance().getMobileAppInformationLinkTabName());
        }

        // Remote Module
        // Add the remote module if client supports remotes
        RemoteModule remoteModule = RemoteModule.getInstance();

        // Show remotes if we successfully created the module
        if (remoteModule.register(AppData.getInstance())) {
            // Show the remote home tab
            Fragment fragment = remoteModule.init(this);

            // Add the fragment
            adapter.addFrag(fragment, remoteModule.getTag(this));
        } else {
            // Hide if we shouldn't show the remote home tab
            adapter.removeFrag(remoteModule.getTag(this));
        }

        // The additional information tab follows the same WebView rule; here only the dialog's
        // buttons change the prompt flag.
        if (!StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppAdditionalInformationLink())) {
            // Check if we can show the unsupported webview dialog prompt
            if (!BuildHelper.isWebViewVersionSupported(this) && !AppData.getInstance().shouldShowUnsupportedWebView()) {
                if (AppData.getInstance().shouldShowWebViewPrompt()) {
                    if (!UIHelper.isFinishingOrNull(this)) {
                        OpenItemAlertDialog.Builder builder = showUnsupportedWebViewPrompt(this);
                        if (builder != null) {
                            builder.create()
                                    .show();
                        }
                    }
                }
            } else {
                adapter.addFrag(new AdditionalInformationFragment(), AppData.getInstance().getMobileAppAdditionalInformationLinkTabName());
            }
        } else {
            adapter.removeFrag(AppData.getInstance().getMobileAppAdditionalInformationLinkTabName());
        }

        // Guards without the scan feature get the work item list, and non-guards with the scan
        // feature get the scan tab; any other combination removes both tabs.
        if (AppData.getInstance().isGuard() && !AppData.getInstance().getMobileAppScan()) {
            adapter.addFrag(new WorkItemListFragment(), getResources().getString(R.string.lblWorkItemListTitleText));
        } else if (AppData.getInstance().getMobileAppScan() && !AppData.getInstance().isGuard()) {
            adapter.addFrag(new ScanFragment(), getResources().getString(R.string.lblScanTitleText));
        } else {
            adapter.removeFrag(getResources().getString(R.string.lblWorkItemListTitleText));     // Remove work item list
            adapter.removeFrag(getResources().getString(R.string.lblScanTitleText));     // Remove scan
        }

        if (AppData.getInstance().getMobileAppVoiceClearanceTab()) {
            adapter.addFrag(new SupervisorFragment(), getResources().getString(R.string.lblSupervisorTitleText));
        } else {
            adapter.removeFrag(getResources().getString(R.string.lblSupervisorTitleText));     // Remove supervisor
        }

        if (AppData.getInstance().getMobileAppSupportTickets()) {
            adapter.addFrag(new SupportControllerFragment(), getResources().getString(R.string.lblSupportTickets));
        } else {
            adapter.removeFrag(getResources().getString(R.string.lblSupportTickets));     // Remove support tickets
        }

        // Settings is always the last tab
        adapter.addFrag(new SettingsControllerFragment(), getResources().getString(R.string.lblSettingsTitleText));

        // The adapter is attached only when it is not already set on the pager; later runs rely on
        // the notifyDataSetChanged calls in addFrag and removeFrag.
        if (viewPager != null && viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
    }

    /**
     * Logs the WebView version and returns a dialog builder, or null when the activity is
     * finishing or building fails, so callers check for null before create. Hide WebView turns off
     * both the prompt and the unsupported view. Show Anyway allows the unsupported view and
     * rebuilds the tabs and icons. View Guide keeps the prompt on and opens the guide URL from
     * resources.
     */
    public OpenItemAlertDialog.Builder showUnsupportedWebViewPrompt(FragmentActivity activity) {
        try {
            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "UnsupportedWebView", "UnsupportedWebView: " + BuildHelper.getWebViewVersion(activity));

            if (!UIHelper.isFinishingOrNull(activity)) {
                OpenItemActionButton actionButton1 = new OpenItemActionButton("Hide WebView", (fragment, view) -> {
                    AppData.getInstance().setShouldShowWebViewPrompt(false);
                    AppData.getInstance().setShouldShowUnsupportedWebView(false);

                    fragment.dismiss();
                });

                OpenItemActionButton actionButton2 = new OpenItemActionButton("Show Anyway", (fragment, view) -> {
                    AppData.getInstance().setShouldShowWebViewPrompt(false);
                    AppData.getInstance().setShouldShowUnsupportedWebView(true);

                    // try to reset the contents of the adapter
                    setupViewPager();
                    setupTabIcons();

                    fragment.dismiss();
                });

                OpenItemActionButton actionButton3 = new OpenItemActionButton("View Guide", (fragment, view) -> {
                    AppData.getInstance().setShouldShowWebViewPrompt(true);
                    AppData.getInstance().setShouldShowUnsupportedWebView(false);

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.webview_guide))));
                    fragment.dismiss();
                });

                return new OpenItemAlertDialog.Builder(this)
                        .setTitle("Unsupported")
                        .setMessage("Unsupported WebView Detected.( " + BuildHelper.getWebViewVersion(activity) + " ) Please follow the following Guide to Upgrade to the Latest Web View. \n If you continue anyways this could result in a Crash and the App may need to be reinstalled.")
                        .setDrawable(R.drawable.error)
                        .hideDismiss()
                        .setTertiaryAction(actionButton1)
                        .setPrimaryAction(actionButton2)
                        .setSecondaryAction(actionButton3);
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
        return null;
    }

    /**
     * Callback from NFCAccessPointReader after an access attempt. While the activity is alive, it
     * shows a success or exception snackbar for the reason code. It then passes the URL to
     * pulseBarcode as the scanned value, together with the access result.
     */
    @Override
    public void onAccessAttempt(boolean access, String url, int reason) {
        View view = this.findViewById(R.id.main);

        Crashlytics.getInstance().log(Log.ERROR, TAG, "[MainActivity] On Access Attempt.");

        if (!UIHelper.isFinishingOrNull(this)) {
            if (access) {
                SnackBarHelper.showSuccessSnackBar(view, reason, Snackbar.LENGTH_SHORT);
            } else {
                SnackBarHelper.showExceptionSnackBar(view, reason, Snackbar.LENGTH_SHORT);
            }
        }

        pulseBarcode(url, access);
    }

    /**
     * Shows a snackbar whose View action opens InboxMessageActivity for the given message GUID.
     * Nothing is shown when the activity is finishing or the main view is missing.
     */
    public void showNotificationAlert(String messageGUID, String message) {
        try {
            if (UIHelper.isFinishingOrNull(this)) return;

            View view = findViewById(R.id.main);
            if (view != null) {
                Action action = new Action("View", v -> {
                    Intent i = new Intent(this, InboxMessageActivity.class);
                    i.putExtra("MESSAGE_GUID_EXTRA", messageGUID);
                    startActivityForResult(i, AppData.INTENT_MESSAGE_ACTIVITY);
                });

                SnackBarHelper.showNotificationSnackBar(view, message, Snackbar.LENGTH_LONG, action);
            }
        } catch (Exception ex) {
            Logger.e(TAG, "Error in MainActivity.showNotificationAlert", ex, true);
        }
    }


    /**
     * Null location and booking values become empty strings before the server request. When
     * AppData delivers the subject and message, devices that BuildHelper.isBlackBerryOS accepts
     * share straight through SMS, and all others get a share sheet. In both cases the selected
     * booking is cleared afterwards.
     */
    public void getPINMessageAndShowActionSheet(String locationData, String bookingID, Date endTime) {
        if (locationData == null) {
            locationData = "";
        }

        if (bookingID == null) {
            bookingID = "";
        }

        ShareManager sm = new ShareManager();

        AppData.getInstance().getPINMessageFromServer(activity, locationData, bookingID, endTime, (subject, message) -> {
            if (BuildHelper.isBlackBerryOS()) {
                ShareViaSMS s = new ShareViaSMS();

                // Share via sms if we can find the relevant app for device
                Throwable shareException = sm.shareVia(activity, s, subject, message);

                // log the exception
                if (shareException != null) {
                    Logger.e(TAG, "Error in MainActivity.getPINMessageAndShowActionSheet", shareException, true);
                }
            } else {
                sm.showShareViaActionSheet(getSupportFragmentManager(), subject, message);
            }

            // Clear the selected booking
            AppData.getInstance().clearSelectedBooking();
        });
    }

    /**
     * Returns null when no dialog was ever set or the dialog has been garbage collected.
     */
    @Override
    public ProgressDialog getDialog() {
        if (dialog == null) {
            return null;
        }
        return dialog.get();
    }

    @Override
    public void setDialog(ProgressDialog dialog) {
        this.dialog = new WeakReference<>(dialog);
    }

    /**
     * Prefers the tab strip's context once the tabs exist and falls back to the SDK's context. A
     * null result is recorded but still returned, and an exception yields null.
     */
    @Override
    public Context getContext() {
        try {
            Context context;

            if (tabLayout != null) {
                context = tabLayout.getContext();
            } else {
                context = OpenItemSDK.getContext();
            }

            if (context == null) {
                Crashlytics.getInstance().recordException(new Exception("Context is null"));
            }

            return context;
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        return null;
    }

    /**
     * Does nothing when setDialog was never called. Otherwise the message is stored, and the
     * UI-thread runnable applies it only if the dialog still exists.
     */
    @Override
    public void updateDialogWithMessage(String message) {
        if (this.dialog != null) {
            this.dialogMessage = message;
            runOnUiThread(updateDialogMessage);
        }
    }

    /**
     * Keeps fragments and titles in two lists whose indexes always match, because every add and
     * remove touches both lists at the same index. Titles are unique within the adapter and are
     * how tabs are found, so positions are looked up by title instead of being stored.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragmentList = new ArrayList<>();
        private final List<String> titleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        /**
         * A duplicate title or fragment instance is refused and only logged; adding a second
         * Settings fragment when one exists leaves a single Settings tab holding the first
         * fragment.
         */
        public void addFrag(Fragment fragment, String title) {
            if (titleList.contains(title) || fragmentList.contains(fragment)) {
                Logger.w("ViewPagerAdapter", "You cannot add duplicate fragments or titles in this custom class. Title: " + title);

                return;
            }

            fragmentList.add(fragment);
            titleList.add(title);
            notifyDataSetChanged();
        }

        /**
         * Removing an absent title is logged and ignored. Otherwise the title's index removes the
         * matching fragment, and later tabs each shift down by one position.
         */
        public void removeFrag(String title) {
            if (!titleList.contains(title)) {
                Logger.v("ViewPagerAdapter", "You cannot remove a fragment that has not been added. Title: " + title);
                return;
            }

            int position = titleList.indexOf(title);

            if (position < 0 || position >= fragmentList.size()) {
                // index out of bounds
                return;
            }

            fragmentList.remove(position);
            titleList.remove(position);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        /**
         * Returns -1 when the title is absent; callers use that to skip routes or to fall back to
         * the configured information tab name.
         */
        public int getPosition(String title) {
            return titleList.indexOf(title);
        }
    }

    public void setFeatureStatusCallback(FeatureStatusCallback callback) {
        featureStatusCallback = callback;
    }

    /**
     * Needs a client config key, which is missing before registration. In order, it loads lookup
     * items and list items and rebuilds the tabs and icons. When the work item list, scan or voice
     * clearance feature is on, it starts the active PINs heartbeat and loads active PINs if
     * enabled. Customers load when support groups include contraventions or transgressions. Then
     * the callback refreshes, and finally NFC is prompted for and the access point reader created.
     */
    public void checkSupervisorAndFeatureStatus() {

        // In the case that we are not registered yet, don't do anything here
        if (StringHelper.isNullOrEmpty(AppData.getInstance().getClientConfigKey())) {
            return;
        }

        // Try to update the look up items
        loadLookupItems();

        // Try to update the list items
        loadListItems();

        // Reset the ViewPagerAdapter
        setupViewPager();
        setupTabIcons();

        // Check if we need to create the active pins heart beat - i.e. we have an active mobile app guard
        if (AppData.getInstance().getMobileAppWorkItemList() || AppData.getInstance().getMobileAppScan() || AppData.getInstance().getMobileAppVoiceClearanceTab()) {
            getApp().startActivePINsHeartbeat();

            // Check whether we should check for active pins
            if (OpenItemData.getInstance().hasActivePINS()) {
                // Only check for active pins if there client has the pin enabled
                RealmHelper.loadActivePINS(realm, null, null);
            }
        }

        // Load the customers if there are contravention or transgression support groups
        String[] supportGroups = LookupItemRepository.LookUpSupportGroups();

        if (supportGroups != null && supportGroups.length > 0) {
            if (LookupItemRepository.hasContraventionsOrTransgressions(supportGroups)) {
                RealmHelper.loadCustomersFromLastEditDate(realm, this, "", () -> Log.d(TAG, "onCreate: loadCustomersContactsFromLastEditDate"));
            }
        }

        if (featureStatusCallback != null)
            featureStatusCallback.refreshFeatures();

        try {
            if (AppData.getInstance().getIsRegistered()) {
                // NFC work needs the NFC feature flag and NFC hardware. A disabled adapter gets a
                // settings prompt. The reader is created once and kept whether or not NFC is
                // enabled, so onResume can hand it to reader mode.
                if (AppData.getInstance().getMobileAppNFC() && Utils.hasNFC(getContext())) {
                    if (getApplicationContext() != null
                            && !NfcAdapter.getDefaultAdapter(getApplicationContext()).isEnabled()
                            && !UIHelper.isFinishingOrNull(this)) {
                        try {
                            new OpenItemAlertDialog.Builder(this)
                                    .setTitle(getString(R.string.nfc_settings_title))
                                    .setMessage(getString(R.string.nfc_settings_desc))
                                    .setPrimaryAction(new OpenItemActionButton(getString(R.string.ok), (fragment, view) -> startActivity(new Intent(Settings.ACTION_NFC_SETTINGS))))
                                    .setSecondaryAction(new OpenItemActionButton(getString(R.string.cancel), (fragment, view) -> {
                                        fragment.dismiss();
                                    }))
                                    .create()
                                    .show();
                        } catch (Exception ex) {
                            Crashlytics.getInstance().recordException(ex);
                        }
                    }

                    // Initialise the nfc access point reader
                    if (mAccessPointReader == null)
                        mAccessPointReader = new NFCAccessPointReader(this);
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    // Part of the Supervisor and Feature Status refactor to more methods
    public void loadLookupItems() {

        Log.d(TAG, "Fetch Mobile App Work Item List.");

        // Lookup items load only when the work item list feature is off and OpenItemData reports
        // lookup items; the loader starts from the last edit date, and its callback only logs
        // success.
        if (!AppData.getInstance().getMobileAppWorkItemList()) {
            if (OpenItemData.getInstance().hasLookupItems()) {
                try {
                    Log.d(TAG, "Fetch Look up items.");
                    // Try to load the look up items from last edit date
                    RealmHelper.loadLookupItemsFromLastEditDate(realm, this, "", () -> {
                        Logger.d(TAG, "loadLookupItemsFromLastEditDate success");
                    });
                } catch (Exception ex) {
                    Logger.e(TAG, "loadLookupItemsFromLastEditDate", ex, true);
                }
            }
        }
    }

    // Part of the Supervisor and Feature Status refactor to more methods
    public void loadListItems() {

        // For non-guards with the home page enabled, categories load first. Only when the callback
        // then finds stored categories are list items, item details, additional categories and
        // gallery photos loaded. Each of those four starts in its own try, so one failing to start
        // does not stop the rest.
        if (AppData.getInstance().getMobileAppHomePage() && !AppData.getInstance().isGuard()) {
            try {
                Log.d(TAG, "Fetch Look up items.");
                // Try to load the list item categories from last edit date
                RealmHelper.loadListItemCategoriesFromLastEditDate(realm, this, "", () -> {

                    Logger.d(TAG, "loadListItemCategoriesFromLastEditDate success");

                    final ArrayList<ListItemCategory> listItemCategories1 = RealmHelper.findListItemCategories();

                    if (listItemCategories1 != null && !listItemCategories1.isEmpty()) {
                        try {
                            Log.d(TAG, "Fetch loadListItemsFromLastEditDate.");
                            RealmHelper.loadListItemsFromLastEditDate(realm, this, "", () -> {

                                Logger.d(TAG, "loadListItemsFromLastEditDate success");
                            });
                        } catch (Exception ex) {
                            Logger.e(TAG, "loadListItemDetailsFromLastEditDate", ex, true);
                        }

                        try {
                            Log.d(TAG, "Fetch loadListItemDetailsFromLastEditDate.");
                            RealmHelper.loadListItemDetailsFromLastEditDate(realm, this, "", () -> {

                                Logger.d(TAG, "loadListItemDetailsFromLastEditDate success");
                            });
                        } catch (Exception ex) {
                            Logger.e(TAG, "loadListItemDetailsFromLastEditDate", ex, true);
                        }

                        try {
                            Log.d(TAG, "Fetch loadAdditionalListItemCategoriesFromLastEditDate.");
                            RealmHelper.loadAdditionalListItemCategoriesFromLastEditDate(realm, this, "", () -> {

                                Logger.d(TAG, "loadAdditionalListItemCategoriesFromLastEditDate success");
                            });
                        } catch (Exception ex) {
                            Logger.e(TAG, "loadAdditionalListItemCategoriesFromLastEditDate", ex, true);
                        }

                        try {
                            Log.d(TAG, "Fetch loadPhotoGalleryPhotosFromLastEditDate.");
                            RealmHelper.loadPhotoGalleryPhotosFromLastEditDate(realm, this, "", () -> {

                                Logger.d(TAG, "loadPhotoGalleryPhotosFromLastEditDate success");
                            });
                        } catch (Exception ex) {
                            Logger.e(TAG, "loadPhotoGalleryPhotosFromLastEditDate", ex, true);
                        }
                    }
                });
            } catch (Exception ex) {
                Logger.e(TAG, "loadListItemCategoriesFromLastEditDate", ex, true);
                Crashlytics.getInstance().recordException(ex);
            }
        }
    }

    /**
     * Looks the number up through the phone lookup filter URI and returns true only when a match
     * has a non-empty display name. A plus is prefixed when none appears anywhere in the number,
     * so 123 becomes +123. The number must not be null. A null cursor counts as not found, and the
     * cursor is closed in finally.
     */
    public boolean isNumberInContacts(String number) {

        // Prefix the number with '+' if it is missing
        String useNumber = number;
        if (!useNumber.contains("+")) {
            useNumber = "+" + useNumber;
        }

        Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(useNumber));
        String[] mPhoneNumberProjection = {ContactsContract.PhoneLookup.DISPLAY_NAME};
        Cursor cur = getContentResolver().query(lookupUri, mPhoneNumberProjection, null, null, null);
        if (cur == null) {
            return false;
        }

        // return true here only if we were able to successfully get the display name
        String displayName = null;
        try {
            if (cur.moveToFirst()) {
                int column = cur.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                // If the display name column cannot be found, index 0 is read; the projection
                // holds only that column, so index 0 is the same column.
                displayName = cur.getString(column != -1 ? column : 0);
            }
        } finally {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }

        return !StringHelper.isNullOrEmpty(displayName);
    }

    /**
     * Inserts one raw contact with no account type or name, then name and phone rows that point to
     * it through back reference 0, the raw contact insert's index in ops. The number gets the same
     * plus prefix as in isNumberInContacts and must not be null. A null name skips the name row,
     * and applyBatch errors are only logged.
     */
    public void addNumberToContacts(String number, String name) {

        // Prefix the number with '+' if it is missing
        String useNumber = number;
        if (!useNumber.contains("+")) {
            useNumber = "+" + useNumber;
        }

        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Adding contact : " + useNumber + " " + name);

        // Called to insert into Android Contacts
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();

        ops.add(ContentProviderOperation
                .newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());

        // Add name as vistior info [VISITOR PIN]
        if (name != null) {
            ops.add(ContentProviderOperation
                    .newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                    .build());
        }

        // Add the phone number
        if (!StringHelper.isNullOrEmpty(useNumber)) {
            ops.add(ContentProviderOperation
                    .newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, useNumber)
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                    .build());
        }

        // Ask the Contact provider to create a new contact
        try {
            getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (Exception e) {
            Log.e(TAG, "Could not add number to contacts.", e);
        }
    }

    /**
     * Asks the fragment shown in the pager first: FragmentPagerAdapter tags its fragments
     * android:switcher:<pager id>:<position>, so the tag built from the current item finds the
     * visible fragment. An OnBackPressedHandler returning true consumes the press. An
     * onBackPressedListener picks between a plain back and a close prompt. Any other fragment gets
     * the prompt, and without a pager the prompt is shown directly.
     */
    @Override
    public void onBackPressed() {
        try {
            onBackPressedListener.enumOnBackPressedResult result = onBackPressedListener.enumOnBackPressedResult.ExecuteBackWithPrompt;

            // We need to check if the activity is still alive or not
            if (UIHelper.isFinishingOrNull(this)) return;

            // Check if we have a fragment selected for the view pager first
            if (viewPager != null) {
                final Fragment currentPagerFragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + viewPager.getCurrentItem());

                Log.d(TAG, "On Back Pressed Fragment: " + currentPagerFragment + " " + (currentPagerFragment instanceof onBackPressedListener));

                if (currentPagerFragment instanceof OnBackPressedHandler) {
                    final OnBackPressedHandler backPressedListener = (OnBackPressedHandler) currentPagerFragment;

                    Log.d("DEBUG", "On Back Pressed Fragment: " + currentPagerFragment);

                    if (backPressedListener.onBackPressed()) {
                        return;
                    } else {
                        result = onBackPressedListener.enumOnBackPressedResult.ExecuteBackWithPrompt;
                    }
                } else if (currentPagerFragment instanceof onBackPressedListener) {
                    final onBackPressedListener backPressedListener = (onBackPressedListener) currentPagerFragment;

                    Log.d(TAG, "fragment: " + currentPagerFragment);

                    result = backPressedListener.onBackPressedEvent();
                }

                // Results other than the two handled here leave the press unhandled.
                switch (result) {
                    case ExecuteBackWithoutPrompt: {
                        super.onBackPressed();
                        break;
                    }
                    case ExecuteBackWithPrompt: {
                        // App names containing Access are used as they are. Other names get the
                        // suffix " - Access Control", so Gate becomes "Gate - Access Control",
                        // except under one client config key, which keeps the bare name. An empty
                        // app name keeps the default Access Control.
                        String title = "Access Control";

                        String appName = getResources().getString(R.string.title_activity_main);
                        if (!TextUtils.isEmpty(appName)) {
                            if (!appName.contains("Access")) {

                                if (!OpenItemData.getInstance().getClientConfigKey().toLowerCase().contains("Qurtuba626".toLowerCase())) {
                                    title = appName + " - Access Control";
                                } else {
                                    Log.i(TAG, "AppName remains the same");
                                    title = appName;
                                }

                            } else {
                                title = appName;
                            }
                        }

                        String finalTitle = title;

                        if (UIHelper.isFinishingOrNull(this)) return;
                        try {
                            new OpenItemAlertDialog.Builder(this)
                                    .setTitle(getString(R.string.close) + " " + finalTitle)
                                    .setMessage(getString(R.string.close_message) + " " + finalTitle + " ?")
                                    .setPrimaryAction(new OpenItemActionButton(getString(R.string.yes), (fragment, button) -> {
                                        try {
                                            fragment.dismiss();
                                        } catch (Exception ignored) {
                                        }

                                        // Kill the process and then the activity
                                        Process.killProcess(Process.myPid());
                                        System.exit(1);

                                        finish();
                                    }))
                                    .setSecondaryAction(new OpenItemActionButton(getString(R.string.no), (fragment, button) -> {
                                        try {
                                            fragment.dismiss();
                                        } catch (Exception ignored) {
                                        }
                                    }))
                                    .create()
                                    .show();
                        } catch (Exception ex) {
                            Crashlytics.getInstance().recordException(ex);
                        }

                        break;
                    }
                }
            } else {
                // With no pager, the same title rule and close prompt apply directly.
                String title = "Access Control";

                String appName = getResources().getString(R.string.title_activity_main);
                if (!TextUtils.isEmpty(appName)) {
                    if (!appName.contains("Access")) {

                        if (!OpenItemData.getInstance().getClientConfigKey().toLowerCase().contains("Qurtuba626".toLowerCase())) {
                            title = appName + " - Access Control";
                        } else {
                            Log.i(TAG, "AppName remains the same");
                            title = appName;
                        }

                    } else {
                        title = appName;
                    }
                }

                String finalTitle = title;

                if (UIHelper.isFinishingOrNull(this)) return;
                try {
                    new OpenItemAlertDialog.Builder(this)
                            .setTitle(getString(R.string.close) + " " + finalTitle)
                            .setMessage(getString(R.string.close_message) + " " + finalTitle + " ?")
                            .setPrimaryAction(new OpenItemActionButton(getString(R.string.yes), (fragment, button) -> {
                                try {
                                    fragment.dismiss();
                                } catch (Exception ignored) {
                                }

                                // Kill the process and then the activity
                                Process.killProcess(Process.myPid());
                                System.exit(1);

                                finish();
                            }))
                            .setSecondaryAction(new OpenItemActionButton(getString(R.string.no), (fragment, button) -> {
                                try {
                                    fragment.dismiss();
                                } catch (Exception ignored) {
                                }
                            }))
                            .create()
                            .show();
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);

            ExceptionHelper.handleException(this.getContext(), ex);
        }
    }

    /**
     * Offers a shortcut to the location source settings; one specific package only logs instead of
     * showing the dialog.
     */
    public void showLocationActivateNotification() {
        try {
            if ("za.co.cloudsell.smartaccess".equalsIgnoreCase(OpenItemSDK.getContext().getPackageName())) {
                Log.i(TAG, "showLocationActivateNotification: SmartAccessBundle");
            } else {
                if (UIHelper.isFinishingOrNull(this)) return;
                try {
                    OpenItemAlertDialog.Builder builder = new OpenItemAlertDialog.Builder(this)
                            .setTitle(getResources().getString(R.string.location_not_active))
                            .setMessage(getResources().getString(R.string.enable_location_message))
                            .setPrimaryAction(new OpenItemActionButton(getResources().getString(R.string.ok_string), (fragment, button) -> {
                                startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }))
                            .setSecondaryAction(new OpenItemActionButton(getResources().getString(R.string.cancel), (fragment, button) -> {
                                fragment.dismiss();
                            }));

                    if (builder != null) {
                        builder.create()
                                .show();
                    }
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Skips when there is no client config key. Otherwise it GETs the MaintenanceMessage endpoint
     * with ClientID fixed at 0. A non-success ReturnCode shows the response's Message in a
     * MaintenanceMessageDialog. A success stores MaintenanceMessage in AppData for the maintenance
     * screen. A missing ReturnCode throws inside the callback and is only logged, and a request
     * error is ignored.
     */
    public void fetchMaintenanceMessage() {

        // Check if there is a valid client configuration key; otherwise skip this step
        if (StringHelper.isNullOrEmpty(AppData.getInstance().getClientConfigKey())) {
            return;
        }

        // Format url
        String url = MessageFormat.format("{0}api/MaintenanceMessage?ClientID=0&ClientConfigKey={1}",
                AppData.getInstance().getMaintenanceBaseUrl(),
                AppData.getInstance().getClientConfigKey());

        // Send GET request
        HttpClientHelper.GET(url, result -> {
            try {
                if (result.Error == null) {
                    JSONObject json = result.JSONObjectResult;

                    if (json != null) {
                        int returnCode = json.getInt("ReturnCode");
                        String message = JSONHelper.getString(json, "Message");

                        // Check if we have a return code; indicating that we
                        // should show a message
                        if (returnCode != APIHelper.RETURN_CODE_SUCCESS) {
                            if (UIHelper.isFinishingOrNull(this)) return;

                            try {
                                new MaintenanceMessageDialog(this, message).show();
                            } catch (Exception ex) {
                                Crashlytics.getInstance().recordException(ex);
                            }
                        } else {
                            // Otherwise store the message in AppData to show
                            // the maintenance screen
                            String maintenanceMessage =
                                    JSONHelper.getString(json, "MaintenanceMessage");

                            AppData.getInstance().setMaintenanceMessage(
                                    maintenanceMessage);
                        }
                    } else {
                        Log.e(TAG, "Could not fetch maintenance Message");
                    }
                }
            } catch (Exception ex) {
                Log.e(TAG, "Could not fetch  Maintenance Message.", ex);
            }
        });
    }

    /**
     * Proceeds only when PermissionHelper reports fine location granted. The last GPS fix is
     * preferred, then the last network fix. A fix younger than two minutes, 2 * 60 * 1000 = 120000
     * ms, is applied at once; a fix 90 s old is used, while one 3 minutes old leads to live
     * updates. Those updates come from both providers with zero minimum time and distance until
     * stopLocationService removes them.
     */
    @Override
    public void startLocationService() {
        if (PermissionHelper.isPermissionGrantedAndRequest(getContext(), this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Location location = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            if (location == null) {
                location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }

            if (location != null && location.getTime() > Calendar.getInstance().getTimeInMillis() - 2 * 60 * 1000) {
                onLocationChanged(location);
            } else {
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
            }
        }
    }

    /**
     * Unregisters the listener and clears the manager, so a second call does nothing; finish calls
     * it as well.
     */
    @Override
    public void stopLocationService() {
        try {
            if (mLocationManager != null) {
                mLocationManager.removeUpdates(this);
                mLocationManager = null;
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Null locations are ignored; any other location becomes the SDK's current location.
        if (location != null) {
            OpenItemSDK.setLocation(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void finish() {
        super.finish();
        stopLocationService(); // stop the GPS service because the app is finishing
    }

    @Override
    public void onProviderDisabled(String provider) {
        // removeUpdates drops this listener from every provider. mLocationManager stays set, so
        // stopLocationService can still run later.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
    }

    /**
     * ***************************************************************************************
     * SOUND MANAGER
     * <p>
     * **************************************************************************************
     */

    public void stopPlayingSound() {
        // Stops and releases the current player and clears the field, so a repeated call, such as
        // the one from the completion listener, finds nothing left to release.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "stopPlayingSound: " + ex);
        }
    }

    public void playSound(String soundName) {
        playSound(Uri.parse("android.resource://" + getPackageName() + "/raw/" + soundName));
    }

    /**
     * Stops any current sound first, so at most one player exists. Volume starts at 90 and is
     * replaced by the current work item's setting when one exists; 0 or less plays nothing. The
     * value is scaled to 0..1 for MediaPlayer, so 90 gives 0.9. If MediaPlayer.create returns
     * null, the default notification ringtone plays instead. On completion the player is released
     * through stopPlayingSound.
     */
    public void playSound(Uri soundUri) {
        stopPlayingSound();

        if (soundUri != null) {
            try {
                int mediaPlayerVolume = 90;

                if (OpenItemData.getInstance().currentWorkItem != null) {
                    if (OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
                        mediaPlayerVolume = OpenItemData.getInstance().currentWorkItem.workItemListItem.playSoundVolume();
                    }
                }

                if (mediaPlayerVolume > 0) {
                    float logVolume = mediaPlayerVolume / 100f;

                    AudioManager audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));

                    if (audioManager != null) {
                        int sysVolume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
                        audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, sysVolume, AudioManager.FLAG_PLAY_SOUND);
                    }

                    mediaPlayer = MediaPlayer.create(MainActivity.this, soundUri);

                    if (mediaPlayer == null) {

                        try {
                            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            Ringtone r = RingtoneManager.getRingtone(this.getApplicationContext(), notification);
                            r.play();
                        } catch (Exception ex) {
                            Crashlytics.getInstance().recordException(ex);
                        }
                    } else {
                        mediaPlayer.setVolume(logVolume, logVolume);
                        mediaPlayer.start();

                        mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                            stopPlayingSound();
                        });
                    }
                }
            } catch (Exception ex) {
                try {
                    // Exceptions whose message mentions Do Not Disturb are only logged. A null
                    // message makes requireNonNull throw, which the inner catch records.
                    String exceptionMessage = Objects.requireNonNull(ex.getMessage());

                    if (exceptionMessage.contains("Do Not Disturb")) {
                        Log.i(TAG, "playSound: Do Not Disturb");
                    } else {
                        ExceptionHelper.handleException(this, ex);
                    }
                } catch (Exception ex2) {
                    Crashlytics.getInstance().recordException(ex2);
                }
            }
        }
    }

    /**
     * Turns on NFC reader mode for this activity with READER_FLAGS and sends tags to
     * mAccessPointReader. This needs the NFC permission and the NFC feature flag. A disabled
     * adapter prompts the user on each resume, and a device without an adapter only logs.
     */
    private void enableForegroundNFCDispatching() {
        try {
            Context context = getContext();

            if (UIHelper.isFinishingOrNull(context)) return;
            if (context.checkCallingOrSelfPermission(Manifest.permission.NFC) == PackageManager.PERMISSION_GRANTED
                    && AppData.getInstance() != null && AppData.getInstance().getMobileAppNFC()) {
                Log.d(TAG, "Checking NFC Status");
                NfcAdapter mNfcAdapter = NfcAdapter.getDefaultAdapter(this);

                if (mNfcAdapter != null) {
                    if (mNfcAdapter.isEnabled()) {
                        Log.d(TAG, "Enabling Reader Mode");
                        mNfcAdapter.enableReaderMode(this,
                                mAccessPointReader,
                                READER_FLAGS,
                                null);
                    } else {
                        Log.d(TAG, "NFC is not enabled, prompting user to enable it.");
                        promptUserToEnableNFC();
                    }
                } else {
                    Log.d(TAG, "NFC is not supported on this device.");
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    private void promptUserToEnableNFC() {
        // The Cancel button has no listener, so it only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Enable NFC")
                .setMessage("NFC is disabled. Please enable it to use NFC features.")
                .setPositiveButton("Go to Settings", (dialog, which) -> {
                    startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                })
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Uses the same permission and feature checks as enableForegroundNFCDispatching, so reader
     * mode is turned off under the conditions in which it was turned on.
     */
    private void disableForegroundNFCDispatching() {
        try {

            Context context = getContext();

            if (context == null) {
                return;
            }

            if (context.checkCallingOrSelfPermission(Manifest.permission.NFC) == PackageManager.PERMISSION_GRANTED
                    && AppData.getInstance() != null && AppData.getInstance().getMobileAppNFC()) {
                Log.d(TAG, "Disabling Reader Mode");
                NfcAdapter mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
                if (mNfcAdapter != null) {
                    mNfcAdapter.disableReaderMode(this);
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Tag-discovered intents delivered to this activity pass their tag to the access point reader
     * when one exists; other actions go only to the superclass.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Handle the NFC intent
        if (Objects.equals(intent.getAction(), NfcAdapter.ACTION_TECH_DISCOVERED)) {
            // Get the tag from the intent
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            if (mAccessPointReader != null) {
                mAccessPointReader.onTagDiscovered(tag);
            }
        }
    }

    // Reports where barcodes were scanned and whether access was allowed
    private void pulseBarcode(String barcode, boolean accessAllowed) {

        Logger.d(TAG, String.format(Locale.ENGLISH, "pulseBarcode: barcode=%s", barcode));

        // Null or empty barcodes are not sent. The barcode is URL-encoded into the PulseBarcode
        // query together with the member number, the default API parameters are appended, and the
        // POST result is only logged.
        if (!StringHelper.isNullOrEmpty(barcode)) {

            // format the url
            String url = MessageFormat.format("{0}Cases/PulseBarcode?membershipNumber={1}&Barcode={2}&random={4}&transactionid={3}&accessallowed={4}",
                    AppData.getInstance().getBaseUrl(), AppData.getInstance().getMemberNumber(), StringHelper.UTF8URLEncode(barcode), "todo", accessAllowed);

            // log the url just to double check the status
            Log.d("NFC", url);

            // make the post request
            HttpClientHelper.POST(APIHelper.appendDefaultParameters(url), new HashMap<>(), result -> {
                Log.d("NFC", String.valueOf(result.Error));
            });
        }
    }

    @Override
    public APIHelper getApi() {
        return null;
    }

    /**
     * Hook that checkSupervisorAndFeatureStatus calls after features are reloaded; it is
     * registered through setFeatureStatusCallback.
     */
    public interface FeatureStatusCallback {
        void refreshFeatures();
    }
}
