/*
 * Sends text messages through the default SmsManager and reports their outcome. sendSMS stores an
 * optional failure listener on the singleton, splits the message into parts and attaches SMS_SENT
 * and SMS_DELIVERED broadcast intents to each part. The two receivers turn those broadcasts into
 * toasts and, for send failures, a single listener callback. The caller attaches them to a Context
 * with registerBroadcastReceivers before the broadcasts arrive and detaches them with
 * unregisterBroadcastReceivers.
 */
package com.galvanix.openitemsdk.helpers;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.SmsManager;
import android.util.Log;
import android.widget.Toast;

import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;

public class SmsHelper {
    private static final String TAG = SmsHelper.class.getSimpleName();
    private static SmsHelper instance;

    /**
     * Set by sendSMS and cleared after the first failure it reports; a null listener argument
     * keeps whatever was stored before.
     */
    private SmsSendingFailedListener smsSendingFailedListener = null;

    private static final String SENT = "SMS_SENT";
    private static final String DELIVERED = "SMS_DELIVERED";

    /**
     * Handles each part's send result. Codes other than RESULT_OK and the four listed errors also
     * count as failures, with an empty message.
     */
    private BroadcastReceiver smsSentReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String errorMessage = "";
            boolean failed = false;
            boolean checkForError = true;
            switch (getResultCode()) {
                case Activity.RESULT_OK:
                    Toast.makeText(context, "SMS sent", Toast.LENGTH_SHORT).show();
                    break;
                case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                    failed = true;
                    errorMessage = "Generic failure";
                    break;
                case SmsManager.RESULT_ERROR_NO_SERVICE:
                    failed = true;
                    // A no-service result on an intent whose action is the delivered action is
                    // marked failed but does not reach the listener.
                    if (DELIVERED.equalsIgnoreCase(intent.getAction())) {
                        checkForError = false;
                    }
                    errorMessage = "No SMS service";
                    break;
                case SmsManager.RESULT_ERROR_NULL_PDU:
                    failed = true;
                    errorMessage = "Null PDU";
                    break;
                case SmsManager.RESULT_ERROR_RADIO_OFF:
                    failed = true;
                    errorMessage = "Radio off";
                    break;
                default:
                    failed = true;
                    break;
            }

            // The listener is cleared after one call, so when several parts of one message fail
            // only the first failure is reported.
            if (failed && (smsSendingFailedListener != null) && checkForError) {
                smsSendingFailedListener.onFailed(errorMessage);
                smsSendingFailedListener = null;
            }
        }
    };

    /**
     * Only shows toasts; result codes other than OK and CANCELED are ignored, and the failure
     * listener is not involved.
     */
    private BroadcastReceiver smsDeliveredReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (getResultCode()) {
                case Activity.RESULT_OK:
                    Toast.makeText(context, "SMS delivered", Toast.LENGTH_SHORT).show();
                    break;
                case Activity.RESULT_CANCELED:
                    Toast.makeText(context, "SMS not delivered", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * The receivers are fields of this one instance, so registering and unregistering must go
     * through the object returned here.
     */
    public static SmsHelper getInstance() {
        if (instance == null) {
            instance = new SmsHelper();
        }
        return instance;
    }

    public void sendSMS(Context context, String phoneNumber, String message, SmsSendingFailedListener smsSendingFailedListener) {
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "sendSMS > phoneNumber: " + phoneNumber + " message: " + message);

        if (smsSendingFailedListener != null) {
            this.smsSendingFailedListener = smsSendingFailedListener;
        }

        PendingIntent sentPI;
        PendingIntent deliveredPI;
        // Every call builds the same actions with request code 0, so all messages and all their
        // parts report through identical broadcasts that the receivers cannot tell apart.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sentPI = PendingIntent.getBroadcast(context, 0, new Intent(SENT), PendingIntent.FLAG_IMMUTABLE);
            deliveredPI = PendingIntent.getBroadcast(context, 0, new Intent(DELIVERED), PendingIntent.FLAG_IMMUTABLE);
        } else {
            sentPI = PendingIntent.getBroadcast(context, 0, new Intent(SENT), 0);
            deliveredPI = PendingIntent.getBroadcast(context, 0, new Intent(DELIVERED), 0);
        }

        try {
            // Spaces and parentheses are removed, so "+44 (20) 1" becomes
            // "+44201". If this throws, the raw number is used.
            phoneNumber = phoneNumber.replace(" ", "").replace("(", "").replace(")", "");
        } catch (Exception ex) {
        }

        SmsManager sms = SmsManager.getDefault();
        // divideMessage splits text longer than one SMS into parts; each part gets the same pair
        // of intents, so the sent receiver runs once per part.
        ArrayList<String> messages = sms.divideMessage(message);
        ArrayList<PendingIntent> sentPIList = new ArrayList<>();
        ArrayList<PendingIntent> deliveredPIList = new ArrayList<>();
        for (String singleMessage : messages) {
            sentPIList.add(sentPI);
            deliveredPIList.add(deliveredPI);
        }

        try {
            // A null service centre address uses the default. An IllegalArgumentException, such as
            // for an empty number or message, is only logged, and the failure listener is not
            // called.
            sms.sendMultipartTextMessage(phoneNumber, null, messages, sentPIList, deliveredPIList);
        } catch (IllegalArgumentException iae) {
            Crashlytics.getInstance().log(Log.WARN, TAG, "sendMultipartTextMessage: " + iae.getMessage());
        }
    }

    /**
     * Must run on a Context before sending so the results are received; pair it with
     * unregisterBroadcastReceivers on the same Context.
     */
    public void registerBroadcastReceivers(Context context) {
        context.registerReceiver(smsSentReceiver, new IntentFilter(SENT));
        context.registerReceiver(smsDeliveredReceiver, new IntentFilter(DELIVERED));
    }

    /**
     * Each receiver is removed in its own try, so if one fails to unregister, for example because
     * it was never registered, the other is still removed.
     */
    public void unregisterBroadcastReceivers(Context context) {
        try {
            if (smsSentReceiver != null) {
                context.unregisterReceiver(smsSentReceiver);
            }
        } catch (Exception e) {
            Logger.e(TAG, "smsSentReceiver not registered.", e);
        }

        try {
            if (smsDeliveredReceiver != null) {
                context.unregisterReceiver(smsDeliveredReceiver);
            }
        } catch (Exception e) {
            Logger.e(TAG, "smsDeliveredReceiver not registered.", e);
        }
    }

    public interface SmsSendingFailedListener {
        void onFailed(String errorMessage);
    }
}
