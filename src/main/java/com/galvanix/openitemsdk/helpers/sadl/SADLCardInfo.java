package com.galvanix.openitemsdk.helpers.sadl;

import java.util.Date;

/**
 * A decoded SA driving licence, whichever decoder read it (the members of Rosetta's
 * com.garbezo.rosetta.lib.decoders.sadl.SADLCardInfo, which RosettaSADLCard and EXIDSADLCard hand on).
 */
public interface SADLCardInfo {
    String LastName();

    String Initials();

    String SADCCountry();

    String IssuedPlace();

    String LicenceNo();

    String IDNo();

    String IDType();

    String Gender();

    String Restrictions();

    String LicenceIssueNo();

    Date BirthDate();

    Date ValidDateFrom();

    Date ValidDateTo();

    String LicenceType();

    String LicenceState();

    String Endorsement();

    /**
     * One entry per vehicle class: its code, restriction and first issue date.
     */
    SADLVehicleLicenses[] vehicleLicenses();

    /**
     * The professional driving permit: its categories and expiry date.
     */
    SADLPermit Permit();

    /** The photo on the card, or null when the decoder gives none. */
    byte[] FacialImage();
}
