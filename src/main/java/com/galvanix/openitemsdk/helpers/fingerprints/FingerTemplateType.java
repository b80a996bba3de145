/*
 * Lists fingerprint template formats with integer codes; each Sagem_ constant reuses the code of
 * the Morpho_ constant it is built from. swigToEnum maps a code back by first trying it as an
 * array index and then scanning all constants.
 */
package com.galvanix.openitemsdk.helpers.fingerprints;

public enum FingerTemplateType {
    Morpho_CFV(0),
    /**
     * Copies Morpho_CFV's code 0, which makes the two constants aliases for the same code.
     */
    Sagem_CFV(Morpho_CFV),
    Morpho_PkMat(1),
    Sagem_PKMAT(Morpho_PkMat),
    Morpho_PkCompV2(2),
    Sagem_PKCOMPV2(Morpho_PkCompV2),
    Morpho_PkLite(3),
    ANSI_378(10),
    ANSI_378_2009(11),
    ISO_19794_2(20),
    ISO_19794_2_CF_NS(21),
    ISO_19794_2_CF_CS(22),
    ISO_19794_2_2011(23),
    CLIPON_UNKNOWN(24),
    TLK1NC(25),
    NONE(255);
    
    private final int swigValue;

    public final int swigValue() {
        return this.swigValue;
    }

    /**
     * Codes and positions differ here: 1 indexes Sagem_CFV, whose code is 0, so the scan runs and
     * returns Morpho_PkMat, and 25 is beyond the sixteen constants, so the scan finds TLK1NC. For
     * a shared code, the scan returns the Morpho_ constant because it is declared first, and 0
     * always yields Morpho_CFV.
     */
    public static FingerTemplateType swigToEnum(int swigValue) {
        FingerTemplateType[] swigValues = FingerTemplateType.class.getEnumConstants();
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
        }
        for (FingerTemplateType swigEnum : swigValues) {
            if (swigEnum.swigValue == swigValue) {
                return swigEnum;
            }
        }
        throw new IllegalArgumentException("No enum " + FingerTemplateType.class + " with value " + swigValue);
    }

    private static class SwigNext {
        private static int next;

        private SwigNext() {
        }
    }

    FingerTemplateType() {
        this.swigValue = SwigNext.next;
        SwigNext.next++;
    }

    FingerTemplateType(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

    FingerTemplateType(FingerTemplateType swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }
}
