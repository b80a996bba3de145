/*
 * Drives a work-item capture screen. It gathers values from the layout's input, scan, photo and
 * lookup controls, checks them, and commits or cancels the current work item that OpenItemData
 * holds. Input comes from several sources: a hardware scanner (barcodes pass through
 * barcodeHandler onto the main thread), the barcode camera, photo and OCR capture, facial
 * enrollment and verification screens, and selection lists. onActivityResult routes each result by
 * request code and writes the values into the work item's scan items and additional data. Done
 * runs validate then submit, which may launch unprocessed child work items before sending through
 * APIHelper.sendWorkItem. Back goes through cancelWorkItem, with isButtonsDisabled and a
 * one-second timer debouncing both buttons.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.microblink.activity.Pdf417ScanActivity;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.RecognitionResults;
import com.microblink.recognizers.blinkbarcode.pdf417.Pdf417RecognizerSettings;
import com.microblink.recognizers.blinkbarcode.pdf417.Pdf417ScanResult;
import com.microblink.recognizers.blinkbarcode.zxing.ZXingRecognizerSettings;
import com.microblink.recognizers.blinkbarcode.zxing.ZXingScanResult;
import com.microblink.recognizers.settings.RecognitionSettings;
import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.results.barcode.BarcodeDetailedData;
import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.ImageCropActivity;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemBarcodeScanActivity;
import com.galvanix.openitemsdk.controls.OpenItemDocumentScanControl;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemLookupItemControl;
import com.galvanix.openitemsdk.controls.OpenItemNumericInput;
import com.galvanix.openitemsdk.controls.OpenItemNumericLookup;
import com.galvanix.openitemsdk.controls.OpenItemPhotoControl;
import com.galvanix.openitemsdk.controls.OpenItemRadioButton;
import com.galvanix.openitemsdk.controls.OpenItemScanAssetControl;
import com.galvanix.openitemsdk.controls.OpenItemScanControl;
import com.galvanix.openitemsdk.controls.OpenItemScanInputControl;
import com.galvanix.openitemsdk.controls.OpenItemScanPersonControl;
import com.galvanix.openitemsdk.controls.OpenItemScanVehicleControl;
import com.galvanix.openitemsdk.controls.OpenItemSelectionControl;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.ImageHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.MemoryHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.EnumOCRTypes;
import com.galvanix.openitemsdk.helpers.communication.FacialResult;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.PhotoContract;
import com.galvanix.openitemsdk.helpers.communication.TransporterContract;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.fingerprints.IFingerprintScanner;
import com.galvanix.openitemsdk.helpers.fingerprints.ScannerHelper;
import com.galvanix.openitemsdk.helpers.layout.AutoResizeTextView;
import com.galvanix.openitemsdk.helpers.ocr.OCRCaptureActivity;
import com.galvanix.openitemsdk.helpers.onBackPressedListener;
import com.galvanix.openitemsdk.helpers.scanners.NfcStatusCallback;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBaseEventArgs;
import com.galvanix.openitemsdk.helpers.scanners.ScannerEventListener;
import com.galvanix.openitemsdk.helpers.scanners.ScannerZebra;
import com.galvanix.openitemsdk.helpers.scanners.TemperatureEventListener;
import com.galvanix.openitemsdk.helpers.tags.DataTag;
import com.galvanix.openitemsdk.helpers.tags.TagScannerEventListener;
import com.galvanix.openitemsdk.models.PrinterViewModel;
import com.galvanix.openitemsdk.models.WorkItemViewModel;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitem_facial_enrollment_sdk.OpenItemFacialEnrollmentSDK;
import com.garbezo.openitem_facial_sdk.OpenItemFacialSDK;
import com.garbezo.openitem_facial_sdk.lib.FacialVerificationResult;
import com.garbezo.openitemcore.lib.utils.Base64Helper;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Concrete screens extend this class and may override its hooks: vehicleSelected,
 * additionalExtraForAccessEvent, attachHwScannerListeners, getShouldCommitChanges and
 * BarcodeProcessGeneric. The listener interfaces it implements are how controls and the hardware
 * scanner call back into it.
 */
