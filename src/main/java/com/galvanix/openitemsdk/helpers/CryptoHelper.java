package com.galvanix.openitemsdk.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The 64-byte key Realm encrypts its database with. It is made at random on first use and kept in
 * the app's preferences encrypted (AES-GCM) under a key of the Android key store, so the stored
 * text alone does not open the database. Where the key store is missing the wrapping key is made
 * from the device's identifier.
 */
public class CryptoHelper {

    private static final String TAG = "CryptoHelper";
    private static final String PREFERENCES = "CryptoHelper";
    private static final String KEY_REALM = "RealmEncryptionKey";
    private static final String KEY_ALIAS = "OpenItemRealmKeyWrapper";
    private static Context context;
    /**
     * Cached after the first read; init clears it, so the next call reads the preferences again.
     */
    private static byte[] realmKey;

    // The application calls this at start, before anything opens Realm; the key is read from its
    // preferences again.
    public static void init(Context ctx) {
        // The application context is kept, so this static field never holds an activity.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        realmKey = null;
    }

    public static synchronized byte[] getRealmEncryptionKey() {
        if (realmKey != null) {
            return realmKey;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String stored = preferences.getString(KEY_REALM, null);
        try {
            if (stored != null) {
                realmKey = decrypt(Base64.decode(stored, Base64.NO_WRAP));
                return realmKey;
            }
        } catch (Exception ex) {
            // The wrapping key is gone (e.g. the key store was reset): the old database cannot be
            // opened any more and a new key is made; Realm then starts an empty database.
            Log.e(TAG, "Stored Realm key unreadable, making a new one", ex);
        }
        // Realm takes a 64-byte encryption key.
        byte[] key = new byte[64];
        new SecureRandom().nextBytes(key);
        try {
            // If this write fails, the key still serves this run, but after the next init a
            // different key is made.
            preferences.edit().putString(KEY_REALM, Base64.encodeToString(encrypt(key), Base64.NO_WRAP)).commit();
        } catch (Exception ex) {
            Log.e(TAG, "Realm key not stored", ex);
        }
        realmKey = key;
        return realmKey;
    }

    // 12-byte IV followed by the cipher text.
    static byte[] encrypt(byte[] plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, getWrappingKey());
        // The provider picks the IV on init. It is stored in front of the data because decrypt
        // needs it.
        byte[] iv = cipher.getIV();
        byte[] data = cipher.doFinal(plain);
        byte[] result = new byte[iv.length + data.length];
        System.arraycopy(iv, 0, result, 0, iv.length);
        System.arraycopy(data, 0, result, iv.length, data.length);
        return result;
    }

    static byte[] decrypt(byte[] ivAndData) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // A 128-bit tag. The first 12 bytes are the IV as encrypt writes them.
        cipher.init(Cipher.DECRYPT_MODE, getWrappingKey(), new GCMParameterSpec(128, ivAndData, 0, 12));
        // doFinal checks the tag, so a wrong wrapping key or altered text throws instead of giving
        // wrong bytes. The caller then makes a new Realm key.
        return cipher.doFinal(ivAndData, 12, ivAndData.length - 12);
    }

    private static SecretKey getWrappingKey() throws Exception {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android key store must be loaded before use; it takes no stream or password.
            keyStore.load(null);
            if (!keyStore.containsAlias(KEY_ALIAS)) {
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build());
                // Made once under the alias and kept by the key store. Later calls fetch the same
                // key.
                return generator.generateKey();
            }
            return (SecretKey) keyStore.getKey(KEY_ALIAS, null);
        } catch (Exception noKeyStore) {
            // The same device identifier gives the same key on every run, so the stored text stays
            // readable. SHA-256 gives 32 bytes, an AES-256 key.
            String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((KEY_ALIAS + deviceId).getBytes(StandardCharsets.UTF_8));
            return new SecretKeySpec(digest, "AES");
        }
    }
}
