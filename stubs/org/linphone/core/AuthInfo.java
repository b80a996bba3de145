/*
 * Stand-in for the Linphone SDK (org.linphone), which the registry does not serve.
 * A SIP account's credentials.
 */
package org.linphone.core;

public class AuthInfo {
    final String username;
    final String userid;
    final String password;
    final String domain;

    AuthInfo(String username, String userid, String password, String domain) {
        this.username = username;
        this.userid = userid;
        this.password = password;
        this.domain = domain;
    }
}
