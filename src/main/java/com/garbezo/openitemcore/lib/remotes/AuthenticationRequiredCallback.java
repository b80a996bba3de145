package com.garbezo.openitemcore.lib.remotes;

/**
 * Set on a remote to mark that triggering it needs the user to authenticate first.
 */
public interface AuthenticationRequiredCallback {
}
