/*
 * Lets the user pick a visitor from a searchable, pull-to-refresh list, confirm adding them as a
 * regular, and then return to the previous screen on success. onCreate subscribes to the view
 * model's refresh, search and add-regular streams. onCreateView binds the views, builds the
 * adapter from an empty-term query and routes search text, swipes and item clicks back into the
 * view model. Each resume and each swipe requests a fresh list. The loading overlay is toggled
 * rather than set, so each request must be matched by one refresh result to leave it hidden.
 */
package com.galvanix.accesscontrol.modules.visitors;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.controls.access.VerticalSpacingDecorator;
import com.galvanix.accesscontrol.lib.ui.SearchBoxWidget;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.ModuleFragment;
import com.galvanix.accesscontrol.modules.visitors.adapters.PossibleRegularAdapter;
import com.galvanix.accesscontrol.modules.visitors.model.AddPossibleViewModel;
import com.galvanix.accesscontrol.utils.RecyclerViewClickListener;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import io.realm.RealmResults;

public class AddPossibleRegularFragment extends ModuleFragment {
    public static final String TAG = "AddPossibleRegularFragment";
    private AddPossibleViewModel mViewModel;
    private PossibleRegularAdapter mAdapter;
    /**
     * Progress dialog shown while an add-regular call is pending; it is dismissed by the
     * add-regular observer on both success and failure.
     */
    private ProgressDialog mAddRegularDialog;

    TextView tvDisclaimer;
    MaterialButton btnBack;
    SearchBoxWidget searchBoxWidget;
    CoordinatorLayout lAnchor;
    RecyclerView rvVisitors;
    SwipeRefreshLayout srVisitors;
    View rLoading;
    ProgressBar pbLoading;

    public void onBack() {
        navigateBack();
    }

    /**
     * Forwards each search-box change to the view model, whose search stream later hands new
     * results to the adapter; ignored while the view model does not exist.
     */
    public void onSearch(CharSequence value) {
        if (mViewModel != null)
            mViewModel.onSearch(value.toString());
    }

    /**
     * Flips the overlay instead of setting a fixed state, so callers rely on pairing:
     * RequestPossibleRegulars shows it and the refresh observer hides it. Two requests before one
     * result would leave it in the opposite state. The progress bar follows the overlay only when
     * it is bound.
     */
    private void showHideLoading() {
        if (rLoading != null) {
            if (rLoading.getVisibility() == View.VISIBLE) {
                rLoading.setVisibility(View.GONE);
                if (pbLoading != null)
                    pbLoading.setVisibility(View.GONE);
            } else {
                rLoading.setVisibility(View.VISIBLE);
                if (pbLoading != null)
                    pbLoading.setVisibility(View.VISIBLE);
            }
        }
    }

