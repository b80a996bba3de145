/*
 * Shows the home screen's grid of list item categories, using the categories already in Realm when
 * there are any and otherwise fetching them from the server before drawing the grid. loadContacts
 * runs once from onCreateView, and refreshData runs on each swipe-to-refresh. Both chain the
 * category fetch into fetches of additional categories, items, details and gallery photos, each
 * started from the previous one's completion callback. initializeUI sets up the search box and
 * grid taps, which either switch a MainActivity tab by category code or open a detail or map
 * screen. The fragment passes itself to the RealmHelper loaders as their IAsyncActivity.
 */
package com.galvanix.accesscontrol;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.RegistrationActivityWithListItemsBinding;
import com.galvanix.accesscontrol.homeListItems.CategoryAdapter;
import com.galvanix.accesscontrol.homeListItems.CategoryDetailView;
import com.galvanix.accesscontrol.homeListItems.MapActivity;
import com.galvanix.accesscontrol.modules.remote.RemoteModule;
import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.communication.ListItemCategory;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

public class HomeFragment extends Fragment implements IAsyncActivity {

    /**
     * Set in onCreateView before any loading starts; initializeUI reads its views inside a try
     * block, so a failure there is recorded instead of thrown.
     */
    private RegistrationActivityWithListItemsBinding binding;

    private final String TAG = "HomeFragment";

    /**
     * Shared by the loaders and the grid click listener. The listener indexes it by grid position,
     * so it must be the same list handed to CategoryAdapter; each fetch reassigns it and then
     * rebuilds the adapter through initializeUI.
     */
    private List<ListItemCategory> categories;

