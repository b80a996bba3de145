/*
 * Holds a single identifier string, defaulting to empty, with no accessors.
 */
package com.garbezo.rosetta.lib.decoders.mozdl;

public class MOZDLCardInfo {

    private String mIDNo = "";

    public MOZDLCardInfo() {
    }

}