    public AddPossibleRegularFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewModel = new ViewModelProvider(this).get(AddPossibleViewModel.class);
        // Observers are tied to this fragment's lifecycle, so they only receive values once it is
        // started, by which point onCreateView has bound the views they touch.
        mViewModel.onRefresh().observe(this, event -> {
            // Hides the overlay that RequestPossibleRegulars showed, whether the refresh failed or
            // succeeded.
            showHideLoading();
            srVisitors.setRefreshing(false);
            if (event != null) {
                // The pair carries an optional failure in first and a result count in second;
                // either may be null, and each is handled on its own.
                Pair<Throwable, Integer> exception = event.getEvent();
                if (exception != null) {
                    if (exception.first != null) {
                        Crashlytics.getInstance().recordException(exception.first);
                        String message = exception.first.getMessage();

                        if (lAnchor != null) {
                            SnackBarHelper.showExceptionSnackBar(lAnchor, message);
                        }
                    }

                    // A positive count shows the list and zero or a negative count shows the
                    // disclaimer; a null count leaves both unchanged. For example, 3 hides the
                    // disclaimer and shows the list, and 0 does the reverse.
                    if (exception.second != null) {
                        if (exception.second > 0) {
                            tvDisclaimer.setVisibility(View.GONE);
                            rvVisitors.setVisibility(View.VISIBLE);
                        } else {
                            tvDisclaimer.setVisibility(View.VISIBLE);
                            rvVisitors.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // New search results replace the adapter's data; a null result leaves the current list in
        // place.
        mViewModel.onSearch().observe(this, event -> {
            if (event != null) {
                RealmResults<PossibleRegularContract> results = event.getEvent();
                if (results != null) {
                    mAdapter.updateData(results);
                }
            }
        });

        mViewModel.onAddRegular().observe(this, event -> {
            // Dismissed before the outcome is checked, so the progress dialog closes whether the
            // add failed or succeeded.
            if (mAddRegularDialog != null) {
                mAddRegularDialog.dismiss();
            }

            if (event != null) {
                Throwable exception = event.getEvent();
                if (exception != null) {
                    if (lAnchor != null)
                        SnackBarHelper.showExceptionSnackBar(lAnchor, exception.getMessage());
                    Crashlytics.getInstance().recordException(exception);
                } else {
                    navigateBack();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_possible_visitor, container, false);
        // Any failure while wiring the views is passed to ExceptionHelper, and the inflated view
        // is still returned, possibly only partly set up.
        try {
            if (v != null) {
                tvDisclaimer = v.findViewById(R.id.tvDisclaimer);
                lAnchor = v.findViewById(R.id.anchor);
                rLoading = v.findViewById(R.id.loading);
                rvVisitors = v.findViewById(R.id.rvVisitors);
                srVisitors = v.findViewById(R.id.srVisitors);

                btnBack = v.findViewById(R.id.btnBack);
                btnBack.setOnClickListener(view -> onBack());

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

            rvVisitors.setHasFixedSize(true);
            rvVisitors.setLayoutManager(new LinearLayoutManager(getActivity()));

            int paddingLarge = 8;
            VerticalSpacingDecorator verticalSpacingDecorator = new VerticalSpacingDecorator(paddingLarge);
            rvVisitors.addItemDecoration(verticalSpacingDecorator);

            // Starts from the query for an empty search term; later searches swap data in through
            // the search observer instead of building a new adapter.
            mAdapter = new PossibleRegularAdapter(mViewModel.queryPossibleRegulars(""));
            mAdapter.setOnItemClickListener(new RecyclerViewClickListener() {

                @Override
                public void onClick(View v, int position) {
                    if (mViewModel != null) {
                        // Asks for confirmation first; the clicked position is kept and checked
                        // again when OK is pressed.
                        ActionDialog dialog = new ActionDialog.Builder(getActivity())
                                .setTitle("Add Regular")
                                .setMessage("Please Confirm you wish to add the Visitor as a Regular.")
                                .setPrimaryAction(new ActionDialogButton("OK", (dlg, which) -> {
                                    // Skips the add if the position is negative or holds no item,
                                    // but the confirmation dialog is still dismissed below.
                                    if (position >= 0 && mAdapter.getItem(position) != null) {
                                        if (mAddRegularDialog != null) {
                                            mAddRegularDialog.show();
                                        }
                                        mViewModel.addRegular(mAdapter.getItem(position));
                                    }

                                    dlg.dismiss();
                                }))
                                .setSecondaryAction(new ActionDialogButton("Cancel", (dlg, which) -> dlg.dismiss()))
                                .create();

                        dialog.show();
                    }
                }

                @Override
                public void onLongClick(View v, int position) {
                }
            });

            rvVisitors.setAdapter(mAdapter);

            tvDisclaimer.setText(getResources().getString(R.string.regularsText));
            // Pull-to-refresh uses the same request path as onResume, so it also toggles the
            // loading overlay.
            srVisitors.setOnRefreshListener(this::RequestPossibleRegulars);

            mAddRegularDialog = new ProgressDialog(getActivity());
            mAddRegularDialog.setTitle("Adding Regular");
            mAddRegularDialog.setMessage("Please wait while adding regular...");
        } catch (Exception ex) {
            ExceptionHelper.handleException(getContext(), ex);
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        RequestPossibleRegulars();
    }

    /**
     * Shows the loading overlay and asks the view model for fresh data; the result arrives through
     * the refresh observer, which hides the overlay again.
     */
    private void RequestPossibleRegulars() {
        if (mViewModel != null) {
            showHideLoading();

            mViewModel.requestPossibleRegulars();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
