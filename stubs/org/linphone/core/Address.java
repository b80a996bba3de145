/*
 * Stand-in for the Linphone SDK (org.linphone), which the registry does not serve.
 * A SIP address.
 */
package org.linphone.core;

public class Address {
    private final String uri;

    Address(String uri) {
        this.uri = uri;
    }
}
