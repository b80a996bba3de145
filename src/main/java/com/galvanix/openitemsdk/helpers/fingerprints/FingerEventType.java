/*
 * Names the events delivered to a fingerprint listener, each carrying an integer code; swigValue()
 * returns the code, and swigToEnum maps a code back or throws IllegalArgumentException when no
 * constant has it.
 */
package com.galvanix.openitemsdk.helpers.fingerprints;

public enum FingerEventType {
    NO_FINGER(0),
    FINGER_SCANNED(1),
    FINGER_MATCHED(2),
    FINGER_VALIDATED(3),
    INVALID_FINGER(4),
    FINGER_PROCESSING(5),
    FINGER_ENROLLING(6),
    FINGER_ENROLLED(7);
    
    private final int swigValue;

    public final int swigValue() {
        return this.swigValue;
    }

    /**
     * The codes run 0 to 7 in declaration order, so any valid code hits the array fast path; for
     * example, 3 indexes FINGER_VALIDATED directly, while 8 or -1 fails both lookups and throws.
     */
    public static FingerEventType swigToEnum(int swigValue) {
        FingerEventType[] swigValues = FingerEventType.class.getEnumConstants();
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
        }
        for (FingerEventType swigEnum : swigValues) {
            if (swigEnum.swigValue == swigValue) {
                return swigEnum;
            }
        }
        throw new IllegalArgumentException("No enum " + FingerEventType.class + " with value " + swigValue);
    }

    /**
     * Holds the next automatic code outside the enum because an enum constructor cannot read the
     * enum's own non-constant static fields; each constructor sets it to one past its own value.
     */
    private static class SwigNext {
        private static int next;

        private SwigNext() {
        }
    }

    FingerEventType() {
        this.swigValue = SwigNext.next;
        SwigNext.next++;
    }

    FingerEventType(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

    FingerEventType(FingerEventType swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }
}
