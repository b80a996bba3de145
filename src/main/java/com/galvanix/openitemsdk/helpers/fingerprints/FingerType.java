/*
 * Lists fingers with integer codes: RIGHT_THUMB is 1, each constant without an argument takes the
 * next code, so RIGHT_INDEX is 2 through LEFT_LITTLE at 10, and UNKNOWN_FINGER is 255.
 */
package com.galvanix.openitemsdk.helpers.fingerprints;

public enum FingerType {
    RIGHT_THUMB(1),
    RIGHT_INDEX,
    RIGHT_MIDDLE,
    RIGHT_RING,
    RIGHT_LITTLE,
    LEFT_THUMB,
    LEFT_INDEX,
    LEFT_MIDDLE,
    LEFT_RING,
    LEFT_LITTLE,
    UNKNOWN_FINGER(255);
    
    private final int swigValue;

    public final int swigValue() {
        return this.swigValue;
    }

    /**
     * Every code except 255 sits one above its array index, so lookups always fall through to the
     * scan. For example, 1 first checks RIGHT_INDEX (code 2), then scans to RIGHT_THUMB, while 0
     * matches nothing and throws.
     */
    public static FingerType swigToEnum(int swigValue) {
        FingerType[] swigValues = FingerType.class.getEnumConstants();
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
        }
        for (FingerType swigEnum : swigValues) {
            if (swigEnum.swigValue == swigValue) {
                return swigEnum;
            }
        }
        throw new IllegalArgumentException("No enum " + FingerType.class + " with value " + swigValue);
    }

    private static class SwigNext {
        private static int next;

        private SwigNext() {
        }
    }

    /**
     * Takes SwigNext.next, which the previous constant left at its own code plus one.
     */
    FingerType() {
        this.swigValue = SwigNext.next;
        SwigNext.next++;
    }

    FingerType(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

    FingerType(FingerType swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }
}