public abstract class ScanBaseActivity extends WorkItemActivityBase implements
        ScannerEventListener.BarcodeScannedListener, OpenItemLookupItemControl.OpenItemLookupItemControlListener,
        OpenItemScanControl.OpenItemScanControlListener, OpenItemPhotoControl.OpenItemPhotoControlListener,
        OpenItemDocumentScanControl.OpenItemDocumentScanControlListener, IAsyncActivity,
        TagScannerEventListener.TagScannedListener, TemperatureEventListener.TemperatureListener, NfcStatusCallback {

    /**
     * Static and not final, so reassigning it in any instance changes the tag that getLogTag and
     * every Crashlytics call here use for all instances.
     */
    protected static String TAG = "ScanBaseActivity";
    /** True while a commit of the work item runs, so a second one is not started. */
    protected boolean commitWorkItemExecuting = false;
    /**
     * getChildIntent sets this extra on every child work-item launch. When the launching intent
     * carries it, onOpenItemInputControlValueChanged and onOpenItemControlPhotoTaken only log and
     * leave the shared work item untouched. Only its presence is checked, not its value.
     */
    public static final String EXTRAS_IS_DIALOG = "EXTRAS_IS_DIALOG";
    /**
     * Read by shouldHideBackButton; the extra must be present and true for the back button to be
     * hidden.
     */
    public static final String EXTRAS_HIDE_BACK_BUTTON = "EXTRAS_HIDE_BACK_BUTTON";
    public static final String EXTRAS_CONTENT_LAYOUT = "EXTRAS_CONTENT_LAYOUT";
    /**
     * Shown just before mViewModel.requestAdhocPin is called from the photo-caption dialog;
     * onCreate sets its title and message once.
     */
    protected ProgressDialog mGenerateAdhocPinProgress;
    /**
     * The intent that started this activity, captured in onCreate. Its EXTRAS_TITLE overrides the
     * list item's name as the title, and its EXTRAS_IS_DIALOG marks a child screen.
     */
    protected Intent origin;
    /**
     * Screen-dim wake lock that scanWithCamera takes with a ten-minute timeout. onActivityResult
     * releases it first thing, whatever the request code.
     */
    protected PowerManager.WakeLock wl;
    /**
     * Holds the visible OpenItemInputControl children of lin_repeater, in layout order; validate,
     * submit and the name lookup in selectLookupItemCompleted walk it. It stays null until
     * attachOpenItemControls runs.
     */
    protected ArrayList<View> openitemControls;
    /**
     * True between onStart and onStop.
     */
    protected boolean activityActive = false;
    /**
     * The control whose photo or facial capture is in progress. onActivityResult writes the
     * captured image back to it, so takePhoto and preformFacialEnroll set it before the capture
     * screen starts.
     */
    protected OpenItemPhotoControl lastTakePhotoOpenItemControl;
    /**
     * The child list item most recently launched by executeChildWorkItems; the next pass skips it
     * so the same child is not started twice in a row.
     */
    protected WorkItemListItem currentChild;
    /**
     * Request code given to the camera barcode scanner. A result with this code that is not a
     * photo or OCR code is read as a barcode scan. The initial -1 means no scan has been started.
     */
    protected int lastScanRequestCode = -1;
    protected AutoResizeTextView tvWorkItemTitle = null;
    protected AutoResizeTextView tvWorkItemDescription = null;
    protected LinearLayout layout_tvWorkItemDescription = null;
    protected ImageView imgWorkItemTitleIcon = null;
    FragmentManager fragmentManager = null;
    LinearLayout lin_repeater = null;
    protected Button btnBack;
    protected Button btnDone;
    /**
     * Debounce flag for Done, Back and the back key. submit and the Back paths set it, and
     * enableButtonsAfterCoolDown clears it from a timer thread.
     */
    protected boolean isButtonsDisabled = false;
    /**
     * A new Timer is created for each cooldown.
     */
    private Timer buttonsDebounceTimer = null;
    protected WorkItemViewModel mViewModel;
    protected PrinterViewModel mPrinterModel;
    /**
     * Set by cancelWorkItemAndDiscardProgress and read once by cancel(), which puts the matching
     * extra in the cancelled result and then clears the flag.
     */
    protected boolean cancelWorkItemAndDiscardProgress = false;
    /**
     * File the camera writes to in scanDocument, stored with a file: prefix and passed to the crop
     * screen as FileDir.
     */
    private String photoPath;
    /**
     * The document control waiting for the camera result that scanDocument started.
     */
    private OpenItemDocumentScanControl documentScanControl;
    /**
     * Bound to the main looper, so barcodes posted by onBarcodeEvent are processed on the main
     * thread whichever thread delivers the scanner event.
     */
    protected Handler barcodeHandler = new MyHandler(Looper.getMainLooper());
    /**
     * Identifier given to the two-argument preformFacialEnroll. The enrollment result uses it when
     * the person control has no value of its own.
     */
    private String personIdentifier;
    /**
     * Callbacks kept by startActivity; passing null leaves the callback from an earlier launch in
     * place.
     */
    protected CallbackActivityListener.ActivityCallbackSuccess successCallback;
    protected CallbackActivityListener.ActivityCallbackFailure failureCallback;
    /**
     * Full-screen dialog built by showManualIdentityCaptureDialog; each time the dialog opens,
     * this reference is replaced.
     */
    public Dialog fullScreenImageDialog;
    /**
     * True while api.getVehicle runs for checkVehicleBlocked; further checks are skipped until its
     * callback clears the flag.
     */
    private boolean checkVehicleBlockedBusy;
    /**
     * The last vehicle that lookup returned, which may be null. A check whose registration matches
     * it, ignoring case, is not repeated.
     */
    protected VehicleContract checkVehicleBlockedVehicleContract = null;

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public WeakReference<View> getWeakContentView() {
        // The view is wrapped in a WeakReference so that whoever holds the reference does not keep
        // the activity alive. Each call looks the content view up afresh.
        return new WeakReference<>(_activity.findViewById(android.R.id.content));
    }

    @Override
    public WeakReference<Context> getWeakContext() {
        return new WeakReference<>(_activity);
    }

    /**
     * Clears isButtonsDisabled after the given delay on a Timer thread. Every caller here passes
     * 1000, so Done and Back stay blocked for one second. A negative value clears the flag at
     * once, which also avoids the IllegalArgumentException that Timer.schedule throws for a
     * negative delay. Zero schedules the task to run straight away.
     */
    protected void enableButtonsAfterCoolDown(long cooldownInMilliseconds) {
        if (cooldownInMilliseconds < 0) {
            isButtonsDisabled = false;
            return;
        }
        buttonsDebounceTimer = new Timer();

        try {
            buttonsDebounceTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        isButtonsDisabled = false;

                        // Cancelling the timer inside its own task ends the timer thread after
                        // this single run.
                        buttonsDebounceTimer.cancel();
                    } catch (Exception e) {
                        Crashlytics.getInstance().log(Log.ERROR, TAG, "run enableBackAfterCoolDown error: " + e.getMessage());
                        Crashlytics.getInstance().recordException(e);
                    }
                }
            }, cooldownInMilliseconds);
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "enableBackAfterCoolDown error: " + e.getMessage());
            Crashlytics.getInstance().recordException(e);
        }

    }

    protected String getContentLayout() {
    	// Requires a current work item; a null one throws here.
    	return OpenItemData.getInstance().currentWorkItem.workItemListItem.contentLayout();
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All the setup below shares one try. An exception is recorded and the remaining steps are
        // skipped, so later views, listeners and api can be left unset.
        try {
            origin = getIntent();

            _contentView = findViewById(android.R.id.content);

            // mViewModel is scoped to this activity through ViewModelProvider. mPrinterModel is
            // created directly by the application factory, so each onCreate gets a new instance.
            mViewModel = new ViewModelProvider(this).get(WorkItemViewModel.class);
            mPrinterModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(PrinterViewModel.class);
            mGenerateAdhocPinProgress = new ProgressDialog(this);
            mGenerateAdhocPinProgress.setTitle("Requesting Pin");
            mGenerateAdhocPinProgress.setMessage("Pin Request in Process...");

            // The title and icon are set only when the layout has tvWorkItemTitle and a work item
            // is current. An EXTRAS_TITLE extra, as getChildIntent sets, replaces the list item's
            // Name.
            tvWorkItemTitle = findViewById(R.id.tvWorkItemTitle);
            if (tvWorkItemTitle != null && OpenItemData.getInstance().currentWorkItem != null) {
                WorkItemListItem workItemListItem = OpenItemData.getInstance().currentWorkItem.workItemListItem;
                String title = workItemListItem.Name;

                if (origin != null && origin.hasExtra("EXTRAS_TITLE"))
                    title = origin.getStringExtra("EXTRAS_TITLE");

                tvWorkItemTitle.setText(title);
                imgWorkItemTitleIcon = findViewById(R.id.imgWorkItemTitle);
                if (imgWorkItemTitleIcon != null) {
                    UIHelper.loadImage(imgWorkItemTitleIcon, OpenItemData.getInstance().currentWorkItem.workItemListItem);
                }
            }
            tvWorkItemDescription = findViewById(R.id.tvWorkItemDescription);
            layout_tvWorkItemDescription = findViewById(R.id.layout_tvWorkItemDescription);
            // A blank description hides its row. Otherwise, tapping the row hides it and shows the
            // full text in an alert; nothing in this class makes the row visible again afterwards.
            if (layout_tvWorkItemDescription != null && tvWorkItemDescription != null && OpenItemData.getInstance().currentWorkItem != null) {
                String description = OpenItemData.getInstance().currentWorkItem.workItemListItem.Description;
                if (StringHelper.isNullOrEmpty(description)) {
                    layout_tvWorkItemDescription.setVisibility(View.GONE);
                } else {
                    tvWorkItemDescription.setText(description);
                    layout_tvWorkItemDescription.setVisibility(View.VISIBLE);
                    layout_tvWorkItemDescription.setOnClickListener(v -> {
                        layout_tvWorkItemDescription.setVisibility(View.GONE);
                        DialogHelper.showAlertDialog(getContext(), description);
                    });
                }
            }

            // initHardwareScanner does nothing when tvWorkItemTitle is null, so the title lookup
            // above must come first.
            initHardwareScanner();

            api = new APIHelper(this, findViewById(android.R.id.content));

            fragmentManager = getSupportFragmentManager();

            btnDone = findViewById(R.id.button_done);
            if (btnDone != null) {
                // While the buttons are debounced, Done only shows a toast. Otherwise validate()
                // must pass before submit() runs, and submit sets the debounce flag itself.
                btnDone.setOnClickListener(v -> {
                    if (isButtonsDisabled) {
                        LogHelper.log(OpenItemData.getInstance().getMemberNumber(),
                                500,
                                "ScanBaseActivity",
                                "Button Disabled, please wait: 311");

                        DialogHelper.showShortToast(ScanBaseActivity.this, "Please wait");
                    } else {
                        if (validate()) {
                            submit();
                        } else {
                            LogHelper.log(OpenItemData.getInstance().getMemberNumber(),
                                    500,
                                    "ScanBaseActivity",
                                    "Button Done clicked, Validation Failed.");
                        }
                    }
                });
            }

            btnBack = findViewById(R.id.button_cancel);
            if (btnBack != null) {
                // Back sets the debounce flag before cancelWorkItem and clears it one second
                // later, so a double tap cannot start two cancels.
                btnBack.setOnClickListener(v -> {
                    if (isButtonsDisabled) {
                        LogHelper.log(OpenItemData.getInstance().getMemberNumber(),
                                500,
                                "ScanBaseActivity",
                                "Button Disabled, please wait: 329");

                        Toast.makeText(_activity.getApplicationContext(), "Please wait", Toast.LENGTH_SHORT).show();
                    } else {
                        isButtonsDisabled = true;

                        cancelWorkItem();

                        enableButtonsAfterCoolDown(1000);
                    }
                });

                // A hidden back button is also disabled. onBackPressed applies the same rule and
                // shows an alert instead of cancelling.
                if (shouldHideBackButton()) {
                    btnBack.setEnabled(false);
                    btnBack.setVisibility(View.GONE);
                }
            }

            // Controls must be attached before validate or submit can see them. A layout without
            // lin_repeater leaves openitemControls null, which both methods treat as having no
            // controls.
            lin_repeater = findViewById(R.id.lin_repeater);
            if (lin_repeater != null)
                attachOpenItemControls(lin_repeater);

            if (tvWorkItemTitle != null) {
                // Hides the soft keyboard using the title view's window token; the window mode set
                // next keeps it hidden when the screen opens.
                InputMethodManager imm = (InputMethodManager) _activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(tvWorkItemTitle.getWindowToken(), 0);
            }
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    protected boolean shouldHideDoneButton() {
        return BuildHelper.isConquestHardwareScanner();
    }

    /**
     * Returns true when any of three things holds, checked in order:
     * BuildHelper.isConquestHardwareScanner() is true, the current list item asks for the back
     * button to be hidden, or the launching intent has EXTRAS_HIDE_BACK_BUTTON set to true. It
     * reads getIntent() on every call.
     */
    protected boolean shouldHideBackButton() {
        Intent intent = getIntent();

        if (BuildHelper.isConquestHardwareScanner()) {
            return true;
        }

        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldHideBackButton()) {
            return true;
        } else if (intent != null && intent.hasExtra(EXTRAS_HIDE_BACK_BUTTON) && intent.getBooleanExtra(EXTRAS_HIDE_BACK_BUTTON, false)) {
            return true;
        }

        return false;
    }

    /**
     * Does nothing unless ScanHelper reports a hardware scanner and the layout has a title view.
     * The scanner is built only while hwScanner is null. With no current work item it enables
     * barcodes alone, with no RFID, NFC, fingerprint or temperature scanning; otherwise the list
     * item supplies those settings. Listener registration and hwScanner.onResume run on every
     * call. onCreate, onResume and the overheat reset all call this method, so a scanner that a
     * reset method set to null is rebuilt here.
     */
    protected void initHardwareScanner() {
        if (ScanHelper.isHardwareScanner() && tvWorkItemTitle != null) {
            // The beep sounds go into ScanHelper's static fields before the scanner is created.
            ScanHelper.BeepResource = R.raw.scanner_beep;
            ScanHelper.BeepFailedResource = R.raw.serror;

            // Initialize the hardware scanner together with its fingerprint scanner
            if (hwScanner == null) {
                if (OpenItemData.getInstance().currentWorkItem == null) {
                    IFingerprintScanner fingerprintScanner = ScannerHelper.detectScanner(this, ScannerBase.FingerprintType.NONE);
                    hwScanner = ScanHelper.getHardwareScanner(this, _activity, getApplicationContext(), true, ScannerBase.RFIDType.NONE, ScannerBase.NfcType.NONE, fingerprintScanner, false, this);
                } else {
                    IFingerprintScanner fingerprintScanner = ScannerHelper.detectScanner(this, OpenItemData.getInstance().currentWorkItem.workItemListItem.scanFingerprintType());
                    hwScanner = ScanHelper.getHardwareScanner(this, _activity, getApplicationContext(), OpenItemData.getInstance().currentWorkItem.workItemListItem.scanBarcodeEnabled(), OpenItemData.getInstance().currentWorkItem.workItemListItem.scanRFIDType(), OpenItemData.getInstance().currentWorkItem.workItemListItem.scanNfcType(), fingerprintScanner, OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldDoTemperatureScan(), this);
                }
            }

            if (hwScanner != null) {
                hwScanner.setBarcodeScannedListener(this);
                hwScanner.setTagScannedListener(this);
                hwScanner.setTemperatureListener(this);
            }

            if (hwScanner != null)
                hwScanner.onResume(getApplicationContext());
        }
    }

    /**
     * Called after the overheat reset rebuilds the scanner, so a subclass can register its
     * listeners on the new hwScanner.
     */
    protected void attachHwScannerListeners() {
        // To be overridden by each individual activity implementing the HardwareScanner
    }

    protected void customSetContentView() {
        // To be overridden by each activity that needs to customise the content view
    }

    /**
     * Starts a fresh work item but keeps the list item definition. The definition is read first
     * because setCurrentWorkItem replaces the holder; dispose then runs on the new item before the
     * definition is put back. Clearing commitWorkItemExecuting lets the next commit through. A
     * current work item is required.
     */
    protected void resetActivity() {
        commitWorkItemExecuting = false;

        WorkItemListItem workItemListItem = OpenItemData.getInstance().currentWorkItem.workItemListItem;
        OpenItemData.getInstance().setCurrentWorkItem(new WorkItem());
        OpenItemData.getInstance().currentWorkItem.dispose();
        OpenItemData.getInstance().currentWorkItem.workItemListItem = workItemListItem;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // New intents are forwarded to the scanner; origin still holds the intent the activity was
        // created with.
        if (hwScanner != null)
            hwScanner.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds the scanner if a reset left hwScanner null, then resumes it, and hides the
        // keyboard again as onCreate does.
        initHardwareScanner();

        if (tvWorkItemTitle != null) {
            InputMethodManager imm = (InputMethodManager) _activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(tvWorkItemTitle.getWindowToken(), 0);
        }
    }

    @Override
    protected void onPause() {
        // The scanner is paused before super.onPause runs.
        if (hwScanner != null)
            hwScanner.onPause();

        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityActive = true;
    }

    @Override
    protected void onStop() {
        Crashlytics.getInstance().log(Log.INFO, TAG, "onStop");

        // The scanner is stopped and activityActive is cleared before super.onStop.
        if (hwScanner != null)
            hwScanner.onStop();

        activityActive = false;

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Crashlytics.getInstance().log(Log.INFO, TAG, "onDestroy");

        try {
            // The scanner is powered off before onDestroy. An exception here is only logged, so
            // super.onDestroy still runs.
            if (ScanHelper.isHardwareScanner() && hwScanner != null) {
                hwScanner.powerOff();
                hwScanner.onDestroy();
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "hwScanner.powerOff onDestroy: " + e.getMessage());
        }

        super.onDestroy();
    }

    /**
     * Walks openitemControls in layout order and stops at the first invalid control: it shows a
     * Validation alert with that control's message, logs it, plays the required sound and returns
     * false. Each control takes the first branch whose instanceof test matches, so
     * OpenItemInputControl is tested last. A null or empty list passes. Controls that were hidden
     * when attachOpenItemControls ran are not in the list and are never checked.
     */
    @Override
    protected boolean validate() {
        if (openitemControls != null) {
            for (View control : openitemControls) {
                if (control instanceof OpenItemNumericInput) {
                    OpenItemNumericInput numericInput = (OpenItemNumericInput) control;

                    if (numericInput != null && !numericInput.isValid()) {
                        DialogHelper.showAlertDialog(_activity, "Validation", numericInput.getValidationMessage());
                        LogHelper.log(OpenItemData.getInstance().getMemberNumber(),
                                500,
                                "ScanBaseActivity",
                                "Validation Failed: " + numericInput.getValidationMessage());

                        playRequired();

                        return false;
                    }
                } else if (control instanceof OpenItemScanInputControl) {
                    OpenItemScanInputControl scanControl = (OpenItemScanInputControl) control;

                    if (scanControl != null && !scanControl.isValid()) {
                        LogHelper.log(OpenItemData.getInstance().getMemberNumber(),
                                500,
                                "ScanBaseActivity",
                                "Validation Failed: " + scanControl.getValidationMessage());
                        DialogHelper.showAlertDialog(_activity, "Validation", scanControl.getValidationMessage());

                        playRequired();

                        return false;
                    }
                } else if (control instanceof OpenItemNumericLookup) {
                    OpenItemNumericLookup numericLookup = (OpenItemNumericLookup) control;

                    if (numericLookup != null && !numericLookup.isValid()) {
                        DialogHelper.showAlertDialog(_activity, "Validation", numericLookup.getValidationMessage());
                        LogHelper.log(OpenItemData.getInstance().getMemberNumber(),
                                500,
                                "ScanBaseActivity",
                                "Validation Failed: " + numericLookup.getValidationMessage());

                        playRequired();

                        return false;
                    }
                } else if (control instanceof OpenItemRadioButton) {
                    OpenItemRadioButton scanControl = (OpenItemRadioButton) control;

                    if (scanControl != null && !scanControl.isValid()) {
                        DialogHelper.showAlertDialog(_activity, "Validation", scanControl.getValidationMessage());
                        LogHelper.log(OpenItemData.getInstance().getMemberNumber(),
                                500,
                                "ScanBaseActivity",
                                "Validation Failed: " + scanControl.getValidationMessage());

                        playRequired();

                        return false;
                    }
                } else if (control instanceof OpenItemInputControl) {
                    OpenItemInputControl scanControl = (OpenItemInputControl) control;

                    if (scanControl != null && !scanControl.isValid()) {
                        DialogHelper.showAlertDialog(_activity, "Validation", scanControl.getValidationMessage());
                        LogHelper.log(OpenItemData.getInstance().getMemberNumber(),
                                500,
                                "ScanBaseActivity",
                                "Validation Failed: " + scanControl.getValidationMessage());

                        playRequired();

                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * A non-empty identifier is stored on the control and in personIdentifier before enrolling. An
     * empty one leaves both as they were, so the enrollment result falls back to whatever value
     * the control already had.
     */
    protected void preformFacialEnroll(OpenItemPhotoControl control, String personIdentifier) {
        try {
            if (!StringHelper.isNullOrEmpty(personIdentifier)) {
                this.personIdentifier = personIdentifier;
                control.setValue(personIdentifier);
            }

            preformFacialEnroll(control);
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Powers off the hardware scanner, records the control so onActivityResult can hand it the
     * enrolled image, and creates photoHelper if it is absent. The result comes back under
     * OpenItemFacialEnrollmentSDK.REQUEST_CODE_ENROLL.
     */
    protected void preformFacialEnroll(OpenItemPhotoControl control) {
        try {
            powerOffHardwareScanner();

            lastTakePhotoOpenItemControl = control;

            if (photoHelper == null)
                photoHelper = new PhotoHelper(this, null);

            OpenItemFacialEnrollmentSDK.Enroll(this);
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Asks the system camera to write a full-size photo into a new image file. When the result
     * comes back under requestCode, onActivityResult sends the file to the crop screen. photoPath
     * and documentScanControl are stored before launching because that handler reads them.
     */
    protected void scanDocument(int requestCode, OpenItemDocumentScanControl control) {
        powerOffHardwareScanner();

        Intent documentScanIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        try {
            File photoFile = PhotoHelper.createImageFile();

            photoPath = "file:" + photoFile.getAbsolutePath();
            documentScanControl = control;

            if (photoFile != null && photoFile.exists()) {
                // An empty VmPolicy turns off the StrictMode check that would throw
                // FileUriExposedException when a file: Uri is handed to another app on newer
                // Android releases.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

                documentScanIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));

                startActivityForResult(documentScanIntent, requestCode);
            } else {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "scanDocument: photoFile == null || !photoFile.exists()");
            }
        } catch (IOException e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "scanDocument: " + e.getMessage());
        } catch (Exception e) {
            Toast.makeText(OpenItemSDK.getContext(), "Camera not supported for document scanning", Toast.LENGTH_LONG).show();
            Crashlytics.getInstance().log(Log.ERROR, TAG, "scanDocument: cameraIntent.resolveActivity(getPackageManager()) == null");
        }
    }

    /**
     * On a hardware scanner, the three scan request codes do not open the camera. A valid
     * control's photo is shown with Retake and Cancel; otherwise the hardware-scanner dialog
     * appears. Every other code records the control for onActivityResult. It then starts
     * OCRCaptureActivity when EnumOCRTypes maps the code to an OCR type, or PhotoHelper's camera
     * capture with a timestamped .jpg name.
     */
    protected void takePhoto(int requestCode, final OpenItemPhotoControl control) {
        try {
            powerOffHardwareScanner();

            if (ScanHelper.isHardwareScanner() && hwScanner != null && (requestCode == OpenItemSDK.REQUEST_CODE_SCAN_DRIVERS || requestCode == OpenItemSDK.REQUEST_CODE_SCAN_VEHICLE || requestCode == OpenItemSDK.REQUEST_CODE_SCAN_ASSET)) {
                if (control.isValid()) {
                    ImageView ivPhoto = new ImageView(this);

                    // copyPhoto fills a new ImageView for the preview, which is scaled to fit
                    // inside the dialog.
                    control.copyPhoto(ivPhoto);
                    ivPhoto.setAdjustViewBounds(true);
                    ivPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Photo");
                    builder.setView(ivPhoto);
                    builder.setCancelable(false).setPositiveButton("Retake", (dialog, id) -> {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {

                        }

                        // Retake maps each scan code to its photo code, for example
                        // REQUEST_CODE_SCAN_DRIVERS to REQUEST_CODE_TAKE_PHOTO_IDENTITY. The new
                        // code fails the scan-code test above, so the recursive call reaches the
                        // camera.
                        if (requestCode == OpenItemSDK.REQUEST_CODE_SCAN_ASSET)
                            takePhoto(OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_ASSET, control);
                        else if (requestCode == OpenItemSDK.REQUEST_CODE_SCAN_DRIVERS)
                            takePhoto(OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_IDENTITY, control);
                        else if (requestCode == OpenItemSDK.REQUEST_CODE_SCAN_VEHICLE)
                            takePhoto(OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_VEHICLE, control);
                    }).setNegativeButton("Cancel", (dialog, id) -> dialog.cancel());

                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    AlertDialog.Builder builder = getHardwareScannerAlertBuilder();
                    builder.show();
                }

                return;
            }

            lastTakePhotoOpenItemControl = control;

            if (photoHelper == null)
                photoHelper = new PhotoHelper(this, null);

            if (EnumOCRTypes.valueOf(requestCode).hasValue()) {
                Intent intent = new Intent(_activity, OCRCaptureActivity.class);

                intent.putExtra("AutoFocus", true);
                intent.putExtra("UseFlash", false);
                intent.putExtra("RequestType", requestCode);

                // The OCR screen gets the control's current value as MatchText, except for vehicle
                // OCR, which gets none.
                if (requestCode != EnumOCRTypes.OCR_VEHICLE.getIntValue())
                    intent.putExtra("MatchText", control.getValueAsString());
                else
                    Log.d(getTag(), "Nothing extra?");

                startActivityForResult(intent, requestCode);
            } else {
                // The title uses local time in the pattern yyyyMMdd_HH_mm_ss, so two photos taken
                // within the same second get the same title.
                String imageTitle = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.getDefault()).format(new Date()) + ".jpg";

                photoHelper.takePhoto(imageTitle, requestCode);
            }

        } catch (Exception ex) {
            ExceptionHelper.handleException(getContext(), ex);
        }
    }

    /**
     * Shared by takePhoto and startScannerWithRequestCode. It tells the user to use the hardware
     * SCAN button and offers the camera as a fallback through scanWithCamera, which uses the
     * current lastScanRequestCode.
     */
    private AlertDialog.Builder getHardwareScannerAlertBuilder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
        builder.setTitle("Hardware Scanner");
        builder.setMessage("Please use the hardware SCAN button to scan barcodes.");
        builder.setPositiveButton("Scan with Camera", (dialog, id) -> {
            try {
                dialog.dismiss();
            } catch (Exception e) {

            }

            scanWithCamera();
        }).setNegativeButton("Cancel", (dialog, id) -> {
            try {
                dialog.dismiss();
            } catch (Exception e) {

            }
        });
        return builder;
    }

    /**
     * Sets the flag before cancelWorkItem so that cancel() adds the discard extra to the cancelled
     * result. If cancel() is not reached, because nothing changed or the prompt was answered No,
     * the flag stays set for the next cancel.
     */
    protected void cancelWorkItemAndDiscardProgress() {
        cancelWorkItemAndDiscardProgress = true;

        cancelWorkItem();
    }

    /**
     * Acts only when the list item allows a bypass: it marks the work item as bypassed and submits
     * without calling validate(). Otherwise nothing happens.
     */
    protected void overrideValidationAndKeepProgress() {
        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.allowValidationBypass()) {
            OpenItemData.getInstance().currentWorkItem.isValidationBypassed = true;

            submit();
        }
    }

    /**
     * Sets the debounce flag, clears any earlier cancelled mark, copies each scan control's value
     * into additional data under the control's tag text, then commits. The one-second cooldown and
     * the UHF reset run as soon as commitWorkItem returns, whether or not the send has finished.
     */
    protected void submit() {
        isButtonsDisabled = true;

        if (OpenItemData.getInstance().currentWorkItem != null)
            OpenItemData.getInstance().currentWorkItem.cancelled = false;

        if (openitemControls != null) {
            for (View control : openitemControls) {
                // A failure on one control is recorded and the loop moves on to the next control.
                try {
                    if (control instanceof OpenItemScanControl) {
                        OpenItemScanControl scanControl = (OpenItemScanControl) control;

                        if (scanControl != null && !StringHelper.isNullOrEmpty(String.valueOf(scanControl.getTag()))) {
                            String value = scanControl.getValueAsString();
                            if (OpenItemData.getInstance().currentWorkItem != null)
                                OpenItemData.getInstance().currentWorkItem.appendAdditionalData(String.valueOf(scanControl.getTag()), value);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.getInstance().recordException(e);
                }
            }
        }

        commitWorkItem();

        enableButtonsAfterCoolDown(1000);

        resetUHFScannerIfNecessary();
    }

    protected void cancelWorkItem() {
        // The default cancel asks for confirmation when data has changed.
        cancelWorkItem(true);
    }

    /**
     * Marks the work item cancelled, sends it if it carries changes, then finishes with
     * RESULT_CANCELED. The result intent carries cancelWorkItemAndDiscardProgress=true only when
     * that flag was set, and the flag is cleared so it applies once.
     */
    private void cancel() {
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Submission cancelled.");

        if (OpenItemData.getInstance().currentWorkItem != null)
            OpenItemData.getInstance().currentWorkItem.cancelled = true;

        commitCancelledWorkItem();

        Intent intent = new Intent();

        if (cancelWorkItemAndDiscardProgress) {
            cancelWorkItemAndDiscardProgress = false;

            intent.putExtra("cancelWorkItemAndDiscardProgress", true);
        }
        this.setResult(RESULT_CANCELED, intent);
        finish();

        Toast.makeText(OpenItemSDK.getContext(), "Submission cancelled.", Toast.LENGTH_LONG).show();
    }

    /**
     * Resets a ScannerZebra or UHF scanner first. While the buttons are debounced it only adds a
     * please-wait toast and carries on. Third-party flows get RESULT_CANCELED and finish, yet the
     * checks below still run. With changed data it either asks Yes or No, where Yes runs cancel(),
     * or cancels directly when displayPrompt is false. With unchanged data it marks the item
     * cancelled and calls commitWorkItem, which sees no changes and finishes with RESULT_OK.
     */
    protected void cancelWorkItem(boolean displayPrompt) {
        resetScannerIfNecessary();

        if (this.isButtonsDisabled) {
            LogHelper.log(OpenItemData.getInstance().getMemberNumber(),
                    500,
                    "ScanBaseActivity",
                    "Button Disabled, please wait: 745");

            Toast.makeText(this._activity.getApplicationContext(), "Please wait", Toast.LENGTH_SHORT).show();
        }

        if (OpenItemData.getInstance().isThirdParty())
            returnScanResultCancelled();

        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.getDataChanged()) {
            if (displayPrompt) {
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                String title = "Cancel Transaction ?";
                String message = "Are you sure you want to cancel the current transaction?";

                // The title text, when present, names the transaction in the prompt; a title of
                // Delivery gives Cancel Delivery?
                if (tvWorkItemTitle != null && !TextUtils.isEmpty(tvWorkItemTitle.getText())) {
                    title = "Cancel " + tvWorkItemTitle.getText() + "?";
                    message = "Are you sure you want to cancel " + tvWorkItemTitle.getText() + "?";
                }

                alertDialog.setTitle(title);
                alertDialog.setMessage(message);
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", (dialog, which) -> {
                    cancel();
                    try {
                        if (dialog != null) dialog.dismiss();
                    } catch (Exception e) {

                    }
                });
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", (dialog, which) -> {
                    try {
                        if (dialog != null) dialog.dismiss();
                    } catch (Exception e) {

                    }
                });
                alertDialog.show();

            } else {
                cancel();
            }
        } else if (OpenItemData.getInstance().currentWorkItem != null) {
            OpenItemData.getInstance().currentWorkItem.cancelled = true;

            commitWorkItem();
        }
    }

    /**
     * Sends the cancelled item only when one exists, getShouldCommitChanges() is true and the item
     * has changed data. The callback only logs: a ReturnCode of 200, compared as text ignoring
     * case, counts as success, anything else as failure, and the activity does not wait for it.
     */
    private void commitCancelledWorkItem() {
        if (OpenItemData.getInstance().currentWorkItem == null) return;
        if (OpenItemData.getInstance().currentWorkItem != null && (!getShouldCommitChanges() || !OpenItemData.getInstance().currentWorkItem.getDataChanged())) {
            return;
        }

        OpenItemData.getInstance().currentWorkItem.cancelled = true;

        // Fire and forget
        api.sendWorkItem(OpenItemData.getInstance().getMemberNumber(), OpenItemData.getInstance().getMemberNumber(), (success, json) -> {
            String returnCode = JSONHelper.getString(json, "ReturnCode");
            String operationStatus = JSONHelper.getString(json, "OperationStatus");


            if (!TextUtils.isEmpty(returnCode) && returnCode.equalsIgnoreCase("200")) {
                Log.d(TAG, "Work Item Sent operation status = " + operationStatus);

                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Submission of cancelled work item succeeded.");
            } else {
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Submission of cancelled work item failed.");
            }
        });
    }

    /**
     * Ends a third-party flow with RESULT_OK and an empty intent.
     */
    private void returnScanResult() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Ends a third-party flow with RESULT_CANCELED and an empty intent.
     */
    private void returnScanResultCancelled() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Returns true when nothing is left to run: no work item, a cancelled or unchanged one, or no
     * list item. Otherwise it launches the first child that is unprocessed, is not currentChild,
     * is not HotSwapLogin, and is not AssignAssistant while numberOfPassengers is 0. The child's
     * WorkItemSystemTypeID is the request code, and the method returns false. For example, with
     * children A (processed), B (AssignAssistant, 0 passengers) and C, it starts C. When no child
     * qualifies it returns true.
     */
    protected boolean executeChildWorkItems() {
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;

        if (workItem == null || workItem.cancelled || !workItem.dataChanged || workItem.workItemListItem == null)
            return true;

        for (WorkItemListItem workItemListItem : workItem.workItemListItem.getChildren()) {
            if (!workItemListItem.hasBeenProcessed && currentChild != workItemListItem &&
                    (!"AssignAssistant".equalsIgnoreCase(workItemListItem.WorkItemType) || workItem.numberOfPassengers != 0) && !"HotSwapLogin".equalsIgnoreCase(workItemListItem.WorkItemType)) {
                currentChild = workItemListItem;

                Intent intent = getChildIntent(workItemListItem,
                        workItemListItem.activityToCreate(),
                        workItem);

                startActivityForResult(intent, workItemListItem.WorkItemSystemTypeID);

                return false;
            }
        }

        return true;
    }

    /**
     * Every child opens as a dialog-style screen titled with its Name. AssignAssistant children
     * also receive the passenger count when it is above zero.
     */
    private Intent getChildIntent(WorkItemListItem workItemListItem, Class<?> clazz, WorkItem workItem) {
        Intent intent = new Intent(_activity, clazz);
        intent.putExtra("EXTRAS_WorkItemSystemTypeID", workItemListItem.WorkItemSystemTypeID);
        intent.putExtra("EXTRAS_TITLE", workItemListItem.Name);
        intent.putExtra(EXTRAS_IS_DIALOG, true);

        if ("AssignAssistant".equalsIgnoreCase(workItemListItem.WorkItemType) && workItem.numberOfPassengers > 0) {
            intent.putExtra("EXTRAS_PROPERTY_NUMBER_OF_PERSONS", workItem.numberOfPassengers);
        }

        return intent;
    }

    @Override
    protected void commitWorkItem() {
        commitWorkItem(null);
    }

    /**
     * Every send goes through here, and only one commit runs at a time. The flag is cleared on the
     * 704, warning and error-message paths, when a child was launched instead of sending, and on
     * exceptions; the paths that finish the activity leave it set. Third-party flows just return
     * RESULT_OK, and an item with nothing to commit finishes with RESULT_OK. Otherwise pending
     * children run first, and the item is sent only when none remain.
     */
    protected void commitWorkItem(APIHelper.SendWorkItemListener listener) {
        Crashlytics.getInstance().log(Log.INFO, TAG, "commitWorkItem");

        try {
            if (commitWorkItemExecuting == true) return;
            commitWorkItemExecuting = true;

            if (OpenItemData.getInstance().currentWorkItem != null)
                OpenItemData.getInstance().currentWorkItem.freeMemoryEndInfo = MemoryHelper.getMemoryUsageString();

            if (OpenItemData.getInstance().isThirdParty()) {
                returnScanResult();
                return;
            }
            // getShouldCommitChanges() returns true in this class, so a subclass that returns
            // false makes every commit finish with RESULT_OK without sending.
            if (OpenItemData.getInstance().currentWorkItem != null && (!getShouldCommitChanges() || !OpenItemData.getInstance().currentWorkItem.getDataChanged())) {
                setResult(RESULT_OK, new Intent());

                stopPlayingSound();

                finish();

                return;
            }

            // The list item's additionalDataFlag is copied into additional data under the key
            // additionalDataFlag, but only when that map exists and the flag is non-empty.
            if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.additionalData != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.additionalDataFlag())) {
                OpenItemData.getInstance().currentWorkItem.appendAdditionalData("additionalDataFlag", OpenItemData.getInstance().currentWorkItem.workItemListItem.additionalDataFlag());
            }

            // When executeChildWorkItems returns false a child screen has just been started, so
            // the else branch releases the commit flag and hides any progress so a later commit
            // can run.
            if (executeChildWorkItems() && OpenItemData.getInstance().currentWorkItem != null) {
                boolean commitASync = OpenItemData.getInstance().currentWorkItem.workItemListItem.commitWorkItemAsync();

                if (commitASync) {
                    new Handler().post(() -> {
                        Toast.makeText(_activity.getApplicationContext(), "Submitting...", Toast.LENGTH_LONG).show();
                    });
                } else {
                    // An async item shows only a toast. Otherwise a blocking progress dialog is
                    // shown, and its cancel action runs cancelWorkItem with its prompt.
                    DialogHelper.showProgressDialog(this, "Submitting...", this::cancelWorkItem);
                }

                if (listener == null) {
                    api.sendWorkItem(OpenItemData.getInstance().getMemberNumber(), OpenItemData.getInstance().getMemberNumber(), (success, json) -> {
                        // An async commit that reports success with no JSON body finishes at once
                        // with RESULT_OK, without looking for a return code.
                        if (commitASync && success && json == null) {
                            setResult(RESULT_OK, new Intent());

                            stopPlayingSound();

                            finish();

                            return;
                        }

                        String returnCode = JSONHelper.getString(json, "ReturnCode");
                        String operationStatus = JSONHelper.getString(json, "OperationStatus");
                        String message = JSONHelper.getString(json, "Message");

                        // ReturnCode is compared as text ignoring case. For 200 it hides progress,
                        // stops sounds, finishes with RESULT_OK, updates the child work items from
                        // the current one, then shows a success toast.
                        if (!TextUtils.isEmpty(returnCode) && returnCode.equalsIgnoreCase("200")) {
                            Log.d(TAG, "Work Item Sent operation status = " + operationStatus);

                            DialogHelper.hideProgressDialog();

                            stopPlayingSound();

                            finishIntent();
                            OpenItemData.getInstance().updateCurrentWorkItemInChildWorkItems();

                            Toast.makeText(OpenItemSDK.getContext(), "Submission successful.", Toast.LENGTH_LONG).show();

                        } else if (!TextUtils.isEmpty(returnCode) && returnCode.equalsIgnoreCase("704")) {
                            commitWorkItemExecuting = false;

                            DialogHelper.hideProgressDialog();

                            playMaximumLimitExceeded();

                            OpenItemData.getInstance().currentWorkItem.appendValidationMessage(message);
                            OpenItemData.getInstance().currentWorkItem.appendAdditionalData("valid", "invalid");
                            AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
                            builder.setTitle("Limit Exceeded");
                            builder.setMessage(message);
                            builder.setPositiveButton("OK", (dialog, id) -> {
                                finishIntent();
                            });

                            builder.show();

                        } else if (!TextUtils.isEmpty(returnCode) && (returnCode.equalsIgnoreCase("800") || returnCode.equalsIgnoreCase("704"))) {
                            // For 800 the message becomes a validation message, and a Warning
                            // dialog finishes the activity when OK is pressed.
                            DialogHelper.hideProgressDialog();

                            OpenItemData.getInstance().currentWorkItem.appendValidationMessage(message);

                            AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
                            builder.setTitle("Warning");
                            builder.setMessage(message);
                            builder.setPositiveButton("OK", (dialog, id) -> {
                                finishIntent();
                            });

                            builder.show();
                            commitWorkItemExecuting = false;
                        } else {
                            // For any other code, a successful call that returned a message shows
                            // an Error dialog, keeps the activity open and releases the flag so
                            // Done can be pressed again. A failed call, or one with no message,
                            // finishes quietly with RESULT_OK.
                            DialogHelper.hideProgressDialog();

                            if (success && !StringHelper.isNullOrEmpty(message)) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
                                builder.setTitle("Error");
                                builder.setMessage(message);
                                builder.setPositiveButton("OK", (dialog, id) -> {
                                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "Submission failed.");
                                });

                                builder.show();
                                commitWorkItemExecuting = false;
                            } else {
                                stopPlayingSound();

                                finishIntent();
                            }
                        }
                    });
                } else {
                    // With a caller-supplied listener the response goes only to that listener;
                    // this method then neither hides the progress dialog nor clears
                    // commitWorkItemExecuting.
                    api.sendWorkItem(OpenItemData.getInstance().getMemberNumber(), OpenItemData.getInstance().getMemberNumber(), listener);
                }
            } else {
                commitWorkItemExecuting = false;

                DialogHelper.hideProgressDialog();
            }
        } catch (Exception ex) {
            // Releasing the flag on an exception lets the user try again.
            commitWorkItemExecuting = false;
            ExceptionHelper.handleException(this, ex);
        }
    }

    /**
     * Hook for subclasses: returning false skips sending, so commits and cancels finish without
     * contacting the server.
     */
    public boolean getShouldCommitChanges() {
        return true;
    }

    protected void finishIntent() {
        // Resets a ScannerZebra or UHF scanner before leaving.
        resetScannerIfNecessary();

        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Launches the barcode camera with the PDF417 and ZXing recognizers, the license key from
     * OpenItemData, camera settings for near scanning and no dialog after the scan.
     * onActivityResult matches the result against lastScanRequestCode, so callers set it first.
     * With a negative code, such as the initial -1, Android delivers no result.
     */
    protected void scanWithCamera() {
        powerOffHardwareScanner();

        Intent intent = new Intent(_activity, Pdf417ScanActivity.class);
        intent.putExtra("EXTRAS_LICENSE_KEY", OpenItemData.getInstance().getPDF417APIKey());
        // set RecognitionSettings object
        RecognitionSettings settings = new RecognitionSettings();
        settings.setRecognizerSettingsArray(setupSettingsArray());
        intent.putExtra("EXTRAS_RECOGNITION_SETTINGS", settings);

        // set flag for optimization of camera settings for near scanning
        intent.putExtra("EXTRAS_OPTIMIZE_CAMERA_FOR_NEAR_SCANNING", true);

        // set beep resource
        intent.putExtra("EXTRAS_BEEP_RESOURCE", R.raw.scanner_beep);

        // set flag if dialog is shown after scan completes
        intent.putExtra("EXTRAS_SHOW_DIALOG_AFTER_SCAN", false);

        // Create the wake lock
        wl = ((PowerManager) _activity.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "scanner:wakeLock");
        // 10 * 60 * 1000 = 600000 ms, so the lock ends by itself after ten minutes if no result
        // arrives to release it.
        wl.acquire(10 * 60 * 1000L);

        startActivityForResult(intent, lastScanRequestCode);
    }

    /**
     * Starts the ZXing capture flow through IntentIntegrator with all code types, beep, saved
     * barcode image and unlocked orientation. A failure is recorded and rethrown to the caller.
     */
    protected void startAlternativeQRScanner() {
        try {
            IntentIntegrator integrator = new IntentIntegrator(this);

            integrator.setCaptureActivity(OpenItemBarcodeScanActivity.class);
            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
            integrator.setPrompt("Scan a QR code");
            integrator.setBeepEnabled(true);
            integrator.setBarcodeImageEnabled(true);
            integrator.setOrientationLocked(false);

            integrator.initiateScan();
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);

            throw e; // re-throw the exception
        }
    }

    protected void startScannerWithRequestCode(int requestCode) {
        // The request code is recorded before either path, so a camera result is recognised even
        // when the user reaches the camera through the hardware-scanner dialog.
        lastScanRequestCode = requestCode;

        if (ScanHelper.isHardwareScanner()) {
            AlertDialog.Builder builder = getHardwareScannerAlertBuilder();
            builder.show();
        } else {
            scanWithCamera();
        }
    }

    protected void showTagInfoAlert(TextView tag) {
        UIHelper.showTagInfoAlert(_activity, tag);
    }

    /**
     * PDF417 scanning allows uncertain line spacing and a missing quiet zone. ZXing covers QR,
     * Aztec, Code 39, Code 128, EAN-8, EAN-13 and Data Matrix. Neither scans inverted codes, and
     * the PDF417 settings come first in the array.
     */
    private RecognizerSettings[] setupSettingsArray() {
        Pdf417RecognizerSettings sett = new Pdf417RecognizerSettings();
        sett.setInverseScanning(false);
        // scan PDF417 with uncertain double line spacing
        sett.setUncertainScanning(true);
        // allow barcodes with no quiet zone
        sett.setNullQuietZoneAllowed(true);

        ZXingRecognizerSettings zxing = new ZXingRecognizerSettings();
        zxing.setInverseScanning(false);
        zxing.setScanQRCode(true);
        zxing.setScanAztecCode(true);
        zxing.setScanCode39(true);
        zxing.setScanCode128(true);
        zxing.setScanEAN8Code(true);
        zxing.setScanEAN13Code(true);
        zxing.setScanDataMatrixCode(true);

        return new RecognizerSettings[]{sett, zxing};
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // ScanHelper sees each key first; a key it handles is consumed and never reaches the
        // default handling.
        if (ScanHelper.onKeyDown(keyCode, event)) return true;

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (ScanHelper.onKeyUp(keyCode, event)) return true;

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Only a ScannerZebra is destroyed and dropped together with ScanHelper's shared instance.
     * After that, an RFID-configured item also drops the UHF scanner. Either way hwScanner becomes
     * null, and the next initHardwareScanner call builds a new one.
     */
    protected void resetScannerIfNecessary() {
        if (hwScanner != null & hwScanner instanceof ScannerZebra) {
            hwScanner.onDestroy();
            ScanHelper.resetScanInstance();

            hwScanner = null;
        }

        resetUHFScannerIfNecessary();
    }

    /**
     * Static, so at most one overheat warning is shown at a time across all instances.
     * handleUHFOverheated sets it and the dialog's OK action clears it.
     */
    protected static boolean isUHFOverheated = false;

    /**
     * The scanner is rebuilt only after the user presses OK: it is reset, re-initialised, then
     * attachHwScannerListeners runs so a subclass can hook the new instance.
     */
    protected void handleUHFOverheated() {
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Tag scanner critical error. Resetting.");

        if (isUHFOverheated)
            return;

        isUHFOverheated = true;


        try {
            DialogHelper.showAlertDialog(getWeakContext(), "Scanner Overheated", "The scanner will reload after pressing OK", (dialog, which) -> {
                try {
                    resetUHFScannerIfNecessary();
                    initHardwareScanner();

                    attachHwScannerListeners();

                    isUHFOverheated = false;
                } catch (Exception e) {
                    Crashlytics.getInstance().log(Log.ERROR, TAG, "Exception resetting UHF after overheat warning.");
                }
            });
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Exception showing UHF overheat warning.");
        }
    }

    protected void resetUHFScannerIfNecessary() {
        // Acts only when the current list item uses RFID: the shared scan instance is reset and
        // hwScanner is cleared so it is rebuilt on the next init.
        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null &&
                OpenItemData.getInstance().currentWorkItem.workItemListItem.scanRFIDType() != ScannerBase.RFIDType.NONE) {
            ScanHelper.resetScanInstance();

            hwScanner = null;

        }
    }

    @Override
    public void onBarcodeEvent(final ScannerBaseEventArgs args) {
        Bundle msgData = new Bundle();
        msgData.putByteArray("RAW", args.BarcodeRaw);
        msgData.putString("STR", args.BarcodeData);

        Message message = new Message();
        message.setData(msgData);
        barcodeHandler.sendMessage(message);
    }

    /**
     * Records the text as a scan item only when it is non-empty and shorter than 720 characters;
     * 719 characters are stored, 720 are not. It marks the work item changed even when nothing was
     * stored. Subclasses can override it to handle barcodes themselves.
     */
    protected void BarcodeProcessGeneric(byte[] rawData, String strData) {
        try {
            if (OpenItemData.getInstance().currentWorkItem != null) {
                if (!StringHelper.isNullOrEmpty(strData) && strData.length() < 720)
                    OpenItemData.getInstance().currentWorkItem.addScanItem("BarcodeProcessGeneric", strData, "", 0, 0);

                OpenItemData.getInstance().currentWorkItem.setDataChanged();
            }
        } catch (Exception e) {
        	Log.e(TAG, "BarcodeProcessGeneric", e);
        }
    }

    @Override
    protected int getActivityCallbackRequestCode() {
        // Request code under which startActivity launches the activities that have callbacks.
        return 22223;
    }

    @Override
    protected void onFacialEnrollmentResult(int requestCode, int resultCode, OpenItemFacialEnrollmentSDK.ActivityResult result) {
        if (result == null) {
            playInValid();
        } else {
            FacialResult facialResult = OpenItemData.getInstance().createFacialResultFromCurrentWorkItem();

            facialResult.RequestCode = requestCode;
            facialResult.ResultCode = ScanHelper.RESULT_ENROL_SUCCEEDED;

            if (result.getImageURI() != null) {
                String imagePath = result.getImageURI().getPath();

                Log.d("FacialEnrollment", "Facial Enrollment Image Path: " + imagePath);

                facialResult.FacialBase64 = JSONHelper.fileWithPathToBase64(imagePath);

                Log.d("FacialEnrollment", "Facial Image Base64: " + facialResult.FacialBase64);
            }
        }
    }

    @Override
    public void onTagScanned(DataTag tag) {
        // The base version only logs the raw tag data.
        if (tag != null)
            Log.d("onTagScanned: ", tag.dataRaw);
    }

    @Override
    public void onOpenItemControlDocumentButtonClicked(OpenItemDocumentScanControl control) {
        // The document button opens the camera with REQUEST_CODE_SCAN_DOCUMENT, which
        // onActivityResult sends to the crop screen.
        scanDocument(OpenItemSDK.REQUEST_CODE_SCAN_DOCUMENT, control);
    }

    @Override
    public void onOpenItemControlDocumentScanned(OpenItemDocumentScanControl control) {

    }

    @Override
    public void onOpenItemControlTap(OpenItemDocumentScanControl control) {

    }

    @Override
    public void onOpenItemControlTap(OpenItemPhotoControl control) {

    }

    /**
     * Shows the enrolled face full screen with a text box for typing an identifier by hand. The
     * dialog is not cancelable, so it closes only through its buttons. Save passes the typed text,
     * which may be empty, to onResult; Cancel calls onCancel. A failure while building the dialog
     * is recorded.
     */
    private void showManualIdentityCaptureDialog(String photoBase64String, ManualCaptureDialogListener callback) {
        try {
            fullScreenImageDialog = new Dialog(ScanBaseActivity.this,
                    android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            fullScreenImageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            fullScreenImageDialog.setCancelable(false);
            fullScreenImageDialog.setContentView(R.layout.full_screen_image_edittext);

            Button btnSave = fullScreenImageDialog.findViewById(R.id.btnIvSave);
            Button btnCancel = fullScreenImageDialog.findViewById(R.id.btnIvRetry);
            ImageView ivPreviewImage = fullScreenImageDialog.findViewById(R.id.iv_preview_image_anpr);
            EditText txtIdentity = fullScreenImageDialog.findViewById(R.id.txt_plate_registration);
            txtIdentity.setHint("Manually Capture Identifier");

            // The Base64 text is decoded to bytes, which Glide loads as a bitmap; loading is
            // skipped when the activity is finishing.
            byte[] imageInByte = Base64.decode(photoBase64String, Base64.DEFAULT);
            if (!UIHelper.isFinishingOrNull(ScanBaseActivity.this)) {
                Glide.with(ScanBaseActivity.this)
                        .asBitmap()
                        .load(imageInByte)
                        .into(ivPreviewImage);
            }

            btnSave.setOnClickListener(v -> {
                String result = txtIdentity.getText().toString();

                callback.onResult(result);

                fullScreenImageDialog.dismiss();
            });
            btnCancel.setText(ScanBaseActivity.this.getString(R.string.cancel));
            btnCancel.setOnClickListener(v -> {
                callback.onCancel();

                fullScreenImageDialog.dismiss();
            });

            fullScreenImageDialog.show();
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(TAG, "[ShowManualIdentifierCaptureDialog] Glide Error: " + e.getMessage(), e);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Releases the camera wake lock for any result, then dispatches by request code. Document
        // scans go to the crop screen and return. Facial scan, enrollment and verification results
        // update the person control. Lookup and selection results go to the matching control and
        // return, and 15014 goes to vehicleSelected. Photo and OCR results are compressed and
        // stored on lastTakePhotoOpenItemControl. Otherwise a result matching lastScanRequestCode
        // is read as a camera barcode.
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (wl != null && wl.isHeld()) {
                wl.release();
            }
        } catch (Exception e) {
            Log.e(TAG, "Error releasing Wakelock", e);
        }

        try {
            if (requestCode == OpenItemSDK.REQUEST_CODE_SCAN_DOCUMENT && resultCode == RESULT_OK) {
                // All three permissions must be granted before cropping. If any is missing they
                // are requested with this request code, and the photo is not processed now.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, requestCode);
                } else {
                    // The control is passed through setDocumentScanControl. The crop screen then
                    // gets the photo path and the list item's maximum photo width and height, and
                    // starts with FLAG_ACTIVITY_NEW_TASK and CLEAR_TOP under request code 15032. A
                    // current work item is required.
                    if (documentScanControl != null) {
                        ImageCropActivity cropActivity = new ImageCropActivity();
                        cropActivity.setDocumentScanControl(documentScanControl);
                        Intent documentIntent = new Intent(documentScanControl.getContext(), ImageCropActivity.class);

                        documentIntent.putExtra("FileDir", photoPath);
                        documentIntent.putExtra("width", OpenItemData.getInstance().currentWorkItem.workItemListItem.photoMaxWidth());
                        documentIntent.putExtra("height", OpenItemData.getInstance().currentWorkItem.workItemListItem.photoMaxHeight());

                        documentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        startActivityForResult(documentIntent, 15032);
                    }
                }

                return;
            }

            // Facial
            if (requestCode == ScanHelper.REQUEST_SCAN) {
                // Facial scan results go to onFacialResult, and dispatch continues with the checks
                // below.
                onFacialResult(requestCode, resultCode, data);
            }

            if (requestCode == OpenItemFacialEnrollmentSDK.REQUEST_CODE_ENROLL) {
                if (data != null) {
                    // With a result, the enrolled image file is read into bytes and shown on the
                    // control. Its PhotoContract is labelled Facial Enrollment when it has no
                    // text.
                    OpenItemFacialEnrollmentSDK.ActivityResult result = OpenItemFacialEnrollmentSDK.getActivityResult(data);

                    if (result != null) {
                        // Enrolling the face
                        byte[] imageArray = PhotoHelper.readFileToBytes(new File(result.getImageURI().getPath()));
                        String encodedImage = android.util.Base64.encodeToString(imageArray, android.util.Base64.DEFAULT);

                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "[onActivityResult][OpenItemFacialEnrollmentSDK] Encoded image: " + encodedImage);

                        if (lastTakePhotoOpenItemControl != null) {
                            lastTakePhotoOpenItemControl.photoTaken(imageArray);
                        }

                        if (lastTakePhotoOpenItemControl != null) {
                            IDisplayItem displayItem = lastTakePhotoOpenItemControl.getDisplayItem();

                            if (displayItem instanceof PhotoContract) {
                                PhotoContract photoContract = (PhotoContract) displayItem;

                                if (photoContract != null && StringHelper.isNullOrEmpty(photoContract.PhotoText)) {
                                    photoContract.PhotoText = "Facial Enrollment";
                                }
                            }
                        }

                        // For a person control the image becomes its facial template, and a
                        // required verification is marked as overridden. The identifier for the
                        // scan item comes from the control's value; failing that, from
                        // personIdentifier, which is also set on the control; failing that, from a
                        // manual capture dialog. The dialog stores the typed value, or on Cancel
                        // clears the photo.
                        if (lastTakePhotoOpenItemControl != null && lastTakePhotoOpenItemControl instanceof OpenItemScanPersonControl) {
                            OpenItemScanPersonControl scanPersonControl = (OpenItemScanPersonControl) lastTakePhotoOpenItemControl;

                            scanPersonControl.setFacialTemplate(encodedImage);

                            if (scanPersonControl.isFacialVerificationRequired()) {
                                FacialResult facialResult = OpenItemData.getInstance().createFacialResultFromCurrentWorkItem();

                                facialResult.ResultCode = ScanHelper.RESULT_MATCH_OVERRIDE;

                                ((OpenItemScanPersonControl) lastTakePhotoOpenItemControl).setFacialVerificationResult(facialResult);
                            }

                            if (!StringHelper.isNullOrEmpty(scanPersonControl.getValueAsString())) {
                                if (OpenItemData.getInstance().currentWorkItem != null)
                                    OpenItemData.getInstance().currentWorkItem.addScanItem("Facial Template Captured", "", scanPersonControl.getValueAsString(), 0, 0);
                            } else if (!StringHelper.isNullOrEmpty(personIdentifier)) {
                                if (OpenItemData.getInstance().currentWorkItem != null)
                                    OpenItemData.getInstance().currentWorkItem.addScanItem("Facial Template Captured", "", personIdentifier, 0, 0);

                                scanPersonControl.setValue(personIdentifier);
                            } else {
                                if (OpenItemData.getInstance().currentWorkItem != null)
                                    OpenItemData.getInstance().currentWorkItem.addScanItem("Facial Template Captured", "", "Perform Manual Identity Capture", 0, 0);

                                scanPersonControl.requirePersonIdentity = true;

                                showManualIdentityCaptureDialog(encodedImage, new ManualCaptureDialogListener() {
                                    @Override
                                    public void onResult(String value) {
                                        if (OpenItemData.getInstance().currentWorkItem != null)
                                            OpenItemData.getInstance().currentWorkItem.addScanItem("Facial Template Identity Captured", "", value, 0, 0);

                                        scanPersonControl.setValue(value);
                                    }

                                    @Override
                                    public void onCancel() {
                                        if (OpenItemData.getInstance().currentWorkItem != null)
                                            OpenItemData.getInstance().currentWorkItem.addScanItem("Facial Template Identity Captured", "", "Cancelled", 0, 0);

                                        scanPersonControl.photoTaken(null);
                                    }
                                });
                            }

                            // Validation runs again after the control's queued work, so the
                            // control's state reflects its new template and value.
                            scanPersonControl.post(() -> {
                                if (scanPersonControl != null) {
                                    try {
                                        scanPersonControl.isValid();
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        }

                        onFacialEnrollmentResult(requestCode, resultCode, result);
                    }
                } else {
                    // The person force closed the facial enrollment activity
                    if (lastTakePhotoOpenItemControl != null && lastTakePhotoOpenItemControl instanceof OpenItemScanPersonControl) {
                        OpenItemScanPersonControl scanPersonControl = (OpenItemScanPersonControl) lastTakePhotoOpenItemControl;

                        scanPersonControl.photoRequired = true;
                        scanPersonControl.required = true;
                        scanPersonControl.setPhotoTaken(false);
                        scanPersonControl.setPhotoBytes(null);
                    }
                }
            }

            // Builds a FacialResult for a person control that has a display item. RESULT_OK with a
            // verification result code of 1 is a match and any other code a failed match; a
            // missing intent or result gives args-missing, and any other result code a
            // cancellation. A match also stores the image, distance and confidence, marks the
            // photo taken, beeps and records a scan item with the display item's _id.
            if (requestCode == OpenItemFacialSDK.RESULT_CODE_OPENITEM_FACIAL_VERIFICATION) {
                if (lastTakePhotoOpenItemControl != null && lastTakePhotoOpenItemControl instanceof OpenItemScanPersonControl) {
                    OpenItemScanPersonControl scanPersonControl = (OpenItemScanPersonControl) lastTakePhotoOpenItemControl;

                    if (lastTakePhotoOpenItemControl.getDisplayItem() != null) {
                        FacialResult facialResult = OpenItemData.getInstance().createFacialResultFromCurrentWorkItem();

                        if (resultCode == RESULT_OK) {
                            if (data != null) {
                                OpenItemFacialSDK.ActivityResult result = OpenItemFacialSDK.getActivityResult(data);

                                if (result != null) {
                                    FacialVerificationResult verificationResult = result.getResult();

                                    if (verificationResult != null) {
                                        if (verificationResult.getResultCode() == 1) {
                                            facialResult.ResultCode = ScanHelper.RESULT_MATCH_SUCCEEDED;

                                            try {
                                                if (!StringHelper.isNullOrEmpty(verificationResult.getVerificationImage())) {
                                                    // Image text that is already valid Base64 is kept;
                                                    // otherwise ImageHelper.convertToBase64 converts it
                                                    // with 480f. A conversion failure leaves
                                                    // FacialBase64 unset, and the match still counts.
                                                    if (Base64Helper.isValid(verificationResult.getVerificationImage())) {
                                                        facialResult.FacialBase64 = verificationResult.getVerificationImage();
                                                    } else {
                                                        facialResult.FacialBase64 = ImageHelper.convertToBase64(verificationResult.getVerificationImage(), 480f);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                Log.e(TAG, "Error converting facial image to base64", e);
                                            }

                                            facialResult.Distance = verificationResult.getDistance();
                                            // PhotoHelper derives the confidence level from the
                                            // distance.
                                            facialResult.ConfidenceLevel = PhotoHelper.getConfidenceLevelFromDistance(facialResult.Distance);

                                            scanPersonControl.setPhotoTaken(true);

                                            playValidBeep();

                                            String additionalData = scanPersonControl.getDisplayItem()._id();

                                            if (OpenItemData.getInstance().currentWorkItem != null)
                                                OpenItemData.getInstance().currentWorkItem.addScanItem("Facial Verification Successful", "", additionalData, 0, 0);
                                        } else {
                                            facialResult.ResultCode = ScanHelper.RESULT_MATCH_FAILED;
                                        }
                                    }
                                } else {
                                    facialResult.ResultCode = ScanHelper.RESULT_ARGS_MISSING;
                                }
                            } else {
                                facialResult.ResultCode = ScanHelper.RESULT_ARGS_MISSING;
                            }
                        } else {
                            facialResult.ResultCode = ScanHelper.RESULT_CANCELLED;
                        }

                        // Must do this outside the if statements above.
                        scanPersonControl.post(() -> {
                            if (scanPersonControl != null && facialResult != null) {
                                try {
                                    scanPersonControl.setFacialVerificationResult(facialResult);
                                    scanPersonControl.isValid();
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                }
            }

            // Lookup results return here so they never reach the photo or barcode checks.
            if (requestCode == OpenItemSDK.REQUEST_CODE_SELECT_LOOKUP_ITEM) {
                selectLookupItemCompleted(requestCode, resultCode, data);

                return;
            }

            // 15011 comes from selectRealmUser and selectAccessEvent, 15012 from selectVehicle and
            // 14208 from selectContact. These and the customer and transporter codes all go to
            // selectItemCompleted, which finds the control by id.
            if (requestCode == 15011 || requestCode == OpenItemSDK.REQUEST_CODE_SELECT_CUSTOMER || requestCode == 15012 || requestCode == 14208 || requestCode == OpenItemSDK.REQUEST_CODE_SELECT_TRANSPORTER) {
                selectItemCompleted(requestCode, resultCode, data);

                return;
            }

            if (requestCode == 15014) {
                // This result goes to vehicleSelected(Intent) and does not return, so the checks
                // below still run.
                vehicleSelected(data);
            }

            if (requestCode == OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_IDENTITY || requestCode == OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_ASSET
                    || EnumOCRTypes.valueOf(requestCode).hasValue()) {
                // Only a RESULT_OK with an existing photoHelper is handled. OCR results carry
                // their image URI in OCR_URI_STRING; camera photos use photoHelper's URI.
                if (resultCode == RESULT_OK && photoHelper != null) {
                    Uri imageUri;

                    if (EnumOCRTypes.valueOf(requestCode).hasValue()) {
                        if (data != null)
                            imageUri = Uri.parse(data.getStringExtra("OCR_URI_STRING"));
                        else
                            imageUri = null;
                    } else {
                        imageUri = photoHelper.getImageUri();
                    }

                    if (imageUri != null) {
                        ContentResolver cr = _activity.getContentResolver();

                        cr.notifyChange(imageUri, null);

                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Got photo: " + imageUri.getPath());

                        // ImageHelper's default size is replaced by the list item's maximum photo
                        // width and height when a list item is current.
                        int width = ImageHelper.getDefaultWidth();
                        int height = ImageHelper.getDefaultHeight();

                        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
                            width = OpenItemData.getInstance().currentWorkItem.workItemListItem.photoMaxWidth();
                            height = OpenItemData.getInstance().currentWorkItem.workItemListItem.photoMaxHeight();
                        }

                        // Compression reports back through a callback with the new file, and
                        // everything below uses that file's bytes.
                        photoHelper.compressImageFromFile(imageUri, width, height, ImageHelper.getDefaultCompressionQuality(), (uri, file) -> {
                            OpenItemSDK.getContext().getContentResolver().notifyChange(uri, null);

                            byte[] imageArray = PhotoHelper.readFileToBytes(file);
                            String encodedImage = android.util.Base64.encodeToString(imageArray, android.util.Base64.DEFAULT);

                            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Encoded image: " + encodedImage);

                            if (lastTakePhotoOpenItemControl != null) {
                                lastTakePhotoOpenItemControl.photoTaken(imageArray);
                            }

                            if (lastTakePhotoOpenItemControl != null && lastTakePhotoOpenItemControl instanceof OpenItemScanPersonControl) {
                                OpenItemScanPersonControl scanPersonControl = (OpenItemScanPersonControl) lastTakePhotoOpenItemControl;

                                // When the person control needs facial verification, the photo is
                                // recorded as a manual override of the match, and validation runs
                                // again after the control's queued work.
                                if (scanPersonControl != null && scanPersonControl.isFacialVerificationRequired()) {
                                    FacialResult facialResult = OpenItemData.getInstance().createFacialResultFromCurrentWorkItem();

                                    facialResult.FacialBase64 = encodedImage;
                                    facialResult.ResultCode = ScanHelper.RESULT_MATCH_OVERRIDE;

                                    ((OpenItemScanPersonControl) lastTakePhotoOpenItemControl).setFacialVerificationResult(facialResult);

                                    scanPersonControl.post(() -> scanPersonControl.isValid());
                                }
                            }

                            // The OCR text and recognition time from the OCR screen are copied
                            // onto the control's PhotoContract; the time arrives as a long and is
                            // cast to int.
                            if (EnumOCRTypes.valueOf(requestCode).hasValue()) {
                                IDisplayItem displayItem = lastTakePhotoOpenItemControl.getDisplayItem();

                                if (displayItem instanceof PhotoContract) {
                                    PhotoContract photoContract = (PhotoContract) displayItem;

                                    if (photoContract != null && data != null) {
                                        if (data.hasExtra("OCR_TEXT_STRING"))
                                            photoContract.PhotoText = data.getStringExtra("OCR_TEXT_STRING");

                                        if (data.hasExtra("OCR_RECOGNITION_TIME"))
                                            photoContract.RecognitionTime = (int) data.getLongExtra("OCR_RECOGNITION_TIME", 0);
                                    }
                                }
                            }

                            // When a caption is required, the entered name becomes both the
                            // PhotoContract text and the control value. If the list item requires
                            // a pin per passenger and a case contract is present, an ad hoc pin is
                            // requested for that name while the progress dialog shows. Cancel does
                            // nothing.
                            if (lastTakePhotoOpenItemControl.requirePhotoCaption) {
                                DialogHelper.showPhotoCaptionDialog(_activity, encodedImage, "", "Name of Person", new DialogHelper.NumberEnteredListener() {
                                    @Override
                                    public void numberEntered(final String name) {
                                        IDisplayItem displayItem = lastTakePhotoOpenItemControl.getDisplayItem();
                                        if (displayItem != null && displayItem instanceof PhotoContract) {
                                            PhotoContract doc = (PhotoContract) lastTakePhotoOpenItemControl.getDisplayItem();
                                            doc.PhotoText = name;
                                            lastTakePhotoOpenItemControl.setValue(name);
                                        }

                                        Log.d("Print", "We need to Generate Information for the User");
                                        if (OpenItemData.getInstance().currentWorkItem != null
                                                && OpenItemData.getInstance().currentWorkItem.workItemListItem != null
                                                && OpenItemData.getInstance().currentWorkItem.workItemListItem.isPinPerPassengerRequired()
                                                && OpenItemData.getInstance().currentWorkItem.caseContract != null) {
                                            mGenerateAdhocPinProgress.show();
                                            mViewModel.requestAdhocPin(name, OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$MembershipNumber(),
                                                    OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CustomerID(),
                                                    OpenItemData.getInstance().getDeviceUserId());
                                        }
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                });
                            }
                        });
                    }

                    // The item is marked changed for every successful result in this branch, even
                    // when no image URI was found.
                    if (OpenItemData.getInstance().currentWorkItem != null)
                        OpenItemData.getInstance().currentWorkItem.setDataChanged();
                }
            } else if (lastScanRequestCode == requestCode && resultCode == RESULT_OK && data != null) {
                RecognitionResults recognitionResults = (RecognitionResults) data.getParcelableExtra("EXTRAS_RECOGNITION_RESULTS");
                BaseRecognitionResult[] results = new BaseRecognitionResult[0];

                if (recognitionResults != null)
                    results = recognitionResults.getRecognitionResults();

                byte[] rawData = null;
                String stringData = "";

                // Take the first camera scan result that carries barcode text
                if (results != null) {
                    // Stops at the first result with non-empty text; if none has text, the values
                    // from the last examined result are used. For example, a PDF417 result with
                    // empty text followed by a ZXing result with ABC yields ABC.
                    for (BaseRecognitionResult recognitionResult : results) {
                        if (recognitionResult instanceof Pdf417ScanResult) {
                            Pdf417ScanResult pdf417Result = (Pdf417ScanResult) recognitionResult;
                            BarcodeDetailedData detailedData = pdf417Result.getRawData();

                            if (detailedData != null)
                                rawData = detailedData.getAllData();

                            stringData = pdf417Result.getStringData();

                            if (!TextUtils.isEmpty(stringData))
                                break;
                        } else if (recognitionResult instanceof ZXingScanResult) {
                            ZXingScanResult zxingResult = (ZXingScanResult) recognitionResult;
                            stringData = zxingResult.getStringData();

                            if (zxingResult.getRawData() != null)
                                rawData = zxingResult.getRawData().getAllData();

                            if (!TextUtils.isEmpty(stringData))
                                break;
                        }
                    }
                }

                // Takes the same path as hardware barcodes.
                BarcodeProcessGeneric(rawData, stringData);
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    /**
     * A visible Supervisor fragment gets the back press first. Either ExecuteBack result removes
     * it, IgnoreBack swallows the press, and other results fall through; a fragment without the
     * listener is simply removed. After that, a screen whose back button is hidden explains that
     * it cannot be cancelled. Every other screen debounces into cancelWorkItem the same way the
     * Back button does.
     */
    @Override
    public void onBackPressed() {
        if (fragmentManager != null) {
            Fragment frag = fragmentManager.findFragmentByTag("Supervisor");

            if (frag != null && frag.isVisible()) {
                if (frag instanceof onBackPressedListener) {
                    onBackPressedListener listener = (onBackPressedListener) frag;
                    onBackPressedListener.enumOnBackPressedResult result = listener.onBackPressedEvent();

                    switch (result) {
                        case ExecuteBackWithPrompt:
                        case ExecuteBackWithoutPrompt:
                            fragmentManager.beginTransaction().remove(frag).commit();

                            return;

                        case IgnoreBack:
                            return;

                        default:

                            break;
                    }
                } else {
                    fragmentManager.beginTransaction().remove(frag).commit();

                    return;
                }
            }
        }

        if (shouldHideBackButton()) {
            if (tvWorkItemTitle != null)
                DialogHelper.showAlertDialog(this, tvWorkItemTitle.getText().toString(), tvWorkItemTitle.getText().toString() + " cannot be cancelled.");
            else
                DialogHelper.showAlertDialog(this, "Back Pressed", "Transaction cannot be cancelled.");

            return;
        }

        if (isButtonsDisabled) {
            LogHelper.log(OpenItemData.getInstance().getMemberNumber(),
                    500,
                    "ScanBaseActivity",
                    "Button Disabled, please wait: 1727");

            Toast.makeText(_activity.getApplicationContext(), "Please wait", Toast.LENGTH_SHORT).show();
        } else {
            isButtonsDisabled = true;

            cancelWorkItem();

            enableButtonsAfterCoolDown(1000);
        }
    }

    /**
     * Runs only while the list is null or empty, so a second call does not add entries twice. It
     * looks only at direct children of the layout and skips any that are not visible at that
     * moment. Lookup, scan and photo controls get this activity as their listener. Only
     * OpenItemInputControl instances, which also get the input listener, are added to
     * openitemControls.
     */
    protected void attachOpenItemControls(LinearLayout linearlresult) {
        if (openitemControls == null || openitemControls.isEmpty()) {
            openitemControls = new ArrayList<>();

            for (int i = 0; i < linearlresult.getChildCount(); i++) {
                View v = linearlresult.getChildAt(i);

                if (v.getVisibility() != View.VISIBLE) continue;

                if (v instanceof OpenItemLookupItemControl) {
                    ((OpenItemLookupItemControl) v).setOpenItemLookupItemControlListener(this);
                }

                if (v instanceof OpenItemScanControl) {
                    ((OpenItemScanControl) v).setOpenItemScanControlListener(this);
                }

                if (v instanceof OpenItemPhotoControl) {
                    ((OpenItemPhotoControl) v).setOpenItemPhotoControlListener(this);
                }

                if (v instanceof OpenItemInputControl) {
                    ((OpenItemInputControl) v).setOpenItemInputControlListener(this);

                    openitemControls.add(v);
                }
            }
        }
    }

    //********************************GenericSelectionControl**********************************************************************************

    private void selectItemCompleted(int requestCode, int resultCode, Intent data) {
        // Needs a selected item and a control id of 0 or more; the default of -1 means no id came
        // back. The view with that id receives the result through the OpenItemSelectionControl or
        // OpenItemScanControl handler, whichever type it is.
        if (data != null && data.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {
            int controlId = data.getIntExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, -1);

            if (controlId >= 0) {
                OpenItemInputControl inputControl = findViewById(controlId);

                if (inputControl instanceof OpenItemSelectionControl) {
                    OpenItemSelectionControl control = findViewById(controlId);

                    if (control != null)
                        control.selectItemCompleted(requestCode, resultCode, data);
                } else if (inputControl instanceof OpenItemScanControl) {
                    OpenItemScanControl control = findViewById(controlId);

                    if (control != null)
                        control.selectItemCompleted(data);
                }
            }
        }
    }

    protected void selectLookupItemCompleted(int requestCode, int resultCode, Intent data) {
        // Finds the target by id when one came back. Otherwise it uses the first
        // OpenItemInputControl in openitemControls whose name equals PROPERTY_CONTROL_NAME,
        // ignoring case.
        if (data != null && data.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {
            int controlId = data.getIntExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, -1);

            if (controlId >= 0) {
                OpenItemLookupItemControl control = findViewById(controlId);

                if (control != null)
                    control.selectLookupItemCompleted(requestCode, resultCode, data);
            } else {
                // Fall back to finding the control by its name
                String controlName = data.getStringExtra(GenericSelectionActivity.PROPERTY_CONTROL_NAME);

                if (openitemControls != null && !StringHelper.isNullOrEmpty(controlName)) {
                    OpenItemLookupItemControl control = (OpenItemLookupItemControl) Stream.of(openitemControls)
                            .filter(view -> view instanceof OpenItemInputControl
                                    && controlName.equalsIgnoreCase(((OpenItemInputControl) view).name))
                            .findFirst()
                            .orElse(null);

                    if (control != null)
                        control.selectLookupItemCompleted(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onOpenItemLookupItemControlSelectClicked(OpenItemLookupItemControl control) {
        // Both the control's id and its name are sent, so selectLookupItemCompleted can find the
        // control either way; (Other) is the key for the list's other entry.
        Intent intent = new Intent(control.getContext(), LookupItemRealmSelectionActivity.class);

        intent.putExtra(GenericSelectionActivity.PROPERTY_LIST_OBJECT, LookupItemContract.class.getName());
        intent.putExtra(GenericSelectionActivity.PROPERTY_TITLE, "Select " + control.valueLabel);
        intent.putExtra(GenericSelectionActivity.PROPERTY_OTHER_KEY, "(Other)");
        intent.putExtra(GenericSelectionActivity.PROPERTY_GROUPNAME, control.groupName);
        intent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, control.getId());
        intent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_NAME, control.name);

        startActivityForResult(intent, OpenItemSDK.REQUEST_CODE_SELECT_LOOKUP_ITEM);
    }

    @Override
    public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object value, boolean isScanned) {
        // Writes the value into additional data under the control's name and marks the item
        // changed. A lookup control also stores its displayed text under its name plus _name, so a
        // control named Gate writes Gate and Gate_name. Child screens, whose intent carries
        // EXTRAS_IS_DIALOG, only log. Nothing is written without a current work item, and failures
        // are recorded.
        try {
            if (OpenItemData.getInstance().currentWorkItem != null) {
                if (origin != null && origin.hasExtra(EXTRAS_IS_DIALOG)) {
                    Log.i(TAG, "onOpenItemInputControlValueChanged: " + origin.hasExtra(EXTRAS_IS_DIALOG));
                } else {
                    String additionalDataKey = control.name;

                    if (control instanceof OpenItemLookupItemControl) {
                        OpenItemData.getInstance().currentWorkItem.appendAdditionalData(control.name + "_name", control.tvValue.getText().toString());
                    }

                    OpenItemData.getInstance().currentWorkItem.appendAdditionalData(additionalDataKey, value);

                    OpenItemData.getInstance().currentWorkItem.setDataChanged();
                }
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error AccessTransactionActivity.onOpenItemInputControlValueChanged :" + e.getMessage());
            Crashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onOpenItemInputControlValidClick(OpenItemInputControl control, View iconTag) {
        // Shows the control's validation text when it has one; otherwise shows the tag info for
        // the tapped icon, which must be a TextView.
        if (!StringHelper.isNullOrEmpty(control.validation))
            DialogHelper.showAlertDialog(control.getContext(), control.valueLabel, control.validation);
        else
            showTagInfoAlert((TextView) iconTag);
    }

    @Override
    public void onOpenItemScanControlDescriptionClicked(OpenItemScanControl control) {

    }

    @Override
    public void onOpenItemScanControlScanClicked(OpenItemScanControl control) {
        // The first matching control type decides the scan. A person control scans with the
        // drivers code. A vehicle control goes straight to vehicle selection on a hardware scanner
        // with a vehicle register, or else scans with the vehicle code. An asset control scans
        // with the asset code. On a hardware scanner, other scan and photo controls that already
        // have a photo show it zoomed; otherwise they scan with the generic barcode or asset-photo
        // code.
        try {
            if (control != null && control instanceof OpenItemScanPersonControl && control instanceof OpenItemScanPersonControl) {
                startScannerWithRequestCode(OpenItemSDK.REQUEST_CODE_SCAN_DRIVERS);
            } else if (control != null && control instanceof OpenItemScanVehicleControl && control instanceof OpenItemScanVehicleControl) {
                // On hardware scanners with a vehicle register, go straight to the vehicle selection activity
                if (ScanHelper.isHardwareScanner() && OpenItemData.getInstance().hasVehicleRegister()) {
                    selectVehicle(control);
                } else {
                    startScannerWithRequestCode(OpenItemSDK.REQUEST_CODE_SCAN_VEHICLE);
                }
            } else if (control != null && control instanceof OpenItemScanAssetControl && control instanceof OpenItemScanAssetControl) {
                startScannerWithRequestCode(OpenItemSDK.REQUEST_CODE_SCAN_ASSET);
            } else if (control != null && control instanceof OpenItemScanControl && control instanceof OpenItemScanControl) {
                if (ScanHelper.isHardwareScanner() && control.getPhotoTaken()) {
                    DialogHelper.showZoomableImageDialog(control.photoUrl, control.getCurrentPhotoDrawable(), _activity);
                } else {
                    startScannerWithRequestCode(OpenItemSDK.REQUEST_CODE_BARCODE_GENERIC);
                }
            } else if (control != null && control instanceof OpenItemPhotoControl && control instanceof OpenItemPhotoControl) {
                if (ScanHelper.isHardwareScanner() && control.getPhotoTaken()) {
                    DialogHelper.showZoomableImageDialog(control.photoUrl, control.getCurrentPhotoDrawable(), _activity);
                } else {
                    startScannerWithRequestCode(OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_ASSET);
                }
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(ScanBaseActivity.this, ex);
        }
    }

    @Override
    public void onOpenItemControlPhotoTaken(OpenItemPhotoControl control) {
        // Stores the photo as a PhotoContract in additional data, reusing the control's own
        // PhotoContract when it has one. An OpenItemScanInputControl also stores its text under
        // its name without PhotoContract and uses a key ending in PhotoContract. For example, a
        // control named Driver stores its text under Driver and the photo under
        // DriverPhotoContract. Both GUIDs take the work item's GUID, and both dates share one
        // timestamp. Child screens only log.
        try {
            if (OpenItemData.getInstance().currentWorkItem != null) {
                if (origin != null && origin.hasExtra(EXTRAS_IS_DIALOG)) {
                    Log.i(TAG, "onOpenItemControlPhotoTaken: " + origin.hasExtra(EXTRAS_IS_DIALOG));
                } else {
                    String additionalDataKey = control.name;

                    if (control instanceof OpenItemScanInputControl) {
                        OpenItemData.getInstance().currentWorkItem.appendAdditionalData(control.name.replace("PhotoContract", ""), control.tvValue.getText().toString());

                        if (!additionalDataKey.contains("PhotoContract"))
                            additionalDataKey += "PhotoContract";
                    }

                    PhotoContract photo = new PhotoContract();

                    IDisplayItem displayItem = control.getDisplayItem();
                    if (displayItem instanceof PhotoContract) {
                        photo = (PhotoContract) displayItem;
                    }
                    photo.PhotoGuid = photo.WorkItemGuid = OpenItemData.getInstance().currentWorkItem.workItemGuid.toString();
                    photo.PhotoData = control.getPhotoBase64Image();
                    photo.CreationDate = photo.DateLogged = new Date();
                    photo.PhotoText = control.tvValue.getText().toString();

                    OpenItemData.getInstance().currentWorkItem.appendAdditionalData(additionalDataKey, photo);

                    OpenItemData.getInstance().currentWorkItem.setDataChanged();
                }
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error AccessTransactionActivity.onOpenItemInputControlValueChanged :" + e.getMessage());
            Crashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onOpenItemControlPhotoButtonClicked(OpenItemPhotoControl control) {
        // Picks the request code by control type: identity for a person control, vehicle OCR or
        // vehicle photo for a vehicle control, asset for an asset control. Any other control with
        // an OCR type must have a value first, because takePhoto passes it as the text to match.
        // An empty value shows Please specify the hint, or the label when there is no hint, first.
        try {
            if (control instanceof OpenItemScanPersonControl) {
                takePhoto(OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_IDENTITY, control);
            } else if (control instanceof OpenItemScanVehicleControl) {
                if (control.showPhotoOCR.hasValue() && control.showPhotoOCR == EnumOCRTypes.OCR_VEHICLE) {
                    takePhoto(EnumOCRTypes.OCR_VEHICLE.getIntValue(), control);
                } else {
                    takePhoto(OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_VEHICLE, control);
                }
            } else if (control instanceof OpenItemScanAssetControl) {
                takePhoto(OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_ASSET, control);
            } else if (control != null) {
                if (control.showPhotoOCR.hasValue()) {
                    if (StringHelper.isNullOrEmpty(control.getValue().toString())) {
                        DialogHelper.showAlertDialog(ScanBaseActivity.this, "Validation Error", new StringBuilder().append("Please specify the ").append(StringHelper.isNullOrEmpty(control.valueHint) ? control.valueLabel : control.valueHint).append(" first.").toString());
                    } else {
                        takePhoto(control.showPhotoOCR.getIntValue(), control);
                    }
                } else {
                    takePhoto(OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_ASSET, control);
                }
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(ScanBaseActivity.this, ex);
        }
    }

    protected void selectRealmUser(OpenItemSelectionControl control) {
        // The title uses the list item's display name for users; the result returns under 15011 to
        // selectItemCompleted.
        Intent intent = new Intent(control.getContext(), UserRealmSelectionActivity.class);

        intent.putExtra(GenericSelectionActivity.PROPERTY_LIST_OBJECT, UserContract.class.getName());
        intent.putExtra(GenericSelectionActivity.PROPERTY_TITLE, "Select " + OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameUser());
        intent.putExtra(GenericSelectionActivity.PROPERTY_OTHER_KEY, "(Other)");
        intent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, control.getId());

        startActivityForResult(intent, 15011);
    }

    protected void selectAccessEvent(OpenItemSelectionControl control) {
        // Uses the same request code as selectRealmUser; additionalExtraForAccessEvent lets a
        // subclass add extras before the launch.
        Intent intent = new Intent(control.getContext(), AccessEventSelectionActivity.class);

        intent.putExtra(GenericSelectionActivity.PROPERTY_LIST_OBJECT, AccessEventContract.class.getName());
        intent.putExtra(GenericSelectionActivity.PROPERTY_TITLE, "Select User");
        intent.putExtra(GenericSelectionActivity.PROPERTY_OTHER_KEY, "(Other)");
        intent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, control.getId());
        additionalExtraForAccessEvent(intent, control);

        startActivityForResult(intent, 15011);
    }

    protected void additionalExtraForAccessEvent(Intent intent, OpenItemSelectionControl control) {
        // Hook for subclasses; the default adds no extras.
        return;
    }

    protected void selectVehicle(OpenItemInputControl control) {
        // Accepts any input control, so onOpenItemScanControlScanClicked can pass the vehicle scan
        // control; the result returns under 15012.
        Intent intent = new Intent(control.getContext(), VehicleRealmSelectionActivity.class);

        intent.putExtra(GenericSelectionActivity.PROPERTY_LIST_OBJECT, VehicleContract.class.getName());
        intent.putExtra(GenericSelectionActivity.PROPERTY_TITLE, "Select Vehicle");
        intent.putExtra(GenericSelectionActivity.PROPERTY_OTHER_KEY, "(Other)");
        intent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, control.getId());

        startActivityForResult(intent, 15012);
    }

    protected void selectCustomer(OpenItemSelectionControl control) {
        // Adds the list item's cache URL filter. When a principal ID exists and the item validates
        // by principal, it also adds a filter of &PrincipalID= followed by that ID. A current work
        // item is required for the title and the URL filter.
        Intent intent = new Intent(control.getContext(), CustomerRealmSelectionActivity.class);

        intent.putExtra(GenericSelectionActivity.PROPERTY_LIST_OBJECT, CustomerContract.class.getName());
        intent.putExtra(GenericSelectionActivity.PROPERTY_TITLE, "Select " + OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameCustomer());
        intent.putExtra(GenericSelectionActivity.PROPERTY_OTHER_KEY, "(Other)");
        intent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, control.getId());
        intent.putExtra(GenericSelectionActivity.PROPERTY_URL_FILTER, OpenItemData.getInstance().currentWorkItem.workItemListItem.customerDataCacheUrlFilter());

        Log.d(TAG, "Principal: " + OpenItemData.getInstance().getPrincipalID());

        if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().getPrincipalID()) &&
                OpenItemData.getInstance().currentWorkItem != null &&
                OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldValidateByPrincipal()) {
            intent.putExtra(GenericSelectionActivity.PROPERTY_FILTER, "&PrincipalID=" + OpenItemData.getInstance().getPrincipalID());
        }

        startActivityForResult(intent, OpenItemSDK.REQUEST_CODE_SELECT_CUSTOMER);
    }

    protected void selectTransporter(OpenItemSelectionControl control) {
        // Uses 00000 rather than (Other) as the key for the other entry.
        Intent intent = new Intent(control.getContext(), TransporterRealmSelectionActivity.class);

        intent.putExtra(GenericSelectionActivity.PROPERTY_LIST_OBJECT, TransporterContract.class.getName());
        intent.putExtra(GenericSelectionActivity.PROPERTY_TITLE, "Select " + OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameTransporter());
        intent.putExtra(GenericSelectionActivity.PROPERTY_OTHER_KEY, "00000");
        intent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, control.getId());

        startActivityForResult(intent, OpenItemSDK.REQUEST_CODE_SELECT_TRANSPORTER);
    }

    protected void selectContact(OpenItemSelectionControl control) {
        // Opens the contact list in resident mode; the result returns under 14208.
        Intent intent = new Intent(control.getContext(), ContactRealmSelectionActivity.class);

        intent.putExtra(GenericSelectionActivity.PROPERTY_LIST_OBJECT, ContactContract.class.getName());
        intent.putExtra(GenericSelectionActivity.PROPERTY_TITLE, "Select " + OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameContact());
        intent.putExtra(GenericSelectionActivity.PROPERTY_OTHER_KEY, "(Other)");
        intent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, control.getId());
        intent.putExtra("isResidentMode", true);

        startActivityForResult(intent, 14208);
    }

    protected void contactSelected(Intent data) {
        // Stores a selected contact as the work item's Resident; both data and a current work item
        // must be non-null.
        ContactContract contact = (ContactContract) data.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED);

        if (contact != null) {
            OpenItemData.getInstance().currentWorkItem.Resident = contact;
        }
    }

    protected boolean vehicleSelected(Intent data) {
        // Returns true only when a VehicleContract came back and was passed to the overload;
        // otherwise it returns false. An exception, including one from a null intent, hides
        // loading and goes to ExceptionHelper.
        try {
            if (data.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {
                VehicleContract scanResult = (VehicleContract) data.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED);

                if (scanResult != null) {
                    vehicleSelected(scanResult);

                    return true;
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "vehicleSelected", ex);
            hideLoading();

            ExceptionHelper.handleException(_activity, ex);
        }

        return false;
    }

    /**
     * Hook for subclasses; the default ignores the vehicle.
     */
    protected void vehicleSelected(VehicleContract vehicleContract) {

    }

    protected void handleTransporterForVehicleContract(VehicleContract vehicleContract) {
        // Replaces the work item's transporter with the vehicle's transporter, then marks data
        // changed. This happens only when the vehicle has a transporter ID and a name that passes
        // isNullOrEmptyOrOther, and that ID differs, ignoring case, from the current
        // transporter's. The current transporter must be non-null.
        if (OpenItemData.getInstance().currentWorkItem != null && vehicleContract != null) {
            if (!StringHelper.isNullOrEmpty(vehicleContract.realmGet$TransporterID()) &&
                    !StringHelper.isNullOrEmptyOrOther(vehicleContract.realmGet$TransporterName()) &&
                    !vehicleContract.realmGet$TransporterID().equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.transporter.realmGet$TransporterID())) {

                TransporterContract transporter = new TransporterContract();
                transporter.realmSet$TransporterID(vehicleContract.realmGet$TransporterID());
                transporter.realmSet$TransporterName(vehicleContract.realmGet$TransporterName());

                OpenItemData.getInstance().currentWorkItem.transporter = transporter;

                setDataChanged();
            }
        }
    }

    @Override
    public void startActivity(Intent intent, CallbackActivityListener.ActivityCallbackSuccess successCallback, CallbackActivityListener.ActivityCallbackFailure failureCallback) {
        // Stores each non-null callback, then launches under getActivityCallbackRequestCode().
        if (successCallback != null) {
            this.successCallback = successCallback;
        }

        if (failureCallback != null) {
            this.failureCallback = failureCallback;
        }

        startActivityForResult(intent, getActivityCallbackRequestCode());
    }

    protected void checkVehicleBlocked() {
        // Looks up the current registration only when it changes. The check is skipped when the
        // registration is empty, when it matches the cached contract ignoring case, or while a
        // lookup is running; asking twice for ABC123 makes one lookup. A null reply clears the
        // cache, so the next call tries again. A blocked vehicle plays the blocked sound, flags
        // the work item, adds the refusal as a validation message and shows it. For any vehicle
        // found, the transporter is then updated.
        if (!TextUtils.isEmpty(OpenItemData.getInstance().currentWorkItem.vehicleRegNo)) {
            if ((checkVehicleBlockedVehicleContract == null || !checkVehicleBlockedVehicleContract.realmGet$VehicleRegNo().equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.vehicleRegNo)) && !checkVehicleBlockedBusy) {
                checkVehicleBlockedBusy = true;

                api.getVehicle(OpenItemData.getInstance().currentWorkItem.vehicleRegNo, (success, logicalAppName, vehicleContract) -> {
                    checkVehicleBlockedBusy = false;

                    WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
                    checkVehicleBlockedVehicleContract = vehicleContract;

                    if (success && vehicleContract != null) {
                        if (vehicleContract.realmGet$Blocked()) {
                            // Vehicle blocked
                            playBlocked();

                            workItem.isVehicleBlocked = true;

                            AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
                            builder.setTitle("Blocked");
                            builder.setMessage("This Vehicle is NOT allowed to enter. By Order Management");

                            workItem.appendValidationMessage("This Vehicle is NOT allowed to enter. By Order Management");

                            builder.setPositiveButton("OK", (dialog, id) -> {
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {

                                }
                            });

                            builder.show();
                        }

                        handleTransporterForVehicleContract(vehicleContract);
                    }
                });
            }
        }
    }

    @Override
    public void onTemperature(float temperature) {
        // Only logs the reading.
        Logger.d(TAG, "onTemperature:" + temperature);
    }

    /**
     * Receives the outcome of the manual identity dialog: the typed text, or a cancel.
     */
    private interface ManualCaptureDialogListener {
        void onResult(String result);

        void onCancel();
    }

    /**
     * Main-looper handler that unpacks the RAW and STR extras posted by onBarcodeEvent and passes
     * them to BarcodeProcessGeneric.
     */
    private class MyHandler extends Handler {
        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            Bundle extras = message.getData();
            if (extras == null) return;
            byte[] rawData = extras.getByteArray("RAW");
            String strData = extras.getString("STR");
            BarcodeProcessGeneric(rawData, strData);
        }
    }
}
