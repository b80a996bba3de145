/*
 * Lazily created singleton that picks an authentication strategy by platform version and lets one
 * authentication run at a time through a single-permit semaphore. authenticate asks the strategy
 * whether authentication is possible, takes the permit without waiting, and gives the strategy a
 * callback that clears the in-progress flag, passes the result to the caller, records the
 * authentication time on completion and releases the permit. The class also implements the same
 * callbacks itself, and each of them releases that permit. The authentication timestamp and device
 * token expiry are kept in OpenItemData, not in this class.
 */
package com.galvanix.openitemsdk.helpers.auth;

import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.AuthHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.auth.managers.BiometricCredentialStrategy;
import com.galvanix.openitemsdk.helpers.auth.managers.BiometricStrategy;
import com.galvanix.openitemsdk.helpers.auth.managers.ConcurrentAuthException;
import com.galvanix.openitemsdk.helpers.auth.managers.CredentialStrategy;
import com.galvanix.openitemsdk.helpers.auth.managers.FingerprintStrategy;
import com.galvanix.openitemsdk.helpers.auth.managers.IAuthStrategy;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class AuthManager implements AuthHelper.AuthenticationCallbacks {
    private static AuthManager mInstance;
    /**
     * Chosen once in getInstance and fixed for the life of the singleton.
     */
    private final IAuthStrategy mStrategy;
    /**
     * Set to true when an attempt starts and cleared by the completion and error callbacks.
     */
    private static boolean isAuthenticating = false;

    private static final String TAG = "AuthManager";

    /**
     * One permit, so while an attempt holds it a second call to authenticate fails at once with
     * ConcurrentAuthException.
     */
    private final Semaphore lock = new Semaphore(1);

    public static void debug(@NonNull final String method,
                             @NonNull final String message) {
        debug(method, "", message);
    }

    /**
     * Builds "[method](subMethod)message", or "[method]message" when subMethod is empty; no space
     * is added between parts.
     */
    public static void debug(@NonNull final String method,
                             @NonNull final String subMethod,
                             @NonNull final String message) {
        String output = "[" + method + "]";

        if (!StringHelper.isNullOrEmpty(subMethod)) {
            output += "(" + subMethod + ")" + message;
        } else {
            output += message;
        }

        Log.d(TAG, output);
    }

    private AuthManager(IAuthStrategy strategy) {
        mStrategy = strategy;
    }

    /**
     * SDK above 29 uses BiometricStrategy, exactly 29 BiometricCredentialStrategy, 23 to 28
     * FingerprintStrategy and anything lower CredentialStrategy; the first call decides and later
     * calls reuse it.
     */
    public static AuthManager getInstance() {
        if (mInstance == null) {
            if(Build.VERSION.SDK_INT > 29) {
                mInstance = new AuthManager(new BiometricStrategy());
            } else if (Build.VERSION.SDK_INT == 29) {
                mInstance = new AuthManager(new BiometricCredentialStrategy());
            } else if (Build.VERSION.SDK_INT >= 23) {
                mInstance = new AuthManager(new FingerprintStrategy());
            } else{
                mInstance = new AuthManager(new CredentialStrategy());
            }
        }
        return mInstance;
    }

    public void authenticate(final Fragment fragment,
                             final AuthHelper.AuthenticationCallbacks listener) {
        Log.d(TAG,"[authenticate](onAuthenticate) Attempting User Authentication...");
        if (mStrategy != null) {
            // A result of 0 means authentication is possible and 1 means nothing is enrolled. Any
            // other value is logged and reported to the listener as a failure.
            switch (mStrategy.canAuthenticate(fragment)) {
                case 0:
                    isAuthenticating = true;
                    try {
                        Log.d(TAG, "[authenticate](onAuthenticate) Attempting to Acquire Authentication Lock");
                        // A zero timeout returns at once instead of waiting for another attempt to
                        // finish.
                        if (lock.tryAcquire(0, TimeUnit.MILLISECONDS)) {
                            Log.d(TAG, "[authenticate](onAuthenticate) Authentication Lock Acquired");
                            Log.d(TAG, "[authenticate](onAuthenticate) : " + mStrategy.getClass());
                            try {
                            // Both callbacks release the permit in a finally block, so it is freed
                            // even when the caller's listener throws.
                            mStrategy.authenticate(fragment, new AuthHelper.AuthenticationCallbacks() {
                                @Override
                                public void onAuthenticationComplete(final boolean success) {
                                    Log.d(TAG, "[authenticate](onAuthenticationComplete) Authenticated: - " + success);
                                    try {
                                        isAuthenticating = false;
                                        listener.onAuthenticationComplete(success);
                                        // Runs after the listener returns and whatever the success
                                        // value; if the listener throws, the exception is logged
                                        // and no timestamp is recorded.
                                        setAuthenticationTimestamp();
                                    } catch (Exception ex) {
                                        Crashlytics.getInstance().recordException(TAG, "[authenticate] Unable to release lock: " + ex.getMessage(), ex);
                                    } finally {
                                        lock.release();
                                    }
                                }

                                @Override
                                public void onAuthenticationError(Exception ex) {
                                    Log.d(TAG, "[authenticate](onAuthenticationComplete) Exception: " + ex);
                                    try {
                                        isAuthenticating = false;
                                        listener.onAuthenticationError(ex);
                                    } catch (Exception ex1) {
                                        Crashlytics.getInstance().recordException(TAG, "[authenticate] Unable to release lock: " + ex1.getMessage(), ex1);
                                    } finally {
                                        lock.release();
                                    }
                                }
                            });
                            } catch (Exception authEx) {
                                // When the strategy throws before calling back, the flag and
                                // permit are reset here and the error goes to the listener.
                                isAuthenticating = false;
                                lock.release();
                                listener.onAuthenticationError(authEx);
                            }
                        } else {
                            Log.d(TAG, "[authenticate](onAuthenticate) Unable to Acquire Lock");
                            listener.onAuthenticationError(new ConcurrentAuthException());
                        }
                    } catch (Exception ex) {
                        // Reached if the permit request is interrupted; the failure is logged and
                        // the listener is not called.
                        Crashlytics.getInstance().recordException(TAG, "[authenticate] Unable to acquire lock: " + ex.getMessage(), ex);
                    }
                    break;
                case 1: {
                    Log.d(TAG,"[authenticate](onAuthenticate) AUTH_NONE_ENROLLED");
                    // With nothing enrolled the stored passcode is set to "NoAuth", the listener
                    // is told authentication failed, and only then is enrolment started.
                    OpenItemData.getInstance().setMobileAppPasscode("NoAuth");
                    if (listener != null) {
                        listener.onAuthenticationComplete(false);
                    }
                    mStrategy.enroll(fragment);
                    break;
                }
                default:
                    Log.d(TAG,"[authenticate](onAuthenticate) UNKNOWN");
                    if (listener != null) {
                        listener.onAuthenticationComplete(false);
                    }
                    break;
            }
        }
    }

    public boolean canAuthenticate(final Fragment fragment) {
        // Asks the strategy again on every call; nothing is cached.
        return mStrategy.canAuthenticate(fragment) == 0;
    }

    /**
     * Returns the 32-byte SHA-256 digest of the password's bytes in the platform default charset,
     * or null when the algorithm is unavailable or hashing fails, including for a null password.
     */
    public static byte[] getHash(String password) {
        try {
            MessageDigest digest = null;

            try {
                digest = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException nsae) {
                Crashlytics.getInstance().recordException(TAG, "[getHash] NoSuchAlgorithmException: " + nsae.getMessage(), nsae);
            }

            if (digest != null) {
                digest.reset();
                return digest.digest(password.getBytes());
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(TAG, "[getHash] Unable to generate hash: " + ex.getMessage(), ex);
        }

        return null;
    }

    private void setAuthenticationTimestamp() {
        OpenItemData.getInstance().setRemoteAuthenticationTimestamp();
    }

    public long getAuthenticationTimestamp() {
        return OpenItemData.getInstance().getRemoteAuthenticationTimestamp();
    }

    @Override
    public void onAuthenticationComplete(boolean success) {
        try {
            isAuthenticating = false;
            setAuthenticationTimestamp();
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(TAG, "[onAuthenticationComplete] Unable to release lock: " + ex.getMessage(), ex);
        } finally {
            lock.release();
        }
    }

    @Override
    public void onAuthenticationError(Exception ex) {
        try {
            isAuthenticating = false;
        } catch (Exception ex1) {
            Crashlytics.getInstance().recordException(TAG, "[onAuthenticationError] Unable to release lock: " + ex1.getMessage(), ex1);
        } finally {
            lock.release();
        }
    }

    /**
     * Expiry is decided by OpenItemData from the timestamp stored by setDeviceExpiryToken.
     */
    public static boolean hasDeviceTokenExpired() {
        return OpenItemData.getInstance().hasContactByDeviceTokenExpired();
    }

    public static void setDeviceExpiryToken() {
        OpenItemData.getInstance().setContactByDeviceTokenTimestamp();
    }
}
