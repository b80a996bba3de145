package com.galvanix.openitemsdk.api.users.request_users.request_user_by_serial;

/**
 * Implements IRequestUserBySerial; the class body is empty.
 */
public class RequestUserBySerial implements IRequestUserBySerial {
}
