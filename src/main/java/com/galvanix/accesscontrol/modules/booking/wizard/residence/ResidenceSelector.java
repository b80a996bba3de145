/*
 * Booking-wizard step that lists the customers linked to the account and lets the user choose one.
 * The list comes from the JSON array AppData.getLinkedToCustomers: each entry becomes a
 * CustomerContract and is handed to BookingsResidenceAdapter. Tapping a row stores that customer's
 * ID in the shared view model and advances the wizard. Failures are recorded to Crashlytics rather
 * than thrown.
 */
package com.galvanix.accesscontrol.modules.booking.wizard.residence;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.FragmentResidenceSelectorBinding;
import com.galvanix.accesscontrol.modules.booking.wizard.BookingWizardViewModel;
import com.galvanix.accesscontrol.modules.booking.wizard.ISelector;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResidenceSelector extends Fragment implements ISelector<CustomerContract> {

    public static final Parcelable.Creator<ResidenceSelector> CREATOR = new Parcelable.Creator<ResidenceSelector>() {
        @Override
        public ResidenceSelector createFromParcel(Parcel in) {
            return new ResidenceSelector();
        }

        @Override
        public ResidenceSelector[] newArray(int size) {
            return new ResidenceSelector[size];
        }
    };

    private FragmentResidenceSelectorBinding binding;
    private BookingWizardViewModel mViewModel;

    private ArrayList<CustomerContract> residenceList = new ArrayList<>();
    private BookingsResidenceAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If this fails, mViewModel stays null; setResidence then throws, and that exception
            // is caught and recorded.
            mViewModel = new ViewModelProvider(requireActivity()).get(BookingWizardViewModel.class);
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        try {
            binding = FragmentResidenceSelectorBinding.inflate(inflater, container, false);
            recyclerView = binding.recyclerViewResidence;
            // Because this list is empty, the adapter makes its own list, so bind has to add each
            // residence to both lists.
            residenceList = new ArrayList<>();
            // The method reference makes setResidence the adapter's click listener.
            adapter = new BookingsResidenceAdapter(residenceList, this::setResidence);
            recyclerView.setAdapter(adapter);
            // bind runs after setAdapter because it calls adapter.addResidence. It also runs
            // before the view is returned, so every item is in place before the first layout.
            bind();
            return binding.getRoot();
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
        // Reached only when inflation or setup throws, leaving the fragment with no view.
        return null;
    }

    private void bind() {
        try {
            if (null == binding) {
                return;
            }
            // A fresh list on each bind keeps a recreated view from showing duplicates.
            residenceList = new ArrayList<>();
            JSONArray customerLinks = AppData.getInstance().getLinkedToCustomers();

            // One CustomerContract is built per JSON object. A malformed entry throws
            // JSONException, which ends the loop; entries added before it stay in the list.
            for (int i = 0; i < customerLinks.length(); i++) {
                JSONObject customerLinkJson = customerLinks.getJSONObject(i);
                CustomerContract linkedCustomer = new CustomerContract(customerLinkJson);
                residenceList.add(linkedCustomer);
                adapter.addResidence(linkedCustomer);
            }
        } catch (JSONException e) {
            Crashlytics.getInstance().recordException(e);
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    private void setResidence(@NonNull CustomerContract residence) {
        // Checked despite the @NonNull annotation, so a null item from the adapter is ignored.
        if (null == residence) {
            return;
        }

        try {
            // Only the customer's ID goes to the view model, not the whole contract.
            mViewModel.setResidence(residence.realmGet$CustomerID());
            mViewModel.next();
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public Fragment getFragment() {
        // Returns a new instance, not this.
        return new ResidenceSelector();
    }

    @Override
    public String getID() {
        return "ResidenceSelector";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {

    }
}
