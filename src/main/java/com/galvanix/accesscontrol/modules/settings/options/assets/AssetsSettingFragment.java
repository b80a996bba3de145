/*
 * Shows, as a full-screen dialog, the assets of one major category registered to the contact, and
 * lets the user refresh, open, add and remove them. onCreate obtains the AssetViewModel and
 * subscribes to its four channels, and onCreateView then builds the views those observers update.
 * The list is requested on resume, on swipe-to-refresh, on retry and from the callbacks of
 * AssetSettingsDetailsFragment. Each list event is filtered to this category and shown through a
 * new AssetAdapter; a tap opens the details fragment and a long press opens a removal dialog. The
 * add and remove progress dialogs are shown here and dismissed by the observers when the refreshed
 * list or an error arrives.
 */
package com.galvanix.accesscontrol.modules.settings.options.assets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.controls.access.VerticalSpacingDecorator;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.AssetContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import java.util.List;

public class AssetsSettingFragment extends DialogFragment {

    public static final String TAG = "AssetsSettingFragment";

    TextView tvPageHeading;
    FloatingActionButton floating_action_button;
    SwipeRefreshLayout lRefreshAssets;
    public RecyclerView mAssetRecycler;
    Button btnCancel;
    Button btnRetry;
    ConstraintLayout l_Request_Exception;
    ConstraintLayout l_No_Assets;
    /**
     * Created in onCreateView; shown before an add request and dismissed by the list observer and
     * the general-error observer.
     */
    private ProgressDialog mAddAssetRequest;
    /**
     * Shown when a removal is sent; dismissed by the list observer or by the remove-error
     * observer.
     */
    private ProgressDialog mRemoveAssetRequest;
    CoordinatorLayout lContainer;
    private AssetViewModel mViewModel;
    /**
     * Root view, also used as the anchor for snackbars.
     */
    private View _view;
    /**
     * Reasons loaded when the removal dialog opens; the Remove action maps the chosen display text
     * back to a code through this list.
     */
    private List<IDisplayItem> deleteReasons;
    /**
     * Raw key used for filtering and reason lookups; the friendly name below is used only in
     * visible text.
     */
    private final String majorCategory;
    private final String majorCategoryFriendlyName;

    /**
     * The system rebuilds the fragment without its category, which the constructor passes; such a
     * fragment closes in onCreate.
     */
    public AssetsSettingFragment() {
        this(null);
    }

    public AssetsSettingFragment(String majorCategory) {
        this.majorCategory = majorCategory;
        this.majorCategoryFriendlyName = StringHelper.camelCaseToFriendlyString(majorCategory);
    }

