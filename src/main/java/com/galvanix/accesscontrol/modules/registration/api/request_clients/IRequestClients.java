package com.galvanix.accesscontrol.modules.registration.api.request_clients;

/**
 * Marker interface with no members to implement yet.
 */
public interface IRequestClients {
}
