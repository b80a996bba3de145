/*
 * Shows a full-screen dialog where the user searches possible regular visitors and turns one into
 * a regular. Search box text is debounced and passed to the view model. The view model's search,
 * refresh and add-regular live data drive the observer methods, which switch the visible state
 * view and fill or update the list adapter. Tapping a row asks for confirmation, then sends a
 * Realm copy of the item to the view model, with a progress dialog up until the add result
 * arrives. A successful add closes the dialog, which then calls the optional dismiss listener.
 */
package com.galvanix.accesscontrol.modules.regulars;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding4.widget.RxTextView;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.databinding.FragmentPossibleVisitorBinding;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.regulars.data.model.AddRegularResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.RefreshResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.SearchResult;
import com.galvanix.accesscontrol.modules.regulars.ui.OnDismissListener;
import com.galvanix.accesscontrol.modules.regulars.viewmodel.AddVisitorAsRegularViewModel;
import com.galvanix.accesscontrol.modules.visitors.adapters.PossibleRegularAdapter;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.accesscontrol.utils.RecyclerViewClickListener;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.RealmHelper;
import com.garbezo.openitemcore.ui.PaddingDecorator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.realm.OrderedRealmCollection;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddVisitorAsRegularFragment extends DialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroy; the callbacks and search methods return early
     * while it is null.
     */
    private FragmentPossibleVisitorBinding binding;
    private AddVisitorAsRegularViewModel mViewModel;
    /**
     * Created by the first non-empty search result; later results only swap its data, so the click
     * listener set in bindRegulars stays in place.
     */
    private @Nullable
    PossibleRegularAdapter mAdapter;
    /**
     * Shown just before an add request is sent and dismissed by onAddRegular whatever the outcome.
     */
    private @Nullable
    ProgressDialog mAddRegularDialog;
    private @Nullable OnDismissListener mDismissListener;
    /**
     * Holds the search-text subscription so onDestroy can stop it.
     */
    private CompositeDisposable mDisposable;

    public static final String TAG = "AddPossible";

    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        mDismissListener = listener;
    }

    /**
     * Hides every state view first, including the refresh indicator that search shows, so exactly
     * one of list, empty message or error panel ends up visible.
     */
    private void onSearch(SearchResult<PossibleRegularContract> result) {
        if (result == null || binding == null) {
            return;
        }

        binding.refresh.setVisibility(View.GONE);
        binding.loading.setVisibility(View.GONE);
        binding.loadingError.setVisibility(View.GONE);
        binding.noPossibleRegulars.setVisibility(View.GONE);
        binding.regulars.setVisibility(View.GONE);

        if (result.getError() == null) {
            if (result.getResults() != null && !result.getResults().isEmpty()) {
                binding.regulars.setVisibility(View.VISIBLE);

                if (mAdapter == null) {
                    bindRegulars(result.getResults());
                } else {
                    // The cast needs the results to be an OrderedRealmCollection, the same type
                    // bindRegulars builds the adapter from.
                    mAdapter.updateData((OrderedRealmCollection) result.getResults());
                }
            } else {
                binding.noPossibleRegulars.setVisibility(View.VISIBLE);

                // Cancel on the empty panel closes the whole dialog, not just the message.
                binding.btnCancel.setOnClickListener(v -> dismiss());
            }
        } else {
            binding.loadingError.setVisibility(View.VISIBLE);

            // Retry repeats the last query with the refresh flag off.
            binding.btnRetry.setOnClickListener(v -> mViewModel.search(mViewModel.searchQuery, false));
        }
    }

    /**
     * The progress dialog is dismissed before the result is read, so it also closes when the event
     * carries no result.
     */
    private void onAddRegular(Event<AddRegularResult> event) {
        if (event == null || event.isHandled()) {
            return;
        }

        if (mAddRegularDialog != null) {
            mAddRegularDialog.dismiss();
        }

        AddRegularResult result = event.getEvent();

        if (result == null) {
            return;
        }

        // Success closes this dialog, which runs onDismiss and the listener; an error is shown in
        // an alert only while the activity is not finishing.
        if (result.getError() == null) {
            dismiss();
        } else if (!UIHelper.isFinishingOrNull(getActivity())) {
            new ActionDialog.Builder(getActivity()).setTitle("Exception")
                    .setMessage(result.getError()
                            .getMessage())
                    .setPrimaryAction(new ActionDialogButton("Ok", (fragment, view) -> fragment.dismiss()))
                    .create()
                    .show();
        }
    }

    /**
     * Ends a pull-to-refresh cycle by hiding the refresh indicator and stopping the swipe spinner.
     */
    private void onRefresh(Event<RefreshResult> event) {
        if (event == null || event.isHandled()) {
            return;
        }

        if (binding == null) {
            return;
        }

        binding.refresh.setVisibility(View.INVISIBLE);
        binding.srVisitors.setRefreshing(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The full-screen theme is set here, before the dialog window is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);

        mDisposable = new CompositeDisposable();

        // The view model is scoped to this fragment, and the observers use the fragment as
        // lifecycle owner, so they stay registered until onDestroy.
        mViewModel = new ViewModelProvider(this).get(AddVisitorAsRegularViewModel.class);
        mViewModel.onSearch
                .observe(this, this::onSearch);
        mViewModel.onRefresh
                .observe(this, this::onRefresh);
        mViewModel.onAddRegular
                .observe(this, this::onAddRegular);

        // Built once and reused for every add request.
        mAddRegularDialog = new ProgressDialog(getActivity());
        mAddRegularDialog.setTitle("Adding Regular");
        mAddRegularDialog.setMessage("Please wait while adding regular...");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentPossibleVisitorBinding.inflate(inflater, container, false);

        // On first creation mAdapter is still null and the recycler gets its adapter later in
        // bindRegulars; setup failures go to ExceptionHelper and the view is still returned.
        try {
            binding.rvVisitors.setHasFixedSize(true);
            binding.rvVisitors.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.rvVisitors.addItemDecoration(new PaddingDecorator());
            binding.rvVisitors.setAdapter(mAdapter);
        } catch (Exception e) {
            ExceptionHelper.handleException(getContext(), e);
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind();
    }

    /**
     * Shows the refresh indicator, which stays up until onSearch hides it; typed searches pass
     * refresh as false.
     */
    private void search(final String searchText, final boolean refresh) {
        if (binding == null || mViewModel == null) {
            return;
        }

        mViewModel.search(searchText, refresh);

        binding.refresh.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the swipe spinner at once and shows the refresh indicator instead, then runs the
     * current query again with refresh set to true.
     */
    private void refresh() {
        if (binding == null || mViewModel == null) {
            return;
        }

        binding.refresh.setVisibility(View.VISIBLE);
        binding.srVisitors.setRefreshing(false);

        search(mViewModel.searchQuery, true);
    }

    /**
     * A null list leaves mAdapter null, so the next non-empty search result tries to build it
     * again.
     */
    private void bindRegulars(List<PossibleRegularContract> list) {
        if (list != null) {
            mAdapter = new PossibleRegularAdapter((OrderedRealmCollection) list);
            mAdapter.setOnItemClickListener(new RecyclerViewClickListener() {
                @Override
                public void onLongClick(View view, int position) {
                    // Do nothing.
                }

                @Override
                public void onClick(View view, int position) {
                    if (mViewModel == null) {
                        return;
                    }

                    new ActionDialog.Builder(getActivity()).setTitle("Add Regular")
                            .setMessage("Please Confirm you wish to add the Visitor as a Regular.")
                            .setPrimaryAction(new ActionDialogButton("OK", (fragment, view1) -> {
                                // The item is looked up again when OK is pressed, using the
                                // position captured at click time.
                                if (position >= 0 && mAdapter.getItem(position) != null) {
                                    try {
                                        final PossibleRegularContract contract = mAdapter.getItem(position);

                                        if (contract != null) {
                                            // The view model gets this copy, not the adapter's
                                            // live item.
                                            PossibleRegularContract object = RealmHelper.copyFromRealm(contract);
                                            if (mAddRegularDialog != null) {
                                                // Shown before addRegular is called, so it is
                                                // already up when onAddRegular dismisses it.
                                                mAddRegularDialog.show();
                                            }
                                            mViewModel.addRegular(object);
                                        }
                                    } catch (Exception e) {
                                        // Failures while reading or copying the item are only
                                        // recorded; the confirmation still closes below.
                                        Crashlytics.getInstance()
                                                .recordException(e);
                                    }
                                }

                                // The confirmation closes even when nothing was sent; the progress
                                // dialog only shows once a request is sent.
                                fragment.dismiss();
                            }))
                            .setSecondaryAction(new ActionDialogButton("Cancel", (fragment, view1) -> fragment.dismiss()))
                            .create()
                            .show();
                }
            });

            binding.rvVisitors.setAdapter(mAdapter);
        }
    }

    /**
     * Called from onViewCreated, after binding has been set.
     */
    private void bind() {
        // A burst of typing becomes one search 300 ms after the last change; for example, typing
        // "ann" quickly gives a single search for "ann". textChanges also emits the current text
        // on subscribe, so the empty query is searched first. observeOn returns to the main thread
        // because debounce emits on a background scheduler and search touches views.
        mDisposable.add(RxTextView.textChanges(binding.etSearch)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    if (charSequence != null) {
                        try {
                            final String str = charSequence.toString();
                            Log.d(TAG, "Search: " + str);
                            search(str, false);
                        } catch (Exception e) {
                            Log.d(TAG, "Exception: " + e);
                        }
                    }
                }, throwable -> {
                    // Ignore error.
                }));

        binding.btnBack.setOnClickListener(v -> dismiss());
        binding.srVisitors.setOnRefreshListener(this::refresh);
    }

    /**
     * The listener runs after the framework dismissal for any cause, whether back button, cancel
     * or successful add.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        if (mDismissListener != null) {
            mDismissListener.onDismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Clearing binding turns later callbacks into no-ops; disposing stops the debounced text
     * subscription.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        binding = null;

        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
