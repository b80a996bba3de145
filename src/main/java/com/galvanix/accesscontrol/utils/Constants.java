/*
 * Holds shared string keys: an app pre-book identifier, clock-in and clock-out values, vehicle and
 * pedestrian entry and exit values, tab identifiers prefixed with k, and a support-ticket key.
 * Other code compares against these literals, so changing a value changes every comparison that
 * uses it.
 */
package com.galvanix.accesscontrol.utils;

public class Constants {

    public static final String c_MobileAppPreBook = "MobileAppPreBook";

    public static final String c_ClockIn = "ClockIn";
    public static final String c_ClockOut = "ClockOut";

    /**
     * The four values combine a direction, enter or exit, with a kind, vehicle or pedestrian.
     */
    public static final String c_enter_vehicle = "enter_vehicle";
    public static final String c_exit_vehicle = "exit_vehicle";
    public static final String c_enter_pedestrian = "enter_pedestrian";
    public static final String c_exit_pedestrian = "exit_pedestrian";

    //TAB
    public static final String kTabPreBook = "TabPreBook";
    public static final String kTabFavourites = "TabFavourites";
    public static final String kTabRemotes = "TabRemotes";
    public static final String kTabSOS = "TabSOS";
    public static final String kTabInbox = "TabInbox";
    public static final String kTabSupportTickets = "TabSupportTickets";
    public static final String kTabAdditionalInformation = "TabAdditionalInformation";
    public static final String kTabInformation = "TabInformation";
    public static final String kTabSettings = "TabSettings";

    //TABS SUPPORT TICKET
    public static final String kSupportTickets = "SupportTickets";
}
