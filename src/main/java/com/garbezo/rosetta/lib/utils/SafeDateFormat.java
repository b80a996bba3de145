package com.garbezo.rosetta.lib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A date format that may be shared between threads: each thread gets its own SimpleDateFormat. */
public class SafeDateFormat {
    private final ThreadLocal<SimpleDateFormat> mFormat;

    public SafeDateFormat(String pattern) {
        // SimpleDateFormat keeps parse state between calls. Locale.US keeps month and day names
        // fixed whatever the device language.
        mFormat = ThreadLocal.withInitial(() -> new SimpleDateFormat(pattern, Locale.US));
    }

    public Date parse(String text) throws ParseException {
        return mFormat.get().parse(text);
    }

    public String format(Date date) {
        return mFormat.get().format(date);
    }
}
