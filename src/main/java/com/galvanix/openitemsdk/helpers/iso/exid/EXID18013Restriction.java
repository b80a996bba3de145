/*
 * Wraps an ExID vehicle category so it can be passed around as an ISO18013Restriction; the
 * category is fixed at construction.
 */
package com.galvanix.openitemsdk.helpers.iso.exid;

import com.galvanix.openitemsdk.helpers.iso.ISO18013Restriction;

import za.co.dorretix.exidlicense.ISO18013;

/** A vehicle category read by ExID. */
public class EXID18013Restriction implements ISO18013Restriction {
    private final ISO18013.vehicleCategory mCategory;

    public EXID18013Restriction(ISO18013.vehicleCategory category) {
        mCategory = category;
    }
}
