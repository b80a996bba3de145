package com.galvanix.openitemsdk.helpers.sadl;

import java.util.Date;

/** One vehicle class on a driving licence. */
public class SADLVehicleLicenses {
    public String Code;
    /**
     * This restriction applies to this vehicle class only.
     */
    public String Restriction;
    public Date FirstIssueDate;
}
