/*
 * Shows a searchable list of the locally cached Realm records of one entity class, named by an
 * intent extra, and returns the picked item to the caller as an activity result. onCreate reads
 * the extras and fills the shared service-name, loading-message and filter maps. getData then asks
 * RealmHelper for the items, applies per-entity post-filters and hands them to onAdapterRequired,
 * which builds the adapter. A tap on a row leads to a RESULT_OK intent, while Back returns
 * RESULT_CANCELED. Pull-to-refresh clears the Realm, reloads the enabled datasets and refetches
 * the listed entity, and typed queries and hardware barcode scans are fed to the adapter's filter
 * through Handlers.
 */
package com.galvanix.openitemsdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.PrincipalContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.TransporterContract;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;
import com.galvanix.openitemsdk.helpers.layout.AutoResizeTextView;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBaseEventArgs;
import com.galvanix.openitemsdk.helpers.scanners.ScannerEventListener;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.CallbackActivity;
import com.galvanix.openitemsdk.workitemlist.GenericRealmSelectionAdapterTemplate;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A is the adapter class that onAdapterRequired returns; the base implementation returns null, so
 * unless a subclass overrides it no adapter is ever set on the list and nothing is shown.
 */
public class GenericRealmSelectionTemplateActivity<A extends GenericRealmSelectionAdapterTemplate> extends CallbackActivity implements ScannerEventListener.BarcodeScannedListener, IAsyncActivity, IAsyncActivityProgress {
    ///region Variables
    public static String TAG = "GenericSelection";

    /**
     * Intent extra holding the fully qualified class name of the Realm contract to list; it is
     * loaded with Class.forName and instantiated with newInstance, so the class needs an
     * accessible no-argument constructor.
     */
    public static String PROPERTY_LIST_OBJECT = "GENERICSELECTION_LIST_OBJECT";
    public static String PROPERTY_CONTROL_ID = "PROPERTY_CONTROL_ID";
    /**
     * Read twice: in onCreate as a string list that is lower-cased into keyFilter, and in
     * setupServiceMaps as a single string that becomes the AccessEventContract filter.
     */
    public static String PROPERTY_KEY_FILTER = "PROPERTY_KEY_FILTER";
    /**
     * Result extra under which the chosen IDisplayItem is returned to the caller.
     */
    public static String PROPERTY_SELECTED = "GENERICSELECTION_SELECTED";
    public static String PROPERTY_TITLE = "GENERICSELECTION_TITLE";
    /**
     * Lookup group name; used only when the listed entity is LookupItemContract, to replace the
     * fetched items with that group's items.
     */
    public static String PROPERTY_GROUP_NAME = "PROPERTY_GROUPNAME";
    /**
     * Item id that, when tapped, opens a free-text dialog instead of returning the item as it is.
     */
    public static String PROPERTY_OTHER_KEY = "PROPERTY_OTHER_KEY";
    /**
     * onCreate reads the sort key through GenericSelectionActivity.PROPERTY_SORT_KEY, not through
     * this constant.
     */
    public static String PROPERTY_SORT_KEY = "PROPERTY_SORT_KEY";

    /**
     * Set from PROPERTY_LIST_OBJECT in onCreate; getData and doRefreshRealmData do nothing while
     * it is null.
     */
    String classname;

    /**
     * Captured in onCreate, handed to APIHelper, and cleared in onDestroy.
     */
    protected View _contentView;
    @Override
    public View getContentView() {
        return _contentView;
    }

    /**
     * Filter from the caller; when non-null, setupServiceMaps stores it as the filterMap entry for
     * this activity's class.
     */
    private String filterKey = null;
    /**
     * Passed unchanged to RealmHelper.getData; it keeps this default value when the intent carries
     * no sort key.
     */
    private String sortKey = "null";
    /**
     * Compared case-insensitively with the tapped item's _id() in onListItemSelected, and also
     * passed to onAdapterRequired.
     */
    private String otherKey = null;

    /**
     * Echoed back in every result intent, success or cancel, so the caller can tell which control
     * started the selection; -1 when the caller sent none.
     */
    protected int controlId = -1;
    protected String returnControlName = "";

    protected APIHelper api;
    /**
     * Held weakly so that this activity does not keep a dismissed dialog alive; getDialog returns
     * null once it has been collected.
     */
    protected WeakReference<ProgressDialog> dialog;

    /**
     * These maps are static, so they are shared by every instance and kept between launches. An
     * entry put by one launch, such as a filterKey for some class, stays until another launch
     * overwrites it, except that each launch first clears the entry for its own class.
     */
    private static final Map<Class,String> serviceNameMap = new HashMap<>();
    private static final Map<Class,String> loadingMessageMap = new HashMap<>();
    protected static final Map<Class,String> filterMap = new HashMap<>();

    @Override
    public APIHelper getApi() {
        return api;
    }

    /**
     * Title text from the intent; getTitleProperty turns null into an empty string.
     */
    private String titleProperty = "";

    protected SearchView etSearch = null;
    private Button bSearch = null;
    protected Button bBack = null;

