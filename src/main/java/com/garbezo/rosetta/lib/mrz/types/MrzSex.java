/*
 * Maps the MRZ sex character to a value, and back through the mrz field. Any character other than
 * M or F, including '<', reads as Unspecified.
 */
package com.garbezo.rosetta.lib.mrz.types;

public enum MrzSex {
    Male('M'), Female('F'), Unspecified('<');

    /** The character the MRZ uses. */
    public final char mrz;

    MrzSex(char mrz) {
        this.mrz = mrz;
    }

    public static MrzSex fromMrz(char c) {
        switch (c) {
            case 'M':
                return Male;
            case 'F':
                return Female;
            default:
                return Unspecified;
        }
    }
}
