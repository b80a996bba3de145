/*
 * Performs a visitor check-in for the remote's ID, passing an optional base64 photo string from
 * the remote's "PhotoData" extra, and turns the repository response into a RemoteTriggerResult
 * typed VisitorCheckIn. Server-reported failures, a duplicate check-in among them, go inside a
 * successful result as an exception and a message, so callers inspect the result rather than rely
 * on onError. onError is used only when the response body cannot be read as expected.
 */
package com.galvanix.accesscontrol.modules.remote.lib.triggers;

import android.content.Context;
import android.util.Log;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.remotes.checkin.exceptions.CheckInException;
import com.galvanix.accesscontrol.modules.remote.remotes.checkin.exceptions.DuplicateCheckinException;
import com.galvanix.accesscontrol.modules.remote.remotes.checkin.repository.ICheckInRepository;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;

import io.reactivex.Single;

public class CheckInStrategy implements ITriggerStrategy {

    private static final String TAG = "CheckInStrategy";
    private final ICheckInRepository mRepository;

    public CheckInStrategy(ICheckInRepository repository) {
        mRepository = repository;
    }

    @Override
    public Single<RemoteTriggerResult> Trigger(Context context, Remote remote) {
        Log.d(TAG, "Remote Type: " + remote.getRemoteType());
        // The extra is cast to String, so a value of another type fails here with a
        // ClassCastException before any request is made.
        String photoBytes64String = (String) remote.getExtras().get("PhotoData");
        return mRepository.doCheckIn(remote.getRemoteID(), photoBytes64String)
                .flatMap(result -> Single.create(emitter -> {
                    RemoteTriggerResult tResult = new RemoteTriggerResult.Builder(remote)
                            .setType(RemoteStrategy.RemoteType.VisitorCheckIn)
                            .build();
                    if(result.Error == null){
                        try {
                            // getInt and getString throw when a key is missing or cannot be
                            // converted, which lands in the catch below and fails the Single.
                            int returnCode = result.JSONObjectResult.getInt("ReturnCode");
                            String message = result.JSONObjectResult.getString("Message");
                            switch (returnCode) {
                                case APIHelper.RETURN_CODE_SUCCESS:
                                    break;
                                // Return code 201 is reported as a DuplicateCheckinException
                                // carrying the server's message.
                                case 201:
                                    tResult.setMessage(message);
                                    tResult.setException(new DuplicateCheckinException(message));
                                    LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "CheckInStrategy", "Trigger", "Error: " + message);
                                    break;
                                // Any other code, for example 300, is reported as a
                                // CheckInException with the server's message.
                                default:
                                    tResult.setMessage(message);
                                    tResult.setException(new CheckInException(message));
                                    LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "CheckInStrategy", "Trigger", "Error: " + message);
                                    break;
                            }
                            emitter.onSuccess(tResult);
                        } catch (Exception e){
                            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "CheckInStrategy", "Trigger", "Error: " + e.getMessage());
                            emitter.onError(e);
                        }
                    } else {
                        // A request error is kept on the result with a fixed retry message, and
                        // the Single still succeeds.
                        tResult.setException(result.Error);
                        tResult.setMessage("Visitor CheckIn Unsuccessful. Please Retry");
                        LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "CheckInStrategy", "Trigger", "Error: " + result.Error.getMessage());
                        emitter.onSuccess(tResult);
                    }
                }));
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
