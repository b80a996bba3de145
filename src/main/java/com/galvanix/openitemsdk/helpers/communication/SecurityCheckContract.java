package com.galvanix.openitemsdk.helpers.communication;

import java.util.Date;

/**
 * A security check recorded by the server when a vehicle or person came in (a case's
 * EntranceSecurityCheck): the exit screens compare what is scanned on the way out with it.
 */
public class SecurityCheckContract {
    public int SecurityCheckID;
    public String GateCheckpointName;
    public Date CreationDate;
    public String PersonIdentifier;
    public String TAGBarcode;
    public int NumberOfPeople;
    public VisitorContract VisitorContract;
    /**
     * Any of these may be null when the entrance check did not capture that item.
     */
    public VehicleLicenseDisk VehicleLicenseDiskContract;
    public PhotoContract AssetPhotoContract;
    /** The weighbridge reading of the check, when it had one. */
    public WeighbridgeContract WeighbridgeContract;

    /** The vehicle licence disk scanned at the entrance. */
    public static class VehicleLicenseDisk {
        /**
         * The exit screens compare the registration scanned on the way out with this one.
         */
        public String RegNo;
    }
}
