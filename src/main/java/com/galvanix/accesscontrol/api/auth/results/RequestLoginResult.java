package com.galvanix.accesscontrol.api.auth.results;

/**
 * The result of a login (no request makes one yet).
 */
public class RequestLoginResult {
}
