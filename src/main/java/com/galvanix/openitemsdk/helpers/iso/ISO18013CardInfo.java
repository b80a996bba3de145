/*
 * Common read-only view of a decoded ISO 18013 driving licence, so callers can read names, dates,
 * numbers and restrictions whichever decoding library produced the card.
 */
package com.galvanix.openitemsdk.helpers.iso;

import java.util.Date;
import java.util.List;

public interface ISO18013CardInfo {
    String getSurname();
    String getInitials();
    String getFullName();
    String getFirstName();
    String getState();
    Date getExpiryDate();
    Date getIssueDate();
    Date getDOB();
    String getIssuingAuthority();
    String getLicenseNo();
    List<ISO18013Restriction> getRestrictions();
    String getDocumentNo();
    String getGender();

    boolean isValid();
}
