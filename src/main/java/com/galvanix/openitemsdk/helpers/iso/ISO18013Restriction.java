package com.galvanix.openitemsdk.helpers.iso;

/** One driving category or restriction of an ISO 18013 card, whichever decoder read it. */
public interface ISO18013Restriction {
}
