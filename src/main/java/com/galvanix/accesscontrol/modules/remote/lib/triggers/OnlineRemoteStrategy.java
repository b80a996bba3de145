/*
 * Sends an online trigger for the remote to the repository and converts the server reply into a
 * RemoteTriggerResult. Before the call it adds two extras to the remote's extras map: its stack
 * trace as debug information, and a work-item id built from the contact GUID and the transaction
 * id. The repository error together with the reply's ReturnCode selects the exception placed on
 * the result, and the Message goes into that exception's text. Every reply is emitted as a
 * success, so failures are read from the result. Exceptions raised while preparing or starting the
 * request come back as an error Single.
 */
package com.galvanix.accesscontrol.modules.remote.lib.triggers;

import android.content.Context;
import android.util.Log;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.exceptions.InternalServerException;
import com.galvanix.accesscontrol.lib.exceptions.VersionException;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.UnknownServerException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.barcode.UnknownBarcodeException;
import com.galvanix.accesscontrol.modules.remote.lib.repositories.IOnlineRepository;
import com.galvanix.accesscontrol.modules.remote.remotes.online.exceptions.OnlineValidationException;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;

import io.reactivex.Single;

import java.util.Map;

public class OnlineRemoteStrategy implements ITriggerStrategy {
    private final String TAG = "OnlineRemoteStrategy";

    public static final String PARAM_KEY_WORK_ITEM_GUID = "WorkitemGUID";
    public static final String PARAM_KEY_DEBUG_INFORMATION = "DebugInformation";

    private final IOnlineRepository mRepository;

    public OnlineRemoteStrategy(IOnlineRepository repository) {
        mRepository = repository;
    }

    @Override
    public Single<RemoteTriggerResult> Trigger(Context context, Remote remote) {
        LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "OnlineRemoteStrategy", "Trigger", "Triggering remote: " + remote.getRemoteID());
        // Declared outside the first try so the second block can use it; the first block either
        // assigns it or returns.
        Map<String, Object> extras;
        try {
            remote.log("Duration: " + remote.getDuration());
            extras = remote.getExtras();
            extras.put(PARAM_KEY_DEBUG_INFORMATION, remote.getStackTrace());
            // For example, a 36-character GUID contributes its characters 19 to 35, so two such
            // values give a 34-character id. A value shorter than 17 characters makes substring
            // throw, and the catch turns that into an error Single.
            String workitemKey = AppData.getInstance().getContactGUID();
            String transId = remote.getTransactionID().toString();
            // Work item id: last 17 chars of the contact GUID followed by the last 17 chars of the transaction id
            extras.put(PARAM_KEY_WORK_ITEM_GUID, workitemKey.substring(workitemKey.length() - 17) + transId.substring(transId.length() - 17));
        } catch (Exception e){
           LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "OnlineRemoteStrategy", "Trigger", "Error: " + e.getMessage());
           return Single.error(e);
        }

        // This try catches only exceptions raised while building the request Single; failures
        // after subscription travel through the Single.
        try {
            if(extras != null) {
                return mRepository.trigger(remote.getRemoteID(), extras)
                        .flatMap(result -> Single.create(emitter -> {
                            LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "OnlineRemoteStrategy", "Trigger", "Response: " + result.toString());
                            // Defaults used when the body or a key is absent: code -1 and empty
                            // text, or the whole JSON text when only Message is missing.
                            int responseCode = -1;
                            String message = "";
                            RemoteTriggerResult triggerResult = new RemoteTriggerResult.Builder(remote).build();
                            if(result != null && result.JSONObjectResult != null){
                                if(result.JSONObjectResult.has("ReturnCode")){
                                    responseCode = result.JSONObjectResult.optInt("ReturnCode", -1);
                                }
                                if(result.JSONObjectResult.has("Message")){
                                    message = result.JSONObjectResult.optString("Message", "");
                                } else {
                                    message = result.JSONObjectResult.toString();
                                }
                            }
                            // With a repository error the code picks the exception: 703 gives
                            // VersionException, 500 gives InternalServerException, and anything
                            // else, the -1 default included, gives UnknownServerException.
                            if(result.Error != null){
                                switch(responseCode){
                                    case 703:
                                        LogHelper.log(AppData.getInstance().getMemberNumber(), responseCode, "Version Error", "Trigger", "Version Error: " + message);
                                        triggerResult.setResponseCode(703);
                                        triggerResult.setException(new VersionException(message));
                                        break;
                                    case 500:
                                        LogHelper.log(AppData.getInstance().getMemberNumber(), responseCode, "Internal Server Error", "Trigger", "Internal Server Error: " + message);
                                        triggerResult.setResponseCode(500);
                                        // A 500 whose message contains "Barcode not recognised"
                                        // has its message rewritten to "Invalid Access Point.",
                                        // and that text is what the InternalServerException below
                                        // carries.
                                        if(message.contains("Barcode not recognised")) {
                                            triggerResult.setException(new UnknownBarcodeException(remote.getRemoteID()));
                                            message = "Invalid Access Point.";
                                            triggerResult.setMessage("Invalid Access Point.");
                                        }
                                        triggerResult.setException(new InternalServerException(message));
                                        break;
                                    default:
                                        triggerResult.setResponseCode(responseCode);
                                        triggerResult.setException(new UnknownServerException());
                                        LogHelper.log(AppData.getInstance().getMemberNumber(), responseCode, "Unknown Server Error", "Trigger", "Unknown Server Error: " + message);
                                        break;
                                }
                            } else if (responseCode == APIHelper.RETURN_CODE_SUCCESS) {
                                Log.d(TAG, "Successful Trigger");
                                triggerResult.setResponseCode(APIHelper.RETURN_CODE_SUCCESS);
                                triggerResult.setException(result.Error);
                            } else {
                                LogHelper.log(AppData.getInstance().getMemberNumber(), responseCode, "Server Error", "Trigger", "Server Error: " + message);
                                triggerResult.setResponseCode(responseCode);
                                triggerResult.setException(new OnlineValidationException(responseCode, message));
                            }
                            // Every branch emits success, and the outcome is carried in the
                            // result's response code and exception.
                            emitter.onSuccess(triggerResult);
                        }));
            } else {
                // Reached only when getExtras returned null.
                LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "OnlineRemoteStrategy", "Trigger", "Invalid Remote");
                return Single.error(new Exception("Invalid Remote"));
            }
        } catch (Exception e) {
            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "Ex OnlineRemoteStrategy", "Trigger", "Error: " + e.getMessage());
            return Single.error(e);
        }
    }

    @Override
    public String getTag() {
        // This tag differs from the TAG field used for logcat output.
        return "OnlineStrategy";
    }
}
