package com.garbezo.contactpicker.picture;

/**
 * The shape of the contact badge in the picker (EXTRA_CONTACT_BADGE_TYPE).
 */
public enum ContactPictureType {
    ROUND
}
