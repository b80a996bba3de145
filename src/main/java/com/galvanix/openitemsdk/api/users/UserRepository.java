/*
 * Implements IUserRepository on top of request objects passed to the constructor. Both query
 * methods return null rather than a Single, so a caller that subscribes without a null check gets
 * a NullPointerException.
 */
package com.galvanix.openitemsdk.api.users;

import com.galvanix.openitemsdk.api.users.request_users.IRequestUsers;
import com.galvanix.openitemsdk.api.users.request_users.RequestUsersResponse;
import com.galvanix.openitemsdk.api.users.request_users.request_user_by_serial.IRequestUserBySerial;
import com.galvanix.openitemsdk.helpers.communication.UserContract;

import io.reactivex.rxjava3.core.Single;

import java.util.Date;

public class UserRepository implements IUserRepository {

    private IRequestUsers mRequestUsersAPI;

    private IRequestUserBySerial mRequestUserBySerialAPI;

    public UserRepository(IRequestUsers requestUsersAPI, IRequestUserBySerial requestUserBySerialAPI) {
        mRequestUsersAPI = requestUsersAPI;
    }

    @Override
    public Single<RequestUsersResponse> getUsers(int offset, int limit, Date lastEditDate) {
        // Not implemented yet
        return null;
    }

    @Override
    public Single<UserContract> getUserBySerial(String serialNumber) {
        // Not implemented yet
        return null;
    }
}
