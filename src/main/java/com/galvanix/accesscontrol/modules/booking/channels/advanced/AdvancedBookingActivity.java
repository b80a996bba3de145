/*
 * Screen for creating an advanced visitor booking. It reads a purpose of visit from the launching
 * intent or from a stored pin, reshapes the form for that purpose, and collects residence, dates,
 * visitor counts, contact method and share method. It then sends the booking and shares the
 * returned message. onCreate inflates the layout and calls bind, which runs its setup steps in a
 * fixed order so the purpose flags set by bindPOV are in place before the date, pin and people
 * sections read them. When the purpose defines a maximum distance, a geofence request and a map
 * measuring the device's distance to the principal location decide whether the booking is sent as
 * approved or pending approval. Submitting runs done, createBooking, isFormValid and doBooking;
 * onActivityResult turns picker results into Contact objects for the Booking.
 */
package com.galvanix.accesscontrol.modules.booking.channels.advanced;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.maps.android.SphericalUtil;
import com.huawei.location.lite.common.util.PermissionUtil;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.api.booking.RequestBooking;
import com.galvanix.accesscontrol.api.booking.results.RequestBookingResult;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.AdvancedBookingActivityNewBinding;
import com.galvanix.accesscontrol.lib.ResidenceManager;
import com.galvanix.accesscontrol.lib.contacts.Contact;
import com.galvanix.accesscontrol.lib.contacts.ContactManager;
import com.galvanix.accesscontrol.lib.contacts.selectvia.ISelectContactVia;
import com.galvanix.accesscontrol.lib.contacts.selectvia.SelectViaContactNumberInput;
import com.galvanix.accesscontrol.lib.contacts.selectvia.SelectViaEmailAddressInput;
import com.galvanix.accesscontrol.lib.contacts.selectvia.SelectViaEmailAddressSelect;
import com.galvanix.accesscontrol.lib.contacts.selectvia.SelectViaMultiContactSelect;
import com.galvanix.accesscontrol.lib.location.FusedLocationProviderClient;
import com.galvanix.accesscontrol.lib.location.LocationCallback;
import com.galvanix.accesscontrol.lib.location.LocationRequest;
import com.galvanix.accesscontrol.lib.location.LocationServices;
import com.galvanix.accesscontrol.lib.sharing.ShareManager;
import com.galvanix.accesscontrol.lib.sharing.sharevia.IShareVia;
import com.galvanix.accesscontrol.lib.sharing.sharevia.ShareViaEmail;
import com.galvanix.accesscontrol.lib.sharing.sharevia.ShareViaSMS;
import com.galvanix.accesscontrol.lib.sharing.sharevia.ShareViaWhatsapp;
import com.galvanix.accesscontrol.modules.booking.lib.Booking;
import com.galvanix.accesscontrol.modules.booking.lib.BookingManager;
import com.galvanix.accesscontrol.modules.booking.repositories.BookingRepository;
import com.galvanix.accesscontrol.modules.remote.RemotesFragment;
import com.galvanix.accesscontrol.modules.settings.utils.SettingsHelper;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.controls.OpenItemAlertDialog;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.BookingPin;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.location.LocationResult;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.DateHelper;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Implements OnMapReadyCallback so the map fragment added in checkPreciseLocationPermission
 * reports back through onMapReady. Implements LocationResultDelegate so gotLocation receives each
 * fix from the location callback built in onCreate.
 */
public class AdvancedBookingActivity extends AppCompatActivity implements OnMapReadyCallback, LocationResult.LocationResultDelegate{

    private static final String TAG = "AdvancedBookingActivity";
    /**
     * Request code for the fine-location prompt. onRequestPermissionsResult reacts only to this
     * value, so both requestPermissions calls must pass the same number.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 10003;
    /**
     * Intent extra naming an existing booking case. When it is present, bindPOV loads the stored
     * BookingPin for that case, and bindDates and bindResidences skip their defaults because
     * caseId is no longer null.
     */
    public static final String EXTRA_CASE_ID = "EXTRA_CASE_ID";
    /**
     * Intent extra carrying the purpose-of-visit code for a new booking. bindPOV reads it when no
     * case id is given, and createBooking copies it unchanged into the PurposeOfVisit booking
     * extra.
     */
    public static final String EXTRA_PURPOSE_OF_VISIT_CODE = "EXTRA_PURPOSE_OF_VISIT_CODE";

    /**
     * Holds the Booking being built, together with the chosen residence, dates, purpose, visitor
     * type and share method that createBooking reads back when it assembles the request.
     */
    AdvancedBookingViewModel mViewModel;
    private AdvancedBookingActivityNewBinding binding;

    /**
     * doBooking sends its request through this repository. The subscription is added to
     * disposable, and onDestroy disposes it so a late result no longer reaches this screen.
     */
    private BookingRepository mRepository;
    private CompositeDisposable disposable;

    /**
     * Share methods offered on this screen. selectPurposeOfVisit and both share and contact
     * bindings add and remove options, and its adapter and option count drive the share dropdown
     * and its height.
     */
    private ShareManager shareManager;
    /**
     * Shown when the booking request is subscribed and dismissed in doFinally, so it closes after
     * success, error or the ten-second timeout alike.
     */
    ProgressDialog dialog;

    /**
     * Choices for the visitor-type dropdown. The first entry becomes the default when
     * BookingManager holds none.
     */
    String[] visitorTypeList = new String[]{"Visitor", "Pedestrian", "Contractor"};

    /**
     * Resolved lookup item for the purpose of visit. getMaxDurationDays, getMaxDistanceKM and
     * getMaxDistanceKMDisclaimer read their settings from its description XML, so it must be set
     * before those run.
     */
    private LookupItemContract purposeOfVisitLookupItem;
    /**
     * Raw purpose code taken from the intent or from a stored pin. selectPurposeOfVisit and
     * bindSelectContactVia compare it without regard to case, and doGeofenceValidation sends it to
     * the server.
     */
    private String purposeOfVisitCode;
    private String caseId;
    /**
     * Customer for the booking. It is set by the residence picker, filled from AppData when the
     * geofence request needs it, and finally overwritten from the view model in createBooking.
     */
    private String customerID;

    /**
     * Purpose flags, set only by selectPurposeOfVisit and never cleared here. bindDates,
     * bindMultiUsePin, hideShowNumberOfPeople, showDatePicker and createBooking branch on them, so
     * they must be set first, which bind ensures by calling bindPOV before those steps.
     */
    private boolean _isSleepOver = false;
    private boolean _isShortTermRentalOrSelfStay = false;
    private boolean _isMoveInApplication = false;
    private boolean _isMoveOutApplication = false;
    private boolean _isLongTermContractor = false;
    private boolean _isDayContractor = false;
    private boolean _isDayVisitor = false;
    /**
     * Values sent as the statusCode extra. Approved is used inside the allowed distance or when
     * the geofence request waived the check; Pending Approval is used when the device is measured
     * outside the range.
     */
    public static final String c_Approved = "Approved";
    public static final String c_Pending_Approval = "Pending Approval";

    /**
     * Planned event types for the current purpose. They are loaded only for ShortTermRental or
     * SelfStay, and when the list is non-empty isFormValid requires bookingType to be chosen.
     */
    private ArrayList<IDisplayItem> bookingTypes;
    private IDisplayItem bookingType;

    /**
     * Current choice in each cleaning dropdown. Each stays null until the user picks a row, and
     * createBooking sends only the non-null ones.
     */
    private IDisplayItem cleaningCode;
    private IDisplayItem cleaningStandardDailyCode;
    private IDisplayItem cleaningFullDailyCode;
    private IDisplayItem cleaningTowelChangeCode;
    private IDisplayItem cleaningLinenChangeCode;
    private IDisplayItem cleaningIntervalCode;
    private IDisplayItem cleaningNumberOfRooms;

    /**
     * Lookup groups behind the cleaning dropdowns. They stay null until a ShortTermRental or
     * SelfStay purpose loads them; a null or empty list keeps its field hidden and skips its check
     * in isFormValid.
     */
    private ArrayList<IDisplayItem> cleaningServicesCodes = null;
    private ArrayList<IDisplayItem> cleaningServicesStandardDailyCodes = null;
    private ArrayList<IDisplayItem> cleaningServicesFullDailyCodes = null;
    private ArrayList<IDisplayItem> cleaningServicesTowelChangeCodes = null;
    private ArrayList<IDisplayItem> cleaningServicesLinenChangeCodes = null;
    private ArrayList<IDisplayItem> cleaningServicesIntervalCodes = null;
    private ArrayList<IDisplayItem> cleaningServiceNumberOfRoomCodes = null;

    /**
     * Distance rule for the chosen purpose. A limit of zero switches off the geofence request, the
     * map and the range checks in done and createBooking.
     */
    private String maxDistanceKmDisclaimer;
    private double maxDistanceInKm = 0;
    private String principalLocation;
    /**
     * Starts true and is set to false only when the geofence endpoint answers 200. While it is
     * true, a device farther away than maxDistanceInKm triggers the out-of-range dialog and the
     * pending status.
     */
    private boolean shouldPerformDistanceCheck = true;
    /**
     * Built on a background thread in onCreate together with the callback and request.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;

    /**
     * Last measured distance to the principal location, set in onMapReady. Zero means no fix yet,
     * and every range check treats zero as unknown rather than as in range.
     */
    private double currentDistanceInKm = 0;
    /**
     * Distance label shown under the map. The geofence callback puts it back on screen when it
     * receives an error code.
     */
    private String distanceText = "";

    private GoogleMap mMap;
    private SupportMapFragment mMapFragment;
    /**
     * Device position from the last known location. createBooking sends it as the Latitude and
     * Longitude extras when it is set.
     */
    private LatLng myLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before bind runs and before the location callback fires, since
        // both write to its views.
        binding = AdvancedBookingActivityNewBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // BookingManager is set up before bind reads its group limits and stored defaults.
        BookingManager.init(this);

        // The view model is scoped to this activity, so it keeps the Booking across configuration
        // changes while the activity lives.
        mViewModel = new ViewModelProvider(this).get(AdvancedBookingViewModel.class);
        mRepository = new BookingRepository(new RequestBooking());
        disposable = new CompositeDisposable();

        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");

        shareManager = new ShareManager();

        //Initialize the FusedLocationProviderClient

        ExecutorService executorService = Executors.newSingleThreadExecutor();
        // The location callback and request are built on a single-thread executor. These fields
        // are therefore assigned some time after onCreate returns and may still be null while bind
        // is running.
        if (executorService != null) {
            executorService.execute(() -> {

                mLocationCallback = new LocationCallback() {
                    @Override
                    public void onLocationResult(com.galvanix.accesscontrol.lib.location.LocationResult locationResult) {
                        // A null result is logged with code 500 and otherwise ignored.
                        if (locationResult == null) {
                            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "Location Callback", "Location Callback", "Location Result is null");
                            return;
                        }
                        // Without fine location, each result starts the permission launcher
                        // instead of being handled, so no fix reaches gotLocation until access is
                        // granted.
                        if (ActivityCompat.checkSelfPermission(AdvancedBookingActivity.this.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "Location Permission", "Location Permission", "Location Permission");
                            requestPermissionLocationLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
                            return;
                        }
                        // Every location in the batch is stored globally through gotLocation. When
                        // the map exists, the blue dot is switched on and the camera follows the
                        // fix.
                        for (Location location : locationResult.getLocations()) {
                            gotLocation(location);
                            if (mViewModel != null && mMap != null) {
                                //Sets a blue dot on the map
                                mMap.setMyLocationEnabled(true);
                            }
                            if (mMap != null && mMap.isMyLocationEnabled()) {
                                // Initialize a camera update and move the camera.
                                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));

                                // Calculate zoom level based on accuracy
                                float zoomLevel = 5.0f + ((location.getAccuracy() - 1000) / (-900)) * 10.0f;
                                // The zoom falls linearly as accuracy in metres grows. For
                                // example, 1000 m gives 5; 100 m gives 5 + (−900/−900)·10 = 15; 10
                                // m gives 5 + 1.1·10 = 16. getAccuracy returns a float, so the
                                // division keeps its fraction.
                                CameraUpdate zoomUpdate = CameraUpdateFactory.zoomTo(zoomLevel);

                                // Move the map and animate the transition to the zoom level
                                mMap.moveCamera(cameraUpdate);
                                // moveCamera centres the map at once, then animateCamera applies
                                // the zoom, so centring and zooming happen as two separate steps.
                                mMap.animateCamera(zoomUpdate);
                            }

                        }
                    }
                };


                // Asks for updates every second, no more often than every half second, at high
                // accuracy.
                mLocationRequest = LocationRequest.create(getApplicationContext());
                mLocationRequest.setInterval(1000L);
                mLocationRequest.setFastestInterval(500L);
                mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


