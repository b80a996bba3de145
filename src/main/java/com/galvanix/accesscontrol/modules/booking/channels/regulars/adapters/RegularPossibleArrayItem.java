package com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters;

import com.galvanix.accesscontrol.config.AppData;

/**
 * A person the server suggests as a regular (Contacts/PossibleFavorites), with the selection flag
 * of the picker.
 */
public class RegularPossibleArrayItem {

    public String VisitorName;
    public String PersonIdentifier;
    public boolean Selected;

    public String getPersonIdentifierWithPossibleMask() {
        return AppData.getInstance().getMaskedPersonIdentifier(PersonIdentifier);
    }

    /**
     * Name and identifier without spaces, joined, for the search filter.
     */
    public String toSearchString() {
        String visitorName = VisitorName == null ? "" : VisitorName;
        String personIdentifier = PersonIdentifier == null ? "" : PersonIdentifier;
        // Nulls count as empty. For example, name "A B" and identifier "12 34" give "AB1234".
        return visitorName.replace(" ", "") + personIdentifier.replace(" ", "");
    }
}
