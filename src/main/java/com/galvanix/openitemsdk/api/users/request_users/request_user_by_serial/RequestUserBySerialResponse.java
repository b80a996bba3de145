/*
 * Response type for a lookup by serial; it has no members.
 */
package com.galvanix.openitemsdk.api.users.request_users.request_user_by_serial;

public class RequestUserBySerialResponse {
}
