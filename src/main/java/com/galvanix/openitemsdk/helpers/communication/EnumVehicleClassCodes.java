package com.galvanix.openitemsdk.helpers.communication;

/**
 * Driving licence and vehicle classes of a South African licence card, from the lightest to the
 * heaviest; a higher class covers the lower ones (SADLHelper compares them by getIntValue).
 */
public enum EnumVehicleClassCodes {
    /**
     * The values must keep rising with the class, or SADLHelper's comparisons treat a lower class
     * as covering a higher one.
     */
    A1(1),
    A(2),
    B(3),
    C1(4),
    C(5),
    EB(6),
    EC1(7),
    EC(8);

    private final int intValue;

    EnumVehicleClassCodes(int intValue) {
        this.intValue = intValue;
    }

    public int getIntValue() {
        return intValue;
    }
}
