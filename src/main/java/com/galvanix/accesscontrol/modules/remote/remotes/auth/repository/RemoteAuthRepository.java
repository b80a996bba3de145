/*
 * Sends a passwordless authentication request for a Remote to the account endpoint and turns the
 * HTTP result into a RemoteTriggerResult. The private method builds the body from the remote's
 * extras plus the session id and member number. The public method maps the response's ReturnCode
 * to a response code, message or exception. Transport errors and JSON parse errors are placed
 * inside the emitted result rather than sent through the Single's error path, so callers must
 * inspect the result's exception.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.auth.repository;

import android.util.Log;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.exceptions.InternalServerException;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ServerMessageException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.UnknownServerException;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

import java.text.MessageFormat;
import java.util.Map;

import org.json.JSONException;

public class RemoteAuthRepository implements IAuthRepository
{

    private static final String TAG = "RemoteAuthRepository";

    //region HTTP Requests
    private Single<HttpResponseResult> _requestSessionBasedAuthentication(Remote remote)
    {
        // MessageFormat puts the base URL in place of {0}, directly before the path, so the base
        // URL must end with a separator for the endpoint to be valid.
        final String EndPoint = MessageFormat.format("{0}Account/PulsePasswordless?", AppData.getInstance().getBaseUrl());
        // The body starts from the remote's extras, such as PhotoData, and the two puts below add
        // the session id and member number; an extra with either key is overwritten.
        Map<String, Object> jsonParams = remote.getExtras();
        jsonParams.put("PasswordlessSessionId", remote.getRemoteID());
        jsonParams.put("membershipNumber", AppData.getInstance().getMemberNumber());
        return HttpClientHelper.volleyPOSTWithObservable(EndPoint, jsonParams, 30000);
    }
    //endregion

    //region Repository Implementation
    @Override
    public Single<RemoteTriggerResult> requestSessionBasedAuthentication(Remote remote)
    {

        return _requestSessionBasedAuthentication(remote)
            .flatMap(result -> Single.create(emitter -> {

                // Built before the response is read, so each branch below only fills in a code,
                // message or exception on this same result.
                RemoteTriggerResult triggerResponse = new RemoteTriggerResult.Builder(remote)
                        .build();

                if (result.Error == null)
                {
                    try
                    {
                        // A missing ReturnCode or Message key throws JSONException, which the
                        // catch below turns into an InternalServerException.
                        int ResponseCode = result.JSONObjectResult.getInt("ReturnCode");
                        String Message = result.JSONObjectResult.getString("Message");

                        if (ResponseCode == APIHelper.RETURN_CODE_SUCCESS)
                        {
                            triggerResponse.setResponseCode(APIHelper.RETURN_CODE_SUCCESS);
                            triggerResponse.setMessage("User Authenticated");
                        }
                        else if (ResponseCode == 500)
                        {
                            triggerResponse.setResponseCode(500);
                            triggerResponse.setException(new Exception(Message));
                        }
                        else if (ResponseCode == 706 && !StringHelper.isNullOrEmpty(Message))
                        {
                            triggerResponse.setResponseCode(706);
                            triggerResponse.setException(new ServerMessageException(Message));
                        }
                        else
                        {
                            // Any other code leaves the response code unset; for example, a
                            // ReturnCode of 404 ends here with an UnknownServerException.
                            triggerResponse.setException(new UnknownServerException());
                        }
                    }
                    catch (JSONException e)
                    {
                        Log.d(TAG, String.valueOf(e));
                        triggerResponse.setException(new InternalServerException("InternalServerException"));
                    }
                }
                else
                {
                    // A transport error from the HTTP helper is passed on unchanged as the
                    // result's exception.
                    Log.d(TAG, String.valueOf(result.Error));
                    triggerResponse.setException(result.Error);
                }
                // Reached by every branch above, so the Single succeeds even when the result holds
                // a failure.
                emitter.onSuccess(triggerResponse);
            }));
    }
    //endregion

}
