/*
 * Normalises phone numbers to a local form starting with 0, and prefixes a country code to a
 * number unless the code is "27".
 */
package com.galvanix.accesscontrol.utils;

import com.galvanix.openitemsdk.helpers.StringHelper;

/**
 * Utility for managing phone number and locales
 */
public class PhoneNumberUtil {

    public static final String GERMAN_COUNTRY_CODE = "49";

    public static final String ZA_COUNTRY_CODE = "27";

    public static String getSterilizedContactNumber(String source) {
        // Strips every non-digit, then trims. Thirteen digits starting with 49 keep the last 11,
        // e.g. 4915112345678 becomes 015112345678. Any other length above 10 keeps the last 9,
        // e.g. 27821234567 becomes 0821234567. Exactly 9 digits get a leading 0. Lengths of 10, or
        // fewer than 9, pass through unchanged.
        String contact = source.replaceAll("[^0-9]*", "");
        if (!StringHelper.isNullOrEmpty(contact)) {
            if (contact.length() == 13 && contact.startsWith(GERMAN_COUNTRY_CODE)) {
                contact = contact.substring(contact.length() - 11);
                contact = "0" + contact;
            } else if (contact.length() > 10) {
                contact = contact.substring(contact.length() - 9);
                contact = "0" + contact;
            } else if (contact.length() == 9) {
                contact = "0" + contact;
            }
        }
        return contact;
    }

    public static String getLocaleBasedPhoneNumber(String ISOCode, String contactNumber){
        // For "27" a single leading 0 is ensured. Any other code is concatenated directly in front
        // of the number, with no separator or plus sign.
        if(ISOCode.equals(ZA_COUNTRY_CODE)){
            if(contactNumber.startsWith("0")){
                return contactNumber;
            } else{
                return "0" + contactNumber;
            }
        }

        return ISOCode + contactNumber;
    }

    public static boolean validatePhoneNumber(String phoneNumber) {
        return StringHelper.validateMobileNumber(phoneNumber);
    }
}
