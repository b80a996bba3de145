/*
 * Stand-in for the Linphone SDK (org.linphone), which the registry does not serve.
 * Hears a core's events; the stand-in core raises none (it never registers or calls).
 */
package org.linphone.core;

public class CoreListenerStub {
    public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
    }

    public void onDtmfReceived(Core core, Call call, int dtmf) {
    }

    public void onRegistrationStateChanged(Core core, ProxyConfig proxyConfig, RegistrationState state, String message) {
    }
}
