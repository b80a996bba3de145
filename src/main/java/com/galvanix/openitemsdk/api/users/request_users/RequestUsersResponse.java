/*
 * Response type for the user list; it has no fields or methods.
 */
package com.galvanix.openitemsdk.api.users.request_users;

public class RequestUsersResponse {
}
