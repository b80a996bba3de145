package com.galvanix.accesscontrol.api.auth.results;

import com.galvanix.accesscontrol.modules.registration.lib.client.Client;

import java.util.List;

/**
 * The clients that a phone number belongs to; empty when it belongs to none.
 */
public class RequestClientListResult {
    private final List<Client> mClients;

    /**
     * The list is kept by reference, so changes the caller makes afterwards show through
     * getClients.
     */
    public RequestClientListResult(List<Client> clients) {
        mClients = clients;
    }

    public List<Client> getClients() {
        return mClients;
    }
}
