/*
 * Stand-in for the platform SIP API (android.net.sip), which Android 14 dropped from the SDK and the
 * build's android-all does not hold.
 */
package android.net.sip;

public interface SipRegistrationListener {
    void onRegistering(String localProfileUri);

    void onRegistrationDone(String localProfileUri, long expiryTime);

    void onRegistrationFailed(String localProfileUri, int errorCode, String errorMessage);
}
