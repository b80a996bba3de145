package com.galvanix.openitemsdk.helpers;

/** Letters and digits only, 1 to 50 of them (user names and invoice numbers). */
public class UsernameValidator {
    public boolean validate(String value) {
        // matches() tests the whole string, so "ab c", the empty string and 51 characters all
        // fail.
        return value != null && value.matches("[A-Za-z0-9]{1,50}");
    }
}
