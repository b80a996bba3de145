package com.galvanix.openitemsdk.helpers;

import android.util.Patterns;

public class EmailHelper {
    // Spaces typed around or inside an address are dropped, and it is kept in lower case.
    public static String sanitizeEmail(String email) {
        return email == null ? "" : email.replaceAll("\\s+", "").toLowerCase(java.util.Locale.ROOT);
    }

    public static boolean validateEmail(String email) {
        // Null is never an address, and matches() needs the whole text to fit, so spaces around it
        // fail.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
