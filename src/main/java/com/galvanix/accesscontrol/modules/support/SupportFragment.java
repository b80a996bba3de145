/*
 * Shows the support screen: a filterable list of support tickets, a bottom sheet of support
 * contacts, a disclaimer and an optional user-manual download. onCreate sets up LiveData observers
 * on a fragment-scoped SupportViewModel and on activity-scoped detail and routing models.
 * onCreateView binds the views and listeners, and onResume asks the view model for tickets again.
 * The ticket-request response fills the contacts sheet, the disclaimer and the manual button,
 * while the ticket list and the search filter drive the ticket adapter. Ticket taps, deep links
 * and the add button each open a dialog fragment. Observers are tied to the fragment, not its
 * view, so several of them null-check views that may not exist yet.
 */
package com.galvanix.accesscontrol.modules.support;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.ui.SearchBoxWidget;
import com.galvanix.accesscontrol.models.RouterViewModel;
import com.galvanix.accesscontrol.modules.ModuleFragment;
import com.galvanix.accesscontrol.modules.support.adapters.SupportContactAdapter;
import com.galvanix.accesscontrol.modules.support.adapters.SupportTicketAdapter;
import com.galvanix.accesscontrol.modules.support.model.RequestTicketResponse;
import com.galvanix.accesscontrol.modules.support.model.SupportViewModel;
import com.galvanix.accesscontrol.modules.support.model.TicketDetailViewModel;
import com.galvanix.accesscontrol.modules.support.utils.RecyclerTouchListener;
import com.galvanix.accesscontrol.utils.DeepRoute;
import com.galvanix.openitemsdk.config.AppPreferences;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;
import com.galvanix.openitemsdk.helpers.DownloadHelper;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;
import com.garbezo.openitemcore.lib.utils.UIHelper;

import java.util.List;
import java.util.Objects;

public class SupportFragment extends ModuleFragment {
    static final String TAG = "SupportFragment";

    SearchBoxWidget etSearchBox;
    SwipeRefreshLayout lRefreshTickets;
    RecyclerView mRecyclerTickets;
    Button btnManual, btnRefresh;
    ScrollView scrollView;
    private ProgressBar ticketsLoading;
    LinearLayout lDivider, lContacts, lContactError;
    ConstraintLayout lFooter;
    CoordinatorLayout lAnchor;
    /**
     * Set only when a ticket response carries contacts, and null until then, which is why
     * performExpandCollapse checks it before use.
     */
    private BottomSheetBehavior<View> mBottomSheetBehavior;
    MaterialButton btnExpand;
    FloatingActionButton fab;
    /**
     * Besides requesting tickets, it keeps mDisclaimer and mManual, so those values outlive the
     * fragment's view.
     */
    SupportViewModel mViewModel;
    TicketDetailViewModel mDetailsModel;
    /**
     * A new adapter is built each time the ticket list changes, and it is null until the first
     * non-null list arrives.
     */
    SupportTicketAdapter mTicketAdapter;
    RecyclerView rvContacts;
    RouterViewModel mNotificationModel;
    View rootView;
    TextView tvNetworkErrorContacts, tvDisclaimer;

    //region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, while the next two come from the activity, so they are the same
        // instances any fragment of that activity obtains.
        mViewModel = new ViewModelProvider(this).get(SupportViewModel.class);
        mDetailsModel = ViewModelProviders.of(requireActivity()).get(TicketDetailViewModel.class);
        mNotificationModel = ViewModelProviders.of(requireActivity()).get(RouterViewModel.class);

        // Looked up once; it is used only as a flag, true when the list is non-empty, which is
        // passed to each new ticket adapter.
        List<IDisplayItem> ratings = getCustomerSatisfactionRatings();

