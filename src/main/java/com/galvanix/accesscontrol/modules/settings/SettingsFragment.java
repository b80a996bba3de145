/*
 * Builds the settings screen for both resident and guard users and handles profile-photo
 * enrolment, sign-out, client switching and a guard troubleshooting menu. onCreate fills a
 * SettingsAdapter with setting groups chosen from AppData flags, and onCreateView binds the header
 * and attaches that adapter. loadSettings posts to the contact-by-device-token endpoint, and
 * loadDetails copies the response into the shared AppData and OpenItemData singletons. Guards also
 * get a reachability label, refreshed by a Timer and by the lifecycle callbacks. Photo changes
 * come back through onActivityResult or the permission launcher into uploadProfilePicture, which
 * may poll loadSettings until a confidence verdict arrives.
 */
package com.galvanix.accesscontrol.modules.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.LaunchActivity;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingsBinding;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.OTPDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.lib.upload.UploadManager;
import com.galvanix.accesscontrol.lib.upload.uploadvia.UploadFacialBiometricViaCamera;
import com.galvanix.accesscontrol.lib.upload.uploadvia.UploadFacialBiometricViaGallery;
import com.galvanix.accesscontrol.modules.ModuleFragment;
import com.galvanix.accesscontrol.modules.registration.ClientSelectionDialog;
import com.galvanix.accesscontrol.modules.registration.lib.client.Client;
import com.galvanix.accesscontrol.modules.registration.lib.client.ClientDetails;
import com.galvanix.accesscontrol.modules.registration.lib.exception.UnspecifiedClientException;
import com.galvanix.accesscontrol.modules.registration.lib.exception.UserNotFoundException;
import com.galvanix.accesscontrol.modules.registration.models.RegistrationViewModel;
import com.galvanix.accesscontrol.modules.settings.adapters.SettingsAdapter;
import com.galvanix.accesscontrol.modules.settings.lib.groups.DeveloperSettings;
import com.galvanix.accesscontrol.modules.settings.lib.groups.GuardSettings;
import com.galvanix.accesscontrol.modules.settings.lib.groups.InformationSettings;
import com.galvanix.accesscontrol.modules.settings.lib.groups.ResidentSettings;
import com.galvanix.accesscontrol.modules.settings.lib.groups.SystemSettings;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.identitydocuments.IdentityDocumentsSetting;
import com.galvanix.accesscontrol.modules.settings.options.indemnity.IndemnitySetting;
import com.galvanix.accesscontrol.modules.settings.options.notification.AdvancedSetting;
import com.galvanix.accesscontrol.modules.settings.options.notification.NotificationPreferencesSource;
import com.galvanix.accesscontrol.modules.settings.options.oiid.OIIDSetting;
import com.galvanix.accesscontrol.modules.settings.options.profile.EditProfileSetting;
import com.galvanix.accesscontrol.modules.settings.options.residence.ResidenceSetting;
import com.galvanix.accesscontrol.modules.settings.options.signout.SignoutSetting;
import com.galvanix.accesscontrol.modules.settings.options.signout.SwitchClientSetting;
import com.galvanix.accesscontrol.modules.settings.repository.SettingsRepository;
import com.galvanix.accesscontrol.modules.settings.utils.DumpTransactionLogs;
import com.galvanix.accesscontrol.modules.settings.utils.MarginItemDecoration;
import com.galvanix.accesscontrol.modules.settings.utils.SettingsHelper;
import com.galvanix.accesscontrol.utils.OnBackPressedHandler;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.FontAwesomeManager;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.controls.OpenItemAlertDialog;
import com.galvanix.openitemsdk.controls.TextDrawable;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.MemoryHelper;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.TextToSpeechHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.exid.TestExIDActivity;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.helpers.location.LocationResult;
import com.galvanix.openitemsdk.helpers.tcp.TestOpenGateActivity;
import com.galvanix.openitemsdk.helpers.wyobiid.id.LicenseActivity;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitem_facial_enrollment_sdk.OpenItemFacialEnrollmentSDK;
import com.garbezo.openitem_facial_enrollment_sdk.lib.FacialEnrollmentResult;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;
import com.garbezo.openitemcore.ui.cropper.CropImage;
import com.garbezo.openitemcore.ui.cropper.CropImageView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.realm.Realm;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Acts as the location delegate for LocationResult, as the feature-status callback that
 * MainActivity calls through refreshFeatures, and as a back-press handler that pops this
 * fragment's child back stack.
 */
public class SettingsFragment extends ModuleFragment implements LocationResult.LocationResultDelegate, MainActivity.FeatureStatusCallback, OnBackPressedHandler {
    private static final String TAG = "SettingsFragment";
    /**
     * Created only in the multiple-clients branch of onCreate, which is also the only place the
     * switch-client setting is added. switchClient shows and dismisses it without a null check.
     */
    public ProgressDialog dialog;
    private final boolean canPrint = false;
    /**
     * The current activity.
     */
    private MainActivity activity;
    protected APIHelper api;
    private Timer monitorReachability = null;
    /* Activity status */
    static boolean active = false;
    /**
     * Static, so the mobile-data prompt is shown at most once per process, across every instance
     * of this fragment.
     */
    static boolean dialogDisplayed = false;
    /**
     * Static and set when reflective mobile-data enabling throws. Once it is true,
     * doReachableCheck shows the manual prompt instead of trying to enable data again.
     */
    static boolean automaticDataEnableAttempted = false;
    private SettingsBinding binding;
    private RegistrationViewModel viewModel;
    private SettingsAdapter mSettingsAdapter;
    /**
     * Holds the drawable resource that loadDetails reloads into the avatar when the response has
     * no usable photo.
     */
    private int ivAvatarPlaceholder;
    /**
     * Request code for the gallery picker started in editAction; onActivityResult matches it to
     * run facial enrolment on the chosen image.
     */
    private final static int RESULT_CODE_IMAGE_SELECTION = 20002;

    /**
     * Both dialogs are built once in onCreate. The first covers enrolment from a gallery image,
     * and the second is shown while uploadProfilePicture's Single is subscribed.
     */
    private android.app.ProgressDialog mFacialEnrollmentProgress;
    private android.app.ProgressDialog mUploadProfilePictureProgress;
    /**
     * Holds the polling executor from loadSettingsEveryFiveSeconds so a new poll or onDestroyView
     * can stop the previous one.
     */
    private ScheduledExecutorService confidenceScheduler;
    /**
     * Given to setting dialogs so that closing one redraws every row, which then shows values the
     * dialog may have changed in AppData.
     */
    private final DialogInterface.OnDismissListener onDismiss = dialog -> {
        try {
            if (mSettingsAdapter != null) {
                mSettingsAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "onDismiss error: " + e.getMessage());
        }
    };


