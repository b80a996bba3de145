/*
 * Stand-in for the Linphone SDK (org.linphone), which the registry does not serve.
 */
package org.linphone.core;

public enum RegistrationState {
    None, Progress, Ok, Cleared, Failed
}
