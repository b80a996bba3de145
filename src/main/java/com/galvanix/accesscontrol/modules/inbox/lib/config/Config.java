/*
 * Hands out fixed settings: the file provider authority suffix and a support-ticket flag that is
 * always true. The wrapped IConfig is only stored.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.config;

public class Config
        implements IConfig {
    public static final String FILE_PROVIDER_AUTHORITY_SUFFIX = ".fileprovider";

    private IConfig mConfig;

    public Config(IConfig config) {
        this.mConfig = config;
    }

    public String getFileProviderSuffix() {
        return FILE_PROVIDER_AUTHORITY_SUFFIX;
    }

    public boolean getMobileAppSupportTickets() {
        return true;
    }
}
