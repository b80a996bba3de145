/*
 * Asks a client's server to send an OTP to a contact number and maps the reply to a
 * RequestOTPResult or a typed error Single. The address is built from the ClientDetails'
 * ReportURL, and the config key and name also come from the details, so they must be filled first,
 * as RequestClients.requestClientDetails does. Failures arrive through the Single rather than
 * being thrown from the call.
 */
package com.galvanix.accesscontrol.modules.registration.api.request_otp;

import android.content.Context;
import android.net.Uri;

import com.galvanix.accesscontrol.api.auth.results.RequestOTPResult;
import com.galvanix.accesscontrol.modules.registration.lib.client.ClientDetails;
import com.galvanix.accesscontrol.modules.registration.lib.client.OTPRequest;
import com.galvanix.accesscontrol.modules.registration.lib.exception.EnrollmentException;
import com.galvanix.accesscontrol.modules.registration.lib.exception.UnknownEnrollmentException;
import com.galvanix.accesscontrol.modules.registration.lib.exception.UserNotFoundException;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the phone number, client config key and device token to the client's server
 * (Contacts/RequestOTP under its ReportURL). 200 means the OTP was sent; 404 that the number is
 * unknown to the client; 702 that the client refuses to enrol it; any other code is passed on with
 * the client's name, as an OTP may still have been sent.
 */
public class RequestOTP implements IRequestOTP {
    private static final int TIMEOUT = 20000;

    @Override
    public Single<RequestOTPResult> requestOTP(Context context, String uid, ClientDetails clientDetails) {
        try {
            String url = Uri.parse(clientDetails.getReportURL()).buildUpon()
                    .appendEncodedPath("Contacts/RequestOTP").build().toString();
            Map<String, String> params = new HashMap<>();
            params.put("ContactNumber", uid);
            params.put("ClientConfigKey", clientDetails.getClientConfigKey());
            // Read from OpenItemSDK on each request.
            params.put("DeviceToken", OpenItemSDK.getDeviceToken(context));
            return HttpClientHelper.volleyPOSTFormDataWithObservable(url, params, TIMEOUT)
                    .flatMap(response -> {
                        // A transport error is passed on before the return code is looked at.
                        if (response.Error != null) {
                            return Single.error(response.Error);
                        }
                        String message = response.getMessage();
                        switch (response.getReturnCode()) {
                            case APIHelper.RETURN_CODE_SUCCESS:
                                // The name the server returns wins; if it is null or empty, the
                                // name already held in ClientDetails is used instead.
                                String clientName = JSONHelper.getString(response.JSONObjectResult, "ClientName");
                                if (StringHelper.isNullOrEmpty(clientName)) {
                                    clientName = clientDetails.getClientName();
                                }
                                return Single.just(new RequestOTPResult(new OTPRequest(uid, clientName)));
                            case 404:
                                return Single.error(new UserNotFoundException(message));
                            case APIHelper.RETURN_CODE_UNAUTHORISED:
                                // The server's message is carried on as the exception's message.
                                return Single.error(new EnrollmentException(message));
                            default:
                                // Any other code yields UnknownEnrollmentException, which carries
                                // the client's name from ClientDetails alongside the server's
                                // message.
                                return Single.error(new UnknownEnrollmentException(message, clientDetails.getClientName()));
                        }
                    });
        } catch (Exception ex) {
            // Synchronous failures, such as a null clientDetails, are turned into an error Single
            // here too.
            return Single.error(ex);
        }
    }
}