        // The owner is the fragment, so this can fire before onCreateView has bound the list and
        // spinner; the null checks cover that case.
        mViewModel.getSupportTickets().observe(this, tickets -> {
            if (tickets != null) {
                mTicketAdapter = new SupportTicketAdapter(tickets, ratings != null && !ratings.isEmpty());

                if (mRecyclerTickets != null) {
                    mRecyclerTickets.setAdapter(mTicketAdapter);
                    mRecyclerTickets.setVisibility(View.VISIBLE);
                }

                if (ticketsLoading != null)
                    ticketsLoading.setVisibility(View.GONE);
            }
        });

        mViewModel.onRequestTickets().observe(this, event -> {
            // Null or already handled events only hide the loading spinner and are otherwise
            // ignored.
            if (event == null || event.isHandled()) {
                Log.i(TAG, "onCreate: event is null");
                ticketsLoading.setVisibility(View.GONE);
                return;
            }

            if (lRefreshTickets != null)
                lRefreshTickets.setRefreshing(false);

            // first holds an error and second the response; each is checked on its own, so either,
            // both or neither may be acted on.
            Pair<Throwable, RequestTicketResponse> response = event.getEvent();
            if (response != null) {
                if (response.first != null && lAnchor != null) {
                    String errorMsg = response.first.getMessage();
                    if (!StringHelper.isNullOrEmpty(errorMsg))
                        SnackBarHelper.showSnackBar(lAnchor, errorMsg, -1);
                }

                if (response.second != null) {
                    // A null contact list leaves the contacts section and the bottom sheet as they
                    // were.
                    if (response.second.mContacts != null) {
                        lContactError.setVisibility(View.GONE);
                        lContacts.setVisibility(View.VISIBLE);
                        rvContacts.setAdapter(new SupportContactAdapter(response.second.mContacts));

                        // Fetched again on each response that carries contacts.
                        mBottomSheetBehavior = BottomSheetBehavior.from(rootView.findViewById(R.id.bottom_sheet));

                        if (mBottomSheetBehavior != null) {
                            // The peek height equals the footer's current height, so the collapsed
                            // sheet shows just the footer. With dragging turned off, state changes
                            // come from the footer and expand-button listeners set below.
                            mBottomSheetBehavior.setPeekHeight(lFooter.getHeight());
                            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            mBottomSheetBehavior.setDraggable(false);
                        }

                        mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                            @Override
                            public void onStateChanged(@NonNull View view, int newState) {
                                // Keeps the chevron and add button in step with the sheet.
                                // Collapsed shows both with an up chevron, expanded hides the add
                                // button and shows a down chevron, and dragging hides the chevron;
                                // other states change nothing.
                                switch (newState) {
                                    case BottomSheetBehavior.STATE_COLLAPSED:
                                        btnExpand.setVisibility(View.VISIBLE);
                                        fab.setVisibility(View.VISIBLE);
                                        btnExpand.setIcon(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_chevron_up));
                                        break;
                                    case BottomSheetBehavior.STATE_EXPANDED:
                                        fab.setVisibility(View.GONE);
                                        btnExpand.setVisibility(View.VISIBLE);
                                        btnExpand.setIcon(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_chevron_down));
                                        break;
                                    case BottomSheetBehavior.STATE_DRAGGING:
                                        btnExpand.setVisibility(View.GONE);
                                        break;
                                }
                            }

                            @Override
                            public void onSlide(@NonNull View view, float v) {
                            }
                        });

                        lFooter.setOnClickListener(v -> performExpandCollapse());

                        btnExpand.setOnClickListener(v -> performExpandCollapse());
                    }

                    if (!StringHelper.isNullOrEmpty(response.second.mDisclaimer)) {
                        mViewModel.mDisclaimer = response.second.mDisclaimer;
                        tvDisclaimer.setText(response.second.mDisclaimer);
                    }

