/*
 * Stand-in for the Linphone SDK (org.linphone), which the registry does not serve.
 * Why a call ended or failed.
 */
package org.linphone.core;

public class ErrorInfo {
    private final Reason reason;

    ErrorInfo(Reason reason) {
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
