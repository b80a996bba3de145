/*
 * Adapts a Rosetta decoder's restriction to the app's ISO18013Restriction interface, so results
 * from both decoders share one type; the wrapped object is fixed at construction.
 */
package com.galvanix.openitemsdk.helpers.iso.wyobiid;

import com.galvanix.openitemsdk.helpers.iso.ISO18013Restriction;

/** A restriction read by Rosetta. */
public class GarbezoIDISO18013Restriction implements ISO18013Restriction {
    private final com.garbezo.rosetta.lib.decoders.iso.ISO18013Restriction mRestriction;

    public GarbezoIDISO18013Restriction(com.garbezo.rosetta.lib.decoders.iso.ISO18013Restriction restriction) {
        mRestriction = restriction;
    }
}
