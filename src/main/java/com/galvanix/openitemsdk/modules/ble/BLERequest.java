/*
 * Builds the text token that an access gate reads over BLE. A request holds gate and contact
 * fields plus a timestamp taken when it is built, and getRequestToken turns these into five
 * 16-hex-character blocks that are encrypted one by one with an Xtea instance made from the stored
 * or supplied key. Each block after the first is XORed with the previous encrypted block before it
 * is encrypted, so every output block depends on all the blocks before it. The hex result is
 * wrapped as BG*token# followed by CR LF. Requests can also travel through a Parcel, which carries
 * every field except the key.
 */
package com.galvanix.openitemsdk.modules.ble;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.garbezo.openitemcore.lib.coms.bluetooth.Xtea;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BLERequest implements Parcelable {

    /**
     * Rebuilds requests through the private Parcel constructor, whose read order must match the
     * write order in writeToParcel.
     */
    public static final Creator<BLERequest> CREATOR = new Creator<BLERequest>() {
        @Override
        public BLERequest createFromParcel(Parcel in) {
            return new BLERequest(in);
        }

        @Override
        public BLERequest[] newArray(int size) {
            return new BLERequest[size];
        }
    };
    private static final String TAG = "BLERequest";
    /**
     * One shared generator supplies the random byte that starts block 1 of each token.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Only the two AccessContracts constructors and setKey assign it, and it is never parceled, so
     * other instances hold null until setKey is called.
     */
    private String key;
    private String gate;
    private String timestamp;
    private int messageType;
    /**
     * Read and written through getGateType/setGateType; only its low byte goes into block 2.
     */
    private int relay;
    private String serialNo;
    private String contactGUID;
    /**
     * Never null or empty once set through setExtraData, which substitutes sixteen '0' characters.
     */
    private String extraData;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the parcel layout; changing it here without the same change in the Parcel
        // constructor shifts every value. The key is not written.
        parcel.writeString(this.getGate());
        parcel.writeString(this.getTimestamp());
        parcel.writeInt(this.getMessageType());
        parcel.writeInt(this.getGateType());
        parcel.writeString(this.getSerialNo());
        parcel.writeString(this.getContactGUID());
        parcel.writeString(this.getExtraData());
    }

    private BLERequest(Parcel parcel) {
        this.setGate(parcel.readString());
        this.setTimestamp(parcel.readString());
        this.setMessageType(parcel.readInt());
        this.setGateType(parcel.readInt());
        this.setSerialNo(parcel.readString());
        this.setContactGUID(parcel.readString());
        this.setExtraData(parcel.readString());
    }

    /**
     * The timestamp is fixed now as yyMMddHHmmss, which is 12 digits, so with two random hex
     * characters on each side block 1 is exactly 16 characters. The message type is fixed at 1,
     * and the key is the caller's barcode hash rather than the one in the contracts.
     */
    public BLERequest(String gateBarcodeHash, String contactGUID, AccessContracts contracts) {
        this.setGate(contracts.getShortName());
        this.setGateType(contracts.getRelay());
        this.setTimestamp(new SimpleDateFormat("yyMMddHHmmss").format(new Date()));
        this.setContactGUID(contactGUID);
        this.setMessageType(1);
        this.setSerialNo(contracts.getSerialNo());
        this.setExtraData("0000000000000000");
        this.setKey(gateBarcodeHash);
    }

    /**
     * Same as the constructor above, except that the key is taken from contracts.getBarcodeHash().
     */
    public BLERequest(String contactGUID, AccessContracts contracts) {
        this.setGate(contracts.getShortName());
        this.setGateType(contracts.getRelay());
        this.setTimestamp(new SimpleDateFormat("yyMMddHHmmss").format(new Date()));
        this.setContactGUID(contactGUID);
        this.setMessageType(1);
        this.setSerialNo(contracts.getSerialNo());
        this.setExtraData("0000000000000000");
        this.setKey(contracts.getBarcodeHash());
    }

    /**
     * Leaves the key unset, so getRequestToken() returns an empty string until setKey is called;
     * the timestamp must be 12 characters for block 1 to fill 16.
     */
    public BLERequest(String gate, int gateType, String timestamp, String serialNo, String contactGUID, int messageType, String extraData) {
        this.setGate(gate);
        this.setTimestamp(timestamp);
        this.setMessageType(messageType);
        this.setGateType(gateType);
        this.setSerialNo(serialNo);
        this.setContactGUID(contactGUID);
        this.setExtraData(extraData);
    }

    /**
     * Returns an empty string, without trying to encrypt, when no key is stored.
     */
    public String getRequestToken() throws XteaEncryptionException {
        Log.d(TAG, "Return Request Token");
        if (!StringHelper.isNullOrEmpty(this.key)) {
            return this.getRequestToken(this.key);
        }
        return "";
    }

    /**
     * Uses the fields as they stand; a null or too-short serialNo or contactGUID makes encrypt
     * throw, which reaches the caller as XteaEncryptionException.
     */
    public String getRequestToken(String key) throws XteaEncryptionException {
        String token = BLERequest.encrypt(key, this.timestamp, this.messageType, this.relay, this.serialNo, this.contactGUID, this.extraData);
        return String.format("BG*%s#\r\n", token);
    }

    public String getGate() {
        return this.gate;
    }

    public void setGate(String key) {
        this.gate = key;
    }

    public String getExtraData() {
        if (StringHelper.isNullOrEmpty(this.extraData))
            return "0000000000000000";
        return this.extraData;
    }

    public void setExtraData(String data) {
        this.extraData = StringHelper.isNullOrEmpty(data) ? "0000000000000000" : data;
    }

    public int getMessageType() {
        return this.messageType;
    }

    public void setMessageType(int value) {
        this.messageType = value;
    }

    public int getGateType() {
        return this.relay;
    }

    public void setGateType(int relay) {
        this.relay = relay;
    }

    public String getSerialNo() {
        return this.serialNo;
    }

    public String getContactGUID() {
        return this.contactGUID;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(String value) {
        this.timestamp = value;
    }

    public void setSerialNo(String value) {
        this.serialNo = value;
    }

    public void setContactGUID(String value) {
        this.contactGUID = value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    // Chains five 8-byte blocks: each plain block is XORed with the previous encrypted block before encryption
    public static String encrypt(String Key, String Timestamp, int MessageType, int RelayType, String SerialNo, String ContactGUID, String ExtraData) throws XteaEncryptionException {
        // Works on hex strings: each plain block is made 16 hex characters, split into two 32-bit
        // words, XORed with the words of the previous ciphertext, turned back to hex and passed to
        // the Xtea instance.
        try {
            Xtea instance = new Xtea(Key);
            // rnd runs from 0 to 255. Integer.toHexString gives one or two lowercase characters,
            // so padding keeps it at two: 10 gives "a", padded to "0a".
            int rnd = RANDOM.nextInt(256) & 0xFF;
            String suffix = StringHelper.padLeftZeros(Integer.toHexString(rnd), 2);
            long[] v = new long[2];
            long[] encrypted = new long[2];
            // The same random byte on both ends makes the first ciphertext differ between tokens
            // built from identical fields.
            String block_1 = String.format("%s%s%s", suffix, Timestamp, suffix);
            // The & 0xFF keeps only the low byte, so message type 1 and relay 3 give "01" and
            // "03", and 300 would give "2c". The parse below reads 16 characters, so SerialNo must
            // give at least 12 hex characters; any beyond 16 are ignored.
            String block_2 = String.format("%s%s%s", StringHelper.padLeftZeros(Integer.toHexString(MessageType & 0xFF), 2), StringHelper.padLeftZeros(Integer.toHexString(RelayType & 0xFF), 2), SerialNo);
            // With dashes removed, a 36-character GUID leaves 32 hex characters, split here into
            // two 16-character halves; fewer than 16 makes substring throw.
            String block_3 = ContactGUID.replace("-", "").substring(0, 16);
            String block_4 = ContactGUID.replace("-", "").substring(16);
            // Short extra data is left-padded with zeros to the 16 characters the parse needs.
            String block_5 = StringHelper.padLeftZeros(ExtraData, 16);
            Log.d(TAG, "Block 1: " + block_1);
            Log.d(TAG, "Block 2: " + block_2);
            Log.d(TAG, "Block 3: " + block_3);
            Log.d(TAG, "Block 4: " + block_4);
            Log.d(TAG, "Block 5: " + block_5);
            // Block 1 is encrypted as built, with no XOR, and the result is padded so the
            // 16-character substrings below cannot go out of range.
            String hextarget = instance.encrypt(block_1);
            hextarget = StringHelper.padLeftZeros(hextarget, 16);
            Log.d(TAG, "[Encrypted] ]Block 1: " + hextarget);
            String token = hextarget;
            // Packs hex characters 0 to 7 big-endian into one 32-bit word, so "0A1B2C3D" gives
            // 0x0A1B2C3D; the masks keep each value within 32 bits. A non-hex character throws
            // NumberFormatException, which the catch below wraps.
            v[0] = (((Long.parseLong(hextarget.substring(0, 2), 16) << 24) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(2, 4), 16) << 16) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(4, 6), 16) << 8) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(6, 8), 16) << 0) & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            v[1] = (((Long.parseLong(hextarget.substring(8, 10), 16) << 24) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(10, 12), 16) << 16) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(12, 14), 16) << 8) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(14, 16), 16) << 0) & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            encrypted[0] = (((Long.parseLong(block_2.substring(0, 2), 16) << 24) & 0xFFFFFFFFL) + ((Long.parseLong(block_2.substring(2, 4), 16) << 16) & 0xFFFFFFFFL) + ((Long.parseLong(block_2.substring(4, 6), 16) << 8) & 0xFFFFFFFFL) + ((Long.parseLong(block_2.substring(6, 8), 16) << 0) & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            encrypted[1] = (((Long.parseLong(block_2.substring(8, 10), 16) << 24) & 0xFFFFFFFFL) + ((Long.parseLong(block_2.substring(10, 12), 16) << 16) & 0xFFFFFFFFL) + ((Long.parseLong(block_2.substring(12, 14), 16) << 8) & 0xFFFFFFFFL) + ((Long.parseLong(block_2.substring(14, 16), 16) << 0) & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            // This XOR with the previous ciphertext is the chaining step; without it each block
            // would encrypt on its own.
            encrypted[0] ^= v[0];
            encrypted[1] ^= v[1];
            // Each half is padded to 8 because Long.toHexString drops leading zeros: 0x000000AB
            // gives "ab", padded to "000000ab".
            block_2 = StringHelper.padLeftZeros(Long.toHexString(encrypted[0]), 8) + StringHelper.padLeftZeros(Long.toHexString(encrypted[1]), 8);
            // Upper-cased because Long.toHexString returns lowercase digits.
            hextarget = instance.encrypt(block_2.toUpperCase());
            hextarget = StringHelper.padLeftZeros(hextarget, 16);
            Log.d(TAG, "[Encrypted] ]Block 2: " + hextarget);
            // The token grows by one 16-character ciphertext for each block.
            token += hextarget;
            // The same unpacking now applies to the block 2 ciphertext, which chains into block 3;
            // this pattern repeats through block 5.
            v[0] = (((Long.parseLong(hextarget.substring(0, 2), 16) << 24) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(2, 4), 16) << 16) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(4, 6), 16) << 8) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(6, 8), 16) << 0) & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            v[1] = (((Long.parseLong(hextarget.substring(8, 10), 16) << 24) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(10, 12), 16) << 16) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(12, 14), 16) << 8) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(14, 16), 16) << 0) & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            encrypted[0] = (((Long.parseLong(block_3.substring(0, 2), 16) << 24) & 0xFFFFFFFFL) + ((Long.parseLong(block_3.substring(2, 4), 16) << 16) & 0xFFFFFFFFL) + ((Long.parseLong(block_3.substring(4, 6), 16) << 8) & 0xFFFFFFFFL) + ((Long.parseLong(block_3.substring(6, 8), 16) << 0) & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            encrypted[1] = (((Long.parseLong(block_3.substring(8, 10), 16) << 24) & 0xFFFFFFFFL) + ((Long.parseLong(block_3.substring(10, 12), 16) << 16) & 0xFFFFFFFFL) + ((Long.parseLong(block_3.substring(12, 14), 16) << 8) & 0xFFFFFFFFL) + ((Long.parseLong(block_3.substring(14, 16), 16) << 0) & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            encrypted[0] ^= v[0];
            encrypted[1] ^= v[1];
            block_3 = StringHelper.padLeftZeros(Long.toHexString(encrypted[0]), 8) + StringHelper.padLeftZeros(Long.toHexString(encrypted[1]), 8);
            hextarget = instance.encrypt(block_3.toUpperCase());
            hextarget = StringHelper.padLeftZeros(hextarget, 16);
            Log.d(TAG, "[Encrypted] ]Block 3: " + hextarget);
            token += hextarget;
            v[0] = (((Long.parseLong(hextarget.substring(0, 2), 16) << 24) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(2, 4), 16) << 16) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(4, 6), 16) << 8) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(6, 8), 16) << 0) & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            v[1] = (((Long.parseLong(hextarget.substring(8, 10), 16) << 24) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(10, 12), 16) << 16) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(12, 14), 16) << 8) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(14, 16), 16) << 0) & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            encrypted[0] = (((Long.parseLong(block_4.substring(0, 2), 16) << 24) & 0xFFFFFFFFL) + ((Long.parseLong(block_4.substring(2, 4), 16) << 16) & 0xFFFFFFFFL) + ((Long.parseLong(block_4.substring(4, 6), 16) << 8) & 0xFFFFFFFFL) + ((Long.parseLong(block_4.substring(6, 8), 16) << 0) & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            encrypted[1] = (((Long.parseLong(block_4.substring(8, 10), 16) << 24) & 0xFFFFFFFFL) + ((Long.parseLong(block_4.substring(10, 12), 16) << 16) & 0xFFFFFFFFL) + ((Long.parseLong(block_4.substring(12, 14), 16) << 8) & 0xFFFFFFFFL) + ((Long.parseLong(block_4.substring(14, 16), 16) << 0) & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            encrypted[0] ^= v[0];
            encrypted[1] ^= v[1];
            block_4 = StringHelper.padLeftZeros(Long.toHexString(encrypted[0]), 8) + StringHelper.padLeftZeros(Long.toHexString(encrypted[1]), 8);
            hextarget = instance.encrypt(block_4.toUpperCase());
            hextarget = StringHelper.padLeftZeros(hextarget, 16);
            Log.d(TAG, "[Encrypted] ]Block 4: " + hextarget);
            token += hextarget;
            v[0] = (((Long.parseLong(hextarget.substring(0, 2), 16) << 24) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(2, 4), 16) << 16) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(4, 6), 16) << 8) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(6, 8), 16) << 0) & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            v[1] = (((Long.parseLong(hextarget.substring(8, 10), 16) << 24) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(10, 12), 16) << 16) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(12, 14), 16) << 8) & 0xFFFFFFFFL) + ((Long.parseLong(hextarget.substring(14, 16), 16) << 0) & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            encrypted[0] = (((Long.parseLong(block_5.substring(0, 2), 16) << 24) & 0xFFFFFFFFL) + ((Long.parseLong(block_5.substring(2, 4), 16) << 16) & 0xFFFFFFFFL) + ((Long.parseLong(block_5.substring(4, 6), 16) << 8) & 0xFFFFFFFFL) + ((Long.parseLong(block_5.substring(6, 8), 16) << 0) & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            encrypted[1] = (((Long.parseLong(block_5.substring(8, 10), 16) << 24) & 0xFFFFFFFFL) + ((Long.parseLong(block_5.substring(10, 12), 16) << 16) & 0xFFFFFFFFL) + ((Long.parseLong(block_5.substring(12, 14), 16) << 8) & 0xFFFFFFFFL) + ((Long.parseLong(block_5.substring(14, 16), 16) << 0) & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            encrypted[0] ^= v[0];
            encrypted[1] ^= v[1];
            block_5 = StringHelper.padLeftZeros(Long.toHexString(encrypted[0]), 8) + StringHelper.padLeftZeros(Long.toHexString(encrypted[1]), 8);
            hextarget = instance.encrypt(block_5.toUpperCase());
            hextarget = StringHelper.padLeftZeros(hextarget, 16);
            Log.d(TAG, "[Encrypted] ]Block 5: " + hextarget);
            token += hextarget;
            // Five ciphertexts of 16 characters give an 80-character token when each Xtea output
            // is 16 characters or fewer.
            return token;
        } catch (Exception e) {
            // Any failure, whether from the key, a null field, a short substring or a hex parse,
            // reaches callers as this single checked type.
            throw new XteaEncryptionException(e);

        }
    }
}
