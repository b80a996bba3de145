/*
 * Interface for requesting users by edit date; it declares nothing.
 */
package com.galvanix.openitemsdk.api.users.request_users.request_users_from_editdate;

public interface IRequestUsersFromEditDate {
}
