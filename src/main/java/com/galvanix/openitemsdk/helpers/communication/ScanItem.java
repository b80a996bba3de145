package com.galvanix.openitemsdk.helpers.communication;

import java.util.Date;

/**
 * One scan logged on a work item: what was scanned (type, code, data), by which action, the in and
 * out counts at that moment, where and when (ScanItemSerializer sends it to the server).
 */
public class ScanItem {
    public String ScanItemGuid;
    public String ScanItemCode;
    public String ScanItemAction;
    public String ScanItemData;
    public String ScanItemType;
    /**
     * These hold the counts as they stood at this scan. A later scan carries its own.
     */
    public int ScanInNumber;
    public int ScanOutNumber;
    public double Latitude;
    public double Longitude;
    public Date DateLogged;
}
