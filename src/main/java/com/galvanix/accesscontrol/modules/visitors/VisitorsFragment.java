/*
 * Shows regular visitors in a searchable, pull-to-refresh list, with an empty-state panel when
 * there are none. onCreate opens a Realm instance, builds the adapter from a query on it and
 * subscribes to the view model's search results. onCreateView binds the views and wires searching,
 * adding and swipe refresh. On every resume and swipe the regulars are fetched with a 40-second
 * timeout, and refresh() then chooses between the list and the empty panel from the adapter's
 * data. The Realm instance and all fetch subscriptions belong to the fragment and are released in
 * onDestroy.
 */
package com.galvanix.accesscontrol.modules.visitors;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.controls.access.VerticalSpacingDecorator;
import com.galvanix.accesscontrol.lib.ui.SearchBoxWidget;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.ModuleFragment;
import com.galvanix.accesscontrol.modules.regulars.adapters.RegularVisitorsAdapter;
import com.galvanix.accesscontrol.modules.visitors.model.VisitorsRepository;
import com.galvanix.accesscontrol.modules.visitors.model.VisitorsViewModel;
import com.galvanix.accesscontrol.modules.visitors.repository.RegularVisitorRepository;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.concurrent.TimeUnit;

public class VisitorsFragment extends ModuleFragment {
    private static final String TAG = "VisitorsFragment";

    /**
     * Opened in onCreate and closed in onDestroy; the adapter's initial data is queried through
     * it, so it stays open for the fragment's whole life.
     */
    private Realm mRealm;
    /**
     * Entries for the add-regular chooser, added in onCreate in a fixed order: index 0 is the
     * prospective visitor name and index 1 the favourite label. The switch in addRegularVisitor
     * depends on that order.
     */
    private ArrayAdapter<String> mRegularsTypes;

    //View Model
    private VisitorsViewModel mViewModel;

    //Repo
    private final RegularVisitorRepository regularsAPI = new RegularVisitorRepository();

    public RegularVisitorsAdapter mVisitorAdapter;

    /**
     * Holds every fetch subscription; onResume adds a new one on each resume, and all are disposed
     * together in onDestroy.
     */
    private CompositeDisposable mDisposable;

    RecyclerView rvVisitors;
    FloatingActionButton mFab;
    LinearLayout lEmptyRegulars;
    SearchBoxWidget searchBoxWidget;
    SwipeRefreshLayout srVisitors;
    MaterialButton btnAddRegular;
    View vLoading;

    @Override
    public void onResume() {
        super.onResume();

        // The spinner starts when the fetch is subscribed, and doFinally stops it and calls
        // refresh(). doFinally also fires on disposal. Because timeout sits after doFinally, a
        // fetch that exceeds 40 seconds is disposed upstream, which still runs doFinally.
        mDisposable.add(regularsAPI
                .fetchRegulars()
                .doOnSubscribe(disposable -> {
                    if (srVisitors != null)
                        srVisitors.setRefreshing(true);
                })
                .doFinally(() -> {
                    if (srVisitors != null)
                        srVisitors.setRefreshing(false);

                    refresh();
                })
                .timeout(40, TimeUnit.SECONDS)
                // Outcome is reflected by refresh() in doFinally
                .subscribe(
                        () -> {
                        }, throwable -> {
                        }));

        // Sets the empty state from whatever the adapter holds now, before the fetch finishes;
        // refresh() repeats the check afterwards. Null data counts as not empty and shows the
        // list.
        if (mVisitorAdapter.getData() != null && mVisitorAdapter.getData().isEmpty()) {
            Log.d(TAG, "RecyclerView: Gone");
            srVisitors.setVisibility(View.GONE);
            lEmptyRegulars.setVisibility(View.VISIBLE);
        } else {
            srVisitors.setVisibility(View.VISIBLE);
            lEmptyRegulars.setVisibility(View.GONE);
        }
    }

