package com.galvanix.openitemsdk.helpers.communication;

/**
 * User types are kept on the server by number (UserContract.UserTypeID); the device has no names for
 * them, so a type is shown by its number.
 */
public final class EnumUserTypes {
    private EnumUserTypes() {
    }

    public static String getStringValueFromInt(int userTypeID) {
        // For example, 3 gives "UserType: 3". Any int is accepted, including 0 and negatives.
        return "UserType: " + userTypeID;
    }
}
