/*
 * A person's sex, as read from South African ID numbers and passport zones.
 */
package com.galvanix.openitemsdk.helpers;

public enum Gender {
    Male, Female, Unknown
}