    /**
     * Runs from doFinally after each fetch. It chooses between list and empty panel, stops the
     * spinner and hides the loading view. The null checks skip view updates when the views are not
     * bound, and any exception is recorded to Crashlytics rather than thrown.
     */
    private void refresh() {
        try {
            if (srVisitors != null && lEmptyRegulars != null && rvVisitors != null) {
                // An empty, non-null data set hides the swipe layout and shows lEmptyRegulars; one
                // or more rows, or null data, does the reverse.
                if (mVisitorAdapter.getData() != null && mVisitorAdapter.getData().isEmpty()) {
                    srVisitors.setVisibility(View.GONE);
                    lEmptyRegulars.setVisibility(View.VISIBLE);
                } else {
                    srVisitors.setVisibility(View.VISIBLE);
                    lEmptyRegulars.setVisibility(View.GONE);
                }

                srVisitors.setRefreshing(false);
                rvVisitors.post(() -> {
                });
            }

            if (vLoading != null) vLoading.setVisibility(View.GONE);
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    public void onSearch(CharSequence value) {
        if (mViewModel != null)
            mViewModel.onSearch(value.toString());
    }

    public void onAddRegular() {
        addRegularVisitor();
    }

    private void addRegularVisitor() {
        // The configured prospective visitor name decides the flow. When it is set, the user picks
        // a type from mRegularsTypes; otherwise the possible-regular picker opens directly.
        String prospectiveText = AppData.getInstance().getMobileAppProspectiveVisitorName();

        if (!StringHelper.isNullOrEmpty(prospectiveText)) {
            ActionDialog dialog = new ActionDialog.Builder(getActivity())
                    .setTitle(getResources().getString(R.string.RegularType))
                    .setAdapter(mRegularsTypes, (dlg, dataView, which, id) -> {
                        // Positions follow the insertion order in onCreate: 0 opens the
                        // add-visitor screen and 1 opens the possible-regular picker. Any other
                        // position does nothing.
                        switch (which) {
                            case 0:
                                addProspectiveRegular();
                                break;
                            case 1:
                                addPossibleRegular();
                                break;
                        }
                    }
                    )
                    .setAllowDismissOnOutsideClick(true)
                    .create();

            dialog.show();
        } else {
            addPossibleRegular();
        }
    }

    private void addPossibleRegular() {
        AddPossibleRegularFragment fragment = new AddPossibleRegularFragment();
        navigate(AddPossibleRegularFragment.TAG, fragment);
    }

    private void addProspectiveRegular() {
        AddVisitorFragment fragment = new AddVisitorFragment();
        navigate(AddVisitorFragment.TAG, fragment);
    }

    public VisitorsFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each fragment instance takes its own Realm instance, which onDestroy closes.
        mRealm = Realm.getDefaultInstance();
        mViewModel = new ViewModelProvider(this).get(VisitorsViewModel.class);

        String searchTerm = "";
        // The initial query uses an empty search term; later searches replace the data through the
        // view-model observer below.
        mVisitorAdapter = new RegularVisitorsAdapter(VisitorsRepository.QueryVisitors(mRealm, searchTerm));
        mDisposable = new CompositeDisposable();

        mRegularsTypes = new ArrayAdapter<>(requireContext(), android.R.layout.select_dialog_item);
        mRegularsTypes.add(AppData.getInstance().getMobileAppProspectiveVisitorName());
        mRegularsTypes.add(getResources().getString(R.string.RegularTypeFavourite));

        ProgressDialog activateRegularDialog = new ProgressDialog(getActivity());
        activateRegularDialog.setTitle("Active Regular");
        activateRegularDialog.setMessage("Attempting to Active Regular. Please wait.");

        ProgressDialog removeRegularDialog = new ProgressDialog(getActivity());
        removeRegularDialog.setTitle("Remove Regular");
        removeRegularDialog.setMessage("Attempting to Remove Regular. \n Please wait.");

        ProgressDialog removeScheduleDialog = new ProgressDialog(getActivity());
        removeScheduleDialog.setTitle("Remove Schedule");
        removeScheduleDialog.setMessage("Attempting to Remove Schedule. Please wait.");

        mViewModel.onSearch().observe(this, event -> {
            // Only events not yet marked handled are applied. The data swap and full notify run on
            // the UI thread.
            if (event != null && !event.isHandled()) {
                RealmResults result = event.getEvent();

                if (result != null) {
                    Log.d(TAG, "Update Data");

                    getActivity().runOnUiThread(() -> {
                        mVisitorAdapter.updateData(result);
                        mVisitorAdapter.notifyDataSetChanged();
                    });
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_visitors, container, false);

        if (v != null) {
            rvVisitors = v.findViewById(R.id.rvVisitors);
            vLoading = v.findViewById(R.id.loading);
            // The loading view starts hidden, and refresh() hides it again after each fetch.
            if (vLoading != null) vLoading.setVisibility(View.GONE);
            mFab = v.findViewById(R.id.fab);
            lEmptyRegulars = v.findViewById(R.id.lEmptyRegulars);
            srVisitors = v.findViewById(R.id.srVisitors);
            btnAddRegular = v.findViewById(R.id.btnAddRegular);
            btnAddRegular.setOnClickListener(view -> onAddRegular());
            searchBoxWidget = v.findViewById(R.id.etSearch);
            searchBoxWidget.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    onSearch(s);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        // The list is configured only when onCreate has produced both the view model and the
        // adapter.
        if (mViewModel != null && mVisitorAdapter != null) {
            rvVisitors.setHasFixedSize(true);
            rvVisitors.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvVisitors.setAdapter(mVisitorAdapter);

            VerticalSpacingDecorator verticalSpacingDecorator = new VerticalSpacingDecorator(8);
            rvVisitors.addItemDecoration(verticalSpacingDecorator);
        }

        srVisitors.setColorSchemeColors(getResources().getColor(R.color.white),
                getResources().getColor(R.color.lightblue),
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.lightblue));
        // Runs the same fetch as onResume, but with the timeout placed before doFinally, so
        // refresh() follows completion, failure or timeout alike. Failures are logged with the
        // member number and code 500, and a failure while logging goes to Crashlytics.
        srVisitors.setOnRefreshListener(() -> {
            mDisposable.add(regularsAPI
                    .fetchRegulars()
                    .timeout(40, TimeUnit.SECONDS)
                    .doFinally(this::refresh)
                    .subscribe(
                        () -> {
                        }, throwable -> {
                            try {
                                Log.d(TAG, "Regular.Pull: Exception Pulling Regulars List - " + throwable.toString());
                                LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "Regular.Pull", "Exception Pulling Regulars List: " + throwable);
                            } catch (Exception e) {
                                Crashlytics.getInstance().recordException(e);
                            }
                    }));
        });

        mFab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closed only if still open, so a repeated onDestroy does not close it twice.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }

        // Disposes every fetch still running, and doFinally fires for those on disposal, running
        // refresh() once more. The field is then nulled so a repeat call skips this block.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
