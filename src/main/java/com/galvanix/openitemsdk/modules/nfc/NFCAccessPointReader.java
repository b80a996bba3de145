/*
 * Runs the NFC reader-mode exchange that opens an access point. On each IsoDep tag it selects a
 * fixed application, reads an access point ID and a two-byte TID from the reply, and asks the
 * trigger whether that ID is allowed. It then looks up the matching checkpoint's key and sends an
 * AES-GCM encrypted authentication APDU, treating a 9000 status word as access granted. Decided
 * outcomes are reported through doOpen with a params map. That map reaches the trigger only while
 * the weak reference to it still holds.
 */
package com.galvanix.openitemsdk.modules.nfc;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.util.Log;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;

public class NFCAccessPointReader implements NfcAdapter.ReaderCallback
{
    private static final String TAG = "NFCAccessPointReader";
    private static final String SELECT_APDU_HEADER = "00A40400";
    private static final String ACCESS_CONTROL_AID = "FF000100010000";
    /**
     * Status word the tag appends to a successful reply; both the select and the authentication
     * replies are compared against it.
     */
    private static final byte[] OK_SW = { (byte) 0x90, (byte) 0x0};
    /**
     * Held weakly, so a trigger passed to the OnNFCTrigger constructor gets callbacks only while
     * the caller keeps its own reference to it.
     */
    WeakReference<OnNFCTrigger> onTrigger;

    /**
     * Strong reference to the adapter made for an AccessControlCallback, so the weak reference
     * above stays valid while this reader lives.
     */
    private OnNFCTrigger mCallbackTrigger;

    public NFCAccessPointReader(OnNFCTrigger onTrigger)
    {
        this.onTrigger = new WeakReference<>(onTrigger);
    }

    /**
     * Reports each access attempt to the callback with the access point's barcode and a message.
     */
    public NFCAccessPointReader(AccessControlCallback callback)
    {
        mCallbackTrigger = new OnNFCTrigger()
        {
            // Accepts every access point ID, so each selected ID goes straight to the checkpoint
            // lookup.
            @Override
            public boolean validateNFCTrigger(String accessPointID)
            {
                return true;
            }

            @Override
            public void doOpen(boolean status, HashMap<String, String> params)
            {
                // The pid entry becomes the url argument and a string resource id the reason.
                // After a connect or select failure no pid has been stored yet, so it arrives as
                // null.
                callback.onAccessAttempt(status, params.get(AccessPointHelper.PARAM_ACCESS_POINT_ID),
                        status ? R.string.nfc_access_granted : R.string.nfc_access_denied);
            }
        };
        this.onTrigger = new WeakReference<>(mCallbackTrigger);
    }

