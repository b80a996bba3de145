/*
 * Holds one access point's name, ID and key, unchanged after construction, as AccessPointHelper
 * parses them from a name|…|id-key entry; getAccessPoints uses the ID as the map key.
 */
package com.galvanix.openitemsdk.modules.nfc;

public class NFCAccessPoint
{
    private final String accessPointName;
    private final String accessPointID;
    private final String accessPointKey;

    public NFCAccessPoint(String accessPointName, String accessPointID, String accessPointKey)
    {
        this.accessPointName = accessPointName;
        this.accessPointID = accessPointID;
        this.accessPointKey = accessPointKey;
    }

    public String getAccessPointName()
    {
        return accessPointName;
    }

    public String getAccessPointID()
    {
        return accessPointID;
    }

    public String getAccessPointKey()
    {
        return accessPointKey;
    }
}
