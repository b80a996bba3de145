package com.galvanix.openitemsdk.helpers;

import androidx.fragment.app.Fragment;

import com.galvanix.openitemsdk.helpers.auth.AuthManager;

/**
 * The screens' entry to user authentication (AuthManager picks the strategy for the device) and
 * the hashing the registration uses.
 */
public class AuthHelper {

    public interface AuthenticationCallbacks {
        void onAuthenticationComplete(boolean success);

        void onAuthenticationError(Exception ex);
    }

    /**
     * Nothing comes back here; the callbacks go to AuthManager, which is the side that can report
     * the outcome.
     */
    public static void launchAuthenticationProcess(Fragment fragment, AuthenticationCallbacks callbacks) {
        AuthManager.getInstance().authenticate(fragment, callbacks);
    }

    /**
     * Asks the same AuthManager instance, so a screen can check this before launching.
     */
    public static boolean isUserAuthenticationAvailable(Fragment fragment) {
        return AuthManager.getInstance().canAuthenticate(fragment);
    }

    // SHA-256 of the text.
    public static byte[] getHash(String text) {
        return AuthManager.getHash(text);
    }

    // Two upper-case hex digits a byte; null gives "".
    public static String bin2hex(byte[] data) {
        return BinUtils.byteArrayToHexString(data);
    }
}
