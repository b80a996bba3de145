/*
 * Shows the member's regular visitors in a swipe-refreshable list and lets the user add, delete
 * and reschedule them through a remote contacts API. One layout holds two panels, the regulars
 * list and a list of possible regulars, and buttons swap which one is visible; each panel has a
 * search box that drives its adapter's filter. Both lists are parsed from JSON into shared lists
 * kept in AppData, and a new adapter is built over them after each fetch. The callbacks of add,
 * remove and update requests call fetchRegulars, which also leaves delete mode and hides the
 * loading overlay. Tapping a regular either opens a schedule screen, handing the item over as a
 * sticky EventBus event, or posts an update and offers to share its comment.
 */
package com.galvanix.accesscontrol.modules.booking.channels.regulars;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.annimon.stream.Optional;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.sharing.ShareManager;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.RegularPossibleArrayItem;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.RegularPossibleArrayItemAdapter;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.VisitorArrayItem;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.VisitorArrayItemAdapter;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.VisitorArrayItemEvent;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.lib.VisitorSchedule;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.ref.WeakReference;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements MainActivity.FeatureStatusCallback so the host can call refreshFeatures, and
 * View.OnKeyListener so the Back key can remove this fragment from its fragment manager.
 */
public class RegularsFragment extends Fragment implements MainActivity.FeatureStatusCallback, View.OnKeyListener {
    public static final String TAG = "VisitorFragment";
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. Only 200 and
     * 201 have handlers there; a result for 202, from the prospective visitor screen, falls
     * through to the default case and does nothing.
     */
    public static final int PICK_REGULAR_REQUEST_CODE = 200;
    public static final int SHOW_SCHEDULE_REQUEST_CODE = 201;
    public static final int PROSPECTIVE_VISITOR_REQUEST_CODE = 202;
    /**
     * When set, both fetch methods append each parsed row six times in total instead of once. It
     * starts false and nothing in this class assigns it.
     */
    private static boolean DBG_ROW = false;
    /**
     * Cached in onCreateView and used for dialogs and exception reporting inside request
     * callbacks, which run after the call that started them has returned.
     */
    FragmentActivity _activity;
    ImageView ivBanner;
    /**
     * Null until the first successful fetchRegulars response, then replaced by a new instance on
     * every successful fetch.
     */
    VisitorArrayItemAdapter mVisitorAdapter;
    View loading;
    /**
     * Guards showRegularsDisabledAlert so that repeated refreshFeatures calls do not stack a
     * second dialog. Only that dialog's OK button clears it.
     */
    private boolean isRegularsDisabledAlertShowing = false;

    /**
     * Rebuilt on each possible-regulars fetch and again whenever an add from that panel fails.
     */
    RegularPossibleArrayItemAdapter regularPossibleArrayItemAdapter;
    /**
     * Static, so it is shared by every instance of this fragment and keeps its value when the view
     * is recreated. updateForDeleteMode reads it to choose which buttons to show.
     */
    private static boolean isDeleteMode = false;

    /**
     * Requires _activity, which is set in onCreateView, so calling this earlier dereferences null.
     * A new weak reference to the activity's root content view is built on every call.
     */
    public WeakReference<View> getWeakContentView() {
        return new WeakReference<View>(_activity.findViewById(android.R.id.content));
    }
    public WeakReference<Context> getWeakContext() {
        return new WeakReference<Context>(_activity);
    }

    private View _view;
    public LinearLayout viewRegularsList;
    public LinearLayout viewRegularsPossibleList;
    public ListView lstRegularsEvents;
    public ListView lstRegularsPossibleListEvents;
    public SwipeRefreshLayout viewRegularsSwipeContainer;
    public SwipeRefreshLayout viewRegularsPossibleListSwipeContainer;
    public Button btnRegularsAddEvent;
    public Button btnRegularsPossibleListOk;
    public Button btnRegularsPossibleListCancel;

    public Button btnDeleteVisitors;
    public Button btnEditVisitors;
    public Button btnCancelEditVisitors;

    public RelativeLayout searchContainer;
    protected EditText etSearch = null;
    protected EditText etSearchAdd = null;

