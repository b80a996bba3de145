package com.galvanix.openitemsdk.helpers.communication;

/**
 * Where a work item was captured (WorkItem.location); nothing on the device fills it yet.
 */
public class LocationContract {
}