                    // The URL is kept on the view model because hideShowManualDownload and the
                    // button's click handler read it from there.
                    if (!StringHelper.isNullOrEmpty(response.second.mUserManualURL)) {
                        mViewModel.mManual = response.second.mUserManualURL;
                        //hide or show manual
                        hideShowManualDownload();
                    }
                }
            }
        });

        // Each filter change replaces the adapter's data with the view model's filtered list;
        // before the first ticket list arrives there is no adapter and the change is dropped.
        mViewModel.onFilterChange().observe(this, filter -> {
            if (mRecyclerTickets != null && mTicketAdapter != null)
                mTicketAdapter.updateData(mViewModel.getSupportTickets(filter));
        });

        mNotificationModel.onRoute().observe(this, routeAction -> {
            // peek reads the route without consuming it, so routes with other tags stay unhandled;
            // only a SupportTicket tag is taken with getEvent.
            if (!routeAction.isHandled()) {
                if (routeAction.peek() == null)
                    return;

                DeepRoute route = routeAction.peek();
                if (route.getTag().equalsIgnoreCase("SupportTicket")) {
                    Log.d(TAG, "Support Deep Link...");
                    route = routeAction.getEvent();
                    if (route != null) {
                        // The ticket id is the last path segment of the url detail; for example, a
                        // url ending in /tickets/abc123 opens details for abc123. A missing url
                        // throws.
                        String[] arr = ((String) Objects.requireNonNull(route.getDetails().get("url"))).split("/");
                        onDetails(arr[arr.length - 1]);
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Controls are stored in fields so the observers registered in onCreate can reach them.
        rootView = inflater.inflate(R.layout.support, container, false);
        if (rootView == null) return null;

        //initialize the controls
        scrollView = rootView.findViewById(R.id.scrollView);
        btnExpand = rootView.findViewById(R.id.btnExpand);
        lFooter = rootView.findViewById(R.id.lFooter);
        tvNetworkErrorContacts = rootView.findViewById(R.id.tvNetworkErrorContacts);
        lContacts = rootView.findViewById(R.id.lContacts);
        lContactError = rootView.findViewById(R.id.lContactError);
        lDivider = rootView.findViewById(R.id.lDivider);
        etSearchBox = rootView.findViewById(R.id.et_search_tickets);
        lRefreshTickets = rootView.findViewById(R.id.swipe_refresh_container);
        rvContacts = rootView.findViewById(R.id.rvContacts);
        tvDisclaimer = rootView.findViewById(R.id.tvDisclaimer);
        btnManual = rootView.findViewById(R.id.btnManual);
        lAnchor = rootView.findViewById(R.id.lAnchor);
        mRecyclerTickets = rootView.findViewById(R.id.recycler_tickets);
        ticketsLoading = rootView.findViewById(R.id.tickets_loading);
        fab = rootView.findViewById(R.id.floating_action_button);
        fab.setOnClickListener((v) -> {
            onAddSupportClick();
        });
        btnRefresh = rootView.findViewById(R.id.btnRefresh);
        btnRefresh.setOnClickListener((v) -> btnRefresh());

        mRecyclerTickets.setHasFixedSize(false);
        // The ticket list itself never scrolls vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerTickets.setLayoutManager(layoutManager);
        // On first creation mTicketAdapter is still null; if the view is created again later, this
        // puts back the adapter built by the observer.
        mRecyclerTickets.setAdapter(mTicketAdapter);
        // Tap and long press both open the touched ticket's details; the position check ignores
        // touches at or past the adapter's item count.
        mRecyclerTickets.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRecyclerTickets, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (position < mTicketAdapter.getItemCount()) {
                    //start the details fragment...
                    String guid = Objects.requireNonNull(mTicketAdapter.getItem(position)).getTicketGUID();
                    onDetails(guid);
                }
            }

            @Override
            public void onLongClick(View view, int position) {
                if (position < mTicketAdapter.getItemCount()) {
                    //start the details fragment...
                    String guid = Objects.requireNonNull(mTicketAdapter.getItem(position)).getTicketGUID();
                    onDetails(guid);
                }
            }
        }));
        mRecyclerTickets.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                rv.canScrollVertically(1);
            }
        });

        // View.setOnScrollChangeListener needs API 23, hence the version check; scrolling the page
        // hides the keyboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(scrollView != null)
                scrollView.setOnScrollChangeListener((vw, scrollX, scrollY, oldScrollX, oldScrollY) -> hideKeyboard());
        }

        // Pull to refresh requests tickets again, and the request observer in onCreate stops the
        // spinner when the response arrives.
        lRefreshTickets.setOnRefreshListener(() -> mViewModel.RequestSupportTickets());

        etSearchBox.setDrawableClickListener((target, drawablePosition) -> {
        });

        etSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke updates the filter, which reaches the list through the
                // onFilterChange observer.
                mViewModel.setFilter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The Next action on the search box only hides the keyboard and consumes the event; other
        // actions fall through.
        etSearchBox.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_NEXT == actionId) {
                hideKeyboard();
                return true;
            }
            return false;
        });

        // *** contacts ***
        LinearLayoutManager contactsLayoutManager = new LinearLayoutManager(requireContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Like the ticket list, the contacts list does not scroll vertically on its own.
        rvContacts.setLayoutManager(contactsLayoutManager);
        rvContacts.setHasFixedSize(false);

        rvContacts.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRecyclerTickets, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                onClick(position);
            }

            @Override
            public void onLongClick(View view, int position) {
            }

            // Builds an intent from the touched contact's value; when no intent results, for
            // example mail with no mail app installed, nothing starts.
            private void onClick(int position) {
                SupportContactAdapter adapter = (SupportContactAdapter) rvContacts.getAdapter();

                if (adapter != null && position < adapter.getItemCount()) {
                    Intent intent = getContactIntent(adapter.getItem(position).mContactNumber);

                    if (intent != null)
                        startActivity(intent);
                }
            }
        }));

        if (!StringHelper.isNullOrEmpty(AppPreferences.getInstance().getString("ticket_link", ""))) {
            String arr[] = AppPreferences.getInstance().getString("ticket_link", "").split("/");
            Log.d(TAG, arr[arr.length - 1]);
        }

        // Non-null only when a contacts response has already been handled, such as when this view
        // is created a second time.
        if (mBottomSheetBehavior != null)
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting on each resume reloads the list every time the screen comes back to the
        // foreground.
        mViewModel.RequestSupportTickets();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    //endregion

    //region setup
    private void hideShowManualDownload() {
        // The button appears only once a manual URL is known. The permission helper's result is
        // only logged, and the download starts on every tap.
        if (!StringHelper.isNullOrEmpty(mViewModel.mManual)) {
            btnManual.setVisibility(View.VISIBLE);
            btnManual.setOnClickListener((v) -> {
                if (PermissionHelper.isPermissionGrantedAndRequest(getContext(), this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    Log.d(TAG, "Permissions Granted");

                downloadFileFromURL(getContext(), mViewModel.mManual,
                        DownloadHelper.getFileNameFromURL(mViewModel.mManual));
            });
        }
    }

    private List<IDisplayItem> getCustomerSatisfactionRatings() {
        // onCreate only checks whether this group returns any items.
        return LookupItemRepository.FindLookupItemsByGroupName("CustomerSatisfactionRating");
    }

    private void performExpandCollapse() {
        // The keyboard is hidden first in every case.
        hideKeyboard();

        if (mBottomSheetBehavior != null && btnExpand != null && fab != null) {
            // Collapsed goes to expanded and hides the add button. Expanded or half-expanded goes
            // to collapsed, reapplying the footer height as the peek height and showing the add
            // button. Dragging and other states do nothing.
            if (BottomSheetBehavior.STATE_COLLAPSED == mBottomSheetBehavior.getState()) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                btnExpand.setIcon(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_chevron_down));
                fab.setVisibility(View.GONE);
            } else {
                if (BottomSheetBehavior.STATE_EXPANDED == mBottomSheetBehavior.getState() || BottomSheetBehavior.STATE_HALF_EXPANDED ==
                        mBottomSheetBehavior.getState()) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    mBottomSheetBehavior.setPeekHeight(lFooter.getHeight());
                    btnExpand.setIcon(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_chevron_up));
                    fab.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private static void downloadFileFromURL(Context context, String strUrl, String fileName) {
        // Hands the URL and file name to the helper's PDF download task.
        new DownloadHelper.PDFDownloadTask(context).execute(strUrl, fileName);
    }

    private void onDetails(String guid) {
        // Opens the ticket details dialog on the activity's fragment manager, passing the GUID
        // under EXTRA_SUPPORT_TICKET_GUID; the ticket tap and the deep-link route both arrive
        // here.
        TicketDetailsFragment fragment = new TicketDetailsFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_SUPPORT_TICKET_GUID", guid);
        fragment.setArguments(args);

        FragmentManager manager = requireActivity().getSupportFragmentManager();
        if (manager != null) {
            FragmentTransaction ft = manager.beginTransaction();
            fragment.show(ft, "SupportFragment");
        }
    }

    void onAddSupportClick() {
        // A missing fragment manager or any exception while showing the dialog is recorded with
        // the crash reporter instead of being thrown.
        try {
            FragmentManager fm = UIHelper.getSupportFragmentManager(getActivity());
            if (fm != null) {
                FragmentTransaction ft = fm.beginTransaction();
                DialogFragment addEntityFragment = new AddTicketFragment();
                addEntityFragment.show(ft, "AddTicketFragment");
            } else {
                Crashlytics.getInstance().log("Show AddTicketFragment...");
                Crashlytics.getInstance().recordException(new Exception("Show AddTicketFragment: Fragment Manager nullPointerException"));
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }
    //endregion

    //region Click Events
    public void btnRefresh() {
        // The button does not go through the swipe gesture, so the spinner is started here by
        // hand; the request observer turns it off when the response arrives.
        mViewModel.RequestSupportTickets();

        lRefreshTickets.setRefreshing(true);
    }
    //endregion

    //region Helper
    private void hideKeyboard() {
        // Hides the soft keyboard for the search box's window; exceptions, such as requireActivity
        // throwing when the fragment is detached, are recorded instead of thrown.
        try {
            InputMethodManager inputManager = (InputMethodManager)
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(etSearchBox.getWindowToken(), 0);
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    private Intent getContactIntent(String value) {
        // Picks the intent by the contact type the adapter assigns to the value. Returns null for
        // mail with no mail app, or for a type not listed here.
        Intent intent = null;
        switch (SupportContactAdapter.getContactType(value)) {
            case MAIL: {
                value = value.replace("mailto://", "");
                Log.d(TAG, value);
                intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", value, null));

                // Subject and recipient are added only when a mail app resolves the intent;
                // otherwise the result is null and the tap does nothing.
                if (isMailClientPresent(requireContext(), intent)) {
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Support");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{value});
                } else intent = null;
            }
            break;

            case TELEPHONE: {
                intent = new Intent(Intent.ACTION_DIAL);
                // Adds the tel: scheme when it is missing, so 5550100 becomes tel:5550100, while
                // tel:5550100 is used unchanged.
                if (value.startsWith("tel:"))
                    intent.setData(Uri.parse(value));
                else
                    intent.setData(Uri.parse("tel:" + value));
            }
            break;
            case WHATSAPP_LINK:
            case W8R:
            case LINK:
                // The link types all open the value as a URI with a view intent.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
                break;
        }

        return intent;
    }

    /**
     * Reports whether at least one activity matches the intent as given. It sets no type, as a type
     * would clear the mailto data and mail apps take a mailto send-to without one.
     */
    public static boolean isMailClientPresent(Context context, Intent mailIntent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(mailIntent, 0);

        return list.size() != 0;
    }
    //endregion
}
