package com.galvanix.accesscontrol.modules.booking;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.CollectionsDeliveriesSymptom;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.ContractorSymptom;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.EmailSymptom;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.GolfSymptom;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.IBookingSymptom;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.ImportSymptom;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.PedestrianSymptom;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.VehiclesSymptom;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.VisitorSymptom;

import java.util.ArrayList;
import java.util.List;

/**
 * What the client's settings allow when a booking channel is opened: the booking types (symptoms)
 * that register for this client.
 */
public class BookingConfig {
    private final List<IBookingSymptom> mSymptoms = new ArrayList<>();

    public BookingConfig(AppData appData) {
        // The array order is the order of the kept types. A type is kept only when its register
        // accepts the client's settings.
        IBookingSymptom[] symptoms = {new VisitorSymptom(), new PedestrianSymptom(), new ContractorSymptom(),
                new VehiclesSymptom(), new GolfSymptom(), new EmailSymptom(), new ImportSymptom(),
                new CollectionsDeliveriesSymptom()};
        for (IBookingSymptom symptom : symptoms) {
            if (symptom.register(appData)) {
                mSymptoms.add(symptom);
            }
        }
    }

    public List<IBookingSymptom> getSymptoms() {
        return mSymptoms;
    }

    /**
     * The user picks a booking type only when the client offers more than one.
     */
    public boolean shouldPromptSymptomPicker() {
        // With zero or one type there is no picker.
        return mSymptoms.size() > 1;
    }
}
