/*
 * Stand-in for the platform SIP API (android.net.sip), which Android 14 dropped from the SDK and the
 * build's android-all does not hold.
 */
package android.net.sip;

public class SipException extends Exception {
    public SipException(String message) {
        super(message);
    }
}
