/*
 * Static debug helpers. The two-argument debug forwards to the three-argument form with no type,
 * which builds a bracketed tag prefix and an optional type prefix.
 */
package com.galvanix.openitemsdk.workitemlist;

import com.galvanix.openitemsdk.helpers.StringHelper;

public class WorkItemModule {

    private static final String TAG = "WorkItemModule";

    public static void debug(String tag, String type, String msg) {
        String prefix = "[" + tag + "]";
        String extra = StringHelper.isNullOrEmpty(type) ? "" : "[" + type + "]";

    }

    public static void debug(String tag, String msg) {
        debug(tag, null, msg);
    }

    public static void setLogLevel(String tag, int logLevel) {



    }
}
