/*
 * Stand-in for the Linphone SDK (org.linphone), which the registry does not serve.
 */
package org.linphone.core;

public enum Reason {
    None, NoResponse, Forbidden, Declined, NotFound, NotAnswered, Busy, NotAcceptable, Unauthorized, IOError
}