                fusedLocationClient = LocationServices.getFusedLocationProviderClient(getApplicationContext());
            });
        }

        // bind runs on the main thread straight away and does not wait for the executor to finish.
        bind();
    }

    /**
     * Runs each setup step in its own try, so a failing section is recorded and the rest still
     * bind. The order matters. bindPOV sets the purpose item and flags that bindDates,
     * bindMultiUsePin and the distance lookup read. bindShareVia runs before bindSelectContactVia,
     * which may replace the share default when no contact method was stored.
     */
    private void bind() {
        if (binding != null) {
            try {
                // Multi-contact selection is offered only when a positive group-booking maximum
                // exists. selectPurposeOfVisit, which runs later inside bindPOV, may remove it
                // again for some purposes.
                if (BookingManager.getMaxGroupBooking() > 0) {
                    ContactManager.getInstance()
                            .addOption(new SelectViaMultiContactSelect());
                } else {
                    ContactManager.getInstance().removeOption(new SelectViaMultiContactSelect());
                }
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }

            try {
                // The generic title is set first so bindPOV can replace it with the resolved
                // purpose's name.
                String title = this.getString(R.string.advanced_booking_title);
                binding.tvTitle.setText(title);
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }

            try {
                bindPOV();
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }

            try {
                bindDates();
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }

            try {
                bindResidences();
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }

            try {
                bindMultiUsePin();
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }

            try {
                bindPurposeOfVisit();
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }

            try {
                bindVisitorType();
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }

            try {
                bindShareVia();
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }

            try {
                bindSelectContactVia();
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }

            try {
                binding.cancel.setOnClickListener(v -> {
                    // Cancel reports RESULT_CANCELED to the caller and closes without sending
                    // anything.
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                });
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }

            try {
                binding.btnBook.setOnClickListener(v -> {
                    // Book goes through done, which applies the distance rule before createBooking
                    // validates and sends.
                    done();
                });

                // The people pickers start from the app-wide limits. Picking a residence later
                // replaces them with that residence's own maximums.
                hideShowNumberOfPeople(AppData.getInstance().getMobileAppAdvancedBookingsNumberOfPeople(), AppData.getInstance().getMobileAppAdvancedBookingsNumberOfMinors());

                // The count of contact options is logged only when verbose logging is enabled.
                if (AppData.getInstance().requireVerboseLogging()) {
                    try {
                        LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "AdvancedBooking", "Contact Options Available: " + ContactManager.getOptionSize());
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);

                    }
                }

            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }

            try {
                
                // Distance settings are read here, after bindPOV, because getMaxDistanceKM depends
                // on purposeOfVisitLookupItem. A limit of zero skips both the disclaimer and the
                // geofence request.
                principalLocation = AppData.getInstance().getPrincipalLocation();
                maxDistanceInKm = getMaxDistanceKM();
                if (maxDistanceInKm>0) {
                    maxDistanceKmDisclaimer = getMaxDistanceKMDisclaimer();
                    doGeofenceValidation();
                }

                // Called whatever the limit is. The map itself is only added when a positive limit
                // and a principal location exist.
                checkPreciseLocationPermission();

            }
            catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }

        }


    }

    /**
     * Without fine location, shows a dialog that cannot be dismissed: Request asks for the
     * permission, Cancel closes the screen, and a dialog that fails to show also closes it. With
     * the permission, a map fragment is added when a principal location, a positive limit and
     * Google Play services are all present. onRequestPermissionsResult calls this again, so a
     * denial brings the dialog back until the user grants or cancels.
     */
    private void checkPreciseLocationPermission() {
        if(!hasFineLocationAccess()){

            try {
                //We do not have Fine Location Permission
                new OpenItemActionDialog.Builder(AdvancedBookingActivity.this)
                        .setTitle("Location Permission Required")
                        .setMessage("Precise Location permission required to determine your distance from " + AppData.getInstance().getClientName())
                        .setPrimaryAction(new OpenItemActionButton("Request", (dialog, which) -> {
                            dialog.dismiss();
                            // Uses LOCATION_PERMISSION_REQUEST_CODE so the answer is routed back
                            // through onRequestPermissionsResult.
                            ActivityCompat.requestPermissions(AdvancedBookingActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
                        }))
                        .setSecondaryAction(new OpenItemActionButton("Cancel", (dialog, which) -> {
                            AdvancedBookingActivity.this.finish();
                            dialog.dismiss();
                        }))
                        .hideDismiss()
                        .create().show();
            } catch (Exception ex) {
                LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "ACCESS_FINE_LOCATION", "Fine Access Location Denied", "Fine Access Location not granted and dialog failed to show.");
                AdvancedBookingActivity.this.finish();
            }

        }
        else {

            //We Have Fine Location Permission and should Perform a Distance Check if Google Play Services are Supported
            if(!StringHelper.isNullOrEmpty(principalLocation) && maxDistanceInKm > 0 && binding.frameMapContainer != null
                    && BuildHelper.isGooglePlayServicesSupported(getApplicationContext())) {
                // The container is shown and a new SupportMapFragment is committed into it.
                // getMapAsync then delivers the map to onMapReady, which measures the distance.
                binding.frameMapContainer.setVisibility(View.VISIBLE);

                mMapFragment = SupportMapFragment.newInstance();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.frame_map_container, mMapFragment);
                fragmentTransaction.commit();
                mMapFragment.getMapAsync(AdvancedBookingActivity.this);
            }

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "ACCESS_FINE_LOCATION", "Permission result received", "");
                checkPreciseLocationPermission();
            }
            else {
                checkPreciseLocationPermission();
            }
        }
    }

    private boolean hasFineLocationAccess(){
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Posts the customer and purpose code with the default API parameters, then adjusts the screen
     * from the returnCode in the JSON reply. The flag is reset to true before the request, so each
     * new call, such as one after a residence change, starts by requiring the distance check until
     * a 200 arrives. The reply comes back later, so the flag can change after the map has already
     * measured a distance.
     */
    private void doGeofenceValidation() {
        try {
            String geoFenceURL = OpenItemData.getInstance().getBaseUrl() + "webapi/contacts/GetGeoFenceResult";
            
            Map<String, String> parameters = APIHelper.getDefaultParameters();
            // Falls back to the customer stored in AppData when no residence has been picked yet.
            if(StringHelper.isNullOrEmpty(customerID)){
                customerID = AppData.getInstance().getCustomerIDOnly(); 
            }
            
            parameters.put("CustomerID", customerID);
            parameters.put("PurposeOfVisit", purposeOfVisitCode);

            shouldPerformDistanceCheck = true;
            
            HttpClientHelper.volleyPOSTFormData(geoFenceURL, parameters, (result) -> {
                // A reply without a JSON object or without a returnCode leaves the flag true and
                // the layout unchanged.
                if(result != null && result.JSONObjectResult != null && result.JSONObjectResult.has("returnCode")) {
                    String returnCode = result.JSONObjectResult.getString("returnCode");
                    String message = "";
                    if (result.JSONObjectResult.has("message")) {
                        message = result.JSONObjectResult.getString("message");
                    }
                    if(!StringHelper.isNullOrEmpty(returnCode)) {
                        // A code of 200 waives the check. The map is hidden, the distance label
                        // becomes a heading, and the message is shown as the recent ingress or
                        // egress date.
                        if("200".equals(returnCode)) {
                            shouldPerformDistanceCheck = false;
                            binding.frameMapContainer.setVisibility(View.GONE);
                            binding.lastTransactionDate.setVisibility(View.VISIBLE);
                            binding.principalLocationDistance.setVisibility(View.VISIBLE);

                            binding.principalLocationDistance.setText("Recent Ingress / Egress");
                            binding.etlastTransactionDate.setText(message);

                        }
                        else if("400".equals(returnCode) || "404".equals(returnCode) || "500".equals(returnCode)) {
                            // Codes 400, 404 and 500 keep the check on, show the map again and
                            // restore the distance label from distanceText. Any other code changes
                            // nothing.
                            shouldPerformDistanceCheck = true;
                            binding.frameMapContainer.setVisibility(View.VISIBLE);
                            binding.lastTransactionDate.setVisibility(View.GONE);

                            binding.etlastTransactionDate.setText(message);

                            binding.principalLocationDistance.setVisibility(View.VISIBLE);
                            binding.principalLocationDistance.setText(distanceText);
                        }
                    }
                }
            });
        }
        catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Resolves the purpose of visit. With a case id, the first non-deleted stored BookingPin for
     * that case supplies the purpose, visitor name and dates, and the residence picker is hidden.
     * Without one, the purpose comes from the intent extra. A code found by
     * LookUpPurposeOfVisitByCode sets the title, stores the item id and applies
     * selectPurposeOfVisit; a code found only in the advanced-bookings list stores the item
     * without reshaping the form.
     */
    private void bindPOV() {
        try {
            // Starts empty so a missing intent or pin leaves no purpose selected.
            purposeOfVisitCode = "";

            if (this.getIntent() != null) {

                caseId = getIntent().getStringExtra(EXTRA_CASE_ID);
                if (!StringHelper.isNullOrEmpty(caseId)) {
                    BookingPin pin = RealmController.getInstance()
                            .getDefaultInstance(false)
                            .where(BookingPin.class)
                            .equalTo("isMarkedForDelete", false)
                            .equalTo("CaseID", caseId)
                            .findFirst();
                    if (pin != null) {

                        if (!StringHelper.isNullOrEmpty(pin.getSymptom())) {
                            // The stored symptom carries a prefix that is removed to give the
                            // plain code. For example, pre-book-SleepOver becomes SleepOver.
                            purposeOfVisitCode = pin.getSymptom().replaceAll("pre-book-", "").replaceAll("permanent-", "");
                        }

                        if (!StringHelper.isNullOrEmpty(pin.getVisitorName())) {
                            binding.enterVisitorName.setText(pin.getVisitorName());
                            binding.enterVisitorNameLayout.setVisibility(View.VISIBLE);
                        }

                        if (pin.getBookingStartDateTime() != null) {
                            // setStartDate stores the Date as the view tag, which the picker and
                            // createBooking read; the text is then written again in the same
                            // format.
                            setStartDate(pin.getBookingStartDateTime());
                            binding.startDate.setText(DateFormat.getDateInstance().format(pin.getBookingStartDateTime()));
                        }

                        if (pin.getBookingEndDateTime() != null) {
                            // setEndDate ignores the call while the end date view is hidden, so at
                            // this point the pin's end date only shows if the layout still
                            // displays it.
                            setEndDate(pin.getBookingEndDateTime());
                            binding.endDate.setText(DateFormat.getDateInstance().format(pin.getBookingEndDateTime()));
                        }

                        // A booking tied to an existing case keeps its residence, so the residence
                        // picker is hidden.
                        binding.residences.setVisibility(View.GONE);
                    }

                } else {
                    // This may be null when the extra is absent; the empty check below then skips
                    // the lookup.
                    purposeOfVisitCode = getIntent().getStringExtra(EXTRA_PURPOSE_OF_VISIT_CODE);
                }
            }
            if (!StringHelper.isNullOrEmpty(purposeOfVisitCode)) {
                // The code goes into the view model first and is replaced by the lookup item's id
                // once the item is found.
                mViewModel.setPurposeOfVisit(purposeOfVisitCode);
                LookupItemContract povLookupItem = LookupItemRepository.LookUpPurposeOfVisitByCode(purposeOfVisitCode);
                if (povLookupItem != null) {
                    String title = povLookupItem.realmGet$Name();
                    purposeOfVisitLookupItem = povLookupItem;
                    binding.tvTitle.setText(title);
                    mViewModel.setPurposeOfVisit(povLookupItem._id());

                    // Only this branch reshapes the form, so the purpose flags are set only when
                    // the code resolves through LookUpPurposeOfVisitByCode.
                    selectPurposeOfVisit(purposeOfVisitCode);

                } else {
                    if (purposeOfVisitLookupItem == null) {
                        List<IDisplayItem> povLookupItems = LookupItemRepository.getPurposesOfVisit("MobileAppAdvancedBookings");

                        if (povLookupItems != null && !povLookupItems.isEmpty()) {
                            for (IDisplayItem povItem : povLookupItems) {

                                // The raw code is compared exactly against each item's code here,
                                // while selectPurposeOfVisit compares without regard to case.
                                if (purposeOfVisitCode.equals((povItem._code()))) {

                                    LookupItemContract povItemContract = (LookupItemContract) povItem;
                                    purposeOfVisitLookupItem = povItemContract;
                                    mViewModel.setPurposeOfVisit(purposeOfVisitLookupItem._id());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "Exception: " + e);
            ExceptionHelper.handleException(this, e);
        }
    }

    /**
     * Reshapes the form for one purpose code, compared without regard to case. Each branch is a
     * separate if that sets its flag, hides the visitor type and multi-entry pin, and adjusts
     * contact and share options. The single-day purposes also hide the end date, the arrow and the
     * maximum-duration text, which later makes setEndDate ignore calls and limits the picker to
     * one date.
     */
    void selectPurposeOfVisit(String povCode) {
        if (!StringHelper.isNullOrEmpty(povCode)) {
            if ("LongTermContractor".equalsIgnoreCase(povCode)) {
                _isLongTermContractor = true;
                binding.bookingVisitorTypeLayout.setVisibility(View.GONE);
                binding.multiEntryPin.setVisibility(View.GONE);

                // Long-term contractors show their own maximum in days, which the range picker
                // enforces instead of the general limit.
                String maxBookingDurationText = "Max Booking Duration: " + AppData.getInstance().getMobileAppLongTermContractorMaxDurationDays() + " Days.";
                binding.maxDuration.setText(maxBookingDurationText);

                ContactManager.getInstance().removeOption(new SelectViaMultiContactSelect());
                shareManager.addOption(new ShareViaEmail());
                binding.adults.setVisibility(View.GONE);
                binding.minors.setVisibility(View.GONE);
            }
            if ("Contractor".equalsIgnoreCase(povCode)) {
                // Day contractors pick a single date, and createBooking never sends an end date
                // for them.
                _isDayContractor = true;
                binding.bookingVisitorTypeLayout.setVisibility(View.GONE);
                binding.multiEntryPin.setVisibility(View.GONE);
                ContactManager.getInstance().removeOption(new SelectViaMultiContactSelect());
                shareManager.addOption(new ShareViaEmail());
                binding.adults.setVisibility(View.GONE);
                binding.minors.setVisibility(View.GONE);

                binding.datesArrow.setVisibility(View.GONE);
                binding.endDate.setVisibility(View.GONE);
                binding.maxDuration.setVisibility(View.GONE);
                binding.selectDate.setText(R.string.select_date);
                binding.selectDate.setVisibility(View.VISIBLE);

            }
            if ("SleepOver".equalsIgnoreCase(povCode)) {
                // Sleepovers use the single-date picker, since showDatePicker checks _isSleepOver
                // directly.
                _isSleepOver = true;
                binding.multiEntryPin.setVisibility(View.GONE);
                binding.bookingVisitorTypeLayout.setVisibility(View.GONE);

                ContactManager.getInstance().removeOption(new SelectViaEmailAddressSelect());
                ContactManager.getInstance().removeOption(new SelectViaMultiContactSelect());

                binding.datesArrow.setVisibility(View.GONE);
                binding.endDate.setVisibility(View.GONE);
                binding.maxDuration.setVisibility(View.GONE);
                binding.selectDate.setVisibility(View.VISIBLE);
                binding.tvAdults.setText("Guests");
                binding.minors.setVisibility(View.GONE);
            }

            if ("ShortTermRental".equalsIgnoreCase(povCode) || "SelfStay".equalsIgnoreCase(povCode)) {
                // ShortTermRental and SelfStay share one flag, which selects the short-term
                // maximum in the range picker and forces a default end date of now plus seven days
                // in bindDates.
                _isShortTermRentalOrSelfStay = true;
                binding.bookingVisitorTypeLayout.setVisibility(View.GONE);
                binding.multiEntryPin.setVisibility(View.GONE);

                String maxBookingDurationText = "Max Booking Duration: " + AppData.getInstance().getMobileAppShortTermRentalMaxDurationDays() + " Days.";
                binding.maxDuration.setText(maxBookingDurationText);

                ContactManager.getInstance().removeOption(new SelectViaMultiContactSelect());
                shareManager.addOption(new ShareViaEmail());

                binding.tvAdults.setText("Guests");
                binding.minors.setVisibility(View.GONE);

                //Short Term Rental Fields
                cleaningServicesCodes = RealmHelper.findLookupItemsByGroupName("CleaningServicesCodes");
                // Seven lookup groups are loaded in turn. Each non-empty one gets an adapter
                // below; apart from the top-level cleaning choice and the booking type, their
                // fields stay hidden until cleaning is answered yes.
                cleaningServicesStandardDailyCodes = RealmHelper.findLookupItemsByGroupName("CleaningServiceStandardDailyServiceCodes");
                cleaningServicesFullDailyCodes = RealmHelper.findLookupItemsByGroupName("CleaningServiceFullDayServiceCodes");
                cleaningServicesTowelChangeCodes = RealmHelper.findLookupItemsByGroupName("CleaningServiceTowelChangeCodes");
                cleaningServicesLinenChangeCodes = RealmHelper.findLookupItemsByGroupName("CleaningServiceLinenChangeCodes");
                cleaningServicesIntervalCodes = RealmHelper.findLookupItemsByGroupName("CleaningServiceServiceIntervalCodes");
                cleaningServiceNumberOfRoomCodes = RealmHelper.findLookupItemsByGroupName("CleaningServiceNumberOfRoomCodes");

                //Cleaning Services Codes
                if (cleaningServicesCodes != null && !cleaningServicesCodes.isEmpty()) {
                    // Only the top-level cleaning question is shown at once, because the detail
                    // fields depend on its answer.
                    DisplayItemAdapter cleaningServicesCodesAdapter = new DisplayItemAdapter(this, android.R.layout.simple_list_item_1, cleaningServicesCodes);
                    binding.cleaningCodes.setAdapter(cleaningServicesCodesAdapter);
                    binding.cleaningCodesLayout.setVisibility(View.VISIBLE);
                    binding.cleaningCodes.setOnItemClickListener((parent, view, position, id) -> {

                        cleaningCode = cleaningServicesCodesAdapter.getItem(position);
                        if (cleaningCode != null) {
                            binding.cleaningCodes.setText(cleaningCode._displaySelect(), false);

                            // A yes answer reveals only those detail fields whose lists are
                            // non-empty. Any other answer hides all six, and isFormValid then
                            // skips their checks because it also requires yes.
                            if ("yes".equalsIgnoreCase(cleaningCode._code())) {
                                if (cleaningServicesStandardDailyCodes != null && !cleaningServicesStandardDailyCodes.isEmpty()) {
                                    binding.cleaningStandardDailyCodesLayout.setVisibility(View.VISIBLE);
                                }

                                if (cleaningServicesFullDailyCodes != null && !cleaningServicesFullDailyCodes.isEmpty()) {
                                    binding.cleaningFullDailyCodesLayout.setVisibility(View.VISIBLE);
                                }

                                if (cleaningServicesTowelChangeCodes != null && !cleaningServicesTowelChangeCodes.isEmpty()) {
                                    binding.cleaningTowelChangeCodesLayout.setVisibility(View.VISIBLE);
                                }

                                if (cleaningServicesLinenChangeCodes != null && !cleaningServicesLinenChangeCodes.isEmpty()) {
                                    binding.cleaningLinenChangeCodesLayout.setVisibility(View.VISIBLE);
                                }

                                if (cleaningServicesIntervalCodes != null && !cleaningServicesIntervalCodes.isEmpty()) {
                                    binding.cleaningIntervalCodesLayout.setVisibility(View.VISIBLE);
                                }

                                if (cleaningServiceNumberOfRoomCodes != null && !cleaningServiceNumberOfRoomCodes.isEmpty()) {
                                    binding.cleaningNumberOfRoomsLayout.setVisibility(View.VISIBLE);
                                }

                            } else {

                                binding.cleaningStandardDailyCodesLayout.setVisibility(View.GONE);
                                binding.cleaningFullDailyCodesLayout.setVisibility(View.GONE);
                                binding.cleaningTowelChangeCodesLayout.setVisibility(View.GONE);
                                binding.cleaningLinenChangeCodesLayout.setVisibility(View.GONE);
                                binding.cleaningIntervalCodesLayout.setVisibility(View.GONE);
                                binding.cleaningNumberOfRoomsLayout.setVisibility(View.GONE);

                            }
                        }
                    });
                }

                //Cleaning Services Standard Daily Codes
                if (cleaningServicesStandardDailyCodes != null && !cleaningServicesStandardDailyCodes.isEmpty()) {
                    // Each detail dropdown stores the picked row in its field and shows that row's
                    // select text. Passing false to setText keeps the dropdown from filtering its
                    // list again.
                    DisplayItemAdapter cleaningServicesStandardDailyCodesAdapter = new DisplayItemAdapter(this, android.R.layout.simple_list_item_1, cleaningServicesStandardDailyCodes);
                    binding.cleaningStandardDailyCodes.setAdapter(cleaningServicesStandardDailyCodesAdapter);
                    binding.cleaningStandardDailyCodes.setOnItemClickListener((parent, view, position, id) -> {

                        cleaningStandardDailyCode = cleaningServicesStandardDailyCodesAdapter.getItem(position);
                        if (cleaningStandardDailyCode != null) {
                            binding.cleaningStandardDailyCodes.setText(cleaningStandardDailyCode._displaySelect(), false);
                        }
                    });
                }

                //Cleaning Services Full Daily Codes
                if (cleaningServicesFullDailyCodes != null && !cleaningServicesFullDailyCodes.isEmpty()) {
                    DisplayItemAdapter cleaningServicesFullDailyCodesAdapter = new DisplayItemAdapter(this, android.R.layout.simple_list_item_1, cleaningServicesFullDailyCodes);
                    binding.cleaningFullDailyCodes.setAdapter(cleaningServicesFullDailyCodesAdapter);
                    binding.cleaningFullDailyCodes.setOnItemClickListener((parent, view, position, id) -> {

                        cleaningFullDailyCode = cleaningServicesFullDailyCodesAdapter.getItem(position);
                        if (cleaningFullDailyCode != null) {
                            binding.cleaningFullDailyCodes.setText(cleaningFullDailyCode._displaySelect(), false);
                        }
                    });
                }

                //Cleaning Services Towel Change Codes
                if (cleaningServicesTowelChangeCodes != null && !cleaningServicesTowelChangeCodes.isEmpty()) {
                    DisplayItemAdapter cleaningServicesTowelChangeCodesAdapter = new DisplayItemAdapter(this, android.R.layout.simple_list_item_1, cleaningServicesTowelChangeCodes);
                    binding.cleaningTowelChangeCodes.setAdapter(cleaningServicesTowelChangeCodesAdapter);
                    binding.cleaningTowelChangeCodes.setOnItemClickListener((parent, view, position, id) -> {

                        cleaningTowelChangeCode = cleaningServicesTowelChangeCodesAdapter.getItem(position);
                        if (cleaningTowelChangeCode != null) {
                            binding.cleaningTowelChangeCodes.setText(cleaningTowelChangeCode._displaySelect(), false);
                        }
                    });
                }

                //Cleaning Services Linen Change Codes
                if (cleaningServicesLinenChangeCodes != null && !cleaningServicesLinenChangeCodes.isEmpty()) {
                    DisplayItemAdapter cleaningServicesLinenChangeCodesAdapter = new DisplayItemAdapter(this, android.R.layout.simple_list_item_1, cleaningServicesLinenChangeCodes);
                    binding.cleaningLinenChangeCodes.setAdapter(cleaningServicesLinenChangeCodesAdapter);
                    binding.cleaningLinenChangeCodes.setOnItemClickListener((parent, view, position, id) -> {

                        cleaningLinenChangeCode = cleaningServicesLinenChangeCodesAdapter.getItem(position);
                        if (cleaningLinenChangeCode != null) {
                            binding.cleaningLinenChangeCodes.setText(cleaningLinenChangeCode._displaySelect(), false);
                        }
                    });
                }

                //Cleaning Services Interval Codes
                if (cleaningServicesIntervalCodes != null && !cleaningServicesIntervalCodes.isEmpty()) {
                    DisplayItemAdapter cleaningServicesIntervalCodesAdapter = new DisplayItemAdapter(this, android.R.layout.simple_list_item_1, cleaningServicesIntervalCodes);
                    binding.cleaningIntervalCodes.setAdapter(cleaningServicesIntervalCodesAdapter);
                    binding.cleaningIntervalCodes.setOnItemClickListener((parent, view, position, id) -> {

                        cleaningIntervalCode = cleaningServicesIntervalCodesAdapter.getItem(position);
                        if (cleaningIntervalCode != null) {
                            binding.cleaningIntervalCodes.setText(cleaningIntervalCode._displaySelect(), false);
                        }
                    });
                }

                //Cleaning Services Number of Rooms Codes
                if (cleaningServiceNumberOfRoomCodes != null && !cleaningServiceNumberOfRoomCodes.isEmpty()) {
                    DisplayItemAdapter cleaningServiceNumberOfRoomCodesAdapter = new DisplayItemAdapter(this, android.R.layout.simple_list_item_1, cleaningServiceNumberOfRoomCodes);
                    binding.cleaningNumberOfRooms.setAdapter(cleaningServiceNumberOfRoomCodesAdapter);
                    binding.cleaningNumberOfRooms.setOnItemClickListener((parent, view, position, id) -> {

                        cleaningNumberOfRooms = cleaningServiceNumberOfRoomCodesAdapter.getItem(position);
                        if (cleaningNumberOfRooms != null) {
                            binding.cleaningNumberOfRooms.setText(cleaningNumberOfRooms._displaySelect(), false);
                        }
                    });
                }

                //Booking Types/ Planned Event Type Code
                bookingTypes = RealmHelper.findLookupItemsByGroupName(povCode + "PlannedEventTypeCodes");

                // Booking types come from a group named after the purpose; for example, SelfStay
                // reads SelfStayPlannedEventTypeCodes. createBooking sends the choice under a key
                // made from the purpose plus PlannedEventTypeCode.
                if (bookingTypes != null && !bookingTypes.isEmpty()) {

                    DisplayItemAdapter bookingTypesAdapter = new DisplayItemAdapter(this, android.R.layout.simple_list_item_1, bookingTypes);
                    binding.bookingType.setAdapter(bookingTypesAdapter);
                    binding.bookingTypeLayout.setVisibility(View.VISIBLE);
                    binding.bookingType.setOnItemClickListener((parent, view, position, id) -> {

                        bookingType = bookingTypesAdapter.getItem(position);
                        if (bookingType != null) {
                            binding.bookingType.setText(bookingType._displaySelect(), false);
                        }

                    });
                }
            }

            if ("MoveInApplication".equalsIgnoreCase(povCode)) {
                // Move-in and move-out start on the first of next month in bindDates, and
                // createBooking sends their start date as the EventTime extra instead of an end
                // date.
                _isMoveInApplication = true;
                binding.multiEntryPin.setVisibility(View.GONE);
                binding.bookingVisitorTypeLayout.setVisibility(View.GONE);
                ContactManager.getInstance().removeOption(new SelectViaEmailAddressSelect());
                ContactManager.getInstance().removeOption(new SelectViaMultiContactSelect());
                shareManager.addOption(new ShareViaEmail());
                binding.datesArrow.setVisibility(View.GONE);
                binding.endDate.setVisibility(View.GONE);
                binding.maxDuration.setVisibility(View.GONE);
                // The single date field is labelled as the move-in date.
                binding.selectDate.setText(R.string.move_in_date);
                binding.selectDate.setVisibility(View.VISIBLE);

            }

            if ("MoveOutApplication".equalsIgnoreCase(povCode)) {
                _isMoveOutApplication = true;
                binding.multiEntryPin.setVisibility(View.GONE);
                binding.bookingVisitorTypeLayout.setVisibility(View.GONE);
                ContactManager.getInstance().removeOption(new SelectViaEmailAddressSelect());
                ContactManager.getInstance().removeOption(new SelectViaMultiContactSelect());
                shareManager.addOption(new ShareViaEmail());
                binding.datesArrow.setVisibility(View.GONE);
                binding.endDate.setVisibility(View.GONE);
                binding.maxDuration.setVisibility(View.GONE);
                // The single date field is labelled as the move-out date.
                binding.selectDate.setText(R.string.move_out_date);
                binding.selectDate.setVisibility(View.VISIBLE);
            }

            if ("DayVisitor".equalsIgnoreCase(povCode)) {
                // Day visitors get a single date and no people pickers. The name field is made
                // visible while its layout is hidden; bindSelectContactVia decides later whether
                // the layout appears.
                _isDayVisitor = true;
                binding.multiEntryPin.setVisibility(View.GONE);
                binding.bookingVisitorTypeLayout.setVisibility(View.GONE);
                ContactManager.getInstance().removeOption(new SelectViaEmailAddressSelect());
                ContactManager.getInstance().removeOption(new SelectViaMultiContactSelect());
                shareManager.addOption(new ShareViaEmail());
                binding.datesArrow.setVisibility(View.GONE);
                binding.endDate.setVisibility(View.GONE);
                binding.maxDuration.setVisibility(View.GONE);
                binding.selectDate.setVisibility(View.VISIBLE);
                binding.enterVisitorNameLayout.setVisibility(View.GONE);
                binding.enterVisitorName.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binds the visitor-selection dropdown. When no method is stored, the first adapter option
     * becomes the default, and an email-based default also makes email the share method. Picking a
     * method stores it, switches share options between email and WhatsApp with SMS, and shows the
     * visitor-name field for ShortTermRental, SelfStay and DayVisitor when a manual-entry method
     * is chosen.
     */
    private void bindSelectContactVia() {
        if (binding != null && mViewModel != null) {
            ArrayAdapter<ISelectContactVia> listAdapter = ContactManager.getAdapter(this);
            ISelectContactVia item;
            ShareViaEmail tempShareVia = null;

            if (StringHelper.isNullOrEmpty(BookingManager.getInstance().getDefaultSelectContactViaMethod())) {
                item = listAdapter.getItem(0);
                if (item != null) {
                    BookingManager.getInstance().setDefaultSelectContactViaMethod(item.toString());
                }
                // Only an email input or email select default produces a share method here. Any
                // other first option leaves tempShareVia null and shows the snackbar, keeping
                // whatever bindShareVia stored.
                if (item != null && (item.toString().equals(new SelectViaEmailAddressInput().getTag()) || item.toString().equals(new SelectViaEmailAddressSelect().getTag()))) {
                    tempShareVia = new ShareViaEmail();
                    shareManager.addOption(new ShareViaEmail());
                    shareManager.removeOption(new ShareViaSMS());
                    shareManager.removeOption(new ShareViaWhatsapp());
                    // Row 0 of the share list is highlighted, which is email when it is the only
                    // option left.
                    binding.shareBookingVia.setListSelection(0);
                }
                if (tempShareVia != null) {
                    BookingManager.getInstance().setDefaultShareViaMethod(tempShareVia.toString());
                    mViewModel.setShareVia(tempShareVia);
                } else {
                    SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Share method not valid");
                }
            }
            // The field always shows the stored default, whether it was just chosen here or kept
            // from an earlier booking.
            binding.selectContactVia.setText(BookingManager.getInstance().getDefaultSelectContactViaMethod());

            // The name field is shown when the stored method's tag contains Enter, meaning a
            // manual-entry method, for the three purposes that need a visitor name.
            if(("ShortTermRental".equalsIgnoreCase(purposeOfVisitCode) || "SelfStay".equalsIgnoreCase(purposeOfVisitCode) || "DayVisitor".equalsIgnoreCase(purposeOfVisitCode)) && BookingManager.getInstance().getDefaultSelectContactViaMethod().contains("Enter")) {
                binding.enterVisitorNameLayout.setVisibility(View.VISIBLE);
            }
            else {
                binding.enterVisitorNameLayout.setVisibility(View.GONE);
            }
            // TYPE_NULL keeps the keyboard closed so the field works only as a dropdown.
            binding.selectContactVia.setInputType(InputType.TYPE_NULL);
            binding.selectContactVia.setAdapter(listAdapter);
            // Allows 56 dp per option; for example, three options give 168 dp, converted to pixels
            // using the screen density.
            binding.selectContactVia.setDropDownHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56 * ContactManager.getOptionSize(), getResources().getDisplayMetrics()));
            binding.selectContactVia.setOnItemClickListener((parent, view, position, id) -> {

                ISelectContactVia item1 = (ISelectContactVia) parent.getAdapter().getItem(position);
                BookingManager.getInstance().setDefaultSelectContactViaMethod(item1.toString());
                IShareVia shareVia;

                // Email input and email select both limit sharing to email and store it as the
                // share default.
                if (item1.toString().equals(new SelectViaEmailAddressInput().getTag()) || item1.toString().equals(new SelectViaEmailAddressSelect().getTag())) {
                    shareVia = new ShareViaEmail();
                    shareManager.addOption(new ShareViaEmail());
                    shareManager.removeOption(new ShareViaSMS());
                    shareManager.removeOption(new ShareViaWhatsapp());
                    BookingManager.getInstance().setDefaultShareViaMethod(shareVia.toString());
                    binding.shareBookingVia.setListSelection(0);
                } else {
                    // Any other method switches sharing to WhatsApp with SMS as an alternative and
                    // highlights row 2 of the share list.
                    shareVia = new ShareViaWhatsapp();
                    shareManager.removeOption(new ShareViaEmail());
                    shareManager.addOption(new ShareViaWhatsapp());
                    shareManager.addOption(new ShareViaSMS());
                    BookingManager.getInstance().setDefaultShareViaMethod(shareVia.toString());
                    binding.shareBookingVia.setListSelection(2);
                }
                // Here the name field depends on the picked method's class rather than its tag:
                // number input or email input shows it for the three named purposes.
                if(("ShortTermRental".equalsIgnoreCase(purposeOfVisitCode) || "SelfStay".equalsIgnoreCase(purposeOfVisitCode) || "DayVisitor".equalsIgnoreCase(purposeOfVisitCode)) && (item1 instanceof SelectViaContactNumberInput || item1 instanceof SelectViaEmailAddressInput)) {
                    binding.enterVisitorNameLayout.setVisibility(View.VISIBLE);
                }
                else {
                    binding.enterVisitorNameLayout.setVisibility(View.GONE);
                }
                // The view model, share field text and share adapter are updated together, so
                // createBooking's lookup by tag finds the same method that was chosen.
                mViewModel.setShareVia(shareVia);
                binding.shareBookingVia.setText(shareVia.toString());
                binding.shareBookingVia.setAdapter(shareManager.getAdapter(AdvancedBookingActivity.this));
                binding.selectContactVia.setListSelection(position);
                // Clears any error left by a failed isFormValid.
                binding.selectContactViaLayout.setError(null);
            });
        }
    }

    /**
     * Binds the share dropdown. With no stored share default, the stored contact method decides:
     * email input means email only, anything else means WhatsApp with SMS. The chosen method is
     * stored in BookingManager and the view model, and the field shows the stored default.
     */
    private void bindShareVia() {
        if (binding != null && mViewModel != null) {
            if (StringHelper.isNullOrEmpty(BookingManager.getInstance().getDefaultShareViaMethod())) {
                IShareVia shareVia;
                if (BookingManager.getInstance().getDefaultSelectContactViaMethod().equals(new SelectViaEmailAddressInput().toString())) {
                    shareVia = new ShareViaEmail();
                    shareManager.addOption(new ShareViaEmail());
                    shareManager.removeOption(new ShareViaSMS());
                    shareManager.removeOption(new ShareViaWhatsapp());
                } else {
                    shareVia = new ShareViaWhatsapp();
                    shareManager.removeOption(new ShareViaEmail());
                    shareManager.addOption(new ShareViaSMS());
                    shareManager.addOption(new ShareViaWhatsapp());
                }
                BookingManager.getInstance().setDefaultShareViaMethod(shareVia.toString());
                mViewModel.setShareVia(shareVia);
            }
            binding.shareBookingVia.setText(BookingManager.getInstance().getDefaultShareViaMethod());
            binding.shareBookingVia.setInputType(InputType.TYPE_NULL);
            binding.shareBookingVia.setAdapter(shareManager.getAdapter(this));
            // Uses the same 56 dp per option as the other dropdowns, taken from the share
            // manager's current option count.
            binding.shareBookingVia.setDropDownHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56 * shareManager.getOptionSize(), getResources().getDisplayMetrics()));
            // The share method is worked out from the stored contact method; the clicked position
            // is used only to highlight the list in the non-email case.
            binding.shareBookingVia.setOnItemClickListener((parent, view, position, id) -> {
                IShareVia shareBookingVia;
                if (BookingManager.getInstance().getDefaultSelectContactViaMethod().equals(new SelectViaEmailAddressInput().toString())) {
                    shareBookingVia = new ShareViaEmail();
                    shareManager.addOption(new ShareViaEmail());
                    shareManager.removeOption(new ShareViaSMS());
                    shareManager.removeOption(new ShareViaWhatsapp());
                    binding.shareBookingVia.setListSelection(0);
                } else {
                    shareBookingVia = new ShareViaWhatsapp();
                    shareManager.removeOption(new ShareViaEmail());
                    shareManager.addOption(new ShareViaWhatsapp());
                    binding.shareBookingVia.setListSelection(position);
                }
                BookingManager.getInstance().setDefaultShareViaMethod(shareBookingVia.toString());
                mViewModel.setShareVia(shareBookingVia);
                binding.shareViaLayout.setError(null);
            });
        } else {
            Log.e(TAG, "binding or viewModel is null");
        }
    }

    /**
     * Opens either a single-date or a range picker, both blocking past days. Missing or past dates
     * are replaced before the picker opens: a start before today's midnight becomes today, and a
     * past end becomes start plus two days. For example, a stored start of last week and a null
     * end become today and today plus two days.
     */
    private void showDatePicker(Date startDate, Date endDate) {
        if (startDate == null || startDate.before(DateHelper.setTimeToMidnight(new Date()))) {
            startDate = DateHelper.getToday();
        }
        if (endDate == null || endDate.before(DateHelper.setTimeToMidnight(new Date()))) {
            endDate = DateHelper.add(startDate, 2, TimeUnit.DAYS);
        }

        // Since && binds tighter than ||, the single picker is used when both the general and
        // short-term limits are one day, or for a sleepover, or for a day visitor.
        if (getMaxDurationDays() == 1 && AppData.getInstance().getMobileAppShortTermRentalMaxDurationDays() == 1 || _isSleepOver || _isDayVisitor) {


            //Single date picker
            CalendarConstraints.Builder constraintBuilder = new CalendarConstraints.Builder();
            // DateValidatorPointForward.now disables days before today in the calendar.
            constraintBuilder.setValidator(DateValidatorPointForward.now());
            if (startDate == null) {
                startDate = DateHelper.getToday();
            }
            //Single Date Picker
            MaterialDatePicker<Long> materialDatePicker = MaterialDatePicker.Builder.datePicker()
                    .setTitleText("Select Date")
                    .setCalendarConstraints(constraintBuilder.build())
                    .setSelection(startDate.getTime())
                    .build();

            materialDatePicker.addOnPositiveButtonClickListener(selection -> {
                // The selection is the UTC midnight of the chosen day in milliseconds. Subtracting
                // the zone offset gives local midnight: at UTC+2 the offset is 7,200,000 ms, so
                // 00:00 UTC becomes 22:00 UTC the day before, which is 00:00 local. Single mode
                // sets only the start date.
                if (selection > 0) {
                    //Update the Start Date; the selection is the day at midnight UTC, moved to local midnight
                    setStartDate(new Date(selection - TimeZone.getDefault().getOffset(selection)));
                }
            });

            materialDatePicker.show(getSupportFragmentManager(), "BookingDatePicker");

        } else {

            //Get today date
            Date today = DateHelper.getToday();

            // In range mode, a start earlier than today moves to today, and an end earlier than
            // the start becomes today.
            if (startDate.before(today)) {
                startDate = today;
            }

            if (endDate.before(startDate)) {
                endDate = today;
            }

            CalendarConstraints.Builder constraintBuilder = new CalendarConstraints.Builder();
            constraintBuilder.setValidator(DateValidatorPointForward.now());

            if (startDate == null) {
                startDate = DateHelper.getToday();
            }

            if (endDate == null) {
                endDate = DateHelper.add(startDate, 2, TimeUnit.DAYS);
            }
            MaterialDatePicker<Pair<Long, Long>> materialDatePicker = null;
            try {
                // The == test compares object identity. For example, when both start and end were
                // replaced by the same today object above, it matches and the range resets to
                // today through today plus two days.
                if (startDate == null || endDate == null || startDate == endDate || startDate.after(endDate)) {
                    startDate = DateHelper.getToday();
                    endDate = DateHelper.add(startDate, 2, TimeUnit.DAYS);
                }
                materialDatePicker = MaterialDatePicker.Builder.dateRangePicker()
                        .setTitleText("Select Date Range")
                        .setCalendarConstraints(constraintBuilder.build())
                        .setSelection(new Pair<>(startDate.getTime(), endDate.getTime()))
                        .build();
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
            if (materialDatePicker != null) {
                try {
                    // The range is accepted only if it fits the limit for the current purpose;
                    // otherwise a snackbar explains and the previous dates stay.
                    materialDatePicker.addOnPositiveButtonClickListener(selection -> {
                        if (selection != null) {
                            try {

                                // The selection holds the days at midnight UTC; they are moved to local midnight.
                                Date startDate1 = new Date(selection.first - TimeZone.getDefault().getOffset(selection.first));
                                // Both ends are shifted from UTC midnight to local midnight in the
                                // same way as in the single picker.
                                Date endDate1 = new Date(selection.second - TimeZone.getDefault().getOffset(selection.second));
                                //Check the duration the user selected.

                                // Calculate the difference in milliseconds between the two dates
                                long differenceInMillis = endDate1.getTime() - startDate1.getTime();

                                // Convert the difference from milliseconds to days
                                long differenceInDays = TimeUnit.DAYS.convert(differenceInMillis, TimeUnit.MILLISECONDS);

                                // Whole days are counted with truncation, so 1st to 10th gives 9.
                                // Long-term contractors are checked against their own maximum,
                                // short-term and self-stay against theirs, and every other purpose
                                // against getMaxDurationDays. With a maximum of 7, that 9-day
                                // range is rejected.
                                if (_isLongTermContractor && differenceInDays > AppData.getInstance().getMobileAppLongTermContractorMaxDurationDays()) {
                                    SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Booking Duration Greater then Allowed Days: " + AppData.getInstance().getMobileAppLongTermContractorMaxDurationDays());
                                } else {

                                    if (_isShortTermRentalOrSelfStay && differenceInDays > AppData.getInstance().getMobileAppShortTermRentalMaxDurationDays()) {
                                        SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Booking Duration Greater then Allowed Days: " + AppData.getInstance().getMobileAppShortTermRentalMaxDurationDays());
                                    } else if (!_isShortTermRentalOrSelfStay && !_isLongTermContractor && differenceInDays > getMaxDurationDays()) {
                                        SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Booking Duration Greater then Allowed Days: " + getMaxDurationDays());
                                    } else {
                                        // Both dates are written only after passing the limit
                                        // check, so the view tags, view model and stored defaults
                                        // change together.
                                        setStartDate(startDate1);
                                        setEndDate(endDate1);
                                    }
                                }


                            } catch (Exception ex) {
                                Crashlytics.getInstance().recordException(ex);
                            }

                        }
                    });
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }

                materialDatePicker.show(getSupportFragmentManager(), "BookingDatePicker");
            }
        }
    }

    /**
     * Click handler for the date views. It reads the current dates from the view tags and opens
     * the matching picker.
     */
    private void showDatePicker(View view) {
        //Get the start and end date if they are set
        Date startDate = null;
        Date endDate = null;
        try {
            // The tags hold the Dates written by setStartDate and setEndDate. A missing tag or one
            // that is not a Date leaves null, which showDatePicker replaces with a default.
            startDate = (Date) binding.startDate.getTag();
        } catch (Exception ignored) {

        }
        try {
            endDate = (Date) binding.endDate.getTag();
        } catch (Exception ignored) {

        }
        showDatePicker(startDate, endDate);
    }

    /**
     * Sets the starting dates for a new booking only; an existing case keeps the dates from its
     * pin. The date views and picker button open showDatePicker. The layout switches to a single
     * date when both day limits are one, and the range layout is restored only for the default
     * purpose. bindPOV must run first because the purpose flags decide both the default start and
     * the layout.
     */
    private void bindDates() {
        if (caseId == null && binding != null && mViewModel != null) {
            String startDateString = BookingManager.getInstance().getDefaultBookingStartDate();
            String endDateString = BookingManager.getInstance().getDefaultBookingEndDate();

            Log.d(TAG, "Start Date: " + startDateString);
            Log.d(TAG, "End Date: " + endDateString);

            Date newDate = new Date();

            // With no saved start, move-in and move-out default to the first of next month, and
            // everything else defaults to now.
            if (StringHelper.isNullOrEmpty(startDateString)) {
                if (_isMoveInApplication || _isMoveOutApplication) {
                    setStartDate(DateHelper.getDateFirstOfNextMonth());
                } else {
                    setStartDate(newDate);
                }
            } else {
                // formatBookingDate parses the string that setStartDate saved with Date.toString.
                // A saved date earlier than now, even earlier today, is replaced, so the form
                // never opens with a past start.
                Date startDateTest = mViewModel.formatBookingDate(startDateString);
                if (startDateTest.before(newDate)) {
                    if (_isMoveInApplication || _isMoveOutApplication) {
                        setStartDate(DateHelper.getDateFirstOfNextMonth());
                    } else {
                        setStartDate(newDate);
                    }
                } else {
                    setStartDate(mViewModel.formatBookingDate(startDateString));
                }

            }
            binding.datePicker.setOnClickListener(this::showDatePicker);
            binding.startDate.setOnClickListener(this::showDatePicker);
            binding.endDate.setOnClickListener(this::showDatePicker);

            // When the general and the short-term limits are both one day, only a start date is
            // shown.
            if (getMaxDurationDays() == 1 && AppData.getInstance().getMobileAppShortTermRentalMaxDurationDays() == 1) {
                binding.selectDate.setText("Select Date");
                binding.endDate.setVisibility(View.GONE);
                binding.datesArrow.setVisibility(View.GONE);
                binding.maxDuration.setVisibility(View.GONE);
            } else {
                // The range layout and maximum-duration text are restored only when no special
                // purpose flag is set; special purposes keep the layout that selectPurposeOfVisit
                // chose.
                if (!_isMoveInApplication && !_isMoveOutApplication && !_isShortTermRentalOrSelfStay && !_isLongTermContractor && !_isDayContractor && !_isSleepOver && !_isDayVisitor) {
                    binding.selectDate.setText("Select Dates");
                    binding.maxDuration.setVisibility(View.VISIBLE);
                    binding.endDate.setVisibility(View.VISIBLE);
                    binding.datesArrow.setVisibility(View.VISIBLE);
                    String maxBookingDurationText = "Max Booking Duration: " + getMaxDurationDays() + " Days.";
                    binding.maxDuration.setText(maxBookingDurationText);
                }
            }
            try {
                // The end date is set only while its view is visible, matching setEndDate, which
                // ignores calls while it is hidden. A past saved end, single-day limits or a
                // short-term purpose all give now plus seven days. A saved end that cannot be
                // parsed lands in the catch and is recorded.
                if (binding.endDate.getVisibility() == View.VISIBLE) {
                    Date endDateTest = mViewModel.formatBookingDate(endDateString);

                    if (endDateTest.before(newDate) || (getMaxDurationDays() == 1 && AppData.getInstance().getMobileAppShortTermRentalMaxDurationDays() == 1) || _isShortTermRentalOrSelfStay) {
                        setEndDate(DateHelper.add(newDate, 7, TimeUnit.DAYS));
                    } else {
                        setEndDate(endDateTest);
                    }
                }
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
        }
    }

    /**
     * Returns the purpose's MaxDurationDays setting from its description XML when the description
     * is valid XML and the entry parses as an integer. For example, an entry of 14 gives 14.
     * Without a purpose item, or with a missing or non-numeric entry, it returns the app-wide
     * advanced-booking maximum.
     */
    private int getMaxDurationDays() {
        int mobileAppAdvancedBookingsMaxDurationDays = AppData.getInstance().getMobileAppAdvancedBookingsMaxDurationDays();
        if (purposeOfVisitLookupItem != null && !StringHelper.isNullOrEmpty(purposeOfVisitLookupItem._description()) && StringHelper.isValidXML(purposeOfVisitLookupItem._description())) {

            HashMap<String, String> povInfoDictionary = purposeOfVisitLookupItem.getTagInfoXmlMap();
            if (povInfoDictionary != null && povInfoDictionary.containsKey("MaxDurationDays")) {
                String maxBookingDurationDays = povInfoDictionary.get("MaxDurationDays");
                try {
                    mobileAppAdvancedBookingsMaxDurationDays = Integer.parseInt(maxBookingDurationDays);
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }
            }
        }
        return mobileAppAdvancedBookingsMaxDurationDays;
    }

    /**
     * Returns the purpose's MaxDistanceKM setting, parsed as a double. For example, 2.5 gives 2.5
     * km. With no purpose item, no entry or a value that does not parse, it returns 0, which
     * switches off every distance feature on this screen.
     */
    private double getMaxDistanceKM() {
        if (purposeOfVisitLookupItem != null && !StringHelper.isNullOrEmpty(purposeOfVisitLookupItem._description()) && StringHelper.isValidXML(purposeOfVisitLookupItem._description())) {

            HashMap<String, String> povInfoDictionary = purposeOfVisitLookupItem.getTagInfoXmlMap();
            if (povInfoDictionary != null && povInfoDictionary.containsKey("MaxDistanceKM")) {
                String maxDistanceKmString = povInfoDictionary.get("MaxDistanceKM");
                try {
                    return Double.parseDouble(maxDistanceKmString);
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }
            }
        }
        return 0;
    }

    /**
     * Returns the purpose's MaxDistanceKMDisclaimer text, or an empty string when there is none.
     * In done, an empty disclaimer means an out-of-range booking cannot go ahead.
     */
    private String getMaxDistanceKMDisclaimer() {
        if (purposeOfVisitLookupItem != null && !StringHelper.isNullOrEmpty(purposeOfVisitLookupItem._description()) && StringHelper.isValidXML(purposeOfVisitLookupItem._description())) {
            HashMap<String, String> povInfoDictionary = purposeOfVisitLookupItem.getTagInfoXmlMap();
            if (povInfoDictionary != null && povInfoDictionary.containsKey("MaxDistanceKMDisclaimer")) {
                return povInfoDictionary.get("MaxDistanceKMDisclaimer");
            }
        }
        return "";
    }

    /**
     * Binds the residence picker for a new booking when the user has linked residences, and hides
     * it otherwise. The active residence, or the primary one when there is no active residence, is
     * shown and set as the booking's customer. A single residence is filled in and locked.
     */
    private void bindResidences() {
        if (caseId == null && binding != null && mViewModel != null) {
            if (ResidenceManager.hasLinkedResidences()) {
                ArrayAdapter<CustomerContract> listAdapter = ResidenceManager.getAdapter(this);
                binding.etResidences.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                binding.residences.setVisibility(View.VISIBLE);
                binding.etResidences.setAdapter(listAdapter);
                // Picking a residence stores its customer id in AppData and the view model, runs
                // the geofence request again when a distance limit applies, and resizes the people
                // pickers to that residence's maximums.
                binding.etResidences.setOnItemClickListener((parent, view, position, id) -> {
                    CustomerContract item = (CustomerContract) parent.getAdapter().getItem(position);
                    customerID = item.realmGet$CustomerID();
                    AppData.getInstance().setCustomerIDOnly(customerID);
                    mViewModel.setResidence(customerID);
                    if(maxDistanceInKm > 0){
                        doGeofenceValidation();
                    }

                    hideShowNumberOfPeople(item.realmGet$MaxNumberOfPeople(), item.realmGet$MaxNumberOfMinors());

                });
                // The active residence is preferred, with the primary residence as the fallback.
                CustomerContract customer = ResidenceManager.getActiveResidence();
                String address;
                if (customer != null) {
                    address = customer.toString();
                } else {
                    customer = ResidenceManager.getPrimaryResidence();
                    address = customer.toString();
                }
                // With exactly one entry, that entry is used whichever residence was active, and
                // the field is filled and disabled. With several entries, the chosen address is
                // shown only as a hint.
                if (listAdapter.getCount() == 1) {
                    CustomerContract customerContract = listAdapter.getItem(0);
                    if (customerContract != null) {
                        address = customerContract.toString();
                        customer = customerContract;
                    }
                    binding.etResidences.setEnabled(false);
                    binding.etResidences.setText(address);
                } else if (listAdapter.getCount() > 1) {
                    binding.etResidences.setHint(address);
                } else {
                    binding.etResidences.setHint("Residence");
                }
                // The displayed residence becomes the booking's customer until the user picks
                // another.
                if (!StringHelper.isNullOrEmpty(address)) {
                    customerID = customer.realmGet$CustomerID();
                    mViewModel.setResidence(customerID);
                }
            } else {
                binding.residences.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sizes the adult and minor pickers from the given maximums. Day visitors hide the whole
     * section, and when both maximums are zero the section is hidden as well.
     */
    private void hideShowNumberOfPeople(int numberOfPeople, int numberOfMinors) {
        if(_isDayVisitor){
            binding.plannedEvent.setVisibility(View.GONE);
            binding.pAdults.setVisibility(View.GONE);
            binding.minors.setVisibility(View.GONE);
            return;
        }
        if (binding != null) {
            if(numberOfPeople == 0 && numberOfMinors == 0){
                binding.plannedEvent.setVisibility(View.GONE);
                return;
            }
            binding.plannedEvent.setVisibility(View.VISIBLE);
            // Adults range from 1 to the maximum and start at the maximum. For example, a maximum
            // of 4 gives 1 to 4 with 4 selected.
            if (numberOfPeople > 0) {

                binding.pAdults.setVisibility(View.VISIBLE);
                binding.pAdults.setMaxValue(numberOfPeople);
                binding.pAdults.setMinValue(1);
                binding.pAdults.setValue(numberOfPeople);
            } else {
                // With no adult limit, the picker is hidden at 1, so createBooking still sends 1
                // as TotalAdults.
                binding.pAdults.setValue(1);
                binding.pAdults.setVisibility(View.GONE);
            }

            // Minors range from 0 to the maximum and start at the maximum, except for contractors,
            // who never see them. For example, a maximum of 2 gives 0 to 2 with 2 selected, and a
            // hidden picker is reset to 0.
            if (numberOfMinors > 0 && !_isLongTermContractor && !_isDayContractor) {

                binding.minors.setVisibility(View.VISIBLE);
                binding.pMinors.setMaxValue(numberOfMinors);
                binding.pMinors.setMinValue(0);
                binding.pMinors.setValue(numberOfMinors);
                binding.tvAdults.setText("Adults");
            } else {

                binding.pMinors.setValue(0);
                binding.minors.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Shows the multi-entry pin switch only for the default and sleepover purposes, and only when
     * multi-use pins are allowed.
     */
    private void bindMultiUsePin() {
        if (binding != null && mViewModel != null &&
                !_isMoveInApplication && !_isMoveOutApplication && !_isShortTermRentalOrSelfStay && !_isLongTermContractor && !_isDayContractor && !_isDayVisitor) {
            if (BookingManager.allowMultiUsePins()) {
                binding.multiEntryPin.setVisibility(View.VISIBLE);
                // The listener is attached before setChecked(true), so the view model receives the
                // initial true value.
                binding.swMultiEntryPin.setOnCheckedChangeListener((buttonView, isChecked) -> mViewModel.setIsMultiUsePin(isChecked));
                binding.swMultiEntryPin.setChecked(true);
            } else {
                binding.multiEntryPin.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the purpose-of-visit dropdown from the advanced-bookings list, or hides the section
     * when the list is empty.
     */
    private void bindPurposeOfVisit() {
        if (binding != null && mViewModel != null) {

            List<IDisplayItem> purposeOfVisitList = LookupItemRepository.getPurposesOfVisit("MobileAppAdvancedBookings");

            if (!purposeOfVisitList.isEmpty()) {

                binding.purposeOfVisit.setVisibility(View.VISIBLE);
                binding.selectPurposeOfVisit.setInputType(InputType.TYPE_NULL);
                binding.selectPurposeOfVisit.setAdapter(LookupItemRepository.getPurposeOfVisitAdapter(this));
                binding.selectPurposeOfVisit.setDropDownHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56 * ContactManager.getOptionSize(), getResources().getDisplayMetrics()));
                binding.selectPurposeOfVisit.setOnItemClickListener((parent, view, position, id) -> {
                    // Picking a purpose stores its lookup item, which getMaxDurationDays and the
                    // distance helpers read, and sends its id to the view model.
                    purposeOfVisitLookupItem = (LookupItemContract) parent.getAdapter().getItem(position);
                    binding.selectPurposeOfVisit.setListSelection(position);
                    mViewModel.setPurposeOfVisit(purposeOfVisitLookupItem._id());
                });
            } else {
                binding.purposeOfVisit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the visitor-type dropdown with the three fixed types. The stored default is shown, and
     * a picked type is stored in BookingManager and the view model.
     */
    private void bindVisitorType() {
        if (binding != null && mViewModel != null) {
            ArrayAdapter<String> listAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, visitorTypeList);
            String visitorType;
            if (StringHelper.isNullOrEmpty(BookingManager.getInstance().getDefaultVisitorType())) {
                visitorType = listAdapter.getItem(0);
                BookingManager.getInstance().setDefaultVisitorType(visitorType);
                mViewModel.setVisitorType(visitorType);
            }
            binding.bookingVisitorType.setText(BookingManager.getInstance().getDefaultVisitorType());
            binding.bookingVisitorType.setInputType(InputType.TYPE_NULL);
            // Uses 56 dp per type, so the three fixed entries give 168 dp.
            binding.bookingVisitorType.setDropDownHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56 * visitorTypeList.length, getResources().getDisplayMetrics()));
            binding.bookingVisitorType.setAdapter(listAdapter);
            visitorType = listAdapter.getItem(0);
            BookingManager.getInstance().setDefaultVisitorType(visitorType);
            binding.bookingVisitorType.setOnItemClickListener((parent, view, position, id) -> {
                String visitor = (String) parent.getAdapter().getItem(position);
                BookingManager.getInstance().setDefaultVisitorType(visitor);
                binding.bookingVisitorType.setListSelection(position);
                mViewModel.setVisitorType(visitor);
                binding.bookingVisitorTypeLayout.setError(null);
            });
        }
    }

    /**
     * Keeps four copies in step: the display text, the view tag read by the picker and
     * createBooking, the view model, and the BookingManager default that bindDates parses next
     * time. An exception, such as one thrown by a null date, is only logged.
     */
    private void setStartDate(Date startDate) {
        if (binding != null) {
            try {
                binding.startDate.setText(DateFormat.getDateInstance().format(startDate));
                binding.startDate.setTag(startDate);
                mViewModel.setStartDate(startDate);
                BookingManager.getInstance().setDefaultBookingStartDate(startDate.toString());
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e);
            }
        }
    }

    /**
     * Does nothing while the end date view is hidden, so single-date purposes never store an end
     * date.
     */
    private void setEndDate(Date endDate) {
        if (binding != null && binding.endDate.getVisibility() == View.VISIBLE) {
            try {
                binding.endDate.setText(DateFormat.getDateInstance().format(endDate));
                binding.endDate.setTag(endDate);
                mViewModel.setEndDate(endDate);
                BookingManager.getInstance().setDefaultBookingEndDate(endDate.toString());
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e);
            }
        }
    }

    /**
     * Checks the form in order and stops at the first missing required choice, marking its field
     * and scrolling toward it. An empty purpose marks the section but does not return early; it
     * only makes the final result false. The result is true when start date, share method, contact
     * method and visitor type have text and the purpose is valid.
     */
    private boolean isFormValid() {
        boolean isValid = false;


        if (binding != null && mViewModel != null) {

            boolean isPOVValid = true;
            // The purpose is required only while its section is visible.
            if (mViewModel != null && binding.purposeOfVisit.getVisibility() == View.VISIBLE) {
                if (StringHelper.isNullOrEmpty(mViewModel.getPurposeOfVisit())) {
                    binding.purposeOfVisit.setError("Required Field");
                    isPOVValid = false;
                }
            }
            // When the name field is visible and the booking has no name yet, the typed text is
            // copied into the booking before the check.
            if(mViewModel != null && mViewModel.getBooking() != null && binding.enterVisitorNameLayout.getVisibility() == View.VISIBLE) {
                if(StringHelper.isNullOrEmpty(mViewModel.getBooking().VisitorName)) {
                    try {
                        if (binding.enterVisitorName != null) {
                            if (binding.enterVisitorName.getText() != null) {
                                mViewModel.getBooking().VisitorName = binding.enterVisitorName.getText().toString();
                            }
                        }
                    }
                    catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }

                    if(StringHelper.isNullOrEmpty(mViewModel.getBooking().VisitorName)) {
                        binding.enterVisitorName.setError("Required Field");
                        return false;
                    }
                }
            }

            // Hidden fields still hold their text, so the visitor type always has the default
            // value set by bindVisitorType.
            if (StringHelper.isNullOrEmpty(binding.bookingVisitorType.getText())) {
                binding.bookingVisitorTypeLayout.setError("Please select a Visitor Type");
                binding.layout.scrollTo(binding.bookingVisitorType.getScrollX(), binding.bookingVisitorType.getScrollY());
                return false;
            }

            if (StringHelper.isNullOrEmpty(binding.shareBookingVia.getText())) {
                binding.shareViaLayout.setError("Please select a method to share Pin with Visitor/s");
                binding.layout.scrollTo(binding.shareBookingVia.getScrollX(), binding.shareBookingVia.getScrollY());
                return false;
            }

            if (StringHelper.isNullOrEmpty(binding.selectContactVia.getText())) {
                binding.selectContactViaLayout.setError("Please select a method for visitor selection");
                binding.layout.scrollTo(binding.selectContactVia.getScrollX(), binding.selectContactVia.getScrollY());
                return false;
            }

            // A loaded cleaning list requires an answer to the top-level cleaning question.
            if (cleaningServicesCodes != null && !cleaningServicesCodes.isEmpty()) {
                if (cleaningCode == null || StringHelper.isNullOrEmpty(cleaningCode._code())) {
                    binding.cleaningCodesLayout.setError("Please select a cleaning service");
                    binding.layout.scrollTo(binding.cleaningCodesLayout.getScrollX(), binding.cleaningCodesLayout.getScrollY());
                    return false;
                }
            }

            // Detail choices are required only after a yes answer, and only for lists that have
            // entries.
            if (cleaningCode != null && "yes".equalsIgnoreCase(cleaningCode._code())) {

                if (cleaningServicesStandardDailyCodes != null && !cleaningServicesStandardDailyCodes.isEmpty()) {
                    if (cleaningStandardDailyCode == null || StringHelper.isNullOrEmpty(cleaningStandardDailyCode._code())) {
                        binding.cleaningStandardDailyCodesLayout.setError("Please select a daily cleaning service");
                        binding.layout.scrollTo(binding.cleaningStandardDailyCodesLayout.getScrollX(), binding.cleaningStandardDailyCodesLayout.getScrollY());
                        return false;
                    }
                }

                if (cleaningServicesFullDailyCodes != null && !cleaningServicesFullDailyCodes.isEmpty()) {
                    if (cleaningFullDailyCode == null || StringHelper.isNullOrEmpty(cleaningFullDailyCode._code())) {
                        binding.cleaningFullDailyCodesLayout.setError("Please select a full day cleaning service");
                        binding.layout.scrollTo(binding.cleaningFullDailyCodesLayout.getScrollX(), binding.cleaningFullDailyCodesLayout.getScrollY());
                        return false;
                    }
                }

                if (cleaningServicesTowelChangeCodes != null && !cleaningServicesTowelChangeCodes.isEmpty()) {
                    if (cleaningTowelChangeCode == null || StringHelper.isNullOrEmpty(cleaningTowelChangeCode._code())) {
                        binding.cleaningTowelChangeCodesLayout.setError("Please select a towel change service");
                        binding.layout.scrollTo(binding.cleaningTowelChangeCodesLayout.getScrollX(), binding.cleaningTowelChangeCodesLayout.getScrollY());
                        return false;
                    }
                }

                if (cleaningServicesLinenChangeCodes != null && !cleaningServicesLinenChangeCodes.isEmpty()) {
                    if (cleaningLinenChangeCode == null || StringHelper.isNullOrEmpty(cleaningLinenChangeCode._code())) {
                        binding.cleaningLinenChangeCodesLayout.setError("Please select a linen change service");
                        binding.layout.scrollTo(binding.cleaningLinenChangeCodesLayout.getScrollX(), binding.cleaningLinenChangeCodesLayout.getScrollY());
                        return false;
                    }
                }

                if (cleaningServicesIntervalCodes != null && !cleaningServicesIntervalCodes.isEmpty()) {
                    if (cleaningIntervalCode == null || StringHelper.isNullOrEmpty(cleaningIntervalCode._code())) {
                        binding.cleaningIntervalCodesLayout.setError("Please select a cleaning interval service");
                        binding.layout.scrollTo(binding.cleaningIntervalCodesLayout.getScrollX(), binding.cleaningIntervalCodesLayout.getScrollY());
                        return false;
                    }
                }

                if (cleaningServiceNumberOfRoomCodes != null && !cleaningServiceNumberOfRoomCodes.isEmpty()) {
                    if (cleaningNumberOfRooms == null || StringHelper.isNullOrEmpty(cleaningNumberOfRooms._code())) {
                        binding.cleaningNumberOfRoomsLayout.setError("Please select number of rooms to clean");
                        binding.layout.scrollTo(binding.cleaningNumberOfRoomsLayout.getScrollX(), binding.cleaningNumberOfRoomsLayout.getScrollY());
                        return false;
                    }
                }
            }

            // A non-empty booking-type list requires a choice.
            if (bookingTypes != null && !bookingTypes.isEmpty()) {
                if (bookingType == null || StringHelper.isNullOrEmpty(bookingType._code())) {
                    binding.bookingTypeLayout.setError("Please select a booking type");
                    binding.layout.scrollTo(binding.bookingTypeLayout.getScrollX(), binding.bookingTypeLayout.getScrollY());
                    return false;
                }
            }

            // These are the final conditions that turn isValid true; every earlier failure has
            // already returned false.
            if (!StringHelper.isNullOrEmpty(binding.startDate.getText().toString()) &&
                    !StringHelper.isNullOrEmpty(binding.shareBookingVia.getText().toString()) &&
                    !StringHelper.isNullOrEmpty(binding.selectContactVia.getText().toString()) &&
                    !StringHelper.isNullOrEmpty(binding.bookingVisitorType.getText().toString()) && isPOVValid) {
                isValid = true;
            }
        }


        return isValid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        String contactNameFromContact = "";
        String phoneNumberFromContact = "";
        try {
            Booking booking = mViewModel.getBooking();

            List<Contact> contacts = new ArrayList<>();

            Log.d(TAG, "onActivityReturn - Request:" + requestCode + " Result: " + resultCode);
            switch (requestCode) {

                // Multi-contact result: the list must hold between the group minimum and maximum,
                // inclusive.
                case 2:
                    //Multi Contact Selection
                    if (resultCode == Activity.RESULT_OK) {

                        List<com.garbezo.contactpicker.contact.Contact> cl = (List<com.garbezo.contactpicker.contact.Contact>) intent.getSerializableExtra("RESULT_CONTACT_DATA");

                        if (cl != null) {
                            // A size outside the limits shows an alert and drops the selection.
                            // For example, with a minimum of 2 and a maximum of 5, choosing 6
                            // contacts or 1 contact is rejected.
                            if (cl.isEmpty() || (cl.size() < BookingManager.getMinGroupBooking() || cl.size() > BookingManager.getMaxGroupBooking())) {
                                if (!UIHelper.isFinishingOrNull(this)) {
                                DialogHelper.showAlertDialog(this,
                                        "",
                                        getString(R.string.select_between) + " " + BookingManager.getMinGroupBooking() + " " + getString(R.string.and) + " " + BookingManager.getMaxGroupBooking() + " " + getString(R.string.contacts_string),
                                        (dialog, which) -> dialog.dismiss());
                                }
                                return;
                            }
                        }

                        if (cl != null) {
                            for (com.garbezo.contactpicker.contact.Contact contactFromList : cl) {
                                // While AppData holds no selected phone number, each contact in
                                // the list shows an alert and is skipped.
                                if (StringHelper.isNullOrEmpty(AppData.getInstance().getSelectedPhoneNumber())) {
                                    DialogHelper.showAlertDialog(this, getString(R.string.no_phone_numbers_valid), getString(R.string.no_phone_number_message));
                                    continue;
                                }

                                // Each contact gets a fresh random UUID stored under the abid
                                // extra.
                                contacts.add(new Contact()
                                        .setContactName(contactFromList.getDisplayName())
                                        .setContactNumber(contactFromList.getPhone(4))
                                        .putExtra("abid", UUID.randomUUID()));
                            }
                        }
                        // An empty list is still passed on when every contact was skipped.
                        booking.onContactsSelection(contacts);
                    }
                    break;
                // Single-contact result from the system contacts app.
                case 1:
                    if (resultCode == Activity.RESULT_OK) {
                        Log.d(TAG, "Contacts Received");

                        if (AppData.getInstance().requireVerboseLogging()) {
                            try {
                                LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "Start", "PinBooking", "Contacts Picked");
                            } catch (Exception ignored) {

                            }
                        }

                        // single contact
                        Uri contactData = intent.getData();
                        // The projection asks for the display name and the phone number; only
                        // these two columns are read below.
                        String[] projection = {
                                ContactsContract.Contacts.DISPLAY_NAME, // 0
                                ContactsContract.CommonDataKinds.Phone.NUMBER, // 1
                                ContactsContract.CommonDataKinds.Phone.NUMBER, // 2
                                "data15" // 3
                        };
                        Cursor cursor = null;
                        if (contactData != null) {
                            try {
                                try (Cursor firstCursor = getContentResolver()
                                        .query(contactData, projection,
                                                null,
                                                null, null)) {
                                    // The first row gives the name and number. When there is no
                                    // row, the same query runs again, and if it is also empty the
                                    // user is sent toward the app settings.
                                    if (firstCursor != null && firstCursor.moveToFirst()) {
                                        int nameIndex = firstCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                                        int phoneIndex = firstCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                                        contactNameFromContact = firstCursor.getString(nameIndex);
                                        phoneNumberFromContact = firstCursor.getString(phoneIndex);
                                    } else {
                                        // Query again; no rows means the contact could not be read
                                        cursor = getContentResolver()
                                                .query(contactData, projection,
                                                        null,
                                                        null, null);
                                        // A null or empty cursor shows a dialog whose Ok button
                                        // opens this app's details page in system settings, then
                                        // stops.
                                        if (cursor == null || cursor.getCount() == 0) {
                                            new OpenItemAlertDialog.Builder(this)
                                                    .setTitle("Contact permission denied")
                                                    .setMessage("Unable to get contact information. Please enable contact permission in settings.")
                                                    .setPrimaryAction(new OpenItemActionButton("Ok", (dialog1, which) -> {
                                                        final Intent intent1 = new Intent();
                                                        intent1.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                        final Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                        intent1.setData(uri);
                                                        dialog1.dismiss();
                                                        startActivity(intent1);
                                                    }))
                                                    .setSecondaryAction(new OpenItemActionButton("Cancel", (dialog12, which) -> dialog12.dismiss()))
                                                    .create()
                                                    .show();
                                            return;
                                        }
                                        // The second query's row is read the same way; a read
                                        // failure is only logged and leaves the values empty.
                                        cursor.moveToFirst();

                                        int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                                        int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                                        try {
                                            phoneNumberFromContact = cursor.getString(phoneIndex);
                                            contactNameFromContact = cursor.getString(nameIndex);
                                        } catch (Exception ex) {
                                            Log.d(TAG, "onActivityResult: " + ex);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Log.e(TAG, "Error reading contact", e);
                                return;
                            }
                        }
                        // An empty number is logged and, while the screen is still showing, ends
                        // with a snackbar asking for another contact.
                        if (StringHelper.isNullOrEmpty(phoneNumberFromContact)) {
                            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "phoneNumberFromContactEmpty", "PinBooking", "contactNameFromContact: " + contactNameFromContact
                                    + " phoneNumberFromContact is null or empty");
                            if (binding != null && !UIHelper.isFinishingOrNull(this)) {
                                SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Invalid Contact Number. Please select a different contact.", 0);
                                return;
                            }
                        }
                        // The single contact is wrapped with its name and number.
                        contacts.add(new Contact()
                                .setContactName(contactNameFromContact)
                                .setContactNumber(phoneNumberFromContact));
                        if (AppData.getInstance().requireVerboseLogging()) {
                            try {
                                LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "PinBooking", "contactNameFromContact: " + contactNameFromContact
                                        + " phoneNumberFromContact: " + phoneNumberFromContact);
                            } catch (Exception ignore) {

                            }
                        }

                        // The cursor from the second query is closed after the contact is passed
                        // on; the first cursor is closed by its try-with-resources block.
                        booking.onContactsSelection(contacts);
                        if (cursor != null) {
                            cursor.close();
                        }
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        // A cancelled pick is logged only when verbose logging is enabled.
                        if (AppData.getInstance().requireVerboseLogging()) {
                            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "Cancelled ", "PinBooking", "Cancelled Contact Selection");
                        }
                    } else {
                        // Any other result code is logged as unknown.
                        LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "Unknown", "PinBooking", "Unknown Result Contact Selection");
                    }
                    break;
            }

        } catch (Throwable ex) {
            // The log line carries the request code in its tag together with the contact values
            // read before the failure.
            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "PinBooking" + requestCode, "requestCode: " + " contactNameFromContact: " + contactNameFromContact
                    + " phoneNumberFromContact: " + phoneNumberFromContact + " Contact Selection Exception: " + ex);
            ExceptionHelper.handleException(this, ex);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.d(TAG, "");
        // Disposing the composite stops any pending booking request from calling back into this
        // finished activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }

    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity starts. The location callback in onCreate launches it when fine location
     * is missing. A grant runs the location-permission check in PermissionUtil; a denial shows a
     * dialog leading to this app's settings.
     */
    private final ActivityResultLauncher<String> requestPermissionLocationLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
        if (result) {
            // Permission granted
            PermissionUtil.checkLocationPermission(this);

        } else {
            // Permission not granted
            // Display a dialog with a button to open the app settings
            new OpenItemAlertDialog.Builder(this)
                    .setTitle("Permission Required")
                    .setMessage("The Location Permission needs to be Granted for the Bluetooth remotes to work. Please grant the permissions in the App Settings.")
                    .setDrawable(R.drawable.ic_location)
                    .setPrimaryAction(new OpenItemActionButton("Settings", (dialog, which) -> {
                        // Show the settings of the application
                        SettingsHelper.showDeviceAppSettings(this);
                        dialog.dismiss();
                    }))
                    .setSecondaryAction(new OpenItemActionButton("Cancel", (dialog, which) -> {
                        // Close the dialog
                        dialog.dismiss();
                    }))
                    .create()
                    .show();
        }
    });

    /**
     * Builds the out-of-range text, adding the disclaimer when one exists. It returns null unless
     * a principal location, a positive limit, a measured distance above the limit and an active
     * distance check are all present. For example, 7.53 km against a 5 km limit gives a message,
     * while 3.2 km returns null.
     */
    private String getMaxDistanceDisclaimerMessage(){
        if(!StringHelper.isNullOrEmpty(principalLocation) && maxDistanceInKm > 0 && currentDistanceInKm > 0 && currentDistanceInKm > maxDistanceInKm && shouldPerformDistanceCheck){
            String message = "Your current location is " + String.format(Locale.getDefault(), "%.2f", currentDistanceInKm) + "Km away from the booking location.\nPlease note that you are not allowed to create a booking outside the allowed maximum range of" + maxDistanceInKm + "Km";
            String disclaimer = "";
            if(!StringHelper.isNullOrEmpty(maxDistanceKmDisclaimer)){
                disclaimer = maxDistanceKmDisclaimer;
                message += "\n\n" + disclaimer;
            }
            return message;
        }
        return null;
    }

    /**
     * Applies the distance rule before booking. Out of range, a dialog without a dismiss control
     * explains the distance. With a disclaimer, Cancel stops and OK books; without one, there is
     * only OK, and it just closes the dialog, so no booking is made. In range, or with no distance
     * rule, the booking goes straight ahead.
     */
    public void done() {
        if(!StringHelper.isNullOrEmpty(principalLocation) && maxDistanceInKm > 0 && currentDistanceInKm > 0 && currentDistanceInKm > maxDistanceInKm && shouldPerformDistanceCheck){
            OpenItemActionDialog.Builder outOfRangeDialog = new OpenItemActionDialog.Builder(this);
            outOfRangeDialog.setTitle("Out of Range");
            outOfRangeDialog.setDrawable(R.drawable.ic_location);
            outOfRangeDialog.hideDismiss();
            outOfRangeDialog.setMessage(getMaxDistanceDisclaimerMessage());
            // The Cancel button appears only when a disclaimer is configured.
            if(!StringHelper.isNullOrEmpty(maxDistanceKmDisclaimer)){
                outOfRangeDialog.setSecondaryAction(new OpenItemActionButton("Cancel", (dialog, which) -> {
                    //Cancelled Booking.
                    dialog.dismiss();
                }));

            }
            // OK always dismisses the dialog; createBooking runs only when a disclaimer exists.
            outOfRangeDialog.setPrimaryAction(new OpenItemActionButton("OK", (dialog, which) -> {
                dialog.dismiss();
                //Only book when a disclaimer is configured
                if(!StringHelper.isNullOrEmpty(maxDistanceKmDisclaimer)){
                    createBooking();
                }
            }));
            outOfRangeDialog.create().show();
        }
        else {
            createBooking();
        }
    }

    /**
     * Validates the form, then fills the view model's Booking from the screen and passes it to
     * doBooking. Share and contact methods are looked up by the tags shown in their fields. Dates,
     * purpose, people counts, cleaning choices, status and location are added as typed fields or
     * named extras. Any exception is logged, recorded and passed to ExceptionHelper.
     */
    private void createBooking() {
        if (binding != null && mViewModel != null) {
            try {

                if (AppData.getInstance().requireVerboseLogging()) {
                    try {
                        LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "PinBooking", "Do Booking - Validate Form");
                    } catch (Exception ignored) {

                    }
                }

                if (!isFormValid()) {
                    DialogHelper.showAlertDialog(this,
                            getResources().getString(R.string.details_toast_message),
                            getResources().getString(R.string.details_toast_message));

                    return;
                }

                // The tag lookups rely on the field text matching an option's tag, which both the
                // share and contact bindings keep in step.
                IShareVia shareVia = shareManager.getShareViaByTag(binding.shareBookingVia.getText().toString());
                ISelectContactVia selectContactVia = ContactManager.getInstance().getSelectContactViaByTag(binding.selectContactVia.getText().toString());

                // The view model's residence wins over any customer id set earlier by the geofence
                // fallback.
                customerID = mViewModel.getResidence();

                Log.d(TAG, "Active Residence: " + customerID);

                if (AppData.getInstance().requireVerboseLogging()) {
                    try {
                        LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "PinBooking", "Create Booking");
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                }
                // People counts come from the pickers even when they are hidden; hidden pickers
                // hold 1 adult and 0 minors.
                Booking booking = mViewModel.getBooking()
                        .setBookingType(binding.bookingVisitorType.getText().toString())
                        .setCustomerID(customerID)
                        .setMultiUsePin(binding.swMultiEntryPin.isChecked())
                        .setExtras("TotalAdults", String.valueOf(binding.pAdults.getValue()))
                        .setExtras("TotalMinors", String.valueOf(binding.pMinors.getValue()))
                        ;

                // The raw intent code is sent unchanged in addition to the view model's purpose
                // value.
                if(booking != null && getIntent().hasExtra(EXTRA_PURPOSE_OF_VISIT_CODE)) {
                    booking.setExtras("PurposeOfVisit", getIntent().getStringExtra(EXTRA_PURPOSE_OF_VISIT_CODE));
                }

                // A non-null disclaimer message means the booking is out of range, and that text
                // is sent as the Reason extra.
                if(booking != null && !StringHelper.isNullOrEmpty(getMaxDistanceDisclaimerMessage())) {
                    booking.setExtras("Reason", getMaxDistanceDisclaimerMessage());
                }
                // Cleaning details are sent only when the top-level cleaning question has been
                // answered, and each detail only when it was picked.
                if(booking != null && cleaningCode != null){
                    booking.setExtras("CleaningServicesCode", cleaningCode._code());
                    if(cleaningStandardDailyCode != null){
                        booking.setExtras("CleaningServiceStandardDailyServiceCode", cleaningStandardDailyCode._code());
                    }
                    if(cleaningFullDailyCode != null){
                        booking.setExtras("CleaningServiceFullDayServiceCode", cleaningFullDailyCode._code());
                    }
                    if(cleaningTowelChangeCode != null){
                        booking.setExtras("CleaningServiceTowelChangeCode", cleaningTowelChangeCode._code());
                    }
                    if(cleaningLinenChangeCode != null){
                        booking.setExtras("CleaningServiceLinenChangeCode", cleaningLinenChangeCode._code());
                    }
                    if(cleaningIntervalCode != null){
                        booking.setExtras("CleaningServiceServiceIntervalCode", cleaningIntervalCode._code());
                    }
                    if(cleaningNumberOfRooms != null){
                        booking.setExtras("CleaningServiceNumberOfRoomCode", cleaningNumberOfRooms._code());
                    }
                }
                // The key is the booking's purpose followed by PlannedEventTypeCode.
                if(booking != null && bookingType != null && !StringHelper.isNullOrEmpty(booking.getPurposeOfVisit())){
                    booking.setExtras(booking.getPurposeOfVisit() + "PlannedEventTypeCode", bookingType._code());
                }

                if (booking != null) {
                    // The start date comes from the view tag that setStartDate stored.
                    if (binding.startDate.getVisibility() == View.VISIBLE) {
                        booking.setBookingStartDate((Date) binding.startDate.getTag());
                    }
                }

                if (booking != null) {
                    // Single-date purposes never send an end date, even if its view happens to be
                    // visible.
                    if (!_isMoveInApplication && !_isMoveOutApplication && !_isDayVisitor && !_isDayContractor) {
                        if (binding.endDate.getVisibility() == View.VISIBLE) {
                            booking.setBookingEndDate((Date) binding.endDate.getTag());
                        }
                    }
                }

                if (booking != null) {
                    // Move-in and move-out send the start tag as EventTime, using the Date's
                    // toString form.
                    if (_isMoveInApplication || _isMoveOutApplication) {
                        booking.setExtras("EventTime", String.valueOf(binding.startDate.getTag()));
                    }
                }

                // The purpose is set only when the view model holds one, so an empty choice never
                // overwrites a purpose already on the booking.
                if (booking != null && mViewModel != null && !StringHelper.isNullOrEmpty(mViewModel.getPurposeOfVisit())) {
                    booking.setPurposeOfVisit(mViewModel.getPurposeOfVisit());
                }

                // The typed visitor name is sent as the comments extra whenever it is not blank.
                if(booking != null && binding.enterVisitorName.getText() != null && !StringHelper.isNullOrEmpty(binding.enterVisitorName.getText().toString())) {
                    booking.setExtras("comments", binding.enterVisitorName.getText().toString());
                }

                // Long-term contractor bookings are flagged as permanent.
                if (booking != null && _isLongTermContractor) {
                    booking.setExtras("permanent", "true");
                }

                // Inside the outer parentheses && binds tighter than ||, so Approved means either
                // measured within the limit, or a check waived by the geofence reply. For example,
                // with a limit of 5 km, 3.2 km gives Approved and 7.5 km gives Pending Approval.
                // With no measurement yet, or a distance exactly equal to the limit, and the check
                // active, no status is sent.
                if (booking != null && (maxDistanceInKm > 0 && principalLocation != null && currentDistanceInKm > 0 && currentDistanceInKm < maxDistanceInKm || !shouldPerformDistanceCheck)) {
                    booking.setExtras("statusCode", c_Approved);
                }
                else if(booking != null && shouldPerformDistanceCheck && maxDistanceInKm > 0 && principalLocation != null && currentDistanceInKm > 0 && currentDistanceInKm > maxDistanceInKm) {
                    booking.setExtras("statusCode", c_Pending_Approval);
                }
                // The device position is sent only once onMapReady has obtained a last known
                // location.
                if(booking != null && myLocation != null) {
                    booking.setExtras("Latitude", String.valueOf(myLocation.latitude));
                    booking.setExtras("Longitude", String.valueOf(myLocation.longitude));
                }

                if (booking != null) {
                    // A null booking from the view model's builder chain is only logged.
                    doBooking(booking, selectContactVia, shareVia);
                }
                else {
                    Log.e(TAG, "done: Booking is null" );
                }


            } catch (Exception ex) {
                LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "PinBooking", "Failed to Book Pin: " + ex);
                Crashlytics.getInstance().recordException(ex);
                ExceptionHelper.handleException(this, ex);
            }


        }
    }

    /**
     * Starts contact selection with the chosen method and stores the listener it returns on the
     * booking. onActivityResult hands picked contacts to booking.onContactsSelection. When the
     * contact callback runs, the contacts are added and the booking request is sent, with a
     * ten-second timeout and the progress dialog shown meanwhile. Success shares the server's
     * message with the first contact and closes with RESULT_OK.
     */
    private void doBooking(Booking booking, ISelectContactVia selectContactVia, IShareVia shareVia) {
        if (AppData.getInstance().requireVerboseLogging()) {
            try {
                LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "PinBooking", ": " + selectContactVia.getTag() + " Booking: " + booking);
            } catch (Exception ignore) {

            }
        }

        try {
            // Everything below runs inside the contact callback, so no request is sent until
            // contacts have been chosen.
            booking.setOnContactSelectionListener(ContactManager.selectContacts(this, selectContactVia, (contactList) -> {

                    booking.addContacts(contactList);

                    // The start time is taken when contacts arrive, so the logged duration covers
                    // the request and its timeout.
                    long millisecondsBefore = System.currentTimeMillis();


                    if (AppData.getInstance().requireVerboseLogging()) {
                        try {
                            LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "PinBooking", "Generate Pin: " + contactList.size());
                        } catch (Exception ignore) {

                        }
                    }

                    // The request fails with a timeout error after 10,000 ms without a reply,
                    // which goes to onError.
                    disposable.add(mRepository.requestBooking(booking)
                            .timeout(10_000, TimeUnit.MILLISECONDS)
                            .doOnSubscribe(disposable -> dialog.show())
                            .doFinally(() -> dialog.dismiss())
                            .subscribeWith(new DisposableSingleObserver<RequestBookingResult>() {
                                @Override
                                public void onSuccess(RequestBookingResult result) {
                                    if (AppData.getInstance().requireVerboseLogging()) {
                                        try {
                                            Log.d(TAG, "Pin Generated - Share Via: " + getResources().getString(shareVia.getLabel()));
                                            LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "PinBooking", "Pin Generated - Share Via: " + getResources().getString(shareVia.getLabel()));
                                        } catch (Exception ignore) {

                                        }
                                    }

                                    try {
                                        // A result that carries an exception is treated as a
                                        // failure, using the result's message as the error text.
                                        if (result.getException() == null) {
                                            String message = result.getMessage();
                                            // With a share method and at least one contact, the
                                            // server message is shared to the first contact with
                                            // the client name in the subject; otherwise a success
                                            // snackbar is shown. The screen then closes either
                                            // way.
                                            if (shareVia != null && !booking.getContacts().isEmpty()) {
                                                Contact contact = booking.getContacts().get(0);
                                                shareManager.shareVia(AdvancedBookingActivity.this, shareVia, contact.getContact(), "Invite - " + AppData.getInstance().getClientName(), message);
                                            } else {
                                                SnackBarHelper.getSuccessSnackbar(binding.getRoot(), "Booking Generated Successfully", 0);
                                            }
                                            setResult(Activity.RESULT_OK);
                                            finish();
                                        } else {
                                            onError(new Exception(result.getMessage()));
                                        }
                                    } catch (Exception ex) {
                                        onError(ex);
                                    } catch (Throwable e) {
                                        // Any throwable that is not an exception is rethrown as a
                                        // RuntimeException.
                                        throw new RuntimeException(e);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The snackbar is posted to the UI thread and shown only while
                                    // the screen is still alive; it uses the error's message, or a
                                    // generic retry text when the message is blank.
                                    if (e != null) {
                                        runOnUiThread(() -> {
                                            if (binding != null && !UIHelper.isFinishingOrNull(AdvancedBookingActivity.this)) {
                                                if (!StringHelper.isNullOrEmpty(e.getMessage())) {
                                                    SnackBarHelper.showExceptionSnackBar(binding.getRoot(), e.getMessage(), 0);
                                                } else {
                                                    SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Exception Whilst Generating Booking. Please try again.", 0);
                                                }
                                            }
                                        });
                                        // The elapsed time since contacts arrived is logged with
                                        // the error.
                                        long millisecondsAfter = System.currentTimeMillis();
                                        long duration = millisecondsAfter - millisecondsBefore;
                                        Crashlytics.getInstance().recordException(e);
                                        LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "BookingPin", "Error Booking Pin: " + e + " Duration: " + duration);
                                    }
                                }
                            }));
            }));
        }
        catch (Throwable e){
            // A failure while starting contact selection is only logged.
            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "PinBooking", "Failed to Select Contact: " + e);
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if(mViewModel != null && shouldPerformDistanceCheck) {
            // Check the permission again
            if (RemotesFragment.hasPermissions(this)) {
                // Enable the blue dot for the my location
                if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // Without fine location, it asks again and stops, so no distance is measured
                    // this time.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
                    return;
                }
                if (mMap != null) {
                    mMap.setMyLocationEnabled(true);
                }

                // Get a reference to the FusedLocationProviderClient.
                FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

                // Call the asynchronous getLastLocation() method to retrieve a Location object.
                fusedLocationProviderClient
                        .getLastLocation()
                        .addOnSuccessListener(AdvancedBookingActivity.this, location -> {
                            // A null last location leaves the distance at zero, which every range
                            // check treats as unknown.
                            if (location != null && mMap != null) {


                                myLocation = new LatLng(location.getLatitude(), location.getLongitude());

                                // Initialize a camera update and move the camera.
                                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(myLocation);

                                // Calculate zoom level based on accuracy
                                float zoomLevel = 5.0f + ((location.getAccuracy() - 1000) / (-900)) * 10.0f;
                                // The zoom uses the same linear accuracy formula as the location
                                // callback: 1000 m gives 5 and 100 m gives 15.
                                CameraUpdate zoomUpdate = CameraUpdateFactory.zoomTo(zoomLevel);

                                // Move the map and animate the transition to the zoom level
                                mMap.moveCamera(cameraUpdate);
                                mMap.animateCamera(zoomUpdate);

                                // Add a marker for your location
                                mMap.addMarker(new MarkerOptions().position(myLocation).title("My Location"));

                                LatLng locationLatLng = null;
                                if (!StringHelper.isNullOrEmpty(principalLocation)) {
                                    // The principal location is split on its comma into latitude
                                    // and longitude. For example, -26.10,28.05 gives latitude
                                    // -26.10 and longitude 28.05; a value without a comma or a
                                    // number fails here.
                                    String latitude = principalLocation.split(",")[0];
                                    String longitude = principalLocation.split(",")[1];
                                    locationLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                                }

                                if (locationLatLng != null) {
                                    // Add a marker for the other location
                                    mMap.addMarker(new MarkerOptions().position(locationLatLng).title(AppData.getInstance().getCustomerName()));

                                    // Calculate the distance between the two locations in meters.
                                    double distance = SphericalUtil.computeDistanceBetween(myLocation, locationLatLng);

                                    // Convert the distance to kilometers for better readability.
                                    currentDistanceInKm = distance / 1000.0;

                                    // Log the distance for testing purposes.
                                    Log.d("Distance", "Distance between locations: " + currentDistanceInKm + " km");
                                    // computeDistanceBetween returns metres, which are divided by
                                    // 1000 to give kilometres. For example, 7530 m becomes 7.53
                                    // km.
                                    String meters;
                                    String kiloMeters;
                                    kiloMeters = String.format(Locale.getDefault(), "%.2f", currentDistanceInKm);

                                    distanceText = "";
                                    // Under 1 km the label shows metres, such as 450.00 m away;
                                    // otherwise it shows kilometres with two decimals, such as
                                    // 7.53 km away. A customer name, when present, is put in
                                    // front.
                                    if (currentDistanceInKm < 1) {

                                        meters = String.format(Locale.getDefault(), "%.2f m away", distance);
                                        distanceText = meters;
                                    } else {
                                        distanceText = kiloMeters + " km away";
                                    }
                                    if (binding.principalLocationDistance != null) {
                                        if(!StringHelper.isNullOrEmpty(AppData.getInstance().getCustomerName())){
                                            distanceText = AppData.getInstance().getCustomerName() + " - " + distanceText;
                                        }
                                        binding.principalLocationDistance.setText(distanceText);
                                        binding.principalLocationDistance.setVisibility(View.VISIBLE);
                                    }

                                    // Draw a grey line between the two points.
                                    PolylineOptions polylineOptions = new PolylineOptions()
                                            .add(myLocation)
                                            .add(locationLatLng)
                                            .color(Color.GRAY) // Change color to grey
                                            .width(5);

                                    // A grey line joins the two markers.
                                    mMap.addPolyline(polylineOptions);

                                    // Create a LatLngBounds object that includes both points.
                                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                                    builder.include(myLocation);
                                    builder.include(locationLatLng);

                                    // Animate the camera to show both points.
                                    CameraUpdate bounds = CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
                                    // The camera is fitted to a box containing both points, with
                                    // 100 px of padding.
                                    mMap.animateCamera(bounds);
                                }

                            }
                        });
            }
        }
    }

    @Override
    public void gotLocation(Location location) {
        AccessControlApplication.setLocation(location);
    }

}
