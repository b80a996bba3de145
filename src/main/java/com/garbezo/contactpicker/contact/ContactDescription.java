package com.garbezo.contactpicker.contact;

/**
 * What the contact picker shows under each name (EXTRA_CONTACT_DESCRIPTION).
 */
public enum ContactDescription {
    ADDRESS
}
