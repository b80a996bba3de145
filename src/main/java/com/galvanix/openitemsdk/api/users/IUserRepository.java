/*
 * Defines reading users as RxJava Singles: either a page of users chosen by offset and limit and
 * filtered by last edit date, or one user looked up by serial number.
 */
package com.galvanix.openitemsdk.api.users;

import com.galvanix.openitemsdk.api.users.request_users.RequestUsersResponse;
import com.galvanix.openitemsdk.helpers.communication.UserContract;

import io.reactivex.rxjava3.core.Single;

import java.util.Date;

public interface IUserRepository {

    Single<RequestUsersResponse> getUsers(int offset, int limit, Date lastEditDate);

    Single<UserContract> getUserBySerial(String serialNumber);
}
