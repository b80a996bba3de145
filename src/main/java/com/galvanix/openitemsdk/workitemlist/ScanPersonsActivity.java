/*
 * Runs the screen where an operator captures each person in a work item, one row control per
 * person, held in arrayOfScanPersons and in the lin_persons_repeater layout in the same order.
 * Barcodes, tags, manual capture, user or visitor pickers, facial identification and passport OCR
 * feed onCredentialOrPersonIdSelected, userSelected or credentialSelected. These fill the first
 * free or matching row, check blocked access events, may request and print a per-person PIN, and
 * collect fingerprint templates for matching. Scans and photo taps are refused while a filled row
 * still lacks its required tag or facial template. On done, validate gates submit, and
 * commitWorkItem stores a Realm visitor record per filled row.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemPersonManualCaptureDialog;
import com.galvanix.openitemsdk.controls.OpenItemPhotoControl;
import com.galvanix.openitemsdk.controls.OpenItemScanControl;
import com.galvanix.openitemsdk.controls.OpenItemScanPersonControl;
import com.galvanix.openitemsdk.controls.OpenItemSignatureControl;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.TypefaceHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.IPhotoDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.PlannedEventPersonContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract;
import com.galvanix.openitemsdk.helpers.communication.Signature;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;
import com.galvanix.openitemsdk.helpers.communication.json.JSONVisitor;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerEventType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerTemplateType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintScannerEventListener;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintTemplate;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintTemplateArray;
import com.galvanix.openitemsdk.helpers.fingerprints.ScanFingerprintTask;
import com.galvanix.openitemsdk.helpers.fingerprints.ScanFingerprintTaskAction;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.helpers.passport.PassportOCRHelper;
import com.galvanix.openitemsdk.helpers.sadl.SADLHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.tags.DataTag;
import com.galvanix.openitemsdk.lib.printer.PrintEvent;
import com.galvanix.openitemsdk.lib.printer.PrintJob;
import com.galvanix.openitemsdk.lib.printer.PrintManager;
import com.galvanix.openitemsdk.lib.printer.PrinterFactory;
import com.galvanix.openitemsdk.lib.printer.interfaces.IPrintJob;
import com.galvanix.openitemsdk.lib.printer.interfaces.IPrinter;
import com.galvanix.openitemsdk.repositories.CaseRepository;
import com.galvanix.openitemsdk.repositories.PlannedEventRepository;
import com.galvanix.openitemsdk.repositories.visitors.VisitorRepository;
import com.galvanix.openitemsdk.ui.OpenItemProgressDialog;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.utils.printer.Print;
import com.garbezo.openitem_facial_sdk.OpenItemFacialSDK;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;
import com.garbezo.openitemcore.ui.InfoBanner;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Implements the scan-control, fingerprint and print-event callbacks, so the person rows, the
 * running ScanFingerprintTask and every PrintJob built here all report back into this activity.
 */
