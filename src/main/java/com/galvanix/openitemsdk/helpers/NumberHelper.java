package com.galvanix.openitemsdk.helpers;

import java.util.Locale;

public class NumberHelper {
    // Accepts a decimal comma as typed on some keyboards; anything unreadable is 0.
    public static double parseDouble(String value) {
        try {
            // Null throws inside the try and gives 0 too; "1,000" reads as 1.0.
            return Double.parseDouble(value.trim().replace(',', '.'));
        } catch (Exception e) {
            return 0;
        }
    }

    // Without trailing zeros: 12.50 gives "12.5", 3.0 gives "3".
    public static String parseDoubleAsString(double value) {
        if (value == Math.rint(value)) {
            return String.format(Locale.ROOT, "%d", (long) value);
        }
        // valueOf uses the shortest double text, so 0.1 prints "0.1".
        return java.math.BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
