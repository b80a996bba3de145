/*
 * Stand-in for the Linphone SDK (org.linphone), which the registry does not serve.
 * The SIP user agent. This host has no SIP stack: the core keeps its settings and accounts, but
 * it never registers, raises no event, and places no call (inviteAddressWithParams gives null).
 */
package org.linphone.core;

import java.util.ArrayList;
import java.util.List;

public class Core {
    private final List<CoreListenerStub> listeners = new ArrayList<>();
    private final List<AuthInfo> authInfos = new ArrayList<>();
    private final List<ProxyConfig> proxyConfigs = new ArrayList<>();
    /**
     * A fixed list of four codecs, all enabled, in this stub, unlike Linphone, whose list comes
     * from the codecs its build and configuration provide.
     */
    private final PayloadType[] audioPayloadTypes = {
            new PayloadType("opus", 48000), new PayloadType("PCMU", 8000), new PayloadType("PCMA", 8000),
            new PayloadType("G729", 8000)};
    private ProxyConfig defaultProxyConfig;
    private String userAgent = "";
    private boolean useRfc2833ForDtmf;
    private String userCertificatesPath;
    private String ring;
    private String remoteRingbackTone;

    Core() {
    }

    public void start() {
    }

    public void stop() {
    }

    public void iterate() {
    }

    public void addListener(CoreListenerStub listener) {
        listeners.add(listener);
    }

    public void removeListener(CoreListenerStub listener) {
        listeners.remove(listener);
    }

    public void setUseRfc2833ForDtmf(boolean use) {
        this.useRfc2833ForDtmf = use;
    }

    public void setUserAgent(String name, String version) {
        this.userAgent = version == null || version.isEmpty() ? name : name + "/" + version;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserCertificatesPath(String path) {
        this.userCertificatesPath = path;
    }

    public PayloadType[] getAudioPayloadTypes() {
        return audioPayloadTypes;
    }

    /**
     * The URL is ignored in this stub, unlike Linphone, where the account creator uses it as the
     * XML-RPC server that creates accounts.
     */
    public AccountCreator createAccountCreator(String xmlrpcUrl) {
        return new AccountCreator();
    }

    public void addAuthInfo(AuthInfo info) {
        authInfos.add(info);
    }

    public ProxyConfig getDefaultProxyConfig() {
        return defaultProxyConfig;
    }

    public void setDefaultProxyConfig(ProxyConfig config) {
        this.defaultProxyConfig = config;
        if (!proxyConfigs.contains(config)) proxyConfigs.add(config);
    }

    public ProxyConfig[] getProxyConfigList() {
        return proxyConfigs.toArray(new ProxyConfig[0]);
    }

    public void setRing(String path) {
        this.ring = path;
    }

    public void setRemoteRingbackTone(String path) {
        this.remoteRingbackTone = path;
    }

    public Address interpretUrl(String url) {
        return url == null ? null : new Address(url);
    }

    public CallParams createCallParams(Call call) {
        return new CallParams();
    }

    public Call inviteAddressWithParams(Address address, CallParams params) {
        return null;
    }

    public Call getCurrentCall() {
        return null;
    }

    public void playDtmf(char dtmf, int durationMs) {
    }

    public void stopDtmf() {
    }
}
