package com.galvanix.accesscontrol.modules.registration.api.request_clients;

/**
 * Holds no state or behaviour and implements no interface.
 */
public class RequestClients {
}
