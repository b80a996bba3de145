/*
 * Parses a comma-separated access-point list into NFCAccessPoint objects, converts between hex
 * strings and bytes, and builds and encrypts the data for the authentication step of the NFC
 * exchange. NFCAccessPointReader uses the hex helpers on tag replies. It also takes the key part
 * of a checkpoint barcode from getAccessPointKeyFromBarcode, encrypts the hex-decoded plaintext
 * with Encypt, and wraps the hex of the result in an APDU from BuildAuthenticationApdu. All
 * methods are static and keep no state.
 */
package com.galvanix.openitemsdk.modules.nfc;

import com.galvanix.openitemsdk.helpers.StringHelper;

import java.nio.ByteBuffer;
import java.security.Key;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AccessPointHelper
{

    private static final String TAG = "NFCHelper";

    /**
     * Keys of the params map that NFCAccessPointReader fills and passes to OnNFCTrigger.doOpen.
     */
    public final static String PARAM_KEY = "key";
    public final static String PARAM_RESULT = "result";
    public final static String PARAM_MESSAGE = "message";
    public final static String PARAM_REASON = "reason";
    public final static String PARAM_ACCESS_POINT_ID = "pid";
    public final static String PARAM_TID = "tid";
    /**
     * First four bytes of the authentication APDU in hex, as class, instruction and the two
     * parameters; BuildAuthenticationApdu appends the length and the data.
     */
    private static final String AUTHENTICATE_APDU_HEADER = "00860000";

    /**
     * Indexes the parsed entries by access point ID. When two entries share an ID, HashMap.put
     * keeps the later one. Null or empty input yields an empty map.
     */
    public static HashMap<String, NFCAccessPoint> getAccessPoints(String accessPoints)
    {
        HashMap<String, NFCAccessPoint> output = new HashMap<>();

        ArrayList<NFCAccessPoint> entries = getAccessPointsAsArraylist(accessPoints);
        if (!entries.isEmpty())
        {
            for (NFCAccessPoint entry : entries)
            {
                if (entry != null)
                {
                    output.put(entry.getAccessPointID(), entry);
                }
            }
        }

        return output;
    }

    /**
     * Entries without at least three '|' segments, without a '-' in the third segment, or with an
     * empty name, ID or key are skipped silently rather than failing the whole list.
     */
    public static ArrayList<NFCAccessPoint> getAccessPointsAsArraylist(String accessPoints)
    {
        ArrayList<NFCAccessPoint> output = new ArrayList<>();

        if (!StringHelper.isNullOrEmpty(accessPoints))
        {
            String[] entries = accessPoints.split(",");
            for (String entry : entries)
            {
                if (!StringHelper.isNullOrEmpty(entry))
                {
                    String[] segments = entry.split("\\|");
                    if (segments.length > 2)
                    {
                        if (!StringHelper.isNullOrEmpty(segments[2]))
                        {
                            // The second segment is never read, and anything after the second '-'
                            // is ignored; for example "Gate A|x|12-AB" gives name "Gate A", ID
                            // "12" and key "AB".
                            String[] keySegments = segments[2].split("-");
                            if (keySegments.length > 1)
                            {
                                String accessPointName = segments[0];
                                String accessPointID = keySegments[0];
                                String accessPointKey = keySegments[1];

                                if (!StringHelper.isNullOrEmpty(accessPointName) && !StringHelper.isNullOrEmpty(accessPointID) && !StringHelper.isNullOrEmpty(accessPointKey))
                                {
                                    output.add(new NFCAccessPoint(accessPointName, accessPointID, accessPointKey));
                                }
                            }
                        }
                    }
                }
            }
        }

        return output;
    }

    public static byte[] BuildAuthenticationApdu(String data)
    {
        // Format: [CLASS | INSTRUCTION | PARAMETER 1 | PARAMETER 2 | LENGTH | DATA]
        return HexStringToByteArray(AUTHENTICATE_APDU_HEADER + String.format("%02X", data.length() / 2) + data);
    }

    /**
     * Returns the part after the dash only for a 43-character barcode with exactly one '-'; any
     * other input returns an empty string, which the reader still concatenates into its plaintext.
     */
    public static String getAccessPointKeyFromBarcode(String barcode)
    {
        String output = "";

        if (barcode.length() == 43)
        {
            String[] segments = barcode.split("-");
            if (segments.length == 2)
            {
                output = segments[1];
            }
        }

        return output;
    }

    /**
     * Method to convert a byte array to Hex String
     *
     * @param data - byte data
     * @return String Hex Format
     */
    public static String ByteArrayToHexString(byte[] data)
    {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[data.length * 2];
        for (int j = 0; j < data.length; j++)
        {
            // Masking with 0xFF turns a negative byte into 0..255 before the nibble split: (byte)
            // 0x9A is -102, masks to 154 and yields '9', 'A'.
            int v = data[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Method to convert a Hex String to Byte Array
     *
     * @param s - Hex String
     * @return Byte Array
     */
    public static byte[] HexStringToByteArray(String s)
    {
        int len = s.length();
        byte[] data = new byte[len / 2];
        // Each pair of characters becomes one byte, high nibble first, so "9000" gives {0x90,
        // 0x00}.
        for (int i = 0; i < len; i += 2)
        {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    public static byte[] Encypt(String keyHexString, byte[] rawData) throws Exception
    {
        // The hex key decodes to the raw AES key, so its decoded length must be a valid AES key
        // size or cipher.init throws.
        final Key key = new SecretKeySpec(HexStringToByteArray(keyHexString), "AES");

        //Generate IV
        SecureRandom random = new SecureRandom();
        // A fresh random 12-byte IV for every call, because GCM must not reuse an IV under the
        // same key; the IV travels in the output.
        byte[] iv = new byte[12];
        random.nextBytes(iv);

        //Encypt
        final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        GCMParameterSpec spec = new GCMParameterSpec(128, iv);
        cipher.init(Cipher.ENCRYPT_MODE, key, spec);
        final byte[] result =  cipher.doFinal(rawData);

        // Output is a 4-byte big-endian IV length, the IV, then the ciphertext with the 16-byte
        // tag GCM appends; 7 input bytes give 4 + 12 + 7 + 16 = 39 bytes.
        final ByteBuffer bb = ByteBuffer.allocate(result.length + 4 + iv.length);
        bb.putInt(iv.length);
        bb.put(iv);
        bb.put(result);

        return bb.array();
    }

} // end class