    @Override
    public void onTagDiscovered(Tag tag)
    {
        IsoDep isoDep = IsoDep.get(tag);
        HashMap<String, String> params = new HashMap<>();

        //Send command to get Access Point
        byte[] result = null;
        String response = null;

        // Tags without IsoDep support are ignored with no callback.
        if (isoDep != null)
        {
            try
            {
                isoDep.connect();
                result = isoDep.transceive(BuildSelectApdu(ACCESS_CONTROL_AID));

                int resultLength = result.length;
                // The last two bytes of the reply are the status word and the rest is payload. A
                // reply shorter than two bytes gives an empty status word, which never equals
                // OK_SW, so nothing is reported.
                byte[] statusWord = resultLength >= 2 ? new byte[]{result[resultLength - 2], result[resultLength - 1]} : new byte[0];
                byte[] payload = Arrays.copyOf(result, Math.max(resultLength - 2, 0));

                if (Arrays.equals(statusWord, OK_SW) && payload.length >= 3)
                {
                    // Payload is the ID, one skipped byte, then the TID. For 11 22 33 44 55 66 the
                    // ID is "112233", 44 is dropped and the TID is "5566".
                    byte[] tid = {payload[payload.length - 2], payload[payload.length - 1]};
                    response = AccessPointHelper.ByteArrayToHexString(Arrays.copyOf(payload, payload.length - 3));

                    params.put(AccessPointHelper.PARAM_TID, AccessPointHelper.ByteArrayToHexString(tid));
                    params.put(AccessPointHelper.PARAM_ACCESS_POINT_ID, response);

                    // If the trigger has been collected, a valid select reply ends here without
                    // any callback.
                    if (onTrigger != null)
                    {
                        if (onTrigger.get() != null)
                        {
                            //Check if Checking Point Allow Check-in
                            if (onTrigger.get().validateNFCTrigger(response))
                            {
                                //Find Checking Point Full Key
                                CheckPointContract checkPointContract = RealmHelper.findNFCCheckPointByBarcode(response);
                                // The ID read from the tag serves as the barcode to look up; when
                                // no checkpoint matches, the attempt is reported as denied.
                                if (checkPointContract != null)
                                {
                                    // The key is the part after the dash of the stored barcode, or
                                    // empty when the barcode lacks the expected shape.
                                    String key = AccessPointHelper.getAccessPointKeyFromBarcode(checkPointContract.realmGet$Barcode());

                                    params.put(AccessPointHelper.PARAM_KEY, key);

                                    // The ID, key and TID are joined as hex and decoded to bytes,
                                    // so the key must be hex. ID "112233", key "AABB" and TID
                                    // "5566" give the seven bytes 11 22 33 AA BB 55 66.
                                    final String plainData = response + key + AccessPointHelper.ByteArrayToHexString(tid);

                                    byte[] authenticationData = AccessPointHelper.HexStringToByteArray(plainData);

                                    try
                                    {
                                        //Encrypt with AES-GCM
                                        String signData = AccessPointHelper.ByteArrayToHexString(AccessPointHelper.Encypt(OpenItemData.getInstance().getNFCAccessPointEncryptionKey(), authenticationData));

                                        // Seven plaintext bytes encrypt to 39 bytes, so the APDU
                                        // carries length 27 and 78 hex chars of data.
                                        result = isoDep.transceive(AccessPointHelper.BuildAuthenticationApdu(signData));
                                        Log.d(TAG, AccessPointHelper.ByteArrayToHexString(result));
                                        resultLength = result.length;
                                        // Only the status word of the authentication reply is
                                        // checked; any data before it is ignored.
                                        payload = new byte[]{result[resultLength - 2], result[resultLength - 1]};

                                        if (Arrays.equals(payload, OK_SW))
                                        {
                                            params.put(AccessPointHelper.PARAM_RESULT, "true");
                                            params.put(AccessPointHelper.PARAM_REASON, "Access Granted");

                                            doOpen(true, params);
                                        }
                                        else
                                        {
                                            //Access Control Agent Authentication Failed!
                                            params.put(AccessPointHelper.PARAM_RESULT, "false");
                                            params.put(AccessPointHelper.PARAM_REASON, "Access Denied");

                                            //Access Point Key Mismatch
                                            Log.d("NFCTrigger", "Access Point Key Mismatch...");

                                            doOpen(false, params);
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        // Any failure in encryption or the authentication
                                        // exchange, a lost tag included, is reported as denied
                                        // with the exception text as reason. Only exceptions other
                                        // than TagLostException are recorded to Crashlytics.
                                        Log.e(TAG, e.toString());
                                        params.put(AccessPointHelper.PARAM_RESULT, "false");
                                        params.put(AccessPointHelper.PARAM_MESSAGE, "Access Denied");
                                        params.put(AccessPointHelper.PARAM_REASON, "Exception: " + e.toString());


                                        doOpen(false, params);

                                        if (!(e instanceof TagLostException))
                                        {
                                            Crashlytics.getInstance().recordException(TAG, "[onTagDiscovered] Tag Lost Exception: " + e.getMessage(), e);
                                        }
                                    }
                                }
                                else
                                {
                                    // The trigger accepted the ID but no checkpoint matched it.
                                    params.put(AccessPointHelper.PARAM_RESULT, "false");
                                    params.put(AccessPointHelper.PARAM_MESSAGE, "Invalid Checkpoint: " + response);
                                    params.put(AccessPointHelper.PARAM_REASON, "Checking Point Not Assigned to User / Unregistered Check Point: " + response);

                                    doOpen(false, params);
                                }
                            }
                            else
                            {
                                // The trigger rejected the ID.
                                params.put(AccessPointHelper.PARAM_RESULT, "false");
                                params.put(AccessPointHelper.PARAM_MESSAGE, "Invalid Checkpoint: " + response);
                                params.put(AccessPointHelper.PARAM_REASON, "Invalid Gate: The Scanned Gate '" + response + "' is invalid");

                                doOpen(false, params);
                            }
                        }
                    }
                }
            }
            catch (TagLostException e)
            {
            }
            catch (IOException e)
            {
                // TagLostException subclasses IOException and is caught first, so a tag lost
                // during connect or select ends silently. Any other I/O failure there is reported
                // as a communication error.
                params.put(AccessPointHelper.PARAM_RESULT, "false");
                params.put(AccessPointHelper.PARAM_MESSAGE, "NFC Exception");
                params.put(AccessPointHelper.PARAM_REASON, "Communication Error");

                doOpen(false, params);

                Crashlytics.getInstance().recordException(TAG, "[onTagDiscovered] Comms Exception: " + e.getMessage(), e);
            }
        }
    }

    /**
     * Every report from onTagDiscovered passes through here. It is forwarded only while the weak
     * reference still yields a trigger; otherwise the outcome is dropped.
     */
    public void doOpen(boolean status, HashMap<String, String> params)
    {
        if (onTrigger != null)
        {
            if (onTrigger.get() != null)
            {
                onTrigger.get().doOpen(status, params);
            }
        }
    }

    /**
     * Same layout as BuildAuthenticationApdu with header 00A40400. The 14-hex-char AID gives
     * length 07, so the APDU is 00A4040007 followed by the AID's seven bytes.
     */
    public static byte[] BuildSelectApdu(String aid)
    {
        // Format: [CLASS | INSTRUCTION | PARAMETER 1 | PARAMETER 2 | LENGTH | DATA]
        return AccessPointHelper.HexStringToByteArray(SELECT_APDU_HEADER + String.format("%02X", aid.length() / 2) + aid);
    }

    public interface AccessControlCallback
    {
        /**
         * url receives the access point ID read from the tag, and reason is a string resource id
         * for granted or denied.
         */
        void onAccessAttempt(boolean access, String url, int reason);
    }

    public interface OnNFCTrigger
    {
        /**
         * Returning true lets the reader go on to the checkpoint lookup for that ID; false is
         * reported as an invalid gate.
         */
        boolean validateNFCTrigger(String accessPointID);
        /**
         * Receives each decided outcome with result and reason, plus message, pid, tid and key
         * depending on how far the exchange got.
         */
        void doOpen(boolean status, HashMap<String, String> params);
    }
}
