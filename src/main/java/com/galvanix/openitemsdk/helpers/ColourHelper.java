/*
 * Turns lookup-asset colour descriptions into Android colour ints, returning -1 whenever no valid
 * #RRGGBB value can be produced.
 */
package com.galvanix.openitemsdk.helpers;

import android.graphics.Color;

import com.annimon.stream.Stream;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ColourHelper {
    /**
     * Takes the first matching description and defaults to white; a missing # is added, so ff0000
     * becomes #ff0000 and parses to red.
     */
    public static int getLookupColour(String lookupAssetMajor, String lookupAssetMinor) {
        String colour = Stream.of(LookupItemRepository.LookUpAssetMajorColour(lookupAssetMajor, lookupAssetMinor))
                .map(IDisplayItem::_description)
                .findFirst()
                .orElse("#FFFFFF");

        if (!StringHelper.isNullOrEmpty(colour)) {
            if (!colour.contains("#")) {
                colour = "#" + colour;
            }
            return convertHexToColor(colour.trim());
        }

        // -1 is also the int value of opaque white (0xFFFFFFFF).
        return -1;
    }

    public static int convertHexToColor(String colour) {
        try {
            // Only seven-character strings are parsed, so #RGB and #AARRGGBB forms return -1.
            if (colour != null && colour.length() == 7) {
                return Color.parseColor(colour);
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        return -1;
    }
}
