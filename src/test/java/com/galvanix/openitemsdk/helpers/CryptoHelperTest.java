/*
 * Creates the Realm encryption key after CryptoHelper.init and checks that a second read returns
 * the same 64 bytes. It then reads the stored preference, Base64 without line wraps, and checks
 * that the bytes after the first 12 are not the plain key, and that decrypt of the whole stored
 * value gives the key back.
 */
package com.galvanix.openitemsdk.helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.util.Base64;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Realm key: 64 bytes, kept encrypted, read back the same. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CryptoHelperTest {
    @Test
    public void realmKeyIsStoredEncryptedAndReadBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CryptoHelper.init(context);
        byte[] key = CryptoHelper.getRealmEncryptionKey();
        assertEquals(64, key.length);
        // A second call must not make a new key.
        assertArrayEquals(key, CryptoHelper.getRealmEncryptionKey());

        String stored = context.getSharedPreferences("CryptoHelper", Context.MODE_PRIVATE).getString("RealmEncryptionKey", null);
        byte[] wrapped = Base64.decode(stored, Base64.NO_WRAP);
        assertFalse(Arrays.equals(key, Arrays.copyOfRange(wrapped, 12, 12 + 64)));
        assertArrayEquals(key, CryptoHelper.decrypt(wrapped));
    }
}
