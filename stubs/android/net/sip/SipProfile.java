/*
 * Stand-in for the platform SIP API (android.net.sip), which Android 14 dropped from the SDK and the
 * build's android-all does not hold.
 * A SIP account: user, domain and password.
 */
package android.net.sip;

import java.text.ParseException;

public class SipProfile {
    private final String userName;
    private final String domain;
    private final String password;

    private SipProfile(String userName, String domain, String password) {
        this.userName = userName;
        this.domain = domain;
        this.password = password;
    }

    public String getUriString() {
        return "sip:" + userName + "@" + domain;
    }

    public static class Builder {
        private final String userName;
        private final String domain;
        private String password;

        /**
         * Never throws ParseException: no URI check, unlike the platform builder.
         */
        public Builder(String userName, String serverDomain) throws ParseException {
            if (userName == null || serverDomain == null) throw new NullPointerException("userName and serverDomain must be set");
            this.userName = userName;
            this.domain = serverDomain;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public SipProfile build() {
            return new SipProfile(userName, domain, password);
        }
    }
}
