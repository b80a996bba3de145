/*
 * Shows the list of regular visitors and lets the user search it, switch each visitor's schedule
 * on or off, share a schedule and remove a regular. Loading, searching, schedule changes and
 * removals all go through RegularVisitorsViewModel, and their results come back through LiveData
 * observers registered in onCreate; the schedule and removal handlers then call refresh. The list
 * adapter is built from the first search result and reused after that. A row toggle marks that
 * visitor's GUID as loading, and the matching result handler clears the flag. Subscriptions are
 * kept in composite disposables that are released in onDestroy.
 */
package com.galvanix.accesscontrol.modules.regulars;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding4.widget.RxTextView;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.controls.access.VerticalSpacingDecorator;
import com.galvanix.accesscontrol.databinding.FragmentRegularVisitorsBinding;
import com.galvanix.accesscontrol.lib.sharing.ShareManager;
import com.galvanix.accesscontrol.modules.ModuleFragment;
import com.galvanix.accesscontrol.modules.regulars.adapters.RegularVisitorsAdapter;
import com.galvanix.accesscontrol.modules.regulars.data.model.AddScheduleException;
import com.galvanix.accesscontrol.modules.regulars.data.model.AddScheduleResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.RefreshResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.RemoveRegularResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.RemoveScheduleResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.SearchResult;
import com.galvanix.accesscontrol.modules.regulars.ui.AddRegularVisitorBottomSheet;
import com.galvanix.accesscontrol.modules.regulars.ui.InactiveRegularBottomSheet;
import com.galvanix.accesscontrol.modules.regulars.viewmodel.RegularVisitorsViewModel;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.accesscontrol.utils.RecycleViewItemClickListener;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;
import com.garbezo.openitemcore.lib.utils.StringHelper;
import com.garbezo.openitemcore.lib.utils.UIHelper;
import com.garbezo.openitemcore.lib.utils.actions.UIAction;
import com.garbezo.openitemcore.ui.PaddingDecorator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.realm.OrderedRealmCollection;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RegularVisitorsFragment extends ModuleFragment {

    private static final String TAG = "RegularVisitorsFragment";

    /**
     * Argument key read by isEmbedded. When it is false the toolbar and back button are shown.
     * With no arguments bundle at all, the fragment counts as embedded.
     */
    public static final String EXTRA_EMBEDDED = "EXTRA_EMBEDDED";

    /**
     * Picked by the caller of showScheduleDetails and turned into the EXTRA_SCHEDULE_ACTION string
     * passed to the details fragment: CREATED after a schedule is added, MODIFY when a row is
     * tapped.
     */
    private enum SCHEDULE_ACTION { CREATED, MODIFY }

    /**
     * Set in onCreateView. Every handler checks it for null because the observers can fire while
     * no view exists.
     */
    private FragmentRegularVisitorsBinding binding;

    private RegularVisitorsViewModel mViewModel;
    /**
     * Created once in bindRegulars from the first result list, then fed new lists through
     * updateData. It outlives the view, so a recreated RecyclerView gets it reattached.
     */
    private RegularVisitorsAdapter mAdapter;
    private AddRegularVisitorBottomSheet mAddRegularModal;

    /**
     * Composite disposables from two RxJava packages. mDisposableViews holds the search-box
     * subscription made in bind, and both are disposed in onDestroy.
     */
    private io.reactivex.disposables.CompositeDisposable mDisposables;
    private CompositeDisposable mDisposableViews;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The view model is scoped to this fragment, so it survives configuration changes along
        // with the fragment.
        mViewModel = new ViewModelProvider(this).get(RegularVisitorsViewModel.class);
        mDisposables = new io.reactivex.disposables.CompositeDisposable();

        mDisposableViews = new CompositeDisposable();

        // The add-regular bottom sheet is built once per fragment instance, and showActionSheet
        // reuses it. Each action opens a dialog whose dismiss forces a refresh, so a newly added
        // regular appears in the list.
        mAddRegularModal = new AddRegularVisitorBottomSheet()
                .addAction(new UIAction("Existing Visitor", R.drawable.ic_door_24, view -> {

                    try {

                        //Show Add Regular Visitor
                        FragmentManager fragmentManager = UIHelper.getSupportFragmentManager(getActivity());
                        // getSupportFragmentManager can return null, for example when no activity
                        // is attached. In that case the dialog is skipped and the failure is
                        // logged to the crash reporter.
                        if (fragmentManager != null) {

                            AddVisitorAsRegularFragment addVisitorFragment = new AddVisitorAsRegularFragment();
                            addVisitorFragment.setOnDismissListener(() -> refresh(true));
                            addVisitorFragment.show(fragmentManager.beginTransaction(), "AddPossible");
                        } else {

                            Crashlytics.getInstance().log("Show AddVisitorAsARegular...");
                            Crashlytics.getInstance().recordException(new Exception("Show AddVisitorAsARegular: Fragment Manager nullPointerException"));
                        }

                    } catch (Exception exception) {
                        Crashlytics.getInstance().recordException(exception);
                    }

                }));

        // The second action is added only when a prospective-visitor name is configured, and that
        // name is also used as the action's label.
        if(!StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppProspectiveVisitorName())) {

            mAddRegularModal.addAction(new UIAction(
                    AppData.getInstance().getMobileAppProspectiveVisitorName(),
                    R.drawable.ic_identity_24, view -> {

                    // Prospective visitor as a regular
                    try {

                    //Show Add Prospective Regular
                    FragmentManager fragmentManager = UIHelper.getSupportFragmentManager(getActivity());
                    if (fragmentManager != null) {

                        AddProspectiveRegularFragment addProspectiveRegularFragment = new AddProspectiveRegularFragment();
                        addProspectiveRegularFragment.setOnDismissListener(() -> refresh(true));
                        addProspectiveRegularFragment.show(fragmentManager.beginTransaction(), "AddProspective");
                    } else {

                        Crashlytics.getInstance().log("Show AddProspectiveRegularFragment...");
                        Crashlytics.getInstance().recordException(new Exception("Show AddProspectiveRegularFragment: Fragment Manager nullPointerException"));
                    }
                }
                catch (Exception exception) {
                    Crashlytics.getInstance().recordException(exception);
                }

            }));
        }

        // The fragment itself, not the view's lifecycle owner, is the LiveData owner here. The
        // observers therefore stay active from onCreate until onDestroy, even while no view
        // exists.
        mViewModel.onSearch.observe(this, this::onSearch);
        mViewModel.onRefresh.observe(this, this::onRefresh);

        mViewModel.onAddSchedule.observe(this, this::onAddSchedule);
        mViewModel.onRemoveSchedule.observe(this, this::onRemoveSchedule);

        mViewModel.onRemoveRegular.observe(this, this::onRemoveRegular);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentRegularVisitorsBinding.inflate(inflater, container, false);

        // For one specific host application package the search hint is replaced with the
        // search_visitors string. Other packages keep the hint from the layout.
        if ("za.co.smartaccessstudentliving".equalsIgnoreCase(OpenItemSDK.getContext().getPackageName())) {

            binding.search.setHint(R.string.search_visitors);
        }

        return binding.getRoot();
    }

    /**
     * Makes the list and both add buttons visible once there is something to show. It is a no-op
     * when the view is gone.
     */
    private void showRegulars() {

        if(null == binding)
            return;

        binding.btnAddRegular.setVisibility(View.VISIBLE);
        binding.lRegulars.setVisibility(View.VISIBLE);
        binding.btnAddToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {

        super.onResume();

        // Redraws the rows on return, because their data or loading flags may have changed while
        // the fragment was paused.
        if(null != mAdapter) mAdapter.notifyDataSetChanged();
    }

    /**
     * Handles every search or refresh result. The spinner is hidden first, whatever the outcome.
     */
    private void onSearch(SearchResult<RegularVisitorContract> result) {

        if(null != binding) {

            binding.loading.setVisibility(View.GONE);
        } else return;

        if(null == result) {
            return;
        }

        if(null == result.getError()) {

            binding.lLoadingError.setVisibility(View.GONE);

            // The empty-state panel appears only when nothing matched and no query was typed. For
            // example, a count of 0 with the query "smi" still binds the empty list, so a search
            // without matches shows no rows rather than the "no regulars" panel.
            if (0 == result.getCount() && StringHelper.isNullOrEmpty(result.getQuery())) {

                binding.lNoRegulars.setVisibility(View.VISIBLE);
            } else {

                binding.lNoRegulars.setVisibility(View.GONE);
                showRegulars();
                bindRegulars(result.getResults());
            }
        } else {

            // In this branch the error is set, so the choice depends on the results. Without
            // results, the error panel with its retry button is shown. With results, the available
            // list is still bound and a warning snackbar is shown.
            if (null == result.getError() || null == result.getResults()) { //Show loading Error

                Log.d(TAG, "Exception: " + result.getError());
                binding.lLoadingError.setVisibility(View.VISIBLE);
                // The retry listener is re-attached on every failed result. It shows the spinner
                // and asks the view model for a plain refresh.
                binding.btnRetry.setOnClickListener(view -> {

                    if (null == mViewModel) return;

                    binding.loading.setVisibility(View.VISIBLE);
                    mViewModel.refresh();
                });

            } else {

                binding.btnAddRegular.setVisibility(View.VISIBLE);
                binding.lRegulars.setVisibility(View.VISIBLE);
                bindRegulars(result.getResults());
                SnackBarHelper.showWarningSnackBar(binding.getRoot(), "Unable to Sync Regular Visitors");
            }
        }
    }

    /**
     * Clears both refresh indicators once the view model reports a refresh, so the indicator that
     * refresh() shows is hidden again.
     */
    private void onRefresh(Event<RefreshResult> event) {

        if (null == binding || null == event || event.isHandled()) return;

        binding.refresh.setVisibility(View.INVISIBLE);
        binding.refresher.setRefreshing(false);
    }

    /**
     * Result of the add-schedule request that the second toggle started.
     */
    private void onAddSchedule(Event<AddScheduleResult> event) {

        if (null == event || event.isHandled()) return;

        AddScheduleResult result = event.getEvent();
        if (null == result) return;

        if (null == binding) return;

        if (null != mAdapter) {
            // The loading flag for that visitor is cleared on the RecyclerView's queue, so
            // notifyDataSetChanged runs outside any layout pass that is in progress.
            binding.regulars.post(() -> {
                try {

                    String guid = result.getVisitorGUID();
                    mAdapter.setLoading(guid, false);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }
            });
        }

        // On success the list is reloaded and the details dialog opens in CREATED mode for the
        // same visitor.
        if (null == result.getError()) {

            try {

                refresh(true);
                showScheduleDetails(result.getVisitorGUID(), SCHEDULE_ACTION.CREATED);
            } catch (Exception ex) {

                Crashlytics.getInstance().recordException(ex);
            }
        } else {

            Log.d(TAG, "Exception: " + result.getError().toString());
            Crashlytics.getInstance().recordException(result.getError());

            // An AddScheduleException is shown through its own string form. Any other error gets a
            // generic retry message.
            if (result.getError() instanceof AddScheduleException) {

                SnackBarHelper.showExceptionSnackBar(binding.getRoot(), String.valueOf(result.getError()));
            } else {

                SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Unable to Add Visitor Schedule: Please Retry.");
            }
        }
    }

    /**
     * Result of the remove-schedule request from the first toggle. The list is refreshed whether
     * or not the removal failed, so the toggle goes back to the stored state.
     */
    private void onRemoveSchedule(Event<RemoveScheduleResult> event) {

        if (null == event || event.isHandled()) return;

        RemoveScheduleResult result = event.getEvent();
        if (null == result) return;

        if (null == binding) return;

        if (null != mAdapter) {
            binding.regulars.post(() -> {
                try {

                    mAdapter.setLoading(result.getVisitorGUID(), false);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }
            });
        }

        if (null != result.getError()) {

            Log.d(TAG, "Exception: " + result.getError());
            Crashlytics.getInstance().recordException(result.getError());
            SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Unable to Remove Visitor Schedule: Please Retry.");
        }

        refresh(true);
    }

    /**
     * Result of the removal started from the inactive-regular sheet. As with schedule removal, the
     * list refreshes even after an error.
     */
    private void onRemoveRegular(Event<RemoveRegularResult> event) {

        if (null == event || event.isHandled()) return;

        RemoveRegularResult result = event.getEvent();
        if (null == result) return;

        if (null == binding) return;

        if (null != mAdapter) {

            binding.regulars.post(() -> {
                try {

                    mAdapter.setLoading(result.getVisitorGUID(), false);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }
            });
        }

        if (null != result.getError()) {

            Log.d(TAG, "Exception: " + result.getError());
            Crashlytics.getInstance().recordException(result.getError());
            SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Unable to Remove Regular Visitor: Please Retry.");
        }

        refresh(true);
    }

    private void showActionSheet(View view) {
        FragmentManager fragmentManager = UIHelper.getSupportFragmentManager(getActivity());

        // The isAdded check keeps the shared bottom sheet from being shown a second time on
        // repeated taps, which FragmentManager rejects for a fragment that is already added.
        if (null != fragmentManager &&
                !mAddRegularModal.isAdded()) {

            mAddRegularModal.show(fragmentManager, "AddRegularVisitorBottomSheet");
        }
    }

    /**
     * Opens the schedule details dialog with the visitor GUID and action as arguments. A null
     * fragment manager or an empty GUID skips the dialog, and either case is reported to the crash
     * reporter.
     */
    private void showScheduleDetails(String guid, SCHEDULE_ACTION action) {

        FragmentManager fragmentManager = UIHelper.getSupportFragmentManager(getActivity());
        if (null != fragmentManager && !StringHelper.isNullOrEmpty(guid)) {

            //Show Schedule Details
            VisitorScheduleDetailsFragment scheduleDetailsFragment = new VisitorScheduleDetailsFragment();

            Bundle args = new Bundle();
            args.putString("EXTRA_VISITOR_GUID", guid);

            switch (action) {

                case MODIFY: {

                    args.putString("EXTRA_SCHEDULE_ACTION",
                            "EXTRA_SCHEDULE_ACTION_MODIFIED");
                } break;

                case CREATED: {

                    args.putString("EXTRA_SCHEDULE_ACTION",
                            "EXTRA_SCHEDULE_ACTION_CREATED");
                } break;
            }

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            scheduleDetailsFragment.setArguments(args);

            scheduleDetailsFragment.show(transaction, "ScheduleDetails");
        } else {

            Crashlytics.getInstance().log("Show VisitorScheduleDetails...");
            Crashlytics.getInstance().recordException(
                    new Exception("Show VisitorScheduleDetails: Fragment Manager nullPointerException")
            );
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        bind();
    }

    /**
     * Stops the swipe spinner and shows the separate refresh indicator instead. onRefresh hides
     * that indicator when the view model reports back.
     */
    private void refresh(boolean force) {

        if(null == binding) return;

        binding.refresher.setRefreshing(false);
        binding.refresh.setVisibility(View.VISIBLE);

        mViewModel.refresh(force);
    }

    /**
     * getBoolean returns a primitive that is boxed, so value is never null, and a missing key
     * yields false. For example, no arguments bundle gives true, and a bundle without
     * EXTRA_EMBEDDED gives false, which shows the toolbar.
     */
    private boolean isEmbedded() {

        Bundle arguments = getArguments();
        if (null != arguments) {

            Boolean value = getArguments().getBoolean(EXTRA_EMBEDDED);
            if (null != value) {

               return value;
            }
        }

        return true;
    }

    /**
     * Wires the view's listeners. It runs from onViewCreated, so each new view gets its own search
     * subscription.
     */
    public void bind() {

        if (null == binding) return;

        if (isEmbedded()) {

            binding.toolbar.setVisibility(View.GONE);
        } else {

            binding.toolbar.setVisibility(View.VISIBLE);
            // The back button finishes the host activity with RESULT_OK, unless the activity is
            // already finishing or missing.
            binding.btnBack.setOnClickListener((View view) -> {

                if (!UIHelper.isFinishingOrNull(getActivity())) {

                    Intent intent = new Intent();

                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            });
        }

        binding.btnAddRegularEmpty.setOnClickListener(this::showActionSheet);
        binding.btnAddRegular.setOnClickListener(this::showActionSheet);
        binding.btnAddToolbar.setOnClickListener(this::showActionSheet);

        binding.refresher.setOnRefreshListener(() -> {

            refresh(true);
        });

        // textChanges emits the current text as soon as it subscribes, so this also runs the first
        // search, with an empty query, which loads the initial list. The 300 ms debounce collapses
        // fast typing: "a", "ab", "abc" within 300 ms lead to one search for "abc".
        mDisposableViews.add(RxTextView

                .textChanges(binding.search)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe((CharSequence sequence) -> {

                    // A null or empty sequence is sent as the empty string, never as null.
                    String query = "";
                    if (!StringHelper.isNullOrEmpty(sequence)) {
                        query = sequence.toString();
                    }

                    Log.d(TAG, "Search: " + sequence);
                    //Do Search
                    try {

                        if (null != binding) binding.refresh.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {

                        Log.d(TAG, "Exception: " + ex);
                    }

                    mViewModel.search(query, false);

                }, (Throwable throwable) -> {
                }));
    }

    @SuppressLint("NotifyDataSetChanged")
    private synchronized void bindRegulars(List<RegularVisitorContract> regulars) {

        if (null == mAdapter) {

            mAdapter = new RegularVisitorsAdapter((OrderedRealmCollection) regulars);
            // Toggle 1 acts only when it is switched off on a visitor that has a schedule. It
            // marks that GUID as loading and then asks the view model to remove the schedule;
            // onRemoveSchedule later clears the flag.
            mAdapter.addStateToggleListener(1, (compoundButton, isChecked, item) -> {

                if (null != item) {

                    if (null != item.realmGet$VisitorSchedule()) {

                        if(!isChecked &&
                                null != mViewModel) { //Remove Schedule

                            mAdapter.setLoading(item.realmGet$VisitorGuid(), true);
                            // The notify and the request are posted, so the adapter is not
                            // invalidated from inside the toggle callback while RecyclerView may
                            // still be binding the row.
                            binding.regulars.post(() -> {

                                mAdapter.notifyDataSetChanged();
                                mViewModel.removeSchedule(AppData.getInstance(), item);
                            });
                        }
                    }
                }
            });

            // Toggle 2 acts only when it is switched on for a visitor without a schedule. It
            // requests a new schedule, whose result arrives in onAddSchedule.
            mAdapter.addStateToggleListener(2, (compoundButton, isChecked, item) -> {

                if (null != item &&
                        null != mViewModel) {

                    if (isChecked && null == item.realmGet$VisitorSchedule()) {

                        mAdapter.setLoading(item.realmGet$VisitorGuid(), true);
                        binding.regulars.post(() -> {

                            mAdapter.notifyDataSetChanged();
                            mViewModel.addSchedule(AppData.getInstance(), item);
                        });
                    }
                }
            });

            // Tapping a row opens the schedule details in MODIFY mode. A long press shares the
            // schedule's comments with the visitor's contact number, and only when a schedule and
            // a non-empty number exist.
            mAdapter.addOnClickListener(1, new RecycleViewItemClickListener<RegularVisitorContract>() {

                @Override
                public void onClick(View view, RegularVisitorContract model, int position) {
                    if (null != model) {

                        showScheduleDetails(model.realmGet$VisitorGuid(), SCHEDULE_ACTION.MODIFY);
                    }
                }

                @Override
                public void onLongClick(View view, RegularVisitorContract model, int position) {

                    if(null != model &&
                            null != model.realmGet$VisitorSchedule() &&
                            !StringHelper.isNullOrEmpty(model.realmGet$ContactNumber())) {

                        String message = model.realmGet$VisitorSchedule().realmGet$Comments();
                        // Null comments become an empty message, so the share sheet always
                        // receives a string.
                        if(null == message) message = "";
                        else message = model.realmGet$VisitorSchedule().realmGet$Comments();

                        String contactNumber = model.realmGet$ContactNumber();
                        if(null == contactNumber) contactNumber = "";
                        else contactNumber = model.realmGet$ContactNumber();

                        FragmentManager fragmentManager = UIHelper.getSupportFragmentManager(getActivity());
                        if(null != fragmentManager) {
                            new ShareManager().showShareViaActionSheet(fragmentManager, contactNumber, message, null);
                        }
                    }
                }
            });

            // Click target 2 ignores taps. A long press offers to remove the regular through
            // InactiveRegularBottomSheet, and confirming it marks the row as loading and calls
            // removeRegular.
            mAdapter.addOnClickListener(2, new RecycleViewItemClickListener<RegularVisitorContract>() {

                @Override
                public void onClick(View view, RegularVisitorContract model, int position) {
                }

                @Override
                public void onLongClick(View view, RegularVisitorContract model, int position) {

                    if(null != model) {
                        FragmentManager fragmentManager = UIHelper.getSupportFragmentManager(getActivity());
                        if(null != fragmentManager) {
                            new InactiveRegularBottomSheet()
                                    .setOnActionListener((View v) -> {

                                        if(null != mAdapter &&
                                            null != mViewModel &&
                                            null != binding &&
                                            null != mViewModel) {

                                            mAdapter.setLoading(model.realmGet$VisitorGuid(), true);
                                            binding.regulars.post(() -> {

                                                mAdapter.notifyDataSetChanged();
                                            });

                                            mViewModel.removeRegular(model);
                                        }
                                    })
                                    .show(fragmentManager, "InactiveRegularBottomSheet");
                        }
                    }
                }
            });

        } else {

            mAdapter.updateData((OrderedRealmCollection) regulars);
        }

        // Attachment happens only when this RecyclerView does not already hold the adapter: once
        // per view. This keeps the two item decorations from being added again, which would stack
        // extra spacing on every refresh.
        if (binding.regulars.getAdapter() != mAdapter) {

            binding.regulars.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.regulars.setAdapter(mAdapter);
            binding.regulars.addItemDecoration(new VerticalSpacingDecorator(8));
            binding.regulars.addItemDecoration(new PaddingDecorator());
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Each disposable is nulled after disposal, so a second onDestroy call skips it.
        if (null != mDisposableViews && !mDisposableViews.isDisposed()) {

            mDisposableViews.dispose();
            mDisposableViews = null;
        }

        if (null != mDisposables && !mDisposables.isDisposed()) {

            mDisposables.dispose();
            mDisposables = null;
        }
    }
}
