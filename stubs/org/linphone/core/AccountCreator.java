/*
 * Stand-in for the Linphone SDK (org.linphone), which the registry does not serve.
 * Turns an account's user, domain, password and transport into a proxy configuration.
 */
package org.linphone.core;

public class AccountCreator {
    private String username;
    private String domain;
    private String password;
    private TransportType transport = TransportType.Udp;

    AccountCreator() {
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTransport(TransportType transport) {
        this.transport = transport;
    }

    /**
     * Ignores the fields set above, unlike Linphone.
     */
    public ProxyConfig createProxyConfig() {
        return new ProxyConfig();
    }
}