    /**
     * Views are looked up only when a view exists. The init steps depend on those fields, so their
     * order matters: initRegulars needs the list, swipe and button fields, initPossibleRegulars
     * sets up the second panel that showPossibleRegulars toggles, and initSearch needs both search
     * fields. Any exception during setup goes to ExceptionHelper, and whatever view was built is
     * still returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            if (container == null) {
                // We have different layouts, and in one of them this
                // fragment's containing frame doesn't exist.  The fragment
                // may still be created from its saved state, but there is
                // no reason to try to create its view hierarchy because it
                // isn't displayed.
                _view = super.onCreateView(inflater, container, savedInstanceState);
            } else {
                _view = inflater.inflate(R.layout.visitors, container, false);
            }
            _activity = getActivity();
            // Built with the root view and used by the add and remove request methods. It is
            // created before the init steps wire up the buttons, so it exists by the time any of
            // them can be pressed.
            apiHelper = new APIHelper(getActivity(), _view);

            if (_view != null) {
                btnRegularsAddEvent = _view.findViewById(R.id.button_add);
                btnDeleteVisitors = _view.findViewById(R.id.button_delete);
                btnEditVisitors = _view.findViewById(R.id.button_edit);
                btnCancelEditVisitors = _view.findViewById(R.id.button_cancel);
                ivBanner = _view.findViewById(R.id.iv_banner);
                etSearch = _view.findViewById(R.id.etSearchRegulars);
                etSearchAdd = _view.findViewById(R.id.etSearchPossibleRegulars);
                viewRegularsList = _view.findViewById(R.id.viewRegularsList);
                viewRegularsSwipeContainer = _view.findViewById(R.id.viewRegularsSwipeContainer);
                loading = _view.findViewById(R.id.loading);
            }

            initRegulars();
            initPossibleRegulars();
            initSearch();

            ensureBanner(ivBanner);
        } catch (Exception e) {
            ExceptionHelper.handleException(getContext(), e);
        }

        return _view;
    }

    /**
     * Shown by each request method and hidden in the fetchRegulars response callback, which the
     * listeners this fragment passes to those requests go on to call.
     */
    protected void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    protected void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Records the fragment tag as the currently selected tab, so crash reports show which
            // screen was open.
            Crashlytics.getInstance().log(Log.INFO, "VisitorFragment", "Setting screen name: " + TAG);
            Crashlytics.getInstance().setCustomKey("CurrentSelectedTab", TAG);
        } catch (Exception e) {
            ExceptionHelper.handleException(getContext(), e);
        }
    }

    private APIHelper apiHelper = null;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Item clicks that open the schedule screen first detach the list's click listener. It is
        // therefore reattached here on every result, before the request code is looked at.
        try{
            super.onActivityResult(requestCode, resultCode, data);
            setListAdapterOnClickListener();
            ContentResolver cr = AccessControlApplication.getAppContext().getContentResolver();
            Log.d(TAG, "On Activity Result: Result Code -> " + resultCode );
            switch (requestCode) {
                // The returned contact URI is queried and only its first row is read. The display
                // name and number are stored in AppData. A non-empty number is passed with the
                // stored case date to MainActivity to build the PIN message; otherwise a
                // no-phone-number alert is shown. The cursor is closed whether or not a row was
                // found.
                case PICK_REGULAR_REQUEST_CODE:
                    if (resultCode == Activity.RESULT_OK) {

                        Uri contactData = data.getData();
                        Cursor c = cr.query(contactData, null, null, null, null);
                        if (c != null) {
                            if (c.moveToFirst()) {
                                AppData.getInstance().selectedPersonName = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                                AppData.getInstance().setSelectedPhoneNumber(c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                                if (!StringHelper.isNullOrEmpty((AppData.getInstance().getSelectedPhoneNumber())))
                                    ((MainActivity)getActivity()).getPINMessageAndShowActionSheet(AppData.getInstance().getSelectedPhoneNumber(), AppData.getInstance().selectedPersonName, AppData.getInstance().selectedCaseDate);
                                else
                                    DialogHelper.showAlertDialog(getActivity(), getString(R.string.no_phone_numbers_valid), getString(R.string.no_phone_number_message));
                            }
                            c.close();
                        }
                    }
                    break;
                // Refetches after the schedule screen closes, whatever its result code, so the
                // list shows what the server now holds.
                case SHOW_SCHEDULE_REQUEST_CODE:
                    fetchRegulars();
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            ExceptionHelper.handleException(getActivity(), e);
        }
    }

    /**
     * Same branching as the listener set in initRegulars, but failures are reported silently. With
     * the detail-segue flag on, every tap opens the schedule screen. Otherwise a row without a
     * schedule reacts only when the tapped view is a Switch, posting an update, and a row with a
     * schedule opens the schedule screen. The listener is cleared before that screen opens, so
     * further taps do nothing until onActivityResult puts it back.
     */
    private void setListAdapterOnClickListener() {

        if (lstRegularsEvents != null) {

            lstRegularsEvents.setOnItemClickListener((adapterView, v, position, id) -> {
                try {
                    VisitorArrayItem item =  mVisitorAdapter.getItemAtPositionHandlingFilter(position);

                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "Regular clicked with visitor schedule: " +
                            (item.VisitorSchedule != null ? item.VisitorSchedule.toString() : "null"));

                    if (AppData.getInstance().getMobileAppRegularDetailSegue()) {
                        lstRegularsEvents.setOnItemClickListener(null);
                        showVisitorScheduleActivity(item);

                    } else if (item != null && item.VisitorSchedule == null && v instanceof Switch) {
                        RegularUpdate(item);
                    } else if (item != null && item.VisitorSchedule != null) {
                        lstRegularsEvents.setOnItemClickListener(null);
                        showVisitorScheduleActivity(item);
                    }
                } catch (Exception e) {
                    ExceptionHelper.handleExceptionSilent(getContext(), e);
                }
            });
        }
    }

    /**
     * Each search box filters its own adapter after every edit. The regulars box takes focus and,
     * together with the root view, sends key events to onKey so that Back can close the fragment.
     */
    private void initSearch() {
        etSearch.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                searchVisitors(s.toString());
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // leave it empty
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // leave it empty
            }
        });


        etSearchAdd.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        etSearchAdd.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                searchPossibleVisitors(s.toString());
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // leave it empty

            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // leave it empty
            }
        });

        etSearch.requestFocus();
        etSearch.setOnKeyListener(this);
        _view.setOnKeyListener(this);
    }

    /**
     * Sets the banner only when the image view exists, the activity is not finishing and
     * MainActivity reports the bookings tab as selected. The cast assumes the host is a
     * MainActivity. Any failure is logged and recorded rather than shown to the user.
     */
    protected void ensureBanner(ImageView id) {
        try {
            if (id != null && getActivity() !=null && !((Activity) getActivity()).isFinishing()) {
                if(((MainActivity) getActivity()).isTabSelected(getResources().getString(R.string.bookings)))
                    Utils.setBanner(getActivity(), id);
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log("[RegularsFragment] Ensuring Banner...");
            Log.e(TAG, e.toString());
            Crashlytics.getInstance().recordException(e);
        }
    }

    /**
     * When Back is released, removes the fragment registered under TAG, if the manager has one.
     * Key-down events for Back are consumed too, but they remove nothing.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            FragmentManager fragmentManager = getFragmentManager();
            Fragment fragment = fragmentManager != null ? fragmentManager.findFragmentByTag(TAG) : null;
            if(fragment != null)
                fragmentManager.beginTransaction().remove(fragment).commit();
        }
        // Returns true only for Back, so other keys still reach the search field and root view.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Uses the window token of whichever view currently has focus. With no focused view there is
     * nothing to hide, and the call is skipped.
     */
    private void hideKeyboard() {
        if(this.getActivity() != null) {
            // Hide the keyboard
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * The adapter stays null until the first fetchRegulars response arrives, so text typed before
     * then filters nothing.
     */
    private void searchVisitors(String s) {
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Search visitors: " + s);

        if(mVisitorAdapter != null && mVisitorAdapter.getFilter() != null) {
            mVisitorAdapter.getFilter().filter(s);
        }
    }

    private void searchPossibleVisitors(String s) {
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Search possible visitors: " + s);

        if(regularPossibleArrayItemAdapter != null && regularPossibleArrayItemAdapter.getFilter() != null) {
            regularPossibleArrayItemAdapter.getFilter().filter(s);
        }
    }

    /**
     * Sets up the regulars panel: colours and a refresh action for the swipe container, a scroll
     * listener that allows pull-to-refresh only at the top, an empty view, item clicks and the
     * four buttons. It then applies the current delete mode and starts the first fetch.
     */
    private void initRegulars() {
        TextView tvEmptyView = _view.findViewById(R.id.tv_regulars_empty);

        viewRegularsSwipeContainer.setColorSchemeColors(getResources().getColor(R.color.white), getResources().getColor(R.color.lightblue),
                getResources().getColor(R.color.white), getResources().getColor(R.color.lightblue));

        viewRegularsSwipeContainer.setOnRefreshListener(this::fetchRegulars);

        lstRegularsEvents = _view.findViewById(R.id.lstRegularsEvents);

        lstRegularsEvents.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is enabled only when the first row is showing and its top edge
                // is not above the list. For example, firstVisibleItem 0 with the first child's
                // top at -20 px disables it, so scrolling back up inside the list is not taken as
                // a refresh. An empty list counts as being at the top.
                int topRowVerticalPosition =
                        (absListView == null || absListView.getChildCount() == 0) ?
                                0 : absListView.getChildAt(0).getTop();
                viewRegularsSwipeContainer.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
        });

        tvEmptyView.setText(this.getString(R.string.regularsText));

        // The ListView shows this view whenever its adapter is empty or missing.
        lstRegularsEvents.setEmptyView(tvEmptyView);

        viewRegularsList.setVisibility(View.VISIBLE);

        // Same decisions as in setListAdapterOnClickListener, but with no try/catch around them,
        // so exceptions thrown here are not caught in this listener.
        lstRegularsEvents.setOnItemClickListener((adapterView, v, position, id) -> {
            VisitorArrayItem item =  mVisitorAdapter.getItemAtPositionHandlingFilter(position);

            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Regular clicked with visitor schedule: " +
                    (item.VisitorSchedule != null ? item.VisitorSchedule.toString() : "null"));

            if (AppData.getInstance().getMobileAppRegularDetailSegue()) {
                lstRegularsEvents.setOnItemClickListener(null);
                showVisitorScheduleActivity(item);

            } else if (item != null && item.VisitorSchedule == null && v instanceof Switch) {
                RegularUpdate(item);
            } else if (item != null && item.VisitorSchedule != null) {
                lstRegularsEvents.setOnItemClickListener(null);
                showVisitorScheduleActivity(item);
            }
        });

        btnRegularsAddEvent.setOnClickListener(v -> addRegularPressed());

        btnEditVisitors.setOnClickListener(v-> editPressed());
        btnCancelEditVisitors.setOnClickListener(v->cancelPressed());
        btnDeleteVisitors.setOnClickListener(v->deleteVisitorsPressed());

        // Applies the static delete-mode flag now; the fetchRegulars call that follows resets it
        // to false.
        updateForDeleteMode();

        fetchRegulars();
    }

    /**
     * Posts the item as a sticky event so VisitorScheduleActivity can read it once it starts; a
     * sticky event stays on the default bus until it is removed. The result comes back as
     * SHOW_SCHEDULE_REQUEST_CODE and triggers a refetch.
     */
    private void showVisitorScheduleActivity(VisitorArrayItem item){
        EventBus.getDefault().postSticky(new VisitorArrayItemEvent(item));

        Intent i = new Intent(getContext(), VisitorScheduleActivity.class);
        startActivityForResult(i, SHOW_SCHEDULE_REQUEST_CODE);
    }

    /**
     * Delete mode shows the delete and cancel buttons and passes the flag to the adapter;
     * cancelPressed switches back to normal mode.
     */
    private void editPressed(){
        isDeleteMode = true;
        updateForDeleteMode();
    }

    private void cancelPressed(){
        isDeleteMode = false;
        updateForDeleteMode();
    }

    /**
     * When AppData provides a prospective-visitor label, a two-item chooser appears with that
     * label first. Index 0 opens the prospective visitor screen and index 1 the possible-regulars
     * panel. With no label, the panel opens directly.
     */
    private void addRegularPressed() {
        if (!StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppProspectiveVisitorName())) {

            AlertDialog.Builder regularTypeActionSheet = new AlertDialog.Builder(getContext());
            regularTypeActionSheet.setTitle(getString(R.string.RegularType));
            String[] options = {AppData.getInstance().getMobileAppProspectiveVisitorName(), getString(R.string.RegularTypeFavourite)};
            regularTypeActionSheet.setItems(options, (dialog, which) -> {
                switch (which) {
                    case 0:
                        showProspectiveVisitorActivity();
                        break;
                    case 1:
                        showPossibleRegulars();
                        break;
                }
            });
            AlertDialog showRegularTypeDialog = regularTypeActionSheet.create();
            showRegularTypeDialog.show();
        } else {
            showPossibleRegulars();
        }
    }

    private void showProspectiveVisitorActivity() {
        Intent i = new Intent(getContext(), ProspectiveVisitorActivity.class);
        startActivityForResult(i, PROSPECTIVE_VISITOR_REQUEST_CODE);
    }

    /**
     * Fetches possible regulars only when the panel changes from hidden to shown, so a second call
     * while it is open does not refetch. The regulars panel is hidden in either case.
     */
    private void showPossibleRegulars() {
        if (viewRegularsPossibleList.getVisibility() == View.GONE) {
            viewRegularsPossibleList.setVisibility(View.VISIBLE);

            hideKeyboard();

            fetchRegularsPossible();
        }

        if (viewRegularsList.getVisibility() == View.VISIBLE) {
            viewRegularsList.setVisibility(View.GONE);
        }
    }

    /**
     * Walks the indices from the last regular down to 0, reading each row through the adapter, and
     * sends one request per selected row. Rows with a schedule are removed by schedule GUID, the
     * others as favourites by person identifier. Each response shows an alert if it failed and
     * then calls fetchRegulars, so three selected rows lead to three refetches.
     */
    private void deleteVisitorsPressed() {
        try {
            for (int i = AppData.getInstance().regularsList.size() - 1 ; i >= 0; i--) {
                VisitorArrayItem item = mVisitorAdapter.getItem(i);
                if (item != null) {
                    if(item.isSelected) {
                        if(item.VisitorSchedule != null){
                            RegularScheduleRemove(item.VisitorSchedule.VisitorScheduleGuid, new APIHelper.OperationResultListener() {
                                @Override
                                public void gotOperationResult(boolean success, String errorMessage, APIHelper.OperationResult result) {
                                    try {
                                        if(!success || result == null || !result.isSuccess()) {
                                            DialogHelper.showAlertDialog(_activity, getString(R.string.cannot_delete_visitor_schedule));
                                        }

                                        fetchRegulars();
                                    } catch (Exception e) {
                                        Crashlytics.getInstance().recordException(e);
                                    }
                                }
                            });
                        } else {
                            RegularRemove(item.PersonIdentifier, new APIHelper.OperationResultListener() {
                                @Override
                                public void gotOperationResult(boolean success, String errorMessage, APIHelper.OperationResult result) {
                                    if(!success || result == null || !result.isSuccess()) {
                                        DialogHelper.showAlertDialog(_activity, getString(R.string.cannot_delete_visitor_from_regular));
                                    }

                                    fetchRegulars();
                                }
                            });
                        }
                    }
                }
            }
        } catch (Exception e) {
            ExceptionHelper.handleException(getContext(), e);
        }
    }

    /**
     * INVISIBLE, unlike GONE, keeps each button's space in the layout, so the other views do not
     * move when the mode changes. invalidateOptionsMenu makes the host rebuild its options menu
     * for the new mode.
     */
    private void updateForDeleteMode(){
        if(isDeleteMode) {
            btnEditVisitors.setVisibility(View.INVISIBLE);
            btnRegularsAddEvent.setVisibility(View.INVISIBLE);

            btnDeleteVisitors.setVisibility(View.VISIBLE);
            btnCancelEditVisitors.setVisibility(View.VISIBLE);
        }else{
            btnEditVisitors.setVisibility(View.VISIBLE);
            btnRegularsAddEvent.setVisibility(View.VISIBLE);

            btnDeleteVisitors.setVisibility(View.INVISIBLE);
            btnCancelEditVisitors.setVisibility(View.INVISIBLE);

        }

        if(mVisitorAdapter != null) {
            mVisitorAdapter.refreshWithDeleteMode(isDeleteMode);
        }

        _activity.invalidateOptionsMenu();
    }

    // Possible Regulars EventList

    private void initPossibleRegulars() {

        // The OK button starts hidden, and a reference to it is given to each possible-regulars
        // adapter built later.
        btnRegularsPossibleListOk = _view.findViewById(R.id.btnRegularsPossibleListOk);

        btnRegularsPossibleListOk.setVisibility(View.GONE);

        // SwipeRefreshLayout
        viewRegularsPossibleListSwipeContainer = _view.findViewById(R.id.viewRegularsPossibleListSwipeContainer);
        viewRegularsPossibleListSwipeContainer.setOnRefreshListener(this::fetchRegularsPossible);

        lstRegularsPossibleListEvents = _view.findViewById(R.id.lstRegularsPossibleListEvents);

        lstRegularsPossibleListEvents.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                int topRowVerticalPosition =
                        (absListView == null || absListView.getChildCount() == 0) ?
                                0 : absListView.getChildAt(0).getTop();
                viewRegularsPossibleListSwipeContainer.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
        });

        viewRegularsPossibleList = _view.findViewById(R.id.viewRegularsPossibleList);
        btnRegularsPossibleListCancel = _view.findViewById(R.id.btnRegularsPossibleListCancel);
        viewRegularsPossibleList.setVisibility(View.GONE);

        // Copies the shared possible list into a snapshot and sends one add request per selected
        // entry, walking from the end. On success the entry is removed from the snapshot and the
        // panel closes back to the regulars list. On failure the adapter is rebuilt over the
        // shared list, and the shared list's contents are then replaced by the snapshot, so it
        // keeps only entries not yet added. Example: snapshot A, B, C with A and C selected; if A
        // succeeds first and C then fails, the shared list becomes B, C. Every response refetches
        // the regulars.
        btnRegularsPossibleListOk.setOnClickListener((view) -> {
            viewRegularsPossibleListSwipeContainer.setRefreshing(true);
            try {
                ArrayList<RegularPossibleArrayItem> regularsPossibleList = new ArrayList<RegularPossibleArrayItem>();
                regularsPossibleList.addAll(AppData.getInstance().regularsPossibleList);
                for (int i= regularsPossibleList.size() - 1;i >=0;i--) {
                    RegularPossibleArrayItem item = regularsPossibleList.get(i);
                    if (item.Selected) {
                        RegularsAdd(item.PersonIdentifier,
                                (success, errorMessage, result) -> {
                            if(success && result.isSuccess()) {
                                regularsPossibleList.remove(item);

                                viewRegularsPossibleListSwipeContainer.setRefreshing(false);
                                viewRegularsPossibleList.setVisibility(View.GONE);
                                viewRegularsList.setVisibility(View.VISIBLE);
                                hideKeyboard();

                            } else {
                                regularPossibleArrayItemAdapter = new RegularPossibleArrayItemAdapter(getActivity(), R.layout.regularpossible_array_item, AppData.getInstance().regularsPossibleList);
                                regularPossibleArrayItemAdapter.btnOK = btnRegularsPossibleListOk;
                                lstRegularsPossibleListEvents.setAdapter(regularPossibleArrayItemAdapter);

                                viewRegularsPossibleListSwipeContainer.setRefreshing(false);

                                AppData.getInstance().regularsPossibleList.clear();
                                AppData.getInstance().regularsPossibleList.addAll(regularsPossibleList);
                            }

                            fetchRegulars();
                        });
                    }
                }
            } catch (Exception e) {
                ExceptionHelper.handleException(getContext(), e);
            }
        });

        // Returns to the regulars panel, refetching only if that panel was hidden, then hides the
        // possible-regulars panel.
        btnRegularsPossibleListCancel.setOnClickListener((view) -> {
            if (viewRegularsList.getVisibility() == View.GONE) {
                fetchRegulars();
                viewRegularsList.setVisibility(View.VISIBLE);
            }

            if (viewRegularsPossibleList.getVisibility() == View.VISIBLE) {
                viewRegularsPossibleList.setVisibility(View.GONE);
            }
        });
    }

    /**
     * With the detail-segue flag on, no request is sent and the share sheet opens with the
     * schedule comments and the contact number, each defaulting to an empty string. Otherwise the
     * schedule, if there is one, is posted as the request body; a visitor without a schedule posts
     * an empty map.
     */
    public void RegularUpdate(VisitorArrayItem visitor) {
        if (AppData.getInstance().getMobileAppRegularDetailSegue()) {
            notifyRegular(visitor.VisitorSchedule != null && visitor.VisitorSchedule.Comments != null ? visitor.VisitorSchedule.Comments : "", visitor.ContactNumber != null ? visitor.ContactNumber : "");
        } else {
            this.showLoading();

            Map<String, Object> schedParms = new HashMap<String, Object>();
            if (visitor.VisitorSchedule != null) {
                schedParms.put("VisitorScheduleGuid", visitor.VisitorSchedule.VisitorScheduleGuid);
                // Repeat is computed here, not copied from the schedule: it is true when any
                // weekday flag is set. For example, only Friday true gives true, and all seven
                // false gives false.
                schedParms.put("Repeat", visitor.VisitorSchedule.Monday || visitor.VisitorSchedule.Tuesday || visitor.VisitorSchedule.Wednesday || visitor.VisitorSchedule.Thursday || visitor.VisitorSchedule.Friday || visitor.VisitorSchedule.Saturday || visitor.VisitorSchedule.Sunday);
                // The keys for the day and date fields are the fixed English field names, whatever
                // the device language.
                schedParms.put("AfterHours", visitor.VisitorSchedule.AfterHours);
                schedParms.put("Monday", visitor.VisitorSchedule.Monday);
                schedParms.put("Tuesday", visitor.VisitorSchedule.Tuesday);
                schedParms.put("Wednesday", visitor.VisitorSchedule.Wednesday);
                schedParms.put("Thursday", visitor.VisitorSchedule.Thursday);
                schedParms.put("Friday", visitor.VisitorSchedule.Friday);
                schedParms.put("Saturday", visitor.VisitorSchedule.Saturday);
                schedParms.put("Sunday", visitor.VisitorSchedule.Sunday);
                schedParms.put("StartDate", visitor.VisitorSchedule.StartDate);
                schedParms.put("EndDate", visitor.VisitorSchedule.EndDate);
            }

            // Stored in effectively final locals so the response callback can use them.
            String message = visitor.VisitorSchedule != null && visitor.VisitorSchedule.Comments != null ? visitor.VisitorSchedule.Comments : "";
            String phoneNumber = visitor.ContactNumber != null ? visitor.ContactNumber : "";

            // The member number goes into the ContactNumber query parameter and the visitor's
            // person identifier into PersonIdentifier, both added to the configured base URL.
            String options =
                MessageFormat.format("{0}Contacts/PreBookFavorite?ContactNumber={1}&PersonIdentifier={2}",
                AppData.getInstance().getBaseUrl(), AppData.getInstance().getMemberNumber(), visitor.PersonIdentifier);
            HttpClientHelper.POST(options, schedParms, result -> {
                try {
                    // For a response without an error, ReturnCode is read; if the key is missing,
                    // getInt throws and the catch reports it. A non-empty comment asks the user
                    // whether to send it by SMS, and an empty one shows nothing. A null result
                    // goes straight to the finally block, which always refetches and so also hides
                    // the loading overlay.
                    if (result != null && result.Error == null) {
                        int returnCode = result.JSONObjectResult.getInt("ReturnCode");
                        if (AppData.getInstance().getMobileAppRegularDetailSegue()) {

                            notifyRegular(message, phoneNumber);

                        } else {
                            if (!TextUtils.isEmpty(message)) {
                                AlertDialog.Builder dlg = new AlertDialog.Builder(getActivity());
                                dlg.setTitle(getString(R.string.notify_regular));
                                dlg.setMessage(getString(R.string.notify_regular_by_sms));
                                dlg.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        notifyRegular(message, phoneNumber);
                                    }
                                });
                                dlg.setNegativeButton(getString(R.string.no), (dialog, which) -> {
                                });
                                dlg.show();
                            }


                        }
                    }
                } catch (Exception e) {
                    ExceptionHelper.handleException(getActivity(), e);
                } finally {
                    fetchRegulars();
                }
            });
        }
    }

    /**
     * Posts the schedule GUID as form data. The outcome reaches the caller only through the
     * listener; an exception while setting up the request is reported here instead.
     */
    public void RegularScheduleRemove(String visitorScheduleGuid, APIHelper.OperationResultListener operationResultListener) {

        try {
            showLoading();
            String url = APIHelper.getBaseUrlWithPathString("Contacts/RemoveSchedule");

            Map<String, String> params = new HashMap<>();
            params.put("VisitorScheduleGuid", visitorScheduleGuid);
            apiHelper.postFormDataOperationResult(url, params, operationResultListener);
        }
        catch (Exception e) {
            ExceptionHelper.handleException(getActivity(), e);
        }
    }

    /**
     * Works like RegularScheduleRemove, but removes the whole favourite by person identifier.
     */
    public void RegularRemove(String personIdentifier, APIHelper.OperationResultListener operationResultListener) {
        try {
            showLoading();

            String url = APIHelper.getBaseUrlWithPathString("Contacts/RemoveFavorite");
            Map<String, String> params = new HashMap<>();
            params.put("PersonIdentifier", personIdentifier);
            apiHelper.postFormDataOperationResult(url, params, operationResultListener);
        } catch (Exception e) {
            ExceptionHelper.handleException(getActivity(), e);
        }
    }

    /**
     * Returns false on every path. The result of the add arrives only through the listener, so
     * callers must not treat the return value as success.
     */
    public boolean RegularsAdd(String personIdentifier, APIHelper.OperationResultListener operationResultListener) {
        try {
            showLoading();
            String url = APIHelper.getBaseUrlWithPathString("Contacts/AddFavorite");

            Map<String, String> params = new HashMap<>();
            params.put("PersonIdentifier", personIdentifier);

            apiHelper.postFormDataOperationResult(url, params, operationResultListener);
        } catch (Exception e) {
            ExceptionHelper.handleException(getActivity(), e);
        }
        return false;
    }

    /**
     * Its OK button clicks the cancel button in code, reusing that handler to close the empty
     * panel and go back to the regulars list.
     */
    private void ShowNoRegularsPossible() {

        AlertDialog.Builder dlg = new AlertDialog.Builder(getActivity());
        dlg.setMessage(getString(R.string.no_previous_visitors));
        dlg.setCancelable(true);
        dlg.setPositiveButton(getString(R.string.ok_string), (dialog, which) -> {
            btnRegularsPossibleListCancel.callOnClick();
            dialog.cancel();
        });
        dlg.create().show();
    }

    /**
     * Clears and refills AppData's possible list from the JSON array, then builds a new adapter
     * over it and gives it the OK button. A row that fails to parse is reported on its own and
     * skipped, so the other rows still load. An empty result shows the no-previous-visitors
     * dialog. A response that is not an array leaves the list and adapter unchanged.
     */
    public void fetchRegularsPossible() {
        try {
            viewRegularsPossibleListSwipeContainer.setRefreshing(true);

            HttpClientHelper.volleyPOSTFormData(APIHelper.getBaseUrlWithPathString("Contacts/PossibleFavorites"), null, result -> {
                try {
                    if (result.Error == null) {
                        if (result.JSONArrayResult != null) {

                            AppData.getInstance().regularsPossibleList.clear();

                            for (int i = 0; i < result.JSONArrayResult.length(); i++) {
                                try {
                                    JSONObject contact = (JSONObject) result.JSONArrayResult.get(i);

                                    RegularPossibleArrayItem item = new RegularPossibleArrayItem();
                                    item.VisitorName = JSONHelper.getString(contact, "VisitorName");
                                    item.PersonIdentifier = JSONHelper.getString(contact, "PersonIdentifier");

                                    AppData.getInstance().regularsPossibleList.add(item);
                                    if (DBG_ROW) {
                                        AppData.getInstance().regularsPossibleList.add(item);
                                        AppData.getInstance().regularsPossibleList.add(item);
                                        AppData.getInstance().regularsPossibleList.add(item);
                                        AppData.getInstance().regularsPossibleList.add(item);
                                        AppData.getInstance().regularsPossibleList.add(item);
                                    }
                                } catch (Exception e) {
                                    ExceptionHelper.handleException(_activity, e);
                                }
                            }

                            regularPossibleArrayItemAdapter = new RegularPossibleArrayItemAdapter(getActivity(), R.layout.regularpossible_array_item, AppData.getInstance().regularsPossibleList);
                            regularPossibleArrayItemAdapter.btnOK = btnRegularsPossibleListOk;
                            lstRegularsPossibleListEvents.setAdapter(regularPossibleArrayItemAdapter);


                            if (AppData.getInstance().regularsPossibleList.size() <= 0) {
                                ShowNoRegularsPossible();
                            }
                        }
                    } else {
                        ExceptionHelper.handleException(getActivity(), result.Error);
                    }
                } catch (Exception e) {
                    ExceptionHelper.handleException(getActivity(), e);
                }
            });

        } catch (Exception e) {
            ExceptionHelper.handleException(getActivity(), e);
        }
        finally {
            viewRegularsPossibleListSwipeContainer.setRefreshing(false);
        }
    }

    /**
     * Before the request, it leaves delete mode and shows the swipe spinner and the loading
     * overlay. The callback hides the overlay first, so every outcome clears it, and its finally
     * block stops the spinner. An array response replaces AppData's regulars list and installs a
     * new adapter over it.
     */
    public void fetchRegulars() {
        try {
            viewRegularsSwipeContainer.setRefreshing(true);
            isDeleteMode = false;
            updateForDeleteMode();
            showLoading();
            HttpClientHelper.volleyPOSTFormData(APIHelper.getBaseUrlWithPathString("Contacts/FavoriteVisitors"), null, result -> {
                try {
                    hideLoading();
                    if (result.Error == null) {
                        if (result.JSONArrayResult != null) {

                            // Cleared only after a successful array response, so a failed fetch
                            // keeps the previous list on screen.
                            AppData.getInstance().regularsList.clear();

                            for (int i = 0; i < result.JSONArrayResult.length(); i++) {
                                try {
                                    JSONObject contact = (JSONObject) result.JSONArrayResult.get(i);

                                    VisitorArrayItem item = new VisitorArrayItem();
                                    item.VisitorName = JSONHelper.getString(contact, "VisitorName");
                                    item.PersonIdentifier = JSONHelper.getString(contact, "PersonIdentifier");
                                    item.ContactNumber = JSONHelper.getString(contact, "ContactNumber");

                                    // Schedule parsing has its own try, so a malformed schedule is
                                    // reported and the visitor is still added, only without a
                                    // schedule. A missing or null Schedule key leaves
                                    // VisitorSchedule null, and the click logic treats that row as
                                    // an unscheduled regular.
                                    try {
                                        // Get visitor schedule
                                        if (!contact.isNull("Schedule")) {
                                            JSONObject s = contact.getJSONObject("Schedule");

                                            VisitorSchedule schedule = new VisitorSchedule();

                                            schedule.VisitorScheduleGuid = JSONHelper.getString(s, "VisitorScheduleGuid");
                                            schedule.VisitorName = JSONHelper.getString(s, "VisitorName");

                                            schedule.StartDate = JSONHelper.getDate(s, "StartDate");
                                            schedule.EndDate = JSONHelper.getDate(s, "EndDate");

                                            // getBoolean throws if any of these keys is missing,
                                            // which drops the whole schedule through the inner
                                            // catch.
                                            schedule.Repeat = s.getBoolean("Repeat");
                                            schedule.AfterHours = s.getBoolean("AfterHours");

                                            schedule.Monday = s.getBoolean("Monday");
                                            schedule.Tuesday = s.getBoolean("Tuesday");
                                            schedule.Wednesday = s.getBoolean("Wednesday");
                                            schedule.Thursday = s.getBoolean("Thursday");
                                            schedule.Friday = s.getBoolean("Friday");
                                            schedule.Saturday = s.getBoolean("Saturday");
                                            schedule.Sunday = s.getBoolean("Sunday");

                                            schedule.Comments = JSONHelper.getString(s, "Comments");
                                            // Comma-separated strings become lists; for example,
                                            // "Delivery,Meeting" gives two entries. Entries are
                                            // not trimmed, so "A, B" yields "A" and " B". A
                                            // missing key defaults to an empty string, which
                                            // TextUtils.split turns into an empty array.
                                            schedule.Purposes = new ArrayList<>(Arrays.asList(TextUtils.split(s.optString("PurposeOfVisit",""),",")));
                                            schedule.Amenities = new ArrayList<>(Arrays.asList(TextUtils.split(s.optString("Amenities",""),",")));
                                            schedule.PIN = JSONHelper.getString(s, "PIN");
                                            schedule.VehicleRegNo = JSONHelper.getString(s, "VehicleRegNo");
                                            schedule.VehicleMake = JSONHelper.getString(s, "VehicleMake");
                                            schedule.Approved = JSONHelper.getNullableBoolean(s, "Approved");


                                            item.VisitorSchedule = schedule;
                                        }
                                    } catch (Exception e1) {
                                        ExceptionHelper.handleException(_activity, e1);
                                    }

                                    AppData.getInstance().regularsList.add(item);
                                    if (DBG_ROW) {
                                        AppData.getInstance().regularsList.add(item);
                                        AppData.getInstance().regularsList.add(item);
                                        AppData.getInstance().regularsList.add(item);
                                        AppData.getInstance().regularsList.add(item);
                                        AppData.getInstance().regularsList.add(item);
                                    }
                                } catch (Exception e2) {
                                    ExceptionHelper.handleException(_activity, e2);
                                }
                            }

                            mVisitorAdapter = new VisitorArrayItemAdapter(getActivity(), R.layout.visitor_array_item, AppData.getInstance().regularsList);
                            lstRegularsEvents.setAdapter(mVisitorAdapter);
                        } else {

                            // A response that is not an array is treated as an error envelope. If
                            // it has a ReturnCode, the message is logged and recorded; the
                            // unauthorised code gets a sign-out dialog, and any other code shows
                            // the server's message. Without a ReturnCode, it is reported as a lost
                            // internet connection.
                            JSONObject jsonObject = result.JSONObjectResult;
                            if (jsonObject != null && jsonObject.has("ReturnCode")) {
                                int returnCode = jsonObject.getInt("ReturnCode");
                                String errorMessage = JSONHelper.getString(jsonObject, "Message");
                                Crashlytics.getInstance().log(Log.DEBUG, TAG, "702 > : " + errorMessage);
                                Crashlytics.getInstance().recordException(new Exception("702 > : " + errorMessage));

                                if (returnCode == APIHelper.RETURN_CODE_UNAUTHORISED) {
                                    AlertDialog.Builder dlg = new AlertDialog.Builder(_activity);
                                    dlg.setTitle(getString(R.string.error));
                                    dlg.setMessage(errorMessage);
                                    dlg.setPositiveButton(getString(R.string.ok_string), (dialog, which) -> {
                                        // Sign-out runs only if the fragment still has an activity
                                        // with an application when OK is pressed; otherwise
                                        // nothing happens.
                                        Optional.ofNullable(getActivity()).map(Activity::getApplication).executeIfPresent(application -> ((AccessControlApplication)application).signOut());
                                    });
                                    dlg.show();
                                } else {
                                    DialogHelper.showAlertDialog(getActivity(), getString(R.string.error), errorMessage);
                                }
                            } else {
                                DialogHelper.showInternetDisconnected(getActivity());
                            }
                        }
                    } else {
                        // Host lookup and connection failures are shown as a lost internet
                        // connection; other errors go to the general exception handler.
                        if (result.Error instanceof UnknownHostException || result.Error instanceof HttpHostConnectException) {
                            DialogHelper.showInternetDisconnected(getActivity());
                        } else {
                            ExceptionHelper.handleException(getActivity(), result.Error);
                        }
                    }
                } catch (Exception e2) {
                    ExceptionHelper.handleException(getActivity(), e2);
                } finally {
                    viewRegularsSwipeContainer.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            ExceptionHelper.handleException(getActivity(), e);
        }
    }


    /**
     * Called through MainActivity.FeatureStatusCallback. It acts only when the regulars feature is
     * disabled, showing the blocking alert.
     */
    @Override
    public void refreshFeatures() {
        if(!AppData.getInstance().getMobileAppRegulars()){
            showRegularsDisabledAlert();
        }
    }

    /**
     * The flag is set just before the dialog is shown, and only the OK button clears it. The
     * dialog cannot be cancelled, so OK is the only way out, and it finishes the host activity.
     */
    private void showRegularsDisabledAlert(){
        if (isRegularsDisabledAlertShowing) {
            return;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(getString(R.string.regulars_not_activated));
        alertDialogBuilder.setMessage(getString(R.string.regulars_not_activated_message));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            isRegularsDisabledAlertShowing = false;
            if(_activity != null) {
                _activity.finish();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        isRegularsDisabledAlertShowing = true;//Don't remove this line
        alertDialog.show();
    }

    /**
     * Opens the share sheet with the number and message through the host's fragment manager.
     * Nothing happens once the fragment is detached from its activity.
     */
    private void notifyRegular(String message, String phoneNumber) {

        if (getActivity() != null) {
            ShareManager shareManager = new ShareManager();
           shareManager.showShareViaActionSheet(getActivity().getSupportFragmentManager(), phoneNumber, message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
