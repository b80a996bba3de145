/*
 * Stand-in for the platform SIP API (android.net.sip), which Android 14 dropped from the SDK and the
 * build's android-all does not hold.
 * This host has no SIP stack: newInstance answers null, as the platform does on a device
 * without SIP support.
 */
package android.net.sip;

import android.content.Context;

public class SipManager {
    private SipManager() {
    }

    public static SipManager newInstance(Context context) {
        return null;
    }

    public void open(SipProfile localProfile) throws SipException {
        throw new SipException("SIP is not supported");
    }

    public void setRegistrationListener(String localProfileUri, SipRegistrationListener listener) throws SipException {
        throw new SipException("SIP is not supported");
    }

    public void unregister(SipProfile localProfile, SipRegistrationListener listener) throws SipException {
        throw new SipException("SIP is not supported");
    }

    public void close(String localProfileUri) throws SipException {
        throw new SipException("SIP is not supported");
    }
}
