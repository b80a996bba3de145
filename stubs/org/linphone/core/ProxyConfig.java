/*
 * Stand-in for the Linphone SDK (org.linphone), which the registry does not serve.
 * A SIP account's registration: with no SIP stack it never registers (state None).
 */
package org.linphone.core;

public class ProxyConfig {
    private int expires;

    ProxyConfig() {
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    public RegistrationState getState() {
        return RegistrationState.None;
    }
}
