/*
 * Defines fetching the user list as an RxJava Observable.
 */
package com.galvanix.openitemsdk.api.users.request_users;

import io.reactivex.rxjava3.core.Observable;

public interface IRequestUsers {

    Observable<RequestUsersResponse> getUsers();
}