    @SuppressLint("CheckResult")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before loadContacts because that method can call initializeUI straight away,
        // and initializeUI reads views from the binding.
        binding = RegistrationActivityWithListItemsBinding.inflate(inflater, container, false);
        loadContacts();
        return binding.getRoot();
    }

    /**
     * When the stored lookup returns a non-empty list, the grid is drawn from it with no network
     * call; otherwise the fetch chain runs with an empty string as the mode argument, where
     * refreshData passes "clean". The swipe listener is attached on both paths.
     */
    private void loadContacts() {
        categories = RealmHelper.findListItemCategories();
        if (categories == null || categories.isEmpty()) {
            Realm realm = Realm.getDefaultInstance();
            try {
                // Each later stage starts only inside the previous stage's callback, so they run
                // in order: categories, additional categories, items, details, then photos. The
                // grid is drawn as soon as categories arrive, without waiting for the rest.
                RealmHelper.loadListItemCategoriesFromLastEditDate(realm, this, "", () -> {
                    Log.d(TAG, "ListItemCategories fetched.");

                    categories = RealmHelper.findListItemCategories();
                    initializeUI();

                    // When the fetch yields no categories, the remaining stages are skipped and
                    // the grid is still shown, with nothing in it.
                    if (categories != null && !categories.isEmpty()) {
                        // Load all other required list item components
                        RealmHelper.loadAdditionalListItemCategoriesFromLastEditDate(realm, this, "", () -> {
                            RealmHelper.loadListItemsFromLastEditDate(realm, this, "", () -> {
                                RealmHelper.loadListItemDetailsFromLastEditDate(realm, this, "", () -> {
                                    RealmHelper.loadPhotoGalleryPhotosFromLastEditDate(realm, this, "", () -> {
                                        Log.d(TAG, "All List Item Components fetched.");
                                    });
                                });
                            });
                        });
                    }
                });
            } catch (Exception e) {
                // If starting the fetch throws, the exception is reported and the grid is drawn
                // from whatever categories holds at that point.
                Crashlytics.getInstance().recordException(e);
                initializeUI(); // Render it anyway
            }
        } else initializeUI();

        initSwipeRefreshLayout();
    }

    private void initSwipeRefreshLayout() {
        // No listener is attached when the binding or its refresh layout is null.
        if (binding != null && binding.swipeRefreshLayout != null) {
            binding.swipeRefreshLayout.setOnRefreshListener(() -> {
                refreshData();
                // setRefreshing(false) runs as soon as refreshData returns, which can be before
                // its asynchronous loads finish.
                binding.swipeRefreshLayout.setRefreshing(false);
            });
        }
    }

    /**
     * Runs the same chain as loadContacts but ignores any stored categories and passes "clean" to
     * every loader; if starting it fails, the error goes to Logger and the grid is still drawn.
     */
    private void refreshData() {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmHelper.loadListItemCategoriesFromLastEditDate(realm, this, "clean", () -> {
                Log.d(TAG, "ListItemCategories fetched.");

                categories = RealmHelper.findListItemCategories();
                initializeUI();

                if (categories != null && !categories.isEmpty()) {
                    // Load all other required list item components
                    RealmHelper.loadAdditionalListItemCategoriesFromLastEditDate(realm, this, "clean", () -> {
                        RealmHelper.loadListItemsFromLastEditDate(realm, this, "clean", () -> {
                            RealmHelper.loadListItemDetailsFromLastEditDate(realm, this, "clean", () -> {
                                RealmHelper.loadPhotoGalleryPhotosFromLastEditDate(realm, this, "clean", () -> {
                                    Log.d(TAG, "All List Item Components refreshed");
                                });
                            });
                        });
                    });
                }
            });
        } catch (Exception e) {
            Logger.e(TAG, "loadListItemCategoriesFromLastEditDate",e,true);
            initializeUI();
        }
    }

    /**
     * Called after each category fetch and on failure, so every call sets the listeners again and
     * builds a new CategoryAdapter from the current categories. Any exception is recorded rather
     * than thrown.
     */
    private void initializeUI() {
        try {

            // Setup Search UI
            binding.searchView.setOnClickListener(v -> performSearch(""));

            // Create Category Adapter
            binding.gridView.setAdapter(new CategoryAdapter(getContext(), categories));
            binding.gridView.setVisibility(View.VISIBLE);

            // Open Category View
            binding.gridView.setOnItemClickListener((parent, view, position, id) -> {
                // Each tap starts a new animation on the tapped cell as press feedback, before any
                // navigation.
                Animation animation = getAnimation();
                view.startAnimation(animation);

                ListItemCategory listItemCategory = categories.get(position);

                // The cast expects the host to be MainActivity; each tab branch does nothing when
                // getActivity returns null, as it does once the fragment is detached.
                MainActivity activity = (MainActivity) getActivity();
                // Codes are compared with equals called on the constant, so a null code matches no
                // tab branch and falls through to the last two branches.
                if ("TabSettings".equals(listItemCategory.getCode())){
                    if (activity != null) activity.selectTab(getResources().getString(R.string.lblSettingsTitleText));
                } else if ("TabSOS".equals(listItemCategory.getCode())){
                    if (activity != null) activity.selectTab(getResources().getString(R.string.lblPanicButtonTitleText));
                } else if ("TabFavourites".equals(listItemCategory.getCode())){
                    if (activity != null) {
                        String appPackageName = OpenItemSDK.getContext().getPackageName();
                        String activityTab = getResources().getString(R.string.lblEditRegularTitleText);
                        // For one particular application package, the favourites code opens the
                        // visitors tab instead of the regular-edit tab.
                        if ("za.co.smartaccessstudentliving".equalsIgnoreCase(appPackageName)){
                            activityTab = getResources().getString(R.string.visitors);
                        }
                        activity.selectTab(activityTab);
                    }
                } else if ("SupportTickets".equals(listItemCategory.getCode()) || "TabSupportTickets".equals(listItemCategory.getCode())){
                    if (activity != null) activity.selectTab(getResources().getString(R.string.lblSupportTickets));
                } else if ("TabInformation".equals(listItemCategory.getCode())){
                    if (activity != null) activity.selectTab(AppData.getInstance().getMobileAppInformationLinkTabName());
                } else if ("TabAdditionalInformation".equals(listItemCategory.getCode())){
                    if (activity != null) activity.selectTab(AppData.getInstance().getMobileAppAdditionalInformationLinkTabName());
                } else if ("TabRemotes".equals(listItemCategory.getCode())) {
                    // The remotes tab name comes from RemoteModule, which builds it from the
                    // fragment's context.
                    if (activity != null) activity.selectTab(RemoteModule.getInstance().getTag(requireContext()));
                } else if ("TabInbox".equals(listItemCategory.getCode())) {
                    if (activity != null) activity.selectTab(getResources().getString(R.string.lblInboxTitleText));
                } else if ("TabPreBook".equals(listItemCategory.getCode())) {
                    // After the tab codes, any non-null code other than "map" opens
                    // CategoryDetailView and "map" opens MapActivity. A null code opens nothing,
                    // so the tap only plays the animation.
                    if (activity != null) activity.selectTab(getResources().getString(R.string.bookings));
                } else if (listItemCategory.getCode() != null && !Objects.equals("map", listItemCategory.getCode())) {
                    // Open the Category
                    Intent intent = new Intent(getContext(), CategoryDetailView.class);
                    // The detail screen gets the title and GUID under the same extra keys that
                    // performSearch fills.
                    intent.putExtra("CATEGORY_TITLE", listItemCategory.getFullName()); // Pass the full name
                    intent.putExtra("CATEGORY_GUID", listItemCategory.getListItemCategoryGuid());
                    startActivity(intent);
                } else if (listItemCategory.getCode() != null && Objects.equals("map", listItemCategory.getCode())){
                    // Open Map
                    Intent intent = new Intent(getContext(), MapActivity.class);
                    startActivity(intent);
                }
            });

            // Hide app name
            binding.tvAppName.setVisibility(View.GONE);
            // Other cleanup and adjustment tasks
            binding.linRegistrationContainer.setVisibility(View.GONE);
            binding.btnActionBarCustomSignIn.setVisibility(View.GONE);
            binding.btnActionBarNext.setVisibility(View.GONE);

            // The cast expects the container's layout params to be MarginLayoutParams. setMargins
            // takes pixels, giving 12 px above and below, and setLayoutParams applies the change.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.linAppNameContainer.getLayoutParams();
            marginLayoutParams.setMargins(0, 12, 0, 12);
            binding.linAppNameContainer.setLayoutParams(marginLayoutParams);
        } catch (Exception e){
            Crashlytics.getInstance().recordException(e);
        }
    }

    @NonNull
    private static Animation getAnimation() {
        // Shrinks the view to 95% around its centre over 150 ms, then one reverse repeat grows it
        // back, so each tap takes 300 ms and ends at full size.
        Animation animation = new ScaleAnimation(
                1f, 0.95f, // Start and end values for the X axis scaling
                1f, 0.95f, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        animation.setDuration(150);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }

    /**
     * Reuses CategoryDetailView, with the literal GUID "search" and the search text as extras; the
     * search box always passes an empty string.
     */
    private void performSearch(String searchText) {
        Intent intent = new Intent(getContext(), CategoryDetailView.class);
        intent.putExtra("CATEGORY_TITLE", "Search"); // Set Search Title
        intent.putExtra("CATEGORY_GUID", "search"); // Set GUID to search
        intent.putExtra("CATEGORY_SEARCH_TEXT", searchText); // Set the search Text
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null when the fragment is not attached; the adapter
        // and the intents in this class are built from this value.
        return this.getActivity();
    }

    @Override
    public APIHelper getApi() {
        // This method and the other IAsyncActivity members below return null or false, or do
        // nothing, so this fragment supplies no API helper, content view or progress dialog.
        return null;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void setDialog(ProgressDialog progressDialog) {

    }

    @Override
    public ProgressDialog getDialog() {
        return null;
    }

    @Override
    public void updateDialogWithMessage(String message) {

    }

    @Override
    public boolean isFinishing() {
        return false;
    }

    @Override
    public WeakReference<View> getWeakContentView() {
        return null;
    }
}
