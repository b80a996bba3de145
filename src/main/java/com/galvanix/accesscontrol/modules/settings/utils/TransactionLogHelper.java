package com.galvanix.accesscontrol.modules.settings.utils;

import com.galvanix.openitemsdk.helpers.communication.TransactionContract;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One transaction log entry as a CSV row: ClientKey, UUID, Path, Logged, State, Message, Title
 * (the name of the file the entry is about).
 */
public final class TransactionLogHelper {
    private TransactionLogHelper() {
    }

    public static String[] toCSV(TransactionContract contract) {
        // Read once, for the Path column and for Title, its last segment: "/a/b/log.txt" gives
        // "log.txt".
        String path = contract.realmGet$path();
        // Column order follows the class comment; a null Logged date and a null or empty path give
        // empty cells.
        return new String[]{
                contract.realmGet$clientKey(),
                contract.realmGet$uuid(),
                path,
                contract.realmGet$logged() == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(contract.realmGet$logged()),
                contract.realmGet$state(),
                contract.realmGet$message(),
                path == null || path.isEmpty() ? "" : new File(path).getName()};
    }
}