    protected AutoResizeTextView tvGenericSelectionTitle = null;

    private RecyclerView recycler_generic = null;

    public SwipeRefreshLayout swipeContainer;

    /**
     * Replaced on every getData completion, which includes the end of every refresh, so any state
     * held in the adapter resets each time.
     */
    protected A mAdapter = null;
    protected ScannerBase hwScanner = null;

    /**
     * Turned on or off by search() and onBack, and reset by refreshRealmData; the refresh
     * callbacks read it to decide whether to reapply the current query.
     */
    protected boolean isSearchMode = false;
    /**
     * Lower-cased copies of the PROPERTY_KEY_FILTER list, filled once in onCreate.
     */
    public ArrayList<String> keyFilter = new ArrayList<>();

    /**
     * Opened with getDefaultInstance in onCreate and closed in onDestroy; RealmHelper receives it
     * for clearing and loading.
     */
    private Realm realm;

    private ProgressBar loading;

    /**
     * Main-thread handler used to debounce search text changes; onDestroy nulls it, which stops
     * any further debounced filtering.
     */
    private Handler handler;


    /**
     * The pending debounced filter call; it is replaced on each keystroke so that at most one is
     * waiting on the handler.
     */
    private Runnable runnable;

    /**
     * Any exception during setup goes to ExceptionHelper and the remaining steps are skipped, so a
     * failure early on can leave listeners and data unset.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_generic_selection);

            _contentView = findViewById(android.R.id.content);

            api = new APIHelper(this, _contentView);

            // Each getDefaultInstance call must be matched by a close, which onDestroy performs.
            realm = Realm.getDefaultInstance();

            tvGenericSelectionTitle = findViewById(R.id.tvGenericSelectionTitle);
            recycler_generic = findViewById(R.id.recycler_generic);
            bBack = findViewById(R.id.btnback);
            etSearch = findViewById(R.id.et_search);
            bSearch = findViewById(R.id.button_search);
            swipeContainer = findViewById(R.id.swipe_refresh_container);
            loading = findViewById(R.id.progress_loading);

            RelativeLayout rlTitle = findViewById(R.id.rl_title);
            if(rlTitle != null) {
                // The top margin is overwritten on Zebra devices even when the configured padding
                // is 0, and on other devices only when the padding is positive.
                if(BuildHelper.isZebra() || OpenItemData.getInstance().getMobileAppScreenPaddingTop() > 0) {
                    ((ViewGroup.MarginLayoutParams) rlTitle.getLayoutParams()).topMargin = OpenItemData.getInstance().getMobileAppScreenPaddingTop();
                }
            }

            handler = new Handler();

            Intent intent = getIntent();

            if(intent != null){
                if(intent != null && intent.hasExtra(GenericSelectionActivity.PROPERTY_FILTER)){
                    filterKey = intent.getStringExtra(GenericSelectionActivity.PROPERTY_FILTER);
                }

                if(intent != null && intent.hasExtra(GenericSelectionActivity.PROPERTY_SORT_KEY)){
                    sortKey = intent.getStringExtra(GenericSelectionActivity.PROPERTY_SORT_KEY);
                }
            }
            Log.d(TAG, "Filter Key:" + filterKey);
            Log.d(TAG, "Sort Key: " + sortKey);
            // requireNonNull throws when there is no intent; the outer catch then handles it and
            // the rest of onCreate is skipped.
            classname = Objects.requireNonNull(intent).getStringExtra(PROPERTY_LIST_OBJECT);

            // Must run after classname and filterKey are read, because it keys filterMap by the
            // class named in classname and stores filterKey under it.
            setupServiceMaps();

            // The class is instantiated only to test its contract type; access-event lists ask for
            // confirmation here, and refreshRealmData can ask a second time if a subclass enables
            // shouldConfirmRefreshRealmData.
            swipeContainer.setOnRefreshListener(() -> {
                try {
                    Object o = Class.forName(classname).newInstance();
                    if(OpenItemData.getInstance().hasAccessEvents() && o  instanceof AccessEventContract) {
                        new AlertDialog.Builder(getContext())
                                .setTitle("Confirm refresh")
                                .setMessage("Refresh events?")
                                .setIcon(android.R.drawable.ic_dialog_alert)

                                // Specifying a listener allows you to take an action before dismissing the dialog.
                                // The dialog is automatically dismissed when a dialog button is clicked.
                                .setPositiveButton(android.R.string.yes, (dialog, which) -> refreshRealmData())
                                .setNegativeButton(android.R.string.no, null).show();
                    } else  {
                        Log.d(TAG, "Refresh Data");
                        refreshRealmData();
                    }
                } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                    Crashlytics.getInstance().recordException(e);
                }
            });
            etSearch.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            etSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting filters at once, without the debounce that onQueryTextChange
                    // uses; returning false leaves the SearchView's default submit handling in
                    // place.
                    if(mAdapter != null) {
                        Filter filter = mAdapter.getFilter();
                        if(filter != null) {
                            filter.filter(query);
                        }
                    }
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    try {
                        // An emptied query resets the filter immediately, so the full list returns
                        // without waiting for the delayed run.
                        if (etSearch.getQuery().length() == 0 && handler != null && mAdapter != null) {
                            Filter filter = mAdapter.getFilter();
                            if(filter != null) {
                                filter.filter("");
                            }
                        }

                        // Debounce: each change cancels the pending filter and schedules a new
                        // one. For example, typing "a" then "b" within 700 ms cancels the run for
                        // "a", so a single filter("ab") fires 700 ms after the last key.
                        if (handler != null && runnable != null) {
                            handler.removeCallbacks(runnable);
                        }

                        if (mAdapter != null) {
                            runnable = () -> mAdapter.getFilter().filter(newText);
                        }

                        if (handler != null && runnable != null) {
                            handler.postDelayed(runnable, 700);
                        }
                    } catch (Exception e) {
                        Crashlytics.getInstance().log(Log.ERROR, TAG, "[onQueryTextChange] Exception: " + e.getMessage());
                    }
                    return false;
                }
            });

            bBack.setOnClickListener(view -> {
                onBack();
            });

            bSearch.setOnClickListener(view -> {
                search();
            });

            RecyclerView.LayoutManager recyclerManager = new LinearLayoutManager(this);
            recycler_generic.setLayoutManager(recyclerManager);

            // The title comes from the intent only; without the extra the layout's own text stays.
            if(intent != null && intent.hasExtra(PROPERTY_TITLE)){
                titleProperty = intent.getStringExtra(PROPERTY_TITLE);
                if(tvGenericSelectionTitle != null) {
                    tvGenericSelectionTitle.setText(titleProperty);
                }
            }

            if(intent != null && intent.hasExtra(PROPERTY_KEY_FILTER)){
                ArrayList<String> keys = intent.getStringArrayListExtra(PROPERTY_KEY_FILTER);
                if(keys != null) {
                    for (int i = 0; i < keys.size(); i++) {
                        keyFilter.add(keys.get(i).toLowerCase());
                    }
                }
            }

            if(intent != null && intent.hasExtra(PROPERTY_OTHER_KEY)) {
                otherKey = intent.getStringExtra(PROPERTY_OTHER_KEY);
            }

            if(intent != null && intent.hasExtra(PROPERTY_CONTROL_ID)){
                controlId = intent.getIntExtra(PROPERTY_CONTROL_ID, -1);
            }

            if(intent != null && intent.hasExtra(GenericSelectionActivity.PROPERTY_CONTROL_NAME)){
                returnControlName = intent.getStringExtra(GenericSelectionActivity.PROPERTY_CONTROL_NAME);
            }

            // Runs after otherKey is read, because the getData callback passes otherKey to
            // onAdapterRequired.
            getData();

            // Taps are handled by intercepting touches rather than by per-row click listeners, so
            // the adapter's rows need no listeners of their own.
            recycler_generic.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

                    // Returning true here makes the detector report a completed tap on its up
                    // event, which is what triggers selection in onInterceptTouchEvent.
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        // Long presses are only logged; they select nothing.
                        final View child = recycler_generic.findChildViewUnder(e.getX(), e.getY());
                        final int position = child != null ? recycler_generic.getChildAdapterPosition(child) : 0;
                        if (child != null) {
                            Crashlytics.getInstance().log(Log.DEBUG, TAG, "[onLongPress][recycler_generic] - Long press at position: " + position);
                        }
                    }
                };

                GestureDetector mGestureDetector = new GestureDetector(GenericRealmSelectionTemplateActivity.this, gestureListener);
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

                    final View child = rv.findChildViewUnder(e.getX(), e.getY());
                    final int position = child != null ? rv.getChildAdapterPosition(child) : 0;

                    // Selection happens only when a row lies under the touch and the detector
                    // reports a tap, so the 0 fallback position is never used for selection;
                    // returning true consumes the event.
                    if (child != null && mGestureDetector.onTouchEvent(e)) {
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "[onInterceptTouchEvent][recycler_generic] Single tap at position: " + position);
                        onListItemSelected(position);
                        return true;
                    }
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
            
        } catch (Exception e) {
            ExceptionHelper.handleException(this, e);
        }
    }

    /**
     * Closes the Realm from onCreate and drops the pending debounced filter, so that it cannot run
     * against a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            if (realm != null) {
                realm.close();
            }
            realm = null;
            _contentView = null;
            if (handler != null) {
                handler.removeCallbacks(runnable);
                handler = null;
            }
        } catch (Exception e) {
            ExceptionHelper.handleException(this, e);
        }
    }

    ///endregion

    ///region Private Methods

    private void setAdapter()
    {
        recycler_generic.setAdapter(mAdapter);
    }

    /**
     * Extension point where the subclass builds its adapter from the fetched items and the
     * otherKey id; the returned adapter gets className and is attached by getData.
     */
    public A onAdapterRequired(ArrayList<IDisplayItem> items, String oKey)
    {
        return null;
    }

