package com.galvanix.accesscontrol.modules.registration.lib.client;

/**
 * One client (estate or site) that a phone number belongs to, as the client list names it.
 */
public class Client {
    /**
     * Stored as given; neither value is checked for null or empty.
     */
    private final String mClientName;
    private final String mClientConfigKey;

    public Client(String clientName, String clientConfigKey) {
        mClientName = clientName;
        mClientConfigKey = clientConfigKey;
    }

    public String getClientName() {
        return mClientName;
    }

    /**
     * This is the key that requestClientDetails takes to fetch this client's details.
     */
    public String getClientConfigKey() {
        return mClientConfigKey;
    }
}
