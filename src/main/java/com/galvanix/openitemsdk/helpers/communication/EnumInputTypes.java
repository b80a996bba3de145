package com.galvanix.openitemsdk.helpers.communication;

/**
 * The kinds of value an input control takes. The inputType attribute of OpenItemInputControl and a
 * TagInfo's InputType name one of them; TEXT (ordinal 0) is the default.
 */
public enum EnumInputTypes {
    TEXT,
    INT,
    LONG,
    DECIMAL,
    DECIMAL1,
    DECIMAL2,
    DECIMAL3,
    DECIMAL4,
    TEXT_UPPERCASE,
    TEXT_UPPERCASE_NO_WHITESPACE;

    /** False only for TEXT, the type a control has when none was set. */
    public boolean hasValue() {
        // A control left at TEXT counts as having no type set, even if TEXT was chosen on purpose.
        return this != TEXT;
    }

    /** The type with this ordinal (the value of the inputType attribute). */
    public static EnumInputTypes valueOf(int ordinal) {
        // The attribute stores ordinals, so reordering the constants changes stored values. An
        // ordinal outside 0 to 9 throws ArrayIndexOutOfBoundsException.
        return values()[ordinal];
    }
}