    ///endregion

    ///region Protected Methods
    protected void onListItemSelected(int position)
    {
        try {
            // The position comes from the touch listener and is looked up in the adapter's
            // genericList; a null adapter or a stale position throws into the catch below, which
            // only logs.
            IDisplayItem item = (IDisplayItem) mAdapter.genericList.get(position);

            // The "other" entry lets the user type a custom value, which replaces the item's
            // display text before the item is returned.
            if (otherKey != null && otherKey.equalsIgnoreCase(item._id()))
            {
                final EditText input = new EditText(this);
                // Pre-fills the dialog with the current search text so that a searched term can be
                // reused as the custom value.
                if (!TextUtils.isEmpty(etSearch.getQuery())) {
                    input.setText(etSearch.getQuery());
                }
                new android.app.AlertDialog.Builder(this)
                    .setTitle(tvGenericSelectionTitle.getText())
                    .setMessage("Please specify value for " + item._display())
                    .setView(input)
                    .setPositiveButton("OK", (dialog, whichButton) -> {
                        String other_value = input.getText().toString();
                        // An empty entry returns nothing; the dialog still closes because button
                        // clicks dismiss it, and the activity stays open.
                        if (other_value.isEmpty()) {
                            return;
                        }
                        item._set_display(other_value);

                        Intent returnIntent = new Intent();

                        returnIntent.putExtra("ERROR", false);
                        returnIntent.putExtra(PROPERTY_SELECTED, item);
                        returnIntent.putExtra(PROPERTY_CONTROL_ID, controlId);
                        returnIntent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_NAME, returnControlName);
                        setResult(Activity.RESULT_OK, returnIntent);
                        doFinish();
                    }).setNegativeButton("Cancel", (dialog, whichButton) -> {
                    }).show();
            }
            else {
            returnIntentForDisplayItem(item);
            }
            // For the "other" entry this logs when the dialog opens, before the user has answered.
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "[onListItemSelected] Generic Item: " + item._displaySelect());
        }catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[onListItemSelected] Generic Item: " + e);
        }
    }

    /**
     * Hook for subclasses; returning true makes refreshRealmData show a confirmation before
     * clearing the cache.
     */
    protected boolean shouldConfirmRefreshRealmData() {
        return false;
    }

    /**
     * The result carries ERROR false, the item, and the caller's control id and name; onBack sends
     * the same keys with ERROR true.
     */
    protected void returnIntentForDisplayItem(IDisplayItem item) {
        Log.d(TAG, "Return Intent For Display");
        Intent returnIntent = new Intent();

        returnIntent.putExtra("ERROR", false);
        returnIntent.putExtra(PROPERTY_SELECTED, item);
        returnIntent.putExtra(PROPERTY_CONTROL_ID, controlId);
        returnIntent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_NAME, returnControlName);
        setResult(Activity.RESULT_OK, returnIntent);
        doFinish();
    }

    protected void refreshRealmData() {
        // Leaves search mode without updating the views, so the refresh callbacks reapply the
        // query only if search was switched on again while loading.
        isSearchMode = false;
        try {
            if (shouldConfirmRefreshRealmData()) {
                new android.app.AlertDialog.Builder(this)
                        .setTitle("Confirmation")
                        .setMessage("Do you want to refresh all data in list?")

                        // Specifying a listener allows you to take an action before dismissing the dialog.
                        // The dialog is automatically dismissed when a dialog button is clicked.
                        .setPositiveButton("OK", (dialog, which) -> {
                            refreshRealmCache();

                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                            }
                        })
                        .setNegativeButton("Cancel", (dialog, which) -> {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                            }

                            // On cancel the pull-to-refresh spinner has to be stopped here, since
                            // no load will complete to stop it.
                            swipeContainer.setRefreshing(false);
                        }).show();
            } else {
                refreshRealmCache();
            }
        } catch (Exception e) {
            ExceptionHelper.handleException(this, e);
        }
    }

    /**
     * Clears the whole Realm, reloads every enabled dataset, then refetches the listed entity; a
     * failed clear is recorded but the reloads still run.
     */
    void refreshRealmCache() {
        try {
            try {
                RealmHelper.clearData(realm);
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
            // loadRealmInternal passes empty completion callbacks, so doRefreshRealmData starts
            // without waiting for these loads to finish.
            loadRealmData();
            doRefreshRealmData();
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "onResume: " + e.getMessage());
            Crashlytics.getInstance().recordException(e);
        }
    }

    protected void loadRealmData() {
        // Without an APIHelper the load runs directly; otherwise it runs only when the server is
        // reachable, otherwise the disconnected dialog is shown.
        if(api == null) {
            loadRealmInternal();
        } else {
            api.doWithReachableCheck(reachable -> {
                // The reachability answer can arrive after the activity is closing, in which case
                // it is ignored.
                if(UIHelper.isFinishingOrNull(GenericRealmSelectionTemplateActivity.this)) return;

                runOnUiThread(() -> {
                    if(reachable) {
                        loadRealmInternal();
                    } else {
                        DialogHelper.showInternetDisconnected(getWeakContentView());
                    }
                });
            });
        }
    }

    /**
     * Customers are always loaded and every other dataset only when its feature flag is on; each
     * loader gets an empty completion callback, so nothing here waits for or reacts to their
     * results.
     */
    protected void loadRealmInternal() {
        Logger.v(TAG, "loadRealmInternal");

        if (OpenItemData.getInstance().hasCheckPoints()) {
            RealmHelper.loadCheckPointsFromLastEditDate(realm, this, "", ()->{});
        }

        if (OpenItemData.getInstance().hasPrincipalRegistrar()) {
            RealmHelper.loadPrincipalRegistrar(realm, this, ()->{});
        }

        if (OpenItemData.getInstance().hasFingerPrintTemplates()) {
            RealmHelper.loadFingerPrintTemplatesFromLastEditDate(realm, this, "", ()->{});
        }

        RealmHelper.loadCustomersFromLastEditDate(realm, this, "", ()->{});

        if (OpenItemData.getInstance().hasCustomersContacts()) {
            RealmHelper.loadCustomersContactsFromLastEditDate(realm, this, "", ()->{});
        }

        if (OpenItemData.getInstance().hasTransporters()) {
            RealmHelper.loadTransportersFromLastEditDate(realm, this, "", ()->{});
        }

        if (OpenItemData.getInstance().hasUserRegister()) {
            RealmHelper.loadUsersFromLastEditDate(realm, this, ()->{});
        }

        if (OpenItemData.getInstance().hasVehicleRegister()) {
            RealmHelper.loadVehiclesFromLastEditDate(realm, this, "", ()->{});
        }

        if (OpenItemData.getInstance().hasContacts()) {
            RealmHelper.loadContactsFromLastEditDate(realm, this, "", ()->{});
        }

        if (OpenItemData.getInstance().hasAssets()) {
            RealmHelper.loadAssetsFromLastEditDate(realm, this, "", ()->{});
        }

        if (OpenItemData.getInstance().hasVisitorSchedules()) {
            RealmHelper.loadVisitorSchedules(realm, this, ()->{});
        }

        if (OpenItemData.getInstance().hasVisitorRegister()) {
            // Query-string fragment of access types passed to the visitor loader.
            String access_types = "&Contractor=true&ContractorStaff=true&Domestic=true&Domestic_LiveIn=true&Gardener_LiveIn=true&ShortTermTenant=true&Family=true&Gardener=true&SharedServiceProvider=true&Employee=true";
            // One specific client configuration key also gets the Visitor access type.
            if("DMTrailerRentals873".equalsIgnoreCase(OpenItemData.getInstance().getClientConfigKey())) {
                access_types = "&Visitor=true&Contractor=true&ContractorStaff=true&Domestic=true&Domestic_LiveIn=true&Gardener_LiveIn=true&ShortTermTenant=true&Family=true&Gardener=true&SharedServiceProvider=true&Employee=true";
            }

            RealmHelper.loadVisitorsFromLastEditDate(realm, this, access_types, ()->{});
        }

        if (OpenItemData.getInstance().hasFirearms()) {
            // Firearm states are requested before the firearms themselves.
            RealmHelper.loadFirearmStates(realm, this, "", ()->{});
            RealmHelper.loadFirearmsFromLastEditDate(realm, this, "", ()->{});
        }

        if (OpenItemData.getInstance().hasLookupItems()) {
            RealmHelper.loadLookupItemsFromLastEditDate(realm, this, "", ()->{});
        }

        if (OpenItemData.getInstance().hasActivePINS()) {
            RealmHelper.loadActivePINS(realm, this, ()->{});
        }

        if (OpenItemData.getInstance().getMobileAppFacialEnrol()) {
            RealmHelper.loadVisitorTypes(realm, this, ()->{});
        }


        if (OpenItemData.getInstance().hasAccessEvents()) {
            RealmHelper.loadPessimisticAccessEvents(realm, this, "", ()->{});
        }
    }

    /**
     * Refetches only the class in classname, using the URL, loading message and filter that
     * setupServiceMaps stored for it.
     */
    private void doRefreshRealmData() {
        if(classname != null){
            try {
                Class entity = Class.forName(classname);

                Object object = entity.newInstance();

                RealmHelper.reset();

                if(entity != null) {
                    // When contacts are listed and both the active-PINs and collections/deliveries
                    // flags are on, cached cases are cleared and reloaded as well, with a toast
                    // telling the user.
                    if (object instanceof ContactContract) {
                        if(OpenItemData.getInstance().hasActivePINS()) {
                            if(OpenItemData.getInstance().getMobileAppCollectionsDeliveries()) {
                                DialogHelper.showLongToast(this, "Reloading Active Collections and Deliveries");

                                // Clear the Active PINS Collections
                                RealmHelper.clearData(realm, CaseContract.class);

                                if(OpenItemData.getInstance().getMobileAppCollectionsDeliveries()) {
                                    // Repopulate Collections with latest cases
                                    RealmHelper.loadActivePINS(realm, this, ()->{});
                                }
                            }
                        }
                    }

                    // Any of these can be null when the class has no map entry; they are passed on
                    // as null.
                    String url = serviceNameMap.get(entity);
                    String loadingMessage = loadingMessageMap.get(entity);
                    String filter = filterMap.get(entity);

                    if(object instanceof AccessEventContract) {
                        // The first callback receives a Realm and deletes every stored object of
                        // the entity class if that Realm is open, so the old rows are removed as
                        // part of the reload.
                        RealmHelper.loadPessimisticAccessEvents(realm, this, "", s->{
                            if(s != null && !s.isClosed()) {
                                s.delete(entity);
                            }
                        }, ()->{
                            // On completion the list is rebuilt with a new adapter, both spinners
                            // are stopped, and the current query is reapplied if search mode is
                            // on.
                            getData();
                            swipeContainer.setRefreshing(false);
                            loading.setVisibility(View.GONE);
                            if (isSearchMode) {
                                mAdapter.getFilter().filter(etSearch.getQuery().toString());
                            }
                        });
                    } else {
                        Log.d(TAG, "Loading Realm Data");
                        // Every entity other than access events goes through the generic loader,
                        // with the same delete-then-rebuild callbacks.
                        RealmHelper.loadRealmData(this, filter, entity, url, loadingMessage, s -> {
                            if(s != null && !s.isClosed()) {
                                s.delete(entity);
                            }
                        }, () -> {
                            getData();
                            swipeContainer.setRefreshing(false);
                            loading.setVisibility(View.GONE);
                            if (isSearchMode) {
                                mAdapter.getFilter().filter(etSearch.getQuery().toString());
                            }
                        });
                    }
                }
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(TAG, "[doRefreshRealmData] Exception" + e.getMessage(), e);
            }
        }
    }

    /**
     * Order matters: the entry for this activity's class is cleared first, then the customer
     * filter, the caller's filterKey, the user-type filter and the access-event filter are written
     * in turn, each overwriting any earlier value for the same class. For example, when classname
     * names AccessEventContract, a filterKey stored for it is replaced by the PROPERTY_KEY_FILTER
     * string.
     */
    private void setupServiceMaps( ) {
        //customers
        serviceNameMap.put(CustomerContract.class, "customers");
        serviceNameMap.put(AccessEventContract.class, "AccessEvents");
        //userlist
        serviceNameMap.put(UserContract.class, "userlist");
        //vehicle
        serviceNameMap.put(VehicleContract.class, "vehicles");
        //transporters
        serviceNameMap.put(TransporterContract.class, "transporters");
        //contacts
        serviceNameMap.put(ContactContract.class, "contacts");
        //lookupitems
        serviceNameMap.put(LookupItemContract.class, "lookupitems");
        //visitors
        serviceNameMap.put(VisitorRealmContract.class, "visitors");
        //principals
        serviceNameMap.put(PrincipalContract.class, "principals");
        //collections/deliveries
        serviceNameMap.put(CaseContract.class, "ActivePINS");

        //customers
        loadingMessageMap.put(CustomerContract.class, "Loading Customers...");
        loadingMessageMap.put(AccessEventContract.class, "Loading Events...");
        //userlist
        loadingMessageMap.put(UserContract.class, "Loading Users...");
        //vehicle
        loadingMessageMap.put(VehicleContract.class, "Loading Vehicles...");
        //transporters
        loadingMessageMap.put(TransporterContract.class, "Loading Transporters...");
        //contacts
        loadingMessageMap.put(ContactContract.class, "Loading Contacts...");
        //lookupitems
        loadingMessageMap.put(LookupItemContract.class, "Loading Lookup Items...");
        //visitors
        loadingMessageMap.put(VisitorRealmContract.class, "Loading Visitors...");
        //principals
        loadingMessageMap.put(PrincipalContract.class, "Loading Principals...");
        //collections/deliveries
        loadingMessageMap.put(CaseContract.class, "Loading Deliveries...");

        try {
            // Removing the entry first keeps a filter left in the static map by an earlier launch
            // from applying to this one.
            filterMap.remove(Class.forName(classname));
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(TAG, "[setupServiceMaps] Exception: " + e.getMessage(), e);
        }

        if(OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
            String customerFilter = OpenItemData.getInstance().currentWorkItem.workItemListItem.customerDataCacheUrlFilter().replace("\\u0026", "&");
            //customers
            filterMap.put(CustomerContract.class, customerFilter);
        }

        try {
            if(filterKey != null) {
                filterMap.put(Class.forName(classname), filterKey);
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(TAG, "[setupServiceMaps] Exception: " + e.getMessage(), e);
        }

        // The user-type filter is written only when the caller sent no filterKey.
        if(OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypes()) && StringHelper.isNullOrEmpty(filterKey)) {
            String allowedUserTypes = OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypes();
            //userlist
            filterMap.put(UserContract.class, "UserTypeID="+allowedUserTypes);
        }

        Intent intent = getIntent();
        try {
            filterMap.put(AccessEventContract.class,  intent.getStringExtra(PROPERTY_KEY_FILTER));
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(TAG, "[setupServiceMaps] Exception: " + e.getMessage(), e);
        }
    }

    /**
     * Fetches the items of the class in classname through RealmHelper, adjusts them in the
     * callback, and installs a new adapter built by onAdapterRequired.
     */
    private void getData() {
        if(classname != null){
            try {
                if(serviceNameMap == null || filterMap == null || loadingMessageMap == null) {
                    setupServiceMaps();
                }

                Class entity = Class.forName(classname);
                Log.d(TAG, "Realm Class: " + entity);
                // The instance is passed to RealmHelper along with the class; creating it throws
                // for a class that cannot be instantiated, which is caught and recorded below.
                Object object = entity.newInstance();

                if(entity != null) {
                    String url = null;
                    if(serviceNameMap != null) {
                        url = serviceNameMap.get(entity);
                    }

                    String loadingMessage = null;
                    if(loadingMessageMap != null) {
                        loadingMessage = loadingMessageMap.get(entity);
                    }

                    String filter = null;
                    if(filterMap != null) {
                        filter = filterMap.get(entity);
                    }

                    Log.d(TAG, "Filter: " + filter);
                    Log.d(TAG, "SORT KEY - " + sortKey);

                    RealmHelper.getData(this, object, entity, filter, sortKey, url, loadingMessage, items -> {
                        // For lookup items the fetched list is replaced by a query on the group
                        // name from the intent, narrowed by type when a type filter is present.
                        if(entity == LookupItemContract.class) {
                            Intent intent = getIntent();
                            String groupName = intent.getStringExtra(PROPERTY_GROUP_NAME);
                            String type = intent.getStringExtra(GenericSelectionActivity.PROPERTY_TYPE_FILTER);

                            if(!StringHelper.isNullOrEmpty(type)) {
                                items = RealmHelper.findLookupItemsByGroupNameAndType(groupName, type);
                            } else {
                                items = RealmHelper.findLookupItemsByGroupName(groupName);
                            }
                        }

                        // For one specific client configuration key, only active transporters are
                        // kept; the list is refilled in place.
                        if(entity == TransporterContract.class && "UPAP640".equalsIgnoreCase(OpenItemData.getInstance().getClientConfigKey())) {
                            ArrayList filterCollection = new ArrayList<>(Stream.of(items).filter(f -> ((TransporterContract)f).isActive()).collect(Collectors.toList()));

                            items.clear();
                            items.addAll(filterCollection);
                        }

                        // Contacts are derived from customer contacts first, then only those
                        // marked to show in voice clearance that are not expired are kept.
                        if(entity == ContactContract.class) {
                            RealmHelper.createContactsFromCustomerContacts();

                            ArrayList filterCollection = new ArrayList<>(Stream.of(items).filter(f -> ((ContactContract)f).shouldShowInVoiceClearance() && !((ContactContract)f).isExpired()).collect(Collectors.toList()));

                            items.clear();
                            items.addAll(filterCollection);
                        }

                        // A null adapter leaves whatever adapter the list already has.
                        mAdapter = onAdapterRequired(items, otherKey);
                        if(mAdapter != null) {
                            mAdapter.className = classname;

                            setAdapter();
                        }
                    });
                }
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(TAG, "[getData] Exception: " + e.getMessage(), e);
            }
        }
    }

    /**
     * Toggles the header between the title with Back and the search box with a cancel button;
     * leaving search also hides the keyboard and clears the query, which resets the filter through
     * the query listener.
     */
    protected void updateViewForSearchMode() {
        if (bSearch != null) {
            Log.d("SearchMode", "Enabled: " + isSearchMode);
            if (isSearchMode) {
                // Search now has cancel...
                bSearch.setText(R.string.cancel);
                etSearch.setVisibility(View.VISIBLE);
                bBack.setVisibility(View.INVISIBLE);
                etSearch.setFocusable(true);
                etSearch.setIconified(false);
                etSearch.requestFocusFromTouch();
                InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMgr.showSoftInput(etSearch, 1);

                // Title
                tvGenericSelectionTitle.setVisibility(View.INVISIBLE);
            } else {
                bSearch.setText(R.string.search);
                etSearch.setVisibility(View.INVISIBLE);
                bBack.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);

                // Title
                tvGenericSelectionTitle.setVisibility(View.VISIBLE);

                // Clear Search criteria too
                etSearch.setQuery("", false);
            }
        }
        // The adapter is told the mode even when the button is missing.
        if (mAdapter != null) {
            mAdapter.refreshWithSearchMode(isSearchMode);
        }
    }

    /**
     * The toggle follows the button's current label rather than isSearchMode: the labels "Search"
     * and "Search..." (any case) enter search mode, and any other label leaves it and clears the
     * query.
     */
    protected void search() {
        String menuTitle = bSearch.getText().toString();
        if (menuTitle.equalsIgnoreCase("Search") || menuTitle.equalsIgnoreCase("Search...")) {
            isSearchMode = true;
        } else {
            // Clear Search criteria too
            etSearch.setQuery("", false);
            isSearchMode = false;
        }

        updateViewForSearchMode();
    }

    /**
     * Reads dialogMessage when it runs, so queued updates each show the latest message.
     */
    private final Runnable updateDialogMessage = new Runnable() {
        @Override
        public void run() {
            if (getDialog() != null) {
                getDialog().setMessage(dialogMessage);
            }
        }
    };

    ///endregion

    ///region HW Scanner
    @Override
    public void onBarcodeEvent(ScannerBaseEventArgs eventArgs) {
        // Packs the scan into a Message so that processing happens on barcodeHandler's thread
        // rather than on the scanner's callback thread.
        try {

            // Data to pass to the handler thread.
            Bundle messageBundle = new Bundle();

            // Fill the bundle with the barcode data.
            messageBundle.putByteArray("RAW", eventArgs.BarcodeRaw);
            messageBundle.putString("STR", eventArgs.BarcodeData);

            // Create a new message.
            Message message = new Message();

            // Stuff the bundle into the message.
            message.setData(messageBundle);

            // Send the message.
            barcodeHandler.sendMessage(message);
        } catch (Exception e) {
            ExceptionHelper.handleException(this, e);
        }
    }

    /**
     * Created while the activity is constructed, so it is bound to that thread's looper; the RAW
     * and STR keys must match those used in onBarcodeEvent.
     */
    protected Handler barcodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Bundle bundle = msg.getData();
            if (bundle == null) return;

            byte[] rawData = bundle.getByteArray("RAW");
            String strData = bundle.getString("STR");

            BarcodeProcessGeneric(rawData, strData);
        }
    };

    protected void BarcodeProcessGeneric(byte[] barcode, String data) {
        try {
            // Empty scans and scans of 100 characters or more are ignored.
            if (!StringHelper.isNullOrEmpty(data) && data.length() < 100) {
                String search = data;

                // Submitting runs the adapter filter at once; search() then opens search mode with
                // the scanned text in place, or, if search mode is already open, closes it and
                // clears the query.
                etSearch.setQuery(search, true);
                search();
            }
        } catch (Exception ex) {
            Log.e(TAG, "BarcodeProcessGeneric", ex);
            DialogHelper.showAlertDialog(this, "Error", "An error occurred processing barcode.");
        }
    }

    /**
     * Subclasses return true to have hwScanner resumed in onResume.
     */
    public boolean getHardwareScannerEnabled() {
        return false;
    }

    @Override
    public void onResume() {
        try {
            super.onResume();

            if (getHardwareScannerEnabled()) {
                if (hwScanner != null) {
                    hwScanner.onResume(getApplicationContext());
                }
            }
        } catch (Exception e) {
            ExceptionHelper.handleException(this, e);
        }
    }


    /**
     * Powers off the hardware scanner, when the device has one and it is set, before finishing.
     */
    protected void doFinish() {
        if (ScanHelper.isHardwareScanner()) {
            if (hwScanner != null) {
                hwScanner.powerOff();
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // onBack sets a cancelled result and finishes before super.onBackPressed runs, so the
        // result is in place before the activity finishes.
        onBack();

        super.onBackPressed();
    }

    /**
     * Collapses the search view, resets search mode, and returns RESULT_CANCELED with ERROR true
     * and the control id and name, so the caller can match the cancel to its control.
     */
    protected void onBack() {
        if (etSearch != null) {
            if (!etSearch.isIconified()) {
                System.out.println("isiconified ");
                hideKeyboard();
                etSearch.setIconified(true);
            }
        }
        System.out.println("searchmode ");
        isSearchMode = false;
        updateViewForSearchMode();

        Intent returnIntent = new Intent();

        returnIntent.putExtra("ERROR", true);
        returnIntent.putExtra(PROPERTY_CONTROL_ID, controlId);
        returnIntent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_NAME, returnControlName);
        setResult(Activity.RESULT_CANCELED, returnIntent);
        doFinish();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
    }

    ///endregion

    ///region IAsyncActivity

    @Override
    public ProgressDialog getDialog() {
        // Null when no dialog was set or when it has been collected.
        return dialog != null && dialog.get() != null ? dialog.get() : null;
    }

    @Override
    public void setDialog(ProgressDialog dialog) {
        this.dialog = new WeakReference<>(dialog);
    }

    @Override
    public Context getContext() {
        // Falls back to the SDK-wide context when the title view is missing.
        return tvGenericSelectionTitle == null ? OpenItemSDK.getContext() : tvGenericSelectionTitle.getContext();
    }

    public String dialogMessage;

    @Override
    public void updateDialogWithMessage(final String message) {
        // Does nothing until setDialog has been called; the message update is posted to the UI
        // thread because callers may run on other threads.
        if (dialog != null) {
            dialogMessage = message;

            runOnUiThread(updateDialogMessage);
        }
    }

    ///endregion

    ///region IAsyncActivityProgress
    public String getTitleProperty() {
        // Never returns null.
        return titleProperty == null ? "" : titleProperty;
    }

    /**
     * Always true, which tells callers to report progress through the three methods below.
     */
    @Override
    public boolean isProgressSupported() {
        return true;
    }

    @Override
    public void onProgressStarted() {
        showLoading();
    }

    @Override
    public void onProgressUpdated(String text) {
        showLoading(text);
    }

    @Override
    public void onProgressStopped(String text) {
        hideLoading(text);
    }

    ///endregion
}
