package com.galvanix.accesscontrol.api.auth.results;

/**
 * A client's configuration (no request asks for it yet).
 */
public class RequestClientConfigResult {
}
