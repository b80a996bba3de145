package com.galvanix.accesscontrol.api.auth.results;

import com.galvanix.accesscontrol.modules.registration.lib.client.ClientDetails;

/**
 * The details of one client, for registering with it.
 */
public class RequestClientDetailsResult {
    private final ClientDetails mClientDetails;

    /**
     * The details are stored as given; a null passed here comes back unchanged from
     * getClientDetails.
     */
    public RequestClientDetailsResult(ClientDetails clientDetails) {
        mClientDetails = clientDetails;
    }

    public ClientDetails getClientDetails() {
        return mClientDetails;
    }
}
