/*
 * Pairs each OCR mode with a name and an integer code, and turns codes back into constants,
 * falling back to NONE when no code matches. The codes are unique but are not declared in numeric
 * order.
 */
package com.galvanix.openitemsdk.helpers.communication;

public enum EnumOCRTypes {
    NONE("NONE",0),
    OCR_VEHICLE("OCR_VEHICLE",15014),
    OCR_TEXT("OCR_TEXT",15015),
    OCR_TEXT_ODO("OCR_TEXT_ODO",15016),
    OCR_TEXT_LITRES("OCR_TEXT_LITRES",15017),
    OCR_TEXT_TEMPERATURE("OCR_TEXT_TEMPERATURE",15026),
    OCR_TEXT_TEMPERATURE_MANUAL("OCR_TEXT_TEMPERATURE_MANUAL",15027),
    OCR_TEXT_ASSET("OCR_TEXT_ASSET",15018),
    OCR_TEXT_AMOUNT("OCR_TEXT_AMOUNT",15030),
    REQUEST_CODE_PASSPORT_MRZ_OCR("REQUEST_CODE_PASSPORT_MRZ_OCR", 15019),
    REQUEST_CODE_OCR_MUID("REQUEST_CODE_OCR_MUID", 15020),
    OCR_TEXT_SHIPPING_CONTAINER("OCR_TEXT_SHIPPING_CONTAINER", 15021);



    private final String stringValue;
    private final int intValue;
    public boolean hasValue() {
        return intValue != 0;
    }
    public boolean hasEditableText() {
        // True for codes above OCR_VEHICLE's 15014, which is every constant except NONE and
        // OCR_VEHICLE; for example, OCR_TEXT_AMOUNT has 15030, and 15030 is greater than 15014.
        return intValue != 0 && intValue > EnumOCRTypes.OCR_VEHICLE.getIntValue();
    }

    EnumOCRTypes(String toString, int value) {
        stringValue = toString;
        intValue = value;
    }
    public int getIntValue() {
        return intValue;
    }

    @Override
    public String toString() {
        return stringValue;
    }

    public static String getStringValueFromInt(int i) {
        for (EnumOCRTypes ocrTypes : EnumOCRTypes.values()) {
            if (ocrTypes.getIntValue() == i) {
                return ocrTypes.toString();
            }
        }
        // An unknown code, such as 99, yields NONE's name.
        return EnumOCRTypes.valueOf(0).toString();
    }

    /**
     * Overloads the built-in valueOf(String) with a linear search by code; the fallback call with
     * 0 matches NONE, so the recursion stops after one step.
     */
    public static EnumOCRTypes valueOf(int i) {
        for (EnumOCRTypes ocrTypes : EnumOCRTypes.values()) {
            if (ocrTypes.getIntValue() == i) {
                return ocrTypes;
            }
        }
        return EnumOCRTypes.valueOf(0);
    }


}
