package com.galvanix.accesscontrol.api.auth.results;

/**
 * The result of a sign-out request (no request makes one yet).
 */
public class RequestSignoutResult {
}