    /**
     * When the retry button is clicked, show the empty state, hide the list and request the assets again.
     */
    public void onRetry() {
        // A retry before onCreate has set the view model does nothing.
        if (mViewModel != null) {
            l_No_Assets.setVisibility(View.VISIBLE);
            lRefreshAssets.setVisibility(View.GONE);
            mViewModel.requestRegisteredAssets();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
        // dismiss does not return from onCreate, so the view model and the observers below are
        // still set up.
        if (majorCategory == null) {
            dismiss();
        }
        // Scoped to this fragment, so the view model and its pending requests last until the
        // fragment is finally destroyed.
        mViewModel = new ViewModelProvider(this).get(AssetViewModel.class);
        // LiveData delivers to a fragment-owned observer only once the fragment is started, which
        // is after onCreateView has built the views these observers touch.
        mViewModel.onRequestRegisteredAssets().observe(this, listEvent -> {
            if (listEvent != null) {
                if (!listEvent.isHandled()) {
                    // A refreshed list ends both the add and the remove flows, so both progress
                    // dialogs and the refresh spinner are cleared.
                    if (mRemoveAssetRequest != null) {
                        mRemoveAssetRequest.dismiss();
                    }

                    if (mAddAssetRequest != null) {
                        mAddAssetRequest.dismiss();
                    }

                    if (lRefreshAssets != null) {
                        lRefreshAssets.setRefreshing(false);
                    }


                    List<AssetContract> assets = listEvent.getEvent();
                    // Only non-null assets whose MajorCategory equals this fragment's key are
                    // kept; for key Boat, a list of Pet, Boat and Boat gives two rows.
                    assets = Stream.of(assets)
                            .filter(asset -> asset != null && majorCategory.equals(asset.realmGet$MajorCategory()))
                            .toList();

                    if (assets != null) {
                        lRefreshAssets.setVisibility(View.VISIBLE);
                        // A new adapter is made for each event, replacing the old one together
                        // with its listeners.
                        AssetAdapter assetAdapter = new AssetAdapter(assets, requireActivity());
                        assetAdapter.setOnClickListener(asset -> {
                            if (mViewModel != null && asset != null) {
                                if (getChildFragmentManager() != null) {
                                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                                    // Both callbacks reload the list, so changes made in the
                                    // details fragment show here.
                                    AssetSettingsDetailsFragment mDetailFragment = new AssetSettingsDetailsFragment(asset, majorCategory, new AssetSettingsDetailsFragment.OnAssetDetailFragmentListener() {
                                        @Override
                                        public void onAssetRemoved() {
                                            mViewModel.requestRegisteredAssets();
                                        }

                                        @Override
                                        public void onAssetAdded() {
                                            mViewModel.requestRegisteredAssets();
                                        }
                                    });

                                    mDetailFragment.show(transaction, "Assets");
                                }
                                else {
                                    Crashlytics.getInstance().recordException(new Exception("Asset Settings Fragment: Fragment Manager nullPointerException"));
                                }
                            }
                        });
                        assetAdapter.setOnLongClickListener(asset -> {
                            if (mViewModel != null && asset != null) {
                                showRemoveDialog(asset);
                            }
                        });

                        mAssetRecycler.setAdapter(assetAdapter);

                        // The empty state follows the filtered list, so it shows even when the
                        // server returned assets of other categories.
                        if (assets.isEmpty()) {
                            l_No_Assets.setVisibility(View.VISIBLE);
                        } else {
                            l_No_Assets.setVisibility(View.GONE);
                        }

                        // Clears the error layout left by an earlier failed request.
                        l_Request_Exception.setVisibility(View.GONE);
                        mAssetRecycler.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        mViewModel.onRequestRegisteredAssetsException().observe(this, throwableEvent -> {
            if (throwableEvent != null) {
                if (!throwableEvent.isHandled()) {

                    // After a failure the list is hidden and the error layout with its retry
                    // button shown; a message goes to a snackbar, and an error without a message
                    // is only recorded.
                    lRefreshAssets.setVisibility(View.GONE);
                    l_Request_Exception.setVisibility(View.VISIBLE);

                    Throwable error = throwableEvent.getEvent();
                    if (error != null) {
                        // Without the root view there is no snackbar anchor, and the error is
                        // neither shown nor recorded.
                        if (_view != null) {
                            if (!StringHelper.isNullOrEmpty(error.getMessage())) {
                                SnackBarHelper.showExceptionSnackBar(_view, error.getMessage(), BaseTransientBottomBar.LENGTH_INDEFINITE);
                            } else {
                                Crashlytics.getInstance().recordException(error);
                            }
                        }
                    }
                }
            }
        });

        mViewModel.onException().observe(this, event -> {
            // The add progress dialog is dismissed on every event, handled or not, because add
            // failures arrive through this channel.
            if (mAddAssetRequest != null) {
                mAddAssetRequest.dismiss();
            }
            if (event != null && !event.isHandled()) {
                Throwable throwable = event.getEvent();

                if (throwable != null) {
                    if (!UIHelper.isFinishingOrNull(getActivity())) {
                        // Shows the error's own message, or a generic one when the error has none.
                        new OpenItemActionDialog.Builder(getActivity())
                                .setTitle("Exception")
                                .setMessage(!StringHelper.isNullOrEmpty(throwable.getMessage()) ? throwable.getMessage() : "An Unknown error has occurred. Please try again later.")
                                .setPrimaryAction(new OpenItemActionButton("Ok", (HVFragment, view) -> {
                                    HVFragment.dismiss();
                                }))
                                .create()
                                .show();
                    }
                }
            }
        });

        mViewModel.onRequestRemoveAssetException().observe(this, event -> {
            // The server's error is not shown; the message names only the category.
            if (mRemoveAssetRequest != null) {
                mRemoveAssetRequest.dismiss();
            }
            if (event != null && !event.isHandled()) {
                if (!UIHelper.isFinishingOrNull(getActivity())) {
                    new OpenItemActionDialog.Builder(getActivity())
                            .setTitle("Exception")
                            .setMessage("Unable to Remove " + majorCategoryFriendlyName + ". Please try again")
                            .setPrimaryAction(new OpenItemActionButton("Ok", (HVFragment, view) -> {
                                HVFragment.dismiss();
                            }))
                            .create()
                            .show();
                }
            }
        });
    }

    private void showRemoveDialog(AssetContract asset){
        // Reasons are looked up for this category each time the dialog opens, and their display
        // texts fill the dropdown.
        deleteReasons = LookupItemRepository.LookUpAssetMajorDeleteReasons(majorCategory);
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_spinner_item,
                Stream.of(deleteReasons)
                .map(IDisplayItem::_display)
                .toArray(String[]::new));

        // One-element array, so the selection lambda can store a value that the Remove action
        // reads later.
        String[] selectedReason = new String[1];

        if (!UIHelper.isFinishingOrNull(getActivity())) {
            new OpenItemActionDialog.Builder(getActivity())
                    .setTitle("Remove " + majorCategoryFriendlyName)
                    .setMessage("Please select a reason for removing your "+ majorCategoryFriendlyName)
                    .setDrawable(R.drawable.dialog_delete)
                    .setPrimaryAction(new OpenItemActionButton("Remove", (HVFragment, view) -> {
                        // With nothing selected, a snackbar asks for a reason and the dialog stays
                        // open.
                        if(!StringHelper.isNullOrEmpty(selectedReason[0])) {
                            // Maps the chosen text back to its code; if two reasons share a
                            // display text, the first one's code is used.
                            String reason_code = Stream.of(deleteReasons)
                                    .filter(item -> item._display().equals(selectedReason[0]))
                                    .findFirst()
                                    .get()
                                    ._code();
                            if(!StringHelper.isNullOrEmpty(reason_code)){
                                // The progress dialog is dismissed later by the list observer on
                                // success or by the remove-error observer on failure.
                                mRemoveAssetRequest.show();
                                mViewModel.requestRemoveRegisteredAsset(asset, reason_code);
                                HVFragment.dismiss();
                            }
                            else{
                                Integer length = 0;
                                SnackBarHelper.showExceptionSnackBar(_view, "Please select a valid reason", length);
                            }
                        }
                        else{
                            Integer length = 0;
                            SnackBarHelper.showExceptionSnackBar(_view, "Please select a reason for removing your "+ majorCategoryFriendlyName, length);
                        }
                    }))
                    .setSecondaryAction(new OpenItemActionButton("Cancel", ((HVFragment, view) -> {
                        HVFragment.dismiss();
                    })))
                    .setAutoCompleteTextViewAdapterAndListener(arrayAdapter1,
                            ((parent, view, position, id) -> {
                                // Stores the display text rather than the code, then hides the
                                // soft keyboard.
                                selectedReason[0] = parent.getItemAtPosition(position).toString();
                                hideKeyboard(requireActivity());
                            }))
                    .create()
                    .show();
        }
    }

    /* This releases the current fragment from view. It is in response to an event attached to a button.
     */
    void onCancel() {
        this.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views are found here and kept in fields, so observers and helpers can use them only
        // after this has run.
        _view = inflater.inflate(R.layout.setting_asset_fragment, container, false);


        tvPageHeading = _view.findViewById(R.id.tvPageHeading);
        if(tvPageHeading != null){
            tvPageHeading.setText(majorCategoryFriendlyName+"s");
        }

        l_Request_Exception = _view.findViewById(R.id.lRequestException);
        // Initial state before the first list event: the error layout is hidden, the empty state
        // shown and the list hidden.
        l_Request_Exception.setVisibility(View.GONE);
        l_No_Assets = _view.findViewById(R.id.lNoAssets);
        l_No_Assets.setVisibility(View.VISIBLE);
        btnRetry = _view.findViewById(R.id.btnRetry);
        btnRetry.setOnClickListener(view -> onRetry());
        floating_action_button = _view.findViewById(R.id.floating_action_button);
        floating_action_button.setOnClickListener(view -> showAddAsset());
        btnCancel = _view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(view -> onCancel());

        lRefreshAssets = _view.findViewById(R.id.swipe_refresh_container);
        mAssetRecycler = _view.findViewById(R.id.recycler_assets);
        mAssetRecycler.setVisibility(View.GONE);
        lContainer = _view.findViewById(R.id.fragment_registered_assets);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mAssetRecycler.setLayoutManager(mLayoutManager);
        mAssetRecycler.addItemDecoration(new VerticalSpacingDecorator(16));

        // The progress dialogs exist only from here on; the observers null-check them for events
        // that arrive earlier.
        mAddAssetRequest = new ProgressDialog(getActivity());
        mAddAssetRequest.setTitle("Adding "+ majorCategoryFriendlyName);
        mAddAssetRequest.setMessage("Adding "+ majorCategoryFriendlyName+" to Contact. Please Wait...");

        mRemoveAssetRequest = new ProgressDialog(getActivity());
        mRemoveAssetRequest.setTitle("De-registering "+ majorCategoryFriendlyName);
        mRemoveAssetRequest.setMessage("Removing "+ majorCategoryFriendlyName+". Please wait...");

        // The spinner is stopped by the list observer when the refreshed list arrives.
        lRefreshAssets.setOnRefreshListener(() -> mViewModel.requestRegisteredAssets());

        return _view;
    }

    /**
     * Handles the barcode scan result and submits the scanned asset together with its image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK) {
            // parseActivityResult returns null for results that did not come from the scanner, so
            // those are ignored.
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult != null) {
                // The scanned contents become the license string that requestAddRegisteredAsset
                // checks before sending.
                String v = scanResult.getContents();
                String sBase64 = ImageHelper.convertToBase64(scanResult.getBarcodeImagePath(), 480.0F);
                onAddAssetRequest(v, sBase64);
            }
        }
    }

    /**
     * Opens the details fragment with no asset; both of its callbacks reload the list.
     */
    private void showAddAsset () {
        if (getChildFragmentManager() != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            AssetSettingsDetailsFragment mDetailFragment = new AssetSettingsDetailsFragment(null, majorCategory, new AssetSettingsDetailsFragment.OnAssetDetailFragmentListener() {
                @Override
                public void onAssetRemoved() {
                    mViewModel.requestRegisteredAssets();
                }

                @Override
                public void onAssetAdded() {
                    mViewModel.requestRegisteredAssets();
                }
            });

            mDetailFragment.show(transaction, "Assets");
        }
        else {
            Crashlytics.getInstance().recordException(new Exception("Asset Settings Fragment: Fragment Manager nullPointerException"));
        }
    }

    /**
     * The dialog shown here is closed by the list observer after a successful add or by the
     * general-error observer on failure.
     */
    private void onAddAssetRequest(String sLicenseString, String sCapturedImage) {
        //Shows the user the progress dialog.
        mAddAssetRequest.show();
        //Sends the captured data to the server.
        mViewModel.requestAddRegisteredAsset(sLicenseString, sCapturedImage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the list, including on return from the scanner or another screen.
        if(mViewModel != null) mViewModel.requestRegisteredAssets();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static, so it needs only an activity; it is called after a removal reason is picked.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