    /**
     * Registered as a field initialiser because the Activity Result API requires registration
     * before the fragment is created. A grant starts camera enrolment at once, and a denial offers
     * a shortcut to the app's system settings page.
     */
    private final ActivityResultLauncher<String> requestPermissionFacialEnrolLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    isGranted -> {
                        if (isGranted) {
                            OpenItemFacialEnrollmentSDK.Enroll(this);
                        } else {
                            // Skips the explanation dialog if the host activity is already
                            // finishing or detached, because the builder needs a live activity.
                            if(!UIHelper.isFinishingOrNull(getActivity())) {
                                new OpenItemActionDialog.Builder(getActivity())
                                        .setTitle("Permission Required")
                                        .setMessage("The Camera Permission needs to be Granted for the Facial Enrollment to work. Please grant the permissions in the App Settings.")
                                        .setDrawable(R.drawable.camera_color)
                                        .setPrimaryAction(new OpenItemActionButton("Settings", (fragment, tag) -> {
                                            SettingsHelper.showDeviceAppSettings(getActivity());
                                            fragment.dismiss();
                                        }))
                                        .setSecondaryAction(new OpenItemActionButton("Cancel", (fragment, tag) -> {
                                            fragment.dismiss();
                                        }))
                                        .create()
                                        .show();
                            }
                        }
                    });

    /**
     * Troubleshooting menu attached to the guard reachability label in onCreateView. Each item's
     * position in the array is the value of which in the switch below.
     */
    View.OnClickListener tvVersionClickHandler = v -> {
        AlertDialog alert = new AlertDialog.Builder(requireContext())
                .setTitle("Troubleshoot")
                .setItems(new CharSequence[]{
                        getString(R.string.cancel),
                        getString(R.string.test_gate),
                        getString(R.string.verify_register_exid),
                        getString(R.string.android_permissions),
                        getString(R.string.show_free_memory),
                        getString(R.string.toffle_wifi),
                        getString(R.string.verify_register_wyobiid),
                        getString(R.string.transaction_logs),
                        getString(R.string.google_play_version),
                        getString(R.string.build_number)
                }, (dialogInterface, which) -> {
                    // The case numbers are positions in the items array above, so reordering or
                    // inserting items requires renumbering these cases. Index 0 (cancel) only
                    // dismisses.
                    switch (which) {
                        case 0:
                            dialogInterface.dismiss();
                            break;
                        case 1:
                            // With no site id configured, the interactive gate test opens;
                            // otherwise the configured base URL, site id and gate id are shown,
                            // each on its own line.
                            if (StringHelper.isNullOrEmpty(OpenItemData.getInstance().getSecsystSiteId())) {
                                startActivity(new Intent(getActivity(), TestOpenGateActivity.class));
                            } else {
                                DialogHelper.showAlertDialog(getActivity(),
                                        OpenItemData.getInstance().getSecsystBaseUrl() +
                                                "\n\rSiteId:" +
                                                OpenItemData.getInstance().getSecsystSiteId() +
                                                "\n\rGateId:" +
                                                OpenItemData.getInstance().getSecsystGateId());
                            }
                            break;
                        case 2:
                            startActivity(new Intent(getActivity(), TestExIDActivity.class));
                            break;
                        case 3:

                            if (Build.VERSION.SDK_INT >= 23) {
                                DialogHelper.showLongToast(getActivity(), getString(R.string.android_permission_not_available));
                            } else {
                                DialogHelper.showLongToast(getActivity(), getString(R.string.android_permission_not_available));
                            }

                            break;
                        case 4:
                            // Joins device name, OS details and memory usage into one message. The
                            // confirm button asks the JVM for a garbage collection and the other
                            // button does nothing.
                            String message = BuildHelper.getDeviceName() + "\n" +
                                    BuildHelper.getDeviceOSDetails() + "\n" +
                                    MemoryHelper.getMemoryUsageString();
                            DialogHelper.showConfirmDialog(getActivity(), "Device Memory Information", message, "Run GC", "Dismiss", new DialogHelper.yesNoDialogListener() {
                                @Override
                                public void yesButtonClicked() {
                                    System.gc();
                                }

                                @Override
                                public void noButtonClicked() {
                                }
                            });
                            break;
                        case 5:
                            try {
                                // Turns Wi-Fi off and schedules it back on. A SecurityException
                                // from a missing permission is caught and reported instead of
                                // crashing the menu.
                                WifiManager wifiManager = (WifiManager) OpenItemSDK.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                                wifiManager.setWifiEnabled(false);
                                DialogHelper.showShortToast(getActivity(), "Wifi OFF");
                                // After 3000 ms Wi-Fi is re-enabled on the UI thread, but only if
                                // the activity still exists and is not finishing; otherwise it
                                // stays off.
                                new Handler().postDelayed(() -> {
                                    Activity mActivity = getActivity();
                                    if (mActivity != null && !mActivity.isFinishing()) {
                                        mActivity.runOnUiThread(() -> {
                                            wifiManager.setWifiEnabled(true);
                                            DialogHelper.showShortToast(getActivity(), "Wifi ON");
                                        });
                                    }
                                }, 3000);

                            } catch (SecurityException exception) {
                                DialogHelper.showAlertDialog(getContext(), "Unable to change Wifi State. Required permission not allowed");
                            }

                            break;
                        case 6:
                            startActivity(new Intent(getContext(), LicenseActivity.class));

                            break;
                        case 7:
                            Log.d(TAG, "Dump Transaction Logs");
                            // Writes transaction logs to a file named "transactions" under the
                            // external storage root, in a folder named after the client followed
                            // by "/logs/".
                            if (getContext() != null && getContext().getFilesDir() != null) {
                                DumpTransactionLogs dumpLogsTask = new DumpTransactionLogs(getActivity());
                                String destinationFileName = "transactions";
                                String destinationFileRootPath = Environment.getExternalStorageDirectory() + "/" + OpenItemData.getInstance().getClientName() + "/logs/";
                                dumpLogsTask.execute(destinationFileName, destinationFileRootPath);
                            }
                            break;
                        case 8:
                            Log.d(TAG, "Google Play Version");

                            String googlePlayVersion = BuildHelper.getGooglePlayVersion(getActivity()) + "\n" +
                                    "\nDevice: " + BuildHelper.getDeviceModel() + "\n" +
                                    "Android: " + BuildHelper.getDeviceOSDetails();

                            DialogHelper.showAlertDialog(getActivity(), "Google Play Version", googlePlayVersion);
                            break;
                        case 9:
                            Log.d(TAG, "Build Number");

                            String buildNumber = BuildHelper.getFirmwareVersion() + "\n" +
                                    "\nDevice: " + BuildHelper.getDeviceModel() + "\n" +
                                    "Android: " + BuildHelper.getDeviceOSDetails();

                            DialogHelper.showAlertDialog(getActivity(), "Build Number", buildNumber);
                            break;
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_info)
                .create();
        alert.show();
    };
    /**
     * Not final, because onResume replaces it once disposed; a disposed CompositeDisposable
     * disposes anything added to it afterwards.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Long-press handler that loadSettings attaches to the user-name label. It offers three
     * actions: upload the logs, toggle logging on or off, or cancel.
     */
    private final View.OnLongClickListener saveLog = v -> {
        DialogHelper.DialogButton cancelBtn = new DialogHelper.DialogButton(
                getString(R.string.cancel),
                (dialog, which) -> {
                    try {
                        dialog.dismiss();
                    } catch (Exception ex) {
                        Log.e(TAG, ex.toString());
                    }
                });

        DialogHelper.DialogButton toggleBtn = new DialogHelper.DialogButton(
                getString(R.string.toggle),
                (dialog, which) -> {
                    // Flips the persisted flag and then reads it back for the toast, so the
                    // message reflects the stored value.
                    boolean isLoggingEnabled = AppData.getInstance().getIsLoggingEnabled();
                    AppData.getInstance().setIsLoggingEnabled(!isLoggingEnabled);
                    if (activity != null) {
                        Toast.makeText(activity, getString(R.string.logging) + getString(AppData.getInstance().getIsLoggingEnabled() ? R.string.enabled : R.string.disabled),
                                Toast.LENGTH_LONG).show();
                    }

                    try {
                        dialog.dismiss();
                    } catch (Exception ex) {
                        Log.e(TAG, ex.toString());
                    }
                });

        DialogHelper.DialogButton saveToFileBtn = new DialogHelper.DialogButton(
                getString(R.string.upload),
                (dialog, which) -> {
                    // The timestamp pattern yields names such as logs_yyyyMMdd_HH_mm_ss.txt in the
                    // device locale. Each press gets a new file, and the member number travels
                    // with the task as an extra identifier.
                    SimpleDateFormat sdfFileDate = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.getDefault());
                    String formattedDate = sdfFileDate.format(new Date());
                    String filename = "logs_" + formattedDate + ".txt";
                    String extraIdn = AppData.getInstance().getMemberNumber();

                    // The log task starts only if write permission is already held. Otherwise the
                    // helper requests it, and the user has to press upload again after granting.
                    if (PermissionHelper.isPermissionGrantedAndRequest(getContext(), this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        OpenItemSDK.SaveLogsToFileTask diagnostics = new OpenItemSDK.SaveLogsToFileTask();
                        diagnostics.execute(filename, extraIdn);
                    }

                    try {
                        dialog.dismiss();
                    } catch (Exception ex) {
                        Log.e(TAG, ex.toString());
                    }
                });
        DialogHelper.showAlertDialog(activity,
                getString(R.string.logging),
                getString(R.string.assisting_user_message),
                saveToFileBtn, toggleBtn, cancelBtn);

        // Returning false reports the long press as not consumed.
        return false;
    };

    public SettingsFragment() {

    }

    /**
     * Builds the dialogs and the adapter's setting groups before any view exists. onCreateView
     * attaches this adapter, so the groups chosen here fix the screen's contents for this fragment
     * instance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            mFacialEnrollmentProgress = new android.app.ProgressDialog(getContext());
            mFacialEnrollmentProgress.setTitle("Facial Enrollment");
            mFacialEnrollmentProgress.setMessage("Creating Facial Template");

            mUploadProfilePictureProgress = new android.app.ProgressDialog(getContext());
            mUploadProfilePictureProgress.setTitle("Uploading");
            mUploadProfilePictureProgress.setMessage("Uploading Profile Picture");

            mSettingsAdapter = new SettingsAdapter();

            // Non-guard users get the resident group, with notification preferences and residence
            // added, plus edit-profile when self-enrolment is enabled. They also get the
            // information group. Guards get only the guard group here.
            if (!AppData.getInstance().isGuard()) {
                ResidentSettings residentSettings = new ResidentSettings(this);
                residentSettings.addSetting(2, new AdvancedSetting(this, "Notification Preferences")
                        .setSource(new NotificationPreferencesSource())
                        .setOnDismissListener(onDismiss));

                residentSettings.addSetting(3, new ResidenceSetting(this).setOnDismissListener(onDismiss));

                if (AppData.getInstance().getMobileAppFacialSelfEnrol()) {
                    residentSettings.addSetting(0, new EditProfileSetting(this, view -> editProfile()));
                }

                mSettingsAdapter.register(residentSettings);
                mSettingsAdapter.register(new InformationSettings(this));
            } else {
                mSettingsAdapter.register(new GuardSettings(this));
            }

            if (OpenItemData.getInstance().isDevelopmentTester()) {
                mSettingsAdapter.register(new DeveloperSettings(this));
            }

            // Users with several clients get a switch-client entry next to sign-out, plus the
            // loading dialog that switchClient needs. Everyone else gets sign-out alone.
            if (AppData.getInstance().getHasMultipleClients()) {
                mSettingsAdapter.register(new SystemSettings(this)
                        .addSetting(2, new SwitchClientSetting(this, view -> switchClient()))
                        .addSetting(3, new SignoutSetting(this, view -> signOut())));
                this.dialog = new ProgressDialog(getActivity());
                dialog.setTitle(getResources().getString(R.string.loading_progress_dialog));
                dialog.setMessage(getResources().getString(R.string.loading_clients));
            } else {
                mSettingsAdapter.register(new SystemSettings(this)
                        .addSetting(3, new SignoutSetting(this, view -> signOut())));
            }
        } catch (Exception ex) {
            Log.d(TAG, "[SettingsFragment] Exception: " + ex);
            Crashlytics.getInstance().recordException(ex);
            ExceptionHelper.handleException(requireContext().getApplicationContext(), ex);
        }
    }

    /**
     * Inflates the view and fills the header from AppData. Guards who are not compliance users get
     * the reachability monitor, while other users get a tappable avatar loaded from the server.
     * Any exception is handed to ExceptionHelper and the root is still returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            binding = SettingsBinding.inflate(inflater, container, false);
            // Cached for the dialogs and the reachability check. The cast assumes the host is
            // MainActivity.
            activity = ((MainActivity) getActivity());

            if (!StringHelper.isNullOrEmpty(AppData.getInstance().getMemberName())) {
                this.binding.tvUserName.setVisibility(View.VISIBLE);
                this.binding.tvUserName.setText(AppData.getInstance().getMemberName());
            } else {
                this.binding.tvUserName.setVisibility(View.GONE);
            }

            ivAvatarPlaceholder = R.drawable.avatar_placeholder;

            if (getActivity() != null) {
                Glide.with(getActivity()).load(R.drawable.avatar_placeholder).into(this.binding.ivAvatar);
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            this.binding.settings.setLayoutManager(layoutManager);
            this.binding.settings.setAdapter(mSettingsAdapter);
            this.binding.settings.addItemDecoration(new MarginItemDecoration(getContext(), 0, 16, 0, 0));
            this.binding.settings.setFocusable(false);

            // The reachability label and the APIHelper it uses exist only for non-compliance
            // guards; doReachableCheck skips the label update when api is null.
            if (AppData.getInstance().isGuard() && !AppData.getInstance().isCompliance()) {
                this.binding.tvReachability.setVisibility(View.VISIBLE);
                this.binding.tvReachability.setOnClickListener(tvVersionClickHandler);

                api = new APIHelper(getActivity(), binding.getRoot());
                startMonitoringReachability();
            } else {
                this.binding.ivAvatar.setOnClickListener(view -> {
                    editProfile();
                });
                loadProfilePictureFromServer(SettingsRepository.getProfilePictureUrl());
            }

            promptForPermissions(getContext());

            bind();
            // For three specific application package names the background image's margins are
            // reset to zero.
            if(("za.co.cloudsell.smartaccess".equalsIgnoreCase(OpenItemSDK.getContext().getPackageName()) ||
                    "za.co.cloudkontrol".equalsIgnoreCase(OpenItemSDK.getContext().getPackageName())
                    || "za.co.syscontrol.vpass".equalsIgnoreCase(OpenItemSDK.getContext().getPackageName())) && binding.ivBackground != null) {
                ConstraintLayout.LayoutParams constraintParams = ((ConstraintLayout.LayoutParams) binding.ivBackground.getLayoutParams());
                constraintParams.setMargins(0,0,0,0);
            }

        } catch (Exception ex) {
            Log.d(TAG, "Exception: " + ex);
            ExceptionHelper.handleException(getContext(), ex);
        }

        return this.binding.getRoot();
    }

    /**
     * Inserts a newline before an uppercase letter that follows a lowercase letter and is not
     * followed by another uppercase letter. For example, "GreenPark" becomes "Green\nPark", while
     * "MyABC" is unchanged because A is followed by B. Null gives an empty string.
     */
    private String formatTextByUppercase(String input) {
        if (input == null) {
            return "";
        }
        return input.replaceAll("(?<=[a-z])(?<![\\(\\s])([A-Z])(?![A-Z])", "\n$1");
    }

    /**
     * Splits at the first ")" and wraps each half with formatTextByUppercase. The ")" is put back
     * only if the first half holds "(". Example: "GreenPark (MainGate)NorthSide" becomes
     * "Green\nPark (Main\nGate)North\nSide", and "a)b" becomes "ab".
     */
    private String formatCustomerID(String input) {
        if (input == null) {
            return "";
        }

        String[] split = input.split("\\)", 2);

        String part1 = split[0];
        part1 = formatTextByUppercase(part1);
        if (split.length > 1) {
            String part2 = split[1];
            part2 = formatTextByUppercase(part2);
            return part1 + (part1.contains("(") ? ")" : "") + part2;
        }

        return part1 + (part1.contains("(") ? ")" : "");
    }

    /**
     * Shows or hides the header rows from values already in AppData, so it shows cached data and
     * makes no request. loadDetails later updates the customer row from fresh data.
     */
    private void bind() {
        String principalID = AppData.getInstance().getPrincipalID();
        if (!StringHelper.isNullOrEmpty(principalID)) {
            binding.lPrincipal.setVisibility(View.VISIBLE);
            binding.tvPrincipal.setText(formatTextByUppercase(principalID));
        } else {
            binding.lPrincipal.setVisibility(View.GONE);
        }

        if (!StringHelper.isNullOrEmpty(AppData.getInstance().getMemberNumber())) {
            binding.lUserContact.setVisibility(View.VISIBLE);
            binding.tvContactNumber.setText(AppData.getInstance().getMemberNumber());
        }else {
            binding.lUserContact.setVisibility(View.GONE);
        }

        String customerName = AppData.getInstance().getCustomerName();

        if (!StringHelper.isNullOrEmpty(customerName)) {
            binding.lCustomer.setVisibility(View.VISIBLE);
            binding.tvCustomerName.setText(formatCustomerID(customerName));
        } else {
            binding.lCustomer.setVisibility(View.GONE);
        }

        try {
            // Reads the identifier from the cached response that loadSettings stores. If the cache
            // lacks the key, the identifier view keeps its current visibility.
            if (AppData.getInstance().getContactByDeviceTokenResult() != null && AppData.getInstance().getContactByDeviceTokenResult().has("PersonIdentifier")) {
                String personIdentifier = AppData.getInstance().getContactByDeviceTokenResult().getString("PersonIdentifier");
                if (!StringHelper.isNullOrEmpty(personIdentifier)) {
                    binding.tvUserIdentifier.setVisibility(View.VISIBLE);
                    binding.tvUserIdentifier.setText(StringHelper.maskPersonIdentifier(personIdentifier));
                } else {
                    binding.tvUserIdentifier.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Splits the last four characters onto their own line. For example, "0821234567" (10
     * characters) becomes "082123\n4567". Input of four characters or fewer is returned unchanged,
     * and null or empty gives "".
     */
    private String formatContactNumber(String contactNumber) {
        if(StringHelper.isNullOrEmpty(contactNumber)){
            return "";
        }

        if(contactNumber.length() > 4){
            return contactNumber.substring(0, contactNumber.length() - 4) + "\n" + contactNumber.substring(contactNumber.length() - 4);
        }
        return contactNumber;
    }

    /**
     * Changing profile picture
     */
    private void editProfile() {
        // The Boolean verdict may be null (no verdict yet), so it is null-checked before unboxing.
        // Only a true verdict asks for confirmation; null and false go straight to editAction.
        if (AppData.getInstance().getMobileAppFacialSelfEnrol()
                && AppData.getInstance().getMobileAppPhotoConfidenceAboveThreshold() != null
                && AppData.getInstance().getMobileAppPhotoConfidenceAboveThreshold()) {

            if (!UIHelper.isFinishingOrNull(getActivity())) {
                new OpenItemActionDialog.Builder(getActivity())
                        .setTitle("Confirm updating profile picture")
                        .hideDismiss()
                        .setMessage("Your current image meets the required standards and does not need to be updated. Are you sure you want to update your image?")
                        .setPrimaryAction(new OpenItemActionButton("Cancel", (fragment, tag) -> {
                            fragment.dismiss();
                        }))
                        .setTertiaryAction(new OpenItemActionButton("Yes, I'm Sure", (fragment, tag) -> {
                            LogHelper.log(AppData.getInstance().getMemberNumber(), 200, "EnsureUpdateDialogDelegate", "Facial Enroll", "User clicked continue (updating facial image when not required)");
                            fragment.dismiss();
                            editAction();
                        }))
                        .create()
                        .show();
            }
        } else {
            editAction();
        }
    }

    /**
     * Chooses the first of four gates: link identity documents, complete the indemnity form,
     * report that self-enrolment is disabled, or start capture. Capture is either the enrolment
     * SDK (camera or gallery) or, when facial enrolment is off or the SDK level is below Lollipop,
     * an oval image cropper.
     */
    private void editAction() {
        // The prompted flag is set before the dialog appears, so it is recorded even if the user
        // never presses OK. Passing null to onClick drives the documents setting as if its row had
        // been tapped.
        if (AppData.getInstance().getMobileAppFacialSelfEnrolRequirePersonIdentifier()
                && StringHelper.isNullOrEmpty(AppData.getInstance().getPersonalIdentifier())) {
            /* SHOW USER A PROMPT NOTIFYING OF THE LACK OF A PERSONAL IDENTIFIER & PROMPT. */
            AppData.getInstance().setHasPromptedForIdentityDocuments(true);

            try {
                IdentityDocumentsSetting documents = new IdentityDocumentsSetting(this);
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                builder.setMessage("You are required to link your identification to your profile. You will now be redirected")
                        .setPositiveButton("OK", (dialogInterface, i) -> {
                            documents.onClick(null);
                        });
                android.app.AlertDialog dialog = builder.create();
                dialog.show();
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
        } else if (AppData.getInstance().getMobileAppFacialSelfEnrolRequirePersonIdentifier()
                && !StringHelper.isNullOrEmpty(AppData.getInstance().getBiometricAccessIndemnityUrl())
                && !AppData.getInstance().getBiometricAccessIndemnityUrl().endsWith(".pdf")) {
            /* SHOW USER A PROMPT NOTIFYING THE NEED TO COMPLETE AN INDEMNITY FORM BEFORE PROCEEDING WITH ENROLMENT. */
            AppData.getInstance().setHasPromptedForIndemnity(true);

            try {
                IndemnitySetting setting = new IndemnitySetting(this);
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                builder.setMessage("You are required to complete an indemnity form. You will now be redirected")
                        .setPositiveButton("Continue", (dialogInterface, i) -> {
                            setting.onClick(null);
                        })
                        .setNegativeButton("Later", (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        });
                android.app.AlertDialog dialog = builder.create();
                dialog.show();
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
        } else if (!AppData.getInstance().getMobileAppFacialSelfEnrol() && !OpenItemData.getInstance().isDevelopmentTester()) {
            // Developer testers pass this gate even when selfie enrolment is disabled.
            new ActionDialog.Builder(getActivity())
                    .setTitle("Facial Enrollment")
                    .setMessage("Facial Enrollment via User selfie has been disabled.")
                    .setPrimaryAction(new ActionDialogButton("Ok", (fragment, tag) -> {
                        fragment.dismiss();
                    }))
                    .create()
                    .show();
        } else {
            // Shows the capture instructions with an image and a video, and only then offers the
            // capture routes. The activity check avoids building the dialog on a finishing
            // activity.
            if (AppData.getInstance().getMobileAppFacialEnrol() && BuildHelper.getSDKVersion() >= Build.VERSION_CODES.LOLLIPOP
                    && !UIHelper.isFinishingOrNull(getActivity())) {
                new ActionDialog.Builder(getActivity())
                        .setTitle("Profile Picture Upload")
                        .setMessage("Please ensure that the picture uploaded is high in quality. Consider the above when capturing the photo.")
                        .setDrawable(R.drawable.profile_directions, 360, 480)
                        .hasVideo(true, "https://cdn.appvendor.example/Content/Manuals/Videos/FacialEnrolmentInstructions.mp4")
                        .useAlternateDrawableLayout(true)
                        .setPrimaryAction(new ActionDialogButton("Continue", (fragment, tag) -> {
                            fragment.dismiss();

                            // With the gallery flag on, the user picks camera or gallery from an
                            // action sheet. With it off, the camera enrolment runs directly after
                            // the permission check.
                            if (AppData.getInstance().getMobileAppFacialEnrolGallery()) {
                                List options = new ArrayList<>();
                                options.add(new UploadFacialBiometricViaCamera().setOnClickListener((v) -> {
                                    // Camera enrolment starts at once if the permission is held.
                                    // Otherwise the launcher asks for it, and its callback starts
                                    // enrolment on a grant.
                                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                        OpenItemFacialEnrollmentSDK.Enroll(this);
                                    } else {
                                        requestPermissionFacialEnrolLauncher.
                                                launch(Manifest.permission.CAMERA);
                                    }
                                }));

                                if (AppData.getInstance().getMobileAppFacialEnrolGallery()) {
                                    options.add(new UploadFacialBiometricViaGallery().setOnClickListener((v) -> {
                                        try {
                                            // Picks a single image from external media. The result
                                            // arrives in onActivityResult under
                                            // RESULT_CODE_IMAGE_SELECTION.
                                            Intent intent = new Intent(Intent.ACTION_PICK);
                                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                                            startActivityForResult(Intent.createChooser(intent, "Select Picture"), RESULT_CODE_IMAGE_SELECTION);
                                        } catch (Exception e) {
                                            Crashlytics.getInstance().recordException(e);
                                        }
                                    }));
                                }
                                // The sheet is shown only when the host yields a support
                                // FragmentManager; otherwise the Continue press shows nothing
                                // further.
                                if (com.garbezo.openitemcore.lib.utils.UIHelper.getSupportFragmentManager(getActivity()) != null) {
                                    UploadManager.showUploadActionSheet(Objects.requireNonNull(com.garbezo.openitemcore.lib.utils.UIHelper.getSupportFragmentManager(requireActivity())), options);
                                }
                            } else {
                                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                    OpenItemFacialEnrollmentSDK.Enroll(this);
                                } else {
                                    requestPermissionFacialEnrolLauncher.
                                            launch(Manifest.permission.CAMERA);
                                }
                            }
                        }))
                        .create()
                        .show();
            } else {
                // The cropper forces an oval crop with a fixed aspect ratio. Its result comes back
                // under CROP_IMAGE_ACTIVITY_REQUEST_CODE and is uploaded directly, without
                // enrolment.
                CropImage.activity().
                        setCropShape(CropImageView.CropShape.OVAL).
                        setFixAspectRatio(true).
                        start(requireContext(), this);
            }
        }
    }

    /**
     * Stops the reachability timer and the confidence poller, whose tasks reach into the view
     * binding. Nulling the timer lets startMonitoringReachability build a new one when the view is
     * recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (this.monitorReachability != null) {
            this.monitorReachability.cancel();
            this.monitorReachability = null;
        }

        if (this.confidenceScheduler != null) {
            this.confidenceScheduler.shutdownNow();
            this.confidenceScheduler = null;
        }
    }

    /**
     * Start monitoring the reachability of the API.
     */
    protected void startMonitoringReachability() {
        // Force a check
        this.doReachableCheck();

        // Guarding on null keeps repeated calls from stacking timers. Only the first call
        // schedules; later calls just run the immediate check above.
        if (this.monitorReachability == null) {
            this.monitorReachability = new Timer();
            try {
                // Runs on the Timer's own thread, first after 30000 ms and then every 90000 ms.
                // doReachableCheck moves the UI work onto the main thread itself.
                this.monitorReachability.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            doReachableCheck();
                        } catch (Exception ex) {
                            Crashlytics.getInstance().log(Log.ERROR, TAG, "run monitorReachability error: " + ex.getMessage());
                            Crashlytics.getInstance().recordException(ex);
                        }
                    }
                }, 30000, 90000);
            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "monitorReachability error: " + ex.getMessage());
                Crashlytics.getInstance().recordException(ex);
            }
        }
    }

    /**
     * Check the reachability of the API.
     */
    protected void doReachableCheck() {
        // Returns early when the app is in the background or the fragment is detaching, because
        // requireActivity below throws when the fragment is not added.
        if (OpenItemData.getInstance().isInBackground() || isRemoving() || !isAdded()) {
            return;
        }

        // Runs everything on the UI thread, since the Timer thread calls this method too.
        this.requireActivity().runOnUiThread(() -> {
            try {
                // Mobile data is assumed enabled unless reflection reports otherwise, so a missing
                // ConnectivityManager never triggers enabling or the prompt.
                if (OpenItemData.getInstance().getShouldCheckMobileData()) {
                    ConnectivityManager dataManager = (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);

                    boolean mobileDataEnabled = true;

                    if (dataManager != null) {
                        // Calls ConnectivityManager's getMobileDataEnabled through reflection.
                        // Reflection failures drop to the catch below, which also skips the
                        // reachability label update for this run.
                        Class dataClass = Class.forName(dataManager.getClass().getName());
                        Method dataMethod = dataClass.getDeclaredMethod("getMobileDataEnabled");
                        dataMethod.setAccessible(true);

                        if (dataMethod != null) {
                            try {
                                mobileDataEnabled = (Boolean) dataMethod.invoke(dataManager);
                            } catch (IllegalStateException ex) {
                                Crashlytics.getInstance().log(Log.ERROR, TAG, "doReachableCheck error: " + ex.getMessage());
                                Crashlytics.getInstance().recordException(ex);
                            }
                        }
                    }

                    // Data off and no attempt recorded yet: try enabling it. Data off after a
                    // failed attempt: ask the user once to enable it in system settings.
                    if (!mobileDataEnabled && !automaticDataEnableAttempted) {
                        setMobileDataEnabled(this.activity, true);
                    } else if (!mobileDataEnabled && automaticDataEnableAttempted && !dialogDisplayed) {
                        /* SHOW CONFIRMATION DIALOG REQUESTING THE APP USERS PERMISSION TO ENABLE MOBILE DATA+ **/
                        DialogHelper.showConfirmDialog(
                                this.activity, getString(R.string.mobile_data_disabled), getString(R.string.please_enable_mobile_data),
                                getString(R.string.ok_string), getString(R.string.cancel),
                                new DialogHelper.yesNoDialogListener() {
                                    @Override
                                    public void yesButtonClicked() {
                                        startActivity(new Intent(Settings.ACTION_SETTINGS));
                                    }

                                    @Override
                                    public void noButtonClicked() {

                                    }

                                });

                        // Set right after showing, so later checks in this process never show this
                        // prompt again.
                        dialogDisplayed = true;
                    }
                }

                // The label and api exist only for non-compliance guards, so other users skip the
                // server check.
                if (this.binding.tvReachability != null && this.api != null) {
                    this.api.doWithReachableCheck(reachable -> {
                        // The reachability callback is asynchronous, so the lifecycle is checked
                        // again before the binding is touched.
                        if (OpenItemData.getInstance().isInBackground() || isRemoving() || !isAdded()) {
                            return;
                        }
                        if (binding.tvReachability != null) {
                            try {
                                binding.tvReachability.setText(
                                        (reachable ? getString(R.string.server_reachable)
                                                : getString(R.string.server_not_reachable)) + " "
                                                + api.getLastReachableCheckedDateString());

                                // With the activity indicator enabled, the background shows
                                // success or failure; otherwise the label uses a single neutral
                                // colour whatever the result.
                                if (OpenItemData.getInstance().getMobileAppNetworkActivityIndicator()) {
                                    binding.tvReachability.setTextColor(Color.WHITE);
                                    binding.tvReachability.setBackgroundColor(getResources().getColor(reachable ? R.color.success : R.color.important));
                                } else {
                                    binding.tvReachability.setTextColor(Color.WHITE);
                                    binding.tvReachability.setBackgroundColor(getResources().getColor(R.color.info));
                                }
                            } catch (Exception ex) {
                                Crashlytics.getInstance().log(Log.ERROR, TAG, "monitorReachability error: " + ex.getMessage());
                                Crashlytics.getInstance().recordException(ex);
                            }
                        }
                    });
                }
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                // A reflection failure counts as a failed automatic attempt, which moves later
                // checks to the manual-prompt path.
                automaticDataEnableAttempted = true;
            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "monitorReachability error: " + ex.getMessage());
                Crashlytics.getInstance().recordException(ex);
            }
        });
    }

    /**
     * Toggles mobile data
     *
     * @param context  the current context
     * @param enabled is mobile data enabled?
     */
    public static void setMobileDataEnabled(Context context, boolean enabled) {
        // Tries to change mobile data only when the default-preferences key "pref_key_auto_data"
        // is on, and an absent key counts as on. Any failure records that automatic enabling was
        // attempted; a call that succeeds records nothing, so later checks may call this again.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean autoData = preferences.getBoolean("pref_key_auto_data", true);

        if (autoData) {
            try {
                final TelephonyManager telephonyService = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
                // TelephonyManager's setDataEnabled(boolean) is looked up and called through
                // reflection.
                final Method setDataEnabled = telephonyService.getClass().getDeclaredMethod("setDataEnabled", boolean.class);
                if (null != setDataEnabled) {
                    setDataEnabled.invoke(telephonyService, enabled);
                }
            } catch (Exception ex) {
                /* KEEP TRACK OF WHEN AUTOMATIC DATA ENABLE IS ATTEMPTED & FAILS. */
                automaticDataEnableAttempted = true;
            }
        }
    }

    /**
     * Refreshes the contact data from the server each time the tab resumes and redraws the rows
     * from the current AppData. Any exception goes to ExceptionHelper.handleExceptionSilent.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            this.loadSettings(false);
            Log.d(TAG, "On Resume");

            if (this.mSettingsAdapter != null) {
                this.mSettingsAdapter.notifyDataSetChanged();
            }

            // Replaces a disposed container so later uploads are not disposed as soon as they are
            // added.
            if (disposable.isDisposed()) {
                disposable = new CompositeDisposable();
            }

            Crashlytics.getInstance().log(Log.INFO, TAG, "Setting screen name: SettingsFragment");
            Crashlytics.getInstance().setCustomKey("CurrentSelectedTab", "SettingsFragment");

            // The background flag is cleared before the check, because doReachableCheck returns
            // early while it is set.
            if(AppData.getInstance().isGuard()) {
                OpenItemData.getInstance().setIsInBackground(false);
                doReachableCheck();
            }
        } catch (Exception ex) {
            ExceptionHelper.handleExceptionSilent(getContext(), ex);
        }
    }

    /**
     * Guards get an immediate reachability check when the view state is restored, on top of the
     * timer.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (AppData.getInstance().isGuard()) {
            doReachableCheck();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sets the static active flag that gotLocation checks, and registers for feature-status
     * callbacks from MainActivity while the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        active = true;

        try {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).setFeatureStatusCallback(this);
            }
        } catch (Exception ex) {
            Logger.e(TAG, "Failed to setFeatureStatusCallback.", ex);
        }
    }

    /**
     * Clears the active flag so later location updates are ignored, and unregisters the callback
     * set in onStart. Text-to-speech is released here because promptForPermissions creates it for
     * guards.
     */
    @Override
    public void onStop() {
        super.onStop();
        active = false;

        if (getActivity() != null) {
            ((MainActivity) getActivity()).setFeatureStatusCallback(null);
        }
        TextToSpeechHelper.close();
    }

    /**
     * Always re-attaches the log long-press. With force false and a registered user, posts to the
     * contact-by-device-token endpoint and passes the result to loadDetails. loadDetails then
     * calls this with force true, which skips the request and stops the loop.
     */
    public void loadSettings(boolean force) {
        if (this.binding.tvUserName != null) {
            this.binding.tvUserName.setOnLongClickListener(saveLog);
        }

        // Unregistered users or forced calls make no request, so nothing here depends on network
        // state.
        if (AppData.getInstance().getIsRegistered() && !force) {
            String url = APIHelper.getBaseUrlWithPathString("/Contacts/GetContactByDeviceToken");

            final HashMap<String, String> data = new HashMap<>();

            Log.d(TAG, url);

            // The request body is an empty form; the endpoint is named for the device token.
            HttpClientHelper.volleyPOSTFormData(url, data, result -> {
                try {
                    if (result.Error == null) {
                        AppData.getInstance().setContactByDeviceTokenTimestamp();
                        JSONObject res = result.JSONObjectResult;
                        String message = "";
                        // returnCode stays -1 when the body has no ReturnCode, and that case falls
                        // through to loadDetails like a normal response.
                        int returnCode = -1;

                        if (res != null && res.has("ReturnCode")) {
                            returnCode = res.getInt("ReturnCode");
                            message = JSONHelper.getString(res, "Message");
                        }

                        // An unauthorised code whose message contains "expired" (any case) opens
                        // the expired-user support dialog. Any other unauthorised message offers
                        // an OK that signs the user out.
                        if (returnCode == APIHelper.RETURN_CODE_UNAUTHORISED) {
                            if (message.toLowerCase().contains("expired")) {
                                com.galvanix.accesscontrol.utils.DialogHelper.showExpiredUserSupportDialog(getActivity(), message, getResources().getString(R.string.app_name));

                            } else {
                                DialogHelper.showAlertDialog(activity,
                                        getString(R.string.error),
                                        message, new DialogHelper.DialogButton(getString(R.string.ok), (dialog, which) ->
                                                Utils.signOut(getActivity())), null);
                            }
                        } else if (returnCode == 500) {
                            // A ReturnCode of 500 shows the server message and leaves the cached
                            // data untouched.
                            DialogHelper.showAlertDialog(getActivity(), getString(R.string.error), message);
                        } else {
                            // loadDetails runs before the response is cached, so its own reads see
                            // the previous cache, while bind reads the new one on its next call.
                            loadDetails(result.JSONObjectResult);

                            if (result.JSONObjectResult != null) {
                                AppData.getInstance().setContactByDeviceTokenResult(result.JSONObjectResult);
                            }
                        }
                    } else {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            Log.d(TAG, "ShowInternetDisconnected");
                            DialogHelper.showInternetDisconnected(getActivity());
                        }
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "Error in post-execute.", ex);
                }
            });
        }
    }

    /**
     * Loads customer details.
     */
    public void loadDetails(JSONObject retObj) {
        // Copies a contact response into AppData and refreshes the header. A missing required key
        // throws a JSONException, which stops the copy partway, shows the loading-error dialog,
        // and still reaches the finally block.
        try {
            if (retObj != null) {
                Log.d(TAG, retObj.toString());
                // MessageFormat's "{0} {1}" joins the two values with one space; for example,
                // CustomerID "C12" and PrincipalName "North" give "C12 North".
                String customerIDWithPrincipal = MessageFormat.format("{0} {1}", retObj.getString("CustomerID"), retObj.getString("PrincipalName"));
                AppData.getInstance().setCustomerID(customerIDWithPrincipal);

                String customerName = MessageFormat.format("{0} {1}", retObj.getString("CustomerName"), retObj.getString("PrincipalName"));
                AppData.getInstance().setCustomerName(customerName);

                if (!StringHelper.isNullOrEmpty(customerName)) {
                    binding.lCustomer.setVisibility(View.VISIBLE);
                    binding.tvCustomerName.setText(formatCustomerID(customerName));
                }

                if (StringHelper.isNullOrEmpty(AppData.getInstance().getCustomerIDOnly())) {
                    AppData.getInstance().setCustomerIDOnly(retObj.getString("CustomerID"));
                }

                AppData.getInstance().setCustomerIDDefault(retObj.getString("CustomerID"));
                AppData.getInstance().setCustomerTypeID(retObj.getInt("CustomerTypeID"));
                AppData.getInstance().setMemberName(retObj.getString("ContactName"));
                AppData.getInstance().setCustomerAddress(retObj.getString("CustomerAddress"));
                AppData.getInstance().setIsRegistered(true);
                AppData.getInstance().setMemberLocation(retObj.getString("Location"));
                AppData.getInstance().setMobileAppSOSEmergencyNumber(retObj.getString("MobileAppSOSEmergencyNumber"));
                AppData.getInstance().setClientConfigKey(retObj.getString("ClientConfigKey"));

                try {
                    // Only a real JSON boolean is accepted; absent, string or null values store
                    // false.
                    if (retObj.has("Indemnity") && retObj.get("Indemnity") instanceof Boolean) {
                        AppData.getInstance().setIndemnity(retObj.getBoolean("Indemnity"));
                    } else {
                        AppData.getInstance().setIndemnity(false);
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "Error setting ClientConfigKey", ex);
                }

                if (retObj.has("BiometricAccessIndemnityUrl")) {
                    AppData.getInstance().setBiometricAccessIndemnityUrl(retObj.getString("BiometricAccessIndemnityUrl"));
                } else {
                    AppData.getInstance().setBiometricAccessIndemnityUrl("");
                }

                // A JSON null or an absent key stores null, which the avatar styling shows as a
                // pending verdict rather than a pass or fail.
                if (retObj.has("PhotoConfidenceAboveThreshold") && !retObj.isNull("PhotoConfidenceAboveThreshold")) {
                    AppData.getInstance().setMobileAppPhotoConfidenceAboveThreshold(retObj.getBoolean("PhotoConfidenceAboveThreshold"));
                } else {
                    AppData.getInstance().setMobileAppPhotoConfidenceAboveThreshold(null);
                }

                if (retObj.has("DefaultCountryCode")) {
                    AppData.getInstance().setDefaultCountryCode(retObj.getString("DefaultCountryCode"));
                } else {
                    AppData.getInstance().setDefaultCountryCode("za");
                }

                if (binding.ivAvatar != null) {
                    // The server photo is loaded for residents and compliance users; guards who
                    // are not compliance users, and responses without a PhotoGuid, get the
                    // placeholder.
                    if (retObj.has("PhotoGuid") && (!AppData.getInstance().isGuard() || AppData.getInstance().isCompliance())) {
                        AppData.getInstance().setMemberProfilePictureGuid(retObj.getString("PhotoGuid"));
                        loadProfilePictureFromServer(SettingsRepository.getProfilePictureUrl());
                    } else {
                        try {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    Glide.with(getActivity()).load(ivAvatarPlaceholder).into(this.binding.ivAvatar);
                                }
                        } catch (Exception ex) {
                            Log.e(TAG, "Error Loading Avatar", ex);
                        }
                    }
                }

                AppData.getInstance().setPossibleNotificationTags(retObj.getString("PossibleNotificationTags"));
                AppData.getInstance().setUserNotificationTags(retObj.getString("Tags"));
                AppData.getInstance().setActiveLocation(retObj.getString("Location"));

                // An empty local number takes the server value. A local number that
                // equalsMobileNumbers treats as the same is replaced by the server's form. Any
                // other local number is kept.
                String existingContactNumber = AppData.getInstance().getMemberNumber();
                String contactNumber = retObj.getString("ContactNumber");

                try {
                    if(StringHelper.isNullOrEmpty(existingContactNumber) && !StringHelper.isNullOrEmpty(contactNumber)){
                        AppData.getInstance().setMemberNumber(contactNumber);
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "Exception Setting MemberNumber: " + ex);
                }

                if(!StringHelper.isNullOrEmpty(contactNumber) && StringHelper.equalsMobileNumbers(existingContactNumber, contactNumber)){
                   AppData.getInstance().setMemberNumber(contactNumber);
                }

                if (retObj.has("EmailAddress") && !StringHelper.isNullOrEmpty(retObj.getString("EmailAddress"))) {
                    AppData.getInstance().setContactNotificationEmail(retObj.getString("EmailAddress"));
                }

                // An absent or null preference defaults to email notifications on.
                if (retObj.has("EmailPreferences") && !retObj.isNull("EmailPreferences")) {
                    AppData.getInstance().setEmailNotificationPreference(retObj.getBoolean("EmailPreferences"));
                } else {
                    AppData.getInstance().setEmailNotificationPreference(true);
                }
            }

            try {
                if (this.activity != null) {
                    this.activity.fetchMaintenanceMessage();
                }
            } catch (Exception ex) {
                Log.e(TAG, "Could not check app version against online.", ex);
            }
        } catch (Exception ex) {
            DialogHelper.showAlertDialog(getActivity(), getString(R.string.error), getString(R.string.error_loading_details));
            ExceptionHelper.handleException(requireContext().getApplicationContext(), getString(R.string.error_loading_details), ex);
        } finally {
            // Runs on success and failure alike. The true flag only re-attaches the long-press and
            // does not repeat the request.
            this.loadSettings(true);
        }
    }

    /**
     * Does nothing while the activity is missing or finishing. Otherwise the app setting decides
     * between the OTP-guarded sign-out and the plain confirmation.
     */
    public void signOut() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (AppData.getInstance().getMobileAppRequireOTPonLogout()) {
                preformOTPBasedSignOut();
            } else {
                preformSimpleSignOut();
            }
        }
    }

    /**
     * Fetches client details for the member's number with an empty path, which makes
     * getClientDetails resolve the client first. On success it stores the new client's settings,
     * clears cached data and the Realm store, and relaunches LaunchActivity.
     */
    public void switchClient() {
        this.viewModel = new ViewModelProvider(this).get(RegistrationViewModel.class);

        // The progress dialog is shown on subscribe and dismissed in doFinally, so an error also
        // closes it.
        this.getClientDetails(AppData.getInstance().getMemberNumber(), "")
                .doOnSubscribe(disposable -> dialog.show())
                .doFinally(() -> dialog.dismiss())
                .flatMap(details -> {
                    Log.d(TAG, "Client Details: " + details.getClientName());
                    AppData.getInstance().setClientName(details.getClientName());
                    AppData.getInstance().setClientConfigKey(details.getClientConfigKey());
                    AppData.getInstance().setRegistrationEmail(details.getRegistrationEmail());
                    AppData.getInstance().setBaseUrl(details.getReportURL());
                    // Clears cached contact data so the relaunched app fetches data for the new
                    // client; guards also lose the device-token cache and the work-item list
                    // cache.
                    AppData.getInstance().clearContactByDeviceTokenResult();
                    if (OpenItemData.getInstance().isGuard()) {
                        OpenItemData.getInstance().setContactByDeviceTokenCache(getContext(), null);
                        OpenItemData.getInstance().workItemListItemsCache.clear();
                    }
                    RealmHelper.clearData(Realm.getDefaultInstance());
                    dialog.dismiss();
                    try {
                        // CLEAR_TOP with NEW_TASK restarts the launch flow, and the "switchClient"
                        // extra marks the start as a client switch.
                        Intent activity = new Intent(getActivity(), LaunchActivity.class);
                        activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.putExtra("switchClient", true);
                        startActivity(activity);
                    } catch (Exception ex) {
                        Log.e(TAG, "Error Switching Client", ex);
                    }
                    return Single.just(details);
                }).subscribe(details -> { }, ex -> Log.e(TAG, "Error Switching Client", ex));
    }

    /**
     * An empty path means the client is still unknown: getClient picks it, and its config key
     * becomes the path for a recursive call that requests details. A client without a config key
     * ends in UnspecifiedClientException.
     */
    public Single<ClientDetails> getClientDetails(String value, String path) {
        if (StringHelper.isNullOrEmpty(path)) {
            Log.d(TAG, "Request Client");
            return this.getClient(value).flatMap(client -> {
                if (!StringHelper.isNullOrEmpty(client.getClientConfigKey())) {
                    return getClientDetails(value, client.getClientConfigKey());
                } else {
                    return Single.error(new UnspecifiedClientException());
                }
            });
        }

        Log.d(TAG, "Request Client Details: " + path);
        return this.viewModel.requestClientDetails(getContext(), value, path);
    }

    /**
     * Wraps the client list in a Single. One client is emitted at once; several set the
     * multiple-clients flag and show a picker that receives the emitter; none (or null) fails with
     * UserNotFoundException, whose message is formatted with the number.
     */
    public Single<Client> getClient(String value) {
        try {
            return this.viewModel.requestClients(getContext(), value)
                    .flatMap(clients -> Single.create(emitter -> {
                        if (clients != null && !clients.isEmpty()) {
                            if (clients.size() == 1) {
                                emitter.onSuccess(clients.get(0));
                            } else {
                                // The selection dialog is given the emitter itself, so the Single
                                // completes only when the user picks a client.
                                AppData.getInstance().setHasMultipleClients(true);
                                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                                ClientSelectionDialog dialog = new ClientSelectionDialog.Builder()
                                        .setClients(clients)
                                        .setClientSelectionListener(emitter).build();
                                dialog.show(fragmentManager, "Clients");
                            }
                        } else {
                            String message = getResources().getString(R.string.number_not_in_any_estate);
                            emitter.onError(new UserNotFoundException(String.format(message, value)));
                        }
                    }));
        } catch (Exception ex) {
            // Turns a synchronous failure, such as a missing ViewModel or context, into an error
            // Single so callers handle every failure in one place.
            return Single.error(ex);
        }
    }

    /**
     * Check that the user wants to sign out.
     */
    private void preformOTPBasedSignOut() {
        // Used when sign-out needs an OTP. The code is normally submitted by the text watcher
        // below once five characters are typed, not by the button.
        OTPDialog signOutDialog = new OTPDialog.Builder()
                .setTitle(getString(R.string.sign_out))
                .setMessage(getString(R.string.sign_out_supervisor_message) + "\n")
                .setSecondaryAction(new ActionDialogButton(getResources().getString(R.string.cancel),
                        (fragment, tag) -> {
                            try {
                                fragment.dismiss();
                            } catch (Exception ignored) {
                            }
                        }))
                .hideDismiss()
                .create();

        signOutDialog.setPrimaryAction(new ActionDialogButton(getResources().getString(R.string.sign_out),
                (fragment, tag) -> {
                    // With no base URL, the local sign-out runs at once and no server call is
                    // possible.
                    if (StringHelper.isNullOrEmpty(OpenItemData.getInstance().getBaseUrl())) {
                        Utils.signOut(getActivity());
                    } else {
                        if (fragment instanceof OTPDialog) {
                            OTPDialog supervisorPin = (OTPDialog) fragment;
                            String otpCode = "";

                            if (supervisorPin.getInput() != null) {
                                otpCode = supervisorPin.getInput().getText().toString();
                            }
                        }

                    }

                    try {
                        fragment.dismiss();
                    } catch (Exception ignored) {
                    }

                    // Passes an empty code; since this dialog is used only when an OTP is
                    // required, doSignOutFromAlert's guard then returns without calling the
                    // server.
                    this.doSignOutFromAlert("");
                }));

        signOutDialog.setListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // At exactly five characters, the dialog is closed and sign-out runs with the
                // typed code after 500 ms, long enough for the toast to appear.
                if (text.length() == 5) {
                    DialogHelper.showShortToast(getActivity(), "Signing out...");
                    new Handler().postDelayed(() -> {
                        signOutDialog.dismiss();
                        doSignOutFromAlert(text.toString());
                    }, 500);
                }
            }
        });

        signOutDialog.show(requireActivity());
    }

    /**
     * Check that the user wants to sign out.
     */
    private void preformSimpleSignOut() {
        // Plain confirmation used when no OTP is required. Cancel only closes the dialog.
        new ActionDialog.Builder(getActivity())
                .setTitle(getString(R.string.sign_out))
                .setMessage(getString(R.string.sign_out_message))
                .setSecondaryAction(new ActionDialogButton(getResources().getString(R.string.cancel),
                        (fragment, tag) -> {
                            try {
                                fragment.dismiss();
                            } catch (Exception ignored) {
                            }
                        }))
                .setPrimaryAction(new ActionDialogButton(getResources().getString(R.string.sign_out),
                        (fragment, tag) -> {
                            // With no base URL, the local sign-out runs first, and the server call
                            // below is still made with an empty code.
                            if (StringHelper.isNullOrEmpty(OpenItemData.getInstance().getBaseUrl())) {
                                Utils.signOut(getActivity());
                            }

                            this.doSignOutFromAlert("");
                        }))
                .create()
                .show();
    }

    /**
     * Perform the sign out.
     */
    private void doSignOutFromAlert(String otpCode) {
        // Goes ahead when no OTP is required or a code was supplied. An empty code with OTP
        // required makes the method return without doing anything.
        if (!AppData.getInstance().getMobileAppRequireOTPonLogout() || !StringHelper.isNullOrEmpty(otpCode)) {
            ProgressDialog progress = new ProgressDialog(getActivity());
            progress.setTitle(getString(R.string.signing_out));
            progress.setMessage(getString(R.string.signing_out_details));
            progress.show();

            APIHelper api = new APIHelper(activity, getView());
            api.signOut(otpCode, (s, res) -> {
                if (progress != null && progress.isShowing()) {
                    try {
                        progress.dismiss();
                    } catch (Exception ignored) {
                    }
                }

                // A null response signs out locally only when no OTP is required; with an OTP, the
                // user stays signed in.
                if (res == null) {
                    if (!AppData.getInstance().getMobileAppRequireOTPonLogout()) {
                        Utils.signOut(getActivity());
                    }
                } else {
                    String returnCode = JSONHelper.getString(res, "ReturnCode");
                    String message = JSONHelper.getString(res, "Message");

                    // ReturnCode is read as a string and compared to "200" ignoring case. Any
                    // other value shows the server's message and keeps the session.
                    if (!TextUtils.isEmpty(returnCode) && returnCode.equalsIgnoreCase("200")) {
                        Utils.signOut(requireActivity());
                    } else {
                        DialogHelper.showAlertDialog(activity, getString(R.string.sign_out_error), message);
                    }
                }
            });
        }
    }

    /**
     * Start the location service.
     */
    protected void startLocationService() {
        // Registers this fragment as the location delegate. When the helper cannot start,
        // MainActivity shows its prompt to turn location on.
        try {
            final LocationResult location = new LocationResult();

            boolean startedLocation = location.getLocation(this);

            if (!startedLocation && getActivity() != null) {
                ((MainActivity) getActivity()).showLocationActivateNotification();
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(requireContext().getApplicationContext(), ex);
        }
    }

    @Override
    public void gotLocation(final Location location) {

        try {
            // Ignores empty fixes and any fix arriving while the fragment is stopped or detached.
            // Otherwise the fix is stored in both the SDK and the application.
            if (location == null || !SettingsFragment.active || !isAdded()) {
                return;
            } else {
                OpenItemSDK.setLocation(location);
                AccessControlApplication.setLocation(location);
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Received location update" +
                        " > lat: " + location.getLatitude() +
                        " lon:" + location.getLongitude() +
                        " accuracy: " + location.getAccuracy());
            }

            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {

                });
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Guards request every permission the helper lists and start location only if fine location is
     * already granted, while residents are asked for location only when the location resource flag
     * is set. refreshFeatures reruns this whole check.
     */
    private void promptForPermissions(Context context) {
        if (AppData.getInstance().isGuard()) {
            PermissionHelper.isPermissionGrantedAndRequest(context, this, PermissionHelper.allPermissions(context));
            if (PermissionHelper.isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                startLocationService();
            }

            // Starts text-to-speech for guards; the second callback launches the TTS data check
            // with MainActivity's request code. onStop closes it.
            TextToSpeechHelper.create(requireContext(), () -> {
            }, () -> TextToSpeechHelper.startTtsCheckIntent(getActivity(), MainActivity.REQUEST_CODE_TTS_CHECK));
        } else {
            // The flag is tested first, so a client that does not use location is never asked for
            // the permission.
            if ((context.getResources().getBoolean(R.bool.setting_uses_location))
                    && PermissionHelper.isPermissionGrantedAndRequest(context, this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                startLocationService();
            }
        }
    }

    @Override
    public void refreshFeatures() {
        promptForPermissions(requireContext());
    }

    /**
     * Consumes the press only when the child back stack holds more than one entry. For example,
     * two entries are popped to one and true is returned, while one entry returns false so the
     * host handles the press.
     */
    @Override
    public boolean onBackPressed() {
        if (getActivity() != null && isAdded()) {
            try {
                if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                    getChildFragmentManager().popBackStack();
                    return true;
                }
            } catch (IllegalArgumentException ignored) {
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
        }
        return false;
    }

    /**
     * Takes the URL from SettingsRepository despite the parameter name. The avatar is resized when
     * the client sets a size in dp; for example, 120 dp at density 2.0 becomes 240 px.
     */
    private void loadProfilePictureFromServer(String guid) {
        Glide.with(requireContext())
                .load(guid)
                .into(binding.ivAvatar);

        Context context = requireContext();
        int clientAvatarSize = OpenItemData.getClientAvatarSize(context);

        if (clientAvatarSize > 0) {
            float density = context.getResources().getDisplayMetrics().density;
            float value = clientAvatarSize * density;
            int avatarSizeInDevicePx = Math.round(value);
            binding.ivAvatar.getLayoutParams().width = avatarSizeInDevicePx;
            binding.ivAvatar.getLayoutParams().height = avatarSizeInDevicePx;
        }

        // Styling is applied only when there is a URL.
        if (!StringHelper.isNullOrEmpty(guid)) {
            setAvatarStyling();
        }
    }

    /**
     * Bypasses both Glide caches, so a file just uploaded to the same path is read again instead
     * of coming from a cache.
     */
    private void loadProfilePicture(String guid) {
        Glide.with(requireContext())
                .load(guid)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.ivAvatar);

        if (!StringHelper.isNullOrEmpty(guid)) {
            setAvatarStyling();
        }
    }

    /**
     * Draws the verification state over the avatar: null means pending, true means passed, false
     * means failed. Nothing changes when facial enrolment is off.
     */
    public void setAvatarStyling() {
        if (!AppData.getInstance().getMobileAppFacialEnrol()) {
            return;
        }

        // One package uses overlay images and a status badge. The others use separate border views
        // and show state only when the confidence threshold is above zero.
        if ("za.co.cloudkontrol".equalsIgnoreCase(OpenItemSDK.getContext().getPackageName())) {
            if (AppData.getInstance().getMobileAppPhotoConfidenceAboveThreshold() == null) {
                binding.ivCustomBorder.setVisibility(View.VISIBLE);
                binding.ivStatus.setVisibility(View.GONE);
                binding.ivCustomBorder.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.grey_overlay));
            } else if(AppData.getInstance().getMobileAppPhotoConfidenceAboveThreshold()) {
                binding.ivStatus.setImageDrawable(getDrawableFromFontAwesome(FontAwesomeIcons.fa_check_circle, 0xCC87C093, requireContext()));
                binding.ivCustomBorder.setVisibility(View.VISIBLE);
                binding.ivStatus.setVisibility(View.VISIBLE);
                binding.ivCustomBorder.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.green_overlay));
            } else if(!AppData.getInstance().getMobileAppPhotoConfidenceAboveThreshold()) {
                binding.ivStatus.setImageDrawable(getDrawableFromFontAwesome(FontAwesomeIcons.fa_exclamation_circle, 0xCCF14668, requireContext()));
                binding.ivStatus.setVisibility(View.VISIBLE);
                binding.ivCustomBorder.setVisibility(View.VISIBLE);
                binding.ivCustomBorder.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.red_overlay));
            }
            // Lifts the status badge by 4.7% of the screen height; for example, a 2000 px display
            // gives a bottom margin of 94 px.
            if(binding.ivStatus != null){
                ConstraintLayout.LayoutParams constraintParams = ((ConstraintLayout.LayoutParams) binding.ivStatus.getLayoutParams());
                DisplayMetrics displaymetrics = new DisplayMetrics();
                requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                constraintParams.setMargins(0,0,0, (int)(displaymetrics.heightPixels*.047));
            }
        } else {
            // With a threshold of zero or less, the border and status views are left as they are.
            if (AppData.getInstance().getTMTConfidenceThreshold() > 0) {
                binding.ivStatus.setVisibility(View.VISIBLE);
                if (AppData.getInstance().getMobileAppPhotoConfidenceAboveThreshold() == null) {
                    binding.ivAvatarProgress.setVisibility(View.VISIBLE);
                    binding.ivStatus.setVisibility(View.GONE);
                    binding.profilePictureBorderGreen.setVisibility(View.GONE);
                    binding.profilePictureBorderRed.setVisibility(View.GONE);
                    binding.profilePictureBorderGrey.setVisibility(View.VISIBLE);
                } else if(AppData.getInstance().getMobileAppPhotoConfidenceAboveThreshold()) {
                    binding.ivAvatarProgress.setVisibility(View.GONE);
                    binding.ivStatus.setImageDrawable(getDrawableFromFontAwesome(FontAwesomeIcons.fa_check_circle, 0xCC87C093, requireContext()));
                    binding.profilePictureBorderGrey.setVisibility(View.GONE);
                    binding.profilePictureBorderRed.setVisibility(View.GONE);
                    binding.profilePictureBorderGreen.setVisibility(View.VISIBLE);
                } else if(!AppData.getInstance().getMobileAppPhotoConfidenceAboveThreshold()) {
                    binding.ivAvatarProgress.setVisibility(View.GONE);
                    binding.ivStatus.setImageDrawable(getDrawableFromFontAwesome(FontAwesomeIcons.fa_exclamation_circle, 0xCCF14668, requireContext()));
                    binding.profilePictureBorderGrey.setVisibility(View.GONE);
                    binding.profilePictureBorderGreen.setVisibility(View.GONE);
                    binding.profilePictureBorderRed.setVisibility(View.VISIBLE);
                } else {
                    binding.ivAvatarProgress.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Renders the icon font's glyph as a text drawable, 12 dip high, centred and tinted with the
     * given colour, so icons can be set on image views.
     */
    private Drawable getDrawableFromFontAwesome(FontAwesomeIcons fontAwesomeIcons, int color, Context context) {
        TextDrawable textDrawable = new TextDrawable(context);
        textDrawable.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textDrawable.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        textDrawable.setTypeface(FontAwesomeManager.getTypeface(context));
        textDrawable.setText(fontAwesomeIcons.character());
        textDrawable.setTextColor(color);
        return textDrawable;
    }

    /**
     * Marks the verdict as pending, shows the new local image, and replaces any earlier poller.
     * Every 5 seconds, starting at once, it re-requests the contact data until the verdict stored
     * by loadDetails is no longer null.
     */
    private void loadSettingsEveryFiveSeconds(String path) {
        Toast.makeText(getContext(), "Photo sent for verification", Toast.LENGTH_LONG).show();
        AppData.getInstance().setMobileAppPhotoConfidenceAboveThreshold(null);
        loadProfilePicture(path);
        if (confidenceScheduler != null) {
            confidenceScheduler.shutdownNow();
        }
        final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
        confidenceScheduler = scheduler;
        // Runs on the executor thread. loadSettings is asynchronous, so each tick reads the
        // verdict stored by an earlier response, not by the request it just sent.
        scheduler.scheduleAtFixedRate(() -> {
            loadSettings(false);
            // The first non-null verdict stops the poller and shows a result dialog once.
            if(AppData.getInstance().getMobileAppPhotoConfidenceAboveThreshold() != null){
                scheduler.shutdown();
                OpenItemActionButton button =  new OpenItemActionButton("Ok", (fragment, tag) -> {
                    fragment.dismiss();
                });
                if (AppData.getInstance().getMobileAppPhotoConfidenceAboveThreshold()) {
                    new OpenItemAlertDialog.Builder(getActivity())
                            .setTitle("Profile Picture Updated")
                            .setDrawable(FontAwesomeIcons.fa_check_circle,0xFF87C093,requireContext())
                            .hideDismiss()
                            .setMessage("User image passed verification.")
                            .setPrimaryAction(button)
                            .create()
                            .show();
                }  else if(!AppData.getInstance().getMobileAppPhotoConfidenceAboveThreshold()) {
                    new OpenItemAlertDialog.Builder(getActivity())
                            .setTitle("Profile Picture Updated")
                            .setDrawable(FontAwesomeIcons.fa_exclamation_circle,0xFFF14668,requireContext())
                            .hideDismiss()
                            .setMessage("Profile Picture Verification Failed")
                            .setPrimaryAction(button)
                            .create()
                            .show();
                }
            }
        }, 0, 5, TimeUnit.SECONDS);

    }
    /**
     * Uploads the image through SettingsRepository while the upload progress dialog is shown. The
     * subscription goes into the shared container, and doFinally closes the dialog on success and
     * on error.
     */
    private void uploadProfilePicture(String path, Uri resultUri) {
        disposable.add(SettingsRepository
                .UploadMemberProfileImage(path, resultUri)
                .doOnSubscribe(disposable -> mUploadProfilePictureProgress.show())
                .doFinally(() -> {
                    if (mUploadProfilePictureProgress != null) {
                        mUploadProfilePictureProgress.dismiss();
                    }
                })
                .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                    @Override
                    public void onSuccess(HttpResponseResult result) {
                        try {
                            if (result != null && result.Error == null) {
                                // A success code refreshes the avatar, by polling when facial
                                // enrolment is on and otherwise by one reload. A ReturnCode of 707
                                // shows the server message as an invalid enrolment, and any other
                                // code shows a toast. A null or errored result shows nothing.
                                int returnCode = result.JSONObjectResult.getInt("ReturnCode");
                                if (returnCode == APIHelper.RETURN_CODE_SUCCESS) {
                                    if (binding.ivAvatar != null) {
                                        if(AppData.getInstance().getMobileAppFacialEnrol()){
                                            loadSettingsEveryFiveSeconds(path);
                                        } else {
                                            loadSettings(false);
                                            loadProfilePicture(path);
                                        }
                                    }
                                } else if(returnCode == 707) {
                                    String message = "";
                                    if (result.JSONObjectResult.has("Message")) {
                                        message = result.JSONObjectResult.getString("Message");
                                    }
                                    new ActionDialog.Builder(getActivity())
                                            .setTitle("Invalid Facial Enrollment")
                                            .setMessage(message)
                                            .setPrimaryAction(new ActionDialogButton("Ok", (fragment, tag) -> {
                                                fragment.dismiss();
                                            }))
                                            .create()
                                            .show();
                                } else {
                                    Toast.makeText(getContext(), "Failed to Upload Profile Picture", Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (Exception ex) {
                            Crashlytics.getInstance().recordException(ex);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Crashlytics.getInstance().recordException(e);
                        Toast.makeText(getContext(), "Failed to Upload Profile Picture", Toast.LENGTH_LONG).show();
                    }
                }));
    }


    /**
     * Routes results from identity verification, enrolment-SDK capture, the cropper and the
     * gallery picker. Each successful image path ends in uploadProfilePicture.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // identity verification result
            case 252: {
                SettingsAdapter adapter = this.mSettingsAdapter;
                if (adapter != null) {
                    Setting setting = adapter.findSettingByTag(OIIDSetting.TAG);
                    if (setting != null) {
                        ((OIIDSetting) setting).onAuthentication();
                    }
                }

                break;
            }

            // facial enrollment result
            case OpenItemFacialEnrollmentSDK.REQUEST_CODE_ENROLL: {
                // Needs data, RESULT_OK and facial enrolment enabled. A valid image URI with no
                // error is uploaded only if the file exists on disk.
                if (data != null && resultCode == Activity.RESULT_OK && AppData.getInstance().getMobileAppFacialEnrol()) {
                    OpenItemFacialEnrollmentSDK.ActivityResult result = OpenItemFacialEnrollmentSDK.getActivityResult(data);
                    if (result != null && result.getImageURI() != null && result.getError() == null) {
                        Uri resultUri = result.getImageURI();
                        String path = resultUri.getPath();

                        if (!StringHelper.isNullOrEmpty(path)) {
                            File file = new File(path);
                            if (file.exists()) {
                                uploadProfilePicture(file.getAbsolutePath(), resultUri);
                            }
                        }
                    } else {
                        // Any other enrolment result goes to the error dialog with the image URI,
                        // if there is one.
                        Uri resultUri = result.getImageURI();
                        onFacialEnrollmentException(result.getError(), resultUri);
                    }

                } else if (resultCode == Activity.RESULT_CANCELED && data != null) {
                    // A cancelled capture that carries the SDK's error extra shows it in a
                    // snackbar and logs it.
                    if (!StringHelper.isNullOrEmpty(data.getStringExtra("ENROLLMENT_RESULT_ERROR"))) {
                        SnackBarHelper.showExceptionSnackBar(binding.getRoot(), data.getStringExtra("ENROLLMENT_RESULT_ERROR"));
                        Exception ex = new Exception("Facial Enrollment -> " + data.getStringExtra("ENROLLMENT_RESULT_ERROR"));
                        Crashlytics.getInstance().recordException(ex);
                    }
                }
                break;
            }

            // image cropper result
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE: {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);

                // A successful crop is uploaded straight from the cropped file's path, without
                // enrolment.
                if (resultCode == Activity.RESULT_OK && result != null && result.getUri() != null) {
                    Uri resultUri = result.getUri();
                    uploadProfilePicture(resultUri.getPath(), resultUri);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                    Log.e(TAG, error.toString());
                    Crashlytics.getInstance().recordException(error);
                }
                break;
            }

            case RESULT_CODE_IMAGE_SELECTION: {
                // Runs enrolment on the picked image. The progress dialog stays open until the
                // Single succeeds or fails, and a successful image is uploaded only if its file
                // exists.
                if (data != null && resultCode == Activity.RESULT_OK && AppData.getInstance().getMobileAppFacialEnrol()) {
                    mFacialEnrollmentProgress.show();

                    final Uri selectedImageUri = data.getData();

                    if (selectedImageUri != null) {
                        Log.d(TAG, "Image URL: " + selectedImageUri.getPath());
                        // Enroll(Context, Uri) returns an RxJava 3 Single, hence the rxjava3
                        // observer. Only the subscription's string form is logged.
                        Log.d(TAG, "Subscribed + " +

                                String.valueOf(OpenItemFacialEnrollmentSDK
                                        .Enroll(getContext(), selectedImageUri)
                                        .subscribeWith(new io.reactivex.rxjava3.observers.DisposableSingleObserver<FacialEnrollmentResult>() {
                                            @Override
                                            public void onSuccess(FacialEnrollmentResult value) {
                                                mFacialEnrollmentProgress.dismiss();
                                                if (value.getError() == null) {
                                                    if (value.getUri() != null) {
                                                        final Uri resultUri = value.getUri();
                                                        String path = value.getUri().getPath();

                                                        if (!StringHelper.isNullOrEmpty(path)) {
                                                            File file = new File(path);
                                                            if (file.exists()) {
                                                                Log.d(TAG, "Facial Image Enrolled");
                                                                uploadProfilePicture(file.getAbsolutePath(), resultUri);
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    onFacialEnrollmentException(value.getError(), selectedImageUri);
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                Log.d(TAG, "Exception: " + e.toString());
                                                mFacialEnrollmentProgress.dismiss();
                                            }
                                        })
                                )
                        );
                    }
                }
                break;
            }
        }
    }

    /**
     * Logs the enrolment error and shows its message, with the captured image when a URI is given
     * and with the stop-sign drawable otherwise.
     */
    private void onFacialEnrollmentException(Throwable e, Uri drawable) {
        Log.d(TAG, "Image Selected: " + drawable);
        LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "FacialEnrollmentException", "FacialEnrollmentException", e.toString());
        if (drawable != null) {
            new ActionDialog.Builder(getActivity())
                    .setTitle("Exception")
                    .setMessage(e.getMessage())
                    .setDrawable(drawable)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                    .setPrimaryAction(new ActionDialogButton("Ok", (fragment, tag) -> {
                        fragment.dismiss();
                    }))
                    .create()
                    .show();
        } else {
            new ActionDialog.Builder(getActivity())
                    .setTitle("Exception")
                    .setMessage(e.getMessage())
                    .setDrawable(R.drawable.stop_sign)
                    .setPrimaryAction(new ActionDialogButton("Ok", (fragment, tag) -> {
                        fragment.dismiss();
                    }))
                    .create()
                    .show();
        }
    }
}
