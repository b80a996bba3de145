package com.galvanix.openitemsdk.helpers.breathalyser;

/**
 * The feedback a breathalyser gives: connected or not, ready to blow, waiting, blowing, breath
 * detected, an error, or a result.
 */
public enum BreathalyserEventType {
    ONLINE,
    OFFLINE,
    BLOW,
    WAIT,
    BLOWING,
    BREATH,
    ERROR,
    RESULT
}
