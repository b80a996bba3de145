/*
 * Holds one visitor's details and optional schedule as shown in the regulars list, with helpers
 * for identifier masking and search matching. The adapter writes isSelected from the row checkbox,
 * and its filter reads toSearchString.
 */
package com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.lib.VisitorSchedule;

import java.util.Date;

public class VisitorArrayItem {

    public String VisitorGuid;
    public String VisitorName;
    public String ContactNumber;
    public String PersonIdentifier;
    public String VehicleMake;
    public String VehicleRegNo;
    public int TMTConfidence;
    public String NPRPhotoGuid;
    public String FacialTemplatePhotoGuid;
    public String NPRFacialTemplatePhotoGuid;
    public String Status;
    public String Gender;
    public Date CreationDate;
    public VisitorSchedule VisitorSchedule = null;

    public boolean isSelected;

    /**
     * Uses non-short-circuit OR across the seven day flags and reads VisitorSchedule directly, so
     * it needs a non-null schedule; the field starts as null.
     */
    public boolean isRepeating(){
        // Repeating if any weekday is set in the schedule
        return VisitorSchedule.Monday | VisitorSchedule.Tuesday | VisitorSchedule.Wednesday
                | VisitorSchedule.Thursday | VisitorSchedule.Friday | VisitorSchedule.Saturday
                | VisitorSchedule.Sunday;
    }

    public String getPersonIdentifierWithPossibleMask(){
        // AppData decides from the settings whether the personIdentifier is masked
        return AppData.getInstance().getMaskedPersonIdentifier(PersonIdentifier);
    }

    // Create a string which is used to match on the search filter
    public String toSearchString(){
        String visitorName = VisitorName;
        if(visitorName == null) {
            visitorName = "";
        }

        String contactNumber = ContactNumber;
        if(contactNumber == null)
        {
            contactNumber = "";
        }

        String personIdentifier = PersonIdentifier;
        if(personIdentifier == null)
        {
            personIdentifier = "";
        }

        // Null fields count as empty and spaces are removed, so name 'Ann Lee', contact '082 1'
        // and identifier 'X 9' give 'AnnLee0821X9'; the filter lowercases it afterwards.
        return visitorName.replace(" ", "")
                + contactNumber.replace(" ", "")
                + personIdentifier.replace(" ", "");
    }

}