public class ScanPersonsActivity extends ScanBaseActivity implements
        OpenItemScanControl.OpenItemScanControlListener,
        FingerprintScannerEventListener.FingerprintScannedListener, IPrintJob.IPrintEventListener {
    /**
     * Intent extra giving how many rows onPostCreate creates up front. It is read with a default
     * of 1, and it takes priority over the planned-event extra when both are present.
     */
    public static final String EXTRAS_PROPERTY_NUMBER_OF_PERSONS = "EXTRAS_PROPERTY_NUMBER_OF_PERSONS";

    /**
     * Intent extra read only in planned-event mode: when the planned person count is at least this
     * value the add-passenger button is hidden, otherwise it is shown.
     */
    public static final String EXTRAS_PROPERTY_MAX_NUMBER_OF_PERSONS = "EXTRAS_PROPERTY_MAX_NUMBER_OF_PERSONS";

    /**
     * onCreate reads this key by its literal text, so the constant and that literal must stay
     * equal; the single string found is appended to invalidPersons.
     */
    public static final String EXTRAS_INVALID_PERSONS = "EXTRAS_INVALID_PERSONS";

    public static final String EXTRAS_INVALID_PERSONS_MESSAGE = "EXTRAS_INVALID_PERSONS_MESSAGE";

    /**
     * The presence of this extra, together with the work item's planned-event setting, switches on
     * planned-event mode: validate passes at once, new rows become attendees, and commitWorkItem
     * keeps only attended rows in the passenger list.
     */
    public static final String EXTRAS_PROPERTY_PLANNED_EVENT = "EXTRAS_PROPERTY_PLANNED_EVENT";
    /**
     * Boolean extra copied into the view model's shouldPrint flag in onCreate; the PIN observer
     * and requestAdhocPin consult that flag before printing a ticket.
     */
    public static final String EXTRAS_SHOULD_PRINT = "EXTRAS_SHOULD_PRINT";

    /**
     * Opened in onCreate when still null, reopened in onStart only when missing or closed, and
     * closed in onDestroy; addSecurityCheckVisitorContract and commitWorkItem write through it.
     */
    protected Realm realm;
    /**
     * RxJava 2 container for print, PIN request, visitor lookup, case refresh and mark-as-present
     * subscriptions. onDestroy disposes it and sets it to null, after which requestAdhocPin
     * returns without doing anything.
     */
    private io.reactivex.disposables.CompositeDisposable mDisposables;
    /**
     * Banner shown while a print job runs; print shows it on subscribe and dismisses it when the
     * job finishes either way.
     */
    private InfoBanner mPrintProgress;
    /**
     * Raw bytes of the last barcode that reached person lookup in BarcodeProcessGeneric;
     * credentialSelected hands them to ScanHelper to fetch an online licence photo for a planned
     * attendee.
     */
    private byte[] rawBarcode;
    /**
     * Row that opened the visitor or user picker or the passport OCR; onPASSPORT_MRZ_OCR puts the
     * passport image path on it.
     */
    private OpenItemScanControl selectedControl;

    /**
     * Guest caps used by updateLimitWarnings. Both default to 100 and are replaced by the access
     * event's soft and hard caps in onCreate when access events are active.
     */
    private int softLimit = 100;
    private int hardLimit = 100;

    /**
     * alreadyCaptured is the distinct visitor count stored for the access event when the screen is
     * created; capturedSoFar is rebuilt from it on every updateLimitWarnings call and compared
     * with the caps.
     */
    private long alreadyCaptured = 0;
    private long capturedSoFar = 0;
    /**
     * Identifiers that credentialSelected found already recorded for this access event;
     * updateLimitWarnings leaves out rows whose visitor contract carries one of them, so those
     * people do not count twice.
     */
    private final ArrayList<String> personIdentifiersAlreadyCaptured = new ArrayList<>();

    /**
     * Used to set the value from intent extra
     */
    public int numberOfPersons = 5;

    /**
     * Rows counted as valid by the last done call; it equals numberOfPersons when validation
     * passed.
     */
    private int validPersons = 0;

    /**
     * Empty unless access events are active; it keys the Realm lookups for already-captured
     * visitors and the guest-count and summary messages.
     */
    String accessEventGuid = "";
    protected ImageButton btnCancel;
    protected Button btnDone, btnAddPassenger;
    protected TextView tvAlreadyInAttendance;
    protected TextView tvPersonCount;
    protected LinearLayout lin_persons_repeater;
    protected FloatingActionButton btnRefresh;
    protected FloatingActionButton btnSearchPerson;
    /**
     * Fingerprint templates collected from selected users and credentials. startFingerprintTask
     * hands the whole set to a new matching task, so templates added earlier keep matching.
     */
    protected FingerprintTemplateArray fingers = new FingerprintTemplateArray();
    /**
     * Person rows in the order they were added to lin_persons_repeater; removeScanControl takes a
     * row out of both. Signature pads added to the repeater are not in this list.
     */
    protected ArrayList<OpenItemScanPersonControl> arrayOfScanPersons = new ArrayList<>();
    protected String invalidPersonsMessage = "Driver may not be scanned as a Passenger.";
    protected ArrayList<String> invalidPersons = new ArrayList<>();
    /**
     * Text written into a row's tag barcode when a PIN request fails while the work item requires
     * tags.
     */
    private final String c_tagRequired = "Tag required";
    /**
     * Fingerprint task currently running, if any; abortFingerPrint kills it and clears the field.
     */
    private ScanFingerprintTask sfpTask;
    /**
     * RxJava 3 container for facial verification subscriptions; disposed and cleared in onDestroy
     * next to mDisposables.
     */
    private CompositeDisposable _mDisposable;
    /**
     * Alias for this activity, used inside lambdas and anonymous listeners where a plain this
     * would mean something else.
     */
    private final ScanPersonsActivity self = this;
    /**
     * In planned-event mode validation passes immediately, without checking rows, so attendees may
     * be left unmarked. Otherwise base validation must pass and then every row's isValid must be
     * true; the loop stops at the first invalid row, so rows after it are not asked.
     */
    @Override
    protected boolean validate() {
        boolean validationSucceeded = super.validate();
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(EXTRAS_PROPERTY_PLANNED_EVENT) &&
                OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null &&
                OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldProcessPlannedEvent()) {
            return true;
        }
        if (validationSucceeded) {
            for (OpenItemScanPersonControl control : arrayOfScanPersons) {
                if (!control.isValid()) {
                    validationSucceeded = false;
                    break;
                }
            }
        }
        return validationSucceeded;
    }

    private void enrollFacial(final OpenItemScanPersonControl control, final CredentialBase credentialBase) {
        // Needs both a row and a credential; with either missing no enrolment is started at all.
        if (control == null || credentialBase == null) {
            return;
        }
        // The row's display text decides whether the operator confirms first: with a name a dialog
        // is shown and enrolment starts on OK, without one enrolment starts straight away.
        String fullname = null;
        if (control.getDisplayItem()._display() != null && !StringHelper.isNullOrEmpty(control.getDisplayItem()._display())) {
            fullname = control.getDisplayItem()._display();
        }
        if (fullname != null) {
            DialogHelper.showFacialEnrolmentDialog(this, fullname, new OpenItemActionButton("OK", (dialog, which) -> {
                if (OpenItemData.getInstance().currentWorkItem != null) {
                    OpenItemData.getInstance().currentWorkItem.addScanItem("FacialEnrollmentDialog", "Ok", "Ok", 0, 0);
                }

                // The identifier for enrolment is chosen in order: the credential's person
                // identification number, then the row's display item id, then the overload that
                // takes no identifier.
                if (credentialBase != null && !StringHelper.isNullOrEmpty(credentialBase.PersonIdentificationNumber)) {
                    preformFacialEnroll(control, credentialBase.PersonIdentificationNumber);
                } else if (!StringHelper.isNullOrEmpty(control.getDisplayItem()._id())) {
                    preformFacialEnroll(control, control.getDisplayItem()._id());
                } else {
                    preformFacialEnroll(control);
                }

                dialog.dismiss();
            }));

        } else {
            if (credentialBase != null && !StringHelper.isNullOrEmpty(credentialBase.PersonIdentificationNumber)) {
                preformFacialEnroll(control, credentialBase.PersonIdentificationNumber);
            } else if (!StringHelper.isNullOrEmpty(control.getDisplayItem()._id())) {
                preformFacialEnroll(control, control.getDisplayItem()._id());
            } else {
                preformFacialEnroll(control);
            }
        }
    }

    /**
     * When the back button is meant to be hidden, pressing back runs validate: an invalid screen
     * leaves through the normal back handling, a valid one goes through done and submits.
     * Otherwise back behaves as usual.
     */
    @Override
    public void onBackPressed() {
        if (shouldHideBackButton()) {
            Log.d(TAG, "Validate on Back Pressed");
            if (!validate()) {
                super.onBackPressed();
            } else done();
        }else{
            super.onBackPressed();
        }
    }

    public void attachPlannedEventControls() {
        // Builds one row per planned person from the work item's case. Example: five planned
        // persons, two with an attended time, give five rows and the labels "2/5" and "Pending:3".
        // With no planned persons no rows are added and a count of "0" hides the label.
        WorkItem wi = OpenItemData.getInstance().currentWorkItem;
        if (lin_persons_repeater != null && wi != null && wi.caseContract != null &&
                wi.caseContract.PlannedEventPersons != null && !wi.caseContract.PlannedEventPersons.isEmpty()) {
            int size = wi.caseContract.PlannedEventPersons.size();
            int attended = 0;
            // The expected count becomes the planned-person count, so the add-passenger limit and
            // done compare against it.
            numberOfPersons = size;

            int totalExpected = wi.caseContract.PlannedEventPersons.size();
            OpenItemFacialSDK facialSDK = OpenItemFacialSDK.getInstance();
            // Facial embeddings held by the facial SDK are cleared before the attendee rows are
            // created, and only while the activity is not finishing.
            if (!UIHelper.isFinishingOrNull(this) && facialSDK != null) {
                facialSDK.clearEmbeddings(this);
            }
            for (PlannedEventPersonContract item : wi.caseContract.PlannedEventPersons) {
                final OpenItemScanPersonControl scanPersonControl = addScanPersonControl();
                if (scanPersonControl != null) {
                    // A person the case already lists as attended is marked present with that
                    // stored time and counted toward the attended figure.
                    if (item.DateTimeAttended != null) {
                        attended++;
                        scanPersonControl.markAsPresent(item.DateTimeAttended);
                    }
                    // Attendee rows take no photo from the photo button; their planned item is set
                    // as the display item and they are flagged for facial enrolment.
                    scanPersonControl.disablePhotoCapture();
                    scanPersonControl.setDisplayItem(item);
                    scanPersonControl.shouldEnrollForFacialIdentification(true);
                }
                // Called even when the row could not be created; updatePersonSignature skips the
                // view work when the row is null.
                updatePersonSignature(item, wi, scanPersonControl);
            }
            updatePersons(attended + "/" + totalExpected, "Pending:" + (totalExpected - attended));
        } else {
            numberOfPersons = 0;
            updatePersons(String.valueOf(0));
        }
    }

    private void updatePersonSignature(PlannedEventPersonContract item, WorkItem wi, OpenItemScanPersonControl scanPersonControl){
        // Runs only when the work item list item requires a signature per passenger. It shows the
        // row's signature area and icon, then either marks the signature captured or appends a
        // signature pad to the repeater. Any exception is recorded to Crashlytics and the rest is
        // skipped.
        if (OpenItemData.getInstance().currentWorkItem != null &&
                OpenItemData.getInstance().currentWorkItem.workItemListItem != null &&
                OpenItemData.getInstance().currentWorkItem.workItemListItem.isSignaturePerPassengerRequired()) {
            try {
                OpenItemSignatureControl openItemSignatureControl;
                TextView tvSignatureIcon = null;
                TextView tvSignature = null;
                if (scanPersonControl != null) {
                    final LinearLayout signatureContainer = scanPersonControl.findViewById(R.id.signature_container);
                    signatureContainer.setVisibility(View.VISIBLE);
                    tvSignatureIcon = scanPersonControl.findViewById(R.id.tv_signature_Icon);
                    if (tvSignatureIcon != null) {
                        // The icon uses a glyph from a bundled font file; when the font cannot be
                        // loaded the icon is hidden instead of showing the raw character.
                        final Typeface typeLight = TypefaceHelper.get(getContext(), "fa-solid-900.ttf");
                        if (typeLight != null) {
                            tvSignatureIcon.setTypeface(typeLight);
                            tvSignatureIcon.setText("\uf573");
                            tvSignatureIcon.setVisibility(View.VISIBLE);
                        } else {
                            tvSignatureIcon.setVisibility(View.GONE);
                        }
                    }

                    tvSignature = scanPersonControl.findViewById(R.id.tv_signature);
                }

                // A signature counts as captured when the planned person has a signature URL or a
                // base64 image; either one is enough.
                if (item.Signature != null &&
                        (!StringHelper.isNullOrEmpty(item.Signature.getSignatureUrl())
                || !StringHelper.isNullOrEmpty(item.Signature.getSignatureBase64()))) {
                    if (tvSignature != null) {
                        tvSignature.setText("Signature captured");
                        // The row's isSignatureRequired flag tracks the label, so it is only
                        // changed when the label view exists.
                        scanPersonControl.isSignatureRequired = false;
                    }
                    if (tvSignatureIcon != null) {
                        tvSignatureIcon.setTextColor(getResources().getColor(R.color.success));
                    }
                } else {
                    // A new pad is created for each call that finds no signature, and it is
                    // appended to the repeater after the existing rows, not inside the person row
                    // or arrayOfScanPersons.
                    openItemSignatureControl = getOpenItemSignatureControl(item, wi, scanPersonControl);
                    if (tvSignature != null) {
                        tvSignature.setText("Signature required");
                        scanPersonControl.isSignatureRequired = true;
                    }
                    if (tvSignatureIcon != null) {
                        tvSignatureIcon.setTextColor(getResources().getColor(R.color.error_color));
                    }
                    if (lin_persons_repeater != null) {
                        lin_persons_repeater.addView(openItemSignatureControl);
                    }
                }
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
        }
    }
    
    private OpenItemSignatureControl getOpenItemSignatureControl(final PlannedEventPersonContract item, final WorkItem wi, final OpenItemScanPersonControl scanPersonControl) {
        // Creates a pad whose listener reacts only to a non-empty base64 signature. It stores the
        // signature in the work item's additional data under the control's name, gives the planned
        // person a new Signature with a random GUID, timestamp and the image, revalidates the row,
        // and calls updatePersonSignature again; since the item now has a signature, that call
        // takes the captured branch and adds no further pad.
        final OpenItemSignatureControl openItemSignatureControl = new OpenItemSignatureControl(lin_persons_repeater.getContext(), null);
        openItemSignatureControl.setOpenItemInputControlListener(new OpenItemInputControl.OpenItemInputControlListener() {
            @Override
            public void onOpenItemInputControlValueChanged(OpenItemInputControl oiControl, Object obj, boolean fromControl) {
                if (oiControl instanceof OpenItemSignatureControl && ((OpenItemSignatureControl) oiControl).getSignatureAsBase64String() != null && ((OpenItemSignatureControl) oiControl).getSignatureAsBase64String().length() > 0) {
                    OpenItemSignatureControl control = (OpenItemSignatureControl) oiControl;
                    if (wi != null) {
                        wi.appendAdditionalData(oiControl.name, control.getSignatureAsBase64String());
                        item.Signature = new Signature();
                        item.Signature.setSignatureGuid(String.valueOf(UUID.randomUUID()));
                        item.Signature.setSignedDate(DateHelper.getDateTimeMillisecondFormatted());
                        item.Signature.setSignatureBase64(control.getSignatureAsBase64String());
                        wi.appendAdditionalData(oiControl.name, control.getSignatureAsBase64String());
                    }
                    scanPersonControl.isValid();//Revalidate
                    updatePersonSignature(item, wi, scanPersonControl);
                }
            }

            @Override
            public void onOpenItemInputControlValidClick(OpenItemInputControl control, View view) {

            }
        });
        return openItemSignatureControl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // TAG is assigned before anything logs so this activity's log lines carry its own name.
        TAG = "ScanPersonsActivity";

        Log.d(TAG, "Scan PersonsActivity");

        try {

            // The Realm instance opened here is the one addSecurityCheckVisitorContract and
            // commitWorkItem write through.
            if (realm == null) {
                realm = Realm.getDefaultInstance();
            }

            // The access event GUID is captured only when access events are active and a contract
            // exists; otherwise it stays empty.
            if (OpenItemData.getInstance().hasAccessEvents() && OpenItemData.getInstance().getAccessEventContract() != null) {
                accessEventGuid = OpenItemData.getInstance().getAccessEventContract().realmGet$AccessEventGuid();
            }

            try {
                // A layout failure is shown as an alert and creation continues, so the view
                // lookups below can return null; the later code checks most views before using
                // them.
                setContentView(R.layout.activity_scan_persons);
            } catch (Exception ex) {
                Log.e(TAG, "onCreate", ex);

                DialogHelper.showAlertDialog(_activity, "Error", "An error in onCreate. setContentView");
            }

            super.onCreate(savedInstanceState);

            // origin is the starting intent kept by the base class; one invalid-person string can
            // be carried in through it.
            if (origin != null && origin.hasExtra("EXTRAS_INVALID_PERSONS")) {
                invalidPersons.add(origin.getStringExtra("EXTRAS_INVALID_PERSONS"));
            }


            lin_persons_repeater = findViewById(R.id.lin_persons_repeater);
            tvPersonCount = findViewById(R.id.tv_person_count);



            // Two containers of different RxJava versions are created because the subscriptions
            // here come from both versions; onDestroy disposes both.
            mDisposables = new io.reactivex.disposables.CompositeDisposable();
            _mDisposable = new CompositeDisposable();

            btnDone = findViewById(R.id.button_done);
            if (btnDone != null) {
                btnDone.setOnClickListener(v -> {
                    done();
                });
            }

            btnCancel = findViewById(R.id.button_cancel_img);
            if (btnCancel != null) {
                // Cancel is debounced: while isButtonsDisabled is set a "Please wait" toast is
                // shown, otherwise the flag is set, the work item is cancelled and the buttons
                // re-enable after a 1000 ms cooldown.
                btnCancel.setOnClickListener(view -> {
                    if (isButtonsDisabled) {
                        Toast.makeText(_activity.getApplicationContext(), "Please wait", Toast.LENGTH_SHORT).show();
                    } else {
                        isButtonsDisabled = true;
                        cancelWorkItem();
                        enableButtonsAfterCoolDown(1000L);
                    }
                });

                if(shouldHideBackButton()){
                    btnCancel.setVisibility(View.GONE);
                }
            }

            btnAddPassenger = findViewById(R.id.btn_add_passenger);
            if (btnAddPassenger != null) {
                btnAddPassenger.setOnClickListener(v -> {
                    // A limit applies only when the case lists planned persons. Example: five
                    // planned and four rows gives 4 + 1 >= 5, so the limit dialog shows; with
                    // three rows 3 + 1 >= 5 is false, so a fifth row is added and the label reads
                    // "4".
                    int totalExpected = 0;
                    WorkItem wi = OpenItemData.getInstance().currentWorkItem;
                    if (wi != null && wi.caseContract != null && wi.caseContract.PlannedEventPersons != null) {
                        totalExpected = wi.caseContract.PlannedEventPersons.size();
                    }
                    if ((totalExpected > 0) && ((numberOfPersons + 1) >= totalExpected)) {
                        DialogHelper.showAlertDialog(this, "Passenger Limit", "You have reached the maximum number of passengers.");
                    } else {
                        numberOfPersons += 1;
                        addScanPersonControl();
                        updatePersons(String.valueOf(numberOfPersons));
                    }
                });
                // The button is hidden for permanent short-term rentals or when the list item
                // disallows extra passengers; the check needs the work item and its case contract
                // to exist.
                if (OpenItemData.getInstance().currentWorkItem != null &&
                        OpenItemData.getInstance().currentWorkItem.caseContract != null && (OpenItemData.getInstance().currentWorkItem.caseContract.isPermanentShortTermRental() ||
                        !OpenItemData.getInstance().currentWorkItem.workItemListItem.allowAddingExtraPassengers())) {
                    btnAddPassenger.setVisibility(View.GONE);
                }
            }

            tvAlreadyInAttendance = findViewById(R.id.tv_already_captured_count);
            if (tvAlreadyInAttendance != null) {
                if (OpenItemData.getInstance().hasAccessEvents()) {
                    // When access events are active, tapping the attendance label shows the
                    // distinct-visitor summary for this access event with the label text as title;
                    // without access events the label is hidden.
                    tvAlreadyInAttendance.setOnClickListener(view -> DialogHelper.showAlertDialog(self, tvAlreadyInAttendance.getText().toString(), RealmHelper.getDistinctVisitorSummaryMessageForAccessEventGuid(accessEventGuid)));
                }else{
                    tvAlreadyInAttendance.setVisibility( View.GONE);
                }
            }

            try {
                // Initialises the licence helper against the SDK's main activity; a failure shows
                // an alert and creation continues.
                SADLHelper.getInstance(OpenItemSDK.getMainActivity(), null);
            } catch (Exception ex) {
                Log.e(TAG, "onCreate", ex);

                DialogHelper.showAlertDialog(_activity, "Error", "An error in SADLHelper.getInstance(this, null).");
            }

            // The caps come from the access event contract. Example: soft cap 50, hard cap 60 and
            // 48 visitors already stored make alreadyCaptured 48, and updateLimitWarnings then
            // colours the rows from that starting total.
            if (OpenItemData.getInstance().hasAccessEvents()) {
                AccessEventContract contract = OpenItemData.getInstance().getAccessEventContract();
                if (contract == null) {
                    if(tvAlreadyInAttendance != null){
                        tvAlreadyInAttendance.setVisibility(View.GONE);
                    }
                } else {
                    softLimit = contract.getSoftcap();
                    hardLimit = contract.getHardcap();
                    alreadyCaptured = RealmHelper.getDistinctVisitorCountForAccessEventGuid(contract.realmGet$AccessEventGuid());
                    updateLimitWarnings();
                }
            }

            // Templates from a previous use of the array are dropped so matching starts only with
            // people captured on this screen.
            fingers.clear();

            // The banner is anchored to the lContainer view; when it cannot be made, print would
            // fail on its show call.
            mPrintProgress = InfoBanner.make(this, findViewById(R.id.lContainer), "Printing");

            if(mPrintProgress != null) {
                mPrintProgress.setBannerColor(com.galvanix.openitemsdk.R.color.colorGreyLight);
            }

            if (origin != null && mViewModel != null && origin.hasExtra(EXTRAS_SHOULD_PRINT)) {
                mViewModel.setShouldPrint(origin.getBooleanExtra(EXTRAS_SHOULD_PRINT, false));
            }

            if (mViewModel != null) {
                // Observes PIN results from the view model. Already handled events are ignored;
                // otherwise the PIN progress dialog is dismissed and each returned case contract
                // is added to the work item, after printing a ticket for it when printing is on.
                mViewModel.onGeneratePin().observe(this, pinEvent -> {

                    if (pinEvent == null || pinEvent.isHandled()) {
                        return;
                    }

                    Log.d(TAG, "Passenger: Generate Pin");
                    mGenerateAdhocPinProgress.dismiss();

                    List<CaseContract> contracts = pinEvent.getEvent();

                    if (contracts == null || OpenItemData.getInstance().currentWorkItem == null) {
                        return;
                    }

                    for (CaseContract contract : contracts) {

                        Log.d(TAG, "Print Ticket: " + mViewModel.shouldPrint());

                        if (mViewModel.shouldPrint()) {

                            mPrintProgress.show();

                            Log.d(TAG, "Print Ticket");

                            // Ticket header is the principal ID in upper case, a blank line, then
                            // the case's customer name when a case contract exists.
                            String header = OpenItemData.getInstance().getPrincipalID().toUpperCase() + "\n\n";

                            if (OpenItemData.getInstance().currentWorkItem.caseContract != null)
                                header += OpenItemData.getInstance().currentWorkItem.caseContract._CustomerName();

                            Log.d(TAG, contract.getPIN());

                            // Body holds the PIN, the current date and time, and the contract's
                            // comments with each space turned into a line break, so comments "Bay
                            // 1" print as "Bay" and "1" on separate lines.
                            String body = "PIN:" + contract.getPIN() +
                                    "\n" + DateHelper.getDefaultDateTimeFormatted(new Date()) +
                                    "\n" + contract.realmGet$Comments().replaceAll(" ", "\n") + "\n";

                            // Footer splits the list item description after every full stop and
                            // comma. Example: "Gate A. Bay 1, Row 2" becomes "Gate A." newline "
                            // Bay 1," newline " Row 2", with a leading newline; an empty
                            // description gives an empty footer.
                            String footer = OpenItemData.getInstance().currentWorkItem == null || StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.Description) ?
                                    "" :
                                    "\n" + OpenItemData.getInstance().currentWorkItem.workItemListItem.Description.replaceAll("\\.", ".\n").replaceAll(",", ",\n");

                            playPrinting();

                            OpenItemData.getInstance().currentWorkItem.addScanItem("Printing", OpenItemData.getInstance().getCurrentWorkItemOrEmpty()._caseID, body, 0, 0);

                            // This ticket's barcode is the work item's case ID, whereas
                            // printTicket(CaseContract) encodes the contract's PIN.
                            Print print = new Print(this)
                                    .addBarcode(OpenItemData.getInstance().getCurrentWorkItemOrEmpty()._caseID)
                                    .addHeader(header)
                                    .addBody(body)
                                    .addFooter(footer)
                                    .addLogo(OpenItemData.getInstance().getCurrentWorkItemOrEmpty().workItemListItem.getPrintableLogo());

                            String model = OpenItemData.getInstance().currentWorkItem.workItemListItem.getPrinterModel();
                            String connection = OpenItemData.getInstance().currentWorkItem.workItemListItem.getPrinterConnectionDetails();

                            Log.d("Printer", "Model: " + model + " Connection: " + connection);

                            try {

                                // The printer is built from the list item's model and connection
                                // details; when the factory returns null nothing is printed and no
                                // message is shown, and a thrown exception is only recorded.
                                IPrinter printer = PrinterFactory.getPrinter(model, connection);
                                if (printer != null) {

                                    if (OpenItemData.getInstance().currentWorkItem != null) {
                                        // The ticket printed time is set before the job runs, so
                                        // it is set even if printing later fails; Retry and
                                        // Reprint in onPrintEvent set it again.
                                        OpenItemData.getInstance().currentWorkItem.setTicketPrintedDateTime(new Date());
                                    }
                                    IPrintJob printJob = new PrintJob(printer, print)
                                            .setPrintEventListener(this);

                                    mDisposables.add(print(printJob));
                                }

                            } catch (Exception ex) {
                                Crashlytics.getInstance().recordException(ex);
                            }
                        }
                        // Each contract is added to the work item whether or not a ticket was
                        // printed for it.
                        OpenItemData.getInstance().currentWorkItem.addCaseContract(contract);

                    }
                });
            }
            // Shows the count before onPostCreate runs; with no row-count or planned-event extra
            // it stays at the default of 5 while no rows are created.
            updatePersons(String.valueOf(numberOfPersons));
        } catch (Exception ex) {

            ExceptionHelper.handleException(self, ex);

        }

        Log.d("Layout", "onCreate");
    }

    private void done() {
        // While buttons are in cooldown done only shows a toast.
        if (isButtonsDisabled) {
            DialogHelper.showShortToast(this, "Please wait");
            return;
        }
        if (!validate()) {
            // Counts valid rows until the first invalid one and collects that row's validation
            // message. Example: three expected rows with the second invalid gives validPersons 1
            // and the text " Valid Persons: 1 Expected Persons: 3".
            validPersons = 0;
            String scanMessage = "";
            for (OpenItemScanPersonControl control : arrayOfScanPersons) {
                if (!control.isValid()) {
                    scanMessage += control.getValidationMessage() + "\n";
                    break;
                }
                validPersons += 1;
            }

            scanMessage += " Valid Persons: " + validPersons + " Expected Persons: " + numberOfPersons;

            if (!UIHelper.isFinishingOrNull(this)) {
                // The dialog is not shown when the activity is finishing or gone; done returns
                // either way without submitting.
                new OpenItemActionDialog.Builder(this)
                        .setTitle(tvWorkItemTitle.getText().toString())
                        .setMessage("Additional Details Required.\n" + scanMessage + " \nChange Number of Passengers?")
                        .setDrawable(R.drawable.people)
                        .setPrimaryAction(new OpenItemActionButton("Change Passengers to: " + validPersons, (dialog, which) -> {
                            // Choosing the primary action records a scan item with the expected
                            // and valid counts and submits; numberOfPersons itself is not changed
                            // here.
                            if (OpenItemData.getInstance().currentWorkItem != null) {
                                OpenItemData.getInstance().currentWorkItem.addScanItem("Passenger", "", "Passenger Details Required", numberOfPersons, validPersons);
                            }
                            submit();
                            dialog.dismiss();
                        }))
                        .setSecondaryAction(new OpenItemActionButton("Complete Remaining Details", (dialog, which) -> {
                            dialog.dismiss();
                        }))
                        .create()
                        .show();
            }
            return;
        } else {
            // On success every expected person counts as valid before submitting.
            validPersons = numberOfPersons;
        }
        submit();
    }

    //region Lighter Printing Logic

    private Disposable print(IPrintJob job) {
        // Wraps the job's Rx stream with the print banner, shown on subscribe and dismissed when
        // the stream ends. Both result handlers are empty; the outcome reaches the operator
        // through onPrintEvent, which the jobs built here use as their listener. The returned
        // disposable is added to mDisposables by each caller.
        return PrintManager.print(this, job)
                .doOnSubscribe(disposable ->
                        mPrintProgress.show())
                .doFinally(() ->
                        mPrintProgress.dismiss())
                .subscribe(() -> {
                }, throwable -> {
                });
    }

    @Override
    public void onPrintEvent(IPrintJob pJob, PrintEvent pEvent) {

        // Handles one event from a print job: logs it to the work item, shows its message in a
        // snackbar, and then offers either Retry or Reprint. Events with a null payload are
        // ignored.
        if (pEvent != null) {

            Log.d("Printing", "Status: " + pJob.getStatus() + " Event Type: " + pEvent.getEvent() + " " + pEvent.getEventMessage() + " : " + pEvent.getMessage());

            if (OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.addScanItem("Print (Passengers)", "TID: " + pJob.getTransactionID().toString(), "Status: " + pJob.getStatus() + " " + pEvent.getEventMessage() + " : " + pEvent.getMessage(), 0, 0);
            }

            if (!UIHelper.isFinishingOrNull(this)) {
                // The snackbar is posted to the UI thread because print events may arrive from
                // another thread; a failure to show it is only logged.
                runOnUiThread(() -> {

                    try {
                        SnackBarHelper.showSnackBar(UIHelper.getRootView(this), pEvent.getMessage());
                    } catch (Exception ex) {
                        Log.e("Printing", "Error showing snackBar: " + ex.getMessage());
                    }
                });
            }

            if (pJob != null && !UIHelper.isFinishingOrNull(this)) {

                // A job error opens a dialog whose text falls back to the job's print trace when
                // the error has no message; Retry sets a new printed time and resubmits the same
                // job object, Continue just closes the dialog.
                if (pJob.getError() != null) {

                    String errorText = pJob.getError().getMessage();
                    if (StringHelper.isNullOrEmpty(errorText)) {
                        errorText = pJob.getPrintTrace();
                    }

                    try {
                        Crashlytics.getInstance().recordException(pJob.getError());
                    } catch (Exception ex) {
                        // Do Nothing
                    }

                    new OpenItemActionDialog.Builder(this)
                            .setTitle("Print Exception")
                            .setMessage("Failed to Print.\nException: " + errorText)
                            .setPrimaryAction(new OpenItemActionButton("Retry", (dialog, which) -> {
                                if (OpenItemData.getInstance().currentWorkItem != null) {
                                    OpenItemData.getInstance().currentWorkItem.setTicketPrintedDateTime(new Date());
                                }

                                mDisposables.add(print(pJob));
                                dialog.dismiss();
                            }))
                            .setSecondaryAction(new OpenItemActionButton("Continue", (dialog, which) -> {
                                dialog.dismiss();
                            }))
                            .create()
                            .show();

                } else if (pEvent.getEvent() == 4) {

                    new OpenItemActionDialog.Builder(this)
                            .setTitle("Printed")
                            .setMessage("Print Completed...")
                            .setPrimaryAction(new OpenItemActionButton("Reprint", (dialog, which) -> {
                                if (OpenItemData.getInstance().currentWorkItem != null) {
                                    OpenItemData.getInstance().currentWorkItem.setTicketPrintedDateTime(new Date());
                                }

                                mDisposables.add(print(pJob));
                                dialog.dismiss();
                            }))
                            .setSecondaryAction(new OpenItemActionButton("Continue", (dialog, which) -> {
                                dialog.dismiss();
                            }))
                            .create()
                            .show();

                }
            }
        }
    }

    protected void playPrinting() {

        // Plays the sound named "printing" through the base class.
        playSound("printing");
    }
    //endregion

    private void updatePersons(String personCountText, String alreadyInAttendanceMessage) {

        // The attendance label is overwritten and made visible only for a non-empty message; the
        // person count is then updated in both cases.
        if (!StringHelper.isNullOrEmpty(alreadyInAttendanceMessage)) {
            tvAlreadyInAttendance = findViewById(R.id.tv_already_captured_count);

            if (tvAlreadyInAttendance != null) {
                tvAlreadyInAttendance.setVisibility(View.VISIBLE);
                tvAlreadyInAttendance.setText(alreadyInAttendanceMessage);
            }
        }

        updatePersons(personCountText);
    }

    private void updatePersons(String personCountText) {
        if (tvPersonCount != null) {
            // A count of exactly "0" hides the label but keeps its space in the layout; any other
            // text, such as "3/5", is shown as given.
            if ("0".equalsIgnoreCase(personCountText)) {
                tvPersonCount.setVisibility(View.INVISIBLE);
            } else {
                tvPersonCount.setText(personCountText);
                tvPersonCount.setVisibility(View.VISIBLE);
            }
        }
    }

    protected OpenItemScanPersonControl addScanPersonControl() {
        // Creates and configures one person row, adds it to the repeater and to arrayOfScanPersons
        // in that order, and returns it. It returns null without adding anything when the repeater
        // or list is missing, so callers must check the result.
        WorkItem wi = OpenItemData.getInstance().currentWorkItem;
        if (lin_persons_repeater == null || arrayOfScanPersons == null) {
            return (null);
        }

        // Add Row Control
        OpenItemScanPersonControl cont = new OpenItemScanPersonControl(lin_persons_repeater.getContext(), null);
        cont.showPhoto = true;
        cont.required = true;
        cont.requirePhotoCaption = true;

        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
            // Photo and identity requirements come from the work item list item; without a work
            // item the row keeps the defaults set above.
            cont.photoRequired = OpenItemData.getInstance().currentWorkItem.workItemListItem.passengerPhotosRequired();
            cont.requirePersonIdentity = OpenItemData.getInstance().currentWorkItem.workItemListItem.passengerPersonIdentifierRequired();
        }

        if (wi != null && wi.workItemListItem != null && wi.workItemListItem.shouldPerformPassengerFacialEnrollment()) {
            cont.setFacialEnrollmentRequired(true);
        }

        // origin must be non-null here, since hasExtra is called on it directly.
        if (origin.hasExtra(EXTRAS_PROPERTY_PLANNED_EVENT) && wi != null && wi.workItemListItem != null &&
                wi.workItemListItem.shouldProcessPlannedEvent()) {
            cont.isAttendee(true);
        }

        // This activity handles both the row's photo button and its scan and description
        // callbacks.
        cont.setOpenItemPhotoControlListener(this);
        cont.setOpenItemScanControlListener(this);

        cont.setBackgroundType(OpenItemInputControl.BackgroundType.NORMAL);
        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
            cont.setTagRequired(OpenItemData.getInstance().currentWorkItem.workItemListItem.assignTags());
        }

        // With passenger facial verification on, exit work items always require verification and
        // disable photo capture on the row; otherwise it is required only when the list item
        // enforces it. The callback verifies only when both the control and the image are present.
        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformPassengerFacialVerification()) {
            if (OpenItemData.getInstance().currentWorkItem.workItemListItem.isExit()) {
                cont.setFacialVerificationRequired(true, (iCtrl, requestCode, img) -> {
                    Log.d("FacialVerification", "Perform Facial Verification");
                    if (img != null && iCtrl != null) {
                        performPerPassengerFacialVerification(iCtrl, img);
                    }
                });
                cont.disablePhotoCapture();
            } else if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldEnforcePassengerFacialVerification()) {
                cont.setFacialVerificationRequired(true, (iCtrl, requestCode, img) -> {
                    Log.d("FacialVerification", "Perform Facial Verification");
                    if (img != null && iCtrl != null) {
                        performPerPassengerFacialVerification(iCtrl, img);
                    }
                });
            }
        }

        // With one PIN per passenger the row requires its own case ID, filled later by
        // requestAdhocPin.
        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.isPinPerPassengerRequired()) {
            cont.setCaseRequired(true);
        }

        lin_persons_repeater.addView(cont);
        arrayOfScanPersons.add(cont);
        return (cont);
    }

    private void performPerPassengerFacialVerification(OpenItemPhotoControl currentControl, Bitmap img) {
        // Converts the captured bitmap to base64 and verifies it with the string overload.
        performPerPassengerFacialVerification(currentControl, PhotoHelper.bitmapToBase64(img));
    }

    private void performPerPassengerFacialVerification(OpenItemPhotoControl currentControl, final String base64Image) {
        // Starts facial verification for one row. Empty images or a null row are ignored. The row
        // is remembered as lastTakePhotoOpenItemControl so onActivityResult's verification branch
        // can update the same row.
        if (!StringHelper.isNullOrEmpty(base64Image) && currentControl != null) {
            lastTakePhotoOpenItemControl = currentControl;
            String attribute = "";

            if (OpenItemData.getInstance().currentWorkItem != null) {
                if (currentControl.getDisplayItem() != null) {
                    attribute = currentControl.getDisplayItem()._id();
                }
                OpenItemData.getInstance().currentWorkItem.addScanItem("FacialVerification", attribute, "Performing Facial Verification", 0, 0);
            }
            String attributes = attribute;
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle("Loading Facial Verification");

            // The hardware scanner is powered off before the facial SDK takes over.
            if (hwScanner != null) {
                hwScanner.powerOff();
            }

            // The camera side defaults to "back" unless the list item names a default facial
            // camera side.
            String verification_facing = "back";

            if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.getDefaultFacialCameraSide())) {

                verification_facing = OpenItemData.getInstance().currentWorkItem.workItemListItem.getDefaultFacialCameraSide();
            }

            // Verification starts 500 ms later on the main looper, using a 0.80 threshold and the
            // value 20 passed to the SDK.
            Handler handler = new Handler(getMainLooper());
            String finalVerification_facing = verification_facing;
            handler.postDelayed(()->{
                _mDisposable.add(OpenItemFacialSDK.Verify(self, base64Image, attributes, 0.80f, 20, finalVerification_facing)
                        .doOnSubscribe(disposable -> {
                            if (dialog != null) {
                                dialog.show();
                            }
                        })
                        .doFinally(() -> {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }).doOnError(throwable -> {
                            // On failure the row's photo is cleared and a
                            // FacialVerificationException message naming the display item's id is
                            // appended to the work item's validation messages; the same handling
                            // appears in the subscriber's error branch.
                            if (currentControl != null && currentControl instanceof OpenItemScanPersonControl) {
                                final OpenItemScanPersonControl scanPersonControl = ((OpenItemScanPersonControl) currentControl);
                                if (currentControl.getDisplayItem() != null) {
                                    final IDisplayItem item = currentControl.getDisplayItem();
                                    if (OpenItemData.getInstance().currentWorkItem != null) {
                                        OpenItemData.getInstance().currentWorkItem.appendValidationMessage("FacialVerificationException: " + item._id() + " - " + throwable.toString() + " ");
                                    }
                                    scanPersonControl.setPhotoBytes(null);
                                }
                            }
                        }).subscribe(() -> {
                        }, throwable -> {
                            if (currentControl != null && currentControl instanceof OpenItemScanPersonControl) {
                                final OpenItemScanPersonControl scanPersonControl = ((OpenItemScanPersonControl) currentControl);
                                if (currentControl.getDisplayItem() != null) {
                                    final IDisplayItem item = currentControl.getDisplayItem();
                                    if (OpenItemData.getInstance().currentWorkItem != null) {
                                        OpenItemData.getInstance().currentWorkItem.appendValidationMessage("FacialVerificationException: " + item._id() + " - " + throwable.toString() + " ");
                                    }
                                    scanPersonControl.setPhotoBytes(null);
                                }
                            }
                        }));
            }, 500);
        }
    }

    @Override
    public void onResume() {
        // Exceptions from the base resume are routed through ExceptionHelper instead of crashing
        // the activity.
        try {
            super.onResume();
        } catch (Exception ex) {

            ExceptionHelper.handleException(self, ex);

        }
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // Reopened on start when missing or closed; the caps are re-evaluated because rows may
            // have changed while the screen was away.
            if (realm == null || realm.isClosed()) {
                realm = Realm.getDefaultInstance();
            }
            updateLimitWarnings();
        } catch (Exception ex) {

            ExceptionHelper.handleException(self, ex);

        }
    }

    @Override
    protected void onStop() {
        // The fingerprint task is killed whenever the activity stops, so no matching runs off
        // screen; startFingerprintTask creates a new one when needed.
        super.onStop();

        abortFingerPrint();
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] rawdata, String strData) {

        // Lets the base class process the barcode first, then decides whether it is a tag or a
        // person.
        try {

            super.BarcodeProcessGeneric(rawdata, strData);

            // When tags are assigned and the barcode matches a checkpoint marked as a tag, it is
            // handled by onTagScanned and not looked up as a person.
            if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.assignTags()) {
                CheckPointContract checkPointContract = RealmHelper.findCheckPointByBarcode(strData);
                if (checkPointContract != null && checkPointContract.isTag()) {
                    onTagScanned(new DataTag(strData));
                    return;
                }
            }
            // The raw bytes are kept for credentialSelected, then the person is resolved
            // asynchronously and handed on with the decoded string as its identifier.
            rawBarcode = rawdata;
            ScanHelper.getPersonFromBarcode(this, rawdata, strData, credentialBase -> this.onCredentialOrPersonIdSelected(strData, credentialBase));

        } catch (Exception ex) {

            ExceptionHelper.handleException(self, ex);

        }
    }

    /**
     * Validates for scanning tag before scanning person
     *
     * @return true if the sequence should stop
     */
    public boolean enforceTagAssignmentSequence() {
        // Only active when the list item assigns tags; it scans every row, logging whether each
        // display item is a photo item. A row with no display item never stops the sequence. A
        // photo item with an image or photo URL and no tag stops it, as does a non-photo item with
        // no tag; a photo item with neither image nor URL does not.
        boolean shouldStop = false;
        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.assignTags()) {
            if (arrayOfScanPersons != null) {
                for (OpenItemScanPersonControl control : arrayOfScanPersons) {
                    IDisplayItem displayItem = control.getDisplayItem();

                    if (displayItem instanceof IPhotoDisplayItem) {
                        Log.d(TAG, "Photo Display Item - has Image " + ((IPhotoDisplayItem) displayItem).getPhotoUrl());
                    } else {
                        Log.d(TAG, "Not Photo Display Item");
                    }

                    try {
                        if (control.getDisplayItem() != null && control.getDisplayItem() instanceof IPhotoDisplayItem && ((((IPhotoDisplayItem) displayItem).hasImage() || !StringHelper.isNullOrEmpty(((IPhotoDisplayItem) displayItem).getPhotoUrl()))) && StringHelper.isNullOrEmpty(control.getTagBarcode())) {
                            shouldStop = true;
                        } else if (control.getDisplayItem() != null && !(control.getDisplayItem() instanceof IPhotoDisplayItem) && StringHelper.isNullOrEmpty(control.getTagBarcode())) {
                            shouldStop = true;
                        }
                    } catch (ClassCastException e) {
                        Log.e(TAG, "IPhotoDisplayItem may produce ClassCastException", e);
                    }
                }
            }
        }
        return shouldStop;
    }

    public boolean enforceFacialEnrollmentSequence() {
        // Same case split as the tag check, but on the row's facial template, and it stops at the
        // first row that lacks one. Active only when passenger facial enrolment is on; rows with
        // no display item never stop it.
        boolean shouldStop = false;
        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformPassengerFacialEnrollment()) {
            for (OpenItemScanPersonControl control : arrayOfScanPersons) {
                IDisplayItem displayItem = control.getDisplayItem();

                if ((control.getDisplayItem() != null && control.getDisplayItem() instanceof IPhotoDisplayItem && ((((IPhotoDisplayItem) displayItem).hasImage() || !StringHelper.isNullOrEmpty(((IPhotoDisplayItem) displayItem).getPhotoUrl())))) && StringHelper.isNullOrEmpty(control.getFacialTemplate())) {
                    shouldStop = true;
                    break;
                } else if (control.getDisplayItem() != null && !(control.getDisplayItem() instanceof IPhotoDisplayItem) && StringHelper.isNullOrEmpty(control.getFacialTemplate())) {
                    shouldStop = true;
                    break;
                }

            }
        }
        return shouldStop;
    }

    @Override
    public void onOpenItemControlPhotoButtonClicked(final OpenItemPhotoControl openItemPhotoControl) {

        try {

            // Only person rows get this handling; other photo controls go to the base class.
            if (openItemPhotoControl instanceof OpenItemScanPersonControl) {

                // Enforce Tag Assignment
                if (enforceSequence()) {
                    DialogHelper.showShortToast(this, "Please first assign a tag.");
                    return;
                }

                // With passenger enrolment on, a row that already shows a selectable name is
                // enrolled directly; otherwise a manual capture dialog asks for the person's
                // details first.
                if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformPassengerFacialEnrollment()) {

                    IDisplayItem item = openItemPhotoControl.getDisplayItem();
                    if (item != null && !StringHelper.isNullOrEmpty(item._displaySelect())) {
                        Log.d(TAG, "Preform Facial Enrollment");
                        preformFacialEnroll(openItemPhotoControl);
                    } else {
                        FragmentManager fm = getSupportFragmentManager();
                        if (fm != null) {
                            final FragmentTransaction ft = fm.beginTransaction();
                            OpenItemPersonManualCaptureDialog personManualCaptureDialog = new OpenItemPersonManualCaptureDialog();
                            personManualCaptureDialog.setPersonManualCaptureListener(credentialBase -> {
                                if (credentialBase != null) {
                                    String personIdentifier = credentialBase.PersonIdentificationNumber;
                                    // The typed identifier is shown on the row before the visitor
                                    // lookup finishes, while an async loader covers the row.
                                    openItemPhotoControl.setValue(personIdentifier);

                                    final OpenItemScanPersonControl control = (OpenItemScanPersonControl) openItemPhotoControl;

                                    mDisposables.add(
                                            VisitorRepository.getVisitor(personIdentifier)
                                                    .doOnSubscribe(disposable -> {
                                                        if(openItemPhotoControl != null){
                                                            ((OpenItemScanPersonControl) openItemPhotoControl).showAsyncLoader();
                                                        }
                                                    })
                                                    .doAfterTerminate(()->{
                                                        if(openItemPhotoControl != null){
                                                            ((OpenItemScanPersonControl) openItemPhotoControl).hideAsyncLoader();
                                                        }
                                                    })
                                                    .doOnError(throwable -> {
                                                        openItemPhotoControl.showPhotoCapture(true);
                                                    })
                                                    .timeout(30000, TimeUnit.MILLISECONDS)
                                                    .subscribe((visitorContract, error) -> {
                                                        // A found visitor is shown as "Adhoc Visitor". A
                                                        // stored facial image removes the enrolment
                                                        // requirement. With one PIN per passenger a PIN is
                                                        // requested; otherwise a visitor without a facial
                                                        // image is enrolled, and one with an image is just
                                                        // revalidated on the row's message queue.
                                                        if(   error == null && openItemPhotoControl != null && visitorContract != null){
                                                            Log.d(TAG, "Visitor: " + visitorContract);
                                                            VisitorContract contract = visitorContract.toVisitorContract();
                                                            contract.VisitorName = "Adhoc Visitor";
                                                            openItemPhotoControl.setDisplayItem(contract);
                                                            openItemPhotoControl.setValue(visitorContract._displaySelect());

                                                            if(visitorContract.hasFacialImage()){
                                                                control.setFacialEnrollmentRequired(false);
                                                            }

                                                            if (OpenItemData.getInstance().currentWorkItem.workItemListItem.isPinPerPassengerRequired() && OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.caseContract != null) {
                                                                Log.d(TAG, "Require Pin Per Passenger");

                                                                requestAdhocPin(control,  personIdentifier, OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$MembershipNumber(), OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CustomerID(), OpenItemData.getInstance().getDeviceUserId(), null );
                                                            }else if(!visitorContract.hasFacialImage()) {
                                                                preformFacialEnroll(openItemPhotoControl);
                                                            }else{
                                                                openItemPhotoControl.post(()->{
                                                                    if(openItemPhotoControl != null)
                                                                        try {
                                                                            openItemPhotoControl.isValid();
                                                                        } catch (Exception ex) {
                                                                            Log.e(TAG, "Error Validating Control", ex);
                                                                        }
                                                                });
                                                            }
                                                        }else{
                                                            // When the lookup fails or finds nothing, a new
                                                            // visitor contract with the typed identifier and the
                                                            // name "Adhoc Visitor" is placed on the row and
                                                            // facial enrolment starts.
                                                            VisitorContract contract = new VisitorContract();
                                                            contract.PersonIdentifier = personIdentifier;
                                                            contract.VisitorName = "Adhoc Visitor";
                                                            if(openItemPhotoControl instanceof OpenItemScanPersonControl){
                                                                openItemPhotoControl.setDisplayItem(contract);
                                                            }
                                                            preformFacialEnroll(openItemPhotoControl);
                                                        }
                                            })
                                    );
                                }
                            });
                            personManualCaptureDialog.show(ft, TAG);
                        }
                    }
                } else if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformPassengerFacialVerification()) {
                    if (openItemPhotoControl instanceof OpenItemScanPersonControl) {
                        OpenItemScanPersonControl control = ((OpenItemScanPersonControl) openItemPhotoControl);
                        if (StringHelper.isNullOrEmpty(control.getFacialTemplate())) {
                            enrollFacial(control, null);
                        } else {
                            // With a facial template the operator chooses between Retry, which
                            // verifies the row against its stored template, and Override, which
                            // enrols the person instead. hideDismiss leaves no third way to close
                            // the dialog.
                            new OpenItemActionDialog.Builder(this)
                                    .setTitle("Override")
                                    .setMessage("Facial Verification Required.")
                                    .hideDismiss()
                                    .setPrimaryAction(new OpenItemActionButton("Retry", (dialog, which) -> {
                                        performPerPassengerFacialVerification(openItemPhotoControl, control.getFacialTemplate());
                                        dialog.dismiss();
                                    }))
                                    .setSecondaryAction(new OpenItemActionButton("Override", (dialog, which) -> {
                                        preformFacialEnroll(openItemPhotoControl);
                                        dialog.dismiss();
                                    }))
                                    .create()
                                    .show();
                        }
                    }
                } else {

                    // Without enrolment or verification, an identity photo is taken directly
                    // unless reason codes exist and identity is enforced or there is no work item;
                    // in that case the operator first picks a reason from the
                    // "ScanDriversLicenseReasonCodes" lookup group.
                    final ArrayList reasons = RealmHelper.findLookupItemsByGroupName("ScanDriversLicenseReasonCodes");
                    if (!reasons.isEmpty() && (OpenItemData.getInstance().currentWorkItem == null || OpenItemData.getInstance().currentWorkItem.workItemListItem.enforcePassengerIdentity())) {

                        DialogHelper.buildListDialogOfDisplayItem("Specify Reason", reasons, android.R.layout.simple_list_item_1, _activity.getContext(), (dialog, which, item) -> {
                            // The chosen reason is appended to the validation messages and
                            // recorded as a scan item before branching on its code.
                            Log.d("ManualIdentity", "REASON: " + ((IDisplayItem) reasons.get(which))._id());

                            if (OpenItemData.getInstance().currentWorkItem != null) {
                                OpenItemData.getInstance().currentWorkItem.appendValidationMessage(((IDisplayItem) reasons.get(which))._display());

                                IDisplayItem selectedItem = (IDisplayItem) reasons.get(which);
                                if (selectedItem != null) {

                                    // Process selection
                                    String itemCode = selectedItem._id();

                                    // Save Selected Item
                                    OpenItemData.getInstance().currentWorkItem.addScanItem("takePhoto", "Selected Reason: " + selectedItem._display() + " - " + itemCode, "ManualIdentity", 0, 0);

                                    // Passport opens the OCR flow when MRZ OCR is available or the
                                    // SDK level is 21 or above; PassportFull needs MRZ OCR and
                                    // presets the full recognition type, which
                                    // takePhotoAfterSelection keeps since it is no longer zero.
                                    if ("Passport".equalsIgnoreCase(itemCode) && (OpenItemData.getInstance().hasPassportMRZOCR() || BuildHelper.getSDKVersion() >= 21)) {

                                        takePhotoAfterSelection(15019, openItemPhotoControl);
                                    } else if ("PassportFull".equalsIgnoreCase(itemCode) && OpenItemData.getInstance().hasPassportMRZOCR()) {

                                        // Passport Full MRZ Reader
                                        OpenItemData.getInstance().currentWorkItem.mrzRequestCode = PassportOCRHelper.OCR_PASSPORT_RECOGNITION_TYPE;
                                        takePhotoAfterSelection(15019, openItemPhotoControl);
                                    } else if (StringHelper.StringsAreEqualIgnoringCaseAndNullAndWhiteSpace("NoIdentification", item) && (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformFacialEnrolment() || OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformFacialReEnrolment())) {
                                        takePhotoAfterSelection(OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_IDENTITY, openItemPhotoControl);
                                    } else if ("asylum".equalsIgnoreCase(itemCode)) {

                                        // takePhotoAfterSelection only opens passport OCR for code
                                        // 15019, so this code ends in an ordinary identity photo.
                                        takePhotoAfterSelection(15028, openItemPhotoControl);
                                    } else if (OpenItemData.getInstance().currentWorkItem.workItemListItem.allowManualIdentityCapture()) {
                                        if ("no-lic".equalsIgnoreCase(itemCode) || "no-scan".equalsIgnoreCase(itemCode) || StringHelper.StringsAreEqualIgnoringCaseAndNullAndWhiteSpace("NoIdentification", item)) {

                                            takePhotoAfterSelection(15025, openItemPhotoControl);
                                        }
                                    } else {
                                        takePhoto(OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_IDENTITY, openItemPhotoControl);
                                    }
                                }
                            }
                        })
                                .setNegativeButton("Cancel", (dialog, which) -> {
                                    dialog.dismiss();
                                })
                                .setCancelable(true)
                                .show();
                    } else {
                        takePhoto(OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_IDENTITY, openItemPhotoControl);
                    }
                }
            } else {
                super.onOpenItemControlPhotoButtonClicked(openItemPhotoControl);
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    public boolean enforceSequence() {
        // Only scan if previous persons have their tag assigned and facial enrollment done
        return enforceTagAssignmentSequence() || enforceFacialEnrollmentSequence();
    }

    private void printTicket(CaseContract contract) {

        // Same ticket as the PIN observer in onCreate, except the barcode is the contract's PIN
        // and a missing customer name is logged and recorded as a scan item instead of just being
        // left out.
        if (mViewModel.shouldPrint() && OpenItemData.getInstance().currentWorkItem != null) {

            String header = OpenItemData.getInstance().getPrincipalID().toUpperCase() + "\n\n";

            if (OpenItemData.getInstance().currentWorkItem.caseContract != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.caseContract._CustomerName()))
                header += OpenItemData.getInstance().currentWorkItem.caseContract._CustomerName();
            else {
                Log.e("Printing", "Customer Name is null");
                OpenItemData.getInstance().currentWorkItem.addScanItem("Printing", "Customer Name is null", "Printing", 0, 0);
            }


            String body = "PIN:" + contract.getPIN() + "\n" + DateHelper.getDefaultDateTimeFormatted(new Date()) + "\n" + contract.realmGet$Comments().replaceAll(" ", "\n") + "\n";

            String footer = StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.Description) ?
                    "" :
                    "\n" + OpenItemData.getInstance().currentWorkItem.workItemListItem.Description.replaceAll("\\.", ".\n").replaceAll(",", ",\n");

            playPrinting();

            OpenItemData.getInstance().currentWorkItem.addScanItem("Printing", OpenItemData.getInstance().getCurrentWorkItemOrEmpty()._caseID, body, 0, 0);

            Print print = new Print(this)
                    .addBarcode(contract.getPIN())
                    .addHeader(header)
                    .addBody(body)
                    .addFooter(footer)
                    .addLogo(OpenItemData.getInstance().getCurrentWorkItemOrEmpty().workItemListItem.getPrintableLogo());

            String model = OpenItemData.getInstance().currentWorkItem.workItemListItem.getPrinterModel();
            String connection = OpenItemData.getInstance().currentWorkItem.workItemListItem.getPrinterConnectionDetails();

            Log.d("Printer", "Model: " + model + " Connection: " + connection);

            try {

                // As in onCreate, no printer from the factory means nothing is printed, and thrown
                // exceptions are only recorded.
                IPrinter printer = PrinterFactory.getPrinter(model, connection);
                if (printer != null) {

                    if (OpenItemData.getInstance().currentWorkItem != null) {
                        OpenItemData.getInstance().currentWorkItem.setTicketPrintedDateTime(new Date());
                    }

                    IPrintJob printJob = new PrintJob(printer, print)
                            .setPrintEventListener(this);
                    mDisposables.add(print(printJob));
                }

            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
        }
    }

    public void requestAdhocPin(final OpenItemScanPersonControl control, String personName, String personContactNumber, String customerID, String deviceOperator, final String barcode) {
        // After onDestroy the container is null, so late callers such as a dialog Retry do
        // nothing.
        if (mDisposables == null) {
            return;
        }

        // A missing customer ID falls back to the work item's case contract. If it is still empty,
        // a scan item, a Crashlytics exception with the work item GUID and a toast are produced;
        // the request below is still issued with that value.
        if (StringHelper.isNullOrEmpty(customerID)) {
            customerID = OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CustomerID();
        }

        if (StringHelper.isNullOrEmpty(customerID)) {

            if (OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.addScanItem("ScanPersonsActivity", "requestAdhocPin", "CustomerID is null or empty", 0, 0);
            }

            String workItemGuid = "";

            if (OpenItemData.getInstance().currentWorkItem != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemGuid.toString())) {
                workItemGuid = OpenItemData.getInstance().currentWorkItem.workItemGuid.toString();
            }

            String message = !StringHelper.isNullOrEmpty(workItemGuid) ? "WorkItemGuid: " + workItemGuid : "";

            Exception ex = new Exception("Can't request adhoc pin when CustomerID is null or empty: " + message);

            Crashlytics.getInstance().recordException(ex);

            try {
                Toast.makeText(this, "Can't request adhoc pin when CustomerID is null or empty",
                        Toast.LENGTH_SHORT)
                        .show();
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        final String finalCustomerID = customerID;
        // The case repository is asked for an "AdhocPedestrian" PIN for this person, with the
        // progress dialog shown while it runs and results delivered on the main thread.
        mDisposables.add(
                new CaseRepository().requestAdhocPin(personName, personContactNumber, finalCustomerID, deviceOperator, "AdhocPedestrian", barcode)
                        .doOnSubscribe(disposable -> {
                            if (mGenerateAdhocPinProgress != null) mGenerateAdhocPinProgress.show();
                        })
                        .doFinally(() -> {
                            if (mGenerateAdhocPinProgress != null) mGenerateAdhocPinProgress.dismiss();
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(caseContract -> {

                            WorkItem wi = OpenItemData.getInstance().currentWorkItem;

                            // On success the case ID goes onto the row, the case joins the work
                            // item, and the work item's case reason is set to the PIN. A ticket is
                            // printed when printing is on, and facial enrolment follows when
                            // passenger enrolment is on.
                            if (caseContract != null && wi != null) {
                                control.addPersonCaseId(caseContract.realmGet$CaseID());

                                OpenItemData.getInstance().currentWorkItem.addCaseContract(caseContract);

                                OpenItemData.getInstance().currentWorkItem.caseContract.realmSet$Reason(caseContract.getPIN());

                                if (mViewModel.shouldPrint()) {
                                    printTicket(caseContract);
                                }

                                if (wi != null && wi.workItemListItem != null && wi.workItemListItem.shouldPerformPassengerFacialEnrollment()) {
                                    control.setFacialEnrollmentRequired(true);
                                    preformFacialEnroll(control);
                                }
                            }
                        }, throwable -> {
                            // On failure, nothing is shown if the activity is finishing; otherwise
                            // the error is recorded and a dialog offers Retry with the same
                            // arguments or Dismiss. The thrown message is used, or a fixed text
                            // when it is empty.
                            if (!UIHelper.isFinishingOrNull(this)) {

                                if (OpenItemData.getInstance().currentWorkItem != null) {
                                    OpenItemData.getInstance().currentWorkItem.addScanItem("ScanPersonsActivity", "[createPassengerAdhocPin](onException)", throwable != null ? throwable.toString() : "Error occurred", 0, 0);
                                }

                                String errorMessage = throwable != null && !StringHelper.isNullOrEmpty(throwable.getMessage())
                                        ? throwable.getMessage()
                                        : "There was an exception Generating a Pin";

                                // Copied into a local so the Retry lambda captures a fixed value.
                                final String personCellNumber = personContactNumber;
                                String cellNumber = personCellNumber;

                                OpenItemActionDialog.Builder builder = new OpenItemActionDialog.Builder(this)
                                        .setTitle("Pin Request Failed")
                                        .setMessage(errorMessage)
                                        .setPrimaryAction(new OpenItemActionButton("Retry", (dialog, which) -> {
                                            requestAdhocPin(control, personName, cellNumber, finalCustomerID, deviceOperator,  barcode);
                                            dialog.dismiss();
                                        }))
                                        .setSecondaryAction(new OpenItemActionButton("Dismiss", (dialog, which) -> {
                                            dialog.dismiss();
                                        }));

                                // When tags are required the failure is treated as a tag error:
                                // the row loses its display item, its tag barcode becomes the "Tag
                                // required" text, its value view is enabled and the dialog shows a
                                // tag image.
                                if (control != null && OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.tagRequired()) {
                                    builder.setMessage("Tag error: " + errorMessage);
                                    control.setDisplayItem(null);
                                    control.setTagBarcode(c_tagRequired);
                                    control.tvValueValid.setEnabled(true);
                                    builder.setDrawable(R.drawable.tag_color);
                                }

                                builder.create().show();

                            }
                        })
        );
    }


    protected void onCredentialOrPersonIdSelected(String personId, CredentialBase credentialBase) {

        // Both sequence checks run before any lookup, each with its own toast, so a scan is
        // dropped while an earlier row is incomplete.
        if (enforceTagAssignmentSequence()) {
            DialogHelper.showShortToast(this, "Please first assign a tag.");
            return;
        }

        if (enforceFacialEnrollmentSequence()) {
            DialogHelper.showShortToast(this, "Please perform facial enrollment.");
            return;
        }

        try {
            // A credential with an identification number may first get fingerprint templates from
            // the stored visitor record, when a visitor register, stored templates and fingerprint
            // verification are all present. It is then looked up as a user: a found user goes to
            // userSelected, otherwise the credential goes to credentialSelected.
            if (credentialBase != null && !StringHelper.isNullOrEmpty(credentialBase.PersonIdentificationNumber)) {

                if (OpenItemData.getInstance().hasVisitorRegister() && OpenItemData.getInstance().hasFingerPrintTemplates() && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformFingerprintVerification()) {

                    VisitorRealmContract visitorRealmContract = RealmHelper.findVisitorByPersonIdentifier(credentialBase.PersonIdentificationNumber, null);
                    if (visitorRealmContract != null) {
                        try {
                            credentialBase.addFingerPrintTemplates(visitorRealmContract.getFingerTemplatesBytes());
                        } catch (Exception e) {
                            ExceptionHelper.handleException(_activity, e);
                        }
                    }
                }

                RealmHelper.findUserByUserGuidOrUserNameOrPersonIdentifierWithCallBack(self, credentialBase.PersonIdentificationNumber,
                        user -> {
                            if (user != null) {
                                if (credentialBase != null && !StringHelper.isNullOrEmpty(credentialBase.PersonIdentificationNumber)) {
                                    userSelected(user);
                                }
                            } else if (credentialBase != null) {
                                credentialSelected(credentialBase);
                            }
                        });

            } else if (credentialBase == null && OpenItemData.getInstance().currentWorkItem.workItemListItem.allowScanningUserNames() && !StringHelper.isNullOrEmpty(personId) && personId.length() > 5 && personId.length() <= 650) {
                RealmHelper.findUserByUserGuidOrUserNameOrPersonIdentifierWithCallBack(self, personId, this::userSelected);
            } else if (OpenItemData.getInstance().currentWorkItem.workItemListItem.allowScanningUserNames() && credentialBase != null) {
                RealmHelper.findUserByUserGuidOrUserNameOrPersonIdentifierWithCallBack(this, credentialBase._id(), user -> {
                    if (user != null) {
                        userSelected(user);
                    } else {
                        DialogHelper.showShortToast(this, "User not found");
                    }
                });

            }

        } catch (Exception ex) {
            ExceptionHelper.handleException(self, ex);
        }
    }

    protected void visitorSelected(final VisitorRealmContract visitor) {
        // Fills the first row that is empty, has no id, or already holds this visitor's id, and is
        // not yet valid; a valid row with the same visitor is passed over. At most one row is
        // changed.
        if (visitor == null) {
            return;
        }

        for (final OpenItemScanPersonControl ctrl : arrayOfScanPersons) {
            if (ctrl == null) {
                continue;
            }

            final IDisplayItem displayItem = ctrl.getDisplayItem();
            if (displayItem == null || StringHelper.isNullOrEmpty(displayItem._id()) ||
                    (!StringHelper.isNullOrEmpty(displayItem._id()) && StringHelper.StringsAreEqualIgnoringCaseAndNull(displayItem._id(), visitor._id())) ||
                    (!StringHelper.isNullOrEmpty(displayItem._id()) && visitor._id().equalsIgnoreCase(displayItem._id()))) {
                if (!ctrl.isValid()) {
                    // The row is updated on the main thread. A stored facial image with passenger
                    // verification on starts verification and marks the row as requiring it, with
                    // no photo callback.
                    new Handler(Looper.getMainLooper()).post(() -> {

                        ctrl.setDisplayItem(visitor);
                        if (visitor != null) {
                            if (!StringHelper.isNullOrEmpty(visitor.realmGet$FacialImage()) && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformPassengerFacialVerification()) {
                                performPerPassengerFacialVerification(ctrl, visitor.realmGet$FacialImage());
                                ctrl.setFacialVerificationRequired(true, null);
                            }
                        }
                    });
                    break;
                }
            }
        }
    }

    protected void userSelected(UserContract user) {
        userSelected(user, null);
    }

    protected void userSelected(UserContract user, final String tagBarcode) {
        // Does nothing without a user or a current work item.
        if (user == null || OpenItemData.getInstance().currentWorkItem == null) {
            return;
        }
        final WorkItem wi = OpenItemData.getInstance().currentWorkItem;
        final Intent intent = getIntent();
        // Planned-event mode needs planned persons on the case, the list item's planned-event
        // setting and the planned-event extra on the intent.
        boolean plannedEvent = wi != null && wi.caseContract != null &&
                wi.caseContract.PlannedEventPersons != null &&
                !wi.caseContract.PlannedEventPersons.isEmpty() &&
                wi.workItemListItem.shouldProcessPlannedEvent() &&
                intent.hasExtra(EXTRAS_PROPERTY_PLANNED_EVENT);
        for (final OpenItemScanPersonControl ctrl : arrayOfScanPersons) {
            if (ctrl == null) {
                continue;
            }
            final IDisplayItem displayItem = ctrl.getDisplayItem();
            // A row qualifies when it is empty, has no id, or its id equals the user's id or
            // person identifier, and it is not already valid. The loop stops at the first row that
            // qualifies.
            if (ctrl.getDisplayItem() == null || StringHelper.isNullOrEmpty(ctrl.getDisplayItem()._id()) ||
                    (!StringHelper.isNullOrEmpty(ctrl.getDisplayItem()._id()) && StringHelper.StringsAreEqualIgnoringCaseAndNull(ctrl.getDisplayItem()._id(), user._id())) ||
                    (!StringHelper.isNullOrEmpty(ctrl.getDisplayItem()._id()) && user.isEqualsToPersonIdentifier(ctrl.getDisplayItem()._id()))) {
                if (!ctrl.isValid()) {

                    if(wi != null) {
                        // The row requires a fingerprint only when the list item validates
                        // fingerprints and the user has stored prints.
                        ctrl.setFingerprintRequired(OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint() && user != null && user.hasFingerprints());
                    }

                    // An attendee row without an attended time is marked present now, and when its
                    // item is a planned person the server is told too, which also refreshes the
                    // counts.
                    if(plannedEvent && ctrl.getDateTimeAttended() == null) {

                        ctrl.markAsPresent(new Date());
                        if(wi.caseContract != null && displayItem != null && displayItem instanceof PlannedEventPersonContract) {
                            final PlannedEventPersonContract item = ((PlannedEventPersonContract)displayItem);
                            Log.d("PlannedEvent", "Setting Attendee DateTime: " + item.PersonGuid);
                            markAsPresent(wi.caseContract.realmGet$CaseID(), item.PersonGuid);
                        }
                    }
                    new Handler(Looper.getMainLooper()).post(() -> {

                        // A blocked access event for the user replaces the user as the row's
                        // display item after being handled; the limit colours are refreshed in
                        // both cases.
                        AccessEventContract userContract = RealmHelper.findBlockedAccessEvent(user._id());

                        if (userContract == null) {
                            ctrl.setDisplayItem(user);
                            updateLimitWarnings();
                        } else {
                            handleBlockedAccessEventContract(userContract);
                            ctrl.setDisplayItem(userContract);
                            updateLimitWarnings();
                        }

                        // With one PIN per passenger the PIN request uses the user's display name
                        // and contact number, falling back to the case's membership number. When
                        // tags are assigned and no tag came with this call, nothing is requested
                        // here; onTagScanned requests it once the tag is scanned.
                        if (wi.workItemListItem.isPinPerPassengerRequired() && user != null && wi != null && wi.caseContract != null) {
                            Log.d(TAG, "Require Pin Per Passenger");
                            String displayName = user._display();

                            String cellNumber = user.realmGet$ContactTel();
                            if (StringHelper.isNullOrEmpty(cellNumber)) {
                                cellNumber = wi.caseContract.realmGet$MembershipNumber();
                            }
                            if (OpenItemData.getInstance().currentWorkItem.workItemListItem.assignTags() && StringHelper.isNullOrEmpty(tagBarcode)) {
                                return;
                            }
                            requestAdhocPin(ctrl, displayName, cellNumber, wi.caseContract.realmGet$CustomerID(), OpenItemData.getInstance().getDeviceUserId(), tagBarcode);
                        }else if(wi.workItemListItem.shouldPerformPassengerFacialEnrollment()){
                            preformFacialEnroll(ctrl);
                        }
                    });
                    break;
                }
            }
        }


        // Every stored template of the user is added with an id of the user id, an underscore and
        // its index, whether or not a row was filled. Example: user "U1" with two templates adds
        // "U1_0" and "U1_1"; onFingerprintScanned cuts the suffix to find the row again.
        int fingerCount = 0;
        for (byte[] fingerprintTemplate : user.getFingerTemplates()) {
            final FingerprintTemplate template = new FingerprintTemplate(user._id()+ "_" + fingerCount, fingerprintTemplate, FingerType.UNKNOWN_FINGER, FingerTemplateType.Morpho_PkCompV2);
            fingers.add(template);
            fingerCount++;
        }

        startFingerprintTask();
    }

    protected void startFingerprintTask() {
        // Runs only when the list item validates fingerprints. The previous task is always killed
        // first, and a new matching task is started on the thread pool only with at least one
        // template and a hardware scanner. Errors are handled silently.
        try {
            if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint()) {
                abortFingerPrint();
                if (fingers != null && !fingers.isEmpty() && hwScanner != null) {
                    sfpTask = new ScanFingerprintTask(
                            hwScanner.fingerprintScanner,
                            this,
                            ScanFingerprintTaskAction.MATCH,
                            fingers.toFingerPrintTemplateArray(),
                            this,
                            FingerTemplateType.Morpho_PkCompV2);
                    sfpTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        } catch (Exception ex) {
            ExceptionHelper.handleExceptionSilent(getContext(), ex);
        }
    }

    protected void handleBlockedVisitorContract(VisitorContract visitor) {
        // Acts only when Blocked is true: it plays the blocked and alarm sounds, marks the work
        // item's visitor as blocked, and stores the visitor, the "blocked" validity and a
        // "BLOCKED!" message followed by the visitor's comments in the work item's additional
        // data.
        if (visitor.Blocked != null && visitor.Blocked) {

            playBlocked();
            playAlarm();
            OpenItemData.getInstance().currentWorkItem.isVisitorBlocked = true;
            OpenItemData.getInstance().currentWorkItem.appendAdditionalData("blockedVisitorContract", visitor);
            OpenItemData.getInstance().currentWorkItem.appendAdditionalData("valid", "blocked");
            String message = "BLOCKED!\n" + visitor.Comments + "\n";
            OpenItemData.getInstance().currentWorkItem.appendAdditionalData("validationMessage", message);
        }

    }

    protected void credentialSelected(CredentialBase credentialBase) {
        credentialSelected(credentialBase, null);
    }

    protected void credentialSelected(final CredentialBase credentialBase, final String tagBarcode) {

        try {

            // Handle Credential Base Object
            if (credentialBase != null && !StringHelper.isNullOrEmpty(credentialBase.PersonIdentificationNumber)) {

                boolean continueWithNormalCredentialBase = true;

                // When extra passengers are not allowed, the identifier must exactly equal the id
                // of a row's display item, case included; otherwise an "Invalid Person" dialog
                // with the credential's photo is shown and the credential is not added.
                if (credentialBase != null && !StringHelper.isNullOrEmpty(credentialBase.PersonIdentificationNumber) && OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null && !OpenItemData.getInstance().currentWorkItem.workItemListItem.allowAddingExtraPassengers()) {
                    boolean isOnPlannedEventList = false;
                    for (OpenItemScanPersonControl control : arrayOfScanPersons) {
                        // Rows without a display item are skipped.
                        if (control.getDisplayItem() != null && credentialBase.PersonIdentificationNumber.equals(control.getDisplayItem()._id())) {
                            isOnPlannedEventList = true;
                        }
                    }

                    if (!isOnPlannedEventList) {

                        continueWithNormalCredentialBase = false;

                        if (!UIHelper.isFinishingOrNull(this)) {
                            new OpenItemActionDialog.Builder(this)
                                    .setTitle("Invalid Person")
                                    .setMessage("Person has not been approved\n\n" + credentialBase._displaySelect())
                                    .setDrawable(credentialBase.getPhotoUrl())
                                    .setPrimaryAction(new OpenItemActionButton("Ok", (dialog, which) -> {
                                        dialog.dismiss();
                                    }))
                                    .create()
                                    .show();
                        }
                    }
                }


                if (continueWithNormalCredentialBase) {
                    boolean continueAddingCredential = true;

                    // When passenger photos are required, the planned row whose person identifier
                    // equals the credential's is checked first. If that row needs a photo and the
                    // planned person has no facial template photo, the credential is not added yet
                    // and the photo step runs instead.
                    if (OpenItemData.getInstance().currentWorkItem.workItemListItem.passengerPhotosRequired()) {

                        for (OpenItemScanPersonControl control : arrayOfScanPersons) {
                            if (control != null) {
                                IDisplayItem displayItem = control.getDisplayItem();
                                if (displayItem instanceof PlannedEventPersonContract) {

                                    PlannedEventPersonContract item = (PlannedEventPersonContract) displayItem;

                                    if (credentialBase != null && item != null && !StringHelper.isNullOrEmpty(credentialBase.PersonIdentificationNumber) && !StringHelper.isNullOrEmpty(item.PersonIdentifier) && credentialBase.PersonIdentificationNumber.equals(item.PersonIdentifier)) {

                                        if (control.photoRequired && StringHelper.isNullOrEmpty(item.FacialTemplatePhotoGuid)) {
                                            // Do photo taking here
                                            continueAddingCredential = false;

                                            // A driver's licence, a list item that accepts South
                                            // African licence photos and stored raw barcode bytes
                                            // lead to an online photo fetch. When a bitmap arrives
                                            // it is put on the credential and the row, the photo
                                            // is marked taken, the row is disabled and the
                                            // attendee is marked present. Otherwise facial
                                            // enrolment is requested.
                                            if (credentialBase != null && credentialBase.isDriversLicense() && OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.acceptSouthAfricanDriversLicensePhoto() && rawBarcode != null) {

                                                ScanHelper.OnlineSADLFacialImage(this, rawBarcode, onBitMap -> {
                                                    if (onBitMap != null) {
                                                        credentialBase.setImage(onBitMap);
                                                        control.setPhotoBytes(onBitMap);
                                                        control.setPhotoTaken(true);
                                                        control.setEnabled(false);
                                                        if(OpenItemData.getInstance().currentWorkItem.caseContract != null && item != null) {
                                                            markAsPresent(OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CaseID(),  item.PersonGuid);

                                                        }
                                                    }
                                                });
                                            } else {
                                                enrollFacial(control, credentialBase);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (continueAddingCredential) {
                        // Fills the first row that is empty, has no id, or holds the same
                        // identifier ignoring case, and is not yet valid. A row reached first that
                        // holds this identifier but is already valid ends the loop with "Already
                        // Scanned" instead.
                        for (final OpenItemScanPersonControl ctrl : arrayOfScanPersons) {

                            if ((ctrl.getDisplayItem() == null || StringHelper.isNullOrEmpty(ctrl.getDisplayItem()._id()) ||
                                    (!StringHelper.isNullOrEmpty(ctrl.getDisplayItem()._id()) && StringHelper.StringsAreEqualIgnoringCaseAndNull(ctrl.getDisplayItem()._id(), credentialBase.PersonIdentificationNumber))) && !ctrl.isValid()) {
                                // The blocked-event and already-in-attendance lookups run before
                                // the row changes. A person already recorded for this access event
                                // is remembered, so updateLimitWarnings skips them, and an alert
                                // is shown, but the row is still filled.
                                AccessEventContract contract = RealmHelper.findBlockedAccessEvent(credentialBase.PersonIdentificationNumber);
                                SecurityCheckVisitorContract capturedVisitor = RealmHelper.findSecurityCheckVisitorContract(accessEventGuid, credentialBase.PersonIdentificationNumber);

                                if (capturedVisitor != null) {
                                    personIdentifiersAlreadyCaptured.add(capturedVisitor.realmGet$PersonIdentifier());
                                    playAlreadyInAttendance();
                                    DialogHelper.showAlertDialog(self, "Visitor Already In Attendance", credentialBase._displaySelect());
                                }

                                WorkItem wi = OpenItemData.getInstance().currentWorkItem;
                                final Intent intent = getIntent();
                                boolean plannedEvent = wi != null && wi.caseContract != null &&
                                        wi.caseContract.PlannedEventPersons != null &&
                                        !wi.caseContract.PlannedEventPersons.isEmpty() &&
                                        wi.workItemListItem.shouldProcessPlannedEvent() &&
                                        intent.hasExtra(EXTRAS_PROPERTY_PLANNED_EVENT);


                                IDisplayItem displayItem = ctrl.getDisplayItem();
                                if (plannedEvent && ctrl.getDateTimeAttended() == null) {
                                    ctrl.markAsPresent(new Date());
                                    if (wi.caseContract != null && displayItem != null && displayItem instanceof PlannedEventPersonContract) {
                                        PlannedEventPersonContract item = ((PlannedEventPersonContract) displayItem);
                                        Log.d("PlannedEvent", "Setting Attendee DateTime: " + item.PersonGuid);
                                        markAsPresent(wi.caseContract.realmGet$CaseID(),  item.PersonGuid);
                                    }
                                }

                                if(OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
                                    // A fingerprint is required only when the list item validates
                                    // fingerprints and the credential carries prints; a template
                                    // built from the credential is added for matching.
                                    ctrl.setFingerprintRequired(OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint() && credentialBase != null && credentialBase.Fingerprints != null && !credentialBase.Fingerprints.isEmpty());
                                }


                                FingerprintTemplate template = credentialBase.toFingerprintTemplate();
                                if (template != null) {

                                    if (fingers == null) {
                                        fingers = new FingerprintTemplateArray();
                                    }
                                    fingers.add(template);
                                }

                                // The row is updated on the main thread. An unblocked person gets
                                // the credential as display item and then a visitor lookup: a
                                // visitor with a name or facial image is checked for blocking,
                                // attached to the row and stored; otherwise the credential itself
                                // is stored.
                                new Handler(Looper.getMainLooper()).post(() -> {


                                    if (contract == null) {
                                        ctrl.setDisplayItem(credentialBase);
                                        updateLimitWarnings();
                                        api.getVisitor( credentialBase.PersonIdentificationNumber,(success, message, visitor)->{
                                            try {
                                                if (success && visitor != null && (!StringHelper.isNullOrEmpty(visitor.VisitorName) ||
                                                        !StringHelper.isNullOrEmpty(visitor.FacialImage))) {
                                                    handleBlockedVisitorContract(visitor);
                                                    ctrl.setVisitorContract(visitor);
                                                    addVisitorContract(visitor);
                                                } else {
                                                    addCredentialBase(credentialBase);
                                                }
                                            }catch(Exception ex){
                                                ExceptionHelper.handleException(self, "Error in GotVisitor", ex);
                                            }
                                        });
                                    } else {
                                        handleBlockedAccessEventContract(contract);
                                        ctrl.setDisplayItem(contract);
                                        updateLimitWarnings();
                                    }


                                    // The PIN request uses the display name, or the first names
                                    // and last name when it is empty, trimmed, and the contact
                                    // number with the case's membership number as fallback.
                                    // Without a tag it is deferred when tags are assigned.
                                    if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.caseContract != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.isPinPerPassengerRequired()) {
                                        Log.d(TAG, "Require Pin Per Passenger");
                                        String displayName = credentialBase.DisplayName;
                                        if (StringHelper.isNullOrEmpty(displayName)) {
                                            displayName = credentialBase.FirstNames + " " + credentialBase.LastName;
                                        }
                                        if (!StringHelper.isNullOrEmpty(displayName)) {
                                            displayName = displayName.trim();
                                        }

                                        String cellNumber = credentialBase.ContactNumber;
                                        if (StringHelper.isNullOrEmpty(cellNumber) && wi != null) {
                                            cellNumber = wi.caseContract.realmGet$MembershipNumber();
                                        }
                                        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.assignTags() && StringHelper.isNullOrEmpty(tagBarcode)) {
                                            Log.i(TAG, "credentialSelected: TagBarcode is null or empty");
                                        } else {

                                            if(wi != null) {
                                                requestAdhocPin(ctrl, displayName, cellNumber, wi.caseContract.realmGet$CustomerID(), OpenItemData.getInstance().getDeviceUserId(), tagBarcode);
                                            }else{
                                                requestAdhocPin(ctrl, displayName, cellNumber, OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CustomerID(), OpenItemData.getInstance().getDeviceUserId(), tagBarcode);
                                            }
                                        }
                                    } else if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformPassengerFacialEnrollment()) {
                                        preformFacialEnroll(ctrl);
                                    }
                                });

                                continueAddingCredential = false;
                                break;

                            } else {
                                if (ctrl != null && ctrl.getDisplayItem() != null && credentialBase != null && !StringHelper.isNullOrEmpty(credentialBase.PersonIdentificationNumber) && StringHelper.StringsAreEqualIgnoringCaseAndNull(credentialBase.PersonIdentificationNumber, ctrl.getDisplayItem()._id())) {
                                    DialogHelper.showAlertDialog(self, "Already Scanned", credentialBase._displaySelect());
                                    continueAddingCredential = false;
                                    break;
                                }
                            }
                        }

                        // No row took the credential, so add a new row for it
                        if (continueAddingCredential && OpenItemData.getInstance().currentWorkItem.workItemListItem.allowAddingExtraPassengers()) {
                            numberOfPersons += 1;
                            addScanPersonControl();
                            credentialSelected(credentialBase);
                        }

                    }
                }

                // Runs for every credential with an identification number, whichever branch above
                // was taken.
                startFingerprintTask();
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(self, ex);
        }
    }

    protected void printTicket(String pin) {
        // Force Print Pedestrian if Hardware Scanner Available
        if (hwScanner != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.adhocCaseId) && ScanHelper.canPrint()) {
            DialogHelper.showShortToast(this, "Printing Ticket");

            String print = OpenItemData.getInstance().getPrincipalID().toUpperCase() + "\n" +
                    "\n                      PIN:" + OpenItemData.getInstance().currentWorkItem.PIN +
                    "\n" + DateHelper.getDefaultDateTimeFormatted(new Date()) +
                    "\n" + pin.replaceAll(" ", "\n") +
                    "\n\n";

                    // The description is split after full stops and commas, as in the other
                    // tickets.
                    if(!StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.Description)){
                        print += "\n" + OpenItemData.getInstance().currentWorkItem.workItemListItem.Description.replaceAll("\\.", ".\n").replaceAll(",", ",\n");
                    }

            OpenItemData.getInstance().currentWorkItem.addScanItem("Printing", OpenItemData.getInstance().currentWorkItem.adhocCaseId, print, 0, 0);

            // Printed through the hardware scanner, then a dialog shows the same text; "Print
            // again" sends the identical text once more.
            hwScanner.printToPrinter(print);

            final String fPrintString = print;

            DialogHelper.showConfirmDialog(this,
                    "Printing",
                    print,
                    "Print again", // Yes
                    "Dismiss", // No
                    new DialogHelper.yesNoDialogListener() {
                        @Override
                        public void yesButtonClicked() {
                            DialogHelper.showShortToast(self, "Printing...");
                            hwScanner.printToPrinter(fPrintString);
                        }

                        @Override
                        public void noButtonClicked() {

                        }
                    });
        }
    }

    @Override
    public void onOpenItemScanControlScanClicked(OpenItemScanControl openItemScanControl) {

        // Attendee rows do not open the scanner from their scan icon; other rows start the scanner
        // with the drivers request code.
        if (openItemScanControl instanceof OpenItemScanPersonControl && ((OpenItemScanPersonControl) openItemScanControl).isAttendee) {
            ImageView ivScan = openItemScanControl.findViewById(R.id.iv_scan);
            ivScan.getDrawable();
        } else {
            startScannerWithRequestCode(OpenItemSDK.REQUEST_CODE_SCAN_DRIVERS);
        }
    }

    @Override
    public void onOpenItemInputControlValidClick(OpenItemInputControl oiControl, View view) {

        // The clicked view is cast to a TextView, so this listener expects to be attached to text
        // views only.
        final TextView tv = (TextView) view;
        showTagInfoAlert(tv);
    }

    @Override
    public void onOpenItemInputControlValueChanged(OpenItemInputControl oiControl, Object value, boolean typed) {

    }

    protected void addCredentialBase(CredentialBase credentialBase) {
        // Stores a credential as a security-check visitor only while access events are active. The
        // record is built for accessEventGuid, then given the current access event's GUID when a
        // contract exists.
        if (OpenItemData.getInstance().hasAccessEvents()) {
            if (credentialBase != null) {
                SecurityCheckVisitorContract securityCheckVisitorContract = credentialBase.toSecurityCheckVisitorContract(accessEventGuid);
                AccessEventContract accessEventContract = OpenItemData.getInstance().getAccessEventContract();
                if (accessEventContract == null) {
                    Log.i(TAG, "addCredentialBase:  accessEventContract is null");
                } else {
                    securityCheckVisitorContract.realmSet$AccessEventGuid(accessEventContract.realmGet$AccessEventGuid());
                }
                addSecurityCheckVisitorContract(securityCheckVisitorContract);
            }
        }
    }

    protected void addVisitorContract(VisitorContract visitor) {
        // Same as addCredentialBase, but the record is built from a visitor contract.
        if (OpenItemData.getInstance().hasAccessEvents()) {
            if (visitor != null) {
                SecurityCheckVisitorContract securityCheckVisitorContract = visitor.toSecurityCheckVisitorContract(accessEventGuid);
                AccessEventContract accessEventContract = OpenItemData.getInstance().getAccessEventContract();
                if (accessEventContract == null) {
                    Log.i(TAG, "addVisitorContract: accessEventContract is null");

                } else {
                    securityCheckVisitorContract.realmSet$AccessEventGuid(accessEventContract.realmGet$AccessEventGuid());
                }

                addSecurityCheckVisitorContract(securityCheckVisitorContract);
            }
        }
    }

    protected void addSecurityCheckVisitorContract(SecurityCheckVisitorContract scvc) {

        try {
            // Needs the activity's Realm to be open, which onCreate and onStart ensure.
            // copyToRealmOrUpdate inserts or replaces by primary key, so storing a person twice
            // updates one record. The toast shows the new distinct guest count.
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(scvc);
            realm.commitTransaction();
            DialogHelper.showShortToast(this, "Guest Count : "+ RealmHelper.getDistinctVisitorCountForAccessEventGuid(accessEventGuid));
        } catch (Exception ex) {

            ExceptionHelper.handleException(self, ex);
        }
    }

    @Override
    protected void commitWorkItem() {
        // Builds one security-check record per row and then hands the work item to the base class.
        // Example: in planned-event mode with four rows, three with display text and two attended,
        // three records are written and numberOfPassengers becomes 2.
        try {
            if (OpenItemData.getInstance().currentWorkItem != null) {
                IDisplayItem displayItem;
                ArrayList<SecurityCheckVisitorContract> passengers = new ArrayList<>();
                for (final OpenItemScanPersonControl ctrl : arrayOfScanPersons) {

                    VisitorContract visitorContract = ctrl.getVisitorContract();
                    SecurityCheckVisitorContract pedestrianSecurityCheckVisitorContract = new SecurityCheckVisitorContract();
                    // A row with an attached visitor contract starts from that contract's record;
                    // other rows start from an empty record.
                    if (visitorContract != null) {
                        pedestrianSecurityCheckVisitorContract = visitorContract.toSecurityCheckVisitorContract(accessEventGuid);
                    }

                    displayItem = ctrl.getDisplayItem();
                    Log.d(TAG, "1." + displayItem);

                    // Rows with no display item or empty display text produce no record and are
                    // not counted as passengers.
                    if (ctrl.getDisplayItem() == null || StringHelper.isNullOrEmpty(ctrl.getDisplayItem()._display())) {
                        // failed to pick up _display for current row
                    } else {
                        Log.d(TAG, "2." + ctrl.getDisplayItem()._display());
                        // The identifier and document type depend on the display item's class:
                        // users get "OIUSER", access events "OIACCESSEVENT" plus their blocked and
                        // undesired flags, credentials keep their own document type, and visitors
                        // get "OIVISITOR".
                        if (ctrl.getDisplayItem() instanceof UserContract) {

                            pedestrianSecurityCheckVisitorContract.realmSet$PersonIdentifier(((UserContract) ctrl.getDisplayItem()).realmGet$PersonIdentifier());
                            pedestrianSecurityCheckVisitorContract.realmSet$DocumentType("OIUSER");

                        } else if (ctrl.getDisplayItem() instanceof AccessEventContract) {
                            pedestrianSecurityCheckVisitorContract.realmSet$PersonIdentifier(((AccessEventContract) ctrl.getDisplayItem()).realmGet$PersonIdentifier());
                            pedestrianSecurityCheckVisitorContract.realmSet$Blocked(((AccessEventContract) ctrl.getDisplayItem()).realmGet$Blocked());
                            pedestrianSecurityCheckVisitorContract.realmSet$Undesired(((AccessEventContract) ctrl.getDisplayItem()).realmGet$Undesired());
                            pedestrianSecurityCheckVisitorContract.realmSet$DocumentType("OIACCESSEVENT");

                        } else if (ctrl.getDisplayItem() instanceof CredentialBase) {
                            pedestrianSecurityCheckVisitorContract.realmSet$PersonIdentifier(((CredentialBase) ctrl.getDisplayItem()).PersonIdentificationNumber);
                            pedestrianSecurityCheckVisitorContract.realmSet$DocumentType(((CredentialBase) ctrl.getDisplayItem()).DocumentType);
                        } else if (ctrl.getDisplayItem() instanceof VisitorContract) {
                            pedestrianSecurityCheckVisitorContract.realmSet$PersonIdentifier(((VisitorContract) ctrl.getDisplayItem()).PersonIdentifier);
                            pedestrianSecurityCheckVisitorContract.realmSet$DocumentType("OIVISITOR");
                        }


                        // A record still without an identifier gets a random UUID, so it can be
                        // stored under a key of its own.
                        if (StringHelper.isNullOrEmpty(pedestrianSecurityCheckVisitorContract.realmGet$PersonIdentifier())) {
                            pedestrianSecurityCheckVisitorContract.realmSet$PersonIdentifier(UUID.randomUUID().toString());
                        }


                        pedestrianSecurityCheckVisitorContract.realmSet$VisitorName(ctrl.getDisplayItem()._displaySelect());
                        // The facial image is stored only when the row's photo was actually taken;
                        // otherwise it is cleared.
                        if (ctrl.getPhotoTaken()) {
                            pedestrianSecurityCheckVisitorContract.realmSet$FacialImage(ctrl.getPhotoBase64Image());
                        } else {
                            pedestrianSecurityCheckVisitorContract.realmSet$FacialImage(null);
                        }


                        boolean isPlannedEvent = ctrl.getDisplayItem() instanceof PlannedEventPersonContract;
                        Log.d("PlannedEvent", "isPlanned Event: " + isPlannedEvent);

                        if(ctrl instanceof OpenItemScanPersonControl) {
                            Date dateTimeAttended = ctrl.getDateTimeAttended();
                            Log.d("PlannedEvent", "Attended: " + dateTimeAttended);

                            if (dateTimeAttended != null) {
                                pedestrianSecurityCheckVisitorContract.realmSet$DateTimeAttended(DateHelper.serializeDate(dateTimeAttended));
                            }
                        }

                        // A row with a facial template is flagged as enrolment when passenger
                        // enrolment is on; otherwise, with verification on, it is flagged as
                        // verification and carries the row's facial result.
                        if (!StringHelper.isNullOrEmpty(ctrl.getFacialTemplate())) {
                            if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformPassengerFacialEnrollment()) {
                                pedestrianSecurityCheckVisitorContract.realmSet$FacialEnrollment(true);
                            } else if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformPassengerFacialVerification()) {
                                pedestrianSecurityCheckVisitorContract.realmSet$FacialVerification(true);
                                if(ctrl instanceof OpenItemScanPersonControl){
                                    pedestrianSecurityCheckVisitorContract.FacialResult = ctrl.getFacialRecognitionResult();
                                }
                            }
                        }

                        // The row's tag barcode is used only when the record has no tag from the
                        // visitor contract.
                        if(StringHelper.isNullOrEmpty(pedestrianSecurityCheckVisitorContract.realmGet$TagBarcode())) {
                            pedestrianSecurityCheckVisitorContract.realmSet$TagBarcode( ctrl.getTagBarcode());
                        }

                        if (!StringHelper.isNullOrEmpty(ctrl.getCaseId())) {
                            pedestrianSecurityCheckVisitorContract.realmSet$CaseId(ctrl.getCaseId());
                        }


                        Intent intent = getIntent();
                        // With the planned-event extra only attended rows join the passenger list;
                        // without it every recorded row does. Each record is written to Realm in
                        // both cases.
                        if (intent != null && intent.hasExtra(EXTRAS_PROPERTY_PLANNED_EVENT)) {

                            if(ctrl instanceof OpenItemScanPersonControl) {

                                if (ctrl.getDateTimeAttended() != null) {
                                    passengers.add(pedestrianSecurityCheckVisitorContract);
                                }
                            }
                        }else{
                            passengers.add(pedestrianSecurityCheckVisitorContract);
                        }

                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(pedestrianSecurityCheckVisitorContract);
                        realm.commitTransaction();
                    }
                }

                stopPlayingSound();

                // The passenger list and its size are set on the work item before the base class
                // commits it.
                OpenItemData.getInstance().currentWorkItem.passengers = passengers;
                OpenItemData.getInstance().currentWorkItem.numberOfPassengers = passengers.size();
                super.commitWorkItem();

            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(self, ex);
        }
    }

    private void updateLimitWarnings() {
        // Colours the rows by the running guest total and plays a warning or limit sound. Example:
        // 98 already captured, soft and hard cap 100, three counted rows get totals 98, 99 and
        // 100, so NORMAL, NORMAL and ERROR; if two of them have display items capturedSoFar is
        // 100, which is within the soft cap and only logged.
        try {
            if (tvAlreadyInAttendance != null) {
                String attendance = "Already in attendance: " + alreadyCaptured;
                tvAlreadyInAttendance.setText(attendance);
            }

            capturedSoFar = alreadyCaptured;

            // Rows whose visitor is already recorded for this access event are skipped and do not
            // advance the index.
            Stream.of(arrayOfScanPersons)
                    .filterNot( oiControl-> oiControl.getVisitorContract() != null && personIdentifiersAlreadyCaptured.contains(oiControl.getVisitorContract().PersonIdentifier))
                    .forEachIndexed((i, oiControl) -> {
                        final long visitorTotal = i + alreadyCaptured;
                        if (visitorTotal < softLimit) {
                            oiControl.setBackgroundType(OpenItemInputControl.BackgroundType.NORMAL);
                        } else if (visitorTotal < hardLimit) {
                            oiControl.setBackgroundType(OpenItemInputControl.BackgroundType.WARNING);
                        } else {
                            oiControl.setBackgroundType(OpenItemInputControl.BackgroundType.ERROR);
                        }
                        if (oiControl.getDisplayItem() != null) {
                            capturedSoFar++;
                        }
                    });

            // Above the hard cap the limit sound plays, and with an access event a dialog shows
            // its visitor summary.
            if (capturedSoFar <= softLimit) {
                Log.i(TAG, "updateLimitWarnings: " + capturedSoFar + " <= " + softLimit);
            } else if (capturedSoFar <= hardLimit) {
                playSound("warning");
            } else {
                playSound("maximum_limit_exceeded");
                if (!TextUtils.isEmpty(accessEventGuid)) {
                    DialogHelper.showAlertDialog(this, "Guest Limit Exceeded", RealmHelper.getDistinctVisitorSummaryMessageForAccessEventGuid(accessEventGuid));
                }
            }
        } catch (Exception ex) {

            ExceptionHelper.handleException(self, ex);

        }
    }

    /**
     * Selects a user or visitor for the row, offers to remove an empty row,
     * or handles attendee verification for planned events.
     *
     * @param viewControl OpenItemScanControl
     */
    @Override
    public void onOpenItemScanControlDescriptionClicked(final OpenItemScanControl viewControl) {
        // Base handling runs first. Then the first matching case wins: the user picker, the
        // visitor picker, an offer to remove an empty row, the planned-event reason path for type
        // 7, or attendee confirmation.
        super.onOpenItemScanControlDescriptionClicked(viewControl);

        final WorkItem wi = OpenItemData.getInstance().currentWorkItem;

        if (viewControl == null) {
            return;
        }

        if (wi != null && wi.workItemListItem.allowSelectingUserNames()) {
            selectUser(viewControl);
            return;
        }

        if (wi != null && wi.workItemListItem.allowSelectingVisitors()) {
            selectVisitor(viewControl);
            return;
        }

        // There is no return after the remove dialog; with a null display item the planned-event
        // checks below do not match.
        if (viewControl.getDisplayItem() == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("Remove Person?");
            alertDialog.setCancelable(false);
            alertDialog.setMessage("Are you sure you want to remove this person?");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", (dialog, which) -> {
                removeScanControl(viewControl);
            });
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", (dialog, which) -> {
                // Do Nothing
            });

            alertDialog.show();

        }

        IDisplayItem displayItem = viewControl.getDisplayItem();
        if(displayItem instanceof PlannedEventPersonContract){
            final PlannedEventPersonContract item = ((PlannedEventPersonContract)displayItem);

            // Only work item type 7 takes the reason and verification path; other planned-event
            // types fall through to the Confirm Attendee dialog below.
            if(viewControl instanceof OpenItemScanPersonControl && wi != null && wi.workItemListItem != null && wi.workItemListItem.shouldProcessPlannedEvent() && wi.workItemListItem.WorkItemTypeID == 7){

                if(hwScanner != null) {
                    hwScanner.powerOff();
                }
                // With no "PassengerReasonCodes" entries facial verification starts at once;
                // otherwise the operator picks FacialVerification, TakePhoto or Passport, and
                // other codes take no action after being recorded.
                final ArrayList reasons = RealmHelper.findLookupItemsByGroupName("PassengerReasonCodes");

                if(reasons.isEmpty()){
                    selectedFacialVerification(viewControl, item);
                }else{
                    playSound("please_select");

                    DialogHelper.buildListDialogOfDisplayItem("Specify Reason", reasons, android.R.layout.simple_list_item_1, _activity.getContext(), (dialog, which, item2) -> {

                        if (OpenItemData.getInstance().currentWorkItem != null) {
                            OpenItemData.getInstance().currentWorkItem.appendValidationMessage(((IDisplayItem) reasons.get(which))._display());

                            IDisplayItem selectedItem = (IDisplayItem) reasons.get(which);
                            if (selectedItem != null) {

                                // Process selection
                                String itemCode = selectedItem._id();

                                // Save Selected Item
                                OpenItemData.getInstance().currentWorkItem.addScanItem("takePhoto", "Selected Reason: " + selectedItem._display() + " - " + itemCode, "ManualIdentity", 0, 0);

                                if("FacialVerification".equalsIgnoreCase(itemCode)){
                                    selectedFacialVerification(viewControl, item);
                                }else if("TakePhoto".equalsIgnoreCase(itemCode)){
                                    takePhoto(OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_IDENTITY, viewControl);
                                }else if("Passport".equalsIgnoreCase(itemCode)) {
                                    takePhotoAfterSelection(15019, viewControl);
                                }
                            }
                        }
                    })
                            .setNegativeButton("Cancel", (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .setCancelable(true)
                            .show();
                }

                return;
            }
        }

        if (viewControl.getDisplayItem() instanceof PlannedEventPersonContract && viewControl instanceof OpenItemScanPersonControl) {

            final OpenItemScanPersonControl control = ((OpenItemScanPersonControl) viewControl);
            // Confirming marks the row present now, revalidates it, shows the person's name as its
            // value and tells the server, which then refreshes the attendee counts.
            if (wi != null && wi.workItemListItem != null && wi.workItemListItem.shouldProcessPlannedEvent()) {

                final PlannedEventPersonContract item = ((PlannedEventPersonContract) control.getDisplayItem());

                new OpenItemActionDialog.Builder(this)
                        .setTitle("Confirm Attendee")
                        .setMessage(viewControl.getDisplayItem()._display())
                        .setDrawable(item.getPhotoUrl())
                        .setPrimaryAction(new OpenItemActionButton("Confirm", (dialog, which) -> {
                            control.markAsPresent(new Date());
                            Log.d("PlannedEvent", "Attendee Confirmation: " + control.getDateTimeAttended());
                            control.isValid();
                            control.setValue(control.getDisplayItem()._display());

                            if (wi.caseContract != null && item != null) {
                                markAsPresent(wi.caseContract.realmGet$CaseID(), item.PersonGuid);
                            }

                            dialog.dismiss();
                        }))
                        .create()
                        .show();
            }
        }
    }

    private void selectVisitor(final OpenItemScanControl aControl) {
        // The row is remembered for the result; the picker lists Realm visitors sorted by name in
        // ascending order with an "(Other)" entry, and onActivityResult passes the choice to
        // visitorSelected under code 15023.
        selectedControl = aControl;
        Log.d("SelectVisitor", "Select Visitor");
        OpenItemData.getInstance().currentWorkItem.addScanItem("manually-selectVisitor", "selectVisitor", "", 0, 0);
        final Intent i = new Intent(aControl.getContext(), VisitorRealmSelectionActivity.class);
        i.putExtra(GenericSelectionActivity.PROPERTY_LIST_OBJECT, VisitorRealmContract.class.getName());
        i.putExtra(GenericSelectionActivity.PROPERTY_TITLE, "Select Visitor");
        i.putExtra(GenericSelectionActivity.PROPERTY_SORT_KEY, "VisitorName=ASC");
        i.putExtra(GenericSelectionActivity.PROPERTY_OTHER_KEY, "(Other)");
        startActivityForResult(i, 15023);
    }

    protected void selectUser(final OpenItemScanControl aControl) {
        // The row is remembered, and the filter joins a principal term and a user type term.
        // Example: principal "P1" and allowed types "2,3" give "&PrincipalID=P1&UserTypeID=2,3".
        // onActivityResult passes the choice to userSelected under code 15011.
        selectedControl = aControl;

        OpenItemData.getInstance().currentWorkItem.addScanItem("manually-selectUser", "selectUser", "", 0, 0);

        final Intent i = new Intent(aControl.getContext(), UserRealmSelectionActivity.class);
        i.putExtra(GenericSelectionActivity.PROPERTY_LIST_OBJECT, UserContract.class.getName());
        String userTypes = "";

        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldValidateByPrincipal()) {
            userTypes = "&PrincipalID=" + OpenItemData.getInstance().getPrincipalID();
        }

        if (OpenItemData.getInstance().currentWorkItem != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypes())) {
            userTypes += "&UserTypeID=" + OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypes();
        }

        Log.d("SelectUser", "Filter: " + userTypes);
        i.putExtra(GenericSelectionActivity.PROPERTY_FILTER, userTypes);
        i.putExtra(GenericSelectionActivity.PROPERTY_TITLE, "Select " + OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameUser());
        i.putExtra(GenericSelectionActivity.PROPERTY_OTHER_KEY, "(Other)");
        startActivityForResult(i, 15011);

    }

    private void selectedFacialVerification(final OpenItemScanControl control, final PlannedEventPersonContract item){

        // The row is marked as needing verification before either path starts.
        if(control instanceof OpenItemScanPersonControl){
            ((OpenItemScanPersonControl)control).setFacialVerificationRequired(true, null);
        }

        // Without a facial template photo GUID the person is enrolled under the row's id instead.
        if(StringHelper.isNullOrEmpty(item.FacialTemplatePhotoGuid)){

            preformFacialEnroll(control, control.getDisplayItem()._id());

        }else {

            String facialBase64 = item.FacialBase64;
            // A stored base64 face is verified directly; otherwise the photo is downloaded by its
            // GUID from the configured base URL with Glide and converted to base64 first.
            if(StringHelper.isNullOrEmpty(facialBase64)) {
                final String photoUrl = OpenItemData.getInstance().getBaseUrl() + "Photos/Image?DrawImageType=Photo&PhotoGuid=" + item.FacialTemplatePhotoGuid;

                Glide.with(this)
                        .asBitmap()
                        .load(photoUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                String base64Image = PhotoHelper.bitmapToBase64(resource);
                                performPerPassengerFacialVerification(control, base64Image);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });

            }else {
                performPerPassengerFacialVerification(control, facialBase64);
            }
        }

    }

    private void takePhotoAfterSelection(int code, OpenItemPhotoControl photoControl) {

      // Only code 15019 opens passport OCR; every other code takes an ordinary identity photo.
      if(code == 15019) {

          if(photoControl instanceof OpenItemScanControl) {
              selectedControl = ((OpenItemScanControl) photoControl);
          }

          // An unset MRZ request code becomes the MRZ type when the work item has no visitor
          // contract, and the full passport type otherwise; a value set earlier, such as by the
          // PassportFull reason, is kept.
          if (OpenItemData.getInstance().currentWorkItem.mrzRequestCode == 0) {
              if (OpenItemData.getInstance().currentWorkItem.visitorContract == null) {
                  OpenItemData.getInstance().currentWorkItem.mrzRequestCode = PassportOCRHelper.OCR_MRZ_PASSPORT_RECOGNITION_TYPE;
              } else {
                  OpenItemData.getInstance().currentWorkItem.mrzRequestCode = PassportOCRHelper.OCR_PASSPORT_RECOGNITION_TYPE;
              }
          }
          PassportOCRHelper.launchPassportOCR(this, OpenItemData.getInstance().currentWorkItem.mrzRequestCode);
      } else {
          takePhoto(OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_IDENTITY, photoControl);
      }
    }

    @Override
    public void onFingerprintScanned(FingerEventType event, FingerprintTemplate fingerprint) {

        try {
            // A validated or matched print is traced back to a row by its template id with the
            // part after the last underscore removed. Example: "U1_0" becomes "U1", and "A_B_1"
            // becomes "A_B".
            if (event == FingerEventType.FINGER_VALIDATED || event == FingerEventType.FINGER_MATCHED) {
                String userGuid = fingerprint.getID();
                if (userGuid.contains("_")) {
                    userGuid = userGuid.substring(0, userGuid.lastIndexOf('_'));
                }
                for (final OpenItemScanPersonControl ctrl : arrayOfScanPersons) {
                    // Every row whose id matches ignoring case gets the status; a valid finger
                    // beeps and revalidates the row, an invalid one plays the invalid sound.
                    if (ctrl.getDisplayItem() != null && StringHelper.StringsAreEqualIgnoringCaseAndNull(ctrl.getDisplayItem()._id(), userGuid)) {

                        boolean validFinger = ctrl.setFingerprintStatus(event);
                        if (validFinger) {
                            playValidBeep();
                            ctrl.isValid();

                        } else {
                            playInValid();
                        }

                    }
                }

            } else if (event == FingerEventType.INVALID_FINGER) {
                playInValid();
            } else if (event == FingerEventType.FINGER_PROCESSING) {
                playWarning();
            } else if (event == FingerEventType.NO_FINGER) {
                playWarning();
            }

        } catch (Exception ex) {
            ExceptionHelper.handleException(getContext(), "Error in onFingerprintScanned", ex);
        }
    }

    protected void abortFingerPrint() {
        // Safe to call repeatedly: it is called from onStop, finish, onDestroy and before each new
        // task, and does nothing when no task is held.
        if (sfpTask != null) {
            sfpTask.Kill();
            sfpTask = null;
        }
    }

    @Override
    public void finish() {
        // The fingerprint task is stopped as soon as the activity finishes, without waiting for
        // onDestroy.
        super.finish();

        abortFingerPrint();
    }

    @Override
    protected void onDestroy() {
        // Both disposable containers are disposed and set to null, which makes later
        // requestAdhocPin calls return early; the Realm is then closed and the fingerprint task
        // stopped.
        super.onDestroy();

        if(mDisposables != null && !mDisposables.isDisposed()) {
            mDisposables.dispose();
            mDisposables = null;
        }

        if(_mDisposable != null && !_mDisposable.isDisposed()){
            _mDisposable.dispose();
            _mDisposable = null;
        }
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        abortFingerPrint();
    }

    @Override
    public void onNfcDisabled() {

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Runs after onCreate, so the views found there are available. A row-count extra creates
        // that many rows; otherwise planned-event mode wires the refresh and search buttons, the
        // add-passenger limit and the attendee rows.
        super.onPostCreate(savedInstanceState);
        Log.d("Layout", "Create Views");

        final WorkItem wi = OpenItemData.getInstance().currentWorkItem;

        final Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(EXTRAS_PROPERTY_NUMBER_OF_PERSONS)) {
                numberOfPersons = intent.getIntExtra(EXTRAS_PROPERTY_NUMBER_OF_PERSONS, 1);
                if (lin_persons_repeater != null) {
                    // Example: an extra of 3 adds three rows and sets the label to "3"; with no
                    // repeater no rows are added and the label keeps its old value.
                    for (int i = 0; i < numberOfPersons; i++) {
                        addScanPersonControl();
                    }

                    updatePersons(String.valueOf(numberOfPersons));
                }
            } else if(intent.hasExtra(EXTRAS_PROPERTY_PLANNED_EVENT) && wi != null && wi.workItemListItem != null && wi.workItemListItem.shouldProcessPlannedEvent()) {

                btnRefresh = findViewById(R.id.btn_refresh);
                if (btnRefresh != null) {
                    btnRefresh.setVisibility(View.VISIBLE);
                    // Refresh fetches the case again, passing the list item's direction as the
                    // expired-cases option, and updates the attendee rows when a case arrives
                    // without error.
                    btnRefresh.setOnClickListener(view -> {
                        if (wi != null) {
                            final String showExpiredCases = wi.workItemListItem.getDirection();
                            final ProgressDialog dialog = new ProgressDialog(getContext());
                            dialog.setTitle("Refreshing List");

                                mDisposables.add(
                                new CaseRepository().getCase(wi.caseContract.realmGet$CaseID(), showExpiredCases)
                                        .doOnSubscribe(disposable -> {
                                            if (dialog != null) dialog.show();
                                        })
                                        .doFinally(() -> {
                                            if (dialog != null) dialog.dismiss();
                                        }).subscribe((caseContract1, throwable) -> {
                                            if (caseContract1 != null && throwable == null) {
                                                refreshAttendees(caseContract1);
                                            }
                                        })
                        );
                        }
                    });
                }

                btnSearchPerson = findViewById(R.id.btn_identity_search);
                if (btnSearchPerson != null) {

                    btnSearchPerson.setVisibility(View.VISIBLE);
                    String cameraFacing = "back";
                    if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null
                            && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.getDefaultFacialCameraSide())) {

                        cameraFacing = OpenItemData.getInstance().currentWorkItem.workItemListItem.getDefaultFacialCameraSide();
                    }
                    String finalCameraFacing = cameraFacing;
                    // The search button powers off the hardware scanner and starts facial
                    // identification with a 0.70 threshold, the value 10 and the chosen camera
                    // side; onActivityResult handles the facial identification request code.
                    btnSearchPerson.setOnClickListener(v->{
                        if (hwScanner != null) {
                            hwScanner.powerOff();
                        }

                        OpenItemFacialSDK.Identify(this, 0.70f, 10, finalCameraFacing);
                    });
                }

                // Example: eight planned persons with a maximum of 8 hide the add button, while
                // five planned with a maximum of 8 show it.
                if(intent.hasExtra(EXTRAS_PROPERTY_MAX_NUMBER_OF_PERSONS)){
                    int maxNumberOfPersons = intent.getIntExtra(EXTRAS_PROPERTY_MAX_NUMBER_OF_PERSONS, 0);
                    if(wi.caseContract != null) {
                        if (wi.caseContract.PlannedEventPersons != null && !wi.caseContract.PlannedEventPersons.isEmpty() && wi.caseContract.PlannedEventPersons.size() >= maxNumberOfPersons) {
                            if (btnAddPassenger != null) {
                                btnAddPassenger.setVisibility(View.GONE);
                            }
                        } else {
                            if (btnAddPassenger != null) {
                                btnAddPassenger.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                if(!UIHelper.isFinishingOrNull(this)){
                    attachPlannedEventControls();
                }

            }
        }
    }

    private void refreshAttendees(final CaseContract wiCase) {
        // For each attendee from the fresh case, every row holding the same person GUID, ignoring
        // case, is marked present with that stored time, revalidated and shown by name. Example:
        // six attendees with four attended times set the labels to "4/6" and "Pending:2".
        if(wiCase != null && wiCase.PlannedEventPersons != null && !wiCase.PlannedEventPersons.isEmpty()) {
            final List<PlannedEventPersonContract> attendees = wiCase.PlannedEventPersons;
            int totalAttendees = 0;
            int attended = 0;

            totalAttendees = wiCase.PlannedEventPersons.size();

            for(PlannedEventPersonContract item : attendees) {

                for (final OpenItemScanPersonControl ctrl : arrayOfScanPersons) {

                    final IDisplayItem displayItem = ctrl.getDisplayItem();
                    if (displayItem != null && displayItem instanceof PlannedEventPersonContract) {

                        PlannedEventPersonContract attendee = ((PlannedEventPersonContract) displayItem);


                        if (ctrl instanceof OpenItemScanPersonControl && attendee.PersonGuid.equalsIgnoreCase(item.PersonGuid)) {

                            Log.d("PlannedEvent", "MarkAsPresent: " + item.PersonGuid);

                            ctrl.markAsPresent(item.DateTimeAttended);
                            ctrl.isValid();
                            ctrl.setValue(ctrl.getDisplayItem()._display());
                        }
                    }
                }

                if(item.DateTimeAttended != null){
                    Log.d("PlannedEvent", "Attending: " + item.PersonGuid);
                    attended++;
                }
            }

            updatePersons(attended + "/" + totalAttendees, "Pending:" + (totalAttendees - attended));
        }
    }

    private void markAsPresent(String caseId, String personGuid) {
        // Update UI
        int totalAttendees = arrayOfScanPersons.size();

        int attended = 0;
        for (final OpenItemScanPersonControl ctrl : arrayOfScanPersons) {
            if (ctrl.getDateTimeAttended() != null) {
                attended++;
            }
        }

        updatePersons(attended + "/" + totalAttendees, "Pending:" + (totalAttendees - attended));

        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.caseContract != null && !OpenItemData.getInstance().currentWorkItem.caseContract.isPermanentShortTermRental()) {

            mDisposables.add(
                    new PlannedEventRepository().markAsPresent(caseId, personGuid)
                            .flatMap(result -> {
                                // A result without JSON or with a non-success return code becomes
                                // a "FailedToMarkAsPresent" error, which the subscriber ignores.
                                if (result.JSONObjectResult != null && result.getReturnCode() == APIHelper.RETURN_CODE_SUCCESS) {
                                    String showExpiredCases = OpenItemData.getInstance().currentWorkItem.workItemListItem.getDirection();
                                    return new CaseRepository().getCase(caseId, showExpiredCases);
                                } else {
                                    return Single.error(new Exception("FailedToMarkAsPresent"));
                                }
                            })
                            .subscribe((caseContract1, throwable) -> {
                                if (caseContract1 != null && throwable == null && caseContract1.PlannedEventPersons != null && !caseContract1.PlannedEventPersons.isEmpty()) {
                                    refreshAttendees(caseContract1);
                                }
                            })
            );
        }
    }

    private void removeScanControl(OpenItemScanControl control) {
        // Only person rows can be removed; any other control is logged and left alone. The view is
        // removed first, and the list, count and limit colours change only when the row was in the
        // list.
        if (control == null) {
            return;
        }
        OpenItemScanPersonControl personControl;
        try {
            personControl = (OpenItemScanPersonControl) control;
        } catch (ClassCastException cce) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not remove person: " + cce.getMessage());
            return;
        }

        try {
            lin_persons_repeater.removeView(personControl);
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not remove view: " + ex.getMessage());
        }

        if (arrayOfScanPersons.contains(personControl)) {

            arrayOfScanPersons.remove(personControl);
            numberOfPersons -= 1;
            updateLimitWarnings();
        }
    }

    @Override
    public void onTagScanned(DataTag dataTag) {
        // Base handling runs first. In tag assignment mode the tag goes to the first row without a
        // tag, with errors for no free row or a tag already used. Otherwise the tag is treated as
        // a person credential or user search.
        super.onTagScanned(dataTag);

        if (OpenItemData.getInstance().currentWorkItem != null) {
            if (OpenItemData.getInstance().currentWorkItem.workItemListItem.assignTags()) {
                final String tagId = dataTag.getTagIdHex();

                Optional<OpenItemScanPersonControl> openItemScanControlOptional = Stream.of(arrayOfScanPersons)
                        .filter(oiControl -> TextUtils.isEmpty(oiControl.getTagBarcode()))
                        .findFirst();

                final OpenItemScanPersonControl firstEmptyScanControl = openItemScanControlOptional.orElse(null);

                if (firstEmptyScanControl == null) {
                    playErrorBeep();
                    SnackBarHelper.showExceptionSnackBar(UIHelper.getRootView(this), "All tags already assigned.");
                } else {
                    if (Stream.of(arrayOfScanPersons).anyMatch(oiControl -> StringHelper.StringsAreEqualIgnoringCaseAndNull(tagId, oiControl.getTagBarcode()))) {
                        playErrorBeep();
                        SnackBarHelper.showExceptionSnackBar(UIHelper.getRootView(this), "Tag already assigned.");
                    } else {

                        // A free row without a person cannot take a tag unless passenger facial
                        // verification is on; then the visitor last entered with this tag is
                        // looked up.
                        if (firstEmptyScanControl.getDisplayItem() == null) {

                            if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformPassengerFacialVerification()) {

                                final String BarcodeData = dataTag.getTagIdHex();
                                OpenItemProgressDialog progressDialog = new OpenItemProgressDialog(this);
                                progressDialog.setTitle("Processing Tag");
                                progressDialog.setMessage("Please wait while processing tag...");

                                api.getLastEnterVisitorContractForTag(BarcodeData)
                                        .doOnSubscribe(disposable -> progressDialog.show())
                                        .doFinally(progressDialog::dismiss)
                                        .subscribe(new DisposableSingleObserver<HttpResponseResult>() {
                                            @Override
                                            public void onSuccess(HttpResponseResult httpResponseResult) {
                                                // The tag is put on the row as soon as the lookup
                                                // answers, before the response is checked, so failed
                                                // lookups keep it on the row.
                                                firstEmptyScanControl.setTagBarcode(tagId);

                                                if (httpResponseResult != null) {
                                                    if (httpResponseResult.Error == null) {
                                                        try {
                                                            if (httpResponseResult.JSONObjectResult != null) {

                                                                Log.d("VisitorTag", httpResponseResult.JSONObjectResult.toString());

                                                                OpenItemData.getInstance().currentWorkItem.addScanItem("Lookup Visitor (TAG)", BarcodeData, "Visitor Found: " + httpResponseResult.JSONObjectResult.getString("VisitorName"), 0, 0);

                                                                // A response is accepted only with a non-empty
                                                                // FacialImage that parses to a visitor; that visitor
                                                                // fills a row through visitorSelected. Every other
                                                                // outcome goes to onError.
                                                                if (httpResponseResult.JSONObjectResult.has("FacialImage")) {
                                                                    if (!StringHelper.isNullOrEmpty(httpResponseResult.JSONObjectResult.getString("FacialImage"))) {

                                                                        final VisitorRealmContract visitorContract = JSONVisitor.Parse(httpResponseResult.JSONObjectResult);
                                                                        if(visitorContract != null) {

                                                                            visitorSelected(visitorContract);

                                                                            SnackBarHelper.showSuccessSnackBar(UIHelper.getRootView(ScanPersonsActivity.this), "Tag: " + tagId + "\n" + visitorContract._display());
                                                                            OpenItemData.getInstance().currentWorkItem.setDataChanged();
                                                                        }else{
                                                                            onError(new Exception("NullVisitorException"));
                                                                        }
                                                                    }else {
                                                                        onError(new Exception("InvalidFacialTemplateException"));
                                                                        Toast.makeText(ScanPersonsActivity.this, "Invalid Facial Template", Toast.LENGTH_LONG).show();
                                                                    }

                                                                }else {
                                                                    onError(new Exception("InvalidFacialTemplateException"));
                                                                }
                                                            }else{
                                                                onError(new Exception("NullVisitorException"));
                                                            }
                                                        } catch (Exception ex) {
                                                            onError(ex);
                                                        }
                                                    } else {
                                                        onError(httpResponseResult.Error);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // A failed lookup clears the work item's tag and
                                                // requires facial enrolment on the row.
                                                OpenItemData.getInstance().currentWorkItem.clearTag();
                                                firstEmptyScanControl.setFacialEnrollmentRequired(true);
                                            }
                                        });


                            } else {
                                playErrorBeep();
                                SnackBarHelper.showExceptionSnackBar(UIHelper.getRootView(this), "Please Scan Person first. Tag: " + tagId);
                            }
                            return;
                        }

                        firstEmptyScanControl.setTagBarcode(tagId);


                        // With one PIN per passenger, the PIN is requested with the row's display
                        // name and the member's contact number, using the scanned tag id; it is
                        // skipped when no name is available.
                        if(OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.isPinPerPassengerRequired()) {

                            try {
                                String cellNumber = OpenItemData.getInstance().currentWorkItem.getMemberContactNumber();

                                String displayName = null;
                                if(firstEmptyScanControl.getDisplayItem() instanceof CredentialBase){
                                    displayName = firstEmptyScanControl.getDisplayItem()._display();
                                }

                                if(firstEmptyScanControl.getDisplayItem() instanceof UserContract){
                                    displayName = firstEmptyScanControl.getDisplayItem()._display();
                                }

                                if (StringHelper.isNullOrEmpty(displayName) && firstEmptyScanControl.getDisplayItem() != null && !StringHelper.isNullOrEmpty(firstEmptyScanControl.getDisplayItem()._display())) {
                                    displayName = firstEmptyScanControl.getDisplayItem()._display();
                                }

                                if(!StringHelper.isNullOrEmpty(displayName)) {
                                    requestAdhocPin(firstEmptyScanControl, displayName, cellNumber, OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CustomerID(), OpenItemData.getInstance().getDeviceUserId(), tagId );
                                }

                            } catch (Exception ex) {
                                ExceptionHelper.handleException(self, ex);
                            }
                        }

                        SnackBarHelper.showSuccessSnackBar(UIHelper.getRootView(this), "Tag: " + tagId + "\n" + firstEmptyScanControl.getDisplayItem()._display());
                        OpenItemData.getInstance().currentWorkItem.setDataChanged();
                    }
                }
                return;
            }
        }

        // Outside tag assignment mode a tag carrying an identification number is handled like a
        // scanned credential; otherwise users are searched by the tag id, the first match is
        // selected with the tag id, and an unknown tag is recorded as an exception.
        if (!StringHelper.isNullOrEmpty(dataTag.PersonIdentificationNumber)) {
            try {

                onCredentialOrPersonIdSelected(dataTag.PersonIdentificationNumber, dataTag);

            } catch (Exception ex) {

                ExceptionHelper.handleException(self, ex);

            }
        } else {
            RealmHelper.findUsersBySearchTextWithCallback(dataTag._id(), list -> {
                if (list != null && !list.isEmpty()) {
                    userSelected((UserContract) list.get(0), dataTag._id());
                } else {
                    String exceptionMessage = "Tag Not Recognized:" + dataTag._id();
                    OpenItemData.getInstance().addException(dataTag._id(), exceptionMessage);
                    SnackBarHelper.showExceptionSnackBar(UIHelper.getRootView(this), exceptionMessage);
                }

            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A hardware scanner instance is dropped and recreated after any returned activity.
        if (ScanHelper.isHardwareScanner() && hwScanner != null) {
            ScanHelper.resetScanInstance();
            hwScanner = null;
        }

        initHardwareScanner();

        // Facial identification resolves the returned identifier as a person and hands it on as if
        // it had been scanned, with a snackbar and beep.
        if (requestCode == OpenItemFacialSDK.RESULT_CODE_OPENITEM_FACIAL_IDENTIFICATION) {
            if (resultCode == Activity.RESULT_OK) {
                OpenItemFacialSDK.ActivityResult activityResult = OpenItemFacialSDK.getActivityResult(data);
                if (activityResult != null && activityResult.getResult() != null) {

                    String personIdentifier = activityResult.getResult().getIdentifier();

                    if (!StringHelper.isNullOrEmpty(personIdentifier)) {

                        Log.d("FacialIdentification", "Person Identified: " + personIdentifier);

                        ScanHelper.getPersonFromBarcode(this, null, personIdentifier, credentialBase -> this.onCredentialOrPersonIdSelected(personIdentifier, credentialBase));

                        runOnUiThread(() -> {
                            try {
                                SnackBarHelper.showSnackBar(UIHelper.getRootView(this), "Person Identified: " + personIdentifier);
                                playSound("valid_beep");
                            } catch (Exception ex) {
                                Log.e(TAG, "onActivityResult: ", ex);
                            }
                        });
                    }
                }
            } else {
                Toast.makeText(this, "Facial Identification Failed.", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == OpenItemFacialSDK.RESULT_CODE_OPENITEM_FACIAL_VERIFICATION) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    OpenItemFacialSDK.ActivityResult activityResult = OpenItemFacialSDK.getActivityResult(data);
                    if (activityResult != null && activityResult.getResult() != null) {
                        String personIdentifier = activityResult.getResult().getIdentifier();

                        if (!StringHelper.isNullOrEmpty(personIdentifier)) {

                            // Verification results apply to the row remembered by
                            // performPerPassengerFacialVerification and only when its item is a
                            // planned person.
                            OpenItemScanPersonControl control = null;
                            if(lastTakePhotoOpenItemControl != null && lastTakePhotoOpenItemControl instanceof  OpenItemScanPersonControl){
                                control = ((OpenItemScanPersonControl)lastTakePhotoOpenItemControl);
                            }

                            if(control != null){
                                IDisplayItem displayItem = control.getDisplayItem();
                                if (displayItem instanceof PlannedEventPersonContract) {
                                    final PlannedEventPersonContract item = ((PlannedEventPersonContract) displayItem);
                                    try {
                                        for (final OpenItemScanPersonControl ctrl : arrayOfScanPersons) {
                                            if (ctrl != null && ctrl == control && ctrl.getDisplayItem() instanceof PlannedEventPersonContract) {
                                                // The result's distance is written onto the
                                                // remembered row's item; only that row's list
                                                // entry is updated.
                                                PlannedEventPersonContract plannedEventPersonContract = ((PlannedEventPersonContract)control.getDisplayItem());
                                                plannedEventPersonContract.Distance = activityResult.getResult().getDistance();
                                                control.setDisplayItem(plannedEventPersonContract);
                                                arrayOfScanPersons.set(arrayOfScanPersons.indexOf(ctrl), control);
                                            }
                                        }
                                    } catch (Exception ex){
                                        Crashlytics.getInstance().recordException(TAG, OpenItemData.getInstance().currentWorkItem, "[onActivityResult] Exception: " + ex.getMessage(), ex);
                                    }

                                    Log.d("FacialIdentification", "Person Identified: " + personIdentifier);

                                    // The person is resolved from the planned item's identifier,
                                    // while the identifier returned by the facial SDK is passed on
                                    // as the scanned id.
                                    ScanHelper.getPersonFromBarcode(this, null, item.PersonIdentifier, credentialBase -> {
                                        this.onCredentialOrPersonIdSelected(personIdentifier, credentialBase);
                                    });

                                    runOnUiThread(() -> {
                                        try {
                                            SnackBarHelper.showSnackBar(UIHelper.getRootView(this), "Person Verified: " + personIdentifier);
                                            playSound("valid_beep");
                                        } catch (Exception ex) {
                                            Log.e(TAG, "onActivityResult: ", ex);
                                        }
                                    });
                                }
                            }
                        } else {
                            Toast.makeText(this, "Failed to verify person.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(TAG, OpenItemData.getInstance().currentWorkItem, "[onActivityResult] Exception: " + ex.getMessage(), ex);
                }
            } else {
                Toast.makeText(this, "Facial Verification Failed.", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 15019) {
            playValidBeep();
            onPASSPORT_MRZ_OCR(data);
        } else if(requestCode == 15023){
            initHardwareScanner();
            if(data != null && data.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)){
                try {
                    visitorSelected((VisitorRealmContract)data.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED));
                }catch (Exception ex){
                    Crashlytics.getInstance().recordException(TAG, OpenItemData.getInstance().currentWorkItem,  "[onActivityResult] Exception: " + ex.getMessage(), ex);
                }
            }
        } else if (requestCode == 15011) {

            if (data != null && data.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {
                try {
                    if (data.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {
                        userSelected((UserContract) data.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED));
                    }

                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(TAG, "[userSelected] Exception Selecting User: " + ex.getMessage(), ex);
                }
            }
        }
    }

    private void onPASSPORT_MRZ_OCR(final Intent data) {
        try {
            // The work item is marked changed and the whole result intent is logged before
            // parsing.
            setDataChanged();

            // Get Result Data
            String stringData = StringHelper.intentToString(data);
            Crashlytics.getInstance().log(Log.DEBUG, TAG, stringData);

            // require Lollipop
            if (BuildHelper.getSDKVersion() >= 21 || OpenItemData.getInstance().hasPassportMRZOCR()) {

                // A passport result string is turned into a credential, the image path goes onto
                // the remembered row, and the credential is selected and stored on the work item.
                // A missing result logs the raw data and shows the passport error.
                if (OpenItemData.getInstance().currentWorkItem != null && data.hasExtra("EXTRA_PASSPORT_RESULT")) {

                    String passportResult = data.getStringExtra("EXTRA_PASSPORT_RESULT");
                    String passportImageLocation = data.getStringExtra("EXTRA_PASSPORT_IMAGE_PATH");

                    // Get credential base from passport result
                    if (!StringHelper.isNullOrEmpty(passportResult)) {

                        CredentialBase credentialBase = StringHelper.getCredentialsFromPassportOCR(passportResult);

                        if (selectedControl != null) {
                            selectedControl.setPhotoUrl(passportImageLocation);
                        }
                        credentialSelected(credentialBase);
                        OpenItemData.getInstance().currentWorkItem.setCredentials(credentialBase);
                        OpenItemData.getInstance().currentWorkItem.addScanItem("PassportMRZ", passportResult, "", 0, 0);
                    }
                } else {
                    Log.e(TAG, "onPASSPORT_MRZ_OCR: No data returned from Passport MRZ OCR");

                    if (data != null) {
                        OpenItemData.getInstance().currentWorkItem.addScanItem("PassportMRZ", data.getStringExtra("EXTRA_PASSPORT_RAW_DATA"), "", 0, 0);
                        Log.e(TAG, "onPASSPORT_MRZ_OCR: " + data.getStringExtra("EXTRA_PASSPORT_RAW_DATA"));
                    }

                    showPassportExceptionMessage(null);
                }
            }
        } catch (Exception ex) {

            // Any exception is recorded, the raw OCR data is logged when present, and the error
            // dialog shows the exception's message.
            Crashlytics.getInstance().recordException(TAG, OpenItemData.getInstance().currentWorkItem, "[onPASSPORT_MRZ_OCR] Exception: " + ex.getMessage(), ex);

            if (data != null) {
                OpenItemData.getInstance().currentWorkItem.addScanItem("PassportMRZ", data.getStringExtra("EXTRA_PASSPORT_RAW_DATA"), "", 0, 0);
                Log.e(TAG, "onPASSPORT_MRZ_OCR: " + ex.getMessage() + ": " + data.getStringExtra("EXTRA_PASSPORT_RAW_DATA"), ex);
            }

            showPassportExceptionMessage(ex);
        }
    }

    private void showPassportExceptionMessage(final Exception ex) {
        // The dialog shows the exception message on its own line before the fixed text, or only
        // the fixed text when there is no message.
        String message = "";

        if (ex != null && !StringHelper.isNullOrEmpty(ex.getMessage())) {
            message = ex.getMessage() + "\n";
        }

        message += "Failed to read the Passport";

        DialogHelper.showAlertDialog(this, "Error", message);
    }

    @Override
    public boolean getShouldCommitChanges() {
        // Always reports false to the base class.
        return false;
    }

    /**
     * Fingerprint messages are ignored; results arrive through onFingerprintScanned.
     */
    @Override
    public void onFingerprintMessage(String message) {
    }
}
