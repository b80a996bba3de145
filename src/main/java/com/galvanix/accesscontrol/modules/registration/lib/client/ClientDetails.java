package com.galvanix.accesscontrol.modules.registration.lib.client;

/**
 * What registration needs of a client: its name, the base URL of its server (ReportURL), its
 * registration email and its config key.
 */
public class ClientDetails {
    private final String mClientName;
    private final String mReportURL;
    private final String mRegistrationEmail;
    /**
     * This is the only field that is not final. The constructor does not set it, so it stays null
     * until setClientConfigKey is called.
     */
    private String mClientConfigKey;

    public ClientDetails(String clientName, String reportURL, String registrationEmail) {
        mClientName = clientName;
        mReportURL = reportURL;
        mRegistrationEmail = registrationEmail;
    }

    public String getClientName() {
        return mClientName;
    }

    public String getReportURL() {
        return mReportURL;
    }

    public String getRegistrationEmail() {
        return mRegistrationEmail;
    }

    public String getClientConfigKey() {
        return mClientConfigKey;
    }

    /**
     * This can be called more than once; each call replaces the previous key.
     */
    public void setClientConfigKey(String clientConfigKey) {
        mClientConfigKey = clientConfigKey;
    }
}
