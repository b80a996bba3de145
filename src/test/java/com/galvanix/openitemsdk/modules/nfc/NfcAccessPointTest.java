/*
 * Runs the NFC access point reader against a Robolectric IsoDep shadow that plays the access
 * point. The shadow answers the select command with ID, a zero byte, TID and 9000. For any other
 * command it AES-GCM-decrypts the payload under NFC_KEY and answers 9000 only when the plaintext
 * is ID, its current key and TID. Otherwise it answers 6300, or 6A80 when parsing or decryption
 * fails. The checkpoint stored in Realm has the barcode "ID-KEY". Changing AccessPoint.key between
 * taps therefore turns the same signed data into a refusal. The first test reads the reader's
 * (access, url, reason) callback; the second goes through MainActivity and a stub server and
 * expects a pulse with ReturnCode 403.
 */
package com.galvanix.openitemsdk.modules.nfc;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.modules.Tabs;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.AppPreferences;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.CryptoHelper;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import io.realm.Realm;
import server.RemoteEndpoints;
import server.StubServer;

/**
 * An NFC access point read: the access point (here, the tag the phone is held to) names itself and
 * a transaction, the app signs them with the checkpoint's key (AES-GCM under the estate's NFC key)
 * and the access point lets the resident in only when the signature carries its own key; MainActivity
 * reports a refused tap to the server as refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = NfcAccessPointTest.AccessPoint.class)
public class NfcAccessPointTest {
    private static final String ID = "0A0B0C0D0E";
    private static final String KEY = "00112233445566778899AABBCCDDEEFF";
    private static final String NFC_KEY = "000102030405060708090A0B0C0D0E0F";
    /**
     * TID is sent in the select answer and expected again at the end of the decrypted plaintext.
     */
    private static final String TID = "4D2C";

    /** The access point's side of the tag: answers the select and checks the authentication. */
    @Implements(IsoDep.class)
    public static class AccessPoint extends ShadowIsoDep {
        /**
         * Static because Robolectric creates the shadow instances itself, so tests can only reach
         * the key through the class. It outlives a single test, and checkpoint() resets it to KEY.
         */
        static String key = KEY;

        @Implementation
        protected byte[] transceive(byte[] data) throws java.io.IOException {
            String command = hex(data);
            if (command.startsWith("00A40400")) return bytes(ID + "00" + TID + "9000");
            try {
                // The first 5 bytes of the command are skipped. The rest holds a 4-byte big-endian
                // IV length (ByteBuffer's default order), then the IV, then the ciphertext with
                // its 128-bit GCM tag appended.
                ByteBuffer signed = ByteBuffer.wrap(Arrays.copyOfRange(data, 5, data.length));
                byte[] iv = new byte[signed.getInt()];
                signed.get(iv);
                byte[] sealed = new byte[signed.remaining()];
                signed.get(sealed);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(bytes(NFC_KEY), "AES"), new GCMParameterSpec(128, iv));
                // The expected plaintext is 5 + 16 + 2 = 23 bytes: ID, the key and TID. The
                // comparison is done on uppercase hex.
                return bytes(hex(cipher.doFinal(sealed)).equals(ID + key + TID) ? "9000" : "6300");
            } catch (Exception e) {
                // This catches a wrong key or tag, which makes doFinal throw, as well as data too
                // short for the length and IV reads.
                return bytes("6A80");
            }
        }
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        // %02X gives two uppercase hex digits per byte, matching the uppercase constants it is
        // compared with.
        for (byte x : b) s.append(String.format("%02X", x));
        return s.toString();
    }

    private static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        // Reads two hex digits per byte. A trailing odd digit is dropped, and a non-hex pair
        // throws NumberFormatException.
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    private static Tag tag() {
        // createMockTag is a hidden factory on Tag, so it is called through reflection. The tech
        // list marks the tag as ISO-DEP, which the shadow above serves.
        return ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[]{1, 2, 3, 4}),
                ClassParameter.from(int[].class, new int[]{3 /* ISO-DEP */}),
                ClassParameter.from(Bundle[].class, new Bundle[]{new Bundle()}),
                ClassParameter.from(long.class, 0L));
    }

    /** The checkpoint as the device holds it (its barcode names the access point and its key), and the access point with that key. */
    private static void checkpoint() {
        CheckPointContract checkpoint = new CheckPointContract();
        checkpoint.CheckpointID = 7;
        checkpoint.CheckpointName = "Pool Gate";
        checkpoint.Barcode = ID + "-" + KEY;
        Realm realm = RealmHelper.getDefaultRealmInstance();
        // Realm writes must run inside a transaction; copyToRealmOrUpdate stores the checkpoint or
        // replaces a stored one.
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(checkpoint));
        AccessPoint.key = KEY;
    }

    @Test
    public void accessIsGrantedOnlyWhenTheSignatureCarriesTheAccessPointsKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication(); // started as AccessControlApplication starts the SDK
        // Sets the SDK's static state before the reader runs. The NFC key set below is the same
        // key the shadow decrypts with.
        OpenItemSDK.context = new WeakReference<>(app);
        CryptoHelper.init(app);
        AppPreferences.init(app);
        OpenItemData.getInstance().setNFCAccessPointEncryptionKey(NFC_KEY);
        checkpoint();
        List<Object> attempts = new ArrayList<>();
        // Each callback appends exactly three values, so comparing the whole list also proves the
        // callback ran once for the tap.
        NFCAccessPointReader reader = new NFCAccessPointReader((access, url, reason) -> attempts.addAll(Arrays.asList(access, url, reason)));

        reader.onTagDiscovered(tag());
        assertEquals(Arrays.asList(true, ID, R.string.nfc_access_granted), attempts);

        attempts.clear();
        // The reader still signs with KEY from the barcode, so the decrypted plaintext no longer
        // matches and the shadow answers 6300.
        AccessPoint.key = "FFEEDDCCBBAA99887766554433221100"; // the access point was given another key
        reader.onTagDiscovered(tag());
        assertEquals(Arrays.asList(false, ID, R.string.nfc_access_denied), attempts);
    }

    @Test
    @Config(application = AccessControlApplication.class)
    public void aDeniedTapIsRecordedAsDenied() throws Exception {
        // The client config's MobileAppNfcKey is NFC_KEY, so the shadow can still decrypt what the
        // app sends; only the key inside the payload differs.
        StubServer server = Tabs.enrolled("{\"clients\":[{\"ClientConfigKey\":\"oakridge\",\"Config\":{\"PrincipalTelNo\":\"0215550100\",\"MobileAppNfcKey\":\"" + NFC_KEY + "\"}}],"
                + "\"contacts\":[{\"ClientConfigKey\":\"oakridge\",\"ContactNumber\":\"" + Tabs.NUMBER + "\",\"ContactName\":\"Thandi Mokoena\",\"CustomerAddress\":\"12 Oak Lane\","
                + "\"Location\":\"Unit 12\",\"MobileAppSOSEmergencyNumber\":\"112\",\"AccessContracts\":[{\"CheckpointName\":\"Pool Gate\",\"Barcode\":\"" + ID + "\"}]}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        checkpoint();
        AccessPoint.key = "FFEEDDCCBBAA99887766554433221100"; // the access point holds another key

        // MainActivity is the reader's callback here, so the refusal is reported through the app
        // to the stub server.
        new NFCAccessPointReader(main).onTagDiscovered(tag());
        List<JsonObject> pulses = RemoteEndpoints.remotes(server).pulses;
        // Waits until the stub server has recorded a pulse, then reads the ReturnCode from the
        // first one.
        assertEquals(403, Tabs.until(() -> pulses.isEmpty() ? null : pulses.get(0)).get("ReturnCode").getAsInt());
        server.stop();
    }
}
