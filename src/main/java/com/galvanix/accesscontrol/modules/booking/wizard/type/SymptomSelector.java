/*
 * Builds the symptom list once in onCreate from the client's settings and shares the wizard's view
 * model with the activity. It writes the chosen symptom into that view model before asking it for
 * the next step. The list shows the labels in the same order as that list, so a tapped position
 * indexes straight into it. As a Parcelable it carries no state: the creator and getFragment each
 * return a fresh instance, so only the ID ties a parcelled selector to its step.
 */
package com.galvanix.accesscontrol.modules.booking.wizard.type;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.BookingConfig;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.IBookingSymptom;
import com.galvanix.accesscontrol.modules.booking.wizard.BookingWizardViewModel;
import com.galvanix.accesscontrol.modules.booking.wizard.ISelector;
import com.galvanix.accesscontrol.modules.booking.wizard.NavigationEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Wizard step for the booking type: lists the symptoms the client offers and sets the chosen one.
 * With one or none on offer there is nothing to choose, so the step sets that one (or keeps the
 * booking's type) and moves on when the wizard reaches it.
 */
public class SymptomSelector extends Fragment implements ISelector<String> {

    public static final Parcelable.Creator<SymptomSelector> CREATOR = new Parcelable.Creator<SymptomSelector>() {
        @Override
        public SymptomSelector createFromParcel(Parcel in) {
            return new SymptomSelector();
        }

        @Override
        public SymptomSelector[] newArray(int size) {
            return new SymptomSelector[size];
        }
    };

    private BookingWizardViewModel mViewModel;
    private List<IBookingSymptom> mSymptoms;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so every wizard step reads and writes the same booking state.
        mViewModel = new ViewModelProvider(requireActivity()).get(BookingWizardViewModel.class);
        mSymptoms = new BookingConfig(AppData.getInstance()).getSymptoms();

        // Only this step's own event is taken, so the events of later steps reach them.
        mViewModel.onNavigate.observe(this, event -> {
            if (event == null || event.isHandled() || event.peek() == null) return;
            // The tag is compared to getID without regard to case.
            if (!getID().equalsIgnoreCase(event.peek().getTag())) return;
            NavigationEvent current = event.getEvent();
            // Steps over itself only when there is no real choice. With exactly one symptom it
            // sets that symptom, and with none it leaves the booking's type as it is; either way
            // the wizard moves on. With two or more symptoms the event is taken and the list waits
            // for a tap.
            if (current != null && mSymptoms.size() <= 1) {
                if (mSymptoms.size() == 1) mViewModel.setSymptom(mSymptoms.get(0).getSymptom());
                mViewModel.next();
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.booking_fragment_symptom_selector, container, false);
        List<String> labels = new ArrayList<>();
        for (IBookingSymptom symptom : mSymptoms) labels.add(symptom.getLabel(requireContext()));

        ListView list = view.findViewById(R.id.symptoms);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, labels));
        // A tap at position 2 sets the symptom of mSymptoms.get(2), the third type offered, and
        // advances at once.
        list.setOnItemClickListener((parent, v, position, id) -> {
            mViewModel.setSymptom(mSymptoms.get(position).getSymptom());
            mViewModel.next();
        });
        return view;
    }

    @Override
    public Fragment getFragment() {
        return new SymptomSelector();
    }

    @Override
    public String getID() {
        return "SymptomSelector";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
    }
}
