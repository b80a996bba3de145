/*
 * Marker interface for single-user lookup by serial; it declares nothing.
 */
package com.galvanix.openitemsdk.api.users.request_users.request_user_by_serial;

public interface IRequestUserBySerial {
}
