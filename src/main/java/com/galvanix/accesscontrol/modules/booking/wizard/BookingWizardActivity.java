/*
 * Hosts the booking wizard. It unpacks the BookingWizard from its launch intent and turns the
 * selectors into view-model pages in the fixed order symptom, date, residence, contact. Each
 * page's fragment is shown in a ViewPager2 with user input disabled, so page changes come from the
 * view model. onNavigate events move the pager to currentPageIdx, and onComplete returns the
 * edited booking with RESULT_OK. onCancel or the back button ends the activity with
 * RESULT_CANCELED.
 */
package com.galvanix.accesscontrol.modules.booking.wizard;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galvanix.accesscontrol.databinding.BookingWizardActivityBinding;
import com.galvanix.accesscontrol.modules.booking.lib.Booking;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.List;

public class BookingWizardActivity extends FragmentActivity {

    private BookingWizardActivityBinding binding;
    private BookingWizardViewModel model;
    private FragmentStateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = BookingWizardActivityBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        // Pages are added to the view model here only while it holds none, since a ViewModel
        // outlives rotation and keeps the pages across re-creation.
        model = new ViewModelProvider(this).get(BookingWizardViewModel.class);
        BookingWizard wizard;
        Booking booking = null;
        Intent intent = getIntent();
        if (intent != null) {
            wizard = intent.getParcelableExtra("EXTRA_BOOKING_WIZARD_BUILDER");
            if (wizard != null) booking = wizard.getBooking();

            if (wizard != null) {
                // A new adapter is built on every creation and filled from the model's page list,
                // so after rotation the pager rebuilds its fragments from the retained selectors.
                final BookingWizardPagerAdapter pagerAdapter = new BookingWizardPagerAdapter(
                        this);

                boolean addPages = model.getPages().isEmpty();
                if (addPages && wizard.getSymptomSelector() != null) {
                    model.addPage(wizard.getSymptomSelector());
                }
                if (addPages && wizard.getDateSelector() != null) {
                    model.addPage(wizard.getDateSelector());
                }
                if (addPages && wizard.getResidenceSelector() != null) {
                    model.addPage(wizard.getResidenceSelector());
                }
                if (addPages && wizard.getContactSelector() != null) {
                    model.addPage(wizard.getContactSelector());
                }
                adapter = pagerAdapter.addSelector(model.getPages());
            }
            // init runs on every creation and posts a navigation event for currentPageIdx, so
            // after rotation the pager returns to the page the model last reached. When the intent
            // carries no wizard, a null booking is stored.
            model.init(booking);
        }
        // steps lets next() detect the last page: with three pages, steps is 3, and next() at
        // index 2 completes instead of navigating.
        model.steps = adapter.getItemCount();

        model.onNavigate.observe(this,
                navigationEventEvent -> {
                    if (navigationEventEvent == null) return;
                    if (navigationEventEvent.isHandled()) return;
                    if (adapter != null && model != null) {
                        // The page change is posted to the pager's queue, so it runs after this
                        // method has attached the adapter further down.
                        binding.pager.post(() -> binding.pager.setCurrentItem(model.currentPageIdx,
                            true));
                    }
                });

        model.onComplete.observe(this, event -> {
            if (event != null && !event.isHandled()) {
                Intent result = new Intent();
                Bundle bundle = new Bundle();
                // The result is the view model's booking instance, holding whatever the pages set
                // on it; BookingWizardContract reads it under this same key.
                bundle.putParcelable("EXTRA_BOOKING_WIZARD_RESULT", model.getBooking());
                result.putExtras(bundle);
                setResult(RESULT_OK, result);
                finish();
            }
        });

        model.onCancel.observe(this, event -> {
            setResult(RESULT_CANCELED);
            finish();
        });

        binding.pager.setAdapter(adapter);
        binding.pager.setUserInputEnabled(false);

        binding.btnBack.setOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    /**
     * Maps pager positions directly to the selector list, so position n shows the fragment of the
     * n-th page. createFragment asks the selector each time the pager needs a new fragment.
     */
    private class BookingWizardPagerAdapter extends FragmentStateAdapter {

        private final List<ISelector> mSelector = new ArrayList<>();

        public BookingWizardPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public BookingWizardPagerAdapter addSelector(ISelector selector) {
            mSelector.add(selector);
            return this;
        }

        public BookingWizardPagerAdapter addSelector(List<ISelector> selectors) {
            mSelector.addAll(selectors);
            return this;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return mSelector.get(position).getFragment();
        }

        @Override
        public int getItemCount() {
            return mSelector.size();
        }
    }
}
