package com.garbezo.contactpicker.contact;

/**
 * How the contact picker orders its list (EXTRA_CONTACT_SORT_ORDER); AUTOMATIC is by display name.
 */
public enum ContactSortOrder {
    AUTOMATIC
}
