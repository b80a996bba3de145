/*
 * Shows a registration screen that can first offer a grid of list item categories loaded into the
 * local Realm store before the user signs in. onCreate decides whether a base URL is available and
 * then asks RealmHelper to fetch categories. The fetch callback reads them back, builds the screen
 * through loadUIComponents, hides registered-only categories for unregistered users, and chains
 * loads of further categories, items, details and gallery photos. loadUIComponents shows either
 * the category grid or the phone-number form, depending on whether the adapter has entries, and
 * onSignInClick and onWithoutSignInClick switch between the two. Pull-to-refresh repeats the chain
 * with a "clean" argument, and onResume updates location and the version label and moves on to
 * verification when an OTP was already sent.
 */
package com.galvanix.accesscontrol.registration;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.RegistrationActivityWithListItemsBinding;
import com.galvanix.accesscontrol.homeListItems.CategoryAdapter;
import com.galvanix.accesscontrol.homeListItems.CategoryDetailView;
import com.galvanix.accesscontrol.homeListItems.MapActivity;
import com.galvanix.accesscontrol.lib.location.FusedLocationProviderClient;
import com.galvanix.accesscontrol.lib.location.LocationServices;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.registration.RegistrationActivity;
import com.galvanix.accesscontrol.modules.registration.models.RegistrationViewModel;
import com.galvanix.accesscontrol.modules.registration.utils.RegistrationHelper;
import com.galvanix.accesscontrol.modules.registration.utils.SupportHelper;
import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.ListItemCategory;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class RegistrationActivityWithListItems extends RegistrationActivity implements IAsyncActivity {

    /**
     * Created at the end of onCreate and used by getLocation on every onResume; if creation failed
     * it stays null, and getLocation's catch records the resulting exception.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private static final String TAG = "RegistrationActivityWithListItems";
    private RegistrationActivityWithListItemsBinding binding;
    private CategoryAdapter categoryAdapter;
    /**
     * Replaced by each category load callback; the grid click handler indexes into it by adapter
     * position, so its order must match what the adapter was built from.
     */
    private ArrayList<ListItemCategory> categories;
    /**
     * Holds the phone number and country selections shared by the text watcher, key listener,
     * country picker and Next button handlers.
     */
    private RegistrationViewModel viewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RegistrationActivityWithListItemsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Scoped to this activity, so the same view model instance survives configuration changes.
        viewModel = new ViewModelProvider(this).get(RegistrationViewModel.class);
        // Realm must be initialized before Realm.getDefaultInstance below can succeed.
        if (!RealmHelper.isRealmInitialized()) {
            RealmHelper.initRealm();
        }
        Realm realm = null;
        String baseUrl = null;
        try {
            // Kept open so the chained loader callbacks can reuse it through finalRealm.
            realm = Realm.getDefaultInstance();
            baseUrl = OpenItemData.getInstance().getBaseUrl();
            // When neither the package name nor the base URL matches the first identifier, the
            // other two are checked and a match swaps in a fixed host; otherwise the configured
            // URL is kept. For example, an unmatched package with an empty base URL leaves baseUrl
            // empty, so no fetch runs and the UI is built with categories still null.
            if (!"za.co.midstream".equals(OpenItemSDK.getContext().getPackageName()) && (StringHelper.isNullOrEmpty(baseUrl) || !baseUrl.toLowerCase(Locale.getDefault()).contains("midstream"))) {
                if ("com.zimbalicoastal".equals(OpenItemSDK.getContext().getPackageName()) || (!StringHelper.isNullOrEmpty(baseUrl) && baseUrl.toLowerCase(Locale.getDefault()).contains("zimbali"))) {
                    baseUrl = "https://estate-b.example";
                } else if ("za.co.sanlameer".equals(OpenItemSDK.getContext().getPackageName()) || (!StringHelper.isNullOrEmpty(baseUrl) && baseUrl.toLowerCase(Locale.getDefault()).contains("sanlameer"))) {
                    baseUrl = "https://estate-c.example";
                }
            } else {
                baseUrl = "https://estate-a.example";
            }
        } catch (Exception ex) {
            // Any failure here, for example while opening Realm, can leave realm or baseUrl null,
            // which routes execution to the plain loadUIComponents call below.
            Crashlytics.getInstance().recordException(ex);
        }
        // The local baseUrl only decides whether the fetch runs; guard users always skip the
        // category fetch.
        if (realm != null && !StringHelper.isNullOrEmpty(baseUrl) && !OpenItemData.getInstance().isGuard()) {
            try {
                Log.d(TAG, "Fetch Look up items.");
                // Effectively final copy so the nested lambdas can capture the Realm instance.
                Realm finalRealm = realm;
                // Passes an empty third argument here, while refreshData passes "clean" for the
                // same loaders.
                RealmHelper.loadListItemCategoriesFromLastEditDate(realm, this, "", () -> {
                    Log.d(TAG, "ListItemCategories fetched.");
                    categories = RealmHelper.findListItemCategories();
                    // Here the UI is built before the registration filter runs, whereas
                    // refreshData filters first.
                    loadUIComponents();
                    // Uses the iterator's remove so entries can be dropped while looping without a
                    // ConcurrentModificationException.
                    if (!AppData.getInstance().getIsRegistered()) {
                        // Drop the categories that require a registered user
                        for (Iterator<ListItemCategory> iterator = categories.iterator(); iterator.hasNext(); ) {
                            ListItemCategory category = iterator.next();
                            if ("TabSOS".equals(category.getCode()) || "TabFavourites".equals(category.getCode())
                                    || "SupportTickets".equals(category.getCode()) || "TabSupportTickets".equals(category.getCode())
                                    || "TabInformation".equals(category.getCode()) || "TabAdditionalInformation".equals(category.getCode())
                                    || "TabRemotes".equals(category.getCode()) || "TabInbox".equals(category.getCode()) || "TabPreBook".equals(category.getCode())) {
                                iterator.remove();
                            }
                        }
                    }
                    if (categories != null && !categories.isEmpty()) {
                        // Each loader's callback starts the next one, so the order is additional
                        // categories, then items, then details, then photos. The chain is skipped
                        // when no categories remain after filtering.
                        RealmHelper.loadAdditionalListItemCategoriesFromLastEditDate(finalRealm, this, "", () -> RealmHelper.loadListItemsFromLastEditDate(finalRealm, this, "", () -> RealmHelper.loadListItemDetailsFromLastEditDate(finalRealm, this, "", () -> RealmHelper.loadPhotoGalleryPhotosFromLastEditDate(finalRealm, this, "", () -> Log.d(TAG, "All List Item Components fetched.")))));
                    }
                });
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
                // If starting the fetch throws, the screen is still built so it is not left
                // without listeners.
                loadUIComponents();
            }
        } else {
            loadUIComponents();
        }
        // Registered whatever path onCreate took above, so pull-to-refresh works even when the
        // initial fetch was skipped.
        initSwipeRefreshLayout();
        try {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Can run more than once, from the fetch callback and from each refresh. Each run rebuilds the
     * adapter from the current categories and rewires the views; setOn...Listener calls replace
     * any listener set by an earlier run.
     */
    private void loadUIComponents() {
       try {
           // Tapping the search view opens the search screen with an empty query.
           binding.searchView.setOnClickListener(view -> performSearch(this, ""));
       } catch (Exception ex) {
           Crashlytics.getInstance().recordException(ex);
       }
       try {
           try {
               binding.btnSupport.setOnClickListener(view -> {
                   Crashlytics.getInstance().log(Log.DEBUG, TAG, "Registration: Email Support...");
                   new ActionDialog.Builder(RegistrationActivityWithListItems.this)
                           .setTitle("Support")
                           .setMessage(getResources().getString(R.string.registration_support))
                           .setPrimaryAction(new ActionDialogButton("Email Support", (fragment1, view1) -> {
                               fragment1.dismiss();
                               HashMap<String, String> emailParams = new HashMap<>();
                               // Sends the number currently held in the view model, which may be
                               // empty if nothing has been typed yet.
                               emailParams.put("phoneNumber", viewModel.getPhoneNumber());
                               SupportHelper.sendMailWithComplexName(RegistrationActivityWithListItems.this, emailParams, new com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog(RegistrationActivityWithListItems.this));
                           })).create().show();
               });
           } catch (Exception ex) {
               Crashlytics.getInstance().recordException(ex);
           }
           try {
               binding.tvPrivacyPolicy.setOnClickListener(view -> {
                   try {
                       String url = getString(R.string.privacy_policy);
                       Intent launchBrowser = new Intent(Intent.ACTION_VIEW);
                       launchBrowser.setData(Uri.parse(url));
                       // Checking for a handler first avoids ActivityNotFoundException on devices
                       // without a browser and shows a toast instead.
                       if (launchBrowser.resolveActivity(getPackageManager()) != null) {
                           startActivity(launchBrowser);
                       } else {
                           Toast.makeText(this, "Unable to Open Web Browser", Toast.LENGTH_LONG).show();
                       }
                   } catch (Exception ex) {
                       Crashlytics.getInstance().recordException(ex);
                   }
               });
           } catch (Exception ex) {
               Crashlytics.getInstance().recordException(ex);
           }
           try {
               // If construction throws, the field keeps the adapter from an earlier run, or null
               // on the first run.
               categoryAdapter = new CategoryAdapter(this, categories);
           } catch (Exception ex) {
               Crashlytics.getInstance().recordException(ex);
           }
            // Temporary handler; the listener set at the end of this method replaces it on both
            // branches.
            binding.btnActionBarNext.setOnClickListener(view -> onRegistration(viewModel.getPhoneNumber()));
            // Grid mode is used only when the adapter has at least one category; otherwise the
            // sign-in form is shown directly.
            if (categoryAdapter != null && categoryAdapter.getCount() > 0) {
                binding.gridView.setAdapter(categoryAdapter);
                binding.gridView.setVisibility(View.VISIBLE);
                binding.searchView.setVisibility(View.VISIBLE);
                binding.btnActionBarCustomSignIn.setVisibility(View.VISIBLE);
                binding.btnActionBarCustomSignIn.setOnClickListener(view -> onSignInClick());
                binding.gridView.setOnItemClickListener((adapterView, view, i, l) -> {
                    ListItemCategory category = categories.get(i);
                    // A category with a null code does nothing; "map" opens MapActivity and any
                    // other code opens the detail view with that category's title and GUID.
                    if (category.getCode() != null && !"map".equals(category.getCode())) {
                        Intent intent = new Intent(this, CategoryDetailView.class);
                        intent.putExtra("CATEGORY_TITLE", category.getFullName());
                        intent.putExtra("CATEGORY_GUID", category.getListItemCategoryGuid());
                        startActivity(intent);
                    } else if (category.getCode() != null && "map".equals(category.getCode())) {
                        Intent intent1 = new Intent(this, MapActivity.class);
                        startActivity(intent1);
                    }
                });
                // In grid mode the registration form starts hidden until the user chooses to sign
                // in.
                binding.linRegistrationContainer.setVisibility(View.GONE);
                binding.btnActionBarCustomSignIn.setVisibility(View.VISIBLE);
                binding.btnActionBarCustomSignIn.setOnClickListener(view -> onSignInClick());
                try {
                    binding.etPhoneNumber.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                            // Does not need implementation.
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                            // Does not need implementation.
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Mirrors every edit into the view model so later submissions read the
                            // current number.
                            viewModel.setPhoneNumber(editable.toString());
                        }
                    });
                    binding.etPhoneNumber.setOnKeyListener((view, keyCode, event) -> {
                        // Only ACTION_DOWN of Enter submits and is consumed by returning true; all
                        // other keys and actions return false so normal editing continues.
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            switch (keyCode) {
                                case KeyEvent.KEYCODE_ENTER:
                                    onRegistration(viewModel.getPhoneNumber());
                                    return true;
                                default:
                                    break;
                            }
                        }
                        return false;
                    });
                    // Sets up the inherited progress dialog shown while the access check runs.
                    dialog = new com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog(this);
                    dialog.setTitle(getResources().getString(R.string.loading_progress_dialog));
                    dialog.setMessage(getResources().getString(R.string.check_access_message));
                    com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog otpDialog = new com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog(this);
                    otpDialog.setTitle(getResources().getString(R.string.otp_request));
                    otpDialog.setMessage(getResources().getString(R.string.otp_desc));
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }
                try {
                    if (binding.countryCodePicker != null) {
                        binding.countryCodePicker.setOnCountryChangeListener(() -> {
                            viewModel.setCountryCode(binding.countryCodePicker.getSelectedCountryNameCode());
                            viewModel.setCountryPrefix(binding.countryCodePicker.getSelectedCountryCode());
                            // For ZA the field gets numberFilter and a 10-character limit; any
                            // other country clears all filters, so switching from ZA to another
                            // country removes the length cap.
                            if ("ZA".equalsIgnoreCase(binding.countryCodePicker.getSelectedCountryNameCode())) {
                                binding.etPhoneNumber.setFilters(new InputFilter[]{numberFilter, new InputFilter.LengthFilter(10)});
                            } else {
                                binding.etPhoneNumber.setFilters(new InputFilter[]{});
                            }
                        });
                        // The picker starts on the view model's default country.
                        binding.countryCodePicker.setDefaultCountryUsingNameCode(viewModel.getDefaultCountryCode());
                        binding.countryCodePicker.setCountryForNameCode(viewModel.getDefaultCountryCode());
                    }
                    binding.tvAppName.setText(R.string.app_name);
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }
                // Auto-registration runs only when both extras are present and non-empty.
                Intent intent = getIntent();
                if (intent.getExtras() != null) {
                    String phoneNumber = intent.getStringExtra("phoneNumber");
                    String clientConfigKey = intent.getStringExtra("clientConfigKey");
                    if (!StringHelper.isNullOrEmpty(phoneNumber) && !StringHelper.isNullOrEmpty(clientConfigKey)) {
                        // Removing the key means a later call to this method, for example after a
                        // refresh, does not start auto-registration again.
                        intent.removeExtra("clientConfigKey");
                        onRegistration(phoneNumber, clientConfigKey); // Perform auto registration flow.
                    }
                }
            } else {
                // With no categories the screen goes straight to the sign-in form.
                onSignInClick();
            }
            binding.btnActionBarNext.setOnClickListener(view -> {
                // Copies the text field into the view model only when it is non-empty, so an empty
                // field submits whatever number was stored before.
                if (!StringHelper.isNullOrEmpty(binding.etPhoneNumber.getText().toString())) {
                    viewModel.setPhoneNumber(binding.etPhoneNumber.getText().toString());
                }
                onRegistration(viewModel.getPhoneNumber());
            });
       } catch (Exception ex) {
           Crashlytics.getInstance().recordException(ex);
       }
    }

    /**
     * Skipped if the binding or the refresh layout is null.
     */
    private void initSwipeRefreshLayout() {
        if(binding != null && binding.swipeRefreshLayout != null) {
            binding.swipeRefreshLayout.setOnRefreshListener(() -> {
                refreshData();
                // The spinner is stopped as soon as refreshData returns, not when the chained
                // loads report completion.
                binding.swipeRefreshLayout.setRefreshing(false);
            });
        }
    }

    /**
     * Opens its own Realm instance for each refresh and passes "clean" to every loader. Unlike
     * onCreate, it does not check guard status or the base URL, and it filters categories before
     * rebuilding the UI.
     */
    private void refreshData() {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmHelper.loadListItemCategoriesFromLastEditDate(realm, this, "clean", () -> {
                Log.d(TAG, "ListItemCategories fetched.");
                categories = RealmHelper.findListItemCategories();
                if(!AppData.getInstance().getIsRegistered()) {
                    // Drop the categories that require a registered user
                    for (Iterator<ListItemCategory> iterator = categories.iterator(); iterator.hasNext(); ) {
                        ListItemCategory category = iterator.next();
                        if ("TabSOS".equals(category.getCode()) || "TabFavourites".equals(category.getCode())
                                || "SupportTickets".equals(category.getCode()) || "TabSupportTickets".equals(category.getCode())
                                || "TabInformation".equals(category.getCode()) || "TabAdditionalInformation".equals(category.getCode())
                                || "TabRemotes".equals(category.getCode()) || "TabInbox".equals(category.getCode()) || "TabPreBook".equals(category.getCode())) {
                            iterator.remove();
                        }
                    }
                }
                loadUIComponents();
                // The same ordered chain as in onCreate, run only when some categories remain
                // after filtering.
                if (categories != null && !categories.isEmpty()) {
                    RealmHelper.loadAdditionalListItemCategoriesFromLastEditDate(realm, this, "clean", () ->
                            RealmHelper.loadListItemsFromLastEditDate(realm, this, "clean", () ->
                                    RealmHelper.loadListItemDetailsFromLastEditDate(realm, this, "clean", () ->
                                            RealmHelper.loadPhotoGalleryPhotosFromLastEditDate(realm, this, "clean", () ->
                                                    Log.d(TAG, "All List Item Components refreshed")))));
                }
            });
        } catch (Exception ex) {
            Logger.e(TAG, "loadListItemCategoriesFromLastEditDate", ex, true);
            // Builds the UI even when the refresh fails to start, so the existing listeners are
            // set again.
            loadUIComponents();
        }
    }

    /**
     * Switch from the list view to the sign-in form.
     */
    private void onSignInClick() {
        if (binding != null) {
            binding.searchView.setVisibility(View.GONE);
            binding.gridView.setVisibility(View.GONE);
            binding.linRegistrationContainer.setVisibility(View.VISIBLE);
            // Check if categories exist and hide the sign-in button if not
            if (categoryAdapter != null && categoryAdapter.getCount() > 0) {
                binding.btnActionBarCustomSignIn.setText(R.string.continue_without_signing_in);
                binding.btnActionBarCustomSignIn.setOnClickListener(view -> onWithoutSignInClick());
            } else {
                binding.btnActionBarCustomSignIn.setVisibility(View.GONE);
                binding.btnActionBarNext.setOnClickListener(view -> {
                    if (!StringHelper.isNullOrEmpty(binding.etPhoneNumber.getText().toString())) {
                        viewModel.setPhoneNumber(binding.etPhoneNumber.getText().toString());
                    }
                    onRegistration(viewModel.getPhoneNumber());
                });
            }
        }
    }

    /**
     * Revert layout from sign in back to List elements view.
     */
    private void onWithoutSignInClick() {
        if (binding != null) {
            // Restores grid mode and turns the header button back into the sign-in toggle, the
            // reverse of onSignInClick.
            binding.searchView.setVisibility(View.VISIBLE);
            binding.gridView.setVisibility(View.VISIBLE);
            binding.linRegistrationContainer.setVisibility(View.GONE);
            binding.btnActionBarCustomSignIn.setText(R.string.sign_in);
            binding.btnActionBarCustomSignIn.setOnClickListener(view -> onSignInClick());
        }
    }

    /**
     * Perform search for entries on List.
     *
     * @param context System context
     * @param query Query text used in search.
     */
    private void performSearch(Context context, String query) {
        Intent intent = new Intent(context, CategoryDetailView.class);
        // Uses the fixed GUID "search" together with the search text in place of a real category
        // GUID.
        intent.putExtra("CATEGORY_TITLE", "Search");
        intent.putExtra("CATEGORY_GUID", "search");
        intent.putExtra("CATEGORY_SEARCH_TEXT", query);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        // Location and the version label are refreshed on every resume, before the pending-OTP
        // check.
        super.onResume();
        getLocation();
        getVersion();
        try {
            // When an OTP was already sent, the screen moves straight to verification with the
            // phone number and estate stored in AppData.
            if (AppData.getInstance() != null && AppData.getInstance().getIsRegistrationOTPSent()) {
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "OTP was sent previously. Advancing to verification.");
                showVerification(AppData.getInstance().getPhoneNumberForVerification(), AppData.getInstance().getSelectedEstate());
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Set the app version text layout.
     */
    private void getVersion() {
        try {
            if (getResources() != null) {
                // Appends a fixed build string to the localized version label.
                String tag = getResources().getString(R.string.version) + ": 10.1.043";
                binding.tvVersion.setText(tag);
                binding.tvVersion.setOnClickListener(view -> {
                    // The device details dialog is shown only while the activity is not finishing,
                    // which avoids showing a dialog on a closing window.
                    if (!UIHelper.isFinishingOrNull(this)) {
                        new OpenItemActionDialog.Builder(this)
                                .setTitle("Device Details")
                                .setMessage(BuildHelper.getDeviceDetails(this) + "\n")
                                .setPrimaryAction(new OpenItemActionButton("Ok", (alertDialog, obj) -> alertDialog.dismiss()))
                                .create().show();
                    }
                });
            }
        } catch (Exception ex) {
            Log.e(TAG, "Could not set version number.", ex);
        }
    }

    /**
     * Request the last known location and show it.
     */
    protected void getLocation() {
        try {
            // Reads the last known location; an exception from a null client or from the request
            // is recorded to Crashlytics instead of being thrown.
            fusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
                Log.d(TAG, "Received Last Location");
                if (location != null) {
                    // The location text is first set directly with a prefix and then set again
                    // through RegistrationHelper on the UI thread.
                    String lat = "Location: " + location.getLatitude() + ", " + location.getLongitude();
                    binding.tvLocation2.setText(lat);
                    OpenItemSDK.setLocation(location);
                    // Shares the location with both the SDK and the application object for later
                    // use.
                    AccessControlApplication.setLocation(location);
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "Received location update > lat: " + location.getLatitude() + " lon:" + location.getLongitude() + " accuracy: " + location.getAccuracy());
                    runOnUiThread(() -> {
                        RegistrationHelper.setLocationText(RegistrationActivityWithListItems.this, binding.tvLocation2, location.getLatitude() + ", " + location.getLongitude());
                    });
                    // With a location available, the label is no longer clickable.
                    binding.tvLocation2.setOnClickListener(null);
                } else {
                    // A null location, for example when the device has none cached, hands the
                    // label to RegistrationHelper to offer enabling location.
                    RegistrationHelper.setEnableLocationView(this, binding.tvLocation2);
                }
            });
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * These IAsyncActivity members return null or do nothing, so any caller that uses this
     * activity as an IAsyncActivity gets no view, context, dialog or API helper.
     */
    @Override
    public WeakReference<View> getWeakContentView() {
        return null;
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public android.app.ProgressDialog getDialog() {
        return null;
    }

    @Override
    public void updateDialogWithMessage(String s) {

    }

    @Override
    public APIHelper getApi() {
        return null;
    }

    @Override
    public void setDialog(android.app.ProgressDialog progressDialog) {

    }

    @Override
    public View getContentView() {
        return null;
    }
}
