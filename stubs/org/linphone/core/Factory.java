/*
 * Stand-in for the Linphone SDK (org.linphone), which the registry does not serve.
 * Makes cores, auth infos and log settings; the SIP stack itself is not on this host.
 */
package org.linphone.core;

import android.content.Context;

public class Factory {
    private static final Factory INSTANCE = new Factory();
    private String logCollectionPath;
    private LogCollectionState logCollectionState = LogCollectionState.Disabled;

    public static Factory instance() {
        return INSTANCE;
    }

    public void setLogCollectionPath(String path) {
        this.logCollectionPath = path;
    }

    public void enableLogCollection(LogCollectionState state) {
        this.logCollectionState = state;
    }

    public void setDebugMode(boolean enable, String tag) {
    }

    public Core createCore(String configPath, String factoryConfigPath, Context context) {
        return new Core();
    }

    /**
     * Drops ha1 and realm, which Linphone's auth info keeps.
     */
    public AuthInfo createAuthInfo(String username, String userid, String passwd, String ha1, String realm, String domain) {
        return new AuthInfo(username, userid, passwd, domain);
    }
}
