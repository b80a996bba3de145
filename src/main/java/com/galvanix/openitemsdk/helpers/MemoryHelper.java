package com.galvanix.openitemsdk.helpers;

import java.util.Locale;

/** The Java heap in use, for the logs and the work item's memory stamps. */
public class MemoryHelper {
    public static String getMemoryUsageString() {
        Runtime runtime = Runtime.getRuntime();
        long usedMB = (runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024);
        long maxMB = runtime.maxMemory() / (1024 * 1024);
        // Free is measured against the maximum heap, not the heap allocated so far.
        return String.format(Locale.ROOT, "used %d MB of %d MB (free %d MB)", usedMB, maxMB, maxMB - usedMB);
    }
}
